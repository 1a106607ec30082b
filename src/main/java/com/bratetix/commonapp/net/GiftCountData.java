/*
 * User detail fields, with gift_wall_count kept as a string.
 */
package com.bratetix.commonapp.net;

import com.google.gson.annotations.SerializedName;

import lib.util.StringUtil;

public class GiftCountData {

    public String avatar;
    @SerializedName(value = "nickname")
    public String nickName;
    @SerializedName(value = "gift_wall_count")
    public String giftCount;
    @SerializedName(value = "avatar_frame")
    public String avatarFrame;

    // 用户vip等级
    public String viplevel;

    /**
     * True for a null or empty viplevel or for "0"; "3" gives false.
     */
    public boolean isNotVip() {
        return StringUtil.isEmptyOrNull(viplevel)||"0".equals(viplevel);
    }
}
