/*
 * Process-wide toast helper that shows at most one of its own toasts at a time by cancelling the
 * previous one before showing the next.
 */
package com.bratetix.commonbase.toast;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

public class ToastManager {
    public static final String TAG = "ToastManager";
    private Toast mToast;
    private static ToastManager mToastManager;
    private static Application mApp;

    /**
     * The first non-null Application passed in is kept for all later toasts; once it is set, later
     * arguments are ignored.
     */
    public static ToastManager getInstance(Application app) {
        if (mApp == null) {
            mApp = app;
        }
        if (mToastManager == null) {
            mToastManager = new ToastManager();
        }

        return mToastManager;
    }

    public void showToastShort(String content) {
        showToast(content, Toast.LENGTH_SHORT);
    }

    public void showToastLong(String content) {
        showToast(content, Toast.LENGTH_LONG);
    }

    private void showToast(String content, int delay) {
        try {
            // Cancelling the old toast first means a rapid series of messages shows only the
            // newest instead of queueing them.
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }

            mToast = Toast.makeText(mApp, content, delay);
            mToast.show();
        } catch (Exception e) {
            Log.e(TAG, "showToastShort: " + e.toString(), e);
        }
    }

}
