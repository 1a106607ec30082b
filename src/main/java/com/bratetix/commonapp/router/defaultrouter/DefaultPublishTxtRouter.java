/*
 * Routes to PublishTxtActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.dynamic.activity.publish.PublishTxtActivity;

public class DefaultPublishTxtRouter extends ClassRouter {
    public DefaultPublishTxtRouter() {
        super(PublishTxtActivity.class);
    }
}
