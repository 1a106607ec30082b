/*
 * Fetches wish lists from the server and sends save and delete requests for wish items, all as GET
 * requests to one index.php endpoint that differ in their action parameter. The two list queries
 * each reuse one status object per helper, created on first use. Each query stores the parsed list
 * in its status object and publishes that object on the default EventBus, so callers receive
 * results as events rather than return values. Save and delete report back through the activity
 * passed in, which is kept in a field until the response arrives. A response counts as success
 * only when its api code equals "200".
 */
package com.bratetix.commonapp.module.room.extra.wan;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.room.wan.WanItem;
import com.bratetix.commonapp.pojo.room.wan.WanListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class WanListHelper {
    /**
     * Set by saveWan and deleteWan and read by their callbacks when the response arrives, so a
     * later call replaces the activity that an earlier pending request reports to.
     */
    private BaseActivity mActivity;
    private Application mApp;
    /**
     * Created on the first query and reused afterwards, so every event from this helper posts the
     * same object with its list field overwritten.
     */
    private RoomWanListStatus roomWanListStatus;
    private SelfWanListStatus selfWanListStatus;

    public WanListHelper(Application app) {
        this.mApp = app;
    }

    public void queryRoomWanList(String roomnumber) {
        if (roomWanListStatus == null) {
            roomWanListStatus = new RoomWanListStatus();
        }
        // Recorded before the request so the posted event carries the room that was queried.
        roomWanListStatus.roomnumber = roomnumber;

        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("get_room_wan_room");
        param.add("roomnumber", roomnumber);
        getWanList(param, roomWanListStatus);
    }

    public void querySelfWanList() {
        if (selfWanListStatus == null) {
            selfWanListStatus = new SelfWanListStatus();
        }

        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("get_room_wan");
        // No room number is sent here; only the action differs from the room query.
        getWanList(param, selfWanListStatus);
    }

    private void getWanList(HttpUtilsImp.RequestParam params) {
        getWanList(params, null);
    }

    private void getWanList(HttpUtilsImp.RequestParam params, final Object status) {
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "iumobile/apis/index.php?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String data) {
                // Stays null when the code is not "200" or when parsing throws, so subscribers get
                // a null list for server errors and malformed data, just as for a network failure.
                ArrayList<WanItem> list = null;
                try {
                    Gson gson = new Gson();
                    WanListResponse response = gson.fromJson(data, WanListResponse.class);
                    if (response.getApi_code().equals("200")) {
                        list = response.data;
                    }
                } catch (Exception e) {
                }
                // Runs whether or not parsing succeeded, so each successful HTTP callback for the
                // two list queries still posts an event.
                setWanList(list, status);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                setWanList(null, status);
            }
        });
    }

    /**
     * Gives the same list to whichever of the two stored statuses already exist and posts each
     * one; if neither exists, nothing is posted.
     */
    private void setWanList(ArrayList<WanItem> list) {
        if (roomWanListStatus != null) {
            roomWanListStatus.list = list;
            EventBus.getDefault().post(roomWanListStatus);
        }
        if (selfWanListStatus != null) {
            selfWanListStatus.list = list;
            EventBus.getDefault().post(selfWanListStatus);
        }
    }

    /**
     * The status type picks the event: a RoomWanListStatus or SelfWanListStatus gets the list and
     * is posted alone, while any other value, including null, goes to the overload that fills both
     * stored statuses.
     */
    private void setWanList(ArrayList<WanItem> list, Object status) {
        if (status instanceof RoomWanListStatus) {
            ((RoomWanListStatus) status).list = list;
        } else if (status instanceof SelfWanListStatus) {
            ((SelfWanListStatus) status).list = list;
        } else {
            setWanList(list);
            // Returns early so the shared post below is not reached a second time for this case.
            return;
        }
        EventBus.getDefault().post(status);
    }

    public void saveWan(BaseActivity activity, String name, String desc, String balance, String id) {
        mActivity = activity;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.action("room_wan_edit");
        params.add("title", name);
        params.add("introduce", desc);
        params.add("money", balance);
        // The id is sent only when it is non-empty; WanEditView passes null for a new item and the
        // item's id when editing.
        if (!StringUtil.isEmptyOrNull(id)) {
            params.add("id", id);
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "iumobile/apis/index.php?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String data) {
                try {
                    Gson gson = new Gson();
                    // Any exception here, including a null api code on the equals call, ends in
                    // showJsonError instead of reaching the caller.
                    ResponseResult mResponseBean = gson.fromJson(data, new TypeToken<ResponseResult>() {
                    }.getType());
                    if (mResponseBean.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(mResponseBean.getApi_msg());
                    } else {
                        mActivity.showApiError(mResponseBean.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
            }
        });
    }

    /**
     * Uses the same request and reporting flow as saveWan, sending only the id under the
     * room_wan_del action.
     */
    public void deleteWan(BaseActivity activity, String id) {
        mActivity = activity;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.action("room_wan_del");
        params.add("id", id);

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "iumobile/apis/index.php?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String data) {
                try {
                    Gson gson = new Gson();
                    ResponseResult mResponseBean = gson.fromJson(data, new TypeToken<ResponseResult>() {
                    }.getType());
                    if (mResponseBean.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(mResponseBean.getApi_msg());
                    } else {
                        mActivity.showApiError(mResponseBean.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
            }
        });
    }

}
