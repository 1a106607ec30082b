package com.bratetix.commonapp.module.message.topview;

import com.bratetix.commonapp.pojo.message.top.MessageTopItem;

import java.io.Serializable;

/**
 * A tap on a MessageTopView tab: its position and item.
 */
public class ItemSelectData implements Serializable {
    public int position;
    public MessageTopItem item;
}
