package com.bratetix.live.entity;

import java.io.Serializable;

public class TeamPKUserDangerInfo implements Serializable {
    /** status: 0 in danger, 3 out of danger. */
    public int status;
    public String pkid;
    public String userid;
    public int pos;
}
