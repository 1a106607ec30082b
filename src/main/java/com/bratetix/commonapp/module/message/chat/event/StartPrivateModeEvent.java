/*
 * Carries the tourer_port and my_port strings, assigned from the constructor in that order.
 */
package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

public class StartPrivateModeEvent implements Serializable {

    public StartPrivateModeEvent(String tourer_port, String my_port) {
        this.tourer_port = tourer_port;
        this.my_port = my_port;
    }

    public String tourer_port;
    public String my_port;
}
