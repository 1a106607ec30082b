/*
 * Holds one ticketId string, passed to the constructor and stored unchanged.
 */
package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

public class IPv6AgreeClickEvent implements Serializable {
    public String ticketId;

    public IPv6AgreeClickEvent(String ticketId) {
        this.ticketId = ticketId;
    }
}
