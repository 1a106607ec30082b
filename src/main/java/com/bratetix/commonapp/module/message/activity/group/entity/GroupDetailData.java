package com.bratetix.commonapp.module.message.activity.group.entity;

import com.bratetix.commonapp.pojo.message.GroupInfo;

import java.io.Serializable;

/**
 * 群详情, posted by MessageHelper.queryGroupDetail; groupInfo is null when the query failed.
 */
public class GroupDetailData implements Serializable {
    public String groupId;
    public String selfId;
    public GroupInfo groupInfo;
}
