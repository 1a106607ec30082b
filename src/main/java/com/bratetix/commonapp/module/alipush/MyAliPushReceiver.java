/*
 * Intercepts two push actions before the base receiver handles them. For "1v1" it opens
 * PlayLiveActivity and for "onetoone_invite" it opens NotifyActivity, in both cases only while the
 * screen is interactive. The raw extraMap string is forwarded to the activity as an intent extra.
 */
package com.bratetix.commonapp.module.alipush;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import com.bratetix.alipush.AbsAliPushReceiver;
import com.bratetix.commonapp.module.room.PlayLiveActivity;
import com.bratetix.commonapp.widget.activity.notify.NotifyActivity;

public class MyAliPushReceiver extends AbsAliPushReceiver {
    @Override
    protected boolean onPreHandleCall(String action, String extraMap) {
        if ("1v1".equals(action)) {
            PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn = powerManager.isInteractive();
            Log.d("AbsAliPushReceiver", "onPreHandleCall: isScreenOn = " + isScreenOn);
            if (isScreenOn) {
                Intent aintent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from getContext(), which is not
                // an activity here.
                aintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                aintent.putExtra("extraMap", extraMap);
                PlayLiveActivity.startFrom(getContext(), aintent);
                return true;
            }
        } else if ("onetoone_invite".equals(action)) {
            PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn = powerManager.isInteractive();
            Log.d("AbsAliPushReceiver", "onPreHandleCall: isScreenOn = " + isScreenOn);
            if (isScreenOn) {
                Intent aintent = new Intent();
                aintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                aintent.putExtra("extraMap", extraMap);
                NotifyActivity.startFrom(getContext(), aintent);
                return true;
            }
        }
        return false;
    }
}
