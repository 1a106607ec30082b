/*
 * Supplies the friend-page tab items from local resources. The chosen item set is serialized to
 * JSON with Gson and read back as a FriendTopListResponse. Each item's selected flag is then set
 * from its default, and the list is posted on EventBus inside one shared FriendTopData. Nothing is
 * returned to the caller; subscribers receive the items. A failed parse, a non-200 api_code or an
 * empty list falls back to queryList.
 */
package com.bratetix.commonapp.module.user.friend.topview;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.bratetix.commonapp.flavors.FriendTopLocalData;
import com.bratetix.commonapp.pojo.user.friend.FriendTopItem;
import com.bratetix.commonapp.pojo.user.friend.FriendTopListResponse;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class FriendTopListHelper {

    public static final String TAG = "FriendTopListHelper";
    private Application mApp;
    private Activity mActivity;

    /**
     * One instance is reused for every post, so each post replaces its items and subscribers
     * receive the same object each time.
     */
    private FriendTopData friendTopData;

    public FriendTopListHelper(Application app, Activity activity) {
        this.mApp = app;
        this.mActivity = activity;
        friendTopData = new FriendTopData();
    }

    public void queryList() {
        parseJson(defaultData());
    }

    public void queryFanList() {
        parseJson(defaultFanData());
    }

    public void queryFavList() {
        parseJson(defaultFavData());
    }

    private void parseJson(String json) {
        try {
            Log.d(TAG, json);
            FriendTopListResponse response = new Gson().fromJson(json, FriendTopListResponse.class);
            if (response.getApi_code().equals("200")) {
                ArrayList<FriendTopItem> data = response.data;
                if (!ListUtil.isEmptyOrNull(data)) {
                    for (FriendTopItem item : data) {
                        // The initial selection comes only from each item's default, which also
                        // clears any flag left from an earlier list.
                        if (item.isDefaultOn()) {
                            item.selected = true;
                        } else {
                            item.selected = false;
                        }
                    }
                    friendTopData.items = data;
                    EventBus.getDefault().post(friendTopData);
                } else {
                    failureGetList();
                }
            } else {
                failureGetList();
            }
        } catch (Exception e) {
            failureGetList();
        }
    }


    private String defaultData() {
        // The local items are turned into JSON so they pass through the same parsing in parseJson
        // as a response would.
        return new Gson().toJson(FriendTopLocalData.localItems(mActivity.getResources()));
    }

    private String defaultFanData() {
        return new Gson().toJson(FriendTopLocalData.localFanItems(mActivity.getResources()));
    }

    private String defaultFavData() {
        return new Gson().toJson(FriendTopLocalData.localFavItems(mActivity.getResources()));
    }

    private void failureGetList() {
        queryList();
    }


}
