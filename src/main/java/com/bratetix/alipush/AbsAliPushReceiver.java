package com.bratetix.alipush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives a push as a broadcast with the extras "action" and "extraMap" (the JSON the push
 * carries); subclasses may handle it at once in onPreHandleCall.
 */
public abstract class AbsAliPushReceiver extends BroadcastReceiver {
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        if (intent == null) {
            return;
        }
        onPreHandleCall(intent.getStringExtra("action"), intent.getStringExtra("extraMap"));
    }

    protected Context getContext() {
        return mContext;
    }

    /**
     * @return true when the push was handled here
     */
    protected abstract boolean onPreHandleCall(String action, String extraMap);
}
