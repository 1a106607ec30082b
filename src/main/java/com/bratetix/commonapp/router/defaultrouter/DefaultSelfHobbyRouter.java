/*
 * Routes to SelfHobbyActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.editinfo.widget.hobby.SelfHobbyActivity;

public class DefaultSelfHobbyRouter extends ClassRouter {
    public DefaultSelfHobbyRouter() {
        super(SelfHobbyActivity.class);
    }
}
