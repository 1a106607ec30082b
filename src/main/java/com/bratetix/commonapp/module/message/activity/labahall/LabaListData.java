/*
 * Serializable wrapper of one LaBaItemData list; serializing it needs each list element to be
 * serializable too.
 */
package com.bratetix.commonapp.module.message.activity.labahall;

import com.bratetix.commonapp.pojo.laba.LaBaItemData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 喇叭消息列表, posted by LabaListHelper.queryLabaMsgList.
 */
public class LabaListData implements Serializable {
    public ArrayList<LaBaItemData> list;
}
