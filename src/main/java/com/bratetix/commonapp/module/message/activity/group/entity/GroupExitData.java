package com.bratetix.commonapp.module.message.activity.group.entity;

import java.io.Serializable;

/**
 * 退群事件; groupid is the decoded group id.
 */
public class GroupExitData implements Serializable {
    public String groupid;
}
