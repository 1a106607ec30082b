/*
 * Holds one honor-title shop entry and formats it for display. The price label joins price, a
 * currency name read from TxtCache by buy_type, and the validity period. Entries with an empty
 * is_show, or with is_show set to "1", pass the list filter.
 */
package com.bratetix.commonapp.pojo.shop.chengwei;

import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;

import java.io.Serializable;

import lib.util.StringUtil;

public class ChengWeiItem implements Serializable {
    public String id;//荣誉称号id
    public String name;//荣誉称号名称
    public String images;//荣誉称号图片
    public String icon;//荣誉称号icon
    public String animation;
    public String newpwd;//vip价格
    public String buy_type;//购买方式(money:金钱购买 jinbi:金币购买) 默认金币购买
    public String price;//购买价格
    public String aging;//有效期限
    public String aging_unit;//有效期限单位
    public String need_exp;//需要等级
    public String need_vip;//vip等级
    public String is_show;//是否显示 1 显示 0 隐藏
    public String uptime;//更新时间

    public String getPriceInfo() {
        // Price "50" with aging "30" yields 50, unit, "/30", aging_unit, while aging "1" or empty
        // yields 50, unit, "/", aging_unit; null fields appear as the text null.
        return price + getPriceUnit() + "/" + ("1".equals(aging) || StringUtil.isEmptyOrNull(aging) ? "" : aging) + aging_unit;
    }

    public String getPriceInfoNoUnit() {
        return price + "/" + ("1".equals(aging) || StringUtil.isEmptyOrNull(aging) ? "" : aging) + aging_unit;
    }

    public String getPriceUnit() {

        TxtCache txtCache = TxtCache.getCache(App.getApp());
        // Unknown or null buy_type is treated like jinbi and returns balance_name.
        if ("jinbi".equals(buy_type)) {
            return txtCache.balance_name;
        } else if ("money".equals(buy_type)) {
            return txtCache.money_name;
        }
        return txtCache.balance_name;
    }

    public boolean canShowInList() {
        if (StringUtil.isEmptyOrNull(is_show)) {
            return true;
        }
        return "1".equals(is_show);
    }
}
