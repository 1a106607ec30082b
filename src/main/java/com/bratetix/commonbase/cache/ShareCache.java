/*
 * Loads and saves a small settings object as JSON in its own private preferences file, using Gson
 * in both directions. getCache never throws on a bad stored value. In that case it returns a fresh
 * object with null strings and isPkOn false.
 */
package com.bratetix.commonbase.cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.Serializable;

import lib.util.StringUtil;

/**
 * Keys of the share and sign-in platforms, taken from the server config. Stored as JSON under
 * key "ShareCache"; missing or unparsable data gives a new empty cache.
 */
public class ShareCache implements Serializable {
    public String QQ_APP_ID;
    public String QQ_APP_sec;
    public String WEIXIN_APP_ID;
    public String WEIXIN_APP_sec;
    public String SINA_APP_ID;
    public String SINA_APP_sec;
    public String SINA_REDICT_URL;
    public boolean isPkOn;

    public static ShareCache getCache(Application app) {
        SharedPreferences sp = app.getSharedPreferences("ShareCache", Context.MODE_PRIVATE);
        String jsonStr = sp.getString("ShareCache", "");
        if (StringUtil.isEmptyOrNull(jsonStr)) {
            return new ShareCache();
        }
        try {
            // Fields missing from the stored JSON keep their Java defaults, so older stored data
            // still loads.
            return new Gson().fromJson(jsonStr, ShareCache.class);
        } catch (Exception e) {
            return new ShareCache();
        }
    }

    public static void saveCache(Application application, ShareCache cache) {
        SharedPreferences sp = application.getSharedPreferences("ShareCache", Context.MODE_PRIVATE);
        try {
            // commit writes synchronously, so a getCache call right after it sees the new value.
            // Any exception while serialising or writing is dropped without notice.
            sp.edit().putString("ShareCache", new Gson().toJson(cache)).commit();
        } catch (Exception e) {
        }
    }
}
