/*
 * Stores the channel fields as one JSON string in private SharedPreferences and builds a new
 * object from it on each read, holding nothing in memory. The overloads without an Application use
 * App.getApp().
 */
package com.bratetix.commonapp.cache.channel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.bratetix.commonapp.application.App;

import java.io.Serializable;

import lib.util.StringUtil;

public class ChannelCache implements Serializable {

    public String channelCode;
    public String U;
    public String STORE_PLAT;
    public String secret;
    public String AGENT;


    public static ChannelCache getCache() {
        return getCache(App.getApp());
    }

    public static ChannelCache getCache(Application app) {
        // The file name and key must match the ones in saveCache exactly. Nothing stored, an empty
        // string or JSON that Gson cannot parse all give null, so callers must check for null.
        SharedPreferences sp = app.getSharedPreferences("CHANNELCAHCE", Context.MODE_PRIVATE);
        String cache = sp.getString("CHANNELCAHCE", "");
        if (StringUtil.isEmptyOrNull(cache)) {
            return null;
        } else {
            try {
                Gson gson = new Gson();
                return gson.fromJson(cache, ChannelCache.class);
            } catch (Exception e) {
            }
        }

        return null;
    }

    public static void saveCache(ChannelCache item) {
        saveCache(App.getApp(), item);
    }

    public static void saveCache(Application app,ChannelCache item) {
        SharedPreferences sp = app.getSharedPreferences("CHANNELCAHCE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor ed = sp.edit();
            Gson gson = new Gson();
            String json = gson.toJson(item);
            ed.putString("CHANNELCAHCE", json);
            // commit writes synchronously on the calling thread.
            ed.commit();
        } catch (Exception e) {

        }
    }
}
