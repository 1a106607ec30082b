/*
 * Routes to HomeActivity by handing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.home.HomeActivity;

public class DefaultMainARouter extends ClassRouter {
    public DefaultMainARouter() {
        super(HomeActivity.class);
    }
}
