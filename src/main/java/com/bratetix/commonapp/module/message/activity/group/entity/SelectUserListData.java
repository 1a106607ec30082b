package com.bratetix.commonapp.module.message.activity.group.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Friends of userid as selectable users, posted by UserListHelper.queryFriendListWithSelect;
 * list is null when there are none or the query failed.
 */
public class SelectUserListData implements Serializable {
    public String userid;
    public ArrayList<SelectUser> list;
}
