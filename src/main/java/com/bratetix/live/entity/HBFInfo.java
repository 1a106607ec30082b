/*
 * Serializable message record holding time, room number, sender id and name, text, a uuid and an
 * avatar timestamp, plus a CostumFlyMsgExtra with display settings. Each field is private with a
 * plain getter and setter, and no value is checked or defaulted. Every reference field starts
 * null; isService starts false.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class HBFInfo implements Serializable {

    private String time;
    private String roomnumber;
    private String fromid;
    private String fromname;
    private String word;
    private String fromyue;
    private String uuid;
    /**
     * Style and layout data for the message; null unless set, so callers must check before reading
     * its settings.
     */
    private CostumFlyMsgExtra extra;

    private String avatartime;

    private boolean isService;//是否是系统发的消息

    public boolean isService() {
        return isService;
    }

    /**
     * The setter is named setService, not setIsService, so it pairs with the isService getter
     * under the property name service.
     */
    public void setService(boolean service) {
        isService = service;
    }

    public CostumFlyMsgExtra getExtra() {
        return extra;
    }

    public void setExtra(CostumFlyMsgExtra extra) {
        this.extra = extra;
    }

    public String getAvatartime() {
        return avatartime;
    }

    public void setAvatartime(String avatartime) {
        this.avatartime = avatartime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRoomnumber() {
        return roomnumber;
    }

    public void setRoomnumber(String roomnumber) {
        this.roomnumber = roomnumber;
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

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getFromyue() {
        return fromyue;
    }

    public void setFromyue(String fromyue) {
        this.fromyue = fromyue;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
