/*
 * Wraps one list of Admin entries, null until a caller fills it.
 */
package com.bratetix.commonapp.widget.view.roomuser.adminuser;

import com.bratetix.commonapp.pojo.room.Admin;
import java.util.ArrayList;

public class AdminListData {
    public ArrayList<Admin> admins;
}
