package com.bratetix.commonapp.pojo.yushang;

import com.bratetix.commonapp.pojo.ResponseResult;

public class YuShangExtraResponse extends ResponseResult {
    public String hot_product;
    public String hot_shop;
}
