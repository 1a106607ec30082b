/*
 * Holds server configuration values, mostly as strings, with helpers that turn them into numbers
 * and flags. Each helper falls back to a fixed default when a value is empty or cannot be parsed.
 * The whole object is stored as one JSON string in private SharedPreferences by saveCache and
 * rebuilt on each getCache call. Several helpers write their default back into the field, so a
 * later saveCache stores that default.
 */
package com.bratetix.commonapp.cache.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.level.LevelCache;
import com.bratetix.commonapp.util.LogUtils;

import java.io.Serializable;

import lib.util.StringUtil;

public class ConfigCache implements Serializable {

    public String License_key;
    public String License_url;

    public String show_info_level = "0";//显示进入信息（飘屏）的等级

    public boolean need_person_verify = true;// 注册后是否需要认证

    public String trtc_appid;

    /**
     * Returns 0 when trtc_appid is null or not an integer, after logging the parse error.
     */
    public int getTrtcAppId() {
        try {
            return Integer.parseInt(trtc_appid);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        return 0;
    }

    public String service_roomnumber;//用于进入咨询主播id

    public String pay_one_reward_threshold;//第三方支付单笔赠送阀值
    public String pay_day_reward_threshold;//第三方支付当天赠送阀值
    public String pay_reward_ratio;//第三方支付赠送比例

    /**
     * Returns 0 when the string is null or not a number; the two getters below follow the same
     * pattern.
     */
    public double getPayOneReward() {
        try {
            return Double.parseDouble(pay_one_reward_threshold);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return 0;
    }

    public double getPayDayReward() {
        try {
            return Double.parseDouble(pay_day_reward_threshold);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return 0;
    }

    public double getPayRewardRatio() {
        try {
            return Double.parseDouble(pay_reward_ratio);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return 0;
    }

    public boolean forceMobile;

    /**
     * Only the exact string "1" sets forceMobile; null, empty, "0" or any other text clears it.
     */
    public void setForceMobile(String inapp) {
        if (StringUtil.isEmptyOrNull(inapp)) {
            forceMobile = false;
        } else {
            if ("1".equals(inapp)) {
                forceMobile = true;
            } else {
                forceMobile = false;
            }
        }
    }


    public boolean isInAppSotre;


    /**
     * Follows the same rule as setForceMobile: only "1" sets the flag.
     */
    public void setIsInAppStore(String inapp) {
        if (StringUtil.isEmptyOrNull(inapp)) {
            isInAppSotre = false;
        } else {
            if ("1".equals(inapp)) {
                isInAppSotre = true;
            } else {
                isInAppSotre = false;
            }
        }
    }


    public String little_video_time;//小视频录制时间
    public boolean isPkOn = true;
    public String tuijianrenforce;

    /**
     * 需要填写推荐人
     */
    public boolean forceTuiJianRen() {
        // An empty or null value counts as required, and so does "1"; any other value, such as
        // "0", makes the referrer optional.
        if (StringUtil.isEmptyOrNull(tuijianrenforce)) {
            return true;
        }

        if ("1".equals(tuijianrenforce)) {
            return true;
        }
        return false;
    }

    /**
     * 贵族等级超过多少 才能进付费房
     */
    public String payroom_free_guizu;

    /**
     * 当前用户是否能进付费房
     */
    public boolean canEntryPayRoom(int level) {
        // An unset threshold is replaced with "10" in the field and the check runs again, so level
        // 9 returns false and level 10 returns true. A threshold of 0 denies every level, and a
        // non-numeric threshold also returns false.
        if (StringUtil.isEmptyOrNull(payroom_free_guizu)) {
            payroom_free_guizu = String.valueOf(10);
            return canEntryPayRoom(level);
        }
        try {
            int need = Integer.valueOf(payroom_free_guizu);
            if (need == 0) {
                return false;
            }
            if (level >= need) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static ConfigCache getCache() {
        return getCache(App.getApp());
    }

    public static ConfigCache getCache(Application app) {
        // When nothing is stored or parsing fails, a new object with the field defaults is
        // returned instead of null.
        SharedPreferences sp = app.getSharedPreferences("CONFIGCACHE", Context.MODE_PRIVATE);
        String cache = sp.getString("CONFIGCACHE", "");
        if (StringUtil.isEmptyOrNull(cache)) {
            return new ConfigCache();
        } else {
            try {
                Gson gson = new Gson();
                return gson.fromJson(cache, ConfigCache.class);
            } catch (Exception e) {
            }
        }
        return new ConfigCache();
    }

    public static void saveCache(Application app, ConfigCache item) {
        SharedPreferences sp = app.getSharedPreferences("CONFIGCACHE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor ed = sp.edit();
            Gson gson = new Gson();
            String json = gson.toJson(item);
            ed.putString("CONFIGCACHE", json);
            ed.commit();
        } catch (Exception e) {

        }
    }

    public String needGiftBag;

    public boolean needGiftBag() {
        // An unset value becomes "0", so the default answer is false.
        if (StringUtil.isEmptyOrNull(needGiftBag)) {
            needGiftBag = "0";
            return needGiftBag();
        } else {
            return "1".equals(needGiftBag);
        }
    }

    public String needGiftCate;

    public boolean needGiftCate() {
        // Unlike needGiftBag, an unset value becomes "1", so the default answer is true.
        if (StringUtil.isEmptyOrNull(needGiftCate)) {
            needGiftCate = "1";
            return needGiftCate();
        } else {
            return "1".equals(needGiftCate);
        }
    }

    public boolean canShowWelcome(String level) {
        try {
            // A level for which LevelCache's getLevel returns null is never shown. Otherwise both
            // strings are compared as numbers: level "5" against show_info_level "3" gives true.
            // If either string is not numeric, the catch falls through and the method returns
            // true.
            if (LevelCache.getInstance().getLevel(level) == null) {
                return false;
            }
            long currentL = Long.valueOf(level);
            long compareL = Long.valueOf(show_info_level);
            return currentL >= compareL;
        } catch (Exception e) {

        }
        return true;
    }
}
