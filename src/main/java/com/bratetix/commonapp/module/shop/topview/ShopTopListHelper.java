/*
 * Builds the top tab list from local data and publishes it. queryList serializes the list chosen
 * by topType to JSON with Gson, parses it back as a ShopTopListResponse, marks each item selected
 * according to its default flag, and posts the result on the default EventBus. setTopType has to
 * be called before queryList for the choice to apply. Any failure (a code other than "200", empty
 * data, or an exception) only logs a warning and posts nothing.
 */
package com.bratetix.commonapp.module.shop.topview;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.bratetix.commonapp.flavors.ShopTopLocalData;
import com.bratetix.commonapp.pojo.shop.top.ShopTopItem;
import com.bratetix.commonapp.pojo.shop.top.ShopTopListResponse;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class ShopTopListHelper {
    public static final String TAG = "ShopTopListHelper";
    private Application mApp;
    private Activity mActivity;
    private ShopTopData shopTopData;

    /**
     * 0 picks localItemsShop and any other value picks localItems; the value is also copied into
     * each posted ShopTopData.
     */
    private int topType = 0;

    public ShopTopListHelper(Application app, Activity activity) {
        this.mApp = app;
        this.mActivity = activity;
        shopTopData = new ShopTopData();
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }

    public void queryList() {
        String json = defaultData();
        parseJson(json);
    }

    private void parseJson(String json) {
        try {
            Log.d(TAG, json);
            Gson gson = new Gson();
            ShopTopListResponse response = gson.fromJson(json, ShopTopListResponse.class);
            // A null response or a null code throws here and ends in the catch below, like the
            // other failure cases.
            if (response.getApi_code().equals("200")) {
                ArrayList<ShopTopItem> data = response.data;
                if (!ListUtil.isEmptyOrNull(data)) {
                    for (ShopTopItem item : data) {
                        // The selected flag is reset from the default for every item, so a
                        // re-query discards any earlier selection.
                        if (item.isDefaultOn()) {
                            item.selected = true;
                        } else {
                            item.selected = false;
                        }
                    }
                    shopTopData.items = data;
                    shopTopData.type = topType;
                    // Subscribers receive the same shopTopData instance on every query, so its
                    // fields are overwritten by the next successful query.
                    EventBus.getDefault().post(shopTopData);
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
        Gson gson = new Gson();
        String json = gson.toJson(topType == 0 ? ShopTopLocalData.localItemsShop(mActivity.getResources()) : ShopTopLocalData.localItems(mActivity.getResources()));
        return json;
    }


    private void failureGetList() {
        Log.w(TAG, "local top list could not be used");
    }
}
