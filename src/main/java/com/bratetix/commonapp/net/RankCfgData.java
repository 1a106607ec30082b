/*
 * Serializable ranking config entry whose toString prints its JSON form with the SerializedName
 * keys such as ranking_type.
 */
package com.bratetix.commonapp.net;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class RankCfgData extends BaseBean{
    @SerializedName(value = "ranking_type")
    public String type;
    public String route;
    // 排行名称
    @SerializedName(value = "ranking_name")
    public String rankName;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
