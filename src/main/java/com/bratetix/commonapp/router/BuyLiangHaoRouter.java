/*
 * Starts BuyLiangHaoActivity from the given activity, keeping any extras on the passed intent.
 */
package com.bratetix.commonapp.router;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.module.shop.fragment.lianghao.buy.BuyLiangHaoActivity;
import com.bratetix.commonapp.router.imp.ActivityRouterImp;

public class BuyLiangHaoRouter implements ActivityRouterImp {
    @Override
    public void startActivity(Activity context, Intent intent) {
        // Null is allowed and replaced by an empty intent.
        if (intent == null) {
            intent = new Intent();
        }
        // Overrides any component already set on the intent.
        intent.setClass(context, BuyLiangHaoActivity.class);
        context.startActivity(intent);
    }
}
