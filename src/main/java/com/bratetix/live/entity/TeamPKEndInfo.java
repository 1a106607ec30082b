/*
 * Carries the result of a two-room PK: each side's room number, nickname and values, the per-user
 * status list, the winner and the winning user ids. The helpers tell a room which side it is on by
 * comparing its number with left_roomnumber.
 */
package com.bratetix.live.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamPKEndInfo implements Serializable {

    public String left_roomnumber;//左边房间号

    public String right_roomnumber;//右边房间号

    public String left_nickname;//左边昵称

    public String right_nickname;//右边昵称

    public int winner;//赢家 0 左边 1右边 -1没有

    public ArrayList<StatusInfo> userinfo;

    public String valueleft;//左方PK值

    public String valueright;//右方PK值

    public ArrayList<String> win_userids;

    public int wuqileft;//左方对方皇冠

    public int wuqiright;//右方对方皇冠

    public String mvpuserid;

    public int skillleft;//左皇冠技能

    public int skillright;//右皇冠技能

    public long time;//时间戳时长

    public int pk_type;//0:皇冠pk 1:乱斗pk

    public static final int PK_TYPE_NORMAL = 0;

    public static final int PK_TYPE_LUANDOU = 1;

    public static final int WIN_LEFT = 0;

    public static final int WIN_RIGHT = 1;

    public static final int WIN_NONE = -1;


    /**
     * self must not be null, since equals is called on it. Any self other than the left room,
     * including one that matches neither side, gets left_roomnumber back.
     */
    public String anotherRoomnumber(String self) {
        if (self.equals(left_roomnumber)) {
            return right_roomnumber;
        }
        return left_roomnumber;
    }

    public boolean isLeft(String self) {
        if (self.equals(left_roomnumber)) {
            return true;
        }
        return false;
    }

    public static class StatusInfo implements Serializable {
        public String userid;
        public int mic_no;
        public boolean is_save;

        public boolean is_alive;
    }
}
