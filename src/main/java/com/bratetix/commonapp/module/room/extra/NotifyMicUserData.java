/*
 * Serializable message about mic seats: type holds one of the five TYPE_ constants, and the lists
 * carry seated users, waiting users and status strings. The constructor sets only the type, so the
 * sender fills the lists.
 */
package com.bratetix.commonapp.module.room.extra;

import com.bratetix.live.entity.MicStatusInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class NotifyMicUserData implements Serializable {
    public static final int TYPE_MIC_STATUS_CHANGE = 0;
    public static final int TYPE_USER_VOICE_CHANGE = 1;
    public static final int TYPE_MIC_LOCK = 2;
    public static final int TYPE_MIC_UNLOCK = 3;
    public static final int TYPE_MIC_MUTE = 4;
    public int type;
    public ArrayList<MicStatusInfo.User> users;
    public ArrayList<MicStatusInfo.User> waitusers;
    public ArrayList<String> status;

    public NotifyMicUserData() {
    }

    public NotifyMicUserData(int type) {
        this.type = type;
    }
}
