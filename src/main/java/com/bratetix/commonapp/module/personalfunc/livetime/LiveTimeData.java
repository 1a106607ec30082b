package com.bratetix.commonapp.module.personalfunc.livetime;

/**
 * Today's (time1) and the total (time2) live time, in seconds.
 */
public class LiveTimeData {
    public Long time1 = 0L;
    public Long time2 = 0L;
}
