/*
 * Builds the top tab list from locally bundled items and broadcasts it over EventBus. queryList
 * turns the local items into JSON with Gson, then parseJson reads that JSON back as a
 * RecordTopListResponse. It sets each item's selected flag from its default-on state and posts the
 * shared RecordTopData holder; any failure only logs a warning.
 */
package com.bratetix.commonapp.module.personalfunc.balance.record.topview;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.bratetix.commonapp.flavors.RecordTopLocalData;
import com.bratetix.commonapp.pojo.record.RecordTopItem;
import com.bratetix.commonapp.pojo.record.RecordTopListResponse;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class RecordTopListHelper {
    public static final String TAG = "RecordTopListHelper";
    private Application mApp;
    private Activity mActivity;
    /**
     * The same holder instance is posted on every successful query, with only its items list
     * replaced.
     */
    private RecordTopData homeTopData;

    public RecordTopListHelper(Application app, Activity activity) {
        mApp = app;
        mActivity = activity;
        homeTopData = new RecordTopData();

    }

    public void queryList() {
        parseJson(defaultData());
    }

    private void parseJson(String json) {
        try {
            Log.d(TAG, json);
            Gson gson = new Gson();
            RecordTopListResponse response = gson.fromJson(json, RecordTopListResponse.class);
            // A null api code throws here and, like any parse error, lands in the catch below.
            if (response.getApi_code().equals("200")) {
                ArrayList<RecordTopItem> datas = response.data;
                if (ListUtil.isEmptyOrNull(datas)) {
                    failureGetList();
                } else {
                    // Every item's selected flag is overwritten, so flags left from earlier use do
                    // not survive.
                    for (RecordTopItem item : datas) {
                        if (item.isDefaultOn()) {
                            item.selected = true;
                        } else {
                            item.selected = false;
                        }
                    }
                    homeTopData.items = datas;
                    EventBus.getDefault().post(homeTopData);
                }
            } else {
                failureGetList();

            }
        } catch (Exception e) {
            failureGetList();

        }
    }

    private String defaultData() {
        Gson gson = new Gson();
        return gson.toJson(RecordTopLocalData.localItems(mActivity.getResources()));

    }


    /**
     * Only logs; no event is posted, so subscribers keep whatever list they last received.
     */
    private void failureGetList() {
        Log.w(TAG, "local top list could not be used");
    }
}
