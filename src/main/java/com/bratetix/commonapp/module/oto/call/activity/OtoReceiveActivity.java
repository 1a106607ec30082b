/*
 * Runs one side of a one-to-one video or voice call on top of the room base activity. While a
 * looping tone plays, it shows a ringing overlay: the call screen for the caller, or the answer
 * screen for the callee. It hands account and room details to RoomService, then reacts to service
 * callbacks until both sides are on mic. At that point a ShangMaiData event starts the call timer
 * and removes the overlay. Flags for the local and remote camera decide what the small preview
 * tile and the blurred background show. A full-screen touch layer turns drags into slides of the
 * gift panel, game area and top controls, while gift, message and red-pack events refresh balances
 * and feed the on-screen effects.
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
import com.bratetix.commonapp.module.oto.call.view.CallView;
import com.bratetix.commonapp.module.oto.call.view.OtoTimeTip;
import com.bratetix.commonapp.module.oto.call.view.ReceiveView;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.redpack.HongBaoQiangTip;
import com.bratetix.commonapp.module.room.extra.RoomUIInfoChangeData;
import com.bratetix.commonapp.module.room.extra.ShangMaiData;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.userlist.roomuser.RoomOnlineListData;
import com.bratetix.commonapp.module.userlist.roomuser.RoomUserListHelper;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.room.DrawData;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.share.RedPackShareResult;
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
import com.bratetix.live.entity.LianMaiRequestInfo;
import com.bratetix.live.entity.OTOStartInfo;
import com.bratetix.live.entity.OTOTimeTipInfo;
import com.bratetix.live.entity.OTOVideoStatusInfo;
import com.bratetix.live.entity.SANInfo;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.ShangMaiInfo;
import com.bratetix.live.entity.VerboseInfo;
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

public class OtoReceiveActivity extends AnchorActivity implements View.OnTouchListener {

    private UserHelper userHelper;

    /**
     * Snapshot of the signed-in user, taken in onCreate before super.onCreate. checkRefreshInfo
     * writes new balances straight into it, and many callbacks compare incoming ids against its
     * userid to tell "me" from the other side.
     */
    private UserCache mUserInfo;

    private LinearLayout selfbtnLL;//自己视频区域

    protected GLSurfaceView mGLView;//主自己

    /**
     * Id of the other party on the answering side. onOtoRemoteUser fills it once, and it is then
     * used to match profile lookups, disconnect notices and the online-user list.
     */
    private String mRemoteId;
    /**
     * Profile of the other party. It comes from the USERINFO extra when calling, or from
     * onRemoteUserResult when answering. Accepting a call and drawing remote covers both wait
     * until it is non-null.
     */
    private User mRemoteUser;
    /**
     * Wall-clock milliseconds stored by startRTC. PlayTimeTask subtracts it from the current time
     * to get the elapsed call length shown in tv_small_time.
     */
    private long mRtcStartTime;
    /**
     * Created lazily by startTimeTask and shut down in onDestroy. It drives the once-per-second
     * call-duration tick.
     */
    private ScheduledExecutorService mScheduledExecutorService;

    private RoomWebRL roomWebRL;
    private RoomGiftRL roomgiftRL;
    private RelativeLayout roomviewRL;
    private ImageView iv_close;//自己退出的按钮
    private ImageView iv_reverse_camera;//翻转镜头的按钮
    private View iv_self_camera;//自己开关摄像头
    private View iv_mute;//自己静音按钮
    private NormalFlyMsgView roomFlyMsgFL;
    private ShowingGiftRL showingGiftRL;
    private ServiceRedPackFramLayout serviceredpackFL;
    private RedPackFramLayout redpackFL;
    private FaHongBaoRL faHongBaoRL;

    private RelativeLayout smallPreviewRL;//小屏外面的RL

    private PathImageTouchView pathImageTouchView;
    private LinearLayout pointLL;
    private ImageView iv_oto_beauty;
    private TextView tv_point;
    private TextView tv_pointname;
    private RelativeLayout beautyRL;

    private RelativeLayout parentRL;

    private FrameLayout parentFL;

    private ImageView iv_bg;
    private ImageView iv_anchor_avatar;
    private TextView tv_anchor_name;
    private TextView tv_small_time;
    private TextView tv_small_name;
    private TextView tv_self_status;
    private ImageView iv_small_cover;//小的封皮
    private AvatarView smallAvatarView;
    private CallView callView;
    private ReceiveView receiveView;

    /**
     * True on the side that placed the call (ISCALL extra). Many service callbacks branch on it:
     * the caller auto-agrees to mic requests and leaves on mic-down, while the receiver waits for
     * the user to tap accept.
     */
    private boolean isCall = false;
    /**
     * Price text passed in with the call, shown by the call overlay and by the answer overlay once
     * the remote profile arrives.
     */
    private String mPrice;

    /**
     * Voice-only mode from the ONLYVOICE extra. It hides the self tile, flip and beauty controls.
     * It also leaves iv_bg alone in the cover logic, so iv_bg keeps the user's own avatar set in
     * initRoomViews.
     */
    private boolean mOnlyVoice = false;

    private LuxGiftView luxGiftView;
    private View touchView;

    /**
     * Counts afterOnCreate and onRoomServiceValied. When the service is in use, realAfterOnCreate
     * only runs once the count passes 1, that is once both have happened, in either order.
     */
    private int realAOCreateCheck = 0;
    /**
     * Same gate for resuming: onResumed and onRoomServiceValied each add one, and realResumed runs
     * when the second of them arrives.
     */
    private int realResumeCheck = 0;
    private OtoTimeTip otoTimeTip;

    /**
     * Reuses the caller's intent when given, retargeting it to this class so its extras (ISCALL,
     * PRICE, USERINFO, ONLYVOICE) survive. A null intent starts the screen with no extras, which
     * means answering mode with video.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, OtoReceiveActivity.class);
        } else {
            intent.setClass(context, OtoReceiveActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_oto_recieve);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // PRICE and USERINFO are read only for an outgoing call. When answering, the profile is
        // fetched later from the id that onOtoRemoteUser delivers.
        isCall = intent.getBooleanExtra("ISCALL", false);
        if (isCall) {
            mPrice = intent.getStringExtra("PRICE");
            mRemoteUser = (User) intent.getSerializableExtra("USERINFO");
        }
        // Mirrors isCall into the base-class flag. realAfterOnCreate later passes it to
        // RoomService.setOtoCall.
        isOtoCall = isCall;
        mOnlyVoice = intent.getBooleanExtra("ONLYVOICE", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These flags and the user snapshot are assigned before super.onCreate, so any base-class
        // setup run from there sees them. The camera default comes from a flavor-specific boolean
        // resource, and isOtoCall starts false until onGetIntent reads ISCALL.
        isOtoRoom=true;
        isOtoCall = false;
        isSelfCameraOn = getResources().getBoolean(R.bool.flav_oto_video_def_on);
        mUserInfo = UserCache.getInstance().getCache();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Without the service, setup runs straight away. With it, this call is only one of the two
        // events counted in realAOCreateCheck. For example, afterOnCreate brings the count to 1,
        // and the later onRoomServiceValied makes it 2 and triggers realAfterOnCreate.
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
        // Feeds both gates. Whichever of afterOnCreate/onResumed came first is completed here, and
        // if this arrives first, those methods complete the gate instead.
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

    private void realAfterOnCreate() {
        // The surface, ring tone and room views are set up before the service is configured and
        // connectToService is called. In voice-only mode, initRoomViews also ends by marking the
        // local camera off.
        initPush();
        playBGM();
        initRoomViews();
        // Pushes the login, the one-to-one server address, the room number and the mode flags into
        // the service before connecting, so the connection starts with the right identity and
        // mode.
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
        // Ring timeout for the caller: 1000 * 60 * 2 = 120000 ms. If startRTC has not set isRtcOn
        // by then, meaning no mic-up happened, the caller sees a tip and the screen closes.
        if (isCall) {
            runAbsHandler(new Runnable() {
                @Override
                public void run() {
                    if (!isRtcOn) {//还没开启
                        showToastShort(getResources().getString(R.string.OTO_tip_2));
                        finish();
                    }
                }
            }, 1000 * 60 * 2);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        glViewFL = findViewById(R.id.glViewFL);
        iv_close = findViewById(R.id.iv_close);
        iv_reverse_camera = findViewById(R.id.iv_reverse_camera);//翻转镜头按钮
        parentFL = findViewById(R.id.parentFL);
        iv_small_cover = findViewById(R.id.iv_small_cover);
        smallPreviewRL = findViewById(R.id.smallPreviewRL);
        roomgiftRL = findViewById(R.id.roomgiftRL);
        roomWebRL = findViewById(R.id.roomWebRL);
        roomviewRL = findViewById(R.id.roomviewRL);
        touchView = findViewById(R.id.touchView);
        roomFlyMsgFL = findViewById(R.id.roomFlyMsgFL);
        showingGiftRL = findViewById(R.id.showingGiftRL);
        luxGiftView = findViewById(R.id.luxGiftView);
        parentRL = findViewById(R.id.parentRL);
        redpackFL = findViewById(R.id.redpackFL);
        serviceredpackFL = findViewById(R.id.serviceredpackFL);
        faHongBaoRL = findViewById(R.id.faHongBaoRL);
        pointLL = findViewById(R.id.pointLL);
        tv_point = findViewById(R.id.tv_point);
        tv_pointname = findViewById(R.id.tv_pointname);
        pathImageTouchView = findViewById(R.id.pathImageTouchView);
        iv_oto_beauty = findViewById(R.id.iv_oto_beauty);
        beautyRL = findViewById(R.id.beautyRL);
        tv_small_time = findViewById(R.id.tv_small_time);
        iv_anchor_avatar = findViewById(R.id.iv_anchor_avatar);
        tv_anchor_name = findViewById(R.id.tv_anchor_name);
        iv_bg = findViewById(R.id.iv_bg);
        tv_small_name = findViewById(R.id.tv_small_name);
        selfbtnLL = findViewById(R.id.selfbtnLL);
        iv_self_camera = findViewById(R.id.iv_self_camera);
        iv_mute = findViewById(R.id.iv_mute);
        tv_self_status = findViewById(R.id.tv_self_status);
        smallAvatarView = findViewById(R.id.smallAvatarView);
        otoTimeTip = findViewById(R.id.otoTimeTip);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The caller sees CallView and the receiver sees ReceiveView. Both are added on top of
        // parentFL and removed in onShangMai once the call is live.
        if (isCall) {
            addCallView();
        } else {
            addReceiveView();
        }
        TxtCache txtCache = TxtCache.getCache(getApplication());

        tv_pointname.setText(txtCache.point_name);

        // Voice-only hides beauty and camera flip here. initRoomViews later hides the self tile as
        // well.
        if (mOnlyVoice) {//只有语音时，隐藏美颜和翻转镜头
            if (beautyRL != null) {
                beautyRL.setVisibility(View.GONE);
            }
            if (iv_reverse_camera != null) {
                iv_reverse_camera.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The optional controls are null-checked because findViewById returns null when the
        // inflated layout has no view with that id. iv_close, pointLL, iv_oto_beauty and touchView
        // are used without a check.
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
        pointLL.setOnClickListener(this);//点击实时贡献榜
        iv_oto_beauty.setOnClickListener(this);
        touchView.setOnTouchListener(this);

        //小块的点击
        if (smallPreviewRL != null) {
            smallPreviewRL.setOnClickListener(this);
        }

        if (pathImageTouchView != null) {//涂鸦礼物的监听
            // Doodle gift flow: onSendGiftNew sends the drawn path list to the chosen recipient
            // with this room's showid and number. onHide brings back the top controls that
            // showTuYaView hid.
            pathImageTouchView.setListener(new PathImageTouchView.Listener() {

                @Override
                public void onSendGiftNew(String uId, String uNick, List<DrawData> list) {
                    super.onSendGiftNew(uId, uNick, list);
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendTuYaGift(uId, uNick, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, list);

                    }
                }

                @Override
                public void onHide() {
                    super.onHide();
                    showRoomView();
                }
            });
        }

        faHongBaoRL.setListener(new FaHongBaoRL.Listener() {
            @Override
            public void onSendPack(String count, String price, boolean service, String msg) {
                super.onSendPack(count, price, service, msg);
                if (RoomService.valied()) {
                    // The service-pack flag goes to the server as the string "1" or "0". Count and
                    // price stay strings exactly as the sending panel gave them.
                    RoomService.getInstance().sendPacket(mRoomNumber, price, count, service ? "1" : "0", msg);
                }
            }
        });

        redpackFL.setListener(new RedPackFramLayout.Listener() {
            @Override
            public void onOpen(String uid) {
                // Remembers which pack this user tried to open before sending the grab request.
                // The regular and service pack views share the same field and the same takePacket
                // call.
                hbUid = uid;
                if (RoomService.valied()) {
                    RoomService.getInstance().takePacket(mRoomNumber, uid, false);
                }
            }
        });
        serviceredpackFL.setListener(new ServiceRedPackFramLayout.Listener() {
            @Override
            public void onOpen(String uid) {
                hbUid = uid;
                if (RoomService.valied()) {
                    RoomService.getInstance().takePacket(mRoomNumber, uid, false);
                }
            }
        });

        roomWebRL.setListener(new RoomWebRL.Listener() {
            @Override
            public void onActionDown() {

            }

            @Override
            public void onCloseClick() {
                finish();
            }

            @Override
            public void onCallSendGift(String callback) {
                // Gifts sent from inside the game web view always go to the room owner, with
                // quantity 1 and type 1. Only the callback string from the page differs.
                super.onCallSendGift(callback);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendGift(callback, 1, 1, mRoomInfo.userid, "", mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber);
                }
            }

            @Override
            public void onCallShowGift(String gift) {
                super.onCallShowGift(gift);
                luxGiftView.onGetGift(gift, true);
            }

            @Override
            public void onGiftClick() {
                doneTransViewUp();
            }

            @Override
            public void onChatClick() {

            }

            @Override
            public void onCheckedBottom() {
                // Switching to the bottom-game layout slides the gift panel down by its own
                // height, so it is fully off-screen. It then restores the top controls and clears
                // hasTransViewDown, because the game area now plays the role of the up/down panel.
                if (roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                showRoomView();
                hasTransViewDown = false;
            }

            @Override
            public void onCheckedFull() {
                // Full-screen game: the gift panel is slid away and the top controls hidden.
                // hasTransViewDown is set because nothing is up, and hasTransGameRight is cleared
                // because the new game starts in place.
                if (roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                hideRoomView();
                hasTransViewDown = true;
                hasTransGameRight = false;
            }

            @Override
            public void onCheckedNoGame() {
                // With no game, only the controls come back. hasTransViewDown is set without
                // animating, so the next upward swipe or gift click reopens the gift panel.
                showRoomView();
                hasTransViewDown = true;
            }

            @Override
            public void onMoveDown(float value) {
                transViewDown(value);
            }

            @Override
            public void onMoveUp(float value) {
                transViewUp(value);
            }

            @Override
            public void onDoneDown(float value, float time, ArrayList<Touch> touches) {
                doneTransViewDown(value, time, touches);
            }

            @Override
            public void onDoneUp(float value, float time, ArrayList<Touch> touches) {
                doneTransViewUp(value, time, touches);
            }

            @Override
            public void onDoneRight(float value, float time, ArrayList<Touch> touches) {
                doneTransViewRight(value, time, touches);
            }
        });

        roomgiftRL.setListener(new RoomGiftRL.Listener() {
            @Override
            public void onSendGift(String touserid, String tonick, final String callback, int num, int type, String gifName, String gifPic) {
                super.onSendGift(touserid, tonick, callback, num, type, gifName, gifPic);
                // An empty recipient id or nick falls back to the room owner, so a gift sent
                // before a target is picked still goes to the owner.
                String userid = StringUtil.isEmptyOrNull(touserid) ? mRoomInfo.userid : touserid;
                String nickname = StringUtil.isEmptyOrNull(tonick) ? mRoomInfo.nickname : tonick;
                if (RoomService.valied()) {
                    RoomService.getInstance().sendGift(callback, num, type, userid, nickname, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber);
                }
            }

            @Override
            public void onShowTuYa(Gift pathGift, String uid, String nick, ArrayList<GiftReceUser> list) {
                super.onShowTuYa(pathGift, uid, nick, list);
                showTuYaView(pathGift, uid, nick, list);
            }

            @Override
            public void onHongBaoClick() {
                super.onHongBaoClick();
                showFaHongBao();
            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // super.onClick runs first so the base class can handle its own views. Ids not listed here
        // fall through without action.
        switch (view.getId()) {
            case R.id.iv_close://自己取消拨打电话
                finish();
                break;
            case R.id.iv_reverse_camera:
                toggleCamera();
                break;
            case R.id.smallPreviewRL://手机小屏的点击
                changeMainScreen();
                break;
            case R.id.iv_self_camera:
            case R.id.selfbtnLL:
                // The self tile and the camera button both toggle the local camera. The current
                // state is read from isSelfCameraOn, which hideSelfVideo and showSelfVideo flip.
                if (isSelfCameraOn) {
                    hideSelfVideo();
                } else {
                    showSelfVideo();
                }
                break;
            case R.id.iv_mute:
                changeMute();
                break;
            case R.id.pointLL://查看实时贡献榜
                showRankList();
                break;
            case R.id.iv_oto_beauty:
                showBeautyOp();
                break;
        }
    }

    /**
     * Flips the local mute flag and shows it through the button's selected state.
     */
    private void changeMute() {
        isSelfMute = !isSelfMute;
        if (iv_mute != null) {
            iv_mute.setSelected(isSelfMute);
        }
    }

    private void addReceiveView() {
        // The answer overlay is told it is not the calling side, and it shows the current camera
        // default so its toggle starts in sync with isSelfCameraOn.
        receiveView = new ReceiveView(this);
        receiveView.setIsCall(false);
        parentFL.addView(receiveView);
        receiveView.updateCameraStatus(isSelfCameraOn);
        receiveView.setListener(new ReceiveView.Listener() {
            @Override
            public void onToggleCamera(boolean on) {
                isSelfCameraOn = on;
                if (isSelfCameraOn) {
                    showSelfVideo();
                } else {
                    hideSelfVideo();
                }
            }

            @Override
            public void onHungUp() {
                // Set before finish so that the disconnect notice that follows is not reported to
                // this user as the other side hanging up (see onSomeOneDisConnected).
                isSelfHungUp = true;
                if (RoomService.valied()) {
                    RoomService.getInstance().dissentOTO();//通知对面我不接受了
                }
                finish();

            }

            @Override
            public void onHoldUp() {
                // Accepting needs the remote profile, because applyLianMai sends its haoma. A tap
                // before onRemoteUserResult has filled mRemoteUser does nothing. Otherwise the
                // ring stops and the service is told to agree and to request the mic.
                if (mRemoteUser != null) {//有了对方信息才能接通
                    stopBGM();
                    if (RoomService.valied()) {
                        RoomService.getInstance().agreeOTO();//通知对面我接受了
                        RoomService.getInstance().applyLianMai(mRoomNumber, mRemoteUser.haoma, mRemoteId);
                    }
                }
            }
        });
    }

    /**
     * Drops the reference after removal, so a second call is harmless and the answer listener can
     * no longer be reached through this field.
     */
    private void removeReceiveView() {
        if (receiveView != null) {
            parentFL.removeView(receiveView);
            receiveView = null;
        }
    }

    //布局专有
    private FrameLayout glViewFL;
    private boolean isMainSelf = false;//主屏是自己呢还是对方呢
    private boolean isSelfMute = false;//自己是否静音
    private boolean isSelfCameraOn = true;//自己的摄像头是否在工作
    private boolean isSelfHungUp = false;//自己是否终止了
    private boolean changedRTCScreen = false;//RTCSDK的屏幕是否变过；如果变过了，显示的大屏就要重设
    private boolean isHideSelfing = false;//自己隐藏了吗
    private boolean isHideRemoting = false;//对方隐藏了吗

    /**
     * Swaps which side fills the main screen, but only while both videos are showing. While either
     * is hidden the tap is ignored. changedRTCScreen marks that the large view must be set again.
     */
    private void changeMainScreen() {//改变主屏对方
        if (isHideRemoting || isHideSelfing) {

        } else {
            isMainSelf = !isMainSelf;
            changedRTCScreen = true;
        }
    }

    /**
     * Turns the local camera off: the main screen goes back to the remote side, the flags change
     * first so the cover logic reads the new state, then the tile shows the user's cover and the
     * service is told to close this user's video.
     */
    private void hideSelfVideo() {//关闭自己的视频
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
     * The small tile gets the user's blurred avatar, sharp avatar and nickname. If the remote
     * video is hidden as well, the full background shows the remote user's blurred avatar (video
     * calls only). Otherwise the background is hidden. The status text switches to the camera-off
     * string.
     */
    private void showSelfSmallCover() {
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
            if (iv_bg != null) {
                if (!mOnlyVoice) {
                    //语音的时候就不需要背景
                    if (mRemoteUser != null) {
                        ImageUtil.showBlurUrl(this, iv_bg, NetConfig.getAvatar(mRemoteUser.getUserId(), mRemoteUser.update_avatar_time));
                    }
                    iv_bg.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (iv_bg != null) {
                if (!mOnlyVoice) {
                    //语音的时候就不需要背景
                    iv_bg.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (tv_self_status != null) {
            tv_self_status.setText(getResources().getString(R.string.OTO_txt_12));
        }
    }

    /**
     * Reverse of hideSelfVideo: the flags go back to camera on, the covers are updated, and the
     * service is told to reopen this user's video.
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
     * With the local camera back on, the tile shows the remote cover only if the remote video is
     * still hidden. Otherwise the cover, avatar and name are hidden so the live video shows
     * through. The background is always hidden in video calls.
     */
    private void hideSelfSmallCover() {
        if (iv_self_camera != null) {
            iv_self_camera.setSelected(false);
        }
        if (isHideRemoting) {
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
        if (iv_bg != null) {
            if (!mOnlyVoice) {
                //语音的时候就不需要背景
                iv_bg.setVisibility(View.INVISIBLE);
            }
        }
        if (tv_self_status != null) {
            tv_self_status.setText(getResources().getString(R.string.OTO_txt_11));
        }
    }

    /**
     * The flags change immediately, so later reads see the remote side as hidden. The cover update
     * itself goes through runAbsHandler instead of running inline.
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

    /**
     * Mirrors hideRemoteVideo: flags first, then hideRemoteSmallCover through runAbsHandler.
     */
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
     * Remote video off. If the local camera is also off, the tile shows the user's own cover and
     * the background shows the remote blurred avatar. If only the remote side is off, the tile
     * shows the remote cover and the background stays hidden. The camera button's selected state
     * is refreshed from isSelfCameraOn.
     */
    private void showRemoteSmallCover() {
        if (iv_self_camera != null) {
            iv_self_camera.setSelected(!isSelfCameraOn);
        }
        if (isHideSelfing) {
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
            if (iv_bg != null) {
                if (!mOnlyVoice) {
                    //语音的时候就不需要背景
                    if (mRemoteUser != null) {
                        ImageUtil.showBlurUrl(this, iv_bg, NetConfig.getAvatar(mRemoteUser.getUserId(), mRemoteUser.update_avatar_time));
                    }
                    iv_bg.setVisibility(View.VISIBLE);
                }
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
            if (iv_bg != null) {
                if (!mOnlyVoice) {
                    //语音的时候就不需要背景
                    iv_bg.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Remote video back on. If the local camera is still off, the tile keeps the user's own cover.
     * Otherwise the tile overlay is hidden. In video calls the blurred background is hidden in
     * both cases.
     */
    private void hideRemoteSmallCover() {
        if (isHideSelfing) {//自己的视频也关了，小屏显示自己的封面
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
            if (iv_bg != null) {
                if (!mOnlyVoice) {
                    //语音的时候就不需要背景
                    iv_bg.setVisibility(View.INVISIBLE);
                }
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
            if (iv_bg != null) {
                if (!mOnlyVoice) {
                    //语音的时候就不需要背景
                    iv_bg.setVisibility(View.INVISIBLE);
                }
            }
        }

    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // With the service, realResumed runs here only if the service is already valid and the
        // gate count has passed 1. Otherwise onRoomServiceValied finishes the gate when the
        // service arrives.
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
     * Resumes the push hook and the two views that keep running work (game web view, luxury gift
     * animation). They are paused in onStop.
     */
    private void realResumed() {
        resumePush();
        if (roomWebRL != null) {
            roomWebRL.onResume();
        }
        if (luxGiftView != null) {
            luxGiftView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing happens in onStop rather than onPause, so the luxury animation keeps running
        // while the activity is only partly covered.
        if (luxGiftView != null) {
            luxGiftView.onPause();
        }
        pausePush();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop watching settings and the ring tone, tell the server the mic
        // session ended (only if RTC had started), clear RTC state, stop both thread pools,
        // release room views, and call super last so the views are released while the base class
        // still holds its state.
        releaseSettingChangeObserver();
        stopBGM();
        if (isRtcOn) {//开始链接了
            if (RoomService.valied()) {
                RoomService.getInstance().finishLianMai();
            }
        }

        stopRTC();
        // shutdownNow follows shutdown so that queued ticks are dropped and a running one is
        // interrupted, instead of waiting for it to finish.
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
        // Every exit path goes through here, so the RoomService is stopped whenever the screen
        // closes and it is valid.
        if (RoomService.valied()) {
            stopService(new Intent(this, RoomService.class));
        }
        super.finish();
    }

    @Override
    public void onLianMaiRequest(LianMaiRequestInfo info) {//对方接听后，通知给了服务器，服务器返回给我们的消息
        super.onLianMaiRequest(info);
        // On the calling side, the callee's mic request is agreed to at once, using the user
        // number from the request. The answering side ignores it.
        if (isCall) {
            if (RoomService.valied()) {
                RoomService.getInstance().agreeLianMai(mRoomNumber, info.getUsernumber());
            }
        } else {

        }
    }

    @Override
    public void onAgreeLianMaiSuccess() {
        super.onAgreeLianMaiSuccess();
        // Continues the caller's handshake: once the agree call succeeds, the caller starts the
        // mic session in this room.
        if (isCall) {
            if (RoomService.valied()) {
                RoomService.getInstance().startLianMai(mRoomNumber);
            }
        } else {

        }
    }

    @Override
    public void onSomeOneXiaMai(XiaMaiInfo info) {//下麦，这时候肯定是有人被挂掉了
        super.onSomeOneXiaMai(info);
        // For the caller, any mic-down during the call means the call has ended, so a tip is shown
        // and the screen closes. The receiver relies on the disconnect callback instead.
        if (isCall) {
            showToastLong(getResources().getString(R.string.OTO_tip_4));
            finish();
        } else {

        }
    }

    /**
     * The helper is created on first use. The answer comes back asynchronously as an OtherUserData
     * event, handled in onRemoteUserResult.
     */
    private void queryRemoteUser() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.queryOtherInfoWithId(mRemoteId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoteUserResult(OtherUserData event) {
        // Results for other ids are ignored, because the same event can carry lookups made
        // elsewhere. A match stores the profile, fills the answer overlay, then refreshes the
        // remote cover.
        if (mRemoteId.equals(event.userid)) {
            mRemoteUser = event.user;
            if (receiveView != null) {
                receiveView.showInfo(mRemoteUser, mPrice);
            }
            // Voice-only calls treat the remote video as hidden from the start. Video calls redraw
            // whichever cover state is current, now that the remote name and avatar are known.
            if (mOnlyVoice) {
                //如果是语音，要隐藏远端的视频
                hideRemoteVideo();
            } else {
                if (isHideRemoting) {
                    showRemoteSmallCover();
                } else {
                    hideRemoteSmallCover();
                }
            }
        }
    }

    @Override
    public void onOTOStart(OTOStartInfo info) {
        super.onOTOStart(info);
        // Both sides treat the start notice as the go signal: the caller stops the ring tone, and
        // both post ShangMaiData so onShangMai starts the call.
        if (isCall) {
            stopBGM();
        }

        // One ShangMaiData instance is kept and posted again each time. Its fields are never read,
        // only its type matters to onShangMai.
        if (shangMaiData == null) {
            shangMaiData = new ShangMaiData();
        }
        EventBus.getDefault().post(shangMaiData);
    }

    private ShangMaiData shangMaiData;

    @Override
    public void onSomeOneShangMai(ShangMaiInfo info) {
        super.onSomeOneShangMai(info);
        // The caller starts when it sees itself go on mic, and the receiver when it sees the other
        // party go on mic. Both compare the user number in the notice with this user's number.
        if (isCall) {
            if (info.getUsernumber().equals(mUserInfo.usernumber)) {//自己上麦了
                if (shangMaiData == null) {
                    shangMaiData = new ShangMaiData();
                }
                EventBus.getDefault().post(shangMaiData);
            }
        } else {
            if (!info.getUsernumber().equals(mUserInfo.usernumber)) {//对方上麦了
                if (shangMaiData == null) {
                    shangMaiData = new ShangMaiData();
                }
                EventBus.getDefault().post(shangMaiData);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShangMai(ShangMaiData evnet) {
        // Runs on the main thread. startRTC ignores repeats, so a second ShangMaiData from
        // onOTOStart and onSomeOneShangMai together starts the timer only once, and the overlay
        // for this side is removed.
        startRTC(mRoomNumber);
        if (isCall) {
            removeCallView();
        } else {
            removeReceiveView();
        }
    }

    /**
     * Set once by startRTC and cleared by stopRTC. The two-minute caller timeout and onDestroy's
     * finishLianMai both read it.
     */
    private boolean isRtcOn = false;//是不是已经开始了 RTC
    private boolean hasOtoStart = false;
    private boolean isStartPush = false;
    private boolean isStopPush = false;

    private PushParamCache mPushParam;

    private void initPush() {
        // A fresh GLSurfaceView fills glViewFL at first, then mesurePushViewSize resizes and
        // shifts it so the pushed frame covers the window with the overflow split equally on both
        // sides.
        mPushParam = PushParamCache.getCache(getApplication());

        mGLView = new GLSurfaceView(this);
        mGLView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        glViewFL.addView(mGLView);

        mesurePushViewSize();

        boolean canBeauty = FlavorsConstant.BEAUTY_CAN_USE;
        String limitDay = "";
        if (!StringUtil.isEmptyOrNull(limitDay)) {
            DateUtil.getCurrentDayMS();
            DateUtil.formatDate(limitDay, "yyyy-MM-dd");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tile position and size as fractions of the window: left edge at 60%, top at 60%, width 35%.
     * small_h_w is the tile's height-to-width ratio, so a 378 px wide tile is about 551 px tall.
     */
    private static final float small_default_left = 0.6f;//小屏默认的左边位置比例
    private static final float small_default_top = 0.6f;//小屏默认的上边位置比例
    private static final float small_default_w = 0.35f;//小屏默认的宽度比例
    private static final float small_default_h = 0.35f;//小屏默认的高度比例
    private static final float small_h_w = 1.458f;//小屏的高宽比
    private float small_left = small_default_left;
    private float small_top = small_default_top;
    private float small_w = small_default_w;
    private float small_h = small_default_h;
    private float selfbtnoffy = 0;
    private float selfbtnoffx = 0;

    /**
     * Cached after the first measure; zero means "not yet chosen". It is 9/8 for tall windows and
     * 3/2 for squarer ones, and halving it gives the frame's width-to-height ratio.
     */
    private double halfWindowRate;//半窗推流的高宽比

    /**
     * Sizes the surface so a frame of fixed ratio covers the whole window, then converts the
     * window-relative tile defaults into fractions of that larger surface and moves smallPreviewRL
     * to match. All values are recomputed on each call from the current window size.
     */
    private void mesurePushViewSize() {
        if (mGLView == null) {
            return;
        }
        int wWidth = DisplayUtil.getDisplayMetrics(this).widthPixels;
        ScreenCache cache = ScreenCache.getCache(getApplication());
        int wHeight = cache.screenHeight;
        // The window ratio is compared with 3:4 and 9:16, and the nearer one wins. For example,
        // 1080x1920 gives 0.5625, which is 0.1875 from 3:4 and 0 from 9:16, so halfWindowRate
        // becomes 9/8 and pushRate 9/16.
        if (halfWindowRate == 0) {
            float windowRate = (float) wWidth / wHeight;
            if (Math.abs(3f / 4 - windowRate) > Math.abs(9f / 16 - windowRate)) {//窗口的比例离9:16比较近
                halfWindowRate = 9f / 8;
            } else {
                halfWindowRate = 3f / 2;
            }
        }
        mGLView.setTranslationY(0);
        mGLView.setTranslationX(0);
        double pushRate = halfWindowRate / 2;//推流画面的宽高比
        int newPushWidth = (int) (wHeight * pushRate);//实际推流时的宽度，先以窗口高为基准
        int newPushHeight;//实际推流时的高度
        // The frame is fitted to the window width and cropped at top and bottom. For example,
        // 1200x1920 with pushRate 0.5625 gives a width of 1080, which is less than 1200, so the
        // height becomes 2133. offHeight is then 213 and the surface moves up by 106 (integer
        // division). small_top becomes (1152+106)/2133 = 0.590, which keeps the tile top at
        // 1258-106 = 1152 px, 60% of the window.
        if (newPushWidth < wWidth) {//宽度不够，以窗口宽为基准
            newPushHeight = (int) (wWidth / pushRate);
            int offHeight = newPushHeight - wHeight;
            mGLView.setTranslationY(-offHeight / 2);//竖移一半的差异
            small_left = small_default_left;
            small_top = (wHeight * small_default_top + offHeight / 2) / (float) newPushHeight;
            small_w = small_default_w;
            small_h = wWidth * small_default_w * small_h_w / newPushHeight;
            newPushWidth = wWidth;
        } else {//以窗口高为基准
            // The frame is fitted to the window height and cropped left and right. For example, at
            // 1080x1920 the width is exactly 1080, so there is no offset: small_left stays 0.6,
            // small_w stays 0.35, and small_h = 1080*0.35*1.458/1920 = 0.287.
            int offWidth = newPushWidth - wWidth;
            mGLView.setTranslationX(-offWidth / 2);//横移一半的差异
            small_top = small_default_top;
            small_left = (small_default_left * wWidth + offWidth / 2) / (float) newPushWidth;
            small_w = small_default_w * wWidth / newPushWidth;
            small_h = newPushWidth * small_w * small_h_w / wHeight;
            newPushHeight = wHeight;
        }
        // Each offset equals minus the gap between the tile's far edge and the window's far edge,
        // once the centred crop is accounted for. At 1080x1920 this gives y = -(0.113*1920) = -217
        // and x = -(0.05*1080) = -54. At 1200x1920 it gives y = -(262.6-106) = -157 and x = -60.
        selfbtnoffy = -((1 - small_h - small_top) * newPushHeight - (newPushHeight - wHeight) / 2);
        selfbtnoffx = -((1 - small_w - small_left) * newPushWidth - (newPushWidth - wWidth) / 2);
        ViewGroup.LayoutParams lp = mGLView.getLayoutParams();
        lp.width = newPushWidth;
        lp.height = newPushHeight;
        mGLView.setLayoutParams(lp);
        smallPreviewRL.setTranslationY(selfbtnoffy);
        smallPreviewRL.setTranslationX(selfbtnoffx);
        ViewGroup.LayoutParams selfbtnLP = smallPreviewRL.getLayoutParams();
        // The tile's pixel size comes from the surface-relative fractions. For example, 1080x1920
        // gives 378x551 and 1200x1920 gives 420x612. Both keep the 1.458 height-to-width ratio.
        selfbtnLP.width = (int) (newPushWidth * small_w);
        selfbtnLP.height = (int) (newPushHeight * small_h);
        smallPreviewRL.setLayoutParams(selfbtnLP);
    }

    private void startRTC(String channelName) {
        // Repeat calls return here, so the start time, timer and observer are set up only once per
        // call. hasOtoStart records that the call reached this point.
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
     * Registered once while the call is live, with descendant URIs included. The field is the
     * guard: releaseSettingChangeObserver unregisters it and nulls it, so a later call can
     * register again.
     */
    private void registSettingChangeObserver() {
        if (mSettingObserver == null) {
            mSettingObserver = new ContentObserver(null) {
                @Override
                public void onChange(boolean selfChange) {
                }
            };
            getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mSettingObserver);
        }

    }

    private void releaseSettingChangeObserver() {
        if (mSettingObserver != null) {
            getApplicationContext().getContentResolver().unregisterContentObserver(mSettingObserver);
            mSettingObserver = null;
        }
    }

    /**
     * Clears isRtcOn so a later startRTC can run again, and stops watching settings. onDestroy
     * also calls the release directly, which covers the case where RTC never started.
     */
    private void stopRTC() {
        if (isRtcOn) {
            isRtcOn = false;
            releaseSettingChangeObserver();

        }
    }

    private MediaPlayer mMediaPlayer;

    /**
     * An existing player that is still playing is released and replaced by the recursive call. On
     * the first call a new player is created. The player is then reset, loaded from the bundled
     * asset, prepared synchronously and started on the music stream.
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
            // reset puts the player back into its idle state, which MediaPlayer requires before
            // setDataSource. The asset descriptor is closed once the data source has its offsets.
            mMediaPlayer.reset();
            AssetFileDescriptor afd = getAssets().openFd("music/oto_connecting_bgm.mp3");
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.prepare();
            mMediaPlayer.setVolume(1, 1);
            mMediaPlayer.start();
            // When the track ends, it is loaded and started again, so the tone loops until stopBGM
            // releases the player.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playBGM();

                }
            });

        } catch (IOException e) {
        }
    }

    /**
     * Exceptions from stop/release are ignored so teardown continues. Nulling the field makes the
     * next playBGM build a new player instead of touching a released one.
     */
    private void stopBGM() {//要真正的停止掉，和暂停有区别
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            } catch (Exception e) {
            }

            mMediaPlayer = null;
        }
    }

    /**
     * Before the drawing canvas opens, the gift/game panel is pushed down and the top controls
     * hidden. The doodle listener's onHide brings the controls back.
     */
    private void showTuYaView(Gift giftInfo, String userId, String nickName, ArrayList<GiftReceUser> userList) {
        if (pathImageTouchView == null) {
            return;
        }
        doneTransViewDown();
        hideRoomView();
        pathImageTouchView.show(giftInfo, userId, nickName, userList);
    }

    /**
     * The ranking screen is opened through the router by name, for the room owner's id.
     */
    private void showRankList() {//查看实时贡献榜
        Intent intent = new Intent();
        intent.putExtra("USERID", mRoomInfo.userid);
        RouterManager.getActivityRouter("ROOMRANKACTIVITY").startActivity(this, intent);
    }

    private void showFaHongBao() {
        faHongBaoRL.show(this);
    }

    /**
     * Points of the current gesture from ACTION_DOWN to UP/CANCEL. The first and last entries give
     * the drag distance and duration, and the whole list is scanned for direction reversals.
     */
    private ArrayList<Touch> mTouches;
    private boolean lockXY = false;
    private boolean moveDown = false;//向下移动
    private boolean moveUp = false;//向上移动
    private boolean moveLeft = false;
    private boolean moveRight = false;

    private boolean hasTransViewRight = false;//roomview是否已右移
    private boolean hasTransGameRight = false;//全屏游戏是否已右移
    private boolean hasTransViewDown = false;//是否已下移
    /**
     * Drag length in pixels that settles a slide on distance alone. Shorter drags are settled by
     * speed instead (see doneTransViewRight and doneTransViewDown).
     */
    private float OFF_MOVE_X = 150;
    private float OFF_MOVE_Y = 150;

    /**
     * Every event is consumed (returns true), so nothing behind touchView receives touches. Until
     * mRoomInfo is set, events are ignored and not recorded.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.touchView) {
            if (mRoomInfo == null) {
                return true;
            }
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    this.addTouch(motionEvent);
                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    this.addTouch(motionEvent);
                    // lockXY is called on every move but picks the axis only once per gesture.
                    // After that, only the locked direction's method follows the finger, and
                    // left/right is checked before up/down.
                    lockXY();
                    if (mTouches.size() >= 2) {//拿第一个和最后一个比较

                        Touch s = mTouches.get(0);
                        Touch e = mTouches.get(mTouches.size() - 1);

                        //----------------左右---------------------
                        if (moveRight) {//右移
                            transViewRight(e.x - s.x);
                            return true;
                        } else if (moveLeft) {//左移
                            transViewLeft(e.x - s.x);
                            return true;
                        }

                        //----------------上下---------------------
                        if (moveDown) {
                            transViewDown(e.y - s.y);
                            return true;
                        }
                        if (moveUp) {
                            transViewUp(e.y - s.y);
                            return true;
                        }

                    }
                }
                return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    this.addTouch(motionEvent);

                    // On release, the locked direction decides which settle method runs. Each
                    // receives the total offset, the elapsed milliseconds and the full point list.
                    if (mTouches.size() >= 2) {//拿第一个和最后一个比较

                        Touch s = mTouches.get(0);
                        Touch e = mTouches.get(mTouches.size() - 1);
                        long offtime = e.time - s.time;

                        if (moveRight) {//右移
                            doneTransViewRight(e.x - s.x, offtime, mTouches);
                        } else if (moveLeft) {//左移
                            doneTransViewLeft(e.x - s.x, offtime, mTouches);
                        } else if (moveDown) {
                            doneTransViewDown(e.y - s.y, offtime, mTouches);
                        } else if (moveUp) {
                            doneTransViewUp(e.y - s.y, offtime, mTouches);
                        }

                        //----------------点击---------------------
                        float offx = e.x - s.x;
                        float offy = e.y - s.y;
                        if (Math.abs(offx) < 10 && Math.abs(offy) < 10) {//x，y变化很轻微；看做是点击

                            doneTransViewDown();
                        }

                    }
                    // Unlocks the axis and empties the list so the next ACTION_DOWN starts a fresh
                    // gesture.
                    this.clearTouch();
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Needs mRoomInfo from the base class, for the gift views, the game view and the starting
     * point total. It also sets the header to this user's own avatar and name.
     */
    private void initRoomViews() {
        roomgiftRL.initView(this);
        roomWebRL.setRoomView(this, roomviewRL);
        pathImageTouchView.initGiftView(this, mRoomInfo);
        roomWebRL.setRoomInfo(mRoomInfo);

        roomFlyMsgFL.initView();
        // Flying messages are kept in a band from the bottom of the point row down to one third of
        // the screen height, and showing gifts get the same one-third height.
        roomFlyMsgFL.setBottomY(DisplayUtil.getScreenHeight(this) / 3);
        roomFlyMsgFL.setTopY((int) DisplayUtil.getViewBottomY(pointLL));
        showingGiftRL.initView();
        showingGiftRL.setGiftHeight(DisplayUtil.getScreenHeight(this) / 3);
        serviceredpackFL.initViews();
        redpackFL.initViews();
        tv_point.setText(mRoomInfo.totalpoint);

        luxGiftView.initViews();
        luxGiftView.setLifecycleOwner(this);

        if (iv_anchor_avatar != null) {
            ImageUtil.showUrl(this, iv_anchor_avatar, NetConfig.getAvatar(mUserInfo.userid, mUserInfo.update_avatar_time));
        }
        if (tv_anchor_name != null) {
            tv_anchor_name.setText(mUserInfo.nickname);
        }
        // In voice calls the background holds the user's own sharp avatar. The cover methods never
        // change iv_bg in voice mode, so it stays.
        if (iv_bg != null && mOnlyVoice) {
            //语音的时候用自己的头像做背景
            ImageUtil.showUrl(this, iv_bg, NetConfig.getAvatar(mUserInfo.userid, mUserInfo.update_avatar_time));
        }
        if (otoTimeTip != null) {
            otoTimeTip.initActivity(this);
        }
        // Voice-only also hides the self tile and runs hideSelfVideo, so the flags say camera off
        // and the service is asked to close this user's video.
        if (mOnlyVoice) {
            if (selfbtnLL != null) {//不显示自己视频了
                selfbtnLL.setVisibility(View.GONE);
            }
            hideSelfVideo();
        }

    }

    /**
     * Each room view is released if it was found. onDestroy calls this after the thread pools have
     * been stopped.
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
     * Time comes from DateUtil rather than the event's own timestamp. The settle methods divide
     * the drag distance by this difference to get px/ms.
     */
    private void addTouch(MotionEvent motionEvent) {
        if (mTouches == null) {
            mTouches = new ArrayList<>();
        }
        mTouches.add(new Touch(motionEvent.getX(), motionEvent.getY(), DateUtil.getCurrentMS()));
    }

    private void clearTouch() {
        lockXY = false;
        if (mTouches != null) {
            mTouches.clear();
        }
    }

    /**
     * Picks one axis from the total offset once per gesture. For example, dx=30 and dy=-40 gives
     * |30| < |40|, so the gesture is vertical, and dy < 0 makes it moveUp. All four flags are
     * cleared first, so an undecided gesture moves nothing.
     */
    private void lockXY() {//锁定左右移动，或者上下移动
        if (lockXY) {
            return;
        }
        moveLeft = false;
        moveRight = false;
        moveDown = false;
        moveUp = false;
        if (mTouches == null || mTouches.size() < 2) {
            return;
        }


        float tmpx = mTouches.get(mTouches.size() - 1).x - mTouches.get(0).x;
        float tmpy = mTouches.get(mTouches.size() - 1).y - mTouches.get(0).y;
        // A dead zone of under 10 px on both axes leaves the gesture unlocked, so the next move
        // tries again with a longer offset.
        if (Math.abs(tmpx) < 10 && Math.abs(tmpy) < 10) {//x，y变化很轻微
            return;
        }

        if (tmpx == 0 && tmpy != 0) {
            if (tmpy < 0) {//向上滑
                moveDown = false;
                moveUp = true;
                moveLeft = false;
                moveRight = false;
            } else {//向下滑
                moveDown = true;
                moveUp = false;
                moveLeft = false;
                moveRight = false;
            }
        } else if (tmpx != 0 && tmpy == 0) {
            if (tmpx < 0) {//向左滑
                moveDown = false;
                moveUp = false;
                moveLeft = true;
                moveRight = false;
            } else {//向右滑
                moveDown = false;
                moveUp = false;
                moveLeft = false;
                moveRight = true;
            }
        } else if (tmpx != 0 && tmpy != 0) {
            // When both axes moved equally, the vertical branch wins, because only a strictly
            // larger horizontal offset counts as left/right.
            if (Math.abs(tmpx) > Math.abs(tmpy)) {//更偏向左右移动
                if (tmpx < 0) {//向左滑
                    moveDown = false;
                    moveUp = false;
                    moveLeft = true;
                    moveRight = false;
                } else {//向右滑
                    moveDown = false;
                    moveUp = false;
                    moveLeft = false;
                    moveRight = true;
                }
            } else {//更偏向上下移动
                if (tmpy < 0) {//向上滑
                    moveDown = false;
                    moveUp = true;
                    moveLeft = false;
                    moveRight = false;
                } else {//向下滑
                    moveDown = true;
                    moveUp = false;
                    moveLeft = false;
                    moveRight = false;
                }
            }
        }
        // Set only once a direction has been chosen. It stays set until clearTouch at the end of
        // the gesture.
        lockXY = true;
    }

    /**
     * Leftward drags only move something that is already shifted right, starting from the full
     * width. For example, a 1080 px wide touch layer and a -300 px drag give a translation of 780.
     * In full-game mode the controls come back before the game.
     */
    private void transViewLeft(float x) {
        if (roomWebRL.isBottomGame()) {//有player
            if (hasTransViewRight) {//如果roomview已经右移了；同样，player也已经右移
                transRoomViewX(touchView.getWidth() + x);
                roomWebRL.transGameX(x + touchView.getWidth());
            }

        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewRight) {
                transRoomViewX(x + touchView.getWidth());
            } else if (hasTransGameRight) {
                roomWebRL.transGameX(x + touchView.getWidth());
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewRight) {
                transRoomViewX(x + touchView.getWidth());
            }
        }
    }

    /**
     * Rightward drags start from zero and only move what is not yet shifted. In full-game mode the
     * game slides out first, and the controls only follow once hasTransGameRight is set.
     */
    private void transViewRight(float x) {
        if (roomWebRL.isBottomGame()) {
            if (!hasTransViewRight) {
                transRoomViewX(x);
                roomWebRL.transGameX(x);
            }

        } else if (roomWebRL.isFullGame()) {
            if (!hasTransGameRight) {
                roomWebRL.transGameX(x);
            } else if (!hasTransViewRight) {
                transRoomViewX(x);
            }
        } else if (roomWebRL.isNoGame()) {
            if (!hasTransViewRight) {
                transRoomViewX(x);
            }
        }
    }

    /**
     * Duration in ms of every settle animation for the panels, the game and the top controls.
     */
    private long viewAniTime = 150;

    /**
     * Follows a downward drag only while the panel is still up. The game area moves in bottom-game
     * mode, and the gift panel moves otherwise.
     */
    private void transViewDown(float y) {
        if (roomWebRL.isBottomGame()) {//如果是底部
            if (!hasTransViewDown) {//之前没下移
                roomWebRL.transGameY(y);
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransViewDown) {//之前没下移
                roomgiftRL.transGiftY(y);
            }
        } else if (roomWebRL.isNoGame()) {
            if (!hasTransViewDown) {
                roomgiftRL.transGiftY(y);
            }
        }
    }

    /**
     * Follows an upward drag from the fully-down position, so the offset is added to the panel
     * height. For example, a 600 px gift panel with a -200 px drag sits at 400.
     */
    private void transViewUp(float y) {
        if (roomWebRL.isBottomGame()) {

            if (hasTransViewDown) {

                roomWebRL.transGameY(y + roomWebRL.getGameHeight());
            }
        } else if (roomWebRL.isFullGame()) {

            if (hasTransViewDown) {
                roomgiftRL.transGiftY(y + roomgiftRL.getViewHeight());
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewDown) {
                roomgiftRL.transGiftY(y + roomgiftRL.getViewHeight());
            }
        }
    }

    /**
     * A drag of 150 px or more commits. A shorter one commits only if no step moved back left and
     * the average speed exceeds 4 px/ms. For example, 100 px in 20 ms is 5 and commits, while 100
     * px in 50 ms is 2 and springs back to 0.
     */
    private void doneTransViewRight(float x, float time, ArrayList<Touch> mTouches) {
        boolean isBack = false;//是不是弹回去
        if (x >= OFF_MOVE_X) {//偏移够了，不回弹

        } else {//不到范围内，看看速度对了没有

            int tmpCount = 0;
            if (!isBack) {
                //算一下是否回退了
                for (int i = 1; i < mTouches.size(); i++) {//从1开始；这样就能跟前一个一块算了
                    if (mTouches.get(i).x < mTouches.get(i - 1).x) {//当前点比前一个点要小；也就是回退
                        tmpCount++;
                        break;
                    }
                }
                if (tmpCount > 0) {
                    isBack = true;
                } else {
                    double speed = (double) x / time;//px/ms
                    if (speed > 4) {//

                    } else {
                        isBack = true;//速度不够，也会触发回弹
                    }
                }
            }
        }
        if (isBack) {//回退
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    roomWebRL.animateGameX(0, viewAniTime);
                }
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransGameRight) {
                    roomWebRL.animateGameX(0, viewAniTime);
                } else if (!hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                }
            } else if (roomWebRL.isNoGame()) {

                if (!hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                }
            }
        } else {
            // On commit, the moved parts go to the full touch-layer width and the matching flag is
            // set. In full-game mode, sliding the game away also brings the top controls back,
            // because hideRoomView had hidden them.
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    hasTransViewRight = true;
                }

            } else if (roomWebRL.isFullGame()) {
                if (!hasTransGameRight) {
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    hasTransGameRight = true;
                    showRoomView();
                } else if (!hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    hasTransViewRight = true;
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    hasTransViewRight = true;
                }
            }
        }
    }

    /**
     * Mirror of doneTransViewRight with thresholds of -150 px and -4 px/ms. A commit returns the
     * shifted parts to 0, and anything else springs back to the full width.
     */
    private void doneTransViewLeft(float x, float time, ArrayList<Touch> mTouches) {
        boolean isBack = false;//是不是弹回到右移的位置
        if (x <= -OFF_MOVE_X) {//偏移够了，不回弹

        } else {//不到范围内，看看速度对了没有
            isBack = true;

            int tmpCount = 0;

            //算一下是否回退了
            for (int i = 1; i < mTouches.size(); i++) {//从1开始；这样就能跟前一个一块算了
                if (mTouches.get(i).x > mTouches.get(i - 1).x) {//当前点比前一个点要大；也就是回退
                    tmpCount++;
                    break;
                }
            }

            if (tmpCount > 0) {

            } else {
                // x is negative for a leftward drag, so the speed is negative. For example, -100
                // px in 20 ms is -5, which passes the -4 check.
                double speed = (double) x / time;//px/ms
                if (speed < -4) {//速度够了，不回弹

                    isBack = false;
                } else {

                }
            }

        }
        if (isBack) {//回退
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                } else if (hasTransGameRight) {
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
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

                } else if (hasTransGameRight) {
                    // Bringing a full-screen game back over the screen hides the top controls
                    // again, matching the state after onCheckedFull.
                    roomWebRL.animateGameX(0, viewAniTime);
                    hasTransGameRight = false;
                    hideRoomView();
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
     * Direct calls pass (0, 0, null), which the settle method treats as a commit without any speed
     * check.
     */
    private void doneTransViewUp() {
        doneTransViewUp(0, 0, null);
    }

    private void doneTransViewUp(float y, float time, ArrayList<Touch> mTouches) {
        boolean isBack = false;//是不是弹回到下移的位置
        // The (0, 0, null) marker must be tested before the point list is scanned, because the
        // scan reads mTouches. A real drag commits at -150 px or beyond, or faster than -3 px/ms
        // with no downward step.
        if ((y == 0 && time == 0 && mTouches == null) || y <= -OFF_MOVE_Y) {//直接调用或偏移够了，不回弹

        } else {//不到范围内，看看速度对了没有
            isBack = true;

            int tmpCount = 0;

            //算一下是否回退了
            for (int i = 1; i < mTouches.size(); i++) {//从1开始；这样就能跟前一个一块算了
                if (mTouches.get(i).y > mTouches.get(i - 1).y) {//当前点比前一个点要大；也就是回退
                    tmpCount++;
                    break;
                }
            }

            if (tmpCount > 0) {

            } else {
                double speed = (double) y / time;//px/ms
                if (speed < -3) {//速度够了，不回弹

                    isBack = false;
                } else {

                }
            }
        }
        if (isBack) {//回退
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {
                    roomWebRL.animateGameY(roomWebRL.getGameHeight(), viewAniTime);
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewDown) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewDown) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
            }
        } else {
            // Opening the gift panel with no target chosen defaults the target to the room owner.
            // Sends from the panel then name a recipient.
            if (StringUtil.isEmptyOrNull(roomgiftRL.getToId())) {//还没有送礼对象，默认送给主播
                roomgiftRL.setToInfo(mRoomInfo.userid, mRoomInfo.nickname);
            }
            if (roomWebRL.isBottomGame()) {

                if (hasTransViewDown) {
                    roomWebRL.animateGameY(0, viewAniTime);
                    hasTransViewDown = false;
                }

            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewDown) {
                    roomgiftRL.animateGiftY(0, viewAniTime);
                    hasTransViewDown = false;
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewDown) {
                    roomgiftRL.animateGiftY(0, viewAniTime);
                    hasTransViewDown = false;
                }
            }
        }
    }

    private void doneTransViewDown() {
        doneTransViewDown(0, 0, null);
    }

    /**
     * Mirror of doneTransViewUp: a direct call or a drag of 150 px or more commits, and shorter
     * drags need more than 3 px/ms with no upward step. A commit moves the game or gift panel down
     * by its own height and sets hasTransViewDown.
     */
    private void doneTransViewDown(float y, float time, ArrayList<Touch> mTouches) {
        boolean isBack = false;//是不是弹回去
        if ((y == 0 && time == 0 && mTouches == null) || y >= OFF_MOVE_Y) {//直接调用或偏移够了，不回弹

        } else {//不到范围内，看看速度对了没有

            int tmpCount = 0;
            //算一下是否回退了
            for (int i = 1; i < mTouches.size(); i++) {//从1开始；这样就能跟前一个一块算了
                if (mTouches.get(i).y < mTouches.get(i - 1).y) {//当前点比前一个点要小；也就是回退
                    tmpCount++;
                    break;
                }
            }
            if (tmpCount > 0) {
                isBack = true;
            } else {
                double speed = (double) y / time;//px/ms
                if (speed > 3) {//

                } else {
                    isBack = true;//速度不够，也会触发回弹
                }
            }

        }
        if (isBack) {//回退
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewDown) {
                    roomWebRL.animateGameY(0, viewAniTime);
                }
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransViewDown) {
                    roomgiftRL.animateGiftY(0, viewAniTime);
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewDown) {
                    roomgiftRL.animateGiftY(0, viewAniTime);
                }
            }
        } else {
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewDown) {
                    roomWebRL.animateGameY(roomWebRL.getGameHeight(), viewAniTime);
                    hasTransViewDown = true;
                }

            } else if (roomWebRL.isFullGame()) {
                if (!hasTransViewDown) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    hasTransViewDown = true;
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewDown) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    hasTransViewDown = true;
                }
            }
        }
    }


    /**
     * The first Back press hides an open gift or game panel. The screen only closes once the panel
     * is down and the red-pack sender agrees through canBackPress.
     */
    @Override
    public void onBackPressed() {
        boolean isExit = true;

        if (faHongBaoRL != null) {
            isExit = isExit && faHongBaoRL.canBackPress();
        }

        if (!hasTransViewDown) {
            doneTransViewDown();
        } else {
            if (isExit) {
                super.onBackPressed();
            }
        }

    }

    /**
     * INVISIBLE/VISIBLE keep the layout space, so the controls' translations stay valid. In voice
     * calls the flip button and point row are left as they are.
     */
    private void showRoomView() {

        iv_close.setVisibility(View.VISIBLE);
        if (iv_reverse_camera != null) {
            if (!mOnlyVoice) {
                iv_reverse_camera.setVisibility(View.VISIBLE);
            }

        }
        if (!mOnlyVoice) {
            pointLL.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Counterpart of showRoomView, used when a full-screen game or the doodle canvas takes over
     * the screen.
     */
    private void hideRoomView() {

        iv_close.setVisibility(View.INVISIBLE);
        if (iv_reverse_camera != null) {
            if (!mOnlyVoice) {
                iv_reverse_camera.setVisibility(View.INVISIBLE);
            }

        }
        if (!mOnlyVoice) {
            pointLL.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Moves the close button, the flip button and the point row together, as one strip that
     * follows the finger horizontally.
     */
    private void transRoomViewX(float x) {
        iv_close.setTranslationX(x);
        if (iv_reverse_camera != null) {
            iv_reverse_camera.setTranslationX(x);
        }

        pointLL.setTranslationX(x);
    }

    /**
     * Animated version of transRoomViewX, using the same three views and ViewPropertyAnimator.
     */
    private void animateRoomViewX(float x, long aniTime) {
        iv_close.animate().translationX(x).setDuration(aniTime);
        if (iv_reverse_camera != null) {
            iv_reverse_camera.animate().translationX(x).setDuration(aniTime);
        }

        pointLL.animate().translationX(x).setDuration(aniTime);
    }

    private void iconArrowClick() {//点击箭头
        if (hasTransViewDown) {//如果已经下移了，在点击箭头的时候，就要上移
            doneTransViewUp();
        } else {//下移
            doneTransViewDown();
        }
    }

    private void iconGiftClick() {
        if (hasTransViewDown) {//如果已经下移了，就要上移
            roomWebRL.isBottomGame();
            doneTransViewUp();
        } else {//下移
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {
                doneTransViewUp();//再上去
            }
        }
    }

    private void iconGameClick() {
        if (hasTransViewDown) {//如果已经下移了，就要上移
            roomWebRL.isBottomGame();
            doneTransViewUp();
        } else {//下移
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {
                doneTransViewUp();//再上去
            }
        }
    }


    @Override
    public void onGetGift(SGGInfo giftinfo) {
        super.onGetGift(giftinfo);
        checkRefreshInfo(giftinfo.getFromid(), giftinfo.getFromyue(), giftinfo.getFrombalance2(), giftinfo.getToid(), giftinfo.getToyue(), giftinfo.getTopoint());
        if (giftinfo.isValiedGift()) {
            showingGiftRL.onGetGift(giftinfo);
            if (giftinfo.isLuxGift() && !giftinfo.isTuYaGift()) {
                luxGiftView.onGetGift(giftinfo);
            }
        }
    }

    /**
     * Doodle gift results are shown as a luxury animation only when flagged as luxury, and the
     * showing-gift list is not updated.
     */
    @Override
    public void onTuYaGiftResult(SGGInfo giftinfo) {
        super.onTuYaGiftResult(giftinfo);
        if (giftinfo.isLuxGift()) {
            luxGiftView.onGetGift(giftinfo);
        }
    }

    @Override
    public void onGetFlyMsg(SFMInfo sfmInfo) {
        super.onGetFlyMsg(sfmInfo);
        // The room owner counts as the receiver only when the message belongs to this room.
        // Otherwise an empty id leaves the owner's total alone. The fly item is then built on a
        // pool thread.
        String touserid = mRoomNumber.equals(sfmInfo.getRoomnumber()) ? mRoomInfo.userid : "";
        checkRefreshInfo(sfmInfo.getFromid(), sfmInfo.getFromyue(), null, touserid, sfmInfo.getToyue(), sfmInfo.getTopoint());
        this.operateSFMInfo(sfmInfo);
    }

    @Override
    public void onGetServiceMsg(SANInfo sanInfo) {
        super.onGetServiceMsg(sanInfo);
        String touserid = mRoomNumber.equals(sanInfo.getRoomnumber()) ? mRoomInfo.userid : "";
        checkRefreshInfo(sanInfo.getFromid(), sanInfo.getFromyue(), null, touserid, sanInfo.getToyue(), sanInfo.getTopoint());
        operateSANInfo(sanInfo);
    }

    @Override
    public void onGetRedPack(HBFInfo info) {
        super.onGetRedPack(info);
        // A user red pack only changes the sender's balance. The pack view is anchored under the
        // close button before the pack is added.
        checkRefreshInfo(info.getFromid(), info.getFromyue(), null, "", "", "");
        redpackFL.setTopView(iv_close);
        redpackFL.addPack(info);
    }

    @Override
    public void onGetServiceRedPack(HBFInfo info) {
        super.onGetServiceRedPack(info);
        checkRefreshInfo(info.getFromid(), info.getFromyue(), null, "", "", "");
        operateHBFInfo(info);
        // Service packs always produce a flying notice, but a grabbable pack appears only for the
        // matching room number.
        if (mRoomNumber.equals(info.getRoomnumber())) {
            serviceredpackFL.setTopView(iv_close);
            serviceredpackFL.addPack(info);
        }
    }

    @Override
    public void onTakeRedPackResult(HBQInfo info) {
        super.onTakeRedPackResult(info);
        showHBQInfo(info);
    }

    private String hbUid;   /*记录抢的哪个红包*/
    private HongBaoQiangTip hongBaoQiangTip;
    private HBQInfo mHoldHBQInfo;

    private void showHBQDialog() {
        if (hongBaoQiangTip == null) {
            hongBaoQiangTip = new HongBaoQiangTip(this);
            hongBaoQiangTip.setListener(new HongBaoQiangTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();//去分享
                    Intent intent = new Intent();
                    intent.putExtra("ROOMNUMBER", mRoomNumber);
                    intent.putExtra("SHOWTITLE", mRoomInfo.showtitle);
                    intent.putExtra("NICKNAME", mRoomInfo.nickname);
                    intent.putExtra("MODE", 5);
                    RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(OtoReceiveActivity.this, intent);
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
        if (event.status == 0) {//success
            //在这里通知服务器分享啦
            roomHelper.shareRedPackSuccess(mHoldHBQInfo.sid);
        } else if (event.status == 1) {//取消
            showHBQInfo(mHoldHBQInfo);
        }
    }

    /**
     * This adds the grabbed amount to this user's balance only when the grab was theirs, and
     * leaves the balance as it is when either value does not parse. Example: a balance of "100"
     * and a grab of "25" give "125".
     */
    private void showHBQInfo(HBQInfo info) {
        if (info.getUserid().equals(mUserInfo.userid)) {
            try {
                long balance = Long.parseLong(mUserInfo.balance);
                long get = Long.parseLong(info.getGet());
                checkRefreshInfo(info.getUserid(), String.valueOf(balance + get), null, "", "", "");
            } catch (NumberFormatException e) {
            }
        }
        VerboseInfo vInfo = thisVerboseInfo();
        vInfo.setMsg(String.format(getResources().getString(R.string.qianghongbao_tip_format), info.getUsername(), info.getGet(), TxtCache.getCache(getApplication()).balance_name));
    }

    @Override
    public void onGetAlertMsg(AlertInfo info) {
        super.onGetAlertMsg(info);
        if (info.auth == 2) {
            if (!mUserInfo.userid.equals(info.userid)) {//不提示给自己
                showToastShort(info.msg2);
            }
        }
    }

    private AlertInfo mAlertInfo;
    private VerboseInfo mVerboseInfo;
    private NotifyUserData notifyUserData;
    private RoomUIInfoChangeData roomUIInfoChangeData;

    /**
     * AlertInfo, VerboseInfo, NotifyUserData and RoomUIInfoChangeData are each made once and
     * reused, so repeated events do not allocate new carriers.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomUIChange(RoomUIInfoChangeData data) {
        if (!StringUtil.isEmptyOrNull(data.roompoint)) {
            tv_point.setText(data.roompoint);
        }
    }

    private NotifyUserData thisNotifyUserData() {
        // The user reference is written again on every call, so subscribers always get the current
        // mUserInfo object.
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

    //从消息体中更新roominfo和自己的info
    private void checkRefreshInfo(String frominfoid, String frominfoyue, String frominfoyue2, String toinfoid, String toinfoyue, String toinfopoint) {
        // If this user is the sender, the sender balance is written, balance2 only when non-empty,
        // and the game and gift panel refresh. The receiver branch is skipped in that case.
        // Otherwise, if this user is the receiver, only the main balance changes.
        if (frominfoid.equals(mUserInfo.userid)) {//我的余额变化了
            mUserInfo.balance = frominfoyue;
            if (!StringUtil.isEmptyOrNull(frominfoyue2)) {
                mUserInfo.balance2 = frominfoyue2;
            }
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
            roomgiftRL.refreshBalance3();
        } else if (toinfoid.equals(mUserInfo.userid)) {//我是接收方，余额变化了
            mUserInfo.balance = toinfoyue;
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
        }

        // Separately, a message to the room owner with a point value updates the stored total and
        // posts it for onRoomUIChange. For example, a gift from this user to the owner updates
        // both this user's balance and the owner's total.
        if (toinfoid.equals(mRoomInfo.userid)) {//主播收到消息，总积分变了
            if (!StringUtil.isEmptyOrNull(toinfopoint)) {
                mRoomInfo.totalpoint = toinfopoint;//总积分变了
                thisRoomUIData().roompoint = toinfopoint;
                thisRoomUIData().post();
            }
        }
    }

    //红包飞的实体有点长，单独写个
    private void operateHBFInfo(final HBFInfo info) {
        // Building a fly item can look up avatars, so it runs on the cached pool at background
        // priority. Type 2 marks red-pack notices, 0 user fly messages and 1 service messages.
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(info.getExtra(), 2, info.getWord(), info.getFromid(), "");
            }
        });

    }

    private void operateSFMInfo(final SFMInfo info) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(info.getExtra(), 0, info.getMsg(), info.getFromid(), info.getState());
            }
        });
    }

    private void operateSANInfo(final SANInfo info) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(info.getExtra(), 1, info.getMsg(), info.getFromid(), info.getState());
            }
        });
    }

    private HashMap<String, String> mAvatars;
    private ExecutorService mExecutorService;

    private ExecutorService thisExeService() {
        // The cached pool is created on first use. onDestroy shuts it down and nulls the field, so
        // a later call would create a new one.
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        return mExecutorService;
    }

    /**
     * Runs on a pool thread and hands the finished item to roomFlyMsgFL from that thread. A sender
     * id that is not a number, or is zero or negative, gets no avatar.
     */
    private void formatFlyItem(CostumFlyMsgExtra info, int type, String msg, String fromid, String state) {
        FlyMsgItem flyMsgItem = new FlyMsgItem();
        flyMsgItem.msg = msg;
        flyMsgItem.type = type;
        flyMsgItem.state = state;
        try {
            // Long.valueOf throws on null or non-numeric ids, and the catch turns that into a
            // missing avatar instead of a lost message.
            if (Long.valueOf(fromid) <= 0) {
                flyMsgItem.avatar = null;
            } else {
                flyMsgItem.avatar = getUserAvatar(fromid);
            }
        } catch (Exception e) {
            flyMsgItem.avatar = null;
        }
        roomFlyMsgFL.onGetFlyMsg(info, flyMsgItem);
    }

    /**
     * synchronized because several pool threads can build fly items at once and share the HashMap.
     * The room owner's URL uses the room's avatar time, and other users are cached by id.
     */
    private synchronized String getUserAvatar(String id) {
        String avatar;
        if (mRoomInfo.userid.equals(id)) {//主播的
            avatar = NetConfig.getAvatar(id, mRoomInfo.update_avatar_time);
        } else {
            if (mAvatars == null) {
                mAvatars = new HashMap<>();
            }

            avatar = mAvatars.get(id);//从缓存里取一下

            // The first lookup for an id versions the URL with the current time. The result is
            // cached, so the same URL is reused for that user for the rest of the screen's life.
            if (StringUtil.isEmptyOrNull(avatar)) {
                avatar = NetConfig.getAvatar(id, String.valueOf(DateUtil.getCurrentMS()));
            }
            mAvatars.put(id, avatar);
        }
        return avatar;
    }
    //oto的

    @Override
    public void onOTOTimeTip(final OTOTimeTipInfo info) {
        // The tip is shown or hidden through runAbsHandler. needTip decides which, and the seconds
        // are passed with a false second argument.
        super.onOTOTimeTip(info);
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                if (otoTimeTip != null) {
                    if (info.needTip()) {
                        otoTimeTip.show(info.getTimeS(),false);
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
        // Updates for this user's own video are ignored, because the local state is driven by
        // hideSelfVideo and showSelfVideo.
        if (mUserInfo.userid.equals(info.userid)) {//自己的，不处理

        } else {
            if (info.videoOn) {//开了
                showRemoteVideo();
            } else {
                hideRemoteVideo();
            }
        }
    }

    @Override
    protected void onSelfConnected() {
        super.onSelfConnected();
        // If the camera was turned off before the connection came up, hideSelfVideo runs again
        // through runAbsHandler so the service hears closeSelfVideo now that it is connected.
        if (!isSelfCameraOn) {
            runAbsHandler(() -> hideSelfVideo());
        }
    }


    private RoomUserListHelper roomUserListHelper;

    private void checkRemoteIsExit() {//看看对面是不是还在房间里
        if (roomUserListHelper == null) {
            roomUserListHelper = new RoomUserListHelper(getApplication());
        }

        roomUserListHelper.getRoomAllUserList(1, 1000, mRoomNumber);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRoomUserListResult(RoomOnlineListData data) {
        if (mRoomNumber.equals(data.roomnumber)) {
            boolean isExit = false;//存在
            ArrayList<RoomUser> list = data.list;
            if (!ListUtil.isEmptyOrNull(list)) {
                for (RoomUser user : list) {
                    if (user.userid.equals(mRemoteId)) {
                        isExit = true;
                        break;
                    }
                }
            }

            if (!isExit) {
                showToastLong(getResources().getString(R.string.OTO_tip_4));
                finish();
            }
        }
    }


    @Override
    public void onViewerCountChanged(String count) {
        super.onViewerCountChanged(count);
    }

    @Override
    public void onOtoRemoteUser(String uid) {
        super.onOtoRemoteUser(uid);
        // Answering side only. The first non-empty id is kept and triggers the profile lookup, and
        // later calls are ignored. An empty id with no id stored yet ends the screen with a tip.
        if (!isCall) {
            if (StringUtil.isEmptyOrNull(mRemoteId)) {
                if (!StringUtil.isEmptyOrNull(uid)) {
                    mRemoteId = uid;
                    queryRemoteUser();
                } else {
                    showToastLong(getResources().getString(R.string.OTO_tip_3));
                    finish();
                }

            }
        }

    }

    @Override
    public void onSomeOneDisConnected(ByeInfo info) {
        super.onSomeOneDisConnected(info);
        // The caller leaves when the disconnected user number equals mRoomNumber. The receiver
        // leaves on any disconnect it did not start itself, and when the remote id is still
        // unknown, on any disconnect at all.
        if (isCall) {
            if (mRoomNumber.equals(info.getUsernumber())) {
                showToastLong(getResources().getString(R.string.OTO_tip_4));
                finish();
            } else {

            }
        } else {
            if (!isSelfHungUp) {//不是自己挂断的
                if (StringUtil.isEmptyOrNull(mRemoteId) || mRemoteId.equals(info.getUserid())) {
                    showToastLong(getResources().getString(R.string.OTO_tip_4));
                    finish();
                } else {

                }
            }

        }
    }

    private void addCallView() {
        // Built from the USERINFO and PRICE extras. Hanging up tells the server through
        // roomHelper, then finish stops the service.
        callView = new CallView(this);
        callView.setIsReceive(true);
        parentFL.addView(callView);
        callView.showInfo(mRemoteUser, mPrice);
        callView.setListener(new CallView.Listener() {
            @Override
            public void onToggleCamera(boolean on) {

            }

            @Override
            public void onHungUp() {
                roomHelper.otoHungup(mRoomNumber);//发消息给服务器
                finish();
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
     * Runs on the scheduler thread once a second. It writes the elapsed milliseconds and their
     * text into the shared progressData and posts it, and EventBus delivers it to onProgressChange
     * on the main thread.
     */
    private class PlayTimeTask implements Runnable {//计算通话时间的部分

        @Override
        public void run() {
            progressData.time = (int) (DateUtil.getCurrentMS() - mRtcStartTime);
            progressData.timeStr = second2String(progressData.time);

            EventBus.getDefault().post(progressData);

        }
    }

    /**
     * Scheduled with no initial delay and a 1000 ms period, so 00:00 shows at once. It only starts
     * when the layout has tv_small_time, and startRTC's guard keeps it to one schedule.
     */
    private void startTimeTask() {
        if (tv_small_time != null) {
            if (mScheduledExecutorService == null) {
                mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            }
            mScheduledExecutorService.scheduleAtFixedRate(new PlayTimeTask(), 0, 1000, TimeUnit.MILLISECONDS);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChange(ProgressData progressD) {
        if (tv_small_time != null) {
            tv_small_time.setText(progressD.timeStr);
        }

    }

    /**
     * One instance is reused for every tick, so each post carries the latest time.
     */
    private ProgressData progressData = new ProgressData();

    private class ProgressData implements Serializable {
        public int time;
        public String timeStr;
    }

    /**
     * Takes milliseconds. For example, 3725400 gives 1 hour with 125400 left, then 2 minutes with
     * 5400 left, and 5.4 s rounds to 5, giving "01:02:05". The hour part only appears when it is
     * above zero, so 65000 gives "01:05".
     */
    private String second2String(int second) {//参数是毫秒
        int hour = second / (3600 * 1000);// 转换小时
        second = second % (3600 * 1000);// 剩余毫秒数
        int minute = second / (60 * 1000);
        second = second % (60 * 1000);// 剩余毫秒数
        int sec = (int) Math.round((double) second / 1000d);// 剩余秒数
        String timeStr = "";
        if (hour > 0) {
            if (hour > 0 && hour < 10) {
                timeStr = "0" + hour + ":";
            } else {
                timeStr = hour + ":";
            }
        }
        if (minute <= 0) {
            timeStr += "00:";
        } else {
            if (minute > 0 && minute < 10) {
                timeStr += "0" + minute + ":";
            } else {
                timeStr += minute + ":";
            }
        }
        if (sec <= 0) {
            timeStr += "00";
        } else {
            if (sec > 0 && sec < 10) {
                timeStr += "0" + sec;
            } else {
                timeStr += sec;
            }
        }
        return timeStr;
    }

    private void pausePush() {
    }

    private void releasePush() {
    }

    private void resumePush() {
    }

    private void showBeautyOp() {
    }

    private void startPush() {
    }

    private void stopPush() {
    }

    private void toggleCamera() {
    }
}
