/*
 * Serializable start state of a PK round: participant numbers, names, values, videos, timing, room
 * JSON and a nested PKValueInfo. Its helpers convert the start time and pick opponents relative to
 * a given number.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

import lib.util.DateUtil;

import org.json.JSONArray;

public class PKStartInfo implements Serializable {

    public String from;
    public String to;
    public String fromValue;
    public String toValue;
    public String from_nickname;
    public String from_userid;
    public String from_level_image;//不用
    public String to_nickname;
    public String to_userid;
    public String to_level_image;//不用
    public boolean is3PK;
    public String pkid;

    public String startTime;//单位是秒，需要*1000
    public String time;
    public JSONArray pkJsonRooms;
    public String three;
    public String three_nickname;
    public String three_userid;
    public PKValueInfo pkValueInfo;
    public String from_video;
    public String to_video;
    public String three_video;
    public String double_time;
    public String cf_second;
    public String faqiren_video;
    public String jieshouren_video;
    public String fromRoomNumber;
    public String toRoomNumber;
    public boolean isPC;
    public String mall_pk;


    /**
     * Converts startTime from seconds to milliseconds, so "90" gives 90000; null falls back to the
     * current time in milliseconds, and non-numeric text throws NumberFormatException.
     */
    public long getStartTimeStr() {
        if (startTime == null) {
            return DateUtil.getCurrentMS();
        }
        return Long.parseLong(startTime) * 1000;
    }

    /**
     * True only when mall_pk is exactly "1".
     */
    public boolean getIsProductPk() {
        return "1".equals(this.mall_pk);
    }

    /**
     * Returns the other of from and to: to when usernumber equals from, otherwise from. usernumber
     * must not be null, or equals throws.
     */
    public String getCenterNumber(String usernumber) {
        if (usernumber.equals(from)) {
            return to;
        }
        return from;
    }

    /**
     * Returns to when usernumber equals three, otherwise three, which may be null.
     */
    public String getRightNumber(String usernumber) {
        if (usernumber.equals(three)) {
            return to;
        }
        return three;
    }
}
