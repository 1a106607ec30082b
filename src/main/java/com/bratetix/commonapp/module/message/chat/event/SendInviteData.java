package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

/**
 * 房间邀请: posted by the audio room to send (valied "0") or cancel (valied "1") the invite of
 * its ticket; invite_type "0" for a secret room.
 */
public class SendInviteData implements Serializable {
    public String ticketid;
    public String roomnumber;
    public String valied;
    public String invite_type;
}
