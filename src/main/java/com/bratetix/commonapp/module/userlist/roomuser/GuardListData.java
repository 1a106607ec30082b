/*
 * Carries a room's guard list result for event subscribers; listNum prefers the server's guard_num
 * and otherwise counts the list, giving "0" for a null or empty list.
 */
package com.bratetix.commonapp.module.userlist.roomuser;

import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;

import java.io.Serializable;
import java.util.ArrayList;

import lib.util.ListUtil;
import lib.util.StringUtil;

public class GuardListData implements Serializable {
    public String roomnumber;
    public ArrayList<RoomUser> list;
    public boolean isGuard;
    public String guard_num;
    public String userid;

    public String listNum() {
        if (!StringUtil.isEmptyOrNull(guard_num)) {
            return guard_num;
        } else {
            if (ListUtil.isEmptyOrNull(list)) {
                return "0";
            } else {
                return "" + list.size();
            }
        }
    }

}
