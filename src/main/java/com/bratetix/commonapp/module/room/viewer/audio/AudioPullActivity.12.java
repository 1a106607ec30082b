package com.bratetix.commonapp.module.room.viewer.audio;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.message.chat.event.SendInviteData;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.audioroom.BaoMaiConfirmTip;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.PkEndData;
import com.bratetix.commonapp.module.room.extra.PkOverData;
import com.bratetix.commonapp.module.room.extra.PkStartData;
import com.bratetix.commonapp.module.room.extra.PkTimeDownData;
import com.bratetix.commonapp.module.room.extra.PkValueData;
import com.bratetix.commonapp.module.room.extra.audio.ClearUserValueEvent;
import com.bratetix.commonapp.module.room.extra.audio.LockAllMicEvent;
import com.bratetix.commonapp.module.room.pop.RoomTopMorePop;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.view.roomgift.GiftReceUser;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.PKEndInfo;
import com.bratetix.live.entity.PKStartInfo;
import com.bratetix.live.entity.PKValueInfo;
import com.bratetix.live.entity.PkOverInfo;
import com.bratetix.live.entity.UAAInfo;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.txcloud.model.BaseTXLiveRoom;
import com.tencent.txcloud.model.TXAudioRoom;
import java.util.ArrayList;
import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPullActivity extends ViewerActivity implements View.OnTouchListener {

    private PKValueView pkValueView;
    private PKStartInfo mPkStartInfo;
    private PKEndInfo mPkEndInfo;
    private PKValueInfo mPkValueInfo;
    private PathImageTouchView pathImageTouchView;
    private boolean isPkStartTime;
    private boolean isPkEndTime;
    private boolean isPkOver;
    private long mPkStartTime;
    private long mPkEndTime;
    private String pkChannel;
    private String pkWinner;
    private ImageView iv_share;
    private PkStartData pkStartData;
    private PkEndData pkEndData;
    private PkValueData pkValueData;
    private PkOverData pkOverData;
    private RoomTopMorePop roomTopMorePop;

    private String mRoomTicketId;
    private RoomGiftRL roomgiftRL;
    private ArrayList<MicStatusInfo.User> mOnMicUsers;
    private BaoMaiConfirmTip baoMaiConfirmTip;

    private TXAudioRoom mTxAudioRoom;
    private boolean isOnMic = false;
    private boolean lastSpeakStatus = false;
    private UserCache mUserInfo;
    private boolean hasInvited = false;
    private boolean isRemoteMute = false;

    private void sendInvite() {
        if (hasInvited) {
            return;
        }
        // The flag is set before the ticket check, so only the first call can ever post an invite.
        // A later call returns even if mRoomTicketId has been filled in since.
        hasInvited = true;
        if (StringUtil.isEmptyOrNull(mRoomTicketId)) {
            return;
        }
        SendInviteData data = new SendInviteData();
        data.ticketid = mRoomTicketId;
        data.roomnumber = mRoomNumber;
        data.valied = "0";
        // invite_type is only set for a secret room.
        if (isSecretRoom()) {
            data.invite_type = "0";
        }
        EventBus.getDefault().post(data);
    }

    private void cancelInvite() {
        // The ticket falls back to FloatActionController's secret room ticket. A cancel is posted
        // with valied "1" and invite_type "0".
        if (StringUtil.isEmptyOrNull(mRoomTicketId)) {
            mRoomTicketId = FloatActionController.getInstance().getSecretRoomTicket();
        }
        if (StringUtil.isEmptyOrNull(mRoomTicketId)) {
            return;
        }
        SendInviteData data = new SendInviteData();
        data.ticketid = mRoomTicketId;
        data.roomnumber = mRoomNumber;
        data.valied = "1";
        data.invite_type = "0";
        EventBus.getDefault().post(data);

    }

    private void focusRoomer(String toUserId, String toUserNumber, String toUserNickName) {

        if (RoomService.valied()) {
            RoomService.getInstance().focusRoomer(toUserNumber, toUserNickName);
        }

        // The local follow flag is only set when the followed number is this room's; the service
        // call is made for any user.
        if (mRoomNumber.equals(toUserNumber)) {
            mRoomInfo.isfav = "1";
            changeAnchorFollowStatus();
        }
    }

    private void unFocusRoomer() {
        mRoomInfo.isfav = "0";
        changeAnchorFollowStatus();
    }

    private void changeAnchorFollowStatus() {
    }

    private void showTuYaView(final Gift gift, final String fromUserId, final String fromUserNickName, final ArrayList<GiftReceUser> users) {
        if (pathImageTouchView == null) {
            return;
        }
        doneTransViewDown();
        hideRoomView();
        pathImageTouchView.show(gift, fromUserId, fromUserNickName, users);
    }

    @Override
    public void onMicRoomInvite(String touserid) {
        super.onMicRoomInvite(touserid);
        // The apply dialog is only offered when the invited user id equals the room's userid, and
        // it is shown on the UI thread.
        if (mRoomInfo.userid.equals(touserid)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showBaoMaiApplyTip();
                }
            });

        }
    }

    private void showBaoMaiApplyTip() {
        // The dialog and its listener are created once and reused on later invites.
        if (this.baoMaiConfirmTip == null) {
            this.baoMaiConfirmTip = new BaoMaiConfirmTip(this);
            this.baoMaiConfirmTip.setListener(new BaoMaiConfirmTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, "0", mUserInfo.gender);
                    }
                }
            });
        }
        this.baoMaiConfirmTip.show();
    }

    @Override
    public void onGetPKStart(PKStartInfo pkStartInfo) {
        super.onGetPKStart(pkStartInfo);
        // Only a PK in which this room is from, to or three is handled.
        if (!mRoomNumber.equals(pkStartInfo.from) && !mRoomNumber.equals(pkStartInfo.to) && !mRoomNumber.equals(pkStartInfo.three)) {
            return;
        }

        // The receipt time is stored so that changePkStatus can subtract the delay before the
        // main-thread handler runs. The event object carries no data; the fields hold the state.
        mPkStartTime = DateUtil.getCurrentMS();
        isPkStartTime = true;
        isPkEndTime = false;
        isPkOver = false;
        mPkStartInfo = pkStartInfo;
        pkChannel = mPkStartInfo.from + "pk" + mPkStartInfo.to;
        LogUtils.d("pk...channel..." + pkChannel);
        if (pkStartData == null) {
            pkStartData = new PkStartData();
        }
        // Subscribers use ThreadMode.MAIN, so this post moves the view update onto the main
        // thread. One PkStartData instance is reused for every post.
        EventBus.getDefault().post(pkStartData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkStarted(PkStartData evnet) {
        changePkStatus(null);
    }

    private void changePkStatus(String winner) {
        if (isPkStartTime) {
            pkValueView.changeUITagToF();

            // Left-blue mode is used when this room is the from side of the PK; otherwise
            // right-blue.
            if (mRoomNumber.equals(mPkStartInfo.from)) {
                pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
            } else {
                pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
            }
            pkValueView.setUserNumbers(mPkStartInfo.from, mPkStartInfo.to);
            pkValueView.setUser(mPkStartInfo.from_nickname, mPkStartInfo.to_nickname);
            pkValueView.setDoubleTime(mPkStartInfo.double_time);
            pkValueView.showUserPkImg(mPkStartInfo.from_level_image, mPkStartInfo.to_level_image);
            showPkView();

            // Remaining PK time is the server duration in seconds minus the time since the start
            // message arrived. For example, time "300" with 2000 ms elapsed gives 298000 ms.
            // Long.valueOf throws NumberFormatException if time is empty or not numeric.
            long endDelayTeme = Long.valueOf(mPkStartInfo.time) * 1000;
            long current = DateUtil.getCurrentMS();
            long d = current - mPkStartTime;
            endDelayTeme = endDelayTeme - d;
            pkValueView.startPK(endDelayTeme);
        } else if (isPkEndTime && !isPkOver) {


            // View fields are only filled from the end info when the view is not already showing,
            // such as when the start phase was never seen here.
            if (!pkValueView.isVisiable()) {
                if (mRoomNumber.equals(mPkEndInfo.from)) {
                    pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
                } else {
                    pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
                }
                pkValueView.setUserNumbers(mPkEndInfo.from, mPkEndInfo.to);
                pkValueView.setUser(mPkEndInfo.from_nickname, mPkEndInfo.to_nickname);
                showPkView();
            }

            checkPkValueStatus(winner);


            // An empty end time falls back to 120000 ms, and no elapsed time is subtracted from
            // it. A given time is shortened by the delay since onGetPKEnd stored mPkEndTime.
            long endDelayTeme = !StringUtil.isEmptyOrNull(mPkEndInfo.time) ? Long.valueOf(mPkEndInfo.time) * 1000 : 1000L * 120;
            if (!StringUtil.isEmptyOrNull(mPkEndInfo.time)) {
                long current = DateUtil.getCurrentMS();
                long d = current - mPkEndTime;
                endDelayTeme = endDelayTeme - d;
            }
            pkValueView.startPKEnd(endDelayTeme);
        }
        startVideo();
    }

    private void showPkView() {
    }

    private void hidePkView() {

        // Clearing the flag makes the hide run once per end phase. Resizing the message area
        // happens on every call.
        if (isPkEndTime) {
            isPkEndTime = false;
            pkValueView.hide();
        }

        resizeMsgMaxHeight();
    }

    private void checkPkValueStatus(String winner) {
        // A null winner becomes "" so the equals calls below cannot throw. Unless from or to is
        // empty, "" matches neither side, and all stop flags are false.
        if (StringUtil.isEmptyOrNull(winner)) {
            winner = "";
        }

        pkValueView.notifyValue(mPkEndInfo.fromvalue, mPkEndInfo.tovalue, "0");
        pkValueView.notifyTop3User(mPkEndInfo.usersfrom, mPkEndInfo.usersto, null);
        // The first stop flag is set when the from side wins and the second when the to side wins.
        if (winner.equals(mPkEndInfo.from)) {
            pkValueView.stop(true, false, false);
        } else if (winner.equals(mPkEndInfo.to)) {
            pkValueView.stop(false, true, false);
        } else {
            pkValueView.stop(false, false, false);
        }
        pkValueView.showUserPkImg(mPkEndInfo.from_level_image, mPkEndInfo.to_level_image);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkTimeDone(PkTimeDownData evnet) {
        // Only the end-phase countdown hides the view; the start countdown finishing does nothing
        // here.
        if (evnet.isEndTime) {
            hidePkView();
        }
    }

    @Override
    public void onGetPKValue(PKValueInfo pkValueInfo) {
        super.onGetPKValue(pkValueInfo);
        mPkValueInfo = pkValueInfo;
        if (pkValueData == null) {
            pkValueData = new PkValueData();
        }
        EventBus.getDefault().post(pkValueData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkValueChange(PkValueData evnet) {
        if (mPkValueInfo != null) {
            pkValueView.notifyValue(mPkValueInfo.from, mPkValueInfo.to, "0");
            pkValueView.notifyTop3User(mPkValueInfo.usersfrom, mPkValueInfo.usersto, null);
        }
    }

    @Override
    public void onGetPKEnd(PKEndInfo endInfo) {
        super.onGetPKEnd(endInfo);
        // Repeated end messages are ignored while the end phase is active, so mPkEndTime and the
        // end countdown are not restarted.
        if (isPkEndTime) {
            return;
        }
        mPkEndTime = DateUtil.getCurrentMS();
        mPkEndInfo = endInfo;
        isPkEndTime = true;
        isPkStartTime = false;
        pkWinner = endInfo.winner;
        if (pkEndData == null) {
            pkEndData = new PkEndData();
        }
        EventBus.getDefault().post(pkEndData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkEnded(PkEndData evnet) {
        changePkStatus(pkWinner);
    }

    @Override
    public void onGetPKOver(PkOverInfo pkOverInfo) {
        super.onGetPKOver(pkOverInfo);
        // Moving from the start phase into the end phase lets hidePkView, which only hides while
        // isPkEndTime is set, take the view down. isPkOver then keeps changePkStatus out of its
        // end branch.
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
    public void onPkOvered(PkOverData evnet) {
        hidePkView();
    }

    /**
     * 延迟刷新礼物面板的接收人列表
     */
    private void resetReceivers() {
        // Refreshes the gift receivers after 150 ms on the looper of the calling thread.
        new Handler().postDelayed(() -> {
            if (roomgiftRL != null) {
                roomgiftRL.setReceivers(mRoomInfo, mOnMicUsers);
            }
        }, 150);
    }

    @Override
    protected void onOpenXingJiGame(GameItem item) {
        super.onOpenXingJiGame(item);
        openUrlGame(item.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber), item.getGameHW());
    }

    @Override
    public void onCutOff(UAAInfo uaaInfo) {
        super.onCutOff(uaaInfo);
        // Shows the notice, then closes the room screen.
        showToastLong(getString(R.string.live_self_account_tip_3));
        finish();
    }

    private void onDeviceError() {
    }

    protected void onSpeakuserChange(ArrayList<TRTCCloudDef.TRTCVolumeInfo> mSpeakUser) {
        if (RoomService.getInstance() == null) {
            return;
        }
        if (isOnMic() && !ListUtil.isEmptyOrNull(mSpeakUser)) {
            // Voice reports are edge-triggered. micStartVoice is sent only on a silent-to-speaking
            // change and micStopVoice only on the reverse, so repeated volume callbacks do not
            // resend. Volume above 0 counts as speaking.
            for (TRTCCloudDef.TRTCVolumeInfo info : mSpeakUser) {
                if (mUserInfo.usernumber.equals(info.userId)) {
                    if (info.volume > 0) {
                        if (!lastSpeakStatus) {// 上一次是在闭嘴
                            if (getUserPositionWiNumber(mUserInfo.usernumber) != null) {
                                RoomService.getInstance().micStartVoice(mUserInfo.usernumber, getUserPositionWiNumber(mUserInfo.usernumber));
                            }
                        }
                        // The status is updated even when no seat position is found, so no message
                        // is sent for that change later.
                        lastSpeakStatus = true;
                    } else {
                        if (lastSpeakStatus) { //上一次是在说话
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

    private void showAnchorAvatar(boolean tag) {
    }

    private void hideRemoteVideo() {
    }

    private void showRemoteVideo() {
    }

    private void toggleVideoVisiable() {
    }

    private void initTxHelper() {
        this.mTxAudioRoom = new TXAudioRoom(this);
        this.mTxAudioRoom.setCallback(new BaseTXLiveRoom.TxAudioCallback() {
            @Override
            public void onUserVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes) {
                onSpeakuserChange(userVolumes);
            }

            @Override
            public void onCallback(int code, String msg) {

            }

            @Override
            public void onSwitchRole(int code, String msg) {

            }
        });
    }

    private void txMuteSelf(final boolean isMute) {
        checkAudioPermission(new Runnable() {
            @Override
            public void run() {
                // The mute is applied inside the runnable handed to checkAudioPermission, and only
                // if the audio room exists by then.
                if (mTxAudioRoom != null) {
                    mTxAudioRoom.muteSelf(isMute);
                }
            }
        });

    }

    private void muteRemoteAll(boolean mute, boolean showTip) {
        // The mute state is recorded even when no audio room exists yet.
        isRemoteMute = mute;
        if (mTxAudioRoom != null) {
            mTxAudioRoom.muteAllRemoteAudio(mute);
        }
        if (showTip) {
            showToastShort(getResources().getString(mute ? R.string.ROOM_tip_19 : R.string.ROOM_tip_20));
        }
    }


    private void txSwitchRole(final boolean isOnMic) {
        if (mTxAudioRoom != null) {
            mTxAudioRoom.switchRoleAnchor(isOnMic);
        }
    }

    private void txExitRoom() {
        if (mTxAudioRoom != null) {
            mTxAudioRoom.exitRoom();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearUserValueEvent(ClearUserValueEvent evnet) {
        if (ListUtil.isEmptyOrNull(mOnMicUsers)) return;
        for (int i = 0; i < mOnMicUsers.size(); i++) {
            if (mOnMicUsers.get(i) != null) {
                if (RoomService.valied()) {
                    RoomService.getInstance().clearUserValue(i);
                }
            }
        }

        // The last seat index is cleared as well when that seat is empty. The last seat is
        // therefore cleared whether it is occupied or not.
        if (mOnMicUsers.get(mOnMicUsers.size() - 1) == null) {
            if (RoomService.valied()) {
                RoomService.getInstance().clearUserValue(mOnMicUsers.size() - 1);
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLockAllMicEvent(LockAllMicEvent evnet) {

        if (ListUtil.isEmptyOrNull(mOnMicUsers)) return;
        for (int i = 0; i < mOnMicUsers.size(); i++) {
            // Only empty seats are locked, and each seat is identified by its list index as a
            // string.
            if (mOnMicUsers.get(i) == null) {
                if (RoomService.valied()) {
                    RoomService.getInstance().micLockSeat(String.valueOf(i));
                }
            }
        }

    }

    /**
     * 房间顶部更多菜单
     */
    private void showRoomTopMorePop(View baseview) {
        if (StringUtil.isEmptyOrNull(mRoomInfo.room_intro)) {
            // An empty intro is replaced with two spaces before the menu is built.
            mRoomInfo.room_intro = "  ";
        }
        if (roomTopMorePop == null) {
            roomTopMorePop = new RoomTopMorePop(this);
        }
        roomTopMorePop.isAnchor(isAnchor());
        roomTopMorePop.isFollowed(mRoomInfo.isFav());
        // A new listener replaces the previous one on every show.
        roomTopMorePop.setListener(new RoomTopMorePop.Listener() {
            @Override
            public void onFoldRoom() {
                super.onFoldRoom();
                // Folding the room is done by triggering the share icon's click handler.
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

            @Override
            public void onFollow() {
                super.onFollow();
                // Follow toggles: a followed anchor is unfollowed, otherwise followed.
                if (mRoomInfo.isFav()) {
                    unFocusRoomer();
                } else {
                    focusRoomer(mRoomInfo.userid, mRoomNumber, mRoomInfo.nickname);
                }
            }
        });
        roomTopMorePop.showAsDropDown(baseview, 0, 0, 1);
    }

    private void initBottomSheetRoomGift() {
    }

    private boolean isBuildVersionFloat() {
        return true;
    }

    private void onPushDisConnected() {
    }

    private void releasePush() {
    }

    private void startVideo() {
    }

    private void stopVideo() {
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public void onUserJoin(String unid) {
    }

    @Override
    public void onUserLeave(String unid) {
    }

}
