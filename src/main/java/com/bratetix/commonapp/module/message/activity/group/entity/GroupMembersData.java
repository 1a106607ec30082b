package com.bratetix.commonapp.module.message.activity.group.entity;

import com.bratetix.commonapp.pojo.message.GroupMemberItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 群成员, posted by MessageHelper.queryGroupMembers; selfIn tells whether selfId is a member.
 */
public class GroupMembersData implements Serializable {
    public String groupId;
    public String selfId;
    public ArrayList<GroupMemberItem> members;
    public String totalnum;
    public boolean selfIn;
}
