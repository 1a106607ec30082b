/*
 * Opens BuyLiangHaoActivity through ClassRouter, the same launch BuyLiangHaoRouter performs.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.shop.fragment.lianghao.buy.BuyLiangHaoActivity;

public class DefaultBuyLiangHaoRouter extends ClassRouter {
    public DefaultBuyLiangHaoRouter() {
        super(BuyLiangHaoActivity.class);
    }
}
