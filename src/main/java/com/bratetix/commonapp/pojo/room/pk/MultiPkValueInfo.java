/*
 * Wraps PK state: the configuration, mute flags, per-room values and a start time string.
 */
package com.bratetix.commonapp.pojo.room.pk;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiPkValueInfo implements Serializable {
    public Data data;

    public class Data implements Serializable {
        public MultiPkStartInfo config;
        public ArrayList<MultiPkMuteItem> mute;
        public ArrayList<MultiPkValueItem> rooms;
        public String starttime;

        /**
         * Multiplies starttime by 1000; for example, "100" gives 100000. A null or unparsable
         * value gives 0, which MultiPkStartInfo treats as no start time.
         */
        public long getStartTime() {
            long ms = 0;
            try {
                ms = Long.valueOf(starttime) * 1000;
            } catch (NumberFormatException e) {
                ms = 0;
            }
            return ms;
        }
    }
}
