/*
 * A per-room mute flag held as a string, with a boolean view and a JSON writer.
 */
package com.bratetix.commonapp.pojo.room.pk;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiPkMuteItem implements Serializable {
    public String is_mute;
    public String roomnumber;

    /**
     * Only the exact string "1" counts as muted. "0", null or "true" all read as not muted.
     */
    public boolean isMute() {
        return "1".equals(is_mute);
    }

    /**
     * A null field is dropped from the object, because JSONObject.put with null removes the key.
     */
    public JSONObject toJson() {
        JSONObject joData = new JSONObject();
        try {
            joData.put("is_mute", is_mute);
            joData.put("roomnumber", roomnumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return joData;
    }
}
