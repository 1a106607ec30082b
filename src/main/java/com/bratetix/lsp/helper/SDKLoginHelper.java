package com.bratetix.lsp.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.bratetix.commonbase.cache.ShareCache;
import com.bratetix.commonbase.event.SdkLoginData;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;

import lib.util.StringUtil;

/**
 * Third-party sign-in; progress and outcome are posted as SdkLoginData. WeChat goes through its
 * SDK (its reply comes to the app's WXEntryActivity); the QQ, Sina and Alipay SDKs are not in this
 * build, so those sign-ins end not signed in.
 */
public class SDKLoginHelper {
    private final Application mApp;
    private ShareCache mShareCache;

    public SDKLoginHelper(Application app) {
        mApp = app;
    }

    /**
     * Reads the platform keys from the config cache.
     */
    public void setPlatforms() {
        mShareCache = ShareCache.getCache(mApp);
    }

    private ShareCache cache() {
        if (mShareCache == null) {
            setPlatforms();
        }
        return mShareCache;
    }

    public boolean hasConfigQQ() {
        return !StringUtil.isEmptyOrNull(cache().QQ_APP_ID);
    }

    public boolean hasConfigWX() {
        return !StringUtil.isEmptyOrNull(cache().WEIXIN_APP_ID);
    }

    public boolean hasConfigSina() {
        return !StringUtil.isEmptyOrNull(cache().SINA_APP_ID);
    }

    public void loginWX(Activity activity) {
        IWXAPI api = WxApi.get(mApp);
        if (api == null) {
            post(1, 3);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        post(1, api.sendReq(req) ? 0 : 3);
    }

    public void loginQQ(Activity activity) {
        post(0, 3);
    }

    public void loginSina(Activity activity) {
        post(2, 3);
    }

    public void loginAli(Activity activity, String alistring) {
        post(6, 3);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        mShareCache = null;
    }

    private void post(int platform, int status) {
        SdkLoginData data = new SdkLoginData();
        data.sdk_platform = platform;
        data.sdk_status = status;
        EventBus.getDefault().post(data);
    }
}
