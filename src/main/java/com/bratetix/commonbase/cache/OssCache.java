/*
 * Upload configuration: upload type ("aliyun" or "api"), API endpoints, OSS bucket name, domain
 * and access fields. It is persisted as JSON in SharedPreferences file "OssCache" under key
 * "OssCache". getCache never returns null; empty or unparsable JSON yields a blank instance. The
 * static directory fields are excluded by Gson, so they are not saved, and the month-stamped ones
 * are fixed when the class loads.
 */
package com.bratetix.commonbase.cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;

import java.io.Serializable;

import lib.util.DateUtil;
import lib.util.StringUtil;

public class OssCache implements Serializable {
    public static final String VIDEO_UPLOAD_TYPE_ALIYUN = "aliyun";
    public static final String VIDEO_UPLOAD_TYPE_API = "api";

    public static String upload_file_aliyun_filedir = "static_data/uploaddata/photo/";//阿里云默认路径
    public static String upload_file_aliyun_filedir_skill = "static_data/uploaddata/skill/";//阿里云默认路径
    public static String upload_file_aliyun_radio_intro_filedir = "static_data/uploaddata/users/";//阿里云电台申请路径
    public static String upload_file_aliyun_play = "static_data/uploaddata/play/" + DateUtil.getCurrentDate("yyyy_MM") + "/";//阿里云默认路径
    public static String upload_file_aliyun_photo = "static_data/uploaddata/photo/" + DateUtil.getCurrentDate("yyyy_MM") + "/";//阿里云默认路径
    /**
     * DateUtil is evaluated once at class initialization, so these paths keep that month for the
     * life of the process.
     */
    public static String upload_file_aliyun_video = DateUtil.getCurrentDate("yyyy_MM") + "/";//阿里云默认路径
    public static String WORD_MSG = "Message";
    public static String WORD_MSG_FORWARD = "MsgForward";
    public String upload_file_type;

    public String upload_file_api_address;
    public String upload_file_api_radio_address;
    public String upload_mult_file_api_address;

    public String upload_file_aliyun_oss_name;
    public String upload_file_aliyun_oss_domain;
    public String upload_file_aliyun_access_id;
    public String upload_file_aliyun_access_key;

    public static OssCache getCache(Application app) {
        OssCache cache = null;
        SharedPreferences sp = app.getSharedPreferences("OssCache", Context.MODE_PRIVATE);
        String jsonStr = sp.getString("OssCache", "");
        if (StringUtil.isEmptyOrNull(jsonStr)) {
            cache = new OssCache();
        } else {
            try {
                cache = new Gson().fromJson(jsonStr, OssCache.class);
            } catch (Exception e) {
                cache = new OssCache();
            }
        }
        return cache;
    }

    public static void saveCache(Application application, OssCache cache) {
        SharedPreferences sp = application.getSharedPreferences("OssCache", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor ed = sp.edit();
            ed.putString("OssCache", new Gson().toJson(cache));
            // commit writes synchronously, and any exception is swallowed, so a failed save leaves
            // the previous JSON without notice.
            ed.commit();
        } catch (Exception e) {

        }
    }

    public void setUploadPath(String path) {
        if (!StringUtils.isEmpty(path)) {
            // Writes the static default directory, affecting all instances. Example: path "skill"
            // becomes "static_data/uploaddata/skill/<yyyy_MM>/". An empty or null path keeps the
            // previous value.
            upload_file_aliyun_filedir = "static_data/uploaddata/" + path + "/" + TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy_MM") + "/";
        }
    }

    public String getOssDomain() {
        String ossDomain = upload_file_aliyun_oss_domain;
        if (ossDomain.contains("http://oss")) {
            ossDomain = ossDomain.replace("http://", "http://" + upload_file_aliyun_oss_name + ".");
        } else if (ossDomain.contains("https://oss")) {
            ossDomain = ossDomain.replace("https://", "https://" + upload_file_aliyun_oss_name + ".");
        }
        return ossDomain;
    }
}
