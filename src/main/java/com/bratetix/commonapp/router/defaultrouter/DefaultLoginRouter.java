/*
 * Routes to LoginActivity by handing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.login.login.LoginActivity;

public class DefaultLoginRouter extends ClassRouter {
    public DefaultLoginRouter() {
        super(LoginActivity.class);
    }
}
