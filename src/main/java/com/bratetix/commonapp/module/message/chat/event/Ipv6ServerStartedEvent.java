/*
 * Carries an address string and a port string, set at construction in that order.
 */
package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

public class Ipv6ServerStartedEvent implements Serializable {

    public String ipv6Adr;
    public String port;

    public Ipv6ServerStartedEvent(String ipv6Adr, String port) {
        this.ipv6Adr = ipv6Adr;
        this.port = port;
    }
}
