package com.bratetix.commonapp.module.room.extra.audio;

public class ChangeRoomSettingData {
    /** Room settings sent to the room socket; pwdstatus: 0 no password, 1 keep the current one, 2 set a new one. */
    public String cateid;
    public String showtitle;
    public String roomprofile;
    public int pwdstatus;
    public boolean roomtypechanged;
    public String roomtype;
    public void keepPwd() {
    pwdstatus = 1;
    }
    public void setPwd() {
    pwdstatus = 2;
    }
    public void clearPwd() {
    pwdstatus = 0;
    }
}
