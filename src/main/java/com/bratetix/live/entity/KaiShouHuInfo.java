/*
 * Serializable pair of users, each given by an id, a nickname and an avatar update time string.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class KaiShouHuInfo implements Serializable {
    public String fromuserid;
    public String fromnickname;
    public String fromavatarupdatetime;
    public String touserid;
    public String tonickname;
    public String toavatarupdatetime;
}
