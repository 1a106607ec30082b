package com.bratetix.commonapp.module.room.anchor.audio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.audio.activity.OrderListH5Activity;
import com.bratetix.commonapp.module.room.extra.audio.userview.OrderUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.ShouHuModeView;
import com.bratetix.commonapp.module.room.extra.audio.userview.VoiceMarryView;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceMarryStatus;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AudioAUserView;
import com.bratetix.commonapp.module.room.extra.pk.muteview.PkMuteView;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.room.DrawData;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.web.H5SingleActivity;
import com.bratetix.commonapp.widget.view.audioroom.AudioUserView;
import com.bratetix.commonapp.widget.view.edit.EditListener;
import com.bratetix.commonapp.widget.view.edit.KeyboardHeightObserver;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomedit.RoomEditView;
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
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.SendGiftInfo;
import java.util.ArrayList;
import java.util.List;

import lib.textview.AlwaysMarqueeTextView;
import lib.util.StringUtil;

/**
 * Anchor-side screen of an audio room. onSetListener wires every child view to RoomService calls
 * or to screen-level helpers, and the activity is also the touch listener for touchView.
 */
public class AudioPushActivity extends AnchorActivity implements View.OnTouchListener {
    private AdminUserRL adminUserRL;
    private AudioAUserView audioAUserView;
    private AudioRoomUserListRL audioRoomUserListRL;
    private AudioUserView audioUserView;
    private BlackUserRL blackUserRL;
    private RoomBottomIconView bottomIconView;
    private FaHongBaoRL faHongBaoRL;
    private FloatAdvFL floatAdvFL;
    private String hbUid;
    private ImageView iv_choujiang;
    private ImageView iv_close;
    private ImageView iv_dtbq;
    private ImageView iv_roomprofile;
    private ImageView iv_setting;
    private ImageView iv_shaizi;
    private ImageView iv_share;
    private KeyboardHeightObserver keyboardHeightObserver;
    private LuxGiftView luxGiftView;
    private UserCache mUserInfo;
    private MicWaitUserRL micWaitUserRL;
    private MixUserListView mixuserListView;
    private OrderUserView orderUserView;
    private PathImageTouchView pathImageTouchView;
    private PkMuteView pkMuteView;
    private LinearLayout pointLL;
    private RedPackFramLayout redpackFL;
    private RoomEditView roomEditView;
    private RoomMsgFullRL roomMsgFullRL;
    private RoomMsgRL roomMsgRL;
    private RoomRankFullRL roomRankFullRL;
    private RoomUserListRL roomUserListRL;
    private RoomWebRL roomWebRL;
    private RelativeLayout room_profileRL;
    private AlwaysMarqueeTextView room_profileView;
    private RoomGiftRL roomgiftRL;
    private ServiceRedPackFramLayout serviceredpackFL;
    private ShouHuModeView shouhuModeView;
    private View touchView;
    private UserCardRL userCardRL;
    private View v_roomprofile_base;
    private View v_top_alpha;
    private LinearLayout viewnumLL;
    private VoiceMarryView voiceMarryView;
    private VoiceUserViewControl voiceUserViewControl;
    private boolean isVideoing = false;
    private long viewAniTime;
    private boolean hasTransGameRight;
    private boolean hasTransViewDown;
    private boolean isVoicing;

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_close.setOnClickListener(this);
        if (roomUserListRL != null) {
            roomUserListRL.setListener(new RoomUserListRL.Listener() {
                @Override
                public void onClickUser(String userid) {
                    showUserInfo(userid, null);
                }
            });
        }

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
        if (viewnumLL != null) {
            viewnumLL.setOnClickListener(this);
        }
        if (iv_dtbq != null) {
            iv_dtbq.setOnClickListener(this);
        }
        touchView.setOnTouchListener(this);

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


        if (roomMsgFullRL != null) {
            roomMsgFullRL.setListener(new RoomMsgFullRL.Listener() {
                @Override
                public void onMoveRight(float x) {
                    transViewRight(x);
                }

                @Override
                public void onShow() {
                    super.onShow();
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
            public void onSendPack(String count, String total, boolean service, String msg) {
                super.onSendPack(count, total, service, msg);
                // Every RoomService call in this method is guarded by RoomService.valied(). When
                // the service is not valid, the action is dropped with no retry and no message to
                // the user.
                if (RoomService.valied()) {
                    // The argument order differs from the callback: total comes before count, and
                    // the service flag is sent as the string "1" or "0".
                    RoomService.getInstance().sendPacket(mRoomNumber, total, count, service ? "1" : "0", msg);
                }
            }
        });

        redpackFL.setListener(new RedPackFramLayout.Listener() {
            @Override
            public void onOpen(String uuid) {
                // Both red-pack layouts write the same field, so hbUid holds only the uuid of the
                // packet opened most recently.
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
                    // Lifting a ban goes through switchChat with the user id; there is no separate
                    // unban call here.
                    RoomService.getInstance().switchChat(mRoomNumber, userid);
                }
            }
        });
        adminUserRL.setListener(new AdminUserRL.Listener() {
            @Override
            public void onRemoveAdmin(String userid) {
                super.onRemoveAdmin(userid);
                if (RoomService.valied()) {
                    // Removing an admin goes through toggleAdmin with the same room number and
                    // user id.
                    RoomService.getInstance().toggleAdmin(mRoomNumber, userid);
                }
            }
        });

        micWaitUserRL.setListener(new MicWaitUserRL.Listener() {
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
        userCardRL.setListener(new UserCardRL.Listener() {
            @Override
            public void onFollowUser(String userid, String usernumber, String nickname) {
                super.onFollowUser(userid, usernumber, nickname);
                if (RoomService.valied()) {
                    // Following sends the user number and nickname; the user id is not passed on.
                    RoomService.getInstance().focusRoomer(usernumber, nickname);
                }
            }

            @Override
            public void onGuanLi(String userid, boolean isban, boolean isjinbo) {
                super.onGuanLi(userid, isban, isjinbo);
                showGuanLiDilaog(userid, isban, isjinbo);
            }

            @Override
            public void onAtTa(String userid, String name) {
                super.onAtTa(userid, name);
                checkKeyBoardObserver();
                // The trailing space after the name keeps the typed text apart from the mention.
                // The keyboard observer is checked first so the edit view can be repositioned when
                // the keyboard opens.
                roomEditView.setText("@" + name + " ");
                roomEditView.showKeyBoard();
            }

            @Override
            public void onPrivate(String userid, String name) {
                super.onPrivate(userid, name);
                toChatActivity(userid, name);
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
                String position = null;
                // A seat position is looked up by user number, through the view control when it is
                // in use, otherwise through audioUserView. A null or empty position means the user
                // holds no seat, so nothing is sent.
                if (useViewControl()) {
                    position = voiceUserViewControl.getPositionWiNumber(usernumber);
                } else {
                    position = audioUserView.getPosition(usernumber);
                }
                if (!StringUtil.isEmptyOrNull(position)) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().micMoveUser(position);
                    }
                }
            }

            @Override
            public void onMuteUser(String usernumber) {
                super.onMuteUser(usernumber);
                String position = null;
                boolean mute = false;
                if (useViewControl()) {
                    position = voiceUserViewControl.getPositionWiNumber(usernumber);
                    mute = voiceUserViewControl.isMuteOnWiPos(position);
                } else {
                    mute = audioUserView.isMuteOn(usernumber);
                    position = audioUserView.getPosition(usernumber);
                }

                if (StringUtil.isEmptyOrNull(position)) {
                    return;
                }
                // This is a toggle. A seat that is already muted gets micCancelMute, any other
                // seat gets micMute.
                if (mute) {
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
        if (audioUserView != null) {
            audioUserView.setListener(new AudioUserView.OnClickUserListener() {
                @Override
                public void onClick(String userid, String usernumber, String position) {
                    super.onClick(userid, usernumber, position);
                    // An empty id or the placeholders "-" and "--" mark an empty seat. Clicking
                    // one opens seat management for that position instead of a user card.
                    if (StringUtil.isEmptyOrNull(userid) || "-".equals(userid) || "--".equals(userid)) {
                        showMaiWeiManage(position);
                    } else {
                        showUserInfo(userid, usernumber, true);
                    }
                }

                @Override
                public void onClickZhuBo() {
                    super.onClickZhuBo();
                    // With a host present, another user's click shows the host's card, and the
                    // host's own click offers the leave-mic tip. With no host, seat management
                    // opens for the fixed position "8".
                    if (audioUserView.hasZhuChi()) {
                        // mUserInfo.userid is dereferenced here and in the other host-click
                        // handlers, so it must be non-null once listeners fire.
                        if (!mUserInfo.userid.equals(audioUserView.getZhuChiUserid())) {
                            showUserInfo(audioUserView.getZhuChiUserid(), null, false);
                        } else {
                            showXiaMaiApplyTip();
                        }
                    } else {
                        showMaiWeiManage("8");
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
                // Clearing bottom_url and handing the room info back to roomWebRL is how the game
                // panel is told the game is closed.
                mRoomInfo.bottom_url = null;
                roomWebRL.setRoomInfo(mRoomInfo);
            }

            @Override
            public void onCallSendGift(String giftid) {
                super.onCallSendGift(giftid);

                // The seat position is only resolved when the view control is in use; otherwise
                // the gift is sent with a null position.
                String position = null;
                if (useViewControl()) {
                    position = voiceUserViewControl.getPositionWiUserId(mRoomInfo.userid);
                }

                // A gift triggered from the web panel always goes to the room owner, with count 1,
                // attach 1 and an empty receiver name and gift word.
                SendGiftInfo sendGiftInfo = new SendGiftInfo();
                sendGiftInfo.giftId = giftid;
                sendGiftInfo.count = 1;
                sendGiftInfo.attach = 1;
                sendGiftInfo.toId = mRoomInfo.userid;
                sendGiftInfo.toName = "";
                sendGiftInfo.fromId = mUserInfo.userid;
                sendGiftInfo.fromname = mUserInfo.nickname;
                sendGiftInfo.giftWord = "";
                sendGiftInfo.showid = mRoomInfo.showid;
                sendGiftInfo.roomnumber = mRoomNumber;
                sendGiftInfo.roadpath = null;
                sendGiftInfo.position = position;
                if (RoomService.valied()) {
                    RoomService.getInstance().sendGift(sendGiftInfo);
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
                // In bottom mode, icons and messages either slide up together with the game or are
                // hidden. A negative Y moves them up; for example, a game height of 600 gives a
                // translation of -600.
                if (roomWebRL.otherViewTransTogether()) {
                    bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                    roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                } else {
                    roomMsgRL.setVisibility(View.INVISIBLE);
                    bottomIconView.setVisibility(View.INVISIBLE);
                }
                // A gift panel height of 0 means it has not been measured yet, so no animation is
                // started. Otherwise the panel is moved down by its own height.
                if (roomgiftRL != null && roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                // hasTransViewDown is false only in bottom mode. The full and no-game modes below
                // set it to true.
                hasTransViewDown = false;
                showRoomView();
            }

            @Override
            public void onCheckedFull() {
                bottomIconView.showGift();
                if (roomWebRL.otherViewTransTogether()) {
                    // In full mode the icons and messages return to Y 0 or become visible again.
                    // The room view is hidden, and the game's right-shift flag is cleared.
                    bottomIconView.animateIconsY(0, viewAniTime);
                    roomMsgRL.animateRVY(0, viewAniTime);
                } else {
                    roomMsgRL.setVisibility(View.VISIBLE);
                    bottomIconView.setVisibility(View.VISIBLE);
                }
                if (roomgiftRL != null && roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                hideRoomView();
                hasTransViewDown = true;
                hasTransGameRight = false;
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
                showRoomView();
            }

            @Override
            public void onMoveDown(float offy) {
                transViewDown(offy);
            }

            @Override
            public void onMoveUp(float offy) {
                transViewUp(offy);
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
            public void onBuyXj(String giftid, int num) {
                super.onBuyXj(giftid, num);

                if (RoomService.valied()) {
                    // num is passed as both count and attach. The gift goes to the room owner with
                    // no gift word and no road path.
                    RoomService.getInstance().sendGift(giftid, num, num, mRoomInfo.userid, "", mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, null);
                }
            }
        });

        bottomIconView.setListener(new RoomBottomIconView.Listener() {
            @Override
            public void onMuteRemote(boolean mute) {
                // Nothing happens beyond the base listener.
                super.onMuteRemote(mute);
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
            public void onClickMicWait() {
                super.onClickMicWait();
                showMicWaitUser();
            }

            @Override
            public void onClickEdit() {
                super.onClickEdit();
                checkKeyBoardObserver();
                // Pending downward translations are finished before the keyboard opens, so the
                // edit view starts from the settled layout.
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
            public void onClickMic() {
                super.onClickMic();
                // On a seat, the button toggles the anchor's own voice. Off a seat, it opens the
                // mic waiting list.
                if (isOnMic()) {//已经在麦上了
                    if (isVoicing()) {
                        muteSelf(true);
                    } else {
                        unMuteSelf();
                    }
                } else {
                    showMicWaitUser();
                }
            }

            @Override
            public void onClickVideo() {
                super.onClickVideo();
                // isVideoing selects whether this click hides or shows the self video.
                if (isVideoing) {
                    hideSelfVideo();
                } else {
                    showSelfVideo();
                }
            }

            @Override
            public void onClickMore() {
                super.onClickMore();
                showMoreFunction();
            }

            @Override
            public void onClickLaba() {
                super.onClickLaba();
                toLabaHall();
            }
        });

        roomMsgRL.setListener(new RoomMsgRL.Listener() {
            @Override
            public void onClickMsg(String userid) {
                showUserInfo(userid, null, false);
            }

            @Override
            public void skipRoomChannel(String sid, String subid) {
                super.skipRoomChannel(sid, subid);
                // A link to the current room is ignored, so the room is not reopened. Note that
                // skipToRoom takes subid before sid.
                if (mRoomNumber.equals(subid)) {
                    return;
                }
                skipToRoom(subid, sid);
            }

            @Override
            public void onCheckPic(String imageUrl) {
                super.onCheckPic(imageUrl);
                goCheckPic(imageUrl);
            }

            @Override
            public void onClickGame(String gameId) {
                super.onClickGame(gameId);
                checkGameOpen(gameId);
            }
        });

        if (roomgiftRL != null) {
            roomgiftRL.setListener(new RoomGiftRL.Listener() {
                @Override
                public void onExchange() {
                    super.onExchange();
                    RouterManager.getActivityRouter("EXCHANGEACTIVITY").startActivity(AudioPushActivity.this, null);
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
                public void onSendGift(String toid, String tonick, String giftid, int count, int attach, String giftname, String giftpic) {
                    super.onSendGift(toid, tonick, giftid, count, attach, giftname, giftpic);
                    // An empty receiver id or nickname falls back to the room owner, so a gift
                    // always has a target.
                    if (StringUtil.isEmptyOrNull(toid)) {
                        toid = mRoomInfo.userid;
                    }
                    if (StringUtil.isEmptyOrNull(tonick)) {
                        tonick = mRoomInfo.nickname;
                    }
                    String position = null;
                    if (useViewControl()) {
                        // The position is resolved from the final receiver id, after the fallback
                        // above, so gifts to the owner still carry the owner's seat.
                        position = voiceUserViewControl.getPositionWiUserId(toid);
                    }
                    SendGiftInfo sendGiftInfo = new SendGiftInfo();
                    sendGiftInfo.giftId = giftid;
                    sendGiftInfo.count = count;
                    sendGiftInfo.attach = attach;
                    sendGiftInfo.toId = toid;
                    sendGiftInfo.toName = tonick;
                    sendGiftInfo.fromId = mUserInfo.userid;
                    sendGiftInfo.fromname = mUserInfo.nickname;
                    sendGiftInfo.giftWord = "";
                    sendGiftInfo.showid = mRoomInfo.showid;
                    sendGiftInfo.roomnumber = mRoomNumber;
                    sendGiftInfo.roadpath = null;
                    sendGiftInfo.position = position;
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendGift(sendGiftInfo);
                    }
                }

                @Override
                public void onShowTuYa(Gift gift, String userid, String nickname, ArrayList<GiftReceUser> usersList) {
                    super.onShowTuYa(gift, userid, nickname, usersList);
                    showTuYaView(gift, userid, nickname, usersList);
                }
            });
        }

        // The keyboard observer is created here, before any edit callback can ask for the
        // keyboard.
        keyboardHeightObserver = new KeyboardHeightObserver(this);
        keyboardHeightObserver.setEditListener(new EditListener() {
            @Override
            public void onShow(int keyboardHeight) {
                super.onShow(keyboardHeight);
                roomEditView.setEditBottom(keyboardHeight);
                if (roomMsgRL.editTransTogether()) {
                    // The messages are moved up by the keyboard height, less the edit bar, plus
                    // the bottom icons. Example: a keyboard of 800, an edit view of 120 and an
                    // icon bar of 100 give -800 + 120 - 100 = -780.
                    roomMsgRL.transRVY(-keyboardHeight + roomEditView.getViewHeight() - bottomIconView.getViewHeight());
                }
            }

            @Override
            public void onHide() {
                super.onHide();
                roomEditView.setEditBottom(0);
                if (roomMsgRL.editTransTogether()) {
                    // When the keyboard hides, the list returns to Y 0, but only if it was moved
                    // when the keyboard showed.
                    roomMsgRL.transRVY(0);
                }

            }
        });
        roomEditView.setListener(new RoomEditView.Listener() {
            @Override
            public void onSendDanMu(String txt) {
                super.onSendDanMu(txt);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendFlyMsg(mRoomInfo.userid, mRoomInfo.nickname, mUserInfo.userid, mUserInfo.nickname, txt, mRoomInfo.showid, mRoomNumber);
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
            public void onSendPub(String txt) {
                super.onSendPub(txt);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendMessage(txt);
                }
            }

            @Override
            public void onSendSKip(String txt) {
                super.onSendSKip(txt);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendSkipMsg(mRoomInfo.userid, mRoomInfo.nickname, mUserInfo.userid, mUserInfo.nickname, txt, mRoomInfo.showid, mRoomNumber);
                }
            }
        });

        // Only the first non-null of the four profile views gets the click handler, in this order:
        // RL, marquee text, icon, base view.
        if (room_profileRL != null) {
            room_profileRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRoomProfile();
                }
            });
        } else if (room_profileView != null) {
            room_profileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRoomProfile();
                }
            });
        } else if (iv_roomprofile != null) {
            iv_roomprofile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRoomProfile();
                }
            });
        } else if (v_roomprofile_base != null) {
            v_roomprofile_base.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRoomProfile();
                }
            });
        }
        if (audioAUserView != null) {
            audioAUserView.setListener(new AudioAUserView.Listener() {
                @Override
                public void onClickZhuChi(String userid, String usernumber) {
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (!mUserInfo.userid.equals(userid)) {
                            showUserInfo(userid, null, false);
                        } else {
                            // When anchors may go offline and this is the anchor's own room (room
                            // number equal to their user number), their own click opens their
                            // card. In every other self-click case, the leave-mic tip is shown.
                            if (audioAUserView.isAnchorOfflineEnable() && mRoomNumber.equals(mUserInfo.usernumber)) {
                                showUserInfo(userid, null, false);
                            } else {
                                showXiaMaiApplyTip();
                            }
                        }
                    } else {
                        // An empty host seat opens management for the host position. This path
                        // needs voiceUserViewControl to be non-null whenever audioAUserView
                        // exists.
                        showMaiWeiManage(voiceUserViewControl.getZhuChiPos());
                    }
                }

                @Override
                public void onClickUserValue(int position) {
                    // Clicking a seat's value asks to confirm clearing it for that position. The
                    // other seat views handle this the same way.
                    super.onClickUserValue(position);
                    showClearConfirm(position);
                }

                @Override
                public void onSelfStautsChange(boolean onmic) {
                    super.onSelfStautsChange(onmic);
                    // Both branches make the same call, so the mic state reported here does not
                    // change the outcome.
                    if (onmic) {
                        muteSelf(false);
                    } else {
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean mute) {
                    super.onSelfMuteChange(mute);
                    // Only a change to muted reaches muteSelf; unmuting is not acted on here.
                    if (mute) {
                        muteSelf(false);
                    }
                }

                @Override
                public void onClickUser(String userid, boolean lock, boolean mute, int position) {
                    onUserClickCheck(userid, lock, mute, position);
                }
            });
        }

        if (orderUserView != null) {
            orderUserView.setListener(new OrderUserView.Listener() {
                @Override
                public void onClickOrderEdit() {
                    super.onClickOrderEdit();
                    gotoEditOrder();
                }

                @Override
                public void onClickPai() {
                    super.onClickPai();
                    Intent intent = new Intent();
                    UserCache userInfo = UserCache.getInstance().getCache();
                    // The token is read from the live UserCache on every click, not from
                    // mUserInfo, so the URL carries the current token.
                    intent.putExtra("URL", NetConfig.HOST + NetConfig.genOrderListUrl_room(userInfo.token, mRoomNumber));
                    H5SingleActivity.startFrom(AudioPushActivity.this, intent);
                }

                @Override
                public void onClickUserValue(int position) {
                    super.onClickUserValue(position);
                    showClearConfirm(position);
                }

                @Override
                public void onClickOrderList() {
                    super.onClickOrderList();
                    Intent intent = new Intent();
                    intent.putExtra("ROOMNUMBER", mRoomNumber);
                    OrderListH5Activity.startFrom(AudioPushActivity.this, intent);
                }

                @Override
                public void onClickBossXia() {
                    super.onClickBossXia();
                    if (RoomService.valied()) {
                        // Leaving the boss seat takes the anchor's own user number off the mic.
                        RoomService.getInstance().micXiaMai(mUserInfo.usernumber);
                    }
                }

                @Override
                public void onClickBossShang() {
                    super.onClickBossShang();
                    if (RoomService.valied()) {
                        // Taking the boss seat applies for the position given by the view control,
                        // together with the anchor's number, nickname and gender.
                        RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, voiceUserViewControl.getBossPos(), mUserInfo.gender);
                    }
                }

                @Override
                public void onClickBossWait() {
                    super.onClickBossWait();
                    showBossWaitUser();
                }

                @Override
                public void onClickZhuChi(String userid, String usernumber) {
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (!mUserInfo.userid.equals(userid)) {
                            showUserInfo(userid, null, false);
                        } else {
                            showXiaMaiApplyTip();
                        }
                    } else {
                        showMaiWeiManage(voiceUserViewControl.getZhuChiPos());
                    }
                }


                @Override
                public void onSelfStautsChange(boolean onmic) {
                    super.onSelfStautsChange(onmic);
                    if (onmic) {
                        muteSelf(false);
                    } else {
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean mute) {
                    super.onSelfMuteChange(mute);
                    if (mute) {
                        muteSelf(false);
                    }
                }

                @Override
                public void onClickUser(String userid, boolean lock, boolean mute, int position) {
                    onUserClickCheck(userid, lock, mute, position);
                }
            });
        }

        if (shouhuModeView != null) {
            shouhuModeView.setListener(new ShouHuModeView.Listener() {
                @Override
                public void onShowShouHu() {
                    super.onShowShouHu();
                    if (mixuserListView != null) {
                        // The guard list is only shown when the mixed user list exists; otherwise
                        // the click does nothing.
                        mixuserListView.showShouHuList(mRoomNumber);
                    }
                }

                @Override
                public void onClickZhuChi(String userid, String usernumber) {
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (!mUserInfo.userid.equals(userid)) {
                            showUserInfo(userid, null, false);
                        } else {
                            showXiaMaiApplyTip();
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
                public void onSelfStautsChange(boolean onmic) {
                    super.onSelfStautsChange(onmic);
                    if (onmic) {
                        muteSelf(false);
                    } else {
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean mute) {
                    super.onSelfMuteChange(mute);
                    if (mute) {
                        muteSelf(false);
                    }
                }

                @Override
                public void onClickUser(String userid, boolean lock, boolean mute, int position) {
                    onUserClickCheck(userid, lock, mute, position);
                }
            });
        }

        if (voiceMarryView != null) {
            voiceMarryView.setListener(new VoiceMarryView.Listener() {
                @Override
                public void onLayoutChanged() {
                    super.onLayoutChanged();
                    // The message area's maximum height is recomputed whenever the marry layout
                    // changes size.
                    resizeMsgMaxHeight();
                }

                @Override
                public void onClickZhuChi(String userid, String usernumber) {
                    super.onClickZhuChi(userid, usernumber);
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (!mUserInfo.userid.equals(userid)) {
                            showUserInfo(userid, null, false);
                        } else {
                            showXiaMaiApplyTip();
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
                public void onClickStartGame() {
                    // The start-game button sends startMarry. The buttons below map to
                    // finishMarry, overMarry, pubMarryResult and prepareMarry, in that order.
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
                        // Joining the game applies for a mic with gender and no seat position.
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

                @Override
                public void onSelfStautsChange(boolean onmic) {
                    super.onSelfStautsChange(onmic);
                    if (onmic) {
                        muteSelf(false);
                        // Once on a seat, a host whose marry view allows it also sends
                        // prepareMarry, so the game setup starts without another click.
                        if (voiceUserViewControl.isSelfZhuChi() && voiceMarryView.canSendPrepare()) {
                            if (RoomService.valied()) {
                                RoomService.getInstance().prepareMarry();
                            }
                        }
                    } else {
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean mute) {
                    super.onSelfMuteChange(mute);
                    if (mute) {
                        muteSelf(false);
                    }
                }

                @Override
                public void onClickUser(String userid, boolean lock, boolean mute, int position) {
                    super.onClickUser(userid, lock, mute, position);
                    onUserClickCheck(userid, lock, mute, position);
                }

                @Override
                public void onChooseMarryUser(String userid) {
                    super.onChooseMarryUser(userid);
                    if (RoomService.valied()) {
                        RoomService.getInstance().marryChoose(userid);
                    }
                }

                @Override
                public void onStatusChange(VoiceMarryStatus status) {
                    super.onStatusChange(status);
                    // When the status hides the waiting list, the wait badge is reset to 0. The
                    // full-mic flag comes from the view control only, and is false without it.
                    if (!status.canShowWait) {
                        boolean isFullMic = false;
                        if (useViewControl()) {
                            isFullMic = voiceUserViewControl.isFullMic();
                        }
                        // changeWaitNum also takes the full-mic state, so the bottom bar can
                        // reflect a full room even with no one waiting.
                        bottomIconView.changeWaitNum(0, isFullMic);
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
                    // The list is hidden after opening a card so the card is not covered.
                    mixuserListView.hide();
                }

                @Override
                public void onClickKaiShouHu() {
                    super.onClickKaiShouHu();
                    toKaiShouHu();
                }
            });
        }
        if (v_top_alpha != null) {
            v_top_alpha.setOnClickListener(this);
        }
        if (pathImageTouchView != null) {
            pathImageTouchView.setListener(new PathImageTouchView.Listener() {
                @Override
                public void onSendGiftNew(String userid, String nickname, List<DrawData> drawList) {
                    super.onSendGiftNew(userid, nickname, drawList);
                    if (RoomService.valied()) {
                        // A painted gift passes the draw list through unchanged, with an empty
                        // gift word.
                        RoomService.getInstance().sendTuYaGift(userid, nickname, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, drawList);
                    }
                }

                @Override
                public void onSendGift(String toid, String tonick, String giftid, int count, int attach, ArrayList<ArrayList<Float>> roadpath) {
                    super.onSendGift(toid, tonick, giftid, count, attach, roadpath);
                    if (RoomService.valied()) {
                        // A path gift keeps its road path and is sent with an empty gift word.
                        RoomService.getInstance().sendGift(giftid, count, attach, toid, tonick, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, roadpath);
                    }
                }

                @Override
                public void onHide() {
                    super.onHide();
                    // Closing the painting panel brings the room view back.
                    showRoomView();
                }
            });
        }
        if (pkMuteView != null) {
            pkMuteView.setOnClickListener(this);
        }

    }

}
