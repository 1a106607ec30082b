/*
 * Ranking config fields: route, plus ranking_name and ranking_type mapped to rankName and
 * rankType.
 */
package com.bratetix.commonapp.net;

import com.google.gson.annotations.SerializedName;

public class MyRankData {
    public String route;
    @SerializedName(value = "ranking_name")
    public String rankName;
    @SerializedName(value = "ranking_type")
    public String rankType;

}
