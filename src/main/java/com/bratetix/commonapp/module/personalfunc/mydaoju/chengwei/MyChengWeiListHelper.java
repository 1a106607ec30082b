/*
 * Sends GET requests to list, renew, activate and cancel the user's titles, then reports results
 * through EventBus or through the calling activity's progress and message methods. queryMyChengWei
 * posts one reused MyChengWeiListData whose list is null after any failure, and a successful renew
 * calls it again to refresh subscribers. Activate and cancel call the same endpoint, differ only
 * in the "use" parameter, and post an ActiveChengWeiData whose isCancel flag tells them apart.
 * mActivity is one field that each renew, activate or cancel call overwrites, and the callbacks
 * read it when they run, so the activity passed most recently receives the messages.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.shop.chengwei.MyChengWeiItem;
import com.bratetix.commonapp.pojo.shop.chengwei.MyChengWeiResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

import org.greenrobot.eventbus.EventBus;

public class MyChengWeiListHelper {

    /**
     * A single instance is reused for every query, so subscribers get the same object each time
     * with only its list replaced.
     */
    private MyChengWeiListData listDataChange;//爵位为空，用来数据返回null的处理说用的
    private BaseActivity mActivity;
    private Application mApp;
    /**
     * Preset with the id before each activate or cancel request, but a successful response
     * replaces it with a new instance before posting.
     */
    private ActiveChengWeiData activeLiangHaoData;

    /**
     * Uses the application context so HttpUtils can be obtained without an activity; only the
     * request methods bind an activity.
     */
    public MyChengWeiListHelper() {
        mApp = App.getApp();
    }

    /**
     * Needs no activity and shows no progress; the outcome reaches the UI only through the posted
     * list event.
     */
    public void queryMyChengWei() {
        if (listDataChange == null) {
            listDataChange = new MyChengWeiListData();
        }
        HttpUtils http = HttpUtils.getInstance(mApp);
        http.get(NetConfig.HOST + "v5/tietiao/myTietiao?", null, new HttpListener() {

            @Override
            public void onException(CallMessage call, Throwable e) {
                // A null list is the failure signal: network errors, non-"200" codes and parse
                // errors all end as null.
                listDataChange.list = null;
                EventBus.getDefault().post(listDataChange);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                MyChengWeiResponse myChengWeiResponse = null;
                try {
                    myChengWeiResponse = new Gson().fromJson(t, MyChengWeiResponse.class);
                    // The code is compared as a string, so any value other than "200" clears the
                    // list; a null code throws and is caught below.
                    if (myChengWeiResponse.getApi_code().equals("200")) {
                        ArrayList<MyChengWeiItem> list = myChengWeiResponse.data;
                        listDataChange.list = list;
                    } else {
                        listDataChange.list = null;
                    }
                } catch (Exception e) {
                    // Also covers a body Gson parses to null, whose getApi_code call then throws.
                    listDataChange.list = null;
                }
                // Runs after every success-callback path, so each query posts the event exactly
                // once.
                EventBus.getDefault().post(listDataChange);
            }
        });
    }

    /**
     * 续费爵位
     *
     * @param lianghaoid
     */
    public void renewChengWei(BaseActivity mActity,String lianghaoid) {
        // Stored in the shared field, which the callbacks below read rather than the parameter.
        this.mActivity = mActity;
        mActity.showProgress();
        HttpUtils http = HttpUtils.getInstance(mApp);
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        // The title id travels under the key "giftid", as in activate and cancel.
        params.add("giftid", lianghaoid);

        http.get(NetConfig.HOST + "v5/tietiao/buy?", params, new HttpListener() {

            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
                mActivity.dismissProgress();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                ResponseResult loginResponse = null;
                try {
                    loginResponse = new Gson().fromJson(t, ResponseResult.class);
                    if (loginResponse.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(loginResponse.getApi_msg());
                        // Triggers a fresh list post; the progress dismissed just below does not
                        // wait for this refresh.
                        queryMyChengWei();//成功后重新刷新下
                    } else {
                        mActivity.showApiError(loginResponse.getApi_msg());
                    }
                } catch (Exception e) {
                    // A body that fails to parse is shown as a JSON error and its raw text is sent
                    // to the error log with the call.
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                }
                // Placed after the try so the progress closes for success, API error and parse
                // failure alike.
                mActivity.dismissProgress();
            }
        });
    }

    /**
     * 激活爵位
     *
     * @param liangHaoid
     */
    public void activeChengWei(BaseActivity mActivity,String liangHaoid) {
        // Each "200" response posts its own event object naming the item its call changed.
        if (activeLiangHaoData == null) {
            // This preset instance is not the one posted; the success path builds its own.
            activeLiangHaoData = new ActiveChengWeiData();
        }
        activeLiangHaoData.zuojiaid = liangHaoid;
        this.mActivity = mActivity;
        mActivity.showProgress();
        HttpUtils http = HttpUtils.getInstance(mApp);
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("giftid", liangHaoid);
        // "1" requests activation; cancelChengWei sends "0" to the same endpoint.
        params.add("use", "1");
        http.get(NetConfig.HOST + "v5/tietiao/active?", params, new HttpListener() {

            @Override
            public void onException(CallMessage call, Throwable e) {
                // The outer-class qualifier is needed because the parameter named mActivity hides
                // the field.
                MyChengWeiListHelper.this.mActivity.dismissProgress();
                MyChengWeiListHelper.this.mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                ResponseResult loginResponse = null;
                try {
                    loginResponse = new Gson().fromJson(t, ResponseResult.class);
                    if (loginResponse.getApi_code().equals("200")) {
                        MyChengWeiListHelper.this.mActivity.showApiSuccess(loginResponse.getApi_msg());
                        activeLiangHaoData = new ActiveChengWeiData();
                        // Takes the id from the captured parameter, not from the field, which a
                        // later activate or cancel call may already have overwritten.
                        activeLiangHaoData.zuojiaid = liangHaoid;
                        activeLiangHaoData.isCancel = false;
                        EventBus.getDefault().post(activeLiangHaoData);
                    } else {
                        MyChengWeiListHelper.this.mActivity.showApiError(loginResponse.getApi_msg());
                    }

                } catch (Exception e) {
                    MyChengWeiListHelper.this.mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                }
                MyChengWeiListHelper.this.mActivity.dismissProgress();
            }
        });
    }

    /**
     * 取消爵位
     *
     * @param liangHaoid
     */
    public void cancelChengWei(BaseActivity mActity,String liangHaoid) {
        if (activeLiangHaoData == null) {
            activeLiangHaoData = new ActiveChengWeiData();
        }
        activeLiangHaoData.zuojiaid = liangHaoid;
        this.mActivity = mActity;
        // Reads the field just assigned, since the parameter here is named mActity.
        mActivity.showProgress();
        HttpUtils http = HttpUtils.getInstance(mApp);
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("giftid", liangHaoid);
        // "0" asks the shared active endpoint to cancel instead of activate.
        params.add("use", "0");
        http.get(NetConfig.HOST + "v5/tietiao/active?", params, new HttpListener() {

            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.dismissProgress();
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                ResponseResult loginResponse = null;
                try {
                    loginResponse = new Gson().fromJson(t, ResponseResult.class);
                    if (loginResponse.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(loginResponse.getApi_msg());
                        activeLiangHaoData = new ActiveChengWeiData();
                        activeLiangHaoData.zuojiaid = liangHaoid;
                        // true marks this event as a cancellation so subscribers can tell it from
                        // an activation of the same id.
                        activeLiangHaoData.isCancel = true;
                        EventBus.getDefault().post(activeLiangHaoData);
                    } else {
                        mActivity.showApiError(loginResponse.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                }
                mActivity.dismissProgress();
            }
        });
    }
}
