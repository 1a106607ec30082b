package com.bratetix.smack.event;

import java.io.Serializable;

/**
 * What a chat notification opens: type 0 the room roomnumber, 1 a notice, 2 the chat with
 * userid (username).
 */
public class XmppEvent implements Serializable {
    public int type;
    public String roomnumber;
    public String userid;
    public String username;
}
