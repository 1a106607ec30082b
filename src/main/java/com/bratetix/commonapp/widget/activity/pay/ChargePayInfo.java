/*
 * Holds a charge's paytype and price together with one type string for each payment channel.
 * needAliPay and needWxPay are true only when their field is exactly "h5" or "sdk"; null or any
 * other value gives false.
 */
package com.bratetix.commonapp.widget.activity.pay;

import com.bratetix.huawei.HuaWeiHelper;

import java.io.Serializable;

public class ChargePayInfo implements Serializable {
    public String alipaytype;
    public String wxpaytype;
    public String hwpaytype;
    public String paytype;
    public String price;

    public boolean needAliPay() {
        if ("h5".equals(alipaytype)) {
            return true;
        }
        if ("sdk".equals(alipaytype)) {
            return true;
        }
        return false;
    }

    public boolean needWxPay() {
        if ("h5".equals(wxpaytype)) {
            return true;
        }
        if ("sdk".equals(wxpaytype)) {
            return true;
        }
        return false;
    }

    /**
     * Unlike the other two checks, an unrecognised hwpaytype falls back to HuaWeiHelper.isValid
     * instead of false.
     */
    public boolean needHwPay() {
        if ("h5".equals(hwpaytype)) {
            return true;
        }
        if ("sdk".equals(hwpaytype)) {
            return true;
        }
        return HuaWeiHelper.isValid;
    }
}
