package com.bratetix.commonapp.module.room.anchor.normal;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.faceunity.nama.ui.FaceUnityView;
import com.bratetix.commonapp.cache.pushvideo.PushParamCache;
import com.bratetix.commonapp.cache.txt.TipCache;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.anchor.finish.ExitPushTip;
import com.bratetix.commonapp.module.room.anchor.start.StartShowView;
import com.bratetix.commonapp.module.room.dialog.GuanLiDialog;
import com.bratetix.commonapp.module.room.dialog.game.GameListDialog;
import com.bratetix.commonapp.module.room.dialog.lianmai.UserLianMaiApplyListDialog;
import com.bratetix.commonapp.module.room.dialog.morefunction.RoomFunctionDialog;
import com.bratetix.commonapp.module.room.dialog.pk.PkFriendListDialog;
import com.bratetix.commonapp.module.room.dialog.pk.PkModeChooseDialog;
import com.bratetix.commonapp.module.room.dialog.pk.all.PkAllListDialog;
import com.bratetix.commonapp.module.room.dialog.redpack.HongBaoQiangTip;
import com.bratetix.commonapp.module.room.extra.MultiPkView;
import com.bratetix.commonapp.module.room.extra.NotifyMicUserData;
import com.bratetix.commonapp.module.room.extra.PKFromZhuBoData;
import com.bratetix.commonapp.module.room.extra.PKValueView;
import com.bratetix.commonapp.module.room.extra.PkEndData;
import com.bratetix.commonapp.module.room.extra.PkOverData;
import com.bratetix.commonapp.module.room.extra.PkStartData;
import com.bratetix.commonapp.module.room.extra.PkValueData;
import com.bratetix.commonapp.module.room.extra.RoomUIInfoChangeData;
import com.bratetix.commonapp.module.room.extra.ShangMaiData;
import com.bratetix.commonapp.module.room.extra.SysInfoData;
import com.bratetix.commonapp.module.room.extra.XiaMaiData;
import com.bratetix.commonapp.module.room.extra.audio.RoomSettingChangedData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryEndData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryLoverResultData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryLoverValueData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryMvpData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryOverData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryReadyData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryStartData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPKReadyData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPKStartData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkDangerData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkDieData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkEndData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkLevelData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkLiveData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkMicStatusData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkOverData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkSkillData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkTeamData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkTimeAddData;
import com.bratetix.commonapp.module.room.extra.likeyy.TeamPkValueData;
import com.bratetix.commonapp.module.room.extra.likeyy.TimeAddApplyData;
import com.bratetix.commonapp.module.room.extra.likeyy.VideoCoverChangeData;
import com.bratetix.commonapp.module.room.extra.likeyy.dialog.LmpkGuanLiDialog;
import com.bratetix.commonapp.module.room.extra.likeyy.dialog.PKAddTimeApplyTip;
import com.bratetix.commonapp.module.room.extra.likeyy.dialog.TeamPkFinishTip;
import com.bratetix.commonapp.module.room.extra.likeyy.view.LianMaiPkView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.MarryLoveView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.PKZhuanPanWebRL;
import com.bratetix.commonapp.module.room.extra.pk.PKFromZhuBoDialog;
import com.bratetix.commonapp.module.room.extra.pk.PKGoOnDialog;
import com.bratetix.commonapp.module.room.extra.pk.PKToZhuBoDialog;
import com.bratetix.commonapp.module.room.extra.pk.muteview.PkMuteView;
import com.bratetix.commonapp.module.room.extra.shouhu.ShouHuLuxView;
import com.bratetix.commonapp.module.room.extra.wan.anchor.WanApplyDialog;
import com.bratetix.commonapp.module.room.extra.wan.anchor.WanApplyStatus;
import com.bratetix.commonapp.module.room.extra.wan.anchor.WanEditView;
import com.bratetix.commonapp.module.room.extra.wan.viewer.WanListView;
import com.bratetix.commonapp.module.room.extra.webgame.ChouJiangGameWebRL;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.yushang.view.product.RoomProductListView;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonapp.widget.dialog.ExplainTipDialog;
import com.bratetix.commonapp.widget.dialog.MprMoreDialog;
import com.bratetix.commonapp.widget.dialog.MultiPkInviteDialog;
import com.bratetix.commonapp.widget.dialog.MultiPkStatusDialog;
import com.bratetix.commonapp.widget.dialog.PkModeDialog;
import com.bratetix.commonapp.widget.dialog.web.FunctionWishDialog;
import com.bratetix.commonapp.widget.dialog.web.PkChengFaTip;
import com.bratetix.commonapp.widget.dialog.web.PkHelpTip;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.edit.KeyboardHeightObserver;
import com.bratetix.commonapp.widget.view.lianmai.LianMaiIconView;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.room.MprView;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomflymsg.FirstMarqueeFlyView;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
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
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.task.DayTaskFloatView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.HBQInfo;
import com.bratetix.live.entity.MarryEndInfo;
import com.bratetix.live.entity.MarryLoveResultInfo;
import com.bratetix.live.entity.MarryLoverValueInfo;
import com.bratetix.live.entity.MarryMvpInfo;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.PKEndInfo;
import com.bratetix.live.entity.PKStartInfo;
import com.bratetix.live.entity.PKValueInfo;
import com.bratetix.live.entity.ShangMaiInfo;
import com.bratetix.live.entity.TeamPKEndInfo;
import com.bratetix.live.entity.TeamPKLevellInfo;
import com.bratetix.live.entity.TeamPKSkillInfo;
import com.bratetix.live.entity.TeamPKUserDangerInfo;
import com.bratetix.live.entity.TeamPKUserDieInfo;
import com.bratetix.live.entity.TeamPKUserLiveInfo;
import com.bratetix.live.entity.TeamPKValueInfo;
import com.bratetix.live.entity.TeamPkStartInfo;
import com.bratetix.live.entity.TeamPkTeamMineInfo;
import com.bratetix.live.entity.TeamPkTeamNumInfo;
import com.bratetix.live.entity.TeamPkTimeChangeInfo;
import com.bratetix.live.entity.UserLianMaiApplyInfo;
import com.bratetix.live.entity.VerboseInfo;
import com.bratetix.live.entity.VideoCoverInfo;
import com.bratetix.live.entity.WanApplyInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.txcloud.model.TXLiveRoomAnchor;
import com.tencent.txcloud.ui.widget.video.TCVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import lib.textview.AlwaysMarqueeTextView;

/**
 * Besides the AnchorActivity behaviour it inherits, implementing View.OnTouchListener lets this
 * activity be registered directly as the touch listener on its own views.
 */
public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {

    private ConstraintLayout mRootView;
    private RoomMsgRL roomMsgRL;
    private AvatarView avatarAnchor;
    private TextView tv_viewnum;
    private String mViewerCount;
    private PeriscopeLayout heartPL;

    private ShowingGiftRL showingGiftRL;
    private PushParamCache mPushParam;
    private TipCache mTipCache;
    private EditParentView editParentView;
    private KeyboardHeightObserver keyboardHeightObserver;
    private LianMaiIconView lianmaiIconView;
    private NormalFlyMsgView roomFlyMsgFL;
    private View layoutGiftPlus;
    private TextView tvGiftPlus;
    private RoomGiftRL roomgiftRL;
    private RoomUserListRL roomUserListRL;
    private MicWaitUserRL micWaitUserRL;
    private AdminUserRL adminUserRL;
    private BlackUserRL blackUserRL;

    private ImageView iv_close;
    private MprView mprView;
    private RoomBottomIconView bottomIconView;
    private MprMoreDialog mprMoreDialog;
    private RoomFunctionDialog mRoomFunctionDialog;
    private GameListDialog mGameDialog;
    private ExplainTipDialog explainTipDialog;
    private GuanLiDialog guanLiDialog;
    private TCVideoView mLianMaiVideo1;
    private DayTaskFloatView dayTaskView;
    private FaHongBaoRL faHongBaoRL;
    private HongBaoQiangTip hongBaoQiangTip;
    private ArrayList<MicStatusInfo.User> mMicWaitUsers;
    /**
     * Keyed by Integer, so each key holds at most one user. Putting a user under a key that is
     * already present replaces the earlier entry instead of adding a second. mOnMicUsersz below is
     * a separate list with no such limit, so the two can differ in size.
     */
    private HashMap<Integer, MicStatusInfo.User> mOnMicUsers;
    private ArrayList<MicStatusInfo.User> mOnMicUsersz;
    private NotifyMicUserData notifyMicUserData;
    private NotifyUserData notifyUserData;
    private RoomWebRL roomWebRL;
    private TXLiveRoomAnchor mTxLiveRoom;
    private RelativeLayout anchorRL;
    private ExitPushTip exitPushTip;
    private ImageView iv_push_above_top;
    private ImageView iv_push_above_bottom;
    private ImageView iv_pu_above_bottom_extra;
    private ImageView iv_avatar_rb;
    private TextView tv_anchorname;
    private VerboseInfo mVerboseInfo;
    private UserCardRL userCardRL;
    private AlwaysMarqueeTextView roomMarqueeMsgView;
    private FirstMarqueeFlyView firstPaoDao;

    private GuiZuIconView guizuIconView;
    private ShouHuIconView shouhuIconView;
    private LinearLayout shouhuLL;
    private TextView tv_shouhunum;
    private ShouHuListView shouhuListView;
    private GuiZuListView guizuListView;
    private ServiceRedPackFramLayout serviceredpackFL;
    private LinearLayout ll_haoma;
    private TextView tv_haomapre;
    private LinearLayout roomnumberLL;
    private TextView tv_roomnumber;
    private MixUserListView mixuserListView;
    private UserLianMaiApplyListDialog userLianMaiApplyListDialog;
    private LuxGiftView luxGiftView;
    private PathImageTouchView pathImageTouchView;
    private ShouHuLuxView shouhuLuxView;
    /**
     * Fixed participant counts compared against mPkNum. PK_NUM_3 goes with the three-way mode
     * tracked by is3pk.
     */
    private final static int PK_NUM_3 = 3;
    private final static int PK_NUM_2 = 2;
    /**
     * Java sets this to 0, which matches neither PK_NUM_2 nor PK_NUM_3. Until it is assigned,
     * comparisons against either constant are false.
     */
    private int mPkNum;
    private View mPKContainer;
    private TXCloudVideoView mPusherView;
    private TXCloudVideoView mPKRight;
    private PkMuteView pkMuteView;
    private PkMuteView pkMuteView2;
    private PkModeChooseDialog pkModeChooseDialog;
    /**
     * Starts false, so the default mode is the two-way one.
     */
    private boolean is3pk = false;
    /**
     * Starts true while is3pk starts false. Before any session begins, the state therefore reads
     * as "not running, already ended" rather than as an unfinished session.
     */
    private boolean is3pkEnd = true;
    private PKStartInfo mPkStartInfo;
    private PKEndInfo mPkEndInfo;
    private long mPkStartTime;
    private long mPkEndTime;
    private String pkWinner;
    /**
     * These Bitmap references keep their pixel memory reachable for as long as the activity holds
     * them. Setting a field to null is what lets the memory go.
     */
    private Bitmap mPkBGBitmap;
    private Bitmap mPkBGBitmapTop;
    private Bitmap mPkBGBitmapBottom;
    private Bitmap mPkExtraBitmap;
    private PkValueData pkValueData;
    private PkStartData pkStartData;
    private PkOverData pkOverData;
    private PkEndData pkEndData;
    private PKZhuanPanWebRL pkzhuanpanView;
    private AlwaysMarqueeTextView tv_send_gift_msg;
    private AlwaysMarqueeTextView.MyAnimationListener giftTxtAniListener;
    private RoomProductListView roomProductListView;
    private ShangMaiData shangMaiData;
    private ShangMaiInfo shangMaiInfo;
    private XiaMaiData xiaMaiData;
    private PKFromZhuBoDialog pkFromZhuBoDialog;
    private PKFromZhuBoData pkFromZhuBoData;
    private PKAddTimeApplyTip pkAddTimeApplyTip;
    private PKToZhuBoDialog pkToZhuBoDialog;
    private PKValueInfo mPkValueInfo;
    private PKValueView pkValueView;
    private ImageView iv_pk_cf_help;
    private PkChengFaTip pkChengFaTip;
    private PkHelpTip pkHelpTip;

    private PKGoOnDialog pkGoOnDialog;

    private SysInfoData sysInfoData;

    private PkFriendListDialog pkFriendListDialog;
    private PkAllListDialog pkAllListDialog;
    private RoomUIInfoChangeData roomUIInfoChangeData;

    /**
     * False by default, so the StartShowView step is skipped unless something sets this before it
     * is checked.
     */
    private boolean needStartShowView = false;

    private int realAOCreateCheck = 0;

    private ImageView iv_ys_mall;

    private StartShowView startShowView;
    private ArrayList<UserLianMaiApplyInfo> mApplyLianMaiUsers;
    /**
     * Starting and stopping are tracked as two separate flags, both false at first. "Never
     * started" and "started but not yet stopped" are therefore different states.
     */
    private boolean isStartPush = false;
    private boolean isStopPush = false;

    private RoomSettingChangedData roomSettingChangedData;

    private PkModeDialog pkModeDialog;

    private RelativeLayout roomviewRL;

    private FaceUnityView faceUnityView;
    private ImageView iv_choujiang;

    private int realResumeCheck = 0;

    /**
     * Starts false, while isVideoOn starts true and isLightOn starts false. Each flag has its own
     * initial state rather than all sharing one default.
     */
    private boolean isRtcOn = false;

    //3pk
    private String m3pkThreeNumber;
    private LinearLayout roompwdLL;
    private LinearLayout roompwdinLL;
    private TextView tv_roompwd;
    private LinearLayout renqiLL;
    private TextView tv_ready;

    //pk
    private View v_pkv_topy;
    private LinearLayout pointLL;
    private TextView tv_point;
    private TextView tv_pointname;

    private View touchView;
    private ArrayList<Touch> mTouches;
    private boolean canBeauty;
    private ImageView iv_screenbg;
    private Bitmap mScreenBGBM;

    /**
     * A ContentObserver registered with a ContentResolver keeps receiving onChange until it is
     * unregistered. Registering and unregistering have to be paired over the activity's lifetime.
     */
    private ContentObserver mSettingObserver;

    private WanEditView wanEditView;
    private WanApplyStatus wanApplyStatus;
    private WanApplyDialog wanRefusedDialog;
    private WanListView wanListView;
    private ArrayList<WanApplyInfo> mWanApplays;
    private MultiPkView multiPkView;
    /**
     * This is the only field that is not private. Subclasses and classes in the same package can
     * read and replace it, so its value may change outside this class.
     */
    protected MultiPkInviteDialog multiPkInviteDialog;
    private String pkChannel;
    private MultiPkStatusDialog multiPkStatusDialog;

    private FloatAdvFL floatAdvFL;

    private boolean isPkStartTime = false;
    private boolean isPkEndTime = false;
    private boolean isProductPk = false;

    private ConstraintLayout.LayoutParams fullPushParams;

    private int pkViewBottomY;

    private View tv_duankai;
    private int duankaiTransY;
    private ImageView iv_fansgroup;

    private int halfVideoWidth;
    private int halfVideoHeight;
    private int halfVideoY;

    private double halfWindowRate;
    private RelativeLayout parentRL;
    private FrameLayout remoteVideoContainer;


    private int halfVideoHeight_LePai;
    private int halfVideoY_LePai;

    private int pkvv_top;
    private int pkvv_bottom;
    private int pkvvstatush;
    private int pkvvh;
    private int pkvv_right;
    private int pkvv_left;
    private int pkmuteTransY;
    private int pkvvy;
    private View v_redpack_topy;
    private TeamPkLiveData teamPkLiveData;
    private TeamPkMicStatusData teamPkMicStatusData;
    private String mRemoteAnchorRoomNumber;
    /**
     * Starts at -1, not at Java's default of 0, so the unset state can be told apart from any
     * stored non-negative time. This is a separate field from mPkStartTime; the two are not kept
     * in sync by any declaration here.
     */
    private long pkStartTime = -1;
    /**
     * These four counters start at 0 and are long, so repeated increments will not overflow in any
     * realistic session.
     */
    private long showPkDKCount = 0;
    private long hidePkDKCount = 0;
    private long startAutoFinishLMCount = 0;
    private long endAutoFinishLMCount = 0;
    private TeamPkOverData teamPkOverData;
    private RoomLQAdvListView roomLQAdvListView;
    private View vTopBg;
    /**
     * Both start at 0 and stay 0 until assigned.
     */
    private float lianmaiHalfXstart = 0;
    private float lianmaiFullMidY = 0;

    private ImageView iv_pk_yuyanjia;
    private TeamPkLevelData teamPkLevelData;
    private HBQInfo mHoldHBQInfo;
    private TeamPkTimeAddData teamPkTimeAddData;
    private TimeAddApplyData timeAddApplyData;
    private TeamPkEndData teamPKEndData;
    private TeamPKStartData teamPKStartData;
    private TeamPKReadyData teamPKReadyData;
    private TeamPkSkillData teamPkSkillData;
    private TeamPkDangerData teamPkDangerData;
    private TeamPkDieData teamPkDieData;
    private TeamPkTeamData teamPkTeamData;
    private TeamPkValueData teamPkValueData;
    private LianMaiPkView lianmaiPkView;
    private LmpkGuanLiDialog lmpkGuanLiDialog;
    /**
     * One status string per Integer key. A repeated put overwrites the earlier value, and get
     * returns null for a key never put.
     */
    private HashMap<Integer, String> mMicStatus;
    private TeamPkFinishTip teamPkFinishTip;
    private TeamPkStartInfo mTeamPkStartInfo;
    private TeamPKUserLiveInfo mTeamPKUserLiveInfo;
    private TeamPKValueInfo mTeamPKValueInfo;
    private TeamPkTimeChangeInfo mTeamPkTimeChangeInfo;
    private TeamPKEndInfo teamPKEndInfo;
    private TeamPKLevellInfo mTeamPKLevellInfo;
    private TeamPKSkillInfo mTeamPKSkillInfo;
    private TeamPKUserDangerInfo mTeamPKUserDangerInfo;
    private TeamPKUserDieInfo mTeamPKUserDieInfo;
    private TeamPkTeamMineInfo mTeamPkTeamMineInfo;
    private TeamPkTeamNumInfo mTeamPkTeamNumInfo;
    /**
     * String-to-String map. A second put for the same key replaces the first, so only the latest
     * value per key is kept.
     */
    private HashMap<String, String> mAvatars;
    private ChouJiangGameWebRL choujiangView;

    private CommonTip mSysTip;
    private int mNowPKEditType = 0;
    private MarryStartData marryStartData;
    private MarryMvpData marryMvpData;
    private MarryMvpInfo marryMvpInfo;
    private MarryEndData marryEndData;
    private MarryEndInfo marryEndInfo;
    private MarryOverData marryOverData;
    private MarryReadyData marryReadyData;
    private MarryLoveView marryLoveView;
    private Bitmap mMarryBitmap;
    private MarryLoverResultData marryLoverResultData;
    private MarryLoveResultInfo marryLoveResultInfo;
    private MarryLoverValueData marryLoverValueData;
    private MarryLoverValueInfo marryLoverValueInfo;
    private VideoCoverChangeData videoCoverChangeData;
    private VideoCoverInfo videoCoverInfo;
    private boolean isLightOn = false;
    /**
     * Tasks given to an ExecutorService run on its worker threads, not the UI thread. Any view
     * update from such a task has to be posted back to the main thread. The pool's threads stay
     * alive until it is shut down.
     */
    private ExecutorService mExecutorService;
    private AlertInfo mAlertInfo;
    private String hbUid;
    private FunctionWishDialog wishDialog;


    private boolean hasTransGameRight = false;

    private boolean hasTransViewRight = false;

    private boolean hasTransViewDown = false;

    /**
     * Not final, unlike PK_NUM_2 and PK_NUM_3, so it can be reassigned at runtime. It starts at
     * 150.0f.
     */
    private float OFF_MOVE_X = 150;

    /**
     * Starts at 150, the same figure as OFF_MOVE_X, but the two are independent fields of
     * different types.
     */
    private long viewAniTime = 150;

    /**
     * All five movement flags start false, so no axis lock or direction is set before the first
     * touch sequence.
     */
    private boolean lockXY = false;
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;
    private RedPackFramLayout redpackFL;

    private boolean origiIsMirror;

    private boolean isVideoOn = true;

}
