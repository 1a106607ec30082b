/*
 * One room's PK score together with its list of top three contributors.
 */
package com.bratetix.commonapp.pojo.room.pk;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiPkValueItem implements Serializable {

    public String pkvalue;
    public String roomnumber;
    public ArrayList<MultiPkValueTop3Info> top3;

    /**
     * Writes only pkvalue and roomnumber. top3 is left out, and null values drop their keys.
     */
    public JSONObject toJson() {
        JSONObject joData = new JSONObject();
        try {
            joData.put("pkvalue", pkvalue);
            joData.put("roomnumber", roomnumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return joData;
    }


}
