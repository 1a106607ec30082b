/*
 * An end-of-PK payload with per-room values, timing strings and room entries.
 */
package com.bratetix.commonapp.pojo.room.pk;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiPkEndInfo implements Serializable {
    public ArrayList<MultiPkValueItem> values;
    public String type;
    public String time;
    public String cf_time;
    public ArrayList<MultiPkItem> rooms;

    /**
     * Returns true only when type is exactly the string "4"; null or any other value gives false.
     */
    public boolean isMultiPk() {
        return "4".equals(type);
    }
}
