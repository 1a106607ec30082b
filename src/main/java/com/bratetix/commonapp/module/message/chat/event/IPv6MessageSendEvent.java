/*
 * Wraps one IPv6Message as msg, storing the reference given to the constructor.
 */
package com.bratetix.commonapp.module.message.chat.event;

import com.bratetix.smack.socket.IPv6Message;

import java.io.Serializable;

public class IPv6MessageSendEvent implements Serializable {

    public IPv6Message msg;

    public IPv6MessageSendEvent(IPv6Message msg) {
        this.msg = msg;
    }
}
