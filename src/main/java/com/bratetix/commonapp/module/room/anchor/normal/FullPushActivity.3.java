package com.bratetix.commonapp.module.room.anchor.normal;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bratetix.commonapp.cache.txt.TipCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.likeyy.view.LianMaiPkView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.MarryLoveView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.PKZhuanPanWebRL;
import com.bratetix.commonapp.module.room.extra.pk.muteview.PkMuteView;
import com.bratetix.commonapp.module.room.extra.wan.anchor.WanEditView;
import com.bratetix.commonapp.module.room.extra.wan.viewer.WanListView;
import com.bratetix.commonapp.module.yushang.view.product.RoomProductListView;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.room.DrawData;
import com.bratetix.commonapp.pojo.room.wan.WanItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.OnLongTouchListener;
import com.bratetix.commonapp.widget.view.edit.EditListener;
import com.bratetix.commonapp.widget.view.edit.KeyboardHeightObserver;
import com.bratetix.commonapp.widget.view.lianmai.LianMaiIconView;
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
import com.bratetix.commonapp.widget.view.roomgift.TimeData;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuIconView;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuListView;
import com.bratetix.commonapp.widget.view.roomlqadv.RoomLQAdvListView;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuIconView;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuListView;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.TeamPkStartInfo;

import java.util.ArrayList;
import java.util.List;
import lib.textview.AlwaysMarqueeTextView;
import lib.util.DateUtil;
import lib.util.StringUtil;

/**
 * Anchor-side full-screen push room screen. It also serves as the touch listener for touchView.
 */
public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {

    private ImageView iv_close;

    private RoomBottomIconView bottomIconView;

    private AlwaysMarqueeTextView roomMarqueeMsgView;

    private ServiceRedPackFramLayout serviceredpackFL;

    private LianMaiPkView lianmaiPkView;

    private WanEditView wanEditView;
    private WanListView wanListView;

    private MarryLoveView marryLoveView;

    private RoomProductListView roomProductListView;

    private PKZhuanPanWebRL pkzhuanpanView;
    /**
     * is3pk blocks a second 3PK request. pkStartTime stays -1 until a PK start is recorded.
     */
    private boolean is3pk = false;
    private long pkStartTime = -1;

    private TeamPkStartInfo mTeamPkStartInfo;

    private ImageView iv_choujiang;
    private FaHongBaoRL faHongBaoRL;
    private RedPackFramLayout redpackFL;

    private MicWaitUserRL micWaitUserRL;
    private BlackUserRL blackUserRL;
    private AdminUserRL adminUserRL;

    /**
     * Packet owner uid from the most recent open, written by both red packet layouts.
     */
    private String hbUid;

    private TipCache mTipCache;

    private PkMuteView pkMuteView;
    private PkMuteView pkMuteView2;

    private View tv_duankai;

    private RelativeLayout anchorRL;
    private FloatAdvFL floatAdvFL;
    private GuiZuIconView guizuIconView;
    private GuiZuListView guizuListView;
    private ImageView iv_fansgroup;
    private ImageView iv_pk_cf_help;
    private ImageView iv_pk_yuyanjia;
    private ImageView iv_ys_mall;
    private KeyboardHeightObserver keyboardHeightObserver;
    private View layoutGiftPlus;
    private LianMaiIconView lianmaiIconView;
    private LuxGiftView luxGiftView;
    private MixUserListView mixuserListView;
    private PathImageTouchView pathImageTouchView;
    private LinearLayout pointLL;
    private LinearLayout renqiLL;
    private RoomLQAdvListView roomLQAdvListView;
    private RoomMsgRL roomMsgRL;
    private RoomUserListRL roomUserListRL;
    private RoomWebRL roomWebRL;
    private RoomGiftRL roomgiftRL;
    private ShouHuIconView shouhuIconView;
    private LinearLayout shouhuLL;
    private ShouHuListView shouhuListView;
    private View touchView;
    private TextView tvGiftPlus;
    private UserCardRL userCardRL;
    /**
     * isVideoOn starts true, meaning the camera picture is shown rather than the cover.
     */
    private boolean isVideoOn = true;
    /**
     * Duration in milliseconds shared by all view slide animations on this screen.
     */
    private long viewAniTime = 150L;
    /**
     * The two trans flags track whether room views are currently shifted right or down by game
     * panel gestures.
     */
    private boolean hasTransGameRight = false;
    private boolean hasTransViewDown = false;

    /**
     * Wires click, touch and callback listeners for every room widget. The parent's listeners are
     * set first.
     */
    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Views checked for null here may be absent from the layout. Views used without a check
        // (pointLL, anchorRL, tv_duankai, shouhuIconView, touchView, floatAdvFL, guizuIconView,
        // roomUserListRL, faHongBaoRL, redpackFL, serviceredpackFL, blackUserRL, adminUserRL,
        // userCardRL, roomWebRL, bottomIconView, roomMsgRL, roomgiftRL, roomEditView) must already
        // be bound, or this method throws NullPointerException.
        if (iv_close != null) {
            iv_close.setOnClickListener(this);
        }
        pointLL.setOnClickListener(this);
        if (shouhuLL != null) {
            shouhuLL.setOnClickListener(this);
        }
        if (lianmaiIconView != null) {
            lianmaiIconView.setOnClickListener(this);
        }

        anchorRL.setOnClickListener(this);

        tv_duankai.setOnClickListener(this);

        if (pkMuteView != null) {
            pkMuteView.setOnClickListener(this);
        }

        if (pkMuteView2 != null) {
            pkMuteView2.setOnClickListener(this);
        }

        if (iv_choujiang != null) {
            iv_choujiang.setOnClickListener(this);
        }

        if (iv_fansgroup != null) {
            iv_fansgroup.setOnClickListener(this);
        }

        if (wanListView != null) {
            wanListView.setListener(new WanListView.Listener() {
                @Override
                public void onSelectWan(WanItem item) {
                    super.onSelectWan(item);
                    if (wanEditView != null) {
                        // Passing a null item opens the editor for a new entry instead of an
                        // existing one.
                        wanEditView.show(FullPushActivity.this, item);
                    }
                }

                @Override
                public void onClickAdd() {
                    super.onClickAdd();
                    if (wanEditView != null) {
                        wanEditView.show(FullPushActivity.this, null);
                    }
                }
            });
        }

        if (iv_pk_cf_help != null) {
            iv_pk_cf_help.setOnClickListener(this);
        }
        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.setOnClickListener(this);
        }

        if (iv_ys_mall != null) {
            iv_ys_mall.setOnClickListener(this);
        }

        shouhuIconView.setOnClickListener(this);

        touchView.setOnTouchListener(this);

        if (pathImageTouchView != null) {
            pathImageTouchView.setListener(new PathImageTouchView.Listener() {

                @Override
                public void onSendGiftNew(String toid, String tonick, List<DrawData> list) {
                    super.onSendGiftNew(toid, tonick, list);
                    // Every RoomService call in this method is guarded by valied(). When the
                    // service is not valid, the action is dropped without any message to the user.
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendTuYaGift(toid, tonick, mUserInfo.userid,
                                mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, list);
                    }
                }

                @Override
                public void onSendGift(String toid, String tonick, String giftid, int num, int num2, ArrayList<ArrayList<Float>> touchpaths) {
                    super.onSendGift(toid, tonick, giftid, num, num2, touchpaths);
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendGift(giftid, num, num2, toid, tonick,
                                mUserInfo.userid, mUserInfo.nickname, "",
                                mRoomInfo.showid, mRoomNumber, touchpaths);
                    }
                }

                @Override
                public void onHide() {
                    super.onHide();
                    // Closing the drawing overlay brings the room views back.
                    showRoomView();
                }
            });
        }
        if (renqiLL != null) {
            renqiLL.setOnClickListener(this);
        }
        if (roomLQAdvListView != null) {
            roomLQAdvListView.setListener(new RoomLQAdvListView.LQAdvListener() {
                @Override
                public void onClickUser(String userid) {
                    super.onClickUser(userid);
                    showUserInfo(userid, null);
                }
            });
        }

        floatAdvFL.setListener(new FloatAdvFL.AdvClickListener() {

            @Override
            public void onClickGame() {
                super.onClickGame();
                showGameList();
            }

            @Override
            public void onClickGuiZu() {
                super.onClickGuiZu();
                showGuiZuList();
            }

            @Override
            public void onClickShouHu() {
                super.onClickShouHu();
                showShouHuList();
            }

            @Override
            public void onOpenGame(FloatAdvFL.GameInfo mGameInfo) {
                super.onOpenGame(mGameInfo);
                // Comparing against the constant keeps a null game_tag from throwing. Tags other
                // than these four are ignored.
                if ("choujiang".equals(mGameInfo.game_tag)) {
                    openChouJiangGame();
                } else if ("shaizi".equals(mGameInfo.game_tag)) {
                    randomShaiZi();
                } else if ("zadan".equals(mGameInfo.game_tag)) {
                    openZaDanGame();
                } else if ("url".equals(mGameInfo.game_tag)) {
                    openUrlGame(mGameInfo.game_url, mGameInfo.getGameHW());
                }
            }
        });

        if (roomProductListView != null) {
            roomProductListView.setListener(new RoomProductListView.Listener() {
                @Override
                public void onShow() {
                    super.onShow();

                }

                @Override
                public void onClose() {
                    super.onClose();
                }
            });
        }

        if (mixuserListView != null) {
            mixuserListView.setListener(new UserClickListener() {
                @Override
                public void onClickUser(String userid) {
                    super.onClickUser(userid);
                    showUserInfo(userid, null);
                    // The mix and noble lists close after a user is picked. The guard list below
                    // stays open.
                    mixuserListView.hide();
                }

                @Override
                public void onClickKaiShouHu() {
                    super.onClickKaiShouHu();
                    toKaiShouHu();
                }

                @Override
                public void onClickKaiTong() {
                    super.onClickKaiTong();
                    toKaiGuiZu();
                }
            });
        }

        if (shouhuListView != null) {
            shouhuListView.setListener(new UserClickListener() {
                @Override
                public void onClickUser(String userid) {
                    super.onClickUser(userid);
                    showUserInfo(userid, null);
                }

                @Override
                public void onClickKaiShouHu() {
                    super.onClickKaiShouHu();
                    toKaiShouHu();
                }
            });
        }

        if (guizuListView != null) {
            guizuListView.setListener(new UserClickListener() {
                @Override
                public void onClickUser(String userid) {
                    super.onClickUser(userid);
                    showUserInfo(userid, null);
                    guizuListView.hide();
                }

                @Override
                public void onClickKaiTong() {
                    super.onClickKaiTong();
                    toKaiGuiZu();
                }
            });
        }
        guizuIconView.setListener(new GuiZuIconView.Listener() {
            @Override
            public void onClickShowList() {
                super.onClickShowList();
                showGuiZuList();
            }
        });
        roomUserListRL.setListener(new RoomUserListRL.Listener() {
            @Override
            public void onClickUser(String userid) {
                showUserInfo(userid, null);
            }
        });

        faHongBaoRL.setListener(new FaHongBaoRL.Listener() {
            @Override
            public void onSendPack(String count, String total, boolean service, String msg) {
                super.onSendPack(count, total, service, msg);
                if (RoomService.valied()) {
                    // The count and total arrive in (count, total) order but go to sendPacket as
                    // (total, count). The service flag is sent as "1" or "0".
                    RoomService.getInstance().sendPacket(mRoomNumber, total, count, service ? "1" : "0", msg);
                }
            }
        });

        redpackFL.setListener(new RedPackFramLayout.Listener() {
            @Override
            public void onOpen(String uid) {
                // Records which user's packet was opened last. The service red packet listener
                // below writes the same field, so the most recent open from either layout wins.
                FullPushActivity.this.hbUid = uid;
                if (RoomService.valied()) {
                    RoomService.getInstance().takePacket(mRoomNumber, uid, false);
                }
            }
        });

        serviceredpackFL.setListener(new ServiceRedPackFramLayout.Listener() {
            @Override
            public void onOpen(String uid) {
                FullPushActivity.this.hbUid = uid;
                if (RoomService.valied()) {
                    RoomService.getInstance().takePacket(mRoomNumber, uid, false);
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

        userCardRL.setListener(new UserCardRL.Listener() {
            @Override
            public void onGuanLi(String userid, boolean isban, boolean isjinbo) {
                super.onGuanLi(userid, isban, isjinbo);
                showGuanLiDilaog(userid, isban, isjinbo);
            }

            @Override
            public void onAtTa(String userid, String nickname) {
                super.onAtTa(userid, nickname);
                checkKeyBoardObserver();
                // Prefills the edit box with "@nickname " plus a trailing space, so typed text
                // starts after the mention.
                roomEditView.setText("@" + nickname + " ");
                roomEditView.showKeyBoard();
            }

            @Override
            public void onPrivate(String userid, String nickname) {
                super.onPrivate(userid, nickname);
                toChatActivity(userid, nickname);
            }

            @Override
            public void onFollowUser(String id, String number, String name) {
                super.onFollowUser(id, number, name);
                focusRoomer(id, number, name);
            }

            @Override
            public void onUnFollowUser(String id) {
                super.onUnFollowUser(id);
                unFocusRoomer();
            }

            @Override
            public void onSendGift(String id, String name) {
                super.onSendGift(id, name);
                roomgiftRL.setToInfo(id, name);
                iconGiftClick();
            }

            @Override
            public void onLianMai(String userid, String usernumber) {
                super.onLianMai(userid, usernumber);
                if (RoomService.valied()) {
                    RoomService.getInstance().applyLianMai(mRoomNumber, usernumber, userid);
                }
            }

            @Override
            public void onXiaMaiUser(String number) {
                super.onXiaMaiUser(number);
            }

            @Override
            public void onMuteUser(String number) {
                super.onMuteUser(number);
            }

        });

        roomWebRL.setListener(new RoomWebRL.Listener() {

            @Override
            public void onActionDown() {
                checkKeyBoard();
            }

            @Override
            public void onCloseClick() {
                FullPushActivity.this.finish();
            }

            @Override
            public void onCloseGame() {
                super.onCloseGame();
                // Clearing bottom_url and re-applying the room info makes the web panel drop the
                // bottom game.
                mRoomInfo.bottom_url = null;
                roomWebRL.setRoomInfo(mRoomInfo);
            }

            @Override
            public void onCallSendGift(String giftid) {
                super.onCallSendGift(giftid);
                if (RoomService.valied()) {
                    // A gift requested by the web game is always one piece, aimed at the room
                    // owner, with an empty recipient nickname.
                    RoomService.getInstance().sendGift(giftid, 1, 1,
                            mRoomInfo.userid, "",
                            mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber);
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
                showRoomView();

                bottomIconView.showGift();

                // When the game panel moves other views with it, the icons and messages slide up
                // by the game height (a negative Y). Otherwise they are hidden instead of
                // overlapping the game.
                if (roomWebRL.otherViewTransTogether()) {
                    bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                    roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                } else {
                    bottomIconView.setVisibility(View.INVISIBLE);
                    roomMsgRL.setVisibility(View.INVISIBLE);
                }

                // A gift panel height of 0 means there is nothing to slide, so the animation is
                // skipped.
                if (roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                // Docked at the bottom, the views count as not moved down. The full and no-game
                // modes below set this back to true.
                hasTransViewDown = false;
            }

            @Override
            public void onCheckedFull() {
                bottomIconView.showGift();

                if (roomWebRL.otherViewTransTogether()) {
                    bottomIconView.animateIconsY(0, viewAniTime);
                    roomMsgRL.animateRVY(0, viewAniTime);
                } else {
                    bottomIconView.setVisibility(View.VISIBLE);
                    roomMsgRL.setVisibility(View.VISIBLE);
                }
                if (roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                hideRoomView();
                hasTransViewDown = true;

                // Full mode also resets the right-swipe state, so a later right swipe starts from
                // the unshifted position.
                hasTransGameRight = false;
            }

            @Override
            public void onCheckedNoGame() {
                bottomIconView.showGift();

                if (roomWebRL.otherViewTransTogether()) {
                    bottomIconView.animateIconsY(0, viewAniTime);
                    roomMsgRL.animateRVY(0, viewAniTime);
                } else {
                    bottomIconView.setVisibility(View.VISIBLE);
                    roomMsgRL.setVisibility(View.VISIBLE);
                }

                // The gift panel is collapsed only if it is currently showing. That avoids running
                // the move-down step on a closed panel.
                if (roomgiftRL.isShowed()) {
                    doneTransViewDown();
                }

                showRoomView();
                hasTransViewDown = true;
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
                    // The purchased count is passed as both quantity arguments, with no touch
                    // paths.
                    RoomService.getInstance().sendGift(giftid, num, num,
                            mRoomInfo.userid, "",
                            mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, null);
                }
            }
        });
        bottomIconView.setListener(new RoomBottomIconView.Listener() {
            @Override
            public void onRoomExit() {
                super.onRoomExit();
                exitRoom();
            }

            @Override
            public void on3pk() {
                super.on3pk();
                if (!is3pk) {
                    // 3PK is offered only while a PK is running and is at most two minutes old.
                    // pkStartTime stays -1 until a start is recorded, so the "> 0" test rejects
                    // rooms with no PK. Example: a PK started at T allows 3PK at T+119000 ms, but
                    // at T+121000 ms the user gets the toast, because 2 * 60 * 1000 = 120000.
                    if (pkStartTime > 0 && DateUtil.getCurrentMS() - pkStartTime <= 2 * 60 * 1000) {//2分钟内才可以进行3pk
                        showPkModeChoose(true);
                    } else {
                        showToastShort("PK开始后的2分钟内才能进行3PK");
                    }
                } else {
                    showToastShort("当前正在3PK");
                }
            }

            @Override
            public void onClickClose() {
                super.onClickClose();
                exitRoom();
            }

            @Override
            public void onClickMicWait() {
                super.onClickMicWait();
            }

            @Override
            public void onClickEdit() {
                super.onClickEdit();
                checkKeyBoardObserver();
                // The views are moved back down before the keyboard opens, so the edit bar is not
                // shown over a shifted layout.
                doneTransViewDown();
                roomEditView.showKeyBoard();
            }

            @Override
            public void onClickMall() {
                super.onClickMall();
                showYuShangMall();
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
            public void onClickArrow() {
                super.onClickArrow();
                iconArrowClick();
            }

            @Override
            public void onClickShare() {
                super.onClickShare();
                showRoomShare();
            }

            @Override
            public void onClickMic() {
                super.onClickMic();
            }

            @Override
            public void onClickLaba() {
                super.onClickLaba();

            }

            @Override
            public void onClickMore() {
                super.onClickMore();
                showMoreFunction();
            }

            @Override
            public void onClickLQAdv() {
                super.onClickLQAdv();
                showLQAdvList();
            }

            @Override
            public void onClickWan() {
                super.onClickWan();
                showWanList();
            }

            @Override
            public void onClickVideo() {
                super.onClickVideo();
                // Flips the state before sending, so the first tap (isVideoOn starts true) turns
                // video off. An empty string clears the cover. Otherwise the uploaded room cover's
                // image URL is sent as the cover.
                isVideoOn = !isVideoOn;
                if (RoomService.valied()) {
                    RoomService.getInstance().changeVideoCover(mRoomNumber, isVideoOn ? "" : NetConfig.getImageUrl(mRoomInfo.upload_cover));
                }
                bottomIconView.changeVideo(isVideoOn);
            }
        });

        roomMsgRL.setListener(new RoomMsgRL.Listener() {
            @Override
            public void onClickMsg(String userid) {
                showUserInfo(userid, null);
            }
        });

        roomgiftRL.setListener(new RoomGiftRL.Listener() {
            @Override
            public void onHideGift() {
                // The flag is cleared before doneTransViewDown so the collapse runs from the
                // not-moved state.
                super.onHideGift();
                hasTransViewDown = false;
                doneTransViewDown();
            }

            @Override
            public void onHongBaoClick() {
                super.onHongBaoClick();
                showFaHongBao();
            }

            @Override
            public void onSendGift(String toid, String tonick, String giftid, int num, int num2, String giftname, String giftpic) {
                super.onSendGift(toid, tonick, giftid, num, num2, giftname, giftpic);
                // An empty or null recipient falls back to the room owner, so a gift sent with no
                // target goes to the anchor.
                toid = StringUtil.isEmptyOrNull(toid) ? mRoomInfo.userid : toid;
                tonick = StringUtil.isEmptyOrNull(tonick) ? mRoomInfo.nickname : tonick;
                if (RoomService.valied()) {
                    RoomService.getInstance().sendGift(giftid, num, num2,
                            toid, tonick,
                            mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber);
                }
            }

            @Override
            public void onShowTuYa(Gift gift, String toid, String tonick, ArrayList<GiftReceUser> selectList) {
                super.onShowTuYa(gift, toid, tonick, selectList);
                showTuYaView(gift, toid, tonick, selectList);
            }

            @Override
            public void onTimeChange(TimeData mTimeData) {
                super.onTimeChange(mTimeData);
                Log.d("AbsActivity", "onTimeChange " + mTimeData.tag + ", " + mTimeData.time);
                // Tag 2 carries the countdown text, 0 shows the gift-plus layout, and 1 hides it.
                // Any other tag only gets logged.
                if (mTimeData.tag == 2) {
                    if (tvGiftPlus != null) {
                        tvGiftPlus.setText(mTimeData.time);
                    }
                } else if (mTimeData.tag == 0) {
                    if (layoutGiftPlus != null) {
                        layoutGiftPlus.setVisibility(View.VISIBLE);
                    }
                } else if (mTimeData.tag == 1) {
                    if (layoutGiftPlus != null) {
                        layoutGiftPlus.setVisibility(View.GONE);
                    }
                }
            }
        });

        // A new observer is built each time listeners are set, replacing any previous one held in
        // this field.
        keyboardHeightObserver = new KeyboardHeightObserver(this);
        keyboardHeightObserver.setEditListener(new EditListener() {
            @Override
            public void onShow(int height) {
                super.onShow(height);
                roomEditView.setEditBottom(height);
                // Lifts the message list above the keyboard, less the extra height the edit bar
                // has over the bottom icon bar. Example: keyboard 800, edit bar 120, bottom bar
                // 100 gives -800 + 20 = -780, so the list moves up 780 px.
                roomMsgRL.transRVY(-height + (roomEditView.getViewHeight() - bottomIconView.getViewHeight()));
            }

            @Override
            public void onHide() {
                super.onHide();
                // Hiding the keyboard resets both the edit bar and the message list to their
                // resting positions.
                roomEditView.setEditBottom(0);
                roomMsgRL.transRVY(0);
            }
        });

        roomEditView.setListener(new RoomEditView.Listener() {
            @Override
            public void onSendDanMu(String msg) {
                super.onSendDanMu(msg);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendFlyMsg(mRoomInfo.userid, mRoomInfo.nickname, mUserInfo.userid, mUserInfo.nickname, msg, mRoomInfo.showid, mRoomNumber);
                }
            }

            @Override
            public void onSendLaBa(String msg) {
                super.onSendLaBa(msg);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendServiceMsg(mRoomInfo.userid, mRoomInfo.nickname, mUserInfo.userid, mUserInfo.nickname, msg, mRoomInfo.showid, mRoomNumber);
                }
            }

            @Override
            public void onSendPub(String msg) {
                super.onSendPub(msg);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendMessage(msg);
                }
            }

            @Override
            public void onSendSKip(String msg) {
                super.onSendSKip(msg);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendSkipMsg(mRoomInfo.userid, mRoomInfo.nickname, mUserInfo.userid, mUserInfo.nickname, msg, mRoomInfo.showid, mRoomNumber);
                }
            }
        });
        if (lianmaiPkView != null) {
            lianmaiPkView.setListener(new LianMaiPkView.Listener() {
                @Override
                public void onClickStartGame() {
                    if (RoomService.valied()) {
                        // Team PK is always started with the fixed argument "10".
                        RoomService.getInstance().startTeamPK("10", mRoomNumber);
                    }
                }

                @Override
                public void onClickAddTime() {
                    super.onClickAddTime();
                    if (FullPushActivity.this.mTeamPkStartInfo != null) {
                        // For pk_type 1 the add-time button is hidden before the request, and only
                        // the PK id is sent. Other types keep the button and also send the room
                        // number.
                        if (FullPushActivity.this.mTeamPkStartInfo.pk_type == 1) {//乱斗
                            lianmaiPkView.hideAddTime();
                            if (RoomService.valied()) {
                                RoomService.getInstance().addLuanDouPKTime(FullPushActivity.this.mTeamPkStartInfo.id);
                            }
                        } else {
                            if (RoomService.valied()) {
                                RoomService.getInstance().addTeamPKTime(mRoomNumber, FullPushActivity.this.mTeamPkStartInfo.id);
                            }
                        }
                    }
                }

                @Override
                public void onPkTimeEnd() {
                    super.onPkTimeEnd();
                    // Finishing needs the PK id, so the request is skipped when no start info is
                    // held.
                    if (FullPushActivity.this.mTeamPkStartInfo != null) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().finishTeamPK(FullPushActivity.this.mTeamPkStartInfo.id);
                        }
                    }
                }

                @Override
                public void onPkTimeOver() {
                    super.onPkTimeOver();
                    hideLianMaiPkView();
                    // The PK view is hidden before the over request is sent, and that request is
                    // sent even when no start info is held.
                    if (RoomService.valied()) {
                        RoomService.getInstance().overTeamPK();
                    }
                }

                @Override
                public void onClickOverPK() {
                    super.onClickOverPK();
                    if (RoomService.valied()) {
                        RoomService.getInstance().overTeamPK();
                    }
                }

                @Override
                public void onClickUser(String userid, boolean lock, boolean mute, int position) {
                    super.onClickUser(userid, lock, mute, position);
                    showMicUser(userid, lock, mute, position);
                }

                @Override
                public void onClickAddTeam(boolean left, boolean right) {
                    super.onClickAddTeam(left, right);
                    // With no team PK info there is no id, so any tap joins the left team with a
                    // null id and the left/right flags are ignored.
                    if (FullPushActivity.this.mTeamPkStartInfo == null) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().joinLeftTeam(null);
                        }
                        return;
                    }
                    // Left is checked first, so if both flags are true the anchor joins the left
                    // team. If both are false, nothing is sent.
                    if (left) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().joinLeftTeam(FullPushActivity.this.mTeamPkStartInfo.id);
                        }
                    } else if (right) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().joinRightTeam(FullPushActivity.this.mTeamPkStartInfo.id);
                        }
                    }
                }
            });
        }
        if (marryLoveView != null) {
            marryLoveView.setListener(new MarryLoveView.Listener() {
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
                public void onClickAgainGame() {
                    super.onClickAgainGame();
                    if (RoomService.valied()) {
                        RoomService.getInstance().prepareMarry();
                    }
                }

                @Override
                public void onClickUser(String userid, boolean lock, boolean mute, int position) {
                    super.onClickUser(userid, lock, mute, position);
                    showMicUser(userid, lock, mute, position);
                }
            });
        }

        if (micWaitUserRL != null) {
            micWaitUserRL.setListener(new MicWaitUserRL.Listener() {

                @Override
                public void onRemoveUser(MicStatusInfo.User user, String uid) {
                    super.onRemoveUser(user, uid);
                    if (RoomService.valied()) {
                        RoomService.getInstance().micRemoveWaitUser(uid);
                    }
                }

                @Override
                public void onTopUser(MicStatusInfo.User user, String uid) {
                    super.onTopUser(user, uid);
                    if (RoomService.valied()) {
                        RoomService.getInstance().micTopUser(uid);
                    }
                }
            });
        }

        if (pkzhuanpanView != null) {
            pkzhuanpanView.setListener(new PKZhuanPanWebRL.Listener() {
                @Override
                public void onShowResult(String txt) {
                    super.onShowResult(txt);
                    showChengFaResult(txt);
                }
            });
        }

        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The marquee opens a web page only when a URL is cached. The user's token is
                    // appended to that URL and passed under the "URL" extra.
                    if (mTipCache != null && !StringUtil.isEmptyOrNull(mTipCache.room_marquee_msg_url)) {
                        Intent intent = new Intent();
                        intent.putExtra("URL", UrlHelper.paramUrlToken(mTipCache.room_marquee_msg_url, mUserInfo.token));
                        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(FullPushActivity.this, intent);
                    }

                }
            });
        }

        if (layoutGiftPlus != null) {
            // The gift-plus layout takes both a plain click, handled by this activity, and a
            // long-touch callback that forwards to the gift panel.
            layoutGiftPlus.setOnClickListener(this);
            layoutGiftPlus.setOnTouchListener(new OnLongTouchListener() {
                @Override
                public void callback(View v) {
                    if (roomgiftRL != null) {
                        roomgiftRL.onClickGiftPlus();
                    }
                }
            });
        }
    }

}
