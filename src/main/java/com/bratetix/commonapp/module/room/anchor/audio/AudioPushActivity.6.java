package com.bratetix.commonapp.module.room.anchor.audio;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.GuanLiDialog;
import com.bratetix.commonapp.module.room.dialog.audioroom.ClearValueConfirmTip;
import com.bratetix.commonapp.module.room.dialog.audioroom.MaiWeiManageDialog;
import com.bratetix.commonapp.module.room.dialog.audioroom.XiaMaiConfirmTip;
import com.bratetix.commonapp.module.room.dialog.game.GameListDialog;
import com.bratetix.commonapp.module.room.dialog.game.GameListListener;
import com.bratetix.commonapp.module.room.extra.audio.dialog.NewMaiManageDialog;
import com.bratetix.commonapp.module.room.extra.audio.dialog.OrderPaiSuccessTip;
import com.bratetix.commonapp.module.room.extra.audio.event.OrderPaiResultData;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AudioAUserView;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.web.H5SingleActivity;
import com.bratetix.commonapp.widget.dialog.emoji.MkBottomSheetEmojiSvga;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.audioroom.AudioUserView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;
import com.bratetix.live.entity.MicStatusInfo;
import com.tencent.txcloud.model.TXAudioRoom;
import java.util.ArrayList;
import lib.util.ListUtil;
import lib.util.StringUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Anchor-side audio room screen. It manages mic seats, games, emojis and user cards, and turns
 * drags on touchView into view translations.
 */
public class AudioPushActivity extends AnchorActivity implements View.OnTouchListener {

    private ArrayList<MicStatusInfo.User> mOnMicUsers;

    private AudioUserView audioUserView;
    private GuanLiDialog guanLiDialog;
    private MaiWeiManageDialog maiWeiManageDialog;
    private ClearValueConfirmTip clearValueConfirmTip;

    private NewMaiManageDialog newMaiManageDialog;

    private VoiceUserViewControl voiceUserViewControl;

    private PeriscopeLayout heartPL;
    private UserCache mUserInfo;

    private TXAudioRoom mTxAudioRoom;

    private boolean isSelfXiaMai;
    private MkBottomSheetEmojiSvga mBottomSheetEmojiSvga;
    private LinearLayout roompwdinLL;
    private TextView tv_roompwd;
    private GameListDialog mGameDialog;

    private AudioAUserView audioAUserView;

    private RoomWebRL roomWebRL;
    private UserCardRL userCardRL;

    /**
     * Samples of the current gesture, from ACTION_DOWN through ACTION_UP or ACTION_CANCEL.
     */
    private ArrayList<Touch> mTouches;
    private boolean lockXY;
    private boolean moveDown;
    private boolean moveUp;
    private boolean moveLeft;
    private boolean moveRight;


    /**
     * 显示游戏列表
     */
    private void showGameList() {
        if (mGameDialog == null) {
            mGameDialog = new GameListDialog(this);
            mGameDialog.setListener(new GameListListener() {
                @Override
                public void onSelected(GameItem game) {
                    if (game.isFullScreenGame()) {
                        // A full-screen game clears bottom_url and a bottom game clears game_url,
                        // so only one web area is shown. touch_height is updated only for
                        // full-screen games, and otherwise the previous value is kept.
                        mRoomInfo.game_url = game.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                        mRoomInfo.bottom_url = "";
                        mRoomInfo.bottom_url_height = game.height;
                        mRoomInfo.touch_height = game.touch_height;
                    } else {
                        mRoomInfo.game_url = "";
                        mRoomInfo.bottom_url = game.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                        mRoomInfo.bottom_url_height = game.height;
                    }
                    // Both URLs are set before roomWebRL is refreshed, so it sees a consistent
                    // pair.
                    roomWebRL.setRoomInfo(mRoomInfo);
                }
            });

        }
        // The dialog is reused, so the room number is refreshed on every show.
        mGameDialog.setRoomNumber(mRoomNumber);
        mGameDialog.show();
    }


    /**
     * 带svga特效的emoji列表
     */
    private void showEmojiSvgaList() {
        if (mBottomSheetEmojiSvga == null) {
            mBottomSheetEmojiSvga = new MkBottomSheetEmojiSvga();
            mBottomSheetEmojiSvga.setListener(item -> {
                if (RoomService.valied()) {
                    // When the room service is not valid, the selected emoji is dropped.
                    RoomService.getInstance().sendMessage(item.tag);
                }
            });
        }
        mBottomSheetEmojiSvga.show(getSupportFragmentManager());
    }


    private void toChatActivity(String userid, String name) {
        Intent intent = new Intent();
        intent.putExtra("USERID", userid);
        intent.putExtra("NICKNAME", name);
        RouterManager.getActivityRouter("ROOMCHATACTIVITY").startActivity(this, intent);
    }

    private void toLabaHall() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        // ISONMAI captures the mic state at launch. Later changes are not passed on.
        intent.putExtra("ISONMAI", isOnMic());
        RouterManager.getActivityRouter("LABALISTACTIVITY").startActivity(this, intent);
    }

    private void showMessageActivity() {
        RouterManager.getActivityRouter("ROOMPRIVATEACTIVITY").startActivity(this, null);
    }

    private void toKaiShouHu() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("KAISHOUHUACTIVITY").startActivity(this, intent);
    }


    private void showUserInfo(String userid, String usernumber) {
        showUserInfo(userid, usernumber, false);
    }

    private void showUserInfo(String userid, String usernumber, boolean ismicuser) {
        // Either id is enough. Nothing is shown only when both are empty.
        if (StringUtil.isEmptyOrNull(userid) && StringUtil.isEmptyOrNull(usernumber)) {
            return;
        }
        MicStatusInfo.User user = getMicUserWithId(userid);
        // A user who is not on a mic seat counts as not hidden.
        boolean ishiddata = user == null ? false : user.isHideData();
        if (!isHideUser(userid) && !ishiddata) {
            userCardRL.setUserId(userid);
            userCardRL.setUserNumber(usernumber);
            userCardRL.setIsMicUser(ismicuser);
            userCardRL.setRoomNumber(mRoomNumber);
            userCardRL.setAdmins(mAdminList);
            userCardRL.setActivity(this);
            userCardRL.setIsAudioRoom(true);
            // userid takes priority over usernumber when deciding whether the card belongs to the
            // anchor.
            if (!StringUtil.isEmptyOrNull(userid)) {
                userCardRL.setIsAnchor(userid.equals(mRoomInfo.userid));
            } else if (!StringUtil.isEmptyOrNull(usernumber)) {
                userCardRL.setIsAnchor(usernumber.equals(mRoomInfo.usernumber));
            }
            userCardRL.isDianTaiRoom(mRoomInfo.isDianTai());
            userCardRL.show();
        }

    }


    private boolean isZhuChiPosition(String position) {
        if (useViewControl()) {
            return voiceUserViewControl.getZhuChiPos().equals(position);
        }
        // Without view control, the host seat is the fixed position "8".
        return "8".equals(position);
    }

    /**
     * 麦位是否被锁
     */
    private boolean isLockPosition(String position) {
        if (useViewControl()) {
            return voiceUserViewControl.isLockWiPos(position);
        }
        return audioUserView.isLock(position);
    }


    /**
     * 清除麦位消费值前的确认
     */
    private void showClearConfirm(int position) {
        // Only admins and the anchor can clear seat values. For everyone else this does nothing.
        if (isAdmin() || isAnchor()) {
            if (clearValueConfirmTip == null) {
                clearValueConfirmTip = new ClearValueConfirmTip(this);
                clearValueConfirmTip.setListener(new ClearValueConfirmTip.Listener() {
                    @Override
                    public void onConfirm(int position) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().clearUserValue(position);
                        }
                    }
                });
            }
            // The dialog is reused, so the target position is set on every show, and the listener
            // receives it back in onConfirm.
            clearValueConfirmTip.setOpPosition(position);
            clearValueConfirmTip.show();
        }
    }

    /**
     * 显示麦位管理
     */
    private void showMaiWeiManage(String position) {
        // A tap on the host seat sends a mic request for the current user and does not open the
        // management dialog.
        if (isZhuChiPosition(position)) {
            if (RoomService.valied()) {
                RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, position);
            }
        } else {
            if (maiWeiManageDialog == null) {
                maiWeiManageDialog = new MaiWeiManageDialog(this);
                maiWeiManageDialog.setListener(new MaiWeiManageDialog.Listener() {
                    @Override
                    public void onLockStatus(String position, boolean islock) {
                        super.onLockStatus(position, islock);
                        if (islock) {
                            if (RoomService.valied()) {
                                RoomService.getInstance().micLockSeat(position);
                            }
                        } else {
                            if (RoomService.valied()) {
                                RoomService.getInstance().micunLockSeat(position);
                            }

                        }
                    }
                });
            }
            // The lock state is read again on each show, so the dialog reflects the current seat.
            maiWeiManageDialog.setIsLock(isLockPosition(position));
            maiWeiManageDialog.setPositioin(position);
            maiWeiManageDialog.setIsOnMic(true);
            maiWeiManageDialog.show();
        }
    }

    private void onUserClickCheck(String userid, boolean islock, boolean ismute, int position) {
        if (!StringUtil.isEmptyOrNull(userid)) {
            if (userid.equals(mUserInfo.userid)) {
                showXiaMaiApplyTip();
            } else {
                // Lock and mute state are read from voiceUserViewControl at this seat rather than
                // taken from the arguments, so voiceUserViewControl must be set before any seat
                // click. A click on the user's own seat opens the leave-mic confirmation instead.
                showMicUser(userid, voiceUserViewControl.isLockWiPos(String.valueOf(position)), voiceUserViewControl.isMuteOnWiPos(String.valueOf(position)), position);
            }
        } else {
            showMicUser(userid, voiceUserViewControl.isLockWiPos(String.valueOf(position)), voiceUserViewControl.isMuteOnWiPos(String.valueOf(position)), position);
        }

    }

    private void showMicUser(final String userid, boolean islock, boolean ismute, final int position) {
        if (isAdmin() || isAnchor()) {
            String usernumber = null;
            MicStatusInfo.User user = getMicUserWithId(userid);
            if (user != null) {
                usernumber = user.getUserNumber();
            }
            boolean ishiddata = user == null ? false : user.isHideData();
            final String fusernum = usernumber;
            if (newMaiManageDialog == null) {
                newMaiManageDialog = new NewMaiManageDialog(this);
            }
            // The listener is replaced on every call, unlike the other dialogs, because
            // onVolumeChange captures fusernum. That is the user number of the seat being opened
            // now, and a listener kept from an earlier call would change the wrong user's volume.
            newMaiManageDialog.setListener(new NewMaiManageDialog.Listener() {
                @Override
                public void onShangMai(String position) {
                    super.onShangMai(position);
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, position, mUserInfo.gender);
                    }
                }

                @Override
                public void onPaiDan(String position) {
                    super.onPaiDan(position);
                    // Order dispatch targets whoever currently sits at the position, as
                    // voiceUserViewControl reports it, not the userid this dialog was opened with.
                    MicStatusInfo.User user = voiceUserViewControl.getUserWiPos(position);
                    if (user != null) {
                        roomHelper.paidanToUser(AudioPushActivity.this, user.userid, mRoomNumber);
                    }
                }

                @Override
                public void onLockMic(String position, boolean islock) {
                    super.onLockMic(position, islock);
                    if (islock) {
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
                public void onMoveUser(String position, String userid) {
                    super.onMoveUser(position, userid);
                    if (RoomService.valied()) {
                        // Only the position is sent, and the userid argument is not passed on.
                        RoomService.getInstance().micMoveUser(position);
                    }
                }

                @Override
                public void onShowUser(String userid) {
                    super.onShowUser(userid);
                    // Hidden users get a toast instead of a user card.
                    if (isHideUser(userid)) {
                        showToastShort(R.string.GuanLi_onmic_hide_user_tip);
                    } else {
                        showUserInfo(userid, null);
                    }
                }

                @Override
                public void onMuteUser(String position, String userid, boolean ismute) {
                    super.onMuteUser(position, userid, ismute);
                    if (ismute) {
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
                public void onSetUser(String position) {
                    super.onSetUser(position);
                }

                @Override
                public void onVolumeChange(int volume) {
                    super.onVolumeChange(volume);
                    if (mTxAudioRoom != null) {
                        mTxAudioRoom.setRemoteUserVolume(fusernum, volume);
                    }
                }
            });
            newMaiManageDialog.setUserId(userid);
            newMaiManageDialog.setIsLock(islock);
            newMaiManageDialog.setIsMute(ismute);
            newMaiManageDialog.setPosition(String.valueOf(position));
            newMaiManageDialog.setVoiceRoomType(mRoomInfo.voice_type);
            newMaiManageDialog.setIsOnMic(isOnMic());
            newMaiManageDialog.isAnchor(true);

            if (audioAUserView != null) {
                // Shang-mai is hidden only when audioAUserView reports anchor-offline mode and the
                // current user's number equals the room number. In every other case it stays
                // available.
                boolean canAnchorShangMai = !audioAUserView.isAnchorOfflineEnable() || !mUserInfo.usernumber.equals(mRoomNumber);
                newMaiManageDialog.setCanShowShangMai(canAnchorShangMai);
            } else {
                newMaiManageDialog.setCanShowShangMai(true);
            }
            // The volume is prefilled only when the seat user was found among mOnMicUsers and the
            // audio room exists.
            if (usernumber != null && mTxAudioRoom != null) {
                newMaiManageDialog.setVolume(mTxAudioRoom.getRemoteUserVolume(usernumber));
            }
            newMaiManageDialog.isHideData(ishiddata);
            newMaiManageDialog.show();
        } else {
            // Non-managers get the seat dialog for an empty seat and the user card for an occupied
            // one.
            if (StringUtil.isEmptyOrNull(userid)) {
                showMaiWeiManage(String.valueOf(position));
            } else {
                showUserInfo(userid, null, false);
            }
        }

    }

    /**
     * Returns the first on-mic user whose userid matches. A null userid or an empty list gives
     * null, and null entries are skipped.
     */
    private MicStatusInfo.User getMicUserWithId(String userid) {
        if (!ListUtil.isEmptyOrNull(mOnMicUsers)) {
            for (MicStatusInfo.User user : mOnMicUsers) {
                if (userid != null && user != null && userid.equals(user.userid)) {
                    return user;
                }
            }
        }
        return null;
    }


    private XiaMaiConfirmTip xiaMaiConfirmTip;

    private void gotoEditOrder() {
        MicStatusInfo.User boss = voiceUserViewControl.getBossInfo();
        // An order cannot be edited without a boss on mic. The host is optional, so operator may
        // stay null.
        if (boss == null) {
            showToastLong(getResources().getString(R.string.orderroom_tip_noboss));
            return;
        }
        String bossId = boss.userid;
        MicStatusInfo.User zhuchi = voiceUserViewControl.getZhuChi();
        String operator = null;
        if (zhuchi != null) {
            operator = zhuchi.userid;
        }

        Intent intent = new Intent();
        // The token comes from a fresh UserCache lookup, not from mUserInfo.
        UserCache cache = UserCache.getInstance().getCache();
        intent.putExtra("URL", NetConfig.HOST + NetConfig.genEditOrderUrl(null, cache.token, mRoomNumber, operator, bossId, null));
        H5SingleActivity.startFrom(this, intent);

    }

    /**
     * Delivered on the main thread because both branches show UI. recreate is checked only when
     * success is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaiDanResult(OrderPaiResultData rdata) {

        if (rdata.success) {
            showPaiDanSuccess();
        } else if (rdata.recreate) {
            gotoEditOrder();
        }

    }

    private OrderPaiSuccessTip orderPaiSuccessTip;

    private void showPaiDanSuccess() {
        if (orderPaiSuccessTip == null) {
            orderPaiSuccessTip = new OrderPaiSuccessTip(this);
        }
        orderPaiSuccessTip.show();
        // The tip closes itself after 1500 ms, and the same instance is reused on later successes.
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                orderPaiSuccessTip.cancel();
            }
        }, 1500);
    }

    private void showXiaMaiApplyTip() {
        if (xiaMaiConfirmTip == null) {
            xiaMaiConfirmTip = new XiaMaiConfirmTip(this);
            xiaMaiConfirmTip.setListener(new XiaMaiConfirmTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    // The flag is set before the leave request is sent, and it is set even when
                    // the room service is not valid.
                    isSelfXiaMai = true;
                    if (RoomService.valied()) {
                        RoomService.getInstance().micXiaMai(mUserInfo.usernumber);
                    }

                }

                @Override
                public void onInfo() {
                    super.onInfo();
                    // Opens the current user's own card, looked up by userid only.
                    showUserInfo(UserCache.getInstance().getCache().userid, null);
                }
            });
        }
        xiaMaiConfirmTip.show();
    }


    private void showGuanLiDilaog(String userid, boolean isban, boolean isjinbo) {
        if (guanLiDialog == null) {
            guanLiDialog = new GuanLiDialog(this);
            guanLiDialog.setListener(new GuanLiDialog.Listener() {
                @Override
                public void onOpenAdminList() {
                    super.onOpenAdminList();
                    openAdminList();
                }

                @Override
                public void onOpenBlockList() {
                    super.onOpenBlockList();
                    openBlackList();
                }

                @Override
                public void onKickOut(String userid) {
                    super.onKickOut(userid);
                    if (RoomService.valied()) {
                        RoomService.getInstance().kickOut(mRoomNumber, userid);
                    }
                }

                @Override
                public void onSwitchChat(String UserId) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().switchChat(mRoomNumber, UserId);
                    }
                }

                @Override
                public void onSetAdmin(String userId, boolean isSet) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().toggleAdmin(mRoomNumber, userId);
                    }
                }
            });
        }
        // In this activity the management dialog is always set up for the anchor with the second
        // admin option hidden. Per-user state is set on every show.
        guanLiDialog.hideAdmin2(true);
        guanLiDialog.setUserId(userid);
        guanLiDialog.setIsBan(isban);
        guanLiDialog.setIsJinbo(isjinbo);
        guanLiDialog.setAdmins(mAdminList);
        guanLiDialog.setAnchor(true);
        guanLiDialog.show();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.touchView:
                if (mRoomInfo == null) {
                    return true;
                }
                int evenaction = event.getAction();
                switch (evenaction) {

                    case MotionEvent.ACTION_DOWN:
                        // The keyboard is checked before tracking begins, on each new press.
                        checkKeyBoard();
                        addTouch(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        addTouch(event);
                        // lockXY runs after the new sample is added and sets the direction flags.
                        // When more than one flag is set, the order right, left, down, up decides
                        // which one wins.
                        lockXY();
                        // Offsets are measured from the first sample of the gesture, not from the
                        // previous move, so the view follows the finger's total travel. For
                        // example, a first x of 100 and a latest x of 160 give offx = 60. At least
                        // two samples are needed.
                        if (mTouches.size() >= 2) {
                            Touch first = mTouches.get(0);
                            Touch last = mTouches.get(mTouches.size() - 1);
                            if (moveRight) {
                                float offx = last.x - first.x;
                                transViewRight(offx);
                                return true;
                            }
                            if (moveLeft) {
                                float offx = last.x - first.x;
                                transViewLeft(offx);
                                return true;
                            }
                            if (moveDown) {
                                float offy = last.y - first.y;
                                transViewDown(offy);
                                return true;
                            }
                            if (moveUp) {
                                float offy = last.y - first.y;
                                transViewUp(offy);
                                return true;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The release or cancel sample is added first so that `last` holds the end
                        // point and `last.time - first.time` covers the whole gesture.
                        addTouch(event);

                        if (mTouches.size() >= 2) {
                            Touch first = mTouches.get(0);
                            Touch last = mTouches.get(mTouches.size() - 1);
                            if (moveRight) {
                                doneTransViewRight(last.x - first.x, last.time - first.time, mTouches);
                            } else if (moveLeft) {
                                doneTransViewLeft(last.x - first.x, last.time - first.time, mTouches);
                            } else if (moveDown) {
                                doneTransViewDown(last.y - first.y, last.time - first.time, mTouches);
                            } else if (moveUp) {
                                doneTransViewUp(last.y - first.y, last.time - first.time, mTouches);
                            }
                            //处理单击事件
                            float offdistancex = last.x - first.x;
                            float offdistancey = last.y - first.y;

                            // Tap test: a release within 10 units of the press on both axes counts
                            // as a click, so the down-translation is reset and a heart is added.
                            // For example, offsets of 6 and 4 count as a tap. This runs after any
                            // doneTransView call above.
                            if (Math.abs(offdistancex) < 10 && Math.abs(offdistancey) < 10) {//视为点击
                                doneTransViewDown();
                                heartPL.addHeart();
                            }
                        }
                        // Samples are always cleared, so each gesture starts from its own
                        // ACTION_DOWN. If a gesture arrives without a down, fewer than two samples
                        // can remain and nothing is done.
                        clearTouch();
                        break;
                }
                break;
        }


        return true;
    }


    @Override
    protected void setRoomPwd(String roompwd) {
        super.setRoomPwd(roompwd);
        // The password row is made visible for any value passed in, including an empty one.
        roompwdinLL.setVisibility(View.VISIBLE);
        tv_roompwd.setText(roompwd);
    }
}
