/*
 * Caches two lists of function items, plus the time they were saved, as one JSON string in private
 * SharedPreferences. The same file also holds a timestamp for each item, keyed by the item's tag.
 * needRefresh compares the saved time with the clock to decide whether the cached lists are more
 * than ten minutes old. For that check to work, cacheTime has to be set before saveCache is
 * called.
 */
package com.bratetix.commonapp.cache.function;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;

import java.io.Serializable;
import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.StringUtil;

public class PersonalFunCache implements Serializable {

    public ArrayList<FunctionItem> cacheFunctions;
    public ArrayList<FunctionItem> cacheFunctions_top;
    public long cacheTime;

    public static PersonalFunCache getCache(Application app) {
        SharedPreferences sp = app.getSharedPreferences("PERSONALFUNCACHE", Context.MODE_PRIVATE);
        String cache = sp.getString("PERSONALFUNCACHE", "");
        if (StringUtil.isEmptyOrNull(cache)) {
            return null;
        } else {
            try {
                Gson gson = new Gson();
                return gson.fromJson(cache, PersonalFunCache.class);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static void saveCache(Application app, PersonalFunCache cache) {
        SharedPreferences sp = app.getSharedPreferences("PERSONALFUNCACHE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor ed = sp.edit();
            // A null cache is stored as an empty string, which getCache then reports as null.
            if (cache == null) {
                ed.putString("PERSONALFUNCACHE", "");
            } else {
                Gson gson = new Gson();
                String json = gson.toJson(cache);
                ed.putString("PERSONALFUNCACHE", json);
            }

            ed.commit();
        } catch (Exception e) {

        }
    }

    public boolean needRefresh() {
        // 10 * 60 * 1000 is ten minutes in milliseconds. A cacheTime of 0, the value when it was
        // never set, always reads as stale.
        return DateUtil.getCurrentMS() - cacheTime >= 10 * 60 * 1000;
    }


    public static long getUpTime(Application app, FunctionItem item) {
        SharedPreferences sp = app.getSharedPreferences("PERSONALFUNCACHE", Context.MODE_PRIVATE);
        // Returns 0 when no time has been saved for this tag, and items with the same tag share
        // one timestamp.
        return sp.getLong("CACHE_UPTIME" + item.tag, 0);
    }

    public static void saveUpTime(Application app, FunctionItem item) {
        if (item == null) {
            return;
        }
        SharedPreferences sp = app.getSharedPreferences("PERSONALFUNCACHE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor ed = sp.edit();
            ed.putLong("CACHE_UPTIME" + item.tag, DateUtil.getCurrentMS());
            ed.commit();
        } catch (Exception e) {

        }
    }

}
