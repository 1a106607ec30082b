/*
 * Routes to RoleZWNextActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.login.role.RoleZWNextActivity;

public class DefaultZWNextRouter extends ClassRouter {
    public DefaultZWNextRouter() {
        super(RoleZWNextActivity.class);
    }
}
