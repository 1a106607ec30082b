/*
 * Opens ForgetActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.login.password.forget.ForgetActivity;

public class DefaultForgetRouter extends ClassRouter {
    public DefaultForgetRouter() {
        super(ForgetActivity.class);
    }
}
