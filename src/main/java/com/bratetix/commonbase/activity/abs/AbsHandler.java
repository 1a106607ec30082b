/*
 * Carries the signal from the activity's background creation task back to the main thread, where
 * it resumes the activity's view setup.
 */
package com.bratetix.commonbase.activity.abs;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class AbsHandler extends Handler {

    /**
     * Held weakly so that a message still queued does not keep the activity alive.
     */
    private WeakReference<AbsActivity> mWeakRef;

    public AbsHandler(AbsActivity activity) {
        if (mWeakRef == null) {
            mWeakRef = new WeakReference<>(activity);
        }

    }

    /**
     * Any message runs onAbsMainThread, unless the activity is already gone.
     */
    @Override
    public void handleMessage(Message msg) {
        if (mWeakRef != null) {
            AbsActivity activity = mWeakRef.get();
            if (activity != null) {
                activity.onAbsMainThread();
            }
        }
    }
}
