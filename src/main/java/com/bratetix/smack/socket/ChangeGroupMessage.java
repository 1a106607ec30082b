/*
 * Builds the changeInfo message that edits a group's name or announcement and turns it into JSON
 * with Gson; the group id is passed through ChatMessage.deGroupId before it is stored.
 */
package com.bratetix.smack.socket;

import com.google.gson.Gson;

import java.io.Serializable;

/***
 * 修改群资料
 * 【群发送】 【类型：changeInfo】 the server answers every member with changeInfo (groupid, name).
 */
public class ChangeGroupMessage implements Serializable {
    public String action;

    //群id
    public String groupid;
    //群名称
    public String name;
    //群公告
    public String announcement;

    public ChangeGroupMessage() {
        action = "changeInfo";
    }

    public void setGroupId(String groupid) {
        this.groupid = ChatMessage.deGroupId(groupid);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile(String profile) {
        this.announcement = profile;
    }

    @Override
    public String toString() {
        // Gson leaves null fields out by default, so a name or announcement never set is missing
        // from the JSON rather than sent as null.
        return new Gson().toJson(this);
    }
}
