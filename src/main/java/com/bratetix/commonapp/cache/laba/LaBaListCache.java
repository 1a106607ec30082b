/*
 * Saves and restores a list of LaBaItemData as JSON in the private LABALISTCACHE preferences. A
 * missing or unreadable list comes back as null rather than as an empty list, so callers must
 * check for null before iterating.
 */
package com.bratetix.commonapp.cache.laba;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.pojo.laba.LaBaItemData;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

import lib.util.StringUtil;

public class LaBaListCache implements Serializable {

    public static ArrayList<LaBaItemData> getCache(Application app){
        SharedPreferences preferences=app.getSharedPreferences("LABALISTCACHE", Context.MODE_PRIVATE);
        String info=preferences.getString("LABALISTCACHE","");
        if (StringUtil.isEmptyOrNull(info)){
            return null;
        }

        ArrayList<LaBaItemData> list;
        try{
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the element type at runtime. Without it, Gson
            // would build generic maps instead of LaBaItemData items.
            Type type = new TypeToken<ArrayList<LaBaItemData>>() {
            }.getType();
            list= gson.fromJson(info,type);
        }catch (Exception e){
            list=null;
        }
        return list;
    }

    /**
     * Replaces the whole stored list in one synchronous commit. Any exception during serialization
     * or writing is swallowed silently.
     */
    public static void saveCache(Application app, ArrayList<LaBaItemData> list){
        SharedPreferences preferences=app.getSharedPreferences("LABALISTCACHE", Context.MODE_PRIVATE);
        try{
            SharedPreferences.Editor editor=preferences.edit();
            editor.putString("LABALISTCACHE",new Gson().toJson(list));
            editor.commit();
        }catch (Exception e){

        }
    }

}
