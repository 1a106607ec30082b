/*
 * Loads the horse group list from v5/horse/list into ZuoJiaCache and buys an item through
 * v5/horse/buy, posting the results on the default EventBus. A list can arrive asynchronously
 * through HttpUtils.get, which reports failures to a given activity, or synchronously through
 * executeGet inside notifyZuoJia, which has no activity. Both paths go through parseJson, which
 * writes the cache only when api_code is "200".
 */
package com.bratetix.commonapp.module.zuojia;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.cache.zuojia.ZuoJiaCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.zuojia.HorseGroup;
import com.bratetix.commonapp.pojo.zuojia.HorseListResponse;
import com.bratetix.commonapp.util.ExecuteResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

import org.greenrobot.eventbus.EventBus;

public class ZuoJiaListHelper {

    /**
     * Each getAllZuoJia(BaseActivity) or buyZuoJia call overwrites this field, and callbacks read
     * it when they fire, so they report to the activity set by the latest call.
     */
    private BaseActivity mActivity;
    private Application mApp;

    public static void startNotifyZuoJia() {
        ZuoJiaQueryData data = new ZuoJiaQueryData();
        EventBus.getDefault().post(data);
    }

    /**
     * Created once and posted again after every load; this class never fills it, and the list goes
     * to ZuoJiaCache.
     */
    private ZuoJiaNotifyData giftNotifyData;

    private ZuoJiaBuyResult zuoJiaBuyResult;

    public ZuoJiaListHelper(Application app) {
        this.mApp = app;
        giftNotifyData = new ZuoJiaNotifyData();
    }

    /**
     * Waits for the synchronous load to finish, so the event comes after any cache write; it is
     * posted even when loading failed.
     */
    public void notifyZuoJia() {
        getAllZuoJia();
        EventBus.getDefault().post(giftNotifyData);
    }

    public void getAllZuoJia(BaseActivity activity) {
        this.mActivity = activity;
        String url = NetConfig.HOST + "v5/horse/list?";

        HttpUtils.getInstance(mApp).get(url, null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                // parseJson catches its own errors, so the post below runs on every success
                // callback, non-200 codes included.
                parseJson(call, mActivity, result);
                EventBus.getDefault().post(giftNotifyData);
            }

            @Override
            public void onException(CallMessage call, Throwable ex) {
                mActivity.showNetException();
            }
        });
    }

    private void getAllZuoJia() {
        String url = NetConfig.HOST + "v5/horse/list?";

        String temp_result = null;
        ExecuteResponse executeResponse = HttpUtils.getInstance(mApp).executeGet(url, null, new HttpListener() {});
        if (executeResponse != null) {
            try {
                temp_result = executeResponse.body().string();
            } catch (IOException e) {
            }
            // temp_result stays null when reading the body threw, so parsing is skipped.
            if (temp_result != null) {
                parseJson(executeResponse.getCall(), null, temp_result);
            }
        }
    }

    /**
     * Returns the list, an empty list for "200" with null data, or null for any other code. Any
     * exception, such as a null response from fromJson on an empty body, shows a JSON error on the
     * activity if one is given and logs the raw body.
     */
    private ArrayList<HorseGroup> parseJson(CallMessage call, BaseActivity activity, String result) {
        ArrayList<HorseGroup> list = null;
        try {
            Gson gson = new Gson();
            HorseListResponse response = gson.fromJson(result, HorseListResponse.class);
            if (response.getApi_code().equals("200")) {
                list = response.data;
                if (list == null) {
                    list = new ArrayList<>();
                }
                ZuoJiaCache.saveCache(mApp, list);
            }
        } catch (Exception e) {
            if (activity != null) {
                activity.showJsonError();
            }
            // 发送服务器参数解析异常
            HttpUtils.getInstance(mApp).sendJsonErrorLog(call, result);
        }
        return list;
    }

    /**
     * Sends bb_id to v5/horse/buy/<zuojiaid>?, so zuojiaid "12" gives v5/horse/buy/12?. On "200"
     * it posts the shared zuoJiaBuyResult and calls UserHelper.starQuerySelf; on any other code it
     * shows api_msg.
     */
    public void buyZuoJia(BaseActivity activity, String usernumber, String zuojiaid) {
        mActivity = activity;
        if (zuoJiaBuyResult == null) {
            zuoJiaBuyResult = new ZuoJiaBuyResult();
        }
        String url = NetConfig.HOST + "v5/horse/buy/" + zuojiaid + "?";
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("bb_id", usernumber);
        HttpUtils.getInstance(mApp).get(url, param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                try {
                    Gson gson = new Gson();
                    ResponseResult response = gson.fromJson(result, ResponseResult.class);
                    if (response.getApi_code().equals("200")) {
                        EventBus.getDefault().post(zuoJiaBuyResult);
                        UserHelper.starQuerySelf();
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    // 发送服务器参数解析异常
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, result);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable ex) {
                mActivity.showNetException();
            }
        });
    }
}
