/*
 * Stores two lists in app-private SharedPreferences as Gson JSON: face categories under the file
 * and key "face_cate", and face items under "face_list". Each list has a static reader and writer.
 * The readers return a new empty list when the stored string is empty, null or fails to parse, so
 * a bad value never throws to callers. The writers serialize the whole list and commit it,
 * replacing the previous value.
 */
package com.bratetix.commonapp.pojo.room.mpr;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.application.App;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

import lib.util.StringUtil;

public class FaceCache implements Serializable {

    public static ArrayList<FaceCateItem> getCateCache() {
        // The file name and key must match saveCateCache, or saved categories will not be found
        // here.
        SharedPreferences sp = App.getApp().getSharedPreferences("face_cate", Context.MODE_PRIVATE);
        String data = sp.getString("face_cate", "");
        if (!StringUtil.isEmptyOrNull(data)) {
            try {
                Gson gson = new Gson();
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // FaceCateItem objects rather than generic maps.
                Type type = new TypeToken<ArrayList<FaceCateItem>>() {
                }.getType();
                return gson.fromJson(data, type);
            } catch (Exception e) {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }

    public static void saveCateCache(ArrayList<FaceCateItem> items) {
        SharedPreferences sp = App.getApp().getSharedPreferences("face_cate", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = sp.edit();
            Gson gsonB = new Gson();
            String jsonDataDetailB = gsonB.toJson(items);
            editor.putString("face_cate", jsonDataDetailB);
            // commit() writes synchronously and its boolean result is ignored, so a failed save
            // quietly keeps the old value.
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static ArrayList<FaceItem> getFaceCache() {
        // Mirrors getCateCache, using the "face_list" file and key and FaceItem elements.
        SharedPreferences sp = App.getApp().getSharedPreferences("face_list", Context.MODE_PRIVATE);
        String data = sp.getString("face_list", "");
        if (!StringUtil.isEmptyOrNull(data)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<FaceItem>>() {
                }.getType();
                return gson.fromJson(data, type);
            } catch (Exception e) {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }

    public static void saveFaceCache(ArrayList<FaceItem> items) {
        // Mirrors saveCateCache for face items, using the same file and key that getFaceCache
        // reads.
        SharedPreferences sp = App.getApp().getSharedPreferences("face_list", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = sp.edit();
            Gson gsonB = new Gson();
            String jsonDataDetailB = gsonB.toJson(items);
            editor.putString("face_list", jsonDataDetailB);
            editor.commit();
        } catch (Exception e) {
        }
    }
}
