/*
 * Sends the two PK-wait requests behind the list dialog as HttpUtils GET calls to NetConfig.HOST,
 * and parses each reply with Gson, where only api_code "200" counts as success. The wait-list
 * query broadcasts its result on EventBus as a PkAllListData event. The apply request reports its
 * outcome through the BaseActivity it was given.
 */
package com.bratetix.commonapp.module.room.dialog.pk.all;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.room.pk.PkUserListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

import org.greenrobot.eventbus.EventBus;

public class PkListHelper {
    private Application mApp;
    /**
     * One event object reused across queries; each reply overwrites its list before posting, so
     * subscribers should read it when the event arrives.
     */
    private PkAllListData pkAllListData;

    public PkListHelper(Application app) {
        this.mApp = app;
    }

    public void queryPkWaitList() {
        if (pkAllListData == null) {
            pkAllListData = new PkAllListData();
        }

        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        // Each reply posts exactly one event, whether it is a success, an API error, a parse
        // failure or a network exception; list is null for anything but a "200" reply.
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/wait/list?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String json) {
                super.onHttpSuccess(call, json);
                try {
                    PkUserListResponse response = new Gson().fromJson(json, PkUserListResponse.class);
                    if (response.getApi_code().equals("200")) {
                        pkAllListData.list = response.data;
                    } else {
                        pkAllListData.list = null;

                    }
                } catch (Exception e) {
                    // A reply that Gson cannot parse, or one without api_code, ends up here and is
                    // sent to the JSON error log.
                    pkAllListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, json);
                }
                EventBus.getDefault().post(pkAllListData);
            }

            @Override
            public void onException(CallMessage call, Throwable exception) {
                super.onException(call, exception);
                pkAllListData.list = null;

                EventBus.getDefault().post(pkAllListData);
            }
        });
    }

    /**
     * Overwritten by each applyPkWait call; the callbacks read this field when the reply arrives,
     * so results go to the most recently passed activity.
     */
    private BaseActivity mActivity;

    public void applyPkWait(BaseActivity activity) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        // The request always asks for a wait_time of "60".
        param.add("wait_time", "60");
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/wait/pk?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String json) {
                super.onHttpSuccess(call, json);
                try {
                    ResponseResult response = new Gson().fromJson(json, ResponseResult.class);
                    if (response.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(response.getMsg());
                    } else {
                        mActivity.showApiError(response.getMsg());
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, json);
                    mActivity.showJsonError();
                }
            }

            @Override
            public void onException(CallMessage call, Throwable exception) {
                super.onException(call, exception);
                mActivity.showNetException();
            }
        });
    }
}
