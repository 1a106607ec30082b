/*
 * Serializable holder of an isLeave flag and an int hashCode value; only the second constructor
 * sets hashCode.
 */
package com.bratetix.commonapp.module.room.extra;

import java.io.Serializable;

public class AnchorLeaveData implements Serializable {
    public boolean isLeave;
    public int hashCode;

    public AnchorLeaveData() {
    }

    public AnchorLeaveData(int hashCode) {
        this.hashCode = hashCode;
    }
}
