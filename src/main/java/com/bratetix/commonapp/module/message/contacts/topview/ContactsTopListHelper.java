/*
 * Produces the list of top function entries from local data and posts it on the default EventBus.
 * queryList serializes the ContactsTopLocalData items with Gson, then parses that JSON back as a
 * ContactsTopListResponse. When the api code is "200" and the data list is non-empty, each item's
 * selected flag is set from isDefaultOn and the list is posted inside the reused ContactsTopData.
 * In every other case, including a parse exception, it only logs a warning and posts nothing.
 */
package com.bratetix.commonapp.module.message.contacts.topview;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.bratetix.commonapp.flavors.ContactsTopLocalData;
import com.bratetix.commonapp.pojo.contacts.ContactsTopItem;
import com.bratetix.commonapp.pojo.contacts.ContactsTopListResponse;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 顶功能列表
 */
public class ContactsTopListHelper {
    public static final String TAG = "RankTopListHelper";
    private Application mApp;
    private Activity mActivity;
    /**
     * A single instance is reused; each successful parse replaces its items and posts the same
     * object again.
     */
    private ContactsTopData contactsTopData;

    public ContactsTopListHelper(Application app, Activity activity) {
        mApp = app;
        mActivity = activity;
        contactsTopData = new ContactsTopData();
    }

    public void queryList() {
        String json = defaultData();//获取本地固定列表
        parseJson(json);
    }

    /**
     * A null response, a null api code or bad JSON all throw inside the try and end in
     * failureGetList.
     */
    private void parseJson(String json) {
        try {
            Log.d(TAG, json);
            ContactsTopListResponse response = new Gson().fromJson(json, ContactsTopListResponse.class);
            // The code is compared as a string, so only the exact text "200" is accepted.
            if (response.getApi_code().equals("200")) {
                ArrayList<ContactsTopItem> list = response.data;
                if (!ListUtil.isEmptyOrNull(list)) {
                    for (ContactsTopItem item : list) {
                        // Resets every flag, so a previously selected entry becomes unselected
                        // unless isDefaultOn says otherwise.
                        if (item.isDefaultOn()) {
                            item.selected = true;
                        } else {
                            item.selected = false;
                        }
                    }
                    contactsTopData.items = list;
                    EventBus.getDefault().post(contactsTopData);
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
        // Reads resources through mActivity, so the helper needs a non-null activity by the time
        // queryList runs.
        return new Gson().toJson(ContactsTopLocalData.localItems(mActivity.getResources()));
    }


    private void failureGetList() {
        Log.w(TAG, "local top list could not be used");
    }
}
