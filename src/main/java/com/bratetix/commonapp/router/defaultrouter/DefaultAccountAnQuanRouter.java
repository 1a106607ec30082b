/*
 * Opens AccountAnQuanActivity through ClassRouter, which builds an intent when given null.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.setting.anquan.AccountAnQuanActivity;

public class DefaultAccountAnQuanRouter extends ClassRouter {
    public DefaultAccountAnQuanRouter() {
        super(AccountAnQuanActivity.class);
    }
}
