/*
 * Saves a list of ImgItem as a JSON array in its own preferences file and reads it back through a
 * TypeToken, so Gson builds ArrayList<ImgItem> elements instead of generic maps.
 */
package com.bratetix.commonapp.cache.welcome;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.pojo.launcher.ImgItem;

import java.io.Serializable;
import java.util.ArrayList;

import lib.util.ListUtil;
import lib.util.StringUtil;

public class WelcomeImgCache implements Serializable {
    public static ArrayList<ImgItem> getCache(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("WELCOMIMGS", Context.MODE_PRIVATE);
        String imgJson = sharedPreferences.getString("WELCOMIMGS", "");
        // Callers must handle null: it comes back when nothing is stored, when an empty or null
        // list was saved, or when parsing fails.
        if (StringUtil.isEmptyOrNull(imgJson)) {
            return null;
        }
        try {
            return new Gson().fromJson(imgJson, new TypeToken<ArrayList<ImgItem>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveCache(Application application, ArrayList<ImgItem> items) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("WELCOMIMGS", Context.MODE_PRIVATE);

        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // A null or empty list is written as an empty string, so the next getCache returns
            // null rather than an empty list.
            if (ListUtil.isEmptyOrNull(items)) {
                editor.putString("WELCOMIMGS", "");
            } else {
                editor.putString("WELCOMIMGS", new Gson().toJson(items));
            }
            editor.commit();
        } catch (Exception e) {
        }
    }

    public WelcomeImgCache() {

    }
}
