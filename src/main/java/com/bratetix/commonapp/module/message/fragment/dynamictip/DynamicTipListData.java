package com.bratetix.commonapp.module.message.fragment.dynamictip;

import com.bratetix.commonapp.pojo.message.NoticeItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 动态通知列表; listMode 1 is fav, 2 is post. list is null when the query failed.
 */
public class DynamicTipListData implements Serializable {
    public ArrayList<NoticeItem> list;
    public int listMode;
}
