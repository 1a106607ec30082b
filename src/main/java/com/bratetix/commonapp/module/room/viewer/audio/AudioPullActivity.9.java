package com.bratetix.commonapp.module.room.viewer.audio;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.databinding.VAudioPullTopBinding;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.audioroom.ClearValueConfirmTip;
import com.bratetix.commonapp.module.room.dialog.audioroom.MaiWeiManageDialog;
import com.bratetix.commonapp.module.room.dialog.audioroom.ShangMaiConfirmTip;
import com.bratetix.commonapp.module.room.extra.DianZanData;
import com.bratetix.commonapp.module.room.extra.RoomUIInfoChangeData;
import com.bratetix.commonapp.module.room.extra.audio.dialog.NewMaiManageDialog;
import com.bratetix.commonapp.module.room.extra.audio.dialog.VoiceChangerDialog;
import com.bratetix.commonapp.module.room.extra.audio.dialog.VoiceChangerParam;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryChooserStatusData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryEndData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryLoverResultData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryLoverValueData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryMvpData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryOverData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryReadyData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarrySelfLoveData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryStartData;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AudioAUserView;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.commonapp.pojo.room.RoomAdv;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.audioroom.AudioUserView;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.live.entity.MarryEndInfo;
import com.bratetix.live.entity.MarryLoveResultInfo;
import com.bratetix.live.entity.MarryLoverInfo;
import com.bratetix.live.entity.MarryLoverValueInfo;
import com.bratetix.live.entity.MarryMvpInfo;
import com.bratetix.live.entity.MicStatusInfo;
import com.tencent.txcloud.model.TXAudioRoom;
import java.util.ArrayList;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This is the viewer screen for audio rooms. It keeps the top bar, ads and hearts up to date,
 * relays marry-game callbacks to the seat views, and opens the seat-management dialogs for admins,
 * the anchor and audience members.
 */
public class AudioPullActivity extends ViewerActivity implements View.OnTouchListener {


    private FloatAdvFL floatAdvFL;

    private TextView tv_point;

    private PeriscopeLayout heartPL;

    private VAudioPullTopBinding mTopBinding;

    private NewMaiManageDialog newMaiManageDialog;

    private TXAudioRoom mTxAudioRoom;
    private boolean isRtcOn = false;
    private boolean isOnMic = false;
    private MarryReadyData marryReadyData;
    private MarryStartData marryStartData;
    private MarryLoverResultData marryLoverResultData;
    private MarryEndData marryEndData;
    private MarryOverData marryOverData;
    private MarryMvpData marryMvpData;
    private MarrySelfLoveData marrySelfLoveData;
    private MarryLoverValueData marryLoverValueData;

    private MarryChooserStatusData MarryChooserStatusData;

    private VoiceChangerDialog voiceChangerDialog;


    private MixUserListView mixuserListView;

    private AudioAUserView audioAUserView;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomUIChange(RoomUIInfoChangeData event) {
        // An empty or null view count is shown as "0".
        if (StringUtil.isEmptyOrNull(event.viewnum)) {
            mTopBinding.tvViewnum.setText("0");
        } else {
            mTopBinding.tvViewnum.setText(event.viewnum);
        }
        // The list view is optional, so its counts are updated only when it exists.
        if (mixuserListView != null) {
            mixuserListView.setShouHuNum(event.shouhunum);
            mixuserListView.setUserNum(event.viewnum);
            mixuserListView.setGuiZuNum(event.guizunum);
        }
        if (event.roomadvs != null) {
            floatAdvFL.showAdvBanner(event.roomadvs);
            // The list is cleared once shown, so a later post of this same event object, such as
            // the guard count update, does not show the banner again.
            event.roomadvs = null;
        }
        // An empty point value keeps the previous text.
        if (!StringUtil.isEmptyOrNull(event.roompoint)) {
            if (tv_point != null) {
                tv_point.setText(event.roompoint);
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouHuListResult(GuardListData event) {
        // Guard list results for other rooms are ignored, and the matching count is published
        // through the room UI data. event.roomnumber must not be null.
        if (event.roomnumber.equals(mRoomNumber)) {
            thisRoomUIData().shouhunum = event.listNum();
            thisRoomUIData().post();
        }
    }

    @Override
    public void onSomeOneKaiShouhu() {
        super.onSomeOneKaiShouhu();
        if (mixuserListView != null) {
            mixuserListView.refreshShouHu();
        }
    }

    @Override
    public void onRoomAdvChange(ArrayList<RoomAdv> roomadvs) {
        super.onRoomAdvChange(roomadvs);
        // Ads are not shown here. They go through the shared UI event, which onRoomUIChange
        // handles on the main thread.
        thisRoomUIData().roomadvs = roomadvs;
        thisRoomUIData().post();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//ThreadMode可以切换所在线程
    public void onShowHeart(DianZanData dianZanData) {
        heartPL.addHeart();
    }


    /**
     * Each marry callback follows one pattern. It first updates the state held by
     * voiceUserViewControl, then posts a cached payload-free event. Its MAIN-thread subscriber
     * redraws, so the refresh runs on the main thread whichever thread the callback came from.
     * Each event object is created once and reused.
     */
    @Override
    public void onMarryReady() {
        super.onMarryReady();
        if (voiceUserViewControl != null) {
            voiceUserViewControl.readyMarryStatus();
        }
        if (marryReadyData == null) {
            marryReadyData = new MarryReadyData();
        }
        EventBus.getDefault().post(marryReadyData);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryReadyed(MarryReadyData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.notifyMarryStatus();
        }
    }


    @Override
    public void onMarryStart() {
        super.onMarryStart();
        if (voiceUserViewControl != null) {
            voiceUserViewControl.startMarryStatus();
        }
        if (marryStartData == null) {
            marryStartData = new MarryStartData();
        }
        EventBus.getDefault().post(marryStartData);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryStarted(MarryStartData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.notifyMarryStatus();
        }
    }

    @Override
    public void onMarryLoverResult(MarryLoveResultInfo marryLoveResultInfo) {
        super.onMarryLoverResult(marryLoveResultInfo);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.publicMarryStatus(marryLoveResultInfo);
        }
        if (marryLoverResultData == null) {
            marryLoverResultData = new MarryLoverResultData();
        }
        EventBus.getDefault().post(marryLoverResultData);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoverResulted(MarryLoverResultData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.notifyMarryStatus();
        }
    }

    @Override
    public void onMarryEnd(MarryEndInfo marryEndInfo) {
        super.onMarryEnd(marryEndInfo);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.endMarryStatus(marryEndInfo);//结束
        }
        if (marryEndData == null) {
            marryEndData = new MarryEndData();
        }
        EventBus.getDefault().post(marryEndData);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryEnded(MarryEndData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.notifyMarryStatus();
        }
    }

    @Override
    public void onMarryOver() {
        super.onMarryOver();
        if (voiceUserViewControl != null) {
            voiceUserViewControl.overMarryStatus();
        }
        if (marryOverData == null) {
            marryOverData = new MarryOverData();
        }
        EventBus.getDefault().post(marryOverData);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryOvered(MarryOverData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.notifyMarryStatus();
        }
    }

    @Override
    public void onMarryMvpInfo(MarryMvpInfo marryMvpInfo) {
        super.onMarryMvpInfo(marryMvpInfo);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarryMvp(marryMvpInfo);
        }
        if (marryMvpData == null) {
            marryMvpData = new MarryMvpData();
        }
        EventBus.getDefault().post(marryMvpData);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryMvpChange(MarryMvpData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.showMarryMvp();
        }
    }

    @Override
    public void onSelfLoverChange(MarryLoverInfo marrySelfLoverInfo) {
        super.onSelfLoverChange(marrySelfLoverInfo);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarrySelfLover(marrySelfLoverInfo);
        }
        if (marrySelfLoveData == null) {
            marrySelfLoveData = new MarrySelfLoveData();
        }
        EventBus.getDefault().post(marrySelfLoveData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfLover(MarrySelfLoveData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.showMarrySelfLover();
        }
    }

    @Override
    public void onMarryLoversStatus(ArrayList<Boolean> marryLoversStatus) {
        super.onMarryLoversStatus(marryLoversStatus);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarryLoversChoose(marryLoversStatus);
        }
        // This field has the same name as its type. As an expression the name means the field, and
        // after new it means the class.
        if (MarryChooserStatusData == null) {
            MarryChooserStatusData = new MarryChooserStatusData();
        }
        EventBus.getDefault().post(MarryChooserStatusData);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoversStatusChange(MarryChooserStatusData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.showMarryChoose();
        }

    }


    @Override
    public void onMarryLoverValue(MarryLoverValueInfo marryLoverValueInfo) {
        super.onMarryLoverValue(marryLoverValueInfo);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarryLoversValue(marryLoverValueInfo);
        }
        if (marryLoverValueData == null) {
            marryLoverValueData = new MarryLoverValueData();
        }
        EventBus.getDefault().post(marryLoverValueData);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoverValueChanged(MarryLoverValueData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.showMarryValue();
        }

    }



    private void showVoiceChanger() {
        // The voice changer is offered only while RTC is on. Otherwise the call does nothing.
        if (!isRtcOn) {
            return;
        }
        if (voiceChangerDialog == null) {
            voiceChangerDialog = new VoiceChangerDialog(this);
            voiceChangerDialog.setListener(new VoiceChangerDialog.Listener() {
                @Override
                public void onSelecteChanger(VoiceChangerParam vcp) {
                    super.onSelecteChanger(vcp);
                }
            });
        }
        voiceChangerDialog.show();
    }


    private ArrayList<MicStatusInfo.User> mWaitMicUsers;
    private MicWaitUserRL micWaitUserRL;

    private AudioUserView audioUserView;
    private VoiceUserViewControl voiceUserViewControl;

    private void showMicWaitUser() {
        micWaitUserRL.setAnchor(false);
        // Either admin or anchor rights enable admin actions in the list.
        micWaitUserRL.setAdmin(isAdmin() || isAnchor());
        // List mode 0 lists users waiting for mic. Mode 1 in showBossWaitUser lists the boss waits
        // from the view control.
        micWaitUserRL.setListMode(0);
        micWaitUserRL.show(mWaitMicUsers);
    }

    private void showBossWaitUser() {
        micWaitUserRL.setAnchor(false);
        micWaitUserRL.setAdmin(isAdmin() || isAnchor());
        micWaitUserRL.setListMode(1);
        micWaitUserRL.show(voiceUserViewControl.getBossWaits());

    }

    private ShangMaiConfirmTip shangMaiConfirmTip;

    private void showShangMaiApplyTip() {
        if (shangMaiConfirmTip == null) {
            shangMaiConfirmTip = new ShangMaiConfirmTip(this);
            shangMaiConfirmTip.setListener(new ShangMaiConfirmTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    if (RoomService.valied()) {
                        // This listener is built only once, so it reads the micPos field when
                        // confirmed, not when created. showMaiWeiManage must set micPos before
                        // this tip is shown, or the request goes to the previously chosen seat.
                        RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, micPos, mUserInfo.gender);
                    }
                }
            });
        }
        shangMaiConfirmTip.show();
    }


    private ClearValueConfirmTip clearValueConfirmTip;

    private void showClearConfirm(int opPosition) {
        // Only admins and the anchor get the dialog. Others see nothing.
        if (isAdmin() || isAnchor()) {
            if (clearValueConfirmTip == null) {
                clearValueConfirmTip = new ClearValueConfirmTip(this);
                clearValueConfirmTip.setListener(new ClearValueConfirmTip.Listener() {
                    @Override
                    public void onConfirm(int opPosition) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().clearUserValue(opPosition);//通知删除用户的魅力值和贡献值
                        }
                    }
                });
            }
            // The same dialog is reused, so the seat is updated before each show, and onConfirm
            // receives that seat.
            clearValueConfirmTip.setOpPosition(opPosition);
            clearValueConfirmTip.show();
        }

    }


    private boolean isZhuChiPosition(String pos) {
        if (useViewControl()) {
            return voiceUserViewControl.getZhuChiPos().equals(pos);
        } else {
            // Without the view control, seat "8" counts as the host seat.
            return "8".equals(pos);
        }
    }


    private boolean isLockPosition(String pos) {
        // The lock state comes from the same source that isZhuChiPosition uses, chosen by
        // useViewControl().
        if (useViewControl()) {
            return voiceUserViewControl.isLockWiPos(pos);
        } else {
            return audioUserView.isLock(pos);
        }
    }

    private UserCache mUserInfo;

    private String micPos;
    private MaiWeiManageDialog maiWeiManageDialog;

    private void showMaiWeiManage(String pos) {
        // This is stored before any branch, because the shared ShangMaiConfirmTip listener reads
        // it later.
        this.micPos = pos;
        // Admins and the anchor can take the host seat directly or manage other seats. Everyone
        // else can only apply for, or wait on, a non-host seat.
        if (isAdmin(mUserInfo.userid) || isAnchor(mUserInfo.userid)) {
            if (isZhuChiPosition(pos)) {//主持位置，由本人直接上麦
                // An admin already on mic gets no action on the host seat, so the same user never
                // holds two seats.
                if (!isOnMic()) {//没上麦时才允许上麦
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, pos, mUserInfo.gender);
                    }
                }

            } else {
                if (maiWeiManageDialog == null) {
                    maiWeiManageDialog = new MaiWeiManageDialog(this);
                    maiWeiManageDialog.setListener(new MaiWeiManageDialog.Listener() {
                        @Override
                        public void onLockStatus(String pos, boolean isLock) {
                            super.onLockStatus(pos, isLock);
                            if (isLock) {
                                if (RoomService.valied()) {
                                    RoomService.getInstance().micLockSeat(pos);
                                }
                            } else {
                                if (RoomService.valied()) {
                                    RoomService.getInstance().micunLockSeat(pos);
                                }
                            }
                        }

                        @Override
                        public void onShangMai() {
                            super.onShangMai();
                            showShangMaiApplyTip();
                        }
                    });
                }
                maiWeiManageDialog.setIsLock(isLockPosition(pos));
                maiWeiManageDialog.setPositioin(pos);
                maiWeiManageDialog.setIsOnMic(isOnMic());
                maiWeiManageDialog.show();
            }


        } else {
            // Non-admins cannot act on the host seat, and once on mic they cannot act on any other
            // seat.
            if (isZhuChiPosition(pos) || isOnMic()) {//不是管理员，也是主持位，则不能操作。不是管理员，已经上麦了也不能再管其他位置
                return;
            }
            // A locked seat cannot be applied for, so the waiting list is shown instead.
            if (isLockPosition(pos)) {
                showMicWaitUser();
            } else {
                showShangMaiApplyTip();
            }
        }
    }


    private void onUserClickCheck(String usernumber, boolean userviewIslock, boolean userviewismute, int wsp) {
        if (!StringUtil.isEmptyOrNull(usernumber)) {
            // The seat's usernumber is compared with the user's own userid. A match means the user
            // clicked their own seat and is offered stepping down. An empty seat or another user's
            // seat opens the seat dialog.
            if (usernumber.equals(mUserInfo.userid)) {//判断是否是本人
                showXiaMaiApplyTip();
            } else {
                // Lock and mute state are read from the view control for seat wsp at click time.
                showMicUser(usernumber, voiceUserViewControl.isLockWiPos(String.valueOf(wsp)), voiceUserViewControl.isMuteOnWiPos(String.valueOf(wsp)), wsp);
            }
        } else {
            showMicUser(usernumber, voiceUserViewControl.isLockWiPos(String.valueOf(wsp)), voiceUserViewControl.isMuteOnWiPos(String.valueOf(wsp)), wsp);
        }
    }

    private void showMicUser(String usernumber, boolean userviewIslock, boolean userviewismute, int wsp) {
        // When no mic user matches, the number stays null and isHideData stays false. The remote
        // volume is then not preloaded.
        MicStatusInfo.User user = getMicUserWithId(usernumber);
        String user_new_number = null;
        boolean isHideData = false;
        if (user != null) {//不为空是，取number和ishide
            user_new_number = user.getUserNumber();
            isHideData = user.isHideData();
        }
        if (newMaiManageDialog == null) {
            newMaiManageDialog = new NewMaiManageDialog(this);
        }
        String userNumbers = user_new_number;
        // The listener is set again on every call, not only when the dialog is first built,
        // because its volume callback must use the user of this click. userNumbers is a fixed copy
        // of user_new_number, which is reassigned above and so cannot be used inside the anonymous
        // class.
        newMaiManageDialog.setListener(new NewMaiManageDialog.Listener() {

            @Override
            public void onShangMai(String position) {
                super.onShangMai(position);
                if (RoomService.valied()) {
                    RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, position, mUserInfo.gender);
                }
            }

            @Override
            public void onChangeMai(String position) {
                super.onChangeMai(position);
                if (RoomService.valied()) {
                    // The user steps down first and then applies for the new seat. Both requests
                    // go only when the service is valid, so neither is sent alone.
                    RoomService.getInstance().micXiaMai(mUserInfo.usernumber);
                    RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, position, mUserInfo.gender);
                }
            }

            @Override
            public void onPaiDan(String position) {
                super.onPaiDan(position);

                // If nobody sits at the position, nothing is sent.
                MicStatusInfo.User roomUser = voiceUserViewControl.getUserWiPos(position);//取出对应的房间用户
                if (roomUser != null) {
                    roomHelper.paidanToUser(AudioPullActivity.this, roomUser.userid, mRoomNumber);
                }
            }

            @Override
            public void onLockMic(String position, boolean isLock) {
                super.onLockMic(position, isLock);
                if (isLock) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().micLockSeat(position);
                    }
                } else {
                    if (RoomService.valied()) {
                        RoomService.getInstance().micunLockSeat(position);
                    }
                }
            }

            @Override
            public void onMoveUser(String position, String user_number) {
                super.onMoveUser(position, user_number);
                if (RoomService.valied()) {
                    RoomService.getInstance().micMoveUser(position);
                }
            }


            @Override
            public void onShowUser(String userID) {
                super.onShowUser(userID);
                // A hidden user's profile is not opened, and a tip is shown instead.
                if (isHideUser(userID)) {
                    showToastShort(R.string.GuanLi_onmic_hide_user_tip);
                } else {
                    showUserInfo(userID, null, false);
                }
            }

            @Override
            public void onMuteUser(String position, String userNumber, boolean isMute) {
                super.onMuteUser(position, userNumber, isMute);
                if (isMute) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().micMute(position);
                    }
                } else {
                    if (RoomService.valied()) {
                        RoomService.getInstance().micCancelMute(position);
                    }
                }
            }

            @Override
            public void onVolumeChange(int progress) {
                super.onVolumeChange(progress);
                if (mTxAudioRoom != null) {
                    mTxAudioRoom.setRemoteUserVolume(userNumbers, progress);
                }
            }
        });
        newMaiManageDialog.isAudience(!isAnchor() && !isAdmin());
        newMaiManageDialog.setUserId(usernumber);
        newMaiManageDialog.setIsLock(userviewIslock);
        newMaiManageDialog.setIsMute(userviewismute);
        newMaiManageDialog.setPosition(String.valueOf(wsp));
        newMaiManageDialog.setVoiceRoomType(mRoomInfo.voice_type);
        newMaiManageDialog.setIsOnMic(isOnMic());
        if (audioAUserView != null) {
            // The step-onto-mic option is hidden only when offline anchor mode is enabled and the
            // current user owns this room, which is when their usernumber equals the room number.
            // In every other case, including when there is no AudioAUserView, it is shown.
            boolean canShow = !(audioAUserView.isAnchorOfflineEnable() && mUserInfo.usernumber.equals(mRoomNumber));
            newMaiManageDialog.setCanShowShangMai(canShow);
        } else {
            newMaiManageDialog.setCanShowShangMai(true);
        }

        // The volume is read only when a seated user was found and the audio room exists.
        if (user_new_number != null && mTxAudioRoom != null) {
            newMaiManageDialog.setVolume(mTxAudioRoom.getRemoteUserVolume(user_new_number));
        }

        newMaiManageDialog.isHideData(isHideData);
        newMaiManageDialog.show();
    }



}
