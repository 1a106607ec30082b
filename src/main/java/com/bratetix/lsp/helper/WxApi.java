package com.bratetix.lsp.helper;

import android.app.Application;

import com.bratetix.commonbase.cache.ShareCache;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib.util.StringUtil;

/**
 * The WeChat API for the app id in ShareCache; null when no id is configured or WeChat is not
 * installed.
 */
class WxApi {

    static IWXAPI get(Application app) {
        String appId = ShareCache.getCache(app).WEIXIN_APP_ID;
        if (StringUtil.isEmptyOrNull(appId)) {
            return null;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(app, appId, true);
        if (!api.isWXAppInstalled()) {
            return null;
        }
        api.registerApp(appId);
        return api;
    }
}
