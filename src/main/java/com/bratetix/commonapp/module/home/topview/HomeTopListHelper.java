/*
 * Builds the home top list from locally bundled items and hands it to subscribers. The items are
 * turned into JSON with Gson, parsed back into a response object, and each item's selected flag is
 * set from its default-on setting. The list is then posted on the default EventBus inside the
 * HomeTopData holder. A code other than "200", an empty list or any exception only logs an error,
 * and no event is posted.
 */
package com.bratetix.commonapp.module.home.topview;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.bratetix.commonapp.flavors.HomeTopLocalData;
import com.bratetix.commonapp.pojo.home.top.HomeTopItem;
import com.bratetix.commonapp.pojo.home.top.HomeTopListResponse;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class HomeTopListHelper {
    public final static String TAG = "HomeTopListHelper";
    private Application mApp;
    private Activity mActivity;
    private HomeTopData homeTopData;
    public HomeTopListHelper(Application app, Activity activity){
        this.mApp = app;
        this.mActivity = activity;
        homeTopData = new HomeTopData();
    }


    /**
     * 查询推荐列表
     */
    public void queryList(){
        // Runs synchronously on the caller's thread; the local items take the same parse path as a
        // response object.
        String json = defaultData();
        parseJson(json);
    }


    private void parseJson(String json) {
        try {
            Log.d(TAG,json);
            HomeTopListResponse response = new Gson().fromJson(json, HomeTopListResponse.class);
            // A null api code throws here and is caught below, so it is also treated as a failure.
            if (!response.getApi_code().equals("200")) {
                failureGetList();
                return;
            }
            ArrayList<HomeTopItem> list = response.data;
            if (ListUtil.isEmptyOrNull(list)) {
                failureGetList();
            } else {
                for (HomeTopItem item : list) {
                    if (item.isDefaultOn()) {
                        item.selected = true;
                    } else {
                        item.selected = false;
                    }
                }
                // The one HomeTopData made in the constructor is reused, so every successful query
                // posts the same object with its items replaced.
                homeTopData.items = list;
                EventBus.getDefault().post(homeTopData);
            }
        } catch (Exception e) {
            failureGetList();
        }
    }

    /**
     * 获取列表失败,记录日志
     */
    private void failureGetList() {
        Log.e(TAG, "failed to load top list from local data");
    }

    /**
     * json格式
     */
    private String defaultData() {
        return new Gson().toJson(HomeTopLocalData.localItems());
    }
}
