package com.bratetix.commonapp.module.lequan_adv.videotop.list;

import com.bratetix.commonapp.pojo.dynamic.DynamicItem;

import java.util.ArrayList;

/**
 * The user's videos with those on top first, posted by MyVideoTopActivity to itself.
 */
public class SortedListStatus {
    public ArrayList<DynamicItem> list;
}
