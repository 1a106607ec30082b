/*
 * A user record that extends ResponseResult and keeps almost every value as a raw server string,
 * often a "0"/"1" flag or a small numeric code. The methods turn these raw values into display
 * text, booleans and role numbers. Much of the text comes from string resources reached through
 * App.getApp(), so those getters need the application object to be ready.
 * getOnetoone_success_percent and getShopAge write their default back into the field, so reading
 * them changes the object. getUserRole and genUserRole convert between the player/playerpass codes
 * and an int role in opposite directions.
 */
package com.bratetix.commonapp.pojo.user;

import android.content.res.Resources;
import android.text.TextUtils;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.pojo.ResponseResult;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.StringUtil;

public class User extends ResponseResult {

    public String nickname;// 用户昵称,
    /**
     * Read through getUserId, which falls back to userid when this is null or empty.
     */
    public String id;// 用户id,
    public String userid;// 用户id
    public String isrootuser;
    /**
     * Only the exact string "1" makes isLiving return true.
     */
    public String isshow;// 是否在直播,
    public String showercateid; // 直播类型（1099代表交友主播）
    public String room_title; // 直播间标题,
    public String isblock; // 是否被拉黑、屏蔽状态,
    public String balance;// 可用余额,
    public String balance2;
    public String tuijianren; // 推荐人,
    public String tuijianrentip;
    public String income; // 收益,
    public String emotion;// 感情状况,
    public String job; // 职业,
    public String hobby;// 兴趣,
    public String hello_text;// 自我介绍,
    public String room_share_name;// 分享时的名字,
    public String room_share_des;// 分享时的描述,
    public String charge_left;
    public String character;// 性格,
    public String like_character;
    public String haoma;// 号码,
    public String gender;// 性别
    public String agentid;// 代理id,
    /**
     * Read as whole seconds since the epoch; both online-time formatters multiply it by 1000
     * before use.
     */
    public String onlinetime;// 上次在线时间
    public String anchor_rank_id;// 主播等级id,
    public String birthday;// 生日
    public String age;// 年龄
    public String constellation;// 星座
    public String summary;// 个人简介,
    public String locat;// 用户归属地,
    public String ip_address;
    public String total_send_gift;// 總送禮物,
    public String total_ticket;// 总收票,
    public String ticket;
    public String point;
    public String shoufei_type;
    public String shoufei_price;
    public String shoufei_time_price;
    /**
     * Halved by getShowPingFenF, so a stored "10" is shown as 5.0.
     */
    public String shop_point; // 评分
    public String shop_age; // 工龄
    public String is_follow;// 是否已关注
    public String exp; // 经验值
    public String rank_id;// 等级id
    public String rank_show;// 等级显示
    public String viplevel; // VIP等级id,
    public String vip_util; // VIP到期时间戳,
    public String guizhu;
    public String guizhu_vailddate;
    public String black_level;
    /**
     * A primitive that stays 0 when the response leaves it out, and isBlackAdmin treats 0 as true.
     */
    public int type;// 后台数据类型，
    public String is_no_play;
    /**
     * Kept as an int, unlike most flags here; isFriend matches only the value 1.
     */
    public int is_friend; // 是否是好友,
    public String friend_apply;
    public String follow_num;// 关注數,
    public String haoyou_num; // 好友數;
    public String fans_num;// 粉絲數,
    public String video_num; // 視頻數;
    public String photo_num; // 生活照,
    public String distance; // 距離,
    public String video_cover;// 视频封面,
    public String video_name; // 视频名字;
    public String qr_code;// 二维码图片地址,
    public String qr_link; // 二维码链接地址
    public String physique; // 體格,
    public String like_physique;
    public String shengao; // 身高,
    public String tizhong; // 体重;
    public String want_to;
    public String nengliang; // 能量,
    public String exchange_option;
    public String privacy;
    public String have_set_pay_pwd; // 是否设置了支付密码,
    public String protect; // 密保,
    public String radio_intro;
    public String radio_time;
    public String push_video_add; // 推流地址,
    public String push_video_add2;
    public String push_video_IFrame;
    public String push_video_w;
    public String push_video_fps;
    public String push_video_KBitrate_h;
    public String push_video_KBitrate_m;
    public String push_video_KBitrate_l;
    public String onetoone_open; // 一对一是否开启,1是开启
    public String onetoone_money; // 一对一金额
    public String onetoone_voice_money; // 语音一对一金额
    public String onetoone_success_percent; // 接通率
    public String gamemoney;
    /**
     * Role code read with playerpass by getUserRole: "1" through "4" are known, and playerpass
     * decides between the verified and unverified role for "3" and "4".
     */
    public String player;
    public String playerpass;
    public String pass3;
    public String diamondmoney; // 钻石,
    public String hometown_province; // 来自的省份,
    public String hometown_city; // 来自的城市,
    public String avatar;// 头像链接,
    public String avatar_frame;
    /**
     * When not empty, getNickname shows this instead of nickname.
     */
    public String bak_name; // 备注名,
    /**
     * isOtoFree matches only "0", so null or any other value means not free.
     */
    public String oto_status;
    public String role;
    public String update_avatar_time;
    public String skill_price; // 技能价格,
    public String skill_price_unit; // 技能价格的单位,
    public String chatbalance;
    public String chatpoint;
    public String JF_XNB;
    public String pwd;
    public String young_pwd; // 青少年密码
    public ArrayList<Oauths> oauths;
    public Switchs switchs;

    public String reg_time; // 注册时间
    public String live_banner; // 直播海报
    public String unique_id;
    public String im_uid; // IM id
    public String im_sig; // IM签名
    public String imstatus;
    public String im_tip;

    public String yinshen; // 隐身 1开启
    public String yinshen_swith;
    /**
     * Uses the same status codes as person_verify (see the comment above isVerifing); read by
     * isPVerifing, isPVerified and getPverify_Txt.
     */
    public String beibei_verify; // 认证状态
    public boolean follow_to_msg = false;
    public ArrayList<Device> devices;
    /**
     * Status codes listed above isVerifing; read by isVerifing, isVerified and getVerify_Txt.
     */
    public String person_verify;
    public String unit_num;
    public ArrayList<YingXiang> yinxiang;

    public boolean isFriend() {
        return 1 == is_friend;
    }

    /**
     * The fallback does not check userid, so when both are empty the result can still be null or
     * empty.
     */
    public String getUserId() {

        if (StringUtil.isEmptyOrNull(id)) {
            return userid;
        }

        return id;

    }

    public String getNickname() {

        if (!StringUtil.isEmptyOrNull(bak_name)) {
            return bak_name;
        }

        return nickname;
    }

    /**
     * Only null is replaced; an empty string is returned as it is. The "100%" default is stored in
     * the field, so later reads also see it.
     */
    public String getOnetoone_success_percent() {
        if (onetoone_success_percent == null) {
            onetoone_success_percent = "100%";
        }
        return onetoone_success_percent;
    }

    /**
     * 用户角色
     */
    public int getUserRole() {
        // Tests are done in order and the first match wins. Example: player "4" with playerpass
        // "0" gives 6, and with playerpass "1" gives 4. Null or any unlisted player code gives 0.
        if ("3".equals(player)) { // 特殊角色
            if ("1".equals(playerpass)) { // 已经认证
                return 3;
            }
            return 5;
        }

        if ("4".equals(player)) { // 特殊角色2
            if ("1".equals(playerpass)) { // 已经认证
                return 4;
            }
            return 6;
        }

        if ("2".equals(player)) { // 管理
            return 2;
        }

        if ("1".equals(player)) { // 主播
            return 1;
        }

        return 0;
    }

    public boolean isOtoFree() {
        return "0".equals(oto_status);
    }

    /**
     * 是否开启一对一通话
     */
    public boolean isOTOOn() {
        return "1".equals(onetoone_open);
    }

    public boolean isYinShenOn() {
        return "1".equals(yinshen);
    }

    public boolean isFollow() {
        return "1".equals(is_follow);
    }

    /**
     * birthday is parsed as a number and handed to DateUtil.formatDate. If parsing or formatting
     * throws (for example a null or a text date such as "1990-01-01"), the raw text is returned
     * when it is not empty, otherwise "".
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
     * Empty or null gives 0. Any other non-numeric text lets the NumberFormatException from
     * Integer.valueOf reach the caller.
     */
    public int getGuiZhuLevel() {
        if (TextUtils.isEmpty(guizhu)) {
            return 0;
        }
        return Integer.valueOf(guizhu);
    }

    /**
     * Codes "1" to "12" map to their resource strings, and empty or null maps to the unknown text.
     * Anything else is returned unchanged, so "13" shows as "13".
     */
    public String getConstellation() {
        if ("1".equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_1);
        }

        if ("2".equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_2);
        }
        if ("3".equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_3);
        }
        if ("4".equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_4);
        }
        if ("5".equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_5);
        }
        if ("6".equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_6);
        }
        if ("7".equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_7);
        }
        if ("8".equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_8);
        }
        if ("9".equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_9);
        }
        if ("10".equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_10);
        }
        if ("11".equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_11);
        }
        if ("12".equals(constellation)) {
            return App.getApp().getResources().getString(R.string.Constellation_txt_12);
        }
        if (StringUtil.isEmptyOrNull(constellation)) {
            return App.getApp().getResources().getString(R.string.user_profile_unknow);
        }
        return constellation;
    }

    public boolean isLiving() {
        return "1".equals(isshow);
    }

    /**
     * Returns the first non-empty value in the order city, province, locat. When all three are
     * empty, the literal at the end of the array is returned.
     */
    public String getHometown_city() {
        String[] needs = new String[]{hometown_city, hometown_province, locat, "保密"};
        for (String tmp : needs) {
            if (!TextUtils.isEmpty(tmp)) {
                return tmp;
            }
        }
        return "保密";
    }

    /**
     * Empty is checked first because isDigitsOnly is true for "". A bare number gets the suffix,
     * so "25" becomes "25岁", while "25岁" or other mixed text is shown unchanged.
     */
    public String getAge() {
        if (StringUtil.isEmptyOrNull(age)) {
            return App.getApp().getResources().getString(R.string.user_profile_baomi);
        }
        if (TextUtils.isDigitsOnly(age)) {
            return age + "岁";
        } else {
            return age;
        }
    }

    /**
     * A value that is only the unit, such as " KG " after trimming and ignoring case, counts as
     * unset and shows the private text; "60kg" is returned as it is.
     */
    public String getTiZhong() {
        boolean security = StringUtil.isEmptyOrNull(tizhong);
        if (!security) {
            security = tizhong.trim().equalsIgnoreCase("kg");
        }
        if (security) {
            return App.getApp().getResources().getString(R.string.user_profile_baomi);
        }
        return tizhong;
    }

    /**
     * Same rule as getTiZhong with the unit "cm": "cm" alone shows the private text, "170cm" is
     * returned unchanged.
     */
    public String getShenGao() {
        boolean security = StringUtil.isEmptyOrNull(shengao);
        if (!security) {
            security = shengao.trim().equalsIgnoreCase("cm");
        }
        if (security) {
            return App.getApp().getResources().getString(R.string.user_profile_baomi);
        }
        return shengao;
    }

    public String getIncome() {
        if (StringUtil.isEmptyOrNull(income)) {
            return App.getApp().getResources().getString(R.string.user_profile_baomi);
        }
        return income;
    }

    /**
     * Only "1" gives the boy text; every other non-empty value, such as "0" or "2", gives the girl
     * text.
     */
    public String getGender() {
        if (StringUtil.isEmptyOrNull(gender)) {
            return App.getApp().getResources().getString(R.string.user_profile_baomi);
        }

        if ("1".equals(gender)) {
            return App.getApp().getResources().getString(R.string.gender_boy);
        }

        return App.getApp().getResources().getString(R.string.gender_girl);

    }

    /**
     * Seconds are converted to milliseconds and passed to DateUtil.getFixedTime with this pattern.
     * A non-numeric value or any exception inside the call ends at the "unKnown" return below.
     */
    public String getFormatOnlineTime() {
        if (StringUtil.isEmptyOrNull(onlinetime)) {
            return "unKnown";
        }
        try {
            long time = Long.valueOf(onlinetime) * 1000L;
            return DateUtil.getFixedTime(App.getApp().getResources(), time, "MM-dd HH", 10);
        } catch (Exception e) {

        }

        return "unKnown";
    }

    /*
    格式化在线时间
     */
    public String getFormatOnlineTime1() {
        if (StringUtil.isEmptyOrNull(onlinetime)) {
            return "unKnown";
        }

        try {
            long time = Long.valueOf(onlinetime) * 1000L;
            return getElapsedTimeLabel(time, "MM-dd HH");
        } catch (Exception e) {
        }
        return "unKnown";
    }

    /**
     * Buckets the time from beginMillis to now; each upper bound belongs to the smaller unit and
     * the result rounds down. A time in the future gives a negative difference and shows "刚刚".
     * Months count as 30 days and years as 365. Example: 90 minutes is 5,400,000 ms, which is
     * above one hour and within 24 hours, so 5,400,000 / 3,600,000 gives "1时前". 45 days gives
     * "1月前".
     */
    private String getElapsedTimeLabel(long beginMillis, String dateFormat) {
        long current = DateUtil.getCurrentMS();
        long elapsed = current - beginMillis;
        if (elapsed <= 1 * 60 * 1000) { //小于等于1分钟，显示 刚刚
            return "刚刚";
        } else {
            if (elapsed <= 1 * 60 * 60 * 1000) { //小于等于1小时
                int min = (int) (elapsed / (60 * 1000));
                return "" + min + "分前";
            } else {
                if (elapsed <= 24 * 60 * 60 * 1000) { //1-24小时
                    int hours = (int) (elapsed / (60 * 60 * 1000));
                    return "" + hours + "时前";
                } else {
                    // The L suffix makes the month limit long arithmetic, since 30 days in
                    // milliseconds does not fit in an int.
                    if (elapsed < 24 * 60 * 60 * 1000L * 30) { //小于一个月
                        int days = (int) (elapsed / (24 * 60 * 60 * 1000));
                        return "" + days + "天前";
                    } else {
                        if (elapsed < 24 * 60 * 60 * 1000L * 365) {//小于一年
                            int months = (int) (elapsed / (24 * 60 * 60 * 1000L * 30));
                            return "" + months + "月前";
                        } else {
                            int years = (int) (elapsed / (24 * 60 * 60 * 1000L * 365));
                            return "" + years + "年前";
                        }

                    }
                }
            }
        }
    }

    /**
     * The number is parsed after lowercasing and removing "km", so "12.5KM" parses as 12.5 and
     * shows "12.5km". Below 100 one decimal is kept, from 100 up to 1000 none is kept ("250" gives
     * "250km"), and larger values are capped at "999+km". Unparseable text falls through to "-/-".
     */
    public String getFormatDistance() {
        if (StringUtil.isEmptyOrNull(distance)) {
            return "-/-";
        }
        try {
            float f = Float.valueOf(distance.toLowerCase().replace("km", ""));
            if (f < 100) {
                return StringUtil.formatDecimal(f, "0.0") + "km";
            } else if (f < 1000) {
                return StringUtil.formatDecimal(f, "0") + "km";
            } else {
                return "999+km";
            }
        } catch (Exception e) {

        }

        return "-/-";
    }


    public boolean isSingleLiveAnchor() {
        return "1099".equals(showercateid);
    }

    /**
     * An empty or null value is replaced by "0" and saved back into shop_age.
     */
    public String getShopAge() {
        if (StringUtil.isEmptyOrNull(shop_age)) {
            shop_age = "0";
        }
        return shop_age;
    }

    // 0、1未认证，2审核中，3审核通过，4审核失败
    public boolean isVerifing() {
        if ("2".equals(person_verify)) {
            return true;
        }
        return false;
    }

    public boolean isVerified() {
        if ("3".equals(person_verify)) {
            return true;
        }
        return false;
    }

    public boolean isPVerifing() {
        if ("2".equals(beibei_verify)) {
            return true;
        }
        return false;
    }

    public boolean isPVerified() {
        if ("3".equals(beibei_verify)) {
            return true;
        }
        return false;
    }

    /**
     * Codes "0" and "1" share the not-verified text with null and unknown codes; "2", "3" and "4"
     * map to in-progress, passed and failed.
     */
    public String getVerify_Txt(Resources resources) {
        if ("0".equals((person_verify)) || "1".equals(person_verify)) {
            return resources.getString(R.string.Verify_txt_null);
        } else if ("2".equals(person_verify)) {
            return resources.getString(R.string.Verify_txt_ing);
        } else if ("3".equals(person_verify)) {
            return resources.getString(R.string.Verify_txt_ok);
        } else if ("4".equals(person_verify)) {
            return resources.getString(R.string.Verify_txt_fail);
        } else {
            return resources.getString(R.string.Verify_txt_null);
        }
    }

    /**
     * Same mapping as getVerify_Txt, applied to beibei_verify.
     */
    public String getPverify_Txt(Resources resources) {
        if ("0".equals((beibei_verify)) || "1".equals(beibei_verify)) {
            return resources.getString(R.string.Verify_txt_null);
        } else if ("2".equals(beibei_verify)) {
            return resources.getString(R.string.Verify_txt_ing);
        } else if ("3".equals(beibei_verify)) {
            return resources.getString(R.string.Verify_txt_ok);
        } else if ("4".equals(beibei_verify)) {
            return resources.getString(R.string.Verify_txt_fail);
        } else {
            return resources.getString(R.string.Verify_txt_null);
        }
    }

    /**
     * Float.valueOf throws on null or non-numeric text; the catch turns that into 0.
     */
    public float getShowPingFenF() {
        try {
            float v = Float.valueOf(shop_point);
            return v / 2;

        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Turns an int role back into a player code. Unverified roles fold into their verified code (5
     * gives "3", 6 gives "4"), and 0, 1 and any unlisted value give "1".
     */
    public static String genUserRole(int role) {
        String fromUserRole = "1";
        if (3 == role) {
            fromUserRole = "3";
        } else if (5 == role) {
            fromUserRole = "3";
        } else if (4 == role) {
            fromUserRole = "4";
        } else if (6 == role) {
            fromUserRole = "4";
        } else if (2 == role) {
            fromUserRole = "2";
        } else {
            fromUserRole = "1";
        }
        return fromUserRole;
    }


    /**
     * Because type defaults to 0, a record whose response never set it also returns true here.
     */
    public boolean isBlackAdmin() {
        return type == 0;
    }
}
