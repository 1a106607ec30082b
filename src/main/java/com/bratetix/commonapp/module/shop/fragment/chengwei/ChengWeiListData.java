package com.bratetix.commonapp.module.shop.fragment.chengwei;

import com.bratetix.commonapp.pojo.shop.chengwei.ChengWeiItem;

import java.util.ArrayList;

/**
 * A page of titles, posted by ChengWeiListHelper (null when empty or failed).
 */
public class ChengWeiListData {
    public ArrayList<ChengWeiItem> list;
    public int hashCode;
}
