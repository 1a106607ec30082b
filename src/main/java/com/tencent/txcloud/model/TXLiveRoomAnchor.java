/*
 * Runs an anchor's live session. One V2TXLivePusher captures the camera and pushes a stream, up to
 * four V2TXLivePlayer slots pull other users' streams, and a TRTCCloud room held by the base class
 * carries real-time co-hosting. When custom video processing is on, each camera texture goes
 * through mFURenderer for beauty effects. The processed texture replaces the pushed frame and,
 * while a room is open, is also sent into it as custom video. Calls depend on order: an init
 * method creates the pusher, startPreview binds the view and sets quality, startPush starts the
 * stream and microphone, and enterRTCRoom must come before enableSendVideo and the Mpr methods.
 * destroy tears down the renderer, pusher, players and room.
 */
package com.tencent.txcloud.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.nama.listener.FURendererListener;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.txcloud.GenerateTestUserSig;

import org.json.JSONObject;

public class TXLiveRoomAnchor extends BaseTXLiveRoom {
    /**
     * Lazily created by getInstance and cleared by destoryInstance, so one instance is shared
     * process-wide through those two methods.
     */
    private static TXLiveRoomAnchor sInstance;

    /**
     * Slot indexes 0 to 3 map to mLivePlayer through mLivePlayer4 in stopPlayUserByIndex and
     * muteRemoteAudioMultiPk, and in the index string each observer passes to onLivePlayError.
     */
    private V2TXLivePlayer mLivePlayer; //用户1
    private V2TXLivePlayer mLivePlayer2; //用户2
    private V2TXLivePlayer mLivePlayer3; //用户3
    private V2TXLivePlayer mLivePlayer4; //用户4

    /**
     * Read on every processed frame to tell the beauty renderer which camera is active;
     * startPreview and switchCamera update it.
     */
    private boolean mIsUseFrontCamera = true;
    private boolean mIsInRoom;

    private V2TXLivePusher mLivePusher;
    /**
     * Set by startPush; besides the push result it also receives player errors that
     * onLivePlayError forwards.
     */
    private TxCallback mCallback;
    /**
     * Stored by startPK.
     */
    private TxPKCallback mPKCallback;

    public TXLiveRoomAnchor(Context context) {
        super(context);
    }

    /**
     * Wraps the context in getApplicationContext so the singleton does not hold on to an Activity.
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static synchronized TXLiveRoomAnchor getInstance(Context context) {
        if (null == sInstance) {
            sInstance = new TXLiveRoomAnchor(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Runs destroy before clearing the reference, so the next getInstance builds a fresh instance
     * with no pusher or players.
     */
    public static synchronized void destoryInstance() {
        if (null != sInstance) {
            sInstance.destroy();
            sInstance = null;
        }
    }

    /**
     * 保存美颜
     */
    public void saveBeauty(){
        // The factory comes from the base class; when it is absent, the save is skipped silently.
        if (mFaceUnityDataFactory != null) {
            mFaceUnityDataFactory.saveBeauty();
        }
    }

    /**
     * Callback set for a PK session; startPK stores it in mPKCallback.
     */
    public interface TxPKCallback {
        void onConnectOk(int ret, String msg);

        void onRemoteUserEnter(int ret, String msg);

        void onRemoteUserLeave(int ret, String msg);

        void onError(int ret, String msg);
    }

    public interface TxLMCallback {
        void onRemoteUserEnter(int ret, String msg);

        void onRemoteUserLeave(int ret, String msg);
    }

    /**
     * Must run before startPreview, startPush, stopPush or switchCamera, which use mLivePusher
     * without a null check. The flag picks RTC or RTMP. isFuEffect is kept for switchCamera.
     */
    public void initPusher(boolean isFuEffect, boolean rtcPusher) {
        mIsFuEffect = isFuEffect;
        mLivePusher = new V2TXLivePusherImpl(mContext,
                rtcPusher ? V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC : V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP);
        LogUtils.d("V2TXLivePusher 协议是否是rtc：" + rtcPusher);
    }

    /**
     * Same as initPusher(isFuEffect, true).
     */
    public void initRTCPusher(boolean isFuEffect) {
        mIsFuEffect = isFuEffect;
        mLivePusher = new V2TXLivePusherImpl(mContext, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC);
        LogUtils.d("V2TXLivePusher 切换协议成 rtc");
    }

    /**
     * Delegates to the five-argument form with isRtcSwitched false.
     */
    public void startPreview(final TXCloudVideoView pusher, boolean isUseFrontCamera, boolean isCustomVideoProcess, TxCallback txCallback) {
        startPreview(pusher, isUseFrontCamera, isCustomVideoProcess, txCallback, false);
    }

    /**
     * Binds the view and starts the camera first, then fixes the encoder at 960x540, 1500 kbps, 25
     * fps. The pusher observer, which carries the beauty hook, is installed only when
     * isCustomVideoProcess is true; otherwise no pusher events are logged at all.
     */
    public void startPreview(final TXCloudVideoView pusher, boolean isUseFrontCamera, boolean isCustomVideoProcess, TxCallback txCallback, boolean isRtcSwitched) {
        mIsUseFrontCamera = isUseFrontCamera;
        mLivePusher.setRenderView(pusher);
        mLivePusher.startCamera(mIsUseFrontCamera);
        pusher.setVisibility(View.VISIBLE);

        V2TXLiveDef.V2TXLiveVideoEncoderParam encoderParam = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540);
        // Setting the minimum equal to the target keeps adaptive bitrate from lowering the stream
        // below 1500 kbps.
        encoderParam.minVideoBitrate = 1500;
        encoderParam.videoBitrate = 1500;
        encoderParam.videoFps = 25;
        mLivePusher.setVideoQuality(encoderParam);
        mLivePusher.setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault);
        if (isCustomVideoProcess) {
            // Asks for 2D GPU textures so onProcessVideoFrame can pass texture ids straight to the
            // beauty renderer without copying pixels.
            mLivePusher.enableCustomVideoProcess(true, V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D, V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture);
            mLivePusher.setObserver(new V2TXLivePusherObserver() {
                @Override
                public void onGLContextCreated() {
                    // The renderer is prepared inside the pusher's GL context callback, so it runs
                    // in the same context that the frame textures live in.
                    mFURenderer.prepareRenderer(new FURendererListener() {

                        @Override
                        public void onPrepare() {
                            LogUtils.d("FURenderer: onPrepare");
                        }

                        @Override
                        public void onTrackStatusChanged(FUAIProcessorEnum type, int status) {
                            LogUtils.d("FURenderer: onTrackStatusChanged " + status);
                        }

                        @Override
                        public void onFpsChanged(double fps, double callTime) {
                            LogUtils.d("FURenderer: onFpsChanged");
                        }

                        @Override
                        public void onRelease() {
                            LogUtils.d("FURenderer: onRelease");
                        }
                    });
                    LogUtils.d("FURenderer: onGLContextCreated");
                }

                @Override
                public int onProcessVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame srcFrame, V2TXLiveDef.V2TXLiveVideoFrame dstFrame) {
                    //开启美颜
                    mFURenderer.setCameraFacing(mIsUseFrontCamera ? CameraFacingEnum.CAMERA_FRONT : CameraFacingEnum.CAMERA_BACK);
                    // The renderer draws into its own texture and returns its id. Swapping only
                    // the id into dstFrame makes the pusher encode the beautified image; width and
                    // height stay as the SDK set them.
                    int textureID = mFURenderer.onDrawFrameSingleInput(srcFrame.texture.textureId, srcFrame.width, srcFrame.height);
                    dstFrame.texture.textureId = textureID;

                    // Reads mTRTCCloud once into a local. If exitRoom nulls the field between the
                    // check and the send, this frame still uses a valid reference instead of
                    // throwing.
                    TRTCCloud trtcCloud = mTRTCCloud;
                    if (trtcCloud != null) {
                        TRTCCloudDef.TRTCVideoFrame videoFrame = new TRTCCloudDef.TRTCVideoFrame();
                        videoFrame.texture = new TRTCCloudDef.TRTCTexture();
                        videoFrame.texture.textureId = dstFrame.texture.textureId;
                        videoFrame.texture.eglContext14 = dstFrame.texture.eglContext14;
                        videoFrame.width = dstFrame.width;
                        videoFrame.height = dstFrame.height;
                        // The timestamp comes from TRTC's own clock rather than the pusher frame,
                        // so timing of the custom frames matches what TRTC expects.
                        videoFrame.timestamp = TRTCCloud.generateCustomPTS();
                        videoFrame.pixelFormat = TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D;
                        videoFrame.bufferType = TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE;
                        // Goes out as the big stream. It only reaches other room members after
                        // enableSendVideo has switched to the anchor role and turned on custom
                        // capture.
                        trtcCloud.sendCustomVideoData(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoFrame);
                    }
                    return 0;
                }

                @Override
                public void onGLContextDestroyed() {
                    LogUtils.d("V2TXLivePusher: onGLContextDestroyed");
                    // The renderer's GL resources die with this context, so they are released
                    // here. txCallback, captured from startPreview, then gets code 0 with message
                    // "onGLContextDestroyed".
                    mFURenderer.release();
                    if (txCallback != null) {
                        txCallback.onCallback(0, "onGLContextDestroyed");
                    }
                }

                @Override
                public void onError(int errCode, String errMsg, Bundle extraInfo) {
                    super.onError(errCode, errMsg, extraInfo);
                    LogUtils.e("V2TXLivePusher:" + "..." + "code:" + errCode + "..." + "msg:" + errMsg);
                }

                @Override
                public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
                    super.onWarning(warningCode, warningMsg, extraInfo);
                    LogUtils.e("V2TXLivePusher:" + "..." + "code:" + warningCode + "..." + "msg:" + warningMsg);
                }
            });
        }
    }

    /**
     * Delegates with isRtcSwitched false, so the push is really started.
     */
    public void startPush(String pushUrl, TxCallback txCallback) {
        startPush(pushUrl, txCallback, false);
    }

    /**
     * When isRtcSwitched is true, no push is started, ret stays 0, and the callback still reports
     * 0. Example: an RTC pusher already pushing gets only the callback and the microphone step;
     * one not pushing gets only the callback.
     */
    public void startPush(String pushUrl, TxCallback txCallback, boolean isRtcSwitched) {
        int ret = 0;
        if (!isRtcSwitched) {
            ret = mLivePusher.startPush(pushUrl);
            LogUtils.d("V2TXLivePusher 推流：" + (mLivePusher.isPushing() == 1) + "..." + ret + "..." + "播放pushUrl..." + pushUrl);
        }
        mCallback = txCallback;

        // Called at once with startPush's return code and an empty message, not on a later
        // connection event.
        if (mCallback != null) {
            mCallback.onCallback(ret, "");
        }

        // The microphone is opened only if the pusher reports pushing (isPushing() == 1) right
        // after startPush; otherwise audio capture stays off.
        if (mLivePusher != null && mLivePusher.isPushing() == 1) {
            //手机麦克风采集打开
            mLivePusher.startMicrophone();
        }
    }

    /**
     * 恢复推流
     */
    public void resumePush() {
        // Resumes audio and video on the pusher and on every player slot that exists; empty slots
        // are skipped.
        if (mLivePusher != null) {
            mLivePusher.resumeAudio();
            mLivePusher.resumeVideo();
        }
        if (mLivePlayer != null) {
            mLivePlayer.resumeAudio();
            mLivePlayer.resumeVideo();
        }
        if (mLivePlayer2 != null) {
            mLivePlayer2.resumeAudio();
            mLivePlayer2.resumeVideo();
        }
        if (mLivePlayer3 != null) {
            mLivePlayer3.resumeAudio();
            mLivePlayer3.resumeVideo();
        }

        if (mLivePlayer4 != null) {
            mLivePlayer4.resumeAudio();
            mLivePlayer4.resumeVideo();
        }
    }

    /**
     * 暂停推流
     */
    public void pausePush() {
        // Pauses audio and video on the pusher and on every existing player slot, so both sending
        // and playback freeze.
        if (mLivePusher != null) {
            mLivePusher.pauseAudio();
            mLivePusher.pauseVideo();
        }
        if (mLivePlayer != null) {
            mLivePlayer.pauseAudio();
            mLivePlayer.pauseVideo();
        }
        if (mLivePlayer2 != null) {
            mLivePlayer2.pauseAudio();
            mLivePlayer2.pauseVideo();
        }
        if (mLivePlayer3 != null) {
            mLivePlayer3.pauseAudio();
            mLivePlayer3.pauseVideo();
        }

        if (mLivePlayer4 != null) {
            mLivePlayer4.pauseAudio();
            mLivePlayer4.pauseVideo();
        }
    }

    public void stopPush() {
        // Camera and push are stopped only while pushing. The microphone is left alone; only
        // destroy stops it. mLivePusher must not be null here.
        if (mLivePusher.isPushing() == 1) {
            mLivePusher.stopCamera();
            mLivePusher.stopPush();
        }
        LogUtils.d("V2TXLivePusher 推流：" + (mLivePusher.isPushing() == 1));
    }

    /**
     * The camera is restarted with the new facing only while pushing. Otherwise only the flag
     * changes, which the frame processor reads on its next frame.
     */
    public void switchCamera(boolean isFront) {
        mIsUseFrontCamera = isFront;
        if (mLivePusher.isPushing() == 1) {
            mLivePusher.startCamera(isFront);
        }

        // The renderer's facing is updated here only when both mIsInRoom and mIsFuEffect are true.
        if (mIsInRoom && mIsFuEffect) {
            mFURenderer.setCameraFacing(isFront ? CameraFacingEnum.CAMERA_FRONT : CameraFacingEnum.CAMERA_BACK);
        }
    }

    /**
     * Applies the same flag to the local preview and to the encoded output, so viewers get the
     * same orientation the anchor sees. Does nothing if no pusher exists.
     */
    public void setMirror(boolean isMirror) {
        if (mLivePusher != null) {
            V2TXLiveDef.V2TXLiveMirrorType mirrorType = V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeDisable;
            if (isMirror) {
                mirrorType = V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeEnable;
            }
            mLivePusher.setRenderMirror(mirrorType);
            mLivePusher.setEncoderMirror(isMirror);
        }
    }

    /**
     * Creates the slot 0 player and its observer only when the slot is empty. A later call reuses
     * that player, so the old observer stays and only the view and URL change. Errors report slot
     * index "0".
     */
    public void startPlayUser(final Context context, String rtmpUrl, TXCloudVideoView videoView) {
        if (mLivePlayer == null) {
            mLivePlayer = new V2TXLivePlayerImpl(context);
            mLivePlayer.setObserver(new V2TXLivePlayerObserver() {
                @Override
                public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                    // Hands the error code and slot index to onLivePlayError, which decides
                    // whether the push callback hears about it.
                    onLivePlayError(code, "0");
                    LogUtils.e(("[Player] onError: player-" + player + " code-" + code
                            + " msg-" + msg + " info-" + extraInfo));
                }

                @Override
                public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                    super.onWarning(player, code, msg, extraInfo);
                    LogUtils.w(("[Player] onWarning: player-" + player + " code-" + code
                            + " msg-" + msg + " info-" + extraInfo));
                }

                @Override
                public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                    //拉流卡顿
                    LogUtils.i("[Player] onVideoLoading: player-" + player + ", extraInfo-" + extraInfo);
                }

                @Override
                public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                    LogUtils.i("[Player] onVideoPlaying: player-" + player + " firstPlay-" + firstPlay + " info-" + extraInfo);
                }

                @Override
                public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
                    LogUtils.i("[Player] onVideoResolutionChanged: player-" + player + " width-" + width + " height-" + height);
                }
            });
        }
        mLivePlayer.setRenderView(videoView);
        mLivePlayer.startLivePlay(rtmpUrl);
    }

    /**
     * Same as startPlayUser, for slot 1; errors report index "1".
     */
    public void startPlayUser2(final Context context, final String rtmpUrl, TXCloudVideoView videoView) {

        if (mLivePlayer2 == null) {
            mLivePlayer2 = new V2TXLivePlayerImpl(context);
            mLivePlayer2.setObserver(new V2TXLivePlayerObserver() {
                @Override
                public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                    onLivePlayError(code, "1");
                    LogUtils.e(("[Player] onError: player-" + player + " code-" + code
                            + " msg-" + msg + " info-" + extraInfo));
                }

                @Override
                public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                    super.onWarning(player, code, msg, extraInfo);
                    LogUtils.w(("[Player] onWarning: player-" + player + " code-" + code
                            + " msg-" + msg + " info-" + extraInfo));
                }

                @Override
                public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                    //拉流卡顿
                    LogUtils.i("[Player] onVideoLoading: player-" + player + ", extraInfo-" + extraInfo);
                }

                @Override
                public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                    LogUtils.i("[Player] onVideoPlaying: player-" + player + " firstPlay-" + firstPlay + " info-" + extraInfo);
                }

                @Override
                public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
                    LogUtils.i("[Player] onVideoResolutionChanged: player-" + player + " width-" + width + " height-" + height);
                }
            });
        }
        mLivePlayer2.setRenderView(videoView);
        mLivePlayer2.startLivePlay(rtmpUrl);
    }

    /**
     * Same as startPlayUser, for slot 2; errors report index "2".
     */
    public void startPlayUser3(final Context context, final String rtmpUrl, TXCloudVideoView videoView) {

        if (mLivePlayer3 == null) {
            mLivePlayer3 = new V2TXLivePlayerImpl(context);
            mLivePlayer3.setObserver(new V2TXLivePlayerObserver() {
                @Override
                public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                    onLivePlayError(code, "2");
                    LogUtils.e(("[Player] onError: player-" + player + " code-" + code
                            + " msg-" + msg + " info-" + extraInfo));
                }

                @Override
                public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                    super.onWarning(player, code, msg, extraInfo);
                    LogUtils.w(("[Player] onWarning: player-" + player + " code-" + code
                            + " msg-" + msg + " info-" + extraInfo));
                }

                @Override
                public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                    //拉流卡顿
                    LogUtils.i("[Player] onVideoLoading: player-" + player + ", extraInfo-" + extraInfo);
                }

                @Override
                public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                    LogUtils.i("[Player] onVideoPlaying: player-" + player + " firstPlay-" + firstPlay + " info-" + extraInfo);
                }

                @Override
                public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
                    LogUtils.i("[Player] onVideoResolutionChanged: player-" + player + " width-" + width + " height-" + height);
                }
            });
        }
        mLivePlayer3.setRenderView(videoView);
        mLivePlayer3.startLivePlay(rtmpUrl);
    }

    /**
     * Same as startPlayUser, for slot 3; errors report index "3".
     */
    public void startPlayUser4(final Context context, final String rtmpUrl, TXCloudVideoView videoView) {

        if (mLivePlayer4 == null) {
            mLivePlayer4 = new V2TXLivePlayerImpl(context);
            mLivePlayer4.setObserver(new V2TXLivePlayerObserver() {
                @Override
                public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                    onLivePlayError(code, "3");
                    LogUtils.e(("[Player] onError: player-" + player + " code-" + code
                            + " msg-" + msg + " info-" + extraInfo));
                }

                @Override
                public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                    super.onWarning(player, code, msg, extraInfo);
                    LogUtils.w(("[Player] onWarning: player-" + player + " code-" + code
                            + " msg-" + msg + " info-" + extraInfo));
                }

                @Override
                public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                    //拉流卡顿
                    LogUtils.i("[Player] onVideoLoading: player-" + player + ", extraInfo-" + extraInfo);
                }

                @Override
                public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                    LogUtils.i("[Player] onVideoPlaying: player-" + player + " firstPlay-" + firstPlay + " info-" + extraInfo);
                }

                @Override
                public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
                    LogUtils.i("[Player] onVideoResolutionChanged: player-" + player + " width-" + width + " height-" + height);
                }
            });
        }
        mLivePlayer4.setRenderView(videoView);
        mLivePlayer4.startLivePlay(rtmpUrl);

    }


    /**
     * Also exits the TRTC room, so this call, and destroy which uses it, ends co-hosting as well
     * as playback.
     */
    public void stopPlayUserAll() {
        stopPlayUser1();
        stopPlayUser2();
        stopPlayUser3();
        stopPlayUser4();
        exitRoom();
    }


    /**
     * Stops only if playing, detaches the view, then drops the reference. The next startPlayUser
     * therefore builds a new player with a new observer.
     */
    public void stopPlayUser1() {
        if (mLivePlayer != null) {
            if (mLivePlayer.isPlaying() == 1) {
                mLivePlayer.stopPlay();
            }
            mLivePlayer.setRenderView((TXCloudVideoView) null);
            mLivePlayer = null;
        }
    }

    /**
     * Same teardown as stopPlayUser1, for slot 1.
     */
    public void stopPlayUser2() {
        if (mLivePlayer2 != null) {
            if (mLivePlayer2.isPlaying() == 1) {
                mLivePlayer2.stopPlay();
            }
            mLivePlayer2.setRenderView((TXCloudVideoView) null);
            mLivePlayer2 = null;
        }
    }

    /**
     * Same teardown as stopPlayUser1, for slot 2.
     */
    public void stopPlayUser3() {
        if (mLivePlayer3 != null) {
            if (mLivePlayer3.isPlaying() == 1) {
                mLivePlayer3.stopPlay();
            }
            mLivePlayer3.setRenderView((TXCloudVideoView) null);
            mLivePlayer3 = null;
        }
    }

    /**
     * Same teardown as stopPlayUser1, for slot 3.
     */
    public void stopPlayUser4() {
        if (mLivePlayer4 != null) {
            if (mLivePlayer4.isPlaying() == 1) {
                mLivePlayer4.stopPlay();
            }
            mLivePlayer4.setRenderView((TXCloudVideoView) null);
            mLivePlayer4 = null;
        }
    }

    /**
     * Indexes 0 to 3 select slots 1 to 4; any other index does nothing.
     */
    public void stopPlayUserByIndex(int index) {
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

    /**
     * 停止RTC预览
     */
    public void stopRTCPreview() {
        LogUtils.i("stop camera preview.");
    }

    /**
     * 加入RTC房间
     */
    public void enterRTCRoom(String mRoomId, String userId, String userSig, TxCallback callback) {
        enterRTCRoom(mRoomId, userId, userSig, callback, false);
    }

    /**
     * Expects initRTCCloud to leave mTRTCCloud set, since it is used right after without a check.
     * The user joins as audience, so nothing is published until enableSendVideo. Because automatic
     * receive is turned off, remote media plays only after playMprUser.
     */
    public void enterRTCRoom(String mRoomId, String userId, String userSig, TxCallback callback, boolean isLinkMic) {
        //加入房间
        initRTCCloud();
        // 设置默认流消费模式
        mTRTCCloud.setDefaultStreamRecvMode(false, false); // 不自动接收音频和视频

        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = GenerateTestUserSig.SDKAPPID;
        params.userId = userId;
        params.userSig = userSig;
        params.role = TRTCCloudDef.TRTCRoleAudience; // 观众
        // The room id is prefixed with GenerateTestUserSig.STREAM_ID and an underscore; for
        // example, room "1001" becomes STREAM_ID + "_1001".
        params.strRoomId = GenerateTestUserSig.STREAM_ID + "_" + mRoomId;

        //进房 enterRoom，传入 appScene 参数
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        // The listener is attached after enterRoom, and each of its handlers only logs the event
        // after the default behaviour.
        mTRTCCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                super.onUserVideoAvailable(userId, available);
                LogUtils.d("TRTCCloud:" + "onUserVideoAvailable " + userId + "..." + available);
            }

            @Override
            public void onRemoteUserEnterRoom(String userId) {
                super.onRemoteUserEnterRoom(userId);
                LogUtils.d("TRTCCloud:有用户加入当前房间 " + userId);
            }

            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                super.onRemoteUserLeaveRoom(userId, reason);
                LogUtils.d("TRTCCloud:有用户离开当前房间 " + userId + "..." + reason);
            }

            @Override
            public void onUserAudioAvailable(String userId, boolean available) {
                super.onUserAudioAvailable(userId, available);
                LogUtils.d("TRTCCloud:某远端用户发布/取消了自己的音频 " + userId + "..." + available);
            }

            @Override
            public void onRemoteAudioStatusUpdated(String userId, int streamType, int reason, Bundle extraInfo) {
                super.onRemoteAudioStatusUpdated(userId, streamType, reason, extraInfo);
                LogUtils.d("TRTCCloud:远端音频状态变化的事件回调 " + userId + "..." + streamType + "..." + reason);
            }

            @Override
            public void onRemoteVideoStatusUpdated(String userId, int streamType, int reason, int status, Bundle extraInfo) {
                super.onRemoteVideoStatusUpdated(userId, streamType, reason, status, extraInfo);
                LogUtils.d("TRTCCloud:远端视频状态变化的事件回调 " + userId + "..." + reason + "..." + status);
            }

            @Override
            public void onFirstAudioFrame(String userId) {
                super.onFirstAudioFrame(userId);
                LogUtils.d("TRTCCloud:SDK 开始播放远端用户的首帧音频 " + userId);
            }

            @Override
            public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
                super.onFirstVideoFrame(userId, streamType, width, height);
                LogUtils.d("TRTCCloud:SDK 开始渲染自己本地或远端用户的首帧画面 " + userId);
            }

            @Override
            public void onSendFirstLocalAudioFrame() {
                super.onSendFirstLocalAudioFrame();
                LogUtils.d("TRTCCloud:自己本地的首个音频帧已被发布出去 ");
            }

            @Override
            public void onSendFirstLocalVideoFrame(int streamType) {
                super.onSendFirstLocalVideoFrame(streamType);
                LogUtils.d("TRTCCloud:自己本地的首个视频帧已被发布出去 " + streamType);
            }
        });

        LogUtils.d("TRTCCloud: enterRoom..." + params.strRoomId);
    }

    /**
     * Requires enterRTCRoom first, since mTRTCCloud is used without a null check. Switching to the
     * anchor role starts publishing. Custom capture means room video comes from the frames
     * onProcessVideoFrame sends, not from TRTC's own camera. The microphone goes on at default
     * quality, then the pusher mirror follows the flag.
     */
    public void enableSendVideo(boolean isMirror) {
        //设置主播角色
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        //开启自定义视频采集
        mTRTCCloud.enableCustomVideoCapture(0, true);
        //打开上行 指定音频质量
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);

        //设置开始镜像(V2TXLive sdk)
        setMirror(isMirror);
    }

    /**
     * Nulling mTRTCCloud also stops onProcessVideoFrame from forwarding frames. A second call
     * finds null and does nothing.
     */
    public void exitRoom() {
        if (mTRTCCloud != null) {
            //离开当前 RTC房间
            mTRTCCloud.stopAllRemoteView();
            mTRTCCloud.exitRoom();
            mTRTCCloud = null;
            LogUtils.d("TRTCCloud: exitRoom");
        }
    }

    /**
     * Stores the PK callback in mPKCallback and logs the room and user ids.
     */
    public void startPK(String mRoomId, String userId, TxPKCallback mTXPKCallback) {
        LogUtils.i("start pk, room id:" + mRoomId + " user id:" + userId);

        mPKCallback = mTXPKCallback;
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("strRoomId", mRoomId);
            jsonObj.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on slot 0, and only while it is playing; userId appears only in the log.
     */
    public void muteRemoteAudio(String userId, boolean isMute) {
        LogUtils.i("mute remote audio, user id:" + userId + " mute:" + isMute);
        if (mLivePlayer != null && mLivePlayer.isPlaying() == 1) {
            if (isMute) {
                mLivePlayer.pauseAudio();
            } else {
                mLivePlayer.resumeAudio();
            }
        }
    }

    /**
     * 恢复所有拉流的音频
     */
    public void resetMultiPKMute() {
        // Resumes audio on every existing player whether it is playing or not. The mute methods,
        // by contrast, act only on playing slots.
        LogUtils.i("stop pk.");

        if (mLivePlayer != null) {
            mLivePlayer.resumeAudio();
        }
        if (mLivePlayer2 != null) {
            mLivePlayer2.resumeAudio();
        }
        if (mLivePlayer3 != null) {
            mLivePlayer3.resumeAudio();
        }
        if (mLivePlayer4 != null) {
            mLivePlayer4.resumeAudio();
        }
    }


    /**
     * The index picks the slot, and the change applies only if that slot exists and is playing.
     * Otherwise the request is dropped with no error, and indexes outside 0 to 3 are ignored.
     */
    public void muteRemoteAudioMultiPk(int index, String userId, boolean isMute) {
        LogUtils.i("mute remote audio, user id:" + userId + " mute:" + isMute);
        switch (index) {
            case 0:
                if (mLivePlayer != null && mLivePlayer.isPlaying() == 1) {
                    if (isMute) {
                        mLivePlayer.pauseAudio();
                    } else {
                        mLivePlayer.resumeAudio();
                    }
                }
                break;
            case 1:
                if (mLivePlayer2 != null && mLivePlayer2.isPlaying() == 1) {
                    if (isMute) {
                        mLivePlayer2.pauseAudio();
                    } else {
                        mLivePlayer2.resumeAudio();
                    }
                }
                break;
            case 2:
                if (mLivePlayer3 != null && mLivePlayer3.isPlaying() == 1) {
                    if (isMute) {
                        mLivePlayer3.pauseAudio();
                    } else {
                        mLivePlayer3.resumeAudio();
                    }
                }
                break;
            case 3:
                if (mLivePlayer4 != null && mLivePlayer4.isPlaying() == 1) {
                    if (isMute) {
                        mLivePlayer4.pauseAudio();
                    } else {
                        mLivePlayer4.resumeAudio();
                    }
                }
                break;
        }
    }

    /**
     * 退出某个RTC房间
     */
    @Override
    public void exitRTCRoom(TxCallback callback) {
        super.exitRTCRoom(callback);
    }


    /**
     * Only code -8 is forwarded, with the slot index ("0" to "3") as the message; all other codes
     * are only logged. Nothing is forwarded before startPush has set mCallback.
     */
    private void onLivePlayError(int errCode, String playerIndex) {
        LogUtils.e("startTxPush:...err: " + errCode);
        if (errCode == -8 && mCallback != null) {
            mCallback.onCallback(errCode, playerIndex);
        }
    }

    /**
     * 观众拉mpr主播的流
     */
    public void playMprUser(String userId, TXCloudVideoView videoView) {
        // Needed because enterRTCRoom turned off automatic receive. It starts rendering the user's
        // big stream and unmutes their audio, and does nothing outside a room.
        if (mTRTCCloud != null) {
            mTRTCCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView);
            mTRTCCloud.muteRemoteAudio(userId, false);
        }
    }

    //设置是否屏蔽对方声音
    public void muteMprUserAudio(String userId, boolean isMute) {
        // No null check: call only while in a room.
        mTRTCCloud.muteRemoteAudio(userId, isMute);
    }

    //观众停止拉mpr主播的流
    public void stopPlayMprUser(String userId) {
        // Undoes playMprUser by stopping the big-stream view and muting the user. Needs a live
        // room.
        mTRTCCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        mTRTCCloud.muteRemoteAudio(userId, true);
    }

    //主播停止推流
    public void stopMprPush() {
        // Stops the camera, then drops to audience so nothing more is published in the room. The
        // pusher's own push is not stopped; mTRTCCloud must be set.
        if (mLivePusher != null) {
            mLivePusher.stopCamera();
        }
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
    }

    /**
     * Releases the renderer first, then the pusher: camera and microphone off, push stopped if
     * active, view detached, released and nulled. Last, stopPlayUserAll clears every player slot
     * and leaves the room.
     */
    public void destroy() {
        if (mFURenderer != null) {
            mFURenderer.release();
        }
        if (mLivePusher != null) {
            mLivePusher.stopCamera();
            mLivePusher.stopMicrophone();
            if (mLivePusher.isPushing() == 1) {
                mLivePusher.stopPush();
            }
            mLivePusher.setRenderView((TXCloudVideoView) null);
            mLivePusher.release();
            mLivePusher = null;

        }
        stopPlayUserAll();
    }

    public void stopRTCPublish() {
    }

}
