/*
 * Caches the launch, home and marquee tip texts as one Gson JSON string in the private "TIPCACHE"
 * preferences. It returns a new, empty TipCache when nothing is stored or parsing fails. isNoUse
 * and hasHomeTip let callers ask whether a launch tip or a home tip is present.
 */
package com.bratetix.commonapp.cache.txt;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.Serializable;

import lib.util.DateUtil;
import lib.util.StringUtil;

public class TipCache implements Serializable {
    public String app_launch_tip;
    public String home_tip;
    public String room_marquee_msg;//跑马灯消息
    public String room_marquee_msg_url;//跑马灯消息内链

    public static TipCache getCache(Application application) {
        SharedPreferences sp = application.getSharedPreferences("TIPCACHE", Context.MODE_PRIVATE);
        String result = sp.getString("TIPCACHE", "");
        if (StringUtil.isEmptyOrNull(result)) {
            return new TipCache();
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(result, TipCache.class);
        } catch (Exception e) {
        }
        return new TipCache();
    }

    public static void saveCache(Application application, TipCache p) {
        SharedPreferences sp = application.getSharedPreferences("TIPCACHE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("TIPCACHE", new Gson().toJson(p));
            editor.commit();
        } catch (Exception e) {
        }
    }

    public boolean isNoUse() {
        // When overTime holds a yyyy-MM-dd date and the current-day millisecond value from
        // DateUtil is past it, app_launch_tip is overwritten with a fixed message, which makes the
        // return below true.
        String overTime = ""; // 试用截止日期，为空则不限制
        if (!StringUtil.isEmptyOrNull(overTime)) {
            long time = DateUtil.getCurrentDayMS();
            long overtime = DateUtil.formatDate(overTime, "yyyy-MM-dd");
            if (time > overtime) {
                app_launch_tip = "试用期已过，请联系客服";
            }
        }
        // True whenever a launch tip is present, whether it was loaded from the cache or set
        // above.
        return !StringUtil.isEmptyOrNull(app_launch_tip);
    }

    public boolean hasHomeTip() {
        return !StringUtil.isEmptyOrNull(home_tip);
    }
}
