/*
 * Carries paytype and price with one type string per payment channel; each need*Pay method returns
 * true only when its field holds exactly "h5" or "sdk".
 */
package com.bratetix.commonapp.widget.activity.pay;

import java.io.Serializable;

public class NormalPayInfo implements Serializable {
    public String alipaytype;
    public String wxpaytype;
    public String hwpaytype;
    public String paytype;
    public String price;

    /**
     * A null, empty or any other alipaytype value falls through to false.
     */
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

    public boolean needHwPay() {
        if ("h5".equals(hwpaytype)) {
            return true;
        }
        if ("sdk".equals(hwpaytype)) {
            return true;
        }
        return false;
    }
}
