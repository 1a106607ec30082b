/*
 * Holds one checked flag, stored as JSON under a single key in a preferences file of the same
 * name. A missing entry or JSON that Gson cannot parse yields a new instance with checked false.
 * saveCache overwrites the entry with a synchronous commit, and an exception during writing is
 * caught and dropped, leaving the previous value in place.
 */
package com.bratetix.commonapp.cache.userlaunch;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.Serializable;

import lib.util.StringUtil;

public class TiaoKuanCheck implements Serializable {
    public boolean checked;

    public TiaoKuanCheck() {
        checked = false;
    }

    public static TiaoKuanCheck getCache(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("TIAOKUANCHECK", Context.MODE_PRIVATE);
        String item = sharedPreferences.getString("TIAOKUANCHECK", "");
        if (StringUtil.isEmptyOrNull(item)) {
            return new TiaoKuanCheck();
        }
        try {
            return new Gson().fromJson(item, TiaoKuanCheck.class);
        } catch (Exception e) {
            return new TiaoKuanCheck();
        }
    }

    public static void saveCache(Application application, TiaoKuanCheck check) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("TIAOKUANCHECK", Context.MODE_PRIVATE);

        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("TIAOKUANCHECK", new Gson().toJson(check));
            editor.commit();
        } catch (Exception e) {
        }
    }

}
