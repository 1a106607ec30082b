package com.bratetix.commonapp.module.message.topview;

import com.bratetix.commonapp.pojo.message.top.MessageTopItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 消息页顶部标签, posted by MessageTopListHelper.
 */
public class MessageTopData implements Serializable {
    public ArrayList<MessageTopItem> items;
}
