package com.bratetix.commonapp.module.shop.topview;

import com.bratetix.commonapp.pojo.shop.top.ShopTopItem;

import java.util.ArrayList;

/**
 * The shop tabs, posted by ShopTopListHelper; type is the screen that asked (0 shop, 1 props).
 */
public class ShopTopData {
    public ArrayList<ShopTopItem> items;
    public int type;
}
