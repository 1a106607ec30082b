/*
 * Checks a new password against its confirmation and sends it to the set-pwd endpoint. It reports
 * validation failures, the request start and the result by changing one shared PwdData and posting
 * it on the default EventBus. The submitEnable flag blocks a second request until the HTTP
 * callback of the first one has finished.
 */
package com.bratetix.commonapp.module.login.password.reset;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

import org.greenrobot.eventbus.EventBus;

public class PwdSetHelper {
    private Application mApp;
    /**
     * One PwdData instance is reused for every event, so subscribers receive the same object with
     * its status overwritten. Its msg is set only on API errors and is never cleared afterwards.
     */
    private PwdData registData;
    /**
     * False while a request is in flight. During that time submit returns without posting
     * anything, until a callback sets the flag back to true.
     */
    private boolean submitEnable;

    public PwdSetHelper(Application app) {
        mApp = app;
        submitEnable = true;
        registData = new PwdData();
    }

    public void submit(String pwd, String pwdconfirm) {
        if (!submitEnable) {
            return;
        }

        // 8: password missing
        if (TextUtils.isEmpty(pwd)) {
            registData.status = 8;
            EventBus.getDefault().post(registData);
            return;
        }

        // An empty confirmation reuses status 8, so subscribers cannot tell which of the two
        // fields was empty.
        if (TextUtils.isEmpty(pwdconfirm)) {
            registData.status = 8;
            EventBus.getDefault().post(registData);
            return;
        }

        // 6: passwords do not match
        if (!pwd.equals(pwdconfirm)) {
            registData.status = 6;
            EventBus.getDefault().post(registData);
            return;
        }

        // The flag is cleared only after validation passes, so rejected input never blocks later
        // submits.
        submitEnable = false;

        // 0: request started
        registData.status = 0;
        EventBus.getDefault().post(registData);

        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("password", pwd);

        HttpUtils.getInstance(mApp).post( NetConfig.HOST + "v5/users/set-pwd?", param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable error) {
                submitEnable = true;
                // Status 1 reports a transport exception. The flag is reset so the user can retry.
                registData.status = 1;
                EventBus.getDefault().post(registData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                try {
                    ResponseResult rr = new Gson().fromJson(result, ResponseResult.class);
                    // An api_code of "200" gives status 4. Any other code gives status 3 and
                    // carries the server's message.
                    if (rr.getApi_code().equals("200")) {
                        registData.status = 4;
                        EventBus.getDefault().post(registData);
                    } else {
                        registData.status = 3;
                        registData.msg = rr.getMsg();
                        EventBus.getDefault().post(registData);
                    }
                } catch (Exception e) {
                    // Any exception while parsing or reading the response is reported as status 2,
                    // and the raw result is sent to the JSON error log.
                    registData.status = 2;
                    EventBus.getDefault().post(registData);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, result);
                }
                // The flag is reset after both branches and after the catch, so the next submit is
                // allowed.
                submitEnable = true;
            }
        });

    }
}
