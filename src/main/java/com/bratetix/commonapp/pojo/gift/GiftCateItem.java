/*
 * Describes one gift category and decides which send quantities to offer. A comma-separated server
 * list is used when it yields usable values. Otherwise one of two fixed default lists is used.
 * Gifts in category "107" are restricted to quantities above 10.
 */
package com.bratetix.commonapp.pojo.gift;

import android.text.TextUtils;

import com.bratetix.commonapp.util.NumUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GiftCateItem implements Serializable {
    public String catename;
    public String giftcateid;


    public String send_num;
    public int startindex;
    public int endindex;

    public boolean selected;

    public boolean isTuYaGift() {
        return "114".equals(giftcateid);
    }

    public boolean isManghe() {
        return "124".equals(giftcateid);
    }

    public boolean isBagGift() {
        return "-2".equals(giftcateid);// 是否是背包礼物的专用category id
    }

    /**
     * Arrays.asList gives a fixed-size list, and it is returned directly and shared by every call,
     * so callers must not add to or remove from it.
     */
    private final List<Integer> defaultQuantity = Arrays.asList(1, 10, 100, 520, 999, 1314, 3344);

    private final List<Integer> defaultQuantity2 = Arrays.asList(1);

    public List<Integer> getGiftQuantity() {
        return getGiftQuantity(null);
    }

    /**
     * Entries that convert to 0 are skipped. For a "107" gift, "1,10,66" gives [66], while any
     * other gift or a null gift gives [1,10,66]. If nothing survives, for example "1,10" for a
     * "107" gift, the defaults are returned: [1] for "107", or the seven common quantities
     * otherwise.
     */
    public List<Integer> getGiftQuantity(Gift gift) {// 获取送礼数量，按照后台设置,默认常用的数量
        List<Integer> list = new ArrayList<>();
        if (!TextUtils.isEmpty(send_num)) {
            String[] split = send_num.split(",");
            for (String s : split) {
                int quantity = NumUtils.str2Int(s);
                if (quantity != 0) {
                    if (limit(gift)){
                        if(quantity>10){
                            list.add(quantity);
                        }
                    }else {
                        list.add(quantity);
                    }
                }
            }
        }
        if (list.isEmpty()) {
            if (limit(gift)){
                return defaultQuantity2;
            }
            return defaultQuantity;
        }
        return list;
    }

    /**
     * 判断gift是否属于限制送礼数量的类别（107）
     * @param gift
     * @return
     */
    private boolean limit(Gift gift) {
        // A null gift is never restricted, which is how the no-argument overload gets the
        // unrestricted list.
        if(gift==null){
            return false;
        }
        return "107".equals(gift.giftcateid);

    }
}
