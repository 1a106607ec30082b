/*
 * Carries an int status with an optional hbId and isSelfGetHB flag. Constructors that omit these
 * leave hbId null and isSelfGetHB false.
 */
package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

public class HongBaoStatusChangeEvent implements Serializable {

    public int status;
    public String hbId;

    public boolean isSelfGetHB;

    public HongBaoStatusChangeEvent(int status) {
        this.status = status;
    }

    public HongBaoStatusChangeEvent(int status, String hbId) {
        this.status = status;
        this.hbId = hbId;
    }

    public HongBaoStatusChangeEvent(boolean isSelfGetHB, int status, String hbId) {
        this.isSelfGetHB = isSelfGetHB;
        this.status = status;
        this.hbId = hbId;
    }
}
