/*
 * Routes to the activity that gets the current map location. It reuses the caller's Intent,
 * keeping its extras, or creates a new one when null, then starts it.
 */
package com.bratetix.commonapp.router;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.module.search.activity.AmapGetLocationActivity;
import com.bratetix.commonapp.router.imp.ActivityRouterImp;

/**
 * 获取高德当前地图位置界面
 */
public class AmapGetLocationRouter implements ActivityRouterImp {
    @Override
    public void startActivity(Activity activity, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(activity, AmapGetLocationActivity.class);
        activity.startActivity(intent);
    }
}
