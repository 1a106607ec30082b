/*
 * Describes one room in a multi-room PK: its owner, stream, a layout rectangle and score values,
 * all stored as strings. The rectangle getters parse x, y, w and h with Float.parseFloat, so a
 * null field throws NullPointerException and non-numeric text throws NumberFormatException. toJson
 * writes identity, stream and rectangle. toJsonNumber writes only roomnumber.
 */
package com.bratetix.commonapp.pojo.room.pk;

import java.io.Serializable;

import lib.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiPkItem implements Serializable {
    public String userid;
    public String nickname;
    public String avatar;
    public String stream;
    public String x;
    public String y;
    public String w;
    public String h;
    public String haoma;//房间号
    public String roomnumber;
    public boolean isInitiator;//是否为PK发起人
    public String value;// pk值
    public String giftPoint;// 当前PK礼物的增加值

    /**
     * Uses haoma when it is non-empty; otherwise falls back to roomnumber, which may itself be
     * null.
     */
    public String getNumber() {
        if (!StringUtil.isEmptyOrNull(haoma)) {
            return haoma;
        }
        return roomnumber;
    }

    public JSONObject toJson() {
        JSONObject joData = new JSONObject();
        try {
            joData.put("avatar", avatar);
            joData.put("nickname", nickname);
            // A null room number is written as an empty string so the key stays present. Other
            // null fields go through JSONObject.put as null, which removes their keys.
            joData.put("roomnumber", roomnumber==null?"":roomnumber);
            joData.put("haoma", haoma==null?"":haoma);
            joData.put("stream", stream);
            joData.put("userid", userid);

            joData.put("x", x);
            joData.put("y", y);
            joData.put("w", w);
            joData.put("h", h);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return joData;
    }
    public JSONObject toJsonNumber(){
        JSONObject joData = new JSONObject();
        try {
            joData.put("roomnumber", roomnumber==null?"":roomnumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return joData;
    }

    public float getX() {
        return Float.parseFloat(x);
    }

    public float getY() {
        return Float.parseFloat(y);
    }

    /**
     * Divides x by the width left over beside the box. For example, x 0.2 and w 0.6 give 0.2 / 0.4
     * = 0.5. A w of 1 divides by zero and yields infinity or NaN.
     */
    public float getXBias() {
        return getX() / (1 - getW());
    }

    /**
     * The vertical counterpart of getXBias, using y and h.
     */
    public float getYBias() {
        return getY() / (1 - getH());
    }

    public float getW() {
        return Float.parseFloat(w);
    }

    public float getH() {
        return Float.parseFloat(h);
    }

    /**
     * A missing or empty giftPoint reads as "0", so callers always get a string.
     */
    public String getGiftPoint() {
        return StringUtil.isEmptyOrNull(giftPoint) ? "0" : giftPoint;
    }
}
