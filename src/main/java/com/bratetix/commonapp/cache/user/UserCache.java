/*
 * Keeps the signed-in user's profile as one process-wide UserCache, stored as JSON under the
 * "USERCACHE" key of a private SharedPreferences file, and offers helpers that read the raw string
 * fields as flags, numbers, dates and display text. getInstance must run before getCache or
 * saveCache, because it sets both the shared instance and the Application used to open the
 * preferences. getCache returns the in-memory user while it is valid, and otherwise reloads it
 * from preferences. saveCache replaces the in-memory user, records it in the SaveCache account
 * history when it has a userid, and writes it back, or clears the stored JSON when given null.
 * Only fields marked @Expose survive a save and reload.
 */
package com.bratetix.commonapp.cache.user;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.pojo.user.WXOAuth;
import com.bratetix.commonapp.pojo.user.YingXiang;
import com.bratetix.commonapp.util.HttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import lib.util.DateUtil;
import lib.util.StringUtil;

/**
 * 用户数据类
 */
public class UserCache implements Serializable {

    /**
     * Shared instance returned by getInstance and replaced by getCache and saveCache;
     * saveCache(null) leaves it null until getInstance builds a fresh empty one.
     */
    private static UserCache mUser;

    /**
     * Application used to open the preferences; set lazily in getInstance from App.getApp().
     */
    private static Application mApp;

    @Expose
    public long last4GTipTime;// 上一次底部显示4g提示的时间
    @Expose
    public String userid;
    @Expose
    public String usernumber;
    @Expose
    public String token;
    @Expose
    public String gender; // 0 女 1 男
    @Expose
    public String age;
    @Expose
    public String nickname;
    @Expose
    public String radio_intro;
    @Expose
    public String otoprice;
    @Expose
    public String otovoiceprice;
    @Expose
    public String shoufei_price;
    @Expose
    public String shoufei_time_price;
    @Expose
    public String income;
    @Expose
    public String fans_num;
    @Expose
    public String follow_num;
    @Expose
    public String video_num;
    @Expose
    public String video_name;
    @Expose
    public String photo_num;
    @Expose
    public String video_cover;
    @Expose
    public String radio_time;
    @Expose
    public String chatpoint;
    @Expose
    public String point;
    @Expose
    public String guizhu;
    @Expose
    public String hello_text;
    @Expose
    public String avatar_frame;
    @Expose
    public String shoufei_type;
    @Expose
    public boolean isotoon; // oto是否开启
    @Expose
    public boolean isprivateon;
    @Expose
    public WXOAuth wxOAuth;// auth
    @Expose
    public String live_banner;
    @Expose
    public String haoyou_num;
    @Expose
    public String gamemoney;
    @Expose
    public String charge_left;
    @Expose
    public String guizhu_vailddate;
    @Expose
    public String balance;
    @Expose
    public int user_role;

    @Expose
    public String balance2; // 可提现的余额
    @Expose
    public String logintype;
    @Expose
    public String vip_util;
    @Expose
    public String viplevel;
    @Expose
    public String summary;
    @Expose
    public String tizhong;
    @Expose
    public String shengao;
    @Expose
    public String tuijianrentip;
    @Expose
    public String tuijianren;
    @Expose
    public String unique_id;
    @Expose
    public String rank_id;
    @Expose
    public String anchor_rank_id;
    @Expose
    public String diamondmoney; // 钻石 可以用于送礼或提现
    @Expose
    public String player; // 是否是播主 0不是 1是 2播音 3陪播
    @Expose
    public String playerpass;//审核通过 0 否 1 是
    @Expose
    public String emotion;
    @Expose
    public String agentid;
    @Expose
    public String bindmobile;
    @Expose
    public String birthday;
    @Expose
    public String pass3;
    @Expose
    public String hobby;
    @Expose
    public String job;
    @Expose
    public String hometown_province;
    @Expose
    public String hometown_city;
    @Expose
    public String constellation;
    @Expose
    public String imstatus;
    @Expose
    public String total_send_gift;
    @Expose
    public String character;
    @Expose
    public String exp;
    @Expose
    public String update_avatar_time;
    @Expose
    public String totalpoint;
    @Expose
    public String push_video_add;
    @Expose
    public String person_verify;
    @Expose
    public String person_verify2;
    @Expose
    public String isrootuser;
    @Expose
    public String yinshen_switch; // 隐身
    @Expose
    public String exchange_option;
    @Expose
    public String qr_link;
    @Expose
    public String qr_code;
    @Expose
    public String chatbalance;
    /**
     * Gson fills this class through its default constructor, so these true defaults stay in place
     * when the stored JSON lacks the key.
     */
    @Expose
    public boolean isgift_ani_on = true;
    @Expose
    public boolean isCargift_ani_on = true;
    @Expose
    public String have_set_pay_pwd; // 是否设置了支付密码
    @Expose
    public String young_pwd;
    @Expose
    public boolean isLocationOn = true;//开启危险区域 默认开启
    @Expose
    public String cacheKaiboTitle;//缓存开播时输入的标题
    @Expose
    public String wannenghuitoken;
    @Expose
    public boolean ispushon;// 推送
    @Expose
    public boolean totalrank_show;
    @Expose
    public boolean is_no_play;
    @Expose
    public boolean isyinshen;
    @Expose
    public String nengliang;
    @Expose
    public ArrayList<YingXiang> yinxiang;

    @Expose
    public String showercateid;//直播分类ID
    @Expose
    public boolean isprotecton; //清唱模式 是true 否 false

    public boolean isNull; // 是否是默认用户
    public boolean selected;//是否被选中
    public boolean isValied;



    /**
     * 是否是单视频直播的主播
     */
    public boolean isSingleLiveAnchor() {
        return "1099".equals(showercateid);
    }

    public boolean isAudioAnchor() {
        return "2093".equals(showercateid);
    }

    public boolean showExchangeOption() {
        return "true".equals(exchange_option) || "1".equals(exchange_option);
    }

    /**
     * A non-numeric charge_left makes Long.valueOf throw NumberFormatException to the caller; "0"
     * or a negative value gives false.
     */
    public boolean canCharge() {
        if (StringUtil.isEmptyOrNull(charge_left)) {
            return false;
        }
        return Long.valueOf(charge_left) > 0;
    }

    /**
     * A new instance or one passed to saveCache keeps isValied false until getCache loads it from
     * preferences, so token and userid alone are not enough.
     */
    public boolean validUser() {
        if (StringUtil.isEmptyOrNull(token)) {
            return false;
        }
        if (StringUtil.isEmptyOrNull(userid)) {
            return false;
        }
        if (isValied) {
            return true;
        }
        return false;
    }

    public String getId() {
        return userid;
    }

    public String getToken() {
        return token;
    }

    /**
     * Callers must use this before getCache or saveCache, since both dereference mUser and mApp
     * directly.
     */
    public static UserCache getInstance() {
        if (mUser == null) {
            mUser = new UserCache();
        }
        if(mApp==null) {
            mApp = App.getApp();
        }
        return mUser;
    }

    /**
     * Example: after login saves a user, the in-memory copy has isValied false, so this call
     * rereads the JSON just written and returns the parsed copy marked valid. An empty stored
     * string or a Gson failure marks the current instance invalid and returns it unchanged.
     */
    public UserCache getCache() {
        if (UserCache.mUser.validUser()) {
            return UserCache.mUser;
        }
        SharedPreferences sp = mApp.getSharedPreferences("USERCACHE", Context.MODE_PRIVATE);
        String userJSON = sp.getString("USERCACHE", "");

        if (StringUtil.isEmptyOrNull(userJSON)) {
            UserCache.mUser.isValied=false;
            return UserCache.mUser;
        }
        try {
            // The Gson here must match the one in saveCache, excluding fields without @Expose, so
            // the same field set round-trips.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            UserCache cache = gson.fromJson(userJSON, UserCache.class);
            UserCache.mUser = cache;
            UserCache.mUser.isValied=true;
            return UserCache.mUser;
        } catch (Exception e) {
            UserCache.mUser.isValied=false;
            return UserCache.mUser;
        }
    }

    /**
     * Passing null also clears the in-memory user and tells HttpUtils to use an empty token. The
     * history map keeps one entry per userid, so a later save for the same id overwrites its
     * earlier snapshot.
     */
    public void saveCache(UserCache cache) {
        UserCache.mUser = cache;
        if (cache != null&&!StringUtil.isEmptyOrNull(cache.userid)) {
            Log.d("信息刷新：",StringUtil.isEmptyOrNull(cache.nickname)?"无昵称":cache.nickname);

            HashMap<String, UserCache> userhm = SaveCache.getAccountCache();
            userhm.put(cache.userid, cache);
            SaveCache.saveAccountCache(userhm); // 保存历史账号列表，记录每个账号最近一次的用户信息
        }

        SharedPreferences sp = mApp.getSharedPreferences("USERCACHE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor ed = sp.edit();
            if (cache == null) {
                ed.putString("USERCACHE", "");// 为null时保存为空，而不是继续保留上一个 UserCache
                // 用户退出后清空token
                HttpUtils.getInstance(mApp).notifyToken("");
            } else {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                ed.putString("USERCACHE", gson.toJson(cache));
            }
            // commit writes synchronously, so a getCache that follows on the same thread reads the
            // new JSON.
            ed.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Parses usernumber as an int id; a null, empty or non-numeric value, or one beyond the int
     * range, gives 0.
     */
    public int getAgoraUid() {
        try {
            return Integer.valueOf(usernumber);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Unlike getAgoraUid, a non-numeric guizhu throws here and also from isSearchVip.
     */
    public int getGuiZhuLevel() {
        if (StringUtil.isEmptyOrNull(guizhu)) {
            return 0;
        }
        return Integer.valueOf(guizhu);
    }

    /**
     * 贵族过期时间 (剩余天数)
     */
    public String getGuiZhuTime() {
        if (StringUtil.isEmptyOrNull(guizhu_vailddate)) {
            return "--";
        }
        // guizhu_vailddate holds seconds, so it is scaled to milliseconds before subtracting the
        // value from DateUtil.getCurrentDayMS(); a gap of 259,200,000 ms becomes 3.0 days and is
        // formatted with the pattern "0".
        long time = Long.valueOf(guizhu_vailddate) * 1000;
        float value = (time - DateUtil.getCurrentDayMS()) / 1000f / 60f / 60f / 24f;
        return StringUtil.formatDecimal(value, "0");
    }

    /**
     * 贵族过期时间，日期格式
     */
    public String getGuiZhuDate() {
        if (StringUtil.isEmptyOrNull(guizhu_vailddate)) {
            return "--";
        }
        return DateUtil.formatDate(Long.valueOf(guizhu_vailddate) * 1000, "yyyy-MM-dd");
    }

    /**
     * 格式化后的生日日期
     */
    public String getFormatBirthDay() {
        try {
            return DateUtil.formatDate(Long.valueOf(birthday), "yyyy-MM-dd");
        } catch (Exception e) {
            if (!StringUtil.isEmptyOrNull(birthday)) {
                return birthday;
            }
        }
        return "";
    }

    /**
     * Replaces an empty count with "0" on this object, so a later saveCache stores "0" rather than
     * the empty value; getVideo_num does the same.
     */
    public String getPhoto_num() {
        if (StringUtil.isEmptyOrNull(photo_num)) {
            photo_num = "0";
        }
        return photo_num;
    }

    public String getVideo_num() {
        if (StringUtil.isEmptyOrNull(video_num)) {
            video_num = "0";
        }
        return video_num;
    }

    /**
     * Codes "1" to "12" map to their localized string resources; any other value, null included,
     * is returned unchanged.
     */
    public String getConstellation() {
        if ("1" .equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_1);
        }
        if ("2" .equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_2);
        }
        if ("3" .equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_3);
        }
        if ("4" .equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_4);
        }
        if ("5" .equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_5);
        }
        if ("6" .equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_6);
        }
        if ("7" .equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_7);
        }
        if ("8" .equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_8);
        }
        if ("9" .equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_9);
        }
        if ("10" .equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_10);
        }
        if ("11" .equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_11);
        }
        if ("12" .equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_12);
        }
        return constellation;
    }

    /**
     * 是否是系统用户
     */
    public boolean isRootUser() {
        if ("10000" .equals(usernumber)) {
            return true;
        }
        if ("1" .equals(isrootuser)) {
            return true;
        }
        return false;
    }

    /**
     * vip_util holds seconds; a missing or non-numeric value gives 0, which isVip reads as no
     * expiry time.
     */
    public long getVipTimeUtilMS() {
        long vipTime;
        try {
            vipTime = Long.valueOf(vip_util);
        } catch (Exception e) {
            return 0;
        }
        return vipTime * 1000;
    }

    public int getFavNumInt() {
        try {
            return Integer.valueOf(follow_num);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Depends only on the ConfigCache setting, not on this user's fields.
     */
    public boolean canExitFromRecommentPage() {
        if (ConfigCache.getCache(mApp).forceTuiJianRen()) {
            return false;
        }
        return true;
    }

    /**
     * The page is shown only when tuijianrentip is "1" and no tuijianren has been stored yet.
     */
    public boolean shouldShowRecommendPage() {
        if ("1" .equals(this.tuijianrentip) && StringUtil.isEmptyOrNull(this.tuijianren)) {
            return true;
        }
        return false;
    }

    public boolean isNoPlay() {
        return is_no_play;
    }

    /**
     * These four checks use the status codes listed in getVerify_Txt, "2" for pending and "3" for
     * passed, with the P variants reading person_verify2.
     */
    public boolean isVerifing() {
        if ("2" .equals(person_verify)) {
            return true;
        }
        return false;
    }

    public boolean isVerified() {
        if ("3" .equals(person_verify)) {
            return true;
        }
        return false;
    }

    public boolean isPVerifing() {
        if ("2" .equals(person_verify2)) {
            return true;
        }
        return false;
    }

    public boolean isPVerified() {
        if ("3" .equals(person_verify2)) {
            return true;
        }
        return false;
    }

    /**
     * Codes "0", "1" and any unlisted value, null included, all give the same not-verified text.
     */
    public String getVerify_Txt(Resources rs) {
        // 状态 0，尚未验证 1，第一次不通过 2，正在验证中 3，已经验证通过 4，第二次不通过
        if ("0" .equals(person_verify)) {
            return rs.getString(R.string.Verify_txt_null);
        } else if ("1" .equals(person_verify)) {
            return rs.getString(R.string.Verify_txt_null);
        } else if ("2" .equals(person_verify)) {
            return rs.getString(R.string.Verify_txt_ing);
        } else if ("3" .equals(person_verify)) {
            return rs.getString(R.string.Verify_txt_ok);
        } else if ("4" .equals(person_verify)) {
            return rs.getString(R.string.Verify_txt_fail);
        }
        return rs.getString(R.string.Verify_txt_null);

    }

    public String getPverify_Txt(Resources rs) {
        // 状态 0，尚未验证 1，第一次不通过 2，正在验证中 3，已经验证通过 4，第二次不通过
        if ("0" .equals(person_verify2)) {
            return rs.getString(R.string.Verify_txt_null);
        } else if ("1" .equals(person_verify2)) {
            return rs.getString(R.string.Verify_txt_null);
        } else if ("2" .equals(person_verify2)) {
            return rs.getString(R.string.Verify_txt_ing);
        } else if ("3" .equals(person_verify2)) {
            return rs.getString(R.string.Verify_txt_ok);
        } else if ("4" .equals(person_verify2)) {
            return rs.getString(R.string.Verify_txt_fail);
        }
        return rs.getString(R.string.Verify_txt_null);
    }

    /**
     * A positive expiry time decides the result alone: VIP only while it is still in the future,
     * even if viplevel is set. Example: vip_util "0" gives 0, so viplevel "2" is then parsed and
     * returns true; a non-numeric viplevel gives false.
     */
    public boolean isVip() {
        long vipTime = getVipTimeUtilMS();
        if (vipTime > 0) {
            long dexTime = vipTime - DateUtil.getCurrentMS();
            return dexTime > 0;
        }
        try {
            int level = Integer.valueOf(viplevel);
            if (level > 0) {
                return true;
            }

        } catch (Exception e) {
        }
        return false;
    }

    public boolean isSearchVip() {
        return getGuiZhuLevel() > 0;
    }

    /**
     * Threshold is 1,800,000 ms; since last4GTipTime defaults to 0, the first check returns true
     * until notify4GTipTime records a time.
     */
    public boolean shouldShow4GTip() {
        return DateUtil.getCurrentMS() - last4GTipTime > 1000 * 60 * 30;// 30分钟 给一次底部4G提示
    }

    /**
     * Persists through saveCache, which also makes this object the shared instance and adds it to
     * the account history.
     */
    public void notify4GTipTime() {
        this.last4GTipTime = DateUtil.getCurrentMS();
        saveCache(this);
    }

    /**
     * 体重是否包含单位
     */
    public boolean tizhongContainUnit() {
        // The check ignores case, so "60KG" and "60kg" both count as having a unit.
        if (StringUtil.isEmptyOrNull(tizhong)) {
            return false;
        }
        String silTizhong = tizhong.toLowerCase();
        if (silTizhong.contains("kg")) {
            return true;
        }
        return false;
    }

    /**
     * Returns the lowercased value with every "kg" removed, for example "60KG" becomes "60"; null
     * or empty is returned unchanged. getNoUnitShengGao treats "cm" the same way.
     */
    public String getNoUnitTiZhong() {
        if (!StringUtil.isEmptyOrNull(tizhong)) {
            String silTizhong = tizhong.toLowerCase();
            return silTizhong.replace("kg", "");
        }
        return tizhong;
    }

    /**
     * 身高是否包含单位
     */
    public boolean shengaoContainUnit() {
        if (StringUtil.isEmptyOrNull(shengao)) {
            return false;
        }
        String silShengao = shengao.toLowerCase();
        if (silShengao.contains("cm")) {
            return true;
        }
        return false;
    }

    public String getNoUnitShengGao() {
        if (!StringUtil.isEmptyOrNull(shengao)) {
            String silshengao = shengao.toLowerCase();
            return silshengao.replace("cm", "");
        }
        return shengao;
    }

    /**
     * Any user_role outside 1 to 6, including the default 0, means a role still has to be chosen.
     */
    public boolean needChooseRole() {
        if (3 == user_role) {
            return false;
        }

        if (5 == user_role) {
            return false;
        }
        if (4 == user_role) {
            return false;
        }
        if (6 == user_role) {
            return false;
        }
        if (2 == user_role) {
            return false;
        }
        if (1 == user_role) {
            return false;
        }
        return true;
    }

    /**
     * 是否有设置过性别
     */
    public boolean hasGender() {
        if ("1".equals(gender)) {
            return true;
        }
        if ("0".equals(gender)) {
            return true;
        }
        return false;
    }

    /**
     * 获取用户当前的角色
     */
    public int getUserRole() {
        // 3 陪播视频 4 秘密视频 2 音频 1 其他 0 普通
        int role = 0;
        // For codes "3" and "4", playerpass "1" gives that code as the role, and any other
        // playerpass gives 5 or 6 respectively; for example player "4" with playerpass "0" yields
        // 6.
        if ("3".equals(player)) { // 陪播视频
            if ("1".equals(playerpass)) { // 成功
                role = 3;
            } else {
                role = 5;
            }
        } else if ("4".equals(player)) { // 秘密视频
            if ("1".equals(playerpass)) { // 成功
                role = 4;
            } else {
                role = 6;
            }
        } else if ("2".equals(player)) { // 音频
            role = 2;
        } else if ("1".equals(player)) { // 其他
            role = 1;
        } else { // 普通
            role = 0;
        }

        return role;
    }

    /**
     * 是否设置过支付密码
     */
    public boolean havePayPwd() {
        // 0 否（无支付密码），1 是（有支付密码）
        return "1" .equals(have_set_pay_pwd);
    }

}
