// Stand-in for the Tencent real-time audio/video SDK (com.tencent.trtc / live2 / rtmp; served only as
// LiteAVSDK_TRTC, whose classes need its native engine): no media is captured, sent or played.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A room client with no engine: calls are accepted and do nothing; no room is entered. Local
 * recording writes a placeholder video at the path asked and reports begin, progress (each
 * interval, 1 s by default) and completion to the listener on the main thread, as the SDK does.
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

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private TRTCCloudListener mListener;
    private String mRecordPath;
    private long mRecordStart;
    private final Runnable mRecordProgress = new Runnable() {
        @Override
        public void run() {
            if (mRecordPath != null && mListener != null) {
                mListener.onLocalRecording(System.currentTimeMillis() - mRecordStart, mRecordPath);
                mMain.postDelayed(this, mRecordInterval);
            }
        }
    };
    private int mRecordInterval = 1000;

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    /**
     * Ignores its listener: in this stub only the one given to setListener hears recording events,
     * while the SDK adds each listener to those it calls back.
     */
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

    /**
     * Fixed false here whatever the camera, where the SDK reports whether the current camera has a
     * torch; enableTorch below likewise always returns false.
     */
    public boolean isCameraTorchSupported() {
        return false;
    }

    public boolean enableTorch(boolean enable) {
        return false;
    }

    public TXDeviceManager getDeviceManager() {
        return mDeviceManager;
    }

    /**
     * params.recordType is never read, so the same placeholder file is written for any type, where
     * the SDK records audio, video or both as that field picks.
     */
    public int startLocalRecording(TRTCCloudDef.TRTCLocalRecordingParams params) {
        if (params == null || params.filePath == null || mRecordPath != null) {
            return -1;
        }
        java.io.File file = new java.io.File(params.filePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // a placeholder video: an MP4 file-type box and no media
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'});
        } catch (java.io.IOException e) {
            final String path = params.filePath;
            mMain.post(() -> {
                if (mListener != null) {
                    mListener.onLocalRecordBegin(-1, path);
                }
            });
            return -1;
        }
        mRecordPath = params.filePath;
        mRecordStart = System.currentTimeMillis();
        mRecordInterval = params.interval >= 1000 ? params.interval : 1000;
        final String path = mRecordPath;
        mMain.post(() -> {
            if (mListener != null) {
                mListener.onLocalRecordBegin(0, path);
            }
        });
        mMain.postDelayed(mRecordProgress, mRecordInterval);
        return 0;
    }

    public void stopLocalRecording() {
        final String path = mRecordPath;
        if (path == null) {
            return;
        }
        mRecordPath = null;
        mMain.removeCallbacks(mRecordProgress);
        mMain.post(() -> {
            if (mListener != null) {
                mListener.onLocalRecordComplete(0, path);
            }
        });
    }
}
