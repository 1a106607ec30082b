/*
 * Checks password-reset input and sends it to the reset endpoint, reporting every outcome as a
 * status on one reused PwdData event. Validation stops at the first failing check, in the order
 * mobile, code, password, confirmation, match. Only when all checks pass is submitEnable cleared
 * and the request started. Each callback sets the flag back so a new submit is possible.
 */
package com.bratetix.commonapp.module.login.password.forget;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class PwdFindHelper {
    private Application mApp;
    /**
     * The same instance is posted for every status, so msg keeps the text of the last API error
     * until it is overwritten.
     */
    private PwdData registData;
    private boolean submitEnable;

    public PwdFindHelper(Application app) {
        mApp = app;
        submitEnable = true;
        registData = new PwdData();
    }

    public void submit(String mobile, String code, String pwd, String pwdagain) {
        // Ignores calls while a request is in flight.
        if (!submitEnable) {
            return;
        }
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
        if (TextUtils.isEmpty(pwd)) {
            registData.status = 8;
            EventBus.getDefault().post(registData);
            return;
        }
        if (TextUtils.isEmpty(pwdagain)) {
            registData.status = 8;
            EventBus.getDefault().post(registData);
            return;
        }
        // Compared exactly: for example "abc" against "abc " fails with status 6.
        if (!pwd.equals(pwdagain)) {
            registData.status = 6;
            EventBus.getDefault().post(registData);
            return;
        }

        // Cleared only after validation passes, so rejected input never blocks later submits.
        submitEnable = false;
        registData.status = 0;
        EventBus.getDefault().post(registData);

        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("mobile", mobile);
        requestParam.add("password", pwd);
        requestParam.add("code", code);

        // Only mobile, password and code are sent; the confirmation is checked here and not sent.
        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/users/reset-pwd?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                submitEnable = true;
                registData.status = 1;
                EventBus.getDefault().post(registData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String stringValue) {
                try {
                    Gson gson = new Gson();
                    ResponseResult responseResult = gson.fromJson(stringValue, ResponseResult.class);
                    // Success needs api_code to be exactly the string "200". A null parse result
                    // or null api_code throws inside the try and ends up as status 2.
                    if (responseResult.getApi_code().equals("200")) {
                        registData.status = 4;
                        EventBus.getDefault().post(registData);
                    } else {
                        registData.status = 3;
                        registData.msg = responseResult.getMsg();
                        EventBus.getDefault().post(registData);
                    }
                } catch (Exception e) {
                    registData.status = 2;
                    EventBus.getDefault().post(registData);
                    // The call and the raw response text are also handed to the JSON error log.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, stringValue);
                }
                // Re-enabled after success, API error and parse failure alike.
                submitEnable = true;
            }
        });
    }
}
