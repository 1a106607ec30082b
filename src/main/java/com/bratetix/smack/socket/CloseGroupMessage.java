/*
 * JSON request that asks for a group to be disbanded. Set the id with setGroupId, then send the
 * output of toString.
 */
package com.bratetix.smack.socket;

import com.google.gson.Gson;

import java.io.Serializable;

/***
 * 【群发送】 【类型：disbandedGroup】
 */
public class CloseGroupMessage implements Serializable {
    public String action;

    //群id
    public String groupid;

    public CloseGroupMessage() {
        action = "disbandedGroup";
    }

    /**
     * Strips the G prefix before storing, so "G12" is sent as "12".
     */
    public void setGroupId(String groupid) {
        this.groupid = ChatMessage.deGroupId(groupid);
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
