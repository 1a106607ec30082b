/*
 * An event object that simply holds the RoomUser passed to its constructor.
 */
package com.bratetix.commonapp.pojo.room.mpr;

import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;

import java.io.Serializable;

public class MprMicUserLinkEvent implements Serializable {

    public RoomUser user;

    public MprMicUserLinkEvent(RoomUser user) {
        this.user = user;
    }
}
