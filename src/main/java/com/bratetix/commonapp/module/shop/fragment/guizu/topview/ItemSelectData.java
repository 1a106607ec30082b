package com.bratetix.commonapp.module.shop.fragment.guizu.topview;

import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyItem;

/**
 * A tap on a GuiZuTopView tab: its position, item and the page type of the view.
 */
public class ItemSelectData {
    public int position;
    public GuiZuBuyItem item;
    public int type;
}
