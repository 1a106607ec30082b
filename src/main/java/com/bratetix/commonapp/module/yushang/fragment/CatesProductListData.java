package com.bratetix.commonapp.module.yushang.fragment;

import com.bratetix.commonapp.pojo.yushang.ProductItem;

import java.util.ArrayList;

/**
 * A page of the products of category cateid, posted by YuShangHelper.
 */
public class CatesProductListData {
    public String cateid;
    public ArrayList<ProductItem> list;
}
