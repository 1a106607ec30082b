/*
 * JSON request that removes members from a group. Call setGroupId for the group and setUserids for
 * the members before calling toString.
 */
package com.bratetix.smack.socket;

import com.google.gson.Gson;

import java.io.Serializable;

/***
 * 删除成员
 * 【群发送】 【类型：kickGroup】
 */
public class DeleteGroupUserMessage implements Serializable {
    public String action;

    //群id
    public String groupid;
    //群成员
    public String member;

    public DeleteGroupUserMessage() {
        action = "kickGroup";
    }

    /**
     * Sends the id without its G prefix, as the disband and invite requests also do.
     */
    public void setGroupId(String groupid) {
        this.groupid  = ChatMessage.deGroupId(groupid);
    }

    /**
     * Builds "u1,u2" from ("u1","u2") and replaces any earlier member string.
     */
    public void setUserids(String... userids) {
        int number = userids.length;

        member = "";

        for (int i = 0; i < number; i++) {
            member = member + userids[i] + (i == number - 1 ? "" : ",");
        }
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
