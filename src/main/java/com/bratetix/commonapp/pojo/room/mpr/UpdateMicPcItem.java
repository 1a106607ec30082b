/*
 * A per-user mic entry with identity, mic position, mute state and several string fields.
 */
package com.bratetix.commonapp.pojo.room.mpr;

import java.io.Serializable;

public class UpdateMicPcItem implements Serializable {

    public String userid;
    public String nickname;
    public String pos;
    public String live_banner;
    public String usernumber;
    public String isRepeatIn;
    public boolean mute;//是否正在禁麦
    public String token;
    public String botinfo;
    public String uimg;
    public String uimgh;
    public String chatuserinfo;

    public String update_avatar_time;

    /**
     * The no-argument constructor leaves every field null or false.
     */
    public UpdateMicPcItem() {
    }

    /**
     * The argument order is user number before nickname, which differs from the field order.
     */
    public UpdateMicPcItem(String userid, String usernumber, String nickname) {
        this.userid = userid;
        this.nickname = nickname;
        this.usernumber = usernumber;
    }
}
