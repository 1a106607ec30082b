package com.bratetix.commonapp.module.shop.topview;

import com.bratetix.commonapp.pojo.shop.top.ShopTopItem;

/**
 * A tap on a ShopTopView tab: its position and item.
 */
public class ItemSelectData {
    public int position;
    public ShopTopItem item;
}
