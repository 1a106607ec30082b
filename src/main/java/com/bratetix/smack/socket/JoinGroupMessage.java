/*
 * JSON request to join groups, sending all the ids as one comma-separated string.
 */
package com.bratetix.smack.socket;

import com.google.gson.Gson;

import java.io.Serializable;

/***
 * 加入群组
 */
public class JoinGroupMessage implements Serializable {
    public String action;

    //群id
    public String groupids;

    public JoinGroupMessage() {
        action = "joinNewGroups";
    }

    /**
     * Ids are joined as given, prefix included, so ("G1","G2") gives "G1,G2" and a call with no
     * arguments gives "".
     */
    public void setGroups(String... groupids) {
        int number = groupids.length;

        this.groupids = "";

        for (int i = 0; i < number; i++) {
            this.groupids = this.groupids + groupids[i] + (i == number - 1 ? "" : ",");
        }

    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
