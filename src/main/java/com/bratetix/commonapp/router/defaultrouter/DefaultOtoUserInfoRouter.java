/*
 * Routes to OtoUserInfoActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.oto.user.OtoUserInfoActivity;

public class DefaultOtoUserInfoRouter extends ClassRouter {
    public DefaultOtoUserInfoRouter() {
        super(OtoUserInfoActivity.class);
    }
}
