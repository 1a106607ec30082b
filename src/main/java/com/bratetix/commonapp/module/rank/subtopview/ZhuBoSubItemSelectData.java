package com.bratetix.commonapp.module.rank.subtopview;

import com.bratetix.commonapp.pojo.rank.top.RankTopItem;

/**
 * A tap on a sub tab of RankSubTopView: its position and item.
 */
public class ZhuBoSubItemSelectData {
    public int position;
    public RankTopItem item;
}
