/*
 * Serializable holder of a pk id, a user id and an int position.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class TeamPKUserDieInfo implements Serializable {
    public String pkid;
    public String userid;
    public int pos;
}
