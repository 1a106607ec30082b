/*
 * Routes to ShopSingleActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.shop.activity.ShopSingleActivity;

public class DefaultShopRouter extends ClassRouter {
    public DefaultShopRouter() {
        super(ShopSingleActivity.class);
    }
}
