/*
 * Serializable holder of one int index, which is 0 when never set.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class XiaMaiInfo implements Serializable {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
