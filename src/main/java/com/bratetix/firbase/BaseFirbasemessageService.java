package com.bratetix.firbase;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public abstract class BaseFirbasemessageService extends Service {
    protected abstract void onPreHandleCall(String sender, String data);

    /**
     * Returning null means clients cannot bind; the service can only be started.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
