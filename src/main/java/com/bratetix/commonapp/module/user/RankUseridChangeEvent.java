/*
 * Serializable event carrying one user id, which the constructor sets.
 */
package com.bratetix.commonapp.module.user;

import java.io.Serializable;

public class RankUseridChangeEvent implements Serializable {
    public String userid;

    public RankUseridChangeEvent(String userid) {
        this.userid = userid;
    }
}
