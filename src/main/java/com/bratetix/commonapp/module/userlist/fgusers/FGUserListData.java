/*
 * A list of room users paired with its roomnumber; roomnumber starts as an empty string.
 */
package com.bratetix.commonapp.module.userlist.fgusers;

import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;

import java.util.ArrayList;

public class FGUserListData {
    public String roomnumber = "";
    public ArrayList<RoomUser> list;
}
