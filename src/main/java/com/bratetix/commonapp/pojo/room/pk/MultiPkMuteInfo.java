/*
 * Groups PK exit data: the room number, per-room mute states, the leaving host and per-room PK
 * values.
 */
package com.bratetix.commonapp.pojo.room.pk;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiPkMuteInfo implements Serializable {
    public String roomnumber; //退出PK时的房间号
    public ArrayList<MultiPkMuteItem> mute_state;
    public MultiPkLeaveItem leave_host;//退出PK时的主播信息
    public ArrayList<MultiPkValueItem> rooms;// pk值

    /**
     * A static nested class, so it can be created without an outer instance. toJson writes only
     * roomnumber, and a null room number leaves the object empty.
     */
    public static class Data implements Serializable {
        public String roomnumber;//淘汰房间号

        public JSONObject toJson() {
            JSONObject joData = new JSONObject();
            try {
                joData.put("roomnumber", roomnumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return joData;
        }
    }
}
