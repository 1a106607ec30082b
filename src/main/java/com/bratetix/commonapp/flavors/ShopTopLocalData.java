/*
 * Builds the shop's top tab lists locally and wraps them in a ShopTopListResponse with code "200",
 * so callers can handle them like a server reply. Each call creates a new response, and only the
 * items added to the list reach it; the entry whose defaulton is "1" marks the tab selected by
 * default.
 */
package com.bratetix.commonapp.flavors;

import android.content.res.Resources;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.shop.top.ShopTopItem;
import com.bratetix.commonapp.pojo.shop.top.ShopTopListResponse;

import java.util.ArrayList;

public class ShopTopLocalData {
    /**
     * The returned list holds two tabs in this order: the zuojia tab, marked default, then the tab
     * typed "chegnwei".
     */
    public static ShopTopListResponse localItemsShop(Resources resources) {
        ShopTopListResponse localResopne = new ShopTopListResponse();
        localResopne.setCode("200");
        ArrayList<ShopTopItem> items = new ArrayList<>();

        ShopTopItem item1 = new ShopTopItem();
        item1.name = resources.getString(R.string.shop_subtitle_zuojia);
        item1.type = "zuojia";

        ShopTopItem item2 = new ShopTopItem();
        item2.name = resources.getString(R.string.shop_subtitle_lianghao);
        item2.type = "lianghao";

        ShopTopItem item3 = new ShopTopItem();
        item3.name = resources.getString(R.string.shop_subtitle_chengwei);
        item3.type = "chegnwei";

        ShopTopItem item4 = new ShopTopItem();
        item4.name = resources.getString(R.string.shop_subtitle_avatar);
        item4.type = "avatar";

        item1.defaulton = "1";
        items.add(item1);
        items.add(item3);

        localResopne.data = items;
        return localResopne;
    }

    /**
     * The returned list holds three tabs in this order: the avatar tab, marked default, then
     * zuojia, then "chegnwei".
     */
    public static ShopTopListResponse localItems(Resources resources) {
        ShopTopListResponse localResopne = new ShopTopListResponse();
        localResopne.setCode("200");
        ArrayList<ShopTopItem> items = new ArrayList<>();

        ShopTopItem item1 = new ShopTopItem();
        item1.name = resources.getString(R.string.shop_subtitle_zuojia);
        item1.type = "zuojia";

        ShopTopItem item2 = new ShopTopItem();
        item2.name = resources.getString(R.string.shop_subtitle_lianghao);
        item2.type = "lianghao";

        ShopTopItem item3 = new ShopTopItem();
        item3.name = resources.getString(R.string.shop_subtitle_chengwei);
        item3.type = "chegnwei";


        ShopTopItem item6 = new ShopTopItem();
        item6.name = resources.getString(R.string.shop_subtitle_guizu);
        item6.type = "guizu";


        ShopTopItem item8 = new ShopTopItem();
        item8.name = resources.getString(R.string.shop_subtitle_avatar);
        item8.type = "avatar";

        item8.defaulton = "1";

        ShopTopItem item5 = new ShopTopItem();
        item5.name = "神秘人";
        item5.type = "avatar";


        // The add order here sets the tab order, independent of the order the items are built in.
        items.add(item8);
        items.add(item1);
        items.add(item3);

        localResopne.data = items;
        return localResopne;
    }


}
