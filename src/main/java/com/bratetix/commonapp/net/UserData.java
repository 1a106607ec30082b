/*
 * User fields nested in FollowListData.target; is_follow stays a string such as "0" or "1".
 */
package com.bratetix.commonapp.net;

import com.google.gson.annotations.SerializedName;

public class UserData {
    public String id;
    @SerializedName(value = "is_follow")
    public String isFollow;
    @SerializedName(value = "nickname")
    public String nickName;

    public String avatar;
    public String haoma;

}
