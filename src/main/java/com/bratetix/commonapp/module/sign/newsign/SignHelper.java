/*
 * Wraps the two sign requests, both GET calls to the same endpoint with action "sign" that differ
 * only in the type parameter. Results reach the screen as EventBus posts rather than return
 * values: sign posts a SignData with isSignToday set, and checkSign posts a CheckSignData that
 * carries the parsed SignResponse. Each event object is created once and reused by every later
 * call on the same helper.
 */
package com.bratetix.commonapp.module.sign.newsign;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.sign.SignResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

import org.greenrobot.eventbus.EventBus;

public class SignHelper {

    private Application mApp;
    /**
     * Set by sign and used only by that request's callbacks to show errors.
     */
    private BaseActivity mActivity;
    private SignData signData;
    private CheckSignData checkSignData;

    public SignHelper(Application application) {
        mApp = application;
    }

    public void sign(BaseActivity activity) {
        if (signData == null) {
            signData = new SignData();
        }

        mActivity = activity;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("sign");
        param.add("type", "sign");
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "ajax/room.php?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    Gson gson = new Gson();
                    SignResponse signResponse = gson.fromJson(string, SignResponse.class);
                    // A non-200 code shows the server's message. A body that fails to parse, or
                    // has no api_code, ends in the catch and is logged raw.
                    if (signResponse.getApi_code().equals("200")) {
                        signData.isSignToday = true;
                        EventBus.getDefault().post(signData);
                    } else {
                        mActivity.showApiError(signResponse.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }

            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
            }
        });
    }

    public void checkSign() {
        if (checkSignData == null) {
            checkSignData = new CheckSignData();
        }

        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("sign");
        param.add("type", "info");
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "ajax/room.php?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    Gson gson = new Gson();
                    SignResponse signResponse = gson.fromJson(string, SignResponse.class);
                    // Unlike sign, a non-200 answer, a parse failure and a network exception all
                    // post nothing here, so subscribers receive no event.
                    if (signResponse.getApi_code().equals("200")) {
                        checkSignData.isSignToday = signResponse.isSignToday();
                        checkSignData.signResponse = signResponse;
                        EventBus.getDefault().post(checkSignData);
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }

            }

            @Override
            public void onException(CallMessage call, Throwable e) {

            }
        });
    }
}
