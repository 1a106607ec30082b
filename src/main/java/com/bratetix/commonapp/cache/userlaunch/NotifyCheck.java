/*
 * Stores a single checked flag as JSON under one key in its own preferences file. getCache gives
 * back the saved object, or a new one with checked false when nothing is stored or the JSON fails
 * to parse. saveCache replaces the stored value through a synchronous commit, and any exception
 * raised while writing is swallowed, so the caller gets no signal.
 */
package com.bratetix.commonapp.cache.userlaunch;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.Serializable;

import lib.util.StringUtil;

public class NotifyCheck implements Serializable {
    public boolean checked;

    public NotifyCheck() {
        checked = false;
    }

    public static NotifyCheck getCache(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("NOTIFYCHECK", Context.MODE_PRIVATE);
        String item = sharedPreferences.getString("NOTIFYCHECK", "");
        if (StringUtil.isEmptyOrNull(item)) {
            return new NotifyCheck();
        }
        try {
            return new Gson().fromJson(item, NotifyCheck.class);
        } catch (Exception e) {
            return new NotifyCheck();
        }
    }

    public static void saveCache(Application application, NotifyCheck check) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("NOTIFYCHECK", Context.MODE_PRIVATE);

        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("NOTIFYCHECK", new Gson().toJson(check));
            editor.commit();
        } catch (Exception e) {
        }
    }

}
