package com.bratetix.commonapp.module.message;

import com.bratetix.commonapp.pojo.message.SysNewItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 系统消息列表, posted by MessageHelper.querySysList; list is null when the query failed.
 */
public class SysMsgListData implements Serializable {
    public ArrayList<SysNewItem> list;
    public boolean isOnlyLast;//只查最新一条 (page 0, num 1)
}
