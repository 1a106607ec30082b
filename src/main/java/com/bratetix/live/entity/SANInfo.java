/*
 * Carries a room message with sender, receiver, balance and point strings, plus an extra payload
 * object. All fields are private and set through setters. The one derived value is
 * getRoomuserspoint, which can fall back to topoint, and isHideUser reads state.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

import lib.util.StringUtil;

public class SANInfo implements Serializable {
    private String roomnumber;
    private String state;
    private String fromyue;
    private String msg;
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

    public String getFromyue() {
        return fromyue;
    }

    public void setFromyue(String fromyue) {
        this.fromyue = fromyue;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFromname() {
        return fromname;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    public String getFromid() {
        return fromid;
    }

    public void setFromid(String fromid) {
        this.fromid = fromid;
    }

    public String getTopoint() {
        return topoint;
    }

    public void setTopoint(String topoint) {
        this.topoint = topoint;
    }

    public String getToyue() {
        return toyue;
    }

    public void setToyue(String toyue) {
        this.toyue = toyue;
    }

    public void setRoomUsersPoint(String point) {
        this.roomuserspoint = point;
    }

    /**
     * Returns roomuserspoint unless StringUtil.isEmptyOrNull flags it or it equals the literal
     * "exception"; in both cases topoint is returned instead. For example, roomuserspoint
     * "exception" with topoint "80" yields "80". The fallback can itself be null.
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
     * True only for the exact value "hide"; a null state gives false.
     */
    public boolean isHideUser() {
        if ("hide".equals(state)) {
            return true;
        }
        return false;
    }
}
