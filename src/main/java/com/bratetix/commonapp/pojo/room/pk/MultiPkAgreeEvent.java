/*
 * An event carrying a user id and a number, stored exactly as the constructor receives them.
 */
package com.bratetix.commonapp.pojo.room.pk;

import java.io.Serializable;

public class MultiPkAgreeEvent implements Serializable {
    public String userid;
    public String number;

    public MultiPkAgreeEvent(String userid, String number) {
        this.userid = userid;
        this.number = number;
    }
}
