/*
 * Opens BuyVipActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.shop.fragment.vip.buy.BuyVipActivity;

public class DefaultBuyVipRouter extends ClassRouter {
    public DefaultBuyVipRouter() {
        super(BuyVipActivity.class);
    }
}
