/*
 * Holds live-push video settings (width, frame rate, three bitrates in kbit/s and an I-frame
 * value) and stores them as one Gson JSON string in a private SharedPreferences file. getCache
 * reads that string back and falls back to a fresh default instance when nothing is stored or
 * parsing fails. saveCache writes the whole object back. The String setters let text input update
 * a field, and they reset the field to its default when the text does not parse.
 */
package com.bratetix.commonapp.cache.pushvideo;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.Serializable;

import lib.util.StringUtil;

public class PushParamCache implements Serializable {
    public int push_video_w = 640;//推流窗口宽度
    public int push_video_fps = 25;//推流帧率
    public int push_video_KBitrate_l = 1500;//低码率 kb为单位
    public int push_video_KBitrate_m = 1800;//中码率
    public int push_video_KBitrate_h = 2000;//高码率
    public float push_video_IFrame = 1.0f;//I帧

    /**
     * Gson fills fields directly rather than through the setters. Because the class has a no-arg
     * constructor, the initializers run first, so stored JSON that lacks push_video_fps still
     * yields 25.
     */
    public static PushParamCache getCache(Application application) {
        SharedPreferences sp = application.getSharedPreferences("PUSHPARAMCACHE", Context.MODE_PRIVATE);
        String result = sp.getString("PUSHPARAMCACHE", "");
        if (StringUtil.isEmptyOrNull(result)) {
            return new PushParamCache();
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(result, PushParamCache.class);
        } catch (Exception e) {
        }
        return new PushParamCache();
    }

    /**
     * Overwrites the whole stored string with a synchronous commit. Any exception is caught and
     * dropped, so callers get no sign of a failed write.
     */
    public static void saveCache(Application application, PushParamCache p) {
        SharedPreferences sp = application.getSharedPreferences("PUSHPARAMCACHE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("PUSHPARAMCACHE", new Gson().toJson(p));
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Parses the text as an int. Null, "" or "abc" throw, and the catch restores 640, so "720"
     * gives 720 while "7.2" gives 640.
     */
    public void setPush_video_w(String push_video_w) {
        try {
            this.push_video_w = Integer.valueOf(push_video_w);
        } catch (Exception e) {
            this.push_video_w = 640;
        }
    }

    public void setPush_video_fps(String push_video_fps) {
        try {
            this.push_video_fps = Integer.valueOf(push_video_fps);
        } catch (Exception e) {
            this.push_video_fps = 25;
        }
    }

    public void setPush_video_KBitrate_l(String push_video_KBitrate_l) {
        try {
            this.push_video_KBitrate_l = Integer.valueOf(push_video_KBitrate_l);
        } catch (Exception e) {
            this.push_video_KBitrate_l = 1500;
        }
    }

    public void setPush_video_KBitrate_m(String push_video_KBitrate_m) {
        try {
            this.push_video_KBitrate_m = Integer.valueOf(push_video_KBitrate_m);
        } catch (Exception e) {
            this.push_video_KBitrate_m = 1800;
        }
    }

    public void setPush_video_KBitrate_h(String push_video_KBitrate_h) {
        try {
            this.push_video_KBitrate_h = Integer.valueOf(push_video_KBitrate_h);
        } catch (Exception e) {
            this.push_video_KBitrate_h = 2000;
        }
    }

    /**
     * Float.valueOf accepts "2" or "0.5". A null or unparsable argument makes it throw, and the
     * field falls back to 1.0.
     */
    public void setPush_video_IFrame(String push_video_IFrame) {
        try {
            this.push_video_IFrame = Float.valueOf(push_video_IFrame);
        } catch (Exception e) {
            this.push_video_IFrame = 1.0f;
        }
    }
}
