package com.bratetix.commonapp.module.login.role.xiaqu;

import com.bratetix.commonapp.pojo.city.XiaQuItem;

import java.util.ArrayList;

/**
 * Posted by CityListHelper.queryAllXiaQu; list is null on failure.
 */
public class XiaQuListData {
    public ArrayList<XiaQuItem> list;
}
