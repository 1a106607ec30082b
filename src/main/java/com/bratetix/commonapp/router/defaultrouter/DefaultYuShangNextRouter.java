/*
 * Routes to RoleYuShangNextActivity; ClassRouter does all the work, given only this activity
 * class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.login.role.RoleYuShangNextActivity;

public class DefaultYuShangNextRouter extends ClassRouter {
    public DefaultYuShangNextRouter() {
        super(RoleYuShangNextActivity.class);
    }
}
