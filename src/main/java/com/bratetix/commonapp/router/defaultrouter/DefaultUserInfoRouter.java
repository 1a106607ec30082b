/*
 * Routes to UserInfoActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.user.activity.UserInfoActivity;

public class DefaultUserInfoRouter extends ClassRouter {
    public DefaultUserInfoRouter() {
        super(UserInfoActivity.class);
    }
}
