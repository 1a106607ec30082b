/*
 * Builds the top function lists from locally bundled items and publishes them on the default
 * EventBus. queryList and queryExList each serialize their local item list to JSON with Gson and
 * parse it back into a response object. When the response code is "200" and the list is not empty,
 * each item's selected flag is set from isDefaultOn, and a new DynamicTopData or DynamicExTopData
 * holding that list is posted. Any other outcome, including an exception while parsing, only logs
 * a warning, so subscribers receive no event.
 */
package com.bratetix.commonapp.module.dynamic.topview;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.bratetix.commonapp.flavors.DynamicTopLocalData;
import com.bratetix.commonapp.module.dynamic.topview.extra.DynamicExTopData;
import com.bratetix.commonapp.pojo.dynamic.top.DynamicTopItem;
import com.bratetix.commonapp.pojo.dynamic.top.DynamicTopListResponse;
import com.bratetix.commonapp.pojo.dynamic.top.extra.DynamicExTopItem;
import com.bratetix.commonapp.pojo.dynamic.top.extra.DynamicExTopListResponse;

import java.util.ArrayList;
import java.util.Iterator;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class DynamicTopListHelper {

    public static final String TAG = "DynamicTopListHelper";
    private Application mApp;
    private Activity mActivity;
    private DynamicTopData homeTopData;
    private DynamicExTopData homeExTopData;

    public DynamicTopListHelper(Application application, Activity activity) {
        mApp = application;
        mActivity = activity;
    }

    /**
     * A new event object is made on each call, so every post carries its own holder and no holder
     * is reused across queries.
     */
    public void queryList() {
        homeTopData = new DynamicTopData();
        parseJson(defaultData());
    }

    /**
     * A null response or a null api code throws inside the try and ends in the same warning as a
     * non-200 code or an empty list.
     */
    private void parseJson(String json) {
        try {
            Log.d(TAG, json);
            Gson gson = new Gson();
            DynamicTopListResponse response = gson.fromJson(json, DynamicTopListResponse.class);
            if (response.getApi_code().equals("200")) {//请求成功
                ArrayList<DynamicTopItem> list = response.data;
                if (!ListUtil.isEmptyOrNull(list)) {//请求成功，且有数据
                    Iterator<DynamicTopItem> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        DynamicTopItem next = iterator.next();
                        // The flag is rewritten for every item, so the posted list has exactly the
                        // default-on items marked selected, whatever flags they carried before.
                        if (next.isDefaultOn()) {
                            next.selected = true;
                        } else {
                            next.selected = false;
                        }
                    }
                    // The parsed list object itself goes into the event, so subscribers share
                    // these item instances.
                    homeTopData.items = list;
                    EventBus.getDefault().post(homeTopData);
                    return;
                }
            }
            failureGetList();
        } catch (Exception e) {
            failureGetList();
        }
    }


    private String defaultData() {
        Gson gson = new Gson();
        return gson.toJson(DynamicTopLocalData.localItems());
    }

    private void failureGetList() {
        Log.w(TAG, "local top list could not be used");
    }


    public void queryExList() {
        homeExTopData = new DynamicExTopData();
        parseExJson(defaultExData());
    }

    /**
     * Same steps as parseJson for the extra list types, with its own warning when it fails.
     */
    private void parseExJson(String json) {
        try {
            Log.d(TAG, json);
            Gson gson = new Gson();
            DynamicExTopListResponse response = gson.fromJson(json, DynamicExTopListResponse.class);
            if (response.getApi_code().equals("200")) {//请求成功
                ArrayList<DynamicExTopItem> list = response.data;
                if (!ListUtil.isEmptyOrNull(list)) {//请求成功，且有数据
                    Iterator<DynamicExTopItem> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        DynamicExTopItem next = iterator.next();
                        if (next.isDefaultOn()) {
                            next.selected = true;
                        } else {
                            next.selected = false;
                        }
                    }
                    homeExTopData.items = list;
                    EventBus.getDefault().post(homeExTopData);
                    return;
                }
            }
            failureExGetList();
        } catch (Exception e) {
            failureExGetList();
        }
    }


    private String defaultExData() {
        Gson gson = new Gson();
        return gson.toJson(DynamicTopLocalData.localExItems());
    }

    private void failureExGetList() {
        Log.w(TAG, "local extra top list could not be used");
    }
}
