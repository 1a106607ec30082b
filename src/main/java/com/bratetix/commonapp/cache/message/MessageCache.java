package com.bratetix.commonapp.cache.message;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.Serializable;

import lib.util.StringUtil;

/**
 * Read state of the newest system message: lastsysid is its id, lastsysisread whether the user has
 * opened it. With nothing stored there is no unread system message.
 */
public class MessageCache implements Serializable {
    private static final String KEY = "MESSAGECACHE";

    public String lastsysid;
    public boolean lastsysisread = true;

    /**
     * Never returns null.
     */
    public static MessageCache getCache(Application application) {
        SharedPreferences sp = application.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        String json = sp.getString(KEY, "");
        if (!StringUtil.isEmptyOrNull(json)) {
            try {
                MessageCache cache = new Gson().fromJson(json, MessageCache.class);
                if (cache != null) {
                    return cache;
                }
            } catch (Exception e) {
            }
        }
        return new MessageCache();
    }

    public static void saveCache(Application application, MessageCache cache) {
        SharedPreferences sp = application.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        sp.edit().putString(KEY, cache == null ? "" : new Gson().toJson(cache)).commit();
    }
}
