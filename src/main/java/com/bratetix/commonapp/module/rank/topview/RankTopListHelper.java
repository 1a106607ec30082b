/*
 * Builds the list of rank tabs from locally defined items and announces it on the default
 * EventBus. Each query serializes what RankTopLocalData returns to JSON with Gson. parseJson reads
 * that JSON back as a RankTopListResponse, sets each item's selected flag from isDefaultOn and
 * posts the shared RankTopData. A response code other than "200", an empty list or any exception
 * falls back to queryList, the general list.
 */
package com.bratetix.commonapp.module.rank.topview;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.bratetix.commonapp.flavors.RankTopLocalData;
import com.bratetix.commonapp.pojo.rank.top.RankTopItem;
import com.bratetix.commonapp.pojo.rank.top.RankTopListResponse;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class RankTopListHelper {

    public static final String TAG = "RankTopListHelper";

    private Application mApp;
    private Activity mActivity;

    /**
     * Created once per helper and posted every time with only its items replaced, so subscribers
     * keep receiving the same object.
     */
    private RankTopData rankTopData;

    public RankTopListHelper(Application mApp, Activity activity) {
        this.mApp = mApp;
        mActivity = activity;

        rankTopData = new RankTopData();
    }

    public void queryList() {
        parseJson(defaultData());
    }

    /**
     * Same as queryRoomTop(true).
     */
    public void queryRoomTop() {
        parseJson(defaultRoomData());
    }

    public void queryRoomTop(boolean audioroom) {
        parseJson(defaultRoomData(audioroom));
    }

    public void queryJiaZuTop() {
        parseJson(defaultJiaZuData());
    }

    private void parseJson(String json) {
        try {
            Log.d(TAG, json);

            Gson gson = new Gson();
            RankTopListResponse response = gson.fromJson(json, RankTopListResponse.class);
            // A null code makes equals throw, which the catch below turns into the fallback.
            if (response.getApi_code().equals("200")) {
                ArrayList<RankTopItem> list = response.data;
                if (!ListUtil.isEmptyOrNull(list)) {
                    for (RankTopItem item : list) {
                        // Every item is assigned, so a flag left true from earlier use is cleared
                        // when isDefaultOn is false.
                        if (item.isDefaultOn()) {
                            item.selected = true;
                        } else {
                            item.selected = false;
                        }
                    }
                    rankTopData.items = list;

                    EventBus.getDefault().post(rankTopData);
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


    /**
     * 默认信息
     */
    private String defaultData() {
        Gson gson = new Gson();
        // Needs the activity passed to the constructor, since its resources feed the local data.
        return gson.toJson(RankTopLocalData.localItems(mActivity.getResources()));
    }

    private String defaultRoomData() {
        Gson gson = new Gson();
        return gson.toJson(RankTopLocalData.localRoomItems(mActivity.getResources(), true));
    }

    private String defaultRoomData(boolean audioroom) {
        Gson gson = new Gson();
        return gson.toJson(RankTopLocalData.localRoomItems(mActivity.getResources(), audioroom));
    }

    private String defaultJiaZuData() {
        Gson gson = new Gson();
        return gson.toJson(RankTopLocalData.localJiaZuItems(mActivity.getResources()));
    }

    /**
     * Room and queryJiaZuTop requests fall back to the general list too, not to their own data.
     */
    private void failureGetList() {
        queryList();
    }

}
