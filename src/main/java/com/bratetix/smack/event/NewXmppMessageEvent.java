/*
 * A serializable event naming the remote id a message concerns, with an optional new name and an
 * int code saying what kind of event it is.
 */
package com.bratetix.smack.event;

import java.io.Serializable;

public class NewXmppMessageEvent implements Serializable {
    public static final int MESSAGE_TYPE_NEWMESSAGE = 0;
    public static final int MESSAGE_TYPE_GROUPINFO = 1;
    public static final int MESSAGE_TYPE_DISBANDED = 2;
    public String remoteid;
    public String newname;
    /**
     * Defaults to MESSAGE_TYPE_NEWMESSAGE (0). Set it to 1 for group-info events or 2 for
     * disbanded events.
     */
    public int messageType = 0;

    public NewXmppMessageEvent(String remoteid) {
        this.remoteid = remoteid;
    }
}
