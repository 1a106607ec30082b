package com.bratetix.commonapp.module.message.yuxun;

import com.bratetix.commonapp.pojo.message.SysNewItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 本地资讯列表, posted by MessageHelper.queryYuXunList; list is null when the query failed.
 */
public class YuXunListData implements Serializable {
    public ArrayList<SysNewItem> list;
}
