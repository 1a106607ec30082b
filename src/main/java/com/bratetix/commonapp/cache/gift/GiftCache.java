/*
 * Stores two separate lists, gift categories and gifts, each as a JSON array under its own private
 * SharedPreferences file and key. The read methods build a fresh list on every call. They return
 * an empty list when nothing is stored or when the JSON cannot be parsed. Each save replaces the
 * whole stored list.
 */
package com.bratetix.commonapp.cache.gift;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.gift.GiftCateItem;

import java.io.Serializable;
import java.util.ArrayList;

import lib.util.StringUtil;

public class GiftCache implements Serializable {

    public static ArrayList<GiftCateItem> getCateCache(Application app) {
        SharedPreferences sp = app.getSharedPreferences("GIFTCATECACHE", Context.MODE_PRIVATE);
        String cache = sp.getString("GIFTCATECACHE", "");
        if (StringUtil.isEmptyOrNull(cache)) {
            return new ArrayList<>();
        } else {
            try {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the element type, so Gson builds
                // GiftCateItem objects rather than generic maps.
                ArrayList<GiftCateItem> info = gson.fromJson(cache, new TypeToken<ArrayList<GiftCateItem>>() {
                }.getType());
                return info;
            } catch (Exception e) {
            }
        }
        return new ArrayList<>();
    }

    /**
     * Overwrites the whole stored category list. Any exception during the write is caught and
     * ignored, and commit runs synchronously.
     */
    public static void saveCateCache(Application app, ArrayList<GiftCateItem> item) {
        SharedPreferences sp = app.getSharedPreferences("GIFTCATECACHE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor ed = sp.edit();
            Gson gson = new Gson();
            String json = gson.toJson(item);
            ed.putString("GIFTCATECACHE", json);
            ed.commit();
        } catch (Exception e) {

        }
    }


    public static ArrayList<Gift> getGiftCache() {
        return getGiftCache(App.getApp());
    }

    /**
     * Reads from the GIFTCACHE file, which is separate from the category file, so the two lists
     * are saved and replaced independently.
     */
    public static ArrayList<Gift> getGiftCache(Application app) {
        SharedPreferences sp = app.getSharedPreferences("GIFTCACHE", Context.MODE_PRIVATE);
        String cache = sp.getString("GIFTCACHE", "");
        if (StringUtil.isEmptyOrNull(cache)) {
            return new ArrayList<>();
        } else {
            try {
                Gson gson = new Gson();
                ArrayList<Gift> info = gson.fromJson(cache, new TypeToken<ArrayList<Gift>>() {
                }.getType());
                return info;
            } catch (Exception e) {
            }
        }
        return new ArrayList<>();
    }

    /**
     * Replaces the whole stored gift list with the JSON form of item.
     */
    public static void saveGiftCache(Application app, ArrayList<Gift> item) {
        SharedPreferences sp = app.getSharedPreferences("GIFTCACHE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor ed = sp.edit();
            Gson gson = new Gson();
            String json = gson.toJson(item);
            ed.putString("GIFTCACHE", json);
            ed.commit();
        } catch (Exception e) {

        }
    }

}
