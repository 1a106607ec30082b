/*
 * Holds a number-for-sale entry and formats its price the same way as the other shop items: price,
 * then the currency name from TxtCache, then the validity period. isLiangHao counts the entry as a
 * paid number only when price is present and not "0".
 */
package com.bratetix.commonapp.pojo.shop.lianghao;

import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;

import java.io.Serializable;

import lib.util.StringUtil;

public class LianghaoItem implements Serializable {
    public String id;//靓号id
    public String haoma;//靓号号码
    public String buy_type;//购买方式(money:金钱购买 jinbi:金币购买)  默认是金币购买
    public String price;//价格
    public String aging;//有效期限
    public String aging_unit;//有效期限单位


    public String getPriceInfo() {
        return price + getPriceUnit() + "/" + ("1".equals(aging) || StringUtil.isEmptyOrNull(aging) ? "" : aging) + aging_unit;
    }

    public String getPriceInfoNoUnit() {
        return price  + "/" + ("1".equals(aging) || StringUtil.isEmptyOrNull(aging) ? "" : aging) + aging_unit;
    }

    /**
     * 获取价格单位
     */
    public String getPriceUnit() {
        TxtCache txtCache = TxtCache.getCache(App.getApp());
        if ("jinbi".equals(buy_type)) {
            return txtCache.balance_name;
        } else if ("money".equals(buy_type)) {
            return txtCache.money_name;
        }
        return txtCache.balance_name;
    }

    public boolean isLiangHao() {
        // Empty price and "0" both mean no paid number; text such as "0.00" does not equal "0" and
        // so counts as paid.
        if (StringUtil.isEmptyOrNull(price)) {
            return false;
        }
        return !"0".equals(price);
    }

}
