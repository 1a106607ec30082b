/*
 * Describes one purchasable tier, with its level as text, prices as strings and a selection flag,
 * and maps the level to display values. getLevel parses the level to a number. getGuiZuName
 * prefers the server giftname and otherwise looks up a name resource for levels 1 to 6.
 * getLargeImgResId picks a drawable for the same six levels. getPriceUnit reads currency names
 * from the shared TxtCache.
 */
package com.bratetix.commonapp.pojo.shop.guizu;

import android.content.res.Resources;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;

import java.io.Serializable;

import lib.util.StringUtil;

public class GuiZuBuyItem implements Serializable {
    public String id;//贵族等级礼物id
    public String level;//星级
    public String shouyue;//每月保级费
    public String xufei;//开通和续费
    public String isusing;
    public String dihuang_recommend;
    public String buy_type;//购买类型
    public boolean selected;//是否选中

    public int getLevel() {
        // Stays 0 when level is null or not an integer, since Integer.valueOf throws and the
        // exception is dropped; "3" gives 3, "abc" gives 0.
        int l = 0;
        try {
            int templevel = Integer.valueOf(level);
            l = templevel;
        } catch (Exception e) {

        }
        return l;
    }

    public String getPriceUnit() {
        TxtCache txtCache = TxtCache.getCache(App.getApp());
        // Only "jinbi" yields balance_name; every other buy_type, including null, yields
        // money_name.
        if ("jinbi".equals(buy_type)) {
            return txtCache.balance_name;
        } else if ("jinbi".equals(buy_type)) {
            return txtCache.money_name;
        }
        return txtCache.money_name;
    }

    public String giftname;//贵族礼物名称
    public String intr;//贵族礼物简介

    public String getGuiZuName(Resources resources) {
        // A non-empty giftname always wins over the level-based resource name.
        if (StringUtil.isEmptyOrNull(giftname)) {

            if ("1".equals(level)) {
                return resources.getString(R.string.Shop_guizu_name1);
            } else if ("2".equals(level)) {
                return resources.getString(R.string.Shop_guizu_name2);
            } else if ("3".equals(level)) {
                return resources.getString(R.string.Shop_guizu_name3);
            } else if ("4".equals(level)) {
                return resources.getString(R.string.Shop_guizu_name4);
            } else if ("5".equals(level)) {
                return resources.getString(R.string.Shop_guizu_name5);
            } else if ("6".equals(level)) {
                return resources.getString(R.string.Shop_guizu_name6);
            }

            // Returned for a null or empty level, or any level outside "1" to "6".
            return "UnKnow";
        } else {
            return giftname;
        }
    }

    public int getLargeImgResId() {
        if("1".equals(level)){
            return R.drawable.guibin1;
        }else if("2".equals(level)){
            return R.drawable.guibin2;
        }else if("3".equals(level)){
            return R.drawable.guibin3;
        }else if("4".equals(level)){
            return R.drawable.guibin4;
        }else if("5".equals(level)){
            return R.drawable.guibin5;
        }else if("6".equals(level)){
            return R.drawable.guibin6;
        }
        // Unknown or missing levels fall back to the level 1 image.
        return R.drawable.guibin1;
    }
}
