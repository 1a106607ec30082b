package com.bratetix.commonapp.module.room.viewer.audio;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.music.MusicPlayCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.AcAudiopullBinding;
import com.bratetix.commonapp.databinding.VAudioPullTopBinding;
import com.bratetix.commonapp.module.rank.room.view.RoomRankMiniView;
import com.bratetix.commonapp.module.room.anchor.audio.BitmapData;
import com.bratetix.commonapp.module.room.anchor.finish.ExitPushTip;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.GuanLiDialog;
import com.bratetix.commonapp.module.room.dialog.audioroom.BaoMaiConfirmTip;
import com.bratetix.commonapp.module.room.dialog.audioroom.ClearValueConfirmTip;
import com.bratetix.commonapp.module.room.dialog.audioroom.MaiWeiManageDialog;
import com.bratetix.commonapp.module.room.dialog.audioroom.ShangMaiConfirmTip;
import com.bratetix.commonapp.module.room.dialog.audioroom.ShouHuKaiTip;
import com.bratetix.commonapp.module.room.dialog.audioroom.XiaMaiConfirmTip;
import com.bratetix.commonapp.module.room.dialog.game.GameListDialog;
import com.bratetix.commonapp.module.room.dialog.morefunction.RoomFunctionDialog;
import com.bratetix.commonapp.module.room.dialog.redpack.HongBaoQiangTip;
import com.bratetix.commonapp.module.room.extra.AlertShouHuData;
import com.bratetix.commonapp.module.room.extra.AnchorLeaveData;
import com.bratetix.commonapp.module.room.extra.DianZanData;
import com.bratetix.commonapp.module.room.extra.NotifyMicValueData;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.PkEndData;
import com.bratetix.commonapp.module.room.extra.PkOverData;
import com.bratetix.commonapp.module.room.extra.PkStartData;
import com.bratetix.commonapp.module.room.extra.PkValueData;
import com.bratetix.commonapp.module.room.extra.RoomCloseView;
import com.bratetix.commonapp.module.room.extra.RoomUIInfoChangeData;
import com.bratetix.commonapp.module.room.extra.SysInfoData;
import com.bratetix.commonapp.module.room.extra.VideoPauseData;
import com.bratetix.commonapp.module.room.extra.VideoPauseView;
import com.bratetix.commonapp.module.room.extra.audio.RoomSettingChangedData;
import com.bratetix.commonapp.module.room.extra.audio.dialog.NewMaiManageDialog;
import com.bratetix.commonapp.module.room.extra.audio.dialog.OrderPaiSuccessTip;
import com.bratetix.commonapp.module.room.extra.audio.dialog.VoiceChangerDialog;
import com.bratetix.commonapp.module.room.extra.audio.userview.OrderUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.SecretUserView;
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
import com.bratetix.commonapp.module.room.extra.webgame.ChouJiangGameWebRL;
import com.bratetix.commonapp.module.room.pop.RoomProfilePop;
import com.bratetix.commonapp.module.room.pop.RoomTopMorePop;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonapp.widget.dialog.VolumeAdjustDialog;
import com.bratetix.commonapp.widget.dialog.emoji.MkBottomSheetEmojiSvga;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.audioroom.AudioUserView;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.edit.KeyboardHeightObserver;
import com.bratetix.commonapp.widget.view.pop.UserCardPop;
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
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.AudioRoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.GiftDisplayContainer;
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
import lib.util.ListUtil;

/**
 * Viewer screen for an audio room. It defers most setup until both creation and the room service
 * are ready, and can restore mic and message state held while the room was in the floating window.
 */
public class AudioPullActivity extends ViewerActivity implements View.OnTouchListener{

    private static final String RTMP_TAG = "RTMP_TAG";
    private MarryChooserStatusData MarryChooserStatusData;
    private AdminUserRL adminUserRL;
    private AlertShouHuData alertShouHuData;
    private AnchorLeaveData anchorLeaveData;
    private AudioAUserView audioAUserView;
    private AudioRoomUserListRL audioRoomUserListRL;
    private AudioUserView audioUserView;
    private BaoMaiConfirmTip baoMaiConfirmTip;
    private BitmapData bitmapData;
    private BlackUserRL blackUserRL;
    private RoomBottomIconView bottomIconView;
    private ChouJiangGameWebRL choujiangView;
    private ClearValueConfirmTip clearValueConfirmTip;
    private EditParentView editParentView;
    private ExitPushTip exitPushTip;
    private FaHongBaoRL faHongBaoRL;
    private FirstMarqueeFlyView firstPaoDao;
    private FloatAdvFL floatAdvFL;
    private FrameLayout glViewFL;
    private GuanLiDialog guanLiDialog;
    private String hbUid;
    private PeriscopeLayout heartPL;
    private Boolean isCarGiftLuxOn;
    private boolean isPkEndTime;
    private boolean isPkOver;
    private boolean isPkStartTime;
    private ImageView iv_bg;
    private ImageView iv_choujiang;
    private ImageView iv_close;
    private ImageView iv_dtbq;
    private ImageView iv_order_edit;
    private ImageView iv_setting;
    private ImageView iv_shaizi;
    private ImageView iv_share;
    private KeyboardHeightObserver keyboardHeightObserver;
    private LuxGiftView luxGiftView;
    private HashMap<String, String> mAvatars;
    private AcAudiopullBinding mBinding;
    private MkBottomSheetEmojiSvga mBottomSheetEmojiSvga;
    private Bitmap mCloseBitmap;
    private ExecutorService mExecutorService;
    private GLSurfaceView mGLView;
    private GameListDialog mGameDialog;
    private GiftDisplayContainer mGiftContainer;
    private HBQInfo mHoldHBQInfo;
    private Bitmap mLeaveBitmap;
    private ArrayList<String> mMicStatus;
    private ArrayList<String> mMicValues;
    private ArrayList<MicStatusInfo.User> mOnMicUsers;
    private PKEndInfo mPkEndInfo;
    private long mPkEndTime;
    private PKStartInfo mPkStartInfo;
    private long mPkStartTime;
    private PKValueInfo mPkValueInfo;
    private MusicPlayItem mPlayIngMusicBG;
    private RoomFunctionDialog mRoomFunctionDialog;
    private RoomProfilePop mRoomProfilePop;
    private String mRoomTicketId;
    private String mSecretNick;
    private String mSecretUserId;
    private ContentObserver mSettingObserver;
    private CommonTip mSysTip;
    private VAudioPullTopBinding mTopBinding;
    private ArrayList<Touch> mTouches;
    private TXAudioRoom mTxAudioRoom;
    private UserCache mUserInfo;
    private VerboseInfo mVerboseInfo;
    private String mViewerCount;
    private ArrayList<MicStatusInfo.User> mWaitMicUsers;
    private MaiWeiManageDialog maiWeiManageDialog;
    private MarryEndData marryEndData;
    private MarryLoverResultData marryLoverResultData;
    private MarryLoverValueData marryLoverValueData;
    private MarryMvpData marryMvpData;
    private MarryOverData marryOverData;
    private MarryReadyData marryReadyData;
    private MarrySelfLoveData marrySelfLoveData;
    private MarryStartData marryStartData;
    private String micPos;
    private MicWaitUserRL micWaitUserRL;
    private MixUserListView mixuserListView;
    private NewMaiManageDialog newMaiManageDialog;
    private NotifyUserData notifyUserData;
    private OrderPaiSuccessTip orderPaiSuccessTip;
    private OrderUserView orderUserView;
    private RelativeLayout parentRL;
    private PathImageTouchView pathImageTouchView;
    private String pkChannel;
    private PkEndData pkEndData;
    private PkOverData pkOverData;
    private PkStartData pkStartData;
    private PkValueData pkValueData;
    private PKValueView pkValueView;
    private String pkWinner;
    private PlayListChangeData playListChangeData;
    private LinearLayout pointLL;
    private RedPackFramLayout redpackFL;
    private RoomCloseView roomCloseView;
    private RoomEditView roomEditView;
    private NormalFlyMsgView roomFlyMsgFL;
    private RoomHIndexView roomIndexView;
    private RoomRankMiniView roomMiniRankView;
    private RoomMsgFullRL roomMsgFullRL;
    private RoomMsgRL roomMsgRL;
    private RoomRankFullRL roomRankFullRL;
    private RoomSettingChangedData roomSettingChangedData;
    private RoomTopMorePop roomTopMorePop;
    private RoomUIInfoChangeData roomUIInfoChangeData;
    private RoomVoiceTypeChangeData roomVoiceTypeChangeData;
    private RoomWebRL roomWebRL;
    private View room_baseinfo_ll;
    private RoomGiftRL roomgiftRL;
    private LinearLayout roompwdLL;
    private LinearLayout roompwdinLL;
    private RelativeLayout roomviewRL;
    private SecretUserView secretUserView;
    private ServiceRedPackFramLayout serviceredpackFL;
    private ShangMaiConfirmTip shangMaiConfirmTip;
    private ShouHuKaiTip shouHuKaiTip;
    private ShouHuModeView shouhuModeView;
    private SysInfoData sysInfoData;
    private View touchView;
    private TextView tv_anchor_follow_status;
    private TextView tv_order_list;
    private TextView tv_point;
    private TextView tv_pointname;
    private TextView tv_room_type;
    private TextView tv_roompwd;
    private TextView tv_time_1v1;
    private UserCardPop userCardRL;
    private View v_top_alpha;
    private VideoPauseData videoPauseData;
    private VideoPauseView videoPauseView;
    private VoiceChangerDialog voiceChangerDialog;
    private VoiceMarryView voiceMarryView;
    private VoiceUserViewControl voiceUserViewControl;
    private VolumeAdjustDialog volumeAdjustDialog;
    private XiaMaiConfirmTip xiaMaiConfirmTip;

    /**
     * Counts afterOnCreate and onRoomServiceValied calls. It must pass 1 before realAfterOnCreate
     * runs when the service is used.
     */
    private int realAOCreateCheck = 0;
    private boolean stopRoomService = true;
    private boolean isHoldRoom = false;
    private double lianmaiWindowRate;

    private HongBaoQiangTip hongBaoQiangTip;
    private AlertInfo mAlertInfo;

    private int playcount = 0;
    /**
     * Gates realResumed in the same way; it must pass 1.
     */
    private int realResumeCheck = 0;
    private boolean isRtcOn = false;
    private int mNowMusicIndex = -1;
    private long viewAniTime = 150L;
    private boolean lockXY = false;
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;
    private boolean hasTransViewRight = false;
    private boolean hasTransViewLeft = false;
    private boolean hasTransGameRight = false;
    private boolean hasTransViewDown = true;
    private float OFF_MOVE_X = 150.0F;
    private float OFF_MOVE_Y = 150.0F;
    private boolean isSelfXiaMai = false;
    private boolean isOnMic = false;
    private boolean isCanMic = true;
    private boolean isVoicing = false;
    private NotifyMicValueData notifyMicValueData = new NotifyMicValueData();
    private boolean isAnchorLeave = false;
    private boolean isAnchorPause = false;
    private DianZanData dianZanData = new DianZanData();
    private boolean lastSpeakStatus = false;
    private boolean hasInvited = false;
    private boolean isRemoteMute = false;

    /**
     * Both extras may be absent, leaving the fields null. For a secret room restored from the
     * floating window, restoreUserControl later overwrites them from the service.
     */
    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mSecretUserId = intent.getStringExtra("REMOTEUSER");
        mSecretNick = intent.getStringExtra("REMOTENICK");
    }

    /**
     * A null intent is replaced with a new one for this activity. A given intent keeps its extras
     * and only has its target class replaced.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, AudioPullActivity.class);
        } else {
            intent.setClass(context, AudioPullActivity.class);
        }

        context.startActivity(intent);

    }

    @Override
    protected void onRunOnCreateThread() {
        super.onRunOnCreateThread();
        // The reset applies only when the room service is not used. A null or empty cache is left
        // untouched. Otherwise every item is cleared and written back in one save.
        if (!RoomService.USE_SERVICE) {
            ArrayList<MusicPlayItem> cacheArray = MusicPlayCache.getCache(getApplication());
            if (!ListUtil.isEmptyOrNull(cacheArray)) {
                for (MusicPlayItem item : cacheArray) {//去除重新打开界面前的播放信息
                    item.ispause = false;
                    item.isplaying = false;
                }
                MusicPlayCache.saveCache(getApplication(), cacheArray);
            }
        }
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        // mTopBinding is the top info bar binding, taken from the main binding right after the
        // content view is set.
        setContentView(R.layout.ac_audiopull);
        mBinding = AcAudiopullBinding.bind(getWindow().getDecorView());
        mTopBinding = mBinding.roomBaseinfoLl;
    }

    /**
     * isAudioRoom is assigned before super.onCreate, so the flag already holds during the base
     * class's creation steps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isAudioRoom = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        mesureScreenHeight(editParentView);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private ExecutorService mOwtThread;

    /**
     * Created lazily on first use. A single thread runs submitted tasks one at a time in
     * submission order.
     */
    private ExecutorService owtThreadInstance() {
        if (mOwtThread == null) {
            mOwtThread = Executors.newSingleThreadExecutor();
        }
        return mOwtThread;
    }

    /**
     * A null voice_type counts as not secret. mRoomInfo itself must already be set.
     */
    private boolean isSecretRoom() {
        return "secretchat".equals(mRoomInfo.voice_type);
    }

    /**
     * mUserInfo is read before any setup path, since roomInit and the secret channel name depend
     * on it.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        mUserInfo = UserCache.getInstance().getCache();

        loadBg();

        // With the service, view setup must wait until the service is valid, since
        // realAfterOnCreate hands controls to it and connects through it. The counter is shared
        // with onRoomServiceValied; the call happens on whichever side raises it past 1.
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
     * When the room service is in use, this callback and afterOnCreate each raise
     * realAOCreateCheck once, so realAfterOnCreate runs only after the second of the two has
     * happened, whichever comes first. Without the service, afterOnCreate calls it directly and
     * this increment alone never passes 1.
     */
    @Override
    protected void onRoomServiceValied() {
        super.onRoomServiceValied();
        realAOCreateCheck++;
        if (realAOCreateCheck > 1) {
            realAfterOnCreate();
        }

        // realResumed runs only once this counter has been raised at least twice, so it waits for
        // the service as well as this second trigger.
        realResumeCheck++;
        if (realResumeCheck > 1) {
            realResumed();
        }
    }

    /**
     * Setup order is the TX helper, then push, then the room views. The view control is handed to
     * the service only after the views exist.
     */
    private void realAfterOnCreate() {
        initTxHelper();
        initPush();
        initRoomViews();
        if (RoomService.valied()) {
            RoomService.getInstance().setUsingViewControl(voiceUserViewControl);
        }
        // restoreUserControl must run before roomInit, because it may replace mSecretUserId from
        // the service, and the delayed startRTC builds the secret channel name from it. It also
        // reads view fields, so it must follow initRoomViews.
        if (isResumeFromFloat) {
            restoreUserControl();
        }
        showRoomTitle();

        roomInit();
        initBottomSheetRoomGift();
    }

    /**
     * All connection settings are set on the service before connectToService. The server address
     * depends on whether the room is a secret chat.
     */
    private void roomInit() {
        if (RoomService.valied()) {
            RoomService.getInstance().setNick(mUserInfo.nickname);
            if (isSecretRoom()) {
                RoomService.getInstance().setRoomAddress(NetConfig.ROOM_SECRET_SERVER);
            } else {
                RoomService.getInstance().setRoomAddress(NetConfig.ROOM_AUDIO_SERVER);
            }
            RoomService.getInstance().setRoomNumber(mRoomNumber);
            RoomService.getInstance().setToken(mUserInfo.token);
            RoomService.getInstance().setUserId(mUserInfo.userid);
            RoomService.getInstance().setUserNumber(mUserInfo.usernumber);
            RoomService.getInstance().connectToService();
        }
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                // Both ends of a secret chat must compute the same channel name. The anchor
                // appends the peer's id and the viewer appends their own, so room 1001 with viewer
                // 2002 gives "1001v2002" on both sides. Other rooms use the room number alone.
                if (isSecretRoom()) {
                    if (isAnchor()) {
                        startRTC(mRoomNumber + "v" + mSecretUserId);
                    } else {
                        startRTC(mRoomNumber + "v" + mUserInfo.userid);
                    }
                } else {
                    startRTC(mRoomNumber);
                }
            }
        }, 1000L);
    }

    private void restoreUserControl() {
        VoiceUserViewControl cc = null;
        if (RoomService.valied()) {
            // After a return from the floating window, the secret peer's id and nick come from the
            // service and override any values read from the intent.
            if(isSecretRoom()){
                mSecretUserId = RoomService.getInstance().mSecretUserId;
                mSecretNick = RoomService.getInstance().mSecretUserName;
            }
            cc = RoomService.getInstance().getHolderUserControl();
        } else {
            cc = FloatActionController.getInstance().getHolderUserControl();
        }
        // The held state is cloned into this screen's control before restoreUsers. If nothing is
        // held, mWaitMicUsers and mOnMicUsers keep their previous values and may still be null.
        if (cc != null) {
            cc.cloneFromHold(voiceUserViewControl);
            voiceUserViewControl.restoreUsers();
            mWaitMicUsers = voiceUserViewControl.getWaitUses();
            mOnMicUsers = voiceUserViewControl.getOnMicUsers();
        }
        // The wait count is 0 for a null or empty list. The number's visibility is passed as true
        // only when the view control is in use and every mic seat is taken.
        if (bottomIconView != null) {
            boolean changeNumVisible = false;
            if (useViewControl()) {
                changeNumVisible = voiceUserViewControl.isFullMic();
            }
            if (ListUtil.isEmptyOrNull(mWaitMicUsers)) {
                bottomIconView.changeWaitNum(0, changeNumVisible);
            } else {
                bottomIconView.changeWaitNum(mWaitMicUsers.size(), changeNumVisible);
            }
        }
        // Messages and viewer count come from the service holder when it is valid, otherwise from
        // the floating-window controller. Messages are restored only if a holder list exists.
        RoomMsgRL msgRL = null;
        if (RoomService.valied()) {
            msgRL = RoomService.getInstance().getHolderMsgRl();
            onViewerCountChanged(RoomService.getInstance().getHoldViewerCount());
        } else {
            msgRL = FloatActionController.getInstance().getHolderMsgRl();
            onViewerCountChanged(FloatActionController.getInstance().getHoldViewerCount());
        }
        if (msgRL != null) {
            msgRL.cloneFromHold(roomMsgRL);
            roomMsgRL.restoreMsgs();
        }
        // The gift panel receivers are the room plus the users currently on mic, which may be null
        // here if no state was restored.
        if(roomgiftRL!=null){
            roomgiftRL.setReceivers(mRoomInfo,mOnMicUsers);
        }
    }
}
