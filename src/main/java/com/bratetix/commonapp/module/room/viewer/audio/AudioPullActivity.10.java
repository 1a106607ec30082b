package com.bratetix.commonapp.module.room.viewer.audio;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.VAudioPullTopBinding;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.audioroom.XiaMaiConfirmTip;
import com.bratetix.commonapp.module.room.extra.AnchorLeaveBitmapData;
import com.bratetix.commonapp.module.room.extra.AnchorLeaveData;
import com.bratetix.commonapp.module.room.extra.AnchorPauseBitmapData;
import com.bratetix.commonapp.module.room.extra.NotifyMicUserData;
import com.bratetix.commonapp.module.room.extra.NotifyMicValueData;
import com.bratetix.commonapp.module.room.extra.RoomCloseView;
import com.bratetix.commonapp.module.room.extra.VideoPauseData;
import com.bratetix.commonapp.module.room.extra.VideoPauseView;
import com.bratetix.commonapp.module.room.extra.audio.dialog.OrderPaiSuccessTip;
import com.bratetix.commonapp.module.room.extra.audio.event.OrderPaiResultData;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.widget.activity.web.H5SingleActivity;
import com.bratetix.commonapp.widget.view.audioroom.AudioUserView;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.MicValueInfo;
import com.bratetix.live.entity.RoomTopUser;
import com.bratetix.live.entity.WelcomInfo;
import com.tencent.txcloud.model.BaseTXLiveRoom;
import com.tencent.txcloud.model.TXAudioRoom;
import java.util.ArrayList;

import lib.util.BitmapUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPullActivity extends ViewerActivity implements View.OnTouchListener {

    private VAudioPullTopBinding mTopBinding;

    private UserCache mUserInfo;
    private boolean isRtcOn = false;

    private ArrayList<MicStatusInfo.User> mOnMicUsers;
    private ArrayList<MicStatusInfo.User> mWaitMicUsers;
    private ArrayList<String> mMicStatus;
    private ArrayList<String> mMicValues;
    private VoiceUserViewControl voiceUserViewControl;
    private boolean isSelfXiaMai = false;//不在麦上时，是否是自己在下麦；
    private boolean isOnMic = false;
    private boolean isCanMic = true;//是否可以开麦（未被禁麦）
    private boolean isVoicing = false;

    private RoomBottomIconView bottomIconView;
    private String mSecretUserId;
    private TXAudioRoom mTxAudioRoom;
    private OrderPaiSuccessTip orderPaiSuccessTip;
    private XiaMaiConfirmTip xiaMaiConfirmTip;
    private AudioUserView audioUserView;
    private NotifyMicValueData notifyMicValueData = new NotifyMicValueData();

    private boolean isAnchorLeave = false;
    private boolean isAnchorPause = false;
    private RoomCloseView roomCloseView;
    private Bitmap mLeaveBitmap;
    private AnchorLeaveData anchorLeaveData;

    private Bitmap mCloseBitmap;
    private VideoPauseView videoPauseView;
    private VideoPauseData videoPauseData;
    private MicWaitUserRL micWaitUserRL;

    private LuxGiftView luxGiftView;
    private Boolean isCarGiftLuxOn;
    private RoomGiftRL roomgiftRL;
    private RoomMsgRL roomMsgRL;

    /**
     * Returns the first on-mic user whose userid matches. Returns null for a null id, an empty
     * list or no match.
     */
    private MicStatusInfo.User getMicUserWithId(String xuserid) {
        if (!ListUtil.isEmptyOrNull(mOnMicUsers)) {
            for (MicStatusInfo.User user : mOnMicUsers) {
                if (xuserid != null && user != null && xuserid.equals(user.userid)) {
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * A boss must be on mic. The ZhuChi id is passed as null when that seat is empty.
     */
    private void gotoEditOrder() {
        MicStatusInfo.User boss = voiceUserViewControl.getBossInfo();
        if (boss == null) {
            showToastLong(getResources().getString(R.string.orderroom_tip_noboss));
            return;
        }
        String bossid = boss.userid;
        String zhuchiid = null;
        MicStatusInfo.User zhuchi = voiceUserViewControl.getZhuChi();
        if (zhuchi != null) {
            zhuchiid = zhuchi.userid;
        }
        Intent intent = new Intent();
        UserCache cache = UserCache.getInstance().getCache();
        intent.putExtra("URL", NetConfig.HOST + NetConfig.genEditOrderUrl(null, cache.token, mRoomNumber, zhuchiid, bossid, null));
        H5SingleActivity.startFrom(this, intent);
    }

    /**
     * A failed result reopens the order editor only when recreate is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaiDanResult(OrderPaiResultData event) {
        if (event.success) {
            showPaiDanSuccess();
            return;
        }
        if (event.recreate) {
            gotoEditOrder();
        }
    }

    private void showPaiDanSuccess() {
        if (orderPaiSuccessTip == null) {
            orderPaiSuccessTip = new OrderPaiSuccessTip(this);
        }
        orderPaiSuccessTip.show();
        // The tip closes itself after 1500 ms.
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                orderPaiSuccessTip.cancel();
            }
        }, 1500);
    }

    /**
     * The listener is attached once, when the tip is first created.
     */
    private void showXiaMaiApplyTip() {
        if (xiaMaiConfirmTip == null) {
            xiaMaiConfirmTip = new XiaMaiConfirmTip(this);
            xiaMaiConfirmTip.setListener(new XiaMaiConfirmTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    // Set before the request so the next redraw treats the leave as self-initiated
                    // and shows no alert.
                    isSelfXiaMai = true;
                    if (RoomService.valied()) {
                        RoomService.getInstance().micXiaMai(mUserInfo.usernumber);
                    }
                }

                @Override
                public void onInfo() {
                    super.onInfo();
                    showUserInfo(UserCache.getInstance().getCache().userid, null, false);
                }
            });
        }
        xiaMaiConfirmTip.show();
    }

    /**
     * Redraws the seats after any mic change. Type 0 comes from a full status refresh and is the
     * only type that resets the gift receivers. With the view control the work is handed to it;
     * otherwise the seat view is rebuilt from the lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void notifyMicUserView(NotifyMicUserData event) {
        boolean isfull = false;
        if (useViewControl()) {
            isfull = voiceUserViewControl.isFullMic();
        }
        // A null or empty wait list shows 0.
        if (ListUtil.isEmptyOrNull(mWaitMicUsers)) {
            bottomIconView.changeWaitNum(0, isfull);
        } else {
            bottomIconView.changeWaitNum(mWaitMicUsers.size(), isfull);
        }
        micWaitUserRL.notify(mWaitMicUsers);
        if (event.type == 0) {
            if (roomgiftRL != null) {
                roomgiftRL.setReceivers(mRoomInfo, mOnMicUsers);
            }
        }
        if (useViewControl()) {
            micWaitUserRL.notifyBoss(voiceUserViewControl.getBossWaits());
            voiceUserViewControl.notifyUsers();
            voiceUserViewControl.notifyStatuses();
            boolean isSelfOn = isOnMic();
            txSwitchRole(isSelfOn);
            txMuteSelf(bottomIconView.isSelfMute());
            return;
        }

        audioUserView.removeAllUser();

        // count lines each user up with mMicStatus by position. Index 8 is drawn as the ZhuChi
        // seat and every other index as a normal seat.
        int count = 0;
        String status;
        boolean findMe = false;
        if (mOnMicUsers != null && mOnMicUsers.size() != 0) {
            for (MicStatusInfo.User user : mOnMicUsers) {
                if (count == 8) {
                    if (user != null) {
                        // A status list shorter than the user list, or a null one, gives a null
                        // status for that seat instead of stopping the redraw.
                        try {
                            status = mMicStatus.get(count);
                        } catch (Exception e) {
                            status = null;
                        }
                        audioUserView.setZhuChi(user.userid, user.usernumber);
                        audioUserView.showZhuChiInfo(user.getAvatar(), user.nickname);

                        if (user.userid.equals(mUserInfo.userid)) {
                            findMe = true;
                        }
                        if (MicStatusInfo.isVoice(status)) {
                            audioUserView.startShengBo(user.userid);
                        } else {
                            audioUserView.stopShengBo(user.userid);
                        }
                    } else {
                        // An empty ZhuChi seat is drawn with "-" placeholders.
                        audioUserView.setZhuChi("-", "-");
                        audioUserView.showZhuChiInfo("", "");
                        audioUserView.stopShengBo("-");

                    }
                } else {
                    try {
                        status = mMicStatus.get(count);
                    } catch (Exception e) {
                        status = null;
                    }
                    // A null user or empty userid is drawn as an empty seat, locked or open by its
                    // status.
                    if (user != null && !StringUtil.isEmptyOrNull(user.userid)) {
                        audioUserView.addUser(user.userid, user.usernumber, user.getAvatar(), user.nickname);


                        if (MicStatusInfo.isMute(status)) {
                            audioUserView.noVoiceUser(user.userid);
                        } else {
                            audioUserView.voiceUser(user.userid);
                        }

                        if (MicStatusInfo.isVoice(status)) {
                            audioUserView.startShengBo(user.userid);
                        } else {
                            audioUserView.stopShengBo(user.userid);
                        }


                        // Only a normal seat sets isCanMic from this user's own status. The ZhuChi
                        // seat sets findMe only.
                        if (user.userid.equals(mUserInfo.userid)) {
                            findMe = true;
                            if (MicStatusInfo.isMute(status)) {
                                isCanMic = false;
                            } else {
                                isCanMic = true;
                            }
                        }
                    } else {
                        audioUserView.addNullUser(MicStatusInfo.isLock(status));
                    }

                }
                count++;
            }
        }
        // The TX role follows findMe on every redraw, before the on/off-mic transitions below run.
        txSwitchRole(findMe);
        txMuteSelf(bottomIconView.isSelfMute());

        // Compares this redraw with the previous isOnMic. Joining a seat always starts muted.
        if (findMe && !isOnMic) {//到麦上
            bottomIconView.changeMicOnMic(true);
            if (isCanMic) {
                muteSelf(true);
            } else {
                muteSelf(true);
            }
        } else if (findMe && isOnMic) {
            if (isCanMic) {

            } else {
                if (isVoicing) {
                    muteSelf(true);
                } else {

                }
            }
        } else if (!findMe && isOnMic) {//下麦
            muteSelf(true);
            if (!isSelfXiaMai) {//不是自己要求下麦，owner抱下麦
                thisAlertInfo().setMsg(getResources().getString(R.string.audioroom_beixiamai_tip));
                roomMsgRL.alertInfo(thisAlertInfo());
            }
            isSelfXiaMai = false;
            bottomIconView.changeMicOnMic(false);
        }
        // Stored last so the checks above compare against the previous redraw.
        isOnMic = findMe;

    }

    private String getUserPositionWiNumber(String usernumber) {
        if (useViewControl()) {
            return voiceUserViewControl.getPositionWiNumber(usernumber);
        }
        return audioUserView.getPosition(usernumber);
    }

    private boolean isOnMic() {
        if (useViewControl()) {
            return voiceUserViewControl.isOnMic();
        }
        return isOnMic;
    }


    /**
     * The speaking flag, mic icon and server stop request change only while seated. The server is
     * told only when isAllMute is true and the service is valid. The local TX mute is applied in
     * every case.
     */
    private void muteSelf(boolean isAllMute) {
        boolean isOnMic = isOnMic();
        if (isOnMic) {
            if (useViewControl()) {
                voiceUserViewControl.setVoicing(false);
            } else {
                isVoicing = false;
            }
            bottomIconView.changeMic(false);
            if (isAllMute) {
                if (RoomService.valied()) {
                    String usernumber = mUserInfo.usernumber;
                    String position = getUserPositionWiNumber(usernumber);
                    RoomService.getInstance().micStopVoice(usernumber, position);
                    RoomService.getInstance().lastSpeakStatus = false;
                }
            }
        }
        txMuteSelf(true);
    }

    private boolean isCanMic() {
        if (useViewControl()) {
            return voiceUserViewControl.isCanMic();
        }
        return isCanMic;
    }

    private boolean isVoicing() {
        if (useViewControl()) {
            return voiceUserViewControl.isVoicing();
        }
        return isVoicing;
    }

    /**
     * The speaking flag and icon turn on only when the seat is not muted, but the local TX unmute
     * is applied in every case.
     */
    private void unMuteSelf() {
        boolean isCanMic = isCanMic();

        if (isCanMic) {
            if (useViewControl()) {
                voiceUserViewControl.setVoicing(true);
            } else {
                isVoicing = true;
            }

            bottomIconView.changeMic(true);
        }

        txMuteSelf(false);
    }

    /**
     * Keeps the lists from info by reference. When the view control can't show the wait list,
     * clearing mWaitMicUsers also clears info.waitusers, since they are the same list.
     */
    @Override
    public void onMicStatusChange(MicStatusInfo info) {
        super.onMicStatusChange(info);
        mOnMicUsers = info.users;
        mMicStatus = info.status;
        mWaitMicUsers = info.waitusers;
        if (useViewControl()) {
            voiceUserViewControl.setUser(mOnMicUsers, mMicStatus);
            voiceUserViewControl.setNorWait(mWaitMicUsers);
            voiceUserViewControl.setPosWait(info.waitspos);
            boolean canShowMicWait = voiceUserViewControl.canShowMicWait();
            if (!canShowMicWait) {
                if (mWaitMicUsers != null) {
                    mWaitMicUsers.clear();
                }
            }
        }
        // Type 0 makes notifyMicUserView reset the gift receivers too.
        EventBus.getDefault().post(new NotifyMicUserData(0));
    }

    @Override
    public void onMicValueChange(MicValueInfo info) {
        super.onMicValueChange(info);
        mMicValues = info.values;
        if (useViewControl()) {
            voiceUserViewControl.setValues(mMicValues);
        }
        // One shared event instance is posted for every value change.
        EventBus.getDefault().post(notifyMicValueData);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void onMicValueChanged(NotifyMicValueData data) {
        if (useViewControl()) {
            voiceUserViewControl.notifyValues();
        }
    }

    /**
     * Control path writes "1" for locked. The list path replaces the entry at the seat index and
     * keeps the list size. A non-numeric micnum throws NumberFormatException, and an index past
     * the list end throws.
     */
    @Override
    public void onMicLock(String micnum) {
        super.onMicLock(micnum);
        if (useViewControl()) {
            voiceUserViewControl.setMicStatus(micnum, "1");
        } else {
            if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                int num = Integer.valueOf(micnum);
                // num is an int, so remove(int) by index is chosen, not remove(Object).
                mMicStatus.remove(num);
                mMicStatus.add(num, "1");
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(2));

    }

    /**
     * Unlock writes "-1" to the view control but "" to the plain list.
     */
    @Override
    public void onMicUnLock(String micnum) {
        super.onMicUnLock(micnum);

        if (useViewControl()) {
            voiceUserViewControl.setMicStatus(micnum, "-1");
        } else {
            if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                int num = Integer.valueOf(micnum);
                mMicStatus.remove(num);
                mMicStatus.add(num, "");
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(3));

    }

    /**
     * Mute is "4"/"-4" for the view control; the plain list gets "4" or "".
     */
    @Override
    public void onMicMute(String micnum, boolean status) {
        super.onMicMute(micnum, status);
        if (useViewControl()) {
            if (status) {
                voiceUserViewControl.setMicStatus(micnum, "4");
            } else {
                voiceUserViewControl.setMicStatus(micnum, "-4");
            }
        } else {
            if (status) {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int num = Integer.valueOf(micnum);
                    mMicStatus.remove(num);
                    mMicStatus.add(num, "4");
                }
            } else {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int num = Integer.valueOf(micnum);
                    mMicStatus.remove(num);
                    mMicStatus.add(num, "");
                }
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(4));

    }

    /**
     * Speaking is "2"/"-2" for the view control; the plain list gets "2" or "".
     */
    @Override
    public void onMicVoice(String micnum, String usernumber, boolean status) {
        super.onMicVoice(micnum, usernumber, status);

        if (useViewControl()) {
            if (status) {
                voiceUserViewControl.setMicStatus(micnum, "2");
            } else {
                voiceUserViewControl.setMicStatus(micnum, "-2");
            }
        } else {
            if (status) {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int num = Integer.valueOf(micnum);
                    mMicStatus.remove(num);
                    mMicStatus.add(num, "2");
                }
            } else {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int num = Integer.valueOf(micnum);
                    String oldValue = mMicStatus.get(num);
                    // Stopping speech keeps a "4" entry, so a muted seat stays muted.
                    if (!"4".equals(oldValue)) {//禁麦的时候按静音
                        mMicStatus.remove(num);
                        mMicStatus.add(num, "");
                    }
                }
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(1));

    }

    /**
     * In a secret room the anchor creates it and a viewer starts it. Then a user sig is fetched
     * and the TX room is entered with the user's usernumber.
     */
    @Override
    protected void onSelfConnected() {
        super.onSelfConnected();

        if (isSecretRoom()) {
            if (isAnchor()) {
                if (RoomService.valied()) {
                    RoomService.getInstance().createSecretRoom(mSecretUserId, false);
                }
            } else {
                if (RoomService.valied()) {
                    RoomService.getInstance().startSecretRoom();
                }
            }
        }
        runOnUiThread(() -> getUserSig((code, usersig) -> {
            if (mTxAudioRoom != null) {
                mTxAudioRoom.enterRoom(mRoomNumber, mUserInfo.usernumber, usersig, new BaseTXLiveRoom.TxEnterRoomCallback() {
                    @Override
                    public void onSelfEnterRoom() {

                    }
                });
            }
        }));
    }

    @Override
    public void onSomeOneConnected(WelcomInfo welcomInfo) {
        super.onSomeOneConnected(welcomInfo);
        //更新个人余额
        if (mUserInfo.userid.equals(welcomInfo.getUserinfo().getUserid()) && !StringUtil.isEmptyOrNull(welcomInfo.getUserinfo().getBalance())) {
            mUserInfo.balance = welcomInfo.getUserinfo().getBalance();
            mUserInfo.balance2 = welcomInfo.getUserinfo().getBalance2();
            EventBus.getDefault().post(thisNotifyUserData());
        }
        //处理进入座驾
        WelcomInfo.Car car = welcomInfo.getCar();
        isCarGiftLuxOn = UserCache.getInstance().getCache().isCargift_ani_on;
        // The car animation needs the per-user setting on, a car in the welcome and a non-empty
        // gift name.
        if (car != null && isCarGiftLuxOn) {
            if (checkCarAniShow(welcomInfo.getUserinfo().getUserid())) {
                if (!StringUtil.isEmptyOrNull(car.getGiftname())) {
                    luxGiftView.onGetGift(car.getGiftid(), true, true);
                }
            }
        }
        roomMsgRL.welcomUser(welcomInfo);
        mTopBinding.roomUserListRL.welcomUser(welcomInfo);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void onAnchorLeaveStatus(AnchorLeaveData data) {
        // Skips events meant for another activity instance, matched by mHashCode.
        if (mHashCode != data.hashCode) {
            return;
        }
        isAnchorLeave = data.isLeave;
        toggleAnchorLeave();
    }

    /**
     * If the bitmap isn't loaded yet, this loads it and returns. The load's event calls this
     * method again. Video restarts only while RTC is off.
     */
    private void toggleAnchorLeave() {
        if (mLeaveBitmap != null) {

            if (isAnchorLeave) {//主播离开
                stopVideo();
                roomCloseView.setVisibility(View.VISIBLE);
                if (mLeaveBitmap != null && !mLeaveBitmap.isRecycled()) {
                    roomCloseView.setImageBitmap(mLeaveBitmap);
                }
            } else {//主播未离开
                if (!isRtcOn) {
                    startVideo();
                }
                roomCloseView.setImageBitmap(null);
                roomCloseView.setVisibility(View.INVISIBLE);
            }
        } else {
            loadLeaveBitmap();
        }
    }

    /**
     * Decodes on the executor. The event brings the result back to the main thread.
     */
    private void loadLeaveBitmap() {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mLeaveBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.playfinishbg);
                EventBus.getDefault().post(new AnchorLeaveBitmapData());
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void onCloseBitmapData(AnchorLeaveBitmapData data) {
        toggleAnchorLeave();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void onAnchorPauseStatus(VideoPauseData data) {
        // isOn false means the anchor has paused.
        isAnchorPause = !data.isOn;
        toggleAnchorPause();
    }


    /**
     * Same lazy-load and re-entry pattern as toggleAnchorLeave, using the pause bitmap.
     */
    private void toggleAnchorPause() {
        if (mCloseBitmap != null) {

            if (isAnchorPause) {//主播暂停
                stopVideo();
                videoPauseView.setVisibility(View.VISIBLE);
                if (mCloseBitmap != null && !mCloseBitmap.isRecycled()) {
                    videoPauseView.setImageBitmap(mCloseBitmap);
                }
            } else {//主播未暂停
                if (!isRtcOn) {
                    startVideo();
                }
                videoPauseView.setImageBitmap(null);
                videoPauseView.setVisibility(View.INVISIBLE);
            }
        } else {
            loadPauseBitmap();
        }
    }

    private void loadPauseBitmap() {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mCloseBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.room_common_bg);
                EventBus.getDefault().post(new AnchorPauseBitmapData());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void onCloseBitmapData(AnchorPauseBitmapData data) {
        toggleAnchorPause();
    }


    /**
     * Created once, tied to this instance's mHashCode.
     */
    private AnchorLeaveData thisAnchorLeaveData() {
        if (anchorLeaveData == null) {
            anchorLeaveData = new AnchorLeaveData(mHashCode);
        }
        return anchorLeaveData;
    }

    @Override
    protected void onAnchorEnter() {
        super.onAnchorEnter();
    }


    @Override
    protected void onAnchorLeave() {
        super.onAnchorLeave();
    }


    @Override
    public void onSomeOneDisConnected(ByeInfo byeInfo) {
        super.onSomeOneDisConnected(byeInfo);
        roomMsgRL.byeUser(byeInfo);
        mTopBinding.roomUserListRL.removeUser(byeInfo.getUserid());
    }

    @Override
    public void onTopUserChange(ArrayList<RoomTopUser> tops) {
        super.onTopUserChange(tops);
        mTopBinding.roomUserListRL.onTopUserChange(tops);
    }

    private VideoPauseData thisVideoPauseData() {
        if (videoPauseData == null) {
            videoPauseData = new VideoPauseData();
        }
        return videoPauseData;
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
    }

    @Override
    public void onVideoRestart() {
        super.onVideoRestart();
    }
}
