/*
 * Serializable holder of a team, a level, a show level and a show time, all ints.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class TeamPKSkillInfo implements Serializable {
    public int team;
    public int level;
    public int showlevel;
    public int showtime;
}
