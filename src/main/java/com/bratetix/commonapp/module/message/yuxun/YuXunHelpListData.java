package com.bratetix.commonapp.module.message.yuxun;

import com.bratetix.commonapp.pojo.message.SysNewItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 求助消息列表, posted by MessageHelper.queryYuXunHelpList; hashCode is the code of the
 * requester (MessageHelper.setCallBackCode), list is null when the query failed.
 */
public class YuXunHelpListData implements Serializable {
    public ArrayList<SysNewItem> list;
    public int hashCode;
}
