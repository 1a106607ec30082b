/*
 * Routes to RegistActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.login.regist.RegistActivity;

public class DefaultRegistRouter extends ClassRouter {
    public DefaultRegistRouter() {
        super(RegistActivity.class);
    }
}
