/*
 * Account fields kept as strings; SerializedName maps footprint_count, yinshen_vailddate and
 * yinshen_swith onto the camel-case names.
 */
package com.bratetix.commonapp.net;

import com.google.gson.annotations.SerializedName;

public class UserInfoData {

    public String balance;

    public String yinshen;
    public String avatar;

    @SerializedName(value = "footprint_count")
    public String footprintCount;

    @SerializedName(value = "yinshen_vailddate")
    public String yinshenVailddate;

    @SerializedName(value = "yinshen_swith")
    public String yinshenSwith;
}
