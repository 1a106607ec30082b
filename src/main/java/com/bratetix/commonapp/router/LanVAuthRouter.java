/*
 * Routes to LanVAuthActivity. The caller's Intent is reused so its extras pass through, or an
 * empty Intent is created when null, then it is started.
 */
package com.bratetix.commonapp.router;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.module.personalfunc.lanv.LanVAuthActivity;
import com.bratetix.commonapp.router.imp.ActivityRouterImp;

/**
 * 认证蓝v界面
 */
public class LanVAuthRouter implements ActivityRouterImp {
    @Override
    public void startActivity(Activity activity, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(activity, LanVAuthActivity.class);
        activity.startActivity(intent);
    }
}
