/*
 * Describes one gift, with catalog fields, bag count and expiry, and pay-type codes. Helpers
 * classify the gift by comparing giftcateid or paytype with fixed strings, parse the price, and
 * format the remaining time before a bag item expires. getFileName caches its result into filename
 * on first use.
 */
package com.bratetix.commonapp.pojo.gift;

import java.io.Serializable;

import lib.util.DateUtil;
import lib.util.StringUtil;

public class Gift implements Serializable {
    public String uptime;
    public String tag_bg_color;
    public String tag;
    public String is_show;//	是否显示在列表(1 显示 0不显示）
    public String animation;
    public String name;
    public String icon;// 图片
    public String intr;// 说明
    public String id;
    public String price;// 价格
    public String giftcateid;
    public String giftimage;
    public String giftname;
    public String giftnum;// 单次送出数量
    public String exp;
    public String num;
    /**
     * Unlike most fields this is numeric, so it defaults to 0 when absent.
     */
    public long itemnum;// 背包数量
    public String filename = "default";
    public String paytype;// 礼物价格类型 2为亲密度；3为积分
    public boolean selected = false;
    public String newpwd;
    public String expire_time; // 背包物品有效时间（10位数字时间戳）
    public String need_vip;// 礼物是不是VIP
    public String need_exp;// 礼物是否需要经验值

    public int is_light;//是否为点亮礼物 1:是 0:否（默认）

    /**
     * Throws if hbname is null, because equals is called on it. Returns true when the name matches
     * or when id is "0".
     */
    public boolean isHongBao(String hbname) {
        if (hbname.equals(name)) {
            return true;
        }
        if ("0".equals(id)) {//0为红包礼物
            return true;
        }
        return false;
    }

    /**
     * A null or non-numeric price returns 0.
     */
    public long getPrice() {
        try {
            return Long.valueOf(price);
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * "default" is a marker: the first call replaces it with id. Later changes to id are not
     * reflected, and a null id leaves filename null from then on.
     */
    public String getFileName() {
        if ("default".equals(filename)) {
            filename = id;
        }
        return filename;
    }

    public boolean isLight(){
        return 1==is_light;
    }

    /**
     * A missing or empty is_show is treated as visible. Otherwise only "1" is visible.
     */
    public boolean canShowInList(){
        if(StringUtil.isEmptyOrNull(is_show)){
            return true;
        }
        return  "1".equals(is_show);
    }

    public boolean isTuYaGift() {
        return "114".equals(giftcateid);
    }

    public boolean isLuckyGift() {
        return "7".equals(giftcateid);
    }

    public boolean isBagGift() {
        return "-2".equals(giftcateid);//虚拟背包礼物的特征
    }

    public boolean isRmbGift() {
        return "1".equals(paytype);//人民币礼物
    }

    public boolean isBalance2Gift() {
        return "2".equals(paytype);//亲密度礼物
    }

    public boolean isBalance3Gift() {//积分礼物
        return "3".equals(paytype);
    }

    /**
     * expire_time is read as seconds and converted to milliseconds before formatting. A null,
     * empty or unparsable value gives "".
     */
    public String getExpire_time() {
        if (StringUtil.isEmptyOrNull(expire_time)) {
            return "";
        }
        try {
            long expiretime = Long.valueOf(expire_time);
            long expiretimeMS = expiretime * 1000;
            String expireDay = getExpireDay(expiretimeMS);
            return expireDay;
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Each unit is computed from the whole remaining time and only the largest non-zero one is
     * shown. 90 minutes gives day 0 and hour 1, so "1小时后到期". 2 days and 5 hours shows only
     * "2天后到期". Under a minute gives "1分内到期", and zero or a past time gives "已到期".
     */
    public static String getExpireDay(long expiretimeMS) {
        long currentMS = DateUtil.getCurrentMS();
        long cha = expiretimeMS - currentMS;
        if (cha <= 0) {
            return "已到期";
        }
        long HOUR = 60 * 60 * 1000;
        long DAY = 24 * HOUR;
        long MINUTE = 60 * 1000;
        int day = (int) ((cha) / DAY);
        int hour = (int) ((cha) / HOUR);
        int minu = (int) ((cha) / MINUTE);

        if (day > 0) {
            return day + "天后到期";
        } else if (hour > 0) {
            return hour + "小时后到期";
        } else if (minu > 0) {
            return minu + "分钟后到期";
        } else {
            return "1分内到期";
        }

    }
}
