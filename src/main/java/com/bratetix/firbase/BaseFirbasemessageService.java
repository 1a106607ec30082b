package com.bratetix.firbase;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public abstract class BaseFirbasemessageService extends Service {
    protected abstract void onPreHandleCall(String sender, String data);

    /**
     * A push is handed in as the start intent, with the extras "action" and "extraMap" that the
     * Ali push broadcast carries too, as the Firebase service would hand on a message.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onPreHandleCall(intent.getStringExtra("action"), intent.getStringExtra("extraMap"));
        }
        return START_NOT_STICKY;
    }

    /**
     * Returning null means clients cannot bind; the service can only be started.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
