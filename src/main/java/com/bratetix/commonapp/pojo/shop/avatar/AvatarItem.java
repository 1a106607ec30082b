/*
 * Holds one avatar-frame shop entry as parsed string fields and turns them into display text.
 * getPriceInfo and getPriceInfoNoUnit build a price-per-period label. getPriceUnit picks the
 * currency name from the shared TxtCache according to buy_type. canShowInList filters entries by
 * is_show.
 */
package com.bratetix.commonapp.pojo.shop.avatar;

import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;

import java.io.Serializable;

import lib.util.StringUtil;

public class AvatarItem implements Serializable {
    public String id;//头像框id
    public String name;//头像框名称
    public String images;//头像框图片
    public String icon;//头像框icon
    public String animation;//头像框特效
    public String json_address;
    public String newpwd;//VIP价格
    public String buy_type;//购买方式(money:金钱购买 jinbi:金币购买) 默认 金币购买
    public boolean selected;//是否选中
    public String price;//购买价格
    public String aging;//有效期限
    public String aging_unit;//有效期限单位
    public String need_exp;//需要等级
    public String need_vip;//需要vip
    public String is_show;//是否显示 1 显示,0不显示
    public String uptime;//更新时间

    public String getPriceInfo() {
        // With price "30" and aging "7" the result is 30, the unit, "/7", then aging_unit; aging
        // "1" or empty drops the number, giving 30, the unit, "/", aging_unit. A null field is
        // concatenated as the text null.
        return price + getPriceUnit() + "/" + ("1".equals(aging) || StringUtil.isEmptyOrNull(aging) ? "" : aging) + aging_unit;
    }

    public String getPriceInfoNoUnit() {
        return price  + "/" + ("1".equals(aging) || StringUtil.isEmptyOrNull(aging) ? "" : aging) + aging_unit;
    }

    public boolean canShowInList() {
        if (StringUtil.isEmptyOrNull(is_show)) {
            return true;
        }
        return "1".equals(is_show);
    }

    public String getPriceUnit() {

        TxtCache txtCache = TxtCache.getCache(App.getApp());
        // Any buy_type other than money, including null, falls back to balance_name.
        if ("jinbi".equals(buy_type)) {
            return txtCache.balance_name;
        } else if ("money".equals(buy_type)) {
            return txtCache.money_name;
        }
        return txtCache.balance_name;
    }
}
