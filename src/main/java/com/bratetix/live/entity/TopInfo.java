/*
 * Serializable holder of a message and a top value, both strings.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class TopInfo implements Serializable {
    public String msg;
    public String top;
}
