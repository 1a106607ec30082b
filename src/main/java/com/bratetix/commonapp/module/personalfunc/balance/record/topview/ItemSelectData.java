package com.bratetix.commonapp.module.personalfunc.balance.record.topview;

import com.bratetix.commonapp.pojo.record.RecordTopItem;

/**
 * A tap on a RecordTopView tab: its position and item.
 */
public class ItemSelectData {
    public int position;
    public RecordTopItem item;
}
