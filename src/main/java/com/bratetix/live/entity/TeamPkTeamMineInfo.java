/*
 * Serializable holder of one team int; when unset it is 0, which reads as blue, not none.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class TeamPkTeamMineInfo implements Serializable {
    /** 0 blue, 1 red, -1 none. */
    public int selfteam;
}
