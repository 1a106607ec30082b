/*
 * Routes to MobileLoginActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.login.login.mobilelogin.MobileLoginActivity;

public class DefaultMobileLoginRouter extends ClassRouter {
    public DefaultMobileLoginRouter() {
        super(MobileLoginActivity.class);
    }
}
