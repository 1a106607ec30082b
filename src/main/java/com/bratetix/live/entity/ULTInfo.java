/*
 * Holds a user level-up notice as private strings with a getter and setter for each. Nothing is
 * converted or defaulted, so levels stay text and must be parsed before any numeric comparison.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class ULTInfo implements Serializable {
    private String nickname;  //升级用户昵称
    private String lastLevel; //上次等级
    private String currentlevel;  //当前等级
    private String userid;  //升级用户用户ID
    private String tip; // 升级信息提示

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getLastLevel() {
        return lastLevel;
    }

    public void setLastLevel(String lastLevel) {
        this.lastLevel = lastLevel;
    }

    public String getCurrentlevel() {
        return currentlevel;
    }

    public void setCurrentlevel(String currentlevel) {
        this.currentlevel = currentlevel;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
