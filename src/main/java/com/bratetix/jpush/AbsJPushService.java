/*
 * Abstract base for started services; onBind returns null, so clients can't bind unless a subclass
 * overrides it.
 */
package com.bratetix.jpush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class AbsJPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



}
