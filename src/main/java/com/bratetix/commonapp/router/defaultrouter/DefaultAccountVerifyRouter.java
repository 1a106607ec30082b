/*
 * Opens AccountProtectActivity through ClassRouter, which builds an intent when given null.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.login.protect.AccountProtectActivity;

public class DefaultAccountVerifyRouter extends ClassRouter {
    public DefaultAccountVerifyRouter() {
        super(AccountProtectActivity.class);
    }
}
