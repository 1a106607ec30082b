/*
 * JSON request that creates a group from a comma-separated member list built by setUserids.
 */
package com.bratetix.smack.socket;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 创建群
 * 【群发送】             【类型：createGroup】
 */
public class CreateGroupMessage implements Serializable {
    public String action;

    //群成员
    public String member;

    public CreateGroupMessage() {
        action = "createGroup";
    }

    /**
     * Joins the ids with commas and no trailing comma, so ("a","b","c") gives "a,b,c" and no
     * arguments gives an empty string. Each call replaces the previous member list.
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
