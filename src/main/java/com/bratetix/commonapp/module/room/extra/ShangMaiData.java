/*
 * Serializable holder of a user number and an isSelf flag.
 */
package com.bratetix.commonapp.module.room.extra;

import java.io.Serializable;

public class ShangMaiData implements Serializable {

    public String usernumber;
    public boolean isSelf;

}
