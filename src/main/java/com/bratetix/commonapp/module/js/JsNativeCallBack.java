/*
 * Exposes native callbacks to page script: each @JavascriptInterface method forwards its arguments
 * unchanged to the JsActImp given at construction. A null JsActImp turns every call into a no-op
 * rather than a failure.
 */
package com.bratetix.commonapp.module.js;

import android.webkit.JavascriptInterface;

import com.bratetix.commonbase.js.JsActImp;
import com.bratetix.tbs.js.JsNativeInterface;

public class JsNativeCallBack extends JsNativeInterface {
    private JsActImp mActImp;

    public JsNativeCallBack(JsActImp act) {
        this.mActImp = act;
    }

    /**
     * Handles pages that pass only a link and forwards it to the one-argument share callback.
     */
    @Deprecated
    @JavascriptInterface
    public void jsCallNativeShare(String url) {
        if (mActImp != null) {
            mActImp.onGetShareUrlFromWeb(url);
        }
    }

    @JavascriptInterface
    public void jsCallNativeShare(String url, String title, String des) {
        if (mActImp != null) {
            mActImp.onGetShareUrlFromWeb(url, title, des);
        }
    }

    @JavascriptInterface
    public void jsCallNativeShowGift(String giftid, String time) {
        if (mActImp != null) {
            mActImp.onWebGameCallShowGift(giftid, time);
        }
    }

    @JavascriptInterface
    public void jsCallNativeSendGift(String giftid) {
        if (mActImp != null) {
            mActImp.onWebGameCallSendGift(giftid);
        }
    }

    @JavascriptInterface
    public void jsCallNativeShowResult(String result) {
        if (mActImp != null) {
            mActImp.onWebGameShowResult(result);
        }
    }

    @JavascriptInterface
    public void jsCallNativeClose() {
        if (mActImp != null) {
            mActImp.onWebCloseClick();
        }
    }

    /**
     * Generic entry point: the raw string is passed on for the JsActImp to interpret.
     */
    @JavascriptInterface
    public void jsCallNative(String str) {
        if (mActImp != null) {
            mActImp.onWebCallApp(str);
        }
    }
}
