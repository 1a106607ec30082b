/*
 * The guard-purchase route opens KaiShouHuHalfActivity. A null Intent is replaced with an empty
 * one; otherwise the caller's Intent is retargeted.
 */
package com.bratetix.commonapp.router;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.module.shop.activity.shouhu.KaiShouHuHalfActivity;
import com.bratetix.commonapp.router.imp.ActivityRouterImp;

public class ShouHuRouter implements ActivityRouterImp {
    @Override
    public void startActivity(Activity context, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, KaiShouHuHalfActivity.class);
        context.startActivity(intent);
    }
}
