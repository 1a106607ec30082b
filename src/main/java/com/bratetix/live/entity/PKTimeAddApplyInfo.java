/*
 * Serializable holder of a pk id, a nickname and a time, all kept as strings.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class PKTimeAddApplyInfo implements Serializable {
    public String pk_id;
    public String nickname;
    public String time;
}
