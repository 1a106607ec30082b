/*
 * Serializable record of a PK request: source and target, time, sender level, id, nickname and
 * avatar time, target nickname, and a pk_type code.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class PKApplyInfo implements Serializable {
    /**
     * Codes for pk_type; an unset int field is 0, so a missing type reads as PK_TYPE_NORMAL.
     */
    public static final int PK_TYPE_NORMAL = 0;
    public static final int PK_TYPE_LUANDOU = 1;
    public static final int PK_TYPE_PRODUCT = 2;
    public static final int PK_TYPE_MULTI = 3;

    public String from;
    public String to;
    public String time;
    public String from_level;
    public String from_id;
    public String from_nickname;
    public String from_update_avatar_time;
    public String to_nickname;
    public int pk_type;


}
