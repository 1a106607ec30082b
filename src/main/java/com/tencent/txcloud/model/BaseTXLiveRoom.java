/*
 * Gives the room's TRTC wrappers a shared base: each wrapper calls initRTCCloud for the
 * process-wide TRTCCloud, may build the FaceUnity beauty renderer, and requests audio focus while
 * it uses the room. Focus follows mic state: a subclass marks itself on mic with setIsOnMic, and
 * the focus listener then mutes or unmutes the local microphone as other apps take and return the
 * audio. A room call that a wrapper does not override is silently ignored, and its callback is
 * never invoked.
 */
package com.tencent.txcloud.model;

import android.content.Context;
import android.media.AudioManager;

import com.faceunity.app.data.FaceUnityDataFactory;
import com.faceunity.nama.FURenderer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;

/**
 * Common base of the room's TRTC wrappers (audio room, anchor, link-mic, viewer). It owns the shared
 * TRTCCloud, the beauty renderer and the audio focus. The play and push methods below do nothing
 * here; each wrapper overrides the ones its room uses.
 */
public abstract class BaseTXLiveRoom {

    /**
     * General result callback: a code and a message for one operation.
     */
    public interface TxCallback {
        void onCallback(int code, String msg);
    }

    public interface TxEnterRoomCallback {
        void onSelfEnterRoom();
    }

    /**
     * Audio-room callbacks: results, volume reports per user and the outcome of a role switch.
     */
    public interface TxAudioCallback {
        void onCallback(int code, String msg);

        void onUserVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes);

        void onSwitchRole(int code, String msg);
    }

    public interface TxPlayCallback {
        void onVideoSizeFit(String userId, int width, int height);
    }

    public interface TxAnchorCallback {
        void onCallback(int code, String msg);

        void onSwitchRole(int code, String msg);

        void onUserVideoAvailable(String userId, boolean available);
    }

    protected Context mContext;
    /**
     * Null until initRTCCloud; the focus methods do nothing while it is null.
     */
    protected TRTCCloud mTRTCCloud;
    protected FURenderer mFURenderer;
    protected FaceUnityDataFactory mFaceUnityDataFactory;
    protected boolean mIsFuEffect;
    protected boolean isAnchor;
    /**
     * Read only by the focus handlers; false keeps them from touching the microphone.
     */
    private boolean isOnMic;
    private AudioManager mAudioManager;
    /**
     * Kept as one final instance so abandonAudioFocus releases the same listener that
     * requestAudioFocus registered.
     */
    private final AudioManager.OnAudioFocusChangeListener mFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // A duck request (AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) matches neither branch, so the
            // microphone is left as it is.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                pauseAudioWhenFocusLost();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                resumeAudioAfterFocusGain();
            }
        }
    };

    public BaseTXLiveRoom(Context context) {
        // Keeps the application context so the wrapper does not hold an activity; the given
        // context is used only when that is null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    protected void initRTCCloud() {
        // sharedInstance hands out one TRTCCloud per process, so every wrapper works on the same
        // cloud; later calls keep the stored reference.
        if (mTRTCCloud == null) {
            mTRTCCloud = TRTCCloud.sharedInstance(mContext);
        }
    }

    /**
     * Makes the beauty renderer and the data factory the beauty panel binds to.
     */
    public FaceUnityDataFactory createBeautyRenderer() {
        // Built once and reused; repeated calls only rebind the factory, so the beauty panel
        // always points at the current renderer.
        if (mFURenderer == null) {
            mFURenderer = FURenderer.getInstance();
        }
        if (mFaceUnityDataFactory == null) {
            mFaceUnityDataFactory = new FaceUnityDataFactory(0);
        }
        mFaceUnityDataFactory.bindCurrentRenderer();
        return mFaceUnityDataFactory;
    }

    /**
     * Subclasses call this when the user goes on or off mic, so later focus changes mute only a
     * live microphone.
     */
    protected void setIsOnMic(boolean onMic) {
        isOnMic = onMic;
    }

    /**
     * Requests focus for music playback with the shared listener; the system manager is looked up
     * once and kept.
     */
    protected void requestAudioFocus() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(mFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    protected void abandonAudioFocus() {
        // Does nothing if focus was never requested, since the manager is only fetched there.
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(mFocusListener);
        }
    }

    /**
     * Another app (a call, a player) took the audio: the local microphone is muted while on mic.
     */
    public void pauseAudioWhenFocusLost() {
        if (mTRTCCloud != null && isOnMic) {
            mTRTCCloud.muteLocalAudio(true);
        }
    }

    /**
     * Unmutes only while on mic, so regaining focus does not open the microphone of a listener.
     */
    public void resumeAudioAfterFocusGain() {
        if (mTRTCCloud != null && isOnMic) {
            mTRTCCloud.muteLocalAudio(false);
        }
    }

    public void exitRTCRoom(TxCallback callback) {
    }

    public void startPlay(Context context, String playUserId, TXCloudVideoView customView, TxPlayCallback callback) {
    }

    public void startPlay(Context context, String playUserId, TXCloudVideoView customView) {
    }

    public void startPlayUser(Context context, String playUserId, TXCloudVideoView customView) {
    }

    public void startRemoteView(String playUrl, TXCloudVideoView mCustomView) {
    }

    public void stopPlayMprUser(String userId) {
    }

    public void playMprUser(String mLiveUserId, TXCloudVideoView view) {
    }

    public void muteMprUserAudio(String userId, boolean mute) {
    }

    public void needAnchorFillMode(boolean onPk, boolean anchorLink) {
    }

    public void startPlayUser(String playUserId, TXCloudVideoView mLiveTXCloudVideoView) {
    }

    public void stopPlayUser1() {
    }

    public void stopPlayUser2() {
    }

    public void stopPlayUser3() {
    }

    public void stopPlayUser4() {
    }

    public void stopPlayUserAll() {
    }

    public void startPlayUser2(Context context, String playUserId, TXCloudVideoView customView) {
    }

    public void startPlayUser3(Context context, String playUserId, TXCloudVideoView customView) {
    }

    public void startPlayUser4(Context context, String playUserId, TXCloudVideoView customView) {
    }

    public void enterRoom(String roomId, String userId, String userSig, TxEnterRoomCallback enterRoomCallback) {
    }

    public void enableVideoVoice(String roomId, String userId, String userSig, TxCallback init, boolean isMirror) {
    }

    public void startPreviewSelf(TXCloudVideoView mLiveTXCloudVideoView) {
    }

    public void enableSendVideo() {
    }

    public void enableSendVideo(boolean isMirror) {
    }

    public void startLocalAudio() {
    }

    public void stopLocalAudio() {
    }

    public void pauseVideo() {
    }

    public void resumeVideo() {
    }

    public void pausePush() {
    }

    public void resumePush() {
    }

    public void switchRoleAnchor(boolean publicVideo) {
    }

    public void muteSelf(boolean mute) {
    }

    public void muteLocalVideo(TXCloudVideoView mCustomView, boolean muteLocal) {
    }

    public void muteAllRemoteAudio() {
    }

    public void muteAllRemoteAudio(boolean muteAll) {
    }

    public void connectOtherRoom(String userId, String roomId) {
    }

    public void disconnectOtherRoom() {
    }

    public void stopAllRemoteView() {
    }

    public void exitRoom() {
    }

    public void startLianMaiPush(TXCloudVideoView mCustomView, String userId, boolean canLianMaiPush) {
    }

    public void startLianMaiPush(TXCloudVideoView mCustomView, String userId, boolean canLianMaiPush, boolean isRand) {
    }

    public void startPush(String url, TxAnchorCallback mCallback) {
    }

    /**
     * False here; wrappers that push a stream report their own state.
     */
    public boolean isPushing() {
        return false;
    }

    public void switchCamera(boolean isFront) {
    }

    public void canBeauty(boolean zysw, boolean beauty) {
    }

    public void saveBeauty() {
    }

    public void stopPush() {
    }

    public void stopPush(boolean isLive) {
    }

    public void stopPreviewSelf() {
    }

    public void stopMprPush() {
    }

    public void setMirror(boolean mirror) {
    }

    public void stopPlayUserByIndex(int index) {
    }

    public void stopRemoteVideo(String url) {
    }

    public void startPreview(TXCloudVideoView mLiveTXCloudVideoView, boolean isFront, boolean canLianMaiPush, TxCallback init) {
    }

    public void stopPlay() {
    }

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void resetMultiPKMute() {
    }

    public void muteRemoteAudio(int index, boolean mute) {
    }

    public void muteRemoteAudioMultiPk(int index, String userId, boolean mute) {
    }

    /**
     * Nothing to release here; wrappers free their TRTC and beauty resources themselves.
     */
    public void destroy() {
    }
}
