package com.tencent.txcloud;

public class GenerateTestUserSig {
    /**
     * TRTC app id and stream prefix. Both come from the server at run time (room info and the start
     * show reply); nothing is signed on the device.
     */
    public static int SDKAPPID;
    public static int STREAM_ID;
}
