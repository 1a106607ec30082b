/*
 * Serializable holder of one int hashCode value, set by the second constructor.
 */
package com.bratetix.commonapp.module.room.extra;

import java.io.Serializable;

public class PkEndData implements Serializable {
    public int hashCode;

    public PkEndData() {
    }

    public PkEndData(int hashCode) {
        this.hashCode = hashCode;
    }
}
