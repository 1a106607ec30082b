/*
 * Supplies broadcast messages to the activity and handles taps on list items. queryLabaMsgList
 * uses the room messages XmppHelper holds in memory, falls back to LaBaListCache when those are
 * empty or null, and posts them on EventBus in one reused LabaListData. onItemClick opens a user
 * info screen for items without a room number. Otherwise it hands a room intent and a user intent
 * to RoomHelper.
 */
package com.bratetix.commonapp.module.message.activity.labahall;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.laba.LaBaListCache;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.pojo.laba.LaBaItemData;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.smack.XmppHelper;

import java.util.ArrayList;

import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class LabaListHelper {
    public Application mApp;
    private LabaListData labaListData;
    /**
     * Static: created on the first room click with that activity and reused on every later call,
     * including calls from other activities.
     */
    private static RoomHelper mRoomHelper;

    public LabaListHelper(Application mApplication) {
        mApp = mApplication;
    }

    public void queryLabaMsgList() {
        if (labaListData == null) {
            labaListData = new LabaListData();
        }
        if (ListUtil.isEmptyOrNull(XmppHelper.getInstance(mApp).mRoomMsgs)) {
            // The cache result is stored back into XmppHelper, so later queries skip the cache
            // while that list is non-empty.
            XmppHelper.getInstance(mApp).mRoomMsgs = LaBaListCache.getCache(mApp);
        }
        setList(XmppHelper.getInstance(mApp).mRoomMsgs);
    }

    private void setList(ArrayList<LaBaItemData> list) {
        if (labaListData != null) {
            labaListData.list = list;
            // The same LabaListData instance is posted each time, and its list is XmppHelper's own
            // list reference, not a copy.
            EventBus.getDefault().post(labaListData);
        }
    }


    public static void onItemClick(final Activity act, LaBaItemData item) {
        if (StringUtil.isEmptyOrNull(item.roomnumber)) {//没有房间号时，点击后去个人信息页
            // With no room number and no user, the tap does nothing.
            if (item.user != null) {
                Intent it = new Intent();
                it.putExtra("USERID", item.user.id);
                RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(act, it);
            }
            return;
        }
        final Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", item.roomnumber);
        intent.putExtra("VIEWERSOURCE", act.getResources().getString(R.string.viewer_source_laba));
        if (mRoomHelper == null) {
            mRoomHelper = new RoomHelper((BaseActivity) act);
        }
        Intent userIntent = new Intent();
        // item.user is read without a null check here, so items that have a room number must also
        // carry a user.
        userIntent.putExtra("USERID", item.user.id);
        // RoomHelper decides which of the two intents is used, from the room number.
        mRoomHelper.checkRoomEmpty((BaseActivity) act, item.roomnumber, userIntent, intent);
    }

}
