/*
 * Routes to WelcomImgActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.launcher.welcome.WelcomImgActivity;

public class DefaultWelcomeRouter extends ClassRouter {
    public DefaultWelcomeRouter() {
        super(WelcomImgActivity.class);
    }
}
