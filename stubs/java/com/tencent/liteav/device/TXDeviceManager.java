// Stand-in for the Tencent real-time audio/video SDK (com.tencent.trtc / live2 / rtmp; served only as
// LiteAVSDK_TRTC, whose classes need its native engine): no media is captured, sent or played.
package com.tencent.liteav.device;

/** There is no camera. */
public class TXDeviceManager {

    public int switchCamera(boolean frontCamera) {
        return -1;
    }
}
