package com.bratetix.commonapp.module.room.anchor.normal;
import android.content.Intent;
import android.view.View;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.flavors.ShaiziSvgaHelper;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.GuanLiDialog;
import com.bratetix.commonapp.module.room.dialog.morefunction.RoomFunctionDialog;
import com.bratetix.commonapp.module.room.extra.MultiPkView;
import com.bratetix.commonapp.module.room.extra.likeyy.dialog.LmpkGuanLiDialog;
import com.bratetix.commonapp.module.room.extra.webgame.ChouJiangGameWebRL;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.dialog.emoji.EmojiSvgaItem;
import com.bratetix.commonapp.widget.dialog.web.FunctionWishDialog;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgift.GiftReceUser;
import com.bratetix.commonapp.widget.view.roomlqadv.RoomLQAdvListView;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.live.entity.TeamPkStartInfo;
import com.tencent.txcloud.model.TXLiveRoomAnchor;

import java.util.ArrayList;
import java.util.Random;
import lib.util.ListUtil;
import lib.util.StringUtil;

/**
 * Full-screen anchor (streamer) room. It wires the more-functions menu, the mic-seat and user
 * management dialogs, games, red packets and camera toggles to RoomService and the Tencent live
 * room.
 */
public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {

    private AdminUserRL adminUserRL;
    private GuanLiDialog guanLiDialog;
    private UserCardRL userCardRL;
    private BlackUserRL blackUserRL;
    private RoomFunctionDialog mRoomFunctionDialog;
    private RoomWebRL roomWebRL;
    private ChouJiangGameWebRL choujiangView;
    private FaHongBaoRL faHongBaoRL;
    private FunctionWishDialog wishDialog;
    private NormalFlyMsgView roomFlyMsgFL;
    private PathImageTouchView pathImageTouchView;
    private LuxGiftView luxGiftView;
    private LmpkGuanLiDialog lmpkGuanLiDialog;
    private RoomLQAdvListView roomLQAdvListView;
    private MultiPkView multiPkView;
    private TeamPkStartInfo mTeamPkStartInfo;
    /**
     * onProductPK also sets this to 2.
     */
    private int mNowPKEditType; // 0,单一PK，1，乱斗PK
    private boolean isLightOn = false;
    private boolean mIsUseFrontCamera = true;
    private TXLiveRoomAnchor mTxLiveRoom;
    private boolean isMirrorOn = false;
    private boolean is3pk = false;

    /**
     * The dialog and its listener are built once and then reused. The status refreshes below run
     * on every show, so the toggles match state that changed while the dialog was closed.
     */
    private void showMoreFunction() {
        if (mRoomFunctionDialog == null) {
            mRoomFunctionDialog = new RoomFunctionDialog(this);
            mRoomFunctionDialog.setAnchor(true);
            // The fly-message flag is read only here, at creation. After that, onClickFlyMSG keeps
            // it in step through updateFlyMsgMode.
            mRoomFunctionDialog.setFlyMsgShow(roomFlyMsgFL.getVisibility() == View.VISIBLE);
            mRoomFunctionDialog.setRoomType(0);
            mRoomFunctionDialog.setListener(new RoomFunctionDialog.Listener() {
                @Override
                public void onClickAdmin() {
                    super.onClickAdmin();
                    openAdminList();
                }

                @Override
                public void onClickGZTJ() {
                    super.onClickGZTJ();
                    FullPushActivity.this.roomHelper.guizuRecommend(FullPushActivity.this, mRoomNumber);
                }

                @Override
                public void onClickMSGHistory() {
                    super.onClickMSGHistory();
                    showMsgHistory();
                }

                @Override
                public void onClickGame() {
                    super.onClickGame();
                    showGameList();
                }

                @Override
                public void onClickGame(GameItem game) {
                    super.onClickGame(game);
                    openUrlGame(game.http_address, game.getGameHW());
                }

                @Override
                public void onClickAnimate() {
                    super.onClickAnimate();
                    // Flips the flag, then reads it back, so the toast and the dialog icon both
                    // follow the state the view actually reports.
                    luxGiftView.enableLux(!luxGiftView.isGiftLuxOn());
                    if (luxGiftView.isGiftLuxOn()) {
                        FullPushActivity.this.showToastShort(FullPushActivity.this.getResources().getString(R.string.ROOM_tip_13));
                    } else {
                        FullPushActivity.this.showToastShort(FullPushActivity.this.getResources().getString(R.string.ROOM_tip_14));
                    }
                    mRoomFunctionDialog.updateStatusAnimate(luxGiftView.isGiftLuxOn());
                }

                @Override
                public void onClickGiftMusic() {
                    super.onClickGiftMusic();
                    luxGiftView.enableLuxMusic(!luxGiftView.isGiftMusicOn());
                    if (luxGiftView.isGiftMusicOn()) {
                        FullPushActivity.this.showToastShort(FullPushActivity.this.getResources().getString(R.string.ROOM_tip_11));
                    } else {
                        FullPushActivity.this.showToastShort(FullPushActivity.this.getResources().getString(R.string.ROOM_tip_12));
                    }
                    mRoomFunctionDialog.updateStatusMusic(luxGiftView.isGiftMusicOn());
                }

                @Override
                public void onClickAnchorMic(boolean status) {
                    super.onClickAnchorMic(status);
                }

                @Override
                public void onClickCamera() {
                    super.onClickCamera();
                    toggleCamera();
                }

                @Override
                public void onClickBeauty() {
                    super.onClickBeauty();
                    toggleBeauty();
                    mRoomFunctionDialog.updateStatusBeauty(isBeautyOn());
                }

                @Override
                public void onClickLight() {
                    super.onClickLight();
                    toggleLight();
                    mRoomFunctionDialog.updateStatusFaceLight(isLightOn(), isFaceCamera());
                }

                @Override
                public void onClickBeautyOP() {
                    super.onClickBeautyOP();
                    showBeautyOp();
                }

                @Override
                public void onClickMirror() {
                    super.onClickMirror();
                    toggleMirror();
                    mRoomFunctionDialog.updateStatusMirror(isMirror());
                }

                @Override
                public void onClickPayMode() {
                    super.onClickPayMode();
                    // A room with shoufei_type "2" cannot leave pay mode while it is on. The toast
                    // is shown and nothing is toggled or refreshed.
                    if ("2".equals(mRoomInfo.shoufei_type) && mIsPayMode) {
                        FullPushActivity.this.showToastLong(FullPushActivity.this.getResources().getString(R.string.shoufei_mode_bunengguan));
                        return;
                    }
                    togglePayMode();
                    mRoomFunctionDialog.updateStatusPayMode(mIsPayMode);
                }

                @Override
                public void onClickPwd() {
                    super.onClickPwd();
                    togglePwdStatus();
                    mRoomFunctionDialog.updateStatusPwd(isPwdOn());
                }

                @Override
                public void onClickPK() {
                    super.onClickPK();
                    // The edit type is reset to 0 before the busy check, so it changes even when
                    // the PK is refused.
                    mNowPKEditType = 0;
                    if (multiPkView != null && multiPkView.isOnPk()) {
                        showToastShort("当前正在PK中");
                        return;
                    }
                    showPkMode();
                }

                @Override
                public void onClickTeamPK() {
                    super.onClickTeamPK();
                    // Team PK, marry and chaos PK are all blocked during an RTC session.
                    // RoomService calls are skipped silently when the service is not valid.
                    if (isInRTCTime()) {
                        return;
                    }
                    if (RoomService.valied()) {
                        RoomService.getInstance().prepareTeamPK();
                    }
                }

                @Override
                public void onClickMarryFriend() {
                    super.onClickMarryFriend();
                    if (isInRTCTime()) {
                        return;
                    }
                    if (RoomService.valied()) {
                        RoomService.getInstance().prepareMarry();
                    }
                }

                @Override
                public void onClickLuanDouPK() {
                    super.onClickLuanDouPK();
                    if (isInRTCTime()) {
                        return;
                    }
                    // Unlike onClickPK, the type is set only after the RTC check passes.
                    mNowPKEditType = 1;
                    showPkEdit();
                }

                @Override
                public void onClickAR() {
                    super.onClickAR();

                }

                @Override
                public void onClickRedPack() {
                    super.onClickRedPack();
                    showFaHongBao();
                }

                @Override
                public void onClickSysMsg(boolean status) {
                    super.onClickSysMsg(status);
                    // Only stores the switch. showMoreFunction pushes it back into the dialog on
                    // the next show.
                    isSysMsgOn = status;
                }

                @Override
                public void onClickLxgb(boolean status) {
                    super.onClickLxgb(status);
                    isLxgbOn = status;
                    // Unlike the system-message switch, this one also applies the change right
                    // away.
                    toggleLeaveRanking();
                }

                @Override
                public void onClickWish() {
                    super.onClickWish();
                    showFunctionWishDialog();
                }

                @Override
                public void onClickPaster() {
                    super.onClickPaster();
                    Intent intent = new Intent();
                    StringBuilder sb = new StringBuilder();
                    sb.append(NetConfig.HOST).append("/iumobile/h5/templates/paster.html");
                    String url = sb.toString();
                    // The page gets the user's token and the room number as URL parameters.
                    intent.putExtra("URL", UrlHelper.paramUrlRoomGame(url, UserCache.getInstance().getCache().token, mRoomNumber));
                    RouterManager.getActivityRouter("WEBACTIVITY").startActivity(FullPushActivity.this, intent);
                }

                @Override
                public void onClickFlyMSG() {
                    super.onClickFlyMSG();
                    // Any state other than VISIBLE, including GONE, counts as off and turns the
                    // view on. Hiding uses INVISIBLE, so the view keeps its layout space.
                    int state = roomFlyMsgFL.getVisibility();
                    boolean ison = true;
                    if (state == View.VISIBLE) {
                        roomFlyMsgFL.setVisibility(View.INVISIBLE);
                        ison = false;
                    } else {
                        roomFlyMsgFL.setVisibility(View.VISIBLE);
                    }
                    if (ison) {
                        FullPushActivity.this.showToastShort(FullPushActivity.this.getResources().getString(R.string.ROOM_tip_17));
                    } else {
                        FullPushActivity.this.showToastShort(FullPushActivity.this.getResources().getString(R.string.ROOM_tip_18));
                    }
                    mRoomFunctionDialog.updateFlyMsgMode(ison);
                }

                @Override
                public void onProductPK() {
                    super.onProductPK();
                    mNowPKEditType = 2;
                    showPkDialog(false);
                }

                @Override
                public void onSettingFunction() {
                    super.onSettingFunction();
                    Intent intent = new Intent();
                    intent.putExtra("URL", UrlHelper.paramUrlToken(NetConfig.HOST + "iumobile/h5/templates/room_password.html?", mUserInfo.token));
                    RouterManager.getActivityRouter("WEBACTIVITY").startActivity(FullPushActivity.this, intent);
                }
            });
        }
        // Refreshed on every show, not just on creation.
        mRoomFunctionDialog.updateStatusBeauty(isBeautyOn());
        mRoomFunctionDialog.updateStatusFaceLight(isLightOn(), isFaceCamera());
        mRoomFunctionDialog.updateStatusMusic(luxGiftView.isGiftMusicOn());
        mRoomFunctionDialog.updateStatusAnimate(luxGiftView.isGiftLuxOn());
        mRoomFunctionDialog.updateStatusMirror(isMirror());
        mRoomFunctionDialog.updateStatusPayMode(mIsPayMode);
        mRoomFunctionDialog.updateStatusSysMsg(isSysMsgOn);
        mRoomFunctionDialog.updateStatusLxgb(isLxgbOn);
        mRoomFunctionDialog.updateStatusPwd(isPwdOn());
        mRoomFunctionDialog.show();
    }

    private void showFunctionWishDialog() {
        if (wishDialog == null) {
            wishDialog = new FunctionWishDialog(this);
        }
        // The tip is set on every show, not only when the dialog is created.
        wishDialog.setTip(mRoomNumber);
        wishDialog.show();
    }

    private boolean isMirror() {
        return isMirrorOn;
    }

    private void toggleMirror() {
        if (is3pk) {
            return;
        }
        // Mirroring is frozen while a three-way PK is running.
        setTxMirror(!isMirrorOn);
    }

    /**
     * Does nothing when the doodle view is absent. Otherwise the transition view is collapsed and
     * the room UI hidden before the doodle view is shown.
     */
    private void showTuYaView(Gift gift, String userid, String nickname, ArrayList<GiftReceUser> users) {
        if (pathImageTouchView == null) {
            return;
        }
        doneTransViewDown();
        hideRoomView();
        pathImageTouchView.show(gift, userid, nickname, users);
    }

    private void showRankList() {
        Intent intent = new Intent();
        intent.putExtra("USERID", mRoomInfo.userid);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("ROOMRANKACTIVITY").startActivity(this, intent);
    }

    private void showLQAdvList() {
        if (roomLQAdvListView != null) {
            roomLQAdvListView.show(mRoomInfo.userid);
        }
    }

    private void openAdminList() {
        roomHelper.queryRoomAdmins(mAdminList, mRoomNumber);
        adminUserRL.show(true);
    }

    private void openBlackList() {
        blackUserRL.setActivity(this);
        blackUserRL.setRoomNumber(mRoomNumber);
        blackUserRL.show();
    }

    private void openChouJiangGame() {
        if (choujiangView != null) {
            choujiangView.showGame(this, mRoomNumber);
        }
    }

    private void openZaDanGame() {
        if (choujiangView != null) {
            choujiangView.showZaDan(this, mRoomNumber);
        }
    }

    @Override
    protected void openUrlGame(String url, float rate) {
        super.openUrlGame(url, rate);
        // A positive rate opens the game in the bottom web panel, and the rate is stored as the
        // panel height. For example, 0.5 is stored as "0.5". Zero or a negative rate opens the URL
        // in the lottery overlay instead.
        if (rate > 0) {
            String paramUrl = UrlHelper.paramUrlRoomGame(url, mUserInfo.token, mRoomNumber);
            // The check uses the parameterized URL, which includes the token and room number.
            // Opening the same game again with the same token and room calls iconGameClick instead
            // of reloading.
            if (paramUrl.equals(mRoomInfo.bottom_url)) { // 如果是相同的url，则关闭
                iconGameClick();
            } else {
                // game_url is cleared so that only the bottom panel URL is active.
                mRoomInfo.game_url = "";
                mRoomInfo.bottom_url = paramUrl;
                mRoomInfo.bottom_url_height = String.valueOf(rate);
                roomWebRL.setRoomInfo(mRoomInfo);
            }
        } else {
            if (choujiangView != null) {
                choujiangView.showUrlGame(this, mRoomNumber, url);
            }
        }
    }

    private void randomShaiZi() {
        ArrayList<EmojiSvgaItem> emojis = ShaiziSvgaHelper.loadEmojis(getResources());
        // An empty list has to return here, because Random.nextInt(0) throws
        // IllegalArgumentException.
        if (ListUtil.isEmptyOrNull(emojis)) {
            return;
        }
        int max = emojis.size();
        Random rd = new Random();
        // The result is uniform in 0..max-1. For example, 6 dice items give an index from 0 to 5.
        int start = rd.nextInt(max);
        EmojiSvgaItem item = emojis.get(start);
        if (RoomService.valied()) {
            // Only the item's tag is sent as a chat message.
            RoomService.getInstance().sendMessage(item.tag);
        }
    }

    private void showFaHongBao() {
        faHongBaoRL.show(this);
    }

    private void toChatActivity(String userid, String nickname) {
        Intent intent = new Intent();
        intent.putExtra("USERID", userid);
        intent.putExtra("NICKNAME", nickname);
        RouterManager.getActivityRouter("ROOMCHATACTIVITY").startActivity(this, intent);
    }

    private void showMessageActivity() {
        RouterManager.getActivityRouter("ROOMPRIVATEACTIVITY").startActivity(this, null);
    }

    private void toKaiGuiZu() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("GUIZUACTIVITY").startActivity(this, intent);
    }

    private void toKaiShouHu() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("KAISHOUHUACTIVITY").startActivity(this, intent);
    }

    @Override
    protected void toJoinFansGroup() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        intent.putExtra("USERID", mRoomInfo.userid);
        RouterManager.getActivityRouter("JOINFGACTIVITY").startActivity(this, intent);
    }

    private void showUserInfo(String userid, String usernumber) {
        userCardRL.setUserId(userid);
        userCardRL.setUserNumber(usernumber);
        userCardRL.setIsMicUser(false);
        userCardRL.setRoomNumber(mRoomNumber);
        userCardRL.setAdmins(mAdminList);
        // Room admins and the anchor both get admin rights on the card.
        userCardRL.setSelfAdmin(isAdmin() || isAnchor());
        userCardRL.setActivity(FullPushActivity.this);
        userCardRL.setIsAudioRoom(false);
        // The anchor match uses userid first and falls back to usernumber. When both are empty,
        // setIsAnchor is not called and the card keeps whatever flag it already had.
        if (!StringUtil.isEmptyOrNull(userid)) {
            userCardRL.setIsAnchor(userid.equals(mRoomInfo.userid));
        } else if (!StringUtil.isEmptyOrNull(usernumber)) {
            userCardRL.setIsAnchor(usernumber.equals(mRoomInfo.usernumber));
        }
        userCardRL.show();
    }

    /**
     * key is the mic seat index. It is passed to the dialog as a string position, so key 6 becomes
     * "6".
     */
    private void showMicUser(String micUserNumber, boolean lock, boolean mute, int key) {

        // 乱斗PK时只能管理己方一侧的麦位
        if (isLuanDouPk()) {
            // In chaos PK the left room may manage seats 0, 1, 4 and 5, and the right room seats
            // 2, 3, 6 and 7. A tap on the other side's seat returns before the dialog is shown.
            if (mTeamPkStartInfo.isLeft(mRoomNumber)) {
                if (key == 2 || key == 3 || key == 6 || key == 7) {
                    return;
                }
            } else {
                if (key == 0 || key == 1 || key == 4 || key == 5) {
                    return;
                }
            }
        }

        // Created once. The setters below run on every call, so the reused dialog shows the tapped
        // seat.
        if (lmpkGuanLiDialog == null) {
            lmpkGuanLiDialog = new LmpkGuanLiDialog(this);
            lmpkGuanLiDialog.setListener(new LmpkGuanLiDialog.Listener() {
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
                        // Only the seat position is sent. The userid argument is not passed on.
                        RoomService.getInstance().micMoveUser(position);
                    }
                }

                @Override
                public void onShowUser(String userid) {
                    super.onShowUser(userid);
                    // Opened with only the userid, so showUserInfo matches the anchor by userid.
                    showUserInfo(userid, null);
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
                    showMicWaitUser(position);
                }

            });
        }
        lmpkGuanLiDialog.setUserId(micUserNumber);
        lmpkGuanLiDialog.setIsLock(lock);
        lmpkGuanLiDialog.setIsMute(mute);
        lmpkGuanLiDialog.setPosition(String.valueOf(key));
        lmpkGuanLiDialog.show();
    }

    private void showGuanLiDilaog(String userid, boolean isban, boolean isjinbo) {
        // Built once, with its listener. The user, flags and admin list are reapplied on every
        // show.
        if (guanLiDialog == null) {
            guanLiDialog = new GuanLiDialog(this);
            guanLiDialog.setListener(new GuanLiDialog.Listener() {
                @Override
                public void onCloseRoom() {
                    // Unlike the other handlers, this one and the chat and admin handlers below do
                    // not call the super method.
                    if (RoomService.valied()) {
                        RoomService.getInstance().rootCloseRoom();
                    }
                }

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
                public void onSwitchChat(String userid) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().switchChat(mRoomNumber, userid);
                    }
                }

                @Override
                public void onSetAdmin(String userid, boolean isAdmin) {
                    if (RoomService.valied()) {
                        // The service call gets only room and user, not the isAdmin flag.
                        RoomService.getInstance().toggleAdmin(mRoomNumber, userid);
                    }
                }
            });
        }
        guanLiDialog.setUserId(userid);
        guanLiDialog.setIsBan(isban);
        guanLiDialog.setIsJinbo(isjinbo);
        guanLiDialog.setAdmins(mAdminList);
        guanLiDialog.setAnchor(true);
        guanLiDialog.show();
    }

    private void toggleCamera() {
        // The flag is flipped before the call, so it always holds the camera just requested. true
        // means the front camera.
        mIsUseFrontCamera = !mIsUseFrontCamera;
        mTxLiveRoom.switchCamera(mIsUseFrontCamera);
    }

    private void togglePwdStatus() {
        // Once the show has started, the password change goes through RoomService. The shower
        // category is resent before each on or off request. Before the show starts, the state is
        // only handed to setStartShowPwd.
        if (hasStartShow) {
            if (isPwdOn()) {
                if (RoomService.valied()) {
                    RoomService.getInstance().keepShowerCate(mRoomInfo.showercateid);
                    RoomService.getInstance().turnOffPwd();
                }
            } else {
                if (RoomService.valied()) {
                    RoomService.getInstance().keepShowerCate(mRoomInfo.showercateid);
                    RoomService.getInstance().turnOnPwd();
                }
            }
        } else {
            setStartShowPwd(isPwdOn());
        }
    }
}
