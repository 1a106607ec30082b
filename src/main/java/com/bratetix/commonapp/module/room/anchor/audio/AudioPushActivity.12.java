package com.bratetix.commonapp.module.room.anchor.audio;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.pk.PkFriendListDialog;
import com.bratetix.commonapp.module.room.dialog.pk.PkModeChooseDialog;
import com.bratetix.commonapp.module.room.extra.PKFromZhuBoData;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.PkEndData;
import com.bratetix.commonapp.module.room.extra.PkOverData;
import com.bratetix.commonapp.module.room.extra.PkStartData;
import com.bratetix.commonapp.module.room.extra.PkTimeDownData;
import com.bratetix.commonapp.module.room.extra.PkValueData;
import com.bratetix.commonapp.module.room.extra.audio.ClearUserValueEvent;
import com.bratetix.commonapp.module.room.extra.audio.LockAllMicEvent;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.pk.PKFromZhuBoDialog;
import com.bratetix.commonapp.module.room.extra.pk.muteview.PkMuteView;
import com.bratetix.commonapp.module.room.pop.RoomTopMorePop;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.PKApplyInfo;
import com.bratetix.live.entity.PKEndInfo;
import com.bratetix.live.entity.PKStartInfo;
import com.bratetix.live.entity.PKValueInfo;
import com.bratetix.live.entity.PkOverInfo;
import com.bratetix.live.entity.UAAInfo;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.txcloud.model.BaseTXLiveRoom;
import com.tencent.txcloud.model.TXAudioRoom;
import java.util.ArrayList;
import java.util.HashMap;
import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPushActivity extends AnchorActivity implements View.OnTouchListener {

    private UserCache mUserInfo;

    private boolean isRtcOn = false;

    private int getRemoteUid() {
        return 0;
    }

    private boolean isBuildVersionFloat() {
        return true;
    }

    private boolean isPkEndTime;
    private boolean isPkStartTime;
    private boolean isPkOver;

    private PKStartInfo mPkStartInfo;
    private PKEndInfo mPkEndInfo;
    private PKValueInfo mPkValueInfo;
    private PKFromZhuBoData pkFromZhuBoData;
    private PkStartData pkStartData;
    private PkEndData pkEndData;
    private PkValueData pkValueData;
    private PkOverData pkOverData;

    private long mPkStartTime;
    private long mPkEndTime;
    private PkMuteView pkMuteView;
    private TXAudioRoom mTxAudioRoom;
    private String pkWinner;
    private boolean lastSpeakStatus;//上次说话状态
    private ArrayList<MicStatusInfo.User> mOnMicUsers;

    private void showPkModeChoose(final boolean is3pk) {//是否开启了3pk模式,如果开启了，仍然单独进行随机PK
        if (pkModeChooseDialog == null) {
            pkModeChooseDialog = new PkModeChooseDialog(this);
        }
        // The dialog is reused, but the listener is replaced on every call so it sees the current
        // is3pk.
        pkModeChooseDialog.setListener(new PkModeChooseDialog.Listener() {
            @Override
            public void onClickFriend() {
                super.onClickFriend();
                showPkFriendList(is3pk);
            }

            @Override
            public void onClickRandom() {
                super.onClickRandom();
                // Random and nearby PK are blocked during a PK or punishment unless 3PK mode is
                // on.
                if (isInRTCTime() && !is3pk) {//如果在PK时间,并且没开3pk模式
                    showToastShort(R.string.PK_tip_5);
                } else {
                    showPkEdit("-/-", "-/-", is3pk);
                }

            }

            @Override
            public void onClickNear() {
                super.onClickNear();
                if (isInRTCTime() && !is3pk) {//如果在PK时间
                    showToastShort(R.string.PK_tip_5);
                } else {
                    showPkEdit("-/-", "-/-", is3pk);
                }
            }

            @Override
            public void onClickNumber() {
                super.onClickNumber();
                showPkEdit(is3pk);
            }
        });
        pkModeChooseDialog.show();
    }

    private void showPkFriendList(final boolean is3pk) {
        if (pkFriendListDialog == null) {
            pkFriendListDialog = new PkFriendListDialog(this);
        }
        pkFriendListDialog.setListener(new PkFriendListDialog.Listener() {
            @Override
            public void onClickUser(String userid, String usernumber) {
                super.onClickUser(userid, usernumber);
                showUserInfo(userid, usernumber);
            }

            @Override
            public void onPKUser(String userid, String usernumber) {
                super.onPKUser(userid, usernumber);
                // During a running PK a friend can be invited only in 3PK mode.
                if (isInRTCTime()) {
                    if (is3pk) {
                        showPkEdit(userid, usernumber, true);
                    } else {
                        showToastShort(R.string.PK_tip_5);
                    }
                } else {
                    showPkEdit(userid, usernumber, is3pk);
                }
            }
        });
        pkFriendListDialog.show();
    }

    private PkModeChooseDialog pkModeChooseDialog;

    private PkFriendListDialog pkFriendListDialog;


    @Override
    public void onGetPKApply(PKApplyInfo info) {
        super.onGetPKApply(info);
        // The apply dialog is offered only when isDianTai() is true and no PK or punishment is
        // running. In every other case the request is refused at once, but only if RoomService is
        // available.
        if (voiceUserViewControl.isDianTai() && !isInRTCTime()) {//如果在PK时间，则自动拒绝被PK
            if (pkFromZhuBoData == null) {
                pkFromZhuBoData = new PKFromZhuBoData();
            }
            pkFromZhuBoData.info = info;
            EventBus.getDefault().post(pkFromZhuBoData);
        } else {
            if (RoomService.valied()) {
                RoomService.getInstance().refuseZhuboPK(info.from, mRoomNumber, info.time);
            }
        }
    }

    private PKFromZhuBoDialog pkFromZhuBoDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPkApply(PKFromZhuBoData event) {
        if (pkFromZhuBoDialog == null) {
            pkFromZhuBoDialog = new PKFromZhuBoDialog(this);
            // The listener is set only once. It takes the applicant from its argument, so no
            // earlier request is held.
            pkFromZhuBoDialog.setListener(new PKFromZhuBoDialog.Listener() {
                @Override
                public void onAgree(PKApplyInfo from) {
                    super.onAgree(from);
                    // Checked again at agree time, since a PK may have started while the dialog
                    // was open.
                    if (isInRTCTime()) {//如果在PK时间,自动拒绝
                        if (RoomService.valied()) {
                            RoomService.getInstance().refuseZhuboPK(from.from, mRoomNumber, from.time);
                        }

                    } else {
                        if (RoomService.valied()) {
                            RoomService.getInstance().agreeZhuboPK(from.from, mRoomNumber, from.time);
                        }
                    }

                }

                @Override
                public void onRefuse(PKApplyInfo from) {
                    super.onRefuse(from);
                    if (RoomService.valied()) {
                        RoomService.getInstance().refuseZhuboPK(from.from, mRoomNumber, from.time);
                    }
                }
            });
        }
        pkFromZhuBoDialog.setFrom(event.info);
        pkFromZhuBoDialog.show();
    }

    /**
     * True both during the PK itself and during the punishment phase that follows it. RTC stays on
     * for both.
     */
    private boolean isInRTCTime() {
        return isPkStartTime || isPkEndTime;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    private String pkChannel;

    @Override
    public void onGetPKStart(PKStartInfo info) {
        super.onGetPKStart(info);
        // Messages for a PK this room is not part of are ignored. The third room of a 3PK counts
        // as a participant.
        if (mRoomNumber.equals(info.from) || mRoomNumber.equals(info.to) || mRoomNumber.equals(info.three)) {//只有pk房间参与PK时才生效,3pk情况
            mPkStartTime = DateUtil.getCurrentMS();
            isPkStartTime = true;
            isPkEndTime = false;
            isPkOver = false;
            mPkStartInfo = info;
            // Both anchors build the same channel name from from and to. The third room is not
            // part of it.
            pkChannel = info.from + "pk" + info.to;
            LogUtils.d("pk...channel..." + pkChannel);
            if (pkStartData == null) {
                pkStartData = new PkStartData();
            }
            // The start event object is reused, and only is3pk is refreshed on it.
            pkStartData.is3pk = info.is3PK;
            EventBus.getDefault().post(pkStartData);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkStarted(PkStartData event) {
        changePkStatus(null);
    }

    /**
     * winner is null on the start path. The end path passes it to checkPkValueStatus, which calls
     * equals on it, so it must be non-null there.
     */
    private void changePkStatus(String winner) {
        if (isPkStartTime) {
            pkValueView.changeUITagToF();
            startRTC(pkChannel);

            // The colour mode depends on whether this room is the from or the to side.
            if (mRoomNumber.equals(mPkStartInfo.from)) {
                pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
            } else {
                pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
            }
            pkValueView.setUserNumbers(mPkStartInfo.from, mPkStartInfo.to);
            pkValueView.setUser(mPkStartInfo.from_nickname, mPkStartInfo.to_nickname);
            if (pkMuteView != null) {
                // The mute view always targets the opposite anchor, never this room.
                if (mRoomNumber.equals(mPkStartInfo.from)) {
                    pkMuteView.setPKRemote(mPkStartInfo.to_userid, mPkStartInfo.to_nickname);
                } else {
                    pkMuteView.setPKRemote(mPkStartInfo.from_userid, mPkStartInfo.from_nickname);
                }
            }
            pkValueView.setDoubleTime(mPkStartInfo.double_time);
            pkValueView.showUserPkImg(mPkStartInfo.from_level_image, mPkStartInfo.to_level_image);
            showPkView(true);
            long time = DateUtil.getCurrentMS();
            // Remaining PK time is the total seconds minus the time since the start message came
            // in. For example, time "300" with 20000 ms elapsed gives 300000 - 20000 = 280000 ms.
            pkValueView.startPK(Long.valueOf(mPkStartInfo.time) * 1000 - (time - mPkStartTime));
        } else if (isPkEndTime && !isPkOver) {
            // Sides, names and the mute target are set up here only if the start phase did not
            // already show the view.
            if (!pkValueView.isVisiable()) {
                if (mRoomNumber.equals(mPkEndInfo.from)) {
                    pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
                } else {
                    pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
                }
                pkValueView.setUserNumbers(mPkEndInfo.from, mPkEndInfo.to);
                pkValueView.setUser(mPkEndInfo.from_nickname, mPkEndInfo.to_nickname);
                if (pkMuteView != null) {
                    if (mRoomNumber.equals(mPkEndInfo.from)) {
                        pkMuteView.setPKRemote(mPkEndInfo.to_userid, mPkEndInfo.to_nickname);
                    } else {
                        pkMuteView.setPKRemote(mPkEndInfo.from_userid, mPkEndInfo.from_nickname);
                    }
                }
                showPkView(false);
            }
            // Final values and the winner are shown before the punishment countdown starts.
            checkPkValueStatus(winner);
            long showtime = 120000;//惩罚时间
            if (!StringUtil.isEmptyOrNull(mPkEndInfo.time)) {
                long time = DateUtil.getCurrentMS();
                // For example, time "120" received 5000 ms ago leaves 120000 - 5000 = 115000 ms.
                // An empty time keeps the 120000 ms default.
                showtime = Long.valueOf(mPkEndInfo.time) * 1000 - (time - mPkEndTime);//剩余显示时间=总体时间-(当前时间-开始时间)
            }
            pkValueView.startPKEnd(showtime);
        }
    }

    @Override
    public void onGetPKEnd(PKEndInfo info) {
        super.onGetPKEnd(info);
        // Only the first end message is handled. hidePkView clears isPkEndTime again, so the next
        // PK's end is accepted.
        if (!isPkEndTime) {//pk结束事件暂定1次
            mPkEndTime = DateUtil.getCurrentMS();
            mPkEndInfo = info;
            isPkEndTime = true;
            isPkStartTime = false;
            // Kept so that onPkEnded on the main thread can read the winner.
            pkWinner = info.winner;
            if (pkEndData == null) {
                pkEndData = new PkEndData();
            }
            EventBus.getDefault().post(pkEndData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkEnded(PkEndData event) {
        changePkStatus(pkWinner);
        if (roomWebRL != null) {
            roomWebRL.setPKYuYanJiaWinner(pkWinner);
        }
    }


    @Override
    public void onGetPKOver(PkOverInfo info) {
        super.onGetPKOver(info);
        // An over message during the PK itself moves straight to the end phase. This lets
        // hidePkView see isPkEndTime and stop RTC.
        if (isPkStartTime) {
            isPkStartTime = false;
            isPkEndTime = true;
        }
        isPkOver = true;
        if (pkOverData == null) {
            pkOverData = new PkOverData();
        }
        EventBus.getDefault().post(pkOverData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkOvered(PkOverData event) {
        hidePkView();
    }

    @Override
    public void onGetPKValue(PKValueInfo info) {
        super.onGetPKValue(info);
        // The posted event carries no data. The handler reads mPkValueInfo, which a later message
        // can replace before the handler runs.
        mPkValueInfo = info;
        if (pkValueData == null) {
            pkValueData = new PkValueData();
        }
        EventBus.getDefault().post(pkValueData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkValueChange(PkValueData event) {
        // The third value is always "0" here. The same holds on the end path.
        pkValueView.notifyValue(mPkValueInfo.from, mPkValueInfo.to, "0");
        pkValueView.notifyTop3User(mPkValueInfo.usersfrom, mPkValueInfo.usersto, null);
    }

    private void showPkView(boolean isStartPk) {
        // The message area is resized 500 ms later. isStartPk is not read.
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                resizeMsgMaxHeight();
            }
        }, 500);
    }

    private void hidePkView() {
        // Does nothing to RTC or the PK views unless the end phase is set. Clearing the flag here
        // also closes the PK cycle.
        if (isPkEndTime) {
            stopRTC();
            isPkEndTime = false;
            pkValueView.hide();
            hidePkExtraBm();
            if (pkMuteView != null) {
                pkMuteView.setVisibility(View.INVISIBLE);
            }
        }
        resizeMsgMaxHeight();
    }

    private void checkPkValueStatus(String winnerzhubo) {
        pkValueView.notifyValue(mPkEndInfo.fromvalue, mPkEndInfo.tovalue, "0");
        pkValueView.notifyTop3User(mPkEndInfo.usersfrom, mPkEndInfo.usersto, null);
        // A winner that matches neither from nor to marks no side as the winner.
        if (winnerzhubo.equals(mPkEndInfo.from)) {
            pkValueView.stop(true, false, false);
        } else if (winnerzhubo.equals(mPkEndInfo.to)) {
            pkValueView.stop(false, true, false);
        } else {
            pkValueView.stop(false, false, false);
        }
        pkValueView.showUserPkImg(mPkEndInfo.from_level_image, mPkEndInfo.to_level_image);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkTimeDone(PkTimeDownData evnet) {//无论当前PK到什么阶段，都进入惩罚阶段
        if (evnet.isStartTime) {
            sendFinishPK();
        }

        if (evnet.isEndTime) {//如果惩罚时间也走完，则隐藏PK视图
            sendOverPK();
            hidePkView();
        }
    }

    private void sendFinishPK() {
        if (RoomService.valied()) {
            RoomService.getInstance().finishZhuboPK();
        }
    }

    private void sendOverPK() {
        if (isPkStartTime) {
            isPkStartTime = false;
        }
        // Setting the end flag here lets the following hidePkView stop RTC and hide the views.
        isPkEndTime = true;
        if (RoomService.valied()) {
            RoomService.getInstance().overZhuboPK();
        }
    }

    private void startPush() {

    }


    private void stopPush() {

    }

    private void releasePush() {

    }

    private void initPush() {

    }

    // 延迟刷新礼物面板的接收人（麦上用户）
    private void resetReceivers() {
        // The gift panel receivers are refreshed 150 ms later. roomgiftRL is checked when the task
        // runs, not when it is posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (roomgiftRL != null) {
                    roomgiftRL.setReceivers(mRoomInfo, mOnMicUsers);
                }
            }
        }, 150);
    }

    private void showAnchorAvatar(boolean show) {
    }


    private void hideSelfVideo() {
    }

    private void showSelfVideo() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomEvent(HashMap<String, String> roomEvent) {
        String event = roomEvent.get("room_event");
        if (event != null) {
            switch (event) {
                case "onUserOffline": {
                    String uid = roomEvent.get("uid");
                    // Only used while RTC is on. The uid must be numeric, otherwise
                    // Integer.valueOf throws.
                    if (isRtcOn && uid != null) {
                        if (Integer.valueOf(uid) == getRemoteUid()) {
                            ToastUtils.showShort("对方离开了频道");
                            sendOverPK();
                            hidePkView();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onOpenXingJiGame(GameItem game) {
        super.onOpenXingJiGame(game);
        openUrlGame(game.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber), game.getGameHW());
    }

    @Override
    public void onUserLeave(String unid) {

    }

    @Override
    public void onCutOff(UAAInfo info) {
        super.onCutOff(info);
        showToastLong(getString(R.string.live_self_account_tip_3));
        finish();
    }

    /**
     * Reports speaking state only when it changes. Start is sent when it goes from silent to
     * speaking, stop when it goes back. Only this user's own volume entry is checked, and nothing
     * is sent while off the mic.
     */
    protected void onSpeakuserChange(ArrayList<TRTCCloudDef.TRTCVolumeInfo> mSpeakUser) {
        if (RoomService.getInstance() == null) {
            return;
        }
        if (isOnMic()) {
            if (ListUtil.isEmptyOrNull(mSpeakUser)) {
                return;
            }
            for (TRTCCloudDef.TRTCVolumeInfo info : mSpeakUser) {
                if (mUserInfo.usernumber.equals(info.userId)) {
                    if (info.volume > 0) {
                        if (!lastSpeakStatus) {//上次说话状态是false,现在为true,开始说话状态
                            // A user with no seat position sends nothing, but the state is still
                            // updated.
                            if (getUserPositionWiNumber(mUserInfo.usernumber) != null) {
                                RoomService.getInstance().micStartVoice(mUserInfo.usernumber, getUserPositionWiNumber(mUserInfo.usernumber));
                            }
                        }
                        lastSpeakStatus = true;
                    } else {
                        if (lastSpeakStatus) {//上次说话状态是true,现在为false,结束说话状态
                            if (getUserPositionWiNumber(mUserInfo.usernumber) != null) {
                                RoomService.getInstance().micStopVoice(mUserInfo.usernumber, getUserPositionWiNumber(mUserInfo.usernumber));
                            }
                        }
                        lastSpeakStatus = false;
                    }
                }
            }
        }
    }

    private void initTxHelper() {
        mTxAudioRoom = new TXAudioRoom(this);

        mTxAudioRoom.setCallback(new BaseTXLiveRoom.TxAudioCallback() {
            @Override
            public void onCallback(int code, String msg) {
            }

            @Override
            public void onUserVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> users) {
                onSpeakuserChange(users);
            }

            @Override
            public void onSwitchRole(int code, String msg) {
            }
        });
    }

    private void txMuteSelf(final boolean mute) {
        checkAudioPermission(new RoomActivity.AudioPermissionCallback() {
            @Override
            public void onPermissionOk() {
                if (mTxAudioRoom != null) {
                    // Switches to the anchor role before applying mute. This runs only after the
                    // audio permission is granted.
                    mTxAudioRoom.switchRoleAnchor(true);
                    mTxAudioRoom.muteSelf(mute);
                }
            }
        });

    }

    private boolean isRemoteMute;

    private void muteRemoteAll(boolean mute, boolean needTip) {
        isRemoteMute = mute;
        if (mTxAudioRoom != null) {
            mTxAudioRoom.muteAllRemoteAudio(mute);
        }
        if (needTip) {
            showToastShort(getResources().getString(mute ? R.string.ROOM_tip_19 : R.string.ROOM_tip_20));
        }
    }


    private void txSwitchRole(boolean isAnchor) {
        if (mTxAudioRoom != null) {
            mTxAudioRoom.switchRoleAnchor(isAnchor);
        }
    }

    private void txExitRoom() {
        if (mTxAudioRoom != null) {
            mTxAudioRoom.exitRoom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearUserValueEvent(ClearUserValueEvent event) {
        // mOnMicUsers is indexed by seat, with null for empty seats. Values are cleared only for
        // occupied seats, by seat index.
        if (!ListUtil.isEmptyOrNull(mOnMicUsers)) {
            for (int i = 0; i < mOnMicUsers.size(); i++) {
                if (mOnMicUsers.get(i) != null) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().clearUserValue(i);
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLockAllMicEvent(LockAllMicEvent event) {//封锁所有没人的麦位
        if (!ListUtil.isEmptyOrNull(mOnMicUsers)) {
            for (int i = 0; i < mOnMicUsers.size(); i++) {
                // Only empty seats are locked, and the seat index is sent as a string.
                if (mOnMicUsers.get(i) == null) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().micLockSeat(String.valueOf(i));
                    }
                }
            }
        }

    }

    private void quickSkipPre() {

        if (RoomService.valied()) {
            RoomService.getInstance().disconnectFromService();
        }
    }

    private void skipToRoom(String roomnubmer, String sid) {
        // Disconnects from the current room service before the new room is opened.
        quickSkipPre();
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", roomnubmer);
        intent.putExtra("ROOMQUICKSKIP", true);
        intent.putExtra("parent_number", sid);
        WatchLiveActivity.startFrom(this, intent);
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
    }

    private RoomGiftRL roomgiftRL;
    private RoomWebRL roomWebRL;
    private PKValueView pkValueView;

    private ImageView iv_share;
    private VoiceUserViewControl voiceUserViewControl;

    private void showRoomTopMorePop(View baseview) {
        // An empty intro is replaced with two spaces before the popup is shown.
        if (StringUtil.isEmptyOrNull(mRoomInfo.room_intro)) {
            mRoomInfo.room_intro = "  ";
        }
        if (roomTopMorePop == null) {
            roomTopMorePop = new RoomTopMorePop(this);
        }
        roomTopMorePop.isAnchor(true);
        roomTopMorePop.isFollowed(true);
        roomTopMorePop.setListener(new RoomTopMorePop.Listener() {

            @Override
            public void onFoldRoom() {
                super.onFoldRoom();
                // Folding the room does the same as tapping the share icon.
                iv_share.callOnClick();
            }

            @Override
            public void onShare() {
                super.onShare();
                showRoomShare();
            }

            @Override
            public void onClose() {
                super.onClose();
                exitRoom();
            }

        });
        roomTopMorePop.showAsDropDown(baseview, 0, 0, 1);
    }

    private RoomTopMorePop roomTopMorePop;

    private void hidePkExtraBm() {

    }

    private void initBottomSheetRoomGift() {

    }
}
