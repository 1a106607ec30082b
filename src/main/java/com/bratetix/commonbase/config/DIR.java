/*
 * Builds the app's storage paths once, when the class is first loaded. getAppDIR picks a base
 * folder, and every other constant appends a subfolder to that base or to CACHE or TEMP. Java runs
 * these field initializers in the order they are written, so privatedir must stay above every
 * field that reads it. Only the path strings are built here; no folders are created.
 */
package com.bratetix.commonbase.config;

import android.os.Environment;

import com.bratetix.commonbase.application.base.BaseApp;

public class DIR {
    /**
     * Computed by a method call, so this is not a compile-time constant; it is evaluated when the
     * class is first loaded, and every path below depends on it.
     */
    private static final String privatedir = getAppDIR();
    //数据库目录
    public static final String DB = privatedir + "database/";
    //缓存目录
    public static final String CACHE = privatedir + "cache/";
    /**
     * Example: with a base of "/x/files/", CACHE is "/x/files/cache/" and LOG_CRASH is
     * "/x/files/cache/crash/".
     */
    public static final String LOG_CRASH = CACHE + "crash/";
    public static final String CACHE_GLIDE = CACHE + "glide/";
    public static final String CACHE_PICTURE = CACHE + "picture/";
    public static final String CACHE_AUDIO = CACHE + "audio/";
    public static final String CACHE_MUSIC = CACHE + "music/";
    public static final String CACHE_VIDEO = CACHE + "video/";
    public static final String CACHE_WEB = CACHE + "web/";
    //临时文件目录
    public static final String TEMP = privatedir + "temp/";
    public static final String TEMP_APK = TEMP + "apk/";
    /**
     * Unlike the folder constants, this and AGORA_APPID are file paths under CACHE + "auth/" with
     * no trailing "/".
     */
    public static final String FACEU_AUTH = CACHE + "auth/whosyourdad.js";//faceu的授权文件
    public static final String EMOJI_SVGA_PNG = CACHE + "emoji_svga_png/";//emoji动态表情目录
    public static final String EMOJI_SVGA_SVGA = CACHE + "emoji_svga_svga/";//emoji动态表情目录
    public static final String AGORA_APPID = CACHE + "auth/imyourdad.js";//声网的授权文件




    public static final String CHAT = privatedir + "chat/";//聊天


    public static final String ROOM = privatedir + "room/";//直播/视频房间 长存
    public static final String ROOMTEMP = privatedir + "roomtemp/";//直播/视频房间 临时










    /**
     * Uses the internal files folder only when external storage is not "mounted" and is also
     * removable; otherwise it uses the app's external files folder. If getExternalFilesDir(null)
     * returns null, getPath() throws, and the catch builds the path by hand from the storage root
     * and package name. Every branch ends the result with "/".
     */
    public static String getAppDIR() {
        String result = "";
        try {
            if (!"mounted".equals(Environment.getExternalStorageState())
                    && Environment.isExternalStorageRemovable()) {//没有sd卡
                result = BaseApp.getBaseApp().getFilesDir().getPath() + "/";
            } else {
                result = BaseApp.getBaseApp().getExternalFilesDir(null).getPath() + "/";
            }
        } catch (Exception e) {
            result = Environment.getExternalStorageDirectory().getPath()
                    + "/Android/data/" + BaseApp.getBaseApp().getPackageName() + "/files/";
        }
        return result;
    }
}
