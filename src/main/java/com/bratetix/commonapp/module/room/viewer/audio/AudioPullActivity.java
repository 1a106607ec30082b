/*
 * Runs the viewer side of a voice room. It binds the layout, connects RoomService and a
 * TXAudioRoom audio engine, turns socket callbacks into seat, message, gift, PK and marry updates,
 * and turns swipes on touchView into panel slides. With RoomService.USE_SERVICE set,
 * realAfterOnCreate and realResumed wait until both the lifecycle step and onRoomServiceValied
 * have happened. Callbacks store data in fields and post a reused EventBus event, whose
 * MAIN-thread subscriber updates the views. useViewControl() chooses between VoiceUserViewControl
 * and the audioUserView drawn here. Folding into the floating window hands the audio room and
 * cloned state to RoomService, and a later open restores it.
 */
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
import com.bratetix.commonapp.cache.txt.TxtCache;
import lib.util.StringUtil;
import com.bratetix.commonapp.module.room.extra.audio.activity.OrderListH5Activity;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceMarryStatus;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.room.DrawData;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.web.H5SingleActivity;
import com.bratetix.commonapp.widget.view.edit.EditListener;
import com.bratetix.commonapp.widget.view.roomflymsg.FlyMsgItem;
import com.bratetix.commonapp.widget.view.roomgift.GiftReceUser;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.live.entity.SendGiftInfo;
import java.util.List;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import com.bratetix.commonapp.cache.screen.ScreenCache;
import com.bratetix.commonapp.flavors.ShaiziSvgaHelper;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.room.extra.audio.ChangeRoomSettingData;
import com.bratetix.commonapp.module.room.extra.audio.ExitRoomClickData;
import com.bratetix.commonapp.module.room.extra.audio.OpenAdminClickData;
import com.bratetix.commonapp.module.room.extra.audio.OpenBlacklistClickData;
import com.bratetix.commonapp.module.shop.activity.fansgroup.ShowFGListEvent;
import com.bratetix.commonapp.widget.dialog.emoji.EmojiSvgaItem;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.live.entity.RoomSettingInfo;
import com.bratetix.live.entity.VoiceTypeInfo;
import java.util.Random;
import lib.util.DisplayUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.show.ShowCateCache;
import com.bratetix.commonapp.module.room.dialog.game.GameListListener;
import com.bratetix.commonapp.module.room.extra.music.playlist.MusicControlData;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.MusicLocalSelectData;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import lib.util.DateUtil;
import android.view.ViewGroup;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.util.HttpUtils;
import java.io.File;
import java.io.FileNotFoundException;
import lib.util.BitmapUtil;
import lib.util.FileUtil;
import com.bratetix.commonapp.module.room.extra.audio.dialog.VoiceChangerParam;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.commonapp.pojo.room.RoomAdv;
import com.bratetix.live.entity.MarryEndInfo;
import com.bratetix.live.entity.MarryLoveResultInfo;
import com.bratetix.live.entity.MarryLoverInfo;
import com.bratetix.live.entity.MarryLoverValueInfo;
import com.bratetix.live.entity.MarryMvpInfo;
import com.bratetix.commonapp.module.room.extra.AnchorLeaveBitmapData;
import com.bratetix.commonapp.module.room.extra.AnchorPauseBitmapData;
import com.bratetix.commonapp.module.room.extra.NotifyMicUserData;
import com.bratetix.commonapp.module.room.extra.audio.event.OrderPaiResultData;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.MicValueInfo;
import com.bratetix.live.entity.RoomTopUser;
import com.bratetix.live.entity.WelcomInfo;
import com.tencent.txcloud.model.BaseTXLiveRoom;
import android.text.TextUtils;
import com.bratetix.commonapp.module.room.event.OnGetGiftEvent;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.SecretTimeData;
import com.bratetix.commonapp.widget.activity.share.RedPackShareResult;
import com.bratetix.live.entity.AddAdmin;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.DelAdmin;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.PublicMsg;
import com.bratetix.live.entity.RichTxtInfo;
import com.bratetix.live.entity.SANInfo;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.SYSInfo;
import com.bratetix.commonapp.module.message.chat.event.SendInviteData;
import com.bratetix.commonapp.module.room.extra.PkTimeDownData;
import com.bratetix.commonapp.module.room.extra.audio.ClearUserValueEvent;
import com.bratetix.commonapp.module.room.extra.audio.LockAllMicEvent;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.live.entity.PkOverInfo;
import com.bratetix.live.entity.UAAInfo;
import com.tencent.trtc.TRTCCloudDef;

/**
 * touchView is the only view given this class as its touch listener. onTouch records its gestures
 * and drives the panel slides, while other controls report through onClick or through a listener
 * set in onSetListener.
 */
public class AudioPullActivity extends ViewerActivity implements View.OnTouchListener{

    private static final String RTMP_TAG = "RTMP_TAG";
    /**
     * Reused event object, created lazily in onMarryLoversStatus and posted again on every later
     * call. The field has the same name as its type, so inside that method the bare name refers to
     * this field.
     */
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
    /**
     * Boxed so it can be null. While it is null, onClickAnimateCar starts from the cached user
     * preference; onSomeOneConnected reloads it from that preference on each welcome message.
     */
    private Boolean isCarGiftLuxOn;
    /**
     * PK phase flags. onGetPKStart sets isPkStartTime, onGetPKEnd swaps it for isPkEndTime, and
     * onGetPKOver sets isPkOver. changePkStatus draws the start phase, or draws the end phase only
     * while isPkOver is still false.
     */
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
    /**
     * Avatar URL per sender id for fly messages, filled by getUserAvatar inside a synchronized
     * block because formatFlyItem runs on threads of the cached pool.
     */
    private HashMap<String, String> mAvatars;
    private AcAudiopullBinding mBinding;
    private MkBottomSheetEmojiSvga mBottomSheetEmojiSvga;
    private Bitmap mCloseBitmap;
    /**
     * Cached thread pool made on demand by thisExeService. It runs background image loading and
     * fly-message formatting, and onDestroy shuts it down and nulls it.
     */
    private ExecutorService mExecutorService;
    private GLSurfaceView mGLView;
    private GameListDialog mGameDialog;
    private GiftDisplayContainer mGiftContainer;
    private HBQInfo mHoldHBQInfo;
    private Bitmap mLeaveBitmap;
    /**
     * Seat status codes from MicStatusInfo, indexed like mOnMicUsers. The audioUserView path
     * rewrites single entries with "1" on lock, "4" on mute, "2" on voice and "" when cleared.
     */
    private ArrayList<String> mMicStatus;
    private ArrayList<String> mMicValues;
    /**
     * Seat list from the last MicStatusInfo. A null entry is an empty seat, and the list index is
     * the seat number that onClearUserValueEvent and onLockAllMicEvent send to RoomService.
     */
    private ArrayList<MicStatusInfo.User> mOnMicUsers;
    private PKEndInfo mPkEndInfo;
    /**
     * Wall-clock ms at which the PK end message arrived. changePkStatus subtracts the time elapsed
     * since then from the server's end duration.
     */
    private long mPkEndTime;
    private PKStartInfo mPkStartInfo;
    /**
     * Wall-clock ms at which the PK start message arrived, used the same way for the start-phase
     * countdown.
     */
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
    /**
     * Touch samples of the current gesture on touchView. addTouch appends on down, move and up,
     * and clearTouch empties the list when the finger lifts; direction, distance and speed all
     * come from its first and last entries.
     */
    private ArrayList<Touch> mTouches;
    private TXAudioRoom mTxAudioRoom;
    private UserCache mUserInfo;
    private VerboseInfo mVerboseInfo;
    private String mViewerCount;
    /**
     * Wait list from the last MicStatusInfo. onMicStatusChange empties it when
     * VoiceUserViewControl says the wait list can't be shown, which drops the wait badge to 0.
     */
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
    /**
     * Seat chosen last in showMaiWeiManage. The ShangMaiConfirmTip confirm handler is created once
     * and reads this field, so it applies for whichever seat was picked most recently.
     */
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
     * Counts the two events that must both happen before realAfterOnCreate runs: afterOnCreate
     * (service mode only) and onRoomServiceValied. In either order, the second event lifts the
     * count to 2 and triggers the setup.
     */
    private int realAOCreateCheck = 0;
    /**
     * Cleared by quickSkipPre before jumping to another room. finish then leaves RoomService
     * running for the next room instead of stopping it.
     */
    private boolean stopRoomService = true;
    /**
     * True between moveToBack and the next finish or checkFloatView. While it is true, onDestroy
     * keeps RTC, the audio room and push alive for the floating window, and the secret room is not
     * ended.
     */
    private boolean isHoldRoom = false;
    /**
     * Screen-fit ratio times 2 chosen by mesurePushViewSize on first use: either 9/16*2 or 3/4*2.
     * A value of 0 means it has not been computed yet.
     */
    private double lianmaiWindowRate;

    private HongBaoQiangTip hongBaoQiangTip;
    private AlertInfo mAlertInfo;

    private int playcount = 0;
    /**
     * Counts onResumed calls (service mode) and onRoomServiceValied calls. realResumed runs only
     * once the count passes 1, so the first resume waits for the service, and each later resume
     * with a valid service runs at once.
     */
    private int realResumeCheck = 0;
    /**
     * Set by startRTC and cleared by stopRTC, so repeated startRTC calls do nothing.
     * showVoiceChanger refuses to open while it is false, and the anchor leave/pause toggles start
     * video only while it is false.
     */
    private boolean isRtcOn = false;
    /**
     * Playlist index of the background track, -1 before anything is selected. changeMusicBG steps
     * from it, and its value is mirrored into RoomService.
     */
    private int mNowMusicIndex = -1;
    /**
     * Duration in ms of every panel slide animation in this class. resetReceivers uses the same
     * 150 ms delay.
     */
    private long viewAniTime = 150L;
    /**
     * Set once lockXY picks a direction for the current gesture, so later moves keep that
     * direction even if the finger turns. clearTouch resets it.
     */
    private boolean lockXY = false;
    /**
     * After lockXY decides, exactly one of these four is true. None is true while the finger has
     * moved under 10 px on both axes.
     */
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;
    /**
     * hasTransViewRight means the rank panel has been slid in; hasTransViewLeft means the full
     * message panel has been slid in. The done* slide methods flip them when a swipe commits.
     */
    private boolean hasTransViewRight = false;
    private boolean hasTransViewLeft = false;
    /**
     * Set when a right swipe slides a full-screen game aside to reveal the room controls. A left
     * swipe back or onCheckedFull clears it.
     */
    private boolean hasTransGameRight = false;
    /**
     * True while the bottom panels rest lowered, false while the gift panel or bottom game is
     * raised. It starts true. onBackPressed lowers the panels instead of leaving while it is
     * false.
     */
    private boolean hasTransViewDown = true;
    /**
     * Swipe distance in px that commits a slide regardless of speed. Shorter swipes commit only
     * when they are fast enough and never step backwards.
     */
    private float OFF_MOVE_X = 150.0F;
    private float OFF_MOVE_Y = 150.0F;
    /**
     * Set when the user confirms XiaMaiConfirmTip. notifyMicUserView can then tell a
     * self-requested seat removal from one done by someone else, and shows the alert only for the
     * latter. It is reset after each removal.
     */
    private boolean isSelfXiaMai = false;
    /**
     * Seat state for the audioUserView path, written at the end of notifyMicUserView. isOnMic()
     * reads VoiceUserViewControl instead when useViewControl() is true.
     */
    private boolean isOnMic = false;
    /**
     * False when the user's own seat status is muted in the audioUserView path. unMuteSelf then
     * leaves the voicing state off.
     */
    private boolean isCanMic = true;
    /**
     * Voicing flag for the audioUserView path. The mic button chooses between muteSelf and
     * unMuteSelf from it, through isVoicing().
     */
    private boolean isVoicing = false;
    private NotifyMicValueData notifyMicValueData = new NotifyMicValueData();
    private boolean isAnchorLeave = false;
    private boolean isAnchorPause = false;
    private DianZanData dianZanData = new DianZanData();
    /**
     * Last speaking state reported by onSpeakuserChange. micStartVoice and micStopVoice are sent
     * only when it changes, not on every volume callback.
     */
    private boolean lastSpeakStatus = false;
    /**
     * Set on the first sendInvite call even when no ticket is known yet, so later calls post
     * nothing.
     */
    private boolean hasInvited = false;
    /**
     * Last value passed to muteRemoteAll. It is shown as the mute status each time the
     * more-function dialog opens.
     */
    private boolean isRemoteMute = false;

    /**
     * The extras name the other party of a secret room. restoreUserControl may later replace them
     * with the values RoomService held while the room floated.
     */
    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mSecretUserId = intent.getStringExtra("REMOTEUSER");
        mSecretNick = intent.getStringExtra("REMOTENICK");
    }

    /**
     * A null intent gets a fresh explicit one. A given intent keeps its extras and only has its
     * target class set, so callers pass the room data inside it.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, AudioPullActivity.class);
        } else {
            intent.setClass(context, AudioPullActivity.class);
        }

        context.startActivity(intent);

    }

    /**
     * Without the service, the saved playlist is reset so that no entry still shows as playing or
     * paused from an earlier screen, and the list is saved back. An empty or missing cache is left
     * alone.
     */
    @Override
    protected void onRunOnCreateThread() {
        super.onRunOnCreateThread();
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

    /**
     * The layout is bound through the decor view after setContentView. mTopBinding is the nested
     * binding of the top info bar, used for the title, viewer count, user strip and profile
     * clicks.
     */
    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.ac_audiopull);
        mBinding = AcAudiopullBinding.bind(getWindow().getDecorView());
        mTopBinding = mBinding.roomBaseinfoLl;
    }

    /**
     * isAudioRoom is set before super.onCreate, so it is already true while the base class runs
     * its creation steps.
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

    /**
     * Single-thread executor created lazily by owtThreadInstance. onDestroy shuts it down if it
     * was ever created.
     */
    private ExecutorService mOwtThread;

    private ExecutorService owtThreadInstance() {
        if (mOwtThread == null) {
            mOwtThread = Executors.newSingleThreadExecutor();
        }
        return mOwtThread;
    }

    /**
     * The literal-first equals keeps a null voice_type from throwing; such a room counts as not
     * secret.
     */
    private boolean isSecretRoom() {
        return "secretchat".equals(mRoomInfo.voice_type);
    }

    /**
     * The background starts loading at once, even before the service gate opens. The rest of the
     * setup goes through the realAOCreateCheck gate in service mode, or runs directly otherwise.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        mUserInfo = UserCache.getInstance().getCache();

        loadBg();

        // Example: afterOnCreate lifts the counter to 1 and waits; onRoomServiceValied then lifts
        // it to 2 and runs realAfterOnCreate. If the service callback comes first, the two events
        // swap roles.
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
     * The service became usable, so both gates advance. A pending create step and a pending first
     * resume each run if their lifecycle half has already happened.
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
     * The order matters. The TXAudioRoom must exist before roomInit schedules startRTC, and
     * initRoomViews creates voiceUserViewControl before it is registered with the service and
     * before restoreUserControl copies held state into it.
     */
    private void realAfterOnCreate() {
        initTxHelper();
        initPush();
        initRoomViews();
        if (RoomService.valied()) {
            RoomService.getInstance().setUsingViewControl(voiceUserViewControl);
        }
        // Only a reopen from the floating window restores seats and messages; a fresh open waits
        // for the first socket snapshot.
        if (isResumeFromFloat) {
            restoreUserControl();
        }
        showRoomTitle();

        roomInit();
        initBottomSheetRoomGift();
    }

    /**
     * RoomService receives the nick, the server address (the secret server for secret rooms), the
     * room number, token and user ids before connectToService. The RTC start runs 1000 ms later
     * through runAbsHandler.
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
                // Secret rooms use a per-pair string of room number, "v" and a user id: the anchor
                // uses the other party's id and a viewer uses its own. Example: room 1001 and user
                // 55 give "1001v55".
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

    /**
     * Pulls the seat control and message list held while the room floated, from RoomService when
     * it is valid or else from FloatActionController, and copies them into the new views. Secret
     * rooms also recover the other party's id and nickname.
     */
    private void restoreUserControl() {
        VoiceUserViewControl cc = null;
        if (RoomService.valied()) {
            if(isSecretRoom()){
                mSecretUserId = RoomService.getInstance().mSecretUserId;
                mSecretNick = RoomService.getInstance().mSecretUserName;
            }
            cc = RoomService.getInstance().getHolderUserControl();
        } else {
            cc = FloatActionController.getInstance().getHolderUserControl();
        }
        if (cc != null) {
            // The held control copies itself into the new voiceUserViewControl, which then redraws
            // its users. The wait and on-mic lists are read back from it so this class's fields
            // match what is on screen.
            cc.cloneFromHold(voiceUserViewControl);
            voiceUserViewControl.restoreUsers();
            mWaitMicUsers = voiceUserViewControl.getWaitUses();
            mOnMicUsers = voiceUserViewControl.getOnMicUsers();
        }
        // The wait badge shows the restored count. The full-mic flag is only known in
        // VoiceUserViewControl mode, and an empty or null list shows 0.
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
        // The viewer count held during floating is replayed through onViewerCountChanged, so the
        // top bar and user list show it before the next server update.
        RoomMsgRL msgRL = null;
        if (RoomService.valied()) {
            msgRL = RoomService.getInstance().getHolderMsgRl();
            onViewerCountChanged(RoomService.getInstance().getHoldViewerCount());
        } else {
            msgRL = FloatActionController.getInstance().getHolderMsgRl();
            onViewerCountChanged(FloatActionController.getInstance().getHoldViewerCount());
        }
        // The held message list copies its messages into the new roomMsgRL, which redraws them.
        if (msgRL != null) {
            msgRL.cloneFromHold(roomMsgRL);
            roomMsgRL.restoreMsgs();
        }
        // Gift receivers are rebuilt from the restored seat list so the gift panel offers the
        // seated users.
        if(roomgiftRL!=null){
            roomgiftRL.setReceivers(mRoomInfo,mOnMicUsers);
        }
    }

    /**
     * Views are looked up by id. Several may be absent in some layouts, which is why later code
     * null-checks them. userCardRL is a popup built here rather than a layout view.
     */
    @Override
    protected void onFindView(Bundle savedInstanceState) {
        glViewFL = (FrameLayout) findViewById(R.id.glViewFL);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        roomgiftRL = (RoomGiftRL) findViewById(R.id.roomgiftRL);
        bottomIconView = (RoomBottomIconView) findViewById(R.id.bottomIconView);
        roomEditView = (RoomEditView) findViewById(R.id.roomEditView);
        editParentView = (EditParentView) findViewById(R.id.editParentView);
        roomWebRL = (RoomWebRL) findViewById(R.id.roomWebRL);
        roomviewRL = (RelativeLayout) findViewById(R.id.roomviewRL);
        touchView = findViewById(R.id.touchView);
        heartPL = (PeriscopeLayout) findViewById(R.id.heartPL);
        roomMsgRL = (RoomMsgRL) findViewById(R.id.roomMsgRL);
        roomIndexView = (RoomHIndexView) findViewById(R.id.roomIndexView);
        roomMsgFullRL = (RoomMsgFullRL) findViewById(R.id.roomMsgFullRL);
        iv_setting = findViewById(R.id.iv_setting);
        room_baseinfo_ll = findViewById(R.id.room_baseinfo_ll);
        roomFlyMsgFL = (NormalFlyMsgView) findViewById(R.id.roomFlyMsgFL);
        mGiftContainer = (GiftDisplayContainer) findViewById(R.id.giftContainer);
        luxGiftView = (LuxGiftView) findViewById(R.id.luxGiftView);
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
        audioUserView = (AudioUserView) findViewById(R.id.audioUserView);
        audioAUserView = (AudioAUserView) findViewById(R.id.audioAUserView);
        orderUserView = (OrderUserView) findViewById(R.id.orderUserView);
        shouhuModeView = (ShouHuModeView) findViewById(R.id.shouhuModeView);
        voiceMarryView = (VoiceMarryView) findViewById(R.id.voiceMarryView);
        micWaitUserRL = (MicWaitUserRL) findViewById(R.id.micWaitUserRL);
        adminUserRL = (AdminUserRL) findViewById(R.id.adminUserRL);
        firstPaoDao = (FirstMarqueeFlyView) findViewById(R.id.firstPaoDao);
        blackUserRL = (BlackUserRL) findViewById(R.id.blackUserRL);
        redpackFL = (RedPackFramLayout) findViewById(R.id.redpackFL);
        serviceredpackFL = (ServiceRedPackFramLayout) findViewById(R.id.serviceredpackFL);
        faHongBaoRL = (FaHongBaoRL) findViewById(R.id.faHongBaoRL);
        floatAdvFL = (FloatAdvFL) findViewById(R.id.floatAdvFL);
        pointLL = (LinearLayout) findViewById(R.id.pointLL);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_pointname = (TextView) findViewById(R.id.tv_pointname);
        audioRoomUserListRL = (AudioRoomUserListRL) findViewById(R.id.audioRoomUserListRL);
        roomCloseView = (RoomCloseView) findViewById(R.id.roomCloseView);
        videoPauseView = (VideoPauseView) findViewById(R.id.videoPauseView);
        choujiangView = (ChouJiangGameWebRL) findViewById(R.id.choujiangView);
        iv_choujiang = (ImageView) findViewById(R.id.iv_choujiang);
        iv_shaizi = (ImageView) findViewById(R.id.iv_shaizi);
        iv_dtbq = (ImageView) findViewById(R.id.iv_dtbq);
        roompwdLL = (LinearLayout) findViewById(R.id.roompwdLL);
        roompwdinLL = (LinearLayout) findViewById(R.id.roompwdinLL);
        tv_roompwd = (TextView) findViewById(R.id.tv_roompwd);
        tv_room_type = (TextView) findViewById(R.id.tv_room_type);
        mixuserListView = (MixUserListView) findViewById(R.id.mixuserListView);
        secretUserView = (SecretUserView) findViewById(R.id.secretUserView);
        tv_time_1v1 = (TextView) findViewById(R.id.tv_time_1v1);
        iv_order_edit = findViewById(R.id.iv_order_edit);
        tv_order_list = (TextView) findViewById(R.id.tv_order_list);
        roomMiniRankView = (RoomRankMiniView) findViewById(R.id.roomMiniRankView);
        v_top_alpha = findViewById(R.id.v_top_alpha);
        tv_anchor_follow_status = (TextView) findViewById(R.id.tv_anchor_follow_status);
        pathImageTouchView = (PathImageTouchView) findViewById(R.id.pathImageTouchView);
        pkValueView = (PKValueView) findViewById(R.id.pkValueView);
        roomRankFullRL = (RoomRankFullRL) findViewById(R.id.roomRankFullRL);
        userCardRL = new UserCardPop(this);
    }

    /**
     * The point label and the room number label come from TxtCache. The number label is
     * usernumber_name, then ": ", then mRoomNumber.
     */
    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        TxtCache cache = TxtCache.getCache(getApplication());
        if (tv_pointname != null) {
            tv_pointname.setText(cache.point_name);
        }

        mTopBinding.tvRoomnumber.setText(cache.usernumber_name + ": " + mRoomNumber);
        changeAnchorFollowStatus();
    }


    /**
     * True when the layout has no audioUserView. Seats, mic state and positions then come from
     * VoiceUserViewControl; otherwise this class draws audioUserView itself from mOnMicUsers and
     * mMicStatus. Nearly every seat method branches on this.
     */
    private boolean useViewControl() {
        return audioUserView == null;
    }


    /**
     * Secret rooms with a known other party get a two-name title. It pairs the room nickname with
     * the user's own nickname when the other party owns the room, otherwise with the other party's
     * nickname, or uses the room nickname alone when that nickname is empty. Every other case uses
     * setRoomTitle.
     */
    private void showRoomTitle() {
        if (isSecretRoom()) {//密信房，有特殊的标题显示规则
            if (mSecretUserId != null) {
                String title;
                if (mSecretUserId.equals(mRoomInfo.userid)) {
                    title = String.format(getResources().getString(R.string.secretroom_room_name), mRoomInfo.nickname, mUserInfo.nickname);
                } else if (StringUtil.isEmptyOrNull(mSecretNick)) {
                    title = mRoomInfo.nickname;
                } else {
                    title = String.format(getResources().getString(R.string.secretroom_room_name), mRoomInfo.nickname, mSecretNick);
                }

                mTopBinding.tvRoomname.setText(title);
                tv_room_type.setText(mRoomInfo.getRoomType());
                return;
            }

        }
        setRoomTitle();
    }

    /**
     * Connects each widget's callbacks to room actions. Actions that reach the server go through
     * RoomService.getInstance() and are skipped while RoomService.valied() is false.
     */
    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_close.setOnClickListener(this);
        mTopBinding.roomUserListRL.setListener(new RoomUserListRL.Listener() {
            @Override
            public void onClickUser(String userid) {
                showUserInfo(userid, null);
            }
        });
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
        if (iv_dtbq != null) {
            iv_dtbq.setOnClickListener(this);
        }
        // Swipes on touchView go to onTouch; the other controls use clicks.
        touchView.setOnTouchListener(this);

        roomCloseView.setListener(new RoomCloseView.Listener() {
            @Override
            public void onClickLeave() {
                super.onClickLeave();
                finish();
            }
        });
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

            // Banner games dispatch on game_tag; unknown tags are ignored.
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
                // setRoomHIndex marks the visible page in roomIndexView: 0 for the user list, 1
                // for the main room, 2 for the full message list. Closing either side panel also
                // finishes its slide back through doneTransViewRight.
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

        // The rank panel only reports left drags; closing it finishes the slide through
        // doneTransViewLeft.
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

        // Arguments reach sendPacket with the total before the count, and the service-message flag
        // is turned into "1" or "0".
        faHongBaoRL.setListener(new FaHongBaoRL.Listener() {
            @Override
            public void onSendPack(String count, String total, boolean isservicemsg, String wishmsg) {
                super.onSendPack(count, total, isservicemsg, wishmsg);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendPacket(mRoomNumber, total, count, isservicemsg ? "1" : "0", wishmsg);
                }
            }
        });
        // hbUid remembers the last opened packet id. Both packet kinds send the take request with
        // false as the last argument.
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
        // Wait-list actions map one to one onto RoomService calls, keyed by the user's own number
        // or by the listed user's id.
        micWaitUserRL.setListener(new MicWaitUserRL.Listener() {


            @Override
            public void onPaimaiSelf() {
                super.onPaimaiSelf();
                if (RoomService.valied()) {
                    RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname);
                }
            }

            @Override
            public void onRemoveSelf() {
                super.onRemoveSelf();
                if (RoomService.valied()) {
                    RoomService.getInstance().micXiaMai(mUserInfo.usernumber);
                }
            }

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

        userCardRL.setListener(new UserCardPop.Listener() {
            @Override
            public void onGuanLi(String userid, boolean isban, boolean isjinbo) {
                super.onGuanLi(userid, isban, isjinbo);
                showGuanLiDilaog(userid, isban, isjinbo);
            }

            // Adds an @mention of the nickname to the edit box. The keyboard observer is bound
            // first so the message list follows the keyboard height.
            @Override
            public void onAtTa(String userid, String nickname) {
                super.onAtTa(userid, nickname);
                checkKeyBoardObserver();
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
                focusRoomer(userid, usernumber, nickname);
            }

            // Unfollowing only changes this room's star when the card shows the room owner.
            @Override
            public void onUnFollowUser(String userid) {
                super.onUnFollowUser(userid);
                if (mRoomInfo.userid.equals(userid)) {
                    unFocusRoomer();
                }
            }

            // The card's user becomes the only gift receiver before the gift panel toggles.
            @Override
            public void onSendGift(User user) {
                super.onSendGift(user);
                if (roomgiftRL != null) {
                    roomgiftRL.setReceivers(user);
                }
                iconGiftClick();
            }

            // The seat position is looked up by user number in whichever seat model is active. An
            // empty result means the user isn't seated, and nothing is sent.
            @Override
            public void onXiaMaiUser(String usernumber) {
                super.onXiaMaiUser(usernumber);
                String position;
                if (useViewControl()) {
                    position = voiceUserViewControl.getPositionWiNumber(usernumber);
                } else {
                    position = audioUserView.getPosition(usernumber);
                }
                if (StringUtil.isEmptyOrNull(position)) {
                    return;
                }
                if (RoomService.valied()) {
                    RoomService.getInstance().micMoveUser(position);
                }
            }

            // Toggles the seat's mute. The seat's current mute state decides between micCancelMute
            // and micMute, both keyed by seat position.
            @Override
            public void onMuteUser(String usernumber) {
                super.onMuteUser(usernumber);
                String position;
                boolean ison = false;
                if (useViewControl()) {
                    position = voiceUserViewControl.getPositionWiNumber(usernumber);
                    ison = voiceUserViewControl.isMuteOnWiPos(position);
                } else {
                    ison = audioUserView.isMuteOn(usernumber);
                    position = audioUserView.getPosition(usernumber);
                }
                if (StringUtil.isEmptyOrNull(position)) {
                    return;
                }
                if (ison) {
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

        // A fly message opens another room only when it carries a room number different from the
        // current one.
        roomFlyMsgFL.setListener(new NormalFlyMsgView.Listener() {
            @Override
            public void onClick(FlyMsgItem item) {
                if (!StringUtil.isEmptyOrNull(item.skiproomnumber)
                        && !mRoomNumber.equals(item.skiproomnumber)) {
                    skipToRoom(item.skiproomnumber, null);
                }
            }
        });
        if (audioUserView != null) {
            audioUserView.setListener(new AudioUserView.OnClickUserListener() {
                // Legacy host seat. A seated host is either the user, who is offered
                // XiaMaiConfirmTip, or someone else, whose card opens. An empty host seat opens
                // seat management for position "8", the host seat in this layout.
                @Override
                public void onClickZhuBo() {
                    super.onClickZhuBo();
                    if (audioUserView.hasZhuChi()) {
                        if (mUserInfo.userid.equals(audioUserView.getZhuChiUserid())) {
                            showXiaMaiApplyTip();
                        } else {
                            showUserInfo(audioUserView.getZhuChiUserid(), null, false);
                        }
                    } else {
                        showMaiWeiManage("8");
                    }
                }

                @Override
                public void onClick(String userid, String usernumber, String position) {
                    super.onClick(userid, usernumber, position);
                    // Empty, "-" and "--" ids mark an empty seat; notifyMicUserView writes the
                    // same "-" placeholder into an empty host seat.
                    if (StringUtil.isEmptyOrNull(userid) || "-".equals(userid) || "--".equals(userid)) {//需要上麦
                        showMaiWeiManage(position);
                    } else if (userid.equals(mUserInfo.userid)) {
                        showXiaMaiApplyTip();
                    } else {
                        showUserInfo(userid, usernumber, true);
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
                // Closing the bottom game clears bottom_url, and roomWebRL re-reads the room info
                // to drop the game layout.
                mRoomInfo.bottom_url = null;
                roomWebRL.setRoomInfo(mRoomInfo);
            }

            // Web games can request a gift. It always sends one item to the room owner, with the
            // owner's seat position attached only in VoiceUserViewControl mode.
            @Override
            public void onCallSendGift(String giftid) {
                super.onCallSendGift(giftid);
                String position = null;
                if (useViewControl()) {
                    position = voiceUserViewControl.getPositionWiUserId(mRoomInfo.userid);
                }
                SendGiftInfo info = new SendGiftInfo();
                info.giftId = giftid;
                info.count = 1;
                info.attach = 1;
                info.toId = mRoomInfo.userid;
                info.toName = "";
                info.fromId = mUserInfo.userid;
                info.fromname = mUserInfo.nickname;
                info.giftWord = "";
                info.showid = mRoomInfo.showid;
                info.roomnumber = mRoomNumber;
                info.roadpath = null;
                info.position = position;
                if (RoomService.valied()) {
                    RoomService.getInstance().sendGift(info);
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

            // The bottom-game tab was chosen. The game is raised, the icon bar and message list
            // move up with it or hide depending on otherViewTransTogether, the gift panel is
            // lowered, and hasTransViewDown records the raised state.
            @Override
            public void onCheckedBottom() {
                bottomIconView.showGift();
                if (roomWebRL.otherViewTransTogether()) {
                    bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                    roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                } else {
                    roomMsgRL.setVisibility(View.INVISIBLE);
                    bottomIconView.setVisibility(View.INVISIBLE);
                }
                if (roomgiftRL != null && roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                hasTransViewDown = false;
                showRoomView();
                //显示房间操作界面，隐藏触摸界面
            }

            // The full-screen game tab was chosen. Icons and messages return, the gift panel is
            // lowered, and the room controls hide so touches reach the game; the raised and
            // slid-aside flags are both reset.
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
                if (roomgiftRL != null && roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                hideRoomView();
                hasTransViewDown = true;
                hasTransGameRight = false;
                //隐藏房间操作界面，显示触摸界面
            }

            // With no game, the icons and messages return and the room controls show again.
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
                //显示房间操作界面，隐藏触摸界面
                showRoomView();
            }

            @Override
            public void onMoveDown(float offy) {
                transViewDown(offy);
                //房间内容移动
            }

            @Override
            public void onMoveUp(float offy) {
                transViewUp(offy);
                //房间内容移动
            }

            // Drag ends reported by the web view go through the same commit-or-reset logic as
            // drags on touchView.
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

            // Buying from the web view sends a gift to the room owner with buyCount as both count
            // and attach.
            @Override
            public void onBuyXj(String xjId, int buyCount) {
                super.onBuyXj(xjId, buyCount);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendGift(xjId, buyCount, buyCount, mRoomInfo.userid, "", mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, null);
                }
            }
        });

        bottomIconView.setListener(new RoomBottomIconView.Listener() {

            // On a seat, the mic button toggles voicing; off a seat, it opens the wait list
            // instead.
            @Override
            public void onClickMic() {
                super.onClickMic();
                if (isOnMic()) {//在麦上
                    if (isVoicing()) {
                        muteSelf(true);
                    } else {
                        unMuteSelf();
                    }
                } else {//不在上麦
                    showMicWaitUser();
                }
            }

            @Override
            public void onClickLaba() {
                super.onClickLaba();
                toLabaHall();
            }

            @Override
            public void onClickMicWait() {
                super.onClickMicWait();
                showMicWaitUser();
            }

            @Override
            public void onClickMore() {
                super.onClickMore();
                showMoreFunction();
            }

            // Panels are lowered before the keyboard opens, and the edit view is handed to the
            // keyboard observer first so its height callbacks track it.
            @Override
            public void onClickEdit() {
                super.onClickEdit();
                checkKeyBoardObserver();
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
            public void onMuteRemote(boolean onoff) {
                super.onMuteRemote(onoff);
            }
        });

        roomMsgRL.setListener(new RoomMsgRL.Listener() {
            @Override
            public void onClickMsg(String userid) {
                showUserInfo(userid, null, false);
            }

            // Links to the current room are ignored; any other room is opened through skipToRoom.
            @Override
            public void skipRoomChannel(String channelNumber, String roomNumber) {
                super.skipRoomChannel(channelNumber, roomNumber);
                if (mRoomNumber.equals(roomNumber)) {
                    return;
                }
                skipToRoom(roomNumber, channelNumber);
            }

            @Override
            public void onCheckPic(String url) {
                super.onCheckPic(url);
                goCheckPic(url);
            }

            @Override
            public void onClickGame(String gameid) {
                super.onClickGame(gameid);
                checkGameOpen(gameid);
            }
        });
        if (roomgiftRL != null) {
            roomgiftRL.setListener(new RoomGiftRL.Listener() {
                @Override
                public void onExchange() {
                    super.onExchange();
                    RouterManager.getActivityRouter("EXCHANGEACTIVITY").startActivity(AudioPullActivity.this, null);
                }

                // Hiding the gift panel lowers every raised panel so the flags stay in step.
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

                // An empty receiver id or name falls back to the room owner. The receiver's seat
                // position is attached only in VoiceUserViewControl mode.
                @Override
                public void onSendGift(String toid, String toName, String giftid, int count, int attach, String giftname, String giftpic) {
                    super.onSendGift(toid, toName, giftid, count, attach, giftname, giftpic);
                    if (StringUtil.isEmptyOrNull(toid)) {
                        toid = mRoomInfo.userid;
                    }
                    String toName2;
                    if (StringUtil.isEmptyOrNull(toName)) {
                        toName2 = mRoomInfo.nickname;
                    } else {
                        toName2 = toName;
                    }
                    String position2 = null;
                    if (useViewControl()) {
                        position2 = voiceUserViewControl.getPositionWiUserId(toid);
                    }
                    SendGiftInfo info = new SendGiftInfo();
                    info.giftId = giftid;
                    info.count = count;
                    info.attach = attach;
                    info.toId = toid;
                    info.toName = toName2;
                    info.fromId = mUserInfo.userid;
                    info.fromname = mUserInfo.nickname;
                    info.giftWord = "";
                    info.showid = mRoomInfo.showid;
                    info.roomnumber = mRoomNumber;
                    info.roadpath = null;
                    info.position = position2;
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendGift(info);
                    }
                }

                @Override
                public void onShowTuYa(Gift gift, String touserid, String tousername, ArrayList<GiftReceUser> usersList) {
                    super.onShowTuYa(gift, touserid, tousername, usersList);
                    showTuYaView(gift, touserid, tousername, usersList);
                }
            });
        }
        // The keyboard height moves the edit box. When the message list is set to move with the
        // edit box, it shifts as well.
        keyboardHeightObserver = new KeyboardHeightObserver(this);
        keyboardHeightObserver.setEditListener(new EditListener() {
            @Override
            public void onShow(int height) {
                super.onShow(height);
                roomEditView.setEditBottom(height);
                if (roomMsgRL.editTransTogether()) {
                    // The list moves up by the keyboard height, less the extra height of the edit
                    // view over the icon bar. Example: a keyboard of 800 px, an edit view of 120
                    // and an icon bar of 100 give y = -800 + 20 = -780.
                    int deltroHeight = roomEditView.getViewHeight() - bottomIconView.getViewHeight();
                    float y = -height + deltroHeight;

                    roomMsgRL.transRVY(y);
                }
            }

            @Override
            public void onHide() {
                super.onHide();
                roomEditView.setEditBottom(0);
                if (roomMsgRL.editTransTogether()) {
                    roomMsgRL.transRVY(0);
                }
            }
        });
        // Each send kind maps to its own RoomService call. Skip, horn and danmu messages carry the
        // owner, sender, show id and room, while public messages carry only the text.
        roomEditView.setListener(new RoomEditView.Listener() {
            @Override
            public void onSendSKip(String txt) {
                super.onSendSKip(txt);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendSkipMsg(mRoomInfo.userid, mRoomInfo.nickname, mUserInfo.userid, mUserInfo.nickname, txt, mRoomInfo.showid, mRoomNumber);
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
            public void onSendLaBa(String txt) {
                super.onSendLaBa(txt);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendServiceMsg(mRoomInfo.userid, mRoomInfo.nickname, mUserInfo.userid, mUserInfo.nickname, txt, mRoomInfo.showid, mRoomNumber);
                }
            }

            @Override
            public void onSendDanMu(String txt) {
                super.onSendDanMu(txt);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendFlyMsg(mRoomInfo.userid, mRoomInfo.nickname, mUserInfo.userid, mUserInfo.nickname, txt, mRoomInfo.showid, mRoomNumber);
                }
            }

        });

        mTopBinding.vRoomprofileBase.setOnClickListener(v -> showRoomProfile());

        // The seat views share one pattern. Clicks go to onUserClickCheck, and any change of the
        // user's own seat status mutes the local mic without reporting stop-voice to the server.
        if (audioAUserView != null) {
            audioAUserView.setListener(new AudioAUserView.Listener() {
                @Override
                public void onClickUser(String userid, boolean isOnMic, boolean isMicOn, int position) {
                    AudioPullActivity.this.onUserClickCheck(userid, isOnMic, isMicOn, position);
                }

                @Override
                public void onSelfStautsChange(boolean isOnMic) {
                    super.onSelfStautsChange(isOnMic);
                    bottomIconView.changeMicOnMic(isOnMic);
                    if (isOnMic) {
                        //自己上麦
                        muteSelf(false);
                    } else {
                        //被下麦
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean isMuteON) {
                    super.onSelfMuteChange(isMuteON);
                    if (isMuteON) {
                        muteSelf(false);
                    }
                }

                // Clicking oneself in the host seat normally offers XiaMaiConfirmTip. The room
                // owner sees their own card instead when anchor-offline mode is on, and an empty
                // host seat opens seat management for the host position.
                @Override
                public void onClickZhuChi(String userid, String usernumber) {
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (mUserInfo.userid.equals(userid)) {//是自己
                            if (audioAUserView.isAnchorOfflineEnable() && mRoomNumber.equals(mUserInfo.usernumber)) {
                                showUserInfo(userid, null, false);
                            } else {
                                showXiaMaiApplyTip();
                            }
                        } else {
                            showUserInfo(userid, null, false);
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
            });
        }
        if (orderUserView != null) {
            orderUserView.setListener(new OrderUserView.Listener() {
                @Override
                public void onClickUser(String userid, boolean isOnMic, boolean isMicOn, int position) {
                    AudioPullActivity.this.onUserClickCheck(userid, isOnMic, isMicOn, position);
                }

                @Override
                public void onSelfStautsChange(boolean isOnMic) {
                    super.onSelfStautsChange(isOnMic);
                    bottomIconView.changeMicOnMic(isOnMic);
                    if (isOnMic) {
                        //自己上麦
                        muteSelf(false);
                    } else {
                        //被下麦
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean isMuteON) {
                    super.onSelfMuteChange(isMuteON);
                    if (isMuteON) {
                        muteSelf(false);
                    }
                }

                @Override
                public void onClickZhuChi(String userid, String usernumber) {
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (mUserInfo.userid.equals(userid)) {//是自己
                            showXiaMaiApplyTip();
                        } else {
                            showUserInfo(userid, null, false);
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

                // Boss-seat actions: apply for the boss position reported by VoiceUserViewControl,
                // leave by own number, or open the boss wait list.
                @Override
                public void onClickBossShang() {
                    super.onClickBossShang();
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, voiceUserViewControl.getBossPos(), mUserInfo.gender);
                    }
                }

                @Override
                public void onClickBossXia() {
                    super.onClickBossXia();
                    if (RoomService.valied()) {
                        RoomService.getInstance().micXiaMai(mUserInfo.usernumber);
                    }
                }

                @Override
                public void onClickBossWait() {
                    super.onClickBossWait();
                    showBossWaitUser();
                }

                // The order page opens in H5SingleActivity with a URL built from the host, the
                // cached token and the room number.
                @Override
                public void onClickPai() {
                    super.onClickPai();
                    Intent intent = new Intent();
                    UserCache userCache = UserCache.getInstance().getCache();
                    intent.putExtra("URL", NetConfig.HOST + NetConfig.genOrderListUrl_room(userCache.token, mRoomNumber));
                    H5SingleActivity.startFrom(AudioPullActivity.this, intent);
                }

                @Override
                public void onClickOrderList() {
                    super.onClickOrderList();
                    Intent intent2 = new Intent();
                    intent2.putExtra("ROOMNUMBER", mRoomNumber);
                    OrderListH5Activity.startFrom(AudioPullActivity.this, intent2);
                }

                @Override
                public void onClickOrderEdit() {
                    super.onClickOrderEdit();
                    gotoEditOrder();
                }
            });
        }

        if (shouhuModeView != null) {
            shouhuModeView.setListener(new ShouHuModeView.Listener() {
                @Override
                public void onClickUser(String userid, boolean isOnMic, boolean isMicOn, int position) {
                    AudioPullActivity.this.onUserClickCheck(userid, isOnMic, isMicOn, position);
                }

                @Override
                public void onSelfStautsChange(boolean isOnMic) {
                    super.onSelfStautsChange(isOnMic);
                    bottomIconView.changeMicOnMic(isOnMic);
                    if (isOnMic) {
                        //自己上麦
                        muteSelf(false);
                    } else {
                        //被下麦
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean isMuteON) {
                    super.onSelfMuteChange(isMuteON);
                    if (isMuteON) {
                        muteSelf(false);
                    }
                }

                @Override
                public void onClickZhuChi(String userid, String usernumber) {
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (mUserInfo.userid.equals(userid)) {//是自己
                            showXiaMaiApplyTip();
                        } else {
                            showUserInfo(userid, null, false);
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

                // The ShouHu list opens in the mixed user list for this room.
                @Override
                public void onShowShouHu() {
                    super.onShowShouHu();
                    if (mixuserListView != null) {
                        mixuserListView.showShouHuList(mRoomNumber);
                    }
                }
            });
        }

        if (voiceMarryView != null) {
            voiceMarryView.setListener(new VoiceMarryView.Listener() {
                @Override
                public void onClickUser(String userid, boolean isOnMic, boolean isMicOn, int position) {
                    super.onClickUser(userid, isOnMic, isMicOn, position);
                    AudioPullActivity.this.onUserClickCheck(userid, isOnMic, isMicOn, position);
                }

                // In voice-marry mode, a user who takes a seat as host sends prepareMarry if the
                // view allows preparing.
                @Override
                public void onSelfStautsChange(boolean isOnMic) {
                    super.onSelfStautsChange(isOnMic);
                    bottomIconView.changeMicOnMic(isOnMic);
                    if (isOnMic) {
                        //自己上麦
                        muteSelf(false);
                        if (voiceUserViewControl.isSelfZhuChi()) {
                            if (voiceMarryView.canSendPrepare() && RoomService.valied()) {
                                RoomService.getInstance().prepareMarry();
                            }
                        }
                    } else {
                        //被下麦
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean isMuteON) {
                    super.onSelfMuteChange(isMuteON);
                    if (isMuteON) {
                        muteSelf(false);
                    }
                }

                // When the marry status hides the wait list, the wait badge is zeroed while
                // keeping the full-mic flag.
                @Override
                public void onStatusChange(VoiceMarryStatus status) {
                    super.onStatusChange(status);
                    if (!status.canShowWait) {
                        boolean isFullMic = false;
                        if (useViewControl()) {
                            isFullMic = voiceUserViewControl.isFullMic();
                        }
                        bottomIconView.changeWaitNum(0, isFullMic);
                    }
                }

                // The seat layout changed size, so the message list height is recomputed from the
                // new bottom of the seat area.
                @Override
                public void onLayoutChanged() {
                    super.onLayoutChanged();
                    resizeMsgMaxHeight();
                }

                // The marry buttons map one to one onto RoomService marry calls; joining applies
                // with gender and leaving uses micXiaMai.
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
                public void onClickZhuChi(String userid, String usernumber) {
                    super.onClickZhuChi(userid, usernumber);
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (mUserInfo.userid.equals(userid)) {//是自己
                            showXiaMaiApplyTip();
                        } else {
                            showUserInfo(userid, null, false);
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
                public void onChooseMarryUser(String userid) {
                    super.onChooseMarryUser(userid);
                    if (RoomService.valied()) {
                        RoomService.getInstance().marryChoose(userid);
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
            });
        }
        // Clicking a listed user opens their card and closes the list.
        if (mixuserListView != null) {
            mixuserListView.setListener(new UserClickListener() {
                @Override
                public void onClickUser(String userid) {
                    super.onClickUser(userid);
                    showUserInfo(userid, null, false);
                    mixuserListView.hide();
                }

                @Override
                public void onClickKaiShouHu() {
                    super.onClickKaiShouHu();
                    toKaiShouHu();
                }
            });
        }
        if (secretUserView != null) {
            // Clicks in a secret room show the user card. Another user's number comes from the
            // seat control, while the user's own card is shown without a number.
            secretUserView.setListener(new SecretUserView.Listener() {
                @Override
                public void onClickUser(String userid, boolean isOnMic, boolean isMicOn, int position) {
                    if (StringUtil.isEmptyOrNull(userid)) {
                        return;
                    }
                    String usernumber = null;
                    if (userid.equals(mUserInfo.userid)) {
                        usernumber = null;
                        showUserInfo(userid, usernumber, false);
                    } else {
                        usernumber = voiceUserViewControl.getUsernumberWiId(userid);
                        showUserInfo(userid, usernumber, false);
                    }
                }

                @Override
                public void onSelfStautsChange(boolean isOnMic) {
                    super.onSelfStautsChange(isOnMic);
                    bottomIconView.changeMicOnMic(isOnMic);
                    if (isOnMic) {
                        //自己上麦
                        muteSelf(false);
                    } else {
                        //被下麦
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean isMuteON) {
                    super.onSelfMuteChange(isMuteON);
                    if (isMuteON) {
                        muteSelf(false);
                    }
                }
            });
        }
        if (v_top_alpha != null) {
            v_top_alpha.setOnClickListener(this);
        }
        if (pathImageTouchView != null) {
            // Drawn gifts go out either as path lists or as DrawData. Hiding the drawing view
            // brings the room controls back.
            pathImageTouchView.setListener(new PathImageTouchView.Listener() {
                @Override
                public void onSendGift(String touserid, String tousername, String dataid, int sendcount, int attachcount,
                                       ArrayList<ArrayList<Float>> paths) {
                    super.onSendGift(touserid, tousername, dataid, sendcount, attachcount, paths);
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendGift(dataid, sendcount, attachcount, touserid, tousername, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, paths);
                    }
                }

                @Override
                public void onHide() {
                    super.onHide();
                    showRoomView();
                }

                @Override
                public void onSendGiftNew(String touserid, String tousername, List<DrawData> data) {
                    super.onSendGiftNew(touserid, tousername, data);
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendTuYaGift(touserid, tousername, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, data);
                    }
                }
            });
        }
    }


    /**
     * Handles clicks from views that use this activity as listener. iv_close opens the top menu
     * rather than leaving; leaving goes through that menu's close item.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_share:
                showFloatView();
                break;
            case R.id.iv_close:
                showRoomTopMorePop(v);
                break;
            case R.id.tv_anchor_follow_status:
                if (mRoomInfo.isFav()) {
                    unFocusRoomer();
                } else {
                    focusRoomer(mRoomInfo.userid, mRoomNumber, mRoomInfo.nickname);
                }
                break;
            case R.id.vAnchorBg:
                showUserInfo(mRoomInfo.userid, null);
                break;
            case R.id.iv_choujiang:
                openChouJiangGame();
                break;
            case R.id.iv_dtbq:
                showEmojiSvgaList();
                break;
            case R.id.v_top_alpha:
                clickGiftTop();
                break;
            case R.id.viewerNumLL:
                if (mixuserListView != null) {
                    mixuserListView.showUserList(mRoomNumber);
                }
                break;
            case R.id.fanGroupLL:
                if (mixuserListView != null) {
                    mixuserListView.showFGList(mRoomNumber);
                }
                break;
            case R.id.iv_fansgroup:
                toJoinFansGroup();
                break;
            case R.id.pointLL:
                showRankList();
                break;
            case R.id.iv_shaizi:
                randomShaiZi();
                break;
        }
    }

    /**
     * A flavor boolean resource decides whether leaving needs the ExitPushTip confirm.
     */
    private void exitRoom() {
        if (getResources().getBoolean(R.bool.flav_live_exitwith_confirm)) {
            showExitConfirm();
        } else {
            finish();
        }
    }

    /**
     * The tip and its listener are built once and reused.
     */
    private void showExitConfirm() {
        if (exitPushTip == null) {
            exitPushTip = new ExitPushTip(this);
            exitPushTip.setListener(new ExitPushTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    AudioPullActivity.this.finish();
                }
            });
        }
        exitPushTip.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallToShowFGList(ShowFGListEvent event) {
        if (mixuserListView != null) {
            mixuserListView.showFGList(mRoomNumber);
        }
    }

    private void clickGiftTop() {
        doneTransViewDown();
    }

    /**
     * Prepares an in-place jump. It keeps the service alive for the next room, disconnects this
     * room's socket and releases the widgets before the next activity starts.
     */
    private void quickSkipPre() {
        stopRoomService = false;
        if (RoomService.valied()) {
            RoomService.getInstance().disconnectFromService();
        }
        roomInitOK();
        stopVideo();
        releaseRoomViews();
    }

    private void skipToRoom(String roomnubmer, String sid) {
        quickSkipPre();
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", roomnubmer);
        intent.putExtra("ROOMQUICKSKIP", true);
        intent.putExtra("parent_number", sid);
        intent.putExtra("VIEWERSOURCE", getResources().getString(R.string.viewer_source_flymsg));
        // The next room opens 100 ms later with a fade transition, after quickSkipPre's teardown.
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                WatchLiveActivity.startFrom(AudioPullActivity.this, intent);
                overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
            }
        }, 100);
    }

    /**
     * Binds the keyboard observer to the current edit field; callers do this before opening the
     * keyboard.
     */
    private void checkKeyBoardObserver() {
        if (keyboardHeightObserver != null) {
            keyboardHeightObserver.setEditView(roomEditView.getEt_content());
        }
    }

    private void checkKeyBoard() {
        if (roomEditView.isEditShow()) {
            roomEditView.hideKeyBoard();
        }
    }

    /**
     * Computes the message list height from the free space under the seat area, capped at a third
     * of the screen. Example: a 1920 px screen with seats ending at 1200 gives 720, capped to 639.
     */
    private void resizeMsgMaxHeight() {
        int targetHeight = 0;
        if (useViewControl()) {
            if (voiceUserViewControl.getBottomView() == null) {
                targetHeight = 0;
            } else {
                int top = (int) DisplayUtil.getViewBottomY(voiceUserViewControl.getBottomView());
                targetHeight = ScreenCache.getCache(getApplication()).screenHeight - top;
            }
        } else {
            if (audioUserView == null || audioUserView.getVisibility() != View.VISIBLE) {
                targetHeight = 0;
            } else {
                int top = (int) DisplayUtil.getViewBottomY(audioUserView);
                targetHeight = ScreenCache.getCache(getApplication()).screenHeight - top;
            }

        }
        int maxHeight = (int) (ScreenCache.getCache(getApplication()).screenHeight * 0.333f);
        if (targetHeight == 0 || targetHeight > maxHeight) {
            targetHeight = maxHeight;
        }
        int marginTop;
        // Radio mode (isDianTai) uses the screen height minus the icon bar, the points bar bottom
        // and any visible PK view. Example: 1920 - 150 - 300 - 0 = 1470. The fly-message baseline
        // always uses the capped value.
        int voiceMode = voiceUserViewControl.isDianTai() ? 1 : 0;
        if (voiceMode != 0) {
            int pkHeight = 0;
            if (pkValueView != null && pkValueView.getVisibility() == View.VISIBLE) {
                pkHeight = pkValueView.getHeight();

            }
            marginTop = ScreenCache.getCache(getApplication()).screenHeight - bottomIconView.getViewHeight() - pointLL.getBottom() - pkHeight;
        } else {
            marginTop = targetHeight;
        }

        if (roomMsgRL != null) {
            roomMsgRL.setMaxHeight(marginTop, true);
            if (roomFlyMsgFL != null) {
                roomFlyMsgFL.setBottomY(targetHeight);
            }
        }
    }

    /**
     * Folds the room into the floating window when overlay drawing is allowed; otherwise it asks
     * for that permission first.
     */
    private void showFloatView() {
        if (isBuildVersionFloat()) {
            if (!Settings.canDrawOverlays(this)) {
                requestFloatPer();
            } else {
                moveToBack();
            }
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureExitRoom(ExitRoomClickData event) {
        finish();
    }

    /**
     * Normal exit. It clears the hold state, detaches this activity from the service and stops
     * RoomService, unless quickSkipPre kept it for the next room.
     */
    @Override
    public void finish() {
        isHoldRoom = false;
        if (RoomService.valied()) {
            RoomService.getInstance().setHoldRoom(false);
            RoomService.getInstance().setRoomActivity(mHashCode, null);
        }
        if (RoomService.valied() && stopRoomService) {
            stopService(new Intent(this, RoomService.class));
        }
        super.finish();

    }

    /**
     * Opens the system overlay-permission screen for this package with request code 24.
     */
    private void requestFloatPer() {
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 24);
    }

    /**
     * Marks the room as held, hands its state to the service, then calls super.finish directly.
     * Bypassing this class's finish keeps the service running and leaves the hold flag set for
     * onDestroy.
     */
    private void moveToBack() {
        isHoldRoom = true;
        if (RoomService.valied()) {
            RoomService.getInstance().setHoldRoom(true);
        }
        realShowFloatView();
        super.finish();
    }

    private void realShowFloatView() {//设置显示悬浮图标，链接后台服务
        // Passes the cover, title, room number, the live TXAudioRoom and cloned seat and message
        // state to RoomService, sets mode 6 for secret rooms or 3 otherwise, then starts the
        // floating window. Nothing happens without the hold flag and overlay permission.
        if (isHoldRoom && isBuildVersionFloat() && Settings.canDrawOverlays(this)) {

            if (RoomService.valied()) {
                RoomService.getInstance().notifyRoomCover(NetConfig.getImageUrl(getRoomCover()));
                RoomService.getInstance().notifyRoomName(getRoomTitle());
                RoomService.getInstance().notifyExitRoom(mRoomNumber);
                RoomService.getInstance().setTxAudioRoom(mTxAudioRoom);

                RoomService.getInstance().setRoomActivity(mHashCode, null);
                if (useViewControl()) {
                    RoomService.getInstance().notifyHolder(voiceUserViewControl.cloneForHold());
                }

                if (roomMsgRL != null) {
                    RoomService.getInstance().notifyHolder(roomMsgRL.cloneForHold());
                }
                if (isSecretRoom()) {
                    RoomService.getInstance().setWatchliveMode2(6);
                    RoomService.getInstance().setSecretUserId(mSecretUserId);
                    RoomService.getInstance().setSecretUserName(mSecretNick);
                } else {
                    RoomService.getInstance().setWatchliveMode2(3);
                }
                RoomService.getInstance().startServer(getApplicationContext());
            }
        }
    }

    private String getRoomTitle() {
        if (StringUtil.isEmptyOrNull(mRoomInfo.getRoomTitle())) {//如果没有自定义的房间标题，那么使用房间名
            return mTopBinding.tvRoomname.getText().toString();
        }
        return mRoomInfo.getRoomTitle();
    }


    private void initPush() {
        if (!RoomService.valied())//服务还没有启动时不初始化
        {
            return;
        }
    }

    /**
     * Audio resumes on the engine 500 ms after the resume.
     */
    private void resumePush() {
        if (mTxAudioRoom != null) {
            new Handler().postDelayed(() -> mTxAudioRoom.resumeAudioAfterFocusGain(), 500);

        }
    }

    /**
     * Audio is paused only when the activity is finishing and the user is not seated.
     */
    private void pausePush() {
        if (isFinishing()) {
            if (mTxAudioRoom != null && !isOnMic()) {
                mTxAudioRoom.pauseAudioWhenFocusLost();
            }
        }

    }

    private void checkFloatView() {
        //如果服务已经打开，那么直接取消
        isHoldRoom = false;
        // Any audio room held by the floating service is exited and cleared, and the floating
        // window is stopped. That leaves this activity's audio room as the only one, and the held
        // seat and message state are dropped from the service.
        if (RoomService.valied()) {
            RoomService.getInstance().setHoldRoom(false);
            RoomService.getInstance().notifyEnterRoom(mRoomNumber);
            if (RoomService.getInstance().getTxAudioRoom() != null) {
                RoomService.getInstance().getTxAudioRoom().exitRoom();
                RoomService.getInstance().setTxAudioRoom(null);
            }

            RoomService.getInstance().stopServer();
            RoomService.getInstance().notifyHolder((VoiceUserViewControl) null);
            RoomService.getInstance().notifyHolder((RoomMsgRL) null);
        }
    }


    /**
     * In service mode, each resume is counted, and realResumed runs only once the service is valid
     * and the counter passes 1. Without the service it runs every time.
     */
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
     * Resumes audio, the web game and the gift animation, then closes any floating window from an
     * earlier fold.
     */
    private void realResumed() {
        resumePush();
        roomWebRL.onResume();
        luxGiftView.onResume();
        checkFloatView();//判断是否需要继续停留
    }

    /**
     * The lux gift view pauses on every stop; audio pauses only when finishing.
     */
    @Override
    protected void onStop() {
        super.onStop();

        pausePush();
        luxGiftView.onPause();
    }

    /**
     * Teardown order: keyboard and settings observers first, then RTC and the audio room unless
     * the floating window holds them. Executors, bitmaps and widgets follow; views are cleared
     * before the bitmaps are recycled.
     */
    @Override
    protected void onDestroy() {
        if (keyboardHeightObserver != null) {
            keyboardHeightObserver.close();
        }
        releaseSettingChangeObserver();
        if (!isHoldRoom) {
            stopRTC();
            txExitRoom();
        }
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }

        if (roomRankFullRL != null) {
            roomRankFullRL.release();
        }
        if (mOwtThread != null) {
            mOwtThread.shutdown();
            mOwtThread.shutdownNow();
            mOwtThread = null;
        }

        clearBitmap();
        releaseRoomViews();


        if (!isHoldRoom) {
            releasePush();
        }
        // A secret room's anchor cancels the invite and ends the secret room, unless the room is
        // held.
        if (!isHoldRoom && isSecretRoom() && isAnchor()) {
            cancelInvite();
            if (RoomService.valied()) {
                RoomService.getInstance().endSecretRoom();
            }
        }

        if (voiceUserViewControl != null) {
            voiceUserViewControl.releaseTimeTask();
        }

        super.onDestroy();
    }

    /**
     * Runs once per RTC session. It unmutes if VoiceUserViewControl says the user is voicing;
     * otherwise it mutes and reports stop-voice. It then registers the settings observer.
     */
    private void startRTC(String rtcStr) {
        if (isRtcOn) {
            return;
        }
        showRemoteVideo();
        if (useViewControl()) {
            if (voiceUserViewControl.isVoicing()) {
                unMuteSelf();
            } else {
                muteSelf(true);
            }
        } else {
            muteSelf(true);
        }
        isRtcOn = true;

        registSettingChangeObserver();
    }

    /**
     * Registers at most one observer on Settings.System, descendants included.
     * releaseSettingChangeObserver unregisters it.
     */
    private void registSettingChangeObserver() {
        if (mSettingObserver == null) {
            mSettingObserver = new ContentObserver(null) {
                @Override
                public void onChange(boolean selfChange) {
                }
            };
            getApplicationContext().getContentResolver().
                    registerContentObserver(Settings.System.CONTENT_URI, true, mSettingObserver);
        }
    }

    private void releaseSettingChangeObserver() {
        if (mSettingObserver != null) {
            getApplicationContext().getContentResolver().unregisterContentObserver(mSettingObserver);
            mSettingObserver = null;
        }
    }


    /**
     * Clears the RTC flag and the observer, and shows the background image again through
     * hideAnchorVideo.
     */
    private void stopRTC() {
        if (isRtcOn) {
            isRtcOn = false;
            releaseSettingChangeObserver();
        }
        hideAnchorVideo();
    }

    private void showAnchorVideo() {
        iv_bg.setVisibility(View.INVISIBLE);
    }

    private void hideAnchorVideo() {
        iv_bg.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the rank panel by sliding it by its own width and marks the right slide as done, so
     * the next committed left swipe closes it.
     */
    private void showRankList() {
        if (roomRankFullRL != null) {
            roomRankFullRL.show();
            roomRankFullRL.animateViewX(roomRankFullRL.getWidth(), viewAniTime);
            hasTransViewRight = true;
        }
    }


    private void openChouJiangGame() {
        if (choujiangView != null) {
            choujiangView.showGame(this, mRoomNumber);
        }
    }

    private void openZaDanGame() {
        if (choujiangView != null) {
            choujiangView.showZaDan(this, mRoomNumber);
        }
    }

    /**
     * A positive height/width ratio makes the URL, with token and room number added, the bottom
     * game; opening the same URL again just toggles it. A zero or negative ratio opens the game in
     * choujiangView.
     */
    @Override
    protected void openUrlGame(String gameurl, float height_width) {
        super.openUrlGame(gameurl, height_width);
        if (height_width > 0) {
            String url = UrlHelper.paramUrlRoomGame(gameurl, mUserInfo.token, mRoomNumber);
            if (url.equals(mRoomInfo.bottom_url)) {
                iconGameClick();
            } else {
                mRoomInfo.game_url = "";
                mRoomInfo.bottom_url = url;
                mRoomInfo.bottom_url_height = String.valueOf(height_width);
                roomWebRL.setRoomInfo(mRoomInfo);
            }
        } else {
            if (choujiangView != null) {
                choujiangView.showUrlGame(this, mRoomNumber, gameurl);
            }
        }
    }

    /**
     * Sends the tag of a random entry from ShaiziSvgaHelper.loadEmojis as a public message.
     * onGetPublicMessage looks incoming content up through ShaiziSvgaHelper. An empty list sends
     * nothing.
     */
    private void randomShaiZi() {
        ArrayList<EmojiSvgaItem> emojis = ShaiziSvgaHelper.loadEmojis(getResources());
        if (!ListUtil.isEmptyOrNull(emojis)) {
            Random random = new Random();
            int i = random.nextInt(emojis.size());
            if (RoomService.valied()) {
                RoomService.getInstance().sendMessage(emojis.get(i).tag);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureOpenAdminList(OpenAdminClickData event) {
        openAdminList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenBlackList(OpenBlacklistClickData event) {
        openBlackList();
    }

    /**
     * Delivered on a background thread. The new category id is stored locally before the change
     * goes to RoomService.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSureChangeRoomSetting(ChangeRoomSettingData event) {
        mRoomInfo.showercateid = event.cateid;
        if (RoomService.valied()) {
            RoomService.getInstance().changeRoomSetting(event);
        }
    }

    /**
     * Stores the new background URL and reloads. loadBg downloads it when no file exists at the
     * room's background path.
     */
    @Override
    public void onRoomBGChange(String bgurl) {
        super.onRoomBGChange(bgurl);

        mRoomInfo.room_bg = bgurl;
        loadBg();
    }

    /**
     * Updates the title, the intro and, only if it changed, the password. It then posts
     * RoomSettingChangedData so the title and password views refresh on the main thread.
     */
    @Override
    public void onRoomSettingChange(RoomSettingInfo info) {
        super.onRoomSettingChange(info);
        mRoomInfo.setRoomTitle(info.showtitle);
        mRoomInfo.room_intro = info.roomprofile;
        if (info.pwdchanged) {
            mRoomInfo.pwd = info.pwdnew;
        }
        if (roomSettingChangedData == null) {
            roomSettingChangedData = new RoomSettingChangedData();
        }
        EventBus.getDefault().post(roomSettingChangedData);

        // The anchor also caches a non-empty title as cacheKaiboTitle.
        if (isAnchor()) {
            if (!StringUtil.isEmptyOrNull(mRoomInfo.getRoomTitle())) {
                mUserInfo.cacheKaiboTitle = mRoomInfo.getRoomTitle();
                UserCache.getInstance().saveCache(mUserInfo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingChanged(RoomSettingChangedData event) {
        setRoomTitle();
        changeRoomPwd();
    }

    /**
     * The password row shows the password text, or turns invisible when there is none.
     */
    private void changeRoomPwd() {
        if (roompwdinLL == null || tv_roompwd == null) {
            return;
        }
        if (StringUtil.isEmptyOrNull(mRoomInfo.pwd)) {
            roompwdinLL.setVisibility(View.INVISIBLE);
        } else {
            roompwdinLL.setVisibility(View.VISIBLE);
            tv_roompwd.setText(mRoomInfo.pwd);
        }
    }

    /**
     * Secret rooms keep their type. Other rooms store the new voice_type and take permissions from
     * the message rather than from mRoomInfo, then redraw on the main thread through
     * RoomVoiceTypeChangeData.
     */
    @Override
    public void onVoiceTypeChange(VoiceTypeInfo info) {
        super.onVoiceTypeChange(info);
        if (isSecretRoom()) {
            return;
        }
        mRoomInfo.voice_type = info.type;
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setAuths(info.auths);//使用服务器发的权限,而不是mRoomInfo里面的
        }
        if (roomVoiceTypeChangeData == null) {
            roomVoiceTypeChangeData = new RoomVoiceTypeChangeData();
        }
        EventBus.getDefault().post(roomVoiceTypeChangeData);
    }

    /**
     * Switches the seat layout for the new type, then updates the title and recomputes the message
     * height, because the seat area may have changed size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceTypeChanged(RoomVoiceTypeChangeData event) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.changeMode(mRoomInfo.voice_type);
        }
        showAnchorAvatar(voiceUserViewControl.isDianTai());
        setRoomTitle();
        resizeMsgMaxHeight();
    }

    /**
     * The category label is the cached category whose id matches showercateid, skipping id "0". If
     * none matches, the first cached entry's name is used, and an empty cache leaves the label as
     * it was.
     */
    private void setRoomTitle() {
        mTopBinding.tvRoomname.setLiveTitle(mRoomInfo.getRoomTitle());//设置标题
        ArrayList<TagItem> cateCache = ShowCateCache.getCateCache(getApplication());
        if (ListUtil.isEmptyOrNull(cateCache)) {
            return;
        }
        boolean showCateid = false;
        if (!ListUtil.isEmptyOrNull(cateCache)) {
            for (TagItem item : cateCache) {
                if ("0".equals(item.id)) {
                    continue;
                }
                if (item.id.equals(mRoomInfo.showercateid)) {
                    tv_room_type.setText(item.name);
                    showCateid = true;
                    break;
                }
            }
        }
        if (!showCateid) {
            tv_room_type.setText(cateCache.get(0).name);
        }
    }

    /**
     * Asks roomHelper to load admins into mAdminList before the list shows.
     */
    private void openAdminList() {
        roomHelper.queryRoomAdmins(mAdminList, mRoomNumber);
        adminUserRL.show(false);
    }

    private void openBlackList() {
        blackUserRL.setActivity(this);
        blackUserRL.setRoomNumber(mRoomNumber);
        blackUserRL.show();
    }

    private void showFaHongBao() {
        faHongBaoRL.show(this);
    }

    /**
     * The dialog and its listener are built once. The status toggles are refreshed from the
     * current state on every show.
     */
    private void showMoreFunction() {
        if (mRoomFunctionDialog == null) {
            mRoomFunctionDialog = new RoomFunctionDialog(this);
            mRoomFunctionDialog.setAnchor(isAnchor());
            mRoomFunctionDialog.setAdmin(isAdmin());
            mRoomFunctionDialog.setRoomType(RoomFunctionDialog.ROOM_TYPE_AUDIO);
            mRoomFunctionDialog.setListener(new RoomFunctionDialog.Listener() {
                @Override
                public void onClickMSGHistory() {
                    super.onClickMSGHistory();
                    showMsgHistory();
                }

                @Override
                public void onMuteSelf(boolean mute) {
                    super.onMuteSelf(mute);
                    muteRemoteAll(mute, true);
                }

                @Override
                public void onClickGiftMsg() {
                    super.onClickGiftMsg();
                    // The toast and the checkmark follow the inverse of the stored gift-message
                    // flag.
                    boolean openGiftMsg = !SaveCache.getGiftMsgEnable();
                    if (openGiftMsg) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_27));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_28));
                    }
                    mRoomFunctionDialog.updateStatusGiftMsg(openGiftMsg);
                }

                @Override
                public void onClickFlyMSG() {
                    super.onClickFlyMSG();
                    // Fly messages are toggled by the fly view's own visibility.
                    boolean open;
                    if (roomFlyMsgFL.getVisibility() == View.VISIBLE) {
                        roomFlyMsgFL.setVisibility(View.INVISIBLE);
                        open = false;
                    } else {
                        roomFlyMsgFL.setVisibility(View.VISIBLE);
                        open = true;
                    }
                    if (open) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_17));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_18));
                    }
                    mRoomFunctionDialog.updateFlyMsgMode(open);
                }

                @Override
                public void onSettingFunction() {
                    super.onSettingFunction();
                    // The room settings screen gets the current title, intro, type, category,
                    // number, whether a password exists, and the shown password text.
                    Intent intent = new Intent();
                    intent.putExtra("SHOWTITLE", mRoomInfo.getRoomTitle());
                    intent.putExtra("ROOMPROFILE", mRoomInfo.room_intro);
                    intent.putExtra("ROOMTYPE", mRoomInfo.voice_type);
                    intent.putExtra("CATEID", mRoomInfo.showercateid);
                    intent.putExtra("ROOMNUMBER", mRoomNumber);
                    intent.putExtra("ROOM_HAS_PWD", !StringUtil.isEmptyOrNull(mRoomInfo.pwd));
                    intent.putExtra("PASSWORD", tv_roompwd.getText().toString());
                    RouterManager.getActivityRouter("ROOMSETTINGACTIVITY").startActivity(AudioPullActivity.this, intent);
                }

                @Override
                public void onEmojiFunction() {
                    super.onEmojiFunction();
                    showEmojiSvgaList();
                }

                @Override
                public void onShareFunction() {
                    super.onShareFunction();
                    showRoomShare();
                }

                @Override
                public void onClickGZTJ() {
                    super.onClickGZTJ();
                    roomHelper.guizuRecommend(AudioPullActivity.this, mRoomNumber);
                }

                @Override
                public void onVolumeFunction() {
                    super.onVolumeFunction();
                    showVolumeAdjustDialog();
                }

                @Override
                public void onClickAnchorMic(boolean openLine) {
                    super.onClickAnchorMic(openLine);
                }

                @Override
                public void onClickGame() {
                    super.onClickGame();
                    showGameList();
                }

                @Override
                public void onClickAnimate() {
                    super.onClickAnimate();
                    // The toast and dialog read back the lux view's state after toggling, so they
                    // match what the view accepted.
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
                public void onClickMusicBG() {
                    super.onClickMusicBG();
                    showMusicShare();
                }

                @Override
                public void onClickAnimateCar() {
                    super.onClickAnimateCar();
                    // The first use starts from the cached preference. Example: a null field with
                    // the cache set to true gives false, and the next tap gives true.
                    isCarGiftLuxOn = !(isCarGiftLuxOn != null ? isCarGiftLuxOn : UserCache.getInstance().getCache().isCargift_ani_on);
                    if (isCarGiftLuxOn) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_15));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_16));
                    }
                    mRoomFunctionDialog.updateStatusAnimateCar(isCarGiftLuxOn);
                }
            });
        }
        mRoomFunctionDialog.updateStatusMute(isRemoteMute);
        mRoomFunctionDialog.updateStatusGiftMsg(SaveCache.getGiftMsgEnable());
        mRoomFunctionDialog.updateStatusMusic(luxGiftView.isGiftMusicOn());
        mRoomFunctionDialog.updateStatusAnimate(luxGiftView.isGiftLuxOn());
        mRoomFunctionDialog.setIsShowMusicBg(true);
        mRoomFunctionDialog.show();
    }

    /**
     * The initial volume is current/max of the music stream, e.g. 6 of 15 gives 0.4. It is read
     * only when the dialog is first built, and a new listener is set on each open.
     */
    private void showVolumeAdjustDialog() {
        if (volumeAdjustDialog == null) {
            volumeAdjustDialog = new VolumeAdjustDialog(this);
            AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            float max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float v = current / max;
            volumeAdjustDialog.setVolume(v);
        }
        volumeAdjustDialog.setListener(new VolumeAdjustDialog.Listener() {
            @Override
            public void onVolumeChange(int volumn) {
                super.onVolumeChange(volumn);
            }

            @Override
            public void onVolumeOff(boolean isOff, int oldVolumn) {
                super.onVolumeOff(isOff, oldVolumn);
            }
        });
        volumeAdjustDialog.show();
    }

    /**
     * The music screen gets the current track, preferring the one RoomService holds, and a fixed
     * mix volume of 1.
     */
    private void showMusicShare() {
        Intent intent = new Intent();
        if (RoomService.valied()) {
            mPlayIngMusicBG = RoomService.getInstance().mPlayIngMusicBG;
        }
        intent.putExtra("MUSICPLAYING", mPlayIngMusicBG);
        intent.putExtra("AUDIOMIXVOLUMN", (float) 1);
        RouterManager.getActivityRouter("MUSICSHAREACTIVITY").startActivity(this, intent);
    }

    /**
     * 点击播放音乐
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMusicBGSelected(MusicLocalSelectData data) {
        // Runs on a background thread. It stores the selected track and mirrors it and its index
        // into RoomService; a null item leaves mNowMusicIndex unchanged.
        mPlayIngMusicBG = data.item;
        if (RoomService.valied()) {
            RoomService.getInstance().mPlayIngMusicBG = mPlayIngMusicBG;
        }
        if (mPlayIngMusicBG != null) {
            String file = mPlayIngMusicBG.file;
            mNowMusicIndex = data.index;
            if (RoomService.valied()) {
                RoomService.getInstance().mNowMusicIndex = mNowMusicIndex;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMusicControl(MusicControlData data) {
        if (data.type == 2) {//下一首
            changeMusicBG();
        } else if (data.type == 1) {//播放
            mPlayIngMusicBG.ispause = false;
        } else if (data.type == 0) {//暂停
            mPlayIngMusicBG.ispause = true;
        }
    }

    /**
     * Picks the next index by play mode. Mode 0 wraps (index 4 of 5 becomes 0, and -1 becomes 0),
     * mode 2 keeps the index but lifts -1 to 0, and mode 1 draws at random.
     */
    private void changeMusicBG() {
        ArrayList<MusicPlayItem> listCache = MusicPlayCache.getCache(getApplication());
        if (ListUtil.isEmptyOrNull(listCache)) {
            return;
        }
        int size = listCache.size();
        if (playListChangeData == null) {
            playListChangeData = new PlayListChangeData();
        }
        playListChangeData.old_index = mNowMusicIndex;
        MusicPlayCache cache = MusicPlayCache.getPlayMode(getApplication());
        if (cache.playmode == 0) {//列表循环
            mNowMusicIndex = (mNowMusicIndex + 1) % size;
        } else if (cache.playmode == 2) {//单曲
            if (mNowMusicIndex < 0) {
                mNowMusicIndex = 0;
            }
        } else if (cache.playmode == 1) {//随机播放
            Random random = new Random();
            mNowMusicIndex = random.nextInt(size);
        }
        playListChangeData.new_index = mNowMusicIndex;
        // The chosen entry is flagged as playing and posted as MusicLocalSelectData, which
        // onMusicBGSelected receives. Every other entry is flagged as not playing.
        for (int i = 0; i < size; i++) {
            MusicPlayItem musicPlayItem = listCache.get(i);
            if (i == mNowMusicIndex) {
                musicPlayItem.isplaying = true;

                MusicLocalSelectData data = new MusicLocalSelectData();
                data.index = i;
                data.item = musicPlayItem;
                EventBus.getDefault().post(data);
            } else {
                musicPlayItem.isplaying = false;
            }
        }
        // The old/new index pair is posted for the playlist screen, and the updated flags are
        // saved.
        EventBus.getDefault().post(playListChangeData);
        MusicPlayCache.saveCache(getApplication(), listCache);
    }

    /**
     * A blank intro is replaced by two spaces so the popup has text. The popup is created once
     * with the screen width and drops down from the profile area.
     */
    private void showRoomProfile() {
        if (StringUtil.isEmptyOrNull(mRoomInfo.room_intro)) {
            mRoomInfo.room_intro = "  ";
        }
        View locationVIew = mTopBinding.vRoomprofileBase;
        DisplayMetrics outMetrics = DisplayUtil.getDisplayMetrics(this);
        int screenWidth = outMetrics.widthPixels;
        if (mRoomProfilePop == null) {
            mRoomProfilePop = new RoomProfilePop(this, screenWidth);
        }
        mRoomProfilePop.setTxt(mRoomInfo.room_intro);
        mRoomProfilePop.showAsDropDown(locationVIew, 0, 0, Gravity.CENTER_HORIZONTAL);
    }


    private void toChatActivity(String userid, String nickname) {
        Intent intent = new Intent();
        intent.putExtra("USERID", userid);
        intent.putExtra("NICKNAME", nickname);
        RouterManager.getActivityRouter("ROOMCHATACTIVITY").startActivity(this, intent);
    }

    private void toKaiShouHu() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("KAISHOUHUACTIVITY").startActivity(this, intent);
    }

    private void toLabaHall() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        intent.putExtra("ISONMAI", isOnMic());
        RouterManager.getActivityRouter("LABALISTACTIVITY").startActivity(this, intent);
    }

    private void showMessageActivity() {
        Intent intent = null;
        RouterManager.getActivityRouter("ROOMPRIVATEACTIVITY").startActivity(this, intent);
    }


    /**
     * Shorthand for a card that is not opened from a seat.
     */
    private void showUserInfo(String userid, String usernumber) {
        showUserInfo(userid, usernumber, false);
    }

    /**
     * Shows the user card unless both ids are empty, or the user is hidden by isHideUser or by the
     * hide flag on their seat entry.
     */
    private void showUserInfo(String userid, String usernumber, boolean isMicUser) {
        if (StringUtil.isEmptyOrNull(userid) && StringUtil.isEmptyOrNull(usernumber)) {
            return;
        }

        boolean isHideData = false;
        MicStatusInfo.User micUser = getMicUserWithId(userid);
        if (micUser != null) {
            isHideData = micUser.isHideData();
        }

        if (isHideUser(userid) || isHideData) {//隐身用户不显示点击框
            return;
        }
        userCardRL.setUserId(userid);
        userCardRL.setUserNumber(usernumber);
        userCardRL.setIsMicUser(isMicUser);
        userCardRL.setRoomNumber(mRoomNumber);
        userCardRL.setAdmins(mAdminList);
        userCardRL.setSelfAdmin(isAdmin() || isAnchor());
        userCardRL.setIsAudioRoom(true);
        // The card's anchor flag compares userid with the owner's id, or the number with the
        // owner's number when only a number is given.
        if (!StringUtil.isEmptyOrNull(userid)) {
            userCardRL.setIsAnchor(userid.equals(mRoomInfo.userid));
        } else if (!StringUtil.isEmptyOrNull(usernumber)) {
            userCardRL.setIsAnchor(usernumber.equals(mRoomInfo.usernumber));
        }
        userCardRL.show();
    }

    /**
     * Full-screen games set game_url and clear bottom_url; other games do the reverse. roomWebRL
     * picks its layout from mRoomInfo.
     */
    private void showGameList() {
        if (mGameDialog == null) {
            mGameDialog = new GameListDialog(this);
            mGameDialog.setListener(new GameListListener() {
                @Override
                public void onSelected(GameItem item) {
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
     * The emoji sheet is created once; choosing an item sends its tag as a public message.
     */
    private void showEmojiSvgaList() {
        if (mBottomSheetEmojiSvga == null) {
            mBottomSheetEmojiSvga = new MkBottomSheetEmojiSvga();
            mBottomSheetEmojiSvga.setListener(item -> {
                if (RoomService.valied()) {
                    RoomService.getInstance().sendMessage(item.tag);
                }
            });
        }
        mBottomSheetEmojiSvga.show(getSupportFragmentManager());
    }

    /**
     * The management dialog is created once; the user-specific fields are set again before each
     * show.
     */
    private void showGuanLiDilaog(String userid, boolean isBan, boolean canJinBo) {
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
                public void onSetAdmin(String userid, boolean isSetAdmin) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().toggleAdmin(mRoomNumber, userid);
                    }
                }
            });
        }
        guanLiDialog.hideAdmin2(true);
        guanLiDialog.setUserId(userid);
        guanLiDialog.setIsBan(isBan);
        guanLiDialog.setIsJinbo(canJinBo);
        guanLiDialog.setAdmins(mAdminList);
        guanLiDialog.setAnchor(isAnchor());
        guanLiDialog.show();
    }


    /**
     * Tracks gestures on touchView. On down the keyboard closes, moves slide the panel for the
     * locked direction, and up or cancel commits or resets the slide. The method always consumes
     * the event.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int id = view.getId();
        if (id == R.id.touchView) {
            // Before room info exists, touches are consumed without being tracked.
            if (mRoomInfo == null) {
                return true;
            }
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    checkKeyBoard();
                    addTouch(motionEvent);
                    break;
                case MotionEvent.ACTION_MOVE:
                    addTouch(motionEvent);
                    lockXY();
                    // A direction needs at least two samples.
                    if (mTouches.size() < 2) {
                        break;
                    }
                    Touch first = mTouches.get(0);
                    Touch latest = mTouches.get(mTouches.size() - 1);
                    if (moveRight) {
                        float x = latest.x - first.x;
                        transViewRight(x);
                    } else if (moveLeft) {
                        float x = latest.x - first.x;
                        transViewLeft(x);
                    } else if (moveDown) {
                        float y = latest.y - first.y;
                        transViewDown(y);
                    } else if (moveUp) {
                        float y = latest.y - first.y;
                        transViewUp(y);
                    }

                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    addTouch(motionEvent);
                    if (mTouches.size() >= 2) {
                        Touch first2 = mTouches.get(0);
                        Touch latest2 = mTouches.get(mTouches.size() - 1);
                        if (moveRight) {
                            float x = latest2.x - first2.x;
                            float offtime = latest2.time - first2.time;
                            doneTransViewRight(x, offtime, mTouches);
                        } else if (moveLeft) {
                            float x = latest2.x - first2.x;
                            float offtime = latest2.time - first2.time;
                            doneTransViewLeft(x, offtime, mTouches);
                        } else if (moveDown) {
                            float y = latest2.y - first2.y;
                            float offtime = latest2.time - first2.time;
                            doneTransViewDown(y, offtime, mTouches);
                        } else if (moveUp) {
                            float y = latest2.y - first2.y;
                            float offtime = latest2.time - first2.time;
                            doneTransViewUp(y, offtime, mTouches);
                        }

                        // Both offsets are measured from the first sample to the last, whatever
                        // direction was locked. A swipe that ends near its start still passes the
                        // 10 px test below, and the tap also lowers raised panels.
                        float offx = latest2.x - first2.x;
                        float offy = latest2.y - first2.y;
                        // a short tap counts as a like
                        if (Math.abs(offx) < 10.0F && Math.abs(offy) < 10.0F) {
                            doneTransViewDown();
                            if (RoomService.valied()) {
                                RoomService.getInstance().dianZan(mRoomInfo.userid, mRoomNumber);
                            }
                        }
                    }
                    clearTouch();
                    break;
            }
        }
        return true;
    }

    /**
     * Builds VoiceUserViewControl over the seat views and sets its mode from voice_type. It then
     * initialises the message, fly, gift, red-packet, list and rank widgets with room data.
     */
    private void initRoomViews() {
        voiceUserViewControl = new VoiceUserViewControl();
        voiceUserViewControl.setRoomTypeView(null);
        voiceUserViewControl.setAudioAUserView(audioAUserView);
        voiceUserViewControl.setOrderUserView(orderUserView);
        voiceUserViewControl.setShouHuModeView(shouhuModeView);
        voiceUserViewControl.setSecretUserView(secretUserView);
        voiceUserViewControl.setVoiceMarryView(voiceMarryView, mTopBinding.vRoomprofileBase);
        voiceUserViewControl.setOrderEditView(iv_order_edit);
        voiceUserViewControl.setOrderListBtn(tv_order_list);
        voiceUserViewControl.setPointView(pointLL);
        voiceUserViewControl.initMode(mRoomInfo.voice_type);

        if (roomgiftRL != null) {
            roomgiftRL.initView(this);
            roomgiftRL.setReceivers(mRoomInfo, null);
        }
        roomWebRL.setRoomView(this, roomviewRL);
        roomWebRL.setRoomInfo(mRoomInfo);

        //左下消息view
        roomMsgRL.setRoomUerId(mRoomInfo.userid);
        roomMsgRL.initView();
        roomMsgRL.setMarginBottom(bottomIconView.getViewHeight());
        roomMsgRL.setRoomTemMsgs(getTempMsgs());
        roomMsgRL.setMaxHeight(DisplayUtil.getScreenHeight(this) / 3);
        if (roomMsgFullRL != null) {
            roomMsgRL.setRelativeView(roomMsgFullRL.getRecyclerView());
        }
        //飞屏消息view
        roomFlyMsgFL.initView();
        // Fly messages stay above a third of the screen, e.g. 639 px on a 1920 px screen, until
        // resizeMsgMaxHeight resets that value.
        int bY = (int) (ScreenCache.getCache(getApplication()).screenHeight * 0.333f);
        roomFlyMsgFL.setBottomY(bY);
        // The fly area's top edge waits until the points bar has a real bottom. The listener
        // removes itself after the first non-zero value.
        pointLL.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { //监听积分view布局
            @Override
            public void onGlobalLayout() {
                int bot = pointLL.getBottom();
                if (bot > 0) {
                    roomFlyMsgFL.setTopY(bot);
                    pointLL.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        if (firstPaoDao != null) {
            firstPaoDao.initView();
        }
        if (audioAUserView != null) {
            audioAUserView.setRoomInfo(mRoomInfo);
        }

        mGiftContainer.initView();
        mGiftContainer.setGiftHeight(roomMsgRL.getMsgTop());//设置礼物动画的基础高度
        serviceredpackFL.initViews();
        redpackFL.initViews();
        floatAdvFL.setActivity(this);
        floatAdvFL.showAdvBanner(mRoomInfo.img_list);

        if (tv_point != null) {
            tv_point.setText(mRoomInfo.getRoom_totalpoint());
        }

        if (audioRoomUserListRL != null) {
            audioRoomUserListRL.initViews();
            audioRoomUserListRL.setActivity(this);
            audioRoomUserListRL.setRoomnumber(mRoomNumber);
            audioRoomUserListRL.setRoomUserid(mRoomInfo.userid);
        }

        if (roomRankFullRL != null) {
            roomRankFullRL.setData(this, mRoomInfo.userid, mRoomNumber);
        }
        bottomIconView.changeMicOnMic(false);

        if (luxGiftView != null) {
            luxGiftView.initViews();
            luxGiftView.setLifecycleOwner(this);
            luxGiftView.enableLux(mUserInfo.isgift_ani_on);
        }
        changeRoomPwd();
        if (mixuserListView != null) {
            mixuserListView.setActivity(this);
            mixuserListView.setAnchor(false);
        }
        if (voiceMarryView != null) {
            voiceMarryView.initActivity(this);
        }
        if (audioAUserView != null) {
            audioAUserView.initActivity(this);
        }
        if (shouhuModeView != null) {
            shouhuModeView.initActivity(this);
        }
        if (orderUserView != null) {
            orderUserView.initActivity(this);
        }
        if (roomMiniRankView != null) {
            roomMiniRankView.regist(this);
            roomMiniRankView.refreshData(mRoomNumber);
        }
        // Selects the main page in the index dots.
        setRoomHIndex(1);
        // The guard count from room info goes out through the shared UI event.
        thisRoomUIData().shouhunum = mRoomInfo.allGuardNum();
        thisRoomUIData().post();
        // The message height waits 500 ms for the seat views to lay out. The intro popup shows
        // only on a fresh open, not on a reopen.
        runAbsHandler(() -> {
            resizeMsgMaxHeight();
            if (!StringUtil.isEmptyOrNull(mRoomInfo.room_intro)) {
                if (!isReopenRoom) {
                    showRoomProfile();
                }
            }
        }, 500);
        // Secret-room hiding runs after the views are set up, so it overrides their initial
        // visibility.
        hideForSecret();
        showAnchorAvatar(voiceUserViewControl.isDianTai());
        pathImageTouchView.initGiftView(this, mRoomInfo);
        if (pkValueView != null) {
            pkValueView.initViews();
        }
        mTopBinding.roomUserListRL.initViews();
        mTopBinding.roomUserListRL.setRoomNumber(mRoomNumber);
        mTopBinding.roomUserListRL.firstGetUserList();
    }


    private void setRoomHIndex(int index) {
        if (roomIndexView != null) {
            roomIndexView.setIndex(index);
        }
    }


    /**
     * Releases every widget; used by onDestroy and quickSkipPre. voiceMarryView is told whether
     * the room is being held.
     */
    private void releaseRoomViews() {

        if (roomgiftRL != null) {
            roomgiftRL.release();
        }
        if (pathImageTouchView != null) {
            pathImageTouchView.release();
        }
        roomWebRL.release();
        roomMsgRL.release();

        roomFlyMsgFL.release();
        if (firstPaoDao != null) {
            firstPaoDao.release();
        }


        mGiftContainer.release();

        luxGiftView.release();

        blackUserRL.release();

        adminUserRL.release();
        micWaitUserRL.release();
        userCardRL.release();
        serviceredpackFL.release();
        redpackFL.release();
        if (audioRoomUserListRL != null) {
            audioRoomUserListRL.release();
        }
        if (choujiangView != null) {
            choujiangView.release();
        }
        if (audioAUserView != null) {
            audioAUserView.release();
        }

        if (orderUserView != null) {
            orderUserView.release();
        }


        if (shouhuModeView != null) {
            shouhuModeView.release();
        }

        if (voiceMarryView != null) {
            voiceMarryView.release(isHoldRoom);
        }

        if (secretUserView != null) {
            secretUserView.release();
        }

        if (mixuserListView != null) {
            mixuserListView.release();

        }

        if (roomMiniRankView != null) {
            roomMiniRankView.release();
        }

        if (pkValueView != null) {
            pkValueView.release();
        }

        mTopBinding.roomUserListRL.release();
    }


    /**
     * Each sample carries the event's x, y and wall-clock ms, used later for distance and speed.
     */
    private void addTouch(MotionEvent event) {
        if (mTouches == null) {
            mTouches = new ArrayList<Touch>();
        }
        mTouches.add(new Touch(event.getX(), event.getY(), DateUtil.getCurrentMS()));
    }

    private void clearTouch() {
        lockXY = false;
        if (mTouches != null) {
            mTouches.clear();
        }
    }

    /**
     * Locks a direction once the finger has moved 10 px on either axis from the first sample, and
     * the larger axis wins. Example: a start of (100,200) and a current point of (130,190) give dx
     * 30 and dy -10, so moveRight. Negative y is up.
     */
    private void lockXY() {
        if (!lockXY) {
            moveLeft = false;
            moveRight = false;
            moveUp = false;
            moveDown = false;
            if (mTouches == null) {
                return;
            }
            if (mTouches.size() < 2) {
                return;
            }
            float diffX = mTouches.get(mTouches.size() - 1).x - mTouches.get(0).x;
            float diffY = mTouches.get(mTouches.size() - 1).y - mTouches.get(0).y;
            if (Math.abs(diffX) < 10.0F && Math.abs(diffY) < 10.0F) {
                return;
            }
            if (diffX == 0 && diffY != 0) { //上下
                if (diffY < 0) {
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
            } else if (diffX != 0 && diffY == 0) { //左右
                if (diffX < 0) {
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
            } else if (diffX != 0 && diffY != 0) {
                if (Math.abs(diffX) > Math.abs(diffY)) { //更佳水平
                    if (diffX < 0) {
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
                } else {//更接近垂直
                    if (diffY < 0) {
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
            // Once set, the choice holds until clearTouch, even if the finger changes course.
            lockXY = true;
        }
    }

    /**
     * Live drag to the right; what moves depends on the game mode and on which side panel is open.
     * With no game, an open message panel slides back out with the user list; otherwise the rank
     * panel follows the finger.
     */
    private void transViewRight(float x) {
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewLeft) {
                if (roomMsgFullRL != null) {
                    roomMsgFullRL.transViewX(x);
                    roomWebRL.transGameX(x - touchView.getWidth());
                }
            } else if (!hasTransViewRight) {
                transRoomViewX(x);
                roomWebRL.transGameX(x);
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransGameRight) {
                roomWebRL.transGameX(x);

            } else if (!hasTransViewRight) {
                transRoomViewX(x);
            }
        } else if (roomWebRL.isNoGame()) { //当前无游戏
            if (hasTransViewLeft) {
                if (roomMsgFullRL != null) {
                    roomMsgFullRL.transViewX(x);
                }
                transRoomViewX(x);
            } else if (!hasTransViewRight) {
                transRoomRankX(x);
            }
        }
    }

    /**
     * Live drag to the left, offset by touchView's width so the panels start from their off-screen
     * x. With no game, an open rank panel slides away; otherwise the message panel slides in.
     */
    private void transViewLeft(float x) {
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewRight) {
                transRoomViewX(x + touchView.getWidth());
                roomWebRL.transGameX(x + touchView.getWidth());
            } else if (!hasTransViewLeft) {
                if (roomMsgFullRL != null) {
                    roomMsgFullRL.transViewX(x + touchView.getWidth());
                    roomWebRL.transGameX(x);
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewRight) {
                transRoomViewX(x + touchView.getWidth());
            } else if (hasTransGameRight) {

                roomWebRL.transGameX(x + touchView.getWidth());
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewRight) {
                transRoomRankX(x + touchView.getWidth());
            } else if (!hasTransViewLeft) {
                if (roomMsgFullRL != null) {
                    roomMsgFullRL.transViewX(x + touchView.getWidth());
                }
                transRoomViewX(x + touchView.getWidth());
            }
        }
    }

    /*
    滑动 游戏区
     */
    private void transViewDown(float offy) {
        // Live drag down while a bottom panel is raised. The raised gift panel or bottom game
        // follows the finger, and the icon bar and messages move with it when the panel asks for
        // that. Receivers are refreshed 150 ms later.
        resetReceivers();
        if (roomWebRL.isBottomGame()) {
            if (!hasTransViewDown) {
                //图标在上，游戏在下
                if (bottomIconView.isGiftIcon()) {
                    if (roomWebRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy - roomWebRL.getGameHeight());
                        roomMsgRL.transRVY(offy - roomWebRL.getGameHeight());
                    }
                    roomWebRL.transGameY(offy);
                } else {
                    if (bottomIconView.isGameIcon()) {
                        if (roomgiftRL != null) {
                            if (roomgiftRL.otherViewTransTogether()) {
                                bottomIconView.transIconsY(offy - roomgiftRL.getViewHeight());
                                roomMsgRL.transRVY(offy - roomgiftRL.getViewHeight());
                            }
                            roomgiftRL.transGiftY(offy);
                        }
                    }
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy - roomgiftRL.getViewHeight());
                        roomMsgRL.transRVY(offy - roomgiftRL.getViewHeight());
                    }
                    roomgiftRL.transGiftY(offy);
                }
            }
        } else if (roomWebRL.isNoGame()) {
            if (!hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy - roomgiftRL.getViewHeight());
                        roomMsgRL.transRVY(offy - roomgiftRL.getViewHeight());
                    }
                    roomgiftRL.transGiftY(offy);
                }
            }
        }
    }

    /*
    滑动 游戏区
     */
    private void transViewUp(float offy) {
        // Live drag up while panels are lowered. The panel to raise starts from its own height
        // below and follows the finger: a gift icon means the bottom game, a game icon means the
        // gift panel.
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewDown) {
                //图标在下，游戏在上
                if (bottomIconView.isGiftIcon()) {
                    if (roomWebRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy);
                        roomMsgRL.transRVY(offy);
                    }


                    roomWebRL.transGameY(offy + roomWebRL.getGameHeight());


                } else {

                    if (bottomIconView.isGameIcon()) {
                        if (roomgiftRL != null) {
                            if (roomgiftRL.otherViewTransTogether()) {
                                bottomIconView.transIconsY(offy);
                                roomMsgRL.transRVY(offy);
                            }

                            roomgiftRL.transGiftY(offy + roomgiftRL.getViewHeight());
                        }
                    }
                }
            }

        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy);
                        roomMsgRL.transRVY(offy);
                    }

                    roomgiftRL.transGiftY(offy + roomgiftRL.getViewHeight());
                }
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy);
                        roomMsgRL.transRVY(offy);
                    }

                    roomgiftRL.transGiftY(offy + roomgiftRL.getViewHeight());
                }

            }
        }
    }

    /*
    横向滑动 手指离开后 回弹 (房间右滑和游戏右滑)
     */
    private void doneTransViewRight() {
        // The no-argument form commits, because all-zero arguments skip the distance check.
        doneTransViewRight(0, 0, null);
    }


    /*
    offx 滑动距离
    offtime 滑动时间
     */
    private void doneTransViewRight(float offx, float offtime, ArrayList<Touch> touches) {
        // Commits when the drag went at least 150 px right. A shorter drag resets if any step
        // moved left, and otherwise commits only if faster than 4 px/ms. Example: 100 px in 20 ms
        // is 5 and commits; 100 px in 50 ms is 2 and resets.
        boolean reset = false;//是否还原
        if (offx != 0 || offtime != 0 || touches != null) {
            //先判断移动距离是否超过最低距离
            if (OFF_MOVE_X <= offx) {
                reset = false;
            } else {
                //判断是否有后退的趋势
                for (int i = 1; i < touches.size(); i++) {
                    Touch touch = touches.get(i);
                    if (touch.x < touches.get(i - 1).x) {
                        reset = true;
                        break;
                    }
                }
                //没有后退时，速度不够快则还原
                if (!reset) {
                    double speed = (double) offx / offtime;
                    if (!(speed > 4)) {
                        reset = true;
                    }
                }
            }


        }

        if (reset) {
            // On reset, the panels go back to where they were before the drag.
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewLeft) {
                    if (roomMsgFullRL != null) {
                        roomMsgFullRL.animateViewX(0, viewAniTime);
                        roomWebRL.animateGameX(-touchView.getWidth(), viewAniTime);
                    }

                    animateRoomViewX(0, viewAniTime);
                } else {
                    if (!hasTransViewRight) {
                        aniRoomRankX(0, viewAniTime);
                        roomWebRL.animateGameX(0, viewAniTime);
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransGameRight) {
                    roomWebRL.animateGameX(0, viewAniTime);
                    animateRoomViewX(0, viewAniTime);
                } else {
                    if (!hasTransViewRight) {
                        aniRoomRankX(0, viewAniTime);
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewLeft) {
                    if (roomMsgFullRL != null) {
                        roomMsgFullRL.animateViewX(0, viewAniTime);
                    }

                    animateRoomViewX(0, viewAniTime);
                } else {
                    if (!hasTransViewRight) {
                        aniRoomRankX(0, viewAniTime);
                    }
                }
            }

        } else {
            // On commit, a right swipe closes the open message panel or opens the rank panel; with
            // a full-screen game it slides the game aside and shows the room controls. The flags
            // record the new state.
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewLeft) {
                    if (roomMsgFullRL != null) {
                        roomMsgFullRL.animateViewX(touchView.getWidth(), viewAniTime);
                        roomWebRL.animateGameX(0, viewAniTime);
                    }

                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    hasTransViewLeft = false;
                } else {
                    if (!hasTransViewRight) {
                        aniRoomRankX(touchView.getWidth(), viewAniTime);
                        roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                        hasTransViewRight = true;
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransGameRight) {
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    animateRoomViewX(touchView.getWidth(), viewAniTime);

                    hasTransGameRight = true;

                    showRoomView();
                } else {
                    if (!hasTransViewRight) {
                        aniRoomRankX(touchView.getWidth(), viewAniTime);
                        hasTransViewRight = true;
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewLeft) {
                    if (roomMsgFullRL != null) {
                        roomMsgFullRL.animateViewX(touchView.getWidth(), viewAniTime);
                    }

                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    hasTransViewLeft = false;
                } else {
                    if (!hasTransViewRight) {
                        aniRoomRankX(touchView.getWidth(), viewAniTime);
                        hasTransViewRight = true;
                    }
                }
            }
        }
    }

    /*
    横向滑动 手指离开后 回弹 (房间左滑)
     */
    private void doneTransViewLeft() {
        // The no-argument form commits.
        doneTransViewLeft(0, 0, null);
    }

    /**
     * Mirror of doneTransViewRight. It commits at 150 px left, or faster than -4 px/ms with no
     * rightward step.
     */
    private void doneTransViewLeft(float offx, float offtime, ArrayList<Touch> touches) {
        boolean reset = false;
        if (offx != 0 || offtime != 0 || touches != null) {
            if (offx <= -OFF_MOVE_X) {
                reset = false;
            } else {
                for (int i = 1; i < touches.size(); i++) {
                    Touch touch = touches.get(i);
                    if (touch.x > touches.get(i - 1).x) {
                        reset = true;
                        break;
                    }
                }
                if (!reset) {
                    double speed = (double) offx / offtime;
                    if (!(speed < -4)) {
                        reset = true;
                    }
                }
            }
        }

        if (reset) {
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewRight) {
                    aniRoomRankX(touchView.getWidth(), viewAniTime);
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                } else {
                    if (!hasTransViewLeft) {
                        if (roomMsgFullRL != null) {
                            roomMsgFullRL.animateViewX(touchView.getWidth(), viewAniTime);
                            roomWebRL.animateGameX(0, viewAniTime);
                        }

                        animateRoomViewX(touchView.getWidth(), viewAniTime);


                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewRight) {
                    aniRoomRankX(touchView.getWidth(), viewAniTime);
                } else {
                    if (hasTransGameRight) {
                        roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                        animateRoomViewX(touchView.getWidth(), viewAniTime);
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewRight) {
                    aniRoomRankX(touchView.getWidth(), viewAniTime);
                } else {
                    if (!hasTransViewLeft) {
                        if (roomMsgFullRL != null) {
                            roomMsgFullRL.animateViewX(touchView.getWidth(), viewAniTime);

                        }

                        animateRoomViewX(touchView.getWidth(), viewAniTime);


                    }
                }
            }

        } else {
            // On commit, the rank panel closes, or the message panel opens, or a full-screen game
            // returns and the room controls hide again.
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewRight) {
                    aniRoomRankX(0, viewAniTime);
                    roomWebRL.animateGameX(0, viewAniTime);
                    hasTransViewRight = false;
                } else {
                    if (!hasTransViewLeft) {
                        if (roomMsgFullRL != null) {
                            roomMsgFullRL.animateViewX(0, viewAniTime);
                            roomWebRL.animateGameX(-touchView.getWidth(), viewAniTime);
                        }

                        animateRoomViewX(0, viewAniTime);
                        hasTransViewLeft = true;
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewRight) {
                    aniRoomRankX(0, viewAniTime);
                    hasTransViewRight = false;
                } else {
                    if (hasTransGameRight) {
                        roomWebRL.animateGameX(0, viewAniTime);
                        animateRoomViewX(0, viewAniTime);
                        hasTransGameRight = false;

                        hideRoomView();
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewRight) {
                    aniRoomRankX(0, viewAniTime);
                    hasTransViewRight = false;
                } else {
                    if (!hasTransViewLeft) {
                        if (roomMsgFullRL != null) {
                            roomMsgFullRL.animateViewX(0, viewAniTime);

                        }

                        animateRoomViewX(0, viewAniTime);
                        hasTransViewLeft = true;
                    }
                }
            }
        }
    }


    /*
    纵向滑动 手指离开后 回弹 (聊天和礼物)
     */
    private void doneTransViewUp() {
        // The no-argument form commits and raises a panel.
        doneTransViewUp(0, 0, null);
    }

    /**
     * Raises the gift panel or bottom game. It commits at 150 px up, or faster than -3 px/ms with
     * no downward step; example: -90 px in 20 ms is -4.5 and commits. The dimming view shows
     * either way.
     */
    private void doneTransViewUp(float offy, float offtime, ArrayList<Touch> touches) {
        if (v_top_alpha != null) {
            v_top_alpha.setVisibility(View.VISIBLE);
        }
        boolean reset = false;
        if (offy != 0 || offtime != 0 || touches != null) {
            if (offy <= -OFF_MOVE_Y) {
                reset = false;
            } else {
                for (int i = 1; i < touches.size(); i++) {
                    Touch touch = touches.get(i);
                    if (touch.y > touches.get(i - 1).y) {
                        reset = true;
                        break;
                    }
                }
                if (!reset) {
                    double speed = (double) offy / offtime;
                    if (!(speed < -3)) {
                        reset = true;
                    }
                }
            }
        }

        if (reset) {
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        roomWebRL.animateGameY(roomWebRL.getGameHeight(), viewAniTime);
                    } else {
                        if (bottomIconView.isGameIcon()) {

                            if (roomgiftRL != null) {
                                if (roomgiftRL.otherViewTransTogether()) {
                                    bottomIconView.animateIconsY(0, viewAniTime);
                                    roomMsgRL.animateRVY(0, viewAniTime);
                                } else {
                                    roomMsgRL.setVisibility(View.VISIBLE);
                                    bottomIconView.setVisibility(View.VISIBLE);
                                }

                                roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                            }
                        }
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewDown) {
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewDown) {
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    }

                }
            }

        } else {

            // Before raising, an empty gift receiver becomes the room owner.
            if (roomgiftRL != null) {
                if (StringUtil.isEmptyOrNull(roomgiftRL.getToId())) {
                    roomgiftRL.setToInfo(mRoomInfo.userid, mRoomInfo.nickname);
                }
            }


            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }
                        roomWebRL.animateGameY(0, viewAniTime);
                        hasTransViewDown = false;
                    } else {
                        if (bottomIconView.isGameIcon()) {
                            if (roomgiftRL != null) {
                                if (roomgiftRL.otherViewTransTogether()) {
                                    bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                                    roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                                } else {
                                    bottomIconView.setVisibility(View.INVISIBLE);
                                    roomMsgRL.setVisibility(View.INVISIBLE);
                                }
                                roomgiftRL.animateGiftY(0, viewAniTime);
                            }
                            hasTransViewDown = false;
                        }
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewDown) {
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }
                        roomgiftRL.animateGiftY(0, viewAniTime);
                    }

                }
                hasTransViewDown = false;
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewDown) {
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }
                        roomgiftRL.animateGiftY(0, viewAniTime);
                    }

                }
                hasTransViewDown = false;
            }


        }
    }

    /**
     * The no-argument form lowers every raised panel.
     */
    private void doneTransViewDown() {
        doneTransViewDown(0, 0, null);
    }
    /**
     * 最终显示出全部房间的view
     */
    private void doneTransViewDown(float offy, float offtime, ArrayList<Touch> touches) {

        // Lowers raised panels unless the drag should snap back up. Receivers are refreshed, and
        // the dimming view is removed.
        resetReceivers();

        if (v_top_alpha != null) {
            v_top_alpha.setVisibility(View.GONE);
        }
        boolean isUp = false;
        // No arguments, or 150 px down, lowers the panels. Otherwise any upward step keeps the
        // panel up; without one, a speed above 3 px/ms lowers it. Example: 60 px in 30 ms is 2, so
        // the panel stays up.
        if (offy == 0 && offtime == 0 && touches == null || offy >= OFF_MOVE_Y) {
            isUp = false;
        } else {
            boolean hasUpMove = false;
            for (int i = 1; i < touches.size(); i++) {
                if (touches.get(i).y < touches.get(i - 1).y) {
                    hasUpMove = true;
                }
            }

            if (hasUpMove) {
                isUp = true;
            } else {// 没有向上滑
                if ((double) offy / offtime > 3) {//认为是快速移动
                    isUp = false;
                } else {
                    isUp = true;
                }
            }
        }
        if (isUp) {//上推
            if (roomWebRL.isBottomGame()) {//如果是标准的底部游戏
                if (!hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {//如果当前显示礼物Icon,上推切换到游戏
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }
                        roomWebRL.animateGameY(0, viewAniTime);
                    } else if (bottomIconView.isGameIcon()) {//如果当前显示游戏Icon，上推显示礼物
                        if (roomgiftRL != null) {
                            if (roomgiftRL.otherViewTransTogether()) {
                                bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                                roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                            } else {
                                bottomIconView.setVisibility(View.INVISIBLE);
                                roomMsgRL.setVisibility(View.INVISIBLE);
                            }
                            roomgiftRL.animateGiftY(0, viewAniTime);
                        }
                    }
                }
            } else if (roomWebRL.isFullGame()) {//如果是全屏游戏
                if (!hasTransViewDown) {
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }
                        roomgiftRL.animateGiftY(0, viewAniTime);
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewDown) {
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }
                        roomgiftRL.animateGiftY(0, viewAniTime);
                    }
                }
            }
        } else {//下推
            if (roomWebRL.isBottomGame()) {//如果是标准的底部游戏
                if (!hasTransViewDown) {//已经在上推状态，下推收起游戏
                    if (bottomIconView.isGiftIcon()) {//如果显示礼物图标，下推收起游戏
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        roomWebRL.animateGameY(roomWebRL.getGameHeight(), viewAniTime);
                        hasTransViewDown = true;
                    } else if (bottomIconView.isGameIcon()) {//如果显示游戏图标，下推收起礼物
                        if (roomgiftRL != null) {
                            if (roomgiftRL.otherViewTransTogether()) {
                                bottomIconView.animateIconsY(0, viewAniTime);
                                roomMsgRL.animateRVY(0, viewAniTime);
                            } else {
                                bottomIconView.setVisibility(View.VISIBLE);
                                roomMsgRL.setVisibility(View.VISIBLE);
                            }
                            roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                        }
                        hasTransViewDown = true;
                    }
                }
            } else if (roomWebRL.isFullGame()) {//如果是全屏游戏
                if (!hasTransViewDown) {//已经在上推状态，下推收起
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    }
                    hasTransViewDown = true;
                }
            } else if (roomWebRL.isNoGame()) {//如果没游戏
                if (!hasTransViewDown) {//已经在上推状态，下推收起
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    }
                    hasTransViewDown = true;
                }
            }
        }
    }

    /**
     * Open overlays can veto the back press, and a raised panel is lowered instead of leaving.
     */
    @Override
    public void onBackPressed() {
        boolean canBack = true;
        if (adminUserRL != null && !adminUserRL.canBackPress()) {
            canBack = false;
        }
        if (blackUserRL != null && !blackUserRL.canBackPress()) {
            canBack = false;
        }
        if (userCardRL != null && !userCardRL.canBackPress()) {
            canBack = false;
        }
        if (audioRoomUserListRL != null && !audioRoomUserListRL.canBackPress()) {
            canBack = false;
        }
        if (roomRankFullRL != null && !roomRankFullRL.canBackPress()) {
            canBack = false;
        }
        if (roomMsgFullRL != null && !roomMsgFullRL.canBackPress()) {
            canBack = false;
        }
        if (faHongBaoRL != null && !faHongBaoRL.canBackPress()) {
            canBack = false;
        }
        if (!hasTransViewDown) {
            doneTransViewDown();
            canBack = false;
        }

        // When nothing vetoes, back acts like a tap on iv_close, which opens the top menu.
        if (canBack) {
            iv_close.callOnClick();
        }
    }

    /**
     * Shows the room controls. Secret rooms keep share, settings, the info bar and the banner
     * hidden.
     */
    private void showRoomView() {
        bottomIconView.showIcons();
        if (hasTransViewDown) {
            roomMsgRL.setVisibility(View.VISIBLE);
        } else {
            roomMsgRL.setVisibility(View.VISIBLE);
        }
        iv_close.setVisibility(View.VISIBLE);
        mTopBinding.tvRoomname.setVisibility(View.VISIBLE);
        if (isSecretRoom()) {
            //私密房有这些的icon就不加载了
        } else {
            if (iv_share != null) {
                iv_share.setVisibility(View.VISIBLE);
            }
            checkIvSettingShow();
            room_baseinfo_ll.setVisibility(View.VISIBLE);
            floatAdvFL.setVisibility(View.VISIBLE);
        }
        mTopBinding.vRoomprofileBase.setVisibility(View.VISIBLE);
        mTopBinding.roomUserListRL.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the room controls so touches reach a full-screen game or the drawing view.
     */
    private void hideRoomView() {
        bottomIconView.hideIcons();
        roomMsgRL.setVisibility(View.INVISIBLE);
        iv_close.setVisibility(View.INVISIBLE);
        mTopBinding.tvRoomname.setVisibility(View.INVISIBLE);
        if (isSecretRoom()) {
            //私密房有这些的icon就不加载了
        } else {
            if (iv_share != null) {
                iv_share.setVisibility(View.INVISIBLE);
            }
            if (iv_setting != null) {
                iv_setting.setVisibility(View.INVISIBLE);
            }
            room_baseinfo_ll.setVisibility(View.INVISIBLE);
            floatAdvFL.setVisibility(View.INVISIBLE);
            pointLL.setVisibility(View.INVISIBLE);
            if (roompwdLL != null) {
                roompwdLL.setVisibility(View.INVISIBLE);
            }
        }
        mTopBinding.vRoomprofileBase.setVisibility(View.INVISIBLE);
        mTopBinding.roomUserListRL.setVisibility(View.INVISIBLE);
    }

    /**
     * 直接改变左边列表的X坐标，根据手势改变位置
     */
    private void transRoomViewX(float X) {
        // Skipped in secret rooms, and applied only when the user list was opened by touch.
        if (isSecretRoom()) return;
        if (audioRoomUserListRL == null) {
            return;
        }
        if (audioRoomUserListRL.isShowFromTouch()) {
            audioRoomUserListRL.transViewX(X);
        }
    }

    /**
     * 做动画，改变左边列表的X坐标，完成后的位置
     */
    private void animateRoomViewX(float X, long during) {
        if (isSecretRoom()) return;
        if (audioRoomUserListRL == null) {
            return;
        }
        if (audioRoomUserListRL.isShowFromTouch()) {
            audioRoomUserListRL.animateViewX(X, during);
        }
    }


    private void transRoomRankX(float X) {
        if (roomRankFullRL == null) {
            return;
        }

        roomRankFullRL.transViewX(X);

    }

    private void aniRoomRankX(float X, long during) {
        if (roomRankFullRL == null) {
            return;
        }
        roomRankFullRL.animateViewX(X, during);

    }


    private void showRoomUserList() {
        if (audioRoomUserListRL == null) {
            return;
        }
        audioRoomUserListRL.animateViewX(audioRoomUserListRL.getWidth(), viewAniTime);
    }

    private void hideRoomUserList() {
        if (audioRoomUserListRL == null) {
            return;
        }
        audioRoomUserListRL.animateViewX(0, viewAniTime);
    }

    /**
     * Toggles the raised panel according to hasTransViewDown.
     */
    private void iconArrowClick() {
        if (hasTransViewDown) {
            doneTransViewUp();
        } else {
            doneTransViewDown();
        }
    }

    /**
     * In bottom-game mode, the icon shown picks which panel rises: a game icon raises the gift
     * panel, a gift icon the game. The game icon is set here so the gift panel rises; if a panel
     * was already up, it is lowered first and the gift panel raised.
     */
    private void iconGiftClick() {
        if (hasTransViewDown) {
            if (roomWebRL.isBottomGame()) {// 如果是底部游戏,切换到游戏图标
                bottomIconView.showGame();
            }
            doneTransViewUp();
        } else {
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {// 如果是底部游戏,切换到游戏图标
                bottomIconView.showGame();
                doneTransViewUp();
            }
        }
    }

    /**
     * Same as iconGiftClick but with the gift icon, so the bottom game rises.
     */
    private void iconGameClick() {
        if (hasTransViewDown) {
            if (roomWebRL.isBottomGame()) {// 如果是底部游戏,切换到礼物图标
                bottomIconView.showGift();
            }
            doneTransViewUp();
        } else {
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {// 如果是底部游戏,切换到礼物图标
                bottomIconView.showGift();
                doneTransViewUp();
            }
        }
    }

    /**
     * Fits the GL view to a 9:16 or 3:4 frame, whichever is nearer the screen ratio, centred and
     * overflowing one axis. Example: 1080x2340 is 0.46, nearer 9/16; needWidth 0.5625*2340 = 1316
     * > 1080, so the width becomes 1316, shifted left by 118 px.
     */
    private void mesurePushViewSize() {
        if (mGLView == null) {
            return;
        }
        DisplayMetrics metric = DisplayUtil.getDisplayMetrics(this);
        int screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
        int screenHeight = ScreenCache.getCache(getApplication()).screenHeight;// 屏幕高度（像素）

        if (lianmaiWindowRate == 0) {
            float rate = (float) screenWidth / (float) screenHeight;
            if (Math.abs(3 / 4f - rate) > Math.abs(9 / 16f - rate)) {//9/16比较接近
                lianmaiWindowRate = 9 / 16d * 2;
            } else {//3/4比较接近
                lianmaiWindowRate = 3 / 4d * 2;
            }
        }


        //先设置画面是以宽撑满为主，再根据情况调整尺寸，中心跟窗口中心始终对齐
        mGLView.setTranslationY(0);
        mGLView.setTranslationX(0);

        int needWidth = (int) (lianmaiWindowRate / 2 * screenHeight);
        if (needWidth < screenWidth) {
            int needHeight = (int) (screenWidth / (lianmaiWindowRate / 2));
            mGLView.setTranslationY(-(needHeight - screenHeight) / 2);
            screenHeight = needHeight;
        } else {
            mGLView.setTranslationX(-(needWidth - screenWidth) / 2);
            screenWidth = needWidth;
        }
        ViewGroup.LayoutParams params = mGLView.getLayoutParams();
        params.width = screenWidth;
        params.height = screenHeight;
        mGLView.setLayoutParams(params);
    }

    private ExecutorService thisExeService() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        return mExecutorService;
    }

    /**
     * Runs on the pool. An existing file at the room's background path is decoded. No path shows
     * the bundled background, and a missing file shows the bundled one while the image downloads.
     */
    private void loadBg() {
        thisExeService().submit(() -> {

            boolean needDownLoad = false;
            boolean needSetDeaultBG = false;
            String bgPath = mRoomInfo.getRoomBGPath();
            if (StringUtil.isEmptyOrNull(bgPath)) {
                needSetDeaultBG = true;
            } else {
                File bgFile = new File(bgPath);
                if (!bgFile.exists()) {
                    // 先显示默认背景，再下载
                    needSetDeaultBG = true;
                    needDownLoad = true;
                } else {// 有文件
                    loadBGfromFile(bgPath);
                    return;
                }
            }

            if (needSetDeaultBG) {
                if (bitmapData == null) {
                    bitmapData = new BitmapData();
                }
                Bitmap bitmap = bitmapData.bitmap;
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.audio_room_bg);
                    bitmapData.bitmap = bitmap;
                }
                Bitmap bitmap1 = bitmapData.bitmap1;
                if (bitmap1 == null || bitmap1.isRecycled()) {
                    bitmap1 = BitmapUtil.resToBitmapHD(getResources(), R.drawable.audio_room_bg);
                    bitmapData.bitmap1 = bitmap1;
                }
                EventBus.getDefault().post(bitmapData);
            }

            if (needDownLoad) {
                boolean isExists = HttpUtils.getInstance(getApplication())
                        .executeLoad(mRoomInfo.getRoomBGURL(), bgPath, null);
                if (isExists) {// 下载图片成功，显示下载的图片
                    // A rotation that is not a multiple of 360 rotates the bitmap and rewrites the
                    // file before decoding; 90 or 270 rotates, while 0 or 360 needs nothing.
                    int degree = FileUtil.getPicDegree(bgPath);
                    if (degree % 360 != 0) {// 有旋转角度
                        Bitmap bm = BitmapUtil.getBitmapHD(bgPath);
                        bm = BitmapUtil.rotateBitMap(bm, degree);
                        if (bm != null) {
                            try {
                                BitmapUtil.storeImage(bm, bgPath);
                            } catch (FileNotFoundException e) {

                            }
                            if (!bm.isRecycled()) {
                                bm.recycle();
                            }
                        }
                    }
                    loadBGfromFile(bgPath);
                }
            }

        });
    }

    private void loadBGfromFile(String bgPath) {
        if (bitmapData == null) {
            bitmapData = new BitmapData();
        }
        // The previous bitmaps are not recycled here, because the views may still be drawing
        // them; they are dropped and left to the garbage collector.
        Bitmap bitmap = bitmapData.bitmap;
        if (bitmap != null) {
            bitmap = null;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapUtil.getBitmapHD(bgPath);
            bitmapData.bitmap = bitmap;
        }
        Bitmap bitmap1 = bitmapData.bitmap1;
        if (bitmap1 != null) {
            bitmap1 = null;
        }
        if (bitmap1 == null || bitmap1.isRecycled()) {
            bitmapData.bitmap1 = bitmap;
        }
        EventBus.getDefault().post(bitmapData);
    }

    /**
     * Views drop their bitmaps before the bitmaps are recycled, so none draws a recycled bitmap;
     * bitmapData is then nulled.
     */
    private void clearBitmap() {
        if (iv_bg != null) {
            iv_bg.setImageBitmap(null);
        }
        if (audioRoomUserListRL != null) {
            audioRoomUserListRL.setBgBm(null);
        }
        if (roomMsgFullRL != null) {
            roomMsgFullRL.setBgBm(null);
        }
        if (bitmapData != null) {
            Bitmap bitmap = bitmapData.bitmap;
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            Bitmap bitmap1 = bitmapData.bitmap1;
            if (bitmap1 != null) {
                if (!bitmap1.isRecycled()) {
                    bitmap1.recycle();
                }
            }
            bitmapData = null;
        }

    }

    /**
     * On the main thread, the room background gets bitmap, and the side panels get bitmap1, which
     * is the same object when loaded from file.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData bitmapData) {
        if (bitmapData == null) {
            return;
        }
        Bitmap bitmap = bitmapData.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            iv_bg.setImageBitmap(bitmap);
        }
        Bitmap bitmap1 = bitmapData.bitmap1;
        if (bitmap1 != null && !bitmap1.isRecycled()) {
            if (audioRoomUserListRL != null) {
                audioRoomUserListRL.setBgBm(bitmap1);
            }
            if (roomMsgFullRL != null) {
                roomMsgFullRL.setBgBm(bitmap1);
            }
            if (roomRankFullRL != null) {
                roomRankFullRL.setBgBm(bitmap1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData event) {
        if (bottomIconView != null) {
            bottomIconView.changeUnread(event.unread);
        }
    }


    /**
     * The viewer count shows "0" when empty. Banner ads are cleared after showing, so later posts
     * of this shared object don't show them again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomUIChange(RoomUIInfoChangeData event) {
        if (StringUtil.isEmptyOrNull(event.viewnum)) {
            mTopBinding.tvViewnum.setText("0");
        } else {
            mTopBinding.tvViewnum.setText(event.viewnum);
        }
        if (mixuserListView != null) {
            mixuserListView.setShouHuNum(event.shouhunum);
            mixuserListView.setUserNum(event.viewnum);
            mixuserListView.setGuiZuNum(event.guizunum);
        }
        if (event.roomadvs != null) {
            floatAdvFL.showAdvBanner(event.roomadvs);
            event.roomadvs = null;
        }
        if (!StringUtil.isEmptyOrNull(event.roompoint)) {
            if (tv_point != null) {
                tv_point.setText(event.roompoint);
            }
        }

    }


    /**
     * Only a guard count for this room updates the shared UI data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouHuListResult(GuardListData event) {
        if (event.roomnumber.equals(mRoomNumber)) {
            thisRoomUIData().shouhunum = event.listNum();
            thisRoomUIData().post();
        }
    }

    @Override
    public void onSomeOneKaiShouhu() {
        super.onSomeOneKaiShouhu();
        if (mixuserListView != null) {
            mixuserListView.refreshShouHu();
        }
    }

    @Override
    public void onRoomAdvChange(ArrayList<RoomAdv> roomadvs) {
        super.onRoomAdvChange(roomadvs);
        thisRoomUIData().roomadvs = roomadvs;
        thisRoomUIData().post();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//ThreadMode可以切换所在线程
    public void onShowHeart(DianZanData dianZanData) {
        heartPL.addHeart();
    }


    /**
     * The marry callbacks follow one pattern: update the VoiceUserViewControl state, post a lazily
     * created reused event, and let its MAIN subscriber redraw.
     */
    @Override
    public void onMarryReady() {
        super.onMarryReady();
        if (voiceUserViewControl != null) {
            voiceUserViewControl.readyMarryStatus();
        }
        if (marryReadyData == null) {
            marryReadyData = new MarryReadyData();
        }
        EventBus.getDefault().post(marryReadyData);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryReadyed(MarryReadyData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.notifyMarryStatus();
        }
    }


    @Override
    public void onMarryStart() {
        super.onMarryStart();
        if (voiceUserViewControl != null) {
            voiceUserViewControl.startMarryStatus();
        }
        if (marryStartData == null) {
            marryStartData = new MarryStartData();
        }
        EventBus.getDefault().post(marryStartData);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryStarted(MarryStartData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.notifyMarryStatus();
        }
    }

    @Override
    public void onMarryLoverResult(MarryLoveResultInfo marryLoveResultInfo) {
        super.onMarryLoverResult(marryLoveResultInfo);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.publicMarryStatus(marryLoveResultInfo);
        }
        if (marryLoverResultData == null) {
            marryLoverResultData = new MarryLoverResultData();
        }
        EventBus.getDefault().post(marryLoverResultData);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoverResulted(MarryLoverResultData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.notifyMarryStatus();
        }
    }

    @Override
    public void onMarryEnd(MarryEndInfo marryEndInfo) {
        super.onMarryEnd(marryEndInfo);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.endMarryStatus(marryEndInfo);//结束
        }
        if (marryEndData == null) {
            marryEndData = new MarryEndData();
        }
        EventBus.getDefault().post(marryEndData);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryEnded(MarryEndData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.notifyMarryStatus();
        }
    }

    @Override
    public void onMarryOver() {
        super.onMarryOver();
        if (voiceUserViewControl != null) {
            voiceUserViewControl.overMarryStatus();
        }
        if (marryOverData == null) {
            marryOverData = new MarryOverData();
        }
        EventBus.getDefault().post(marryOverData);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryOvered(MarryOverData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.notifyMarryStatus();
        }
    }

    @Override
    public void onMarryMvpInfo(MarryMvpInfo marryMvpInfo) {
        super.onMarryMvpInfo(marryMvpInfo);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarryMvp(marryMvpInfo);
        }
        if (marryMvpData == null) {
            marryMvpData = new MarryMvpData();
        }
        EventBus.getDefault().post(marryMvpData);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryMvpChange(MarryMvpData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.showMarryMvp();
        }
    }

    @Override
    public void onSelfLoverChange(MarryLoverInfo marrySelfLoverInfo) {
        super.onSelfLoverChange(marrySelfLoverInfo);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarrySelfLover(marrySelfLoverInfo);
        }
        if (marrySelfLoveData == null) {
            marrySelfLoveData = new MarrySelfLoveData();
        }
        EventBus.getDefault().post(marrySelfLoveData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfLover(MarrySelfLoveData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.showMarrySelfLover();
        }
    }

    @Override
    public void onMarryLoversStatus(ArrayList<Boolean> marryLoversStatus) {
        super.onMarryLoversStatus(marryLoversStatus);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarryLoversChoose(marryLoversStatus);
        }
        if (MarryChooserStatusData == null) {
            MarryChooserStatusData = new MarryChooserStatusData();
        }
        EventBus.getDefault().post(MarryChooserStatusData);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoversStatusChange(MarryChooserStatusData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.showMarryChoose();
        }

    }


    @Override
    public void onMarryLoverValue(MarryLoverValueInfo marryLoverValueInfo) {
        super.onMarryLoverValue(marryLoverValueInfo);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarryLoversValue(marryLoverValueInfo);
        }
        if (marryLoverValueData == null) {
            marryLoverValueData = new MarryLoverValueData();
        }
        EventBus.getDefault().post(marryLoverValueData);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoverValueChanged(MarryLoverValueData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.showMarryValue();
        }

    }



    /**
     * Opens only while RTC is on.
     */
    private void showVoiceChanger() {
        if (!isRtcOn) {
            return;
        }
        if (voiceChangerDialog == null) {
            voiceChangerDialog = new VoiceChangerDialog(this);
            voiceChangerDialog.setListener(new VoiceChangerDialog.Listener() {
                @Override
                public void onSelecteChanger(VoiceChangerParam vcp) {
                    super.onSelecteChanger(vcp);
                }
            });
        }
        voiceChangerDialog.show();
    }

    /**
     * Shows the normal wait list, with admin controls for admins and the owner.
     */
    private void showMicWaitUser() {
        micWaitUserRL.setAnchor(false);
        micWaitUserRL.setAdmin(isAdmin() || isAnchor());
        micWaitUserRL.setListMode(MicWaitUserRL.MODE_NORMAL);
        micWaitUserRL.show(mWaitMicUsers);
    }

    private void showBossWaitUser() {
        micWaitUserRL.setAnchor(false);
        micWaitUserRL.setAdmin(isAdmin() || isAnchor());
        micWaitUserRL.setListMode(MicWaitUserRL.MODE_BOSS);
        micWaitUserRL.show(voiceUserViewControl.getBossWaits());

    }

    /**
     * Confirming applies for micPos, the seat chosen last in showMaiWeiManage.
     */
    private void showShangMaiApplyTip() {
        if (shangMaiConfirmTip == null) {
            shangMaiConfirmTip = new ShangMaiConfirmTip(this);
            shangMaiConfirmTip.setListener(new ShangMaiConfirmTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, micPos, mUserInfo.gender);
                    }
                }
            });
        }
        shangMaiConfirmTip.show();
    }

    /**
     * Only admins and the owner can clear. The confirm applies to the position set just before the
     * tip shows.
     */
    private void showClearConfirm(int opPosition) {
        if (isAdmin() || isAnchor()) {
            if (clearValueConfirmTip == null) {
                clearValueConfirmTip = new ClearValueConfirmTip(this);
                clearValueConfirmTip.setListener(new ClearValueConfirmTip.Listener() {
                    @Override
                    public void onConfirm(int opPosition) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().clearUserValue(opPosition);//通知删除用户的魅力值和贡献值
                        }
                    }
                });
            }
            clearValueConfirmTip.setOpPosition(opPosition);
            clearValueConfirmTip.show();
        }

    }


    /**
     * VoiceUserViewControl reports the host position; the audioUserView layout uses seat "8".
     */
    private boolean isZhuChiPosition(String pos) {
        if (useViewControl()) {
            return voiceUserViewControl.getZhuChiPos().equals(pos);
        } else {
            return "8".equals(pos);
        }
    }


    private boolean isLockPosition(String pos) {
        if (useViewControl()) {
            return voiceUserViewControl.isLockWiPos(pos);
        } else {
            return audioUserView.isLock(pos);
        }
    }

    /**
     * For admins and the owner, the host seat is taken directly if they are not seated, and other
     * seats open MaiWeiManageDialog for locking or joining. For others, nothing happens on the
     * host seat or when already seated; a locked seat opens the wait list and an open one the join
     * confirm.
     */
    private void showMaiWeiManage(String pos) {
        this.micPos = pos;
        if (isAdmin(mUserInfo.userid) || isAnchor(mUserInfo.userid)) {
            if (isZhuChiPosition(pos)) {//主持位置，由本人直接上麦
                if (!isOnMic()) {//没上麦时才允许上麦
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, pos, mUserInfo.gender);
                    }
                }

            } else {
                if (maiWeiManageDialog == null) {
                    maiWeiManageDialog = new MaiWeiManageDialog(this);
                    maiWeiManageDialog.setListener(new MaiWeiManageDialog.Listener() {
                        @Override
                        public void onLockStatus(String pos, boolean isLock) {
                            super.onLockStatus(pos, isLock);
                            if (isLock) {
                                if (RoomService.valied()) {
                                    RoomService.getInstance().micLockSeat(pos);
                                }
                            } else {
                                if (RoomService.valied()) {
                                    RoomService.getInstance().micunLockSeat(pos);
                                }
                            }
                        }

                        @Override
                        public void onShangMai() {
                            super.onShangMai();
                            showShangMaiApplyTip();
                        }
                    });
                }
                maiWeiManageDialog.setIsLock(isLockPosition(pos));
                maiWeiManageDialog.setPositioin(pos);
                maiWeiManageDialog.setIsOnMic(isOnMic());
                maiWeiManageDialog.show();
            }


        } else {
            if (isZhuChiPosition(pos) || isOnMic()) {//不是管理员，也是主持位，则不能操作。不是管理员，已经上麦了也不能再管其他位置
                return;
            }
            if (isLockPosition(pos)) {
                showMicWaitUser();
            } else {
                showShangMaiApplyTip();
            }
        }
    }


    /**
     * The first argument is compared with the user's own id: self gets XiaMaiConfirmTip, while
     * anyone else or an empty seat gets the seat dialog. Lock and mute are read again from
     * VoiceUserViewControl at position wsp, and the passed flags are not used.
     */
    private void onUserClickCheck(String usernumber, boolean userviewIslock, boolean userviewismute, int wsp) {
        if (!StringUtil.isEmptyOrNull(usernumber)) {
            if (usernumber.equals(mUserInfo.userid)) {//判断是否是本人
                showXiaMaiApplyTip();
            } else {
                showMicUser(usernumber, voiceUserViewControl.isLockWiPos(String.valueOf(wsp)), voiceUserViewControl.isMuteOnWiPos(String.valueOf(wsp)), wsp);
            }
        } else {
            showMicUser(usernumber, voiceUserViewControl.isLockWiPos(String.valueOf(wsp)), voiceUserViewControl.isMuteOnWiPos(String.valueOf(wsp)), wsp);
        }
    }

    /**
     * Looks the clicked id up among seated users to get their number and hide flag.
     */
    private void showMicUser(String usernumber, boolean userviewIslock, boolean userviewismute, int wsp) {
        MicStatusInfo.User user = getMicUserWithId(usernumber);
        String user_new_number = null;
        boolean isHideData = false;
        if (user != null) {//不为空是，取number和ishide
            user_new_number = user.getUserNumber();
            isHideData = user.isHideData();
        }
        if (newMaiManageDialog == null) {
            newMaiManageDialog = new NewMaiManageDialog(this);
        }
        String userNumbers = user_new_number;
        // The listener is rebuilt on every call, so volume changes go to this user's number.
        newMaiManageDialog.setListener(new NewMaiManageDialog.Listener() {

            @Override
            public void onShangMai(String position) {
                super.onShangMai(position);
                if (RoomService.valied()) {
                    RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, position, mUserInfo.gender);
                }
            }

            @Override
            public void onChangeMai(String position) {
                super.onChangeMai(position);
                if (RoomService.valied()) {
                    RoomService.getInstance().micXiaMai(mUserInfo.usernumber);
                    RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, position, mUserInfo.gender);
                }
            }

            @Override
            public void onPaiDan(String position) {
                super.onPaiDan(position);

                MicStatusInfo.User roomUser = voiceUserViewControl.getUserWiPos(position);//取出对应的房间用户
                if (roomUser != null) {
                    roomHelper.paidanToUser(AudioPullActivity.this, roomUser.userid, mRoomNumber);
                }
            }

            @Override
            public void onLockMic(String position, boolean isLock) {
                super.onLockMic(position, isLock);
                if (isLock) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().micLockSeat(position);
                    }
                } else {
                    if (RoomService.valied()) {
                        RoomService.getInstance().micunLockSeat(position);
                    }
                }
            }

            @Override
            public void onMoveUser(String position, String user_number) {
                super.onMoveUser(position, user_number);
                if (RoomService.valied()) {
                    RoomService.getInstance().micMoveUser(position);
                }
            }


            @Override
            public void onShowUser(String userID) {
                super.onShowUser(userID);
                // For hidden users, a toast is shown instead of the card.
                if (isHideUser(userID)) {
                    showToastShort(R.string.GuanLi_onmic_hide_user_tip);
                } else {
                    showUserInfo(userID, null, false);
                }
            }

            @Override
            public void onMuteUser(String position, String userNumber, boolean isMute) {
                super.onMuteUser(position, userNumber, isMute);
                if (isMute) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().micMute(position);
                    }
                } else {
                    if (RoomService.valied()) {
                        RoomService.getInstance().micCancelMute(position);
                    }
                }
            }

            @Override
            public void onVolumeChange(int progress) {
                super.onVolumeChange(progress);
                if (mTxAudioRoom != null) {
                    mTxAudioRoom.setRemoteUserVolume(userNumbers, progress);
                }
            }
        });
        // The dialog shows the audience view to non-admins. The owner in anchor-offline mode is
        // not offered the join button.
        newMaiManageDialog.isAudience(!isAnchor() && !isAdmin());
        newMaiManageDialog.setUserId(usernumber);
        newMaiManageDialog.setIsLock(userviewIslock);
        newMaiManageDialog.setIsMute(userviewismute);
        newMaiManageDialog.setPosition(String.valueOf(wsp));
        newMaiManageDialog.setVoiceRoomType(mRoomInfo.voice_type);
        newMaiManageDialog.setIsOnMic(isOnMic());
        if (audioAUserView != null) {
            boolean canShow = !(audioAUserView.isAnchorOfflineEnable() && mUserInfo.usernumber.equals(mRoomNumber));
            newMaiManageDialog.setCanShowShangMai(canShow);
        } else {
            newMaiManageDialog.setCanShowShangMai(true);
        }

        // The volume slider starts from the engine's current level for this user.
        if (user_new_number != null && mTxAudioRoom != null) {
            newMaiManageDialog.setVolume(mTxAudioRoom.getRemoteUserVolume(user_new_number));
        }

        newMaiManageDialog.isHideData(isHideData);
        newMaiManageDialog.show();
    }

    /**
     * Linear search of seated users by userid; a null id or an empty list gives null.
     */
    private MicStatusInfo.User getMicUserWithId(String xuserid) {
        if (!ListUtil.isEmptyOrNull(mOnMicUsers)) {
            for (MicStatusInfo.User user : mOnMicUsers) {
                if (xuserid != null && user != null && xuserid.equals(user.userid)) {
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * Needs a boss in a seat; the host id is added when a host is seated.
     */
    private void gotoEditOrder() {
        MicStatusInfo.User boss = voiceUserViewControl.getBossInfo();
        if (boss == null) {
            showToastLong(getResources().getString(R.string.orderroom_tip_noboss));
            return;
        }
        String bossid = boss.userid;
        String zhuchiid = null;
        MicStatusInfo.User zhuchi = voiceUserViewControl.getZhuChi();
        if (zhuchi != null) {
            zhuchiid = zhuchi.userid;
        }
        Intent intent = new Intent();
        UserCache cache = UserCache.getInstance().getCache();
        intent.putExtra("URL", NetConfig.HOST + NetConfig.genEditOrderUrl(null, cache.token, mRoomNumber, zhuchiid, bossid, null));
        H5SingleActivity.startFrom(this, intent);
    }

    /**
     * Success shows the tip; a failure marked recreate reopens the edit page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaiDanResult(OrderPaiResultData event) {
        if (event.success) {
            showPaiDanSuccess();
            return;
        }
        if (event.recreate) {
            gotoEditOrder();
        }
    }

    /**
     * The tip closes itself after 1500 ms.
     */
    private void showPaiDanSuccess() {
        if (orderPaiSuccessTip == null) {
            orderPaiSuccessTip = new OrderPaiSuccessTip(this);
        }
        orderPaiSuccessTip.show();
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                orderPaiSuccessTip.cancel();
            }
        }, 1500);
    }

    private void showXiaMaiApplyTip() {
        if (xiaMaiConfirmTip == null) {
            xiaMaiConfirmTip = new XiaMaiConfirmTip(this);
            xiaMaiConfirmTip.setListener(new XiaMaiConfirmTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    isSelfXiaMai = true;
                    if (RoomService.valied()) {
                        RoomService.getInstance().micXiaMai(mUserInfo.usernumber);
                    }
                }

                @Override
                public void onInfo() {
                    super.onInfo();
                    showUserInfo(UserCache.getInstance().getCache().userid, null, false);
                }
            });
        }
        xiaMaiConfirmTip.show();
    }

    /**
     * Main-thread redraw after any seat change. The wait badge and wait list refresh first, and a
     * type 0 event (full status) also rebuilds the gift receivers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void notifyMicUserView(NotifyMicUserData event) {
        boolean isfull = false;
        if (useViewControl()) {
            isfull = voiceUserViewControl.isFullMic();
        }
        if (ListUtil.isEmptyOrNull(mWaitMicUsers)) {
            bottomIconView.changeWaitNum(0, isfull);
        } else {
            bottomIconView.changeWaitNum(mWaitMicUsers.size(), isfull);
        }
        micWaitUserRL.notify(mWaitMicUsers);
        if (event.type == 0) {
            if (roomgiftRL != null) {
                roomgiftRL.setReceivers(mRoomInfo, mOnMicUsers);
            }
        }
        // In VoiceUserViewControl mode, the control is notified and the engine role and mute state
        // are synced to the seat; the legacy redraw below is skipped.
        if (useViewControl()) {
            micWaitUserRL.notifyBoss(voiceUserViewControl.getBossWaits());
            voiceUserViewControl.notifyUsers();
            voiceUserViewControl.notifyStatuses();
            boolean isSelfOn = isOnMic();
            txSwitchRole(isSelfOn);
            txMuteSelf(bottomIconView.isSelfMute());
            return;
        }

        audioUserView.removeAllUser();

        int count = 0;
        String status;
        boolean findMe = false;
        if (mOnMicUsers != null && mOnMicUsers.size() != 0) {
            for (MicStatusInfo.User user : mOnMicUsers) {
                // Index 8 is the host seat in this layout; a null entry there gets "-"
                // placeholders.
                if (count == 8) {
                    if (user != null) {
                        try {
                            // A status list shorter than the seat list gives null for the missing
                            // indexes.
                            status = mMicStatus.get(count);
                        } catch (Exception e) {
                            status = null;
                        }
                        audioUserView.setZhuChi(user.userid, user.usernumber);
                        audioUserView.showZhuChiInfo(user.getAvatar(), user.nickname);

                        if (user.userid.equals(mUserInfo.userid)) {
                            findMe = true;
                        }
                        if (MicStatusInfo.isVoice(status)) {
                            audioUserView.startShengBo(user.userid);
                        } else {
                            audioUserView.stopShengBo(user.userid);
                        }
                    } else {
                        audioUserView.setZhuChi("-", "-");
                        audioUserView.showZhuChiInfo("", "");
                        audioUserView.stopShengBo("-");

                    }
                } else {
                    try {
                        status = mMicStatus.get(count);
                    } catch (Exception e) {
                        status = null;
                    }
                    if (user != null && !StringUtil.isEmptyOrNull(user.userid)) {
                        audioUserView.addUser(user.userid, user.usernumber, user.getAvatar(), user.nickname);


                        if (MicStatusInfo.isMute(status)) {
                            audioUserView.noVoiceUser(user.userid);
                        } else {
                            audioUserView.voiceUser(user.userid);
                        }

                        if (MicStatusInfo.isVoice(status)) {
                            audioUserView.startShengBo(user.userid);
                        } else {
                            audioUserView.stopShengBo(user.userid);
                        }


                        if (user.userid.equals(mUserInfo.userid)) {
                            findMe = true;
                            if (MicStatusInfo.isMute(status)) {
                                isCanMic = false;
                            } else {
                                isCanMic = true;
                            }
                        }
                    } else {
                        audioUserView.addNullUser(MicStatusInfo.isLock(status));
                    }

                }
                count++;
            }
        }
        // The engine role follows whether the user was found in a seat.
        txSwitchRole(findMe);
        txMuteSelf(bottomIconView.isSelfMute());

        // Seat transitions. A newly seated user gets the mic icon and is muted. A seated user
        // whose status is muted stops voicing. A newly unseated user is muted, alerted unless they
        // asked, and gets the icon reset.
        if (findMe && !isOnMic) {//到麦上
            bottomIconView.changeMicOnMic(true);
            if (isCanMic) {
                muteSelf(true);
            } else {
                muteSelf(true);
            }
        } else if (findMe && isOnMic) {
            if (isCanMic) {

            } else {
                if (isVoicing) {
                    muteSelf(true);
                } else {

                }
            }
        } else if (!findMe && isOnMic) {//下麦
            muteSelf(true);
            if (!isSelfXiaMai) {//不是自己要求下麦，owner抱下麦
                thisAlertInfo().setMsg(getResources().getString(R.string.audioroom_beixiamai_tip));
                roomMsgRL.alertInfo(thisAlertInfo());
            }
            isSelfXiaMai = false;
            bottomIconView.changeMicOnMic(false);
        }
        isOnMic = findMe;

    }

    private String getUserPositionWiNumber(String usernumber) {
        if (useViewControl()) {
            return voiceUserViewControl.getPositionWiNumber(usernumber);
        }
        return audioUserView.getPosition(usernumber);
    }

    /**
     * Returns the seat state from whichever model is active.
     */
    private boolean isOnMic() {
        if (useViewControl()) {
            return voiceUserViewControl.isOnMic();
        }
        return isOnMic;
    }


    /**
     * When seated, clears the voicing state and the mic icon; with isAllMute it also reports
     * stop-voice for the user's seat. The engine is muted in every case.
     */
    private void muteSelf(boolean isAllMute) {
        boolean isOnMic = isOnMic();
        if (isOnMic) {
            if (useViewControl()) {
                voiceUserViewControl.setVoicing(false);
            } else {
                isVoicing = false;
            }
            bottomIconView.changeMic(false);
            if (isAllMute) {
                if (RoomService.valied()) {
                    String usernumber = mUserInfo.usernumber;
                    String position = getUserPositionWiNumber(usernumber);
                    RoomService.getInstance().micStopVoice(usernumber, position);
                    RoomService.getInstance().lastSpeakStatus = false;
                }
            }
        }
        txMuteSelf(true);
    }

    private boolean isCanMic() {
        if (useViewControl()) {
            return voiceUserViewControl.isCanMic();
        }
        return isCanMic;
    }

    private boolean isVoicing() {
        if (useViewControl()) {
            return voiceUserViewControl.isVoicing();
        }
        return isVoicing;
    }

    /**
     * Voicing and the mic icon turn on only if the seat allows the mic; the engine is unmuted
     * either way.
     */
    private void unMuteSelf() {
        boolean isCanMic = isCanMic();

        if (isCanMic) {
            if (useViewControl()) {
                voiceUserViewControl.setVoicing(true);
            } else {
                isVoicing = true;
            }

            bottomIconView.changeMic(true);
        }

        txMuteSelf(false);
    }

    /**
     * Full seat snapshot. The fields are replaced and copied into VoiceUserViewControl.
     */
    @Override
    public void onMicStatusChange(MicStatusInfo info) {
        super.onMicStatusChange(info);
        mOnMicUsers = info.users;
        mMicStatus = info.status;
        mWaitMicUsers = info.waitusers;
        if (useViewControl()) {
            voiceUserViewControl.setUser(mOnMicUsers, mMicStatus);
            voiceUserViewControl.setNorWait(mWaitMicUsers);
            voiceUserViewControl.setPosWait(info.waitspos);
            boolean canShowMicWait = voiceUserViewControl.canShowMicWait();
            if (!canShowMicWait) {
                if (mWaitMicUsers != null) {
                    mWaitMicUsers.clear();
                }
            }
        }
        // A new event with type 0 is posted, so notifyMicUserView also refreshes the gift
        // receivers.
        EventBus.getDefault().post(new NotifyMicUserData(0));
    }

    /**
     * Seat values go to the control, and the shared notifyMicValueData event triggers the
     * main-thread redraw.
     */
    @Override
    public void onMicValueChange(MicValueInfo info) {
        super.onMicValueChange(info);
        mMicValues = info.values;
        if (useViewControl()) {
            voiceUserViewControl.setValues(mMicValues);
        }
        EventBus.getDefault().post(notifyMicValueData);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void onMicValueChanged(NotifyMicValueData data) {
        if (useViewControl()) {
            voiceUserViewControl.notifyValues();
        }
    }

    /**
     * Example: micnum "3" sets index 3 to "1" in the legacy list, and removing then adding at the
     * same index keeps the size. VoiceUserViewControl gets the code directly.
     */
    @Override
    public void onMicLock(String micnum) {
        super.onMicLock(micnum);
        if (useViewControl()) {
            voiceUserViewControl.setMicStatus(micnum, "1");
        } else {
            if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                int num = Integer.valueOf(micnum);
                mMicStatus.remove(num);
                mMicStatus.add(num, "1");
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(2));

    }

    /**
     * Unlock writes "-1" to the control and clears the legacy entry.
     */
    @Override
    public void onMicUnLock(String micnum) {
        super.onMicUnLock(micnum);

        if (useViewControl()) {
            voiceUserViewControl.setMicStatus(micnum, "-1");
        } else {
            if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                int num = Integer.valueOf(micnum);
                mMicStatus.remove(num);
                mMicStatus.add(num, "");
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(3));

    }

    /**
     * Mute codes are "4" for on and "-4" for off in the control; legacy entries get "4" or are
     * cleared.
     */
    @Override
    public void onMicMute(String micnum, boolean status) {
        super.onMicMute(micnum, status);
        if (useViewControl()) {
            if (status) {
                voiceUserViewControl.setMicStatus(micnum, "4");
            } else {
                voiceUserViewControl.setMicStatus(micnum, "-4");
            }
        } else {
            if (status) {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int num = Integer.valueOf(micnum);
                    mMicStatus.remove(num);
                    mMicStatus.add(num, "4");
                }
            } else {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int num = Integer.valueOf(micnum);
                    mMicStatus.remove(num);
                    mMicStatus.add(num, "");
                }
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(4));

    }

    /**
     * Voice codes are "2" and "-2". When voice ends, a legacy entry of "4" is left alone so a
     * muted seat stays muted.
     */
    @Override
    public void onMicVoice(String micnum, String usernumber, boolean status) {
        super.onMicVoice(micnum, usernumber, status);

        if (useViewControl()) {
            if (status) {
                voiceUserViewControl.setMicStatus(micnum, "2");
            } else {
                voiceUserViewControl.setMicStatus(micnum, "-2");
            }
        } else {
            if (status) {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int num = Integer.valueOf(micnum);
                    mMicStatus.remove(num);
                    mMicStatus.add(num, "2");
                }
            } else {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int num = Integer.valueOf(micnum);
                    String oldValue = mMicStatus.get(num);
                    if (!"4".equals(oldValue)) {//禁麦的时候按静音
                        mMicStatus.remove(num);
                        mMicStatus.add(num, "");
                    }
                }
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(1));

    }

    /**
     * In a secret room, the anchor creates the room for the other party and a viewer starts it.
     * The user signature is then fetched on the UI thread, and the audio room is entered with the
     * room number and user number.
     */
    @Override
    protected void onSelfConnected() {
        super.onSelfConnected();

        if (isSecretRoom()) {
            if (isAnchor()) {
                if (RoomService.valied()) {
                    RoomService.getInstance().createSecretRoom(mSecretUserId, false);
                }
            } else {
                if (RoomService.valied()) {
                    RoomService.getInstance().startSecretRoom();
                }
            }
        }
        runOnUiThread(() -> getUserSig((code, usersig) -> {
            if (mTxAudioRoom != null) {
                mTxAudioRoom.enterRoom(mRoomNumber, mUserInfo.usernumber, usersig, new BaseTXLiveRoom.TxEnterRoomCallback() {
                    @Override
                    public void onSelfEnterRoom() {

                    }
                });
            }
        }));
    }

    /**
     * The user's own welcome refreshes the balances. A car entrance animation needs the cached
     * preference, a car with a name, and checkCarAniShow.
     */
    @Override
    public void onSomeOneConnected(WelcomInfo welcomInfo) {
        super.onSomeOneConnected(welcomInfo);
        //更新个人余额
        if (mUserInfo.userid.equals(welcomInfo.getUserinfo().getUserid()) && !StringUtil.isEmptyOrNull(welcomInfo.getUserinfo().getBalance())) {
            mUserInfo.balance = welcomInfo.getUserinfo().getBalance();
            mUserInfo.balance2 = welcomInfo.getUserinfo().getBalance2();
            EventBus.getDefault().post(thisNotifyUserData());
        }
        //处理进入座驾
        WelcomInfo.Car car = welcomInfo.getCar();
        isCarGiftLuxOn = UserCache.getInstance().getCache().isCargift_ani_on;
        if (car != null && isCarGiftLuxOn) {
            if (checkCarAniShow(welcomInfo.getUserinfo().getUserid())) {
                if (!StringUtil.isEmptyOrNull(car.getGiftname())) {
                    luxGiftView.onGetGift(car.getGiftid(), true, true);
                }
            }
        }
        roomMsgRL.welcomUser(welcomInfo);
        mTopBinding.roomUserListRL.welcomUser(welcomInfo);
    }


    /**
     * Ignores leave events for other instances, by hash code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void onAnchorLeaveStatus(AnchorLeaveData data) {
        if (mHashCode != data.hashCode) {
            return;
        }
        isAnchorLeave = data.isLeave;
        toggleAnchorLeave();
    }

    /**
     * Needs the leave bitmap. The first call loads it in the background, and the loaded event
     * calls this method again.
     */
    private void toggleAnchorLeave() {
        if (mLeaveBitmap != null) {

            if (isAnchorLeave) {//主播离开
                stopVideo();
                roomCloseView.setVisibility(View.VISIBLE);
                if (mLeaveBitmap != null && !mLeaveBitmap.isRecycled()) {
                    roomCloseView.setImageBitmap(mLeaveBitmap);
                }
            } else {//主播未离开
                if (!isRtcOn) {
                    startVideo();
                }
                roomCloseView.setImageBitmap(null);
                roomCloseView.setVisibility(View.INVISIBLE);
            }
        } else {
            loadLeaveBitmap();
        }
    }

    private void loadLeaveBitmap() {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mLeaveBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.playfinishbg);
                EventBus.getDefault().post(new AnchorLeaveBitmapData());
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void onCloseBitmapData(AnchorLeaveBitmapData data) {
        toggleAnchorLeave();
    }

    /**
     * isOn being false means the anchor paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void onAnchorPauseStatus(VideoPauseData data) {
        isAnchorPause = !data.isOn;
        toggleAnchorPause();
    }


    /**
     * Same lazy-bitmap pattern as toggleAnchorLeave, for the pause view.
     */
    private void toggleAnchorPause() {
        if (mCloseBitmap != null) {

            if (isAnchorPause) {//主播暂停
                stopVideo();
                videoPauseView.setVisibility(View.VISIBLE);
                if (mCloseBitmap != null && !mCloseBitmap.isRecycled()) {
                    videoPauseView.setImageBitmap(mCloseBitmap);
                }
            } else {//主播未暂停
                if (!isRtcOn) {
                    startVideo();
                }
                videoPauseView.setImageBitmap(null);
                videoPauseView.setVisibility(View.INVISIBLE);
            }
        } else {
            loadPauseBitmap();
        }
    }

    private void loadPauseBitmap() {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mCloseBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.room_common_bg);
                EventBus.getDefault().post(new AnchorPauseBitmapData());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void onCloseBitmapData(AnchorPauseBitmapData data) {
        toggleAnchorPause();
    }


    /**
     * Created lazily and tagged with this instance's hash code, so onAnchorLeaveStatus can filter.
     */
    private AnchorLeaveData thisAnchorLeaveData() {
        if (anchorLeaveData == null) {
            anchorLeaveData = new AnchorLeaveData(mHashCode);
        }
        return anchorLeaveData;
    }

    @Override
    protected void onAnchorEnter() {
        super.onAnchorEnter();
    }


    @Override
    protected void onAnchorLeave() {
        super.onAnchorLeave();
    }


    @Override
    public void onSomeOneDisConnected(ByeInfo byeInfo) {
        super.onSomeOneDisConnected(byeInfo);
        roomMsgRL.byeUser(byeInfo);
        mTopBinding.roomUserListRL.removeUser(byeInfo.getUserid());
    }

    @Override
    public void onTopUserChange(ArrayList<RoomTopUser> tops) {
        super.onTopUserChange(tops);
        mTopBinding.roomUserListRL.onTopUserChange(tops);
    }

    private VideoPauseData thisVideoPauseData() {
        if (videoPauseData == null) {
            videoPauseData = new VideoPauseData();
        }
        return videoPauseData;
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
    }

    @Override
    public void onVideoRestart() {
        super.onVideoRestart();
    }

    /**
     * The stored count feeds the top bar through the shared UI event and the user list directly.
     */
    @Override
    public void onViewerCountChanged(String count) {
        super.onViewerCountChanged(count);
        mViewerCount = count;
        thisRoomUIData().viewnum = mViewerCount;
        thisRoomUIData().post();

        if (audioRoomUserListRL != null) {
            audioRoomUserListRL.refreshViewNum(mViewerCount);

        }
    }

    /**
     * The shared DianZanData makes onShowHeart add one heart on the main thread.
     */
    @Override
    public void onSomeOneDianZan(SKKInfo skkInfo) {//房间点赞
        super.onSomeOneDianZan(skkInfo);
        roomMsgRL.dianZan(skkInfo);
        EventBus.getDefault().post(dianZanData);
    }

    private void showSysTip(String info) {
        if (mSysTip == null) {
            mSysTip = new CommonTip(this);
        }
        mSysTip.setTip(info);
        mSysTip.show();
    }

    /**
     * Messages that need a tip show a dialog through SysInfoData on the main thread; others go to
     * the message list.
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
    public void onSysInfoData(SysInfoData event) {
        showSysTip(event.tip);
    }

    /**
     * Alerts with auth 1 show ShouHuKaiTip, whose confirm opens the ShouHu screen; other alerts go
     * to the list.
     */
    @Override
    public void onGetAlertMsg(AlertInfo alertInfo) {
        super.onGetAlertMsg(alertInfo);
        if(alertInfo.auth==1){
            if(alertShouHuData==null){
                alertShouHuData=new AlertShouHuData();
            }
            alertShouHuData.tip=alertInfo.getMsg();
            EventBus.getDefault().post(alertShouHuData);
        }else {
            roomMsgRL.alertInfo(alertInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertShouHuData(AlertShouHuData event) {
        showShouHuAuthTip(event.tip);
    }

    private void showShouHuAuthTip(String tip){
        if(shouHuKaiTip==null){
            shouHuKaiTip=new ShouHuKaiTip(this);
            shouHuKaiTip.setListener(new ShouHuKaiTip.Listener() {
                @Override
                public void onConfirm() {
                    toKaiShouHu();
                }
            });
        }
        shouHuKaiTip.setTip(tip);
        shouHuKaiTip.show();
    }

    @Override
    public void onGetVerboseMsg(VerboseInfo alertInfo) {
        super.onGetVerboseMsg(alertInfo);
        roomMsgRL.verboseInfo(alertInfo);
    }

    /**
     * The admin flag is set from the sender. Emoji and shaizi SVGA content plays on the sender's
     * seat when they are seated, or appears in the list otherwise; plain text goes to the list.
     */
    @Override
    public void onGetPublicMessage(PublicMsg publicMsg) {
        super.onGetPublicMessage(publicMsg);
        publicMsg.isadmin = isAdmin(publicMsg.getFromid());
        String fromid = publicMsg.getFromid();
        EmojiSvgaItem item = null;
        if (publicMsg.isEmojiSvga()) {
            item = ShaiziSvgaHelper.getEmojiSvgaItem(getResources(), publicMsg.getContent());
        } else if (publicMsg.isShaiziSvga()) {
            item = ShaiziSvgaHelper.getShaiziSvgaItem(getResources(), publicMsg.getContent());
        }

        if (item == null) {
            roomMsgRL.pubMsg(publicMsg);
        } else {
            publicMsg.svga_assets_path = item.svgaassetspath;
            publicMsg.svga_assets_png = item.pngassetspath;
            if (useViewControl()) {
                if (voiceUserViewControl.isOnMic(fromid)) {
                    voiceUserViewControl.playEmojiSvga(fromid, publicMsg.svga_assets_path);
                } else {
                    roomMsgRL.svgaMsg(publicMsg);
                }
            } else {
                if (audioUserView.isOnSeat(fromid)) {
                    audioUserView.playEmojiSvga(fromid, publicMsg.svga_assets_path);
                } else {
                    roomMsgRL.svgaMsg(publicMsg);
                }
            }
        }

    }

    /**
     * Balances and points refresh first. Valid gifts show in the gift container, lux gifts also in
     * the lux view, and in the list when enabled. An OnGetGiftEvent is always posted.
     */
    @Override
    public void onGetGift(SGGInfo giftinfo) {
        super.onGetGift(giftinfo);
        //刷新余额和积分
        checkRefreshInfo(giftinfo.getFromid(), giftinfo.getFromyue(), giftinfo.getFrombalance2(), giftinfo.getToid(), giftinfo.getToyue(), giftinfo.getRoomuserpoint());

        if (giftinfo.isValiedGift()) {
            mGiftContainer.onGetGift(giftinfo);//显示礼物

            if (giftinfo.isLuxGift()) {
                luxGiftView.onGetGift(giftinfo);//显示豪华礼物
            }

            if (SaveCache.getGiftMsgEnable()) {
                roomMsgRL.getGift(giftinfo);
            }
        }

        OnGetGiftEvent event = new OnGetGiftEvent();
        event.giftinfo = giftinfo;
        EventBus.getDefault().post(event);
    }

    /**
     * The room owner counts as the receiver only for messages about this room.
     */
    @Override
    public void onGetFlyMsg(SFMInfo sfmInfo) {
        super.onGetFlyMsg(sfmInfo);
        String touserid = "";
        if (mRoomNumber.equals(sfmInfo.getRoomnumber())) {
            touserid = mRoomInfo.userid;
        }
        checkRefreshInfo(sfmInfo.getFromid(), sfmInfo.getFromyue(), null, touserid, sfmInfo.getToyue(), sfmInfo.getRoomuserspoint());

        operateSFMInfo(sfmInfo);//处理飞屏消息
        roomMsgRL.flyMsg(sfmInfo);
    }

    @Override
    public void onGetServiceMsg(SANInfo sanInfo) {
        super.onGetServiceMsg(sanInfo);
        String touserid = "";
        if (mRoomNumber.equals(sanInfo.getRoomnumber())) {
            touserid = mRoomInfo.userid;
        }
        checkRefreshInfo(sanInfo.getFromid(), sanInfo.getFromyue(), null, touserid, sanInfo.getToyue(), sanInfo.getRoomuserspoint());

        operateSANInfo(sanInfo);
        roomMsgRL.flyMsg(sanInfo);
    }

    /**
     * Only the user's own promotion or demotion shows in the list; the settings icon is rechecked
     * either way.
     */
    @Override
    public void onAddAdmin(AddAdmin admin) {
        super.onAddAdmin(admin);
        if (admin.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.addAdmin();
        }
        checkIvSettingShow();
    }

    @Override
    public void onDelAdmin(DelAdmin admin) {
        super.onDelAdmin(admin);
        if (admin.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.delAdmin();
        }
        checkIvSettingShow();
    }

    /**
     * Visible only to admins and the owner.
     */
    private void checkIvSettingShow() {
        if (iv_setting != null) {
            if (isAdmin() || isAnchor()) {
                iv_setting.setVisibility(View.VISIBLE);
            } else {
                iv_setting.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * An ordinary packet shows in this room.
     */
    @Override
    public void onGetRedPack(HBFInfo hbfInfo) {
        super.onGetRedPack(hbfInfo);
        checkRefreshInfo(hbfInfo.getFromid(), hbfInfo.getFromyue(), null, "", "", "");
        redpackFL.addPack(hbfInfo);
        roomMsgRL.onHBFInfo(hbfInfo);
    }

    /**
     * A service packet also goes to the fly views, but shows as a packet only if it belongs to
     * this room.
     */
    @Override
    public void onGetServiceRedPack(HBFInfo hbfInfo) {
        super.onGetServiceRedPack(hbfInfo);
        checkRefreshInfo(hbfInfo.getFromid(), hbfInfo.getFromyue(), null, "", "", "");
        operateHBFInfo(hbfInfo);
        if (mRoomNumber.equals(hbfInfo.getRoomnumber())) {
            serviceredpackFL.addPack(hbfInfo);
            roomMsgRL.onHBFInfo(hbfInfo);
        }
    }

    /**
     * The user's own grab result is kept for the share flow.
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
     * The confirm opens the share chooser in mode 5 with the held result.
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
                    intent.putExtra("SHOWTITLE", mRoomInfo.getRoomTitle());
                    intent.putExtra("NICKNAME", mRoomInfo.nickname);
                    intent.putExtra("MODE", 5);
                    RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(AudioPullActivity.this, intent);
                }
            });
        }
        hongBaoQiangTip.setHBQInfo(mHoldHBQInfo);

        hongBaoQiangTip.show();
    }

    /**
     * Delivered on the main thread, since status 1 shows views. Status 0 reports a successful share
     * for the held grab result, and status 1 shows that result again in the chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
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
        if (hbqInfo.getUserid().equals(mUserInfo.userid)) {
            // "120" plus "30" gives "150"; an unparsable balance or grab amount leaves the balance
            // as it is. Only the grabber's own balance is rewritten here.
            try {
                long old = Long.parseLong(mUserInfo.balance);
                long add = Long.parseLong(hbqInfo.getGet());

                long newLong = old + add;
                String newBalance = String.valueOf(newLong);
                checkRefreshInfo(hbqInfo.getUserid(), newBalance, null, "", "", "");//这个人刷新余额
            } catch (NumberFormatException e) {
            }
        }

        // The verbose line carries the grabber's name, the amount and the cached balance name.
        thisVerboseInfo().setMsg(String.format(getResources().getString(R.string.qianghongbao_tip_format), hbqInfo.getUsername(), hbqInfo.getGet(), TxtCache.getCache(getApplication()).balance_name));

        roomMsgRL.verboseInfo(thisVerboseInfo());
    }

    /**
     * Reused alert object; its message is overwritten before each use.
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

    /**
     * Reused event that always points at the current user cache.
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

    //刷新余额及积分
    private void checkRefreshInfo(String fromid, String fromYue, String fromYueInBox, String toid, String toYue, String topoint) {
        // On a sender match: balance, a non-empty second balance, the user event, and the game and
        // gift-panel balances. Otherwise, on a receiver match: balance, the event and the game.
        if (fromid.equals(mUserInfo.userid)) {
            mUserInfo.balance = fromYue;//刷新余额
            if (!StringUtil.isEmptyOrNull(fromYueInBox)) {
                mUserInfo.balance2 = fromYueInBox;
            }
            EventBus.getDefault().post(thisNotifyUserData());

            roomWebRL.callGameRefreshBalance();

            if (roomgiftRL != null) {
                roomgiftRL.refreshBalance3();
            }
        } else if (toid.equals(mUserInfo.userid)) {
            mUserInfo.balance = toYue;//刷新余额
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
        }

        // A non-empty topoint updates the room points.
        if (!StringUtil.isEmptyOrNull(topoint)) {
            mRoomInfo.totalpoint = topoint;//刷新积分
            thisRoomUIData().roompoint = topoint;
            thisRoomUIData().post();
        }
    }

    /**
     * Runs on a pool thread at background priority as a type 2 fly item.
     */
    private void operateHBFInfo(final HBFInfo hbfInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(hbfInfo.getExtra(), 2, hbfInfo.getWord(), hbfInfo.getFromid(),"");

            }
        });
    }

    /**
     * An empty state gives type 3, and messages containing either of the two literal substrings
     * are also added as system text. A non-empty state gives type 0.
     */
    private void operateSFMInfo(final SFMInfo sfmInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

                if(TextUtils.isEmpty(sfmInfo.getState())) {
                    if (sfmInfo.getMsg().contains("游戏")||sfmInfo.getMsg().contains("星际探索")) {
                        SYSInfo info = new SYSInfo();
                        info.setMsg(sfmInfo.getMsg());
                        roomMsgRL.sysInfo(info);
                    }
                    formatFlyItem(sfmInfo.getExtra(), 3, sfmInfo.getMsg(), sfmInfo.getFromid(),sfmInfo.getState());
                }else {
                    formatFlyItem(sfmInfo.getExtra(), 0, sfmInfo.getMsg(), sfmInfo.getFromid(),sfmInfo.getState());
                }
            }
        });
    }

    /**
     * Service messages are fly items of type 1.
     */
    private void operateSANInfo(final SANInfo sanInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

                int type = 1;

                formatFlyItem(sanInfo.getExtra(), type, sanInfo.getMsg(), sanInfo.getFromid(),sanInfo.getState());
            }
        });
    }

    /**
     * An avatar is set only for positive numeric ids: "0" or "abc" gives none. The item goes to
     * the fly view and the first-marquee view.
     */
    private void formatFlyItem(CostumFlyMsgExtra extra, int type, String msg, String fromid, String state) {
        //设置头像
        FlyMsgItem item = new FlyMsgItem();
        item.msg = msg;
        item.type = type;
        item.state=state;
        try {
            if(Long.valueOf(fromid)<=0){
                item.avatar=null;
            }else {
                item.avatar = getUserAvatar(fromid);
            }
        } catch (Exception e) {
            item.avatar = null;
        }

        roomFlyMsgFL.onGetFlyMsg(extra, item);
        if (firstPaoDao != null) {
            firstPaoDao.onGetFlyMsg(extra,item);
        }
    }

    /**
     * The room owner's avatar uses the update time. Others get a URL stamped with the first time
     * they are seen and reuse it; e.g. a second message from id 77 gets the same URL.
     */
    private String getUserAvatar(String fromid) {
        String result = null;
        if (mRoomInfo.userid.equals(fromid)) {
            result = NetConfig.getAvatar(fromid, mRoomInfo.update_avatar_time);
        } else {
            synchronized (this) {
                if (mAvatars == null) {
                    mAvatars = new HashMap<>();
                }

                String tmpid = mAvatars.get(fromid);
                if (StringUtil.isEmptyOrNull(tmpid)) {
                    result = NetConfig.getAvatar(fromid, String.valueOf(DateUtil.getCurrentMS()));
                } else {
                    result = tmpid;
                }
                mAvatars.put(fromid, result);
            }
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The ticket is stored here and in FloatActionController for cancelInvite; only the anchor
     * sends an invite.
     */
    @Override
    public void onSecretRoomCreated(String roomticketid) {
        super.onSecretRoomCreated(roomticketid);
        mRoomTicketId = roomticketid;
        FloatActionController.getInstance().setSecretRoomTicket(mRoomTicketId);
        if (isAnchor()) {//如果自己是主播，才需要发送邀请
            sendInvite();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecretTimeTask(SecretTimeData event) {
        if (tv_time_1v1 != null) {
            tv_time_1v1.setText(event.time);
        }
    }

    /**
     * Secret rooms hide the info bar, settings, points, share, the password row and the
     * private-message icon, and show the 1v1 timer.
     */
    private void hideForSecret() {
        if (isSecretRoom()) {
            if (room_baseinfo_ll != null) {
                room_baseinfo_ll.setVisibility(View.INVISIBLE);
            }

            if (iv_setting != null) {
                iv_setting.setVisibility(View.INVISIBLE);
            }
            if (pointLL != null) {
                pointLL.setVisibility(View.INVISIBLE);
            }

            if(tv_time_1v1!=null){
                tv_time_1v1.setVisibility(View.VISIBLE);
            }
            if (iv_share != null) {
                iv_share.setVisibility(View.INVISIBLE);
            }

            if (roompwdLL != null) {
                roompwdLL.setVisibility(View.GONE);
            }
            if(bottomIconView!=null){
                bottomIconView.hidePrivate();
            }
        }

    }

    /**
     * One attempt per activity. It posts the ticket and room with valied "0", and invite type "0"
     * for secret rooms.
     */
    private void sendInvite() {
        if (hasInvited) {
            return;
        }
        hasInvited = true;
        if (StringUtil.isEmptyOrNull(mRoomTicketId)) {
            return;
        }
        SendInviteData data = new SendInviteData();
        data.ticketid = mRoomTicketId;
        data.roomnumber = mRoomNumber;
        data.valied = "0";
        if (isSecretRoom()) {
            data.invite_type = "0";
        }
        EventBus.getDefault().post(data);
    }

    /**
     * Uses FloatActionController's ticket if none is held here, and posts valied "1".
     */
    private void cancelInvite() {
        if (StringUtil.isEmptyOrNull(mRoomTicketId)) {
            mRoomTicketId = FloatActionController.getInstance().getSecretRoomTicket();
        }
        if (StringUtil.isEmptyOrNull(mRoomTicketId)) {
            return;
        }
        SendInviteData data = new SendInviteData();
        data.ticketid = mRoomTicketId;
        data.roomnumber = mRoomNumber;
        data.valied = "1";
        data.invite_type = "0";
        EventBus.getDefault().post(data);

    }

    /**
     * Follows through the service; the star state updates only when the target is this room's
     * owner.
     */
    private void focusRoomer(String toUserId, String toUserNumber, String toUserNickName) {

        if (RoomService.valied()) {
            RoomService.getInstance().focusRoomer(toUserNumber, toUserNickName);
        }

        if (mRoomNumber.equals(toUserNumber)) {
            mRoomInfo.isfav = "1";
            changeAnchorFollowStatus();
        }
    }

    private void unFocusRoomer() {
        mRoomInfo.isfav = "0";
        changeAnchorFollowStatus();
    }

    private void changeAnchorFollowStatus() {
    }

    /**
     * Lowers the panels and hides the controls before the drawing view shows.
     */
    private void showTuYaView(final Gift gift, final String fromUserId, final String fromUserNickName, final ArrayList<GiftReceUser> users) {
        if (pathImageTouchView == null) {
            return;
        }
        doneTransViewDown();
        hideRoomView();
        pathImageTouchView.show(gift, fromUserId, fromUserNickName, users);
    }

    /**
     * Only invitations aimed at the room owner show BaoMaiConfirmTip, on the UI thread; confirming
     * applies for position "0".
     */
    @Override
    public void onMicRoomInvite(String touserid) {
        super.onMicRoomInvite(touserid);
        if (mRoomInfo.userid.equals(touserid)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showBaoMaiApplyTip();
                }
            });

        }
    }

    private void showBaoMaiApplyTip() {
        if (this.baoMaiConfirmTip == null) {
            this.baoMaiConfirmTip = new BaoMaiConfirmTip(this);
            this.baoMaiConfirmTip.setListener(new BaoMaiConfirmTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, "0", mUserInfo.gender);
                    }
                }
            });
        }
        this.baoMaiConfirmTip.show();
    }

    /**
     * Ignored unless this room is from, to or three. Stores the start time and flags, then draws
     * on the main thread.
     */
    @Override
    public void onGetPKStart(PKStartInfo pkStartInfo) {
        super.onGetPKStart(pkStartInfo);
        if (!mRoomNumber.equals(pkStartInfo.from) && !mRoomNumber.equals(pkStartInfo.to) && !mRoomNumber.equals(pkStartInfo.three)) {
            return;
        }

        mPkStartTime = DateUtil.getCurrentMS();
        isPkStartTime = true;
        isPkEndTime = false;
        isPkOver = false;
        mPkStartInfo = pkStartInfo;
        pkChannel = mPkStartInfo.from + "pk" + mPkStartInfo.to;
        LogUtils.d("pk...channel..." + pkChannel);
        if (pkStartData == null) {
            pkStartData = new PkStartData();
        }
        EventBus.getDefault().post(pkStartData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkStarted(PkStartData evnet) {
        changePkStatus(null);
    }

    /**
     * Start phase: colours, names, and remaining time = time*1000 minus elapsed; e.g. "180" seen
     * 2000 ms later gives 178000. End phase while not over: shows the view if hidden, draws the
     * result, and counts down the end time, 120 s by default.
     */
    private void changePkStatus(String winner) {
        if (isPkStartTime) {
            pkValueView.changeUITagToF();

            if (mRoomNumber.equals(mPkStartInfo.from)) {
                pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
            } else {
                pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
            }
            pkValueView.setUserNumbers(mPkStartInfo.from, mPkStartInfo.to);
            pkValueView.setUser(mPkStartInfo.from_nickname, mPkStartInfo.to_nickname);
            pkValueView.setDoubleTime(mPkStartInfo.double_time);
            pkValueView.showUserPkImg(mPkStartInfo.from_level_image, mPkStartInfo.to_level_image);
            showPkView();

            long endDelayTeme = Long.valueOf(mPkStartInfo.time) * 1000;
            long current = DateUtil.getCurrentMS();
            long d = current - mPkStartTime;
            endDelayTeme = endDelayTeme - d;
            pkValueView.startPK(endDelayTeme);
        } else if (isPkEndTime && !isPkOver) {


            if (!pkValueView.isVisiable()) {
                if (mRoomNumber.equals(mPkEndInfo.from)) {
                    pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
                } else {
                    pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
                }
                pkValueView.setUserNumbers(mPkEndInfo.from, mPkEndInfo.to);
                pkValueView.setUser(mPkEndInfo.from_nickname, mPkEndInfo.to_nickname);
                showPkView();
            }

            checkPkValueStatus(winner);


            long endDelayTeme = !StringUtil.isEmptyOrNull(mPkEndInfo.time) ? Long.valueOf(mPkEndInfo.time) * 1000 : 1000L * 120;
            if (!StringUtil.isEmptyOrNull(mPkEndInfo.time)) {
                long current = DateUtil.getCurrentMS();
                long d = current - mPkEndTime;
                endDelayTeme = endDelayTeme - d;
            }
            pkValueView.startPKEnd(endDelayTeme);
        }
        startVideo();
    }

    private void showPkView() {
    }

    /**
     * Hides the PK view only in the end phase, then recomputes the message height.
     */
    private void hidePkView() {

        if (isPkEndTime) {
            isPkEndTime = false;
            pkValueView.hide();
        }

        resizeMsgMaxHeight();
    }

    /**
     * The winner id, matched against from and to, picks which side is shown winning; an empty
     * winner marks neither.
     */
    private void checkPkValueStatus(String winner) {
        if (StringUtil.isEmptyOrNull(winner)) {
            winner = "";
        }

        pkValueView.notifyValue(mPkEndInfo.fromvalue, mPkEndInfo.tovalue, "0");
        pkValueView.notifyTop3User(mPkEndInfo.usersfrom, mPkEndInfo.usersto, null);
        if (winner.equals(mPkEndInfo.from)) {
            pkValueView.stop(true, false, false);
        } else if (winner.equals(mPkEndInfo.to)) {
            pkValueView.stop(false, true, false);
        } else {
            pkValueView.stop(false, false, false);
        }
        pkValueView.showUserPkImg(mPkEndInfo.from_level_image, mPkEndInfo.to_level_image);
    }

    /**
     * When the end-phase countdown finishes, the view hides.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkTimeDone(PkTimeDownData evnet) {
        if (evnet.isEndTime) {
            hidePkView();
        }
    }

    @Override
    public void onGetPKValue(PKValueInfo pkValueInfo) {
        super.onGetPKValue(pkValueInfo);
        mPkValueInfo = pkValueInfo;
        if (pkValueData == null) {
            pkValueData = new PkValueData();
        }
        EventBus.getDefault().post(pkValueData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkValueChange(PkValueData evnet) {
        if (mPkValueInfo != null) {
            pkValueView.notifyValue(mPkValueInfo.from, mPkValueInfo.to, "0");
            pkValueView.notifyTop3User(mPkValueInfo.usersfrom, mPkValueInfo.usersto, null);
        }
    }

    /**
     * A second end message is ignored; the winner is kept for the main-thread draw.
     */
    @Override
    public void onGetPKEnd(PKEndInfo endInfo) {
        super.onGetPKEnd(endInfo);
        if (isPkEndTime) {
            return;
        }
        mPkEndTime = DateUtil.getCurrentMS();
        mPkEndInfo = endInfo;
        isPkEndTime = true;
        isPkStartTime = false;
        pkWinner = endInfo.winner;
        if (pkEndData == null) {
            pkEndData = new PkEndData();
        }
        EventBus.getDefault().post(pkEndData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkEnded(PkEndData evnet) {
        changePkStatus(pkWinner);
    }

    /**
     * An over message during the start phase moves to the end phase, and isPkOver stops further
     * end redraws.
     */
    @Override
    public void onGetPKOver(PkOverInfo pkOverInfo) {
        super.onGetPKOver(pkOverInfo);
        if (isPkStartTime) {
            isPkStartTime = false;
            isPkEndTime = true;
        }
        isPkOver = true;
        if (pkOverData == null) {
            pkOverData = new PkOverData();
        }
        EventBus.getDefault().post(pkOverData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkOvered(PkOverData evnet) {
        hidePkView();
    }

    /**
     * 延迟刷新礼物面板的接收人列表
     */
    private void resetReceivers() {
        // Runs 150 ms later, the same as viewAniTime.
        new Handler().postDelayed(() -> {
            if (roomgiftRL != null) {
                roomgiftRL.setReceivers(mRoomInfo, mOnMicUsers);
            }
        }, 150);
    }

    @Override
    protected void onOpenXingJiGame(GameItem item) {
        super.onOpenXingJiGame(item);
        openUrlGame(item.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber), item.getGameHW());
    }

    /**
     * When the account is cut off, a toast shows and the room closes.
     */
    @Override
    public void onCutOff(UAAInfo uaaInfo) {
        super.onCutOff(uaaInfo);
        showToastLong(getString(R.string.live_self_account_tip_3));
        finish();
    }

    private void onDeviceError() {
    }

    /**
     * Reports speaking changes for the user's own id only while seated. Example: volumes 0, 12,
     * 30, 0 send start once and stop once.
     */
    protected void onSpeakuserChange(ArrayList<TRTCCloudDef.TRTCVolumeInfo> mSpeakUser) {
        if (RoomService.getInstance() == null) {
            return;
        }
        if (isOnMic() && !ListUtil.isEmptyOrNull(mSpeakUser)) {
            for (TRTCCloudDef.TRTCVolumeInfo info : mSpeakUser) {
                if (mUserInfo.usernumber.equals(info.userId)) {
                    if (info.volume > 0) {
                        if (!lastSpeakStatus) {// 上一次是在闭嘴
                            if (getUserPositionWiNumber(mUserInfo.usernumber) != null) {
                                RoomService.getInstance().micStartVoice(mUserInfo.usernumber, getUserPositionWiNumber(mUserInfo.usernumber));
                            }
                        }
                        lastSpeakStatus = true;
                    } else {
                        if (lastSpeakStatus) { //上一次是在说话
                            if (getUserPositionWiNumber(mUserInfo.usernumber) != null) {
                                RoomService.getInstance().micStopVoice(mUserInfo.usernumber, getUserPositionWiNumber(mUserInfo.usernumber));
                            }
                        }
                        lastSpeakStatus = false;
                    }
                }
            }
        }
    }

    private void showAnchorAvatar(boolean tag) {
    }

    private void hideRemoteVideo() {
    }

    private void showRemoteVideo() {
    }

    private void toggleVideoVisiable() {
    }

    /**
     * Engine volume callbacks feed onSpeakuserChange.
     */
    private void initTxHelper() {
        this.mTxAudioRoom = new TXAudioRoom(this);
        this.mTxAudioRoom.setCallback(new BaseTXLiveRoom.TxAudioCallback() {
            @Override
            public void onUserVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes) {
                onSpeakuserChange(userVolumes);
            }

            @Override
            public void onCallback(int code, String msg) {

            }

            @Override
            public void onSwitchRole(int code, String msg) {

            }
        });
    }

    /**
     * The mute change applies only after the audio permission check reports OK.
     */
    private void txMuteSelf(final boolean isMute) {
        checkAudioPermission(new AudioPermissionCallback() {
            @Override
            public void onPermissionOk() {
                if (mTxAudioRoom != null) {
                    mTxAudioRoom.muteSelf(isMute);
                }
            }
        });

    }

    /**
     * Mutes or unmutes all remote audio and stores the state for the menu.
     */
    private void muteRemoteAll(boolean mute, boolean showTip) {
        isRemoteMute = mute;
        if (mTxAudioRoom != null) {
            mTxAudioRoom.muteAllRemoteAudio(mute);
        }
        if (showTip) {
            showToastShort(getResources().getString(mute ? R.string.ROOM_tip_19 : R.string.ROOM_tip_20));
        }
    }


    /**
     * Seated users take the anchor role on the engine.
     */
    private void txSwitchRole(final boolean isOnMic) {
        if (mTxAudioRoom != null) {
            mTxAudioRoom.switchRoleAnchor(isOnMic);
        }
    }

    private void txExitRoom() {
        if (mTxAudioRoom != null) {
            mTxAudioRoom.exitRoom();
        }

    }

    /**
     * Clears every occupied index, then also the last index if it is empty. Example: with 9 seats,
     * 2 and 5 occupied and 8 empty, it clears 2, 5 and 8.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearUserValueEvent(ClearUserValueEvent evnet) {
        if (ListUtil.isEmptyOrNull(mOnMicUsers)) return;
        for (int i = 0; i < mOnMicUsers.size(); i++) {
            if (mOnMicUsers.get(i) != null) {
                if (RoomService.valied()) {
                    RoomService.getInstance().clearUserValue(i);
                }
            }
        }

        if (mOnMicUsers.get(mOnMicUsers.size() - 1) == null) {
            if (RoomService.valied()) {
                RoomService.getInstance().clearUserValue(mOnMicUsers.size() - 1);
            }
        }


    }

    /**
     * Locks every empty index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLockAllMicEvent(LockAllMicEvent evnet) {

        if (ListUtil.isEmptyOrNull(mOnMicUsers)) return;
        for (int i = 0; i < mOnMicUsers.size(); i++) {
            if (mOnMicUsers.get(i) == null) {
                if (RoomService.valied()) {
                    RoomService.getInstance().micLockSeat(String.valueOf(i));
                }
            }
        }

    }

    /**
     * 房间顶部更多菜单
     */
    private void showRoomTopMorePop(View baseview) {
        // A blank intro becomes two spaces. The fold item clicks iv_share, so folding goes through
        // showFloatView.
        if (StringUtil.isEmptyOrNull(mRoomInfo.room_intro)) {
            mRoomInfo.room_intro = "  ";
        }
        if (roomTopMorePop == null) {
            roomTopMorePop = new RoomTopMorePop(this);
        }
        roomTopMorePop.isAnchor(isAnchor());
        roomTopMorePop.isFollowed(mRoomInfo.isFav());
        roomTopMorePop.setListener(new RoomTopMorePop.Listener() {
            @Override
            public void onFoldRoom() {
                super.onFoldRoom();
                iv_share.callOnClick();
            }

            @Override
            public void onShare() {
                super.onShare();
                showRoomShare();
            }

            @Override
            public void onClose() {
                super.onClose();
                exitRoom();
            }

            @Override
            public void onFollow() {
                super.onFollow();
                if (mRoomInfo.isFav()) {
                    unFocusRoomer();
                } else {
                    focusRoomer(mRoomInfo.userid, mRoomNumber, mRoomInfo.nickname);
                }
            }
        });
        roomTopMorePop.showAsDropDown(baseview, 0, 0, 1);
    }

    private void initBottomSheetRoomGift() {
    }

    /**
     * Always true, so showFloatView always checks the overlay permission.
     */
    private boolean isBuildVersionFloat() {
        return true;
    }

    private void onPushDisConnected() {
    }

    private void releasePush() {
    }

    private void startVideo() {
    }

    private void stopVideo() {
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public void onUserJoin(String unid) {
    }

    @Override
    public void onUserLeave(String unid) {
    }}
