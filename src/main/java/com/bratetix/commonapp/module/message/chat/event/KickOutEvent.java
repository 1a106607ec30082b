/*
 * Holds the msg string passed to the constructor, stored unchanged.
 */
package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

/**
 * 被踢下线
 */
public class KickOutEvent implements Serializable {


    public String msg;

    public KickOutEvent(String msg) {
        this.msg = msg;
    }
}
