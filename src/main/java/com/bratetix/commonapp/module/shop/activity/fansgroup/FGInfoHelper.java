/*
 * Fetches a room's fan-group info and fan list over HTTP and reports each result by posting a
 * holder object on EventBus. Success, an error code, an unparseable body and a network failure
 * each lead to one post, with null in the holder meaning no usable data.
 */
package com.bratetix.commonapp.module.shop.activity.fansgroup;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.userlist.fgusers.FGUserListData;
import com.bratetix.commonapp.pojo.shop.fansgroup.FGInfoResponse;
import com.bratetix.commonapp.pojo.user.fgusers.FGUserListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Each query kind keeps one holder object, created on first use and reused afterwards, so a
 * subscriber that keeps an earlier event sees its fields changed by later results.
 */
public class FGInfoHelper {
    private Application mApp;
    private FGResponseData fgResponseData;
    private FGUserListData fgUserListData;

    public FGInfoHelper(Application mApp) {
        this.mApp = mApp;
    }

    public void queryFansGroupInfo(String roomnumber) {
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("roomnumber", roomnumber);
        if (fgResponseData == null) {
            fgResponseData = new FGResponseData();
        }
        // The request goes to NetConfig.HOST plus "v5/fan/fancard?" with roomnumber as its only
        // parameter.
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/fan/fancard?", params, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                fgResponseData.fgResponse = null;
                EventBus.getDefault().post(fgResponseData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                super.onHttpSuccess(call, t);
                try {
                    FGInfoResponse fgInfoResponse = new Gson().fromJson(t, FGInfoResponse.class);
                    // Only api code "200" stores the parsed response; "502" and every other code
                    // post null, just like a failure.
                    if ("200".equals(fgInfoResponse.getApi_code())) {
                        fgResponseData.fgResponse = fgInfoResponse;
                    } else if ("502".equals(fgInfoResponse.getApi_code())) {
                        fgResponseData.fgResponse = null;
                    } else {
                        fgResponseData.fgResponse = null;
                    }

                } catch (Exception e) {
                    // A body Gson cannot parse is logged together with the raw text and then
                    // reported as null.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                    fgResponseData.fgResponse = null;
                }
                EventBus.getDefault().post(fgResponseData);
            }
        });
    }


    public void queryFansList(final String roomnumber) {
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("roomnumber", roomnumber);
        if (fgUserListData == null) {
            fgUserListData = new FGUserListData();
        }
        // Set before the request so subscribers can tell which room a list belongs to. Each
        // callback sets it again to its own room before posting.
        fgUserListData.roomnumber = roomnumber;

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/fan/list?", params, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                fgUserListData.list = null;
                // roomnumber is the final parameter captured by this callback, so the posted room
                // is always the one this request asked for.
                fgUserListData.roomnumber = roomnumber;
                EventBus.getDefault().post(fgUserListData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                super.onHttpSuccess(call, t);
                try {
                    FGUserListResponse response = new Gson().fromJson(t, FGUserListResponse.class);
                    // Only api code "200" sets list to response.data, which may itself be null;
                    // any other code posts a null list.
                    if ("200".equals(response.getApi_code())) {
                        fgUserListData.list = response.data;
                    } else {
                        fgUserListData.list = null;
                    }

                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                    fgUserListData.list = null;
                }
                fgUserListData.roomnumber = roomnumber;
                EventBus.getDefault().post(fgUserListData);
            }
        });
    }
}
