/*
 * Reads and writes the two coordinate strings through Gson and a private preferences file.
 * getCache falls back to a new object, with both fields null, when the stored value is empty or
 * does not parse.
 */
package com.bratetix.commonbase.cache.location;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.Serializable;

import lib.util.StringUtil;

/**
 * The last position found, as text (lat, lng); empty until one was found. Stored as JSON under
 * key "LocationCache".
 */
public class LocationCache implements Serializable {
    public String lat;
    public String lng;

    public static LocationCache getCache(Application app) {
        SharedPreferences sp = app.getSharedPreferences("LocationCache", Context.MODE_PRIVATE);
        String jsonStr = sp.getString("LocationCache", "");
        if (StringUtil.isEmptyOrNull(jsonStr)) {
            return new LocationCache();
        }
        try {
            return new Gson().fromJson(jsonStr, LocationCache.class);
        } catch (Exception e) {
            return new LocationCache();
        }
    }

    public static void saveCache(Application application, LocationCache cache) {
        SharedPreferences sp = application.getSharedPreferences("LocationCache", Context.MODE_PRIVATE);
        try {
            // commit blocks until the value is written, so a caller on the main thread waits for
            // the disk. If an error occurs, it is ignored and the previous value stays.
            sp.edit().putString("LocationCache", new Gson().toJson(cache)).commit();
        } catch (Exception e) {
        }
    }
}
