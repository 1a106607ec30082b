/*
 * Routes to ShopMainActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.shop.activity.ShopMainActivity;

public class DefaultMainCRouter extends ClassRouter {
    public DefaultMainCRouter() {
        super(ShopMainActivity.class);
    }
}
