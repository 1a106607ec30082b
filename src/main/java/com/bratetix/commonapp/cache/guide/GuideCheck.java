/*
 * Keeps two guide-shown flags as one JSON string in private preferences, so they persist across
 * launches. Callers read with getCache, change a flag, and write the whole object back with
 * saveCache.
 */
package com.bratetix.commonapp.cache.guide;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.Serializable;

import lib.util.StringUtil;

public class GuideCheck implements Serializable{

    public boolean hotGuided=false;

    public boolean otouserGuided=false;

    /**
     * Returns a fresh instance with both flags false when nothing is stored or the JSON cannot be
     * parsed, so parse failures never reach the caller.
     */
    public static GuideCheck getCache(Application app){
        SharedPreferences preferences=app.getSharedPreferences("GUIDECHECK", Context.MODE_PRIVATE);
        String info=preferences.getString("GUIDECHECK","");
        if (StringUtil.isEmptyOrNull(info)){
            return new GuideCheck();
        }

        GuideCheck guideCheck;
        try{
            Gson gson = new Gson();
            guideCheck= gson.fromJson(info,GuideCheck.class);
        }catch (Exception e){
            guideCheck=new GuideCheck();
        }
        return guideCheck;
    }

    /**
     * Writes synchronously with commit. Any exception during serialization or writing is
     * swallowed, and nothing is reported back.
     */
    public static void saveCache(Application app, GuideCheck guideCheck){
        SharedPreferences preferences=app.getSharedPreferences("GUIDECHECK", Context.MODE_PRIVATE);
        try{
            SharedPreferences.Editor editor=preferences.edit();
            editor.putString("GUIDECHECK",new Gson().toJson(guideCheck));
            editor.commit();
        }catch (Exception e){

        }
    }

}
