package com.bratetix.commonapp.module.yushang.activity.search;

import com.bratetix.commonapp.pojo.yushang.ProductItem;

import java.util.ArrayList;

/**
 * A page of search results, posted by YuShangHelper (null when empty or failed).
 */
public class SearchProductListData {
    public ArrayList<ProductItem> list;
}
