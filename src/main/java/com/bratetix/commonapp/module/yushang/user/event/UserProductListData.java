package com.bratetix.commonapp.module.yushang.user.event;

import com.bratetix.commonapp.pojo.yushang.ProductItem;

import java.util.ArrayList;

/**
 * A page of the items of user userid, posted by YuShangHelper (null when empty or failed).
 */
public class UserProductListData {
    public String userid;
    public ArrayList<ProductItem> list;
}
