package com.bratetix.commonapp.module.room.anchor.normal;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.MultiPkView;
import com.bratetix.commonapp.pojo.room.pk.MultiPkEndInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkItem;
import com.bratetix.commonapp.pojo.room.pk.MultiPkMuteInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkStartInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkUser;
import com.bratetix.commonapp.pojo.room.pk.MultiPkValueInfo;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.dialog.MultiPkInviteDialog;
import com.bratetix.commonapp.widget.dialog.MultiPkStatusDialog;
import com.bratetix.commonapp.widget.dialog.PkModeDialog;
import com.bratetix.live.entity.PKStartInfo;
import com.bratetix.live.entity.ShangMaiInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.txcloud.GenerateTestUserSig;
import com.tencent.txcloud.model.BaseTXLiveRoom;
import com.tencent.txcloud.model.TXLiveRoomAnchor;
import com.tencent.txcloud.ui.widget.video.TCVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import lib.util.ListUtil;
import lib.util.StringUtil;

public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {

    private ImageView iv_screenbg;
    private ConstraintLayout mRootView;
    private View mPKContainer;
    private TXCloudVideoView mPusherView;
    private TXCloudVideoView mPKRight;
    private TCVideoView mLianMaiVideo1;

    private PkModeDialog pkModeDialog;
    private MultiPkView multiPkView;

    // 上麦接口返回值
    private ShangMaiInfo shangMaiInfo;
    private boolean isLianMaiTime = false;
    private boolean isPkStartTime;
    private PKStartInfo mPkStartInfo;
    private boolean isPkEndTime;
    private ConstraintLayout.LayoutParams fullPushParams;
    private boolean isMirrorOn = false;

    private Bitmap mScreenBGBM;

    /**
     * 多人PK对话框
     */
    protected MultiPkInviteDialog multiPkInviteDialog;
    private MultiPkStatusDialog multiPkStatusDialog;

    private TXLiveRoomAnchor mTxLiveRoom;
    private boolean isStartPush = false;

    /**
     * Marks the push as requested before the SDK reports back, so the flag is already set while
     * the callback is still pending.
     */
    private void startTxPush(String pushUrl) {
        isStartPush = true;
        mTxLiveRoom.startPush(pushUrl, new BaseTXLiveRoom.TxCallback() {
            @Override
            public void onCallback(int code, String context) {
                if (!hasStartShow) {
                    if (code == 0) {
                        startShow();
                    } else {
                        showToastShort("start Push失败: " + code);
                        com.blankj.utilcode.util.LogUtils.e("FURenderer:...start Push失败: " + code);
                    }
                } else {
                    if (code == -8) {
                        if (multiPkView != null && multiPkView.isOnPk()) {
                            // During a multi-PK, a context of "0" ends the whole PK. Any other
                            // context is parsed as the integer index of the anchor that left.
                            if ("0".equals(context)) {
                                multiPkView.sendPkOverMsg();
                            } else {
                                multiPkView.anchorLeaveByIndex(Integer.valueOf(context));
                            }
                        }
                        // A 1v1 PK that is starting or ending is closed, and a running link-mic
                        // session is finished, but only while still in RTC mode.
                        if (isInRTCTime()) {
                            if (isPkStartTime || isPkEndTime) {
                                sendOverPK();
                            }
                            if (isLianMaiTime) {
                                if (RoomService.valied()) {
                                    RoomService.getInstance().finishLianMai();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void setAnchorViewFull(boolean full) {
        if (full) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mRootView);
            constraintSet.connect(mPusherView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(mPusherView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(mPusherView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.connect(mPusherView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.applyTo(mRootView);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mRootView);
            // In PK layout the pusher takes the space left of the PK container and shares its top
            // and bottom edges. Full layout pins all four edges to the parent.
            constraintSet.connect(mPusherView.getId(), ConstraintSet.TOP, mPKContainer.getId(), ConstraintSet.TOP);
            constraintSet.connect(mPusherView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(mPusherView.getId(), ConstraintSet.BOTTOM, mPKContainer.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(mPusherView.getId(), ConstraintSet.END, mPKContainer.getId(), ConstraintSet.START);
            constraintSet.applyTo(mRootView);
        }

    }


    /**
     * 停止播放远端视频
     */
    private void stopPlayRemote() {
        mTxLiveRoom.stopPlayUserAll();
        // Frees the single link-mic slot so the next link-mic user can take it.
        mLianMaiVideo1.setUsed(false);
        hideLinkView();

    }


    /**
     * 播放其它主播（PK主播、连麦主播）
     */
    private void startPlayOtherUser() {
        if (isPkStartTime && mPkStartInfo != null) {
            // The opponent is whichever side of the PK is not this room.
            String otherUser = mRoomInfo.usernumber.equals(mPkStartInfo.from) ? mPkStartInfo.to : mPkStartInfo.from;
            // STREAM_ID must be set before the signature callback, because the play URL built
            // inside it reads this value.
            GenerateTestUserSig.STREAM_ID = RoomHelper.getStreamId(mRoomInfo);
            getUserSig((code, userSig) -> {
                mTxLiveRoom.enterRTCRoom(mRoomNumber, mRoomNumber, userSig, null);
                mTxLiveRoom.enableSendVideo(isMirror());

                String url_play_url = "trtc://cloud.tencent.com/play/" + GenerateTestUserSig.STREAM_ID + "_" + otherUser + "?sdkappid=" + GenerateTestUserSig.SDKAPPID + "&userId=" + mRoomNumber + "&usersig=" + userSig;
                mTxLiveRoom.startPlayUser(this, url_play_url, mPKRight);
                mPKRight.setVisibility(View.VISIBLE);
                setAnchorViewFull(false);
            });

        } else if (isLianMaiTime && shangMaiInfo != null) {
            getUserSig((code1, userSig1) -> {
                mTxLiveRoom.enterRTCRoom(mRoomNumber, mRoomNumber, userSig1, null);
                mTxLiveRoom.enableSendVideo(isMirror());
            });
            // This call is not inside the signature callback above. It fetches its own signature,
            // so playback does not wait for the room entry.
            playLinkUser(0, shangMaiInfo, mLianMaiVideo1);

        } else {
            // With neither a PK nor a link-mic session active, all remote playback stops and the
            // link view is hidden.
            mTxLiveRoom.stopPlayUserAll();
            hideLinkView();
        }
    }

    /**
     * 播放其它上麦主播（固定为一个）
     */
    private void playLinkUser(int index, ShangMaiInfo shangMaiInfo, TCVideoView videoView) {
        if (!isLianMaiTime || shangMaiInfo == null) {
            return;
        }
        videoView.setVisibility(View.VISIBLE);
        getUserSig((code, userSig) -> {
            String usernumber = UserCache.getInstance().usernumber;
            // Only index 0 pulls a remote stream. Other indices are only marked as used and get a
            // kick-out button.
            if (index == 0) {
                mTxLiveRoom.playMprUser(shangMaiInfo.getUsernumber(), videoView.getPlayerVideo());
            }
            videoView.setUsed(true);
            videoView.showKickoutBtn(true);
            LogUtils.d("播放...主播拉流..." + shangMaiInfo.getVideourl());

        });
    }

    private void hideLinkView() {
        mLianMaiVideo1.setVisibility(View.GONE);
    }


    /**
     * 停止PK
     */
    private void stopTxPK() {
        // Order matters: remote playback stops first, then the full layout is restored, the mute
        // records are cleared, and the RTMP push restarts.
        if (mTxLiveRoom != null) {
            mTxLiveRoom.stopPlayUserAll();
            mPKRight.setVisibility(View.GONE);
        }
        setAnchorViewFull(true);
        clearMuteList();
        startRtmpPush();
    }

    /**
     * 主播镜像
     *
     * @param mirror
     */
    private void setTxMirror(boolean mirror) {
        mTxLiveRoom.setMirror(mirror);
        isMirrorOn = mirror;
    }



    public void startRtmpPush() {
    }

    /**
     * 设置PK/连麦对方的麦克风
     *
     * @param userId
     * @param mute
     */
    private void mutePkUser(String userId, boolean mute) {
        mTxLiveRoom.muteRemoteAudio(userId, mute);
        // Records the state so getAnchorMute reports the last value set. The map is emptied when a
        // 1v1 PK stops.
        pkMuteList.put(userId,mute);
    }

    private void startPushDelayedWhenStopPush() {
        //腾讯推流暂时不用处理
    }

    /**
     * Maps each PK or link-mic user id to the last mute state set for that user.
     */
    private HashMap<String, Boolean> pkMuteList = new HashMap<>();

    /**
     * 获取主播静音设置
     * @param usernumber 主播useNumber
     */
    private boolean getAnchorMute(String usernumber){
        // A user with no entry is recorded as unmuted. After this call the map always holds a
        // value for the user.
        if (pkMuteList.get(usernumber) == null){
            pkMuteList.put(usernumber,false);
            return false;
        }
        return pkMuteList.get(usernumber);
    }

    private void clearMuteList(){
        pkMuteList.clear();
    }

    private void stopTxLianMai() {
        //不用处理
    }

    private void finishLianMaiDelay() {
        //不用处理
    }

    private void hideDuanKaiDelay() {
        //不用处理
    }

    private void unFocusRoomer() {
        //不用处理
    }

    /**
     * 腾讯主播
     * 暂停推流（仅移动端支持）
     * 1、调用该接口后，SDK 会保留最后一帧画面，然后退出编码器，并发送纯音频数据。
     * 2、pause/resume 要配对使用，在调用 pause 之后插后台或切换到其他的 Activity，然后再去调用 resume，这样会出现代码逻辑的不对称，建议在 Activity 的 onPause 和 onResume 回调中成对使用。
     * 3、如果 Activity 在 onPause 时没有调用 pause 或者在 onResume 时没有调用 resume，SDK 内部会有容错机制，来识别当前是否处于 “前后台切换” 状态，如果是就不会进行后台推流。
     * 4、SDK 内部会在相邻的 pause 和 resume 调用之间，会插入一张黑色的图片用于推流（仅视频），该图片可以在 startPush 中进行指定。**
     */
    private void pauseTxPush() {
        // Must be paired with resumeTxPush.
        mTxLiveRoom.pausePush();
    }


    /**
     * 腾讯主播
     * 恢复推流（仅移动端支持）
     * 参考 pausePush 的介绍，这是一对逻辑相反的接口
     */
    private void resumeTxPush() {
        mTxLiveRoom.resumePush();
    }


    /**
     * 腾讯主播
     * 停止推流并复位状态量
     * 调用 stopPush 后，其内部的各种状态量都会被复位，再次推流需要调用 startPush。
     * 在播放结束或者 onDestroy 中必须停止推流
     */
    private void stopTxPush() {
        mTxLiveRoom.stopPush();
    }

    /**
     * 停止相机预览
     */
    private void stopCameraPreview() {
        if (mTxLiveRoom != null) {
            mTxLiveRoom.stopRTCPreview();
        }
    }

    /**
     * 释放腾讯推流实例
     */
    private void releaseTxPush() {
        if (mTxLiveRoom != null) {
            // The anchor instance is destroyed through its static method, only when this activity
            // holds one.
            TXLiveRoomAnchor.destoryInstance();
        }
    }


    /**
     * 判断美颜是否开启
     */
    private boolean isBeautyOn() {
        return true;
    }

    /**
     * 开关美颜
     */
    private void toggleBeauty() {

    }


    private boolean isFaceCamera() {
        return true;
    }

    private void check3pkMirror() {
    }

    public void goFlutterMeiliRank(View view) {
    }

    private void showPkDialog(boolean isMultiPk) {
        showPkModeChoose(isMultiPk);
    }

    private void showPkMode() {
        if (pkModeDialog == null) {
            pkModeDialog = new PkModeDialog(this);
        }
        pkModeDialog.setListener(new PkModeDialog.Listener() {
            @Override
            public void on1v1() {
                super.on1v1();
                showPkDialog(false);
            }

            @Override
            public void on4pk() {
                super.on4pk();
                showMultiPkStatus(null);
            }

        });
        pkModeDialog.show();
    }

    private void showMultiPkStatus(ArrayList<MultiPkUser> rooms) {
        if (multiPkStatusDialog == null) {
            // The dialog and its listener are created only once. Later calls only add the rooms
            // passed in and show it again.
            multiPkStatusDialog = new MultiPkStatusDialog(this, mRoomInfo.download_video_add);
            multiPkStatusDialog.setListener(new MultiPkStatusDialog.Listener() {
                @Override
                public void onInviteNew() {
                    super.onInviteNew();
                    showPkDialog(true);
                }
            });
        }
        // A null or empty list leaves the dialog's current anchors unchanged.
        if (!ListUtil.isEmptyOrNull(rooms)) {
            multiPkStatusDialog.inviteNewAnchor(rooms);
        }
        multiPkStatusDialog.isSelfInvitor(true);
        multiPkStatusDialog.show();

    }


    @Override
    protected void showMultiPkInviteDialog(ArrayList<MultiPkItem> rooms) {
        super.showMultiPkInviteDialog(rooms);
        // Invites are dropped while already in RTC or a multi-PK, when the list is empty, and when
        // the first room is this anchor's own room.
        if (isInRTCTime() || (multiPkView != null && multiPkView.isOnPk())) {
            LogUtils.d("正在PK或连麦");
            return;
        }
        if (ListUtil.isEmptyOrNull(rooms)) {
            return;
        }
        if (rooms.get(0).roomnumber.equals(mRoomNumber)) {
            //如果是自己的房间
            return;
        }

        if (multiPkInviteDialog == null) {
            multiPkInviteDialog = new MultiPkInviteDialog(this);
        }
        // The listener is replaced on every show, so refuse and agree always act on the latest
        // invite.
        multiPkInviteDialog.setListener(new MultiPkInviteDialog.Listener() {
            @Override
            public void onRefuse(String roomnumber) {
                super.onRefuse(roomnumber);
                if (RoomService.valied()) {
                    RoomService.getInstance().refuseZhuboPKMulti(roomnumber, mRoomNumber, null);
                }
            }

            @Override
            public void onAgree(String roomnumber) {
                super.onAgree(roomnumber);
                if (RoomService.valied()) {
                    RoomService.getInstance().agreeZhuboPKMulti(roomnumber);
                }
            }
        });

        multiPkInviteDialog.setData(rooms);
        multiPkInviteDialog.show();
    }

    private void setMultiPkUser(User user, boolean isRandom) {
        // The update is posted to the UI thread and is dropped unless the status dialog is
        // showing.
        runOnUiThread(() -> {
            if (multiPkStatusDialog != null && multiPkStatusDialog.isShowing()) {
                multiPkStatusDialog.userChange(user, isRandom);
            }
        });
    }


    @Override
    protected void onMultiPkAgree(String userid, String roomnumber) {
        super.onMultiPkAgree(userid, roomnumber);
        if (multiPkStatusDialog != null && multiPkStatusDialog.isShowing()) {
            multiPkStatusDialog.userAgree(userid, roomnumber);
        }
    }

    @Override
    protected void onMultiPkStart(MultiPkStartInfo multiPkStartInfo) {
        super.onMultiPkStart(multiPkStartInfo);
        MultiPkStartInfo pkStartInfo = multiPkStartInfo;
        // A null or empty room list skips this check. A non-empty list that does not include this
        // room is ignored.
        if (!ListUtil.isEmptyOrNull(pkStartInfo.rooms)) {
            boolean me = false;
            for (MultiPkItem item : pkStartInfo.rooms) {
                if (item != null && mRoomNumber.equals(item.roomnumber)) {
                    me = true;
                    break;
                }
            }
            if (!me) {
                //自己不在PK房间列表中
                return;
            }
        }
        if (multiPkView == null) {
            return;
        }
        //主播中途加入
        if (multiPkView.isOnPk()) {
            multiPkView.onNewAnchorEnter(mUserInfo.usernumber, pkStartInfo);
            return;
        }
        getUserSig((code, userSig) -> {
            mTxLiveRoom.enterRTCRoom(mRoomNumber, mRoomNumber, userSig, null);
            mTxLiveRoom.enableSendVideo(isMirror());
        });

        iv_screenbg.setImageResource(R.drawable.icon_multi_pk_bg);
        GenerateTestUserSig.STREAM_ID = RoomHelper.getStreamId(mRoomInfo);
        multiPkView.startPk(mUserInfo.usernumber, pkStartInfo, mTxLiveRoom, null);

        // Captures the pusher's layout before the listener can resize it for its multi-PK slot.
        fullPushParams = (ConstraintLayout.LayoutParams) mPusherView.getLayoutParams();
        multiPkView.setListener(new MultiPkView.Listener() {
            @Override
            public void onSelfParams(ConstraintLayout.LayoutParams params, int[] selfLocation) {
                super.onSelfParams(params, selfLocation);
                changeMultiPkAnchorView(true, params, selfLocation);
            }

            @Override
            public void onInviteClick(ArrayList<MultiPkUser> data) {
                super.onInviteClick(data);
                showMultiPkStatus(data);
            }

            @Override
            public void onAnchorLeavePK() {
                super.onAnchorLeavePK();
                FullPushActivity.this.onMultiPkOver();
            }
        });

    }

    private void changeMultiPkAnchorView(boolean isMulti, ConstraintLayout.LayoutParams params, int[] location) {
        if (isMulti) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mRootView);
            constraintSet.constrainWidth(mPusherView.getId(), params.width);
            constraintSet.constrainHeight(mPusherView.getId(), params.height);
            // Bias is the offset divided by the free space, which makes the view land at the given
            // location. For example, root width 1080, slot width 360 and x 360 give 360 / (1080 -
            // 360) = 0.5.
            constraintSet.setHorizontalBias(mPusherView.getId(), (float) location[0] / (mRootView.getWidth() - params.width));
            constraintSet.setVerticalBias(mPusherView.getId(), (float) location[1] / (mRootView.getHeight() - params.height));

            constraintSet.applyTo(mRootView);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mRootView);
            // A size of 0 means match constraints, so the pusher view stretches back to its
            // constraints, and a bias of 0 pins it to the start and top.
            constraintSet.constrainWidth(mPusherView.getId(), 0);
            constraintSet.constrainHeight(mPusherView.getId(), 0);
            constraintSet.setHorizontalBias(mPusherView.getId(), 0);
            constraintSet.setVerticalBias(mPusherView.getId(), 0);
            constraintSet.applyTo(mRootView);
        }

    }

    @Override
    public void onPkValueMulti(MultiPkValueInfo multiPkValueInfo) {
        super.onPkValueMulti(multiPkValueInfo);
        runOnUiThread(() -> {
            if (multiPkView != null) {
                // A null info or null data is passed on as null rooms.
                multiPkView.onPkValueChange(multiPkValueInfo == null || multiPkValueInfo.data == null ? null : multiPkValueInfo.data.rooms);
            }
        });
    }

    @Override
    public void onPkMuteMulti(MultiPkMuteInfo multiPkMuteInfo) {
        super.onPkMuteMulti(multiPkMuteInfo);

        if (multiPkView != null) {
            runOnUiThread(() -> {
                // The leave toast appears only when the leaving host has a non-empty nickname. The
                // leave itself is always forwarded.
                if (multiPkMuteInfo.leave_host != null && !StringUtil.isEmptyOrNull(multiPkMuteInfo.leave_host.nickname)) {
                    showToastShort(multiPkMuteInfo.leave_host.nickname + "已退出");
                }
                multiPkView.onMultiPkLeave(multiPkMuteInfo);
            });

        }
    }


    @Override
    public void onPkEndMulti(MultiPkEndInfo multiPkEndInfo) {
        super.onPkEndMulti(multiPkEndInfo);
        runOnUiThread(() -> {
            if (multiPkView != null){
                multiPkView.onPkEnd(multiPkEndInfo);
            }
        });
    }

    @Override
    public void onMultiPkOver() {
        super.onMultiPkOver();
        runOnUiThread(() -> {
            // Restores the background saved in mScreenBGBM, replacing the multi-PK image set when
            // the PK started.
            iv_screenbg.setImageBitmap(mScreenBGBM);
            // Passing false skips the destroy message, since the PK has already ended.
            stopTxPkMulti(false);
            if (mTxLiveRoom != null) {
                mTxLiveRoom.resetMultiPKMute();
            }
        });
    }

    private void stopTxPkMulti(boolean exit) {
        // This does nothing unless a multi-PK is running. With exit true, the destroy message is
        // sent before the view is torn down.
        if (multiPkView != null && multiPkView.isOnPk()) {
            if (exit) {
                multiPkView.checkDestroySendMsg();
            }
            changeMultiPkAnchorView(false, null, null);
            multiPkView.hide();
            mTxLiveRoom.stopPlayUserAll();
        }
    }
}
