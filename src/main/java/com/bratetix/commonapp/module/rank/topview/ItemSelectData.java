package com.bratetix.commonapp.module.rank.topview;

import com.bratetix.commonapp.pojo.rank.top.RankTopItem;

/**
 * A tap on a rank tab: its position and item.
 */
public class ItemSelectData {
    public int position;
    public RankTopItem item;
}
