/*
 * Pairs an owned avatar frame with its expiry and an active flag that counts as in use only when
 * 1.
 */
package com.bratetix.commonapp.pojo.shop.avatar;

import java.io.Serializable;

public class MyAvatarItem implements Serializable {
    public String id;
    public AvatarItem frame;//头像框数据
    public String expiration;//过期时间
    public int active;//是否已启用（0 未启用  1为启用）

    public boolean isInUse() {
        return active == 1;
    }

    public boolean isOwner() {
        // Any non-empty expiration counts as owned; its value is never compared with the current
        // time.
        if (expiration == null || expiration.isEmpty()) {

            return false;
        }

        return true;
    }
}
