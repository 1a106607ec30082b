/*
 * Routes to MainUserInfoActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personal.MainUserInfoActivity;

public class DefaultMainUserInfoRouter extends ClassRouter {
    public DefaultMainUserInfoRouter() {
        super(MainUserInfoActivity.class);
    }
}
