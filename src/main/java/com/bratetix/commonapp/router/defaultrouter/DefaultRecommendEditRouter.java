/*
 * Routes to EditRecommendActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.editinfo.EditRecommendActivity;

public class DefaultRecommendEditRouter extends ClassRouter {
    public DefaultRecommendEditRouter() {
        super(EditRecommendActivity.class);
    }
}
