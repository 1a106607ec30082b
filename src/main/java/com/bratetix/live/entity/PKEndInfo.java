/*
 * Serializable result of a PK round: the rooms, their values, top users, names, level images,
 * video fields, a winner list and a time.
 */
package com.bratetix.live.entity;

import java.io.Serializable;
import java.util.ArrayList;

import lib.util.StringUtil;

public class PKEndInfo implements Serializable {

    public String from;//房间号
    public String to;//房间号
    public String fromRoomNumber;
    public String toRoomNumber;
    public String fromvalue;
    public String tovalue;

    public String three;
    public String three_value;
    public String three_nickname;
    public String three_userid;
    public ArrayList<RoomTopUser> three_topuserarr;
    public ArrayList<RoomTopUser> usersfrom;
    public ArrayList<RoomTopUser> usersto;

    public String from_nickname;
    public String from_userid;
    public String from_level_image;
    public String to_nickname;
    public String to_userid;
    public String to_level_image;

    public String from_video;
    public String to_video;

    public String winner;
    public String time;

    public boolean isPC;

    /**
     * A third side counts only when three is non-empty; null or "" gives false.
     */
    public boolean is3pkEnd() {
        return !StringUtil.isEmptyOrNull(three);
    }

    /**
     * Splits the comma-separated winner, so "101,102" gives ["101","102"]; returns null, not an
     * empty array, when winner is null or empty, so callers must check.
     */
    public String[] getWinners() {
        if (!StringUtil.isEmptyOrNull(winner)) {
            return winner.split(",");
        }
        return null;
    }
}
