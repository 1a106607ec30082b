/*
 * Runs an audio-only TRTCCloud room session. enterRoom sets up the cloud, joins with parameters
 * built from the ids, turns on volume evaluation every 300 ms and registers a listener. The
 * listener passes entry, role-switch and volume events on to the registered callbacks.
 * switchRoleAnchor, muteSelf and the mute and volume methods then act on the joined session.
 * exitRoom removes the listener, leaves the room, drops the cloud reference and clears the cached
 * per-user volumes, so calls made after exiting skip their cloud step.
 */
package com.tencent.txcloud.model;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.txcloud.GenerateTestUserSig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TXAudioRoom extends BaseTXLiveRoom {

    /**
     * Receives role-switch results and volume lists from the listener; while null, those events
     * are only logged.
     */
    private TxAudioCallback mCallback;

    /**
     * Stays -1 until the first route-change event, then holds the newest route the SDK reported.
     */
    private int mAudioRoute = -1;

    private boolean isSelfMute;

    /**
     * Set by enterRoom and called only when entry succeeds (result >= 0).
     */
    private TxEnterRoomCallback enterRoomCallback;

    public TXAudioRoom(Context context) {
        super(context);
    }

    /**
     * Added in enterRoom and removed in exitRoom; apart from the entry, role, volume, route and
     * leave handlers, the callbacks only log.
     */
    private TRTCCloudListener mTRTCListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            // A negative result means entry failed; the callback is skipped, so the caller gets no
            // failure notice.
            if (result >= 0 && enterRoomCallback != null) { // 进入房间成功
                enterRoomCallback.onSelfEnterRoom();
            }
            LogUtils.d("测拉视频 TRTCCloud:自己进入房间 " + result);
        }

        @Override
        public void onSwitchRole(int errCode, String errMsg) {
            super.onSwitchRole(errCode, errMsg);
            LogUtils.d("TRTCCloud:切换角色 " + errCode + "..."+ errMsg + "..." + (mCallback != null));
            if (mCallback != null){
                mCallback.onSwitchRole(errCode, errMsg);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String s) {
            super.onRemoteUserEnterRoom(s);
            LogUtils.d("TRTCCloud:有用户加入当前房间 " + s);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            LogUtils.d("TRTCCloud:有用户离开当前房间 " + userId + "..." + reason);
            // 清理已离开用户的音量设置
            if (remoteUserVolumes.containsKey(userId)) {
                remoteUserVolumes.remove(userId);
                LogUtils.d("清理用户音量设置: userId=" + userId);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);

            LogUtils.d(String.format("TRTCCloud:某远端用户 %s %s了自己的音频 ", userId, available ? "发布" : "取消"));
        }

        @Override
        public void onRemoteAudioStatusUpdated(String userId, int status, int reason, Bundle extraInfo) {
            super.onRemoteAudioStatusUpdated(userId, status, reason, extraInfo);
            LogUtils.d("TRTCCloud:远端音频状态变化的事件回调 " + userId + "..." + status + "..." + reason);
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            super.onUserVoiceVolume(userVolumes, totalVolume);
            if (mCallback != null){
                mCallback.onUserVolume(userVolumes);
            }
        }

        @Override
        public void onAudioRouteChanged(int newRoute, int oldRoute) {
            super.onAudioRouteChanged(newRoute, oldRoute);
            mAudioRoute = newRoute;

            // Whenever the SDK reports route 1, it is switched back to route 0, the route
            // enterRoom sets at the start; mAudioRoute still records 1 first.
            if (newRoute == 1) {
                mTRTCCloud.setAudioRoute(0);
            }
            LogUtils.d("TRTCCloud:当前音频路由发生变化 " + newRoute + "..." + oldRoute);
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
        public void onSendFirstLocalAudioFrame() {
            super.onSendFirstLocalAudioFrame();
            LogUtils.d("TRTCCloud:自己本地的首个音频帧已被发布出去 ");
        }

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            super.onSendFirstLocalVideoFrame(streamType);
            LogUtils.d("TRTCCloud:自己本地的首个视频帧已被发布出去 " + streamType);
        }
    };

    public void setCallback(TxAudioCallback callback){
        this.mCallback = callback;
    }

    public void enterRoom(String strRoomId, String userId, String userSig, TxEnterRoomCallback enterRoomCallback) {
        // Stored before joining so the onEnterRoom result can reach it.
        this.enterRoomCallback = enterRoomCallback;
        initRTCCloud();
        mTRTCCloud.setDefaultStreamRecvMode(true, false);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = GenerateTestUserSig.SDKAPPID;
        params.userId = userId;
        params.userSig = userSig;
        // A user whose id equals the room id joins with role 20, and any other user with role 21;
        // e.g. room "abc" with user "abc" gives 20, with user "xyz" gives 21.
        params.role = strRoomId.equals(userId) ? 20 : 21;
        params.streamId = userId;
        params.strRoomId = strRoomId;

        LogUtils.d("TRTCCloud:进入房间 " + params.streamId + "..." + params.strRoomId);
        if (mTRTCCloud != null) { // 初始化音频路由
            mTRTCCloud.setAudioRoute(0);
        }
        mTRTCCloud.enterRoom(params, 3);

        TRTCCloudDef.TRTCAudioVolumeEvaluateParams evaluateParams = new TRTCCloudDef.TRTCAudioVolumeEvaluateParams();
        evaluateParams.enableVadDetection = true;
        // Volume reports arrive every 300 ms in onUserVoiceVolume and are passed to
        // mCallback.onUserVolume.
        evaluateParams.interval = 300;
        mTRTCCloud.enableAudioVolumeEvaluation(true, evaluateParams);

        mTRTCCloud.addListener(mTRTCListener);

        requestAudioFocus();
    }

    /**
     * Stores the role in the inherited isAnchor, which muteSelf reads. An anchor then gets audio
     * focus and starts local capture; an audience member releases focus and stops capture.
     */
    public void switchRoleAnchor(boolean isAnchor){
        this.isAnchor = isAnchor;
        if (mTRTCCloud != null){
            LogUtils.d("TRTCCloud: switchRoleAnchor: " + isAnchor);
            mTRTCCloud.switchRole(isAnchor ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience);
        }

        if (isAnchor){
            requestAudioFocus();
            startSendAudio();
        }else {
            abandonAudioFocus();
            stopSendAudio();
        }
    }

    public void startSendAudio(){
        if (mTRTCCloud != null){
            LogUtils.d("TRTCCloud: startSendAudio");
            mTRTCCloud.startLocalAudio((TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT));
        }
    }

    public void stopSendAudio(){
        if (mTRTCCloud != null){
            LogUtils.d("TRTCCloud: stopSendAudio");
            mTRTCCloud.stopLocalAudio();
        }
    }

    /**
     * Only an anchor applies the mute to the SDK and sets the on-mic state to the opposite of the
     * flag; for audience members the flag is only stored.
     */
    public void muteSelf(boolean isSelfMute){
        this.isSelfMute = isSelfMute;
        if (mTRTCCloud != null && isAnchor){
            LogUtils.d("muteSelf：" + isSelfMute);
            mTRTCCloud.muteLocalAudio(isSelfMute);
            setIsOnMic(!isSelfMute);
        }
    }

    public void muteRemoteAudio(String userId, boolean isMute){
        if (mTRTCCloud != null){
            LogUtils.d("mute player audio：" + userId + "..." + isMute);
            mTRTCCloud.muteRemoteAudio(userId, isMute);
        }
    }

    public void muteAllRemoteAudio(boolean isMute){
        LogUtils.d("静音全部: " + isMute);
        if (mTRTCCloud != null){
            mTRTCCloud.muteAllRemoteAudio(isMute);
        }
    }

    private Map<String, Integer> remoteUserVolumes = new HashMap<>();

    public void setRemoteUserVolume(String userId, int volume) {
        if (mTRTCCloud != null) {
            // Clamps into 0..150: e.g. 200 becomes 150, -5 becomes 0, and 80 stays 80. The clamped
            // value is both sent and stored.
            int validVolume = Math.max(0, Math.min(150, volume));
            LogUtils.d("设置用户音量: userId=" + userId + ", volume=" + validVolume);
            mTRTCCloud.setRemoteAudioVolume(userId, validVolume);
            // Stored only when the cloud exists, so a call made before entering leaves
            // getRemoteUserVolume at its default.
            remoteUserVolumes.put(userId, validVolume);
        }
    }

    public int getRemoteUserVolume(String userId) {
        // Returns 100 for users never set, already removed on leave, or cleared by exitRoom.
        return remoteUserVolumes.containsKey(userId) ? remoteUserVolumes.get(userId) : 100;
    }

    public void exitRoom() {
        // Runs even when the cloud is already null, unlike the steps below.
        abandonAudioFocus();
        if (mTRTCCloud != null){
            mTRTCCloud.removeListener(mTRTCListener);
            mTRTCCloud.exitRoom();
            // Nulling makes later calls skip the SDK until enterRoom runs initRTCCloud again; the
            // volume map is cleared only inside this branch.
            mTRTCCloud = null;
            remoteUserVolumes.clear();
            LogUtils.d("TRTCCloud: exitRoom");
        }
    }
}
