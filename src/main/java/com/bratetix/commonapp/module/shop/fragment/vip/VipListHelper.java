/*
 * Fetches the VIP plan list and submits VIP purchases over HTTP, parsing replies with Gson. Plan
 * results are posted on the EventBus as one reused VipListData object, on success and on failure
 * alike, so subscribers read that object instead of getting a return value. Purchases report
 * errors straight to the calling BaseActivity. On success they post a shared VipBuyResult and then
 * start a user refresh. Both methods get the HttpUtils instance from the Application passed to the
 * constructor.
 */
package com.bratetix.commonapp.module.shop.fragment.vip;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.shop.fragment.vip.buy.VipBuyResult;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.shop.vip.VipListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

import org.greenrobot.eventbus.EventBus;

public class VipListHelper {
    public Application mApp;
    /**
     * Created on the first query and reused after that, so every posted event is the same
     * instance, changed in place.
     */
    private VipListData vipListData;
    /**
     * Each buyVip call overwrites this, and it is read only when a response arrives, so a reply
     * goes to whichever activity made the latest call.
     */
    private BaseActivity mActivity;
    private VipBuyResult zuoJiaBuyResult;

    public VipListHelper(Application application) {
        mApp = application;
    }

    public void queryVipList() {
        if (vipListData == null) {
            vipListData = new VipListData();
        }
        String url = NetConfig.HOST + "v5/vip/list?";
        HttpUtils.getInstance(mApp).get(url, null, new HttpListener() {

            @Override
            public void onException(CallMessage message, Throwable e) {
                // Failure clears the three lists but keeps the two pay type fields from any
                // earlier successful query, and subscribers still get an event.
                vipListData.vips = null;
                vipListData.channel = null;
                vipListData.viptypes = null;
                EventBus.getDefault().post(vipListData);
            }

            @Override
            public void onHttpSuccess(CallMessage message, String result) {
                try {
                    Gson gson = new Gson();
                    VipListResponse response = gson.fromJson(result, VipListResponse.class);
                    // A null reply or null code throws here and is handled by the catch branch,
                    // the same way as malformed JSON.
                    if (response.getApi_code().equals("200")) {
                        vipListData.androidalitype=response.androidalitype;
                        vipListData.androidwxtype=response.androidwxtype;
                        vipListData.vips = response.data;
                        vipListData.channel = response.channel;
                        vipListData.viptypes = response.type;
                    } else {
                        vipListData.vips = null;
                        vipListData.channel = null;
                        vipListData.viptypes = null;
                    }
                } catch (Exception e) {
                    vipListData.vips = null;
                    vipListData.channel = null;
                    vipListData.viptypes = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(message, result);
                }
                EventBus.getDefault().post(vipListData);
            }
        });
    }


    public void buyVip(BaseActivity callBack, String bb_id, String id) {
        mActivity = callBack;
        if (zuoJiaBuyResult == null) {
            zuoJiaBuyResult = new VipBuyResult();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("bb_id", bb_id);
        String url = NetConfig.HOST + "v5/vip/buy/" + id + "?";
        HttpUtils.getInstance(mApp).get(url, param, new HttpListener() {

            @Override
            public void onException(CallMessage message, Throwable e) {
                // A network failure only shows an error on the activity and posts no VipBuyResult,
                // so buy subscribers hear only of success.
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage message, String result) {
                try {
                    Gson gson = new Gson();
                    ResponseResult response = gson.fromJson(result, ResponseResult.class);
                    // Only an api_code of "200" posts the result; any other code shows the
                    // server's message on the activity instead.
                    if (response.getApi_code().equals("200")) {
                        EventBus.getDefault().post(zuoJiaBuyResult);
                        UserHelper.starQuerySelf();

                    } else {

                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(message, result);
                }
            }
        });
    }

}
