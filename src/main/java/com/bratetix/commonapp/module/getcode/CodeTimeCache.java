/*
 * Stores one long in private SharedPreferences under a fixed file name and key. MobileCodeHelper
 * keeps the send time of its last accepted code there, in milliseconds. getCache returns 0 when
 * nothing has been stored.
 */
package com.bratetix.commonapp.module.getcode;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

public class CodeTimeCache implements Serializable {

    public static long getCache(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("CODETIMECACHE", Context.MODE_PRIVATE);
        return sharedPreferences.getLong("CODETIMECACHE", 0);
    }

    public static void saveCache(Application application, long CodetimeCache) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("CODETIMECACHE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("CODETIMECACHE", CodetimeCache);
            // commit writes synchronously, and any exception is caught and ignored, so a failed
            // save leaves the previous value in place.
            editor.commit();
        } catch (Exception e) {
        }
    }

}
