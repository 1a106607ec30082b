package com.bratetix.commonapp.module.userlist.roomuser;

import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;

import java.io.Serializable;
import java.util.ArrayList;

public class GuiZuListData implements Serializable {
    public String roomnumber = "";
    public ArrayList<RoomUser> list;
    public String num;

    /** The server's count, or empty when it sent none. */
    public String listNum() {
        return num;
    }
}
