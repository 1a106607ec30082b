/*
 * Runs a co-hosting live room: one V2TXLivePusher in RTC mode publishes the local camera and
 * microphone, five lazily created V2TXLivePlayer slots play remote stream URLs, and the inherited
 * TRTC cloud joins a room as a second path. In the index-based methods, slot 0 maps to
 * mLivePlayerPkRight and slots 1-3 map to mLivePlayer2-4. mLivePlayer has only startPlay,
 * pause/resume and destroy. With beauty on, each pusher frame goes through the FU renderer, and
 * the result is also sent to TRTC as custom capture, which ties the pusher to the room. exitRoom
 * nulls mTRTCCloud, so TRTC calls that have no null check need a prior enterRTCRoom.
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

/**
 * Holds only the pusher and player handles. The TRTC cloud, context, FU renderer and beauty flag
 * are inherited, since they are used here without being declared.
 */
public class TXLiveRoomLiveMic extends BaseTXLiveRoom {

    /**
     * Main stream player, started by startPlay and stopped only in destroy. Pause and resume cover
     * it, but stopPlayUserAll, the index-based stop and mute methods and resetMultiPKMute leave it
     * alone.
     */
    private V2TXLivePlayer mLivePlayer;
    private V2TXLivePlayer mLivePlayer2;
    private V2TXLivePlayer mLivePlayer3;
    private V2TXLivePlayer mLivePlayer4;
    /**
     * Slot 0 of the index-based methods. It is started by startPlayUser and stopped by
     * stopPlayUser1.
     */
    private V2TXLivePlayer mLivePlayerPkRight;
    /**
     * Created on the first startLianMaiPush and reused by later calls. Only destroy releases it
     * and sets it to null.
     */
    private V2TXLivePusher mLivePusher;

    public TXLiveRoomLiveMic(Context context) {
        super(context);
    }

    /**
     * Creates the player on the first call with an observer that only logs. Every call then
     * rebinds the view and starts the URL. Because the player is reused, the context argument
     * matters only on the first call.
     */
    public void startPlay(Context context, String playUrl, TXCloudVideoView videoView) {
        if (mLivePlayer == null) {
            mLivePlayer = new V2TXLivePlayerImpl(context);
            mLivePlayer.setObserver(new V2TXLivePlayerObserver() {
                @Override
                public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                    LogUtils.e("[Player] onError: player-" + player + " code-" + code + " msg-" + msg + " info-" + extraInfo);
                }

                @Override
                public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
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
        // Setting the view on each call lets a reused player render into a different view than the
        // one it had before.
        mLivePlayer.setRenderView(videoView);
        mLivePlayer.startLivePlay(playUrl);
    }

    /**
     * Same lazy create-then-play pattern as startPlay, but for slot 0, which the index-based mute
     * and stop methods address as index 0.
     */
    public void startPlayUser(Context context, String playUrl, TXCloudVideoView view) {
        if (mLivePlayerPkRight == null) {
            mLivePlayerPkRight = new V2TXLivePlayerImpl(context);
            mLivePlayerPkRight.setObserver(new V2TXLivePlayerObserver() {
                @Override
                public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                    LogUtils.e("[Player] onError: player-" + player + " code-" + code + " msg-" + msg + " info-" + extraInfo);
                }

                @Override
                public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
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
        mLivePlayerPkRight.setRenderView(view);
        mLivePlayerPkRight.startLivePlay(playUrl);
    }

    /**
     * Slot 1 (mLivePlayer2), created on first use and reused until stopPlayUser2 sets it to null.
     */
    public void startPlayUser2(Context context, String playUrl, TXCloudVideoView view) {
        if (mLivePlayer2 == null) {
            mLivePlayer2 = new V2TXLivePlayerImpl(context);
            mLivePlayer2.setObserver(new V2TXLivePlayerObserver() {
                @Override
                public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                    LogUtils.e("[Player] onError: player-" + player + " code-" + code + " msg-" + msg + " info-" + extraInfo);
                }

                @Override
                public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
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
        mLivePlayer2.setRenderView(view);
        mLivePlayer2.startLivePlay(playUrl);
    }

    /**
     * Slot 2 (mLivePlayer3), created on first use and reused until stopPlayUser3 sets it to null.
     */
    public void startPlayUser3(Context context, String playUrl, TXCloudVideoView view) {
        if (mLivePlayer3 == null) {
            mLivePlayer3 = new V2TXLivePlayerImpl(context);
            mLivePlayer3.setObserver(new V2TXLivePlayerObserver() {
                @Override
                public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                    LogUtils.e("[Player] onError: player-" + player + " code-" + code + " msg-" + msg + " info-" + extraInfo);
                }

                @Override
                public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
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
        mLivePlayer3.setRenderView(view);
        mLivePlayer3.startLivePlay(playUrl);
    }

    /**
     * Slot 3 (mLivePlayer4), created on first use and reused until stopPlayUser4 sets it to null.
     */
    public void startPlayUser4(Context context, String playUrl, TXCloudVideoView view) {
        if (mLivePlayer4 == null) {
            mLivePlayer4 = new V2TXLivePlayerImpl(context);
            mLivePlayer4.setObserver(new V2TXLivePlayerObserver() {
                @Override
                public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                    LogUtils.e("[Player] onError: player-" + player + " code-" + code + " msg-" + msg + " info-" + extraInfo);
                }

                @Override
                public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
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
        mLivePlayer4.setRenderView(view);
        mLivePlayer4.startLivePlay(playUrl);
    }

    /**
     * Passes onlyListen as false, so joining also promotes the user to anchor and starts
     * publishing.
     */
    public void enterRTCRoom(String roomId, String selfId, String userSig, TxCallback callback) {
        enterRTCRoom(roomId, selfId, userSig, callback, false);
    }

    /**
     * Joins as audience, registers a listener that only logs, then calls enableSendVideo unless
     * onlyListen is set. The callback argument is never invoked. Room and stream ids get STREAM_ID
     * and an underscore prefixed: for example, roomId "42" gives strRoomId STREAM_ID + "_42".
     */
    public void enterRTCRoom(String roomId, String selfId, String userSig, TxCallback callback, boolean onlyListen) {
        initRTCCloud();
        // Turns off automatic receiving of remote audio and video. A remote user is therefore
        // heard and seen only after playMprUser starts their view and unmutes them.
        mTRTCCloud.setDefaultStreamRecvMode(false, false);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = GenerateTestUserSig.SDKAPPID;
        params.userId = selfId; // 请保证其每个 userId 唯一性和有效性
        params.userSig = userSig; // userId 对应的验证密钥
        params.role = TRTCCloudDef.TRTCRoleAudience; // 以观众角色进入房间
        params.streamId = GenerateTestUserSig.STREAM_ID + "_" + selfId;
        params.strRoomId = GenerateTestUserSig.STREAM_ID + "_" + roomId;
        //进入直播间调用入房API
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        // Every callback just calls super and logs, so room events change no state in this class.
        mTRTCCloud.setListener(new TRTCCloudListener() {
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
            public void onRemoteAudioStatusUpdated(String userId, int status, int reason, Bundle extraInfo) {
                super.onRemoteAudioStatusUpdated(userId, status, reason, extraInfo);
                LogUtils.d("TRTCCloud:远端音频状态变化的事件回调 " + userId + "..." + status + "..." + reason);
            }

            @Override
            public void onRemoteVideoStatusUpdated(String userId, int streamType, int status, int reason, Bundle extraInfo) {
                super.onRemoteVideoStatusUpdated(userId, streamType, status, reason, extraInfo);
                LogUtils.d("TRTCCloud:远端视频状态变化的事件回调 " + userId + "..." + status + "..." + reason);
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
        // The role switch comes after enterRoom. A listen-only join can be upgraded later by
        // calling enableSendVideo directly.
        if (!onlyListen) {
            enableSendVideo();
        }
        LogUtils.d("TRTCCloud: enterRoom..." + params.strRoomId);
    }

    /**
     * Promotes to anchor and turns on custom video capture for stream 0. In this class, custom
     * frames are sent only from onProcessVideoFrame, so the room gets video only while a
     * beauty-enabled pusher is running. This needs a joined room, because mTRTCCloud is used
     * without a null check.
     */
    public void enableSendVideo() {
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        mTRTCCloud.enableCustomVideoCapture(0, true);
        mTRTCCloud.muteLocalVideo(0, false);
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
    }

    /**
     * Affects only TRTC local audio. The pusher's microphone keeps running.
     */
    public void muteSelf(boolean mute) {
        mTRTCCloud.muteLocalAudio(mute);
    }

    /**
     * The null check lets repeated calls do nothing. Afterwards mTRTCCloud is null, so
     * onProcessVideoFrame stops forwarding frames, and playMprUser, enableSendVideo and similar
     * methods need enterRTCRoom again.
     */
    public void exitRoom() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopAllRemoteView();
            mTRTCCloud.exitRoom();
            mTRTCCloud = null;
            LogUtils.d("TRTCCloud: exitRoom");
        }

    }

    /**
     * Preview is skipped when the view is null. Pushing starts whenever pushUrl is non-null.
     */
    public void startLianMaiPush(TXCloudVideoView txCloudVideoView, String pushUrl, boolean fuEffect) {
        startLianMaiPush(txCloudVideoView, pushUrl, fuEffect, txCloudVideoView == null, true);
    }

    /**
     * Same as the shorter overload, but the caller decides whether to start pushing.
     */
    public void startLianMaiPush(TXCloudVideoView txCloudVideoView, String pushUrl, boolean fuEffect, boolean startPush) {
        startLianMaiPush(txCloudVideoView, pushUrl, fuEffect, txCloudVideoView == null, startPush);
    }

    /**
     * 连麦
     *
     * @param txCloudVideoView 本地预览视图
     * @param pushUrl          推流地址
     * @param fuEffect         是否启用美颜
     * @param noPreview        为 true 时不显示本地预览
     * @param startPush        是否开始推流
     */
    public void startLianMaiPush(TXCloudVideoView txCloudVideoView, String pushUrl, boolean fuEffect, boolean noPreview, boolean startPush) {
        // Stored before the renderer is created. destroy reads it later to decide whether it
        // releases the renderer itself.
        mIsFuEffect = fuEffect;
        createBeautyRenderer();
        if (mLivePusher == null) {
            // The RTC mode is fixed when the pusher is created, so later calls that reuse the
            // pusher keep it.
            mLivePusher = new V2TXLivePusherImpl(mContext, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC);
        }
        // When noPreview is false, txCloudVideoView must be non-null, because it is also made
        // visible.
        if (noPreview) {
            mLivePusher.setRenderView((TXCloudVideoView) null);
        } else {
            mLivePusher.setRenderView(txCloudVideoView);
            txCloudVideoView.setVisibility(View.VISIBLE);
        }
        // Opens the front camera, which matches the CAMERA_FRONT facing given to the FU renderer
        // for every frame.
        mLivePusher.startCamera(true);
        // 1280x720 at 20 fps. Setting the minimum bitrate equal to the target of 1500 leaves the
        // encoder no room to lower the bitrate.
        V2TXLiveDef.V2TXLiveVideoEncoderParam param = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720);
        param.minVideoBitrate = 1500;// 最低码率
        param.videoBitrate = 1500;// 期望码率
        param.videoFps = 20; // 帧率
        mLivePusher.setVideoQuality(param);
        V2TXLiveDef.V2TXLiveAudioQuality v2TXLiveAudioQuality = V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault;
        mLivePusher.setAudioQuality(v2TXLiveAudioQuality);
        // Custom processing and the observer are attached only with beauty on. With it off, no
        // frames from this pusher reach TRTC as custom capture.
        if (mIsFuEffect) {
            mLivePusher.enableCustomVideoProcess(true, V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D, V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture);
            mLivePusher.setObserver(new V2TXLivePusherObserver() {
                @Override
                public void onGLContextCreated() {
                    // The renderer is prepared inside the GL-context callback, so its setup runs
                    // with the pusher's GL context already in place.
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
                    // Facing is set to front on every frame, matching startCamera(true).
                    mFURenderer.setCameraFacing(CameraFacingEnum.CAMERA_FRONT);
                    // FU draws from the source texture and returns a new texture id, which becomes
                    // the pusher's output texture.
                    int fuTexId = mFURenderer.onDrawFrameSingleInput(srcFrame.texture.textureId, srcFrame.width, srcFrame.height);
                    dstFrame.texture.textureId = fuTexId;
                    // 将美颜后的纹理同时作为自定义视频采集数据发送到 TRTC 房间
                    TRTCCloud trtcCloud = mTRTCCloud;
                    if (trtcCloud != null) {
                        TRTCCloudDef.TRTCVideoFrame frame = new TRTCCloudDef.TRTCVideoFrame();
                        frame.texture = new TRTCCloudDef.TRTCTexture();
                        frame.texture.textureId = dstFrame.texture.textureId;
                        // The EGL context goes with the texture id so TRTC gets the context that
                        // owns the processed texture.
                        frame.texture.eglContext14 = dstFrame.texture.eglContext14;
                        frame.width = dstFrame.width;
                        frame.height = dstFrame.height;
                        // Custom frames take their timestamp from TRTC's own clock through
                        // generateCustomPTS.
                        frame.timestamp = TRTCCloud.generateCustomPTS();
                        frame.pixelFormat = TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D;
                        frame.bufferType = TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE;
                        // Stream 0 matches the stream on which enableCustomVideoCapture(0, true)
                        // was turned on.
                        trtcCloud.sendCustomVideoData(0, frame);
                    }
                    return 0;
                }

                @Override
                public void onGLContextDestroyed() {
                    LogUtils.d("V2TXLivePusher: onGLContextDestroyed");
                    mFURenderer.release();
                }

                @Override
                public void onError(int code, String msg, Bundle extraInfo) {
                    super.onError(code, msg, extraInfo);
                    LogUtils.e("V2TXLivePusher:" + "..." + "code:" + code + "..." + "msg:" + msg);
                }

                @Override
                public void onWarning(int code, String msg, Bundle extraInfo) {
                    super.onWarning(code, msg, extraInfo);
                    LogUtils.e("V2TXLivePusher:" + "..." + "code:" + code + "..." + "msg:" + msg);
                }
            });
        }
        // With startPush false or a null pushUrl, the camera and preview run without publishing.
        if (startPush && pushUrl != null) {
            int pushResult = mLivePusher.startPush(pushUrl);
            if (mLivePusher != null) {
                mLivePusher.startMicrophone();
            }
            // isPushing() returns 1 while pushing, so the log shows true or false next to the
            // startPush result code.
            LogUtils.d("V2TXLivePusher 推流：" + (mLivePusher.isPushing() == 1) + "..." + pushResult + "..." + "播放pushUrl..." + pushUrl);
        }
        // Mirroring is applied again on each start to both the preview and the encoded stream.
        setMirror(true);
    }

    /**
     * Uses one flag for both the local render and the encoder output, so viewers see the same
     * mirroring as the preview. It does nothing until a pusher exists.
     */
    public void setMirror(boolean mirror) {
        if (mLivePusher != null) {
            V2TXLiveDef.V2TXLiveMirrorType mirrorType = mirror ? V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeEnable : V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeDisable;
            mLivePusher.setRenderMirror(mirrorType);
            mLivePusher.setEncoderMirror(mirror);
        }
    }

    /**
     * Stops slots 0-3 only. mLivePlayer keeps playing.
     */
    public void stopPlayUserAll() {
        stopPlayUser1();
        stopPlayUser2();
        stopPlayUser3();
        stopPlayUser4();
    }

    /**
     * Slot 0. It stops playback only while isPlaying() is 1, detaches the view and drops the
     * reference, so the next startPlayUser builds a new player.
     */
    public void stopPlayUser1() {
        if (mLivePlayerPkRight != null) {
            if (mLivePlayerPkRight.isPlaying() == 1) {
                mLivePlayerPkRight.stopPlay();
            }
            mLivePlayerPkRight.setRenderView((TXCloudVideoView) null);
            mLivePlayerPkRight = null;
        }
    }

    /**
     * Slot 1. It follows the same stop, detach and drop-reference sequence as stopPlayUser1.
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
     * Slot 2, handled the same way.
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
     * Slot 3, handled the same way.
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
     * Indexes are zero-based: 0 calls stopPlayUser1 and 3 calls stopPlayUser4. Any other value
     * does nothing.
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
     * Resumes only the pusher's video. Audio and the players are left unchanged.
     */
    public void resumeVideo() {
        if (mLivePusher != null) {
            mLivePusher.resumeVideo();
        }
    }

    /**
     * Pauses only the pusher's video. Its audio keeps flowing.
     */
    public void pauseVideo() {
        if (mLivePusher != null) {
            mLivePusher.pauseVideo();
        }
    }

    /**
     * Resumes audio and video on the pusher and on every existing player, including mLivePlayer.
     * Null slots are skipped, and TRTC is not touched.
     */
    public void resumePush() {
        if (mLivePusher != null) {
            mLivePusher.resumeAudio();
            mLivePusher.resumeVideo();
        }
        if (mLivePlayer != null) {
            mLivePlayer.resumeAudio();
            mLivePlayer.resumeVideo();
        }
        if (mLivePlayerPkRight != null) {
            mLivePlayerPkRight.resumeAudio();
            mLivePlayerPkRight.resumeVideo();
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
     * Mirror of resumePush: pauses audio and video on the pusher and on every non-null player.
     */
    public void pausePush() {
        if (mLivePusher != null) {
            mLivePusher.pauseAudio();
            mLivePusher.pauseVideo();
        }
        if (mLivePlayer != null) {
            mLivePlayer.pauseAudio();
            mLivePlayer.pauseVideo();
        }
        if (mLivePlayerPkRight != null) {
            mLivePlayerPkRight.pauseAudio();
            mLivePlayerPkRight.pauseVideo();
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

    /**
     * Resumes audio on slots 0-3, undoing muteRemoteAudioMultiPk. mLivePlayer is not touched.
     */
    public void resetMultiPKMute() {
        LogUtils.i("stop pk.");
        if (mLivePlayerPkRight != null) {
            mLivePlayerPkRight.resumeAudio();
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
     * cdnIndex picks the slot in the same way as stopPlayUserByIndex, and playUrl is only logged.
     * A slot whose isPlaying() is not 1 is skipped, so a mute asked for before playback starts is
     * not applied. ret is the SDK's return code for the pause or resume.
     */
    public void muteRemoteAudioMultiPk(int cdnIndex, String playUrl, boolean mute) {
        LogUtils.i("mute remote audio, user id:" + playUrl + " mute:" + mute);
        switch (cdnIndex) {
            case 0:
                if (mLivePlayerPkRight != null) {
                    if (mLivePlayerPkRight.isPlaying() == 1) {
                        int ret = mute ? mLivePlayerPkRight.pauseAudio() : mLivePlayerPkRight.resumeAudio();
                        LogUtils.d("mute player audio 0：" + ret + "..." + mute);
                    }
                }
                break;
            case 1:
                if (mLivePlayer2 != null) {
                    if (mLivePlayer2.isPlaying() == 1) {
                        int ret = mute ? mLivePlayer2.pauseAudio() : mLivePlayer2.resumeAudio();
                        LogUtils.d("mute player audio 1：" + ret + "..." + mute);
                    }
                }
                break;
            case 2:
                if (mLivePlayer3 != null) {
                    if (mLivePlayer3.isPlaying() == 1) {
                        int ret = mute ? mLivePlayer3.pauseAudio() : mLivePlayer3.resumeAudio();
                        LogUtils.d("mute player audio 2：" + ret + "..." + mute);
                    }
                }
                break;
            case 3:
                if (mLivePlayer4 != null) {
                    if (mLivePlayer4.isPlaying() == 1) {
                        int ret = mute ? mLivePlayer4.pauseAudio() : mLivePlayer4.resumeAudio();
                        LogUtils.d("mute player audio 3：" + ret + "..." + mute);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Camera and push are stopped only while isPushing() is 1, but exitRoom runs in every case.
     * The pusher stays allocated, so startLianMaiPush can reuse it.
     */
    public void stopPush() {
        if (mLivePusher != null && mLivePusher.isPushing() == 1) {
            mLivePusher.stopCamera();
            mLivePusher.stopPush();
        }
        exitRoom();
    }

    /**
     * Needed because automatic receiving is off. It starts the user's view on stream 0 and unmutes
     * their audio. It requires a joined room.
     */
    public void playMprUser(String userId, TXCloudVideoView videoView) {
        mTRTCCloud.startRemoteView(userId, 0, videoView);
        mTRTCCloud.muteRemoteAudio(userId, false);
    }

    /**
     * Toggles only the audio of a TRTC remote user. Their video view is left as it is.
     */
    public void muteMprUserAudio(String userId, boolean mute) {
        mTRTCCloud.muteRemoteAudio(userId, mute);
    }

    /**
     * Reverses playMprUser: stops the stream-0 view and mutes the user's audio.
     */
    public void stopPlayMprUser(String userId) {
        mTRTCCloud.stopRemoteView(userId, 0);
        mTRTCCloud.muteRemoteAudio(userId, true);
    }

    /**
     * Stops publishing into TRTC and returns to audience while staying in the room. On the pusher
     * only the camera is stopped.
     */
    public void stopMprPush() {
        if (mLivePusher != null) {
            mLivePusher.stopCamera();
        }
        mTRTCCloud.enableCustomVideoCapture(0, false);
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
    }

    /**
     * Requires a prior startLianMaiPush, because mLivePusher is used without a null check.
     */
    public void startPreviewSelf(TXCloudVideoView txCloudVideoView) {
        mLivePusher.setRenderView(txCloudVideoView);
    }

    /**
     * Same requirement as startPreviewSelf. It only detaches the preview view.
     */
    public void stopPreviewSelf() {
        mLivePusher.setRenderView((TXCloudVideoView) null);
    }

    /**
     * Stops only the stream-0 video. The user's audio stays as muteMprUserAudio left it.
     */
    public void stopRemoteVideo(String userId) {
        mTRTCCloud.stopRemoteView(userId, 0);
    }

    /**
     * Tears down in order: the renderer when beauty is off, then the TRTC room, the pusher,
     * mLivePlayer and slots 0-3. A later startLianMaiPush creates a new pusher.
     */
    public void destroy() {
        // With beauty on, the renderer is released in onGLContextDestroyed instead.
        if (mFURenderer != null && !mIsFuEffect) {
            mFURenderer.release();
        }
        // TRTC is exited before the pusher stops. mTRTCCloud is null by then, so frames processed
        // during shutdown are no longer forwarded.
        exitRoom();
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
        if (mLivePlayer != null) {
            if (mLivePlayer.isPlaying() == 1) {
                mLivePlayer.stopPlay();
            }
            mLivePlayer.setRenderView((TXCloudVideoView) null);
            mLivePlayer = null;
        }
        stopPlayUser1();
        stopPlayUser2();
        stopPlayUser3();
        stopPlayUser4();
    }
}
