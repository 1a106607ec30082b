/*
 * Runs the audience side of a TRTC live room: it watches the anchor's stream and can step up as a
 * co-host that publishes beauty-processed video. The intended order is enterRoom, which joins as
 * audience and installs the event listener, then startPlay or startRemoteView to render remote
 * users. Later calls such as startLianMaiPush or enableSendVideo switch the role to anchor and
 * publish. Every remote audio path checks the global mute flag, so a mute-all stays in force when
 * new users or streams appear. exitRoom or destroy leaves the room and nulls the TRTC instance,
 * and methods that null-check it then do nothing.
 */
package com.tencent.txcloud.model;

import android.content.Context;
import android.opengl.EGL14;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.faceunity.core.enumeration.CameraFacingEnum;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.txcloud.GenerateTestUserSig;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 观众播放器与PK 连麦端. PK连麦端负责做推业务
 */
public class TXLiveRoomViewer extends BaseTXLiveRoom {

    /**
     * Kept separately from the superclass; within this class it is only assigned.
     */
    private Context mContext;
    /**
     * Records the last value passed to muteSelf; nothing in this class reads it back.
     */
    private boolean isSelfMute;
    /**
     * Global remote-audio mute. muteRemoteAudio refuses to unmute anyone while it is true, and
     * startRemoteView and onUserAudioAvailable re-apply it to each new stream.
     */
    private boolean isAllRemoteAudioMute;
    /**
     * Set by needAnchorFillMode and read in onFirstVideoFrame to tell PK layout apart from a
     * single anchor.
     */
    private boolean isOnPk;
    /**
     * Set by startPush and cleared by stopPush; this flag alone is what isPushing reports, with no
     * SDK state behind it.
     */
    private boolean isPushing;
    /**
     * Receives onVideoSizeFit once the first frame of a remote user renders; set by the
     * four-argument startPlay.
     */
    private TxPlayCallback mTxPlayCallback;
    /**
     * Stored by startPush and used by the room listener to forward role switches and remote video
     * availability, so those events reach the caller only after startPush.
     */
    private TxAnchorCallback mCallback;
    /**
     * Remembers the user started by startPlay so that stopPlay knows which view to stop.
     */
    private String nowPlayRemoteId;

    public TXLiveRoomViewer(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void startPlay(Context context, String playUserId, TXCloudVideoView customView, TxPlayCallback callback) {
        // Stored before rendering so stopPlay can stop this user later even if the view start is
        // ignored because no room exists.
        nowPlayRemoteId = playUserId;
        mTxPlayCallback = callback;
        startRemoteView(playUserId, customView);
    }

    @Override
    public void startPlay(Context context, String playUserId, TXCloudVideoView customView) {

    }

    @Override
    public void startPlayUser(Context context, String playUserId, TXCloudVideoView customView) {

    }

    @Override
    public void startRemoteView(String playUrl, TXCloudVideoView mCustomView) {
        // Without a TRTC instance (before enterRoom or after exitRoom) the request is dropped
        // silently.
        if (mTRTCCloud == null) {
            return;
        }

        mTRTCCloud.startRemoteView(playUrl, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mCustomView);
        // Because the mute-all state is applied to each newly shown user, a viewer who muted
        // everything stays muted when switching anchors.
        mTRTCCloud.muteRemoteAudio(playUrl, isAllRemoteAudioMute);
        LogUtils.i("测拉视频 播放远程: " + " startRemoteView-" + playUrl);
    }

    @Override
    public void stopPlayMprUser(String userId) {

    }

    @Override
    public void playMprUser(String mLiveUserId, final TXCloudVideoView view) {

    }

    @Override
    public void muteMprUserAudio(String userId, boolean mute) {

    }

    @Override
    public void needAnchorFillMode(boolean onPk, boolean anchorLink) {
        // Only the PK flag is kept; anchorLink is not stored.
        isOnPk = onPk;
    }

    @Override
    public void startPlayUser(String playUserId, TXCloudVideoView mLiveTXCloudVideoView) {
        startRemoteView(playUserId, mLiveTXCloudVideoView);
    }

    @Override
    public void stopPlayUser1() {

    }

    @Override
    public void stopPlayUser2() {

    }

    @Override
    public void stopPlayUser3() {

    }

    @Override
    public void stopPlayUser4() {

    }

    @Override
    public void stopPlayUserAll() {

    }

    @Override
    public void startPlayUser2(Context context, String playUserId, TXCloudVideoView customView) {
        // Re-applies the current mute-all state instead of showing a view, so these slots only
        // keep the audio state in line.
        muteAllRemoteAudio(isAllRemoteAudioMute);
    }

    @Override
    public void startPlayUser3(Context context, String playUserId, TXCloudVideoView customView) {
        muteAllRemoteAudio(isAllRemoteAudioMute);
    }

    @Override
    public void startPlayUser4(Context context, String playUserId, TXCloudVideoView customView) {
        muteAllRemoteAudio(isAllRemoteAudioMute);
    }

    @Override
    public void enterRoom(String roomId, String userId, String userSig, TxEnterRoomCallback enterRoomCallback) {
        // Creates the TRTC instance (in the base class) that the rest of this class dereferences;
        // enableSendVideo, startLianMaiPush and startPreview do not null-check it, so they must be
        // called between enterRoom and exitRoom.
        initRTCCloud();
        //  不自动接收远端音视频
        mTRTCCloud.setDefaultStreamRecvMode(false, false);

        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        //应用AppId，必填
        trtcParams.sdkAppId = GenerateTestUserSig.SDKAPPID;
        //用户标识，必填
        trtcParams.userId = userId;
        //用户UserSig，必填
        trtcParams.userSig = userSig;
        //角色，必填
        trtcParams.role = TRTCCloudDef.TRTCRoleAudience;

        // Both ids take STREAM_ID plus an underscore as a prefix; for example userId "u1" gives
        // STREAM_ID + "_u1". connectOtherRoom builds room ids the same way, so the two must stay
        // in step.
        trtcParams.streamId = GenerateTestUserSig.STREAM_ID + "_" + userId;

        //字符串房间号
        trtcParams.strRoomId = (GenerateTestUserSig.STREAM_ID + "_" + roomId);

        //进入房间，必填, 第二个参数可选：TRTC_APP_SCENE_LIVE：视频互动直播; TRTC_APP_SCENE_VIDEOCALL：视频通话
        mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        // Joins as audience and so abandons audio focus inside switchRoleAnchor; requestAudioFocus
        // runs afterwards so that playback still holds focus.
        switchRoleAnchor(false);
        LogUtils.d("TRTCCloud:" + "start enterRoom");
        requestAudioFocus();

        // A new listener is registered on every enterRoom call, so entering twice on the same
        // instance delivers each event twice.
        mTRTCCloud.addListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                super.onEnterRoom(result);
                // A negative result means entry failed; it is only logged and the caller's
                // callback never fires.
                if (result >= 0) {
                    if (enterRoomCallback != null) enterRoomCallback.onSelfEnterRoom();
                }
                LogUtils.d("测拉视频 TRTCCloud:" + "自己进入房间 " + result);
            }

            @Override
            public void onSwitchRole(int newrole, String s1) {
                super.onSwitchRole(newrole, s1);
                LogUtils.d("TRTCCloud:" + "切换角色 " + newrole + "..." + s1 + "..." + (mCallback != null));

                if (mCallback != null) {
                    mCallback.onSwitchRole(newrole, s1);
                }
            }

            @Override
            public void onRemoteUserEnterRoom(String s) {
                super.onRemoteUserEnterRoom(s);
                LogUtils.d("TRTCCloud:" + "有用户加入当前房间 " + s);
            }

            @Override
            public void onRemoteUserLeaveRoom(String s, int reason) {
                super.onRemoteUserLeaveRoom(s, reason);
                LogUtils.d("TRTCCloud:" + "有用户离开当前房间 " + s + "..." + reason);
            }

            @Override
            public void onUserAudioAvailable(String userId, boolean available) {
                super.onUserAudioAvailable(userId, available);
                // Only newly published audio is touched, and it gets the global mute state; for
                // example, with mute-all on, a user who starts speaking is muted at once.
                if (available) {
                    muteRemoteAudio(userId, isAllRemoteAudioMute);
                }
                LogUtils.d(String.format("TRTCCloud:某远端用户 %s %s了自己的音频 ", userId, (available ? "发布" : "取消")));
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                super.onUserVideoAvailable(userId, available);
                LogUtils.d(String.format("TRTCCloud:某远端用户 %s %s了自己的视频 ", userId, (available ? "发布" : "取消")));

                // Forwarded only once startPush has stored mCallback.
                if (mCallback != null) mCallback.onUserVideoAvailable(userId, available);
            }

            @Override
            public void onRemoteAudioStatusUpdated(String userId, int streamType, int reason, Bundle extraInfo) {
                super.onRemoteAudioStatusUpdated(userId, streamType, reason, extraInfo);
                LogUtils.d("TRTCCloud:" + "远端音频状态变化的事件回调 " + userId + "..." + streamType + "..." + reason);
            }

            @Override
            public void onRemoteVideoStatusUpdated(String userId, int streamType, int status, int reason, Bundle extraInfo) {
                super.onRemoteVideoStatusUpdated(userId, streamType, status, reason, extraInfo);
                LogUtils.d("TRTCCloud:" + "远端视频状态变化的事件回调 " + userId + "..." + status + "..." + reason);
            }

            @Override
            public void onFirstAudioFrame(String userId) {
                super.onFirstAudioFrame(userId);

                LogUtils.d("TRTCCloud:" + "SDK 开始播放远端用户的首帧音频 " + userId);
            }

            @Override
            public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
                super.onFirstVideoFrame(userId, streamType, width, height);
                LogUtils.d("TRTCCloud:" + "SDK 开始渲染自己本地或远端用户的首帧画面 " + userId);

                boolean isLandscape = width / height >= 1;
                if (isLandscape && !isOnPk) {//主播是横屏流
                }

                // Passes the raw frame size so the caller can fit its view; this runs for every
                // user's first frame, not just the anchor's.
                if (mTxPlayCallback != null) mTxPlayCallback.onVideoSizeFit(userId, width, height);
            }

            @Override
            public void onSendFirstLocalAudioFrame() {
                super.onSendFirstLocalAudioFrame();
                LogUtils.d("TRTCCloud:" + "自己本地的首个音频帧已被发布出去 ");
            }

            @Override
            public void onSendFirstLocalVideoFrame(int streamType) {
                super.onSendFirstLocalVideoFrame(streamType);
                LogUtils.d("TRTCCloud:" + "自己本地的首个视频帧已被发布出去 " + streamType);
            }

            @Override
            public void onConnectOtherRoom(String userId, int errorCode, String errorMsg) {
                super.onConnectOtherRoom(userId, errorCode, errorMsg);
                LogUtils.d(String.format(Locale.getDefault(), "TRTCCloud: 跨房通话的请求结果 用户 %s, 错误码：%d, 信息：%s ", userId, errorCode, errorMsg));
            }
        });

        LogUtils.d("测拉视频 TRTCCloud: enterRoom..." + trtcParams.strRoomId);
    }

    @Override
    public void enableVideoVoice(String roomId, String userId, String userSig, TxCallback init, boolean isMirror) {

    }

    @Override
    public void startPreviewSelf(TXCloudVideoView mLiveTXCloudVideoView) {

    }

    @Override
    public void enableSendVideo() {

    }

    @Override
    public void enableSendVideo(boolean isMirror) {
        // Publishing needs the anchor role, so the role switch comes before audio and custom
        // capture are started.
        switchRoleAnchor(true);
        // With custom capture on, the camera frames are not published directly; the frames sent by
        // the listener in startLianMaiPush are what others see.
        mTRTCCloud.enableCustomVideoCapture(0, true);
        mTRTCCloud.startLocalAudio(2);
        setMirror(isMirror);
    }

    @Override
    public void startLocalAudio() {
        switchRoleAnchor(true);
        mTRTCCloud.startLocalAudio(2);
        // Tracks the mic state in the base class so it stays in line with the role switch above.
        setIsOnMic(true);
    }

    @Override
    public void stopLocalAudio() {
        // Returns to audience before stopping the mic, which also abandons audio focus.
        switchRoleAnchor(false);
        mTRTCCloud.stopLocalAudio();
        setIsOnMic(false);
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void resumeVideo() {
    }

    @Override
    public void pausePush() {

    }

    @Override
    public void resumePush() {

    }

    @Override
    public void switchRoleAnchor(boolean publicVideo) {
        // isAnchor is updated even when no TRTC instance exists, so the flag can differ from the
        // SDK role after exitRoom.
        isAnchor = publicVideo;
        if (mTRTCCloud != null) {
            mTRTCCloud.switchRole(publicVideo ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience);
        }

        // Audio focus is held only while publishing as anchor and released when dropping back to
        // audience.
        if (publicVideo) {
            requestAudioFocus();
        } else {
            abandonAudioFocus();
        }
    }

    @Override
    public void muteSelf(boolean mute) {
        isSelfMute = mute;
        if (mTRTCCloud != null) mTRTCCloud.muteLocalAudio(mute);
    }

    @Override
    public void muteLocalVideo(TXCloudVideoView mCustomView, boolean muteLocal) {
        if (mTRTCCloud == null) {
            return;
        }

        // Stopping the preview and muting the big stream go together, so the local view and what
        // is published agree.
        if (muteLocal) {
            mTRTCCloud.stopLocalPreview();
        } else {
            mTRTCCloud.startLocalPreview(true, mCustomView);
        }

        mTRTCCloud.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, muteLocal);
    }

    @Override
    public void muteAllRemoteAudio() {
        // Re-sends the stored state, for example after the TRTC instance has been recreated.
        muteAllRemoteAudio(isAllRemoteAudioMute);
    }

    @Override
    public void muteAllRemoteAudio(boolean muteAll) {
        // Stored before the SDK call so the rule in muteRemoteAudio applies even when no TRTC
        // instance exists yet.
        isAllRemoteAudioMute = muteAll;
        LogUtils.d("静音全部: " + muteAll);
        if (mTRTCCloud != null) mTRTCCloud.muteAllRemoteAudio(muteAll);
        muteAnchorAudio(muteAll);
        muteRemoteAudio(0, muteAll);
        muteRemoteAudio(1, muteAll);
        muteRemoteAudio(2, muteAll);
        muteRemoteAudio(3, muteAll);
    }

    @Override
    public void connectOtherRoom(String userId, String roomId) {
        if (mTRTCCloud == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // Uses the same STREAM_ID prefix as enterRoom; for example roomId "88" becomes
            // STREAM_ID + "_88", the id the other anchor entered with.
            jsonObject.put("strRoomId", GenerateTestUserSig.STREAM_ID + "_" + roomId);
            jsonObject.put("userId", userId);
            mTRTCCloud.ConnectOtherRoom(jsonObject.toString());
            LogUtils.d("请求跨房通话: " + jsonObject.toString());
        } catch (JSONException e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void disconnectOtherRoom() {
        if (mTRTCCloud == null) {
            return;
        }

        mTRTCCloud.DisconnectOtherRoom();
        LogUtils.d("退出跨房通话");
    }

    @Override
    public void stopAllRemoteView() {
        if (mTRTCCloud == null) return;

        mTRTCCloud.stopAllRemoteView();
        LogUtils.d("TRTCCloud: " + "stopAllRemoteView");
    }

    @Override
    public void exitRoom() {
        // Focus is released even when the room was never entered, before the null check returns.
        abandonAudioFocus();
        if (mTRTCCloud == null) {
            return;
        }

        // Views are stopped and the cross-room link is dropped while the instance is still live,
        // so both come before exitRoom.
        stopAllRemoteView();

        disconnectOtherRoom();//退出房间前退出跨房通话

        mTRTCCloud.exitRoom();
        // Nulling the field turns later null-checked calls into no-ops; a new enterRoom is needed
        // to create a fresh instance.
        mTRTCCloud = null;
        LogUtils.d("TRTCCloud: " + "exitRoom");
    }

    @Override
    public void startLianMaiPush(TXCloudVideoView mCustomView, String userId, boolean canLianMaiPush) {

    }

    @Override
    public void startLianMaiPush(TXCloudVideoView mCustomView, String userId, boolean canLianMaiPush, boolean isRand) {
        // noView is derived from whether a render view was given.
        startLianMaiPush(mCustomView, userId, canLianMaiPush, mCustomView == null, isRand);
    }

    public void startLianMaiPush(TXCloudVideoView mCustomView, String userId, boolean canLianMaiPush, boolean noView, boolean isRand) {
        // Beauty is needed only when co-hosting is allowed; if the renderer cannot be created, the
        // method returns before preview or publishing starts.
        this.mIsFuEffect = canLianMaiPush;
        if (mIsFuEffect) {
            if (mFURenderer == null) {
                createBeautyRenderer();
            }

            if (mFURenderer == null) {
                LogUtils.e("FaceUnity", "Failed to initialize beauty renderer");
                return;
            }
        }

        mTRTCCloud.startLocalPreview(true, mCustomView);
        // Each camera texture goes through the beauty renderer and is then sent on as custom
        // video, which is needed because enableSendVideo turns on custom capture.
        mTRTCCloud.setLocalVideoProcessListener(TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D, TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE, new TRTCCloudListener.TRTCVideoFrameListener() {
            @Override
            public void onGLContextCreated() {
                LogUtils.d("FURenderer: " + "tex onGLContextCreated: " + EGL14.eglGetCurrentContext());
                if (mFURenderer != null) {
                    // The renderer is prepared on the SDK's GL thread, where its textures must
                    // live.
                    mFURenderer.prepareRenderer(null);
                }
            }

            @Override
            public int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame srcFrame, TRTCCloudDef.TRTCVideoFrame dstFrame) {
                if (mFURenderer != null) {
                    // Facing is fixed to front here, unlike startPreview, which follows its
                    // isFront argument.
                    mFURenderer.setCameraFacing(CameraFacingEnum.CAMERA_FRONT);
                    int fuTex = mFURenderer.onDrawFrameSingleInput(srcFrame.texture.textureId, srcFrame.width, srcFrame.height);
                    dstFrame.texture.textureId = fuTex;
                }

                // Read into a local once, because exitRoom may null the field between the check
                // and the send.
                TRTCCloud trtcCloud = mTRTCCloud;
                if (trtcCloud != null) {
                    TRTCCloudDef.TRTCVideoFrame customerFrame = new TRTCCloudDef.TRTCVideoFrame();
                    customerFrame.texture = new TRTCCloudDef.TRTCTexture();
                    // The texture id and EGL context of the processed frame are copied into a new
                    // frame, with a custom timestamp from the SDK, so the published frame shows
                    // the beauty result.
                    customerFrame.texture.textureId = dstFrame.texture.textureId;
                    customerFrame.texture.eglContext14 = dstFrame.texture.eglContext14;
                    customerFrame.width = dstFrame.width;
                    customerFrame.height = dstFrame.height;
                    customerFrame.timestamp = TRTCCloud.generateCustomPTS();
                    customerFrame.pixelFormat = TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D;
                    customerFrame.bufferType = TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE;
                    trtcCloud.sendCustomVideoData(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, customerFrame);
                }

                return 0;
            }

            @Override
            public void onGLContextDestory() {
                LogUtils.d("FURenderer: " + "tex onGLContextDestory: " + EGL14.eglGetCurrentContext());
                if (mFURenderer != null) {
                    mFURenderer.release();
                }
            }
        });
        // Called last so the role switch and custom capture start after the frame listener is in
        // place.
        enableSendVideo(true);
    }

    @Override
    public void startPush(String url, TxAnchorCallback mCallback) {
        // Only stores the callback and marks pushing; publishing itself starts in startLianMaiPush
        // or enableSendVideo.
        this.mCallback = mCallback;
        isPushing = true;
    }

    @Override
    public boolean isPushing() {
        return isPushing;
    }

    @Override
    public void switchCamera(boolean isFront) {
        if (mTRTCCloud != null) mTRTCCloud.getDeviceManager().switchCamera(isFront);
    }

    @Override
    public void canBeauty(boolean zysw, boolean beauty) {
        // Only the first flag is stored; the beauty argument is not used here.
        this.mIsFuEffect = zysw;
    }

    @Override
    public void saveBeauty() {
        if (mFaceUnityDataFactory != null) {
            mFaceUnityDataFactory.saveBeauty();
        }
    }

    @Override
    public void stopPush() {
        // The no-argument form also leaves the room.
        stopPush(true);
    }

    @Override
    public void stopPush(boolean isLive) {
        isPushing = false;
        // Stops camera and mic first, then returns to audience; with isLive false the viewer stays
        // in the room and keeps watching.
        stopPreviewSelf();
        switchRoleAnchor(false);
        if (isLive) {
            exitRoom();
        }
    }

    @Override
    public void stopPreviewSelf() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.stopLocalAudio();
            LogUtils.d("TRTCCloud: " + "stopLocalPreview");
        }
    }

    @Override
    public void stopMprPush() {

    }

    @Override
    public void setMirror(boolean mirror) {
        if (mTRTCCloud != null) {
            TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
            // Fill mode is always set together with the mirror choice, so every call resets both
            // for the local view.
            params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
            params.mirrorType = mirror ? TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE : TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
            mTRTCCloud.setLocalRenderParams(params);
        }
    }

    @Override
    public void stopPlayUserByIndex(int index) {
        // Index 0 to 3 maps to stopPlayUser1 to stopPlayUser4; any other index does nothing.
        switch (index) {
            case 0:
                stopPlayUser1();
                break;
            case 1:
                stopPlayUser2();
                break;
            case 2:
                stopPlayUser3();
                break;
            case 3:
                stopPlayUser4();
                break;
        }
    }

    @Override
    public void stopRemoteVideo(String url) {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopRemoteView(url, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            LogUtils.i("停止播放远程:stopRemoteView " + url);
        }
    }

    @Override
    public void startPreview(TXCloudVideoView mLiveTXCloudVideoView, boolean isFront, boolean canLianMaiPush, TxCallback init) {
        if (canLianMaiPush) {
            if (mFURenderer == null) {
                createBeautyRenderer();
            }

            if (mFURenderer == null) {
                LogUtils.e("FaceUnity", "Failed to initialize beauty renderer");
                return;
            }
        }
        // Same beauty setup as startLianMaiPush but nothing is sent as custom video and the camera
        // follows isFront, so this path is preview only.
        mTRTCCloud.startLocalPreview(isFront, mLiveTXCloudVideoView);
        mTRTCCloud.setLocalVideoProcessListener(TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D, TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE, new TRTCCloudListener.TRTCVideoFrameListener() {
            @Override
            public void onGLContextCreated() {
                LogUtils.d("FURenderer: " + "tex onGLContextCreated: " + EGL14.eglGetCurrentContext());
                if (mFURenderer != null) {
                    mFURenderer.prepareRenderer(null);
                }
            }

            @Override
            public int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame srcFrame, TRTCCloudDef.TRTCVideoFrame dstFrame) {
                if (mFURenderer != null) {
                    mFURenderer.setCameraFacing(isFront ? CameraFacingEnum.CAMERA_FRONT : CameraFacingEnum.CAMERA_BACK);
                    int fuTex = mFURenderer.onDrawFrameSingleInput(srcFrame.texture.textureId, srcFrame.width, srcFrame.height);
                    dstFrame.texture.textureId = fuTex;
                }
                return 0;
            }

            @Override
            public void onGLContextDestory() {
                LogUtils.d("FURenderer: " + "tex onGLContextDestory: " + EGL14.eglGetCurrentContext());
                if (mFURenderer != null) {
                    mFURenderer.release();
                }
            }
        });
    }

    private void onLivePlayError(int code, String msg) {
        if (code == -8) {
            if (mCallback != null) mCallback.onCallback(code, msg);
        }
    }

    @Override
    public void stopPlay() {
        // Clearing the id makes a second stopPlay a no-op.
        if (nowPlayRemoteId != null) {
            stopRemoteVideo(nowPlayRemoteId);
            nowPlayRemoteId = null;
        }
    }


    public void muteAnchorAudio(boolean mute) {
        muteRemoteAudio(null, mute);
    }

    @Override
    public void muteRemoteAudio(String userId, boolean mute) {
        // Mute-all wins: an unmute for one user is ignored while the global flag is set, but
        // muting is always passed through.
        if (isAllRemoteAudioMute && !mute) {
            return;
        }

        if (mTRTCCloud != null) {
            LogUtils.d("mute player audio：" + userId + "..." + mute);
            mTRTCCloud.muteRemoteAudio(userId, mute);
        }
    }

    @Override
    public void resetMultiPKMute() {
        LogUtils.i("resetMultiPKMute stop pk.");
    }

    @Override
    public void muteRemoteAudio(int index, boolean mute) {
        muteRemoteAudioMultiPk(index, null, mute);
    }

    @Override
    public void muteRemoteAudioMultiPk(int index, String userId, boolean mute) {
        // Calls without a user id return here, so only calls that name a user reach the SDK.
        if (userId == null) {
            return;
        }

        if (mTRTCCloud != null) {
            LogUtils.d("mute player audio：" + index + "..." + userId + "..." + mute);
            mTRTCCloud.muteRemoteAudio(userId, mute);
        }
    }

    @Override
    public void destroy() {
        // The renderer is released before exitRoom nulls the TRTC instance.
        if (mFURenderer != null) {
            mFURenderer.release();
        }

        exitRoom();
    }
}
