/*
 * Routes to UserCheckVisitorActivity; ClassRouter does all the work, given only this activity
 * class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.user.activity.UserCheckVisitorActivity;

public class DefaultUserCheckVisitorRouter extends ClassRouter {
    public DefaultUserCheckVisitorRouter() {
        super(UserCheckVisitorActivity.class);
    }
}
