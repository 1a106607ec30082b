/*
 * Network calls for the user's items: listing them, renewing one and activating one, each parsed
 * with Gson and treated as a success only when api_code is "200". Results reach screens through
 * EventBus rather than return values. queryMyLiangHao posts a MyLiangHaoListData, and a successful
 * activation posts an ActiveLiangHaoData. renewLiangHao and activeLiangHao drive progress and
 * messages on the BaseActivity passed in, which is kept in mActivity for their callbacks. Two
 * static helpers derive paging values from a list's size.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.shop.lianghao.MyLiangHaoItem;
import com.bratetix.commonapp.pojo.shop.lianghao.MyLiangHaoResponse;
import com.bratetix.commonapp.util.ExecuteResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class MyLiangHaoListHelper {
    private Application mApp;
    /**
     * Overwritten by each renew or activate call. Callbacks read the field when they run, so they
     * report to the activity of the most recent call.
     */
    private BaseActivity mActivity;

    /**
     * One event object is reused for every query; only its list is replaced before each post.
     */
    private MyLiangHaoListData listDataChange;
    private ActiveLiangHaoData activeLiangHaoData;

    public MyLiangHaoListHelper(Application mApplication) {
        mApp = mApplication;
    }

    /**
     * Every outcome posts the event, so subscribers always get a reply and can end their refresh.
     * The list is null on a network exception, a non-200 code or a parse error.
     */
    public void queryMyLiangHao() {
        if (listDataChange == null) {
            listDataChange = new MyLiangHaoListData();
        }

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/users/haoma?", null, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                listDataChange.list = null;
                EventBus.getDefault().post(listDataChange);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                try {
                    MyLiangHaoResponse response = new Gson().fromJson(result, MyLiangHaoResponse.class);
                    if (response.getApi_code().equals("200")) {
                        ArrayList<MyLiangHaoItem> horseList = response.data;
                        listDataChange.list = horseList;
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
     * Synchronous variant that returns the list directly; it returns null when there is no
     * response, the code is not 200, or reading or parsing fails. A failed body read leaves source
     * null, Gson returns null for null input, and the resulting exception is caught, so the method
     * still returns null.
     */
    public ArrayList<MyLiangHaoItem> queryMyLiangHaoex() {
        ExecuteResponse response = HttpUtils.getInstance(mApp).executeGet(NetConfig.HOST + "v5/users/haoma?", null, null);
        if (response != null) {
            String source = null;
            try {
                source = response.body().string();
            } catch (IOException e) {
            }
            try {
                MyLiangHaoResponse myLiangHaoResponse = new Gson().fromJson(source, MyLiangHaoResponse.class);
                if (myLiangHaoResponse.getApi_code().equals("200")) {
                    return myLiangHaoResponse.data;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public void renewLiangHao(BaseActivity baseActivity, String lianghaoid) {
        mActivity = baseActivity;
        // Progress is shown here and dismissed in both the exception and the success callbacks.
        baseActivity.showProgress();
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/haoma/renew/" + lianghaoid + "?", param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
                mActivity.dismissProgress();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(responseResult.getApi_msg());

                        // After a renewal the list is queried again, so subscribers receive fresh
                        // data through the list event.
                        queryMyLiangHao();
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }

                } catch (Exception e) {
                    mActivity.showJsonError();
                    // On a parse failure the raw result is also sent to the JSON error log.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, result);
                }
                mActivity.dismissProgress();
            }
        });

    }

    public void activeLiangHao(BaseActivity baseActivity, String lianghaoid) {
        if (activeLiangHaoData == null) {
            activeLiangHaoData = new ActiveLiangHaoData();
        }
        // Each "200" response posts its own event object with the id of its own call.
        activeLiangHaoData.lianghaoid = lianghaoid;

        mActivity = baseActivity;
        baseActivity.showProgress();

        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/users/haoma/active/" + lianghaoid + "?", param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.dismissProgress();
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(responseResult.getApi_msg());
                        activeLiangHaoData = new ActiveLiangHaoData();
                        activeLiangHaoData.lianghaoid = lianghaoid;

                        EventBus.getDefault().post(activeLiangHaoData);

                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }

                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, result);
                }
                mActivity.dismissProgress();
            }
        });
    }

    /**
     * True when the list is non-empty and its size is an exact multiple of pageSize, treating a
     * full last page as a sign that more may follow. With pageSize 10, size 20 gives 0 and true,
     * and size 15 gives 5 and false.
     */
    public static boolean canLoadMore(ArrayList<MyLiangHaoItem> list, int pageSize) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        int mod = list.size() % pageSize;   //0可以加载
        return mod == 0;
    }

    /**
     * Counts the full pages already loaded by integer division; an empty or null list gives 0, so
     * pages count from 0. With pageSize 10, size 25 gives 2.
     */
    public static int getNextPageNo(ArrayList<MyLiangHaoItem> list, int pageSize) {
        int nextpageno;
        if (ListUtil.isEmptyOrNull(list)) {
            nextpageno = 0;
        } else {
            int mod = list.size() / pageSize;
            nextpageno = mod;
        }
        return nextpageno;
    }
}
