/*
 * Holds one message string, msg, passed to the constructor and stored unchanged.
 */
package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

public class IPv6MessageCallbackEvent implements Serializable {

    public String msg;

    public IPv6MessageCallbackEvent(String msg) {
        this.msg = msg;
    }
}
