/*
 * Extends ResponseResult with a GroupMemberItem list and a totalnum string that is kept apart from
 * the list size.
 */
package com.bratetix.commonapp.pojo.message;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class GroupMembersResponse extends ResponseResult {
    public ArrayList<GroupMemberItem> data;
    public String totalnum;
}
