package com.bratetix.commonapp.util;

import android.util.Log;

/**
 * The app's log: every message goes to logcat under the tag "commonapp" (or the given tag).
 */
public class LogUtils {
    private static final String TAG = "commonapp";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(Object msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
