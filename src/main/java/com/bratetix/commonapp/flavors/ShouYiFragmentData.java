/*
 * Builds the local income tab configuration; each item is identified only by its integer tag, and
 * the returned list holds just the tag-0 item, so callers get a single tab.
 */
package com.bratetix.commonapp.flavors;

import com.bratetix.commonapp.module.personalfunc.shouyi.shouyiconfig.ShouYiFragmentItem;

import java.util.ArrayList;

public class ShouYiFragmentData {
    public static ArrayList<ShouYiFragmentItem> localData(){
        //钻石收益
        ShouYiFragmentItem item = new ShouYiFragmentItem();
        item.tag = 0;
        //青钻收益
        ShouYiFragmentItem item1 = new ShouYiFragmentItem();
        item1.tag = 1;
        //日礼物收益
        ShouYiFragmentItem item2 = new ShouYiFragmentItem();
        item2.tag = 2;
        //周礼物收益
        ShouYiFragmentItem item3 = new ShouYiFragmentItem();
        item3.tag = 3;
        ArrayList<ShouYiFragmentItem> data = new ArrayList<>();
        data.add(item);
        return data;
    }
}
