package com.bratetix.commonapp.module.room.viewer.audio;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.VAudioPullTopBinding;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.RoomCloseView;
import com.bratetix.commonapp.module.room.extra.audio.activity.OrderListH5Activity;
import com.bratetix.commonapp.module.room.extra.audio.userview.OrderUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.SecretUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.ShouHuModeView;
import com.bratetix.commonapp.module.room.extra.audio.userview.VoiceMarryView;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceMarryStatus;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AudioAUserView;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.room.DrawData;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.web.H5SingleActivity;
import com.bratetix.commonapp.widget.view.audioroom.AudioUserView;
import com.bratetix.commonapp.widget.view.edit.EditListener;
import com.bratetix.commonapp.widget.view.edit.KeyboardHeightObserver;
import com.bratetix.commonapp.widget.view.pop.UserCardPop;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomedit.RoomEditView;
import com.bratetix.commonapp.widget.view.roomflymsg.FlyMsgItem;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonapp.widget.view.roomgift.GiftReceUser;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgFullRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomrank.RoomRankFullRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.AudioRoomUserListRL;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.SendGiftInfo;
import java.util.ArrayList;
import java.util.List;
import lib.util.StringUtil;

/**
 * This is the audio room screen built on ViewerActivity. It routes taps on seats, panels, gifts,
 * red packets and the game web view to dialogs or RoomService calls.
 */
public class AudioPullActivity extends ViewerActivity implements View.OnTouchListener {

    private AudioUserView audioUserView;
    private AudioRoomUserListRL audioRoomUserListRL;//观众列表
    private BlackUserRL blackUserRL;
    private AdminUserRL adminUserRL;
    private FloatAdvFL floatAdvFL;
    private FaHongBaoRL faHongBaoRL;
    private RedPackFramLayout redpackFL;
    private ServiceRedPackFramLayout serviceredpackFL;
    private NormalFlyMsgView roomFlyMsgFL;
    private MicWaitUserRL micWaitUserRL;
    private UserCardPop userCardRL;
    private RoomBottomIconView bottomIconView;
    private RoomEditView roomEditView;
    private LuxGiftView luxGiftView;
    private VAudioPullTopBinding mTopBinding;
    private ImageView iv_close;
    private ImageView iv_share;
    private ImageView iv_setting;
    private LinearLayout pointLL;
    private ImageView iv_choujiang;
    private ImageView iv_shaizi;
    private ImageView iv_dtbq;
    private View touchView;
    /**
     * This duration is shared by every icon, message and gift slide animation in this class.
     */
    private long viewAniTime = 150;
    private RoomRankFullRL roomRankFullRL;
    private RoomMsgFullRL roomMsgFullRL;
    private RoomMsgRL roomMsgRL;
    private RoomGiftRL roomgiftRL;
    private boolean hasTransGameRight = false;
    private RoomCloseView roomCloseView;
    /**
     * True while the icons and messages are in their normal place. It is false only in bottom game
     * mode.
     */
    private boolean hasTransViewDown = true;
    private RoomWebRL roomWebRL;
    private PathImageTouchView pathImageTouchView;
    /**
     * Holds the uuid of the last red packet opened from either packet view.
     */
    private String hbUid;

    private AudioAUserView audioAUserView;
    private VoiceUserViewControl voiceUserViewControl;

    private boolean isOnMic = false;
    private boolean isVoicing = false;
    private OrderUserView orderUserView;
    private VoiceMarryView voiceMarryView;
    private MixUserListView mixuserListView;
    private KeyboardHeightObserver keyboardHeightObserver;
    private View v_top_alpha;
    private ShouHuModeView shouhuModeView;
    private SecretUserView secretUserView;
    private UserCache mUserInfo;

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_close.setOnClickListener(this);
        mTopBinding.roomUserListRL.setListener(new RoomUserListRL.Listener() {
            @Override
            public void onClickUser(String userid) {
                showUserInfo(userid, null);
            }
        });
        // Share, setting, choujiang, shaizi and dtbq are optional in the layout. iv_close, pointLL
        // and touchView are used without checks and must be present.
        if (iv_share != null) {
            iv_share.setOnClickListener(this);
        }
        if (iv_setting != null) {
            iv_setting.setOnClickListener(this);
        }
        pointLL.setOnClickListener(this);
        if (iv_choujiang != null) {
            iv_choujiang.setOnClickListener(this);
        }
        if (iv_shaizi != null) {
            iv_shaizi.setOnClickListener(this);
        }
        if (iv_dtbq != null) {
            iv_dtbq.setOnClickListener(this);
        }
        touchView.setOnTouchListener(this);

        roomCloseView.setListener(new RoomCloseView.Listener() {
            @Override
            public void onClickLeave() {
                super.onClickLeave();
                finish();
            }
        });
        floatAdvFL.setListener(new FloatAdvFL.AdvClickListener() {
            @Override
            public void onClickGame() {
                super.onClickGame();
                showGameList();
            }

            @Override
            public void onClickEmojiSvga() {
                super.onClickEmojiSvga();
                showEmojiSvgaList();
            }

            @Override
            public void onOpenGame(FloatAdvFL.GameInfo game) {
                super.onOpenGame(game);
                // Unknown game tags fall through and do nothing.
                if ("choujiang".equals(game.game_tag)) {
                    openChouJiangGame();
                } else if ("shaizi".equals(game.game_tag)) {
                    randomShaiZi();
                } else if ("zadan".equals(game.game_tag)) {
                    openZaDanGame();
                } else if ("url".equals(game.game_tag)) {
                    openUrlGame(game.game_url, game.getGameHW());
                }
            }
        });

        // The full message panel, audience list, rank panel and gift panel may be absent. Their
        // listeners are set only when the view exists.
        if (roomMsgFullRL != null) {
            roomMsgFullRL.setListener(new RoomMsgFullRL.Listener() {
                @Override
                public void onMoveRight(float x) {
                    transViewRight(x);
                }

                @Override
                public void onShow() {
                    super.onShow();
                    // The index is 2 while the full message panel is shown, 0 while the audience
                    // list is shown, and 1 after either closes.
                    setRoomHIndex(2);
                }

                @Override
                public void onClose() {
                    super.onClose();
                    doneTransViewRight();
                    setRoomHIndex(1);
                }
            });
        }
        if (audioRoomUserListRL != null) {
            audioRoomUserListRL.setListener(new UserClickListener() {
                @Override
                public void onClickUser(String userid) {
                    super.onClickUser(userid);
                    showUserInfo(userid, null, false);
                    // This calls this listener's own onClose, so picking a user also runs
                    // doneTransViewRight and setRoomHIndex(1) to restore the layout.
                    onClose();
                }


                @Override
                public void onMoveRight(float x) {
                    super.onMoveRight(x);
                    transViewRight(x);
                }

                @Override
                public void onShow() {
                    super.onShow();
                    setRoomHIndex(0);
                }

                @Override
                public void onClose() {
                    super.onClose();
                    doneTransViewRight();
                    setRoomHIndex(1);
                }
            });
        }

        if (roomRankFullRL != null) {
            roomRankFullRL.setListener(new RoomRankFullRL.Listener() {
                @Override
                public void onMoveLeft(float x) {
                    super.onMoveLeft(x);
                    transViewLeft(x);
                }

                @Override
                public void onShow() {
                    super.onShow();
                }

                @Override
                public void onClose() {
                    super.onClose();
                    doneTransViewLeft();
                }
            });
        }

        faHongBaoRL.setListener(new FaHongBaoRL.Listener() {
            @Override
            public void onSendPack(String count, String total, boolean isservicemsg, String wishmsg) {
                super.onSendPack(count, total, isservicemsg, wishmsg);
                // Every RoomService call in this class is guarded this way. When the service is
                // not valid, the action is dropped without feedback.
                if (RoomService.valied()) {
                    // RoomService takes the total before the count, so the callback's (count,
                    // total) order is swapped here. The boolean is sent as "1" or "0".
                    RoomService.getInstance().sendPacket(mRoomNumber, total, count, isservicemsg ? "1" : "0", wishmsg);
                }
            }
        });
        redpackFL.setListener(new RedPackFramLayout.Listener() {
            @Override
            public void onOpen(String uuid) {
                // The uuid is remembered even when the service is invalid and no request goes out.
                // Both red packet views write to the same field.
                hbUid = uuid;
                if (RoomService.valied()) {
                    RoomService.getInstance().takePacket(mRoomNumber, uuid, false);
                }
            }
        });
        serviceredpackFL.setListener(new ServiceRedPackFramLayout.Listener() {
            @Override
            public void onOpen(String uuid) {
                hbUid = uuid;
                if (RoomService.valied()) {
                    RoomService.getInstance().takePacket(mRoomNumber, uuid, false);
                }
            }
        });
        blackUserRL.setListener(new BlackUserRL.Listener() {
            @Override
            public void onRemoveBan(String userid) {
                super.onRemoveBan(userid);
                if (RoomService.valied()) {
                    RoomService.getInstance().switchChat(mRoomNumber, userid);
                }
            }
        });
        adminUserRL.setListener(new AdminUserRL.Listener() {
            @Override
            public void onRemoveAdmin(String userid) {
                super.onRemoveAdmin(userid);
                if (RoomService.valied()) {
                    RoomService.getInstance().toggleAdmin(mRoomNumber, userid);
                }
            }
        });
        micWaitUserRL.setListener(new MicWaitUserRL.Listener() {


            @Override
            public void onPaimaiSelf() {
                super.onPaimaiSelf();
                if (RoomService.valied()) {
                    RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname);
                }
            }

            @Override
            public void onRemoveSelf() {
                super.onRemoveSelf();
                if (RoomService.valied()) {
                    RoomService.getInstance().micXiaMai(mUserInfo.usernumber);
                }
            }

            @Override
            public void onRemoveUser(MicStatusInfo.User user, String userid) {
                super.onRemoveUser(user, userid);
                if (RoomService.valied()) {
                    RoomService.getInstance().micRemoveWaitUser(userid);
                }
            }

            @Override
            public void onTopUser(MicStatusInfo.User user, String userid) {
                super.onTopUser(user, userid);
                if (RoomService.valied()) {
                    RoomService.getInstance().micTopUser(userid);
                }
            }
        });

        userCardRL.setListener(new UserCardPop.Listener() {
            @Override
            public void onGuanLi(String userid, boolean isban, boolean isjinbo) {
                super.onGuanLi(userid, isban, isjinbo);
                showGuanLiDilaog(userid, isban, isjinbo);
            }

            @Override
            public void onAtTa(String userid, String nickname) {
                super.onAtTa(userid, nickname);
                // This runs before every showKeyBoard in this class. keyboardHeightObserver is
                // only created near the end of onSetListener.
                checkKeyBoardObserver();
                roomEditView.setText("@" + nickname + " ");
                roomEditView.showKeyBoard();
            }

            @Override
            public void onPrivate(String userid, String nickname) {
                super.onPrivate(userid, nickname);
                toChatActivity(userid, nickname);
            }

            @Override
            public void onFollowUser(String userid, String usernumber, String nickname) {
                super.onFollowUser(userid, usernumber, nickname);
                focusRoomer(userid, usernumber, nickname);
            }

            @Override
            public void onUnFollowUser(String userid) {
                super.onUnFollowUser(userid);
                // Unfollowing only changes follow state when the target is the room owner. For
                // other users only super runs.
                if (mRoomInfo.userid.equals(userid)) {
                    unFocusRoomer();
                }
            }

            @Override
            public void onSendGift(User user) {
                super.onSendGift(user);
                if (roomgiftRL != null) {
                    roomgiftRL.setReceivers(user);
                }
                iconGiftClick();
            }

            @Override
            public void onXiaMaiUser(String usernumber) {
                super.onXiaMaiUser(usernumber);
                String position;
                // The seat position comes from the view control when it is in use, otherwise from
                // audioUserView. An empty or null result means the user holds no seat, and nothing
                // is sent.
                if (useViewControl()) {
                    position = voiceUserViewControl.getPositionWiNumber(usernumber);
                } else {
                    position = audioUserView.getPosition(usernumber);
                }
                if (StringUtil.isEmptyOrNull(position)) {
                    return;
                }
                if (RoomService.valied()) {
                    RoomService.getInstance().micMoveUser(position);
                }
            }

            @Override
            public void onMuteUser(String usernumber) {
                super.onMuteUser(usernumber);
                String position;
                // This is a toggle: a muted seat is unmuted and an unmuted seat is muted. Both
                // calls need the position, so an unknown user returns early.
                boolean ison = false;
                if (useViewControl()) {
                    position = voiceUserViewControl.getPositionWiNumber(usernumber);
                    ison = voiceUserViewControl.isMuteOnWiPos(position);
                } else {
                    ison = audioUserView.isMuteOn(usernumber);
                    position = audioUserView.getPosition(usernumber);
                }
                if (StringUtil.isEmptyOrNull(position)) {
                    return;
                }
                if (ison) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().micCancelMute(position);
                    }
                } else {
                    if (RoomService.valied()) {
                        RoomService.getInstance().micMute(position);
                    }
                }
            }

            @Override
            public void onUpMic(String userid) {
                super.onUpMic(userid);
                if (RoomService.valied()) {
                    RoomService.getInstance().micBaoUser(userid);
                }
            }
        });

        roomFlyMsgFL.setListener(new NormalFlyMsgView.Listener() {
            @Override
            public void onClick(FlyMsgItem item) {
                // A fly message only jumps when it names a different, non-empty room. Tapping one
                // for the current room does nothing.
                if (!StringUtil.isEmptyOrNull(item.skiproomnumber)
                        && !mRoomNumber.equals(item.skiproomnumber)) {
                    skipToRoom(item.skiproomnumber, null);
                }
            }
        });
        if (audioUserView != null) {
            audioUserView.setListener(new AudioUserView.OnClickUserListener() {
                @Override
                public void onClickZhuBo() {
                    super.onClickZhuBo();
                    if (audioUserView.hasZhuChi()) {
                        if (mUserInfo.userid.equals(audioUserView.getZhuChiUserid())) {
                            showXiaMaiApplyTip();
                        } else {
                            showUserInfo(audioUserView.getZhuChiUserid(), null, false);
                        }
                    } else {
                        // With no occupant in this slot, the empty-seat flow runs with the fixed
                        // position "8" rather than a position reported by the view.
                        showMaiWeiManage("8");
                    }
                }

                @Override
                public void onClick(String userid, String usernumber, String position) {
                    super.onClick(userid, usernumber, position);
                    // An empty, null, "-" or "--" userid all mean the seat is free, so seat
                    // management opens for that position. Any other value is treated as a real
                    // occupant.
                    if (StringUtil.isEmptyOrNull(userid) || "-".equals(userid) || "--".equals(userid)) {//需要上麦
                        showMaiWeiManage(position);
                    } else if (userid.equals(mUserInfo.userid)) {
                        showXiaMaiApplyTip();
                    } else {
                        showUserInfo(userid, usernumber, true);
                    }
                }
            });
        }
        roomWebRL.setListener(new RoomWebRL.Listener() {
            @Override
            public void onActionDown() {
                checkKeyBoard();
            }

            @Override
            public void onCloseClick() {
                finish();
            }


            @Override
            public void onCloseGame() {
                super.onCloseGame();
                // Clearing bottom_url and passing the room info back lets the web view rebuild
                // without the closed game.
                mRoomInfo.bottom_url = null;
                roomWebRL.setRoomInfo(mRoomInfo);
            }

            @Override
            public void onCallSendGift(String giftid) {
                super.onCallSendGift(giftid);
                String position = null;
                if (useViewControl()) {
                    // The in-game gift always targets the room owner with count 1, attach 1 and
                    // empty name and word. A position is added only when the view control is used.
                    position = voiceUserViewControl.getPositionWiUserId(mRoomInfo.userid);
                }
                SendGiftInfo info = new SendGiftInfo();
                info.giftId = giftid;
                info.count = 1;
                info.attach = 1;
                info.toId = mRoomInfo.userid;
                info.toName = "";
                info.fromId = mUserInfo.userid;
                info.fromname = mUserInfo.nickname;
                info.giftWord = "";
                info.showid = mRoomInfo.showid;
                info.roomnumber = mRoomNumber;
                info.roadpath = null;
                info.position = position;
                if (RoomService.valied()) {
                    RoomService.getInstance().sendGift(info);
                }
            }

            @Override
            public void onCallShowGift(String giftid) {
                super.onCallShowGift(giftid);
                luxGiftView.onGetGift(giftid, true);
            }


            @Override
            public void onChatClick() {
                checkKeyBoardObserver();
                roomEditView.showKeyBoard();
            }

            @Override
            public void onGiftClick() {
                doneTransViewUp();
            }

            @Override
            public void onCheckedBottom() {
                bottomIconView.showGift();
                // Either the icons and messages slide up by the game height, or, when they don't
                // move together with the game, they are hidden until the game is closed again.
                if (roomWebRL.otherViewTransTogether()) {
                    bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                    roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                } else {
                    roomMsgRL.setVisibility(View.INVISIBLE);
                    bottomIconView.setVisibility(View.INVISIBLE);
                }
                // The gift panel is only animated once it has a measured height. A zero height
                // means it has not been laid out yet, so it is skipped.
                if (roomgiftRL != null && roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                // Bottom game mode is the only state that sets hasTransViewDown to false. The full
                // and no-game modes set it back to true.
                hasTransViewDown = false;
                showRoomView();
                //显示房间操作界面，隐藏触摸界面
            }

            @Override
            public void onCheckedFull() {
                bottomIconView.showGift();
                if (roomWebRL.otherViewTransTogether()) {
                    // This undoes the bottom mode's offset or hiding, then hides the room controls
                    // so the touch layer takes over.
                    bottomIconView.animateIconsY(0, viewAniTime);
                    roomMsgRL.animateRVY(0, viewAniTime);
                } else {
                    bottomIconView.setVisibility(View.VISIBLE);
                    roomMsgRL.setVisibility(View.VISIBLE);
                }
                if (roomgiftRL != null && roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                hideRoomView();
                hasTransViewDown = true;
                // Leaving full mode always clears any pending rightward game slide.
                hasTransGameRight = false;
                //隐藏房间操作界面，显示触摸界面
            }

            @Override
            public void onCheckedNoGame() {
                bottomIconView.showGift();
                if (roomWebRL.otherViewTransTogether()) {
                    bottomIconView.animateIconsY(0, viewAniTime);
                    roomMsgRL.animateRVY(0, viewAniTime);
                } else {
                    roomMsgRL.setVisibility(View.VISIBLE);
                    bottomIconView.setVisibility(View.VISIBLE);
                }
                hasTransViewDown = true;
                //显示房间操作界面，隐藏触摸界面
                showRoomView();
            }

            @Override
            public void onMoveDown(float offy) {
                transViewDown(offy);
                //房间内容移动
            }

            @Override
            public void onMoveUp(float offy) {
                transViewUp(offy);
                //房间内容移动
            }

            @Override
            public void onDoneDown(float offy, float time, ArrayList<Touch> touches) {
                doneTransViewDown(offy, time, touches);
            }

            @Override
            public void onDoneUp(float offy, float time, ArrayList<Touch> touches) {
                doneTransViewUp(offy, time, touches);
            }

            @Override
            public void onDoneRight(float offx, float time, ArrayList<Touch> touches) {
                doneTransViewRight(offx, time, touches);
            }

            @Override
            public void onBuyXj(String xjId, int buyCount) {
                super.onBuyXj(xjId, buyCount);
                if (RoomService.valied()) {
                    // buyCount is passed as both the count and the attach value, and the room
                    // owner is the receiver.
                    RoomService.getInstance().sendGift(xjId, buyCount, buyCount, mRoomInfo.userid, "", mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, null);
                }
            }
        });

        bottomIconView.setListener(new RoomBottomIconView.Listener() {

            @Override
            public void onClickMic() {
                super.onClickMic();
                // On mic, the button toggles your own voice. Off mic, it opens the waiting list
                // instead.
                if (isOnMic()) {//在麦上
                    if (isVoicing()) {
                        muteSelf(true);
                    } else {
                        unMuteSelf();
                    }
                } else {//不在上麦
                    showMicWaitUser();
                }
            }

            @Override
            public void onClickLaba() {
                super.onClickLaba();
                toLabaHall();
            }

            @Override
            public void onClickMicWait() {
                super.onClickMicWait();
                showMicWaitUser();
            }

            @Override
            public void onClickMore() {
                super.onClickMore();
                showMoreFunction();
            }

            @Override
            public void onClickEdit() {
                super.onClickEdit();
                checkKeyBoardObserver();
                // The view is slid back down before the keyboard opens, so the edit bar is not
                // shown over a shifted layout.
                doneTransViewDown();
                roomEditView.showKeyBoard();

            }

            @Override
            public void onClickGift() {
                super.onClickGift();
                iconGiftClick();

            }

            @Override
            public void onClickGame() {
                super.onClickGame();
                iconGameClick();
            }


            @Override
            public void onClickPrivate() {
                super.onClickPrivate();
                showMessageActivity();
            }

            @Override
            public void onShowDtbqList() {
                super.onShowDtbqList();
                showEmojiSvgaList();
            }

            @Override
            public void onVoiceChanger() {
                super.onVoiceChanger();
                showVoiceChanger();
            }

            @Override
            public void onMusicShare() {
                super.onMusicShare();
                showMusicShare();
            }

            @Override
            public void onMuteRemote(boolean onoff) {
                super.onMuteRemote(onoff);
            }
        });

        roomMsgRL.setListener(new RoomMsgRL.Listener() {
            @Override
            public void onClickMsg(String userid) {
                showUserInfo(userid, null, false);
            }

            @Override
            public void skipRoomChannel(String channelNumber, String roomNumber) {
                super.skipRoomChannel(channelNumber, roomNumber);
                // A link to the room already open is ignored instead of re-entering it.
                if (mRoomNumber.equals(roomNumber)) {
                    return;
                }
                skipToRoom(roomNumber, channelNumber);
            }

            @Override
            public void onCheckPic(String url) {
                super.onCheckPic(url);
                goCheckPic(url);
            }

            @Override
            public void onClickGame(String gameid) {
                super.onClickGame(gameid);
                checkGameOpen(gameid);
            }
        });
        if (roomgiftRL != null) {
            roomgiftRL.setListener(new RoomGiftRL.Listener() {
                @Override
                public void onExchange() {
                    super.onExchange();
                    RouterManager.getActivityRouter("EXCHANGEACTIVITY").startActivity(AudioPullActivity.this, null);
                }

                @Override
                public void onHideGift() {
                    super.onHideGift();
                    doneTransViewDown();
                }

                @Override
                public void onHongBaoClick() {
                    super.onHongBaoClick();
                    showFaHongBao();
                }

                @Override
                public void onSendGift(String toid, String toName, String giftid, int count, int attach, String giftname, String giftpic) {
                    super.onSendGift(toid, toName, giftid, count, attach, giftname, giftpic);
                    // Gifts with no receiver go to the room owner. This defaulting must happen
                    // before the seat lookup below so that position2 matches the final toid.
                    if (StringUtil.isEmptyOrNull(toid)) {
                        toid = mRoomInfo.userid;
                    }
                    String toName2;
                    if (StringUtil.isEmptyOrNull(toName)) {
                        toName2 = mRoomInfo.nickname;
                    } else {
                        toName2 = toName;
                    }
                    String position2 = null;
                    // A seat position is only resolved in view-control layouts. Otherwise
                    // position2 stays null and the gift is sent without one.
                    if (useViewControl()) {
                        position2 = voiceUserViewControl.getPositionWiUserId(toid);
                    }
                    SendGiftInfo info = new SendGiftInfo();
                    info.giftId = giftid;
                    info.count = count;
                    info.attach = attach;
                    info.toId = toid;
                    info.toName = toName2;
                    info.fromId = mUserInfo.userid;
                    info.fromname = mUserInfo.nickname;
                    info.giftWord = "";
                    info.showid = mRoomInfo.showid;
                    info.roomnumber = mRoomNumber;
                    info.roadpath = null;
                    info.position = position2;
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendGift(info);
                    }
                }

                @Override
                public void onShowTuYa(Gift gift, String touserid, String tousername, ArrayList<GiftReceUser> usersList) {
                    super.onShowTuYa(gift, touserid, tousername, usersList);
                    showTuYaView(gift, touserid, tousername, usersList);
                }
            });
        }
        keyboardHeightObserver = new KeyboardHeightObserver(this);
        keyboardHeightObserver.setEditListener(new EditListener() {
            @Override
            public void onShow(int height) {
                super.onShow(height);
                roomEditView.setEditBottom(height);
                if (roomMsgRL.editTransTogether()) {
                    // The message list rises with the keyboard but is offset by how much taller
                    // the edit bar is than the bottom icon bar. For example, a keyboard of 800
                    // with an edit bar of 120 and an icon bar of 100 gives y = -800 + 20 = -780.
                    int deltroHeight = roomEditView.getViewHeight() - bottomIconView.getViewHeight();
                    float y = -height + deltroHeight;

                    roomMsgRL.transRVY(y);
                }
            }

            @Override
            public void onHide() {
                super.onHide();
                // Both offsets return to 0 so the edit bar and message list sit where they were
                // before the keyboard opened.
                roomEditView.setEditBottom(0);
                if (roomMsgRL.editTransTogether()) {
                    roomMsgRL.transRVY(0);
                }
            }
        });
        roomEditView.setListener(new RoomEditView.Listener() {
            @Override
            public void onSendSKip(String txt) {
                super.onSendSKip(txt);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendSkipMsg(mRoomInfo.userid, mRoomInfo.nickname, mUserInfo.userid, mUserInfo.nickname, txt, mRoomInfo.showid, mRoomNumber);
                }
            }

            @Override
            public void onSendPub(String txt) {
                super.onSendPub(txt);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendMessage(txt);
                }
            }

            @Override
            public void onSendLaBa(String txt) {
                super.onSendLaBa(txt);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendServiceMsg(mRoomInfo.userid, mRoomInfo.nickname, mUserInfo.userid, mUserInfo.nickname, txt, mRoomInfo.showid, mRoomNumber);
                }
            }

            @Override
            public void onSendDanMu(String txt) {
                super.onSendDanMu(txt);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendFlyMsg(mRoomInfo.userid, mRoomInfo.nickname, mUserInfo.userid, mUserInfo.nickname, txt, mRoomInfo.showid, mRoomNumber);
                }
            }

        });

        mTopBinding.vRoomprofileBase.setOnClickListener(v -> showRoomProfile());

        if (audioAUserView != null) {
            audioAUserView.setListener(new AudioAUserView.Listener() {
                @Override
                public void onClickUser(String userid, boolean isOnMic, boolean isMicOn, int position) {
                    AudioPullActivity.this.onUserClickCheck(userid, isOnMic, isMicOn, position);
                }

                @Override
                public void onSelfStautsChange(boolean isOnMic) {
                    super.onSelfStautsChange(isOnMic);
                    bottomIconView.changeMicOnMic(isOnMic);
                    if (isOnMic) {
                        //自己上麦
                        muteSelf(false);
                    } else {
                        //被下麦
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean isMuteON) {
                    super.onSelfMuteChange(isMuteON);
                    if (isMuteON) {
                        muteSelf(false);
                    }
                }

                @Override
                public void onClickZhuChi(String userid, String usernumber) {
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (mUserInfo.userid.equals(userid)) {//是自己
                            // Tapping your own host seat normally shows the xiamai tip. It opens
                            // your own card only when offline-anchor mode is on and this room's
                            // number is your own usernumber.
                            if (audioAUserView.isAnchorOfflineEnable() && mRoomNumber.equals(mUserInfo.usernumber)) {
                                showUserInfo(userid, null, false);
                            } else {
                                showXiaMaiApplyTip();
                            }
                        } else {
                            showUserInfo(userid, null, false);
                        }
                    } else {
                        // An empty host slot opens seat management at the host position supplied
                        // by voiceUserViewControl.
                        showMaiWeiManage(voiceUserViewControl.getZhuChiPos());
                    }
                }

                @Override
                public void onClickUserValue(int position) {
                    super.onClickUserValue(position);
                    showClearConfirm(position);
                }
            });
        }
        if (orderUserView != null) {
            orderUserView.setListener(new OrderUserView.Listener() {
                @Override
                public void onClickUser(String userid, boolean isOnMic, boolean isMicOn, int position) {
                    AudioPullActivity.this.onUserClickCheck(userid, isOnMic, isMicOn, position);
                }

                @Override
                public void onSelfStautsChange(boolean isOnMic) {
                    super.onSelfStautsChange(isOnMic);
                    bottomIconView.changeMicOnMic(isOnMic);
                    if (isOnMic) {
                        //自己上麦
                        muteSelf(false);
                    } else {
                        //被下麦
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean isMuteON) {
                    super.onSelfMuteChange(isMuteON);
                    if (isMuteON) {
                        muteSelf(false);
                    }
                }

                @Override
                public void onClickZhuChi(String userid, String usernumber) {
                    // This uses the same rule as audioAUserView's host click, but without the
                    // offline-anchor exception. The two sibling views below repeat it.
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (mUserInfo.userid.equals(userid)) {//是自己
                            showXiaMaiApplyTip();
                        } else {
                            showUserInfo(userid, null, false);
                        }
                    } else {
                        showMaiWeiManage(voiceUserViewControl.getZhuChiPos());
                    }
                }

                @Override
                public void onClickUserValue(int position) {
                    super.onClickUserValue(position);
                    showClearConfirm(position);
                }

                @Override
                public void onClickBossShang() {
                    super.onClickBossShang();
                    if (RoomService.valied()) {
                        // A boss seat application carries the boss position from the view control
                        // and your gender.
                        RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, voiceUserViewControl.getBossPos(), mUserInfo.gender);
                    }
                }

                @Override
                public void onClickBossXia() {
                    super.onClickBossXia();
                    if (RoomService.valied()) {
                        RoomService.getInstance().micXiaMai(mUserInfo.usernumber);
                    }
                }

                @Override
                public void onClickBossWait() {
                    super.onClickBossWait();
                    showBossWaitUser();
                }

                @Override
                public void onClickPai() {
                    super.onClickPai();
                    Intent intent = new Intent();
                    UserCache userCache = UserCache.getInstance().getCache();
                    // The token is read from a fresh UserCache lookup at click time, not from
                    // mUserInfo.
                    intent.putExtra("URL", NetConfig.HOST + NetConfig.genOrderListUrl_room(userCache.token, mRoomNumber));
                    H5SingleActivity.startFrom(AudioPullActivity.this, intent);
                }

                @Override
                public void onClickOrderList() {
                    super.onClickOrderList();
                    Intent intent2 = new Intent();
                    intent2.putExtra("ROOMNUMBER", mRoomNumber);
                    // The order list page reads the room number from the "ROOMNUMBER" extra.
                    OrderListH5Activity.startFrom(AudioPullActivity.this, intent2);
                }

                @Override
                public void onClickOrderEdit() {
                    super.onClickOrderEdit();
                    gotoEditOrder();
                }
            });
        }

        if (shouhuModeView != null) {
            shouhuModeView.setListener(new ShouHuModeView.Listener() {
                @Override
                public void onClickUser(String userid, boolean isOnMic, boolean isMicOn, int position) {
                    AudioPullActivity.this.onUserClickCheck(userid, isOnMic, isMicOn, position);
                }

                @Override
                public void onSelfStautsChange(boolean isOnMic) {
                    super.onSelfStautsChange(isOnMic);
                    bottomIconView.changeMicOnMic(isOnMic);
                    if (isOnMic) {
                        //自己上麦
                        muteSelf(false);
                    } else {
                        //被下麦
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean isMuteON) {
                    super.onSelfMuteChange(isMuteON);
                    if (isMuteON) {
                        muteSelf(false);
                    }
                }

                @Override
                public void onClickZhuChi(String userid, String usernumber) {
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (mUserInfo.userid.equals(userid)) {//是自己
                            showXiaMaiApplyTip();
                        } else {
                            showUserInfo(userid, null, false);
                        }
                    } else {
                        showMaiWeiManage(voiceUserViewControl.getZhuChiPos());
                    }
                }

                @Override
                public void onClickUserValue(int position) {
                    super.onClickUserValue(position);
                    showClearConfirm(position);
                }

                @Override
                public void onShowShouHu() {
                    super.onShowShouHu();
                    if (mixuserListView != null) {
                        // The shouhu list only opens when the mixed user list view exists.
                        mixuserListView.showShouHuList(mRoomNumber);
                    }
                }
            });
        }

        if (voiceMarryView != null) {
            voiceMarryView.setListener(new VoiceMarryView.Listener() {
                @Override
                public void onClickUser(String userid, boolean isOnMic, boolean isMicOn, int position) {
                    super.onClickUser(userid, isOnMic, isMicOn, position);
                    AudioPullActivity.this.onUserClickCheck(userid, isOnMic, isMicOn, position);
                }

                @Override
                public void onSelfStautsChange(boolean isOnMic) {
                    super.onSelfStautsChange(isOnMic);
                    bottomIconView.changeMicOnMic(isOnMic);
                    if (isOnMic) {
                        //自己上麦
                        muteSelf(false);
                        // Only when you have gone on mic as the zhuchi, and the view allows it, is
                        // prepareMarry sent automatically.
                        if (voiceUserViewControl.isSelfZhuChi()) {
                            if (voiceMarryView.canSendPrepare() && RoomService.valied()) {
                                RoomService.getInstance().prepareMarry();
                            }
                        }
                    } else {
                        //被下麦
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean isMuteON) {
                    super.onSelfMuteChange(isMuteON);
                    if (isMuteON) {
                        muteSelf(false);
                    }
                }

                @Override
                public void onStatusChange(VoiceMarryStatus status) {
                    super.onStatusChange(status);
                    // When waiting can't be shown, the waiting count is forced to 0. isFullMic is
                    // only read in view-control layouts and stays false otherwise.
                    if (!status.canShowWait) {
                        boolean isFullMic = false;
                        if (useViewControl()) {
                            isFullMic = voiceUserViewControl.isFullMic();
                        }
                        bottomIconView.changeWaitNum(0, isFullMic);
                    }
                }

                @Override
                public void onLayoutChanged() {
                    super.onLayoutChanged();
                    // A marry layout change alters the space above the messages, so their maximum
                    // height is recomputed.
                    resizeMsgMaxHeight();
                }

                @Override
                public void onClickStartGame() {
                    if (RoomService.valied()) {
                        RoomService.getInstance().startMarry();
                    }
                }

                @Override
                public void onClickStartWedding() {
                    super.onClickStartWedding();
                    if (RoomService.valied()) {
                        RoomService.getInstance().finishMarry();
                    }
                }

                @Override
                public void onClickOverWendding() {
                    super.onClickOverWendding();
                    if (RoomService.valied()) {
                        RoomService.getInstance().overMarry();
                    }
                }

                @Override
                public void onClickPubLove() {
                    super.onClickPubLove();
                    if (RoomService.valied()) {
                        RoomService.getInstance().pubMarryResult();
                    }
                }

                @Override
                public void onClickZhuChi(String userid, String usernumber) {
                    super.onClickZhuChi(userid, usernumber);
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (mUserInfo.userid.equals(userid)) {//是自己
                            showXiaMaiApplyTip();
                        } else {
                            showUserInfo(userid, null, false);
                        }
                    } else {
                        showMaiWeiManage(voiceUserViewControl.getZhuChiPos());
                    }
                }

                @Override
                public void onClickUserValue(int position) {
                    super.onClickUserValue(position);
                    showClearConfirm(position);
                }

                @Override
                public void onChooseMarryUser(String userid) {
                    super.onChooseMarryUser(userid);
                    if (RoomService.valied()) {
                        RoomService.getInstance().marryChoose(userid);
                    }
                }

                @Override
                public void onClickAgainGame() {
                    super.onClickAgainGame();
                    if (RoomService.valied()) {
                        RoomService.getInstance().prepareMarry();
                    }
                }

                @Override
                public void onClickJoinGame() {
                    super.onClickJoinGame();
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyMicWithGender(mUserInfo.usernumber, mUserInfo.nickname, mUserInfo.gender);
                    }
                }

                @Override
                public void onClickByeGame() {
                    super.onClickByeGame();
                    if (RoomService.valied()) {
                        RoomService.getInstance().micXiaMai(mUserInfo.usernumber);
                    }
                }
            });
        }
        if (mixuserListView != null) {
            mixuserListView.setListener(new UserClickListener() {
                @Override
                public void onClickUser(String userid) {
                    super.onClickUser(userid);
                    showUserInfo(userid, null, false);
                    // The mixed user list closes after a user is picked.
                    mixuserListView.hide();
                }

                @Override
                public void onClickKaiShouHu() {
                    super.onClickKaiShouHu();
                    toKaiShouHu();
                }
            });
        }
        if (secretUserView != null) {
            secretUserView.setListener(new SecretUserView.Listener() {
                @Override
                public void onClickUser(String userid, boolean isOnMic, boolean isMicOn, int position) {
                    // Taps on empty slots are ignored. For yourself the usernumber stays null; for
                    // anyone else it is looked up by id.
                    if (StringUtil.isEmptyOrNull(userid)) {
                        return;
                    }
                    String usernumber = null;
                    if (userid.equals(mUserInfo.userid)) {
                        usernumber = null;
                        showUserInfo(userid, usernumber, false);
                    } else {
                        usernumber = voiceUserViewControl.getUsernumberWiId(userid);
                        showUserInfo(userid, usernumber, false);
                    }
                }

                @Override
                public void onSelfStautsChange(boolean isOnMic) {
                    super.onSelfStautsChange(isOnMic);
                    bottomIconView.changeMicOnMic(isOnMic);
                    if (isOnMic) {
                        //自己上麦
                        muteSelf(false);
                    } else {
                        //被下麦
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean isMuteON) {
                    super.onSelfMuteChange(isMuteON);
                    if (isMuteON) {
                        muteSelf(false);
                    }
                }
            });
        }
        if (v_top_alpha != null) {
            v_top_alpha.setOnClickListener(this);
        }
        if (pathImageTouchView != null) {
            pathImageTouchView.setListener(new PathImageTouchView.Listener() {
                @Override
                public void onSendGift(String touserid, String tousername, String dataid, int sendcount, int attachcount,
                                       ArrayList<ArrayList<Float>> paths) {
                    super.onSendGift(touserid, tousername, dataid, sendcount, attachcount, paths);
                    if (RoomService.valied()) {
                        // Drawn gifts carry their stroke paths. Plain gifts elsewhere pass null
                        // for this argument.
                        RoomService.getInstance().sendGift(dataid, sendcount, attachcount, touserid, tousername, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, paths);
                    }
                }

                @Override
                public void onHide() {
                    super.onHide();
                    showRoomView();
                }

                @Override
                public void onSendGiftNew(String touserid, String tousername, List<DrawData> data) {
                    super.onSendGiftNew(touserid, tousername, data);
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendTuYaGift(touserid, tousername, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, data);
                    }
                }
            });
        }
    }

}
