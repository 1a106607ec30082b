package com.bratetix.commonapp.pojo.pay;

import com.bratetix.commonapp.pojo.ResponseResult;

public class WxPayResponse extends ResponseResult {
    public String appid;
    public String originalId;
    public String path;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String packageValue;
    public String sign;

    /**
     * A non-empty originalId means the payment runs through the mini program.
     */
    public boolean isProgramPay() {
        return originalId != null && originalId.length() > 0;
    }
}
