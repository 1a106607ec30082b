/*
 * Wraps a JSON string and exposes its fields through named getters. Each getter uses optString, so
 * a missing key yields an empty string instead of throwing; only the constructor throws, when the
 * text is not valid JSON. getPayInfo and getTuiGuangInfo copy groups of keys into fresh
 * NormalPayInfo and TuiGuangInfo objects, keeping every value as a string.
 */
package com.bratetix.commonapp.widget.activity.web;

import com.bratetix.commonapp.widget.activity.pay.NormalPayInfo;
import com.bratetix.commonapp.widget.activity.share.TuiGuangInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class H5JsonObject extends JSONObject {


    public H5JsonObject(String jsonString) throws JSONException {
        super(jsonString);
    }

    public String getAction() {
        return optString("action");
    }

    public String getMethod() {
        return optString("method");
    }

    public String getShareCallBack() {
        return optString("callback");
    }

    public String getShareAddress() {
        return optString("share_address");
    }

    public String getShareTitle() {
        return optString("share_title");
    }

    public String getShareContent() {
        return optString("share_content");
    }

    public String getId() {
        return optString("id");
    }

    public String getPrice() {
        return optString("price");
    }

    public boolean isGetLiftCall() {
        // True only when the callback key equals getlife exactly; an absent key gives an empty
        // string and so false.
        return "getlife".equals(getShareCallBack());
    }

    public NormalPayInfo getPayInfo() {
        NormalPayInfo info = new NormalPayInfo();
        info.alipaytype = optString("androidalitype");
        info.wxpaytype = optString("androidwxtype");
        info.paytype = optString("paytype");
        // The price here comes from total_pay, not from the price key that getPrice reads.
        info.price = optString("total_pay");
        return info;
    }

    public TuiGuangInfo getTuiGuangInfo() {
        TuiGuangInfo info = new TuiGuangInfo();
        info.xingtan_point = optString("xingtan_point");
        info.today_point = optString("today_point");
        info.rule = optString("rule");
        info.share_url = optString("share_url");
        info.share_url_str = optString("share_url_str");
        info.share_page_bg = optString("share_page_bg");
        info.page_bg_w = optString("page_bg_w");
        info.page_bg_h = optString("page_bg_h");
        info.page_qr_w = optString("page_qr_w");
        info.page_qr_h = optString("page_qr_h");
        info.left = optString("left");
        info.top = optString("top");
        return info;
    }

}
