/*
 * Runs a one-to-one paid call screen, either placing a call or answering one, on top of the room
 * base activity. Setup is gated: with RoomService.USE_SERVICE both afterOnCreate and
 * onRoomServiceValied must fire, counted in realAOCreateCheck, before the service is configured
 * and connected; resume work is gated the same way with realResumeCheck. Server callbacks from the
 * base class become UI updates or EventBus posts, and a ShangMaiData event starts the call timer
 * and removes the calling or answering overlay. Touches on touchView are locked to one direction
 * and slide the controls, the game layer or the gift panel, with the hasTrans* flags recording
 * where each one rests. On destroy the call is torn down, and if it ever started the user is
 * routed to the entry named OTOJUDEGACTIVITY.
 */
package com.bratetix.commonapp.module.oto.call.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.pushvideo.PushParamCache;
import com.bratetix.commonapp.cache.screen.ScreenCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.FlavorsConstant;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.oto.call.dialog.RecommendAnchorDialog;
import com.bratetix.commonapp.module.oto.call.view.CallView;
import com.bratetix.commonapp.module.oto.call.view.OtoTimeTip;
import com.bratetix.commonapp.module.oto.call.view.ReceiveView;
import com.bratetix.commonapp.module.oto.recommend.RecommendAnchorEvent;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.redpack.HongBaoQiangTip;
import com.bratetix.commonapp.module.room.extra.AlertChargeData;
import com.bratetix.commonapp.module.room.extra.RoomUIInfoChangeData;
import com.bratetix.commonapp.module.room.extra.ShangMaiData;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.oto.OtoCheckTimeResponse;
import com.bratetix.commonapp.pojo.room.DrawData;
import com.bratetix.commonapp.pojo.user.AnchorResponse;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.share.RedPackShareResult;
import com.bratetix.commonapp.widget.dialog.charge.RoomChargeTip;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roomflymsg.FlyMsgItem;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonapp.widget.view.roomgift.GiftReceUser;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.HBQInfo;
import com.bratetix.live.entity.KickOutInfo;
import com.bratetix.live.entity.LianMaiRequestInfo;
import com.bratetix.live.entity.OTOStartInfo;
import com.bratetix.live.entity.OTOTimeTipInfo;
import com.bratetix.live.entity.OTOVideoStatusInfo;
import com.bratetix.live.entity.SANInfo;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.ShangMaiInfo;
import com.bratetix.live.entity.VerboseInfo;
import com.bratetix.live.entity.WelcomInfo;
import com.bratetix.live.entity.XiaMaiInfo;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtoCallActivity extends AnchorActivity implements View.OnTouchListener {

    /**
     * Default geometry of the small self-preview, as fractions of the visible screen;
     * mesurePushViewSize turns these into fractions of the possibly larger GL view.
     */
    private static final float small_default_h = 0.35f;
    private static final float small_default_left = 0.6f;
    private static final float small_default_top = 0.6f;
    private static final float small_default_w = 0.35f;
    /**
     * Height-to-width ratio of the small preview, so its height is its width times 1.458.
     */
    private static final float small_h_w = 1.458f;

    /**
     * Voice-only mode: camera-related controls are hidden and the user's own video is closed from
     * the start.
     */
    private boolean mOnlyVoice = false;
    private String mRemoteId;
    private User mRemoteUser;
    private String mPrice;
    private UserCache mUserInfo;
    /**
     * True on the answering side, read from the ISRECEIVE extra; most callbacks branch on it to
     * choose between caller and receiver behaviour.
     */
    private boolean isReceive = false;

    /**
     * Counts how many of afterOnCreate and onRoomServiceValied have run. realAfterOnCreate runs
     * when the count passes 1, that is on the second of the two, whichever comes first.
     */
    private int realAOCreateCheck = 0;

    private View iv_self_camera;
    private View iv_mute;
    /**
     * Toggled by the mute button; it changes only this flag and the icon's selected state.
     */
    private boolean isSelfMute = false;//自己静音
    private boolean isSelfCameraOn = true;//自己打开摄像头
    /**
     * Which feed is in the main area; every show or hide of a video resets it to false, so the
     * remote feed returns to the main area.
     */
    private boolean isMainSelf = false;//主屏幕是自己
    private boolean isHideSelfing = false;//是否正在隐藏自己
    private boolean isHideRemoting = false;//是否正在隐藏对面
    /**
     * Set whenever the arrangement of the two feeds changes, so that whoever draws the feeds knows
     * to rearrange them.
     */
    private boolean changedRTCScreen = false;//有变更RTC渲染画面,在上一回合中
    /**
     * Same gating as realAOCreateCheck, for onResumed and onRoomServiceValied: realResumed runs
     * once both have counted.
     */
    private int realResumeCheck = 0;

    private boolean isStartPush = false;
    private boolean isStopPush = false;

    private View touchView;
    /**
     * Raw touch samples of the current gesture, from down to up or cancel; cleared in clearTouch.
     */
    private ArrayList<Touch> mTouches;
    private View sendgiftLL;

    private ImageView iv_close;
    private ImageView iv_reverse_camera;

    private RoomUIInfoChangeData roomUIInfoChangeData;

    /**
     * Once true, the move* flags stay fixed for the rest of the gesture; it is cleared on up or
     * cancel.
     */
    private boolean lockXY = false;//是否锁定本次滑动方向
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;
    /**
     * True once the controls have been committed to one touchView width to the right.
     */
    private boolean hasTransViewRight = false;//屏幕是否平移了游戏View的宽
    /**
     * True once the full-screen game layer alone has been committed one width to the right.
     */
    private boolean hasTransGameRight = false;//游戏是否平移了游戏View的宽
    /**
     * True while the gift panel, or the bottom game layer, rests moved down by its own height.
     */
    private boolean hasTransViewDown = false;//是否平移了游戏View的高
    /**
     * Minimum drag in pixels for a horizontal gesture to commit regardless of speed; OFF_MOVE_Y
     * plays the same role vertically.
     */
    private float OFF_MOVE_X = 150;//表示手势移动最小距离
    private float OFF_MOVE_Y = 150;//表示手势移动最小距离

    private NormalFlyMsgView roomFlyMsgFL;
    private ShowingGiftRL showingGiftRL;

    private UserListHelper userListHelper;

    private RedPackFramLayout redpackFL;
    private ServiceRedPackFramLayout serviceredpackFL;
    /**
     * Uuid of the last red pack the user tried to open.
     */
    private String hbUid;

    private ImageView iv_oto_beauty;

    private FaHongBaoRL faHongBaoRL;
    private LinearLayout pointLL;
    private TextView tv_point;
    private TextView tv_pointname;
    private TextView tv_balancename;
    private TextView tv_balance;
    private AlertChargeData alertChargeData;
    private AlertInfo mAlertInfo;
    private RoomChargeTip roomChargeTip;
    private HongBaoQiangTip hongBaoQiangTip;
    private HBQInfo mHoldHBQInfo;
    private RoomWebRL roomWebRL;
    private RoomGiftRL roomgiftRL;
    private RelativeLayout roomviewRL;
    private PathImageTouchView pathImageTouchView;
    private ImageView iv_anchor_avatar;
    private TextView tv_anchor_name;
    private ImageView iv_bg;
    private ShangMaiData shangMaiData;
    private ReceiveView receiveView;
    private OtoTimeTip otoTimeTip;
    private CallView callView;
    private FrameLayout parentFL;

    /**
     * Reuses the caller's intent, so its extras such as ISRECEIVE, PRICE, USERINFO and ONLYVOICE
     * reach onGetIntent; a null intent starts the screen with no extras, which means the caller
     * side with no remote user.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, OtoCallActivity.class);
        } else {
            intent.setClass(context, OtoCallActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_oto_call);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        isReceive = intent.getBooleanExtra("ISRECEIVE", false);
        if (!isReceive) {
            mPrice = intent.getStringExtra("PRICE");
            mRemoteUser = (User) intent.getSerializableExtra("USERINFO");
        }
        isOtoCall = !isReceive;
        mOnlyVoice = intent.getBooleanExtra("ONLYVOICE", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that every step the base class runs during creation
        // already sees these values.
        isOtoRoom = true;
        isOtoCall = true;
        // The starting camera state comes from a flavor resource, so builds can default to camera
        // on or off.
        isSelfCameraOn = getResources().getBoolean(R.bool.flav_oto_video_def_on);
        mUserInfo = UserCache.getInstance().getCache();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // With the service in use, this is only one of the two signals realAfterOnCreate needs;
        // without it, setup runs at once.
        startService();
        if (RoomService.USE_SERVICE) {
            realAOCreateCheck++;
            if (realAOCreateCheck > 1) {
                realAfterOnCreate();
            }
        } else {
            realAfterOnCreate();
        }
    }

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
     * initPush must come first because it creates the GL view and lays out the small preview that
     * the later view setup and video toggles rely on. The service then gets the user's nickname,
     * token, ids, the one-to-one server address, room number, voice-only and direction flags
     * before connectToService.
     */
    private void realAfterOnCreate() {
        initPush();
        playBGM();
        initRoomViews();
        if (RoomService.valied()) {
            RoomService.getInstance().setNick(mUserInfo.nickname);
            RoomService.getInstance().setRoomAddress(NetConfig.ROOM_1V1_SERVER);
            RoomService.getInstance().setRoomNumber(mRoomNumber);
            RoomService.getInstance().setToken(mUserInfo.token);
            RoomService.getInstance().setUserId(mUserInfo.userid);
            RoomService.getInstance().setUserNumber(mUserInfo.usernumber);
            RoomService.getInstance().setOtoOnlyVoice(mOnlyVoice);
            RoomService.getInstance().setOtoCall(isOtoCall);
            RoomService.getInstance().connectToService();
        }

        // Only the caller gets a two-minute limit: if startRTC has not run by then, OTO_tip_2
        // becomes the stop message and, unless getRrecommend returns true, it is shown and the
        // screen closes.
        if (!isReceive) {
            runAbsHandler(new Runnable() {
                @Override
                public void run() {
                    if (!isRtcOn) {//两分钟还没连上,就是失败
                        stopTip = getResources().getString(R.string.OTO_tip_2);
                        if (!getRrecommend()) {
                            showToastShort(stopTip);
                            finish();
                        }
                    }
                }
            }, 1000 * 60 * 2);
        }

    }

    private void doStopCall() {
        stopBGM();
        stopRTC();
        if (RoomService.valied()) {
            RoomService.getInstance().disconnectFromService();
        }
    }


    /**
     * Asks for suggested users using the remote user's haoma, so mRemoteUser must be set; the
     * answer arrives in onRecommendAnchorEvent, matched by this activity's hashCode.
     */
    private void getRecommendAnchor() {
        if (userListHelper == null) {
            userListHelper = new UserListHelper(getApplication());
        }
        userListHelper.setCallbackHashCode(hashCode());
        userListHelper.queryRecommendAnchor(mRemoteUser.haoma);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendAnchorEvent(RecommendAnchorEvent event) {
        if (event.hashCode == hashCode()) {
            if (!ListUtil.isEmptyOrNull(event.data)) {
                showRecommendDialog(event.data);
                return;
            }
            showToastShort(stopTip);
            finish();
        }
    }

    private RecommendAnchorDialog recommendAnchorDialog;

    /**
     * The dialog is built on the first call only, so a later call shows it with the list passed
     * the first time; the listener is replaced on every call.
     */
    private void showRecommendDialog(ArrayList<AnchorResponse> data) {
        if (recommendAnchorDialog == null) {
            recommendAnchorDialog = new RecommendAnchorDialog(this, data);
        }
        recommendAnchorDialog.setCanceledOnTouchOutside(false);
        recommendAnchorDialog.setCancelable(false);
        recommendAnchorDialog.setListener(new RecommendAnchorDialog.Listener() {
            @Override
            public void cancel() {
                super.cancel();
                OtoCallActivity.this.finish();
            }

            @Override
            public void onClickUser(User user) {
                // Choosing a suggested user opens the entry named OTOUSERINFOACTIVITY with that
                // user's id, price and cover, then closes this call screen.
                Intent intent = new Intent();
                intent.putExtra("USERID", user.id);
                intent.putExtra("PRICE", user.onetoone_money);
                intent.putExtra("THISCOVER", user.live_banner);
                RouterManager.getActivityRouter("OTOUSERINFOACTIVITY").startActivity(OtoCallActivity.this, intent);
                OtoCallActivity.this.finish();
            }
        });
        recommendAnchorDialog.show();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        glViewFL = (FrameLayout) findViewById(R.id.glViewFL);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_reverse_camera = (ImageView) findViewById(R.id.iv_reverse_camera);

        parentFL = (FrameLayout) findViewById(R.id.parentFL);
        selfbtnLL = (LinearLayout) findViewById(R.id.selfbtnLL);
        iv_self_camera = findViewById(R.id.iv_self_camera);
        iv_mute = findViewById(R.id.iv_mute);
        iv_small_cover = (ImageView) findViewById(R.id.iv_small_cover);
        tv_small_time = (TextView) findViewById(R.id.tv_small_time);
        tv_small_name = (TextView) findViewById(R.id.tv_small_name);
        smallAvatarView = (AvatarView) findViewById(R.id.smallAvatarView);
        sendgiftLL = findViewById(R.id.sendgiftLL);
        smallPreviewRL = (RelativeLayout) findViewById(R.id.smallPreviewRL);
        tv_self_status = (TextView) findViewById(R.id.tv_self_status);
        roomgiftRL = (RoomGiftRL) findViewById(R.id.roomgiftRL);
        roomWebRL = (RoomWebRL) findViewById(R.id.roomWebRL);
        roomviewRL = (RelativeLayout) findViewById(R.id.roomviewRL);

        touchView = findViewById(R.id.touchView);
        roomFlyMsgFL = (NormalFlyMsgView) findViewById(R.id.roomFlyMsgFL);
        showingGiftRL = (ShowingGiftRL) findViewById(R.id.showingGiftRL);
        luxGiftView = (LuxGiftView) findViewById(R.id.luxGiftView);
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
        redpackFL = (RedPackFramLayout) findViewById(R.id.redpackFL);
        serviceredpackFL = (ServiceRedPackFramLayout) findViewById(R.id.serviceredpackFL);
        faHongBaoRL = (FaHongBaoRL) findViewById(R.id.faHongBaoRL);
        pointLL = (LinearLayout) findViewById(R.id.pointLL);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_pointname = (TextView) findViewById(R.id.tv_pointname);
        pathImageTouchView = (PathImageTouchView) findViewById(R.id.pathImageTouchView);

        iv_oto_beauty = (ImageView) findViewById(R.id.iv_oto_beauty);
        beautyRL = (RelativeLayout) findViewById(R.id.beautyRL);

        tv_balancename = (TextView) findViewById(R.id.tv_balancename);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        iv_anchor_avatar = (ImageView) findViewById(R.id.iv_anchor_avatar);
        tv_anchor_name = (TextView) findViewById(R.id.tv_anchor_name);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        otoTimeTip = (OtoTimeTip) findViewById(R.id.otoTimeTip);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The answering side gets the accept or reject overlay, the calling side the ringing
        // overlay; both are removed in onShangMai when the call connects.
        if (isReceive) {
            addReceiveView();
        } else {
            addCallView();
        }

        TxtCache txtCache = TxtCache.getCache(getApplication());
        tv_pointname.setText(txtCache.point_name);
        if (tv_balancename != null) {
            tv_balancename.setText(txtCache.balance_name);
        }
        // Voice-only calls hide beauty and camera-switch controls, since no local video is sent.
        if (mOnlyVoice) {
            if (beautyRL != null) {
                beautyRL.setVisibility(View.GONE);
            }
            if (iv_reverse_camera != null) {
                iv_reverse_camera.setVisibility(View.GONE);
            }
        }
        if (tv_balance != null) {
            tv_balance.setText(UserCache.getInstance().getCache().balance);
        }
    }


    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_close.setOnClickListener(this);
        if (iv_reverse_camera != null) {
            iv_reverse_camera.setOnClickListener(this);
        }
        if (selfbtnLL != null) {
            selfbtnLL.setOnClickListener(this);
        }
        if (iv_self_camera != null) {
            iv_self_camera.setOnClickListener(this);
        }
        if (iv_mute != null) {
            iv_mute.setOnClickListener(this);
        }
        if (smallPreviewRL != null) {
            smallPreviewRL.setOnClickListener(this);
        }
        if (pointLL != null) {
            pointLL.setOnClickListener(this);
        }
        sendgiftLL.setOnClickListener(this);
        iv_oto_beauty.setOnClickListener(this);

        touchView.setOnTouchListener(this);
        if (pathImageTouchView != null)
            pathImageTouchView.setListener(new PathImageTouchView.Listener() {
                @Override
                public void onSendGiftNew(String uuid, String path, List<DrawData> drawdatas) {
                    super.onSendGiftNew(uuid, path, drawdatas);
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendTuYaGift(uuid, path, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, drawdatas);
                    }
                }

                @Override
                public void onHide() {
                    super.onHide();
                    showRoomView();
                }
            });
        faHongBaoRL.setListener(new FaHongBaoRL.Listener() {
            @Override
            public void onSendPack(String count, String money, boolean type, String text) {
                super.onSendPack(count, money, type, text);
                if (RoomService.valied()) {
                    // The boolean pack type is sent to the service as "1" when true and "0" when
                    // false.
                    RoomService.getInstance().sendPacket(mRoomNumber, money, count, type ? "1" : "0", text);
                }
            }
        });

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

        roomWebRL.setListener(new RoomWebRL.Listener() {
            @Override
            public void onActionDown() {
            }

            @Override
            public void onChatClick() {
            }

            @Override
            public void onCloseClick() {
                finish();
            }

            @Override
            public void onCallSendGift(String gid) {
                super.onCallSendGift(gid);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendGift(gid, 1, 1, mRoomInfo.userid, "", mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber);
                }
            }

            @Override
            public void onCallShowGift(String gid) {
                super.onCallShowGift(gid);
                luxGiftView.onGetGift(gid, true);
            }

            @Override
            public void onGiftClick() {
                doneTransViewUp();
            }

            // Game docked at the bottom: the gift panel is pushed down by its height, controls are
            // shown, and hasTransViewDown is cleared so the next downward swipe can move the game
            // layer.
            @Override
            public void onCheckedBottom() {
                if (roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                showRoomView();
                hasTransViewDown = false;
            }

            @Override
            public void onCheckedNoGame() {
                showRoomView();
                hasTransViewDown = true;
            }

            @Override
            public void onCheckedFull() {
                if (roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                hideRoomView();
                hasTransViewDown = true;
                hasTransGameRight = false;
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
            public void onDoneDown(float offy, float timeoff, ArrayList<Touch> touches) {
                doneTransViewDown(offy, timeoff, touches);
            }

            @Override
            public void onDoneUp(float offy, float timeoff, ArrayList<Touch> touches) {
                doneTransViewUp(offy, timeoff, touches);
            }

            @Override
            public void onDoneRight(float offx, float timeoff, ArrayList<Touch> touches) {
                doneTransViewRight(offx, timeoff, touches);
            }
        });
        roomgiftRL.setListener(new RoomGiftRL.Listener() {

            @Override
            public void onHongBaoClick() {
                super.onHongBaoClick();
                showFaHongBao();
            }

            @Override
            public void onSendGift(String touserid, String tonickname, String gid, int num, int isbag, String gname, String gmark) {
                super.onSendGift(touserid, tonickname, gid, num, isbag, gname, gmark);
                // An empty recipient from the gift panel falls back to the room owner's id and
                // nickname.
                String toUserId = StringUtil.isEmptyOrNull(touserid) ? mRoomInfo.userid : touserid;
                String toNickName = StringUtil.isEmptyOrNull(tonickname) ? mRoomInfo.nickname : tonickname;

                if (RoomService.valied()) {
                    RoomService.getInstance().sendGift(gid, num, isbag, toUserId, toNickName, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber);
                }
            }

            @Override
            public void onShowTuYa(Gift gift, String anchorid, String anchorname, ArrayList<GiftReceUser> receUserlist) {
                super.onShowTuYa(gift, anchorid, anchorname, receUserlist);
                showTuYaView(gift, anchorid, anchorname, receUserlist);
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_reverse_camera:
                toggleCamera();
                break;
            case R.id.selfbtnLL:
            case R.id.iv_self_camera:
                // Both the self button and the camera icon toggle based on isSelfCameraOn, which
                // hideSelfVideo and showSelfVideo keep up to date.
                if (isSelfCameraOn) {
                    hideSelfVideo();
                } else {
                    showSelfVideo();
                }
                break;
            case R.id.iv_mute:
                changeMute();
                break;
            case R.id.smallPreviewRL:
                changeMainScreen();
                break;
            case R.id.pointLL:
                showRankList();
                break;
            case R.id.sendgiftLL:
                iconGiftClick();
                break;
            case R.id.iv_oto_beauty:
                showBeautyOp();
                break;
        }
    }

    private void changeMute() {
        isSelfMute = !isSelfMute;
        if (iv_mute != null) {
            iv_mute.setSelected(isSelfMute);
        }
    }

    /**
     * Caller overlay: shows the remote user and price and reflects the starting camera state.
     * Hanging up notifies the server through roomHelper before closing.
     */
    private void addCallView() {
        callView = new CallView(this);
        callView.setIsReceive(false);
        parentFL.addView(callView);
        callView.showInfo(mRemoteUser, mPrice);
        callView.updateCameraStatus(isSelfCameraOn);
        callView.setListener(new CallView.Listener() {

            @Override
            public void onHungUp() {
                roomHelper.otoHungup(mRoomNumber);
                finish();
            }

            @Override
            public void onToggleCamera(boolean toshow) {
                // Before the remote side connects the choice is only stored; onSomeOneConnected
                // applies it once the peer has joined.
                isSelfCameraOn = toshow;
                if (remoteConnected) { //如果远程连接上了

                    if (isSelfCameraOn) {
                        showSelfVideo();
                    } else {
                        hideSelfVideo();
                    }
                }
            }
        });
    }

    private void removeCallView() {
        if (callView != null) {
            parentFL.removeView(callView);
            callView = null;
        }
    }


    /**
     * Swapping the feeds is refused while either side's video is hidden, because the small window
     * then shows an avatar cover instead of a feed.
     */
    private void changeMainScreen() {
        if (isHideSelfing || isHideRemoting) {//如果有一方遮挡了,则不能反转屏幕
            return;
        }

        isMainSelf = !isMainSelf;
        changedRTCScreen = true;
    }


    /**
     * Turns the user's own video off: the remote feed goes to the main area, the small window
     * shows the user's own avatar cover, and the service is told to close this user's video.
     */
    private void hideSelfVideo() {
        isMainSelf = false;
        isHideSelfing = true;
        changedRTCScreen = true;
        isSelfCameraOn = false;
        showSelfSmallCover();
        if (RoomService.valied()) {
            RoomService.getInstance().closeSelfVideo(mUserInfo.userid);
        }
    }

    /**
     * Called when the user's own video comes back. If the remote video is also hidden, the small
     * window shows the remote user's blurred avatar and name; otherwise the cover is hidden so the
     * live feed is visible. The full background is hidden except in voice-only mode.
     */
    private void hideSelfSmallCover() {
        if (iv_self_camera != null) {
            iv_self_camera.setSelected(false);
        }
        if (isHideRemoting) {//如果对面也没打开摄像头
            if (mRemoteUser != null) {
                if (iv_small_cover != null) {
                    ImageUtil.showBlurUrl(this, iv_small_cover, NetConfig.getAvatar(mRemoteUser.getUserId(), mRemoteUser.update_avatar_time));
                }
                if (smallAvatarView != null) {
                    smallAvatarView.setAvatarUrl(NetConfig.getAvatar(mRemoteUser.getUserId(), mRemoteUser.update_avatar_time));
                }
                if (tv_small_name != null) {
                    tv_small_name.setText(mRemoteUser.nickname);
                }
            }
            if (iv_small_cover != null) {
                iv_small_cover.setVisibility(View.VISIBLE);
            }
            if (smallAvatarView != null) {
                smallAvatarView.setVisibility(View.VISIBLE);
            }
            if (tv_small_name != null) {
                tv_small_name.setVisibility(View.VISIBLE);
            }
        } else {
            if (iv_small_cover != null) {
                iv_small_cover.setVisibility(View.INVISIBLE);
            }
            if (smallAvatarView != null) {
                smallAvatarView.setVisibility(View.INVISIBLE);
            }
            if (tv_small_name != null) {
                tv_small_name.setVisibility(View.INVISIBLE);
            }
        }

        if (iv_bg != null && !mOnlyVoice) {
            iv_bg.setVisibility(View.INVISIBLE);
        }
        if (tv_self_status != null) {
            tv_self_status.setText(getResources().getString(R.string.OTO_txt_11));
        }
    }

    /**
     * Mirror of hideSelfVideo: marks the camera on, restores the small window through
     * hideSelfSmallCover and asks the service to open this user's video.
     */
    private void showSelfVideo() {
        isMainSelf = false;
        isHideSelfing = false;
        changedRTCScreen = true;
        isSelfCameraOn = true;
        hideSelfSmallCover();
        if (RoomService.valied()) {
            RoomService.getInstance().openSelfVideo(mUserInfo.userid);
        }
    }

    /**
     * Puts the user's own blurred avatar, avatar and nickname into the small window. When the
     * remote video is hidden too, the background shows the remote user's blurred avatar;
     * voice-only mode leaves iv_bg alone because it already holds the remote avatar.
     */
    private void showSelfSmallCover() {
        if (iv_self_camera != null) {
            iv_self_camera.setSelected(true);
        }
        if (iv_small_cover != null) {
            ImageUtil.showBlurUrl(this, iv_small_cover, NetConfig.getAvatar(UserCache.getInstance().getCache().userid, UserCache.getInstance().getCache().update_avatar_time));
        }
        if (smallAvatarView != null) {
            smallAvatarView.setAvatarUrl(NetConfig.getAvatar(UserCache.getInstance().getCache().userid, UserCache.getInstance().getCache().update_avatar_time));
        }
        if (tv_small_name != null) {
            tv_small_name.setText(UserCache.getInstance().getCache().nickname);
        }
        if (iv_small_cover != null) {
            iv_small_cover.setVisibility(View.VISIBLE);
        }
        if (smallAvatarView != null) {
            smallAvatarView.setVisibility(View.VISIBLE);
        }
        if (tv_small_name != null) {
            tv_small_name.setVisibility(View.VISIBLE);
        }

        if (isHideRemoting) {
            if (iv_bg != null && !mOnlyVoice) {
                if (mRemoteUser != null) {
                    ImageUtil.showBlurUrl(this, iv_bg, NetConfig.getAvatar(mRemoteUser.getUserId(), mRemoteUser.update_avatar_time));
                }
                iv_bg.setVisibility(View.VISIBLE);
            }
        } else {
            if (iv_bg != null && !mOnlyVoice) {
                iv_bg.setVisibility(View.INVISIBLE);
            }
        }
        if (tv_self_status != null) {
            tv_self_status.setText(getResources().getString(R.string.OTO_txt_12));
        }
    }


    @Override
    protected void onResumed() {
        super.onResumed();
        if (RoomService.USE_SERVICE) {
            realResumeCheck++;
            if (RoomService.valied()) {
                if (realResumeCheck > 1) {
                    realResumed();
                }
            }
        } else {
            realResumed();
        }

    }

    /**
     * The remaining time is re-queried only when otoTimeTip reports that the user went off to
     * charge, so returning from that screen refreshes the warning.
     */
    private void realResumed() {
        resumePush();
        if (roomWebRL != null)
            roomWebRL.onResume();
        if (luxGiftView != null) {
            luxGiftView.onResume();
        }
        if (otoTimeTip != null && otoTimeTip.hasGoCharge()) {
            checkOtoTime();
        }
    }

    /**
     * Needs the remote user's id; without it nothing is queried. The result comes back in
     * onOtoTimeChecked, filtered by this activity's hashCode.
     */
    private void checkOtoTime() {
        String userid = mRemoteUser != null ? mRemoteUser.getUserId() : null;
        if (StringUtil.isEmptyOrNull(userid)) {
            return;
        }
        if (roomHelper == null) {
            roomHelper = new RoomHelper(this);
        }
        roomHelper.setCallBackCode(hashCode());
        roomHelper.checkOtoTime(userid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtoTimeChecked(OtoCheckTimeData data) {
        if (data.hashCode == hashCode()) {
            if (otoTimeTip != null) {
                OtoCheckTimeResponse response = data.data;
                if (response.needTip()) {
                    otoTimeTip.notifyMinute(response.getLeftTimeM());
                } else {
                    otoTimeTip.hide();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (luxGiftView != null) {
            luxGiftView.onPause();
        }
        pausePush();
    }

    @Override
    protected void onDestroy() {
        releaseSettingChangeObserver();
        stopBGM();
        if (isRtcOn && RoomService.valied()) {
            RoomService.getInstance().finishLianMai();
        }
        stopRTC();
        if (hasOtoStart && mRemoteUser != null) {
            Intent intent = new Intent();
            intent.putExtra("USERINFO", mRemoteUser);
            intent.putExtra("PRICE", mPrice);
            RouterManager.getActivityRouter("OTOJUDEGACTIVITY").startActivity(this, intent);
        }
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService.shutdownNow();
        }
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        releaseRoomViews();
        releasePush();
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (RoomService.valied()) {
            Intent intent = new Intent(this, RoomService.class);
            stopService(intent);
        }
        super.finish();
    }

    @Override
    protected boolean needFinishSuperKickOut() {
        return false;
    }


    /**
     * Current small-preview geometry as fractions of the GL view, recomputed by mesurePushViewSize
     * from the small_default_* constants.
     */
    private float small_left = 0.6f;
    private float small_top = 0.6f;
    private float small_w = 0.35f;
    private float small_h = 0.35f;
    /**
     * Translations applied to smallPreviewRL so it lands at the computed spot on the visible
     * screen.
     */
    private float selfbtnoffy = 0;
    private float selfbtnoffx = 0;

    private PushParamCache mPushParam;
    protected GLSurfaceView mGLView;
    /**
     * Twice the width-to-height ratio of the GL view, fixed once at 1.125 or 1.5 by
     * mesurePushViewSize.
     */
    private double halfWindowRate;
    private int halfVideoWidth;
    private int halfVideoHeight;
    private int halfVideoY;

    /**
     * Creates a full-size GLSurfaceView inside glViewFL, then resizes it and places the small
     * preview to match the screen shape.
     */
    private void initPush() {
        mPushParam = PushParamCache.getCache(getApplication());
        mGLView = new GLSurfaceView(this);
        mGLView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        glViewFL.addView(mGLView);

        mesurePushViewSize();

        boolean beautyCanUse = FlavorsConstant.BEAUTY_CAN_USE;
        String beautyEndTime = "";
        if (!StringUtil.isEmptyOrNull(beautyEndTime)) {
            DateUtil.getCurrentDayMS();
            DateUtil.formatDate(beautyEndTime, "yyyy-MM-dd");
        }
    }

    /**
     * Computed only once: full screen width, height from that width divided by halfWindowRate, and
     * a top offset of 105 dp.
     */
    private void mesureHalfVideoPosition() {
        if (halfVideoWidth == 0 || halfVideoHeight == 0) {
            halfVideoWidth = DisplayUtil.getDisplayMetrics(this).widthPixels;
            halfVideoHeight = (int) ((float) halfVideoWidth / halfWindowRate);
            halfVideoY = DisplayUtil.dip2px(105, this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 按屏幕比例计算推流画面尺寸,并摆放自己的小窗口
     */
    private void mesurePushViewSize() {
        // Picks a 9:16 or 3:4 view shape, then stretches the GL view to cover the screen and
        // centres it, cropping the overflow. Example on a 1080x1920 screen: ratio 0.5625 picks
        // 1.125, width 1920*0.5625 = 1080, height branch, no crop; small_w 0.35, small_h =
        // 1080*0.35*1.458/1920 ≈ 0.287, preview about 378x551 px.
        if (mGLView == null) {
            return;
        }
        int screenWidth = DisplayUtil.getDisplayMetrics(this).widthPixels;
        int screenHeight = ScreenCache.getCache(getApplication()).screenHeight;
        if (halfWindowRate == 0) {
            float screenRate = (float) screenWidth / screenHeight;
            // The screen's width-to-height ratio is compared with 3:4 (0.75) and 9:16 (0.5625);
            // halving the chosen rate gives back that shape, 0.75 or 0.5625.
            if (Math.abs(0.75f - screenRate) > Math.abs(0.5625f - screenRate)) {
                halfWindowRate = 1.125;
            } else {
                halfWindowRate = 1.5;
            }
        }
        mGLView.setTranslationY(0);
        mGLView.setTranslationX(0);
        double rate = halfWindowRate / 2;
        int viewWidth = (int) (screenHeight * rate);
        int viewHeight;
        // Example: 1200x1920 screen picks 9:16, width 1080 < 1200, so height becomes 1200/0.5625 =
        // 2133, overHeight 213, and the view shifts up 106 px; small_top = (1152+106)/2133 ≈ 0.59.
        if (viewWidth < screenWidth) {//宽度不够,按屏幕宽度撑满,上下居中裁剪
            viewHeight = (int) (screenWidth / rate);
            int overHeight = viewHeight - screenHeight;
            mGLView.setTranslationY(-overHeight / 2);
            small_left = small_default_left;
            small_top = (screenHeight * small_default_top + overHeight / 2) / (float) viewHeight;
            small_w = small_default_w;
            small_h = screenWidth * small_default_w * small_h_w / (float) viewHeight;
            viewWidth = screenWidth;
        } else {//高度撑满,左右居中裁剪
            // Here the view is wider than the screen; half the extra width is shifted off the left
            // edge and the preview's horizontal fractions are rescaled so it keeps its on-screen
            // position and width.
            int overWidth = viewWidth - screenWidth;
            mGLView.setTranslationX(-overWidth / 2);
            small_top = small_default_top;
            small_left = (small_default_left * screenWidth + overWidth / 2) / (float) viewWidth;
            small_w = screenWidth * small_default_w / (float) viewWidth;
            small_h = viewWidth * small_w * small_h_w / screenHeight;
            viewHeight = screenHeight;
        }
        // Negative distances from the preview's bottom-right corner to the visible screen's
        // bottom-right corner, corrected for the cropped overflow; in the 1080x1920 example they
        // are about -217 px vertically and -54 px horizontally.
        selfbtnoffy = -((1 - small_h - small_top) * viewHeight - (viewHeight - screenHeight) / 2);
        selfbtnoffx = -((1 - small_w - small_left) * viewWidth - (viewWidth - screenWidth) / 2);
        ViewGroup.LayoutParams glParams = mGLView.getLayoutParams();
        glParams.width = viewWidth;
        glParams.height = viewHeight;
        mGLView.setLayoutParams(glParams);
        smallPreviewRL.setTranslationY(selfbtnoffy);
        smallPreviewRL.setTranslationX(selfbtnoffx);
        ViewGroup.LayoutParams smallParams = smallPreviewRL.getLayoutParams();
        smallParams.width = (int) (viewWidth * small_w);
        smallParams.height = (int) (viewHeight * small_h);
        smallPreviewRL.setLayoutParams(smallParams);
    }

    /**
     * Message shown when the call ends on timeout or kick-out.
     */
    private String stopTip;
    /**
     * True between startRTC and stopRTC; startRTC checks it so a second ShangMaiData event does
     * not restart the timer.
     */
    private boolean isRtcOn = false;
    /**
     * Set once the call connects and never cleared; onDestroy reads it to decide whether to open
     * the follow-up screen.
     */
    private boolean hasOtoStart = false;


    /**
     * Duration in milliseconds of every slide animation on this screen.
     */
    private long viewAniTime = 150;


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.touchView:
                if (mRoomInfo == null) {
                    return true;
                }

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        addTouch(event);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE:
                        addTouch(event);
                        lockXY();
                        // At least two samples are needed; the down event plus one move is enough.
                        if (mTouches.size() >= 2) {
                            Touch s = mTouches.get(0);
                            Touch e = mTouches.get(mTouches.size() - 1);
                            if (moveRight) {
                                transViewRight(e.x - s.x);
                                break;
                            }
                            if (moveLeft) {
                                transViewLeft(e.x - s.x);
                                break;
                            }
                            if (moveDown) {
                                transViewDown(e.y - s.y);
                                break;

                            }
                            if (moveUp) {
                                transViewUp(e.y - s.y);
                                break;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        addTouch(event);
                        if (mTouches.size() >= 2) {
                            Touch s = mTouches.get(0);
                            Touch e = mTouches.get(mTouches.size() - 1);
                            if (moveRight) {
                                doneTransViewRight(e.x - s.x, e.time - s.time, mTouches);
                            } else if (moveLeft) {
                                doneTransViewLeft(e.x - s.x, e.time - s.time, mTouches);
                            } else if (moveDown) {
                                doneTransViewDown(e.y - s.y, e.time - s.time, mTouches);
                            } else if (moveUp) {
                                doneTransViewUp(e.y - s.y, e.time - s.time, mTouches);
                            }

                            // A tap, under 10 px on both axes, closes the gift panel through the
                            // no-argument doneTransViewDown; before that, the tap has already run
                            // through the direction-based handlers above.
                            float offX = e.x - s.x;
                            float offY = e.y - s.y;
                            if (Math.abs(offX) < 10 && Math.abs(offY) < 10) {
                                doneTransViewDown();
                            }
                        }

                        clearTouch();
                        break;
                }
                break;
        }
        return true;
    }


    /**
     * Uses mRoomInfo directly, so room info must be loaded by now. Fly messages get a band from
     * below pointLL down to a third of the screen height, and voice-only calls close the user's
     * own video at once.
     */
    private void initRoomViews() {
        roomgiftRL.initView(this);
        pathImageTouchView.initGiftView(this, mRoomInfo);
        roomWebRL.setRoomView(this, roomviewRL);
        roomWebRL.setRoomInfo(mRoomInfo);
        roomFlyMsgFL.initView();
        roomFlyMsgFL.setBottomY(DisplayUtil.getScreenHeight(this) / 3);
        roomFlyMsgFL.setTopY((int) DisplayUtil.getViewBottomY(pointLL));
        showingGiftRL.initView();

        showingGiftRL.setGiftHeight(DisplayUtil.getScreenHeight(this) / 3);
        serviceredpackFL.initViews();
        redpackFL.initViews();
        tv_point.setText(mRoomInfo.totalpoint);
        luxGiftView.initViews();
        luxGiftView.setLifecycleOwner(this);

        // On the calling side mRemoteUser comes from the intent; on the answering side it is still
        // null here and onRemoteUserResult fills these views later.
        if (iv_anchor_avatar != null && mRemoteUser != null) {
            ImageUtil.showUrl(this, iv_anchor_avatar, NetConfig.getAvatar(mRemoteUser.getUserId(), mRemoteUser.update_avatar_time));
        }
        if (tv_anchor_name != null && mRemoteUser != null) {
            tv_anchor_name.setText(mRemoteUser.nickname);
        }
        if (iv_bg != null && mOnlyVoice && mRemoteUser != null) {
            ImageUtil.showUrl(this, iv_bg, NetConfig.getAvatar(mRemoteUser.getUserId(), mRemoteUser.update_avatar_time));
        }
        if (otoTimeTip != null) {
            otoTimeTip.initActivity(this);
        }

        if (mOnlyVoice) {
            if (selfbtnLL != null) {
                selfbtnLL.setVisibility(View.GONE);
            }
            hideSelfVideo();
        }
    }


    /**
     * Each panel is released only if it was found, since onDestroy runs this even when setup never
     * completed.
     */
    private void releaseRoomViews() {
        if (roomgiftRL != null) {
            roomgiftRL.release();
        }
        if (roomWebRL != null) {
            roomWebRL.release();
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
        if (serviceredpackFL != null) {
            serviceredpackFL.release();
        }
        if (redpackFL != null) {
            redpackFL.release();
        }
        if (otoTimeTip != null) {
            otoTimeTip.release();
        }
    }


    /**
     * Timestamps come from DateUtil.getCurrentMS, so speeds computed in the done* methods are in
     * pixels per millisecond.
     */
    private void addTouch(MotionEvent event) {
        if (mTouches == null) {
            this.mTouches = new ArrayList<Touch>();
        }
        float x, y;
        long time;
        x = event.getX();
        y = event.getY();
        time = DateUtil.getCurrentMS();
        Touch touch = new Touch(x, y, time);
        mTouches.add(touch);
    }

    /**
     * Only unlocks the direction; the move* flags keep their values until the next lockXY call
     * resets them.
     */
    private void clearTouch() {
        lockXY = false;
        if (mTouches != null) {
            mTouches.clear();
        }
    }

    /**
     * Until a direction is locked, every move resets all four flags and stays unlocked while the
     * drag is under 10 px on both axes. Beyond that the larger axis wins, and equal magnitudes go
     * vertical. Example: offx -30, offy 12 gives moveLeft; offx 20, offy 20 gives moveDown.
     */
    private void lockXY() {
        if (!lockXY) {
            moveLeft = false;
            moveRight = false;
            moveUp = false;
            moveDown = false;
            if (mTouches != null && mTouches.size() >= 2) {
                float offx = mTouches.get(mTouches.size() - 1).x - mTouches.get(0).x;
                float offy = mTouches.get(mTouches.size() - 1).y - mTouches.get(0).y;
                if (Math.abs(offx) < 10 && Math.abs(offy) < 10) {
                    return;
                }
                if (offx == 0 && offy != 0) {//在竖线上
                    if (offy < 0) {//上移
                        moveDown = false;
                        moveUp = true;
                        moveLeft = false;
                        moveRight = false;
                    } else {//下移
                        moveDown = true;
                        moveUp = false;
                        moveLeft = false;
                        moveRight = false;
                    }
                } else if (offx != 0 && offy == 0) {//在横线上
                    if (offx < 0) {//左移
                        moveDown = false;
                        moveUp = false;
                        moveLeft = true;
                        moveRight = false;
                    } else {//右移
                        moveDown = false;
                        moveUp = false;
                        moveLeft = false;
                        moveRight = true;
                    }
                } else if (offx != 0 && offy != 0) {//不在指定线上,看哪个偏移较大
                    if (Math.abs(offx) > Math.abs(offy)) {
                        if (offx < 0) {//左移
                            moveDown = false;
                            moveUp = false;
                            moveLeft = true;
                            moveRight = false;
                        } else {//右移
                            moveDown = false;
                            moveUp = false;
                            moveLeft = false;
                            moveRight = true;
                        }
                    } else {
                        if (offy < 0) {//上移
                            moveDown = false;
                            moveUp = true;
                            moveLeft = false;
                            moveRight = false;
                        } else {//下移
                            moveDown = true;
                            moveUp = false;
                            moveLeft = false;
                            moveRight = false;
                        }
                    }
                }
                lockXY = true;
            }
        }
    }


    /**
     * Live right drag from the unshifted state. With a bottom game, controls and game move
     * together; with a full-screen game, the game moves first and the controls only after the game
     * has been committed right; with no game, only the controls move.
     */
    private void transViewRight(float off) {
        if (roomWebRL.isBottomGame()) {//底下游戏
            if (!hasTransViewRight) {
                transRoomViewX(off);
                roomWebRL.transGameX(off);
            }
            return;
        }
        if (roomWebRL.isFullGame()) {//满屏游戏
            if (!hasTransGameRight) {
                roomWebRL.transGameX(off);
                return;
            }
            if (!hasTransViewRight) {
                transRoomViewX(off);
            }
            return;
        }
        if (roomWebRL.isNoGame()) {//没有游戏
            if (!hasTransViewRight) {
                transRoomViewX(off);
            }
            return;
        }
    }


    /**
     * Live left drag back from the shifted state: adding the touchView width makes the offset
     * count from the shifted position. Example: width 1080 and a -200 px drag puts the views at
     * 880.
     */
    private void transViewLeft(float off) { //向左滑动
        if (roomWebRL.isBottomGame()) {//底下游戏
            if (hasTransViewRight) {
                transRoomViewX(touchView.getWidth() + off);
                roomWebRL.transGameX(off + touchView.getWidth());
            }
            return;
        }
        if (roomWebRL.isFullGame()) {//满屏游戏
            if (hasTransViewRight) {
                transRoomViewX(off + touchView.getWidth());
                return;
            }
            if (hasTransGameRight) {
                roomWebRL.transGameX(off + touchView.getWidth());
            }
            return;
        }
        if (roomWebRL.isNoGame()) {//没有游戏
            if (hasTransViewRight) {
                transRoomViewX(off + touchView.getWidth());
            }
            return;
        }
    }

    /**
     * Live down drag, only from the raised state: the bottom game layer moves itself, otherwise
     * the gift panel moves.
     */
    private void transViewDown(float off) { //向下滑动
        if (roomWebRL.isBottomGame()) {//底下游戏
            if (!hasTransViewDown) {
                roomWebRL.transGameY(off);
            }
            return;
        }
        if (roomWebRL.isFullGame()) {//满屏游戏
            if (!hasTransViewDown) {
                roomgiftRL.transGiftY(off);
            }
            return;
        }
        if (roomWebRL.isNoGame()) {//没有游戏
            if (!hasTransViewDown) {
                roomgiftRL.transGiftY(off);
            }
            return;
        }
    }

    /**
     * Live up drag from the lowered state, offset measured from the resting height. Example: panel
     * height 600 and a -150 px drag places it at 450.
     */
    private void transViewUp(float off) { //向上滑动
        if (roomWebRL.isBottomGame()) {//底下游戏
            if (hasTransViewDown) {
                roomWebRL.transGameY(off + roomWebRL.getGameHeight());
            }
            return;
        }
        if (roomWebRL.isFullGame()) {//满屏游戏
            if (hasTransViewDown) {
                roomgiftRL.transGiftY(off + roomgiftRL.getViewHeight());
            }
            return;
        }
        if (roomWebRL.isNoGame()) {//没有游戏
            if (hasTransViewDown) {
                roomgiftRL.transGiftY(off + roomgiftRL.getViewHeight());
            }
            return;
        }
    }


    /**
     * Commits when the drag reaches 150 px. Shorter drags commit only if x never decreased between
     * samples and the speed exceeds 4 px per ms: 100 px in 20 ms gives 5 and commits, 100 px in 50
     * ms gives 2 and snaps back.
     */
    private void doneTransViewRight(float totaloff, float totaltime, ArrayList<Touch> touches) { //向右滑动
        boolean back = false;//是否恢复滑动前的位置
        if (!(totaloff >= OFF_MOVE_X)) {
            boolean moveback = false;// 是否从右往左开始回退
            for (int i = 1; i < touches.size(); i++) {
                float cur = touches.get(i).x;
                float pre = touches.get(i - 1).x;
                if (cur < pre) {
                    moveback = true;
                }
            }
            if (moveback) {
                back = true;
            } else {
                double speed = (double) totaloff / totaltime;//当前速度,每毫秒移动的像素
                // Zero elapsed time makes the double division infinite for a positive offset,
                // which commits, and NaN for zero offset, which snaps back.
                if (!(speed > 4)) {
                    back = true;
                }
            }
        }
        if (back) {
            if (roomWebRL.isBottomGame()) {//底下游戏
                if (!hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    roomWebRL.animateGameX(0, viewAniTime);
                }
                return;
            }
            if (roomWebRL.isFullGame()) {//满屏游戏
                if (!hasTransGameRight) {
                    roomWebRL.animateGameX(0, viewAniTime);
                    return;
                }
                if (!hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                }
                return;
            }
            if (roomWebRL.isNoGame()) {//没有游戏
                if (!hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                }
                return;
            }
        } else {
            // Commit moves to exactly one touchView width. With a full-screen game the first
            // commit moves only the game and brings the controls back; a second commit moves the
            // controls.
            if (roomWebRL.isBottomGame()) {//底下游戏
                if (!hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    hasTransViewRight = true;
                }
                return;
            }
            if (roomWebRL.isFullGame()) {//满屏游戏
                if (!hasTransGameRight) {
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    hasTransGameRight = true;
                    showRoomView();
                    return;
                }
                if (!hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    hasTransViewRight = true;
                }
                return;
            }
            if (roomWebRL.isNoGame()) {//没有游戏
                if (!hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    hasTransViewRight = true;
                }
                return;
            }
        }
    }

    /**
     * Mirror of doneTransViewRight for left swipes: a drag of -150 px or more commits; shorter
     * drags commit only when x never increased between samples and the speed is below -4 px per
     * ms. Example: -120 px in 20 ms gives -6 and commits.
     */
    private void doneTransViewLeft(float totaloff, float totaltime, ArrayList<Touch> touches) { //向左滑动
        boolean back = false;//是否恢复滑动前的位置
        if (!(totaloff <= -OFF_MOVE_X)) {
            back = true;
            boolean moveback = false;// 是否从左往右开始回退
            for (int i = 1; i < touches.size(); i++) {
                float cur = touches.get(i).x;
                float pre = touches.get(i - 1).x;
                if (cur > pre) {
                    moveback = true;
                }
            }
            if (!moveback) {
                double speed = (double) totaloff / totaltime;//当前速度,每毫秒移动的像素,小于0表示向左移动
                if (speed < -4) {
                    back = false;
                }
            }
        }
        if (back) {
            if (roomWebRL.isBottomGame()) {//底下游戏
                if (hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                }
                return;
            }
            if (roomWebRL.isFullGame()) {//满屏游戏
                if (hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    return;
                }
                if (hasTransGameRight) {
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                }
                return;
            }
            if (roomWebRL.isNoGame()) {//没有游戏
                if (hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                }
                return;
            }
        } else {
            // Committing returns views to 0 and clears the flags; with a full-screen game the
            // controls return first, then on a later swipe the game layer returns and the controls
            // are hidden again.
            if (roomWebRL.isBottomGame()) {//底下游戏
                if (hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    roomWebRL.animateGameX(0, viewAniTime);
                    hasTransViewRight = false;
                }
                return;
            }
            if (roomWebRL.isFullGame()) {//满屏游戏
                if (hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    hasTransViewRight = false;
                    return;
                }
                if (hasTransGameRight) {
                    roomWebRL.animateGameX(0, viewAniTime);
                    hasTransGameRight = false;
                    hideRoomView();
                }
                return;
            }
            if (roomWebRL.isNoGame()) {//没有游戏
                if (hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    hasTransViewRight = false;
                }
                return;
            }
        }
    }

    /**
     * With zero offset, zero time and null touches the gesture check is skipped, back stays false,
     * and the gift panel or bottom game is raised unconditionally.
     */
    private void doneTransViewUp() {
        doneTransViewUp(0, 0, null);
    }

    private void doneTransViewUp(float totaloff, float totaltime, ArrayList<Touch> touches) { //向上滑动
        boolean back = false;//是否恢复滑动前的位置
        // The null-touches case never reaches the loop, because a non-null touches list or a
        // nonzero offset or time is required to enter.
        if ((totaloff != 0 || totaltime != 0 || touches != null) && !(totaloff <= -OFF_MOVE_Y)) {
            back = true;
            boolean moveback = false;// 是否从上往下开始回退
            for (int i = 1; i < touches.size(); i++) {
                float cur = touches.get(i).y;
                float pre = touches.get(i - 1).y;
                if (cur > pre) {
                    moveback = true;
                }
            }
            if (!moveback) {
                double speed = (double) totaloff / totaltime;//当前速度,每毫秒移动的像素,小于0表示向上移动
                // Vertical swipes use 3 px per ms, a lower speed than the 4 used horizontally.
                if (speed < -3) {
                    back = false;
                }
            }
        }
        if (back) {
            if (roomWebRL.isBottomGame()) {//底下游戏
                if (hasTransViewDown) {
                    roomWebRL.animateGameY(roomWebRL.getGameHeight(), viewAniTime);
                }
                return;
            }
            if (roomWebRL.isFullGame()) {//满屏游戏
                if (hasTransViewDown) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                return;
            }
            if (roomWebRL.isNoGame()) {//没有游戏
                if (hasTransViewDown) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                return;
            }
        } else {
            // Before the gift panel opens it gets a recipient, defaulting to the room owner when
            // none is set.
            if (StringUtil.isEmptyOrNull(roomgiftRL.getToId())) {
                roomgiftRL.setToInfo(mRoomInfo.userid, mRoomInfo.nickname);
            }


            if (roomWebRL.isBottomGame()) {//底下游戏
                if (hasTransViewDown) {
                    roomWebRL.animateGameY(0, viewAniTime);
                    hasTransViewDown = false;
                }
                return;
            }
            if (roomWebRL.isFullGame()) {//满屏游戏
                if (hasTransViewDown) {
                    roomgiftRL.animateGiftY(0, viewAniTime);
                    hasTransViewDown = false;
                }
                return;
            }
            if (roomWebRL.isNoGame()) {//没有游戏
                if (hasTransViewDown) {
                    roomgiftRL.animateGiftY(0, viewAniTime);
                    hasTransViewDown = false;
                }
                return;
            }
        }
    }

    private void doneTransViewDown() {
        doneTransViewDown(0, 0, null);
    }

    /**
     * Lowers the gift panel, or the bottom game, by its height. Drags of 150 px or more commit;
     * shorter ones commit when y never decreased and the speed is above 3 px per ms, for example
     * 80 px in 20 ms gives 4 and commits. The no-argument form always commits.
     */
    private void doneTransViewDown(float totaloff, float totaltime, ArrayList<Touch> touches) { //向下滑动
        boolean back = false;//是否恢复滑动前的位置
        if ((totaloff != 0 || totaltime != 0 || touches != null) && !(totaloff >= OFF_MOVE_Y)) {
            boolean moveback = false;// 是否从下往上开始回退
            for (int i = 1; i < touches.size(); i++) {
                float cur = touches.get(i).y;
                float pre = touches.get(i - 1).y;
                if (cur < pre) {
                    moveback = true;
                }
            }
            if (moveback) {
                back = true;
            } else {
                double speed = (double) totaloff / totaltime;//当前速度,每毫秒移动的像素
                if (!(speed > 3)) {
                    back = true;
                }
            }
        }
        if (back) {
            if (roomWebRL.isBottomGame()) {//底下游戏
                if (!hasTransViewDown) {
                    roomWebRL.animateGameY(0, viewAniTime);
                }
                return;
            }
            if (roomWebRL.isFullGame()) {//满屏游戏
                if (!hasTransViewDown) {
                    roomgiftRL.animateGiftY(0, viewAniTime);
                }
                return;
            }
            if (roomWebRL.isNoGame()) {//没有游戏
                if (!hasTransViewDown) {
                    roomgiftRL.animateGiftY(0, viewAniTime);
                }
                return;
            }
        } else {
            if (roomWebRL.isBottomGame()) {//底下游戏
                if (!hasTransViewDown) {
                    roomWebRL.animateGameY(roomWebRL.getGameHeight(), viewAniTime);
                    hasTransViewDown = true;
                }
                return;
            }
            if (roomWebRL.isFullGame()) {//满屏游戏
                if (!hasTransViewDown) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    hasTransViewDown = true;
                }
                return;
            }
            if (roomWebRL.isNoGame()) {//没有游戏
                if (!hasTransViewDown) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    hasTransViewDown = true;
                }
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        boolean back = true;
        if (faHongBaoRL != null) {
            if (!faHongBaoRL.canBackPress()) {
                back = false;
            }
        }
        if (!hasTransViewDown) {
            doneTransViewDown();
            back = false;
        }
        if (back) {
            super.onBackPressed();
        }
    }

    /**
     * Camera switch and points row stay hidden in voice-only mode even when the other controls
     * come back.
     */
    private void showRoomView() {
        iv_close.setVisibility(View.VISIBLE);
        if (iv_reverse_camera != null && !mOnlyVoice) {
            iv_reverse_camera.setVisibility(View.VISIBLE);
        }
        sendgiftLL.setVisibility(View.VISIBLE);
        if (pointLL != null && !mOnlyVoice) {
            pointLL.setVisibility(View.VISIBLE);
        }
    }

    private void hideRoomView() {
        iv_close.setVisibility(View.INVISIBLE);
        if (iv_reverse_camera != null && !mOnlyVoice) {
            iv_reverse_camera.setVisibility(View.INVISIBLE);
        }
        sendgiftLL.setVisibility(View.INVISIBLE);
        if (pointLL != null && !mOnlyVoice) {
            pointLL.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Moves the same set of controls that showRoomView and hideRoomView manage, so they slide as
     * one group.
     */
    private void transRoomViewX(float off) { //直接平移
        iv_close.setTranslationX(off);
        if (iv_reverse_camera != null) {
            iv_reverse_camera.setTranslationX(off);
        }
        sendgiftLL.setTranslationX(off);
        if (pointLL != null) {
            pointLL.setTranslationX(off);
        }
    }

    private void animateRoomViewX(float offX, long duration) { //动画平移
        iv_close.animate().translationX(offX).setDuration(duration);
        if (iv_reverse_camera != null) {
            iv_reverse_camera.animate().translationX(offX).setDuration(duration);
        }
        sendgiftLL.animate().translationX(offX).setDuration(duration);
        if (pointLL != null) {
            pointLL.animate().translationX(offX).setDuration(duration);
        }
    }


    /**
     * Toggles the gift panel based on where hasTransViewDown says it rests.
     */
    private void iconArrowClick() {
        if (hasTransViewDown) {
            doneTransViewUp();
        } else {
            doneTransViewDown();
        }
    }

    /**
     * If the panel is lowered it is raised; otherwise it is lowered, and with a bottom game it is
     * then raised again at once, so both animations are started in that order.
     */
    private void iconGiftClick() {
        if (hasTransViewDown) {
            if (roomWebRL.isBottomGame()) {
                doneTransViewUp();
            } else {
                doneTransViewUp();
            }
        } else {
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {
                doneTransViewUp();
            }
        }
    }

    private void iconGameClick() {
        if (hasTransViewDown) {
            if (roomWebRL.isBottomGame()) {
                doneTransViewUp();
            } else {
                doneTransViewUp();
            }
        } else {
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {
                doneTransViewUp();
            }
        }
    }


    @Override
    public void onGetGift(SGGInfo glist) {
        super.onGetGift(glist);
        checkRefreshInfo(glist.getFromid(), glist.getFromyue(), glist.getFrombalance2(), glist.getToid(), glist.getToyue(), glist.getTopoint());
        if (glist.isValiedGift()) {
            showingGiftRL.onGetGift(glist);
            if (glist.isLuxGift() && !glist.isTuYaGift()) {// 如果是涂鸦礼物,则显示直播间,所以不用luxgiftview
                luxGiftView.onGetGift(glist);
            }
        }
    }

    @Override
    public void onTuYaGiftResult(SGGInfo glist) {
        super.onTuYaGiftResult(glist);
        if (glist.isLuxGift()) {
            luxGiftView.onGetGift(glist);
        }
    }

    @Override
    public void onGetFlyMsg(SFMInfo flyInfo) {
        super.onGetFlyMsg(flyInfo);
        // The recipient counts as the room owner only when the message belongs to this room;
        // otherwise an empty id matches nobody.
        String toUserid = mRoomNumber.equals(flyInfo.getRoomnumber()) ? mRoomInfo.userid : "";
        checkRefreshInfo(flyInfo.getFromid(), flyInfo.getFromyue(), null, toUserid, flyInfo.getToyue(), flyInfo.getTopoint());
        operateSFMInfo(flyInfo);
    }

    @Override
    public void onGetServiceMsg(SANInfo sanInfo) {
        super.onGetServiceMsg(sanInfo);
        String toUserid = mRoomNumber.equals(sanInfo.getRoomnumber()) ? mRoomInfo.userid : "";
        checkRefreshInfo(sanInfo.getFromid(), sanInfo.getFromyue(), null, toUserid, sanInfo.getToyue(), sanInfo.getTopoint());
        operateSANInfo(sanInfo);
    }

    @Override
    public void onGetRedPack(HBFInfo hbfInfo) {
        super.onGetRedPack(hbfInfo);
        checkRefreshInfo(hbfInfo.getFromid(), hbfInfo.getFromyue(), null, "", "", "");
        redpackFL.setTopView(iv_close);
        redpackFL.addPack(hbfInfo);
    }

    @Override
    public void onGetServiceRedPack(HBFInfo hbfInfo) {
        super.onGetServiceRedPack(hbfInfo);
        checkRefreshInfo(hbfInfo.getFromid(), hbfInfo.getFromyue(), null, "", "", "");
        operateHBFInfo(hbfInfo);
        if (mRoomNumber.equals(hbfInfo.getRoomnumber())) {
            serviceredpackFL.setTopView(iv_close);
            serviceredpackFL.addPack(hbfInfo);
        }
    }

    @Override
    public void onTakeRedPackResult(HBQInfo hbqInfo) {
        super.onTakeRedPackResult(hbqInfo);
        showHBQInfo(hbqInfo);

    }

    /**
     * The tip dialog is built once; its confirm button opens the entry named SHARECHOOSEACTIVITY
     * with room details and MODE 5.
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
                    RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(OtoCallActivity.this, intent);

                }
            });
        }
        hongBaoQiangTip.setHBQInfo(mHoldHBQInfo);
        hongBaoQiangTip.show();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRedPackShared(RedPackShareResult event) {
        if (mHoldHBQInfo == null) {
            return;
        }
        if (event.status == 0) {
            roomHelper.shareRedPackSuccess(mHoldHBQInfo.sid);
        } else if (event.status == 1) {
            showHBQInfo(mHoldHBQInfo);
        }
    }

    private void showHBQInfo(HBQInfo hbqInfo) {
        // Only the grabber's own balance is updated locally, as balance plus the amount grabbed.
        // When either cannot be parsed, the balance is left as it is. Example: "100" + "25" posts
        // "125".
        if (hbqInfo.getUserid().equals(mUserInfo.userid)) {
            try {
                long balance = Long.parseLong(mUserInfo.balance);
                long get = Long.parseLong(hbqInfo.getGet());
                long last = balance + get;
                checkRefreshInfo(hbqInfo.getUserid(), last + "", null, "", "", "");
            } catch (NumberFormatException e) {
            }
        }
        // The grab message uses the grabber's name, the amount taken and the balance name from
        // TxtCache, written into the shared VerboseInfo instance.
        VerboseInfo verboseInfo = thisVerboseInfo();
        TxtCache txtCache = TxtCache.getCache(getApplication());
        verboseInfo.setMsg(String.format(getResources().getString(R.string.qianghongbao_tip_format), hbqInfo.getUsername(), hbqInfo.getGet(), txtCache.balance_name));
    }


    @Override
    public void onGetAlertMsg(AlertInfo alertInfo) {
        super.onGetAlertMsg(alertInfo);
        if (alertInfo.auth == 2 && mUserInfo.userid.equals(alertInfo.userid)) {
            if (alertChargeData == null) {
                alertChargeData = new AlertChargeData();
            }
            alertChargeData.tip = alertInfo.getMsg();
            EventBus.getDefault().post(alertChargeData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertChargeEvent(AlertChargeData data) {
        if (roomChargeTip == null) {
            roomChargeTip = new RoomChargeTip(this);
            roomChargeTip.setListener(new RoomChargeTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    RouterManager.getActivityRouter("BALANCEACTIVITY").startActivity(OtoCallActivity.this, null);
                }
            });
        }
        roomChargeTip.setTip(data.tip);
        roomChargeTip.show();
    }


    private AlertInfo thisAlertInfo() {
        if (mAlertInfo == null) {
            mAlertInfo = new AlertInfo();
        }
        return mAlertInfo;
    }

    private VerboseInfo mVerboseInfo;

    private VerboseInfo thisVerboseInfo() {
        if (mVerboseInfo == null) {
            mVerboseInfo = new VerboseInfo();
        }
        return mVerboseInfo;
    }

    private UserHelper userHelper;
    private AvatarView smallAvatarView;
    private TextView tv_small_time;
    private TextView tv_small_name;
    private TextView tv_self_status;
    private ImageView iv_small_cover;
    private LuxGiftView luxGiftView;
    private RelativeLayout smallPreviewRL;
    private RelativeLayout beautyRL;
    private FrameLayout glViewFL;
    private RelativeLayout parentRL;
    private LinearLayout selfbtnLL;

    private NotifyUserData notifyUserData;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomUIChange(RoomUIInfoChangeData data) {
        if (!StringUtil.isEmptyOrNull(data.roompoint)) {
            tv_point.setText(data.roompoint);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfInfoChange(NotifyUserData data) {
        if (tv_balance != null) {
            tv_balance.setText(UserCache.getInstance().getCache().balance);
        }
    }

    /**
     * One instance is reused for every post, refreshed with the current mUserInfo each time.
     */
    private NotifyUserData thisNotifyUserData() {
        if (notifyUserData == null) {
            notifyUserData = new NotifyUserData();
        }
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
     * The sender check wins: if the user sent it, balance takes fromyue, plus balance2 when given,
     * and the game and gift panel refresh; only otherwise is the user checked as recipient.
     * Separately, a recipient equal to the room owner with a non-empty topoint updates the room
     * points. Both ids must be non-null; callers pass "" for none.
     */
    private void checkRefreshInfo(String fromuserid, String fromyue, String frombalance2, String touserid, String toyue, String topoint) {
        if (fromuserid.equals(mUserInfo.userid)) {
            mUserInfo.balance = fromyue;
            if (!StringUtil.isEmptyOrNull(frombalance2)) {
                mUserInfo.balance2 = frombalance2;
            }
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
            roomgiftRL.refreshBalance3();
        } else if (touserid.equals(mUserInfo.userid)) {
            mUserInfo.balance = toyue;
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
        }

        if (touserid.equals(mRoomInfo.userid) && !StringUtil.isEmptyOrNull(topoint)) {
            mRoomInfo.totalpoint = topoint;
            RoomUIInfoChangeData data = thisRoomUIData();
            data.roompoint = topoint;
            data.post();
        }
    }

    private HashMap<String, String> mAvatars;
    private ExecutorService mExecutorService;

    /**
     * Fly items are built on the worker pool at background priority; type 2 marks red packs,
     * operateSFMInfo uses 0 and operateSANInfo uses 1.
     */
    private void operateHBFInfo(final HBFInfo hbfInfo) {
        exeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(hbfInfo.getExtra(), 2, hbfInfo.getWord(), hbfInfo.getFromid(), "");
            }
        });
    }

    private void operateSFMInfo(final SFMInfo sfmInfo) {
        exeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(sfmInfo.getExtra(), 0, sfmInfo.getMsg(), sfmInfo.getFromid(), sfmInfo.getState());
            }
        });
    }

    private void operateSANInfo(final SANInfo sanInfo) {
        exeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(sanInfo.getExtra(), 1, sanInfo.getMsg(), sanInfo.getFromid(), sanInfo.getState());
            }
        });
    }

    /**
     * Lazily created cached pool; onDestroy shuts it down and nulls it, so a call after that would
     * create a new pool.
     */
    private ExecutorService exeService() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        return mExecutorService;
    }

    /**
     * Sender ids that parse to zero or less, or do not parse at all, get no avatar. Example: "0"
     * and "abc" both give null, "42" gets a URL from getUserAvatar.
     */
    private void formatFlyItem(CostumFlyMsgExtra extra, int type, String sysmsg, String fromid, String state) {
        FlyMsgItem item = new FlyMsgItem();
        item.msg = sysmsg;
        item.type = type;
        item.state = state;
        try {
            if (Long.valueOf(fromid) <= 0) {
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
     * The room owner's avatar uses the owner's known update time. Other users are cached by id
     * under a lock, since several pool threads can run at once; the first lookup uses the current
     * time as the version, so each user's URL stays the same for the rest of the session.
     */
    private String getUserAvatar(String userid) {
        String result;
        if (mRoomInfo.userid.equals(userid)) {
            result = NetConfig.getAvatar(userid, mRoomInfo.update_avatar_time);
        } else {
            synchronized (this) {
                if (mAvatars == null) {
                    mAvatars = new HashMap<>();
                }
                result = mAvatars.get(userid);
                if (StringUtil.isEmptyOrNull(result)) {
                    result = NetConfig.getAvatar(userid, String.valueOf(DateUtil.getCurrentMS()));
                }
                mAvatars.put(userid, result);
            }
        }

        return result;
    }

    @Override
    public void onOtoRemoteUser(String userid) {
        super.onOtoRemoteUser(userid);
        if (isReceive) {
            if (StringUtil.isEmptyOrNull(mRemoteId)) {
                if (StringUtil.isEmptyOrNull(userid)) {
                    showToastLong(getResources().getString(R.string.OTO_tip_3));
                    finish();
                } else {
                    this.mRemoteId = userid;
                    queryRemoteUser();
                }
            }
        }
    }

    @Override
    public void onKickOut(KickOutInfo kickOutInfo) {
        super.onKickOut(kickOutInfo);
        stopTip = kickOutInfo.getMsg();
        if (!getRrecommend()) {
            showToastShort(stopTip);
            stopBGM();
            finish();
        }
    }

    @Override
    public void onOTOTimeTip(OTOTimeTipInfo info) {
        super.onOTOTimeTip(info);
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                if (otoTimeTip != null) {
                    if (info.needTip()) {
                        otoTimeTip.show(info.getTimeS());
                    } else {
                        otoTimeTip.hide();
                    }
                }
            }
        });
    }

    @Override
    public void onOTOUserVideoStatus(OTOVideoStatusInfo info) {
        super.onOTOUserVideoStatus(info);
        if (!getResources().getBoolean(R.bool.flav_oto_anchor_off_video)) {
            return;
        }
        if (mUserInfo.userid.equals(info.userid)) {
            return;
        }
        if (info.videoOn) {
            showRemoteVideo();
        } else {
            hideRemoteVideo();
        }
    }

    /**
     * Flags change immediately; the cover update is posted through runAbsHandler. showRemoteVideo
     * works the same way in reverse.
     */
    private void hideRemoteVideo() {
        isMainSelf = false;
        isHideRemoting = true;
        changedRTCScreen = true;
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                showRemoteSmallCover();
            }
        });
    }

    private void showRemoteVideo() {
        isMainSelf = false;
        isHideRemoting = false;
        changedRTCScreen = true;
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                hideRemoteSmallCover();
            }
        });
    }

    /**
     * Both videos hidden: the small window shows the user's own avatar and the background the
     * remote user's blurred avatar. Only the remote hidden: the small window shows the remote
     * user's avatar and name, and the background stays hidden.
     */
    private void showRemoteSmallCover() {
        if (isHideSelfing) {//如果自己也没打开摄像头
            if (iv_small_cover != null) {
                ImageUtil.showBlurUrl(this, iv_small_cover, NetConfig.getAvatar(UserCache.getInstance().getCache().userid, UserCache.getInstance().getCache().update_avatar_time));
            }
            if (smallAvatarView != null) {
                smallAvatarView.setAvatarUrl(NetConfig.getAvatar(UserCache.getInstance().getCache().userid, UserCache.getInstance().getCache().update_avatar_time));
            }
            if (tv_small_name != null) {
                tv_small_name.setText(UserCache.getInstance().getCache().nickname);
            }
            if (iv_small_cover != null) {
                iv_small_cover.setVisibility(View.VISIBLE);
            }
            if (smallAvatarView != null) {
                smallAvatarView.setVisibility(View.VISIBLE);
            }
            if (tv_small_name != null) {
                tv_small_name.setVisibility(View.VISIBLE);
            }
            if (iv_bg != null && !mOnlyVoice) {
                if (mRemoteUser != null) {
                    ImageUtil.showBlurUrl(this, iv_bg, NetConfig.getAvatar(mRemoteUser.getUserId(), mRemoteUser.update_avatar_time));
                }
                iv_bg.setVisibility(View.VISIBLE);
            }
        } else {
            if (mRemoteUser != null) {
                if (iv_small_cover != null) {
                    ImageUtil.showBlurUrl(this, iv_small_cover, NetConfig.getAvatar(mRemoteUser.getUserId(), mRemoteUser.update_avatar_time));
                }
                if (smallAvatarView != null) {
                    smallAvatarView.setAvatarUrl(NetConfig.getAvatar(mRemoteUser.getUserId(), mRemoteUser.update_avatar_time));
                }
                if (tv_small_name != null) {
                    tv_small_name.setText(mRemoteUser.nickname);
                }
            }
            if (iv_small_cover != null) {
                iv_small_cover.setVisibility(View.VISIBLE);
            }
            if (smallAvatarView != null) {
                smallAvatarView.setVisibility(View.VISIBLE);
            }
            if (tv_small_name != null) {
                tv_small_name.setVisibility(View.VISIBLE);
            }
            if (iv_bg != null && !mOnlyVoice) {
                iv_bg.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * If the user's own video is still off, the small window keeps the user's own avatar;
     * otherwise the cover is hidden so both live feeds show.
     */
    private void hideRemoteSmallCover() {
        if (isHideSelfing) {//如果自己没打开摄像头
            if (iv_small_cover != null) {
                ImageUtil.showBlurUrl(this, iv_small_cover, NetConfig.getAvatar(UserCache.getInstance().getCache().userid, UserCache.getInstance().getCache().update_avatar_time));
            }
            if (smallAvatarView != null) {
                smallAvatarView.setAvatarUrl(NetConfig.getAvatar(UserCache.getInstance().getCache().userid, UserCache.getInstance().getCache().update_avatar_time));
            }
            if (tv_small_name != null) {
                tv_small_name.setText(UserCache.getInstance().getCache().nickname);
            }
            if (iv_small_cover != null) {
                iv_small_cover.setVisibility(View.VISIBLE);
            }
            if (smallAvatarView != null) {
                smallAvatarView.setVisibility(View.VISIBLE);
            }
            if (tv_small_name != null) {
                tv_small_name.setVisibility(View.VISIBLE);
            }
            if (iv_bg != null && !mOnlyVoice) {
                iv_bg.setVisibility(View.INVISIBLE);
            }
        } else {
            if (iv_small_cover != null) {
                iv_small_cover.setVisibility(View.INVISIBLE);
            }
            if (tv_small_name != null) {
                tv_small_name.setVisibility(View.INVISIBLE);
            }
            if (smallAvatarView != null) {
                smallAvatarView.setVisibility(View.INVISIBLE);
            }
            if (iv_bg != null && !mOnlyVoice) {
                iv_bg.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Set once the remote user joins; onToggleCamera applies camera changes only after that.
     */
    private boolean remoteConnected = false;

    @Override
    public void onSomeOneConnected(WelcomInfo welcomInfo) {
        super.onSomeOneConnected(welcomInfo);
        if (mRemoteUser != null && welcomInfo.getUserinfo().getUserid().equals(mRemoteUser.id)) {

            remoteConnected = true;

            if (!isSelfCameraOn) {
                runAbsHandler(() -> hideSelfVideo());
            }
        }
    }

    private boolean isSelfHungUp = false;

    @Override
    public void onSomeOneDisConnected(ByeInfo byeInfo) {
        super.onSomeOneDisConnected(byeInfo);
        if (isReceive) {
            if (!isSelfHungUp) {
                if (StringUtil.isEmptyOrNull(mRemoteId) || mRemoteId.equals(byeInfo.getUserid())) {
                    showToastLong(getResources().getString(R.string.OTO_tip_4));
                    finish();
                }
            }
        } else {
            if (mRoomNumber.equals(byeInfo.getUsernumber())) {
                showToastLong(getResources().getString(R.string.OTO_tip_4));
                finish();
            }
        }
    }

    @Override
    public void onOTOStart(OTOStartInfo info) {
        super.onOTOStart(info);
        if (!isReceive) {
            stopBGM();
        }

        if (shangMaiData == null) {
            shangMaiData = new ShangMaiData();
        }
        EventBus.getDefault().post(shangMaiData);
    }

    @Override
    public void onLianMaiRequest(LianMaiRequestInfo info) {
        super.onLianMaiRequest(info);
        if (!isReceive) {
            if (RoomService.valied()) {
                RoomService.getInstance().agreeLianMai(mRoomNumber, info.getUsernumber());
            }
        }
    }

    @Override
    public void onAgreeLianMaiSuccess() {
        super.onAgreeLianMaiSuccess();
        if (!isReceive) {
            if (RoomService.valied()) {
                RoomService.getInstance().startLianMai(mRoomNumber);
            }
        }
    }

    @Override
    public void onSomeOneShangMai(ShangMaiInfo info) {
        super.onSomeOneShangMai(info);
        if (isReceive) {
            if (!info.getUsernumber().equals(mUserInfo.usernumber)) {
                if (shangMaiData == null) {
                    shangMaiData = new ShangMaiData();
                }
                EventBus.getDefault().post(shangMaiData);
            }
        } else {
            if (info.getUsernumber().equals(mUserInfo.usernumber)) {
                if (shangMaiData == null) {
                    shangMaiData = new ShangMaiData();
                }
                EventBus.getDefault().post(shangMaiData);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShangMai(ShangMaiData evnet) {
        startRTC(mRoomNumber);
        if (isReceive) {
            removeReceiveView();
        } else {
            removeCallView();
        }
    }

    @Override
    public void onSomeOneXiaMai(XiaMaiInfo info) {
        super.onSomeOneXiaMai(info);
        if (!isReceive) {
            showToastLong(getResources().getString(R.string.OTO_tip_4));
            finish();
        }
    }


    private ScheduledExecutorService mScheduledExecutorService;
    /**
     * Millisecond timestamp of when the call connected; the timer measures elapsed time from it.
     */
    private long mRtcStartTime;

    /**
     * One shared instance is reposted every second; onProgressChange reads only timeStr.
     */
    private class ProgressData implements Serializable {
        public int time;
        public String timeStr;
    }

    private ProgressData progressData = new ProgressData();

    /**
     * Ticks once a second starting at once; skipped when the layout has no time text. Each call
     * schedules another task, so it relies on startRTC running only once.
     */
    private void startTimeTask() {
        if (tv_small_time == null) {
            return;
        }
        if (mScheduledExecutorService == null) {
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        mScheduledExecutorService.scheduleAtFixedRate(new PlayTimeTask(), 0, 1000, TimeUnit.MILLISECONDS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChange(ProgressData data) {
        tv_small_time.setText(data.timeStr);
    }

    private class PlayTimeTask implements Runnable {

        @Override
        public void run() {
            // Elapsed milliseconds since the call connected, passed as milliseconds despite the
            // formatter's name.
            progressData.time = (int) (DateUtil.getCurrentMS() - mRtcStartTime);
            progressData.timeStr = second2String(progressData.time);
            EventBus.getDefault().post(progressData);
        }

    }

    /**
     * Turns milliseconds into MM:SS, with an HH: prefix from one hour on, each part padded to two
     * digits. Example: 3,725,400 ms gives hour 1, minute 2, 5.4 s rounded to 5, so "01:02:05";
     * 65,000 ms gives "01:05".
     */
    private String second2String(int length) {
        int hour = length / 1000 / 3600;
        int leave = length - hour * 1000 * 3600;
        int min = leave / 1000 / 60;
        leave -= min * 1000 * 60;
        int second = (int) Math.round((double) leave / 1000);

        String result = "";
        if (hour > 0) {
            if (hour > 0 && hour < 10) {
                result = result + "0" + hour + ":";
            } else {
                result = result + hour + ":";
            }
        }
        if (min <= 0) {
            result = result + "00:";
        } else {
            if (min > 0 && min < 10) {
                result = result + "0" + min + ":";
            } else {
                result = result + min + ":";
            }
        }
        if (second <= 0) {
            result = result + "00";
        } else {
            if (second > 0 && second < 10) {
                result = result + "0" + second;
            } else {
                result = result + second;
            }
        }
        return result;
    }


    /**
     * Answering does nothing until the remote user has been loaded; then the tune stops and the
     * service accepts the call and applies to join, using the remote user's haoma and id.
     */
    private void addReceiveView() {
        receiveView = new ReceiveView(this);
        receiveView.setIsCall(true);
        parentFL.addView(receiveView);
        receiveView.setListener(new ReceiveView.Listener() {
            @Override
            public void onHoldUp() {
                if (mRemoteUser != null) {
                    stopBGM();
                    if (RoomService.valied()) {
                        RoomService.getInstance().agreeOTO();
                        RoomService.getInstance().applyLianMai(mRoomNumber, mRemoteUser.haoma, mRemoteId);
                    }
                }

            }

            @Override
            public void onHungUp() {
                // Set before telling the server, so the disconnect that follows does not show the
                // other-side-left message.
                isSelfHungUp = true;
                if (RoomService.valied()) {
                    RoomService.getInstance().dissentOTO();
                }
                finish();
            }

            @Override
            public void onToggleCamera(boolean cameraOn) {
            }
        });
    }

    private void removeReceiveView() {
        if (receiveView != null) {
            parentFL.removeView(receiveView);
            receiveView = null;
        }
    }


    /**
     * The result arrives in onRemoteUserResult, matched on mRemoteId.
     */
    private void queryRemoteUser() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.queryOtherInfoWithId(mRemoteId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoteUserResult(OtherUserData data) {
        if (mRemoteId != null && mRemoteId.equals(data.userid)) {
            this.mRemoteUser = data.user;
            if (receiveView != null) {
                receiveView.showInfo(mRemoteUser, mPrice);
            }

            if (iv_anchor_avatar != null) {
                ImageUtil.showUrl(this, iv_anchor_avatar, NetConfig.getAvatar(mRemoteUser.getUserId(), mRemoteUser.update_avatar_time));
            }
            if (tv_anchor_name != null) {
                tv_anchor_name.setText(mRemoteUser.nickname);
            }
            if (iv_bg != null && mOnlyVoice) {
                ImageUtil.showUrl(this, iv_bg, NetConfig.getAvatar(mRemoteUser.getUserId(), mRemoteUser.update_avatar_time));
            }

            if (mOnlyVoice) {
                hideSelfVideo();
            }
        }
    }

    private boolean getRrecommend() {
        return false;
    }

    @Override
    public void onUserJoin(String uid) {
    }

    @Override
    public void onUserLeave(String arg0) {
    }


    private void releasePush() {
    }

    private void startPush() {
    }

    private void stopPush() {
    }

    private void resumePush() {
    }

    private void pausePush() {
    }

    private void showBeautyOp() {
    }

    private void toggleCamera() {
    }

    /**
     * Lowers the gift panel and hides the controls before the doodle view opens; its onHide
     * listener brings the controls back.
     */
    private void showTuYaView(Gift gift, String userid, String nickname, ArrayList<GiftReceUser> users) {
        if (pathImageTouchView == null) {
            return;
        }
        doneTransViewDown();
        hideRoomView();
        pathImageTouchView.show(gift, userid, nickname, users);
    }

    /**
     * Opens the entry named ROOMRANKACTIVITY for the room owner.
     */
    private void showRankList() {
        Intent intent = new Intent();
        intent.putExtra("USERID", mRoomInfo.userid);

        RouterManager.getActivityRouter("ROOMRANKACTIVITY").startActivity(this, intent);
    }

    private void showFaHongBao() {
        faHongBaoRL.show(this);
    }


    /**
     * Runs once per call: records the start time for the timer, starts the ticking task and
     * registers the settings observer; the channel argument is not read.
     */
    private void startRTC(String channel) {
        if (isRtcOn) {
            return;
        }
        isRtcOn = true;
        hasOtoStart = true;

        mRtcStartTime = DateUtil.getCurrentMS();
        startTimeTask();
        registSettingChangeObserver();
    }


    private ContentObserver mSettingObserver;

    /**
     * Registered on the application context for the whole system settings tree, so it must be
     * unregistered, which stopRTC and onDestroy both do.
     */
    private void registSettingChangeObserver() {
        if (mSettingObserver == null) {
            mSettingObserver = new ContentObserver(null) {
                @Override
                public void onChange(boolean selfChange) {
                }
            };
            this.getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mSettingObserver);
        }
    }

    private void releaseSettingChangeObserver() {
        if (mSettingObserver != null) {
            this.getApplicationContext().getContentResolver().unregisterContentObserver(mSettingObserver);
            mSettingObserver = null;
        }
    }

    /**
     * Clears isRtcOn and drops the observer; it does nothing if the call never started.
     */
    private void stopRTC() {
        if (isRtcOn) {
            isRtcOn = false;
            releaseSettingChangeObserver();
        }
    }

    private MediaPlayer mMediaPlayer;

    /**
     * Plays the bundled connecting tune and restarts it on completion, so it loops until stopBGM.
     * If a player is already playing it is released and a new one is built through the recursive
     * call. A missing asset is ignored and leaves silence.
     */
    private void playBGM() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            playBGM();
        }
        try {
            mMediaPlayer.reset();
            AssetFileDescriptor afd = getAssets().openFd("music/oto_connecting_bgm.mp3");
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.prepare();
            mMediaPlayer.setVolume(1, 1);
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playBGM();
                }
            });

        } catch (IOException e) {

        }
    }

    /**
     * Can be called repeatedly: it nulls the player, so later calls do nothing; errors from
     * stopping a player in an unexpected state are ignored.
     */
    private void stopBGM() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            } catch (Exception e) {

            }
            mMediaPlayer = null;
        }
    }

}
