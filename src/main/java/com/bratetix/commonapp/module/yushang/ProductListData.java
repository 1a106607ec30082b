package com.bratetix.commonapp.module.yushang;

import com.bratetix.commonapp.pojo.yushang.ProductItem;

import java.util.ArrayList;

/**
 * A page of products, posted by YuShangHelper (null when empty or failed).
 */
public class ProductListData {
    public ArrayList<ProductItem> list;
}
