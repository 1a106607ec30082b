/*
 * Room user list with guard_num, am_guard and guizhu_num strings and RoomUser entries.
 */
package com.bratetix.commonapp.pojo.user.roomuser;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomUserList implements Serializable {
    public String guard_num;
    public String am_guard;
    public String guizhu_num;
    public ArrayList<RoomUser> data;

    /**
     * Returns the list itself, so changes made to it show in this object.
     */
    public ArrayList<RoomUser> getData() {
        return data;
    }
}
