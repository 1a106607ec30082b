package com.bratetix.commonapp.module.message.topview;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.flavors.MessageTopLocalData;
import com.bratetix.commonapp.pojo.message.top.MessageTopItem;
import com.bratetix.commonapp.pojo.message.top.MessageTopListResponse;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息页顶部标签: builds the tabs from the local list and posts them as MessageTopData.
 */
public class MessageTopListHelper {
    private Application mApp;
    private Activity mActivity;
    private MessageTopData messageTopData;

    public MessageTopListHelper(Application app, Activity activity) {
        mApp = app;
        mActivity = activity;
        messageTopData = new MessageTopData();
    }

    public void queryList() {
        String json = new Gson().toJson(MessageTopLocalData.localItems());//获取本地固定列表
        MessageTopListResponse response = new Gson().fromJson(json, MessageTopListResponse.class);
        ArrayList<MessageTopItem> list = response.data;
        if (ListUtil.isEmptyOrNull(list)) {
            return;
        }
        for (MessageTopItem item : list) {
            item.selected = item.isDefaultOn();
        }
        messageTopData.items = list;
        EventBus.getDefault().post(messageTopData);
    }
}
