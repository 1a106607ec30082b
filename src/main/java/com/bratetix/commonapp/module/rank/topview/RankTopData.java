package com.bratetix.commonapp.module.rank.topview;

import com.bratetix.commonapp.pojo.rank.top.RankTopItem;

import java.util.ArrayList;

/**
 * The rank tabs, posted by RankTopListHelper.
 */
public class RankTopData {
    public ArrayList<RankTopItem> items;
}
