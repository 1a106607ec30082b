/*
 * JSON request to leave one or more groups, carrying the group ids as a list rather than a joined
 * string.
 */
package com.bratetix.smack.socket;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/***
 * 退出群组
 */
public class ExitGroupMessage implements Serializable {
    public String action;

    //群id
    public ArrayList<String> groupids;

    public ExitGroupMessage() {
        action = "leaveGroups";
    }

    /**
     * Replaces the list with the given ids, in the order given. Unlike the disband, kick and
     * invite requests, the ids keep any G prefix. Gson writes the list as a JSON array.
     */
    public void setGroups(String... groupids) {
        int number = groupids.length;
        this.groupids = new ArrayList<String>();
        for (int i = 0; i < number; i++) {
            this.groupids.add(groupids[i]);
        }
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
