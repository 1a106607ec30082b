package com.bratetix.commonapp.module.shop.fragment.guizu;

import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyListResponse;

/**
 * The noble ranks, posted by GuiZuListHelper; type is the page that asked (0 shop, 1 props).
 */
public class GuiZuListData {
    public GuiZuBuyListResponse guizuInfo;
    public int type;
}
