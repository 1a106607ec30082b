/*
 * Validates a phone number and verification code, then sends them to the server's bind endpoint as
 * a type "1" binding. Every outcome is posted on EventBus through one reused MobileBindData object
 * whose status field tells the caller what happened. A successful reply updates the cached bound
 * phone number in UserCache before reporting success. A submitEnable flag blocks a second request
 * while one is in flight.
 */
package com.bratetix.commonapp.module.setting.bind;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.setting.BindResponse;
import com.bratetix.commonapp.pojo.user.Oauths;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class MobileBindHelper {
    private Application mApp;
    /**
     * False only while a request is in flight; set back to true in both HTTP callbacks.
     */
    private boolean submitEnable;
    /**
     * One instance is reused for every post, so msg keeps its last API error text until the next
     * API error overwrites it.
     */
    private MobileBindData registData;
    /**
     * Keeps the submitted number for the response callback, which uses it when the server returns
     * an empty name.
     */
    private String tempMobile;

    public MobileBindHelper(Application application) {
        mApp = application;
        submitEnable = true;
        registData = new MobileBindData();
    }

    public void bind(String mobile, String code) {
        // Calls made while a request is pending are dropped without any status event, so the
        // screen gets no feedback for those taps.
        if (!submitEnable) {
            return;
        }
        tempMobile = mobile;
        // The empty-input checks post status 5 (no number) or 7 (no code). They return before the
        // guard flag is set, so the user can correct the input and submit again.
        if (StringUtil.isEmptyOrNull(mobile)) {
            registData.status = 5;
            EventBus.getDefault().post(registData);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            registData.status = 7;
            EventBus.getDefault().post(registData);
            return;
        }
        submitEnable = false;
        registData.status = 0;
        EventBus.getDefault().post(registData);
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "1");
        param.add("external_uid", mobile);
        // The phone number is sent as both the external id and the external name, and the
        // verification code goes in the token field.
        param.add("external_name", mobile);
        param.add("token", code);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/users/bind?", param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                submitEnable = true;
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
                        // Only entries of type "1" update the cache. Example: oauths [{type "1",
                        // external_name ""}] with "13800000000" typed gives bindmobile
                        // "13800000000" through the tempMobile fallback. With no oauths at all,
                        // the cache is saved unchanged and success is still reported.
                        if (!(list == null || list.size() == 0)) {
                            for (Oauths o : list) {
                                if ("1".equals(o.type)) {
                                    cache.bindmobile = o.external_name;
                                    if (StringUtil.isEmptyOrNull(cache.bindmobile)) {
                                        cache.bindmobile = tempMobile;
                                    }
                                }
                            }
                        }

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

                // Placed after the try/catch so the guard is reopened after success, API error and
                // parse error alike.
                submitEnable = true;
            }
        });

    }
}
