package com.bratetix.commonapp.module.rank.subtopview;

import com.bratetix.commonapp.pojo.rank.top.RankTopItem;

import java.util.ArrayList;

/**
 * The sub tabs of a rank page, posted by RankSubTopListHelper.
 */
public class TuHaoSubTopData {
    public ArrayList<RankTopItem> items;
}
