// Stand-in for the Tencent real-time audio/video SDK (com.tencent.trtc / live2 / rtmp; served only as
// LiteAVSDK_TRTC, whose classes need its native engine): no media is captured, sent or played.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {
    void setObserver(V2TXLivePlayerObserver observer);

    int setRenderView(TXCloudVideoView view);

    int startLivePlay(String url);

    int stopPlay();

    int isPlaying();

    int pauseAudio();

    int resumeAudio();

    int pauseVideo();

    int resumeVideo();
}
