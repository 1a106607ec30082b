/*
 * Serializable holder of an int hashCode, set by the second constructor, and an is3pk flag.
 */
package com.bratetix.commonapp.module.room.extra;

import java.io.Serializable;

public class PkStartData implements Serializable {
    public int hashCode;
    public boolean is3pk;

    public PkStartData() {
    }

    public PkStartData(int hashCode) {
        this.hashCode = hashCode;
    }
}
