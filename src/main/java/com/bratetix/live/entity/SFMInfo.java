/*
 * Carries a room message with sender, receiver, balance and point strings, plus an extra payload
 * object. Its setTopoint stores "" instead of "0", which also changes what getRoomuserspoint falls
 * back to.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

import lib.util.StringUtil;

public class SFMInfo implements Serializable {
    private String roomnumber;
    private String state;
    private String msg;
    private String fromyue;
    private String fromname;
    private String fromid;

    private String topoint;
    private String toyue;
    private String roomuserspoint;

    private CostumFlyMsgExtra extra; //额外信息

    public CostumFlyMsgExtra getExtra() {
        return extra;
    }

    public void setExtra(CostumFlyMsgExtra extra) {
        this.extra = extra;
    }

    public String getRoomnumber() {
        return roomnumber;
    }

    public void setRoomnumber(String roomnumber) {
        this.roomnumber = roomnumber;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFromid() {
        return fromid;
    }

    public void setFromid(String fromid) {
        this.fromid = fromid;
    }

    public String getFromname() {
        return fromname;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    public String getFromyue() {
        return fromyue;
    }

    public void setFromyue(String fromyue) {
        this.fromyue = fromyue;
    }

    public String getTopoint() {
        return topoint;
    }

    /**
     * A point of exactly "0" is stored as "", so a zero shows as blank; null and every other value
     * pass through unchanged.
     */
    public void setTopoint(String topoint) {
        if ("0".equals(topoint)) {
            topoint = "";
        }
        this.topoint = topoint;
    }

    public String getToyue() {
        return toyue;
    }

    public void setToyue(String toyue) {
        this.toyue = toyue;
    }

    public void setRoomUsersPoint(String point) {
        if ("0".equals(topoint)) {
            topoint = "";
        }
        this.roomuserspoint = point;
    }

    /**
     * Falls back to topoint when StringUtil.isEmptyOrNull flags roomuserspoint or it equals
     * "exception". After setTopoint("0") that fallback is "", not "0".
     */
    public String getRoomuserspoint() {
        if (StringUtil.isEmptyOrNull(roomuserspoint)) {
            return topoint;
        }
        if (roomuserspoint.equals("exception")) {
            return topoint;
        }
        return roomuserspoint;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    /**
     * Only "hide" counts; equals on the literal makes a null state return false.
     */
    public boolean isHideUser() {
        if ("hide".equals(state)) {
            return true;
        }
        return false;
    }
}
