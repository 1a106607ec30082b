/*
 * Wraps four HTTP requests for avatar frames: list query, purchase or renewal, activation, and
 * deactivation. Results reach the UI only as EventBus posts of MyAvatarListData or
 * ActiveAvatarData, or through the calling activity's progress and message methods. Every response
 * is parsed with Gson, and only an api_code of "200" counts as success. A parse failure shows a
 * JSON error and sends the raw body to the error log. A successful renewal immediately runs
 * queryMyAvatar, so the fragment regroups owned and unowned frames.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.avatar;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.shop.avatar.MyAvatarItem;
import com.bratetix.commonapp.pojo.shop.avatar.MyAvatarResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

import org.greenrobot.eventbus.EventBus;

public class MyAvatarListHelper {
    private Application mApp;
    /**
     * A single event object reused for every query. Its list field is overwritten on each
     * response, and null signals failure.
     */
    private MyAvatarListData listDataChange;
    /**
     * Overwritten by each renew, activate or cancel call, so any pending callback reports to the
     * activity of the most recent call.
     */
    private BaseActivity mActivity;
    private ActiveAvatarData activeLiangHaoData;

    public MyAvatarListHelper() {
        mApp = App.getApp();
    }


    /**
     * Posts exactly one event per request. A network exception, a non-"200" code or any parsing
     * exception, including a missing api_code, posts a null list.
     */
    public void queryMyAvatar() {
        if (listDataChange == null) {
            listDataChange = new MyAvatarListData();
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/avatar/myFrame?", null, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                listDataChange.list = null;
                EventBus.getDefault().post(listDataChange);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    MyAvatarResponse response = new Gson().fromJson(string, MyAvatarResponse.class);
                    if (response.getApi_code().equals("200")) {
                        ArrayList<MyAvatarItem> list = response.data;
                        listDataChange.list = list;
                    } else {
                        listDataChange.list = null;
                    }
                } catch (Exception e) {
                    listDataChange.list = null;
                }

                EventBus.getDefault().post(listDataChange);
            }
        });
    }


    /**
     * Sends the frame id as giftid. Progress is dismissed on every path, after any error message
     * has been shown.
     */
    public void renewAvatar(BaseActivity activity, String lianghaoid) {
        this.mActivity = activity;
        activity.showProgress();
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("giftid", lianghaoid);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/avatar/buyFrame?", param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
                mActivity.dismissProgress();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    ResponseResult result = new Gson().fromJson(string, ResponseResult.class);
                    if (result.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(result.getApi_msg());
                        // Re-queries the list so the new ownership state reaches the fragment
                        // through MyAvatarListData.
                        queryMyAvatar();
                    } else {
                        mActivity.showApiError(result.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    // Sends the call and the raw response body to the error log.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }
                mActivity.dismissProgress();
            }
        });
    }

    /**
     * Each "200" response posts its own event carrying the id of its own call.
     */
    public void activeAvatar(BaseActivity activity, String lianghaoid) {
        if (activeLiangHaoData == null) {
            activeLiangHaoData = new ActiveAvatarData();
        }
        activeLiangHaoData.zuojiaid = lianghaoid;
        this.mActivity = activity;
        activity.showProgress();
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("giftid", lianghaoid);
        // "1" asks the shared activeFrame endpoint to put the frame in use; cancelAvatar sends "0"
        // to the same endpoint.
        param.add("use", "1");
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/avatar/activeFrame?", param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.dismissProgress();
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    ResponseResult result = new Gson().fromJson(string, ResponseResult.class);
                    if (result.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(result.getApi_msg());
                        // A new object is created for each post, so a later call cannot alter an
                        // event that subscribers already received.
                        activeLiangHaoData = new ActiveAvatarData();
                        activeLiangHaoData.zuojiaid = lianghaoid;
                        activeLiangHaoData.isCancel = false;
                        EventBus.getDefault().post(activeLiangHaoData);
                    } else {
                        mActivity.showApiError(result.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }
                mActivity.dismissProgress();
            }
        });
    }

    /**
     * Mirrors activeAvatar with use set to "0" and isCancel set to true. On receiving the event,
     * the fragment clears its in-use panel without checking the id.
     */
    public void cancelAvatar(BaseActivity activity, String lianghaoid) {
        if (activeLiangHaoData == null) {
            activeLiangHaoData = new ActiveAvatarData();
        }
        activeLiangHaoData.zuojiaid = lianghaoid;
        this.mActivity = activity;
        activity.showProgress();
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("giftid", lianghaoid);
        param.add("use", "0");
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/avatar/activeFrame?", param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.dismissProgress();
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    ResponseResult result = new Gson().fromJson(string, ResponseResult.class);
                    if (result.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(result.getApi_msg());
                        activeLiangHaoData = new ActiveAvatarData();
                        activeLiangHaoData.zuojiaid = lianghaoid;
                        activeLiangHaoData.isCancel = true;
                        EventBus.getDefault().post(activeLiangHaoData);
                    } else {
                        mActivity.showApiError(result.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }
                mActivity.dismissProgress();
            }
        });
    }

}
