/*
 * Serializable holder of an int team number and an int level.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class TeamPKLevellInfo implements Serializable {
    /** team: 0 blue, 1 red. */
    public int team;
    public int level;
}
