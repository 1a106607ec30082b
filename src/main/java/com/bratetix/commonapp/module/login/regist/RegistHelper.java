/*
 * Checks phone-and-password registration input, posts it to the oauth endpoint, and reports each
 * outcome by posting one reused RegistData on EventBus with a numeric status. Status 5, 7, 8 and 6
 * mean a failed input check, 0 means the request has started, and 1, 2, 3 and 4 are the request
 * outcomes. A successful response is passed to LoginHelper to be saved as a login of type "1". A
 * submitEnable flag keeps a second request from starting until the current one finishes.
 */
package com.bratetix.commonapp.module.login.regist;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bratetix.commonapp.cache.channel.ChannelCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.login.login.LoginHelper;
import com.bratetix.commonapp.pojo.user.login.LoginResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册
 */
public class RegistHelper {
    private Application mApp;
    /**
     * One instance is posted for every event, so a subscriber sees whatever status was set last.
     * msg is written only for status 3 and keeps that value in later posts.
     */
    private RegistData registData;
    private LoginHelper loginHelper;

    /**
     * Cleared when a request is sent and set again in both network callbacks. While it is false,
     * regist returns silently and posts nothing.
     */
    private boolean submitEnable;

    public RegistHelper(Application application) {
        mApp = application;
        submitEnable = true;
        registData = new RegistData();
    }

    public void regist(String phone, String code, String pwd, String pwdagain) {
        if (!submitEnable) {
            return;
        }
        // The checks run in a fixed order and the first failure wins. For example, an empty phone
        // gives status 5 even when the code is also empty, and pwd "a" with pwdagain "b" gives
        // status 6.
        if (StringUtil.isEmptyOrNull(phone)) {
            registData.status = 5;
            EventBus.getDefault().post(registData);
            return;
        }
        if ((TextUtils.isEmpty(code))) {
            registData.status = 7;
            EventBus.getDefault().post(registData);
            return;
        }
        if ((TextUtils.isEmpty(pwd))) {
            registData.status = 8;
            EventBus.getDefault().post(registData);
            return;
        }
        if ((TextUtils.isEmpty(pwdagain))) {
            registData.status = 8;
            EventBus.getDefault().post(registData);
            return;
        }
        if (!pwd.equals(pwdagain)) {
            registData.status = 6;
            EventBus.getDefault().post(registData);
            return;
        }
        submitEnable = false;

        // Status 0 tells subscribers that a request is in flight, before any network work starts.
        registData.status = 0;
        EventBus.getDefault().post(registData);

        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("type", "1");
        params.add("external_uid", phone);
        params.add("external_name", phone);
        params.add("password", pwd);
        // The verification code is sent in the token field, and the phone number is used as both
        // the external uid and the external name.
        params.add("token", code);
        params.add("channelCode", ChannelCache.getCache().channelCode);

        String url = NetConfig.HOST + "v5/users/oauth?";
        HttpUtils.getInstance(mApp).post(url, params, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                submitEnable = true;
                registData.status = 1;
                EventBus.getDefault().post(registData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String data) {
                try {
                    Gson gson = new Gson();
                    LoginResponse response = gson.fromJson(data, LoginResponse.class);
                    // An api_code of "200" is the only success. Any other code gives status 3 and
                    // passes the server message in msg.
                    if (response.getApi_code().equals("200")) {
                        if (loginHelper == null) {
                            loginHelper = new LoginHelper(mApp);
                        }
                        loginHelper.setLoginType("1");
                        // Status 4 is posted only after the login data has been saved. If the save
                        // fails, status 2 is posted, the same as for a parse error.
                        if (loginHelper.saveLoginInfo(response, false)) {
                            registData.status = 4;
                            EventBus.getDefault().post(registData);
                        } else {
                            registData.status = 2;
                            EventBus.getDefault().post(registData);
                        }
                    } else {
                        registData.status = 3;
                        registData.msg = response.getMsg();
                        EventBus.getDefault().post(registData);
                    }
                } catch (Exception e) {
                    // A body that cannot be parsed, or that has no api_code, lands here. It gives
                    // status 2, and the raw data is sent to the JSON error log.
                    registData.status = 2;
                    EventBus.getDefault().post(registData);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, data);
                }
                submitEnable = true;
            }
        });
    }
}
