/*
 * Builds the bottom-tab list from local data and broadcasts it. queryList serializes
 * UserBottomLocalData.localItems() to JSON, then parses that JSON back as a
 * UserBottomListResponse. When the api code is "200" and the list is non-empty, each item's
 * selected flag is set from isDefaultOn and the list is posted on the default EventBus inside one
 * reused UserBottomData holder. Any other outcome, including a parse exception, only logs a
 * warning.
 */
package com.bratetix.commonapp.module.user.activity.userbottomtag;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.bratetix.commonapp.flavors.UserBottomLocalData;
import com.bratetix.commonapp.pojo.user.bottomtag.UserBottomItem;
import com.bratetix.commonapp.pojo.user.bottomtag.UserBottomListResponse;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class UserBottomListHelper {

    public static final String TAG = "UserBottomListHelper";
    private Application mApp;
    private Activity mActivity;
    /**
     * One holder is created per helper, and every successful query posts this same object with its
     * items replaced.
     */
    private UserBottomData homeTopData;

    public UserBottomListHelper(Application mApp, Activity mActivity) {
        this.mApp = mApp;
        this.mActivity = mActivity;
        homeTopData = new UserBottomData();
    }
    /**
     * Runs synchronously on the caller's thread, because the data is local and no network call is
     * made.
     */
    public void queryList() {
        String json = defaultData();
        parseJson(json);
    }

    private void parseJson(String json) {
        try {
            Log.d(TAG, json);

            Gson gson = new Gson();
            UserBottomListResponse response = gson.fromJson(json, UserBottomListResponse.class);
            // A null response or null api code throws here and ends in the catch, so it is handled
            // as a failure.
            if (response.getApi_code().equals("200")) {
                ArrayList<UserBottomItem> items = response.data;
                if (!ListUtil.isEmptyOrNull(items)) {
                    for (UserBottomItem item : items) {
                        // Seeds each item's selection from its default, so the first render
                        // already shows the default tab highlighted.
                        item.selected = item.isDefaultOn();
                    }
                    homeTopData.items = items;
                    EventBus.getDefault().post(homeTopData);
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
        return new Gson().toJson(UserBottomLocalData.localItems());
    }


    private void failureGetList() {
        Log.w(TAG, "local top list could not be used");
    }

}
