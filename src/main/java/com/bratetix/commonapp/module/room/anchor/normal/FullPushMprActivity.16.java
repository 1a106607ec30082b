package com.bratetix.commonapp.module.room.anchor.normal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.faceunity.nama.ui.FaceUnityView;
import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.anchor.start.ShowBeautyOpEvent;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.MultiPkView;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.pojo.room.mpr.MprMicInfoResponse;
import com.bratetix.commonapp.pojo.room.mpr.UpdateMicPcInfo;
import com.bratetix.commonapp.pojo.room.mpr.UpdateMicPcItem;
import com.bratetix.commonapp.pojo.room.pk.MultiPkEndInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkItem;
import com.bratetix.commonapp.pojo.room.pk.MultiPkMuteInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkStartInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkUser;
import com.bratetix.commonapp.pojo.room.pk.MultiPkValueInfo;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.dialog.MprMoreDialog;
import com.bratetix.commonapp.widget.dialog.MultiPkInviteDialog;
import com.bratetix.commonapp.widget.dialog.MultiPkStatusDialog;
import com.bratetix.commonapp.widget.dialog.PkModeDialog;
import com.bratetix.commonapp.widget.view.room.MprItem;
import com.bratetix.commonapp.widget.view.room.MprView;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.live.entity.PKStartInfo;
import com.bratetix.live.entity.ShangMaiInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.txcloud.GenerateTestUserSig;
import com.tencent.txcloud.model.BaseTXLiveRoom;
import com.tencent.txcloud.model.TXLiveRoomAnchor;
import com.tencent.txcloud.ui.widget.video.TCVideoView;

import java.util.ArrayList;
import java.util.HashMap;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Anchor screen that pushes the camera through TXLiveRoomAnchor. It also handles 1v1 PK,
 * multi-anchor PK, link-mic and the mic seat list.
 */
public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {

    private boolean isStartPush = false;
    private boolean isRtcOn = false;
    private boolean isLianMaiTime = false;
    private boolean isPkStartTime;
    private boolean isPkEndTime;

    private TXCloudVideoView mPusherView;
    private TXCloudVideoView mPKRight;
    private ConstraintLayout mRootView;
    private MprView mprView;
    private ShangMaiInfo shangMaiInfo;
    private PKStartInfo mPkStartInfo;

    private TXLiveRoomAnchor mTxLiveRoom;

    private FaceUnityView faceUnityView;
    private boolean mIsUseFrontCamera = true;
    private boolean isMirrorOn = false;
    private boolean canBeauty;
    private HashMap<String, Boolean> pkMuteList = new HashMap<>();
    private ImageView iv_screenbg;
    private Bitmap mScreenBGBM;
    private FloatAdvFL floatAdvFL;
    private MultiPkView multiPkView;
    protected MultiPkInviteDialog multiPkInviteDialog;
    private PkModeDialog pkModeDialog;
    private View mPKContainer;
    private TCVideoView mLianMaiVideo1;
    private MultiPkStatusDialog multiPkStatusDialog;
    private int mSelfMicPos = -1;
    private MprMoreDialog mprMoreDialog;

    /**
     * 个人头像点击
     *
     * @param view
     */
    public void clickAnchorAvatar(View view) {
        // Needs mRoomInfo to be loaded already.
        showUserInfo(mRoomInfo.userid, null);
    }

    /**
     * 土豪榜单
     */
    private void goRoomRank() {
        Intent intent = new Intent();
        intent.putExtra("USERID", mRoomInfo.userid);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("ROOMRANKACTIVITY")
                .startActivity(this, intent);
    }

    @Override
    protected void onStartShowSuccess() {
        super.onStartShowSuccess();
        // Room info is fetched only after the show has started successfully.
        getRoomInfo();
    }


    /**
     * -----------网络请求-获取直播间
     */
    public void getRoomInfo() {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.action("get_room_info");
        requestParam.add("roomnumber", mRoomNumber);
        // gameid is sent only when it is non-empty.
        if (!StringUtil.isEmptyOrNull(mGameId)) {
            //只为在游戏房间调用查询房间接口时传递游戏ID
            requestParam.add("gameid", mGameId);
        }
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "iumobile/apis/index.php?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String s) {
                // Progress is dismissed before parsing, so the error path below also clears it.
                dismissProgress();
                try {
                    Gson gson = new Gson();
                    RoomInfo info = gson.fromJson(s, RoomInfo.class);
                    // Assigned on the HTTP callback thread. Only the banner update is posted to
                    // the UI thread.
                    mRoomInfo = info;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //显示顶部滚动广告
                            floatAdvFL.showAdvBanner(mRoomInfo.img_list);
                        }
                    });
                } catch (Exception e) {
                    showJsonError();
                    HttpUtils.getInstance(getApplication()).sendJsonErrorLog(call, s);
                    // Unparseable room info closes the activity after the error is logged to the
                    // server.
                    finish();
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
            }
        });
    }


    @Override
    public void onCheckRedPackageInfo(boolean isReconnect) {
        super.onCheckRedPackageInfo(isReconnect);
    }

    private void initBeauty() {
        // The view is looked up only once. The listener and renderer are rebound on every preview
        // start.
        if (faceUnityView == null) {
            faceUnityView = findViewById(R.id.faceUnityView);
        }

        faceUnityView.setListener(new FaceUnityView.Listener() {


            @Override
            public void onViewHide() {
                super.onViewHide();
                ShowBeautyOpEvent event = new ShowBeautyOpEvent();
                event.isDialogShow = false;
                EventBus.getDefault().post(event);
            }
        });
        // Needs mTxLiveRoom to exist, so initTxPush creates it before calling startPreview.
        faceUnityView.bindDataFactory(mTxLiveRoom.createBeautyRenderer());
    }

    private void saveBeauty() {
        mTxLiveRoom.saveBeauty();
    }

    private void initTxPush() {
        mRootView = findViewById(R.id.mRootView);
        mPKContainer = findViewById(R.id.mPKContainer);
        mPKRight = findViewById(R.id.mPKRight);
        mPusherView = findViewById(R.id.mPushView);
        mLianMaiVideo1 = findViewById(R.id.video_view_link_mic_1);
        // initPusher must run before mprView.initTx and startPreview, because both use this
        // instance.
        mTxLiveRoom = TXLiveRoomAnchor.getInstance(this);
        mTxLiveRoom.initPusher(canBeauty, isMprRoom);
        mprView.initTx(mTxLiveRoom, null, new MprItem.Listener() {
        });
        // Closing the link-mic video asks RoomService to end link-mic, but only while the service
        // is valid.
        mLianMaiVideo1.setOnRoomViewListener(() -> {
            if (RoomService.valied()) {
                RoomService.getInstance().finishLianMai();
            }
        });
        hideLinkView();
        startPreview();
        mprView.canBeauty(canBeauty);
    }

    // 开始推摄像头本地画面
    protected void startPreview() {
        initBeauty();
        mTxLiveRoom.startPreview(mPusherView, mIsUseFrontCamera, canBeauty, new BaseTXLiveRoom.TxCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    if (!isDestroyed() && !isFinishing()) {
                        boolean rtcOn = isRtcOn;
                    }
                }
            }
        });
    }

    /**
     * start Push
     */
    private void startTxPush(String pushurl) {
        // Set before the push result arrives, so it stays true even when the push callback reports
        // failure.
        isStartPush = true;
        mTxLiveRoom.startPush(pushurl, new BaseTXLiveRoom.TxCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // The same callback serves the first push and later events. Until hasStartShow is
                // set, code 0 starts the show and any other code only toasts and logs.
                if (!hasStartShow) {
                    if (code == 0) {
                        startShow();
                    } else {
                        showToastShort("start Push失败: " + code);
                        com.blankj.utilcode.util.LogUtils.e("FURenderer:...start Push失败: " + code);
                    }
                } else {
                    // After the show has started, code -8 ends an active multi-anchor PK: msg "0"
                    // sends the PK-over message, any other msg is parsed as the index of the
                    // anchor who left. A non-numeric msg makes Integer.valueOf throw
                    // NumberFormatException.
                    if (code == -8) {
                        if (multiPkView != null && multiPkView.isOnPk()) {
                            if ("0".equals(msg)) {
                                multiPkView.sendPkOverMsg();
                            } else {
                                multiPkView.anchorLeaveByIndex(Integer.valueOf(msg));
                            }
                        }
                        // When push code -8 arrives during RTC time, any PK in its start or end
                        // phase is closed, and any link-mic is finished.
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
        }, true);
    }


    private void stopPlayRemote() {
        mTxLiveRoom.stopPlayUserAll();
        mLianMaiVideo1.setUsed(false);
        hideLinkView();
    }


    private void startPlayOtherUser() {
        if (isPkStartTime && mPkStartInfo != null) {
            // The peer is whichever end of the PK is not this room. With usernumber "A", from "A"
            // and to "B", other is "B". If neither end matches, from is used.
            String other = mRoomInfo.usernumber.equals(mPkStartInfo.from) ? mPkStartInfo.to : mPkStartInfo.from;
            // STREAM_ID is a static field. It is set before getUserSig so that the lambda builds
            // the URL from this room's stream id.
            GenerateTestUserSig.STREAM_ID = RoomHelper.getStreamId(mRoomInfo);
            getUserSig((code, signature) -> {
                mTxLiveRoom.enterRTCRoom(mRoomNumber, mRoomNumber, signature, null, true);
                String trtcUrl = "trtc://cloud.tencent.com/play/" + GenerateTestUserSig.STREAM_ID + "_" + other
                        + "?sdkappid=" + GenerateTestUserSig.SDKAPPID
                        + "&userId=" + mRoomNumber
                        + "&usersig=" + signature;
                mTxLiveRoom.startPlayUser(this, trtcUrl, mPKRight);
                mPKRight.setVisibility(View.VISIBLE);
                setAnchorViewFull(false);
            });
        } else if (isLianMaiTime && shangMaiInfo != null) {
            getUserSig((code, signature) -> {
                mTxLiveRoom.enterRTCRoom(mRoomNumber, mRoomNumber, signature, null, true);
            });
            playLinkUser(0, shangMaiInfo, mLianMaiVideo1);
        } else {
            mTxLiveRoom.stopPlayUserAll();
            hideLinkView();
        }
    }

    private void playLinkUser(int uid, ShangMaiInfo info, TCVideoView mLianMaiVideo) {
        if (isLianMaiTime) {
            if (info != null) {
                mLianMaiVideo.setVisibility(View.VISIBLE);
                getUserSig((rtcCode, signature) -> {
                    String zhuboUsernumber = UserCache.getInstance().usernumber;
                    // Only uid 0 pulls the stream. Any other uid only marks the view as used and
                    // shows the kick-out button.
                    if (uid == 0) {
                        mTxLiveRoom.startPlayUser(this, info.getVideourl(), mLianMaiVideo.getPlayerVideo());
                    }
                    mLianMaiVideo.setUsed(true);
                    mLianMaiVideo.showKickoutBtn(true);
                    LogUtils.d("播放...主播拉流..." + info.getVideourl());
                });
            }
        }
    }


    /**
     * 隐藏连麦播放界面
     */
    private void hideLinkView() {
        mLianMaiVideo1.setVisibility(View.GONE);
    }

    private void stopTxPK() {
        if (mTxLiveRoom != null) {
            mTxLiveRoom.stopPlayUserAll();
            // The PK view is hidden only when the room exists. The anchor view, mute list and RTMP
            // push are reset in every case.
            mPKRight.setVisibility(View.GONE);
        }
        setAnchorViewFull(true);
        // Mute states belong to one PK and are dropped so the next PK starts with every peer
        // unmuted.
        clearMuteList();
        startRtmpPush();

    }

    private void setTxMirror(boolean mirror) {
        mTxLiveRoom.setMirror(mirror);
        isMirrorOn = mirror;
    }

    private void mutePkUser(String usernumber, boolean isMute) {
        mTxLiveRoom.muteRemoteAudio(usernumber, isMute);
        // Recorded so that getAnchorMute reports the state last sent to the SDK.
        pkMuteList.put(usernumber, isMute);
    }

    private boolean getAnchorMute(String number) {
        // An unknown usernumber is stored as unmuted, so the unboxing return below never sees null
        // and the first lookup returns false.
        if (pkMuteList.get(number) == null) {
            pkMuteList.put(number, false);
        }
        return pkMuteList.get(number);
    }

    private void clearMuteList() {
        pkMuteList.clear();
    }

    private void resumeTxPush() {
        mTxLiveRoom.resumePush();
    }

    private void pauseTxPush() {
        mTxLiveRoom.pausePush();
    }

    private void stopTxPush() {
        mTxLiveRoom.stopPush();
    }

    private void stopCameraPreview() {
        if (mTxLiveRoom != null) {
            mTxLiveRoom.stopRTCPreview();
        }
    }

    private void releaseTxPush() {
        if (mTxLiveRoom != null) {
            // This destroys the shared anchor singleton. The mTxLiveRoom field still holds the old
            // reference afterwards.
            TXLiveRoomAnchor.destoryInstance();
        }
    }

    private void showPkDialog(boolean is4pk) {
        showPkModeChoose(is4pk);
    }

    /**
     * 点击 PK 后 展示 PK模式
     */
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

    /**
     * 显示多人PK状态弹窗
     */
    private void showMultiPkStatus(ArrayList<MultiPkUser> list) {
        if (multiPkStatusDialog == null) {
            // Built once. download_video_add and the invite listener are taken from the first
            // call, and later room info does not reach the dialog.
            multiPkStatusDialog = new MultiPkStatusDialog(this, mRoomInfo.download_video_add);
            multiPkStatusDialog.setListener(new MultiPkStatusDialog.Listener() {
                @Override
                public void onInviteNew() {
                    super.onInviteNew();
                    showPkDialog(true);
                }
            });
        }
        // A null or empty list keeps the invitees the dialog already shows.
        if (!ListUtil.isEmptyOrNull(list)) {
            multiPkStatusDialog.inviteNewAnchor(list);
        }
        // This flag is always set to true here, since this path is only reached from the anchor's
        // own PK menu.
        multiPkStatusDialog.isSelfInvitor(true);
        multiPkStatusDialog.show();
    }

    @Override
    protected void showMultiPkInviteDialog(ArrayList<MultiPkItem> rooms) {
        super.showMultiPkInviteDialog(rooms);
        // Multi-PK invites are ignored while link-mic, 1v1 PK or multi-PK is running. They are
        // also ignored when the first room is this room itself, which is our own invite coming
        // back.
        if (isInRTCTime() || (multiPkView != null && multiPkView.isOnPk())) {
            LogUtils.d("正在PK或连麦");
            return;

        }
        if (ListUtil.isEmptyOrNull(rooms)) {
            return;
        }
        if (rooms.get(0).roomnumber.equals(mRoomNumber)) {
            return;
        }
        if (multiPkInviteDialog == null) {
            multiPkInviteDialog = new MultiPkInviteDialog(this);
        }
        multiPkInviteDialog.setListener(new MultiPkInviteDialog.Listener() {
            @Override
            public void onRefuse(String from) {
                super.onRefuse(from);
                if (RoomService.valied()) {
                    RoomService.getInstance().refuseZhuboPKMulti(from, mRoomNumber, null);
                }
            }

            @Override
            public void onAgree(String from) {
                super.onAgree(from);
                if (RoomService.valied()) {
                    RoomService.getInstance().agreeZhuboPKMulti(from);
                }
            }
        });
        multiPkInviteDialog.setData(rooms);
        multiPkInviteDialog.show();
    }

    private void setMultiPkUser(User user, boolean add) {
        runOnUiThread(() -> {
            if (multiPkStatusDialog != null && multiPkStatusDialog.isShowing()) {
                multiPkStatusDialog.userChange(user, add);
            }
        });
    }

    @Override
    protected void onMultiPkAgree(String roomNum, String status) {
        super.onMultiPkAgree(roomNum, status);
        if (multiPkStatusDialog != null && multiPkStatusDialog.isShowing()) {
            multiPkStatusDialog.userAgree(roomNum, status);
        }
    }

    @Override
    protected void onMultiPkStart(MultiPkStartInfo data) {
        super.onMultiPkStart(data);
        if (!ListUtil.isEmptyOrNull(data.rooms)) {
            for (MultiPkItem room : data.rooms) {
                if (room == null) {
                    continue;
                }
                if (mRoomNumber.equals(room.roomnumber)) {
                    break;
                }
            }
        }
    }

    @Override
    public void onPkValueMulti(final MultiPkValueInfo data) {
        super.onPkValueMulti(data);
        runOnUiThread(() -> {
            if (multiPkView != null) {
                // Passes null when data or data.data is missing.
                multiPkView.onPkValueChange(data != null && data.data != null ? data.data.rooms : null);
            }
        });
    }

    @Override
    public void onPkMuteMulti(MultiPkMuteInfo data) {
        super.onPkMuteMulti(data);
        if (multiPkView != null) {
            runOnUiThread(() -> {
                // The leave toast appears only when a nickname is present. The view is updated
                // either way.
                if (data.leave_host != null && !StringUtil.isEmptyOrNull(data.leave_host.nickname)) {
                    showToastShort(data.leave_host.nickname + "已退出");
                }
                multiPkView.onMultiPkLeave(data);
            });
        }
    }

    @Override
    public void onPkEndMulti(MultiPkEndInfo data) {
        super.onPkEndMulti(data);
        runOnUiThread(() -> {
            if (multiPkView != null) {
                multiPkView.onPkEnd(data);
            }
        });
    }

    @Override
    public void onMultiPkOver() {
        super.onMultiPkOver();
        runOnUiThread(() -> {
            // The screen background is restored first. stopTxPkMulti is then called with false, so
            // the PK-over message is not sent again for a PK the server has already ended.
            iv_screenbg.setImageBitmap(mScreenBGBM);
            stopTxPkMulti(false);
            if (mTxLiveRoom != null) {
                mTxLiveRoom.resetMultiPKMute();
            }
        });
    }

    private void stopTxPkMulti(boolean sendOver) {
        // This does nothing unless a multi-PK is showing. mTxLiveRoom must already exist when it
        // does.
        if (multiPkView != null && multiPkView.isOnPk()) {
            if (sendOver) {
                multiPkView.checkDestroySendMsg();
            }
            changeMultiPkAnchorView(false, null, null);
            multiPkView.hide();
            mTxLiveRoom.stopPlayUserAll();
        }
    }

    @Override
    public void onUpdateMicPc(UpdateMicPcInfo data) {
        super.onUpdateMicPc(data);
        dealMicInfo(data.mic);
    }

    private void onMicInfo(MprMicInfoResponse data) {
        dealMicInfo(data.mic);
    }

    public boolean isSelfCanInvite() {
        // Only seats 0, 1 and 2 may invite. Not being on a mic (-1) or any seat from 3 up returns
        // false.
        if (mSelfMicPos == 0 || mSelfMicPos == 1 || mSelfMicPos == 2) {
            return true;
        }
        return false;
    }

    /**
     * 在主线程记录自己的麦位并刷新麦位列表
     *
     * @param mic
     */
    private void dealMicInfo(ArrayList<UpdateMicPcItem> mic) {
        runOnUiThread(() -> {
            // Reset to -1 before the scan so that leaving the mic clears the old seat. A null or
            // empty list leaves -1 and is still passed to mprView. If our usernumber appears
            // twice, the last index wins: usernumber at indexes 1 and 4 gives 4.
            mSelfMicPos = -1;
            if (!ListUtil.isEmptyOrNull(mic)) {
                for (int i = 0; i < mic.size(); i++) {
                    UpdateMicPcItem item = mic.get(i);
                    if (item != null && mUserInfo.usernumber.equals(item.usernumber)) {
                        mSelfMicPos = i;
                    }
                }
            }
            if (mprView != null) {
                mprView.setData(mic);
            }
        });
    }


    private void showMprMoreDialog() {
        if (mprMoreDialog == null) {
            mprMoreDialog = new MprMoreDialog(this);
        }
        // The dialog is reused, so the on-mic flag and listener are refreshed on every show.
        mprMoreDialog.isSelfOnMic(mSelfMicPos >= 0);
        mprMoreDialog.setListener(new MprMoreDialog.Listener() {
            @Override
            public void onDelMic() {
                super.onDelMic();
                roomHelper.mprDelMicOpt(mRoomNumber, mUserInfo.usernumber, null);
            }

            @Override
            public void onMic() {
                super.onMic();
                roomHelper.mprAjaxMicOpt(mRoomNumber, mUserInfo.usernumber, new RoomHelper.ResultCallback() {
                    @Override
                    public void onResult(ResponseResult user) {
                    }
                });
            }

            @Override
            public void onPrivateMic() {
                super.onPrivateMic();
            }

            @Override
            public void onPrivateMicVip() {
                super.onPrivateMicVip();
            }
        });
        mprMoreDialog.show();
    }


    private void changeMultiPkAnchorView(boolean isPk, ConstraintLayout.LayoutParams params, int[] pxs) {
    }

    private void check3pkMirror() {
    }

    private void finishLianMaiDelay() {
    }

    private void hideDuanKaiDelay() {
    }

    private boolean isBeautyOn() {
        return true;
    }

    private boolean isFaceCamera() {
        return true;
    }

    private void removeLianMaiItemView(int uid) {
    }

    private void setAnchorViewFull(boolean isFull) {
    }

    private void startPushDelayedWhenStopPush() {
    }

    private void stopTxLianMai() {
    }

    private void toggleBeauty() {
    }

    private void unFocusRoomer() {
    }

    public void goFlutterMeiliRank(View view) {
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    public void startRtmpPush() {
    }

}
