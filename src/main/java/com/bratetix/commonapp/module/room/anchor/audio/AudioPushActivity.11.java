package com.bratetix.commonapp.module.room.anchor.audio;
import android.content.Intent;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.redpack.HongBaoQiangTip;
import com.bratetix.commonapp.module.room.extra.RoomUIInfoChangeData;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.pk.PKToZhuBoDialog;
import com.bratetix.commonapp.module.room.roomconnection.event.RepushStatusData;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.room.StartShowResult;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.activity.share.RedPackShareResult;
import com.bratetix.commonapp.widget.view.audioroom.AudioUserView;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomflymsg.FirstMarqueeFlyView;
import com.bratetix.commonapp.widget.view.roomflymsg.FlyMsgItem;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgift.GiftReceUser;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.live.entity.AddAdmin;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.DelAdmin;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.HBQInfo;
import com.bratetix.live.entity.SANInfo;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.SYSInfo;
import com.bratetix.live.entity.VerboseInfo;
import com.tencent.txcloud.model.BaseTXLiveRoom;
import com.tencent.txcloud.model.TXAudioRoom;
import java.util.ArrayList;
import java.util.HashMap;
import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPushActivity extends AnchorActivity implements View.OnTouchListener {
    private AudioUserView audioUserView;

    private RoomMsgRL roomMsgRL;


    private TextView tvLiveTime;

    private RoomWebRL roomWebRL;
    private PathImageTouchView pathImageTouchView;
    private RoomBottomIconView bottomIconView;

    private VoiceUserViewControl voiceUserViewControl;


    private UserCache mUserInfo;//我自己的信息

    private TXAudioRoom mTxAudioRoom;

    private NotifyUserData notifyUserData;

    private FirstMarqueeFlyView firstPaoDao;
    private RoomUIInfoChangeData roomUIInfoChangeData;

    private NormalFlyMsgView roomFlyMsgFL;
    private RoomGiftRL roomgiftRL;


    private AlertInfo mAlertInfo;
    private VerboseInfo mVerboseInfo;

    private boolean isVoicing;//是否在连麦中

    private boolean canShowPushClose;

    private HashMap<String, String> mAvatars;
    private HongBaoQiangTip hongBaoQiangTip;
    private RedPackFramLayout redpackFL;
    private ServiceRedPackFramLayout serviceredpackFL;
    private HBQInfo mHoldHBQInfo;
    private Handler mLiveTimeHandler;
    private Runnable mLiveTimeRunnable;
    private PKToZhuBoDialog pkToZhuBoDialog;

    @Override
    public void onGetFlyMsg(SFMInfo info) {
        super.onGetFlyMsg(info);
        // The receiver balance is refreshed only when the message belongs to this room. For other
        // rooms an empty touserid leaves it untouched.
        String touserid = mRoomNumber.equals(info.getRoomnumber()) ? mRoomInfo.userid : "";
        checkRefreshInfo(info.getFromid(), info.getFromyue(), null, touserid, info.getToyue(), info.getRoomuserspoint());
        operateSFMInfo(info);
        roomMsgRL.flyMsg(info);
    }

    @Override
    public void onGetServiceMsg(SANInfo info) {
        super.onGetServiceMsg(info);
        String touserid = mRoomNumber.equals(info.getRoomnumber()) ? mRoomInfo.userid : "";
        checkRefreshInfo(info.getFromid(), info.getFromyue(), null, touserid, info.getToyue(), info.getRoomuserspoint());
        operateSANInfo(info);
        roomMsgRL.flyMsg(info);
    }

    @Override
    public void onAddAdmin(AddAdmin info) {
        super.onAddAdmin(info);
        if (info.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.addAdmin();
        }
    }

    @Override
    public void onDelAdmin(DelAdmin info) {
        super.onDelAdmin(info);
        if (info.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.delAdmin();
        }
    }

    @Override
    public void onGetRedPack(HBFInfo info) {
        super.onGetRedPack(info);
        //刷新本人信息
        String touserid = "";
        checkRefreshInfo(info.getFromid(), info.getFromyue(), null, touserid, "", "");

        redpackFL.addPack(info);
        roomMsgRL.onHBFInfo(info);
    }

    /**
     * The balance refresh and fly item run for every room. The pack itself and its list entry
     * appear only when the room number matches this room.
     */
    @Override
    public void onGetServiceRedPack(HBFInfo info) {
        super.onGetServiceRedPack(info);
        String touserid = "";
        checkRefreshInfo(info.getFromid(), info.getFromyue(), null, touserid, "", "");

        operateHBFInfo(info);
        if (mRoomNumber.equals(info.getRoomnumber())) {
            serviceredpackFL.addPack(info);
            roomMsgRL.onHBFInfo(info);
        }
    }


    @Override
    public void onTakeRedPackResult(HBQInfo info) {
        super.onTakeRedPackResult(info);
        showHBQInfo(info);
    }

    private void showHBQDialog() {
        if (hongBaoQiangTip == null) {
            hongBaoQiangTip = new HongBaoQiangTip(this);
            hongBaoQiangTip.setListener(new HongBaoQiangTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    Intent intent = new Intent();
                    intent.putExtra("ROOMNUMBER", mRoomNumber);
                    intent.putExtra("SHOWTITLE", mRoomInfo.getRoomTitle());
                    intent.putExtra("NICKNAME", mRoomInfo.nickname);
                    // Mode 5 is passed to the share chooser as it stands.
                    intent.putExtra("MODE", 5);
                    RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(AudioPushActivity.this, intent);
                }
            });
        }
        // The dialog is reused and gets the currently held grab on each show.
        hongBaoQiangTip.setHBQInfo(mHoldHBQInfo);
        hongBaoQiangTip.show();
    }

    /**
     * Runs on a background thread, not the UI thread. Status 0 reports the share for the held
     * grab. Status 1 shows that grab's result message again. Any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRedPackShared(RedPackShareResult result) {
        if (result.status == 0) {//分享成功
            roomHelper.shareRedPackSuccess(mHoldHBQInfo.sid);
        } else if (result.status == 1) {//分享失败
            showHBQInfo(mHoldHBQInfo);
        }
    }

    /**
     * The balance is added locally, without waiting for the server. For example, balance "100" and
     * get "5" give "105". A value that does not parse counts as 0, so an unparsable balance
     * becomes just the grabbed amount. The notice below is posted for every grabber, not only for
     * me.
     */
    private void showHBQInfo(HBQInfo info) {
        if (info.getUserid().equals(mUserInfo.userid)) {
            long balace = 0;
            try {
                balace = Long.parseLong(mUserInfo.balance);
            } catch (Exception e) {
            }

            long get = 0;
            try {
                get = Long.parseLong(info.getGet());
            } catch (Exception e) {
            }
            balace += get;
            checkRefreshInfo(info.getUserid(), String.valueOf(balace), null, "", "", "");
        }

        thisVerboseInfo().setMsg(String.format(getResources().getString(R.string.qianghongbao_tip_format), info.getUsername(), info.getGet(), TxtCache.getCache(getApplication()).balance_name));
        roomMsgRL.verboseInfo(thisVerboseInfo());

    }

    @Override
    public void onUserJoin(String curNumber) {
        // Returns early when the joiner is myself. No other user is handled here.
        LogUtils.d("pk..." + curNumber);
        if (mUserInfo.usernumber.equals(curNumber)) {
            return;
        }
    }

    /**
     * Uses the view controller when it is enabled, otherwise the audio user view.
     */
    public String getUserPositionWiNumber(String usernumber) {
        if (useViewControl()) {
            return voiceUserViewControl.getPositionWiNumber(usernumber);
        } else {
            return audioUserView.getPosition(usernumber);
        }
    }

    /**
     * Shared instance. Each caller overwrites the message before passing it on.
     */
    private AlertInfo thisAlertInfo() {
        if (mAlertInfo == null) {
            mAlertInfo = new AlertInfo();
        }
        return mAlertInfo;
    }

    private VerboseInfo thisVerboseInfo() {
        if (mVerboseInfo == null) {
            mVerboseInfo = new VerboseInfo();
        }
        return mVerboseInfo;
    }


    /**
     * Stops the stream first. canShowPushClose comes from the last RepushStatusData: when it is
     * set, only the close notice is shown; otherwise the repush timer is reset to now and enabled,
     * and an error notice is shown instead.
     */
    private void onPushDisConnected() {
        //推流断开，停止推流
        stopPush();

        if (canShowPushClose) {
            thisAlertInfo().setMsg(getResources().getString(R.string.rtmp_connect_close));
        } else {
            if (RoomService.valied()) {
                RoomService.getInstance().getRoomExecutorTask().resetRePushTime(DateUtil.getCurrentMS());
                RoomService.getInstance().getRoomExecutorTask().setRePushOn(true);
            }
            thisAlertInfo().setMsg(getResources().getString(R.string.rtmp_connect_error));
        }

        roomMsgRL.alertInfo(thisAlertInfo());
    }


    /**
     * Each repush request also records whether the next disconnect should end with the close
     * notice or arm another repush.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRepush(RepushStatusData event) {
        canShowPushClose = event.canShowClose;
        startPush();
    }

    private void onDeviceError() {
        thisAlertInfo().setMsg(getResources().getString(R.string.device_connect_error));
        roomMsgRL.alertInfo(thisAlertInfo());
    }

    /**
     * One instance is reused, and userCache is pointed at the current user on every call before
     * posting.
     */
    private NotifyUserData thisNotifyUserData() {
        if (notifyUserData == null) {
            notifyUserData = new NotifyUserData();
        }
        // Re-set every time so the posted event always carries mUserInfo.
        notifyUserData.userCache = mUserInfo;
        return notifyUserData;
    }

    private RoomUIInfoChangeData thisRoomUIData() {
        if (roomUIInfoChangeData == null) {
            roomUIInfoChangeData = new RoomUIInfoChangeData();
        }
        return roomUIInfoChangeData;
    }

    /**
     * 检测更新我的信息，刷新余额
     *
     * @param fromuserid
     * @param frombalance
     * @param frombalance2
     * @param touserid
     * @param tobalance
     * @param topoint
     */
    private void checkRefreshInfo(String fromuserid, String frombalance, String frombalance2, String touserid, String tobalance, String topoint) {
        if (fromuserid.equals(mUserInfo.userid)) {
            mUserInfo.balance = frombalance;
            if (!StringUtil.isEmptyOrNull(frombalance2)) {
                mUserInfo.balance2 = frombalance2;
            }
            EventBus.getDefault().post(thisNotifyUserData());

            roomWebRL.callGameRefreshBalance();

            if (roomgiftRL != null) {
                roomgiftRL.refreshBalance3();
            }
        } else if (touserid.equals(mUserInfo.userid)) {
            mUserInfo.balance = tobalance;
            EventBus.getDefault().post(thisNotifyUserData());

            roomWebRL.callGameRefreshBalance();
        }

        if (!StringUtil.isEmptyOrNull(topoint)) {
            mRoomInfo.totalpoint = topoint;
            thisRoomUIData().roompoint = topoint;
            thisRoomUIData().post();
        }
    }

    /**
     * Red pack fly items are type 2.
     */
    private void operateHBFInfo(final HBFInfo info) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(info.getExtra(), 2, info.getWord(), info.getFromid(), "");
            }
        });
    }

    //解析消息信息
    private void operateSFMInfo(final SFMInfo info) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                if (TextUtils.isEmpty(info.getState())) {//普通飞屏
                    if (info.getMsg().contains("游戏") || info.getMsg().contains("星际探索")) {
                        SYSInfo sysInfo = new SYSInfo();
                        sysInfo.setMsg(info.getMsg());
                        roomMsgRL.sysInfo(sysInfo);
                    }
                    formatFlyItem(info.getExtra(), 3, info.getMsg(), info.getFromid(), info.getState());
                } else {
                    formatFlyItem(info.getExtra(), 0, info.getMsg(), info.getFromid(), info.getState());
                }
            }
        });
    }

    /**
     * Service fly items are type 1.
     */
    private void operateSANInfo(final SANInfo info) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(info.getExtra(), 1, info.getMsg(), info.getFromid(), info.getState());
            }
        });
    }

    /**
     * A fromid that is not a number, or is zero or less, gets no avatar. The item goes to the
     * fly-message view, and also to the first marquee when that view exists.
     */
    private void formatFlyItem(CostumFlyMsgExtra extra, int type, String msg, String fromid, String state) {
        FlyMsgItem flyMsgItem = new FlyMsgItem();
        flyMsgItem.msg = msg;
        flyMsgItem.type = type;
        flyMsgItem.state = state;
        try {
            if (Long.valueOf(fromid) <= 0) {
                flyMsgItem.avatar = null;
            } else {
                flyMsgItem.avatar = getUserAvatar(fromid);
            }
        } catch (Exception e) {
            flyMsgItem.avatar = null;
        }
        roomFlyMsgFL.onGetFlyMsg(extra, flyMsgItem);
        if (firstPaoDao != null) {
            firstPaoDao.onGetFlyMsg(extra, flyMsgItem);
        }

    }

    /**
     * The anchor's avatar URL uses the room's avatar update time. Any other user gets a URL
     * stamped with the time of their first message. It is cached by userid, so later messages
     * reuse the same URL instead of a new one each time.
     */
    private String getUserAvatar(String userid) {
        String avatar;
        if (mRoomInfo.userid.equals(userid)) {//主播头像直接组装地址
            avatar = NetConfig.getAvatar(userid, mRoomInfo.update_avatar_time);
        } else {
            if (mAvatars == null) {
                mAvatars = new HashMap<>();
            }
            avatar = mAvatars.get(userid);
            if (StringUtil.isEmptyOrNull(avatar)) {
                avatar = NetConfig.getAvatar(userid, String.valueOf(DateUtil.getCurrentMS()));
            }
            mAvatars.put(userid, avatar);
        }
        return avatar;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does nothing without the doodle view. Open panels are closed and room views hidden before
     * the doodle overlay is shown.
     */
    private void showTuYaView(Gift thisGift, String fromid, String fromgid, ArrayList<GiftReceUser> receUsers) {
        if (pathImageTouchView == null) {
            return;
        }
        doneTransViewDown();
        hideRoomView();
        pathImageTouchView.show(thisGift, fromid, fromgid, receUsers);
    }

    /**
     * Gets the user signature on the UI thread, then enters the audio room. After entering, the
     * role is switched first, and only then is the mute state applied.
     */
    @Override
    protected void onSelfConnected() {//自己连接上了房间
        super.onSelfConnected();
        RoomService.valied();
        runOnUiThread(() -> getUserSig((code, userSig) -> {
            if (mTxAudioRoom != null) {
                mTxAudioRoom.enterRoom(mRoomNumber, mUserInfo.usernumber, userSig, new BaseTXLiveRoom.TxEnterRoomCallback() {
                    @Override
                    public void onSelfEnterRoom() {
                        txSwitchRole(true);
                        boolean mute = false;
                        // When coming back from the floating window, the mic is muted unless a
                        // voice link is active, and audio is resumed 200 ms later. Otherwise the
                        // mute button state on the bottom bar is kept.
                        if (isResumeFromFloat) {
                            mute = !isVoicing();//如果连着麦，就设置为不静音
                            new Handler().postDelayed(() -> {
                                //如果是从悬浮窗回来，需要在200ms之后再重启音乐播放
                                if (mTxAudioRoom != null) {
                                    mTxAudioRoom.resumeAudioAfterFocusGain();
                                }
                            }, 200);
                        } else {
                            if (bottomIconView != null && bottomIconView.isSelfMute()) {
                                mute = true;
                            }
                        }
                        txMuteSelf(mute);
                    }
                });
            }
        }));
    }

    @Override
    public void onStartShowResult(StartShowResult result) {
        super.onStartShowResult(result);
        showLiveTime();
    }

    /**
     * Without the time label no timer is started. The runnable is posted to the handler right
     * away.
     */
    private void showLiveTime() {
        if (tvLiveTime == null) {
            return;
        }

        mLiveTimeHandler.post(mLiveTimeRunnable);
    }


    private void showPkEdit(boolean is3pk) {
        showPkEdit(null, null, is3pk);
    }

    private void showPkEdit(String toUserNickname, String toUserNumber) {
        showPkEdit(toUserNickname, toUserNumber, false);
    }

    /**
     * The dialog is built once. Its constructor is picked from mNowPKEditType at that first call,
     * so a later type change does not rebuild it. The listener is replaced on every call so that
     * it captures the current is3pk.
     */
    private void showPkEdit(String toUserNickname, String toUserNumber, boolean is3pk) {
        if (pkToZhuBoDialog == null) {
            if (mNowPKEditType == 2) {
                pkToZhuBoDialog = new PKToZhuBoDialog(this, 0, 0);
            } else {
                pkToZhuBoDialog = new PKToZhuBoDialog(this);
            }
        }
        pkToZhuBoDialog.setListener(new PKToZhuBoDialog.Listener() {
            @Override
            public void onPKRandom(String time) {
                super.onPKRandom(time);

                // During RTC time only a three-way PK request is sent; a two-way request only
                // shows a toast. In every branch the dialog is closed afterwards.
                if (isInRTCTime()) {
                    if (is3pk) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyZhubo3PK(mRoomNumber, "", time);
                        }
                        showToastShort(R.string.PK_tip_4);
                    } else {
                        showToastShort(R.string.PK_tip_5);
                    }
                } else {
                    // An empty time sends nothing and shows no toast, but the dialog still closes.
                    if (!StringUtil.isEmptyOrNull(time)) {
                        switch (mNowPKEditType) {
                            case 1:
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyPKLuanDou(mRoomNumber, "", time);
                                }

                                break;
                            case 2:
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyZhuboProductPK(mRoomNumber, "", time);
                                }

                                break;
                            default:
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyZhuboPK(mRoomNumber, "", time);
                                }
                                break;
                        }
                        if (is3pk) {
                            showToastShort(R.string.PK_tip_4);
                        } else {
                            showToastShort(R.string.PK_tip_3);
                        }
                    }
                }
                pkToZhuBoDialog.cancel();
            }

            @Override
            public void onPKTo(String number, String time) {
                super.onPKTo(number, time);
                if (isInRTCTime()) {
                    if (is3pk) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyZhubo3PK(mRoomNumber, number, time);
                        }
                        showToastShort(R.string.PK_tip_4);
                    } else {
                        showToastShort(R.string.PK_tip_5);
                    }
                } else {
                    if (!StringUtil.isEmptyOrNull(time) || !StringUtil.isEmptyOrNull(number)) {
                        // A target of "-/-" is sent as an empty number, the same as a random
                        // match.
                        if (number.equals("-/-")) {
                            if (mNowPKEditType == 1) {
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyPKLuanDou(mRoomNumber, "", time);
                                }
                            } else if (mNowPKEditType == 2) {
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyZhuboProductPK(mRoomNumber, "", time);
                                }
                            } else {
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyZhuboPK(mRoomNumber, "", time);
                                }
                            }
                        } else {
                            if (mNowPKEditType == 1) {
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyPKLuanDou(mRoomNumber, number, time);
                                }
                            } else if (mNowPKEditType == 2) {
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyZhuboProductPK(mRoomNumber, number, time);
                                }
                            } else {
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyZhuboPK(mRoomNumber, number, time);
                                }
                            }
                        }

                        if (is3pk) {
                            showToastShort(R.string.PK_tip_4);
                        } else {
                            showToastShort(R.string.PK_tip_3);
                        }
                    }
                }
                pkToZhuBoDialog.cancel();
            }
        });
        pkToZhuBoDialog.setToUserNumber(toUserNumber);
        pkToZhuBoDialog.show();
    }

    private void showPkEdit() {
        showPkEdit(null, null);
    }

    private void showPkModeChoose() {
        showPkModeChoose(false);
    }

}
