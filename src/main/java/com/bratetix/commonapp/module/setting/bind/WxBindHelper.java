/*
 * Sends a completed WeChat login to the server's bind endpoint as a type "4" binding, with openid,
 * display name, token and unionid. Progress and outcome go out on EventBus through one reused
 * WxBindData object with the same status codes the phone bind uses. On an API success the WeChat
 * entries in the reply become the cached WXOAuth in UserCache. Unlike the phone helper, it has no
 * in-flight guard, so each call starts a new request.
 */
package com.bratetix.commonapp.module.setting.bind;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.setting.BindResponse;
import com.bratetix.commonapp.pojo.user.Oauths;
import com.bratetix.commonapp.pojo.user.WXOAuth;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class WxBindHelper {
    private Application mApp;
    private WxBindData registData;
    /**
     * Holds the name passed to bind; the response callback falls back to it when the server's name
     * is empty.
     */
    private String tempName;

    public WxBindHelper(Application application) {
        mApp = application;
        registData = new WxBindData();
    }

    public void bind(String openid, String external_name, String token, String unionid) {
        // Status 0 is posted before the request starts, so the caller shows progress before
        // anything comes back from the network.
        registData.status = 0;
        tempName = external_name;
        EventBus.getDefault().post(registData);
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "4");
        param.add("external_uid", openid);
        param.add("external_name", external_name);
        param.add("token", token);
        // The unionid travels in the "other" parameter; openid is the external id and the access
        // token is the token.
        param.add("other", unionid);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/users/bind?", param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                registData.status = 1;
                EventBus.getDefault().post(registData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String json) {
                try {
                    Gson gson = new Gson();
                    BindResponse response = gson.fromJson(json, BindResponse.class);
                    if (response.getApi_code().equals("200")) {
                        UserCache cache = UserCache.getInstance().getCache();

                        ArrayList<Oauths> list = response.data.oauths;
                        if (!(list == null || list.size() == 0)) {
                            for (Oauths o : list) {
                                // Each type "4" entry builds a new WXOAuth and replaces
                                // cache.wxOAuth, so if several are returned the last one wins.
                                // Example: {type "4", force "1", external_name ""} with tempName
                                // "Amy" gives canChange true and nick "Amy".
                                if ("4".equals(o.type)) {
                                    WXOAuth wxOAuth = new WXOAuth();
                                    wxOAuth.canChange = "1".equals(o.force);
                                    wxOAuth.nick = o.external_name;
                                    if (StringUtil.isEmptyOrNull(wxOAuth.nick)) {
                                        wxOAuth.nick = tempName;
                                    }
                                    cache.wxOAuth = wxOAuth;
                                }
                            }
                        }

                        // The cache is saved on every API success, even when no type "4" entry was
                        // returned and nothing changed.
                        UserCache.getInstance().saveCache(cache);

                        registData.status = 4;
                        EventBus.getDefault().post(registData);
                    } else {
                        registData.status = 3;
                        registData.msg = response.getMsg();
                        EventBus.getDefault().post(registData);
                    }
                } catch (Exception e) {
                    registData.status = 2;
                    EventBus.getDefault().post(registData);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, json);
                }

            }
        });

    }
}
