/*
 * Holds a room number and a nickname; used as MultiPkMuteInfo's leave_host.
 */
package com.bratetix.commonapp.pojo.room.pk;

import java.io.Serializable;

public class MultiPkLeaveItem implements Serializable {
    public String roomnumber;
    public String nickname;
}
