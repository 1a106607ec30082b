package com.bratetix.rtcowt;

public class OwtMusicStatus {
    /** status: 2 when the background music has finished. */
    public int status;
}
