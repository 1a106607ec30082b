/*
 * Wraps the horse HTTP endpoints for fetching the user's list, renewing one, and activating or
 * cancelling one. Results leave through the default EventBus: the list query posts
 * MyZuoJiaListData and activate or cancel post ActiveZuoJiaData, while renew, activate and cancel
 * also drive the calling activity's progress and message methods. Every response body is parsed
 * with Gson and counts as success only with api code "200"; any other code or unparseable JSON is
 * a failure. queryMyZuoJiaex is the one method that returns its list directly.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.zuojia.MyHorseItem;
import com.bratetix.commonapp.pojo.zuojia.MyHorseResponse;
import com.bratetix.commonapp.util.ExecuteResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

import org.greenrobot.eventbus.EventBus;

public class MyZuoJiaListHelper {

    /**
     * One event object reused for every list query; subscribers receive the same instance each
     * time with its list replaced.
     */
    private MyZuoJiaListData listDataChange;
    private Application mApp;
    /**
     * Activity of the most recent renew, activate or cancel call; callbacks of requests still
     * pending use whichever activity was set last.
     */
    private BaseActivity mActivity;
    /**
     * Pre-filled with the id before an activate or cancel request, then replaced by a new object
     * on success.
     */
    private ActiveZuoJiaData activeLiangHaoData;

    public MyZuoJiaListHelper(Application app) {
        mApp = app;
    }

    /**
     * Posts exactly one event per response or error: the list on code 200, and null on a network
     * error, another code or bad JSON, so subscribers can stop their refresh UI in every case.
     */
    public void queryMyZuoJia() {
        if (listDataChange == null) {
            listDataChange = new MyZuoJiaListData();
        }
        HttpUtils httpUtils = HttpUtils.getInstance(mApp);
        String url = NetConfig.HOST + "v5/users/horse?";
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable e) {
                listDataChange.list = null;
                EventBus.getDefault().post(listDataChange);
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String s) {
                Gson gson = new Gson();
                try {
                    MyHorseResponse result = gson.fromJson(s, MyHorseResponse.class);
                    if (result.getApi_code().equals("200")) {
                        ArrayList<MyHorseItem> list = result.data;
                        listDataChange.list = list;
                    } else {
                        listDataChange.list = null;
                    }
                } catch (Exception e) {
                    listDataChange.list = null;
                }
                EventBus.getDefault().post(listDataChange);
            }
        };
        httpUtils.get(url, null, httpListener);
    }

    /**
     * Returns the list instead of posting it, or null when there is no response, the body cannot
     * be read, the code is not 200 or the JSON is bad. An unreadable body leaves json null, Gson
     * then yields null, and the code check throws into the catch.
     */
    public ArrayList<MyHorseItem> queryMyZuoJiaex() {
        HttpUtils httpUtils = HttpUtils.getInstance(mApp);
        String url = NetConfig.HOST + "v5/users/horse?";
        ExecuteResponse executeResponse = httpUtils.executeGet(url, null, null);
        if (executeResponse != null) {
            String json = null;
            try {
                json = executeResponse.body().string();
            } catch (IOException e) {
            }
            Gson gson = new Gson();
            try {
                MyHorseResponse result = gson.fromJson(json, MyHorseResponse.class);
                if (result.getApi_code().equals("200")) {
                    ArrayList<MyHorseItem> list = result.data;
                    return list;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }


    /**
     * Shows progress until a response or error arrives. On code 200 it re-runs queryMyZuoJia, so
     * the refreshed list reaches subscribers as a MyZuoJiaListData event.
     */
    public void renewZuoJia(BaseActivity baseActivity, String lianghaoid) {
        mActivity = baseActivity;
        mActivity.showProgress();
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        HttpUtils httpUtils = HttpUtils.getInstance(mApp);
        String url = NetConfig.HOST + "v5/horse/buy/" + lianghaoid + "?";
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable e) {
                mActivity.showNetException();
                mActivity.dismissProgress();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String s) {
                Gson gson = new Gson();
                try {
                    ResponseResult result = gson.fromJson(s, ResponseResult.class);
                    if (result.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(result.getApi_msg());
                        queryMyZuoJia();
                    } else {
                        mActivity.showApiError(result.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    // A parse failure sends the raw body and call details to sendJsonErrorLog.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, s);
                }
                // Reached after every outcome of a received response, so progress is dismissed
                // whether parsing worked or not.
                mActivity.dismissProgress();
            }
        };
        httpUtils.get(url, param, httpListener);
    }

    /**
     * The event is posted only on "200". isCancel false tells subscribers to make this item the
     * only active one. Each successful response posts its own event object with its own zuojiaid.
     */
    public void activeZuoJia(BaseActivity baseActivity, final String lianghaoid) {
        if (activeLiangHaoData == null) {
            activeLiangHaoData = new ActiveZuoJiaData();
        }
        activeLiangHaoData.zuojiaid = lianghaoid;
        mActivity = baseActivity;
        mActivity.showProgress();
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        HttpUtils httpUtils = HttpUtils.getInstance(mApp);
        String url = NetConfig.HOST + "v5/users/horse/active/" + lianghaoid + "?";
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onException(CallMessage msg, Throwable e) {
                mActivity.dismissProgress();
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String s) {
                Gson gson = new Gson();
                try {
                    ResponseResult result = gson.fromJson(s, ResponseResult.class);
                    if (result.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(result.getApi_msg());
                        activeLiangHaoData = new ActiveZuoJiaData();
                        activeLiangHaoData.zuojiaid = lianghaoid;
                        activeLiangHaoData.isCancel = false;
                        EventBus.getDefault().post(activeLiangHaoData);
                    } else {
                        mActivity.showApiError(result.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, s);
                }
                mActivity.dismissProgress();
            }
        };
        httpUtils.get(url, param, httpListener);
    }

    /**
     * Same flow as activeZuoJia, but against a different endpoint with the action and car id sent
     * as request parameters. On code 200 it posts isCancel true, which subscribers use to clear
     * only this item's active flag, leaving the other items unchanged.
     */
    public void cancelZuoJia(BaseActivity baseActivity, final String lianghaoid) {
        if (activeLiangHaoData == null) {
            activeLiangHaoData = new ActiveZuoJiaData();
        }
        activeLiangHaoData.zuojiaid = lianghaoid;
        mActivity = baseActivity;
        mActivity.showProgress();
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("carunactive");
        param.add("carid", lianghaoid);
        HttpUtils httpUtils = HttpUtils.getInstance(mApp);
        String url = NetConfig.HOST + "iumobile/apis/index.php?";
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onException(CallMessage msg, Throwable e) {
                mActivity.dismissProgress();
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String s) {
                Gson gson = new Gson();
                try {
                    ResponseResult result = gson.fromJson(s, ResponseResult.class);
                    if (result.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(result.getApi_msg());
                        activeLiangHaoData = new ActiveZuoJiaData();
                        activeLiangHaoData.zuojiaid = lianghaoid;
                        activeLiangHaoData.isCancel = true;
                        EventBus.getDefault().post(activeLiangHaoData);
                    } else {
                        mActivity.showApiError(result.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, s);
                }
                mActivity.dismissProgress();
            }
        };
        httpUtils.get(url, param, httpListener);
    }


}
