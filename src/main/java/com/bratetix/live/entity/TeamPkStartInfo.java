/*
 * Carries the opening state of a two-room PK, with an id and the same side fields as the end
 * result but no winner fields. Only the left room number decides the side.
 */
package com.bratetix.live.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamPkStartInfo implements Serializable {

    public static final int PK_TYPE_NORMAL = 0;

    public static final int PK_TYPE_LUANDOU = 1;

    public String id;

    public String left_roomnumber;//左边房间号

    public String right_roomnumber;//右边房间号

    public String left_nickname;//左边昵称

    public String right_nickname;//右边昵称

    public ArrayList<StatusInfo> userinfo;

    public String valueleft;//左方PK值

    public String valueright;//右方PK值

    public int wuqileft;//左方对方皇冠

    public int wuqiright;//右方对方皇冠

    public String mvpuserid;

    public int skillleft;//左皇冠技能

    public int skillright;//右皇冠技能

    public long time;//时间戳时长

    public int pk_type;//0:普通 1:乱斗

    /**
     * A null self throws NullPointerException. A self that is not the left room yields
     * left_roomnumber, even when it is not the right room either.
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
