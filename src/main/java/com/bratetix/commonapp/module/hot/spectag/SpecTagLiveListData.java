package com.bratetix.commonapp.module.hot.spectag;

import com.bratetix.commonapp.pojo.livelist.SpecTagItem;

import java.util.ArrayList;

/**
 * Posted by LiveListHelper.getSpecTagListLive: the tag cards, null on failure, and the action
 * of the last successful response.
 */
public class SpecTagLiveListData {
    public ArrayList<SpecTagItem> list;
    public String action;
}
