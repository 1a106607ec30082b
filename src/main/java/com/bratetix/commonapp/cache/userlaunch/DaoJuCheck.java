/*
 * Persists one DaoJuCheck object as JSON under a single key in its own private preferences file.
 * Callers load it with getCache, change the day fields through onCheck or checkToday, and write it
 * back with saveCache; nothing is stored until saveCache runs.
 */
package com.bratetix.commonapp.cache.userlaunch;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.Serializable;

import lib.util.DateUtil;
import lib.util.StringUtil;

public class DaoJuCheck implements Serializable {
    public String checkDay;
    public String noCheckDay;

    public static DaoJuCheck getCache(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("DAOJUCHECK", Context.MODE_PRIVATE);
        String item = sharedPreferences.getString("DAOJUCHECK", "");
        // An empty entry and unparseable JSON both give a fresh object with both day fields null,
        // so loading never throws to the caller.
        if (StringUtil.isEmptyOrNull(item)) {
            return new DaoJuCheck();
        }
        try {
            return new Gson().fromJson(item, DaoJuCheck.class);
        } catch (Exception e) {
            return new DaoJuCheck();
        }
    }

    public static void saveCache(Application application, DaoJuCheck check) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("DAOJUCHECK", Context.MODE_PRIVATE);

        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("DAOJUCHECK", new Gson().toJson(check));
            editor.commit();
        } catch (Exception e) {
        }
    }

    public void onCheck() {
        checkDay = String.valueOf(DateUtil.getCurrentDayMS());
    }

    public void checkToday(boolean checked) {
        if (checked) {
            noCheckDay = "";
        } else {
            noCheckDay = String.valueOf(DateUtil.getCurrentDayMS());
        }
    }

    /**
     * Returns true when noCheckDay is null or empty, as after checkToday(true); otherwise true
     * only when the two day strings differ.
     */
    public boolean needCheck() {
        if (StringUtil.isEmptyOrNull(noCheckDay)) {
            return true;
        }
        return !noCheckDay.equals(checkDay);
    }
}
