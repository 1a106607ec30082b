/*
 * Intercepts calls of mode "1v1" before the base messaging service handles them and opens the live
 * play screen at once, passing the raw extraMap string through as an intent extra.
 */
package com.bratetix.commonapp.module.firebasepush;

import android.content.Intent;

import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.module.room.PlayLiveActivity;
import com.bratetix.firbase.BaseFirbasemessageService;

public class MyFirebasePushService extends BaseFirbasemessageService {
    @Override
    protected void onPreHandleCall(String mode, String extraMap) {
        if ("1v1".equals(mode)) {//1v1模式，提前处理
            Intent intent = new Intent();
            intent.putExtra("extraMap", extraMap);
            // Needed because the screen is started from the application context rather than an
            // Activity, and Android requires a new-task flag for that.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PlayLiveActivity.startFrom(App.getApp().getApplicationContext(), intent);
        }
    }
}
