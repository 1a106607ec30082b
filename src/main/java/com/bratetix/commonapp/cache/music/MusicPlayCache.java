/*
 * Persists a music play list and a play-mode setting in two separate private preference files,
 * each as JSON under a key matching the file name. The list methods work on
 * ArrayList<MusicPlayItem> and return null when nothing usable is stored. The mode methods
 * round-trip a MusicPlayCache instance whose only instance field is playmode. The two stores are
 * independent, so saving one does not touch the other.
 */
package com.bratetix.commonapp.cache.music;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.MusicPlayItem;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

import lib.util.StringUtil;

public class MusicPlayCache implements Serializable {

    public static final int PLAY_MODE_CIRCLE = 0;//循环播放
    public static final int PLAY_MODE_SINGLE = 2;//单曲循环
    public static final int PLAY_MODE_RANDOM = 1;//随机播放

    /**
     * Values follow the constants above: 0, 1 or 2. A stored object missing this key keeps the
     * PLAY_MODE_CIRCLE default, because Gson starts from the no-argument constructor.
     */
    public int playmode = PLAY_MODE_CIRCLE;

    public static ArrayList<MusicPlayItem> getCache(Application app) {
        SharedPreferences preferences = app.getSharedPreferences("MUSICPLAYLIST", Context.MODE_PRIVATE);
        String info = preferences.getString("MUSICPLAYLIST", "");
        if (StringUtil.isEmptyOrNull(info)) {
            return null;
        }

        ArrayList<MusicPlayItem> list;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<MusicPlayItem>>() {
            }.getType();
            list = gson.fromJson(info, type);
        } catch (Exception e) {
            list = null;
        }
        return list;
    }

    /**
     * Overwrites the stored list whole. Any exception during serialization or writing is
     * swallowed.
     */
    public static void saveCache(Application app, ArrayList<MusicPlayItem> list) {
        SharedPreferences preferences = app.getSharedPreferences("MUSICPLAYLIST", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("MUSICPLAYLIST", new Gson().toJson(list));
            editor.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Empty storage or bad JSON gives a new instance in circle mode. The static constants are not
     * part of the JSON, because Gson skips static fields.
     */
    public static MusicPlayCache getPlayMode(Application app) {
        SharedPreferences preferences = app.getSharedPreferences("MUSICPLAYMODE", Context.MODE_PRIVATE);
        String info = preferences.getString("MUSICPLAYMODE", "");
        if (StringUtil.isEmptyOrNull(info)) {
            return new MusicPlayCache();
        }

        MusicPlayCache mode;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<MusicPlayCache>() {
            }.getType();
            mode = gson.fromJson(info, type);
        } catch (Exception e) {
            mode = new MusicPlayCache();
        }
        return mode;
    }

    public static void savePlayMode(Application app, MusicPlayCache mode) {
        SharedPreferences preferences = app.getSharedPreferences("MUSICPLAYMODE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("MUSICPLAYMODE", new Gson().toJson(mode));
            editor.commit();
        } catch (Exception e) {

        }
    }
}
