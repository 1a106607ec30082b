/*
 * Keeps one shared instance that holds a list of avatar frame items and a set of URLs that are
 * being loaded. The list is mirrored as JSON in private SharedPreferences. getCache fills the
 * in-memory list from storage the first time it is needed. saveCache replaces the in-memory list
 * and the stored JSON together. addLoading and removeLoading bracket a load so the same URL is not
 * started twice while one is still pending.
 */
package com.bratetix.commonapp.cache.avatarframe;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.pojo.shop.avatar.AvatarItem;

import java.io.Serializable;
import java.util.ArrayList;

import lib.util.StringUtil;

public class AvatarFrameCache implements Serializable {
    private static AvatarFrameCache mThis;

    private ArrayList<AvatarItem> mCache;
    private ArrayList<String> mLoadings;

    public int queryCacheNum;

    public AvatarFrameCache() {
        queryCacheNum = 0;
    }

    public static AvatarFrameCache getInstance() {
        if (mThis == null) {
            mThis = new AvatarFrameCache();
            // the stored cache is cleared whenever the instance is created
            mThis.saveCache(App.getApp(), null);
        }
        return mThis;
    }

    public void removeLoading(String url) {
        if (mLoadings != null) {
            mLoadings.remove(url);
        }
    }


    /**
     * Returns true only when the URL was newly recorded, and false for a null URL or one already
     * pending, so callers can skip a duplicate load. Each true result must later be paired with
     * removeLoading, or that URL stays blocked.
     */
    public boolean addLoading(String url) {
        if (mLoadings == null) {
            mLoadings = new ArrayList<>();
        }
        if (url == null || mLoadings.contains(url)) {
            return false;
        }
        mLoadings.add(url);
        return true;
    }

    public ArrayList<AvatarItem> getCache(Application app) {
        // Storage is read only while the in-memory list is null, so after a read that finds
        // nothing or fails to parse, the next call reads storage again.
        if (mCache == null) {
            SharedPreferences sp = app.getSharedPreferences("AVATARFRAMECACHE", Context.MODE_PRIVATE);
            String cache = sp.getString("AVATARFRAMECACHE", "");
            if (StringUtil.isEmptyOrNull(cache)) {
                mCache = null;
            } else {
                try {
                    Gson gson = new Gson();
                    ArrayList<AvatarItem> info = gson.fromJson(cache, new TypeToken<ArrayList<AvatarItem>>() {
                    }.getType());
                    mCache = info;
                } catch (Exception e) {
                    mCache = null;
                }
            }
        }
        return mCache;
    }

    public void saveCache(Application app, ArrayList<AvatarItem> item) {
        // The in-memory list is set before the write, so getCache returns this list even if the
        // write below throws.
        mCache = item;
        SharedPreferences sp = app.getSharedPreferences("AVATARFRAMECACHE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor ed = sp.edit();
            Gson gson = new Gson();
            String json = gson.toJson(item);
            ed.putString("AVATARFRAMECACHE", json);
            ed.commit();
        } catch (Exception e) {

        }
    }

}
