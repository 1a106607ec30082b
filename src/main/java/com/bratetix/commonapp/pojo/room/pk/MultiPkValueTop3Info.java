/*
 * One top contributor in a room's PK: score, nickname, avatar, user id and user number.
 */
package com.bratetix.commonapp.pojo.room.pk;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiPkValueTop3Info implements Serializable {

    public String pkvalue;
    public String nickname;
    public String avatar;
    public String userid;
    public String usernumber;

    /**
     * Writes all five fields as they are. Any null field is left out, since JSONObject.put with
     * null removes the key, so readers must allow for missing keys.
     */
    public JSONObject toJson() {
        JSONObject joData = new JSONObject();
        try {
            joData.put("pkvalue", pkvalue);
            joData.put("nickname", nickname);
            joData.put("avatar", avatar);
            joData.put("userid", userid);
            joData.put("usernumber", usernumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return joData;
    }


}
