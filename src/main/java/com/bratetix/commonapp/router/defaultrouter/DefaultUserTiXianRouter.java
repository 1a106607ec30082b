/*
 * Routes to UserTiXianActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.shouyi.UserTiXianActivity;

public class DefaultUserTiXianRouter extends ClassRouter {
    public DefaultUserTiXianRouter() {
        super(UserTiXianActivity.class);
    }
}
