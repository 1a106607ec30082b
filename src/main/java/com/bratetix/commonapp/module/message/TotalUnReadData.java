/*
 * Event payload carrying a total unread count; any value above zero shows the menu's unread dot.
 */
package com.bratetix.commonapp.module.message;

import java.io.Serializable;

public class TotalUnReadData implements Serializable {
    public int unread;

    public TotalUnReadData() {
    }

    public TotalUnReadData(int unread) {
        this.unread = unread;
    }
}
