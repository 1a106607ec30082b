/*
 * Loads and stores one ScreenCache as JSON in private SharedPreferences under SCREENCACHE.
 * getCache falls back to the display height whenever nothing usable is stored.
 */
package com.bratetix.commonapp.cache.screen;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.Gson;

import java.io.Serializable;

import lib.util.StringUtil;

/**
 * The usable screen height, measured by BaseRouterActivity.mesureScreenHeight and kept across
 * launches. Before the first measurement it is the display height.
 */
public class ScreenCache implements Serializable {
    private static final String KEY = "SCREENCACHE";

    public int screenHeight;

    /**
     * Never returns null.
     */
    public static ScreenCache getCache(Application application) {
        SharedPreferences sp = application.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        String json = sp.getString(KEY, "");
        ScreenCache cache = null;
        if (!StringUtil.isEmptyOrNull(json)) {
            try {
                cache = new Gson().fromJson(json, ScreenCache.class);
            } catch (Exception e) {
                // Unparseable JSON is treated like no stored value.
                cache = null;
            }
        }
        if (cache == null) {
            cache = new ScreenCache();
        }
        // A fresh instance, or a stored height of 0 or less, takes the system display height; on a
        // display 2340 pixels tall, 0 becomes 2340. This fallback is not saved.
        if (cache.screenHeight <= 0) {
            cache.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        }
        return cache;
    }

    public static void saveCache(Application application, ScreenCache cache) {
        SharedPreferences sp = application.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        // commit writes synchronously; saving null stores an empty string, so the next getCache
        // returns the display height.
        sp.edit().putString(KEY, cache == null ? "" : new Gson().toJson(cache)).commit();
    }
}
