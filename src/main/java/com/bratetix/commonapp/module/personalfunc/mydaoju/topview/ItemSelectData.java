package com.bratetix.commonapp.module.personalfunc.mydaoju.topview;

import com.bratetix.commonapp.pojo.shop.top.ShopTopItem;

/**
 * A tap on a DaojuTopView tab: its position and item.
 */
public class ItemSelectData {
    public int position;
    public ShopTopItem item;
}
