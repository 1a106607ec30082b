package com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei;

import com.bratetix.commonapp.pojo.shop.chengwei.MyChengWeiItem;

import java.util.ArrayList;

/**
 * The user's own props, posted when the list has come back (null when there are none).
 */
public class MyChengWeiListData {
    public ArrayList<MyChengWeiItem> list;
}
