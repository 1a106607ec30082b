/*
 * Pairs an owned honor title with its expiry and an active flag that counts as in use only when 1.
 */
package com.bratetix.commonapp.pojo.shop.chengwei;

import java.io.Serializable;

public class MyChengWeiItem implements Serializable {
    public String id;
    public ChengWeiItem frame;//荣誉称号数据
    public String expiration;//过期时间
    public int active;//是否已启用（0 未启用  1为启用）

    public boolean isInUse() {
        return active == 1;
    }

    public boolean isOwner() {
        // Ownership rests only on expiration being non-empty; its value is never compared with the
        // current time.
        if (expiration == null || expiration.isEmpty()) {

            return false;
        }

        return true;
    }
}
