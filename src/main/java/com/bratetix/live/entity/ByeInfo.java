/*
 * Serializable record of a user's id, number and nickname together with total people, guibin_num
 * and guard counts; the getters return the three identity fields as stored.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class ByeInfo implements Serializable {

    public String userid;
    public String usernumber;
    public String nickname;

    public String totalpeople;
    public String guibin_num;
    public int guard_num;


    public String getUserid() {
        return userid;
    }

    public String getUsernumber() {
        return usernumber;
    }

    public String getNickname() {
        return nickname;
    }
}
