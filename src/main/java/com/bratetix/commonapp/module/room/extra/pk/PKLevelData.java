/*
 * Groups a user id and a room number with one PKLevelInfo.
 */
package com.bratetix.commonapp.module.room.extra.pk;

import com.bratetix.commonapp.pojo.user.pk.PKLevelInfo;

public class PKLevelData {
    public String userid;
    public String roomnumber;
    public PKLevelInfo pkLevelInfo;
}
