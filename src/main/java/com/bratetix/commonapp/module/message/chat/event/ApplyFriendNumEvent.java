/*
 * Carries a count. getUnread shows values below 100 as digits (7 gives "7") and values of 100 or
 * more as "99+".
 */
package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

public class ApplyFriendNumEvent implements Serializable {

    public int num;

    public ApplyFriendNumEvent(int num) {
        this.num = num;
    }

    public String getUnread() {
        if (num < 100) {
            return num + "";
        } else {
            return "99+";
        }
    }
}
