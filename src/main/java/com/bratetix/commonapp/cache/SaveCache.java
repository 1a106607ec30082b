/*
 * Static helpers that store small app settings and JSON-encoded objects in SharedPreferences, each
 * value in its own preferences file whose name equals its key. Strings and booleans are read with
 * a default. Maps and lists are encoded with Gson and decoded through a TypeToken, and a read
 * falls back to an empty map or list when the stored text is empty or cannot be parsed. Group
 * remarks are read-modify-write: each change loads the whole map, updates one entry and saves all
 * of it. Some writers use commit, which blocks until written, and others use apply, which writes
 * in the background.
 */
package com.bratetix.commonapp.cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.smack.event.SocketConnectData;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import lib.util.StringUtil;

public class SaveCache implements Serializable {

    public static void saveLastMsgId(Application app, String id) {
        SharedPreferences sharedPreferences = app.getSharedPreferences("last_msg_id", Context.MODE_PRIVATE);
        SharedPreferences.Editor cache = sharedPreferences.edit();
        cache.putString("last_msg_id", id);
        // commit writes synchronously before returning.
        cache.commit();
    }

    public static String getLastMsgId(Application application) {
        SharedPreferences preferences = application.getSharedPreferences("last_msg_id", Context.MODE_PRIVATE);
        // Returns "0" when no id has been saved.
        return preferences.getString("last_msg_id", "0");
    }

    public static String getNetHost(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("key_host", Context.MODE_PRIVATE);
        // Returns NetConfig.HOST until saveNetHost has stored a host.
        return sharedPreferences.getString("key_host", NetConfig.HOST);
    }

    public static void saveNetHost(Application app, String host) {
        SharedPreferences sharedPreferences = app.getSharedPreferences("key_host", Context.MODE_PRIVATE);
        // Any failure while writing is swallowed, and the earlier value stays in place.
        try {
            SharedPreferences.Editor cache = sharedPreferences.edit();
            cache.putString("key_host", host);
            cache.commit();
        } catch (Exception e) {

        }
    }

    public static boolean getIsTiaoKuanOk(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("tiao_kuan_ok", Context.MODE_PRIVATE);
        // Returns false until a value has been saved.
        return sharedPreferences.getBoolean("tiao_kuan_ok", false);
    }

    public static void saveTiaoKuanOk(Application app, boolean ok) {
        SharedPreferences sharedPreferences = app.getSharedPreferences("tiao_kuan_ok", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor cache = sharedPreferences.edit();
            cache.putBoolean("tiao_kuan_ok", ok);
            cache.commit();
        } catch (Exception e) {

        }
    }

    public static void setGiftMusicEnable(boolean enable) {
        SharedPreferences sp = App.getApp().getSharedPreferences("gift_music", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("gift_music", enable);
        edit.apply();
    }

    public static boolean getGiftMusicEnable() {
        SharedPreferences sp = App.getApp().getSharedPreferences("gift_music", Context.MODE_PRIVATE);
        // Defaults to true, so gift music is on until turned off.
        return sp.getBoolean("gift_music", true);
    }

    public static void setGiftMsgEnable(boolean enable) {
        SharedPreferences sp = App.getApp().getSharedPreferences("gift_msg", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("gift_msg", enable);
        edit.apply();
    }

    public static boolean getGiftMsgEnable() {
        SharedPreferences sp = App.getApp().getSharedPreferences("gift_msg", Context.MODE_PRIVATE);
        return sp.getBoolean("gift_msg", true);
    }

    public static void setPkUserNumber(String number) {
        SharedPreferences sp = App.getApp().getSharedPreferences("pk_usernumber", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("pk_usernumber", number);
        edit.apply();
    }

    public static String getPKUserNumber() {
        SharedPreferences sp = App.getApp().getSharedPreferences("pk_usernumber", Context.MODE_PRIVATE);
        // Returns an empty string when no number has been saved.
        return sp.getString("pk_usernumber", "");
    }

    public static SocketConnectData getSocketConnectData() {
        SharedPreferences sp = App.getApp().getSharedPreferences("socket_connect_data", Context.MODE_PRIVATE);
        // Returns null when nothing is stored or the JSON fails to parse, so callers must handle
        // null.
        String json = sp.getString("socket_connect_data", "");
        if (StringUtil.isEmptyOrNull(json)) {
            return null;
        }
        try {
            Type type = new TypeToken<SocketConnectData>() {
            }.getType();
            return (SocketConnectData) new Gson().fromJson(json, type);
        } catch (Exception e) {

        }
        return null;
    }

    public static void saveSocketConnectData(SocketConnectData cache) {
        SharedPreferences sharedPreferences = App.getApp().getSharedPreferences("socket_connect_data", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // Gson encodes a null argument as the text "null", which the getter later decodes back
            // to null.
            edit.putString("socket_connect_data", new Gson().toJson(cache));
            edit.commit();
        } catch (Exception e) {

        }
    }

    public static HashMap<String, HashMap<String, String>> getRemarkData() {
        // The stored map is keyed by createId, and each inner map is keyed by userName and holds a
        // nickname, for example {"g1":{"u1":"Ann"}}.
        SharedPreferences sp = App.getApp().getSharedPreferences("cache_msg_id", Context.MODE_PRIVATE);
        String remark = sp.getString("cache_msg_id", "");
        HashMap<String, HashMap<String, String>> remarkHashMap;
        if (StringUtils.isEmpty(remark)) {
            remarkHashMap = new HashMap<String, HashMap<String, String>>();
        } else {
            try {
                Type type = new TypeToken<HashMap<String, HashMap<String, String>>>() {
                }.getType();
                remarkHashMap = new Gson().fromJson(remark, type);
            } catch (Exception e) {
                remarkHashMap = new HashMap<String, HashMap<String, String>>();
            }
        }
        return remarkHashMap;
    }

    public static void saveRemarkData(HashMap<String, HashMap<String, String>> cache) {
        SharedPreferences sharedPreferences = App.getApp().getSharedPreferences("cache_msg_id", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("cache_msg_id", new Gson().toJson(cache));
            edit.commit();
        } catch (Exception e) {

        }
    }

    public static String getRemarkName(String createId, String userName) {
        // Returns null when there is no map for createId or no name for userName in it.
        HashMap<String, HashMap<String, String>> remarkHashMap = getRemarkData();
        HashMap<String, String> remark = remarkHashMap.get(createId);
        if (remark == null) {
            return null;
        }
        return remark.get(userName);
    }

    public static void saveGroupRemark(String createId, String userName, String nickName) {
        // For example, with {"g1":{"u1":"Ann"}} stored, saveGroupRemark("g1", "u2", "Bo") gives
        // {"g1":{"u1":"Ann","u2":"Bo"}}. The existing entries are kept, and a repeated userName is
        // overwritten.
        HashMap<String, HashMap<String, String>> remarkHashMap = getRemarkData();
        HashMap<String, String> remark = remarkHashMap.get(createId);
        if (remark == null) {
            remark = new HashMap<>();
        }
        remark.put(userName, nickName);
        remarkHashMap.put(createId, remark);
        saveRemarkData(remarkHashMap);
    }

    //cache_show_group_nick
    public static HashMap<String, Boolean> getShowGroupNick() {
        // Maps a string key to a flag and gives an empty map when nothing is stored or the text
        // fails to parse.
        SharedPreferences sp = App.getApp().getSharedPreferences("cache_show_group_nick", Context.MODE_PRIVATE);
        String remark = sp.getString("cache_show_group_nick", "");
        HashMap<String, Boolean> showGroupNickHashMap;
        if (StringUtils.isEmpty(remark)) {
            showGroupNickHashMap = new HashMap<>();
        } else {
            try {
                Type type = new TypeToken<HashMap<String, Boolean>>() {
                }.getType();
                showGroupNickHashMap = new Gson().fromJson(remark, type);
            } catch (Exception e) {
                showGroupNickHashMap = new HashMap<>();
            }
        }
        return showGroupNickHashMap;
    }

    public static void saveShowGroupNick(HashMap<String, Boolean> cache) {
        SharedPreferences sharedPreferences = App.getApp().getSharedPreferences("cache_show_group_nick", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("cache_show_group_nick", new Gson().toJson(cache));
            edit.commit();
        } catch (Exception e) {

        }
    }

    public static HashMap<String, UserCache> getAccountCache() {
        // Maps a string key to a UserCache decoded by Gson, with an empty map when nothing is
        // stored or the text fails to parse.
        SharedPreferences sp = App.getApp().getSharedPreferences("cache_account", Context.MODE_PRIVATE);
        String remark = sp.getString("cache_account", "");
        HashMap<String, UserCache> accountCacheHashMap;
        if (StringUtil.isEmptyOrNull(remark)) {
            accountCacheHashMap = new HashMap<>();
        } else {
            try {
                Type type = new TypeToken<HashMap<String, UserCache>>() {
                }.getType();
                accountCacheHashMap = new Gson().fromJson(remark, type);
            } catch (Exception e) {
                accountCacheHashMap = new HashMap<>();
            }
        }
        return accountCacheHashMap;
    }

    public static void saveAccountCache(HashMap<String, UserCache> cache) {
        SharedPreferences sharedPreferences = App.getApp().getSharedPreferences("cache_account", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("cache_account", new Gson().toJson(cache));
            edit.commit();
        } catch (Exception e) {

        }
    }

    private static final String KEY_MUTE_CHAT_PREFIX = "mute_chat_";

    public static void setMuteChat(String loginUserId, String remoteUserId, boolean mute) {
        // The key joins both ids, so ids "7" and "9" give "mute_chat_7_9". It serves as both file
        // name and key, which gives each user pair its own preferences file.
        String key = KEY_MUTE_CHAT_PREFIX + loginUserId + "_" + remoteUserId;
        App.getApp().getSharedPreferences(key, Context.MODE_PRIVATE).edit().putBoolean(key, mute).apply();
    }

    public static boolean isMuteChat(String loginUserId, String remoteUserId) {
        String key = KEY_MUTE_CHAT_PREFIX + loginUserId + "_" + remoteUserId;
        // Returns false unless the pair has been muted.
        return App.getApp().getSharedPreferences(key, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static ArrayList<GameItem> getGamesCache() {
        // Returns an empty list when nothing is stored or the JSON fails to parse.
        SharedPreferences sp = App.getApp().getSharedPreferences("cache_games", Context.MODE_PRIVATE);
        String remark = sp.getString("cache_games", "");
        ArrayList<GameItem> accountCacheHashMap;
        if (StringUtil.isEmptyOrNull(remark)) {
            accountCacheHashMap = new ArrayList<>();
        } else {
            try {
                Type type = new TypeToken<ArrayList<GameItem>>() {
                }.getType();
                accountCacheHashMap = new Gson().fromJson(remark, type);
            } catch (Exception e) {
                accountCacheHashMap = new ArrayList<>();
            }
        }
        return accountCacheHashMap;
    }

    public static void saveGamesCache(ArrayList<GameItem> cache) {
        SharedPreferences sharedPreferences = App.getApp().getSharedPreferences("cache_games", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("cache_games", new Gson().toJson(cache));
            edit.commit();
        } catch (Exception e) {

        }
    }
}
