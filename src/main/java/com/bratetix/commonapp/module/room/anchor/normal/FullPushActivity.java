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
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonapp.widget.dialog.ExplainTipDialog;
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
 * Implementing View.OnTouchListener means this class, or AnchorActivity above it, supplies
 * onTouch(View, MotionEvent). Its return value decides whether the touch counts as consumed.
 */
public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {
    /**
     * These are static final int compile-time constants, so their values are copied into each use
     * when the class is compiled.
     */
    private static final int PK_NUM_3 = 3;
    private static final int PK_NUM_2 = 2;

    /**
     * Object fields with no initializer start as null, and primitives start as 0 or false. Every
     * view reference below stays null until it is assigned, so code that runs before that point
     * must not dereference it.
     */
    private View tv_duankai;
    private FrameLayout remoteVideoContainer;
    private FaceUnityView faceUnityView;
    private View touchView;
    private ImageView iv_screenbg;
    private TextView tv_roompwd;
    private LinearLayout ll_haoma;
    private TextView tv_haomapre;
    private TextView tv_roomnumber;
    private ServiceRedPackFramLayout serviceredpackFL;
    private RedPackFramLayout redpackFL;
    private FaHongBaoRL faHongBaoRL;

    private LinearLayout roomnumberLL;
    private LinearLayout roompwdLL;
    private LinearLayout roompwdinLL;
    private ImageView iv_push_above_bottom;
    private View vTopBg;
    private View mPKContainer;
    private ImageView iv_pk_yuyanjia;
    private TXCloudVideoView mPKRight;
    /**
     * This is the only protected field here, so subclasses and classes in this package can read or
     * replace it, unlike the private fields around it.
     */
    protected MultiPkInviteDialog multiPkInviteDialog;
    private MultiPkStatusDialog multiPkStatusDialog;
    private MultiPkView multiPkView;

    private UserCardRL userCardRL;
    private StartShowView startShowView;
    private RoomMsgRL roomMsgRL;
    private RoomGiftRL roomgiftRL;
    private View layoutGiftPlus;
    private TextView tvGiftPlus;
    private RoomBottomIconView bottomIconView;
    private FirstMarqueeFlyView firstPaoDao;
    private NormalFlyMsgView roomFlyMsgFL;

    private PeriscopeLayout heartPL;
    private ImageView iv_avatar_rb;
    private LianMaiIconView lianmaiIconView;

    private String m3pkThreeNumber;


    private String hbUid;
    private HongBaoQiangTip hongBaoQiangTip;
    private ShouHuIconView shouhuIconView;
    private MicWaitUserRL micWaitUserRL;
    private ExplainTipDialog explainTipDialog;
    private BlackUserRL blackUserRL;
    private AdminUserRL adminUserRL;

    private boolean needStartShowView = false;
    private RelativeLayout parentRL;
    private EditParentView editParentView;
    private RoomWebRL roomWebRL;
    private RoomUserListRL roomUserListRL;
    private ImageView iv_pu_above_bottom_extra;
    private ImageView iv_push_above_top;
    private ConstraintLayout mRootView;
    private boolean origiIsMirror;
    /**
     * A ContentObserver stays registered until unregisterContentObserver is called with this same
     * instance. Keep the reference for as long as the registration lasts, or it cannot be removed.
     */
    private ContentObserver mSettingObserver;
    private GuiZuIconView guizuIconView;
    private GuiZuListView guizuListView;
    private ImageView iv_ys_mall;
    private PathImageTouchView pathImageTouchView;
    private AvatarView avatarAnchor;
    private TextView tv_anchorname;
    private LinearLayout shouhuLL;
    private ImageView iv_choujiang;
    private ChouJiangGameWebRL choujiangView;
    private ExitPushTip exitPushTip;
    private boolean canBeauty;
    private PkModeDialog pkModeDialog;
    private View v_pkv_topy;
    private int pkvv_top;
    private int pkvv_bottom;
    private int pkvv_left;
    private int pkvv_right;
    private int pkvvy;
    private int pkvvh;
    private int pkvvstatush;
    private int pkViewBottomY;
    private ImageView iv_pk_cf_help;
    private PkChengFaTip pkChengFaTip;
    private PkHelpTip pkHelpTip;
    private RoomFunctionDialog mRoomFunctionDialog;
    private DayTaskFloatView dayTaskView;
    private AlwaysMarqueeTextView roomMarqueeMsgView;
    private RelativeLayout anchorRL;
    /**
     * The threads of a standard ExecutorService keep running after the activity finishes unless
     * shutdown() or shutdownNow() is called on it.
     */
    private ExecutorService mExecutorService;
    private TCVideoView mLianMaiVideo1;
    private ImageView iv_close;
    private PKValueView pkValueView;
    private String pkWinner;

    private ShowingGiftRL showingGiftRL;
    private View v_redpack_topy;
    private RelativeLayout roomviewRL;
    private ShouHuListView shouhuListView;
    private TextView tv_shouhunum;
    private ShouHuLuxView shouhuLuxView;

    private boolean hasTransViewDown = false;
    private int pkmuteTransY;
    private RoomUIInfoChangeData roomUIInfoChangeData;
    private int halfVideoWidth;
    private int halfVideoHeight;
    private boolean hasTransViewRight = false;
    private boolean hasTransGameRight = false;
    private RoomLQAdvListView roomLQAdvListView;
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;
    private boolean lockXY = false;
    private UserLianMaiApplyListDialog userLianMaiApplyListDialog;
    private ImageView iv_fansgroup;
    private FloatAdvFL floatAdvFL;
    /**
     * Only a ConstraintLayout parent reads the constraint attributes in params of this type. On a
     * view with any other parent they do not place it as intended.
     */
    private ConstraintLayout.LayoutParams fullPushParams;
    private double halfWindowRate;
    private int duankaiTransY;
    private int realAOCreateCheck = 0;
    private int halfVideoY;
    private LianMaiPkView lianmaiPkView;
    private TXLiveRoomAnchor mTxLiveRoom;
    /**
     * This flag and isStopPush both start false and are stored separately. At creation the
     * activity is therefore marked neither started nor stopped.
     */
    private boolean isStartPush = false;
    private boolean isStopPush = false;
    private int realResumeCheck = 0;
    private boolean isRtcOn = false;
    /**
     * Declared long and not final, so 150 is only the starting value and any assignment changes it
     * for later reads.
     */
    private long viewAniTime = 150;
    private GuanLiDialog guanLiDialog;
    private int mNowPKEditType = 0;

    private FunctionWishDialog wishDialog;
    private String pkChannel;
    private boolean is3pk = false;
    private LinearLayout pointLL;
    private LinearLayout renqiLL;
    private TextView tv_point;
    private TextView tv_pointname;
    private TextView tv_viewnum;

    private MixUserListView mixuserListView;

    private boolean isPkStartTime;
    private boolean isPkEndTime;
    private HBQInfo mHoldHBQInfo;
    private String mViewerCount;
    private PKToZhuBoDialog pkToZhuBoDialog;
    private PKFromZhuBoDialog pkFromZhuBoDialog;
    private PKGoOnDialog pkGoOnDialog;
    private NotifyUserData notifyUserData;
    private PkFriendListDialog pkFriendListDialog;
    private PkModeChooseDialog pkModeChooseDialog;
    private MarryLoveView marryLoveView;
    /**
     * Starts at -1 rather than the default 0, so it can be told apart from mPkStartTime below,
     * which starts at 0. The two fields are separate, and writing one leaves the other unchanged.
     */
    private long pkStartTime = -1;
    /**
     * Both counts are long and start at 0. showPkDKCount and hidePkDKCount below follow the same
     * pattern.
     */
    private long endAutoFinishLMCount = 0;
    private long startAutoFinishLMCount = 0;
    private float lianmaiHalfXstart = 0;
    private WanApplyDialog wanRefusedDialog;
    private WanEditView wanEditView;
    private WanApplyStatus wanApplyStatus;
    private WanListView wanListView;
    private float lianmaiFullMidY = 0.0f;
    private boolean isProductPk = false;

    private TextView tv_ready;
    /**
     * Starts true, unlike most boolean flags here, which start false. is3pkEnd below also starts
     * true.
     */
    private boolean isVideoOn = true;
    private PkValueData pkValueData;
    private AlertInfo mAlertInfo;
    private ArrayList<Touch> mTouches;

    private PkAllListDialog pkAllListDialog;
    private GameListDialog mGameDialog;
    /**
     * A Bitmap held in one of these fields keeps its pixel memory alive for as long as the field
     * refers to it. Only call recycle() once no view still draws it, because drawing a recycled
     * Bitmap throws.
     */
    private Bitmap mScreenBGBM;

    private Bitmap mPkBGBitmapTop;
    private Bitmap mPkBGBitmapBottom;
    private Bitmap mPkBGBitmap;
    private Bitmap mPkExtraBitmap;

    private RoomProductListView roomProductListView;
    private PKEndInfo mPkEndInfo;
    private PkMuteView pkMuteView;
    private PkMuteView pkMuteView2;
    private String mRemoteAnchorRoomNumber;
    private PKStartInfo mPkStartInfo;
    private long mPkStartTime;
    private long mPkEndTime;
    private int mPkNum;
    private PkOverData pkOverData;
    private PkStartData pkStartData;
    private PKZhuanPanWebRL pkzhuanpanView;
    private AlwaysMarqueeTextView tv_send_gift_msg;
    private AlwaysMarqueeTextView.MyAnimationListener giftTxtAniListener;
    private PKValueInfo mPkValueInfo;
    /**
     * HashMap and ArrayList are not synchronized. Any of these collections reached from an
     * executor thread as well as the main thread needs its own guarding.
     */
    private HashMap<String, String> mAvatars;
    private ArrayList<MicStatusInfo.User> mMicWaitUsers;
    private ArrayList<WanApplyInfo> mWanApplays;
    /**
     * Keys are boxed Integers compared with equals, so an int passed to get or put is boxed to a
     * matching key.
     */
    private HashMap<Integer, String> mMicStatus;
    /**
     * This one is a list, while mOnMicUsers just below is a map keyed by Integer. The names differ
     * by one letter, so check which field a change is meant for.
     */
    private ArrayList<MicStatusInfo.User> mOnMicUsersz;
    private HashMap<Integer, MicStatusInfo.User> mOnMicUsers;
    private ShangMaiData shangMaiData;
    private ShangMaiInfo shangMaiInfo;
    private SysInfoData sysInfoData;
    private LuxGiftView luxGiftView;
    private XiaMaiData xiaMaiData;
    private ArrayList<UserLianMaiApplyInfo> mApplyLianMaiUsers;
    private PKAddTimeApplyTip pkAddTimeApplyTip;

    private TipCache mTipCache;

    private int halfVideoHeight_LePai;
    private int halfVideoY_LePai;
    private KeyboardHeightObserver keyboardHeightObserver;
    private LmpkGuanLiDialog lmpkGuanLiDialog;
    private Bitmap mMarryBitmap;
    private PushParamCache mPushParam;
    private TXCloudVideoView mPusherView;
    private CommonTip mSysTip;
    private TeamPKLevellInfo mTeamPKLevellInfo;
    private TeamPKSkillInfo mTeamPKSkillInfo;
    private TeamPKUserDangerInfo mTeamPKUserDangerInfo;
    private TeamPKUserDieInfo mTeamPKUserDieInfo;
    private TeamPKUserLiveInfo mTeamPKUserLiveInfo;
    private TeamPKValueInfo mTeamPKValueInfo;
    private TeamPkStartInfo mTeamPkStartInfo;
    private TeamPkTeamMineInfo mTeamPkTeamMineInfo;
    private TeamPkTeamNumInfo mTeamPkTeamNumInfo;
    private TeamPkTimeChangeInfo mTeamPkTimeChangeInfo;
    private VerboseInfo mVerboseInfo;
    private MarryEndData marryEndData;
    private MarryEndInfo marryEndInfo;
    private MarryLoveResultInfo marryLoveResultInfo;
    private MarryLoverResultData marryLoverResultData;
    private MarryLoverValueData marryLoverValueData;
    private MarryLoverValueInfo marryLoverValueInfo;
    private MarryMvpData marryMvpData;
    private MarryMvpInfo marryMvpInfo;
    private MarryOverData marryOverData;
    private MarryReadyData marryReadyData;
    private MarryStartData marryStartData;
    private NotifyMicUserData notifyMicUserData;
    private PkEndData pkEndData;
    private PKFromZhuBoData pkFromZhuBoData;
    private RoomSettingChangedData roomSettingChangedData;
    private TeamPkEndData teamPKEndData;
    private TeamPKEndInfo teamPKEndInfo;
    private TeamPKReadyData teamPKReadyData;
    private TeamPKStartData teamPKStartData;
    private TeamPkDangerData teamPkDangerData;
    private TeamPkDieData teamPkDieData;
    private TeamPkFinishTip teamPkFinishTip;
    private TeamPkLevelData teamPkLevelData;
    private TeamPkLiveData teamPkLiveData;
    private TeamPkMicStatusData teamPkMicStatusData;
    private TeamPkOverData teamPkOverData;
    private TeamPkSkillData teamPkSkillData;
    private TeamPkTeamData teamPkTeamData;
    private TeamPkTimeAddData teamPkTimeAddData;
    private TeamPkValueData teamPkValueData;
    private TimeAddApplyData timeAddApplyData;
    private VideoCoverChangeData videoCoverChangeData;
    private VideoCoverInfo videoCoverInfo;
    /**
     * Starts true while is3pk starts false, so at creation the fields read as not in a three-way
     * session and already ended.
     */
    private boolean is3pkEnd = true;
    private long showPkDKCount = 0L;
    private long hidePkDKCount = 0L;
    private boolean isLightOn = false;


}
