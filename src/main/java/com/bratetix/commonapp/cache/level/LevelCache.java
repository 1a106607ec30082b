/*
 * Looks up user levels by rank id from two JSON maps, one for ordinary users and one for anchors,
 * stored under separate keys in the private LEVELCACHE preferences. The singleton, its Application
 * and both maps live in static fields. Once a map is loaded, it is served from memory until
 * saveCache replaces it. Instance methods read preferences through mApp, which getInstance sets,
 * so getInstance must be called first. Lookups go through getLevel, which loads the right map
 * lazily and fills the level's real image before returning it.
 */
package com.bratetix.commonapp.cache.level;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.application.App;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

import lib.util.StringUtil;

public class LevelCache implements Serializable {

    public static LevelCache mLevelCache;
    public static Application mApp;
    public static HashMap<String, UserLevel> levels;
    public static HashMap<String, UserLevel> levels_show;

    /**
     * The first non-null app is kept, and later calls passing a different app do not replace it.
     */
    public static LevelCache getInstance(Application app) {
        if (mLevelCache == null) {
            mLevelCache = new LevelCache();
        }
        if (mApp == null) {
            mApp = app;
        }
        return mLevelCache;
    }

    public static LevelCache getInstance() {
        return getInstance(App.getApp());
    }


    /**
     * For "12_3", the lookup key becomes "12" and the suffix becomes "_3.png". Only the first two
     * underscore-separated parts are used. A null result means the id was empty, no map is stored,
     * or the map has no entry for the key.
     */
    private UserLevel getLevel(String rankid, boolean isanchor) {
        if (StringUtil.isEmptyOrNull(rankid)) {
            return null;
        }

        Log.e("LevelCache", rankid + "," + isanchor);
        // "id_variant" picks the level by id and passes "_variant.png" on as the image tail
        String suffix = "";
        if (rankid.contains("_")) {
            String[] splits = rankid.split("_");
            rankid = splits[0];
            suffix = "_" + splits[1] + ".png";
        }

        UserLevel level = null;
        if (isanchor) {
            // A successful load is kept in the static field, so later calls skip preferences. A
            // failed load leaves the field null, and the load is retried on the next call.
            if (levels_show == null) {
                levels_show = getCacheAnchor();
                if (levels_show != null) {
                    level = levels_show.get(rankid);
                }
            } else {
                level = levels_show.get(rankid);
            }
        } else {
            if (levels == null) {
                levels = getCache();
                if (levels != null) {
                    level = levels.get(rankid);
                }
            } else {
                level = levels.get(rankid);
            }
        }

        if (level != null) {
            level.getRealInfo(".png", suffix);
        }
        return level;
    }

    /**
     * Also stores a freshly loaded anchor map in levels_show, so a true result means later anchor
     * lookups are served from memory.
     */
    public boolean hasAnchorLevel() {
        if (levels_show != null) {
            return true;
        }
        HashMap<String, UserLevel> map = getCacheAnchor();
        if (map != null) {
            levels_show = map;
            return true;
        }
        return false;
    }

    public boolean hasAnchorLevel(String rankid) {
        if (getLevelAnchor(rankid) != null) {
            return true;
        }
        return false;
    }

    public UserLevel getLevelAnchor(String rankid) {
        return getLevel(rankid, true);
    }

    public UserLevel getLevel(String rankid) {
        return getLevel(rankid, false);
    }

    /**
     * Unlike getLevel and hasAnchorLevel, this does not store what it reads in the static fields.
     * An absent, empty or unparsable entry gives null.
     */
    private HashMap<String, UserLevel> getCache(boolean isanchor) {
        if (isanchor) {
            if (levels_show != null) {
                return levels_show;
            }
        } else {
            if (levels != null) {
                return levels;
            }
        }

        SharedPreferences preferences = mApp.getSharedPreferences("LEVELCACHE", Context.MODE_PRIVATE);
        String info = "";
        if (isanchor) {
            info = preferences.getString("LEVELCACHEANCHOR", "");
        } else {
            info = preferences.getString("LEVELCACHE", "");
        }

        if (StringUtil.isEmptyOrNull(info)) {
            return null;
        }

        HashMap<String, UserLevel> list;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, UserLevel>>() {
            }.getType();
            list = gson.fromJson(info, type);
        } catch (Exception e) {
            list = null;
        }
        return list;
    }

    public HashMap<String, UserLevel> getCacheAnchor() {
        return getCache(true);
    }

    public HashMap<String, UserLevel> getCache() {
        return getCache(false);
    }

    /**
     * Memory is updated before the write, so lookups see the new map even if the write fails.
     */
    private void saveCache(HashMap<String, UserLevel> hashMap, boolean isAnchor) {
        if (isAnchor) {
            levels_show = hashMap;
        } else {
            levels = hashMap;
        }

        SharedPreferences preferences = mApp.getSharedPreferences("LEVELCACHE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = preferences.edit();
            String str = new Gson().toJson(hashMap);
            if (isAnchor) {
                editor.putString("LEVELCACHEANCHOR", str);
            } else {
                editor.putString("LEVELCACHE", str);
            }
            editor.commit();
        } catch (Exception e) {

        }
    }

    public void saveCacheAnchor(HashMap<String, UserLevel> hashMap) {
        saveCache(hashMap, true);
    }

    public void saveCache(HashMap<String, UserLevel> hashMap) {
        saveCache(hashMap, false);
    }

}
