/*
 * Orders purchase items for Collections.sort in GuiZuListHelper, ascending by their numeric level
 * string, with items whose level is null or not an integer placed last. As a side effect, whenever
 * either compared item has level 6 and a non-empty dihuang_recommend, that value is written into
 * the shared TxtCache on each such comparison.
 */
package com.bratetix.commonapp.module.shop.fragment.guizu;

import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyItem;

import java.util.Comparator;

import lib.util.StringUtil;

public class GuiBinComparator implements Comparator<GuiZuBuyItem> {

    @Override
    public int compare(GuiZuBuyItem o1, GuiZuBuyItem o2) {
        Integer parsed1 = parseLevel(o1);
        Integer parsed2 = parseLevel(o2);
        if (parsed1 == null || parsed2 == null) {
            // items without a numeric level sort after all others
            return parsed1 == null ? (parsed2 == null ? 0 : 1) : -1;
        }
        int level1 = parsed1;
        int level2 = parsed2;
        try {

            String recomnmend = "";
            // Example: o1 level "6" and o2 level "3" store o1's dihuang_recommend and then return
            // 1. If both levels are 6, only o1's value is used.
            if (level1 == 6) {
                recomnmend = o1.dihuang_recommend;
            } else if (level2 == 6) {
                recomnmend = o2.dihuang_recommend;
            }
            if (!StringUtil.isEmptyOrNull(recomnmend)) {
                TxtCache txtCache = TxtCache.getCache(App.getApp());
                txtCache.gz_tj_count = recomnmend;
                TxtCache.saveCache(App.getApp(), txtCache);
            }
        } catch (Exception e) {
            // the cache update is best effort; ordering does not depend on it
        }
        if (level1 > level2) {
            return 1;
        } else if (level1 < level2) {
            return -1;
        } else {
            return 0;
        }

    }

    private static Integer parseLevel(GuiZuBuyItem item) {
        if (item == null) {
            return null;
        }
        try {
            return Integer.valueOf(item.level);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
