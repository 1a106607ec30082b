/*
 * One card entry from shenmiren/myCard; SerializedName maps JSON keys such as giftname and
 * expire_time onto the camel-case fields.
 */
package com.bratetix.commonapp.net;

import com.google.gson.annotations.SerializedName;

public class AnonymousData {
    public String giftid;
    @SerializedName(value = "giftname")
    public String giftName;

    public int num;
    @SerializedName(value = "expire_time")
    public String expireTime;
    @SerializedName(value = "giftimage")
    public String giftImage;
}
