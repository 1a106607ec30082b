/*
 * Online room users paired with their roomnumber, which starts as an empty string; Java
 * serialization of an instance also needs every RoomUser in the list to be Serializable.
 */
package com.bratetix.commonapp.module.userlist.roomuser;

import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomOnlineListData implements Serializable {
    public String roomnumber = "";
    public ArrayList<RoomUser> list;
}
