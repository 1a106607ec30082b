// Stand-in for the Tencent real-time audio/video SDK (com.tencent.trtc / live2 / rtmp; served only as
// LiteAVSDK_TRTC, whose classes need its native engine): no media is captured, sent or played.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A room client with no engine: calls are accepted and do nothing; no room is entered, so no
 * listener is ever called.
 */
public class TRTCCloud {

    private static TRTCCloud sInstance;

    private final TXDeviceManager mDeviceManager = new TXDeviceManager();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        sInstance = null;
    }

    public static long generateCustomPTS() {
        return System.currentTimeMillis();
    }

    public void setListener(TRTCCloudListener listener) {
    }

    public void addListener(TRTCCloudListener listener) {
    }

    public void removeListener(TRTCCloudListener listener) {
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
    }

    public void exitRoom() {
    }

    public void switchRole(int role) {
    }

    public void ConnectOtherRoom(String param) {
    }

    public void DisconnectOtherRoom() {
    }

    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
    }

    public void muteLocalVideo(int streamType, boolean mute) {
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId, int streamType) {
    }

    public void stopAllRemoteView() {
    }

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void muteAllRemoteAudio(boolean mute) {
    }

    public void setRemoteAudioVolume(String userId, int volume) {
    }

    public void setAudioRoute(int route) {
    }

    public void enableAudioVolumeEvaluation(boolean enable, TRTCCloudDef.TRTCAudioVolumeEvaluateParams params) {
    }

    public void enableCustomVideoCapture(int streamType, boolean enable) {
    }

    public void sendCustomVideoData(int streamType, TRTCCloudDef.TRTCVideoFrame frame) {
    }

    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoFrameListener listener) {
        return 0;
    }

    public void switchCamera() {
    }

    public boolean isCameraTorchSupported() {
        return false;
    }

    public boolean enableTorch(boolean enable) {
        return false;
    }

    public TXDeviceManager getDeviceManager() {
        return mDeviceManager;
    }

    public int startLocalRecording(TRTCCloudDef.TRTCLocalRecordingParams params) {
        return -1;
    }

    public void stopLocalRecording() {
    }
}
