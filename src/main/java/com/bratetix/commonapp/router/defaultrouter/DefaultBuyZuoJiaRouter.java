/*
 * Opens BuyZuoJiaActivity through ClassRouter, the same launch BuyZuoJiaRouter performs.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.shop.fragment.zuojia.buy.BuyZuoJiaActivity;

public class DefaultBuyZuoJiaRouter extends ClassRouter {
    public DefaultBuyZuoJiaRouter() {
        super(BuyZuoJiaActivity.class);
    }
}
