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
 * Full-screen anchor room. It wires the function dialog, mic seat and admin dialogs, games and
 * gift views to the room service and the live pusher.
 */
public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {
    private TXLiveRoomAnchor mTxLiveRoom;
    private RoomFunctionDialog mRoomFunctionDialog;
    private GuanLiDialog guanLiDialog;
    private LmpkGuanLiDialog lmpkGuanLiDialog;
    private boolean isLightOn = false;
    private boolean mIsUseFrontCamera = true;
    private AdminUserRL adminUserRL;
    private BlackUserRL blackUserRL;

    private ChouJiangGameWebRL choujiangView;
    private TeamPkStartInfo mTeamPkStartInfo;
    private boolean is3pk = false;
    private RoomLQAdvListView roomLQAdvListView;
    private UserCardRL userCardRL;
    private FaHongBaoRL faHongBaoRL;
    private NormalFlyMsgView roomFlyMsgFL;
    /**
     * Set by the PK entry points: onClickPK uses 0, onClickLuanDouPK uses 1, onProductPK uses 2.
     */
    private int mNowPKEditType = 0;//0是PK,1是Luandou,2是ProductPK
    private MultiPkView multiPkView;
    private FunctionWishDialog wishDialog;
    private LuxGiftView luxGiftView;
    private PathImageTouchView pathImageTouchView;
    private RoomWebRL roomWebRL;

    /**
     * The dialog and its listener are built once and reused. The status lines below run on every
     * open because beauty, light, mirror, pay mode and the other switches can change while the
     * dialog is closed.
     */
    private void showMoreFunction() {
        if (mRoomFunctionDialog == null) {
            mRoomFunctionDialog = new RoomFunctionDialog(this);
            mRoomFunctionDialog.setAnchor(true);
            // The fly-message flag is read only when the dialog is first built. After that,
            // onClickFlyMSG keeps it in step through updateFlyMsgMode.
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
                    roomHelper.guizuRecommend(FullPushMprActivity.this, mRoomNumber);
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
                    // Each toggle flips the view's state and then reads it back. The toast and the
                    // dialog status therefore show what luxGiftView now holds, not the value that
                    // was requested.
                    luxGiftView.enableLux(!luxGiftView.isGiftLuxOn());
                    if (luxGiftView.isGiftLuxOn()) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_13));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_14));
                    }
                    mRoomFunctionDialog.updateStatusAnimate(luxGiftView.isGiftLuxOn());
                }

                @Override
                public void onClickGiftMusic() {
                    super.onClickGiftMusic();
                    luxGiftView.enableLuxMusic(!luxGiftView.isGiftMusicOn());
                    if (luxGiftView.isGiftMusicOn()) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_11));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_12));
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
                    // Under shoufei_type "2" the anchor may turn pay mode on but never off. The
                    // early return also keeps the dialog status unchanged.
                    if ("2".equals(mRoomInfo.shoufei_type)) {//强制收费
                        if (mIsPayMode) {
                            showToastLong(getResources().getString(R.string.shoufei_mode_bunengguan));
                            return;
                        }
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
                    mNowPKEditType = 0;
                    // A new PK is refused while the multi-PK view reports a running PK. With no
                    // multi-PK view the check is skipped. The edit type is set to 0 even when the
                    // request is refused.
                    if (multiPkView != null) {
                        if (multiPkView.isOnPk()) {
                            showToastShort("当前正在PK中");
                            return;
                        }
                    }
                    showPkMode();
                }

                @Override
                public void onClickTeamPK() {
                    super.onClickTeamPK();
                    // Team PK, marry and luan-dou all return silently while isInRTCTime() is true,
                    // with no toast.
                    if (isInRTCTime()) {
                        return;
                    }
                    // Every RoomService call is guarded by valied(). When the service is not valid
                    // the click is dropped without notice.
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
                    // The edit type changes only after the RTC check passes, so a refused click
                    // keeps the previous type.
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
                    isSysMsgOn = status;
                }

                @Override
                public void onClickLxgb(boolean status) {
                    super.onClickLxgb(status);
                    isLxgbOn = status;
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
                    // The paster page gets the current user's token and the room number as URL
                    // parameters.
                    intent.putExtra("URL", UrlHelper.paramUrlRoomGame(NetConfig.HOST + "/iumobile/h5/templates/paster.html", UserCache.getInstance().getCache().token, mRoomNumber));
                    RouterManager.getActivityRouter("WEBACTIVITY").startActivity(FullPushMprActivity.this, intent);
                }

                @Override
                public void onClickFlyMSG() {
                    super.onClickFlyMSG();
                    boolean isShow = false;
                    // INVISIBLE, not GONE, keeps the fly-message area's layout space while it is
                    // hidden.
                    if (roomFlyMsgFL.getVisibility() == View.VISIBLE) {
                        roomFlyMsgFL.setVisibility(View.INVISIBLE);
                        isShow = false;
                    } else {
                        roomFlyMsgFL.setVisibility(View.VISIBLE);
                        isShow = true;
                    }

                    if (isShow) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_17));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_18));
                    }
                    mRoomFunctionDialog.updateFlyMsgMode(isShow);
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
                    // The room password page gets only the anchor's token.
                    intent.putExtra("URL", UrlHelper.paramUrlToken(NetConfig.HOST + "iumobile/h5/templates/room_password.html?", mUserInfo.token));
                    RouterManager.getActivityRouter("WEBACTIVITY").startActivity(FullPushMprActivity.this, intent);
                }
            });
        }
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

    /**
     * The wish dialog is reused, and its tip is reset to the room number on each show.
     */
    private void showFunctionWishDialog() {
        if (wishDialog == null) {
            wishDialog = new FunctionWishDialog(this);
        }
        wishDialog.setTip(mRoomNumber);
        wishDialog.show();
    }

    /**
     * Read by isMirror() to show the mirror status in the function dialog.
     */
    private boolean isMirrorOn = false;

    private boolean isMirror() {
        return isMirrorOn;
    }

    /**
     * The room views are hidden before the drawing view is shown, so it is not covered. When that
     * view is absent nothing is hidden.
     */
    private void showTuYaView(Gift gift, String sender_id, String receiver_id, ArrayList<GiftReceUser> users) {
        if (pathImageTouchView == null) {
            return;
        }
        doneTransViewDown();
        hideRoomView();
        pathImageTouchView.show(gift, sender_id, receiver_id, users);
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

    /**
     * The admin list is queried into mAdminList before the list view is shown. The same list is
     * shared with the user card and the admin dialog.
     */
    private void openAdminList() {
        roomHelper.queryRoomAdmins(mAdminList, mRoomNumber);
        adminUserRL.show(true);
    }

    /**
     * The activity and room number are set again before every show of the black list.
     */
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

    /**
     * A positive hw opens the game in the bottom web area, with hw as its height. A zero or
     * negative hw opens it in the draw-game view instead, if that view exists.
     */
    @Override
    protected void openUrlGame(String url, float hw) {
        super.openUrlGame(url, hw);

        if (hw > 0) {
            String full_url = UrlHelper.paramUrlRoomGame(url, mUserInfo.token, mRoomNumber);
            // The comparison uses the URL after the token and room number are added. So a second
            // tap on the current game goes to iconGameClick and does not reload the page.
            if (full_url.equals(mRoomInfo.bottom_url)) {//点中的游戏h5地址与当前相同
                iconGameClick();
            } else {
                // Clearing game_url before pushing the room info leaves only the bottom game set.
                // For hw 0.75 the stored height is the string "0.75".
                mRoomInfo.game_url = "";
                mRoomInfo.bottom_url = full_url;
                mRoomInfo.bottom_url_height = String.valueOf(hw);
                roomWebRL.setRoomInfo(mRoomInfo);
            }
        } else {
            if (choujiangView != null) {
                choujiangView.showUrlGame(this, mRoomNumber, url);
            }
        }
    }

    /**
     * Picks one dice emoji with equal chance and sends its tag as a room message. With six items
     * the index is 0 to 5. An empty or null list sends nothing.
     */
    private void randomShaiZi() {
        ArrayList<EmojiSvgaItem> list = ShaiziSvgaHelper.loadEmojis(getResources());
        if (!ListUtil.isEmptyOrNull(list)) {
            Random random = new Random();
            int index = random.nextInt(list.size());
            if (RoomService.valied()) {
                RoomService.getInstance().sendMessage(list.get(index).tag);
            }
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
        // The room's own admins and the anchor both open the card with admin rights.
        userCardRL.setSelfAdmin(isAdmin() || isAnchor());
        userCardRL.setActivity(this);
        userCardRL.setIsAudioRoom(false);
        userCardRL.isOnMprMic(isSelfCanInvite());
        // The anchor flag goes by user id first and by user number only when the id is empty. When
        // both are empty, this call does not set the flag.
        if (!StringUtil.isEmptyOrNull(userid)) {
            userCardRL.setIsAnchor(userid.equals(mRoomInfo.userid));
        } else if (!StringUtil.isEmptyOrNull(usernumber)) {
            userCardRL.setIsAnchor(usernumber.equals(mRoomInfo.usernumber));
        }
        userCardRL.show();
    }

    /**
     * In a luan-dou PK the eight mic seats are split between the two rooms. The left room may
     * manage only seats 0, 1, 4 and 5, and the right room only 2, 3, 6 and 7. A tap on the other
     * side's seat returns before any dialog opens. mTeamPkStartInfo must be set whenever
     * isLuanDouPk() is true.
     */
    private void showMicUser(String userid, boolean isLock, boolean isMute, int index) {
        if(isLuanDouPk()){
            if (mTeamPkStartInfo.isLeft(mRoomNumber)) {
                if (index == 2 || index == 3 || index == 6 || index == 7) {
                    return;
                }
            } else {
                if (index == 0 || index == 1 || index == 4 || index == 5) {
                    return;
                }
            }
        }

        // The listener is attached once. The user, lock, mute and position values are set again on
        // every call, so the reused dialog always acts on the seat just tapped.
        if (lmpkGuanLiDialog == null) {
            lmpkGuanLiDialog = new LmpkGuanLiDialog(this);
            lmpkGuanLiDialog.setListener(new LmpkGuanLiDialog.Listener() {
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
                public void onMoveUser(String position, String userid) {
                    super.onMoveUser(position, userid);
                    if (RoomService.valied()) {
                        RoomService.getInstance().micMoveUser(position);
                    }
                }

                @Override
                public void onShowUser(String userid) {
                    super.onShowUser(userid);
                    showUserInfo(userid, null);
                }

                @Override
                public void onMuteUser(String position, String userid, boolean isMute) {
                    super.onMuteUser(position, userid, isMute);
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
                public void onSetUser(String position) {
                    super.onSetUser(position);
                    showMicWaitUser(position);
                }
            });
        }
        lmpkGuanLiDialog.setUserId(userid);
        lmpkGuanLiDialog.setIsLock(isLock);
        lmpkGuanLiDialog.setIsMute(isMute);
        // The seat index is sent as a string, so index 4 becomes "4".
        lmpkGuanLiDialog.setPosition(String.valueOf(index));
        lmpkGuanLiDialog.show();
    }


    /**
     * The listener is attached once. User, ban and jinbo state and the admin list are set again on
     * every show.
     */
    private void showGuanLiDilaog(String userid, boolean isban, boolean isjinbo) {
        if (guanLiDialog == null) {
            guanLiDialog = new GuanLiDialog(this);
            guanLiDialog.setListener(new GuanLiDialog.Listener() {
                @Override
                public void onCloseRoom() {
                    // A room close request goes only through RoomService and does nothing when the
                    // service is not valid.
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
                public void onSetAdmin(String userid, boolean isadmin) {
                    if (RoomService.valied()) {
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


    /**
     * The flag flips first, so it always names the camera just requested from the live room.
     */
    private void toggleCamera() {
        mIsUseFrontCamera = !mIsUseFrontCamera;
        mTxLiveRoom.switchCamera(mIsUseFrontCamera);
    }

    /**
     * Mirroring cannot be changed during a three-way PK. Otherwise it requests the opposite of
     * isMirrorOn.
     */
    private void toggleMirror() {
        if (is3pk) {
            return;
        }
        setTxMirror(!isMirrorOn);
    }


}
