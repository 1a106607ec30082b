package com.bratetix.commonapp.module.yushang.activity.product;

import com.bratetix.commonapp.pojo.yushang.ProductDetailInfo;

/**
 * The details of product productid, posted by YuShangHelper (info null when failed).
 */
public class ProductDetailData {
    public String productid;
    public ProductDetailInfo info;
}
