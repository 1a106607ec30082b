/*
 * Opens ExchangeActivity through ClassRouter, which builds an intent when given null.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.shouyi.duihuanrecord.ExchangeActivity;

public class DefaultExchangeRouter extends ClassRouter {
    public DefaultExchangeRouter() {
        super(ExchangeActivity.class);
    }
}
