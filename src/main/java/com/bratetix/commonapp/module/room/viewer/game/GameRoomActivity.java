/*
 * Runs a viewer's room screen built around a web game area (roomWebRL), with chat, gift, user-list
 * and red-pack panels layered over it, on top of ViewerActivity's lifecycle hooks. When
 * RoomService.USE_SERVICE is set, room setup and resume work wait until both the activity callback
 * and onRoomServiceValied have arrived, counted in realAOCreateCheck and realResumeCheck.
 * realAfterOnCreate then initialises the panels and connects RoomService with the cached user's
 * credentials. Listener callbacks from the panels become RoomService calls, and incoming room
 * callbacks update the panels directly or post EventBus objects that the @Subscribe MAIN handlers
 * here consume. Touches on touchView and drag reports from roomWebRL are settled by the
 * doneTransView* methods, whose hasTransViewRight, hasTransGameRight and hasTransViewDown flags
 * must stay in step with where the views actually sit.
 */
package com.bratetix.commonapp.module.room.viewer.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TipCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.GuanLiDialog;
import com.bratetix.commonapp.module.room.dialog.game.GameListDialog;
import com.bratetix.commonapp.module.room.dialog.game.GameListListener;
import com.bratetix.commonapp.module.room.dialog.morefunction.RoomFunctionDialog;
import com.bratetix.commonapp.module.room.dialog.paymode.PayBeginTip;
import com.bratetix.commonapp.module.room.dialog.paymode.PayBeginTipShowData;
import com.bratetix.commonapp.module.room.dialog.paymode.PayEndTipShowData;
import com.bratetix.commonapp.module.room.dialog.redpack.HongBaoQiangTip;
import com.bratetix.commonapp.module.room.extra.AnchorLeaveData;
import com.bratetix.commonapp.module.room.extra.DianZanData;
import com.bratetix.commonapp.module.room.extra.RoomUIInfoChangeData;
import com.bratetix.commonapp.module.room.extra.ScreenBgBitmapData;
import com.bratetix.commonapp.module.room.extra.SysInfoData;
import com.bratetix.commonapp.module.room.extra.wan.viewer.WanListView;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.room.DrawData;
import com.bratetix.commonapp.pojo.room.wan.WanItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.share.RedPackShareResult;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.edit.EditListener;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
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
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.live.entity.AddAdmin;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.BeginPayInfo;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.DelAdmin;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.HBQInfo;
import com.bratetix.live.entity.PublicMsg;
import com.bratetix.live.entity.RichTxtInfo;
import com.bratetix.live.entity.SANInfo;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.SYSInfo;
import com.bratetix.live.entity.VerboseInfo;
import com.bratetix.live.entity.WelcomInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.textview.AlwaysMarqueeTextView;
import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 观众界面
 */
public class GameRoomActivity extends ViewerActivity implements View.OnTouchListener {

    private FrameLayout parentFL;
    private TextView tv_roomnumber;
    private ImageView iv_close;
    private ImageView iv_cover;
    private TextView tv_viewnum;
    private TextView tv_haomapre;
    private LinearLayout roomnumberLL;
    private LinearLayout renqiLL;
    /**
     * Gesture surface for onTouch; its width is also the distance that horizontal slides move the
     * room controls and the game.
     */
    private View touchView;
    /**
     * Container handed to roomWebRL.setRoomView in initRoomViews, so the game area can work with
     * the room controls.
     */
    private RelativeLayout roomviewRL;
    private RoomMsgRL roomMsgRL;
    private RoomGiftRL roomgiftRL;
    private RoomBottomIconView bottomIconView;
    /**
     * Reports soft keyboard show and hide with a height, which drives roomEditView and the message
     * list offset in its EditListener.
     */
    private EditParentView editParentView;
    /**
     * Its mode (isBottomGame, isFullGame, isNoGame) picks the branch in every trans* and
     * doneTrans* method, and its drag callbacks feed those methods.
     */
    private RoomWebRL roomWebRL;
    private PeriscopeLayout heartPL;
    private NormalFlyMsgView roomFlyMsgFL;
    private ShowingGiftRL showingGiftRL;
    private LuxGiftView luxGiftView;
    private RelativeLayout parentRL;

    private UserCardRL userCardRL;
    private AdminUserRL adminUserRL;
    private BlackUserRL blackUserRL;
    private RedPackFramLayout redpackFL;
    private ServiceRedPackFramLayout serviceredpackFL;

    private FaHongBaoRL faHongBaoRL;

    private LinearLayout pointLL;
    private TextView tv_point;
    private TextView tv_pointname;

    private TextView tv_anchorname;
    private AvatarView avatarAnchor;
    private RelativeLayout anchorRL;
    private RoomUserListRL roomUserListRL;
    private GuiZuIconView guizuIconView;
    private GuiZuListView guizuListView;
    private ShouHuIconView shouhuIconView;
    private ShouHuListView shouhuListView;
    private ImageView iv_screenbg;
    private FloatAdvFL floatAdvFL;
    private RoomLQAdvListView roomLQAdvListView;
    private PathImageTouchView pathImageTouchView;  // 涂鸦
    private WanListView wanListView;
    private AlwaysMarqueeTextView roomMarqueeMsgView;

    private GameListDialog mGameDialog;
    private RoomFunctionDialog mRoomFunctionDialog;
    private GuanLiDialog guanLiDialog;

    /**
     * Read once in afterOnCreate; later balance updates write into this same object, which is then
     * posted through NotifyUserData.
     */
    private UserCache mUserInfo;

    private int realAOCreateCheck = 0; //onCreate 与 RoomService 就绪都到达后才初始化
    /**
     * Gate for realResumed: onResumed and onRoomServiceValied each add one, and realResumed runs
     * only once the count passes 1.
     */
    private int realResumeCheck = 0;
    private String mViewerCount; // 人气值
    /**
     * Loaded lazily in initRoomViews and read again when the marquee is clicked; stays null if the
     * layout has no roomMarqueeMsgView.
     */
    private TipCache mTipCache;

    /**
     * A null intent is replaced by a fresh explicit one. Otherwise the caller's intent keeps its
     * extras and is only retargeted at this class.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, GameRoomActivity.class);
        } else {
            intent.setClass(context, GameRoomActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gameroom);
    }

    /**
     * Screen measurement for editParentView waits until the base class reports the layout as
     * shown, after views have sizes.
     */
    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        mesureScreenHeight(editParentView);
    }

    /**
     * The user cache must be read before oncreate, since realAfterOnCreate passes its nickname,
     * token and ids to RoomService.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mUserInfo = UserCache.getInstance().getCache();
        oncreate();
    }

    /**
     * Second half of the two-way gate. Example with USE_SERVICE: oncreate raises realAOCreateCheck
     * to 1, and this call raises it to 2, so realAfterOnCreate runs here. If the service had
     * reported first, the count would be 1 here and oncreate would run setup instead.
     * realResumeCheck is handled the same way against onResumed.
     */
    @Override
    protected void onRoomServiceValied() {
        super.onRoomServiceValied();
        realAOCreateCheck++;
        if (realAOCreateCheck > 1) {
            realAfterOnCreate();
        }
        realResumeCheck++;
        if (realResumeCheck > 1) {
            realResumed();
        }
    }

    /**
     * Without the service there is nothing to wait for, so setup runs at once; with it, setup runs
     * only if onRoomServiceValied already counted.
     */
    private void oncreate() {
        if (RoomService.USE_SERVICE) {
            realAOCreateCheck++;
            if (realAOCreateCheck > 1) {
                realAfterOnCreate();
            }
        } else {
            realAfterOnCreate();
        }
    }

    /**
     * Binds the edit text to editParentView, shows the room cover and initialises all room panels
     * before any connection is made.
     */
    private void realAfterOnCreate() {
        editParentView.setEditView(roomEditView.getEt_content());
        showCover();
        initRoomViews();
        // Every connection parameter is set on the RoomService instance before connectToService,
        // which is called last; nothing connects if the service is not valid.
        if (RoomService.valied()) {
            RoomService.getInstance().setViewerSource(mViewerSource);

            RoomService.getInstance().setNick(mUserInfo.nickname);
            RoomService.getInstance().setRoomAddress(NetConfig.ROOM_SERVER);
            RoomService.getInstance().setRoomNumber(mRoomNumber);
            RoomService.getInstance().setToken(mUserInfo.token);
            RoomService.getInstance().setUserId(mUserInfo.userid);
            RoomService.getInstance().setUserNumber(mUserInfo.usernumber);
            RoomService.getInstance().connectToService();
        }
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        parentFL = (FrameLayout) findViewById(R.id.parentFL);
        mainPagerFindView(parentFL);
    }

    /**
     * Looks up every room view under parentFL. Views that some layouts may lack (wanListView,
     * renqiLL, pathImageTouchView, roomLQAdvListView, roomMarqueeMsgView) come back null and are
     * null-checked wherever they are used.
     */
    private void mainPagerFindView(FrameLayout view) {
        this.parentFL = view;

        iv_cover = (ImageView) view.findViewById(R.id.iv_cover);

        iv_close = (ImageView) parentFL.findViewById(R.id.iv_close);
        tv_roomnumber = (TextView) parentFL.findViewById(R.id.tv_roomnumber);
        tv_viewnum = (TextView) parentFL.findViewById(R.id.tv_viewnum);
        tv_haomapre = (TextView) parentFL.findViewById(R.id.tv_haomapre);
        roomgiftRL = (RoomGiftRL) parentFL.findViewById(R.id.roomgiftRL);
        bottomIconView = (RoomBottomIconView) parentFL.findViewById(R.id.bottomIconView);
        roomEditView = (RoomEditView) parentFL.findViewById(R.id.roomEditView);
        editParentView = (EditParentView) parentFL.findViewById(R.id.editParentView);
        roomWebRL = (RoomWebRL) parentFL.findViewById(R.id.roomWebRL);
        roomviewRL = (RelativeLayout) parentFL.findViewById(R.id.roomviewRL);
        touchView = parentFL.findViewById(R.id.touchView);
        heartPL = (PeriscopeLayout) parentFL.findViewById(R.id.heartPL);
        roomMsgRL = (RoomMsgRL) parentFL.findViewById(R.id.roomMsgRL);
        roomnumberLL = (LinearLayout) parentFL.findViewById(R.id.roomnumberLL);
        renqiLL = (LinearLayout) parentFL.findViewById(R.id.renqiLL);
        roomFlyMsgFL = (NormalFlyMsgView) parentFL.findViewById(R.id.roomFlyMsgFL);
        showingGiftRL = (ShowingGiftRL) parentFL.findViewById(R.id.showingGiftRL);
        luxGiftView = (LuxGiftView) parentFL.findViewById(R.id.luxGiftView);
        parentRL = (RelativeLayout) parentFL.findViewById(R.id.parentRL);
        userCardRL = (UserCardRL) parentFL.findViewById(R.id.userCardRL);
        adminUserRL = (AdminUserRL) parentFL.findViewById(R.id.adminUserRL);
        blackUserRL = (BlackUserRL) parentFL.findViewById(R.id.blackUserRL);
        redpackFL = (RedPackFramLayout) parentFL.findViewById(R.id.redpackFL);
        serviceredpackFL = (ServiceRedPackFramLayout) parentFL.findViewById(R.id.serviceredpackFL);
        faHongBaoRL = (FaHongBaoRL) parentFL.findViewById(R.id.faHongBaoRL);
        floatAdvFL = (FloatAdvFL) parentFL.findViewById(R.id.floatAdvFL);

        pointLL = (LinearLayout) parentFL.findViewById(R.id.pointLL);
        tv_point = (TextView) parentFL.findViewById(R.id.tv_point);
        tv_pointname = (TextView) parentFL.findViewById(R.id.tv_pointname);

        anchorRL = (RelativeLayout) parentFL.findViewById(R.id.anchorRL);
        tv_anchorname = (TextView) parentFL.findViewById(R.id.tv_anchorname);
        avatarAnchor = (AvatarView) parentFL.findViewById(R.id.avatarAnchor);

        roomUserListRL = (RoomUserListRL) parentFL.findViewById(R.id.roomUserListRL);
        guizuIconView = (GuiZuIconView) parentFL.findViewById(R.id.guizuIconView);
        guizuListView = (GuiZuListView) parentFL.findViewById(R.id.guizuListView);
        shouhuIconView = (ShouHuIconView) parentFL.findViewById(R.id.shouhuIconView);
        shouhuListView = (ShouHuListView) parentFL.findViewById(R.id.shouhuListView);
        iv_screenbg = (ImageView) parentFL.findViewById(R.id.iv_screenbg);
        roomLQAdvListView = (RoomLQAdvListView) parentFL.findViewById(R.id.roomLQAdvListView);

        pathImageTouchView = (PathImageTouchView) parentFL.findViewById(R.id.pathImageTouchView);

        wanListView = (WanListView) parentFL.findViewById(R.id.wanListView);
        roomMarqueeMsgView = (AlwaysMarqueeTextView) parentFL.findViewById(R.id.roomMarqueeMsgView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initMainView();
    }

    /**
     * Fills the header from TxtCache labels and mRoomInfo, so mRoomInfo and mRoomNumber must
     * already be set by the base class before onInitViews.
     */
    private void initMainView() {
        TxtCache cache = TxtCache.getCache(getApplication());
        tv_haomapre.setText(cache.usernumber_name);
        tv_pointname.setText(cache.point_name);
        tv_roomnumber.setText(mRoomNumber);
        tv_anchorname.setText(mRoomInfo.nickname);
        avatarAnchor.setAvatarUrl(NetConfig.getAvatar(mRoomInfo.userid, mRoomInfo.update_avatar_time));
        avatarAnchor.setVip(mRoomInfo.vip_vailddate, mRoomInfo.viplevel);
        avatarAnchor.setGuiZuLevel(mRoomInfo.guizhu);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        setMainViewListener();
    }

    /**
     * Wires every panel's callbacks. Most forward to RoomService only when RoomService.valied() is
     * true, so a tap before the service is ready does nothing. The rest open other panels or move
     * the layout through the trans methods.
     */
    private void setMainViewListener() {
        iv_close.setOnClickListener(this);
        pointLL.setOnClickListener(this);
        anchorRL.setOnClickListener(this);

        // Selecting an item sends its id through applyZhuboPlay.
        if (wanListView != null) {
            wanListView.setListener(new WanListView.Listener() {
                @Override
                public void onSelectWan(WanItem item) {
                    super.onSelectWan(item);
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyZhuboPlay(item.id);
                    }
                }
            });
        }

        shouhuIconView.setOnClickListener(this);
        touchView.setOnTouchListener(this);
        // Drawing-gift sends go to RoomService with the drawn data. onHide restores the room
        // controls that showTuYaView hid.
        if (pathImageTouchView != null) {
            pathImageTouchView.setListener(new PathImageTouchView.Listener() {
                @Override
                public void onSendGiftNew(String toid, String tonick, List<DrawData> drawData) {
                    super.onSendGiftNew(toid, tonick, drawData);
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendTuYaGift(toid, tonick, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, drawData);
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

        //点击对应入口
        floatAdvFL.setListener(new FloatAdvFL.AdvClickListener() {
            // Each float-ad entry opens the same list as the matching bottom or header control.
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
        });
        //开守护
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

        //开贵族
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
        //查看贵族列表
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

        // The boolean service choice is sent as the string "1" or "0", and the argument order here
        // is total then count.
        faHongBaoRL.setListener(new FaHongBaoRL.Listener() {
            @Override
            public void onSendPack(String count, String total, boolean service, String content) {
                super.onSendPack(count, total, service, content);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendPacket(mRoomNumber, total, count, service ? "1" : "0", content);
                }
            }
        });

        // Both red-pack layouts remember the opened uuid in hbUid and request it with takePacket
        // using false as the last argument.
        redpackFL.setListener(new RedPackFramLayout.Listener() {
            @Override
            public void onOpen(String uuid) {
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

        // Lifting a ban goes through switchChat, the same call that GuanLiDialog's onSwitchChat
        // uses.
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

        // Callbacks from the user card: management opens GuanLiDialog, mention pre-fills the
        // editor, private chat opens the chat activity, and send-gift targets the gift panel.
        userCardRL.setListener(new UserCardRL.Listener() {

            @Override
            public void onGuanLi(String userid, boolean isban, boolean isJinbo) {
                super.onGuanLi(userid, isban, isJinbo);
                showGuanLiDilaog(userid, isban, isJinbo);
            }

            @Override
            public void onAtTa(String userid, String nickname) {
                super.onAtTa(userid, nickname);
                // Pre-fills "@nickname " with a trailing space, so typed text follows the mention.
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
            }

            @Override
            public void onUnFollowUser(String userid) {
                super.onUnFollowUser(userid);
            }

            // Sets the recipient before opening the gift panel, so doneTransViewUp does not fall
            // back to the anchor.
            @Override
            public void onSendGift(String userid, String nickname) {
                super.onSendGift(userid, nickname);
                roomgiftRL.setToInfo(userid, nickname);
                iconGiftClick();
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

        //点击飘屏跳转房间
        roomFlyMsgFL.setListener(new NormalFlyMsgView.Listener() {
            // Jumps only when the fly message names a room and that room differs from the current
            // one; clicks on messages for this room do nothing.
            @Override
            public void onClick(FlyMsgItem item) {
                if (!StringUtil.isEmptyOrNull(item.skiproomnumber) && !mRoomNumber.equals(item.skiproomnumber)) {
                    skipToRoom(item.skiproomnumber);

                }
            }
        });

        // Game-area callbacks: taps close the keyboard, drags move the bottom area, and mode
        // switches reset the layout and its flags.
        roomWebRL.setListener(new RoomWebRL.Listener() {
            @Override
            public void onActionDown() {
                checkKeyBoard();
            }

            @Override
            public void onCloseClick() {
                finish();
            }

            // A game-triggered gift always goes to the anchor with count 1 and 1.
            @Override
            public void onCallSendGift(String giftid) {
                super.onCallSendGift(giftid);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendGift(giftid, 1, 1, mRoomInfo.userid, "", mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber);
                }

            }

            @Override
            public void onCallShowGift(String giftid) {
                super.onCallShowGift(giftid);
                luxGiftView.onGetGift(giftid, true);
            }

            @Override
            public void onChatClick() {
                roomEditView.showKeyBoard();
            }

            @Override
            public void onGiftClick() {
                doneTransViewUp();
            }

            /**
             *  切成底部游戏
             */
            @Override
            public void onCheckedBottom() {
                // While the game is animating top to bottom, mode changes and vertical drags are
                // ignored. Otherwise the icons and messages rise by the game height and the gift
                // panel drops by its own height. hasTransViewDown false records that the bottom
                // area is shown.
                if (roomWebRL.isTopToBottom()) {
                    return;
                }
                bottomIconView.showGift();
                bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                if (roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                showRoomView();
                hasTransViewDown = false;
            }

            /**
             *  切成全屏游戏
             */
            @Override
            public void onCheckedFull() {
                // Full-screen game: icons and messages return to 0, the gift panel is pushed off,
                // and the room controls are hidden. hasTransGameRight is reset, since a new full
                // game starts unslid.
                bottomIconView.showGift();
                bottomIconView.animateIconsY(0, viewAniTime);
                roomMsgRL.animateRVY(0, viewAniTime);
                if (roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                hideRoomView();
                hasTransViewDown = true;
                hasTransGameRight = false;
            }

            /**
             * 没有游戏
             */
            @Override
            public void onCheckedNoGame() {
                // No game: icons and messages return to 0 and the room controls are shown again.
                // The bottom is marked hidden, so the next doneTransViewUp will raise the gift
                // panel.
                bottomIconView.showGift();
                bottomIconView.animateIconsY(0, viewAniTime);
                roomMsgRL.animateRVY(0, viewAniTime);

                showRoomView();
                hasTransViewDown = true;
            }

            // Live drag deltas move views directly; the matching onDone* callbacks then settle
            // them with animations.
            @Override
            public void onMoveDown(float dy) {
                if (roomWebRL.isTopToBottom()) {
                    return;
                }
                transViewDown(dy);
            }

            @Override
            public void onMoveUp(float dy) {
                if (roomWebRL.isTopToBottom()) {
                    return;
                }
                transViewUp(dy);

            }

            @Override
            public void onDoneDown(float dy, float dt, ArrayList<Touch> touches) {
                if (roomWebRL.isTopToBottom()) {
                    return;
                }
                doneTransViewDown(dy, dt, touches);
            }

            @Override
            public void onDoneUp(float dy, float dt, ArrayList<Touch> touches) {
                if (roomWebRL.isTopToBottom()) {
                    return;
                }
                doneTransViewUp(dy, dt, touches);
            }


            // Only rightward completion is forwarded; it is not gated by isTopToBottom.
            @Override
            public void onDoneRight(float dx, float dt, ArrayList<Touch> touches) {
                doneTransViewRight(dx, dt, touches);
            }
        });

        //竖屏底部图标
        bottomIconView.setListener(new RoomBottomIconView.Listener() {
            @Override
            public void onClickMicWait() {
                super.onClickMicWait();
            }

            // The bottom area is hidden before the keyboard opens, so the editor does not sit
            // above the gift panel or game.
            @Override
            public void onClickEdit() {
                super.onClickEdit();
                doneTransViewDown();
                roomEditView.showKeyBoard();
            }

            // Gift, game and arrow icons all route to the toggles near the end of the class, which
            // pick the bottom panel and show or hide it.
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
        });

        roomMsgRL.setListener(new RoomMsgRL.Listener() {
            @Override
            public void onClickMsg(String userid) {
                showUserInfo(userid, null);
            }
        });


        // Gift-panel callbacks: send, drawing-gift preview and the red-pack composer.
        roomgiftRL.setListener(new RoomGiftRL.Listener() {
            @Override
            public void onSendGift(String toid, String tonick, String giftid, int num, int innum, String giftname, String gifticon) {
                super.onSendGift(toid, tonick, giftid, num, innum, giftname, gifticon);
                // An empty target id or nickname falls back to the anchor, so a gift with no
                // chosen recipient goes to the room owner.
                String tuid = StringUtil.isEmptyOrNull(toid) ? mRoomInfo.userid : toid;
                String tutick = StringUtil.isEmptyOrNull(tonick) ? mRoomInfo.nickname : tonick;
                if (RoomService.valied()) {
                    RoomService.getInstance().sendGift(giftid, num, innum, tuid, tutick, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber);
                }
            }

            @Override
            public void onShowTuYa(Gift gift, String flyuser, String giftuser, ArrayList<GiftReceUser> user) {
                super.onShowTuYa(gift, flyuser, giftuser, user);
                showTuYaView(gift, flyuser, giftuser, user);
            }

            @Override
            public void onHongBaoClick() {
                super.onHongBaoClick();
                showFaHongBao();
            }
        });

        //底部编辑框
        editParentView.setEditListener(new EditListener() {
            // Keyboard shown: the editor is lifted by the keyboard height, and the message list is
            // moved up by the same height minus the extra height of the editor over the icon bar.
            // Example: keyboard 600, editor 120, icon bar 100 gives transRVY(-600 + 20) = -580.
            @Override
            public void onShow(int height) {
                super.onShow(height);
                roomEditView.setEditBottom(height);
                roomMsgRL.transRVY(-height + (roomEditView.getViewHeight() - bottomIconView.getViewHeight()));
            }

            @Override
            public void onHide() {
                super.onHide();
                roomEditView.setEditBottom(0);
                roomMsgRL.transRVY(0);
                // When the keyboard closes in bottom-game mode, the bottom area is raised again
                // unless the game is animating top to bottom.
                if (roomWebRL.isBottomGame()) {
                    if (roomWebRL.isTopToBottom()) {
                        return;
                    }
                    doneTransViewUp();
                }
            }
        });


        //编辑框输入
        roomEditView.setListener(new RoomEditView.Listener() {

            // Each send kind maps to its own RoomService call. Only the public message goes
            // through sendMessage with the text alone; the others also pass anchor and sender ids,
            // names, the show id and the room number.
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
            public void onSendSKip(String txt) {
                super.onSendSKip(txt);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendSkipMsg(mRoomInfo.userid, mRoomInfo.nickname, mUserInfo.userid, mUserInfo.nickname, txt, mRoomInfo.showid, mRoomNumber);
                }
            }
        });
    }


    /**
     * Click dispatch for views registered with this activity as the click listener; ids not listed
     * only reach the base class.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;

            case R.id.pointLL:
                showRankList();
                break;

            case R.id.renqiLL:
                if (guizuListView != null) {
                    guizuListView.showUsers(mRoomNumber);
                }
                break;

            // Opens the marquee link only when a URL is cached; the user's token is attached
            // through UrlHelper.paramUrlToken before routing to the web activity.
            case R.id.roomMarqueeMsgView: {
                if (mTipCache != null && !StringUtil.isEmptyOrNull(mTipCache.room_marquee_msg_url)) {
                    Intent intent = new Intent();
                    intent.putExtra("URL", UrlHelper.paramUrlToken(mTipCache.room_marquee_msg_url, mUserInfo.token));
                    RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
                }
            }
            break;

            case R.id.shouhuIconView: //查看守护列表
                showShouHuList();
                break;
        }
    }

    /**
     * Runs the base roomInitOK and drops the service connection before another room is opened.
     */
    private void quickSkipPre() {
        roomInitOK();
        if (RoomService.valied()) {
            RoomService.getInstance().disconnectFromService();
        }
    }

    /**
     * The target room gets the room number, a quick-skip flag and the fly-message viewer source as
     * extras.
     */
    private void skipToRoom(String roomnumber) {
        quickSkipPre();
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", roomnumber);
        intent.putExtra("ROOMQUICKSKIP", true);
        intent.putExtra("VIEWERSOURCE", getResources().getString(R.string.viewer_source_flymsg));
        WatchLiveActivity.startFrom(this, intent);
    }


    private void checkKeyBoard() {
        if (roomEditView.isEditShow()) {
            roomEditView.hideKeyBoard();
        }
    }


    /**
     * Shows the room cover image during setup.
     */
    private void showCover() {
        ImageUtil.showUrl(this, iv_cover, NetConfig.getImageUrl(mRoomInfo.upload_cover));
        iv_cover.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the cover 500 ms later through the base handler instead of at once.
     */
    private void hideCover() {
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                iv_cover.setVisibility(View.GONE);
            }
        }, 500);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * With the service, resume work waits until the service is valid and the count passes 1.
     * Example: first resume before the service is ready gives count 1 and is skipped; the service
     * callback brings it to 2 and runs realResumed. Later resumes bring it to 3 and beyond, so
     * they run directly while the service stays valid.
     */
    @Override
    protected void onResumed() {
        super.onResumed();
        if (RoomService.USE_SERVICE) {
            realResumeCheck++;
            if (RoomService.valied() && realResumeCheck > 1) {
                realResumed();
            }
        } else {
            realResumed();
        }
    }

    // RoomService 就绪后才真正执行 resume
    private void realResumed() {
        if (roomWebRL != null) {
            roomWebRL.onResume();
        }
        if (luxGiftView != null) {
            luxGiftView.onResume();
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.onResume();
        }
    }

    /**
     * The marquee pauses in onPause and resumes in realResumed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.onPause();
        }
    }

    /**
     * The luxury gift view pauses in onStop rather than onPause, so its animations keep going
     * while the activity is only partly covered.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (luxGiftView != null) {
            luxGiftView.onPause();
        }
    }


    /**
     * Stops RoomService before the activity finishes, so every exit path that calls finish also
     * ends the service.
     */
    @Override
    public void finish() {
        if (RoomService.valied()) {
            Intent msgintent = new Intent(this, RoomService.class);
            stopService(msgintent);
        }
        super.finish();
    }

    /**
     * The executor is shut down and set to null, then panels are released and the background
     * bitmap recycled before the base teardown.
     */
    @Override
    protected void onDestroy() {
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        releaseRoomViews();
        releaseBitmaps();
        super.onDestroy();
    }

    private void showShouHuList() {
        shouhuListView.show(mRoomNumber);
    }

    private void showGuiZuList() {
        guizuListView.showGuiZu(mRoomNumber);
    }

    private void showWanList() {
        if (wanListView != null) {
            wanListView.show(false, mRoomNumber);
        }
    }

    /**
     * 显示游戏列表
     */
    private void showGameList() {
        // The dialog is built once and kept. Each show refreshes the room number, and a selection
        // rewrites the game fields of mRoomInfo before pushing it to roomWebRL.
        if (mGameDialog == null) {
            mGameDialog = new GameListDialog(this);
            mGameDialog.setListener(new GameListListener() {

                @Override
                public void onSelected(GameItem item) {
                    // A full-screen game sets game_url and clears bottom_url, and it also copies
                    // touch_height. A bottom game does the reverse and leaves touch_height
                    // unchanged. Both set bottom_url_height from the item.
                    if (item.isFullScreenGame()) {
                        mRoomInfo.game_url = item.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                        mRoomInfo.bottom_url = "";
                        mRoomInfo.bottom_url_height = item.height;
                        mRoomInfo.touch_height = item.touch_height;
                    } else {
                        mRoomInfo.game_url = "";
                        mRoomInfo.bottom_url = item.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                        mRoomInfo.bottom_url_height = item.height;
                    }
                    roomWebRL.setRoomInfo(mRoomInfo);
                }
            });
        }
        mGameDialog.setRoomNumber(mRoomNumber);
        mGameDialog.show();
    }


    /**
     * Built once for a non-anchor viewer. Animation and music toggles flip luxGiftView, show a
     * toast for the new state and update the dialog. The status is also re-synced before each
     * show, in case it changed elsewhere.
     */
    private void showMoreFunction() {
        if (mRoomFunctionDialog == null) {
            mRoomFunctionDialog = new RoomFunctionDialog(this);
            mRoomFunctionDialog.setAnchor(false);
            mRoomFunctionDialog.setListener(new RoomFunctionDialog.Listener() {
                @Override
                public void onClickAdmin() {
                    super.onClickAdmin();
                    openAdminList();
                }

                @Override
                public void onClickGame() {
                    super.onClickGame();
                    showGameList();
                }

                @Override
                public void onClickVideo() {
                    super.onClickVideo();
                }

                @Override
                public void onClickAnimate() {
                    super.onClickAnimate();
                    // The state is read back after the toggle, so the toast and dialog follow what
                    // luxGiftView reports, not the requested value.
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
                public void onClickAnchorMic(boolean on) {
                    super.onClickAnchorMic(on);

                }
            });
        }
        mRoomFunctionDialog.updateStatusMusic(luxGiftView.isGiftMusicOn());
        mRoomFunctionDialog.updateStatusAnimate(luxGiftView.isGiftLuxOn());
        mRoomFunctionDialog.show();
    }

    /**
     * Does nothing when the layout has no drawing view. Otherwise it hides the bottom area and the
     * room controls first; the view's onHide listener shows the room controls again.
     */
    private void showTuYaView(Gift gift, String flyuser, String giftuser, ArrayList<GiftReceUser> users) {
        if (pathImageTouchView == null) {
            return;
        }
        doneTransViewDown();
        hideRoomView();
        pathImageTouchView.show(gift, flyuser, giftuser, users);
    }


    //显示排行列表
    private void showRankList() {
        Intent intent = new Intent();
        intent.putExtra("USERID", mRoomInfo.userid);
        RouterManager.getActivityRouter("ROOMRANKACTIVITY").startActivity(this, intent);
    }

    private void showLQAdvList() {
        if (roomLQAdvListView != null) {
            roomLQAdvListView.show(mRoomInfo.userid);
        }
    }

    /**
     * Asks the helper to fill mAdminList for this room, then opens the admin list panel.
     */
    private void openAdminList() {
        roomHelper.queryRoomAdmins(mAdminList, mRoomNumber);
        adminUserRL.show(false);
    }

    /**
     * The black list panel needs the activity and room number set before it is shown.
     */
    private void openBlackList() {
        blackUserRL.setActivity(this);
        blackUserRL.setRoomNumber(mRoomNumber);
        blackUserRL.show();
    }

    private void showFaHongBao() {
        faHongBaoRL.show(this);
    }

    private void toChatActivity(String userid, String name) {
        Intent intent = new Intent();
        intent.putExtra("USERID", userid);
        intent.putExtra("NICKNAME", name);
        RouterManager.getActivityRouter("ROOMCHATACTIVITY").startActivity(this, intent);
    }


    private void showMessageActivity() {
        RouterManager.getActivityRouter("ROOMPRIVATEACTIVITY").startActivity(this, null);
    }

    //去开通贵族
    private void toKaiGuiZu() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("GUIZUACTIVITY").startActivity(this, intent);
    }

    //去开通守护
    private void toKaiShouHu() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("KAISHOUHUACTIVITY").startActivity(this, intent);
    }

    /**
     * Prepares the shared user card for a non-mic, non-audio-room user, with the current admin
     * list.
     */
    private void showUserInfo(String userid, String usernum) {
        userCardRL.setUserId(userid);
        userCardRL.setUserNumber(usernum);
        userCardRL.setIsMicUser(false);
        userCardRL.setRoomNumber(mRoomNumber);
        userCardRL.setAdmins(mAdminList);
        userCardRL.setActivity(this);
        userCardRL.setIsAudioRoom(false);
        // The anchor check prefers the user id and falls back to the user number; if both are
        // empty, the card keeps its earlier anchor flag.
        if (!StringUtil.isEmptyOrNull(userid)) {
            userCardRL.setIsAnchor(userid.equals(mRoomInfo.userid));
        } else if (!StringUtil.isEmptyOrNull(usernum)) {
            userCardRL.setIsAnchor(usernum.equals(mRoomInfo.usernumber));
        }

        userCardRL.show();
    }

    /**
     * Built once with its RoomService callbacks; each call reloads the target user, ban and mute
     * flags, admins and anchor status before showing.
     */
    private void showGuanLiDilaog(String userid, boolean isBan, boolean isJinbo) {
        if (guanLiDialog == null) {
            guanLiDialog = new GuanLiDialog(this);
            guanLiDialog.setListener(new GuanLiDialog.Listener() {

                @Override
                public void onCloseRoom() {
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
                        RoomService.getInstance().toggleAdmin(mRoomNumber, userid);
                    }
                }
            });
        }
        guanLiDialog.setUserId(userid);
        guanLiDialog.setIsBan(isBan);
        guanLiDialog.setIsJinbo(isJinbo);
        guanLiDialog.setAdmins(mAdminList);
        guanLiDialog.setAnchor(isAnchor());
        guanLiDialog.show();
    }


    /**
     * Background bitmap decoded off the main thread; recycled in releaseBitmaps.
     */
    private Bitmap mCloseBitmap;

    /**
     * Decodes on the pool thread, then posts ScreenBgBitmapData so the image is set on the main
     * thread in onCloseBitmapData.
     */
    private void loadScreenBgBitmap() {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mCloseBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.room_common_bg);
                EventBus.getDefault().post(new ScreenBgBitmapData());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(ScreenBgBitmapData data) {
        iv_screenbg.setImageBitmap(mCloseBitmap);
    }


    private AlertInfo mAlertInfo;
    private VerboseInfo mVerboseInfo;

    /**
     * Always consumes the event. Down closes the keyboard and starts the sample list, move adds
     * samples and fixes the axis once, and up or cancel records the last sample then clears the
     * list and the axis lock.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.touchView) {
            // Touches before room info exists are consumed and ignored.
            if (mRoomInfo == null) {
                return true;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    checkKeyBoard();
                    addTouch(event);

                    break;
                case MotionEvent.ACTION_MOVE:
                    addTouch(event);
                    lockXY();
                    if (mTouches.size() >= 2) {
                        Touch first = mTouches.get(0);
                        Touch last = mTouches.get(mTouches.size() - 1);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    addTouch(event);
                    clearTouch();
                    break;
            }
        }

        return true;
    }

    private AnchorLeaveData anchorLeaveData;

    /**
     * Initialises all room panels with room info, then calls roomInitOK. The order matters:
     * roomMsgRL gets its bottom margin before its top is read for the fly-message and showing-gift
     * limits.
     */
    private void initRoomViews() {
        roomgiftRL.initView(this);
        roomWebRL.setRoomView(this, roomviewRL);
        pathImageTouchView.initGiftView(this, mRoomInfo);
        roomWebRL.setRoomInfo(mRoomInfo);
        roomMsgRL.setRoomUerId(mRoomInfo.userid);
        roomMsgRL.initView();
        roomMsgRL.setMarginBottom(bottomIconView.getViewHeight());

        roomFlyMsgFL.initView();
        // Fly messages run between the bottom of pointLL and the top of the message list.
        roomFlyMsgFL.setBottomY(roomMsgRL.getMsgTop());
        roomFlyMsgFL.setTopY((int) DisplayUtil.getViewBottomY(pointLL));
        showingGiftRL.initView();
        showingGiftRL.setGiftHeight(roomMsgRL.getMsgTop());
        serviceredpackFL.initViews();
        redpackFL.initViews();
        tv_point.setText(mRoomInfo.totalpoint);
        roomUserListRL.initViews();
        roomUserListRL.setRoomNumber(mRoomNumber);
        roomUserListRL.firstGetUserList();

        guizuListView.setActivity(this);
        shouhuListView.setActivity(this);
        shouhuListView.setAnchor(false);
        if (roomLQAdvListView != null) {
            roomLQAdvListView.setActivity(this);
            roomLQAdvListView.setAnchor(false);
        }
        luxGiftView.initViews();
        luxGiftView.setLifecycleOwner(this);

        // The marquee is shown and clickable only when cached text exists; otherwise it is hidden
        // and its click listener removed.
        if (roomMarqueeMsgView != null) {
            if (mTipCache == null) {
                mTipCache = TipCache.getCache(getApplication());
            }
            if (StringUtil.isEmptyOrNull(mTipCache.room_marquee_msg)) {
                roomMarqueeMsgView.setVisibility(View.GONE);
                roomMarqueeMsgView.setOnClickListener(null);
            } else {
                roomMarqueeMsgView.setVisibility(View.VISIBLE);
                roomMarqueeMsgView.setOnClickListener(this);
                roomMarqueeMsgView.setText(mTipCache.room_marquee_msg);
            }
        }


        roomInitOK();
    }

    /**
     * Each panel is null-checked because some are absent from the layout.
     */
    private void releaseRoomViews() {
        if (roomgiftRL != null) {
            roomgiftRL.release();
        }
        if (roomWebRL != null) {
            roomWebRL.release();
        }
        if (roomMsgRL != null) {
            roomMsgRL.release();
        }
        if (roomFlyMsgFL != null) {
            roomFlyMsgFL.release();
        }
        if (showingGiftRL != null) {
            showingGiftRL.release();
        }
        if (luxGiftView != null) {
            luxGiftView.release();
        }
        if (blackUserRL != null) {
            blackUserRL.release();
        }
        if (adminUserRL != null) {
            adminUserRL.release();
        }
        if (userCardRL != null) {
            userCardRL.release();
        }
        if (serviceredpackFL != null) {
            serviceredpackFL.release();
        }
        if (redpackFL != null) {
            redpackFL.release();
        }
        if (roomUserListRL != null) {
            roomUserListRL.release();
        }
        if (guizuListView != null) {
            guizuListView.release();
        }
        if (shouhuListView != null) {
            shouhuListView.release();
        }
        if (roomLQAdvListView != null) {
            roomLQAdvListView.release();
        }
        if (wanListView != null) {
            wanListView.release();
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.release();
        }
    }

    /**
     * Recycles only a bitmap not yet recycled, and clears the field either way.
     */
    private void releaseBitmaps() {
        if (mCloseBitmap != null) {
            if (!mCloseBitmap.isRecycled()) {
                mCloseBitmap.recycle();
            }
            mCloseBitmap = null;
        }

    }

    /**
     * Samples of the current gesture on touchView, with x, y and a millisecond time stamp; cleared
     * on up or cancel.
     */
    private ArrayList<Touch> mTouches;

    private void addTouch(MotionEvent event) {
        if (mTouches == null) {
            mTouches = new ArrayList<Touch>();
        }
        mTouches.add(new Touch(event.getX(), event.getY(), DateUtil.getCurrentMS()));
    }

    /**
     * Releasing the axis lock here lets the next gesture choose its own direction.
     */
    private void clearTouch() {
        lockXY = false;
        if (mTouches != null) {
            mTouches.clear();
        }
    }

    private boolean lockXY = false; //xy只锁定一个轴移动
    /**
     * Direction chosen by lockXY for the current gesture; exactly one is true after a lock, and
     * all are false before.
     */
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;

    /**
     * Picks one direction from the first and last samples and locks it until clearTouch. Example:
     * dx 30, dy -12 gives |dx| > |dy|, so the drag is horizontal, and dx > 0 makes it moveRight.
     */
    private void lockXY() {
        if (lockXY) {
            return;
        }

        // The flags are cleared only while unlocked, so a locked gesture keeps its direction
        // however the finger moves later.
        moveLeft = false;
        moveRight = false;
        moveUp = false;
        moveDown = false;
        if (mTouches == null || mTouches.size() < 2) {
            return;
        }
        Touch first = mTouches.get(0);
        Touch last = mTouches.get(mTouches.size() - 1);
        float dx = last.x - first.x;
        float dy = last.y - first.y;

        // Under 10 px on both axes nothing is locked, so the next move sample tries again.
        if (Math.abs(dx) < 10 && Math.abs(dy) < 10) {
            return;
        }

        if (dx == 0 && dy != 0) { // x=0；
            if (dy < 0) {
                moveDown = false;
                moveUp = true;
                moveLeft = false;
                moveRight = false;
            } else {
                moveDown = true;
                moveUp = false;
                moveLeft = false;
                moveRight = false;
            }
        } else if (dx != 0 && dy == 0) {
            if (dx < 0) {
                moveDown = false;
                moveUp = false;
                moveLeft = true;
                moveRight = false;
            } else {
                moveDown = false;
                moveUp = false;
                moveLeft = false;
                moveRight = true;
            }
        } else if (dx != 0 && dy != 0) { // 撇开没移动的情况
            // On a tie, |dx| equal to |dy|, the vertical branch wins.
            if (Math.abs(dx) > Math.abs(dy)) {//横向
                if (dx < 0) {
                    moveDown = false;
                    moveUp = false;
                    moveLeft = true;
                    moveRight = false;
                } else {
                    moveDown = false;
                    moveUp = false;
                    moveLeft = false;
                    moveRight = true;
                }
            } else {
                if (dy < 0) {
                    moveDown = false;
                    moveUp = true;
                    moveLeft = false;
                    moveRight = false;
                } else {
                    moveDown = true;
                    moveUp = false;
                    moveLeft = false;
                    moveRight = false;
                }
            }
        }
        lockXY = true;

    }

    private boolean hasTransViewRight = false;  // roomview 是否已右移
    private boolean hasTransGameRight = false;// 全屏游戏是否已右移
    private boolean hasTransViewDown = false;   //底部没有移动 为false
    /**
     * Drag distances in px that settle a gesture without checking speed; viewAniTime is the settle
     * animation length in ms.
     */
    private float OFF_MOVE_X = 150f;
    private float OFF_MOVE_Y = 150f;
    private long viewAniTime = 150L;

    /**
     * Live rightward drag. In bottom-game mode the room controls and the game move together. In
     * full-game mode the game moves first, and the room controls move only once the game has been
     * slid away. With no game only the room controls move.
     */
    private void transViewRight(float dx) {
        if (roomWebRL.isBottomGame()) {
            if (!hasTransViewRight) {
                transRoomViewX(dx);
                roomWebRL.transGameX(dx);
            }
        } else if (roomWebRL.isFullGame()) {// 全屏游戏
            if (!hasTransGameRight) { // 游戏没有关闭状态  那么房间是不动的
                roomWebRL.transGameX(dx);
            } else { // 游戏关闭隐藏了
                if (!hasTransViewRight) {
                    transRoomViewX(dx);
                }
            }
        } else if (roomWebRL.isNoGame()) { //没有游戏
            if (!hasTransViewRight) {
                transRoomViewX(dx);
            }
        }
    }

    /**
     * Live leftward drag back from the slid state, where dx is negative and is added to the slid
     * offset. Example: touchView width 1080 and dx -200 place the views at 880.
     */
    private void transViewLeft(float dx) {
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewRight) {// 往右划过？
                transRoomViewX(dx + touchView.getWidth());
                roomWebRL.transGameX(dx + touchView.getWidth());
            }
        } else if (roomWebRL.isFullGame()) { // 全屏游戏
            if (hasTransViewRight) {
                transRoomViewX(dx + touchView.getWidth());
            } else {
                if (hasTransGameRight) {
                    roomWebRL.transGameX(dx + touchView.getWidth());
                }
            }
        } else if (roomWebRL.isNoGame()) { //没有游戏
            if (hasTransViewRight) {
                transRoomViewX(dx + touchView.getWidth());
            }
        }
    }


    /**
     * Live downward drag while the bottom area is shown. In bottom-game mode with the gift icon,
     * the game follows the finger and the icons and messages start from minus the game height.
     * Example: game height 400 and dy 100 give icons at -300 and game at 100. Otherwise the gift
     * panel moves the same way using its own height.
     */
    private void transViewDown(float dy) {
        if (roomWebRL.isBottomGame()) {
            if (!hasTransViewDown) {
                if (bottomIconView.isGiftIcon()) {
                    bottomIconView.transIconsY(dy - roomWebRL.getGameHeight());
                    roomMsgRL.transRVY(dy - roomWebRL.getGameHeight());
                    roomWebRL.transGameY(dy);
                } else if (bottomIconView.isGameIcon()) {
                    bottomIconView.transIconsY(dy - roomgiftRL.getViewHeight());
                    roomMsgRL.transRVY(dy - roomgiftRL.getViewHeight());
                    roomgiftRL.transGiftY(dy);
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransViewDown) {
                bottomIconView.transIconsY(dy - roomgiftRL.getViewHeight());
                roomMsgRL.transRVY(dy - roomgiftRL.getViewHeight());
                roomgiftRL.transGiftY(dy);
            }
        } else if (roomWebRL.isNoGame()) {
            if (!hasTransViewDown) {
                bottomIconView.transIconsY(dy - roomgiftRL.getViewHeight());
                roomMsgRL.transRVY(dy - roomgiftRL.getViewHeight());
                roomgiftRL.transGiftY(dy);
            }
        }

    }

    /**
     * Live upward drag while the bottom area is hidden, where dy is negative. Icons and messages
     * follow the finger from 0, and the game or gift panel rises from its own height, at dy plus
     * that height.
     */
    private void transViewUp(float dy) {
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewDown) {// 底部隐藏
                if (bottomIconView.isGiftIcon()) {
                    bottomIconView.transIconsY(dy);
                    roomMsgRL.transRVY(dy);
                    roomWebRL.transGameY(dy + roomWebRL.getGameHeight());
                } else if (bottomIconView.isGameIcon()) {
                    bottomIconView.transIconsY(dy);
                    roomMsgRL.transRVY(dy);
                    roomgiftRL.transGiftY(dy + roomgiftRL.getViewHeight());
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewDown) {// 底部隐藏
                bottomIconView.transIconsY(dy);
                roomMsgRL.transRVY(dy);
                roomgiftRL.transGiftY(dy + roomgiftRL.getViewHeight());
            }
        } else if (roomWebRL.isNoGame()) {// 底部隐藏
            if (hasTransViewDown) {
                bottomIconView.transIconsY(dy);
                roomMsgRL.transRVY(dy);
                roomgiftRL.transGiftY(dy + roomgiftRL.getViewHeight());
            }
        }
    }

    /**
     * Settles a horizontal drag to the right. snapBack true snaps the moved views back to X 0.
     * False slides them the full touchView width to the right and records which layer moved. A
     * drag of at least OFF_MOVE_X (150) always commits. A shorter one springs back if any sample
     * moved left; otherwise it commits only when dx / dt exceeds 4. Example: dx 100 over dt 20
     * gives speed 5, so it commits.
     */
    private void doneTransViewRight(float dx, float dt, ArrayList<Touch> touches) {
        boolean snapBack = false;
        if (dx >= OFF_MOVE_X) {//右移足够距离，继续右移隐藏
            snapBack = false;
        } else {//有回退或速度不够，回到原位
            boolean isRev = false;
            for (int i = 1; i < touches.size(); i++) {
                Touch old = touches.get(i - 1);
                Touch now = touches.get(i);
                if (now.x < old.x) {
                    isRev = true;
                }
            }
            if (isRev) {
                snapBack = true;
            } else {
                double speed = (double) dx / dt;
                if (speed > 4) {
                    snapBack = false;
                } else {
                    snapBack = true;
                }
            }
        }
        if (snapBack) {
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    roomWebRL.animateGameX(0, viewAniTime);
                }
            } else if (roomWebRL.isFullGame()) {// 全屏游戏
                if (!hasTransGameRight) { // 游戏没有关闭状态  那么房间是不动的
                    roomWebRL.animateGameX(0, viewAniTime);
                } else { // 游戏关闭隐藏了
                    if (!hasTransViewRight) {
                        animateRoomViewX(0, viewAniTime);
                    }
                }
            } else if (roomWebRL.isNoGame()) { //没有游戏
                if (!hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                }
            }
        } else {
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    hasTransViewRight = true;
                }
            } else if (roomWebRL.isFullGame()) {// 全屏游戏
                // Sliding a full-screen game away reveals the room controls, which were hidden
                // while the game was full.
                if (!hasTransGameRight) { // 游戏没有关闭状态  那么房间是不动的
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    hasTransGameRight = true;
                    showRoomView();
                } else { // 游戏关闭隐藏了
                    if (!hasTransViewRight) {
                        animateRoomViewX(touchView.getWidth(), viewAniTime);
                        hasTransViewRight = true;
                    }
                }
            } else if (roomWebRL.isNoGame()) { //没有游戏
                if (!hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    hasTransViewRight = true;
                }
            }
        }
    }

    /**
     * Mirror of doneTransViewRight for a drag back to the left, where dx is negative. Here
     * snapBack true keeps the views at touchView width, and false returns them to 0. The drag
     * commits when dx is at most -150, or when no sample moved right and dx / dt is below -4.
     */
    private void doneTransViewLeft(float dx, float dt, ArrayList<Touch> touches) {
        boolean snapBack = false;
        if (dx <= -OFF_MOVE_X) { //左移足够距离，移回原位
            snapBack = false;
        } else {
            boolean isRev = false;
            for (int i = 1; i < touches.size(); i++) {
                Touch old = touches.get(i - 1);
                Touch now = touches.get(i);
                if (now.x > old.x) {
                    isRev = true;
                }
            }
            if (isRev) {
                snapBack = true;
            } else {
                double speed = (double) dx / dt;
                if (speed < -4) {
                    snapBack = false;
                } else {
                    snapBack = true;
                }
            }
        }
        if (snapBack) {
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                } else {
                    if (hasTransGameRight) {
                        roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                }
            }
        } else {
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    roomWebRL.animateGameX(0, viewAniTime);
                    hasTransViewRight = false;
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    hasTransViewRight = false;
                } else {
                    if (hasTransGameRight) {
                        roomWebRL.animateGameX(0, viewAniTime);
                        hasTransGameRight = false;
                        // Bringing the full-screen game back hides the room controls again,
                        // matching onCheckedFull.
                        hideRoomView();
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    hasTransViewRight = false;
                }
            }
        }
    }

    /**
     * 显示底部区域
     */
    private void doneTransViewUp() {
        doneTransViewUp(0, 0, null);
    }

    /**
     * Shows the bottom area. The no-argument form, and drags with dy at most -150, always show it.
     * Otherwise any downward sample cancels, and dy / dt below -3 shows it. Example: dy -90 over
     * dt 20 gives -4.5, so it shows. Callers passing a nonzero dy or dt must also pass the sample
     * list.
     */
    private void doneTransViewUp(float dy, float dt, ArrayList<Touch> touches) {
        boolean snapBack = false;
        if ((dy != 0 || dt != 0 || touches != null) && !(dy <= -OFF_MOVE_Y)) {
            boolean isRev = false;
            for (int i = 1; i < touches.size(); i++) {
                Touch old = touches.get(i - 1);
                Touch now = touches.get(i);
                if (now.y > old.y) {
                    isRev = true;
                }
            }
            if (isRev) {
                snapBack = true;
            } else {
                double speed = (double) dy / dt;
                if (speed < -3) {
                    snapBack = false;
                } else {
                    snapBack = true;
                }
            }
        } else {
            snapBack = false;
        }
        // snapBack true means the area stays hidden: icons and messages sit at 0, and the
        // panel is pushed down by its own height.
        if (snapBack) {
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {// 底部隐藏
                    if (bottomIconView.isGiftIcon()) {
                        bottomIconView.animateIconsY(0, viewAniTime);
                        roomMsgRL.animateRVY(0, viewAniTime);
                        roomWebRL.animateGameY(roomWebRL.getGameHeight(), viewAniTime);
                    } else if (bottomIconView.isGameIcon()) {
                        bottomIconView.animateIconsY(0, viewAniTime);
                        roomMsgRL.animateRVY(0, viewAniTime);
                        roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewDown) {// 底部隐藏
                    bottomIconView.animateIconsY(0, viewAniTime);
                    roomMsgRL.animateRVY(0, viewAniTime);
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
            } else if (roomWebRL.isNoGame()) {// 底部隐藏
                if (hasTransViewDown) {
                    bottomIconView.animateIconsY(0, viewAniTime);
                    roomMsgRL.animateRVY(0, viewAniTime);
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
            }
        } else {
            // Showing the bottom area fills in the anchor as gift recipient when none is chosen
            // yet.
            if (StringUtil.isEmptyOrNull(roomgiftRL.getToId())) {
                roomgiftRL.setToInfo(mRoomInfo.userid, mRoomInfo.nickname);
            }
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {// 底部隐藏
                    if (bottomIconView.isGiftIcon()) {
                        bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                        roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                        roomWebRL.animateGameY(0, viewAniTime);
                        hasTransViewDown = false;
                    } else if (bottomIconView.isGameIcon()) {
                        bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                        roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                        roomgiftRL.animateGiftY(0, viewAniTime);
                        hasTransViewDown = false;
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewDown) {// 底部隐藏
                    bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                    roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                    roomgiftRL.animateGiftY(0, viewAniTime);
                    hasTransViewDown = false;
                }
            } else if (roomWebRL.isNoGame()) {// 底部隐藏
                if (hasTransViewDown) {
                    bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                    roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                    roomgiftRL.animateGiftY(0, viewAniTime);
                    hasTransViewDown = false;
                }
            }
        }
    }

    /**
     * 隐藏底部区域
     */
    private void doneTransViewDown() {
        doneTransViewDown(0, 0, null);
    }


    /**
     * Mirror of doneTransViewUp for hiding the bottom area. The no-argument form, and drags of dy
     * at least OFF_MOVE_Y, always hide it. Otherwise any upward sample cancels, and dy / dt above
     * 3 hides it. Here snapBack true keeps the area shown. The same rule about passing touches
     * applies.
     */
    private void doneTransViewDown(float dy, float dt, ArrayList<Touch> touches) {
        boolean snapBack = false;
        if ((dy != 0 || dt != 0 || touches != null) && !(dy >= OFF_MOVE_Y)) {
            boolean isRev = false;
            for (int i = 1; i < touches.size(); i++) {
                Touch old = touches.get(i - 1);
                Touch now = touches.get(i);
                if (now.y < old.y) {
                    isRev = true;
                }
            }
            if (isRev) {
                snapBack = true;
            } else {
                double speed = (double) dy / dt;
                if (speed > 3) {
                    snapBack = false;
                } else {
                    snapBack = true;
                }
            }
        }
        if (snapBack) {
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                        roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                        roomWebRL.animateGameY(0, viewAniTime);
                    } else if (bottomIconView.isGameIcon()) {
                        bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                        roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                        roomgiftRL.animateGiftY(0, viewAniTime);
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransViewDown) {
                    bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                    roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                    roomgiftRL.animateGiftY(0, viewAniTime);
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewDown) {
                    bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                    roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                    roomgiftRL.animateGiftY(0, viewAniTime);
                }
            }
        } else {
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        bottomIconView.animateIconsY(0, viewAniTime);
                        roomMsgRL.animateRVY(0, viewAniTime);
                        roomWebRL.animateGameY(roomWebRL.getGameHeight(), viewAniTime);
                        hasTransViewDown = true;
                    } else if (bottomIconView.isGameIcon()) {
                        bottomIconView.animateIconsY(0, viewAniTime);
                        roomMsgRL.animateRVY(0, viewAniTime);
                        roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                        hasTransViewDown = true;
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransViewDown) {
                    bottomIconView.animateIconsY(0, viewAniTime);
                    roomMsgRL.animateRVY(0, viewAniTime);
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    hasTransViewDown = true;
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewDown) {
                    bottomIconView.animateIconsY(0, viewAniTime);
                    roomMsgRL.animateRVY(0, viewAniTime);
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    hasTransViewDown = true;
                }
            }
        }
    }


    /**
     * Back is consumed if any open panel reports it cannot go back yet. Every present panel is
     * asked, and only when all agree does the base back handling run.
     */
    @Override
    public void onBackPressed() {
        boolean canBackPress = true;
        if (shouhuListView != null && !shouhuListView.canBackPress()) {
            canBackPress = false;
        }
        if (adminUserRL != null && !adminUserRL.canBackPress()) {
            canBackPress = false;
        }
        if (blackUserRL != null && !blackUserRL.canBackPress()) {
            canBackPress = false;
        }

        if (userCardRL != null && !userCardRL.canBackPress()) {
            canBackPress = false;
        }

        if (guizuListView != null && !guizuListView.canBackPress()) {
            canBackPress = false;
        }

        if (faHongBaoRL != null && !faHongBaoRL.canBackPress()) {
            canBackPress = false;
        }

        if (roomLQAdvListView != null && !roomLQAdvListView.canBackPress()) {
            canBackPress = false;
        }

        if (wanListView != null && !wanListView.canBackPress()) {
            canBackPress = false;
        }

        if (canBackPress) {
            super.onBackPressed();
        }
    }

    /**
     * Shows the same set of room controls that hideRoomView, transRoomViewX and animateRoomViewX
     * handle; adding a control means updating all four methods.
     */
    private void showRoomView() {
        anchorRL.setVisibility(View.VISIBLE);
        shouhuIconView.setVisibility(View.VISIBLE);
        guizuIconView.setVisibility(View.VISIBLE);
        roomUserListRL.setVisibility(View.VISIBLE);
        bottomIconView.showIcons();
        roomMsgRL.setVisibility(View.VISIBLE);
        iv_close.setVisibility(View.VISIBLE);
        roomnumberLL.setVisibility(View.VISIBLE);
        if (renqiLL != null) {
            renqiLL.setVisibility(View.VISIBLE);
        }

        floatAdvFL.setVisibility(View.VISIBLE);
        pointLL.setVisibility(View.VISIBLE);

    }

    /**
     * Uses INVISIBLE, which keeps each view's layout space, unlike GONE.
     */
    private void hideRoomView() {
        anchorRL.setVisibility(View.INVISIBLE);
        shouhuIconView.setVisibility(View.INVISIBLE);
        guizuIconView.setVisibility(View.INVISIBLE);
        roomUserListRL.setVisibility(View.INVISIBLE);
        bottomIconView.hideIcons();
        roomMsgRL.setVisibility(View.INVISIBLE);
        iv_close.setVisibility(View.INVISIBLE);
        roomnumberLL.setVisibility(View.INVISIBLE);
        if (renqiLL != null) {
            renqiLL.setVisibility(View.INVISIBLE);
        }

        floatAdvFL.setVisibility(View.INVISIBLE);
        pointLL.setVisibility(View.INVISIBLE);
    }

    /**
     * 移动房间常规控件
     */
    private void transRoomViewX(float newX0) {
        // Sets translation at once for live drags; animateRoomViewX is the animated counterpart
        // used when a gesture settles.
        anchorRL.setTranslationX(newX0);
        shouhuIconView.setTranslationX(newX0);
        guizuIconView.setTranslationX(newX0);
        roomUserListRL.setTranslationX(newX0);
        bottomIconView.transIconsX(newX0);
        roomMsgRL.transRVX(newX0);
        iv_close.setTranslationX(newX0);
        roomnumberLL.setTranslationX(newX0);
        if (renqiLL != null) {
            renqiLL.setTranslationX(newX0);
        }

        floatAdvFL.setTranslationX(newX0);
        pointLL.setTranslationX(newX0);
    }

    /**
     * Starts the animations without waiting for them, so flags set by callers change before the
     * views arrive.
     */
    private void animateRoomViewX(float newX0, long duration) {
        anchorRL.animate().translationX(newX0).setDuration(duration);
        shouhuIconView.animate().translationX(newX0).setDuration(duration);
        guizuIconView.animate().translationX(newX0).setDuration(duration);
        roomUserListRL.animate().translationX(newX0).setDuration(duration);
        bottomIconView.animateIconsX(newX0, duration);
        roomMsgRL.animateRVX(newX0, duration);
        iv_close.animate().translationX(newX0).setDuration(duration);
        roomnumberLL.animate().translationX(newX0).setDuration(duration);
        if (renqiLL != null) {
            renqiLL.animate().translationX(newX0).setDuration(duration);
        }

        floatAdvFL.animate().translationX(newX0).setDuration(duration);
        pointLL.animate().translationX(newX0).setDuration(duration);

    }


    /**
     * 点击底部的箭头按钮
     */
    private void iconArrowClick() {
        // Toggles the bottom area on hasTransViewDown.
        if (hasTransViewDown) {
            doneTransViewUp();
        } else {
            doneTransViewDown();
        }
    }

    /**
     * 点击底部礼物按钮
     */
    private void iconGiftClick() {
        // In bottom-game mode the icon state chooses the bottom panel: the game icon means
        // roomgiftRL fills it, and the gift icon means the game does. When the area is shown, it
        // is hidden, switched to the gift panel and raised again; outside bottom-game mode a shown
        // area is only hidden.
        if (hasTransViewDown) {
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGame();
            }
            doneTransViewUp();
        } else {
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGame();
                doneTransViewUp();
            }
        }
    }

    /**
     * 点击底部游戏按钮
     */
    private void iconGameClick() {
        // Same as iconGiftClick, except that it switches to the game through showGift.
        if (hasTransViewDown) {
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGift();
            }
            doneTransViewUp();
        } else {
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGift();
                doneTransViewUp();
            }
        }
    }


    private ExecutorService mExecutorService;

    /**
     * Cached thread pool created on first use; after onDestroy sets the field to null, a later
     * call would create a new pool.
     */
    private ExecutorService thisExeService() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        return mExecutorService;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData data) {
        if (bottomIconView != null) {
            bottomIconView.changeUnread(data.unread);
        }
    }


    /**
     * An empty viewer count is shown as "0". The room point is updated only when one was sent, so
     * an empty value keeps the last shown point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomUIChange(RoomUIInfoChangeData data) {
        if (StringUtil.isEmptyOrNull(data.viewnum)) {
            tv_viewnum.setText("0");
        } else {
            tv_viewnum.setText(data.viewnum);
        }
        guizuIconView.setCount(data.guizunum);
        guizuListView.setUserCount(data.viewnum, data.guizunum);
        if (!StringUtil.isEmptyOrNull(data.roompoint)) {
            tv_point.setText(data.roompoint);
        }
    }


    /**
     * One instance is reused for every like; the handler only adds a heart and reads nothing from
     * it.
     */
    private DianZanData dianZanData = new DianZanData();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHeart(DianZanData data) {
        heartPL.addHeart();
    }


    @Override
    protected void onSelfConnected() {
        super.onSelfConnected();
    }

    /**
     * When this user's own welcome carries a balance, both balances are copied into the user cache
     * and announced with NotifyUserData.
     */
    @Override
    public void onSomeOneConnected(WelcomInfo welcomInfo) {
        super.onSomeOneConnected(welcomInfo);
        if (mUserInfo.userid.equals(welcomInfo.getUserinfo().getUserid())) {
            if (!StringUtil.isEmptyOrNull(welcomInfo.getUserinfo().getBalance())) {
                mUserInfo.balance = welcomInfo.getUserinfo().getBalance();
                mUserInfo.balance2 = welcomInfo.getUserinfo().getBalance2();
                EventBus.getDefault().post(thisNotifyUserData());
            }
        }
        // A car with a gift name plays as a luxury gift through its gift id.
        WelcomInfo.Car car = welcomInfo.getCar();
        if (car != null && !StringUtil.isEmptyOrNull(car.getGiftname())) {//该用户有座驾
            luxGiftView.onGetGift(car.getGiftid(), true);
        }
        roomMsgRL.welcomUser(welcomInfo);
        roomUserListRL.welcomUser(welcomInfo);

    }

    /**
     * Lazily created and reused.
     */
    private AnchorLeaveData thisAnchorLeaveData() {
        if (anchorLeaveData == null) {
            anchorLeaveData = new AnchorLeaveData();
        }
        return anchorLeaveData;
    }

    @Override
    public void onSomeOneDisConnected(ByeInfo byeInfo) {
        super.onSomeOneDisConnected(byeInfo);
        roomMsgRL.byeUser(byeInfo);
        roomUserListRL.removeUser(byeInfo.getUserid());
    }

    /**
     * The RoomUIInfoChangeData instance is shared, so each post also resends the other fields'
     * last values. Example: a later guard-count post still carries this viewer count.
     */
    @Override
    public void onViewerCountChanged(String count) {
        super.onViewerCountChanged(count);
        mViewerCount = count;
        thisRoomUIData().viewnum = mViewerCount;
        thisRoomUIData().post();
        shouhuListView.refresh();
    }

    @Override
    public void onGuiBinCountChanged(String count) {
        super.onGuiBinCountChanged(count);
        thisRoomUIData().guizunum = count;
        thisRoomUIData().post();
        guizuListView.refresh();
    }

    @Override
    public void onSomeOneKaiShouhu() {
        super.onSomeOneKaiShouhu();
        shouhuListView.refresh();
    }

    /**
     * Besides the message line, each like posts the shared DianZanData to float a heart.
     */
    @Override
    public void onSomeOneDianZan(SKKInfo skkInfo) {
        super.onSomeOneDianZan(skkInfo);
        roomMsgRL.dianZan(skkInfo);
        EventBus.getDefault().post(dianZanData);
    }

    private CommonTip mSysTip;

    /**
     * A single tip dialog is reused, and its text is replaced on each call.
     */
    private void showSysTip(String msg) {
        if (mSysTip == null) {
            mSysTip = new CommonTip(this);
        }
        mSysTip.setTip(msg);
        mSysTip.show();
    }


    private SysInfoData sysInfoData;

    /**
     * Messages flagged as needing a tip go to a dialog through EventBus; the rest appear in the
     * message list.
     */
    @Override
    public void onGetSysMsg(SYSInfo sysinfo) {
        super.onGetSysMsg(sysinfo);
        if (sysinfo.isNeedTip()) {
            if (sysInfoData == null) {
                sysInfoData = new SysInfoData();
            }
            sysInfoData.tip = sysinfo.getMsg();
            EventBus.getDefault().post(sysInfoData);
        } else {
            roomMsgRL.sysInfo(sysinfo);
        }
    }

    @Override
    public void onGetRichMessage(RichTxtInfo sysinfo) {
        super.onGetRichMessage(sysinfo);
        roomMsgRL.richTxt(sysinfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSysInfoData(SysInfoData data) {
        showSysTip(data.tip);
    }

    @Override
    public void onGetAlertMsg(AlertInfo alertInfo) {
        super.onGetAlertMsg(alertInfo);
        roomMsgRL.alertInfo(alertInfo);
    }

    @Override
    public void onGetVerboseMsg(VerboseInfo alertInfo) {
        super.onGetVerboseMsg(alertInfo);
        roomMsgRL.verboseInfo(alertInfo);
    }


    @Override
    public void onGetPublicMessage(PublicMsg publicMsg) {
        super.onGetPublicMessage(publicMsg);
        roomMsgRL.pubMsg(publicMsg);
    }

    private PayBeginTipShowData payBeginTipShowData;
    private PayEndTipShowData payEndTipShowData;

    /**
     * Stores the price on a reused object and posts it; the main-thread handler builds the dialog
     * text from it.
     */
    @Override
    public void onBeginPayMode(BeginPayInfo beginPayInfo) {
        super.onBeginPayMode(beginPayInfo);
        if (payBeginTipShowData == null) {
            payBeginTipShowData = new PayBeginTipShowData();
        }
        payBeginTipShowData.price = beginPayInfo.getPrice();
        EventBus.getDefault().post(payBeginTipShowData);
    }

    private PayBeginTip payBeginTip;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPayModeTipBegin(PayBeginTipShowData data) {
        if (payBeginTip == null) {
            payBeginTip = new PayBeginTip(this);
            payBeginTip.setListener(new PayBeginTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                }

                @Override
                public void onCancel() {
                    // Declining the pay mode leaves the room.
                    super.onCancel();
                    finish();
                }
            });
        }
        // Reads the price from the stored field, which is the same object that was posted, and
        // adds the balance label from TxtCache.
        payBeginTip.setTip(String.format(getResources().getString(R.string.payroom_begin_tip), payBeginTipShowData.price, TxtCache.getCache(getApplication()).balance_name));
        payBeginTip.show();
    }

    private CommonTip payEndTip;

    /**
     * The end tip's text is set once, when the dialog is first built.
     */
    @Override
    public void onEndPayMode() {
        super.onEndPayMode();
        if (payEndTipShowData == null) {
            payEndTipShowData = new PayEndTipShowData();
        }
        EventBus.getDefault().post(payEndTipShowData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPayModeEnd(PayEndTipShowData data) {
        if (payEndTip == null) {
            payEndTip = new CommonTip(this);
            payEndTip.setTip(getResources().getString(R.string.payroom_end_tip));
        }
        payEndTip.show();
    }

    /**
     * Balances and room points are refreshed for every gift message, even those not shown. Only
     * gifts that pass isValiedGift reach the display, the luxury player and the message list.
     */
    @Override
    public void onGetGift(SGGInfo giftinfo) {
        super.onGetGift(giftinfo);
        checkRefreshInfo(giftinfo.getFromid(), giftinfo.getFromyue(), giftinfo.getFrombalance2(), giftinfo.getToid(), giftinfo.getToyue(), giftinfo.getTopoint());
        if (giftinfo.isValiedGift()) {
            showingGiftRL.onGetGift(giftinfo);
            // Drawing gifts are skipped here; their luxury effect plays from onTuYaGiftResult.
            if (giftinfo.isLuxGift()) {
                if (!giftinfo.isTuYaGift()) {
                    luxGiftView.onGetGift(giftinfo);
                }
            }
            roomMsgRL.getGift(giftinfo);
        }
    }

    @Override
    public void onTuYaGiftResult(SGGInfo giftinfo) {
        super.onTuYaGiftResult(giftinfo);
        if (giftinfo.isLuxGift()) {
            luxGiftView.onGetGift(giftinfo);
        }
    }

    /**
     * The anchor is the recipient only for messages from this room, so points shown here change
     * only for local messages. Example: a message from another room passes "" as recipient and
     * leaves tv_point alone.
     */
    @Override
    public void onGetFlyMsg(SFMInfo dmInfo) {
        super.onGetFlyMsg(dmInfo);
        String toid = mRoomNumber.equals(dmInfo.getRoomnumber()) ? mRoomInfo.userid : "";
        checkRefreshInfo(dmInfo.getFromid(), dmInfo.getFromyue(), null, toid, dmInfo.getToyue(), dmInfo.getTopoint());
        operateSFMInfo(dmInfo);
        roomMsgRL.flyMsg(dmInfo);
    }

    /**
     * Same handling as fly messages, but with the service message type.
     */
    @Override
    public void onGetServiceMsg(SANInfo laibaInfo) {
        super.onGetServiceMsg(laibaInfo);
        String toid = mRoomNumber.equals(laibaInfo.getRoomnumber()) ? mRoomInfo.userid : "";
        checkRefreshInfo(laibaInfo.getFromid(), laibaInfo.getFromyue(), null, toid, laibaInfo.getToyue(), laibaInfo.getTopoint());
        operateSANInfo(laibaInfo);
        roomMsgRL.flyMsg(laibaInfo);
    }

    /**
     * Only changes that name this user affect the message list.
     */
    @Override
    public void onAddAdmin(AddAdmin addAdmin) {
        super.onAddAdmin(addAdmin);
        if (addAdmin.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.addAdmin();
        }
    }


    @Override
    public void onDelAdmin(DelAdmin delAdmin) {
        super.onDelAdmin(delAdmin);
        if (delAdmin.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.delAdmin();
        }
    }


    /**
     * A room red pack refreshes the sender's balance and is added to the room's pack layout and
     * message list.
     */
    @Override
    public void onGetRedPack(HBFInfo packInfo) {
        super.onGetRedPack(packInfo);
        checkRefreshInfo(packInfo.getFromid(), packInfo.getFromyue(), null, "", "", "");
        redpackFL.addPack(packInfo);
        roomMsgRL.onHBFInfo(packInfo);
    }

    /**
     * The fly message is built for every service red pack, but the pack is added only when it
     * belongs to this room.
     */
    @Override
    public void onGetServiceRedPack(HBFInfo packInfo) {
        super.onGetServiceRedPack(packInfo);
        checkRefreshInfo(packInfo.getFromid(), packInfo.getFromyue(), null, "", "", "");
        operateHBFInfo(packInfo);
        if (mRoomNumber.equals(packInfo.getRoomnumber())) {
            serviceredpackFL.addPack(packInfo);
            roomMsgRL.onHBFInfo(packInfo);
        }
    }

    /**
     * Uuid of the last opened red pack, set by both red-pack layouts.
     */
    private String hbUid;
    private HongBaoQiangTip hongBaoQiangTip;
    private HBQInfo mHoldHBQInfo;

    /**
     * This user's own grab result is kept in mHoldHBQInfo for the share flow; every result is
     * announced in the message list.
     */
    @Override
    public void onTakeRedPackResult(HBQInfo hbqInfo) {
        super.onTakeRedPackResult(hbqInfo);
        if (hbqInfo.getUserid().equals(mUserInfo.userid)) {
            mHoldHBQInfo = hbqInfo;
        }
        showHBQInfo(hbqInfo);
    }

    /**
     * Built once. Confirming opens the share chooser with this room's number, show title, anchor
     * nickname and mode 5; the dialog shows the held grab result.
     */
    private void showHBQDialog() {
        if (hongBaoQiangTip == null) {
            hongBaoQiangTip = new HongBaoQiangTip(this);
            hongBaoQiangTip.setListener(new HongBaoQiangTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    Intent intent = new Intent();
                    intent.putExtra("ROOMNUMBER", mRoomNumber);
                    intent.putExtra("SHOWTITLE", mRoomInfo.showtitle);
                    intent.putExtra("NICKNAME", mRoomInfo.nickname);
                    intent.putExtra("MODE", 5);
                    RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(GameRoomActivity.this, intent);
                }
            });
        }
        hongBaoQiangTip.setHBQInfo(mHoldHBQInfo);
        hongBaoQiangTip.show();
    }

    /**
     * Ignored without a held result. Status 0 reports the share to the helper with the result's
     * sid, status 1 repeats the grab message, and other values do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPackShared(RedPackShareResult data) {
        if (mHoldHBQInfo == null) {
            return;
        }
        if (data.status == 0) {
            roomHelper.shareRedPackSuccess(mHoldHBQInfo.sid);
        } else if (data.status == 1) {
            showHBQInfo(mHoldHBQInfo);
        }
    }

    /**
     * 展示抢红包
     */
    private void showHBQInfo(HBQInfo hbqInfo) {
        // Only the grabber's own balance is adjusted locally: the old balance plus the grabbed
        // amount. Example: "1200" and "50" give "1250". When either does not parse, the balance
        // is left as it is.
        // Passing this user as the sender makes checkRefreshInfo take the sender branch and leave
        // balance2 as is.
        if (hbqInfo.getUserid().equals(mUserInfo.userid)) {
            try {
                long oldbalance = Long.parseLong(mUserInfo.balance);
                long add = Long.parseLong(hbqInfo.getGet());
                oldbalance += add;
                checkRefreshInfo(hbqInfo.getUserid(), oldbalance + "", null, "", "", "");
            } catch (NumberFormatException e) {
            }
        }

        // The grab line names the grabber, the amount and the balance label, and reuses the single
        // VerboseInfo instance.
        thisVerboseInfo().setMsg(String.format(getResources().getString(R.string.qianghongbao_tip_format), hbqInfo.getUsername(), hbqInfo.getGet(), TxtCache.getCache(getApplication()).balance_name));
        roomMsgRL.verboseInfo(thisVerboseInfo());

    }

    /**
     * Lazily created and reused.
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

    private NotifyUserData notifyUserData;

    /**
     * Reused on each post, with userCache reset to the current user cache each time.
     */
    private NotifyUserData thisNotifyUserData() {
        if (notifyUserData == null) {
            notifyUserData = new NotifyUserData();
        }
        notifyUserData.userCache = mUserInfo;
        return notifyUserData;
    }

    private RoomUIInfoChangeData roomUIInfoChangeData;

    /**
     * Shared by every room UI post, so its fields keep their last values between posts.
     */
    private RoomUIInfoChangeData thisRoomUIData() {
        if (roomUIInfoChangeData == null) {
            roomUIInfoChangeData = new RoomUIInfoChangeData();
        }
        return roomUIInfoChangeData;
    }

    /**
     * Updates balances from a message. The sender branch wins when this user is both sender and
     * recipient, and it also refreshes the gift panel's balance. fromUserid and toUserId must be
     * non-null, so callers pass "" when there is no recipient. Example: this user sends a gift to
     * the anchor, so their balance is replaced and the game is told to refresh.
     */
    private void checkRefreshInfo(String fromUserid, String fromBalane, String fromBalane2, String toUserId, String toBalane, String topoint) {
        if (fromUserid.equals(mUserInfo.userid)) {
            // 刷新自己的余额
            mUserInfo.balance = fromBalane;
            if (!StringUtil.isEmptyOrNull(fromBalane2)) {
                mUserInfo.balance2 = fromBalane2;
            }
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
            roomgiftRL.refreshBalance3();
        } else if (toUserId.equals(mUserInfo.userid)) {
            // 刷新接收人的余额
            mUserInfo.balance = toBalane;
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
        }

        // Independent of the balance branches: any message to the anchor that carries a point
        // total updates mRoomInfo and the header.
        if (toUserId.equals(mRoomInfo.userid)) {
            if (!StringUtil.isEmptyOrNull(topoint)) {
                mRoomInfo.totalpoint = topoint;
                thisRoomUIData().roompoint = topoint;
                thisRoomUIData().post();
            }
        }
    }


    /**
     * Fly-item work runs on the pool thread at background priority; red packs use type 2, fly
     * messages type 0 and service messages type 1.
     */
    private void operateHBFInfo(final HBFInfo hbfInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(hbfInfo.getExtra(), 2, hbfInfo.getWord(), hbfInfo.getFromid(), "");
            }
        });
    }

    private void operateSFMInfo(final SFMInfo dmInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(dmInfo.getExtra(), 0, dmInfo.getMsg(), dmInfo.getFromid(), dmInfo.getState());
            }
        });
    }

    private void operateSANInfo(final SANInfo laInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(laInfo.getExtra(), 1, laInfo.getMsg(), laInfo.getFromid(), laInfo.getState());
            }
        });
    }


    /**
     * Runs on a pool thread and hands the built item to roomFlyMsgFL from that thread.
     */
    private void formatFlyItem(CostumFlyMsgExtra extra, int type, String msg, String fromid, String state) {
        FlyMsgItem item = new FlyMsgItem();
        item.msg = msg;
        item.type = type;
        item.state = state;
        // A sender id that does not parse, or is 0 or below, gets no avatar. Example: "0" and
        // "abc" both leave avatar null.
        try {
            long fid = Long.valueOf(fromid);
            if (fid <= 0) {
                item.avatar = null;
            } else {
                item.avatar = getUserAvatar(fromid);
            }
        } catch (Exception e) {
            item.avatar = null;
        }
        roomFlyMsgFL.onGetFlyMsg(extra, item);
    }


    /**
     * Avatar URLs per user id, filled by getUserAvatar.
     */
    private HashMap<String, String> mAvatars;

    /**
     * Synchronized because fly items are built on pool threads. The anchor's URL uses the room's
     * avatar update time. Anyone else gets a URL stamped with the current time on first request,
     * and that URL is cached, so later messages from the same user reuse it.
     */
    private synchronized String getUserAvatar(String userid) {
        String url;
        if (mRoomInfo.userid.equals(userid)) {
            url = NetConfig.getAvatar(userid, mRoomInfo.update_avatar_time);
        } else {
            if (mAvatars == null) {
                mAvatars = new HashMap<String, String>();
            }
            url = mAvatars.get(userid);
            if (StringUtil.isEmptyOrNull(url)) {
                url = NetConfig.getAvatar(userid, String.valueOf(DateUtil.getCurrentMS()));
            }
            mAvatars.put(userid, url);
        }
        return url;
    }


}
