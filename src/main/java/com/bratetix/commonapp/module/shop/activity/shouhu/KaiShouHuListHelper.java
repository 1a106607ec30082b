/*
 * Loads the guard purchase list for a room and submits guard purchases over HTTP. It reports the
 * outcomes through EventBus and through the calling activity. queryBuyList reuses one
 * ShouHuBuyListData object: it fills or clears that object's three fields and then posts it from
 * every callback path, including parse failures. buyShouHu stores the activity it is given and
 * shows progress before sending. The callbacks read the stored field, so a later call replaces the
 * activity that an earlier pending request will report to. A successful purchase posts the reused
 * ShouHuBuyResult and then calls UserHelper.starQuerySelf.
 */
package com.bratetix.commonapp.module.shop.activity.shouhu;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.shouhu.ShouHuListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class KaiShouHuListHelper {

    public Application mApp;

    /**
     * Created on the first query and reused afterwards, so every posted list event is the same
     * instance and a later query overwrites the fields a subscriber saw before.
     */
    private ShouHuBuyListData vipListData;

    /**
     * Reused in the same way as the list data, and posted only when the purchase response has api
     * code "200".
     */
    private ShouHuBuyResult zuoJiaBuyResult;

    /**
     * Overwritten by each buyShouHu call and read when the response arrives, not when the request
     * is sent.
     */
    private BaseActivity mActivity;

    public KaiShouHuListHelper(Application app) {
        mApp = app;
    }


    public void queryBuyList(String roomnumber) {
        if (vipListData == null) {
            vipListData = new ShouHuBuyListData();
        }

        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("roomnumber", roomnumber);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/vip/guard?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                // No separate error flag is posted, so null lists are how subscribers learn that
                // the request failed.
                vipListData.shouhus = null;
                vipListData.jianxi = null;
                vipListData.tianshi = null;
                EventBus.getDefault().post(vipListData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                try {
                    ShouHuListResponse callBackResult = new Gson().fromJson(t, ShouHuListResponse.class);
                    // The code is compared as the string "200". A null code or a null parse result
                    // throws, which falls into the catch below and clears the lists.
                    if (callBackResult.getApi_code().equals("200")) {
                        vipListData.shouhus = callBackResult.data;
                        vipListData.jianxi = callBackResult.jianxi;
                        vipListData.tianshi = callBackResult.tianshi;
                    } else {
                        vipListData.shouhus = null;
                        vipListData.jianxi = null;
                        vipListData.tianshi = null;

                    }
                } catch (Exception e) {
                    vipListData.shouhus = null;
                    vipListData.jianxi = null;
                    vipListData.tianshi = null;
                    // Sends the raw body to the error log so responses that cannot be parsed can
                    // be inspected.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                }
                // Runs after both the parsed and the failed-parse branches, so subscribers get an
                // event for every response.
                EventBus.getDefault().post(vipListData);
            }
        });
    }


    public void buyShouHu(BaseActivity activity, String guard_userid, String type, String toUser) {
        // Same purchase without the inroom parameter.
        buyShouHu(activity, guard_userid, type, toUser, null);
    }

    /**
     * inroom and toUser are optional: when they are null or empty the parameter is left out, and
     * toUser is sent under the name "guard".
     */
    public void buyShouHu(BaseActivity activity, String guard_userid, String type, String toUser, String inroom) {
        mActivity = activity;
        if (zuoJiaBuyResult == null) {
            zuoJiaBuyResult = new ShouHuBuyResult();
        }

        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("guard_userid", guard_userid);
        requestParam.add("type", type);
        if (!StringUtil.isEmptyOrNull(inroom)) {
            requestParam.add("inroom", inroom);
        }
        if (!StringUtil.isEmptyOrNull(toUser)) {
            requestParam.add("guard", toUser);
        }

        // Every callback path below ends in dismissProgressAll, which closes this indicator
        // whether the request succeeds or fails.
        mActivity.showProgress();
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "ajax/buy_guard.php?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
                mActivity.dismissProgressAll();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                try {
                    ResponseResult callBackResult = new Gson().fromJson(t, ResponseResult.class);
                    if (callBackResult.getApi_code().equals("200")) {
                        // The event is posted before the self-profile refresh starts, so
                        // subscribers react before the updated user data arrives.
                        EventBus.getDefault().post(zuoJiaBuyResult);
                        UserHelper.starQuerySelf();
                        mActivity.showApiSuccess(callBackResult.getApi_msg());
                    } else {
                        mActivity.showApiError(callBackResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                }
                mActivity.dismissProgressAll();
            }
        });
    }
}
