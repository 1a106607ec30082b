/*
 * Plain holder of room settings with public fields and no behaviour; values are kept as given,
 * mostly strings plus two boolean flags.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class RoomSettingInfo implements Serializable {
    public String showtitle;
    public String roomprofile;
    public String room_type;
    public String showercateid;
    public String pwd_set_status;
    public String pwdnew;
    public boolean pwdchanged;

    public boolean isOpenPubChat;

}
