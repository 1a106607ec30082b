/*
 * A plain holder for an invited user's id, nickname and user number.
 */
package com.bratetix.commonapp.pojo.room.mpr;

import java.io.Serializable;

public class InviteMicPcInfo implements Serializable {

    public String userid;
    public String nickname;
    public String usernumber;

}
