/*
 * Serializable shop product record. Its methods read is_top as a flag and compare the activity end
 * time, given in seconds, with the device clock to decide whether the promotion is over and how
 * long it has left.
 */
package com.bratetix.commonapp.pojo.yushang;

import java.io.Serializable;

import lib.util.StringUtil;

public class ProductItem implements Serializable {
    public String id;
    public String userid;
    public String cateid;
    public String title;
    public String name;
    public String sku;
    public String image;
    public String price;
    public String old_price;
    public String act_starttime;
    public String act_endtime;
    public String is_top;
    public String intro;
    public String is_show;
    public String sort;
    public String sell_num;//	全平台销售数

    /**
     * 是否是推荐商品
     * @return
     */
    public boolean getIsTop() {
        // Only "1" marks a recommended product.
        return "1".equals(is_top);
    }

    /**
     * 是否活动是否结束
     * @return
     */
    public boolean getIsActEnd() {
        // A missing end time counts as already ended. Otherwise the seconds are turned into
        // milliseconds and compared with System.currentTimeMillis.
        if (StringUtil.isEmptyOrNull(act_endtime)) {
            return true;
        }
        long et = Long.valueOf(act_endtime) * 1000;
        return System.currentTimeMillis() > et;
    }

    /**
     * 活动还剩多久  单位：毫秒
     * @return
     */
    public long getAllTime() {
        // Has no empty check, so act_endtime must be numeric or Long.valueOf throws. The result
        // turns negative once the end time has passed.
        return Long.valueOf(act_endtime) * 1000 - System.currentTimeMillis();
    }
}
