// Stand-in for the Tencent real-time audio/video SDK (com.tencent.trtc / live2 / rtmp; served only as
// LiteAVSDK_TRTC, whose classes need its native engine): no media is captured, sent or played.
package com.tencent.live2;

import android.os.Bundle;

/** Player events; the stand-in plays nothing, so none is sent. */
public abstract class V2TXLivePlayerObserver {

    public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
    }

    public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
    }

    public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
    }

    public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
    }

    public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
    }
}
