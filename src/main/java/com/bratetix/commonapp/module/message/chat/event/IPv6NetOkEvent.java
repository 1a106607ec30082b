/*
 * Carries two port strings and an address string, in constructor order tourer_port, my_port, then
 * ipv6Adr.
 */
package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

public class IPv6NetOkEvent implements Serializable {


    public String tourer_port;
    public String my_port;
    public String ipv6Adr;

    public IPv6NetOkEvent(String tourer_port, String my_port, String ipv6Adr) {
        this.tourer_port = tourer_port;
        this.my_port = my_port;
        this.ipv6Adr = ipv6Adr;
    }
}
