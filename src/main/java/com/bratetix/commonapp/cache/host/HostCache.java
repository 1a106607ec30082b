/*
 * Persists a set of server addresses as one JSON string in the private HOSTCACHE preferences,
 * under a key of the same name. getCache rebuilds the object from the given Application or from
 * App.getApp(). saveCache replaces the stored copy whole, so changing one address means reading,
 * editing and saving the full object.
 */
package com.bratetix.commonapp.cache.host;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.bratetix.commonapp.application.App;

import java.io.Serializable;

import lib.util.StringUtil;

/**
 * Field names double as JSON keys. Renaming a field leaves its stored value unread, and the field
 * stays null after the next load.
 */
public class HostCache implements Serializable {
    public String api_host;
    public String im_host;
    public String rtc_url;
    public String websocket_host;
    public String img_host;
    public String list_host;
    public String zww_host;
    public String gamehallurl;
    public String websocket_1v1;
    public String websocket_yuyin;
    public String websocket_secret;
    public String room_share_address;

    public static HostCache getCache(){
       return getCache(App.getApp());
    }

    /**
     * Empty storage or unparsable JSON yields an instance with every address field null, so
     * callers must cope with null hosts.
     */
    public static HostCache getCache(Application app){
        SharedPreferences preferences=app.getSharedPreferences("HOSTCACHE", Context.MODE_PRIVATE);
        String info=preferences.getString("HOSTCACHE","");
        if (StringUtil.isEmptyOrNull(info)){
            return new HostCache();
        }

        HostCache hostCache;
        try{
            Gson gson = new Gson();
            hostCache= gson.fromJson(info,HostCache.class);
        }catch (Exception e){
            hostCache=new HostCache();
        }
        return hostCache;
    }

    public static void saveCache(Application app, HostCache hostCache){
        SharedPreferences preferences=app.getSharedPreferences("HOSTCACHE", Context.MODE_PRIVATE);
        try{
            SharedPreferences.Editor editor=preferences.edit();
            editor.putString("HOSTCACHE",new Gson().toJson(hostCache));
            editor.commit();
        }catch (Exception e){

        }
    }

}
