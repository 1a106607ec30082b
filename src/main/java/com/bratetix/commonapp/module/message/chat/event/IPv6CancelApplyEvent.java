/*
 * Carries a from string and a to string, stored from the constructor in that order.
 */
package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

public class IPv6CancelApplyEvent implements Serializable {


    public String from;
    public String to;

    public IPv6CancelApplyEvent(String from, String to) {
        this.from = from;
        this.to = to;
    }
}
