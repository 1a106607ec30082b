/*
 * Holds giftid, price and is_join strings; isJoined is true only when is_join equals "1", so null
 * gives false.
 */
package com.bratetix.commonapp.pojo.shop.fansgroup;

import java.io.Serializable;

public class FGInfo implements Serializable {
    public String giftid;
    public String price;
    public String is_join;

    public boolean isJoined() {
        return "1".equals(is_join);
    }
}
