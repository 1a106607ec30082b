/*
 * Fetches the ad list for a user or a room from the server and hands the result to subscribers
 * through the default EventBus. Each query method creates its own reusable result holder once, and
 * both then share one GET request. The callback turns a success, a non-200 api_code, a parse
 * failure or a network exception into one setAdvList call. setAdvList fills every holder created
 * so far with the same values and posts it, so after both query methods have been used, one reply
 * reaches both holders, and subscribers get the same mutable objects each time.
 */
package com.bratetix.commonapp.module.lequan_adv.adv;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.lequan_adv.LQAdvItem;
import com.bratetix.commonapp.pojo.lequan_adv.LQAdvListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

import org.greenrobot.eventbus.EventBus;

public class LQAdvListHelper {

    private Application mApp;
    private RoomLQAdvListData roomLQAdvListData;
    private UserLQAdvListData userLQAdvListData;

    public LQAdvListHelper(Application app) {
        mApp = app;
    }

    public void queryUserAdv(String targetAdvUserid) {
        // setAdvList posts only to holders that already exist, so the holder must be created
        // before the request is sent.
        if (userLQAdvListData == null) {
            userLQAdvListData = new UserLQAdvListData();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "user");
        param.add("userid", targetAdvUserid);
        getLQAdvList(param);
    }

    public void queryRoomAdv(String targetAdvUserid) {
        if (roomLQAdvListData == null) {
            roomLQAdvListData = new RoomLQAdvListData();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "room");
        param.add("touserid", targetAdvUserid);
        getLQAdvList(param);
    }

    private void getLQAdvList(HttpUtilsImp.RequestParam params) {
        // Every failure path in this callback passes nulls, so subscribers still get an event,
        // with a null list and a left_num of 0.
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/ad/list?", params, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                setAdvList(null, null, null, null, null, null);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                try {
                    LQAdvListResponse response = new Gson().fromJson(result, LQAdvListResponse.class);
                    // A missing api_code throws here and lands in the catch, which also logs the
                    // raw reply.
                    if (response.getApi_code().equals("200")) {
                        setAdvList(response.androidwxtype, response.androidalitype, response.left_num, response.price, response.vaildate, response.data);
                    } else {
                        setAdvList(null, null, null, null, null, null);
                    }
                } catch (Exception e) {
                    setAdvList(null, null, null, null, null, null);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, result);
                }
            }
        });
    }


    public void setAdvList(String wxpay, String alipay, String left_num, String price, String vaildate, ArrayList<LQAdvItem> list) {
        if (roomLQAdvListData != null) {
            roomLQAdvListData.list = list;
            roomLQAdvListData.price = price;
            roomLQAdvListData.vaildate = vaildate;
            roomLQAdvListData.androidalitype = alipay;
            roomLQAdvListData.androidwxtype = wxpay;
            try {
                // Long.valueOf rejects null or non-numeric text, so "12" gives 12 while null or
                // "abc" gives 0.
                long num = Long.valueOf(left_num);
                roomLQAdvListData.left_num = num;
            } catch (Exception e) {
                roomLQAdvListData.left_num = 0L;
            }
            EventBus.getDefault().post(roomLQAdvListData);
        }
        if (userLQAdvListData != null) {
            // The user holder takes no payment-type fields, only list, price, vaildate and
            // left_num.
            userLQAdvListData.list = list;
            userLQAdvListData.price = price;
            userLQAdvListData.vaildate = vaildate;
            try {
                long num = Long.valueOf(left_num);
                userLQAdvListData.left_num = num;
            } catch (Exception e) {
                userLQAdvListData.left_num = 0L;
            }
            EventBus.getDefault().post(userLQAdvListData);
        }
    }
}
