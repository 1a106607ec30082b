package com.bratetix.commonapp.module.personalfunc.livetime;

/**
 * The live time of the chosen period, in seconds.
 */
public class LiveTimeHistoryData {
    public Long time = 0L;
}
