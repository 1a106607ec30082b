package com.bratetix.commonapp.module.room.anchor.audio;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.music.MusicPlayCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.rank.room.view.RoomRankMiniView;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.anchor.finish.ExitPushTip;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.GuanLiDialog;
import com.bratetix.commonapp.module.room.dialog.audioroom.ClearValueConfirmTip;
import com.bratetix.commonapp.module.room.dialog.audioroom.MaiWeiManageDialog;
import com.bratetix.commonapp.module.room.dialog.audioroom.XiaMaiConfirmTip;
import com.bratetix.commonapp.module.room.dialog.game.GameListDialog;
import com.bratetix.commonapp.module.room.dialog.morefunction.RoomFunctionDialog;
import com.bratetix.commonapp.module.room.dialog.pk.PkFriendListDialog;
import com.bratetix.commonapp.module.room.dialog.pk.PkModeChooseDialog;
import com.bratetix.commonapp.module.room.dialog.redpack.HongBaoQiangTip;
import com.bratetix.commonapp.module.room.extra.DianZanData;
import com.bratetix.commonapp.module.room.extra.NotifyMicValueData;
import com.bratetix.commonapp.module.room.extra.PKFromZhuBoData;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.PkEndData;
import com.bratetix.commonapp.module.room.extra.PkOverData;
import com.bratetix.commonapp.module.room.extra.PkStartData;
import com.bratetix.commonapp.module.room.extra.PkValueData;
import com.bratetix.commonapp.module.room.extra.RoomUIInfoChangeData;
import com.bratetix.commonapp.module.room.extra.SysInfoData;
import com.bratetix.commonapp.module.room.extra.audio.RoomSettingChangedData;
import com.bratetix.commonapp.module.room.extra.audio.dialog.NewMaiManageDialog;
import com.bratetix.commonapp.module.room.extra.audio.dialog.OrderPaiSuccessTip;
import com.bratetix.commonapp.module.room.extra.audio.dialog.VoiceChangerDialog;
import com.bratetix.commonapp.module.room.extra.audio.userview.OrderUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.ShouHuModeView;
import com.bratetix.commonapp.module.room.extra.audio.userview.VoiceMarryView;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.RoomVoiceTypeChangeData;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryChooserStatusData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryEndData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryLoverResultData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryLoverValueData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryMvpData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryOverData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryReadyData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarrySelfLoveData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryStartData;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AudioAUserView;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.MusicPlayItem;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.PlayListChangeData;
import com.bratetix.commonapp.module.room.extra.pk.PKFromZhuBoDialog;
import com.bratetix.commonapp.module.room.extra.pk.PKToZhuBoDialog;
import com.bratetix.commonapp.module.room.extra.pk.muteview.PkMuteView;
import com.bratetix.commonapp.module.room.extra.webgame.ChouJiangGameWebRL;
import com.bratetix.commonapp.module.room.pop.RoomProfilePop;
import com.bratetix.commonapp.module.room.pop.RoomTopMorePop;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonapp.widget.dialog.VolumeAdjustDialog;
import com.bratetix.commonapp.widget.dialog.emoji.MkBottomSheetEmojiSvga;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.audioroom.AudioUserView;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.edit.KeyboardHeightObserver;
import com.bratetix.commonapp.widget.view.live.LiveTitleView;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomedit.RoomEditView;
import com.bratetix.commonapp.widget.view.roomflymsg.FirstMarqueeFlyView;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.roommsg.RoomHIndexView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgFullRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomrank.RoomRankFullRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.AudioRoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.GiftDisplayContainer;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.HBQInfo;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.PKEndInfo;
import com.bratetix.live.entity.PKStartInfo;
import com.bratetix.live.entity.PKValueInfo;
import com.bratetix.live.entity.VerboseInfo;
import com.tencent.txcloud.model.TXAudioRoom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.textview.AlwaysMarqueeTextView;
import lib.util.DateUtil;
import lib.util.ListUtil;

public class AudioPushActivity extends AnchorActivity implements View.OnTouchListener {

    private AdminUserRL adminUserRL;
    private AudioAUserView audioAUserView;
    private AudioRoomUserListRL audioRoomUserListRL;
    private AudioUserView audioUserView;
    private BlackUserRL blackUserRL;
    private ClearValueConfirmTip clearValueConfirmTip;
    private FloatAdvFL floatAdvFL;
    private GuanLiDialog guanLiDialog;
    private PeriscopeLayout heartPL;
    private Boolean isCarGiftLuxOn;
    private boolean isDtAnchor;
    private boolean isPkEndTime;
    private boolean isPkOver;
    private boolean isPkStartTime;
    private ImageView iv_bg;
    private ImageView iv_dtbq;
    private ImageView iv_order_edit;
    private ImageView iv_setting;
    private ImageView iv_share;
    private KeyboardHeightObserver keyboardHeightObserver;
    private LuxGiftView luxGiftView;
    private HashMap<String, String> mAvatars;
    private MkBottomSheetEmojiSvga mBottomSheetEmojiSvga;
    private ExecutorService mExecutorService;
    private GameListDialog mGameDialog;
    private GiftDisplayContainer mGiftContainer;
    private ArrayList<String> mMicStatus;
    private ArrayList<String> mMicValues;
    private ArrayList<MicStatusInfo.User> mOnMicUsers;
    private ExecutorService mOwtThread;
    private PKEndInfo mPkEndInfo;
    private long mPkEndTime;
    private PKStartInfo mPkStartInfo;
    private long mPkStartTime;
    private PKValueInfo mPkValueInfo;
    private MusicPlayItem mPlayIngMusicBG;
    private RoomProfilePop mRoomProfilePop;
    private ContentObserver mSettingObserver;
    private ArrayList<Touch> mTouches;
    private TXAudioRoom mTxAudioRoom;
    private UserCache mUserInfo;
    private VerboseInfo mVerboseInfo;
    private String mViewerCount;
    private ArrayList<MicStatusInfo.User> mWaitMicUsers;
    private MaiWeiManageDialog maiWeiManageDialog;
    private NewMaiManageDialog newMaiManageDialog;
    private OrderPaiSuccessTip orderPaiSuccessTip;
    private OrderUserView orderUserView;
    private RelativeLayout parentRL;
    private PathImageTouchView pathImageTouchView;
    private String pkChannel;
    private PkFriendListDialog pkFriendListDialog;
    private PKFromZhuBoData pkFromZhuBoData;
    private PKFromZhuBoDialog pkFromZhuBoDialog;
    private PkModeChooseDialog pkModeChooseDialog;
    private PkMuteView pkMuteView;
    private PKToZhuBoDialog pkToZhuBoDialog;
    private PKValueView pkValueView;
    private String pkWinner;
    private RoomRankMiniView roomMiniRankView;
    private RoomMsgFullRL roomMsgFullRL;
    private RoomMsgRL roomMsgRL;
    private RoomRankFullRL roomRankFullRL;
    private RoomTopMorePop roomTopMorePop;
    private RoomUserListRL roomUserListRL;
    private View room_baseinfo_ll;
    private LinearLayout roompwdLL;
    private LinearLayout roompwdinLL;
    private RelativeLayout roomviewRL;
    private ShouHuModeView shouhuModeView;
    private TextView tv_haomapre;
    private TextView tv_order_list;
    private TextView tv_ready;
    private TextView tv_room_type;
    private TextView tv_roompwd;
    private UserCardRL userCardRL;
    private View v_top_alpha;
    private VoiceUserViewControl voiceUserViewControl;
    private VolumeAdjustDialog volumeAdjustDialog;
    private XiaMaiConfirmTip xiaMaiConfirmTip;
    private boolean isRtcOn = false;
    private boolean isVideoing = false;
    private long viewAniTime = 150L;
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;
    private boolean hasTransViewRight = false;
    private boolean hasTransViewLeft = false;
    private boolean hasTransGameRight = false;
    /**
     * This is the only translation flag that starts true. The other hasTrans flags start false.
     */
    private boolean hasTransViewDown = true;
    private float OFF_MOVE_X = 150.0F;
    private float OFF_MOVE_Y = 150.0F;
    private boolean canShowPushClose = false;
    private boolean isRemoteMute = false;

    /**
     * With no intent given, a new one aimed at this activity is built. Otherwise the caller's
     * intent is retargeted, so any extras it carries reach the room.
     */
    public static void startFrom(Context context, Intent it) {
        if (it == null) {
            it = new Intent(context, AudioPushActivity.class);
        } else {
            it.setClass(context, AudioPushActivity.class);
        }
        // Outside an Activity context, Android needs FLAG_ACTIVITY_NEW_TASK on the intent for this
        // call to succeed.
        context.startActivity(it);
    }

    private EditParentView editParentView;
    private FaHongBaoRL faHongBaoRL;

    private LiveTitleView tv_roomname;

    private LinearLayout viewnumLL;
    private TextView tv_viewnum;

    private TextView tv_roomnumber;

    private AvatarView ivAnchorAvatar;
    private RoomBottomIconView bottomIconView;

    private RelativeLayout room_profileRL;
    private AlwaysMarqueeTextView room_profileView;
    private FirstMarqueeFlyView firstPaoDao;

    /**
     * This becomes true when the anchor leaves the mic on their own, as opposed to being taken off
     * by someone else.
     */
    private boolean isSelfXiaMai = false;

    /**
     * This counts toward the resume handshake in onRoomServiceValied. realResumed runs only when
     * the count exceeds 1.
     */
    private int realResumeCheck = 0;

    private double lianmaiWindowRate;

    private boolean lockXY = false;

    private View touchView;
    private String hbUid;//发红包的userid
    private HBQInfo mHoldHBQInfo;//待定红包
    private RedPackFramLayout redpackFL;
    private ServiceRedPackFramLayout serviceredpackFL;

    private AlertInfo mAlertInfo;
    private CommonTip mSysTip;
    private boolean isVoicing = true;
    private NotifyMicValueData notifyMicValueData = new NotifyMicValueData();
    private DianZanData dianZanData = new DianZanData();
    private boolean lastSpeakStatus = false;
    private PkValueData pkValueData;
    private PkStartData pkStartData;
    private PkOverData pkOverData;
    private PkEndData pkEndData;
    private SysInfoData sysInfoData;
    private NotifyUserData notifyUserData;
    private PlayListChangeData playListChangeData;
    private RoomSettingChangedData roomSettingChangedData;
    private RoomVoiceTypeChangeData roomVoiceTypeChangeData;
    private RoomUIInfoChangeData roomUIInfoChangeData;
    private MarryReadyData marryReadyData;
    private MarryStartData marryStartData;
    private MarryChooserStatusData MarryChooserStatusData;
    private MarryLoverValueData marryLoverValueData;
    private MarryEndData marryEndData;
    private MarryOverData marryOverData;
    private MarrySelfLoveData marrySelfLoveData;
    private MarryLoverResultData marryLoverResultData;
    private MarryMvpData marryMvpData;


    private MixUserListView mixuserListView;
    private RoomFunctionDialog mRoomFunctionDialog;
    private ImageView iv_roomprofile;
    private View v_roomprofile_base;

    private RoomWebRL roomWebRL;
    private ImageView iv_choujiang;

    private TextView tvLiveTime;
    private LinearLayout pointLL;
    private TextView tv_point;
    private TextView tv_pointname;
    private ImageView iv_close;
    private BitmapData bitmapData;

    @Override
    protected void onRunOnCreateThread() {
        super.onRunOnCreateThread();
        // Without the service, no playback survives from an earlier session. Every cached track is
        // marked as neither playing nor paused and the list is saved back. A null or empty cache
        // is left untouched.
        if (!RoomService.USE_SERVICE) {
            ArrayList<MusicPlayItem> list = MusicPlayCache.getCache(getApplication());
            if (!ListUtil.isEmptyOrNull(list)) {
                for (MusicPlayItem item : list) {
                    item.ispause = false;
                    item.isplaying = false;
                }
                MusicPlayCache.saveCache(getApplication(), list);
            }
        }
    }

    private RoomHIndexView roomIndexView;
    private RoomGiftRL roomgiftRL;
    private RoomEditView roomEditView;
    private NormalFlyMsgView roomFlyMsgFL;
    private ImageView iv_shaizi;
    private VoiceChangerDialog voiceChangerDialog;

    //直播计时
    private Handler mLiveTimeHandler = new Handler();
    private Runnable mLiveTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // The clock restarts at midnight. If liveStartTime is 23:59:30 and the tick runs at
            // 00:00:05, the start is moved to now, so the shown duration drops back to 0 instead
            // of counting across days.
            if (!DateUtil.isSameDay(App.getApp().liveStartTime, DateUtil.getCurrentMS())) {
                App.getApp().liveStartTime = DateUtil.getCurrentMS();
            }
            // The shown time is now minus liveStartTime. A start of 10:00:00 read at 10:01:05
            // gives 65 000 ms, formatted through DateUtil.formatDuring.
            tvLiveTime.setText(DateUtil.formatDuring(AudioPushActivity.this.getResources(), DateUtil.getCurrentMS() - App.getApp().liveStartTime));
            // The runnable re-posts itself every 1000 ms, so the timer keeps ticking until its
            // callbacks are removed from mLiveTimeHandler.
            mLiveTimeHandler.postDelayed(mLiveTimeRunnable, 1000);
        }
    };

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        // This screen inflates activity_audiopush and takes no layout choice from
        // savedInstanceState.
        setContentView(R.layout.activity_audiopush);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate so the flag is already true while the base class's
        // onCreate runs.
        isAudioRoom = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onLayoutShowed() {
        // Screen height is measured here rather than in onCreate because view sizes are known only
        // after the layout has been shown.
        super.onLayoutShowed();
        mesureScreenHeight(editParentView);
    }

    /**
     * This executor is created on first use and reused after that. Being single-threaded, it runs
     * submitted tasks one at a time in submission order.
     */
    private ExecutorService owtThreadInstance() {
        if (mOwtThread == null) {
            mOwtThread = Executors.newSingleThreadExecutor();
        }
        return mOwtThread;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The background loads on every call, even when the rest of creation is held back waiting
        // for the room service.
        loadBg();
        if (RoomService.USE_SERVICE) {
            // When the room service is in use, creation is finished in two halves: this call and
            // onRoomServiceValied each add one to realAOCreateCheck, and realAfterOnCreate runs
            // only once the count passes 1. Either callback may come first; the second one to
            // arrive does the work.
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
        // This is the other half of the create handshake in afterOnCreate. It runs
        // realAfterOnCreate only when afterOnCreate has already counted once, so room setup never
        // runs before the service is ready.
        realAOCreateCheck++;
        if (realAOCreateCheck > 1) {
            realAfterOnCreate();
        }
        // realResumed is gated the same way: it runs only once realResumeCheck has been raised
        // past 1. This increment is one of the two that must both happen.
        realResumeCheck++;
        if (realResumeCheck > 1) {
            realResumed();
        }
    }

    /**
     * This counts toward the create handshake shared by afterOnCreate and onRoomServiceValied. It
     * starts at 0, and the threshold is a count greater than 1.
     */
    private int realAOCreateCheck = 0;

    private boolean isHoldRoom = false;

    private boolean isStartPush = false;
    private boolean isStopPush = false;

    private ChouJiangGameWebRL choujiangView;
    private HongBaoQiangTip hongBaoQiangTip;


    private VoiceMarryView voiceMarryView;

    private void realAfterOnCreate() {
        // The user cache is read first because roomInit passes its nickname, token, userid and
        // usernumber to the room service.
        mUserInfo = UserCache.getInstance().getCache();
        initTxHelper();
        initPush();
        initRoomViews();
        // Saved user control state is restored only when returning from the floating window, and
        // before roomInit, which also branches on isResumeFromFloat.
        if (isResumeFromFloat) {
            restoreUserControl();
        }
        roomInit();
        initBottomSheetRoomGift();
    }

    private void roomInit() {
        // The service is given the nick, audio server address, room number, token and user ids
        // before connectToService, so the connection starts with all of them set. When the service
        // is not valid, nothing is configured or connected.
        if (RoomService.valied()) {
            RoomService.getInstance().setNick(mUserInfo.nickname);
            RoomService.getInstance().setRoomAddress(NetConfig.ROOM_AUDIO_SERVER);
            RoomService.getInstance().setRoomNumber(mRoomNumber);
            RoomService.getInstance().setToken(mUserInfo.token);
            RoomService.getInstance().setUserId(mUserInfo.userid);
            RoomService.getInstance().setUserNumber(mUserInfo.usernumber);
            RoomService.getInstance().connectToService();
        }
        // A fresh entry starts the voice show after a 1000 ms delay. Returning from the floating
        // window skips that step and only brings back the live-time display.
        if (!isResumeFromFloat) {
            runAbsHandler(new Runnable() {
                @Override
                public void run() {
                    startVoiceShow();
                }
            }, 1000);
        } else {
            showLiveTime();
        }
    }

    private final String DT_ANCHOR_POS = "4";


    private MicWaitUserRL micWaitUserRL;
    private ExitPushTip exitPushTip;

    /**
     * The value stays at -1 until a track index is assigned.
     */
    private int mNowMusicIndex = -1;


}
