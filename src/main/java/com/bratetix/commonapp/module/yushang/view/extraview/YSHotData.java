package com.bratetix.commonapp.module.yushang.view.extraview;

import com.bratetix.commonapp.pojo.yushang.ProductItem;
import com.bratetix.commonapp.pojo.yushang.ShopItem;

import java.util.ArrayList;

/**
 * The hot products and shops, posted by YuShangHelper (null when failed).
 */
public class YSHotData {
    public ArrayList<ProductItem> products;
    public ArrayList<ShopItem> malls;
}
