/*
 * Stores a list of TagItem as a Gson JSON array in the private "SHOWCATE" preferences and reads it
 * back. getCateCache returns null both when nothing is stored and when parsing fails, so callers
 * must treat null as "no cached list". saveCateCache replaces the stored array with a synchronous
 * commit.
 */
package com.bratetix.commonapp.cache.show;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.pojo.tag.TagItem;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

import lib.util.StringUtil;

public class ShowCateCache implements Serializable {

    public static ArrayList<TagItem> getCateCache(Application application) {
        SharedPreferences sp = application.getSharedPreferences("SHOWCATE", Context.MODE_PRIVATE);
        String result = sp.getString("SHOWCATE", "");
        if (StringUtil.isEmptyOrNull(result)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type ArrayList<TagItem>, so Gson
            // builds TagItem elements rather than untyped maps.
            Type listType = new TypeToken<ArrayList<TagItem>>() {
            }.getType();
            return gson.fromJson(result, listType);
        } catch (Exception e) {
        }
        return null;
    }

    public static void saveCateCache(Application application, ArrayList<TagItem> p) {
        SharedPreferences sp = application.getSharedPreferences("SHOWCATE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("SHOWCATE", new Gson().toJson(p));
            editor.commit();
        } catch (Exception e) {
        }
    }
}
