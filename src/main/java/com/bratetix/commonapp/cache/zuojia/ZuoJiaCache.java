/*
 * Caches a list of HorseGroup as JSON in a single preferences entry. getCache uses a TypeToken so
 * Gson rebuilds ArrayList<HorseGroup>, and returns null when nothing is stored or the JSON cannot
 * be parsed.
 */
package com.bratetix.commonapp.cache.zuojia;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.pojo.zuojia.HorseGroup;

import java.io.Serializable;
import java.util.ArrayList;

import lib.util.StringUtil;

public class ZuoJiaCache implements Serializable {
    public static ArrayList<HorseGroup> getCache(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("ZUOJIACACHE", Context.MODE_PRIVATE);
        String imgJson = sharedPreferences.getString("ZUOJIACACHE", "");
        if (StringUtil.isEmptyOrNull(imgJson)) {
            return null;
        }
        try {
            return new Gson().fromJson(imgJson, new TypeToken<ArrayList<HorseGroup>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveCache(Application application, ArrayList<HorseGroup> items) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("ZUOJIACACHE", Context.MODE_PRIVATE);

        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // An empty list is written as [] and reads back as an empty list, while a null list
            // becomes the JSON text null, which Gson reads back as null.
            editor.putString("ZUOJIACACHE", new Gson().toJson(items));
            editor.commit();
        } catch (Exception e) {
        }
    }

    public ZuoJiaCache() {

    }
}
