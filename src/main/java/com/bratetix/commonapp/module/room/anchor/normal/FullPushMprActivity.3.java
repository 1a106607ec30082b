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
 * Full-screen anchor room screen. onSetListener wires every click, touch and callback of the
 * room's child views to this activity and to RoomService. Views wrapped in null checks are
 * optional. The others (pointLL, anchorRL, tv_duankai, shouhuIconView, touchView, floatAdvFL,
 * guizuIconView, roomUserListRL, faHongBaoRL, redpackFL, serviceredpackFL, blackUserRL,
 * adminUserRL, userCardRL, roomWebRL, bottomIconView, roomMsgRL, roomgiftRL, roomEditView) are
 * dereferenced directly and must be non-null when this runs.
 */
public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {

    private AdminUserRL adminUserRL;
    private RelativeLayout anchorRL;
    private BlackUserRL blackUserRL;
    private RoomBottomIconView bottomIconView;
    private FaHongBaoRL faHongBaoRL;
    private FloatAdvFL floatAdvFL;
    private GuiZuIconView guizuIconView;
    private GuiZuListView guizuListView;
    private String hbUid;
    private ImageView iv_choujiang;
    private ImageView iv_close;
    private ImageView iv_fansgroup;
    private ImageView iv_pk_cf_help;
    private ImageView iv_pk_yuyanjia;
    private ImageView iv_ys_mall;
    private KeyboardHeightObserver keyboardHeightObserver;
    private View layoutGiftPlus;
    private LianMaiIconView lianmaiIconView;
    private LianMaiPkView lianmaiPkView;
    private LuxGiftView luxGiftView;
    private TeamPkStartInfo mTeamPkStartInfo;
    private TipCache mTipCache;
    private MarryLoveView marryLoveView;
    private MicWaitUserRL micWaitUserRL;
    private MixUserListView mixuserListView;
    private PathImageTouchView pathImageTouchView;
    private PkMuteView pkMuteView;
    private PkMuteView pkMuteView2;
    private PKZhuanPanWebRL pkzhuanpanView;
    private LinearLayout pointLL;
    private RedPackFramLayout redpackFL;
    private LinearLayout renqiLL;
    private RoomLQAdvListView roomLQAdvListView;
    private AlwaysMarqueeTextView roomMarqueeMsgView;
    private RoomMsgRL roomMsgRL;
    private RoomProductListView roomProductListView;
    private RoomUserListRL roomUserListRL;
    private RoomWebRL roomWebRL;
    private RoomGiftRL roomgiftRL;
    private ServiceRedPackFramLayout serviceredpackFL;
    private ShouHuIconView shouhuIconView;
    private LinearLayout shouhuLL;
    private ShouHuListView shouhuListView;
    private View touchView;
    private TextView tvGiftPlus;
    private View tv_duankai;
    private UserCardRL userCardRL;
    private WanEditView wanEditView;
    private WanListView wanListView;
    /**
     * While true, on3pk refuses another 3PK with a toast instead of opening the mode chooser.
     */
    private boolean is3pk = false;
    /**
     * -1 means no PK start recorded yet; on3pk only accepts positive values.
     */
    private long pkStartTime = -1L;
    /**
     * Starts true, so the first video click switches video off and sends the cover image.
     */
    private boolean isVideoOn = true;
    /**
     * Duration in milliseconds shared by all icon, message list and gift panel slide animations.
     */
    private long viewAniTime = 150L;
    private boolean hasTransGameRight = false;
    private boolean hasTransViewDown = false;

    /**
     * super runs first, so the base activity's listeners exist before this screen adds its own.
     */
    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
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
                        wanEditView.show(FullPushMprActivity.this, item);
                    }
                }

                @Override
                public void onClickAdd() {
                    super.onClickAdd();
                    if (wanEditView != null) {
                        wanEditView.show(FullPushMprActivity.this, null);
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
                public void onSendGiftNew(String toUid, String toNickName, List<DrawData> drawData) {
                    super.onSendGiftNew(toUid, toNickName, drawData);
                    // Every RoomService call in this method is guarded by valied(). When it is
                    // false the action is dropped with no retry or message to the user.
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendTuYaGift(toUid, toNickName, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, drawData);
                    }
                }

                @Override
                public void onSendGift(String toid, String tonick, String giftid, int count, int attachCount, ArrayList<ArrayList<Float>> touchpath) {
                    super.onSendGift(toid, tonick, giftid, count, attachCount, touchpath);
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendGift(giftid, count, attachCount, toid, tonick, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, touchpath);
                    }
                }

                @Override
                public void onHide() {
                    super.onHide();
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
            public void onOpenGame(FloatAdvFL.GameInfo gameInfo) {
                super.onOpenGame(gameInfo);
                if ("choujiang".equals(gameInfo.game_tag)) {
                    openChouJiangGame();
                } else if ("shaizi".equals(gameInfo.game_tag)) {
                    //点击骰子游戏，开始随机骰子
                    randomShaiZi();
                } else if ("zadan".equals(gameInfo.game_tag)) {
                    openZaDanGame();
                } else if ("url".equals(gameInfo.game_tag)) {
                    openUrlGame(gameInfo.game_url, gameInfo.getGameHW());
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
                public void onClickUser(String id) {
                    super.onClickUser(id);
                    showUserInfo(id, null);
                    // The mixed user list closes after opening a user card, as the noble list does
                    // at 324. The guard list at 306 stays open.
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
                public void onClickUser(String id) {
                    super.onClickUser(id);
                    showUserInfo(id, null);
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
                public void onClickUser(String id) {
                    super.onClickUser(id);
                    showUserInfo(id, null);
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
            public void onClickUser(String id) {
                showUserInfo(id, null);
            }
        });

        faHongBaoRL.setListener(new FaHongBaoRL.Listener() {
            @Override
            public void onSendPack(String count, String diamond_total, boolean service, String msg) {
                super.onSendPack(count, diamond_total, service, msg);
                if (RoomService.valied()) {
                    // The boolean service flag goes to the server as the string "1" or "0".
                    RoomService.getInstance().sendPacket(mRoomNumber, diamond_total, count, service ? "1" : "0", msg);
                }
            }
        });

        redpackFL.setListener(new RedPackFramLayout.Listener() {

            @Override
            public void onOpen(String pack_uuid) {
                // The regular and the service red pack listeners both write hbUid. Only the most
                // recently opened pack id is kept, and it is stored before the take request is
                // sent.
                hbUid = pack_uuid;
                if (RoomService.valied()) {
                    RoomService.getInstance().takePacket(mRoomNumber, pack_uuid, false);
                }
            }
        });

        serviceredpackFL.setListener(new ServiceRedPackFramLayout.Listener() {

            @Override
            public void onOpen(String pack_uuid) {
                hbUid = pack_uuid;
                if (RoomService.valied()) {
                    RoomService.getInstance().takePacket(mRoomNumber, pack_uuid, false);
                }
            }
        });

        blackUserRL.setListener(new BlackUserRL.Listener() {
            @Override
            public void onRemoveBan(String userId) {
                super.onRemoveBan(userId);
                if (RoomService.valied()) {
                    RoomService.getInstance().switchChat(mRoomNumber, userId);
                }
            }
        });

        adminUserRL.setListener(new AdminUserRL.Listener() {
            @Override
            public void onRemoveAdmin(String userId) {
                super.onRemoveAdmin(userId);
                if (RoomService.valied()) {
                    RoomService.getInstance().toggleAdmin(mRoomNumber, userId);
                }
            }
        });

        userCardRL.setListener(new UserCardRL.Listener() {
            @Override
            public void onMicInvite(String usernumber) {
                super.onMicInvite(usernumber);
                if (RoomService.valied()) {
                    RoomService.getInstance().inviteMic(usernumber);
                }
            }

            @Override
            public void onGuanLi(String userid, boolean isAdmin, boolean canDanmu) {
                super.onGuanLi(userid, isAdmin, canDanmu);
                showGuanLiDilaog(userid, isAdmin, canDanmu);
            }

            @Override
            public void onAtTa(String id, String name) {
                super.onAtTa(id, name);
                // The keyboard observer is checked before each showKeyBoard() call here, at 503
                // and at 642.
                checkKeyBoardObserver();
                // Replaces any text already typed with "@name ", keeping a trailing space so the
                // message starts after the mention.
                roomEditView.setText("@" + name + " ");
                roomEditView.showKeyBoard();
            }

            @Override
            public void onPrivate(String id, String name) {
                super.onPrivate(id, name);
                toChatActivity(id, name);
            }

            @Override
            public void onFollowUser(String userId, String usernumber, String nickname) {
                super.onFollowUser(userId, usernumber, nickname);
                focusRoomer(userId, usernumber, nickname);
            }

            @Override
            public void onUnFollowUser(String userid) {
                super.onUnFollowUser(userid);
                unFocusRoomer();
            }

            @Override
            public void onSendGift(String id, String name) {
                super.onSendGift(id, name);
                // The receiver is set before the gift panel opens, so the panel opens with this
                // user as target.
                roomgiftRL.setToInfo(id, name);
                iconGiftClick();
            }

            @Override
            public void onLianMai(String userId, String usernumber) {
                super.onLianMai(userId, usernumber);
                if (RoomService.valied()) {
                    RoomService.getInstance().applyLianMai(mRoomNumber, usernumber, userId);
                }
            }

            @Override
            public void onXiaMaiUser(String usernumber) {
                super.onXiaMaiUser(usernumber);
            }

            @Override
            public void onMuteUser(String usernumber) {
                super.onMuteUser(usernumber);
            }
        });

        roomWebRL.setListener(new RoomWebRL.Listener() {
            @Override
            public void onActionDown() {
                checkKeyBoard();
            }

            @Override
            public void onCloseClick() {
                // Unlike onRoomExit and onClickClose, which go through exitRoom(), this ends the
                // activity with finish() alone.
                finish();
            }

            @Override
            public void onCloseGame() {
                super.onCloseGame();
                // The bottom game URL is cleared on the shared room info, which is then pushed
                // back to roomWebRL so it sees the change.
                mRoomInfo.bottom_url = null;
                roomWebRL.setRoomInfo(mRoomInfo);
            }

            @Override
            public void onCallSendGift(String giftid) {
                super.onCallSendGift(giftid);
                if (RoomService.valied()) {
                    // A gift requested by the web game is always one item with one attach, sent to
                    // the room owner with an empty receiver nickname.
                    RoomService.getInstance().sendGift(giftid, 1, 1, mRoomInfo.userid, "", mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber);
                }
            }

            @Override
            public void onCallShowGift(String url) {
                super.onCallShowGift(url);
                luxGiftView.onGetGift(url, true);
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
                // When the game view moves other views with it, icons and messages slide up by the
                // game height (a negative Y moves them up). Otherwise they are hidden, and
                // onCheckedFull / onCheckedNoGame make them visible again.
                if (roomWebRL.otherViewTransTogether()) {
                    bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                    roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                } else {
                    bottomIconView.setVisibility(View.INVISIBLE);
                    roomMsgRL.setVisibility(View.INVISIBLE);
                }
                // The gift panel is animated only once it has a non-zero measured height.
                if (roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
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
                // The room view is hidden only after icons and messages have been sent back to Y =
                // 0.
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
                    bottomIconView.setVisibility(View.VISIBLE);
                    roomMsgRL.setVisibility(View.VISIBLE);
                }
                // doneTransViewDown() runs here only when the gift panel is showing.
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
            public void onDoneDown(float offy, float rate, ArrayList<Touch> trackTouch) {
                doneTransViewDown(offy, rate, trackTouch);
            }

            @Override
            public void onDoneUp(float offy, float rate, ArrayList<Touch> trackTouch) {
                doneTransViewUp(offy, rate, trackTouch);
            }

            @Override
            public void onDoneRight(float offx, float rate, ArrayList<Touch> trackTouch) {
                doneTransViewRight(offx, rate, trackTouch);
            }

            @Override
            public void onBuyXj(String attachid, int num) {
                super.onBuyXj(attachid, num);
                if (RoomService.valied()) {
                    // num is used as both count and attach count, and no touch path is sent.
                    RoomService.getInstance().sendGift(attachid, num, num, mRoomInfo.userid, "", mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, null);
                }
            }
        });

        bottomIconView.setListener(new RoomBottomIconView.Listener() {

            @Override
            public void onMprMore() {
                super.onMprMore();
                showMprMoreDialog();
            }

            @Override
            public void onRoomExit() {
                super.onRoomExit();
                exitRoom();
            }

            @Override
            public void on3pk() {
                super.on3pk();
                // Checks is3pk first, so an active 3PK shows its own toast even when inside the
                // time window.
                if (!is3pk) {
                    // 3PK is only offered within 120 * 1000 = 120 000 ms of the recorded PK start.
                    // With pkStartTime = 1 000 000 and now = 1 100 000, the gap is 100 000, so the
                    // chooser opens. At now = 1 130 000 the gap is 130 000 and the toast shows
                    // instead. A pkStartTime of zero or below always gets the toast.
                    if (pkStartTime > 0 && DateUtil.getCurrentMS() - pkStartTime <= 120 * 1000) {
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
                // Views moved by the game drag are put back down before the keyboard opens.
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
                // The flag is flipped before sending, so the new state goes out. Video on sends an
                // empty cover; video off sends the uploaded cover image URL. The icon is updated
                // even when RoomService is not valid.
                isVideoOn = !isVideoOn;
                if (RoomService.valied()) {
                    RoomService.getInstance().changeVideoCover(mRoomNumber, isVideoOn ? "" : NetConfig.getImageUrl(mRoomInfo.upload_cover));
                }
                bottomIconView.changeVideo(isVideoOn);
            }
        });

        roomMsgRL.setListener(new RoomMsgRL.Listener() {
            @Override
            public void onClickMsg(String uid) {
                showUserInfo(uid, null);
            }
        });

        roomgiftRL.setListener(new RoomGiftRL.Listener() {
            @Override
            public void onHideGift() {
                super.onHideGift();
                // The flag is reset ahead of doneTransViewDown(), so that call runs with
                // hasTransViewDown already false.
                hasTransViewDown = false;
                doneTransViewDown();
            }

            @Override
            public void onHongBaoClick() {
                super.onHongBaoClick();
                showFaHongBao();
            }

            @Override
            public void onSendGift(String toid, String tonick, String giftid, int count, int attachCount, String giftName, String giftpic) {
                super.onSendGift(toid, tonick, giftid, count, attachCount, giftName, giftpic);
                String sendId = toid;
                String sendNick = tonick;
                // An empty or null receiver falls back to the room owner. The id and nickname fall
                // back independently, so a given id can still be paired with the owner's nickname
                // when tonick is empty.
                if (StringUtil.isEmptyOrNull(toid)) {
                    sendId = mRoomInfo.userid;
                }
                if (StringUtil.isEmptyOrNull(tonick)) {
                    sendNick = mRoomInfo.nickname;
                }
                if (RoomService.valied()) {
                    RoomService.getInstance().sendGift(giftid, count, attachCount, sendId, sendNick, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber);
                }

            }

            @Override
            public void onShowTuYa(Gift item, String fromId, String fromNick, ArrayList<GiftReceUser> toUsers) {
                super.onShowTuYa(item, fromId, fromNick, toUsers);
                showTuYaView(item, fromId, fromNick, toUsers);
            }


            @Override
            public void onTimeChange(TimeData event) {
                super.onTimeChange(event);
                Log.d("AbsActivity", "onTimeChange " + event.tag + ", " + event.time);
                // Tag 2 carries the text for tvGiftPlus, tag 0 shows the gift-plus layout and tag
                // 1 hides it. Any other tag is only logged.
                if (event.tag == 2) {
                    if (tvGiftPlus != null) {
                        tvGiftPlus.setText(event.time);
                    }

                } else if (event.tag == 0) {
                    if (layoutGiftPlus != null) {
                        layoutGiftPlus.setVisibility(View.VISIBLE);
                    }

                } else if (event.tag == 1) {
                    if (layoutGiftPlus != null) {
                        layoutGiftPlus.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Created on every onSetListener call. Its callbacks drive the edit bar position and the
        // message list offset while the soft keyboard is shown or hidden.
        keyboardHeightObserver = new KeyboardHeightObserver(this);
        keyboardHeightObserver.setEditListener(new EditListener() {
            @Override
            public void onShow(int keyboardHeight) {
                super.onShow(keyboardHeight);
                roomEditView.setEditBottom(keyboardHeight);
                // Moves the message list up by the keyboard height, less the extra height the edit
                // bar has over the bottom icons. With keyboard 800, edit view 120 and icons 100,
                // the offset is -800 + 20 = -780.
                roomMsgRL.transRVY(-keyboardHeight + (roomEditView.getViewHeight() - bottomIconView.getViewHeight()));
            }

            @Override
            public void onHide() {
                super.onHide();
                // Undoes the keyboard offsets: edit bar back to the bottom, message list back to Y
                // = 0.
                roomEditView.setEditBottom(0);
                roomMsgRL.transRVY(0);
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

        if (lianmaiPkView != null) {
            lianmaiPkView.setListener(new LianMaiPkView.Listener() {
                @Override
                public void onClickStartGame() {
                    if (RoomService.valied()) {
                        RoomService.getInstance().startTeamPK("10", mRoomNumber);
                    }
                }

                @Override
                public void onClickAddTime() {
                    super.onClickAddTime();
                    if (mTeamPkStartInfo != null) {
                        // pk_type 1 hides the add-time button and extends by PK id alone. Every
                        // other type extends through addTeamPKTime with the room number. Nothing
                        // happens while mTeamPkStartInfo is null.
                        if (mTeamPkStartInfo.pk_type == 1) {
                            lianmaiPkView.hideAddTime();
                            if (RoomService.valied()) {
                                RoomService.getInstance().addLuanDouPKTime(mTeamPkStartInfo.id);
                            }
                        } else {
                            //普通PK
                            if (RoomService.valied()) {
                                RoomService.getInstance().addTeamPKTime(mRoomNumber, mTeamPkStartInfo.id);
                            }
                        }
                    }

                }

                @Override
                public void onPkTimeEnd() {
                    super.onPkTimeEnd();
                    if (mTeamPkStartInfo != null) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().finishTeamPK(mTeamPkStartInfo.id);
                        }
                    }
                }

                @Override
                public void onPkTimeOver() {
                    super.onPkTimeOver();
                    // Time-over hides the PK view before asking the server to end the PK.
                    // onClickOverPK only sends the request and leaves the view as is.
                    hideLianMaiPkView();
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
                public void onClickUser(String userId, boolean hasHand, boolean muted, int position) {
                    super.onClickUser(userId, hasHand, muted, position);
                    showMicUser(userId, hasHand, muted, position);
                }

                @Override
                public void onClickAddTeam(boolean left, boolean right) {
                    super.onClickAddTeam(left, right);
                    // With no PK start info yet, the request always goes to joinLeftTeam(null),
                    // whatever left and right say. Once started, left wins when both flags are
                    // true, and nothing is sent when both are false.
                    if (mTeamPkStartInfo == null) {
                        //准备入场状态
                        if (RoomService.valied()) {
                            RoomService.getInstance().joinLeftTeam(null);
                        }
                        return;
                    }
                    if (left) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().joinLeftTeam(mTeamPkStartInfo.id);
                        }
                    } else if (right) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().joinRightTeam(mTeamPkStartInfo.id);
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
                public void onClickUser(String userId, boolean hasHand, boolean muted, int position) {
                    super.onClickUser(userId, hasHand, muted, position);
                    showMicUser(userId, hasHand, muted, position);
                }
            });
        }

        if (micWaitUserRL != null) {
            micWaitUserRL.setListener(new MicWaitUserRL.Listener() {
                @Override
                public void onRemoveUser(MicStatusInfo.User item, String usernumber) {
                    super.onRemoveUser(item, usernumber);
                    if (RoomService.valied()) {
                        RoomService.getInstance().micRemoveWaitUser(usernumber);
                    }
                }

                @Override
                public void onTopUser(MicStatusInfo.User item, String usernumber) {
                    super.onTopUser(item, usernumber);
                    if (RoomService.valied()) {
                        RoomService.getInstance().micTopUser(usernumber);
                    }
                }
            });
        }

        if (pkzhuanpanView != null) {
            pkzhuanpanView.setListener(new PKZhuanPanWebRL.Listener() {
                @Override
                public void onShowResult(String result) {
                    super.onShowResult(result);
                    showChengFaResult(result);
                }
            });
        }

        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens only when the tip cache exists and holds a non-empty URL. The user
                    // token is added to the URL, which is passed under the "URL" extra to the
                    // "WEBACTIVITY" route.
                    if (mTipCache != null && !StringUtil.isEmptyOrNull(mTipCache.room_marquee_msg_url)) {
                        Intent intent = new Intent();
                        intent.putExtra("URL", UrlHelper.paramUrlToken(mTipCache.room_marquee_msg_url, mUserInfo.token));
                        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(FullPushMprActivity.this, intent);
                    }
                }
            });
        }

        if (layoutGiftPlus != null) {
            // The gift-plus layout has both a click listener (this activity) and a long-touch
            // listener. The long touch calls roomgiftRL.onClickGiftPlus().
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
