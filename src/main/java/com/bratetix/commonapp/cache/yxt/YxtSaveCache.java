/*
 * Keeps two independent long timestamps, each in its own preferences file under a key equal to the
 * file name, one for notices and one for guides. Both getters return 0 until the matching save has
 * run once. Each save overwrites the previous value with a synchronous commit and drops any
 * exception raised while writing.
 */
package com.bratetix.commonapp.cache.yxt;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

public class YxtSaveCache implements Serializable {
    public static long getNoticeLastTime(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("last_query_time_notice", Context.MODE_PRIVATE);
        return sharedPreferences.getLong("last_query_time_notice", 0);
    }

    public static void saveNoticeLastTime(Application application, long time) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("last_query_time_notice", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("last_query_time_notice", time);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Same scheme as the notice pair but in a separate file, so saving one time never overwrites
     * the other.
     */
    public static long getGuideLastTime(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("last_query_time_guide", Context.MODE_PRIVATE);
        return sharedPreferences.getLong("last_query_time_guide", 0);
    }

    public static void saveGuideLastTime(Application application, long time) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("last_query_time_guide", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("last_query_time_guide", time);
            editor.commit();
        } catch (Exception e) {
        }
    }

}
