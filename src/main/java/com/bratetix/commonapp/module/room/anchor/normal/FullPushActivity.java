/*
 * Runs the anchor's full-screen push screen. It binds the room overlay views, drives the camera
 * push through TXLiveRoomAnchor, and turns room-service callbacks into screen state for 1v1 and
 * 3-way PK, team PK, the marry game, link-mic and multi-anchor PK. Most service callbacks only
 * store their payload in a field and post a reused EventBus data object; a main-thread @Subscribe
 * handler then reads that field and updates the views, so the field has to be set before the post.
 * Real setup waits on two counters that the lifecycle methods and onRoomServiceValied both bump
 * when RoomService.USE_SERVICE is set. Touches on touchView are recorded as Touch points and
 * locked to one direction, which slides the overlay, the gift panel or the game panel in or out.
 */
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
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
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
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.DianZanData;
import com.bratetix.commonapp.util.NumUtils;
import com.bratetix.commonapp.widget.view.roomedit.RoomEditView;
import com.tencent.txcloud.GenerateTestUserSig;
import android.util.Log;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.room.DrawData;
import com.bratetix.commonapp.pojo.room.wan.WanItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.OnLongTouchListener;
import com.bratetix.commonapp.widget.view.edit.EditListener;
import com.bratetix.commonapp.widget.view.roomgift.GiftReceUser;
import com.bratetix.commonapp.widget.view.roomgift.TimeData;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.commonbase.config.UrlHelper;
import java.util.List;
import lib.util.DateUtil;
import lib.util.StringUtil;
import android.util.DisplayMetrics;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.screen.ScreenCache;
import com.bratetix.commonapp.config.FlavorsConstant;
import lib.util.DisplayUtil;
import com.bratetix.commonapp.module.room.extra.lianmai.LianMaiExtraBmData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryExtraBmData;
import lib.util.BitmapUtil;
import lib.util.ListUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.provider.Settings;
import android.view.KeyEvent;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.dialog.game.GameListListener;
import com.bratetix.commonapp.module.shop.activity.fansgroup.ShowFGListEvent;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.widget.dialog.SaveTipCache;
import com.bratetix.commonapp.flavors.ShaiziSvgaHelper;
import com.bratetix.commonapp.widget.dialog.emoji.EmojiSvgaItem;
import java.util.Random;
import android.view.MotionEvent;
import com.bratetix.commonapp.module.livelist.attention.AttentionLiveStatus;
import com.bratetix.commonapp.module.room.anchor.start.ShowBeautyOpEvent;
import com.bratetix.commonapp.module.room.dialog.pk.all.PkAllListData;
import com.bratetix.commonapp.module.room.extra.LxgbResultData;
import com.bratetix.commonapp.module.room.extra.ScreenBgBitmapData;
import com.bratetix.commonapp.module.room.extra.pk.PkExtraBmData;
import com.bratetix.commonapp.module.user.UserHelper;
import android.view.ViewTreeObserver;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftInitOkEvent;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.room.extra.PkTimeDownData;
import com.bratetix.commonapp.util.ImageUtil;
import java.util.concurrent.Executors;
import com.bratetix.commonapp.pojo.room.RoomAdv;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.live.entity.PKApplyInfo;
import com.bratetix.live.entity.PkOverInfo;
import com.bratetix.live.entity.XiaMaiInfo;
import com.bratetix.live.entity.PKTimeAddApplyInfo;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.KaiShouHuInfo;
import com.bratetix.live.entity.PublicMsg;
import com.bratetix.live.entity.RichTxtInfo;
import com.bratetix.live.entity.RoomSettingInfo;
import com.bratetix.live.entity.RoomTopUser;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.SYSInfo;
import com.bratetix.live.entity.UAAInfo;
import com.bratetix.live.entity.WelcomInfo;
import android.view.animation.Animation;
import com.google.gson.Gson;
import com.bratetix.commonapp.module.room.roomconnection.event.RepushStatusData;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.widget.activity.share.RedPackShareResult;
import com.bratetix.commonapp.widget.view.roomflymsg.FlyMsgItem;
import com.bratetix.live.entity.AddAdmin;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.DelAdmin;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.SANInfo;
import com.tencent.txcloud.model.BaseTXLiveRoom;
import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import androidx.constraintlayout.widget.ConstraintSet;
import com.bratetix.commonapp.pojo.room.pk.MultiPkEndInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkItem;
import com.bratetix.commonapp.pojo.room.pk.MultiPkMuteInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkStartInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkUser;
import com.bratetix.commonapp.pojo.room.pk.MultiPkValueInfo;

public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {
    private static final int PK_NUM_3 = 3;
    private static final int PK_NUM_2 = 2;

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

    /**
     * Room number of the third anchor in a 3-way PK. changePkStatus takes it from
     * mPkStartInfo.getRightNumber, and checkTouchInRemoteAnchor opens that anchor's card when the
     * right third of the PK band is tapped.
     */
    private String m3pkThreeNumber;


    /**
     * Id of the red packet last opened from either red-packet layout. It is stored before
     * takePacket is sent, so it holds the packet the next take result refers to.
     */
    private String hbUid;
    private HongBaoQiangTip hongBaoQiangTip;
    private ShouHuIconView shouhuIconView;
    private MicWaitUserRL micWaitUserRL;
    private ExplainTipDialog explainTipDialog;
    private BlackUserRL blackUserRL;
    private AdminUserRL adminUserRL;

    /**
     * Read from the NEED_STARTSHOW_VIEW intent extra in onGetIntent. When true, addReadyView hides
     * the overlay and shows StartShowView; when false, a tv_ready button is added instead.
     */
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
     * Non-null only while registered. registSettingChangeObserver and releaseSettingChangeObserver
     * use the null test as their flag, so the observer is registered at most once and
     * unregistering twice does nothing.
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
    /**
     * Copied from FlavorsConstant.BEAUTY_CAN_USE in initPush, then passed both to initPusher and
     * to startPreview so the pusher and the preview agree on whether beauty rendering is used.
     */
    private boolean canBeauty;
    private PkModeDialog pkModeDialog;
    private View v_pkv_topy;

    /**
     * Bounds of the PK video band in screen pixels, filled by mesurePkViewPosition from the _LePai
     * values. checkTouchInRemoteAnchor hit-tests taps against them, and pkvvy and pkvvh become the
     * base height of the PK, team PK and marry views.
     */
    private int pkvv_top = 0;
    private int pkvv_bottom = 0;
    private int pkvv_left = 0;
    private int pkvv_right = 0;
    private int pkvvy = 0;

    private int pkvvh = 0;
    private int pkvvstatush = 0;
    /**
     * Screen y of the bottom of the PK video band. mesureHalfVideoPosition uses it to translate
     * iv_pk_cf_help and iv_pk_yuyanjia so they sit just below the band.
     */
    private int pkViewBottomY;
    private ImageView iv_pk_cf_help;
    private PkChengFaTip pkChengFaTip;
    private PkHelpTip pkHelpTip;
    private RoomFunctionDialog mRoomFunctionDialog;
    private DayTaskFloatView dayTaskView;
    private AlwaysMarqueeTextView roomMarqueeMsgView;
    private RelativeLayout anchorRL;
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

    /**
     * True when the bottom panel (gift panel or bottom game) is parked out of view and the icons
     * and messages are at rest; false while a panel is raised. Each slide handler only moves
     * panels in the direction this flag allows, and the done handlers flip it when a slide
     * completes.
     */
    private boolean hasTransViewDown = false;
    /**
     * Y translation that moves pkMuteView from its layout spot to the top of the PK band. It is
     * computed against the full screen height, because the view's layout origin is measured from
     * that edge.
     */
    private int pkmuteTransY;
    private RoomUIInfoChangeData roomUIInfoChangeData;
    /**
     * Size of one PK video band. mesureHalfVideoPosition only recomputes its layout while one of
     * these is 0, so changePkStatus zeroes halfVideoHeight to force a new measure when the column
     * count may change.
     */
    private int halfVideoWidth;
    private int halfVideoHeight;
    /**
     * Set when the overlay (hasTransViewRight) or a full-screen game (hasTransGameRight) has been
     * swiped off to the right by the width of touchView. The left-swipe handlers act only while
     * one of them is set, and the right-swipe handlers only while it is clear.
     */
    private boolean hasTransViewRight = false;
    private boolean hasTransGameRight = false;
    private RoomLQAdvListView roomLQAdvListView;
    /**
     * Direction chosen for the current gesture. lockXY sets at most one of the four and sets
     * lockXY so the choice holds until clearTouch runs on finger up or cancel.
     */
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;
    private boolean lockXY = false;
    private UserLianMaiApplyListDialog userLianMaiApplyListDialog;
    private ImageView iv_fansgroup;
    private FloatAdvFL floatAdvFL;
    private ConstraintLayout.LayoutParams fullPushParams;
    private double halfWindowRate;
    /**
     * Y translation that puts tv_duankai at the top edge of the PK band. It is recomputed from the
     * _LePai values whenever the band is measured.
     */
    private int duankaiTransY;
    /**
     * Counts afterOnCreate and onRoomServiceValied calls while the room service is used.
     * realAfterOnCreate runs once the count exceeds 1, so it waits until both the activity and the
     * service are ready, in whichever order they arrive.
     */
    private int realAOCreateCheck = 0;
    private int halfVideoY;
    private LianMaiPkView lianmaiPkView;
    private TXLiveRoomAnchor mTxLiveRoom;
    private boolean isStartPush = false;
    private boolean isStopPush = false;
    /**
     * Counts onResumed and onRoomServiceValied calls in service mode. For example, the first
     * onResumed makes it 1 and resumes nothing; the service callback then makes it 2 and calls
     * realResumed.
     */
    private int realResumeCheck = 0;
    /**
     * True between startRTC and stopRTC. Clicks on tv_duankai and pkMuteView are ignored unless it
     * is set, and stopRTC uses it so its teardown runs once per session.
     */
    private boolean isRtcOn = false;
    /**
     * Duration in milliseconds passed to the slide animations of the overlay, the gift panel and
     * the game panel.
     */
    private long viewAniTime = 150L;
    private GuanLiDialog guanLiDialog;
    /**
     * Kind of PK request the edit dialogs send: 0 for a normal PK (applyZhuboPK), 1 as set by
     * onClickLuanDouPK (applyPKLuanDou), 2 as set by onProductPK (applyZhuboProductPK). It is also
     * read when the edit dialog is first built.
     */
    private int mNowPKEditType = 0;

    private FunctionWishDialog wishDialog;
    /**
     * Built as from + "pk" + to in onGetPKStart and passed to startRTC as the channel name when
     * the PK starts.
     */
    private String pkChannel;
    /**
     * True while a three-anchor PK runs. It selects the three-column layout and the pkMuteView2
     * handling, and toggleMirror ignores calls while it is set. stopRTC clears it.
     */
    private boolean is3pk = false;
    private LinearLayout pointLL;
    private LinearLayout renqiLL;
    private TextView tv_point;
    private TextView tv_pointname;
    private TextView tv_viewnum;

    private MixUserListView mixuserListView;
    /**
     * PK phase flags: isPkStartTime during the scoring phase, isPkEndTime during the result phase.
     * onGetPKStart, onGetPKEnd, sendOverPK and onGetPKOver set one and clear the other, and
     * stopRTC clears both.
     */
    private boolean isPkStartTime = false;

    private boolean isPkEndTime = false;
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
     * Wall-clock ms when the RTC session of a PK first started, or -1. on3pk allows a 3-way PK
     * only within 2 minutes of it, and stopRTC resets it to -1.
     */
    private long pkStartTime = -1;
    private long endAutoFinishLMCount = 0;
    private long startAutoFinishLMCount = 0;
    private float lianmaiHalfXstart = 0;
    private WanApplyDialog wanRefusedDialog;
    private WanEditView wanEditView;
    private WanApplyStatus wanApplyStatus;
    private WanListView wanListView;
    private float lianmaiFullMidY = 0.0f;
    /**
     * Set from PKStartInfo.getIsProductPk for every start notice. loadPkExtraBitmap reads it to
     * pick the product PK background when the flavor uses one image for both overlay slots.
     */
    private boolean isProductPk = false;

    private TextView tv_ready;
    /**
     * Whether the anchor's live video is shown in team PK or marry mode. onClickVideo flips it and
     * sends the matching cover; hiding the team PK or marry view resets it to true.
     */
    private boolean isVideoOn = true;
    private PkValueData pkValueData;
    private AlertInfo mAlertInfo;
    /**
     * Points of the current touchView gesture, created on first use. The first entry is the start
     * and the last the latest point; clearTouch empties it after finger up or cancel.
     */
    private ArrayList<Touch> mTouches;

    private PkAllListDialog pkAllListDialog;
    private GameListDialog mGameDialog;
    /**
     * Room background bitmap decoded on the worker pool. It serves both the screen background and
     * the link-mic overlay images, and releaseBitmaps recycles it.
     */
    private Bitmap mScreenBGBM;

    /**
     * PK overlay bitmaps: either one shared mPkBGBitmap or separate top and bottom images,
     * depending on flav_pk_bg_same. mPkBGBitmap is non-null in both cases once loaded, which
     * showPkExtraBm uses as its loaded test.
     */
    private Bitmap mPkBGBitmapTop;
    private Bitmap mPkBGBitmapBottom;
    private Bitmap mPkBGBitmap;
    private Bitmap mPkExtraBitmap;

    private RoomProductListView roomProductListView;
    private PKEndInfo mPkEndInfo;
    private PkMuteView pkMuteView;
    private PkMuteView pkMuteView2;
    /**
     * Room number of the 1v1 opponent, or the center opponent in a 3-way PK. Mute toggles and taps
     * on the opponent's video look it up.
     */
    private String mRemoteAnchorRoomNumber;
    private PKStartInfo mPkStartInfo;
    /**
     * Wall-clock ms when the start and end notices arrived. changePkStatus subtracts the time
     * since then from the server's limit to get the countdown that is left.
     */
    private long mPkStartTime;
    private long mPkEndTime;
    /**
     * Column count of the running RTC PK, 2 or 3. startRTC skips a repeated start for the same
     * count while a PK is running.
     */
    private int mPkNum;
    private PkOverData pkOverData;
    private PkStartData pkStartData;
    private PKZhuanPanWebRL pkzhuanpanView;
    private AlwaysMarqueeTextView tv_send_gift_msg;
    private AlwaysMarqueeTextView.MyAnimationListener giftTxtAniListener;
    private PKValueInfo mPkValueInfo;
    /**
     * Avatar URL per user id for fly messages, filled on first use by getUserAvatar so later
     * messages from the same user reuse one URL.
     */
    private HashMap<String, String> mAvatars;
    private ArrayList<MicStatusInfo.User> mMicWaitUsers;
    private ArrayList<WanApplyInfo> mWanApplays;
    /**
     * Seat state strings keyed by the fixed seat index from genFixIndex. onMicStatusChange fills
     * it from the server, the lock, mute and voice handlers overwrite single seats, and the team
     * PK and marry views read it.
     */
    private HashMap<Integer, String> mMicStatus;
    /**
     * Seat users offered as gift receivers. When isLuanDouPk() is true only this room's side of
     * the seats is kept; otherwise it is the server list as received.
     */
    private ArrayList<MicStatusInfo.User> mOnMicUsersz;
    /**
     * On-mic users keyed by fixed seat index, used for the avatars of the team PK and marry views.
     */
    private HashMap<Integer, MicStatusInfo.User> mOnMicUsers;
    private ShangMaiData shangMaiData;
    private ShangMaiInfo shangMaiInfo;
    private SysInfoData sysInfoData;
    private LuxGiftView luxGiftView;
    private XiaMaiData xiaMaiData;
    /**
     * Pending link-mic applicants, one entry per user id. Entries leave when the anchor accepts
     * one or when that user disconnects.
     */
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
    private boolean is3pkEnd = true;
    private long showPkDKCount = 0L;
    private long hidePkDKCount = 0L;
    private boolean isLightOn = false;
    private boolean hasHideRoomViewForStartView = false;  //检查onresume 业务完成我们自己的业务+RoomService的准备完成 才开始执行下一步
    /**
     * Swipe distance in pixels past which a released horizontal (X) or vertical (Y) swipe
     * completes, whatever its path or speed.
     */
    private float OFF_MOVE_X = 150.0F;
    private float OFF_MOVE_Y = 150.0F;
    /**
     * True while a viewer is on mic with the anchor. onSomeOneShangMai sets it and stopRTC clears
     * it; while set, startRTC skips the PK layout and timer steps.
     */
    private boolean isLianMaiTime = false;
    /**
     * Team PK phase flags (prepare, start, end) and marry phase flags (ready, start, pub, end).
     * The service callbacks move them forward, and hideLianMaiPkView and hideMarryLoveView clear
     * their group.
     */
    private boolean isTeamPkStartTime = false;
    private boolean isTeamPkPrepareTime = false;
    private boolean isTeamPkEndTime = false;
    private boolean isMarryReadyTime = false;
    private boolean isMarryStartTime = false;
    private boolean isMarryPubTime = false;
    private boolean isMarryEndTime = false;
    /**
     * True while play-request dialogs are being worked through. New requests are only queued in
     * mWanApplays until newWanApplyTip finds the queue empty and clears it.
     */
    private boolean isWanConfirmHanding = false;
    private DianZanData dianZanData = new DianZanData();

    /**
     * Ids of users in the current link-mic video, with this room's own number added first by
     * realAfterOnCreate. onUserJoin keeps that first entry and replaces the rest with the joining
     * id.
     */
    private final ArrayList<Integer> lianMaiUsers = new ArrayList<>();
    /**
     * Set from RepushStatusData. When a push drop is reported, it decides between showing the
     * closed notice and arming the service's re-push.
     */
    private boolean canShowPushClose = false;
    private boolean mIsEnterRoom = false;
    private boolean mIsUseFrontCamera = true;
    /**
     * Mirror state as last passed to setTxMirror. isMirror reads it, and startRTCPusher re-applies
     * it once the push starts.
     */
    private boolean isMirrorOn = false;
    /**
     * Remote audio mute state per opponent room number. getAnchorMute records unknown numbers as
     * unmuted, and stopTxPK clears the whole map.
     */
    private HashMap<String, Boolean> pkMuteList = new HashMap<>();

    /**
     * Reuses the caller's intent so its extras, such as NEED_STARTSHOW_VIEW, reach onGetIntent; a
     * null intent starts the screen with no extras.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, FullPushActivity.class);
        } else {
            intent.setClass(context, FullPushActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fullscreenpush);
    }

    /**
     * Runs once the layout is shown, so editParentView has a measured size when it is handed to
     * mesureScreenHeight.
     */
    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        mesureScreenHeight(editParentView);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        needStartShowView = intent.getBooleanExtra("NEED_STARTSHOW_VIEW", false);
    }

    /**
     * Stores the hash that onPkEnded matches its events against. With the room service in use this
     * is one of the two calls that both have to arrive before realAfterOnCreate runs; without it,
     * setup runs at once.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mHashCode = hashCode();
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
     * Second gate for both startup steps. It bumps both counters, so whichever of afterOnCreate
     * and this method comes last runs realAfterOnCreate, and whichever of onResumed and this
     * method comes last runs realResumed.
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

    private void realAfterOnCreate() {
        // Loads the cached user, starts the camera preview through initPush, sets up the overlay
        // views, and then hands the user and room details to RoomService before ready() later
        // calls connectToService.
        mUserInfo = UserCache.getInstance().getCache();
        editParentView.setEditView(roomEditView.getEt_content());
        initPush();
        initRoomViews();

        if (RoomService.valied()) {
            RoomService.getInstance().setNick(mUserInfo.nickname);
            RoomService.getInstance().setRoomAddress(NetConfig.ROOM_SERVER);
            RoomService.getInstance().setRoomNumber(mRoomNumber);
            RoomService.getInstance().setToken(mUserInfo.token);
            RoomService.getInstance().setUserId(mUserInfo.userid);
            RoomService.getInstance().setUserNumber(mUserInfo.usernumber);
        }

        // The room number parsed as an int becomes the first entry of lianMaiUsers; onUserJoin
        // keeps index 0 and drops every later entry.
        int userid = NumUtils.str2Int(mRoomNumber);
        lianMaiUsers.add(userid);//把房间号加进去
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_send_gift_msg = (AlwaysMarqueeTextView) findViewById(R.id.tv_send_gift_msg);
        roomFlyMsgFL = (NormalFlyMsgView) findViewById(R.id.roomFlyMsgFL);
        showingGiftRL = (ShowingGiftRL) findViewById(R.id.showingGiftRL);
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
        iv_screenbg = (ImageView) findViewById(R.id.iv_screenbg);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_roomnumber = (TextView) findViewById(R.id.tv_roomnumber);
        tv_viewnum = (TextView) findViewById(R.id.tv_viewnum);
        tv_haomapre = (TextView) findViewById(R.id.tv_haomapre);
        bottomIconView = (RoomBottomIconView) findViewById(R.id.bottomIconView);
        roomMsgRL = (RoomMsgRL) findViewById(R.id.roomMsgRL);
        heartPL = (PeriscopeLayout) findViewById(R.id.heartPL);
        touchView = findViewById(R.id.touchView);
        roomEditView = (RoomEditView) findViewById(R.id.roomEditView);
        editParentView = (EditParentView) findViewById(R.id.editParentView);
        userCardRL = (UserCardRL) findViewById(R.id.userCardRL);
        roomgiftRL = (RoomGiftRL) findViewById(R.id.roomgiftRL);
        roomWebRL = (RoomWebRL) findViewById(R.id.roomWebRL);
        avatarAnchor = (AvatarView) findViewById(R.id.avatarAnchor);
        tv_anchorname = (TextView) findViewById(R.id.tv_anchorname);
        roomUserListRL = (RoomUserListRL) findViewById(R.id.roomUserListRL);
        guizuIconView = (GuiZuIconView) findViewById(R.id.guizuIconView);
        guizuListView = (GuiZuListView) findViewById(R.id.guizuListView);

        shouhuIconView = (ShouHuIconView) findViewById(R.id.shouhuIconView);
        shouhuListView = (ShouHuListView) findViewById(R.id.shouhuListView);
        shouhuLL = (LinearLayout) findViewById(R.id.shouhuLL);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_pointname = (TextView) findViewById(R.id.tv_pointname);
        tv_shouhunum = (TextView) findViewById(R.id.tv_shouhunum);
        anchorRL = (RelativeLayout) findViewById(R.id.anchorRL);
        pointLL = (LinearLayout) findViewById(R.id.pointLL);
        luxGiftView = (LuxGiftView) findViewById(R.id.luxGiftView);
        renqiLL = (LinearLayout) findViewById(R.id.renqiLL);
        roomnumberLL = (LinearLayout) findViewById(R.id.roomnumberLL);
        roomviewRL = (RelativeLayout) findViewById(R.id.roomviewRL);
        redpackFL = (RedPackFramLayout) findViewById(R.id.redpackFL);
        serviceredpackFL = (ServiceRedPackFramLayout) findViewById(R.id.serviceredpackFL);
        faHongBaoRL = (FaHongBaoRL) findViewById(R.id.faHongBaoRL);
        floatAdvFL = (FloatAdvFL) findViewById(R.id.floatAdvFL);
        pathImageTouchView = (PathImageTouchView) findViewById(R.id.pathImageTouchView);
        tv_roompwd = (TextView) findViewById(R.id.tv_roompwd);
        roompwdLL = (LinearLayout) findViewById(R.id.roompwdLL);
        roompwdinLL = (LinearLayout) findViewById(R.id.roompwdinLL);
        ll_haoma = (LinearLayout) findViewById(R.id.ll_haoma);
        roomLQAdvListView = (RoomLQAdvListView) findViewById(R.id.roomLQAdvListView);
        shouhuLuxView = (ShouHuLuxView) findViewById(R.id.shouhuLuxView);
        pkValueView = (PKValueView) findViewById(R.id.pkValueView);
        lianmaiPkView = (LianMaiPkView) findViewById(R.id.lianmaiPkView);
        marryLoveView = (MarryLoveView) findViewById(R.id.marryLoveView);
        tv_duankai = findViewById(R.id.tv_duankai);
        iv_pk_cf_help = (ImageView) findViewById(R.id.iv_pk_cf_help);
        iv_pk_yuyanjia = (ImageView) findViewById(R.id.iv_pk_yuyanjia);
        wanListView = (WanListView) findViewById(R.id.wanListView);
        wanEditView = (WanEditView) findViewById(R.id.wanEditView);
        roomMarqueeMsgView = (AlwaysMarqueeTextView) findViewById(R.id.roomMarqueeMsgView);
        iv_push_above_top = (ImageView) findViewById(R.id.iv_push_above_top);
        iv_push_above_bottom = (ImageView) findViewById(R.id.iv_push_above_bottom);
        iv_pu_above_bottom_extra = (ImageView) findViewById(R.id.iv_pu_above_bottom_extra);
        pkMuteView = (PkMuteView) findViewById(R.id.pkMuteView);
        pkMuteView2 = (PkMuteView) findViewById(R.id.pkMuteView2);
        mixuserListView = (MixUserListView) findViewById(R.id.mixuserListView);
        adminUserRL = (AdminUserRL) findViewById(R.id.adminUserRL);
        blackUserRL = (BlackUserRL) findViewById(R.id.blackUserRL);
        roomProductListView = (RoomProductListView) findViewById(R.id.roomProductListView);
        lianmaiIconView = (LianMaiIconView) findViewById(R.id.lianmaiIconView);
        firstPaoDao = (FirstMarqueeFlyView) findViewById(R.id.firstPaoDao);
        v_pkv_topy = findViewById(R.id.v_pkv_topy);
        v_redpack_topy = findViewById(R.id.v_redpack_topy);
        micWaitUserRL = (MicWaitUserRL) findViewById(R.id.micWaitUserRL);
        pkzhuanpanView = (PKZhuanPanWebRL) findViewById(R.id.pkzhuanpanView);
        dayTaskView = (DayTaskFloatView) findViewById(R.id.dayTaskView);
        choujiangView = (ChouJiangGameWebRL) findViewById(R.id.choujiangView);
        iv_choujiang = (ImageView) findViewById(R.id.iv_choujiang);
        iv_fansgroup = (ImageView) findViewById(R.id.iv_fansgroup);
        iv_ys_mall = (ImageView) findViewById(R.id.iv_ys_mall);
        iv_avatar_rb = (ImageView) findViewById(R.id.iv_avatar_rb);
        layoutGiftPlus = findViewById(R.id.layoutGiftPlus);
        tvGiftPlus = (TextView) findViewById(R.id.tvGiftPlus);
        multiPkView = (MultiPkView) findViewById(R.id.multiPkView);
        vTopBg = findViewById(R.id.vTopBg);
    }


    private void ready() {
        // Starts the live session after the anchor confirms. It connects the room service, fetches
        // a user signature to give multiPkView its end-of-RTC string, and starts the push, whose
        // own signature request happens in startRTCPusher.
        if (RoomService.valied()) {
            RoomService.getInstance().connectToService();
        }

        //需要获取usersig
        getUserSig((result, usersig) -> {
            String txtCS = "sdkappid=" + GenerateTestUserSig.SDKAPPID + "&userId=" + mRoomNumber + "&usersig=" + usersig;
            // multiPkView gets this string only when getUserSig calls back, so it stays unset
            // until then.
            if (multiPkView != null) {
                multiPkView.setRtcEndTxt(txtCS);
            }
        });
        startPush();
    }

    private void addReadyView() {
        // Two start paths. With needStartShowView the overlay is hidden and StartShowView is
        // added, and its onStartShow removes it and calls ready(). Otherwise a tv_ready button is
        // inflated, and its click in onClick calls ready().
        if (needStartShowView) {
            // Set before hideRoomView so that showRoomView, called by other handlers meanwhile,
            // leaves the overlay hidden while the start screen is up.
            hasHideRoomViewForStartView = true;
            hideRoomView();
            startShowView = new StartShowView(this);
            startShowView.setActivity(this);
            startShowView.setListener(new StartShowView.Listener() {
                @Override
                public void onStartShow(Intent data) {
                    super.onStartShow(data);
                    // Cleared before showRoomView at the end of this callback, because
                    // showRoomView returns early while the flag is set.
                    hasHideRoomViewForStartView = false;
                    getStartShowIntent(data);
                    // The start view is released, removed and nulled before ready(), so
                    // transViewUp, doneTransViewUp and checkShowYuShangMall stop treating the
                    // start screen as open.
                    startShowView.release();
                    parentRL.removeView(startShowView);
                    startShowView = null;
                    ready();
                    showRoomView();
                }
            });
            parentRL.addView(startShowView);
            startShowView.startLocation();
        } else {
            // Inflated with attachToRoot false and added by hand so it can later be removed by
            // reference in onClick.
            tv_ready = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_ready_push_txt, parentRL, false);
            parentRL.addView(tv_ready);
            tv_ready.setOnClickListener(this);
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        addReadyView();

        TxtCache txtCache = TxtCache.getCache(getApplication());
        tv_haomapre.setText(txtCache.usernumber_name);
        tv_pointname.setText(txtCache.point_name);

        tv_roomnumber.setText(mRoomNumber);
        tv_anchorname.setText(mRoomInfo.nickname);
        avatarAnchor.setAvatarUrl(NetConfig.getAvatar(mRoomInfo.userid,mRoomInfo.update_avatar_time));
        avatarAnchor.setVip(mRoomInfo.vip_vailddate,mRoomInfo.viplevel);
        avatarAnchor.setGuiZuLevel(mRoomInfo.guizhu);
        avatarAnchor.setLotId(mRoomInfo.avatar_frame);
    }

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

        // Selecting a list item opens the editor with that item; the add button opens it with null
        // for a new one.
        if (wanListView != null) {
            wanListView.setListener(new WanListView.Listener() {
                @Override
                public void onSelectWan(WanItem item) {
                    super.onSelectWan(item);
                    if (wanEditView != null) {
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

        // touchView reports to this activity's onTouch, which drives the swipes over the video
        // area and the tap handling.
        touchView.setOnTouchListener(this);

        if (pathImageTouchView != null) {
            // Doodle gifts: onSendGiftNew sends drawn data with sendTuYaGift, onSendGift sends
            // touch paths with sendGift, and onHide restores the overlay that showTuYaView hid.
            pathImageTouchView.setListener(new PathImageTouchView.Listener() {

                @Override
                public void onSendGiftNew(String toid, String tonick, List<DrawData> list) {
                    super.onSendGiftNew(toid, tonick, list);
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

            // Dispatches on game_tag; tags other than the four handled here do nothing.
            @Override
            public void onOpenGame(FloatAdvFL.GameInfo mGameInfo) {
                super.onOpenGame(mGameInfo);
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

        // The service flag goes to sendPacket as "1" or "0", with the room number, total and
        // count.
        faHongBaoRL.setListener(new FaHongBaoRL.Listener() {
            @Override
            public void onSendPack(String count, String total, boolean service, String msg) {
                super.onSendPack(count, total, service, msg);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendPacket(mRoomNumber, total, count, service ? "1" : "0", msg);
                }
            }
        });

        // Both red-packet layouts remember the packet id in hbUid and send takePacket with the
        // same arguments, the last one false.
        redpackFL.setListener(new RedPackFramLayout.Listener() {
            @Override
            public void onOpen(String uid) {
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

        // Actions from a user's card. Follow goes through focusRoomer; onXiaMaiUser and onMuteUser
        // only call their super methods.
        userCardRL.setListener(new UserCardRL.Listener() {
            @Override
            public void onGuanLi(String userid, boolean isban, boolean isjinbo) {
                super.onGuanLi(userid, isban, isjinbo);
                showGuanLiDilaog(userid, isban, isjinbo);
            }

            // The keyboard observer is pointed at the edit box before the keyboard opens, so the
            // message list follows the keyboard height.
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
            public void onFollowUser(String id, String number, String name) {
                super.onFollowUser(id, number, name);
                focusRoomer(id, number, name);
            }

            @Override
            public void onUnFollowUser(String id) {
                super.onUnFollowUser(id);
                unFocusRoomer();
            }

            // Targets the gift panel at this user, then opens or closes the panel through
            // iconGiftClick.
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

        // Callbacks from the web game layer. Drags reported by roomWebRL go through the same slide
        // handlers as drags on touchView.
        roomWebRL.setListener(new RoomWebRL.Listener() {

            @Override
            public void onActionDown() {
                checkKeyBoard();
            }

            @Override
            public void onCloseClick() {
                FullPushActivity.this.finish();
            }

            // Clears bottom_url and gives mRoomInfo back to roomWebRL so it drops the bottom game.
            @Override
            public void onCloseGame() {
                super.onCloseGame();
                mRoomInfo.bottom_url = null;
                roomWebRL.setRoomInfo(mRoomInfo);
            }

            // A gift bought from a game goes to the anchor with count 1 and an empty nickname.
            @Override
            public void onCallSendGift(String giftid) {
                super.onCallSendGift(giftid);
                if (RoomService.valied()) {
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

            // Bottom game chosen: the game sits below the icons and messages. They rise by the
            // game height when otherViewTransTogether() is true and are hidden otherwise; the gift
            // panel is parked at its own height, and hasTransViewDown is cleared because the game
            // now counts as raised.
            @Override
            public void onCheckedBottom() {
                showRoomView();

                bottomIconView.showGift();

                if (roomWebRL.otherViewTransTogether()) {
                    bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                    roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                } else {
                    bottomIconView.setVisibility(View.INVISIBLE);
                    roomMsgRL.setVisibility(View.INVISIBLE);
                }

                if (roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                hasTransViewDown = false;
            }

            // Full-screen game chosen: icons and messages go back to rest, the gift panel is
            // parked, the overlay is hidden, and hasTransGameRight is cleared so the next right
            // swipe moves the game first.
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

                hasTransGameRight = false;
            }

            // No game: icons and messages go back to rest, an open gift panel is closed, and the
            // overlay is shown; hasTransViewDown true records that nothing is raised.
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

            // Buying an item from the game sends a gift to the anchor with num used for both
            // counts and null touch paths.
            @Override
            public void onBuyXj(String giftid, int num) {
                super.onBuyXj(giftid, num);
                if (RoomService.valied()) {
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
            // hasTransViewDown is cleared first so the no-argument doneTransViewDown takes its
            // closing path and parks the panel again.
            @Override
            public void onHideGift() {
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
                // An empty target falls back to the room anchor's id and nickname.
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

        // On show, the message list moves up by the keyboard height less the gap between the edit
        // bar and the icon bar. For example, keyboard 800, edit bar 150 and icon bar 120 give
        // transRVY(-800 + 30) = -770. On hide both go back to 0.
        keyboardHeightObserver = new KeyboardHeightObserver(this);
        keyboardHeightObserver.setEditListener(new EditListener() {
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
            }
        });

        roomEditView.setListener(new RoomEditView.Listener() {
            // The four send kinds map to four service calls: onSendDanMu to sendFlyMsg, onSendLaBa
            // to sendServiceMsg, onSendPub to sendMessage and onSendSKip to sendSkipMsg.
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
                        RoomService.getInstance().startTeamPK("10", mRoomNumber);
                    }
                }

                @Override
                public void onClickAddTime() {
                    super.onClickAddTime();
                    if (FullPushActivity.this.mTeamPkStartInfo != null) {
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
                    if (FullPushActivity.this.mTeamPkStartInfo == null) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().joinLeftTeam(null);
                        }
                        return;
                    }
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
            // Marry game buttons map to service calls; onClickStartWedding sends finishMarry, and
            // onClickAgainGame sends prepareMarry, the call that the function menu's marry item
            // also uses.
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
            // The result text is passed to lianmaiPkView through showChengFaResult.
            pkzhuanpanView.setListener(new PKZhuanPanWebRL.Listener() {
                @Override
                public void onShowResult(String txt) {
                    super.onShowResult(txt);
                    showChengFaResult(txt);
                }
            });
        }

        if (roomMarqueeMsgView != null) {
            // Opens the marquee link, with the user's token added, only when TipCache holds a
            // non-empty URL.
            roomMarqueeMsgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTipCache != null && !StringUtil.isEmptyOrNull(mTipCache.room_marquee_msg_url)) {
                        Intent intent = new Intent();
                        intent.putExtra("URL", UrlHelper.paramUrlToken(mTipCache.room_marquee_msg_url, mUserInfo.token));
                        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(FullPushActivity.this, intent);
                    }

                }
            });
        }

        if (layoutGiftPlus != null) {
            // Both a plain click (through onClick) and the long-touch listener's callback call
            // onClickGiftPlus.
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

    //控制台部分====================================================begin

    private void focusRoomer(String userid, String usernumber, String nickname) {
        // Follow requests go through the room service with the user number and nickname; the user
        // id argument is not sent.
        if (RoomService.valied()) {
            RoomService.getInstance().focusRoomer(usernumber, nickname);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches clicks by view id.
        switch (v.getId()) {
            case R.id.anchorRL:
                showUserInfo(mRoomInfo.userid, null);
                break;
            case R.id.tv_duankai:
                // Acts only while RTC is on: ends an active link-mic session through the service
                // and, in a PK phase, calls sendOverPK.
                if (isRtcOn) {
                    if(isLianMaiTime){
                        if(RoomService.valied()){
                            RoomService.getInstance().finishLianMai();
                        }
                    }
                    if (isPkStartTime) {
                        sendOverPK();
                    }
                    if (isPkEndTime) {
                        sendOverPK();
                    }
                }
                break;
            case R.id.renqiLL:
                // Prefers the mixed user list; guizuListView is used only when the layout has no
                // mixuserListView.
                if (mixuserListView != null) {
                    mixuserListView.showUserList(mRoomNumber);
                } else if (guizuListView != null) {
                    guizuListView.showUsers(mRoomNumber);
                }
                break;
            case R.id.iv_fansgroup:
                toJoinFansGroup();
                break;
            case R.id.iv_close:
                exitRoom();
                break;
            case R.id.tv_ready:
                // The ready button is removed and nulled before ready(), so it is gone from the
                // screen by the time the push starts.
                parentRL.removeView(tv_ready);
                tv_ready = null;
                ready();
                break;
            case R.id.layoutGiftPlus:
                if (roomgiftRL != null) {
                    roomgiftRL.onClickGiftPlus();
                }
                break;
            case R.id.iv_choujiang:
                openChouJiangGame();
                break;
            case R.id.shouhuLL:
                // The mixed list has its own guard tab; without it the separate guard list opens.
                if (mixuserListView != null) {
                    mixuserListView.showShouHuList(mRoomNumber);
                }else{
                    showShouHuList();
                }
                break;
            case R.id.shouhuIconView:
                showShouHuList();
                break;
            case R.id.lianmaiIconView:
                showUserLianMaiList();
                break;
            case R.id.iv_ys_mall:
                showYuShangMall();
                break;

            case R.id.pointLL:
                showRankList();
                break;

            case R.id.iv_pk_yuyanjia:
                showPkYuYanJiaGame();
                break;
            case R.id.iv_pk_cf_help:
                showPkChengFaTip();
                break;
            case R.id.pkMuteView:
                // Works only with RTC on and in a PK phase. It flips the remote audio of the
                // center opponent and then redraws the icon from the state stored in pkMuteList.
                if(isRtcOn){
                    if(isPkStartTime || isPkEndTime){
                        PKStartInfo pkStartInfo=mPkStartInfo;
                        String num=pkStartInfo.getCenterNumber(mRoomNumber);
                        boolean isMute=getAnchorMute(num);
                        mutePkUser(num,!isMute);
                        pkMuteView.changeStatus(getAnchorMute(num));
                    }
                }

                break;
            case R.id.pkMuteView2:
                // Same toggle for the right-hand anchor, only during a 3-way PK.
                if(is3pk){
                    if(isPkStartTime || isPkEndTime){
                        PKStartInfo pkStartInfo=mPkStartInfo;
                        String num=pkStartInfo.getRightNumber(mRoomNumber);
                        boolean isMute=getAnchorMute(num);
                        mutePkUser(num,!isMute);
                        pkMuteView2.changeStatus(getAnchorMute(num));
                    }
                }
                break;
        }
    }

    private void setDayTaskTopY() {
        // Puts the top of the fly-message area at the bottom edge of pointLL. formatFlyItem calls
        // it again for each fly message.
        int topy = (int) DisplayUtil.getViewBottomY(pointLL);
        if (roomFlyMsgFL != null) {
            roomFlyMsgFL.setTopY(topy);
        }
    }

    private void showPkChengFaTip(){
        if(pkChengFaTip==null){
            pkChengFaTip=new PkChengFaTip(this);
        }
        pkChengFaTip.show();
    }

    private void showChengFaResult(String result){
        if(lianmaiPkView!=null){
            runAbsHandler(new Runnable() {
                @Override
                public void run() {
                    lianmaiPkView.setChenFaResult(result);
                }
            });

        }
    }
    private void showPkHelpTip(){
        if(pkHelpTip==null){
            pkHelpTip=new PkHelpTip(this);
        }
        pkHelpTip.show();
    }

    private void checkKeyBoardObserver() {
        // Needs to run before showKeyBoard, so the observer watches the current edit box and the
        // message list tracks the keyboard.
        if (keyboardHeightObserver != null) {
            keyboardHeightObserver.setEditView(roomEditView.getEt_content());
        }
    }

    private void checkKeyBoard() {
        if (roomEditView.isEditShow()) {
            roomEditView.hideKeyBoard();
        }
    }

    //控制台部分====================================================end

    private void initPush() {
        // Loads the push parameters, sets canBeauty from the flavor, builds and previews the
        // pusher, then turns mirroring on if it is off. is3pk is false at this point, so
        // toggleMirror takes effect.
        mPushParam = PushParamCache.getCache(getApplication());
        canBeauty = FlavorsConstant.BEAUTY_CAN_USE;
        String end = "";
        if (!StringUtil.isEmptyOrNull(end)) {
            long currentms = DateUtil.getCurrentDayMS();
            long endms = DateUtil.formatDate(end, "yyyy-MM-dd");
            if (currentms > endms) {
                canBeauty = false;
            }
        }
        initTxPush();
        if(!isMirror()){
            toggleMirror();
        }
    }


    private void startPush() {
        // isStartPush is set at once, though the push itself starts only after getUserSig calls
        // back inside startRTCPusher.
        startRTCPusher();
        isStartPush = true;
    }

    private void resumePush() {
        resumeTxPush();
    }

    private void pausePush() {
        pauseTxPush();
    }

    private void stopPush() {
        stopTxPush();
        isStopPush = true;
    }

    private void releasePush() {
        releaseTxPush();
    }

    private void showScreenBg() {
        // Shows the cached background, or decodes it on the worker pool;
        // onCloseBitmapData(ScreenBgBitmapData) then sets it on the main thread.
        if (mScreenBGBM != null) {
            iv_screenbg.setImageBitmap(mScreenBGBM);
        } else {
            loadScreenBgBitmap();
        }
    }

    private void mesureHalfVideoPosition() {
        // Three columns during a 3-way PK, otherwise two.
        if (is3pk) {
            mesureHalfVideoPosition(3);
        } else {
            mesureHalfVideoPosition(2);
        }
    }

    /**
     * Lays out the PK band and the controls around it. The size block runs only while
     * halfVideoWidth or halfVideoHeight is 0; the mute button, tv_duankai and help icon placement
     * after it runs on every call, using the stored values.
     */
    private void mesureHalfVideoPosition(int pk_num) {
        if (halfVideoWidth == 0 || halfVideoHeight == 0) {
            // The band width is the full screen width, so each of pk_num columns is widthPixels /
            // pk_num wide.
            DisplayMetrics dm = DisplayUtil.getDisplayMetrics(this);
            halfVideoWidth = dm.widthPixels;

            halfVideoHeight = (int) (halfVideoWidth / halfWindowRate);
            // A first halfVideoY is taken from the screen height when pkValueView.isBUI() is true,
            // or from the bottom of v_pkv_topy or shouhuIconView; the _LePai block below then sets
            // its own start and overwrites it.
            if (pkValueView.isBUI()) {
                halfVideoY = (ScreenCache.getCache(this.getApplication()).screenHeight - halfVideoHeight) / pk_num;
            } else {
                if (v_pkv_topy != null) {
                    halfVideoY = (int) DisplayUtil.getViewBottomY(v_pkv_topy);
                } else {
                    halfVideoY = (int) DisplayUtil.getViewBottomY(shouhuIconView);
                }

            }
            duankaiTransY = halfVideoY + tv_duankai.getHeight() - ScreenCache.getCache(App.getApp()).screenHeight;
            pkViewBottomY = halfVideoY + halfVideoHeight;
            if (pkMuteView != null) {
                pkmuteTransY = halfVideoY + pkMuteView.getHeight() - ScreenCache.getCache(App.getApp()).screenHeight;
            }
            // Band height is width / (factor * pk_num). On a 1080 px screen, three columns give
            // 1080 / 1.35379065, about 797 px, and two columns give 1080 / 1.28571426, about 840
            // px. The 3-column band starts 12 dp below ll_haoma.
            if (pk_num == 3) {//乐拍的上下框
                halfVideoY_LePai = (int) DisplayUtil.getViewBottomY(ll_haoma) + DisplayUtil.dip2px(12.0f, this);
                halfVideoHeight_LePai = (int) (halfVideoWidth / (0.45126355f * pk_num));
            } else {
                if (v_pkv_topy != null) {
                    halfVideoY_LePai = (int) DisplayUtil.getViewBottomY(v_pkv_topy);
                } else {
                    halfVideoY_LePai = (int) DisplayUtil.getViewBottomY(pointLL) + 10;
                }
                halfVideoHeight_LePai = (int) (halfVideoWidth / (0.64285713f * pk_num));
            }


            // Shifts the video up by the height difference divided among the columns. For example,
            // halfVideoY_LePai 300, halfVideoHeight 1200, halfVideoHeight_LePai 840 and two
            // columns give 300 - 180 = 120.
            halfVideoY = halfVideoY_LePai - (halfVideoHeight - halfVideoHeight_LePai) / pk_num;//微调视频范围

            // tv_duankai, the band bottom and the mute button are placed again from the _LePai
            // band, replacing the values computed above.
            duankaiTransY = halfVideoY_LePai + tv_duankai.getHeight() - ScreenCache.getCache(App.getApp()).screenHeight;
            pkViewBottomY = halfVideoY_LePai + halfVideoHeight_LePai;
            if (pkMuteView != null) {
                pkmuteTransY = halfVideoY_LePai + pkMuteView.getHeight() - ScreenCache.getCache(App.getApp()).screenHeight;
            }

            // The top overlay image covers from the screen top to the band; the bottom one covers
            // from the band to the screen bottom. For example, screen 2340, band top 300 and
            // height 840 give a bottom image 1200 px high.
            if (iv_push_above_top != null) {
                iv_push_above_top.getLayoutParams().height = halfVideoY_LePai;
            }

            if (iv_push_above_bottom != null) {
                iv_push_above_bottom.getLayoutParams().height = ScreenCache.getCache(App.getApp()).screenHeight - halfVideoY_LePai - halfVideoHeight_LePai;
            }

            // The extra image is moved down so its top sits on the bottom edge of the band.
            if(iv_pu_above_bottom_extra!=null){
                iv_pu_above_bottom_extra.setTranslationY(halfVideoY_LePai+halfVideoHeight_LePai);
            }

        }
        // With two columns the mute button sits at x = one column, 540 on a 1080 px screen. With
        // three it is centered in the middle column: (360 - w) / 2 + 360.
        int pkMuteTransX = halfVideoWidth / pk_num;
        if (pkMuteView != null) {
            pkMuteView.setTranslationY(pkmuteTransY);
            if (is3pk) {
                pkMuteView.setTranslationX((pkMuteTransX-pkMuteView.getWidth())/2 + pkMuteTransX);
            } else {
                pkMuteView.setTranslationX(pkMuteTransX);
            }
        }

        if (is3pk) {
            // pkMuteView2 goes into the third column, offset by two column widths.
            if (pkMuteView2 != null) {
                pkMuteView2.setTranslationY(pkmuteTransY);
                if (is3pk) {
                    pkMuteView2.setTranslationX((pkMuteTransX-pkMuteView.getWidth())/2 + pkMuteTransX * (pk_num - 1));
                } else {
                    pkMuteView2.setTranslationX(pkMuteTransX * (pk_num - 1));
                }
            }
        }
        tv_duankai.setTranslationY(duankaiTransY);
        // With two columns tv_duankai sits at the right edge; with three it is centered in the
        // first column.
        if (pk_num == 2) {
            tv_duankai.setTranslationX(halfVideoWidth - tv_duankai.getWidth());
        } else {
            tv_duankai.setTranslationX((halfVideoWidth / 3 - tv_duankai.getWidth()) / 2);
        }

        // Both icons are translated relative to the screen height so they sit just below the band;
        // iv_pk_yuyanjia also moves down by its own height plus pkValueView's extra bottom height.
        if (iv_pk_cf_help != null) {
            iv_pk_cf_help.setTranslationY(pkViewBottomY - ScreenCache.getCache(App.getApp()).screenHeight);
        }

        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.setTranslationY(pkViewBottomY + iv_pk_yuyanjia.getHeight() + pkValueView.getExtraBottomH() - ScreenCache.getCache(App.getApp()).screenHeight);
        }
    }

    private void mesurePkViewPosition() {
        // Always two columns, even when called during a 3-way PK.
        mesurePkViewPosition(2);
    }

    /**
     * 测量 pkvv 的位置和高宽
     */
    private void mesurePkViewPosition(int pknum) {
        // Copies the band from the _LePai values. pkvv_left is one column width, so with two
        // columns on a 1080 px screen the hit box spans x 540 to 1080, the opponent's half.
        pkvv_top = halfVideoY_LePai;
        pkvvy = halfVideoY_LePai;
        pkvvh = halfVideoHeight_LePai;
        pkvv_bottom = pkvv_top + pkvvh;
        pkvvstatush = pkvvh;

        DisplayMetrics dm = DisplayUtil.getDisplayMetrics(this);
        pkvv_left = dm.widthPixels / pknum;
        pkvv_right = dm.widthPixels;
    }

    /**
     * Shared by PK start and PK end. In the start phase it measures the layout, starts RTC on
     * pkChannel, works out sides and starts the countdown; otherwise it shows the result from
     * mPkEndInfo and starts the result countdown. t is the winner's room number and is only read
     * in the end branch.
     */
    private void changePkStatus(String t, boolean is3pk) {
        if (isPkStartTime) {
            // Zeroing the height makes mesureHalfVideoPosition remeasure for the new column count.
            halfVideoHeight = 0;
            if (is3pk) {
                mesureHalfVideoPosition(3);
                mesurePkViewPosition(3);
                pkValueView.changeUITagToG();
            } else {
                mesureHalfVideoPosition(2);
                mesurePkViewPosition(2);
                pkValueView.changeUITagToF();
            }
            //处理pk数据
            if (is3pk) {
                // In a 3-way PK the center and right opponents come from PKStartInfo lookups
                // relative to this room; in a 1v1 the side depends on whether this room sent the
                // request.
                startRTC(pkChannel, 3);
                mRemoteAnchorRoomNumber = mPkStartInfo.getCenterNumber(mRoomNumber);
                m3pkThreeNumber = mPkStartInfo.getRightNumber(mRoomNumber);
            } else {
                startRTC(pkChannel, 2);
                if (mRoomNumber.equals(mPkStartInfo.from)) {//我方在左边
                    pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
                    mRemoteAnchorRoomNumber = mPkStartInfo.to;
                } else {//我方在右边
                    pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
                    mRemoteAnchorRoomNumber = mPkStartInfo.from;
                }
            }


            pkValueView.setUserNumbers(mPkStartInfo.from, mPkStartInfo.to);
            pkValueView.setUser(mPkStartInfo.from_nickname, mPkStartInfo.to_nickname);
            // The mute button is bound to the opponent's user id and nickname, whichever side this
            // room is on.
            if (pkMuteView != null) {
                if (mRoomNumber.equals(mPkStartInfo.from)) {//我方在左边
                    pkMuteView.setPKRemote(mPkStartInfo.to_userid, mPkStartInfo.to_nickname);
                } else {//我方在右边
                    pkMuteView.setPKRemote(mPkStartInfo.from_userid, mPkStartInfo.from_nickname);
                }
            }
            if (is3pk) {
                // When this room is the third anchor, the right-hand button is bound to the to
                // anchor; otherwise to the third anchor.
                if (pkMuteView2 != null) {
                    if (mRoomNumber.equals(mPkStartInfo.three)) {//我方在第3
                        pkMuteView2.setPKRemote(mPkStartInfo.to_userid, mPkStartInfo.to_nickname);
                    } else {
                        pkMuteView2.setPKRemote(mPkStartInfo.three_userid, mPkStartInfo.three_nickname);
                    }
                }
            }

            pkValueView.setDoubleTime(mPkStartInfo.double_time);
            pkValueView.showUserPkImg(mPkStartInfo.from_level_image, mPkStartInfo.to_level_image);

            showPkView();

            long now = DateUtil.getCurrentMS();
            // Remaining time = server limit in seconds * 1000 minus time since the notice. For
            // example, time "300" with 2000 ms elapsed gives 298000 ms.
            long limitMS = Long.valueOf(mPkStartInfo.time) * 1000 - (now - mPkStartTime);
            pkValueView.startPK(limitMS);
        } else {
            if (is3pk) {
                mesureHalfVideoPosition(3);
                mesurePkViewPosition(3);
            } else {
                mesureHalfVideoPosition(2);
                mesurePkViewPosition(2);
            }
            // When the start phase did not already show the view, sides, names and mute buttons
            // are filled from the end notice, and the 3-way branch reads the three fields from
            // mPkStartInfo.
            if (!pkValueView.isVisiable()) {
                if (mRoomNumber.equals(mPkEndInfo.from)) {//我方在左边
                    pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
                    mRemoteAnchorRoomNumber = mPkEndInfo.to;
                } else {
                    pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
                    mRemoteAnchorRoomNumber = mPkEndInfo.from;
                }
                pkValueView.setUserNumbers(mPkEndInfo.from, mPkEndInfo.to);
                pkValueView.setUser(mPkEndInfo.from_nickname, mPkEndInfo.to_nickname);
                if (pkMuteView != null) {
                    if (mRoomNumber.equals(mPkEndInfo.from)) {//我方在左边
                        pkMuteView.setPKRemote(mPkEndInfo.to_userid, mPkEndInfo.to_nickname);
                    } else {//我方在右边
                        pkMuteView.setPKRemote(mPkEndInfo.from_userid, mPkEndInfo.from_nickname);
                    }
                }
                if (is3pk) {
                    if (pkMuteView2 != null) {
                        if (mRoomNumber.equals(mPkStartInfo.three)) {//我方在第3
                            pkMuteView2.setPKRemote(mPkStartInfo.to_userid, mPkStartInfo.to_nickname);
                        } else {
                            pkMuteView2.setPKRemote(mPkStartInfo.three_userid, mPkStartInfo.three_nickname);
                        }
                    }
                }
                showPkView();
            }
            checkPkValueStatus(t);
            // The result phase lasts 120000 ms by default; with an end time from the server it is
            // that time minus the time since the end notice.
            long limitMS = 120 * 1000;
            if (!StringUtil.isEmptyOrNull(mPkEndInfo.time)) {
                long now = DateUtil.getCurrentMS();
                limitMS = Long.valueOf(mPkEndInfo.time) * 1000 - (now - mPkEndTime);
            }
            pkValueView.startPKEnd(limitMS);
        }

        if(iv_pk_cf_help!=null){
            iv_pk_cf_help.setVisibility(View.VISIBLE);
        }
        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the final values and winners. In a 3-way PK the columns are reordered so this room
     * comes first, and winners map to that order: fromw is this room, tow and threeww the next two
     * columns. For example, if this room is to and winners holds from, tow is set, marking the
     * second column.
     */
    private void checkPkValueStatus(String fromroom) {
        pkValueView.setIs3pk(is3pk);
        if (is3pk) {
            boolean fromw = false;
            boolean tow = false;
            boolean threeww = false;
            String[] winners = mPkEndInfo.getWinners();
            if (mRoomNumber.equals(mPkEndInfo.from)) {
                pkValueView.notifyValue(mPkEndInfo.fromvalue, mPkEndInfo.tovalue, mPkEndInfo.three_value);
                pkValueView.notifyTop3User(mPkEndInfo.usersfrom, mPkEndInfo.usersto, mPkEndInfo.three_topuserarr);
                if (!ListUtil.isEmptyOrNull(winners)) {
                    int length = winners.length;
                    for (int i = 0; i < length; i++) {
                        String one = winners[i];
                        if (one.equals(mPkEndInfo.from)) {
                            fromw = true;
                        } else if (one.equals(mPkEndInfo.to)) {
                            tow = true;
                        } else if (one.equals(mPkEndInfo.three)) {
                            threeww = true;
                        }
                    }
                }
            } else if (mRoomNumber.equals(mPkEndInfo.to)) {
                pkValueView.notifyValue(mPkEndInfo.tovalue, mPkEndInfo.fromvalue, mPkEndInfo.three_value);
                pkValueView.notifyTop3User(mPkEndInfo.usersto, mPkEndInfo.usersfrom, mPkEndInfo.three_topuserarr);
                if (!ListUtil.isEmptyOrNull(winners)) {
                    int length = winners.length;
                    for (int i = 0; i < length; i++) {
                        String one = winners[i];
                        if (one.equals(mPkEndInfo.from)) {
                            tow = true;
                        } else if (one.equals(mPkEndInfo.to)) {
                            fromw = true;
                        } else if (one.equals(mPkEndInfo.three)) {
                            threeww = true;
                        }
                    }
                }
            } else if (mRoomNumber.equals(mPkEndInfo.three)) {
                pkValueView.notifyValue(mPkEndInfo.three_value, mPkEndInfo.fromvalue, mPkEndInfo.tovalue);
                pkValueView.notifyTop3User(mPkEndInfo.three_topuserarr, mPkEndInfo.usersfrom, mPkEndInfo.usersto);
                if (!ListUtil.isEmptyOrNull(winners)) {
                    int length = winners.length;
                    for (int i = 0; i < length; i++) {
                        String one = winners[i];
                        if (one.equals(mPkEndInfo.from)) {
                            tow = true;
                        } else if (one.equals(mPkEndInfo.to)) {
                            threeww = true;
                        } else if (one.equals(mPkEndInfo.three)) {
                            fromw = true;
                        }
                    }
                }
            }
            pkValueView.stop(fromw, tow, threeww);
        } else {
            // In a 1v1 the third column gets "0" and null, and fromroom chooses the winning side;
            // a fromroom equal to neither from nor to is shown as a draw.
            pkValueView.notifyValue(mPkEndInfo.fromvalue, mPkEndInfo.tovalue, "0");
            pkValueView.notifyTop3User(mPkEndInfo.usersfrom, mPkEndInfo.usersto, null);
            if (fromroom.equals(mPkEndInfo.from)) {//pk赢了
                pkValueView.stop(true, false, false);
            } else if (fromroom.equals(mPkEndInfo.to)) {//pk赢了
                pkValueView.stop(false, true, false);
            } else {//pk平局
                pkValueView.stop(false, false, false);
            }
        }
        pkValueView.showUserPkImg(mPkEndInfo.from_level_image, mPkEndInfo.to_level_image);
    }

    private void showPkView() {
        // Applies the band measurements, shows the overlay images and mute buttons with their
        // stored state, shows tv_duankai, and after 500 ms resizes the message list from the PK
        // view's bottom.
        pkValueView.setBaseHeight(pkvvy, pkvvh);
        pkValueView.setStatusHeight(pkvvstatush);
        showPkExtraBm();
        if (pkMuteView != null) {
            // The button state comes from pkMuteList, so a mute set earlier in the same PK is
            // kept.
            boolean m = getAnchorMute(mPkStartInfo.getCenterNumber(mRoomNumber));
            pkMuteView.changeStatus(m);
            pkMuteView.setVisibility(View.VISIBLE);
        }
        if (is3pk) {
            if (pkMuteView2 != null) {
                boolean m = getAnchorMute(mPkStartInfo.getRightNumber(mRoomNumber));
                pkMuteView2.changeStatus(m);
                pkMuteView2.setVisibility(View.VISIBLE);
            }
        }
        showDuanKai();
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                resizeMsgMaxHeight();
            }
        }, 500);
    }

    private void hidePkView() {
        // Full teardown runs only in the result phase: it clears mPkStartInfo, stops PK play and
        // RTC, and hides the PK view and mute buttons. The help and game icons are hidden in any
        // case.
        if (isPkEndTime) {
            mPkStartInfo = null;
            stopTxPK();
            stopRTC();
            isPkEndTime = false;
            pkValueView.hide();
            hidePkExtraBm();
            if (pkMuteView != null) {
                pkMuteView.setVisibility(View.INVISIBLE);
            }
            if (pkMuteView2 != null) {
                pkMuteView2.setVisibility(View.INVISIBLE);
            }
        }

        if (iv_pk_cf_help != null) {
            iv_pk_cf_help.setVisibility(View.INVISIBLE);
        }
        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.setVisibility(View.INVISIBLE);
        }
        resizeMsgMaxHeight();
    }

    private void showLianMaiPKView() {
        // lianmaiPkView is prepared only on its first show; if it is already visible in the
        // prepare phase it is reset with rePrepare instead. The RTC channel is left + "pk" + right
        // room number when isLuanDouPk() is true, otherwise this room's number.
        if (lianmaiPkView != null) {
            if (lianmaiPkView.getVisibility() != View.VISIBLE) {
                mesureHalfVideoPosition();
                mesurePkViewPosition();
                lianmaiPkView.setBaseHeight(pkvvy, pkvvh);
                lianmaiPkView.setStatusHeight(pkvvstatush);
                lianmaiPkView.setPKMode(isLuanDouPk());
                lianmaiPkView.prepareViews(true);
                if (isLuanDouPk()) {
                    if (isTeamPkStartTime) {
                        lianmaiPkView.setRoomInfo(mTeamPkStartInfo);
                    } else if (isTeamPkEndTime) {
                        lianmaiPkView.setRoomInfo(teamPKEndInfo);
                    }
                }
                runAbsHandler(new Runnable() {
                    @Override
                    public void run() {
                        resizeMsgMaxHeight();
                    }
                }, 500);
            } else {
                if (isTeamPkPrepareTime) {
                    lianmaiPkView.rePrepare(true);
                }
            }
        }
        showPkExtraBm();
        if (isLuanDouPk()) {
            startRTC(mTeamPkStartInfo.left_roomnumber + "pk" + mTeamPkStartInfo.right_roomnumber);
        } else {
            startRTC(mRoomNumber);
        }
        bottomIconView.showVideoControl(true);
    }

    private void hideLianMaiPkView() {
        // Hides the view and resizes messages, stops RTC and the overlay images, clears the team
        // PK info and all three phase flags, and brings back the normal video control state with
        // isVideoOn true.
        if (lianmaiPkView != null) {
            lianmaiPkView.hide();
            resizeMsgMaxHeight();
        }
        stopRTC();
        hidePkExtraBm();
        mTeamPkStartInfo = null;
        isTeamPkPrepareTime = false;
        isTeamPkStartTime = false;
        isTeamPkEndTime = false;
        bottomIconView.showVideoControl(false);
        isVideoOn = true;
    }

    private void changeLianMaiPKStatus() {
        // Prepare and start both show the view; the start phase also starts the countdown and
        // loads weapon levels and user states from mTeamPkStartInfo.
        if (isTeamPkStartTime || isTeamPkPrepareTime) {
            showLianMaiPKView();
        }
        if (isTeamPkStartTime) {
            if (lianmaiPkView != null) {
                lianmaiPkView.startPK(mTeamPkStartInfo.time);
                lianmaiPkView.setCurrentLeftLevel(mTeamPkStartInfo.wuqileft);
                lianmaiPkView.setCurrentRightLevel(mTeamPkStartInfo.wuqiright);
                lianmaiPkView.initUserStatus(mTeamPkStartInfo.userinfo);
            }
        }
    }

    private void showMarryLoveView() {
        // Same show pattern as the team PK view: prepare on first show, rePrepare in the ready
        // phase when already visible, then overlay images, RTC on this room's channel and the
        // video control.
        if (marryLoveView != null) {
            if (marryLoveView.getVisibility() != View.VISIBLE) {
                mesureHalfVideoPosition();
                mesurePkViewPosition();
                marryLoveView.setBaseHeight(pkvvy, pkvvh);
                marryLoveView.prepareViews(true);
                runAbsHandler(new Runnable() {
                    @Override
                    public void run() {
                        resizeMsgMaxHeight();
                    }
                }, 500);
            } else {
                if (isMarryReadyTime) {
                    marryLoveView.rePrepare(true);
                }
            }
        }
        showMarryExtraBm();
        startRTC(mRoomNumber);
        bottomIconView.showVideoControl(true);
    }

    private void hideMarryLoveView() {
        // Hides the view, stops RTC and the overlay images, clears all four marry phase flags and
        // resets isVideoOn.
        if (marryLoveView != null) {
            marryLoveView.hide();
            resizeMsgMaxHeight();
        }
        stopRTC();
        hideMarryExtraBm();
        isMarryReadyTime = false;
        isMarryStartTime = false;
        isMarryPubTime = false;
        isMarryEndTime = false;
        bottomIconView.showVideoControl(false);
        isVideoOn = true;
    }

    private void changeMarryLoveStatus() {
        // Any marry phase shows the view; the start, pub and end phases then call the matching
        // view step, while the ready phase needs nothing beyond showing.
        if (isMarryReadyTime || isMarryStartTime || isMarryPubTime || isMarryEndTime) {
            showMarryLoveView();
        }
        if (marryLoveView != null) {
            if (isMarryStartTime) {
                marryLoveView.startMarryLove();
            } else if (isMarryPubTime) {
                marryLoveView.publicMarryLove(marryLoveResultInfo);
            } else if (isMarryEndTime) {
                marryLoveView.startWedding(marryEndInfo);
            }
        }
    }

    private void showGoOnPkDialog() {
        // Built once. onAgain applies again to the opponent of the last PK, onNext applies with an
        // empty target; both pass 5 as the time value.
        if (pkGoOnDialog == null) {
            pkGoOnDialog = new PKGoOnDialog(FullPushActivity.this);
            pkGoOnDialog.setListener(new PKGoOnDialog.Listener() {
                @Override
                public void onAgain() {
                    super.onAgain();
                    if (mPkStartInfo != null) {
                        String another = mRoomNumber.equals(mPkStartInfo.from) ? mPkStartInfo.to : mPkStartInfo.from;
                        int delayTime = 5;
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyZhuboPK(mRoomNumber, another, String.valueOf(delayTime));
                        }
                    }
                }

                @Override
                public void onNext() {
                    super.onNext();
                    int delayTime = 5;
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyZhuboPK(mRoomNumber, "", String.valueOf(delayTime));
                    }
                }
            });
        }
        pkGoOnDialog.show();
    }

    private void showLianMaiView() {
        // Measures the band as for a PK and covers the areas above and below it with the room
        // background.
        mesureHalfVideoPosition();
        mesurePkViewPosition();
        showLianMaiExtraBm();
    }

    private void hideLianMaiView() {
        hideLianMaiExtraBm();
    }

    private void showLianMaiExtraBm() {
        // If the background is not yet decoded, it is decoded on the worker pool, and the
        // LianMaiExtraBmData event then calls this method again on the main thread to show it.
        if (mScreenBGBM != null && !mScreenBGBM.isRecycled()) {
            if (iv_push_above_bottom != null) {
                iv_push_above_bottom.setImageBitmap(mScreenBGBM);
                iv_push_above_bottom.setVisibility(View.VISIBLE);
            }
            if (iv_push_above_top != null) {
                iv_push_above_top.setImageBitmap(mScreenBGBM);
                iv_push_above_top.setVisibility(View.VISIBLE);
            }
        } else {
            loadLianMaiExtraBitmap();
        }
    }

    private void hideLianMaiExtraBm() {
        if (iv_push_above_bottom != null) {
            iv_push_above_bottom.setImageBitmap(null);
            iv_push_above_bottom.setVisibility(View.INVISIBLE);
        }
        if (iv_push_above_top != null) {
            iv_push_above_top.setImageBitmap(null);
            iv_push_above_top.setVisibility(View.INVISIBLE);
        }
    }

    private void loadLianMaiExtraBitmap() {
        // Decodes on the worker pool and writes mScreenBGBM there; the posted event is delivered
        // on the main thread, where the views read it.
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mScreenBGBM = BitmapUtil.resToBitmap(getResources(), R.drawable.room_common_bg);
                EventBus.getDefault().post(new LianMaiExtraBmData());
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(LianMaiExtraBmData data) {
        showLianMaiExtraBm();
    }

    private void showMarryExtraBm() {
        // Same lazy pattern with the marry background and MarryExtraBmData.
        if (mMarryBitmap != null && !mMarryBitmap.isRecycled()) {
            if (iv_push_above_bottom != null) {
                iv_push_above_bottom.setImageBitmap(mMarryBitmap);
                iv_push_above_bottom.setVisibility(View.VISIBLE);
            }
            if (iv_push_above_top != null) {
                iv_push_above_top.setImageBitmap(mMarryBitmap);
                iv_push_above_top.setVisibility(View.VISIBLE);
            }
        } else {
            loadMarryExtraBitmap();
        }
    }

    private void hideMarryExtraBm() {
        if (iv_push_above_bottom != null) {
            iv_push_above_bottom.setImageBitmap(null);
            iv_push_above_bottom.setVisibility(View.INVISIBLE);
        }
        if (iv_push_above_top != null) {
            iv_push_above_top.setImageBitmap(null);
            iv_push_above_top.setVisibility(View.INVISIBLE);
        }
    }

    private void loadMarryExtraBitmap() {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mMarryBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_room_bg);
                EventBus.getDefault().post(new MarryExtraBmData());
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(MarryExtraBmData data) {
        showMarryExtraBm();
    }

    /**
     * Gives the message list the space below the lowest visible mode view, checked in the order
     * lianmaiPkView, marryLoveView, pkValueView, and caps it at a third of the screen. For
     * example, screen 2400 and a PK view bottom at 1400 give 1000, capped to 799.
     */
    private void resizeMsgMaxHeight() {
        int top = 0;
        int msgSuitHeight = 0;
        if (lianmaiPkView != null && lianmaiPkView.getVisibility() == View.VISIBLE) {
            top = (int) DisplayUtil.getViewBottomY(lianmaiPkView);
            msgSuitHeight = ScreenCache.getCache(getApplication()).screenHeight - top;
        }
        if (marryLoveView != null && msgSuitHeight == 0 && marryLoveView.getVisibility() == View.VISIBLE) {
            top = (int) DisplayUtil.getViewBottomY(marryLoveView.getBottomView());
            msgSuitHeight = ScreenCache.getCache(getApplication()).screenHeight - top;
        }
        if (pkValueView != null && msgSuitHeight == 0 && pkValueView.getVisibility() == View.VISIBLE) {
            // When pkValueView.isBUI() is true, or the band height is not measured yet, the PK
            // view does not set a top, and the height falls back to the cap.
            if (pkValueView.isBUI() || pkvvh <= 0) {
                top = 0;
                msgSuitHeight = 0;
            } else {
                top = (int) DisplayUtil.getViewBottomY(pkValueView.getBottomView());
                msgSuitHeight = ScreenCache.getCache(getApplication()).screenHeight - top;
            }
        }
        // The red-packet layouts get the same top, 0 when no mode view is visible.
        if (redpackFL != null) {
            redpackFL.reSizeTop(top);
        }
        if (serviceredpackFL != null) {
            serviceredpackFL.reSizeTop(top);
        }
        int maxh = (int) (ScreenCache.getCache(getApplication()).screenHeight * 0.333f);
        if (msgSuitHeight == 0 || msgSuitHeight > maxh) {
            msgSuitHeight = maxh;
        }
        if (roomMsgRL != null) {
            roomMsgRL.setMaxHeight(msgSuitHeight, true);
            // The fly-message area keeps its bottom on the new top of the message list.
            if (roomFlyMsgFL != null) {
                roomFlyMsgFL.setBottomY(roomMsgRL.getMsgTop());

            }
        }

    }

    /**
     * 使用服务时跳过首次onResumed，之后服务可用时才真正恢复
     */
    @Override
    protected void onResumed() {
        super.onResumed();
        // In service mode realResumed needs both a valid service and a count above 1, so the first
        // onResumed before the service is ready does nothing.
        if (RoomService.USE_SERVICE) {
            realResumeCheck++;
            if (RoomService.valied() && realResumeCheck > 1) {
                realResumed();
            }
        } else {
            realResumed();
        }
    }

    private void realResumed() {
        // Resumes the pusher and the animated views. After the show has started it also asks the
        // service to restart play, the counterpart of pausePlay in onStop.
        resumePush();
        if (roomWebRL != null) {
            roomWebRL.onResume();
        }
        if (luxGiftView != null) {
            luxGiftView.onResume();
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.onResume();
        }
        if (tv_send_gift_msg != null) {
            tv_send_gift_msg.onResume();
        }
        if (hasStartShow) {
            if (RoomService.valied()) {
                RoomService.getInstance().restartPlay();
            }
        }
    }


    @Override
    protected void onPause() {
        // Only the two marquee views pause here; the push itself pauses in onStop.
        super.onPause();

        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.onPause();
        }

        if (tv_send_gift_msg != null) {
            tv_send_gift_msg.onPause();
        }

    }

    @Override
    protected void onStop() {
        // Pauses the pusher and the large-gift animations, and after the show has started tells
        // the service to pause play.
        super.onStop();
        pausePush();
        if (luxGiftView != null) {
            luxGiftView.onPause();
        }
        if (hasStartShow) {
            if (RoomService.valied()) {
                RoomService.getInstance().pausePlay();
            }
        }
    }

    @Override
    public void finish() {
        // Leaves any multi-anchor PK with exit true, so multiPkView runs checkDestroySendMsg, then
        // stops the room service and the camera preview before the normal finish.
        stopTxPkMulti(true);
        if (RoomService.valied()) {
            Intent intent = new Intent(this, RoomService.class);
            stopService(intent);
        }
        stopCameraPreview();
        super.finish();
    }


    @Override
    protected void onDestroy() {
        // Teardown: keyboard and settings observers, multi-PK, RTC and push, an active link-mic
        // session through the service, the worker pool, the views, the bitmaps and the pusher,
        // then the beauty settings are saved. shutdownNow also interrupts decode tasks still
        // running.
        if (keyboardHeightObserver != null) {
            keyboardHeightObserver.close();
        }
        releaseSettingChangeObserver();
        stopTxPkMulti(true);
        stopRTC();
        stopPush();
        if (isLianMaiTime && RoomService.valied()) {
            RoomService.getInstance().finishLianMai();
        }
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        releaseRoomViews();

        releaseBitmaps();

        releasePush();
        saveBeauty();
        super.onDestroy();
    }


    /**
     * True when lianmaiPkView or marryLoveView is visible, or when any team PK or marry phase flag
     * is set.
     */
    private boolean isLianMaiPkRtc() {
        boolean isRtcTime = false;
        if (lianmaiPkView != null && lianmaiPkView.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (marryLoveView != null && !isRtcTime) {
            if (marryLoveView.getVisibility() == View.VISIBLE) {
                isRtcTime = true;
            }
        }

        if (!isRtcTime) {
            if (isTeamPkPrepareTime) {//准备时间
                isRtcTime = true;
            }
            if (!isRtcTime && isTeamPkStartTime) {
                isRtcTime = true;
            }
            if (!isRtcTime && isTeamPkEndTime) {//结束阶段开启
                isRtcTime = true;
            }
            if (!isRtcTime && isMarryReadyTime) {
                isRtcTime = true;
            }
            if (!isRtcTime && isMarryStartTime) {
                isRtcTime = true;
            }
            if (!isRtcTime && isMarryPubTime) {
                isRtcTime = true;
            }
            if (!isRtcTime && isMarryEndTime) {//结束阶段开启
                isRtcTime = true;
            }
        }
        return isRtcTime;
    }

    private boolean isLuanDouPk() {
        // pk_type 1 on the team PK start notice; false before any start notice.
        if (mTeamPkStartInfo == null) {
            return false;
        }
        return mTeamPkStartInfo.pk_type == 1;
    }

    private void startRTC(String channelName) {
        // Two columns unless a count is given.
        startRTC(channelName, 2);
    }

    private void startRTC(String channelName, int pk_num) {
        // A repeated start for the same column count during a running PK returns here, so repeated
        // notices do not restart remote play.
        if (isRtcOn && isPkStartTime && mPkNum == pk_num) {
            return;
        }
        mPkNum = pk_num;
        // Link-mic keeps its own layout, so the PK layout and the 3pk timer are skipped while
        // isLianMaiTime is true.
        if (!isLianMaiTime) {
            mesureHalfVideoPosition(pk_num);
        }

        isRtcOn = true;
        startPlayOtherUser();

        if (!isLianMaiTime) {
            // The first start of a session records the time and shows the 3pk icon, which opens
            // the 2-minute window that on3pk checks.
            if (pkStartTime == -1) {
                pkStartTime = DateUtil.getCurrentMS();
                bottomIconView.show3pkIcon();
            }
        }

        registSettingChangeObserver();
    }

    private void startRTCPusher() {
        // The stream id is set before the signature is fetched; the push starts, and the stored
        // mirror state is applied again, only in the callback.
        GenerateTestUserSig.STREAM_ID = RoomHelper.getStreamId(mRoomInfo);
        getUserSig((code, userSign) -> {
            startTxPush(mUserInfo.push_video_add);
            setTxMirror(isMirrorOn);
        });
    }

    private void registSettingChangeObserver() {
        // Registered on the application context for system settings and their descendants; stopRTC
        // and onDestroy release it.
        if (mSettingObserver == null) {
            mSettingObserver = new ContentObserver(null) {
                @Override
                public void onChange(boolean selfChange) {
                }
            };
            getApplicationContext()
                    .getContentResolver()
                    .registerContentObserver(
                            Settings.System.CONTENT_URI, true,
                            mSettingObserver);
        }
    }


    private void releaseSettingChangeObserver() {
        if (mSettingObserver != null) {
            getApplicationContext().getContentResolver().unregisterContentObserver(this.mSettingObserver);
            mSettingObserver = null;
        }
    }

    private boolean isInRTCTime() {
        // True in any PK, link-mic, team PK or marry phase. Callers use it to refuse new PK
        // requests and to block starting another mode.
        boolean rs = false;
        if (isPkStartTime || isPkEndTime) {
            rs = true;
        } else if (isLianMaiTime
                || isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime
                || isMarryReadyTime || isMarryPubTime || isMarryStartTime || isMarryEndTime
        ) {
            rs = true;
        }
        return rs;
    }


    private void stopRTC() {
        // tv_duankai is hidden on every call; the rest runs only while isRtcOn is true, so a
        // second stopRTC in a row does nothing more.
        hideDuanKai();
        if (isRtcOn) {
            // Clears the 3-way, link-mic and PK phase flags, resets pkStartTime to -1, hides the
            // 3pk icon and drops the settings observer.
            isRtcOn = false;
            is3pk = false;
            check3pkMirror();
            isLianMaiTime = false;
            isPkStartTime = false;
            isPkEndTime = false;
            pkStartTime = -1;
            bottomIconView.hide3pkIcon();
            releaseSettingChangeObserver();
            // Remote play is stopped only while the activity is not finishing or destroyed;
            // onDestroy and finish stop the pusher through other calls.
            if (!isDestroyed() && !isFinishing()) {
                stopPlayRemote();

            }
        }
    }

    private void showDuanKai() {
        // tv_duankai stays hidden during link-mic.
        if (!isLianMaiTime) {
            if (tv_duankai != null) {
                tv_duankai.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideDuanKai() {
        if (tv_duankai != null) {
            tv_duankai.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    private void showShouHuList() {
        if (shouhuListView != null) {
            shouhuListView.show(mRoomNumber);
        }
    }

    private void showGuiZuList() {
        if (guizuListView != null) {
            guizuListView.showGuiZu(mRoomNumber);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallToShowFGList(ShowFGListEvent event) {
        if (mixuserListView != null) {
            mixuserListView.showFGList(mRoomNumber);
        }
    }

    private void showYuShangMall() {
        // Opens the product list for this show and anchor.
        if (roomProductListView != null) {
            roomProductListView.setNowModule(AdapterConstant.MODULE_GOODS_ROOM_LIST);
            roomProductListView.setRoomShowId(mRoomInfo.showid);
            roomProductListView.show(mRoomInfo.userid);
        }
    }

    @Override
    protected void setFloatAdvShowId() {
        super.setFloatAdvShowId();
        floatAdvFL.setRoomShowId(mRoomInfo.showid);
    }

    private void showWanList() {
        if (wanListView != null) {
            wanListView.show(true, mRoomNumber);
        }
    }


    private void showExTip() {
        // Built once; confirming records that the game tip was seen and opens the game list.
        if (explainTipDialog == null) {
            explainTipDialog = new ExplainTipDialog(this);
            explainTipDialog.setWebHelpId(182);
            explainTipDialog.setListener(new ExplainTipDialog.Listener() {
                @Override
                public void onDialogBack() {
                    super.onDialogBack();
                }

                @Override
                public void onOkClick() {
                    super.onOkClick();
                    SaveTipCache.saveShowGameTip(getApplication(), false);
                    showGameList();
                }
            });
        }
        explainTipDialog.show();
    }

    private void showGameList() {
        // Built once. A full-screen game goes to game_url and clears bottom_url, other games go to
        // bottom_url and clear game_url; roomWebRL then reloads from mRoomInfo.
        if (mGameDialog == null) {
            mGameDialog = new GameListDialog(this);
            mGameDialog.setListener(new GameListListener() {
                @Override
                public void onSelected(GameItem game) {
                    if (game.isFullScreenGame()) {
                        mRoomInfo.game_url = game.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                        mRoomInfo.bottom_url = "";
                        mRoomInfo.bottom_url_height = game.height;
                        mRoomInfo.touch_height = game.touch_height;
                    } else {
                        mRoomInfo.game_url = "";
                        mRoomInfo.bottom_url = game.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                        mRoomInfo.bottom_url_height = game.height;
                    }
                    roomWebRL.setRoomInfo(mRoomInfo);
                    // Kept for the gameid parameter of getRoomInfo.
                    mGameId = game.gameid;
                }
            });
        }
        mGameDialog.setRoomNumber(mRoomNumber);
        mGameDialog.show();
    }


    private void showPkYuYanJiaGame() {
        // Toggles: when this game is already loaded, iconGameClick slides its panel; otherwise it
        // is loaded as a bottom game bound to pkValueView.
        if (roomWebRL.isNowPKYuYanJia()) {
            iconGameClick();
        } else {
            roomWebRL.setPkValueView(pkValueView);
            mRoomInfo.game_url = "";
            mRoomInfo.bottom_url = RoomWebRL.getPKYuYanJiaUrl(mRoomNumber, mUserInfo.token);
            mRoomInfo.bottom_url_height = RoomWebRL.getPKYuYanJiaHeight();
            roomWebRL.setRoomInfo(mRoomInfo);
        }
    }

    private void deletePkYuYanJiaGame() {
        // Empties both game slots so roomWebRL drops the PK game when the PK is over.
        mRoomInfo.game_url = "";
        mRoomInfo.bottom_url = "";
        roomWebRL.setRoomInfo(mRoomInfo);
    }

    private void showMoreFunction() {
        // The dialog and its listener are built once, but every open refreshes all switch states
        // before showing it, since they can change between opens.
        if (mRoomFunctionDialog == null) {
            mRoomFunctionDialog = new RoomFunctionDialog(this);
            mRoomFunctionDialog.setAnchor(true);
            // The fly-message switch takes its first state from the fly area's visibility when the
            // dialog is built; onClickFlyMSG updates it after that.
            mRoomFunctionDialog.setFlyMsgShow(roomFlyMsgFL.getVisibility() == View.VISIBLE);
            mRoomFunctionDialog.setRoomType(RoomFunctionDialog.ROOM_TYPE_NORMAL);
            mRoomFunctionDialog.setListener(new RoomFunctionDialog.Listener() {
                @Override
                public void onClickAdmin() {
                    super.onClickAdmin();
                    openAdminList();
                }

                @Override
                public void onClickGZTJ() {
                    super.onClickGZTJ();
                    FullPushActivity.this.roomHelper.guizuRecommend(FullPushActivity.this, mRoomNumber);
                }

                @Override
                public void onClickMSGHistory() {
                    super.onClickMSGHistory();
                    showMsgHistory();
                }

                @Override
                public void onClickGame() {
                    super.onClickGame();
                    showGameList();
                }

                @Override
                public void onClickGame(GameItem game) {
                    super.onClickGame(game);
                    openUrlGame(game.http_address, game.getGameHW());
                }

                // Each toggle flips the setting, shows the matching toast and pushes the new state
                // back into the dialog.
                @Override
                public void onClickAnimate() {
                    super.onClickAnimate();
                    luxGiftView.enableLux(!luxGiftView.isGiftLuxOn());
                    if (luxGiftView.isGiftLuxOn()) {
                        FullPushActivity.this.showToastShort(FullPushActivity.this.getResources().getString(R.string.ROOM_tip_13));
                    } else {
                        FullPushActivity.this.showToastShort(FullPushActivity.this.getResources().getString(R.string.ROOM_tip_14));
                    }
                    mRoomFunctionDialog.updateStatusAnimate(luxGiftView.isGiftLuxOn());
                }

                @Override
                public void onClickGiftMusic() {
                    super.onClickGiftMusic();
                    luxGiftView.enableLuxMusic(!luxGiftView.isGiftMusicOn());
                    if (luxGiftView.isGiftMusicOn()) {
                        FullPushActivity.this.showToastShort(FullPushActivity.this.getResources().getString(R.string.ROOM_tip_11));
                    } else {
                        FullPushActivity.this.showToastShort(FullPushActivity.this.getResources().getString(R.string.ROOM_tip_12));
                    }
                    mRoomFunctionDialog.updateStatusMusic(luxGiftView.isGiftMusicOn());
                }

                @Override
                public void onClickAnchorMic(boolean status) {
                    super.onClickAnchorMic(status);
                }

                @Override
                public void onClickCamera() {
                    super.onClickCamera();
                    toggleCamera();
                }

                @Override
                public void onClickBeauty() {
                    super.onClickBeauty();
                    toggleBeauty();
                    mRoomFunctionDialog.updateStatusBeauty(isBeautyOn());
                }

                @Override
                public void onClickLight() {
                    super.onClickLight();
                    toggleLight();
                    mRoomFunctionDialog.updateStatusFaceLight(isLightOn(), isFaceCamera());
                }

                @Override
                public void onClickBeautyOP() {
                    super.onClickBeautyOP();
                    showBeautyOp();
                }

                @Override
                public void onClickMirror() {
                    super.onClickMirror();
                    toggleMirror();
                    mRoomFunctionDialog.updateStatusMirror(isMirror());
                }

                @Override
                public void onClickPayMode() {
                    super.onClickPayMode();
                    // When shoufei_type is "2" and pay mode is on, the toggle is refused with a
                    // toast.
                    if ("2".equals(mRoomInfo.shoufei_type) && mIsPayMode) {
                        FullPushActivity.this.showToastLong(FullPushActivity.this.getResources().getString(R.string.shoufei_mode_bunengguan));
                        return;
                    }
                    togglePayMode();
                    mRoomFunctionDialog.updateStatusPayMode(mIsPayMode);
                }

                @Override
                public void onClickPwd() {
                    super.onClickPwd();
                    togglePwdStatus();
                    mRoomFunctionDialog.updateStatusPwd(isPwdOn());
                }

                @Override
                public void onClickPK() {
                    super.onClickPK();
                    // Normal PK type; refused with a toast while multiPkView reports a running PK.
                    mNowPKEditType = 0;
                    if (multiPkView != null && multiPkView.isOnPk()) {
                        showToastShort("当前正在PK中");
                        return;
                    }
                    showPkMode();
                }

                @Override
                public void onClickTeamPK() {
                    super.onClickTeamPK();
                    // Team PK, marry and onClickLuanDouPK do nothing during any RTC phase.
                    if (isInRTCTime()) {
                        return;
                    }
                    if (RoomService.valied()) {
                        RoomService.getInstance().prepareTeamPK();
                    }
                }

                @Override
                public void onClickMarryFriend() {
                    super.onClickMarryFriend();
                    if (isInRTCTime()) {
                        return;
                    }
                    if (RoomService.valied()) {
                        RoomService.getInstance().prepareMarry();
                    }
                }

                @Override
                public void onClickLuanDouPK() {
                    super.onClickLuanDouPK();
                    if (isInRTCTime()) {
                        return;
                    }
                    mNowPKEditType = 1;
                    showPkEdit();
                }

                @Override
                public void onClickAR() {
                    super.onClickAR();

                }

                @Override
                public void onClickRedPack() {
                    super.onClickRedPack();
                    showFaHongBao();
                }

                @Override
                public void onClickSysMsg(boolean status) {
                    super.onClickSysMsg(status);
                    // Only the local flag changes; onGetSysMsg drops system messages while it is
                    // false.
                    isSysMsgOn = status;
                }

                @Override
                public void onClickLxgb(boolean status) {
                    super.onClickLxgb(status);
                    // Updates the local flag and sends the ranking toggle; the service's answer
                    // comes back through onLxgbResult.
                    isLxgbOn = status;
                    toggleLeaveRanking();
                }

                @Override
                public void onClickWish() {
                    super.onClickWish();
                    showFunctionWishDialog();
                }

                @Override
                public void onClickPaster() {
                    super.onClickPaster();
                    Intent intent = new Intent();
                    StringBuilder sb = new StringBuilder();
                    sb.append(NetConfig.HOST).append("/iumobile/h5/templates/paster.html");
                    String url = sb.toString();
                    intent.putExtra("URL", UrlHelper.paramUrlRoomGame(url, UserCache.getInstance().getCache().token, mRoomNumber));
                    RouterManager.getActivityRouter("WEBACTIVITY").startActivity(FullPushActivity.this, intent);
                }

                @Override
                public void onClickFlyMSG() {
                    super.onClickFlyMSG();
                    int state = roomFlyMsgFL.getVisibility();
                    boolean ison = true;
                    if (state == View.VISIBLE) {
                        roomFlyMsgFL.setVisibility(View.INVISIBLE);
                        ison = false;
                    } else {
                        roomFlyMsgFL.setVisibility(View.VISIBLE);
                    }
                    if (ison) {
                        FullPushActivity.this.showToastShort(FullPushActivity.this.getResources().getString(R.string.ROOM_tip_17));
                    } else {
                        FullPushActivity.this.showToastShort(FullPushActivity.this.getResources().getString(R.string.ROOM_tip_18));
                    }
                    mRoomFunctionDialog.updateFlyMsgMode(ison);
                }

                @Override
                public void onProductPK() {
                    super.onProductPK();
                    mNowPKEditType = 2;
                    showPkDialog(false);
                }

                @Override
                public void onSettingFunction() {
                    super.onSettingFunction();
                    Intent intent = new Intent();
                    intent.putExtra("URL", UrlHelper.paramUrlToken(NetConfig.HOST + "iumobile/h5/templates/room_password.html?", mUserInfo.token));
                    RouterManager.getActivityRouter("WEBACTIVITY").startActivity(FullPushActivity.this, intent);
                }
            });
        }
        mRoomFunctionDialog.updateStatusBeauty(isBeautyOn());
        mRoomFunctionDialog.updateStatusFaceLight(isLightOn(), isFaceCamera());
        mRoomFunctionDialog.updateStatusMusic(luxGiftView.isGiftMusicOn());
        mRoomFunctionDialog.updateStatusAnimate(luxGiftView.isGiftLuxOn());
        mRoomFunctionDialog.updateStatusMirror(isMirror());
        mRoomFunctionDialog.updateStatusPayMode(mIsPayMode);
        mRoomFunctionDialog.updateStatusSysMsg(isSysMsgOn);
        mRoomFunctionDialog.updateStatusLxgb(isLxgbOn);
        mRoomFunctionDialog.updateStatusPwd(isPwdOn());
        mRoomFunctionDialog.show();
    }

    private void showFunctionWishDialog() {
        // Built once; the room number is set again on each open.
        if (wishDialog == null) {
            wishDialog = new FunctionWishDialog(this);
        }
        wishDialog.setTip(mRoomNumber);
        wishDialog.show();
    }

    private boolean isMirror() {
        return isMirrorOn;
    }

    private void toggleMirror() {
        // Ignored during a 3-way PK; otherwise flips the pusher mirror and records it through
        // setTxMirror.
        if (is3pk) {
            return;
        }
        setTxMirror(!isMirrorOn);
    }

    private void showTuYaView(Gift gift, String userid, String nickname, ArrayList<GiftReceUser> users) {
        // Closes the gift panel and hides the overlay before drawing starts; pathImageTouchView's
        // onHide brings the overlay back.
        if (pathImageTouchView == null) {
            return;
        }
        doneTransViewDown();
        hideRoomView();
        pathImageTouchView.show(gift, userid, nickname, users);
    }

    private void showRankList() {
        Intent intent = new Intent();
        intent.putExtra("USERID", mRoomInfo.userid);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("ROOMRANKACTIVITY").startActivity(this, intent);
    }

    private void showLQAdvList() {
        if (roomLQAdvListView != null) {
            roomLQAdvListView.show(mRoomInfo.userid);
        }
    }

    private void openAdminList() {
        // Queries the admin list into mAdminList and shows the admin layout.
        roomHelper.queryRoomAdmins(mAdminList, mRoomNumber);
        adminUserRL.show(true);
    }

    private void openBlackList() {
        blackUserRL.setActivity(this);
        blackUserRL.setRoomNumber(mRoomNumber);
        blackUserRL.show();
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

    @Override
    protected void openUrlGame(String url, float rate) {
        super.openUrlGame(url, rate);
        if (rate > 0) {
            String paramUrl = UrlHelper.paramUrlRoomGame(url, mUserInfo.token, mRoomNumber);
            if (paramUrl.equals(mRoomInfo.bottom_url)) { // 如果是相同的url，则关闭
                iconGameClick();
            } else {
                mRoomInfo.game_url = "";
                mRoomInfo.bottom_url = paramUrl;
                mRoomInfo.bottom_url_height = String.valueOf(rate);
                roomWebRL.setRoomInfo(mRoomInfo);
            }
        } else {
            if (choujiangView != null) {
                choujiangView.showUrlGame(this, mRoomNumber, url);
            }
        }
    }

    private void randomShaiZi() {
        // Sends the tag of a random emoji from the loaded list as a public message; an empty list
        // sends nothing.
        ArrayList<EmojiSvgaItem> emojis = ShaiziSvgaHelper.loadEmojis(getResources());
        if (ListUtil.isEmptyOrNull(emojis)) {
            return;
        }
        int max = emojis.size();
        Random rd = new Random();
        int start = rd.nextInt(max);
        EmojiSvgaItem item = emojis.get(start);
        if (RoomService.valied()) {
            RoomService.getInstance().sendMessage(item.tag);
        }
    }

    private void showFaHongBao() {
        faHongBaoRL.show(this);
    }

    private void toChatActivity(String userid, String nickname) {
        Intent intent = new Intent();
        intent.putExtra("USERID", userid);
        intent.putExtra("NICKNAME", nickname);
        RouterManager.getActivityRouter("ROOMCHATACTIVITY").startActivity(this, intent);
    }

    private void showMessageActivity() {
        RouterManager.getActivityRouter("ROOMPRIVATEACTIVITY").startActivity(this, null);
    }

    private void toKaiGuiZu() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("GUIZUACTIVITY").startActivity(this, intent);
    }

    private void toKaiShouHu() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("KAISHOUHUACTIVITY").startActivity(this, intent);
    }

    @Override
    protected void toJoinFansGroup() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        intent.putExtra("USERID", mRoomInfo.userid);
        RouterManager.getActivityRouter("JOINFGACTIVITY").startActivity(this, intent);
    }

    private void showUserInfo(String userid, String usernumber) {
        // Either id may be null. The anchor flag is set from userid when present, else from
        // usernumber; with both empty, setIsAnchor is not called.
        userCardRL.setUserId(userid);
        userCardRL.setUserNumber(usernumber);
        userCardRL.setIsMicUser(false);
        userCardRL.setRoomNumber(mRoomNumber);
        userCardRL.setAdmins(mAdminList);
        userCardRL.setSelfAdmin(isAdmin() || isAnchor());
        userCardRL.setActivity(FullPushActivity.this);
        userCardRL.setIsAudioRoom(false);
        if (!StringUtil.isEmptyOrNull(userid)) {
            userCardRL.setIsAnchor(userid.equals(mRoomInfo.userid));
        } else if (!StringUtil.isEmptyOrNull(usernumber)) {
            userCardRL.setIsAnchor(usernumber.equals(mRoomInfo.usernumber));
        }
        userCardRL.show();
    }

    /**
     * Left-side rooms own seats 0, 1, 4 and 5 and right-side rooms own 2, 3, 6 and 7, the same
     * split onMicStatusChange uses for gift receivers.
     */
    private void showMicUser(String micUserNumber, boolean lock, boolean mute, int key) {

        // 乱斗PK时只能管理己方一侧的麦位
        if (isLuanDouPk()) {
            if (mTeamPkStartInfo.isLeft(mRoomNumber)) {
                if (key == 2 || key == 3 || key == 6 || key == 7) {
                    return;
                }
            } else {
                if (key == 0 || key == 1 || key == 4 || key == 5) {
                    return;
                }
            }
        }

        // The dialog and its listener are built once; seat, user, lock and mute are set again on
        // each call.
        if (lmpkGuanLiDialog == null) {
            lmpkGuanLiDialog = new LmpkGuanLiDialog(this);
            lmpkGuanLiDialog.setListener(new LmpkGuanLiDialog.Listener() {
                @Override
                public void onLockMic(String position, boolean islock) {
                    super.onLockMic(position, islock);
                    if (islock) {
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
                public void onMoveUser(String position, String userid) {
                    super.onMoveUser(position, userid);
                    if (RoomService.valied()) {
                        RoomService.getInstance().micMoveUser(position);
                    }
                }

                @Override
                public void onShowUser(String userid) {
                    super.onShowUser(userid);
                    showUserInfo(userid, null);
                }

                @Override
                public void onMuteUser(String position, String userid, boolean ismute) {
                    super.onMuteUser(position, userid, ismute);
                    if (ismute) {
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
                public void onSetUser(String position) {
                    super.onSetUser(position);
                    showMicWaitUser(position);
                }

            });
        }
        lmpkGuanLiDialog.setUserId(micUserNumber);
        lmpkGuanLiDialog.setIsLock(lock);
        lmpkGuanLiDialog.setIsMute(mute);
        lmpkGuanLiDialog.setPosition(String.valueOf(key));
        lmpkGuanLiDialog.show();
    }

    private void showGuanLiDilaog(String userid, boolean isban, boolean isjinbo) {
        // Built once with the anchor's room actions; each call sets the target user, ban and block
        // state and the admin list before showing.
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
        guanLiDialog.setIsBan(isban);
        guanLiDialog.setIsJinbo(isjinbo);
        guanLiDialog.setAdmins(mAdminList);
        guanLiDialog.setAnchor(true);
        guanLiDialog.show();
    }

    private void toggleCamera() {
        // Flips the camera choice and passes it to the pusher.
        mIsUseFrontCamera = !mIsUseFrontCamera;
        mTxLiveRoom.switchCamera(mIsUseFrontCamera);
    }

    private void togglePwdStatus() {
        // After the show starts, sends the current category together with turnOffPwd or turnOnPwd;
        // before that it hands the current state to setStartShowPwd. isPwdOn reads mRoomInfo.pwd,
        // which onRoomSettingChange keeps up to date.
        if (hasStartShow) {
            if (isPwdOn()) {
                if (RoomService.valied()) {
                    RoomService.getInstance().keepShowerCate(mRoomInfo.showercateid);
                    RoomService.getInstance().turnOffPwd();
                }
            } else {
                if (RoomService.valied()) {
                    RoomService.getInstance().keepShowerCate(mRoomInfo.showercateid);
                    RoomService.getInstance().turnOnPwd();
                }
            }
        } else {
            setStartShowPwd(isPwdOn());
        }
    }

    private boolean isPwdOn() {
        return !StringUtil.isEmptyOrNull(mRoomInfo.pwd);
    }

    private void togglePayMode() {
        // Ignored before the show starts; flips mIsPayMode locally and then sends begin or end.
        if (!hasStartShow) {
            return;
        }
        mIsPayMode = !mIsPayMode;
        if (mIsPayMode) {
            if (RoomService.valied()) {
                RoomService.getInstance().beginPayMode();
            }
        } else {
            if (RoomService.valied()) {
                RoomService.getInstance().endPayMode();
            }
        }
    }

    private void showPkEdit(boolean is3pk) {
        showPkEdit(null, null, is3pk);
    }

    private void showPkEdit(String userid, String usernumber) {
        showPkEdit(userid, usernumber, false);
    }

    private void showPkEdit(String userid, String usernumber, boolean isMultipk) {
        // The dialog is created once, with a constructor chosen by mNowPKEditType at that time.
        // setType and the listener are replaced on each call, because the listener captures
        // isMultipk.
        if (pkToZhuBoDialog == null) {
            if (mNowPKEditType == 2) {
                pkToZhuBoDialog = new PKToZhuBoDialog(this, 0, 0);
            } else {
                pkToZhuBoDialog = new PKToZhuBoDialog(this);
            }
        }
        if (isMultipk) {
            pkToZhuBoDialog.setType(PKToZhuBoDialog.APPLY_TYPE_MULTI_PK);
        } else if (mNowPKEditType == 2) {
            pkToZhuBoDialog.setType(PKToZhuBoDialog.APPLY_TYPE_PRODUCT);
        } else {
            pkToZhuBoDialog.setType(PKToZhuBoDialog.APPLY_TYPE_NORMAL);
        }
        pkToZhuBoDialog.setListener(new PKToZhuBoDialog.Listener() {
            @Override
            public void onPKRandom(String time) {
                super.onPKRandom(time);
                if (isInRTCTime()) {
                    if (isMultipk) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyZhubo3PK(mRoomNumber, "", time);
                        }
                        showToastShort(R.string.PK_tip_4);
                    } else {
                        showToastShort(R.string.PK_tip_5);
                    }

                } else {
                    if (!StringUtil.isEmptyOrNull(time)) {
                        switch (mNowPKEditType) {
                            default:
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyZhuboPK(mRoomNumber, "", time);
                                }
                                break;
                            case 1:
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyPKLuanDou(mRoomNumber, "", time);
                                }
                                break;
                            case 2:
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyZhuboProductPK(mRoomNumber, "", time);
                                }
                                break;
                        }
                        if (isMultipk) {
                            showToastShort(R.string.PK_tip_4);
                        } else {
                            showToastShort(R.string.PK_tip_3);
                        }
                    }

                }
                pkToZhuBoDialog.cancel();
            }

            @Override
            public void onPKTo(String number, String time) {
                super.onPKTo(number, time);
                onPkToUser(number, time, isMultipk);
                pkToZhuBoDialog.cancel();
            }
        });
        pkToZhuBoDialog.setToUserNumber(usernumber);
        pkToZhuBoDialog.show();
    }

    private void onPkToUser(String number, String time, boolean isMultipk) {
        // During RTC only a multi-PK request is sent, with "-/-" sent as an empty target; other
        // requests get the in-RTC toast.
        if (isInRTCTime()) {
            if (isMultipk) {
                if (RoomService.valied()) {
                    RoomService.getInstance().applyZhubo3PK(mRoomNumber, "-/-".equals(number) ? "" : number, time);
                }
                showToastShort(R.string.PK_tip_4);
            } else {
                showToastShort(R.string.PK_tip_5);
            }
        } else {
            // Returns when both time and number are empty.
            if (StringUtil.isEmptyOrNull(time) && StringUtil.isEmptyOrNull(number)) {
                return;
            }
            // "-/-" means no named opponent and becomes an empty target for the current PK type.
            if (number.equals("-/-")) {
                if (mNowPKEditType == 1) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyPKLuanDou(mRoomNumber, "", time);
                    }
                } else {
                    if (mNowPKEditType == 2) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyZhuboProductPK(mRoomNumber, "", time);
                        }
                    } else {
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyZhuboPK(mRoomNumber, "", time);
                        }
                    }
                }
            } else {
                if (mNowPKEditType == 1) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyPKLuanDou(mRoomNumber, number, time);
                    }
                } else {
                    if (mNowPKEditType == 2) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyZhuboProductPK(mRoomNumber, number, time);
                        }
                    } else {
                        // A named multi-PK opponent is not applied here; the user is looked up and
                        // passed to the open status dialog through setMultiPkUser.
                        if (isMultipk) {
                            UserHelper helper = new UserHelper();
                            helper.queryOtherWithCallback(number, new UserHelper.OtherUserCallback() {
                                @Override
                                public void onResult(User u) {
                                    setMultiPkUser(u, false);
                                }
                            });
                        } else {
                            if (RoomService.valied()) {
                                RoomService.getInstance().applyZhuboPK(mRoomNumber, number, time);
                            }
                        }
                    }
                }
            }
            // Multi-PK skips this toast because the status dialog shows progress.
            if (!isMultipk) {
                showToastShort(R.string.PK_tip_3);
            }

        }
    }

    private void showPkEdit() {
        showPkEdit(null, null);
    }

    private void showPkModeChoose(boolean isMultiPk) {

        if (pkModeChooseDialog == null) {
            pkModeChooseDialog = new PkModeChooseDialog(this);
        }
        pkModeChooseDialog.setListener(new PkModeChooseDialog.Listener() {
            @Override
            public void onClickFriend() {
                super.onClickFriend();
                showPkFriendList(isMultiPk);
            }

            @Override
            public void onClickRandom() {
                super.onClickRandom();
                if (isInRTCTime() && !isMultiPk) {
                    showToastShort(R.string.PK_tip_5);
                } else {
                    if (isMultiPk) {
                        UserHelper userHelper = new UserHelper();
                        userHelper.queryRandomAnchorWithCallback(new UserHelper.OtherUserCallback() {
                            @Override
                            public void onResult(User u) {
                                setMultiPkUser(u, true);
                            }
                        });
                    } else {
                        showPkEdit("-/-", "-/-", isMultiPk);
                    }

                }
            }

            @Override
            public void onClickNear() {
                super.onClickNear();
                if (isInRTCTime() && !isMultiPk) {
                    showToastShort(R.string.PK_tip_5);
                } else {
                    showPkEdit("-/-", "-/-", isMultiPk);
                }
            }

            @Override
            public void onClickNumber() {
                super.onClickNumber();
                showPkEdit(isMultiPk);
            }

            @Override
            public void onClickAll() {
                super.onClickAll();
                showPkAllList();
            }

            @Override
            public void onClickHelp() {
                super.onClickHelp();
                showPkHelpTip();
            }
        });
        pkModeChooseDialog.show();

    }

    private void showPkFriendList(boolean is3pk) {
        // Friend PKs are sent with time "5". During RTC only a multi-PK request goes through.
        if (pkFriendListDialog == null) {
            pkFriendListDialog = new PkFriendListDialog(this);
        }
        pkFriendListDialog.setListener(new PkFriendListDialog.Listener() {
            @Override
            public void onClickUser(String userid, String usernumber) {
                super.onClickUser(userid, usernumber);
                showUserInfo(userid, usernumber);
            }

            @Override
            public void onPKUser(String userid, String usernumber) {
                super.onPKUser(userid, usernumber);
                if (isInRTCTime()) {
                    if (is3pk) {
                        onPkToUser(usernumber, "5", true);
                    } else {
                        showToastShort(R.string.PK_tip_5);
                    }

                } else {
                    onPkToUser(usernumber, "5", is3pk);
                }

            }
        });
        pkFriendListDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionUserResult(AttentionLiveStatus event) {
        if (pkFriendListDialog != null) {
            if (pkFriendListDialog.isShowing()) {
                pkFriendListDialog.updateFriends(event.livelist);
            }
        }
    }

    private void showPkAllList() {
        if (pkAllListDialog == null) {
            pkAllListDialog = new PkAllListDialog(this);
            pkAllListDialog.setActivity(this);
            pkAllListDialog.setListener(new PkAllListDialog.Listener() {
                @Override
                public void onClickUser(String userid, String usernumber) {
                    super.onClickUser(userid, usernumber);
                    showUserInfo(userid, usernumber);
                }

                @Override
                public void onPKUser(String userid, String usernumber) {
                    super.onPKUser(userid, usernumber);
                    if (isInRTCTime()) {
                        showToastShort(R.string.PK_tip_5);
                    } else {
                        showPkEdit(userid, usernumber);
                    }

                }
            });
        }
        pkAllListDialog.show();
    }

    private void showUserLianMaiList() {
        // Built once; each open loads the current applicant list. Accepting is ignored during any
        // RTC phase; otherwise the applicant is removed first and the link-mic request sent.
        if (userLianMaiApplyListDialog == null) {
            userLianMaiApplyListDialog = new UserLianMaiApplyListDialog(this);
            userLianMaiApplyListDialog.setActivity(this);
            userLianMaiApplyListDialog.setListener(new UserLianMaiApplyListDialog.Listener() {
                @Override
                public void onClickUser(String userid, String usernumber) {
                    super.onClickUser(userid, usernumber);
                    showUserInfo(userid, usernumber);
                }

                @Override
                public void onLianMaiUser(String userid, String usernumber) {
                    super.onLianMaiUser(userid, usernumber);
                    if (!isInRTCTime()) {
                        removeLianMaiWaitUser(userid, usernumber);
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyLianMai(mRoomNumber, usernumber, userid);
                        }
                    }

                }
            });
        }
        userLianMaiApplyListDialog.updateList(mApplyLianMaiUsers);
        userLianMaiApplyListDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkAllListResult(PkAllListData event) {
        if (pkAllListDialog != null) {
            if (pkAllListDialog.isShowing()) {
                pkAllListDialog.updateList(event.list);
            }
        }
    }

    private void toggleLight() {
        // Only flips the local flag that the function dialog reads.
        isLightOn = !isLightOn;
    }

    private boolean isLightOn() {
        return isLightOn;
    }

    private void showBeautyOp() {
        // Toggles the beauty panel between VISIBLE and GONE.
        faceUnityView.setVisibility(View.VISIBLE == faceUnityView.getVisibility() ? View.GONE : View.VISIBLE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBeautyOp(ShowBeautyOpEvent event) {
        if (event.isDialogShow) {
            showBeautyOp();
        } else {
            if (hasHideRoomViewForStartView) {
                if (startShowView != null) {
                    startShowView.setBottomViewShow();
                }
            }
        }
    }

    private void loadScreenBgBitmap() {
        // Decodes the room background on the worker pool; the ScreenBgBitmapData handler sets it
        // on the main thread.
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mScreenBGBM = BitmapUtil.resToBitmap(getResources(), R.drawable.room_common_bg);
                EventBus.getDefault().post(new ScreenBgBitmapData());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(ScreenBgBitmapData event) {
        iv_screenbg.setImageBitmap(mScreenBGBM);
    }


    private void showPkExtraBm() {
        // Prefers separate top and bottom images and falls back to mPkBGBitmap for each slot.
        // iv_pu_above_bottom_extra gets mPkExtraBitmap, which may be null.
        if (mPkBGBitmap != null && !mPkBGBitmap.isRecycled()) {
            if (iv_push_above_bottom != null) {
                if (mPkBGBitmapBottom != null && !mPkBGBitmapBottom.isRecycled()) {
                    iv_push_above_bottom.setImageBitmap(mPkBGBitmapBottom);
                } else {
                    iv_push_above_bottom.setImageBitmap(mPkBGBitmap);
                }
                iv_push_above_bottom.setVisibility(View.VISIBLE);
            }
            if (iv_push_above_top != null) {
                if (mPkBGBitmapTop != null && !mPkBGBitmapTop.isRecycled()) {
                    iv_push_above_top.setImageBitmap(mPkBGBitmapTop);
                } else {
                    iv_push_above_top.setImageBitmap(mPkBGBitmap);
                }
                iv_push_above_top.setVisibility(View.VISIBLE);
            }
            if (iv_pu_above_bottom_extra != null) {
                iv_pu_above_bottom_extra.setImageBitmap(mPkExtraBitmap);
                iv_pu_above_bottom_extra.setVisibility(View.VISIBLE);
            }

        } else {
            loadPkExtraBitmap();
        }
    }

    private void hidePkExtraBm() {
        // Clears the images as well as hiding the views, so the views hold no reference to bitmaps
        // that releaseBitmaps later recycles.
        if (iv_push_above_bottom != null) {
            iv_push_above_bottom.setImageBitmap(null);
            iv_push_above_bottom.setVisibility(View.INVISIBLE);
        }
        if (iv_push_above_top != null) {
            iv_push_above_top.setImageBitmap(null);
            iv_push_above_top.setVisibility(View.INVISIBLE);
        }
        if (iv_pu_above_bottom_extra != null) {
            iv_pu_above_bottom_extra.setVisibility(View.INVISIBLE);
            iv_pu_above_bottom_extra.setImageBitmap(null);
        }
    }

    private void loadPkExtraBitmap() {
        // The extra image is decoded only when the layout has its view. flav_pk_bg_same picks one
        // image for both slots (the product one when isProductPk) or separate top and bottom
        // images, with mPkBGBitmap pointing at the top one so showPkExtraBm's loaded test passes.
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                if (iv_pu_above_bottom_extra != null) {
                    mPkExtraBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.pk_extra_bgimg);
                }
                if (getResources().getBoolean(R.bool.flav_pk_bg_same)) {
                    if (isProductPk) {
                        mPkBGBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg_product);
                    } else {
                        mPkBGBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg);
                    }
                } else {
                    mPkBGBitmapTop = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg_top);
                    mPkBGBitmapBottom = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg_bottom);
                    mPkBGBitmap=mPkBGBitmapTop;
                }

                EventBus.getDefault().post(new PkExtraBmData());
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(PkExtraBmData event) {
        showPkExtraBm();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLxgbResult(LxgbResultData event) {
        isLxgbOn = event.isLxgbOn;
        if (isLxgbOn) {
            showToastShort(getResources().getString(R.string.Function_tip_lxgb_on));
        } else {
            showToastShort(getResources().getString(R.string.Function_tip_lxgb_off));

        }
        if (mRoomFunctionDialog != null) {
            mRoomFunctionDialog.updateStatusLxgb(isLxgbOn);
        }
        if (roomUserListRL != null) {
            roomUserListRL.firstGetUserList();
        }


    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.touchView) {
            // Before room info exists, touches are swallowed without any action.
            if (mRoomInfo == null) {
                return true;
            }
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    checkKeyBoard();
                    addTouch(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    addTouch(event);
                    lockXY();
                    // Two points are needed for an offset; the first is the start of the gesture,
                    // the last the current point.
                    if (mTouches.size() >= 2) {
                        Touch s = mTouches.get(0);//开始
                        Touch e = mTouches.get(mTouches.size() - 1);//当前
                        if (moveRight) {
                            float offx = e.x - s.x;
                            transViewRight(offx);
                            return true;
                        }
                        if (moveLeft) {
                            float offx = e.x - s.x;
                            transViewLeft(offx);
                            return true;
                        }
                        if (moveDown) {
                            float offy = e.y - s.y;
                            transViewDown(offy);
                            return true;
                        }
                        if (moveUp) {
                            float offy = e.y - s.y;
                            transViewUp(offy);
                            return true;
                        }

                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    addTouch(event);
                    // Finishes the slide in the locked direction, passing the whole track so the
                    // done handlers can check for reversals and speed.
                    if (mTouches.size() >= 2) {
                        Touch s = mTouches.get(0);//开始
                        Touch e = mTouches.get(mTouches.size() - 1);//当前
                        if (moveRight) {
                            float offx = e.x - s.x;
                            float offtime = e.time - s.time;
                            doneTransViewRight(offx, offtime, mTouches);
                        } else {
                            if (moveLeft) {
                                float offx = e.x - s.x;
                                float offtime = e.time - s.time;
                                doneTransViewLeft(offx, offtime, mTouches);
                            } else {
                                if (moveDown) {
                                    float offy = e.y - s.y;
                                    float offtime = e.time - s.time;
                                    doneTransViewDown(offy, offtime, mTouches);
                                } else if (moveUp) {
                                    float offy = e.y - s.y;
                                    float offtime = e.time - s.time;
                                    doneTransViewUp(offy, offtime, mTouches);
                                }
                            }
                        }

                        // a short tap: reset, add a heart and check the remote anchor area
                        float offx = e.x - s.x;
                        float offy = e.y - s.y;
                        if (Math.abs(offx) < 10 && Math.abs(offy) < 10) {
                            doneTransViewDown();
                            heartPL.addHeart();
                            checkTouchInRemoteAnchor(event);
                        }
                    }
                    clearTouch();
                    break;
            }
        }

        return true;
    }


    /**
     * Shows the password row with the given text.
     */
    @Override
    protected void setRoomPwd(String roomPwd) {
        super.setRoomPwd(roomPwd);
        roompwdinLL.setVisibility(View.VISIBLE);
        tv_roompwd.setText(roomPwd);
    }


    private void initRoomViews() {

        showScreenBg();

        roomgiftRL.initView(this);
        roomgiftRL.setReceivers(mRoomInfo, null);
        pathImageTouchView.initGiftView(this, mRoomInfo);
        roomWebRL.setRoomView(this, roomviewRL);
        roomWebRL.setRoomInfo(mRoomInfo);
        roomMsgRL.setRoomUerId(mRoomInfo.userid);
        roomMsgRL.initView();
        roomMsgRL.setMarginBottom(bottomIconView.getViewHeight());
        roomMsgRL.setRoomTemMsgs(getTempMsgs());
        roomFlyMsgFL.initView();
        roomFlyMsgFL.setBottomY(roomMsgRL.getMsgTop());
        setDayTaskTopY();


        showingGiftRL.initView();
        // Gift display height is the larger of the message top and the gift panel's shown height;
        // onRoomGiftInitOkEvent recomputes it once the panel reports its real height.
        showingGiftRL.setGiftHeight(roomMsgRL.getMsgTop() > roomgiftRL.getViewShowHeight() ? roomMsgRL.getMsgTop() : roomgiftRL.getViewShowHeight());

        serviceredpackFL.initViews();
        redpackFL.initViews();
        // The ad banner needs a laid-out height, so it is set up on the first layout pass
        floatAdvFL.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (floatAdvFL.getHeight() > 0) {
                    floatAdvFL.setActivity(FullPushActivity.this);
                    floatAdvFL.setUserInfo(mRoomNumber,mRoomInfo.userid);
                    floatAdvFL.setRoomShowId(mRoomInfo.showid);
                    floatAdvFL.showAdvBanner(mRoomInfo.img_list);
                    floatAdvFL.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        tv_point.setText(mRoomInfo.totalpoint);
        checkShowAvatarRB();
        roomUserListRL.initViews();
        roomUserListRL.setRoomNumber(mRoomNumber);
        roomUserListRL.firstGetUserList();
        if (guizuListView != null) {
            guizuListView.setActivity(this);
        }
        if (shouhuListView != null) {
            shouhuListView.setActivity(this);
            shouhuListView.setAnchor(true);
        }
        if (mixuserListView != null) {
            mixuserListView.setActivity(this);
            mixuserListView.setAnchor(true);
        }
        if (roomProductListView != null) {
            roomProductListView.setActivity(this);
        }
        if (roomLQAdvListView != null) {
            roomLQAdvListView.setActivity(this);
            roomLQAdvListView.setAnchor(true);
        }
        luxGiftView.initViews();
        luxGiftView.setLifecycleOwner(this);
        luxGiftView.enableLux(mUserInfo.isgift_ani_on);

        if (roomMarqueeMsgView != null) {
            if (mTipCache == null) {
                mTipCache = TipCache.getCache(getApplication());
            }
            if (!StringUtil.isEmptyOrNull(mTipCache.room_marquee_msg)) {
                roomMarqueeMsgView.setText(mTipCache.room_marquee_msg);
            }
        }

        // Seeds the guard count and posts the shared RoomUIInfoChangeData so onRoomUIChange fills
        // the header.
        thisRoomUIData().shouhunum = mRoomInfo.allGuardNum();
        thisRoomUIData().post();

        if (firstPaoDao != null) {
            firstPaoDao.initView();
        }

        if (pkValueView != null) {
            pkValueView.initViews();
        }

        if (lianmaiPkView != null) {
            lianmaiPkView.initActivity(this);
        }

        if (marryLoveView != null) {
            marryLoveView.initActivity(this);
        }

        if (dayTaskView != null) {
            dayTaskView.init(this);
            dayTaskView.setUserInfo(mRoomNumber, mRoomInfo.userid);
        }

        if (pkMuteView != null) {
            pkMuteView.setActivity(this);
        }

        if (pkMuteView2 != null) {
            pkMuteView2.setActivity(this);
        }
        checkShowYuShangMall();

        if (multiPkView != null) {
            multiPkView.setViewBottom(roomMsgRL.getMsgTop());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomGiftInitOkEvent(RoomGiftInitOkEvent event) {
        showingGiftRL.setGiftHeight(roomMsgRL.getMsgTop() > roomgiftRL.getViewShowHeight() ? roomMsgRL.getMsgTop() : roomgiftRL.getViewShowHeight());
    }

    private void checkShowYuShangMall() {
        // Hidden while the start screen is up, shown otherwise.
        if (iv_ys_mall != null) {
            if (startShowView == null) {
                iv_ys_mall.setVisibility(View.VISIBLE);
            } else {
                iv_ys_mall.setVisibility(View.INVISIBLE);
            }
        }

    }

    private void releaseRoomViews() {
        // Releases each overlay view that the layout has.
        if (roomgiftRL != null) {
            roomgiftRL.release();
        }
        if (pathImageTouchView != null) {
            pathImageTouchView.release();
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
        if (mixuserListView != null) {
            mixuserListView.release();
        }
        if (roomProductListView != null) {
            roomProductListView.release();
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
        if (tv_send_gift_msg != null) {
            tv_send_gift_msg.release();
        }
        if (pkValueView != null) {
            pkValueView.release();
        }
        if (startShowView != null) {
            startShowView.release();
        }
        if (firstPaoDao != null) {
            firstPaoDao.release();
        }
        if (lianmaiPkView != null) {
            lianmaiPkView.release();
        }
        if (micWaitUserRL != null) {
            micWaitUserRL.release();
        }
        if (pkzhuanpanView != null) {
            pkzhuanpanView.release();
        }
        if (marryLoveView != null) {
            marryLoveView.release();
        }
        if (shouhuLuxView != null) {
            shouhuLuxView.release();
        }

        if (dayTaskView != null) {
            dayTaskView.release();
        }
        if (choujiangView != null) {
            choujiangView.release();
        }
        if (pkMuteView != null) {
            pkMuteView.release();
        }
        if (pkMuteView2 != null) {
            pkMuteView2.release();
        }
    }

    private void releaseBitmaps() {
        // Each bitmap is recycled only if it is not already recycled, which also covers
        // mPkBGBitmap pointing at the same bitmap as mPkBGBitmapTop, and each field is nulled.
        if (mScreenBGBM != null) {
            if (!mScreenBGBM.isRecycled()) {
                mScreenBGBM.recycle();
            }
            mScreenBGBM = null;
        }
        if (mMarryBitmap != null) {
            if (!mMarryBitmap.isRecycled()) {
                mMarryBitmap.recycle();
            }
            mMarryBitmap = null;
        }
        if (mPkExtraBitmap != null) {
            if (!mPkExtraBitmap.isRecycled()) {
                mPkExtraBitmap.recycle();
            }
            mPkExtraBitmap = null;
        }
        if (mPkBGBitmap != null) {
            if (!mPkBGBitmap.isRecycled()) {
                mPkBGBitmap.recycle();
            }
            mPkBGBitmap = null;
        }

        if (mPkBGBitmapTop != null) {
            if (!mPkBGBitmapTop.isRecycled()) {
                mPkBGBitmapTop.recycle();
            }
            mPkBGBitmapTop = null;
        }

        if (mPkBGBitmapBottom != null) {
            if (!mPkBGBitmapBottom.isRecycled()) {
                mPkBGBitmapBottom.recycle();
            }
            mPkBGBitmapBottom = null;
        }
    }

    private void addTouch(MotionEvent event) {
        // Each point carries wall-clock ms, so the done handlers can compute speed as pixels per
        // millisecond.
        if (mTouches == null) {
            mTouches = new ArrayList<>();
        }
        mTouches.add(new Touch(event.getX(), event.getY(), DateUtil.getCurrentMS()));
    }

    private void clearTouch() {
        // Unlocks the direction for the next gesture; the list is emptied, not dropped.
        lockXY = false;
        if (mTouches != null) {
            mTouches.clear();
        }
    }

    // Locks the gesture to one direction, from the first and last recorded touch points
    private void lockXY() {
        if (!lockXY) {
            moveLeft = false;
            moveRight = false;
            moveUp = false;
            moveDown = false;
            // A single point has no offset to judge, so no direction is chosen.
            if (mTouches == null || mTouches.size() < 2) {
                return;
            }
            float x = mTouches.get(mTouches.size() - 1).x - mTouches.get(0).x;
            float y = mTouches.get(mTouches.size() - 1).y - mTouches.get(0).y;
            // Under 10 px on both axes no direction is chosen yet, and the next move tries again.
            if (Math.abs(x) < 10 && Math.abs(y) < 10) {
                return;
            }

            if (x == 0 && y != 0) {
                if (y < 0) {
                    moveLeft = false;
                    moveRight = false;
                    moveUp = true;
                    moveDown = false;
                } else {
                    moveLeft = false;
                    moveRight = false;
                    moveUp = false;
                    moveDown = true;
                }
                lockXY = true;
                return;
            }
            if (x != 0 && y == 0) {
                if (x < 0) {
                    moveLeft = true;
                    moveRight = false;
                    moveUp = false;
                    moveDown = false;
                } else {
                    moveLeft = false;
                    moveRight = true;
                    moveUp = false;
                    moveDown = false;
                }
                lockXY = true;
                return;
            }
            if (x != 0 && y != 0) {
                // The larger axis wins, and a tie goes vertical. For example, x -40 and y 25 lock
                // moveLeft; x 20 and y 20 lock moveDown.
                if (Math.abs(x) > Math.abs(y)) {
                    if (x < 0) {
                        moveLeft = true;
                        moveRight = false;
                        moveUp = false;
                        moveDown = false;
                    } else {
                        moveLeft = false;
                        moveRight = true;
                        moveUp = false;
                        moveDown = false;
                    }
                    lockXY = true;
                } else {
                    if (y < 0) {
                        moveLeft = false;
                        moveRight = false;
                        moveUp = true;
                        moveDown = false;
                    } else {
                        moveLeft = false;
                        moveRight = false;
                        moveUp = false;
                        moveDown = true;
                    }
                    lockXY = true;
                }
            }
        }

    }

    private void transViewRight(float x) {
        // Drags by x while a right swipe is allowed: with a bottom game the overlay and game move
        // together; with a full-screen game the game moves first and the overlay only after the
        // game is off; with no game only the overlay moves.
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

    // During a PK, a tap on the remote anchor's video area opens that anchor's info
    private void checkTouchInRemoteAnchor(MotionEvent event) {
        if (isPkStartTime || isPkEndTime) {
            float x = event.getX();
            // Adds the status bar height to the view-relative y so it can be compared with
            // pkvv_top and pkvv_bottom, which are screen coordinates.
            float y = event.getY() + DisplayUtil.getStatusBarHeight(FullPushActivity.this);
            // In a 3-way PK the middle third opens the center opponent and the right third the
            // third anchor, while the left third (this room) opens nothing. On a 1080 px screen, x
            // 500 falls in 360 to 720.
            if (is3pk && y > pkvv_top && y < pkvv_bottom) {
                if (x > halfVideoWidth / 3 && x < halfVideoWidth / 3 * 2) {
                    showUserInfo(null, mRemoteAnchorRoomNumber);
                } else if (x > halfVideoWidth / 3 * 2) {
                    showUserInfo(null, m3pkThreeNumber);
                }
            } else if (x > pkvv_left && x < pkvv_right && y > pkvv_top && y < pkvv_bottom) {
                showUserInfo(null, mRemoteAnchorRoomNumber);
            }
        }
    }

    // 聊天视图和游戏视图一起向左移动
    private void transViewLeft(float offx) {
        if (roomWebRL.isBottomGame()) {
            // 在右侧
            if (hasTransViewRight) {
                // The overlay sits at touchView's width while swiped right, so the negative offset
                // is applied from there. For example, width 1080 and offx -300 put it at 780.
                transRoomViewX(touchView.getWidth() + offx);
                roomWebRL.transGameX(offx + touchView.getWidth());
            }
        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewRight) {
                transRoomViewX(offx + touchView.getWidth());
            } else {
                if (hasTransGameRight) {
                    roomWebRL.transGameX(offx + touchView.getWidth());
                }
            }

        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewRight) {
                transRoomViewX(offx + touchView.getWidth());
            }
        }
    }

    // 向下滑动礼物或者游戏视图
    private void transViewDown(float offy) {
        // Acts only while a panel is raised (hasTransViewDown false). The panel follows the
        // finger, and when it carries its neighbours the icons and messages move from their raised
        // position, -height + offy.
        if (roomWebRL.isBottomGame()) {
            if (!hasTransViewDown) {
                if (bottomIconView.isGiftIcon()) {
                    if (roomWebRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy - roomWebRL.getGameHeight());
                        roomMsgRL.transRVY(offy - roomWebRL.getGameHeight());
                    }
                    roomWebRL.transGameY(offy);
                } else if (bottomIconView.isGameIcon()) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy - roomgiftRL.getViewHeight());
                        roomMsgRL.transRVY(offy - roomgiftRL.getViewHeight());
                    }
                    roomgiftRL.transGiftY(offy);
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransViewDown) {
                if (roomgiftRL.otherViewTransTogether()) {
                    bottomIconView.transIconsY(offy - roomgiftRL.getViewHeight());
                    roomMsgRL.transRVY(offy - roomgiftRL.getViewHeight());
                }
                roomgiftRL.transGiftY(offy);
            }
        } else if (roomWebRL.isNoGame()) {
            if (!hasTransViewDown) {
                if (roomgiftRL.otherViewTransTogether()) {
                    bottomIconView.transIconsY(offy - roomgiftRL.getViewHeight());
                    roomMsgRL.transRVY(offy - roomgiftRL.getViewHeight());
                }
                roomgiftRL.transGiftY(offy);
            }
        }

    }

    // 向上滑动礼物或者游戏视图
    private void transViewUp(float offy) {
        if (startShowView != null) {
            // Blocked while the start screen is up. Acts only while panels are parked: the panel
            // starts from its parked height and rises by the negative offy, with icons and
            // messages following by offy.
            return;
        }
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewDown) {

                // With a bottom game the icon state picks the panel: the gift icon state moves the
                // game panel, the game icon state moves the gift panel.
                if (bottomIconView.isGiftIcon()) {
                    if (roomWebRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy);
                        roomMsgRL.transRVY(offy);
                    }
                    roomWebRL.transGameY(offy + roomWebRL.getGameHeight());
                } else if (bottomIconView.isGameIcon()) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy);
                        roomMsgRL.transRVY(offy);
                    }
                    roomgiftRL.transGiftY(offy + roomgiftRL.getViewHeight());
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewDown) {
                if (roomgiftRL.otherViewTransTogether()) {
                    bottomIconView.transIconsY(offy);
                    roomMsgRL.transRVY(offy);
                }
                roomgiftRL.transGiftY(offy + roomgiftRL.getViewHeight());
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewDown) {
                if (roomgiftRL.otherViewTransTogether()) {
                    bottomIconView.transIconsY(offy);
                    roomMsgRL.transRVY(offy);
                }
                roomgiftRL.transGiftY(offy + roomgiftRL.getViewHeight());
            }
        }
    }


    // 滑动完成后聊天视图的处理
    private void doneTransViewRight(float offx, float offTime, ArrayList<Touch> touchArr) {// 向右偏移位移，时间，偏移轨迹

        boolean goBack = false;
        // Completes at 150 px. Otherwise any leftward step snaps back, and a steady swipe
        // completes only above 4 px/ms. For example, 120 px in 25 ms is 4.8 px/ms and completes;
        // 120 px in 60 ms is 2 px/ms and snaps back.
        if (offx >= OFF_MOVE_X) { // 超过指定位移，隐藏
            goBack = false;
        } else { // 没到指定位移，回弹，如果中途反向，也会反弹，包括反弹至超过指定位移后又移动一段距离。
            for (int i = 1; i < touchArr.size(); i++) {
                Touch before = touchArr.get(i - 1);
                Touch current = touchArr.get(i);
                if (current.x < before.x) {
                    goBack = true;
                    break;
                }

            }
            if (!goBack) {
                double v = (double) offx / offTime; // 速度 像素每毫秒
                if (v > 4) { // 速度超过4
                    goBack = false;
                } else {
                    goBack = true;
                }
            }
        }

        // Snap-back returns whatever was being dragged to x 0, following the same game-mode cases
        // as transViewRight.
        if (goBack) {

            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    roomWebRL.animateGameX(0, viewAniTime);
                }
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransGameRight) {
                    roomWebRL.animateGameX(0, viewAniTime);
                } else {
                    if (!hasTransViewRight) {
                        animateRoomViewX(0, viewAniTime);
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                }
            }

        } else {

            // Completion moves things off by touchView's width and sets the flag. With a
            // full-screen game the first swipe moves only the game and shows the overlay; the
            // second moves the overlay.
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
                } else {
                    if (!hasTransViewRight) {
                        animateRoomViewX(touchView.getWidth(), viewAniTime);
                        hasTransViewRight = true;
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    hasTransViewRight = true;
                }
            }
        }
    }

    // 滑动完成后游戏视图的处理
    private void doneTransViewLeft(float offx, float offTime, ArrayList<Touch> touchArr) {// 向左偏移位移，时间，偏移轨迹
        // Mirror of the right swipe: -150 px, or faster than -4 px/ms with no rightward step,
        // completes. Snap-back returns things to touchView's width.
        boolean goBack = false;
        if (offx <= -OFF_MOVE_X) { // 超过指定位移，显示
            goBack = false;
        } else { // 移动不到指定位移，回弹，如果中途反向，也会反弹，包括反弹至超过指定位移后又移动一段距离。
            for (int i = 1; i < touchArr.size(); i++) {
                Touch before = touchArr.get(i - 1);
                Touch current = touchArr.get(i);
                if (current.x > before.x) {
                    goBack = true;
                    break;
                }

            }
            if (!goBack) {
                double v = (double) offx / offTime; // 速度 像素每毫秒
                if (v < -4) { // 速度超过4
                    goBack = false;
                } else {
                    goBack = true;
                }
            }
        }

        if (goBack) {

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

            // Completion brings things back to 0; when a full-screen game returns, the overlay is
            // hidden again.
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


    // 向上滑动松手后
    private void doneTransViewUp() {
        // No-argument calls match the (0, 0, null) test below and take the completing path, which
        // raises the panel if it is parked.
        doneTransViewUp(0, 0, null);
    }

    // 向上滑动松手后
    private void doneTransViewUp(float offy, float offTime, ArrayList<Touch> touchArr) {// 向上偏移量，时间，偏移轨迹

        // Returns while the start screen is up, so nothing can be raised over it.
        if (startShowView != null) { // 已弹起开始视频界面
            return;
        }

        boolean goBack = false;
        // The no-data test comes first so the loop never reads a null list. Otherwise -150 px, or
        // faster than -3 px/ms with no downward step, completes.
        if ((offy == 0 && offTime == 0 && touchArr == null) || offy <= -OFF_MOVE_Y) { // 无滑动数据或超过指定位移，显示
            goBack = false;
        } else { // 移动不到指定位移，回弹，如果中途反向，也会反弹，包括反弹至超过指定位移后又移动一段距离。
            for (int i = 1; i < touchArr.size(); i++) {
                Touch before = touchArr.get(i - 1);
                Touch current = touchArr.get(i);
                if (current.y > before.y) {
                    goBack = true;
                    break;
                }

            }
            if (!goBack) {
                double v = (double) offy / offTime; // 速度 像素每毫秒
                if (v < -3) { // 速度超过3
                    goBack = false;
                } else {
                    goBack = true;
                }
            }

        }

        // Snap-back after a short upward drag puts the panel back at its parked height and the
        // icons and messages back at rest.
        if (goBack) {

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
                    } else if (bottomIconView.isGameIcon()) {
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
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewDown) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.animateIconsY(0, viewAniTime);
                        roomMsgRL.animateRVY(0, viewAniTime);
                    } else {
                        bottomIconView.setVisibility(View.VISIBLE);
                        roomMsgRL.setVisibility(View.VISIBLE);
                    }
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewDown) {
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
        } else {
            // Opening the panel with no gift target sets it to the anchor.
            if (StringUtil.isEmptyOrNull(roomgiftRL.getToId())) {
                roomgiftRL.setToInfo(mRoomInfo.userid, mRoomInfo.nickname);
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
                    } else if (bottomIconView.isGameIcon()) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }
                        roomgiftRL.animateGiftY(0, viewAniTime);
                        hasTransViewDown = false;
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewDown) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                        roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                    } else {
                        bottomIconView.setVisibility(View.INVISIBLE);
                        roomMsgRL.setVisibility(View.INVISIBLE);
                    }
                    roomgiftRL.animateGiftY(0, viewAniTime);
                    hasTransViewDown = false;
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewDown) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                        roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                    } else {
                        bottomIconView.setVisibility(View.INVISIBLE);
                        roomMsgRL.setVisibility(View.INVISIBLE);
                    }
                    roomgiftRL.animateGiftY(0, viewAniTime);
                    hasTransViewDown = false;
                }
            }
        }
    }

    // 向下滑动松手后
    private void doneTransViewDown() {
        // No-argument calls take the completing path, which parks a raised panel.
        doneTransViewDown(0, 0, null);
    }

    // 向下滑动松手后
    private void doneTransViewDown(float offy, float offTime, ArrayList<Touch> touchArr) {// 向下偏移量，时间，偏移轨迹

        boolean goBack = false;
        // 150 px down, or faster than 3 px/ms with no upward step, closes. Snap-back puts the
        // raised panel back at 0 and the icons and messages back above it.
        if ((offy == 0 && offTime == 0 && touchArr == null) || offy >= OFF_MOVE_Y) { // 无滑动数据或超过指定位移，隐藏
            goBack = false;
        } else { // 移动不到指定位移，回弹，如果中途反向，也会反弹，包括反弹至超过指定位移后又移动一段距离。
            for (int i = 1; i < touchArr.size(); i++) {
                Touch before = touchArr.get(i - 1);
                Touch current = touchArr.get(i);
                if (current.y < before.y) {
                    goBack = true;
                    break;
                }

            }
            if (!goBack) {
                double v = (double) offy / offTime; // 速度 像素每毫秒
                if (v > 3) { // 速度超过3
                    goBack = false;
                } else {
                    goBack = true;
                }
            }

        }

        if (goBack) {

            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }
                        roomWebRL.animateGameY(0, viewAniTime);
                    } else if (bottomIconView.isGameIcon()) {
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
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransViewDown) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                        roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                    } else {
                        bottomIconView.setVisibility(View.INVISIBLE);
                        roomMsgRL.setVisibility(View.INVISIBLE);
                    }
                    roomgiftRL.animateGiftY(0, viewAniTime);
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewDown) {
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
        } else {
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        // For a bottom game, closing goes through roomWebRL.onWebCloseClick
                        // instead of an animation here.
                        roomWebRL.onWebCloseClick();
                        hasTransViewDown = true;
                    } else if (bottomIconView.isGameIcon()) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                        hasTransViewDown = true;
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransViewDown) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.animateIconsY(0, viewAniTime);
                        roomMsgRL.animateRVY(0, viewAniTime);
                    } else {
                        bottomIconView.setVisibility(View.VISIBLE);
                        roomMsgRL.setVisibility(View.VISIBLE);
                    }
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    hasTransViewDown = true;
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewDown) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.animateIconsY(0, viewAniTime);
                        roomMsgRL.animateRVY(0, viewAniTime);
                    } else {
                        bottomIconView.setVisibility(View.VISIBLE);
                        roomMsgRL.setVisibility(View.VISIBLE);
                    }
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    hasTransViewDown = true;
                }
            }

        }
    }

    private void showRoomView() {
        // Returns while the start screen is up, so handlers that call this method cannot reveal
        // the overlay over it.
        if (hasHideRoomViewForStartView) {
            return;
        }
        anchorRL.setVisibility(View.VISIBLE);
        roompwdLL.setVisibility(View.VISIBLE);

        shouhuIconView.setVisibility(View.VISIBLE);
        if (lianmaiIconView != null) {
            lianmaiIconView.setVisibility(View.VISIBLE);
        }
        guizuIconView.setVisibility(View.VISIBLE);

        roomUserListRL.setVisibility(View.VISIBLE);
        bottomIconView.showIcons();
        roomMsgRL.setVisibility(View.VISIBLE);
        if (iv_close != null) {
            iv_close.setVisibility(View.VISIBLE);
        }

        roomnumberLL.setVisibility(View.VISIBLE);
        if (renqiLL != null) {
            renqiLL.setVisibility(View.VISIBLE);
        }
        floatAdvFL.setVisibility(View.VISIBLE);
        pointLL.setVisibility(View.VISIBLE);
        if (iv_choujiang != null) {
            iv_choujiang.setVisibility(View.VISIBLE);
        }
        // The mall icon follows its own rule rather than being shown outright.
        checkShowYuShangMall();
        if (iv_fansgroup != null) {
            iv_fansgroup.setVisibility(View.VISIBLE);
        }
        if (dayTaskView != null) {
            dayTaskView.setVisibility(View.VISIBLE);
        }
        if (shouhuLL != null) {
            shouhuLL.setVisibility(View.VISIBLE);
        }
        if (firstPaoDao != null) {
            firstPaoDao.setVisibility(View.VISIBLE);
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.setVisibility(View.VISIBLE);
        }
        if (ll_haoma != null) {
            ll_haoma.setVisibility(View.VISIBLE);
        }
    }

    private void hideRoomView() {
        // Hides the same set of views that showRoomView shows, except that iv_ys_mall is hidden
        // directly.
        anchorRL.setVisibility(View.INVISIBLE);
        roompwdLL.setVisibility(View.INVISIBLE);
        shouhuIconView.setVisibility(View.INVISIBLE);
        if (lianmaiIconView != null) {
            lianmaiIconView.setVisibility(View.INVISIBLE);
        }
        guizuIconView.setVisibility(View.INVISIBLE);
        roomUserListRL.setVisibility(View.INVISIBLE);
        bottomIconView.hideIcons();
        roomMsgRL.setVisibility(View.INVISIBLE);
        if (iv_close != null) {
            iv_close.setVisibility(View.INVISIBLE);
        }
        roomnumberLL.setVisibility(View.INVISIBLE);
        if (renqiLL != null) {
            renqiLL.setVisibility(View.INVISIBLE);
        }
        floatAdvFL.setVisibility(View.INVISIBLE);
        pointLL.setVisibility(View.INVISIBLE);
        if (iv_choujiang != null) {
            iv_choujiang.setVisibility(View.INVISIBLE);
        }
        if (iv_ys_mall != null) {
            iv_ys_mall.setVisibility(View.INVISIBLE);
        }
        if (iv_fansgroup != null) {
            iv_fansgroup.setVisibility(View.INVISIBLE);
        }
        if (dayTaskView != null) {
            dayTaskView.setVisibility(View.INVISIBLE);
        }
        if (shouhuLL != null) {
            shouhuLL.setVisibility(View.INVISIBLE);
        }
        if (firstPaoDao != null) {
            firstPaoDao.setVisibility(View.INVISIBLE);
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.setVisibility(View.INVISIBLE);
        }
        if (ll_haoma != null) {
            ll_haoma.setVisibility(View.INVISIBLE);
        }
    }// 视图是否已隐藏下去的标记

    // 平移没加遮罩的UI
    private void transRoomViewX(float dis) {
        // Moves the overlay without animation during a drag. animateRoomViewX moves the same set
        // plus roomFlyMsgFL, luxGiftView and showingGiftRL.
        anchorRL.setTranslationX(dis);
        roompwdLL.setTranslationX(dis);
        shouhuIconView.setTranslationX(dis);
        if (lianmaiIconView != null) {
            lianmaiIconView.setTranslationX(dis);
        }
        guizuIconView.setTranslationX(dis);
        roomUserListRL.setTranslationX(dis);
        bottomIconView.transIconsX(dis);
        roomMsgRL.transRVX(dis);
        if (iv_close != null) {
            iv_close.setTranslationX(dis);
        }
        roomnumberLL.setTranslationX(dis);
        if (renqiLL != null) {
            renqiLL.setTranslationX(dis);
        }
        floatAdvFL.setTranslationX(dis);
        pointLL.setTranslationX(dis);
        if (iv_fansgroup != null) {
            iv_fansgroup.setTranslationX(dis);
        }
        if (iv_choujiang != null) {
            iv_choujiang.setTranslationX(dis);
        }
        if (iv_ys_mall != null) {
            iv_ys_mall.setTranslationX(dis);
        }
        if (dayTaskView != null) {
            dayTaskView.setTranslationX(dis);
        }
        if (shouhuLL != null) {
            shouhuLL.setTranslationX(dis);
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.setTranslationX(dis);
        }
        if (tv_send_gift_msg != null) {
            tv_send_gift_msg.setTranslationX(dis);
        }
        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.setTranslationX(dis);
        }
        if (ll_haoma != null) {
            ll_haoma.setTranslationX(dis);
        }
        if (vTopBg != null) {
            vTopBg.setTranslationX(dis);
        }
    }

    // 平移没加遮罩的UI 带动画
    private void animateRoomViewX(float dis, long duration) {
        // Used when a horizontal swipe is released; each view animates to dis over duration ms.
        roomFlyMsgFL.animate().translationX(dis).setDuration(duration);
        luxGiftView.animate().translationX(dis).setDuration(duration);
        showingGiftRL.animate().translationX(dis).setDuration(duration);

        anchorRL.animate().translationX(dis).setDuration(duration);
        roompwdLL.animate().translationX(dis).setDuration(duration);
        if (lianmaiIconView != null) {
            lianmaiIconView.animate().translationX(dis).setDuration(duration);
        }
        shouhuIconView.animate().translationX(dis).setDuration(duration);
        guizuIconView.animate().translationX(dis).setDuration(duration);
        roomUserListRL.animate().translationX(dis).setDuration(duration);
        bottomIconView.animateIconsX(dis, duration);
        roomMsgRL.animateRVX(dis, duration);
        if (iv_close != null) {
            iv_close.animate().translationX(dis).setDuration(duration);
        }
        roomnumberLL.animate().translationX(dis).setDuration(duration);
        if (renqiLL != null) {
            renqiLL.animate().translationX(dis).setDuration(duration);
        }
        floatAdvFL.animate().translationX(dis).setDuration(duration);
        pointLL.animate().translationX(dis).setDuration(duration);
        if (iv_choujiang != null) {
            iv_choujiang.animate().translationX(dis).setDuration(duration);
        }
        if (iv_ys_mall != null) {
            iv_ys_mall.animate().translationX(dis).setDuration(duration);
        }
        if (iv_fansgroup != null) {
            iv_fansgroup.animate().translationX(dis).setDuration(duration);
        }
        if (dayTaskView != null) {
            dayTaskView.animate().translationX(dis).setDuration(duration);
        }
        if (shouhuLL != null) {
            shouhuLL.animate().translationX(dis).setDuration(duration);
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.animate().translationX(dis).setDuration(duration);
        }
        if (tv_send_gift_msg != null) {
            tv_send_gift_msg.animate().translationX(dis).setDuration(duration);
        }
        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.animate().translationX(dis).setDuration(duration);
        }
        if (ll_haoma != null) {
            ll_haoma.animate().translationX(dis).setDuration(duration);
        }
        if (vTopBg != null) {
            vTopBg.animate().translationX(dis).setDuration(duration);
        }
    }

    private void iconArrowClick() {
        // Toggles the bottom panel: raises it when parked, parks it otherwise.
        if (hasTransViewDown) {
            doneTransViewUp();
        } else {
            doneTransViewDown();
        }
    }

    private void iconGiftClick() {
        // With a bottom game, gift and game share the slot. showGame puts the icon bar in its game
        // state, in which the slide handlers move the gift panel, so a raised game is first parked
        // and the gift panel raised. Without a bottom game the click just toggles the gift panel.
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

    //游戏
    private void iconGameClick() {
        // Mirror of iconGiftClick: showGift puts the icon bar in its gift state, in which the
        // slide handlers move the game panel.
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

    @Override
    public void onBackPressed() {
        // Back leaves only when every panel allows it and nothing is raised. After the first
        // assignment the checks use &&, so once a panel returns false the later ones are not
        // asked.
        boolean finish = true;
        if (shouhuListView != null) {
            finish = shouhuListView.canBackPress();
        }
        if (adminUserRL != null) {
            finish = finish && adminUserRL.canBackPress();
        }
        if (blackUserRL != null) {
            finish = finish && blackUserRL.canBackPress();
        }
        if (userCardRL != null) {
            finish = finish && userCardRL.canBackPress();
        }
        if (guizuListView != null) {
            finish = finish && guizuListView.canBackPress();
        }
        if (faHongBaoRL != null) {
            finish = finish && faHongBaoRL.canBackPress();
        }
        if (roomLQAdvListView != null) {
            finish = finish && roomLQAdvListView.canBackPress();
        }
        if (wanListView != null) {
            finish = finish && wanListView.canBackPress();
        }
        if (wanEditView != null) {
            finish = finish && wanEditView.canBackPress();
        }
        if (mixuserListView != null) {
            finish = finish && mixuserListView.canBackPress();
        }
        if (roomProductListView != null) {
            finish = finish && roomProductListView.canBackPress();
        }
        if (roomgiftRL != null) {
            finish = finish && roomgiftRL.canBackPress();
        }
        // A raised panel is parked instead of leaving, even when every other panel said yes.
        if (!hasTransViewDown) {// 如果视图还在，那么不管内容是否关闭，先关闭视图
            finish = false;
            doneTransViewDown();
        }
        if (finish) {
            super.onBackPressed();
        }
    }

    private ExecutorService thisExeService() {
        // Lazily created cached pool shared by bitmap decoding and fly-message formatting.
        // onDestroy shuts it down and nulls the field, so a later call would build a new pool.
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        return mExecutorService;
    }

    //消息数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData event) {
        if (bottomIconView != null) {
            bottomIconView.changeUnread(event.unread);
        }
    }

    @Override
    public void onRoomAvatarRBChange(String picurl) {
        super.onRoomAvatarRBChange(picurl);
        mRoomInfo.avatar_rb = picurl;
        thisRoomUIData().post();
    }

    private void checkShowAvatarRB() {
        // Hidden when avatar_rb is empty, loaded and shown otherwise.
        if (iv_avatar_rb != null) {
            if (StringUtil.isEmptyOrNull(mRoomInfo.avatar_rb)) {
                iv_avatar_rb.setVisibility(View.INVISIBLE);
            } else {
                ImageUtil.showUrl(this, iv_avatar_rb, NetConfig.getImageUrl(mRoomInfo.avatar_rb));
                iv_avatar_rb.setVisibility(View.VISIBLE);
            }
        }
    }

    //观众改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomUIChange(RoomUIInfoChangeData event) {
        // An empty view count shows "0"; otherwise formatViewNum formats it.
        if (StringUtil.isEmptyOrNull(event.viewnum)) {
            tv_viewnum.setText("0");
        } else {
            tv_viewnum.setText(formatViewNum(event.viewnum));
        }
        if (tv_shouhunum != null) {
            tv_shouhunum.setText(event.shouhunum);
        }
        if (mixuserListView != null) {
            mixuserListView.setShouHuNum(event.shouhunum);
            mixuserListView.setUserNum(event.viewnum);
            mixuserListView.setGuiZuNum(event.guizunum);
        }
        if (guizuIconView != null) {
            guizuIconView.setCount(event.guizunum);
        }
        if (guizuListView != null) {
            guizuListView.setUserCount(event.viewnum, event.guizunum);
        }
        // roomadvs is nulled after use, so later posts of the same shared object do not show the
        // banner list again.
        if (!ListUtil.isEmptyOrNull(event.roomadvs)) {
            floatAdvFL.showAdvBanner(event.roomadvs);
            event.roomadvs = null;
        }
        if (!StringUtil.isEmptyOrNull(event.roompoint)) {
            tv_point.setText(event.roompoint);
        }

        checkShowAvatarRB();
    }

    // pk结束
    private void sendFinishPK() {
        // Asks the service to finish the PK when the scoring countdown ends.
        if (RoomService.valied()) {
            RoomService.getInstance().finishZhuboPK();
        }
    }

    // pk 宣布结果
    private void sendOverPK() {
        // Moves a running PK into the result phase locally before asking the service, so later
        // checks see the end phase at once.
        if (isPkStartTime) {
            isPkStartTime = false;
            isPkEndTime = true;
        }
        if (RoomService.valied()) {
            RoomService.getInstance().overZhuboPK();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHeart(DianZanData event) {
        heartPL.addHeart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkTimeDone(PkTimeDownData event) {
        if (event.isStartTime) {
            sendFinishPK();
        }
        if (event.isEndTime) {
            sendOverPK();
            hidePkView();
        }
    }

    @Override
    public void onRoomAdvChange(ArrayList<RoomAdv> advs) {
        super.onRoomAdvChange(advs);
        thisRoomUIData().roomadvs = advs;
        thisRoomUIData().post();
    }

    @Override
    public void onGetPKStart(PKStartInfo info) {
        super.onGetPKStart(info);
        // The product flag is recorded even for notices about other rooms, before the membership
        // test below.
        if (info.getIsProductPk()) {
            isProductPk = true;
        } else {
            isProductPk = false;
        }
        // Notices where this room is none of from, to or three are ignored.
        if (!mRoomNumber.equals(info.from) && !mRoomNumber.equals(info.to) && !mRoomNumber.equals(info.three)) {
            return;
        }
        mPkStartTime = DateUtil.getCurrentMS();
        isPkStartTime = true;
        isPkEndTime = false;
        mPkStartInfo = info;
        // Channel name from + "pk" + to is used for 2-way and 3-way PKs alike.
        pkChannel = info.from + "pk" + info.to;
        LogUtils.d("pk...channel..." + pkChannel);

        if (pkStartData == null) {
            pkStartData = new PkStartData(mHashCode);
        }
        // The event carries is3pk, and onPkStarted reads it on the main thread.
        pkStartData.is3pk = info.is3PK;
        is3pk = info.is3PK;
        EventBus.getDefault().post(pkStartData); //主页面发送通知
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkStarted(PkStartData event) {
        // Applies the start to the screen and closes a still-open continue dialog.
        check3pkMirror();
        changePkStatus(null, event.is3pk);

        if (pkGoOnDialog != null) {
            if (pkGoOnDialog.isShowing()) {
                pkGoOnDialog.cancel();
            }
        }
    }

    @Override
    public void onGetPKEnd(PKEndInfo info) {
        super.onGetPKEnd(info);

        if (isPkEndTime) { //防止重复通知
            return;
        }

        // Records time, info, phase, 3-way flag and winner, then posts the end event; a win for
        // this room also adds to the daily PK task.
        mPkEndTime = DateUtil.getCurrentMS();
        mPkEndInfo = info;
        isPkEndTime = true;
        isPkStartTime = false;

        is3pkEnd = info.is3pkEnd();
        pkWinner = info.winner;

        if (pkEndData == null) {
            pkEndData = new PkEndData(mHashCode);
        }
        EventBus.getDefault().post(pkEndData); //主页面发送通知

        if (dayTaskView != null) {
            if (mRoomNumber.equals(pkWinner)) {
                dayTaskView.pkTaskAdd();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkEnded(PkEndData event) {
        // Ignores PK end events posted by other activity instances, matched by hash.
        if (event.hashCode != mHashCode) {
            return;
        }
        // The winner is passed as the room number that checkPkValueStatus compares in a 1v1.
        changePkStatus(pkWinner, is3pk);
        if (roomWebRL != null) {
            roomWebRL.setPKYuYanJiaWinner(pkWinner);
        }
    }

    @Override
    public void onGetPKOver(PkOverInfo info) {
        super.onGetPKOver(info);
        // A PK still in its scoring phase moves to the result phase, and the main-thread handler
        // hides the PK view and drops the PK game.
        if (isPkStartTime) {
            isPkStartTime = false;
            isPkEndTime = true;
        }

        if (pkOverData == null) {
            pkOverData = new PkOverData();
        }
        EventBus.getDefault().post(pkOverData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkOvered(PkOverData event) {
        hidePkView();
        deletePkYuYanJiaGame();
    }

    @Override
    public void onGetPKValue(PKValueInfo info) {
        super.onGetPKValue(info);
        mPkValueInfo = info;

        if (pkValueData == null) {
            pkValueData = new PkValueData();
        }
        EventBus.getDefault().post(pkValueData); //pk值变化时,更新显示区
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkValueChange(PkValueData event) {
        pkValueView.setIs3pk(is3pk);

        if (is3pk) {
            if (mRoomNumber.equals(mPkStartInfo.from)) {
                pkValueView.notifyValue(mPkValueInfo.from, mPkValueInfo.to, mPkValueInfo.three);
                pkValueView.notifyTop3User(mPkValueInfo.usersfrom, mPkValueInfo.usersto, mPkValueInfo.usersthree);
            } else if (mRoomNumber.equals(mPkStartInfo.to)) {
                pkValueView.notifyValue(mPkValueInfo.to, mPkValueInfo.from, mPkValueInfo.three);
                pkValueView.notifyTop3User(mPkValueInfo.usersto, mPkValueInfo.usersfrom, mPkValueInfo.usersthree);
            } else if (mRoomNumber.equals(mPkStartInfo.three)) {
                pkValueView.notifyValue(mPkValueInfo.three, mPkValueInfo.from, mPkValueInfo.to);
                pkValueView.notifyTop3User(mPkValueInfo.usersthree, mPkValueInfo.usersfrom, mPkValueInfo.usersto);
            }
        } else {
            pkValueView.notifyValue(mPkValueInfo.from, mPkValueInfo.to, "0");
            pkValueView.notifyTop3User(mPkValueInfo.usersfrom, mPkValueInfo.usersto, null);
        }
    }

    @Override
    public void onGetPKApply(PKApplyInfo info) { //不在连麦中且不在多人pk中时显示申请，否则自动拒绝对方pk
        super.onGetPKApply(info);

        // Outside RTC and any multi-PK, the request is passed to the main thread for the dialog.
        // Otherwise it is refused, with refuseZhuboPKMulti for pk_type 3 and refuseZhuboPK for any
        // other type.
        if (!isInRTCTime()) {
            if (multiPkView == null || !multiPkView.isOnPk()) {
                if (pkFromZhuBoData == null) {
                    pkFromZhuBoData = new PKFromZhuBoData();
                }
                pkFromZhuBoData.info = info;
                EventBus.getDefault().post(pkFromZhuBoData);
                return;
            }
        }

        if (info.pk_type != 3) { //不是多人pk，向对方拒绝pk
            if (RoomService.valied()) {
                RoomService.getInstance().refuseZhuboPK(info.from, mRoomNumber, info.time);
            }
        } else { //为多人PK
            if (RoomService.valied()) {
                RoomService.getInstance().refuseZhuboPKMulti(info.from, mRoomNumber, info.time);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPkApply(PKFromZhuBoData event) {
        if (pkFromZhuBoDialog == null) {
            pkFromZhuBoDialog = new PKFromZhuBoDialog(this);
            pkFromZhuBoDialog.setListener(new PKFromZhuBoDialog.Listener() {
                @Override
                public void onAgree(PKApplyInfo from) {
                    super.onAgree(from);
                    if (isInRTCTime()) {
                        if (from.pk_type == 1) {//连麦中不允许再pk
                            if (RoomService.valied()) {
                                RoomService.getInstance().refusePKLuanDou(from.from, mRoomNumber, from.time);
                            }
                        } else if (from.pk_type == 2) {
                            //向对方发送不同意pk申请
                            if (RoomService.valied()) {
                                RoomService.getInstance().refuseZhuboProductPK(from.from, mRoomNumber, from.time);
                            }
                        } else if (from.pk_type == 3) {//连麦中不允许再pk
                            if (RoomService.valied()) {
                                RoomService.getInstance().refuseZhuboPKMulti(from.from, mRoomNumber, from.time);
                            }
                        } else {
                            if (RoomService.valied()) {
                                RoomService.getInstance().refuseZhuboPK(from.from, mRoomNumber, from.time);
                            }
                        }
                    } else {
                        if (from.pk_type == 1) {
                            if (RoomService.valied()) {
                                RoomService.getInstance().agreePKLuanDou(from.from, mRoomNumber, from.time);
                            }
                        } else if (from.pk_type == 2) {
                            if (RoomService.valied()) {
                                RoomService.getInstance().agreeZhuboProductPK(from.from, mRoomNumber, from.time);
                            }
                        } else if (from.pk_type == 3) {
                            if (RoomService.valied()) {
                                RoomService.getInstance().agreeZhubo3PK(from.from, mRoomNumber, from.time);
                            }
                        } else {
                            if (RoomService.valied()) {
                                RoomService.getInstance().agreeZhuboPK(from.from, mRoomNumber, from.time);
                            }
                        }
                    }
                }

                @Override
                public void onRefuse(PKApplyInfo from) {
                    super.onRefuse(from);
                    if (from.pk_type == 1) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().refusePKLuanDou(from.from, mRoomNumber, from.time);
                        }
                    } else if (from.pk_type == 3) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().refuseZhuboPKMulti(from.from, mRoomNumber, from.time);
                        }
                    } else {
                        if (RoomService.valied()) {
                            RoomService.getInstance().refuseZhuboPK(from.from, mRoomNumber, from.time);
                        }
                    }
                }
            });
        }
        pkFromZhuBoDialog.setFrom(event.info);
        pkFromZhuBoDialog.show();
    }

    @Override
    public void onSomeOneShangMai(ShangMaiInfo info) {
        super.onSomeOneShangMai(info);
        shangMaiInfo = info;
        if (!info.getUsernumber().equals(mUserInfo.usernumber)) {
            isLianMaiTime = true;
            if (shangMaiData == null) {
                shangMaiData = new ShangMaiData();
            }
            EventBus.getDefault().post(shangMaiData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShangMai(ShangMaiData evnet) {
        startRTC(mRoomNumber);
    }

    @Override
    public void onSomeOneXiaMai(XiaMaiInfo info) {
        super.onSomeOneXiaMai(info);
        if (!isLianMaiTime) {
            return;
        }

        if (xiaMaiData == null) {
            xiaMaiData = new XiaMaiData();
        }
        EventBus.getDefault().post(xiaMaiData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXiaMai(XiaMaiData evnet) {
        stopRTC();
        stopTxLianMai();
        hideLianMaiView();
    }

    @Override
    public void onTeamPKReady() {
        super.onTeamPKReady();
        isTeamPkPrepareTime = true;
        isTeamPkStartTime = false;
        if (teamPKReadyData == null) {
            teamPKReadyData = new TeamPKReadyData();
        }
        EventBus.getDefault().post(teamPKReadyData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPkReadyed(TeamPKReadyData event) {
        changeLianMaiPKStatus();
    }

    @Override
    public void onTeamPKStart(TeamPkStartInfo info) {
        super.onTeamPKStart(info);

        isTeamPkStartTime = true;
        isTeamPkPrepareTime = false;
        mTeamPkStartInfo = info;
        if (teamPKStartData == null) {
            teamPKStartData = new TeamPKStartData();
        }
        EventBus.getDefault().post(teamPKStartData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPkStarted(TeamPKStartData event) {
        changeLianMaiPKStatus();
    }

    @Override
    public void onMicStatusChange(MicStatusInfo info) {
        super.onMicStatusChange(info);
        if (lianmaiPkView == null && marryLoveView == null) { //没显示连麦pk 秀场或专业直播间主播也是收到
            return;
        }

        mMicWaitUsers = info.waitusers;

        if (isLuanDouPk()) {
            if (mOnMicUsersz == null) {
                mOnMicUsersz = new ArrayList<>();
            }
            mOnMicUsersz.clear();
            if (!ListUtil.isEmptyOrNull(info.users)) {

                boolean isLeft = mTeamPkStartInfo.isLeft(mRoomNumber); //本房间是否在左侧

                //只取本方的麦位
                int column = info.users.size();
                for (int i = 0; i < column; i++) {
                    if (isLeft) {
                        if (i == 0 || i == 1 || i == 4 || i == 5) {
                            mOnMicUsersz.add(info.users.get(i));
                        }
                    } else {
                        if (i == 2 || i == 3 || i == 6 || i == 7) {
                            mOnMicUsersz.add(info.users.get(i));
                        }
                    }
                }
            }
        } else {
            mOnMicUsersz = info.users;
        }

        if (notifyMicUserData == null) {
            notifyMicUserData = new NotifyMicUserData();
        }

        // The maps persist across notices, so seats not in this notice keep their last values.
        if (mOnMicUsers == null) {
            mOnMicUsers = new HashMap<>();
        }
        if (!ListUtil.isEmptyOrNull(info.users)) {
            int column = info.users.size();
            for (int i = 0; i < column; i++) {
                if (lianmaiPkView != null) { //连麦pk
                    mOnMicUsers.put(lianmaiPkView.genFixIndex(i), info.users.get(i));
                } else if (marryLoveView != null) { //连麦love
                    mOnMicUsers.put(marryLoveView.genFixIndex(i), info.users.get(i));
                }
            }
        }

        if (mMicStatus == null) {
            mMicStatus = new HashMap<>();
        }
        if (!ListUtil.isEmptyOrNull(info.status)) {
            int column = info.status.size();
            for (int i = 0; i < column; i++) {
                if (lianmaiPkView != null) { //连麦pk
                    mMicStatus.put(lianmaiPkView.genFixIndex(i), info.status.get(i));
                } else if (marryLoveView != null) { //连麦love
                    mMicStatus.put(marryLoveView.genFixIndex(i), info.status.get(i));
                }

            }
        }
        EventBus.getDefault().post(notifyMicUserData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMicUsersChange(NotifyMicUserData event) {
        roomgiftRL.setReceivers(mRoomInfo, mOnMicUsersz);

        if (isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime) { //连麦pk显示的头像
            if (lianmaiPkView != null) {
                lianmaiPkView.setUsers(mOnMicUsers, mMicStatus);
                lianmaiPkView.setMicStatuses(mMicStatus);
            }
        }
        if (isMarryReadyTime || isMarryStartTime || isMarryPubTime) { //连麦love显示的头像
            if (marryLoveView != null) {
                marryLoveView.setUsers(mOnMicUsers, mMicStatus);
                marryLoveView.setMicStatuses(mMicStatus);
            }
        }

        if (micWaitUserRL != null) { //申请排麦的用户
            micWaitUserRL.notify(mMicWaitUsers);
        }
    }

    @Override
    public void onMicLock(String pos) {
        super.onMicLock(pos);
        if (lianmaiPkView == null && marryLoveView == null) { //没显示连麦pk 秀场或专业直播间主播也是收到
            return;
        }

        if (mMicStatus == null) {
            mMicStatus = new HashMap<>();
        }
        if (teamPkMicStatusData == null) {
            teamPkMicStatusData = new TeamPkMicStatusData();
        }

        int position = 0;
        if (lianmaiPkView != null) { //连麦pk
            position = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
        } else if (marryLoveView != null) { //连麦love
            position = marryLoveView.genFixIndex(Integer.valueOf(pos));
        }
        mMicStatus.put(position, "1"); //关闭是1
        EventBus.getDefault().post(teamPkMicStatusData); //mic 位置状态发生变化,此时更新界面为关闭状态
    }

    @Override
    public void onMicUnLock(String pos) {
        super.onMicUnLock(pos);
        if (lianmaiPkView == null && marryLoveView == null) { //没显示连麦pk 秀场或专业直播间主播也是收到
            return;
        }

        if (mMicStatus == null) {
            mMicStatus = new HashMap<>();
        }
        if (teamPkMicStatusData == null) {
            teamPkMicStatusData = new TeamPkMicStatusData();
        }

        int position = 0;
        if (lianmaiPkView != null) { //连麦pk
            position = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
        } else if (marryLoveView != null) { //连麦love
            position = marryLoveView.genFixIndex(Integer.valueOf(pos));
        }
        mMicStatus.put(position, "-1"); //打开是-1
        EventBus.getDefault().post(teamPkMicStatusData); //mic 位置状态发生变化,此时更新界面为打开状态
    }


    /**
     * 麦位禁止
     */
    @Override
    public void onMicMute(String pos, boolean mute) {
        // Only with a seat view; the mapped seat gets "4" or "-4" and the views are refreshed on
        // the main thread.
        super.onMicMute(pos, mute);
        if (lianmaiPkView != null || marryLoveView != null) {
            if (mMicStatus == null) {
                mMicStatus = new HashMap<Integer, String>();
            }
            if (teamPkMicStatusData == null) {
                teamPkMicStatusData = new TeamPkMicStatusData();
            }
            // "4" marks a muted mic position, "-4" an unmuted one
            if (mute) {
                int position = 0;
                if (lianmaiPkView != null) {
                    position = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    position = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                mMicStatus.put(position, "4");
                EventBus.getDefault().post(teamPkMicStatusData);
            } else {
                int position = 0;
                if (lianmaiPkView != null) {
                    position = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    position = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                mMicStatus.put(position, "-4");
                EventBus.getDefault().post(teamPkMicStatusData);
            }
        }
    }

    @Override
    public void onMicVoice(String pos, String usernumber, boolean voice) {
        super.onMicVoice(pos, usernumber, voice);
        if (lianmaiPkView != null || marryLoveView != null) {
            if (mMicStatus == null) {
                mMicStatus = new HashMap<Integer, String>();
            }
            if (teamPkMicStatusData == null) {
                teamPkMicStatusData = new TeamPkMicStatusData();
            }
            if (voice) {
                int position2 = 0;
                if (lianmaiPkView != null) {
                    position2 = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    position2 = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                mMicStatus.put(position2, "2");
                EventBus.getDefault().post(teamPkMicStatusData);
            } else {
                int position2 = 0;
                if (lianmaiPkView != null) {
                    position2 = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    position2 = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                mMicStatus.put(position2, "-2");
                EventBus.getDefault().post(teamPkMicStatusData);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMicUsersChange(TeamPkMicStatusData data) {
        if (isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime) {
            if (lianmaiPkView != null) {
                lianmaiPkView.setMicStatuses(mMicStatus);
            }
        }
        if (isMarryReadyTime || isMarryStartTime || isMarryPubTime || isMarryEndTime) {
            if (marryLoveView != null) {
                marryLoveView.setMicStatuses(mMicStatus);
            }
        }

    }

    @Override
    public void onTeamPKValue(TeamPKValueInfo info) {
        super.onTeamPKValue(info);
        mTeamPKValueInfo = info;
        if (teamPkValueData == null) {
            teamPkValueData = new TeamPkValueData();
        }
        EventBus.getDefault().post(teamPkValueData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPkValueChange(TeamPkValueData data) {
        if (lianmaiPkView != null) {
            lianmaiPkView.notifyPKValue(mTeamPKValueInfo);
        }
    }

    @Override
    public void onTeamPKUserDangerChange(TeamPKUserDangerInfo info) {
        super.onTeamPKUserDangerChange(info);
        mTeamPKUserDangerInfo = info;
        if (teamPkDangerData == null) {
            teamPkDangerData = new TeamPkDangerData();
        }
        EventBus.getDefault().post(teamPkDangerData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPkDangerChange(TeamPkDangerData data) {
        if (lianmaiPkView != null) {
            if (mTeamPKUserDangerInfo.status == 0) {
                lianmaiPkView.showDanger(lianmaiPkView.genFixIndex(mTeamPKUserDangerInfo.pos));
            } else if (mTeamPKUserDangerInfo.status == 3) {
                lianmaiPkView.cancelDanger();
            }
        }
    }

    @Override
    public void onTeamPKUserDie(TeamPKUserDieInfo info) {
        super.onTeamPKUserDie(info);
        mTeamPKUserDieInfo = info;
        if (teamPkDieData == null) {
            teamPkDieData = new TeamPkDieData();
        }
        EventBus.getDefault().post(teamPkDieData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKUserDie(TeamPkDieData data) {
        if (lianmaiPkView != null) {
            lianmaiPkView.showMuBei(lianmaiPkView.genFixIndex(mTeamPKUserDieInfo.pos));
        }
    }

    @Override
    public void onTeamPKUserLive(TeamPKUserLiveInfo info) {
        super.onTeamPKUserLive(info);
        mTeamPKUserLiveInfo = info;
        if (teamPkLiveData == null) {
            teamPkLiveData = new TeamPkLiveData();
        }
        EventBus.getDefault().post(teamPkLiveData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPkLive(TeamPkLiveData data) {
        if (lianmaiPkView != null) {
            lianmaiPkView.hideMuBei(lianmaiPkView.genFixIndex(mTeamPKUserLiveInfo.pos));
        }
    }

    @Override
    public void onTeamPKLevelChange(TeamPKLevellInfo info) {
        super.onTeamPKLevelChange(info);
        mTeamPKLevellInfo = info;
        if (teamPkLevelData == null) {
            teamPkLevelData = new TeamPkLevelData();
        }
        EventBus.getDefault().post(teamPkLevelData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPkLevelChange(TeamPkLevelData data) {
        if (lianmaiPkView != null) {
            lianmaiPkView.notifyLevel(mTeamPKLevellInfo);
        }
    }

    @Override
    public void onTeamPKSkillChange(TeamPKSkillInfo info) {
        super.onTeamPKSkillChange(info);
        mTeamPKSkillInfo = info;
        if (teamPkSkillData == null) {
            teamPkSkillData = new TeamPkSkillData();
        }
        EventBus.getDefault().post(teamPkSkillData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKSkillChange(TeamPkSkillData data) {
        if (lianmaiPkView != null) {
            lianmaiPkView.showSkillInfo(mTeamPKSkillInfo);
        }
    }

    @Override
    public void onTeamPKTimeChange(TeamPkTimeChangeInfo info) {
        super.onTeamPKTimeChange(info);
        mTeamPkTimeChangeInfo = info;
        if (teamPkTimeAddData == null) {
            teamPkTimeAddData = new TeamPkTimeAddData();
        }
        EventBus.getDefault().post(teamPkTimeAddData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKTimeChange(TeamPkTimeAddData data) {
        if (lianmaiPkView != null) {
            lianmaiPkView.renewPKTime(mTeamPkTimeChangeInfo.newtime);
        }
    }

    @Override
    public void onTeamPKTimeAddApply(PKTimeAddApplyInfo info) {
        super.onTeamPKTimeAddApply(info);
        if (timeAddApplyData == null) {
            timeAddApplyData = new TimeAddApplyData();
        }
        timeAddApplyData.info = info;
        EventBus.getDefault().post(timeAddApplyData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKTimeApply(TimeAddApplyData data) {
        if (pkAddTimeApplyTip == null) {
            pkAddTimeApplyTip = new PKAddTimeApplyTip(this);
            pkAddTimeApplyTip.setListener(new PKAddTimeApplyTip.Listener() {
                @Override
                public void onAgree() {
                    super.onAgree();
                    if (mTeamPkStartInfo == null) {
                        return;
                    }
                    if (RoomService.valied()) {
                        RoomService.getInstance().agreeAddTeamPKTime(mTeamPkStartInfo.id);
                    }
                    //点击同意后，隐藏
                    if (lianmaiPkView != null) {
                        lianmaiPkView.hideAddTime();
                    }
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (mTeamPkStartInfo == null) {
                        return;
                    }
                    if (RoomService.valied()) {
                        RoomService.getInstance().refuseAddTeamPKTime(mTeamPkStartInfo.id);
                    }
                }
            });

        }
        pkAddTimeApplyTip.show();
    }

    @Override
    public void onTeamPKTeamInfo(TeamPkTeamNumInfo info) {
        super.onTeamPKTeamInfo(info);
        mTeamPkTeamNumInfo = info;
        if (teamPkTeamData == null) {
            teamPkTeamData = new TeamPkTeamData();
        }
        EventBus.getDefault().post(teamPkTeamData);
    }

    @Override
    public void onTeamPKTeamInfo(TeamPkTeamMineInfo info) {
        super.onTeamPKTeamInfo(info);
        mTeamPkTeamMineInfo = info;
        if (teamPkTeamData == null) {
            teamPkTeamData = new TeamPkTeamData();
        }
        EventBus.getDefault().post(teamPkTeamData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKTeamChange(TeamPkTeamData data) {
        if (lianmaiPkView != null) {
            lianmaiPkView.setTeamInfo(mTeamPkTeamMineInfo);
            lianmaiPkView.setTeamInfo(mTeamPkTeamNumInfo);
        }
    }

    @Override
    public void onTeamPKEnd(TeamPKEndInfo teamPKEndInfo) {
        super.onTeamPKEnd(teamPKEndInfo);
        this.teamPKEndInfo = teamPKEndInfo;
        isTeamPkStartTime = false;
        isTeamPkEndTime = true;
        if (teamPKEndData == null) {
            teamPKEndData = new TeamPkEndData();
        }
        EventBus.getDefault().post(teamPKEndData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKEnd(TeamPkEndData data) {
        // For pk_type 1 the add-time button goes away. A winner other than -1 opens the wheel, and
        // only the winning room gets the over button (0 the left room number, 1 the right); with
        // no winner every room gets it. Other types show the finish tip.
        if (lianmaiPkView != null) {
            lianmaiPkView.stopResult(teamPKEndInfo);
            lianmaiPkView.startPKEnd(teamPKEndInfo.time);
            if (teamPKEndInfo.pk_type == 1) {
                lianmaiPkView.hideAddTime();
                if (teamPKEndInfo.winner != -1) {
                    //有赢家，才有转盘
                    if (pkzhuanpanView != null) {
                        pkzhuanpanView.showZhuanPan(this, mTeamPkStartInfo.id);
                    }
                    if (teamPKEndInfo.winner == 0) {
                        //左侧赢
                        if (mRoomNumber.equals(teamPKEndInfo.left_roomnumber)) {
                            lianmaiPkView.showOverBtn();
                        }
                    } else if (teamPKEndInfo.winner == 1) {
                        //右侧赢
                        if (mRoomNumber.equals(teamPKEndInfo.right_roomnumber)) {
                            lianmaiPkView.showOverBtn();
                        }
                    }
                } else {
                    lianmaiPkView.showOverBtn();
                }
            } else {
                showTeamPkEndTip();
            }
        }
    }

    @Override
    public void onTeamPKOver() {
        super.onTeamPKOver();
        if (teamPkOverData == null) {
            teamPkOverData = new TeamPkOverData();
        }
        EventBus.getDefault().post(teamPkOverData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKOver(TeamPkOverData data) {
        isTeamPkStartTime = false;
        isTeamPkEndTime = false;
        hideLianMaiPkView();
    }

    private void showTeamPkEndTip() {
        // Built once; again prepares a new team PK and cancel ends the current one.
        if (teamPkFinishTip == null) {
            teamPkFinishTip = new TeamPkFinishTip(this);
            teamPkFinishTip.setListener(new TeamPkFinishTip.Listener() {
                @Override
                public void onAgain() {
                    super.onAgain();
                    if (RoomService.valied()) {
                        RoomService.getInstance().prepareTeamPK();
                    }
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (RoomService.valied()) {
                        RoomService.getInstance().overTeamPK();
                    }
                }
            });
        }
        teamPkFinishTip.show();
    }

    private void showMicWaitUser(String position) {
        // Opens the wait list with the anchor and admin rights set; the position argument is not
        // sent.
        if (micWaitUserRL != null) {
            micWaitUserRL.setAdmin(true);
            micWaitUserRL.setAnchor(true);
            micWaitUserRL.show(mMicWaitUsers);
        }
    }

    @Override
    public void onUserLianMaiApply(UserLianMaiApplyInfo info) {
        super.onUserLianMaiApply(info);
        if (mApplyLianMaiUsers == null) {
            mApplyLianMaiUsers = new ArrayList<>();
        }
        boolean more = true;
        for (UserLianMaiApplyInfo otherinfo : mApplyLianMaiUsers) {
            if (otherinfo.userid.equals(info.userid)) {
                more = false;
                break;
            }
        }
        if (more) {
            mApplyLianMaiUsers.add(info);
        }
    }

    @Override
    public void onMarryReady() {
        super.onMarryReady();
        isMarryEndTime = false;
        isMarryReadyTime = true;
        if (marryReadyData == null) {
            marryReadyData = new MarryReadyData();
        }
        EventBus.getDefault().post(marryReadyData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryReadyed(MarryReadyData data) {
        changeMarryLoveStatus();
    }

    @Override
    public void onMarryMvpInfo(MarryMvpInfo info) {
        super.onMarryMvpInfo(info);
        marryMvpInfo = info;
        if (marryMvpData == null) {
            marryMvpData = new MarryMvpData();
        }
        EventBus.getDefault().post(marryMvpData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryMvpChange(MarryMvpData data) {
        if (marryLoveView != null) {
            marryLoveView.showMvp(marryMvpInfo.mvps);
        }
    }

    @Override
    public void onMarryStart() {
        super.onMarryStart();
        isMarryReadyTime = false;
        isMarryStartTime = true;
        if (marryStartData == null) {
            marryStartData = new MarryStartData();
        }
        EventBus.getDefault().post(marryStartData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryStarted(MarryStartData data) {
        changeMarryLoveStatus();
    }
    @Override
    public void onMarryLoverResult(MarryLoveResultInfo info) {
        super.onMarryLoverResult(info);
        isMarryStartTime=false;
        isMarryPubTime=true;
        marryLoveResultInfo=info;
        if (marryLoverResultData==null){
            marryLoverResultData=new MarryLoverResultData();
        }
        EventBus.getDefault().post(marryLoverResultData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoverResulted(MarryLoverResultData event){
        changeMarryLoveStatus();
    }

    @Override
    public void onMarryLoverValue(MarryLoverValueInfo info) {
        super.onMarryLoverValue(info);
        marryLoverValueInfo=info;
        if (marryLoverValueData==null){
            marryLoverValueData=new MarryLoverValueData();
        }
        EventBus.getDefault().post(marryLoverValueData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoverValueChanged(MarryLoverValueData event){
        if (marryLoveView!=null){
            marryLoveView.setTeamValue(marryLoverValueInfo);
        }
    }
    @Override
    public void onMarryEnd(MarryEndInfo info) {
        super.onMarryEnd(info);
        isMarryPubTime = false;
        isMarryEndTime = true;
        marryEndInfo = info;
        if (marryEndData==null){
            marryEndData=new MarryEndData();
        }
        EventBus.getDefault().post(marryEndData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryEnded(MarryEndData event){
        changeMarryLoveStatus();
    }
    @Override
    public void onMarryOver() {
        super.onMarryOver();
        if (marryOverData==null){
            marryOverData=new MarryOverData();
        }
        EventBus.getDefault().post(marryOverData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryOvered(MarryOverData event){
        hideMarryLoveView();
    }

    //++++++++++++++++++++++++++++++++++++端点ID换封面+++++++++++++++++++++++++++++++++++++++++++++++++++
    @Override
    public void onRoomVideoCover(VideoCoverInfo info) {
        // Stores the covers and refreshes the views only when the list is non-empty.
        super.onRoomVideoCover(info);
        this.videoCoverInfo = info;
        if (ListUtil.isEmptyOrNull(info.covers)) {
            return;
        }
        checkCoverStatus();
    }

    private void checkCoverStatus() {
        if (videoCoverChangeData==null){
            videoCoverChangeData=new VideoCoverChangeData();
        }
        EventBus.getDefault().post(videoCoverChangeData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCoverChange(VideoCoverChangeData event){
        if (isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime) {
            if (lianmaiPkView != null) {
                if (mTeamPkStartInfo != null && mTeamPkStartInfo.pk_type == 1) {
                    for (VideoCoverInfo.VideoCover cover : videoCoverInfo.covers) {
                        if (!StringUtil.isEmptyOrNull(cover.roomnumber)) {
                            if (mTeamPkStartInfo.left_roomnumber.equals(cover.roomnumber)) {
                                lianmaiPkView.setLeftCover(cover.coverpath);
                            }
                            if (mTeamPkStartInfo.right_roomnumber.equals(cover.roomnumber)) {
                                lianmaiPkView.setRightCover(cover.coverpath);
                            }
                        }
                    }
                    lianmaiPkView.setCover("");
                } else {
                    for (VideoCoverInfo.VideoCover cover : videoCoverInfo.covers) {
                        if (!StringUtil.isEmptyOrNull(cover.roomnumber)) {
                            if (mRoomNumber.equals(cover.roomnumber)) {
                                lianmaiPkView.setCover(cover.coverpath);
                            }
                        }
                    }
                    lianmaiPkView.setLeftCover("");
                    lianmaiPkView.setRightCover("");
                }
            }
        }
        if (isMarryReadyTime||isMarryStartTime||isMarryPubTime||isMarryEndTime){
            if (marryLoveView!=null){
                for (VideoCoverInfo.VideoCover cover : videoCoverInfo.covers) {
                    if (!StringUtil.isEmptyOrNull(cover.roomnumber)) {
                        if (mRoomNumber.equals(cover.roomnumber)) {
                            marryLoveView.setCover(cover.coverpath);
                        }
                    }
                }
            }
        }

    }

    private void removeLianMaiWaitUser(String userid,String usernumber) {
        // Removes the first match and stops right away, so the for-each loop does not continue
        // after the list has changed.
        if (mApplyLianMaiUsers!=null){
            for (UserLianMaiApplyInfo info:mApplyLianMaiUsers){
                if (info.userid.equals(userid)){
                    mApplyLianMaiUsers.remove(info);
                    break;
                }
            }
        }

    }

    @Override
    public void onRoomSettingChange(RoomSettingInfo info) {
        super.onRoomSettingChange(info);
        if (info.pwdchanged) {
            mRoomInfo.pwd = info.pwdnew;
        }
        if (roomSettingChangedData==null){
            roomSettingChangedData=new RoomSettingChangedData();
        }
        EventBus.getDefault().post(roomSettingChangedData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingChanged(RoomSettingChangedData event){
        changeRoomPwd();
    }

    private void changeRoomPwd() {
        // An empty password hides the row; a password shows it and offers it for sharing.
        if (StringUtil.isEmptyOrNull(mRoomInfo.pwd)) {
            roompwdinLL.setVisibility(View.INVISIBLE);
        } else {
            roompwdinLL.setVisibility(View.VISIBLE);
            tv_roompwd.setText(mRoomInfo.pwd);
            showPwdShare(mRoomInfo.pwd);
        }
    }

    @Override
    public void onCutOff(UAAInfo info) {
        super.onCutOff(info);
        showToastLong(getString(R.string.live_self_account_tip_2));
        finish();
    }

    @Override
    protected void onSelfConnected() {
        super.onSelfConnected();
    }

    @Override
    public void onSomeOneConnected(WelcomInfo welcomInfo) {
        super.onSomeOneConnected(welcomInfo);
        // When the joining user is the signed-in one with a balance, both balances are updated and
        // posted to other screens.
        if (mUserInfo.userid.equals(welcomInfo.getUserinfo().getUserid())){
            if (!StringUtil.isEmptyOrNull(welcomInfo.getUserinfo().getBalance())) {
                mUserInfo.balance = welcomInfo.getUserinfo().getBalance();
                mUserInfo.balance2 = welcomInfo.getUserinfo().getBalance2();
                EventBus.getDefault().post(thisNotifyUserData());
            }
        }
        // A joining user's car plays as a large gift animation.
        WelcomInfo.Car car = welcomInfo.getCar();
        if (car != null && !StringUtil.isEmptyOrNull(car.getGiftname())) {
            luxGiftView.onGetGift(car.getGiftid(), true);
        }

        roomMsgRL.welcomUser(welcomInfo);
        roomUserListRL.welcomUser(welcomInfo);
    }

    @Override
    public void onSomeOneDisConnected(ByeInfo byeInfo) {
        super.onSomeOneDisConnected(byeInfo);
        removeLianMaiWaitUser(byeInfo.getUserid(),byeInfo.getUsernumber());
        roomMsgRL.byeUser(byeInfo);
        roomUserListRL.removeUser(byeInfo.getUserid());
    }

    @Override
    public void onViewerCountChanged(String count) {
        super.onViewerCountChanged(count);
        this.mViewerCount = count;
        anchaor_viewer_count=count;
        thisRoomUIData().viewnum=mViewerCount;
        thisRoomUIData().post();
        if (shouhuListView != null) {
            shouhuListView.refresh();
        }
        if (mixuserListView != null) {
            mixuserListView.refresh();
        }
    }

    @Override
    public void onGuiBinCountChanged(String count) {
        super.onGuiBinCountChanged(count);
        thisRoomUIData().guizunum=count;
        thisRoomUIData().post();
        if (guizuListView != null) {
            guizuListView.refresh();
        }
    }

    @Override
    public void onShouHuCountChanged(String count) {
        super.onShouHuCountChanged(count);
        thisRoomUIData().shouhunum=count;
        thisRoomUIData().post();
    }

    @Override
    public void onTopUserChange(ArrayList<RoomTopUser> users) {
        super.onTopUserChange(users);
        if (roomUserListRL != null) {
            roomUserListRL.onTopUserChange(users);
        }
    }

    private void exitRoom() {
        // flav_live_exitwith_confirm decides between a confirm dialog and finishing at once.
        if (getResources().getBoolean(R.bool.flav_live_exitwith_confirm)) {
            showExitConfirm();
        } else {
            finish();
        }
    }

    private void showExitConfirm() {
        if (exitPushTip == null) {
            exitPushTip = new ExitPushTip(this);
            exitPushTip.setListener(new ExitPushTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    FullPushActivity.this.finish();
                }
            });
        }
        exitPushTip.show();
    }

    @Override
    public void onGetWanApply(WanApplyInfo wanifo) {
        super.onGetWanApply(wanifo);
        if (mWanApplays == null) {
            mWanApplays = new ArrayList<>();
        }
        mWanApplays.add(wanifo);
        if (isWanConfirmHanding) {
            return;
        }
        isWanConfirmHanding = true;
        newWanApplyTip();
    }

    private void newWanApplyTip() {
        // An empty queue ends the chain by clearing isWanConfirmHanding; otherwise the oldest
        // request is taken and shown on the main thread.
        if (mWanApplays.size() <= 0) {
            isWanConfirmHanding = false;
            return;
        }
        WanApplyInfo info = mWanApplays.remove(0);
        if (info == null) {
            return;
        }
        if (wanApplyStatus==null){
            wanApplyStatus=new WanApplyStatus();
        }
        wanApplyStatus.info=info;
        EventBus.getDefault().post(wanApplyStatus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowWanApplyTip(WanApplyStatus event){
        if (wanRefusedDialog == null) {
            wanRefusedDialog = new WanApplyDialog(this);
            wanRefusedDialog.setListener(new WanApplyDialog.Listener() {
                @Override
                public void onReceive(WanApplyInfo info) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().returnZhuboPlay(info.getId(), info.getUserid(), info.getTitle(), info.getMoney());
                    }
                    newWanApplyTip();
                }

                @Override
                public void onRefuse(WanApplyInfo info) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().returnZhuboPlay("0", info.getUserid(), info.getTitle(), info.getMoney());
                    }
                    newWanApplyTip();
                }
            });
        }
        wanRefusedDialog.setInfo(event.info);
        wanRefusedDialog.show();
    }

    @Override
    public void onSomeOneKaiShouhu() {
        super.onSomeOneKaiShouhu();
        if (shouhuListView != null) {
            shouhuListView.refresh();
        }
        if (mixuserListView != null) {
            mixuserListView.refreshShouHu();
        }
    }

    @Override
    public void onSomeOneKaiShouhu(KaiShouHuInfo info) {
        super.onSomeOneKaiShouhu();
        if (shouhuLuxView != null) {
            shouhuLuxView.addShouHuLux(info);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shouhuLuxView.startPlay();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouHuListResult(GuardListData event) {
        if (event.roomnumber.equals(mRoomNumber)) {
            thisRoomUIData().shouhunum=event.listNum();
            thisRoomUIData().post();
        }

    }

    @Override
    public void onSomeOneDianZan(SKKInfo skkInfo) {
        super.onSomeOneDianZan(skkInfo);
        roomMsgRL.dianZan(skkInfo);
        EventBus.getDefault().post(dianZanData);
    }

    private void showSysTip(String tip) {
        // Built once; the text is replaced on each call.
        if (mSysTip == null) {
            mSysTip = new CommonTip(this);
        }
        mSysTip.setTip(tip);
        mSysTip.show();
    }

    @Override
    public void onGetSysMsg(SYSInfo sysinfo) {
        super.onGetSysMsg(sysinfo);
        if (!isSysMsgOn) {
            return;
        }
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

    @Override
    public void onZhuBoFanAdd() {
        super.onZhuBoFanAdd();
        if (dayTaskView != null) {
            dayTaskView.fanTaskAdd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSysInfoData(SysInfoData event) {
        showSysTip(event.tip);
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
        publicMsg.isadmin=isAdmin(publicMsg.getFromid());
        roomMsgRL.pubMsg(publicMsg);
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
            roomMsgRL.getGift(giftinfo);
        }
        if (dayTaskView != null) {
            dayTaskView.notifyGiftTask(giftinfo);
        }
        if (floatAdvFL != null) {
            floatAdvFL.checkGiftWish(giftinfo);
        }
    }

    @Override
    public void onTuYaGiftResult(SGGInfo giftinfo) {
        super.onTuYaGiftResult(giftinfo);
        if (giftinfo.isLuxGift()) {
            luxGiftView.onGetGift(giftinfo);
        }
    }


    @Override
    public void onGetSFMGiftSGGInfo(SGGInfo giftinfo) {
        super.onGetSFMGiftSGGInfo(giftinfo);
        if (giftinfo.isValiedGift() && giftinfo.isLuxGift()) {
            luxGiftView.onGetGift(giftinfo);
        }
    }

    @Override
    public void onGetFlyMsg(SFMInfo sfmInfo) {
        super.onGetFlyMsg(sfmInfo);
        String toUserId = "";
        if (mRoomNumber.equals(sfmInfo.getRoomnumber())) {
            toUserId = mRoomInfo.userid;
        }
        checkRefreshInfo(sfmInfo.getFromid(), sfmInfo.getFromyue(), null, toUserId, sfmInfo.getToyue(), sfmInfo.getTopoint());
        operateSFMInfo(sfmInfo);
        roomMsgRL.flyMsg(sfmInfo);
    }

    /////////////接受到礼物或者各种飞屏事件/////////////////////////////
    private void checkRefreshInfo(String fromuserid, String frombalance, String frombalance2, String touserid, String tobalance, String topoint) {
        // When the signed-in user sent it, their balance is updated, along with balance2 when
        // given, and the game and gift panels refresh; otherwise the receiver's balance is used
        // when the user received it.
        if (fromuserid.equals(mUserInfo.userid)) {
            mUserInfo.balance = frombalance;
            if (!StringUtil.isEmptyOrNull(frombalance2)) {
                mUserInfo.balance2 = frombalance2;
            }
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
            roomgiftRL.refreshBalance3();
        } else if (touserid.equals(mUserInfo.userid)) {
            mUserInfo.balance = tobalance;
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
        }
        // The anchor's total points change only when the receiver is the anchor and topoint is
        // non-empty.
        if (touserid.equals(mRoomInfo.userid)) {
            if (!StringUtil.isEmptyOrNull(topoint)) {
                mRoomInfo.totalpoint = topoint;
                thisRoomUIData().roompoint = topoint;
                thisRoomUIData().post();
            }
        }
    }

    private NotifyUserData thisNotifyUserData() {
        // Shared instance reused for each post; it always carries the current mUserInfo.
        if (notifyUserData == null) {
            notifyUserData = new NotifyUserData();
        }
        notifyUserData.userCache = mUserInfo;
        return notifyUserData;
    }

    private RoomUIInfoChangeData thisRoomUIData() {
        // Shared instance reused for each post; handlers read whatever fields were last set.
        if (roomUIInfoChangeData == null) {
            roomUIInfoChangeData = new RoomUIInfoChangeData();
        }
        return roomUIInfoChangeData;
    }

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

    private void operateHBFInfo(final HBFInfo hbfInfo) {
        // Each of the three operate methods runs formatFlyItem on the worker pool at background
        // priority with its own type code.
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);//降低优先级
                formatFlyItem(hbfInfo.getExtra(), 2, hbfInfo.getWord(), hbfInfo.getFromid(), "");
            }
        });
    }

    private void operateSFMInfo(final SFMInfo sfmInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);//降低优先级
                formatFlyItem(sfmInfo.getExtra(), 0, sfmInfo.getMsg(), sfmInfo.getFromid(), sfmInfo.getState());
            }
        });
    }

    private void operateSANInfo(final SANInfo sanInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);//降低优先级
                formatFlyItem(sanInfo.getExtra(), 1, sanInfo.getMsg(), sanInfo.getFromid(), sanInfo.getState());
            }
        });
    }

    private void formatFlyItem(CostumFlyMsgExtra extra, int type, String msg, String fromid, String state) {
        // A fromid that is not numeric or is 0 or below gives no avatar.
        FlyMsgItem item = new FlyMsgItem();
        item.msg = msg;
        item.type = type;
        item.state = state;
        try {
            long from_id = Long.valueOf(fromid);
            if (from_id <= 0) {
                item.avatar = null;
            } else {
                item.avatar = getUserAvatar(fromid);
            }
        } catch (Exception e) {
            item.avatar = null;
        }

        // The fly area's top is recomputed on the handler for each message.
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                setDayTaskTopY();
            }
        });
        roomFlyMsgFL.onGetFlyMsg(extra, item);
        if (firstPaoDao != null) {
            firstPaoDao.onGetFlyMsg(extra, item);
        }
        // A textscroll of "1" also posts SendGiftEvent so the text runs in the marquee.
        if ("1".equals(extra.getTextscroll())) {
            SendGiftEvent sendGiftEvent = new SendGiftEvent();
            sendGiftEvent.txt = msg;
            EventBus.getDefault().post(sendGiftEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGift(SendGiftEvent event) {
        if (tv_send_gift_msg != null) {
            if (giftTxtAniListener == null) {
                giftTxtAniListener = new AlwaysMarqueeTextView.MyAnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        if (!tv_send_gift_msg.checkTakeTxt()) {
                            tv_send_gift_msg.setVisibility(View.INVISIBLE);
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        super.onAnimationRepeat(animation);
                    }
                };
            }
            tv_send_gift_msg.setAnimListener(giftTxtAniListener);
            tv_send_gift_msg.setText(event.txt, 1);
            tv_send_gift_msg.setVisibility(View.VISIBLE);
        }
    }

    private synchronized String getUserAvatar(String uid) {
        // Synchronized because formatFlyItem calls it from pool threads. The anchor uses
        // update_avatar_time; other users get a URL stamped with the current ms once, and the
        // cache keeps that URL for later messages.
        String avatar;
        if (mRoomInfo.userid.equals(uid)) {
            avatar = NetConfig.getAvatar(uid, mRoomInfo.update_avatar_time);
        } else {
            if (mAvatars == null) {
                mAvatars = new HashMap<>();
            }
            avatar = mAvatars.get(uid);
            if (StringUtil.isEmptyOrNull(avatar)) {
                avatar = NetConfig.getAvatar(uid, String.valueOf(DateUtil.getCurrentMS()));
            }
            mAvatars.put(uid, avatar);
        }
        return avatar;
    }

    @Override
    public void onGetServiceMsg(SANInfo sanInfo) {
        super.onGetServiceMsg(sanInfo);
        String toUserid = "";
        if (mRoomNumber.equals(sanInfo.getRoomnumber())) {
            toUserid = mRoomInfo.userid;
        }
        checkRefreshInfo(sanInfo.getFromid(), sanInfo.getFromyue(), null, toUserid, sanInfo.getToyue(), sanInfo.getTopoint());

        operateSANInfo(sanInfo);
        roomMsgRL.flyMsg(sanInfo);
    }

    @Override
    public void onAddAdmin(AddAdmin msg) {
        super.onAddAdmin(msg);
        if (msg.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.addAdmin();
        }
    }

    @Override
    public void onDelAdmin(DelAdmin msg) {
        super.onDelAdmin(msg);
        if (msg.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.delAdmin();
        }
    }

    /**
     * 收到红包
     **/
    @Override
    public void onGetRedPack(HBFInfo hbfInfo) {
        // Refreshes the sender's balance and drops the packet below v_redpack_topy when the layout
        // has it, or below shouhuIconView otherwise.
        super.onGetRedPack(hbfInfo);
        checkRefreshInfo(hbfInfo.getFromid(), hbfInfo.getFromyue(), null, "", "", "");
        if (v_redpack_topy != null) {
            redpackFL.setTopView(v_redpack_topy);
        } else {
            redpackFL.setTopView(shouhuIconView);
        }
        redpackFL.addPack(hbfInfo);
        roomMsgRL.onHBFInfo(hbfInfo);
    }

    @Override
    public void onGetServiceRedPack(HBFInfo hbfInfo) {
        super.onGetServiceRedPack(hbfInfo);
        checkRefreshInfo(hbfInfo.getFromid(), hbfInfo.getFromyue(), null, "", "", "");
        operateHBFInfo(hbfInfo);

        if (mRoomNumber.equals(hbfInfo.getRoomnumber())) {
            serviceredpackFL.setTopView(shouhuIconView);
            serviceredpackFL.addPack(hbfInfo);
            roomMsgRL.onHBFInfo(hbfInfo);

        }

    }

    @Override
    public void onTakeRedPackResult(HBQInfo hbqInfo) {
        super.onTakeRedPackResult(hbqInfo);
        showHBQInfo(hbqInfo);
    }

    private void showHBQDialog() {
        // Built once; confirming opens the share screen with this room's details.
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
                    RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(FullPushActivity.this, intent);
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
        if (event.status == 0) {//分享成功
            roomHelper.shareRedPackSuccess(mHoldHBQInfo.sid);
        } else if (event.status == 1) {
            showHBQInfo(mHoldHBQInfo);
        }
    }

    /**
     * An unparseable balance or amount leaves the balance as it is. For example, balance "120"
     * plus get "30" becomes "150" and is pushed through the sender branch. The chat line uses the
     * raw get string.
     */
    private void showHBQInfo(HBQInfo hbqInfo) {
        if (hbqInfo.getUserid().equals(mUserInfo.userid)) {
            try {
                long myold = Long.parseLong(mUserInfo.balance);
                long get = Long.parseLong(hbqInfo.getGet());
                myold += get;
                checkRefreshInfo(hbqInfo.getUserid(), String.valueOf(myold), null, "", "", "");
            } catch (NumberFormatException e) {

            }
        }
        thisVerboseInfo().setMsg(String.format(getResources().getString(R.string.qianghongbao_tip_format), hbqInfo.getUsername(), hbqInfo.getGet(), TxtCache.getCache(getApplication()).balance_name));
        roomMsgRL.verboseInfo(thisVerboseInfo());
    }

    @Override
    public void onRoomConnectClosed() {
        super.onRoomConnectClosed();
        if (isPkStartTime || isPkEndTime) {
            sendOverPK();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hidePkView();
                }
            });
        }
    }

    private void onPushDisConnected() {
        // Stops the push. When canShowPushClose is set the closed notice is shown; otherwise
        // re-push is armed with the current time and the error notice is shown.
        stopPush();
        if (canShowPushClose) {
            thisAlertInfo().setMsg(getResources().getString(R.string.rtmp_connect_close));
        } else {
            // 推流异常断开时打开重推
            if (RoomService.valied()) {
                RoomService.getInstance().getRoomExecutorTask().resetRePushTime(DateUtil.getCurrentMS());
                RoomService.getInstance().getRoomExecutorTask().setRePushOn(true);
            }
            thisAlertInfo().setMsg(getResources().getString(R.string.rtmp_connect_error));
        }
        roomMsgRL.alertInfo(thisAlertInfo());
        LogUtils.e(thisAlertInfo().getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRepush(RepushStatusData event) {
        canShowPushClose = event.canShowClose;
        startPush();
    }

    private void onDeviceError(String message) {
        thisAlertInfo().setMsg(message);
        roomMsgRL.alertInfo(thisAlertInfo());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (startShowView != null) {
            startShowView.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void clickAnchorAvatar(View view) {
        showUserInfo(mRoomInfo.userid, null);
    }

    private void goRoomRank() {
        Intent intent = new Intent();
        intent.putExtra("USERID", mRoomInfo.userid);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("ROOMRANKACTIVITY").startActivity(this, intent);
    }

    @Override
    public void onCheckRedPackageInfo(boolean isReconnect) {
        super.onCheckRedPackageInfo(isReconnect);
    }

    @Override
    protected void onStartShowSuccess() {
        super.onStartShowSuccess();
        getRoomInfo();
    }

    public void getRoomInfo() {
        // Includes gameid only when a game was chosen.
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("get_room_info");
        param.add("roomnumber", mRoomNumber);
        if (!StringUtil.isEmptyOrNull(mGameId)) {
            param.add("gameid", mGameId);
        }
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "iumobile/apis/index.php?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String msg) {
                // The parsed response replaces mRoomInfo as a whole, and the banner is refreshed
                // on the UI thread. A parse failure reports the error, logs it and closes the
                // screen; onException does nothing.
                dismissProgress();
                try {
                    Gson g = new Gson();
                    RoomInfo roomInfo = g.fromJson(msg, RoomInfo.class);
                    mRoomInfo = roomInfo;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            floatAdvFL.showAdvBanner(mRoomInfo.img_list);
                        }
                    });
                } catch (Exception e) {
                    showJsonError();
                    HttpUtils.getInstance(getApplication()).sendJsonErrorLog(call, msg);
                    FullPushActivity.this.finish();
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {

            }
        });
    }

    private void initBeauty() {
        // The beauty panel is bound to the renderer made by mTxLiveRoom, so initTxPush creates
        // that instance before startPreview calls this.
        if (faceUnityView == null) {
            faceUnityView = findViewById(R.id.faceUnityView);
        }
        faceUnityView.setListener(new FaceUnityView.Listener() {
            @Override
            public void onViewHide() {
                super.onViewHide();
                ShowBeautyOpEvent showBeautyOpEvent = new ShowBeautyOpEvent();
                showBeautyOpEvent.isDialogShow = false;
                EventBus.getDefault().post(showBeautyOpEvent);
            }
        });
        faceUnityView.bindDataFactory(mTxLiveRoom.createBeautyRenderer());
    }

    private void saveBeauty() {
        // Called from onDestroy before releaseTxPush frees the instance.
        mTxLiveRoom.saveBeauty();
    }

    private void initTxPush() {
        // Binds the video views and creates the pusher; this has to run before any code that uses
        // mTxLiveRoom.
        mRootView = findViewById(R.id.mRootView);
        mPKContainer = findViewById(R.id.mPKContainer);
        mPKRight = findViewById(R.id.mPKRight);
        mPusherView = findViewById(R.id.mPushView);
        mLianMaiVideo1 = findViewById(R.id.video_view_link_mic_1);

        mTxLiveRoom = TXLiveRoomAnchor.getInstance(this);

        mTxLiveRoom.initPusher(canBeauty, isMprRoom);

        // The link-mic video's own callback ends the session through the service.
        mLianMaiVideo1.setOnRoomViewListener(() -> {
            if (RoomService.valied()) {
                RoomService.getInstance().finishLianMai();
            }
        });
        hideLinkView();

        startPreview();
    }

    protected void startPreview() {
        // Binds the beauty panel before the preview starts on mPusherView with the current camera.
        initBeauty();
        mTxLiveRoom.startPreview(mPusherView, mIsUseFrontCamera, canBeauty, new BaseTXLiveRoom.TxCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    if (!isDestroyed() && !isFinishing()) {
                        if (isRtcOn) {
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onUserJoin(String nid) {
        LogUtils.d("pk..." + nid);
        runOnUiThread(() -> {
            if (isLianMaiTime) {// 当前处于"连麦"中
                int uid = NumUtils.str2Int(nid);
                // Keeps index 0, this room's own entry from realAfterOnCreate, and replaces the
                // rest with the joining id, so the list holds at most two entries after a join.
                if (uid != 0) {
                    // 只保留第一个，清除其余数据
                    lianMaiUsers.subList(1, lianMaiUsers.size()).clear();
                    lianMaiUsers.add(uid);
                }
            }
        });
    }

    @Override
    public void onUserLeave(String nid) {
        super.onUserLeave(nid);
        runOnUiThread(() -> {
            if (isLianMaiTime) {
                int uid = NumUtils.str2Int(nid);
                if (uid != 0) {
                    lianMaiUsers.remove(Integer.valueOf(uid));
                    removeLianMaiItemView(uid);
                }
            }
        });
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        LogUtils.d("cj..." + uid + "..." + state);
    }

    private void startTxPush(String pushUrl) {
        // Before the show starts, code 0 calls startShow and any other code shows a toast and
        // logs. After that, code -8 ends whatever is running.
        isStartPush = true;
        mTxLiveRoom.startPush(pushUrl, new BaseTXLiveRoom.TxCallback() {
            @Override
            public void onCallback(int code, String context) {
                if (!hasStartShow) {
                    if (code == 0) {
                        startShow();
                    } else {
                        showToastShort("start Push失败: " + code);
                        com.blankj.utilcode.util.LogUtils.e("FURenderer:...start Push失败: " + code);
                    }
                } else {
                    if (code == -8) {
                        // In multi-PK a context of "0" sends the over message; any other context
                        // is parsed as the index of the anchor who left.
                        if (multiPkView != null && multiPkView.isOnPk()) {
                            if ("0".equals(context)) {
                                multiPkView.sendPkOverMsg();
                            } else {
                                multiPkView.anchorLeaveByIndex(Integer.valueOf(context));
                            }
                        }
                        // A 1v1 PK in either phase is ended through sendOverPK, and link-mic is
                        // ended through the service.
                        if (isInRTCTime()) {
                            if (isPkStartTime || isPkEndTime) {
                                sendOverPK();
                            }
                            if (isLianMaiTime) {
                                if (RoomService.valied()) {
                                    RoomService.getInstance().finishLianMai();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void setAnchorViewFull(boolean full) {
        // Full pins the pusher view to all four parent edges; otherwise it fills from the left
        // edge up to mPKContainer's start edge, matching the container's top and bottom.
        if (full) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mRootView);
            constraintSet.connect(mPusherView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(mPusherView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(mPusherView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.connect(mPusherView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.applyTo(mRootView);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mRootView);
            constraintSet.connect(mPusherView.getId(), ConstraintSet.TOP, mPKContainer.getId(), ConstraintSet.TOP);
            constraintSet.connect(mPusherView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(mPusherView.getId(), ConstraintSet.BOTTOM, mPKContainer.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(mPusherView.getId(), ConstraintSet.END, mPKContainer.getId(), ConstraintSet.START);
            constraintSet.applyTo(mRootView);
        }

    }


    /**
     * 停止播放远端视频
     */
    private void stopPlayRemote() {
        // Stops every remote stream, marks the link-mic view unused and hides it.
        mTxLiveRoom.stopPlayUserAll();
        mLianMaiVideo1.setUsed(false);
        hideLinkView();

    }


    /**
     * 播放其它主播（PK主播、连麦主播）
     */
    private void startPlayOtherUser() {
        // PK: enters this room's RTC room and plays the opponent's stream into mPKRight, then
        // shrinks the pusher beside it. The opponent is chosen by comparing mRoomInfo.usernumber
        // with from.
        if (isPkStartTime && mPkStartInfo != null) {
            String otherUser = mRoomInfo.usernumber.equals(mPkStartInfo.from) ? mPkStartInfo.to : mPkStartInfo.from;
            GenerateTestUserSig.STREAM_ID = RoomHelper.getStreamId(mRoomInfo);
            getUserSig((code, userSig) -> {
                mTxLiveRoom.enterRTCRoom(mRoomNumber, mRoomNumber, userSig, null);
                mTxLiveRoom.enableSendVideo(isMirror());

                String url_play_url = "trtc://cloud.tencent.com/play/" + GenerateTestUserSig.STREAM_ID + "_" + otherUser + "?sdkappid=" + GenerateTestUserSig.SDKAPPID + "&userId=" + mRoomNumber + "&usersig=" + userSig;
                mTxLiveRoom.startPlayUser(this, url_play_url, mPKRight);
                mPKRight.setVisibility(View.VISIBLE);
                setAnchorViewFull(false);
            });

        } else if (isLianMaiTime && shangMaiInfo != null) {
            // Link-mic: enters the RTC room with a fresh signature and plays the seated user into
            // mLianMaiVideo1.
            getUserSig((code1, userSig1) -> {
                mTxLiveRoom.enterRTCRoom(mRoomNumber, mRoomNumber, userSig1, null);
                mTxLiveRoom.enableSendVideo(isMirror());
            });
            playLinkUser(0, shangMaiInfo, mLianMaiVideo1);

        } else {
            // Any other state stops all remote play and hides the link view.
            mTxLiveRoom.stopPlayUserAll();
            hideLinkView();
        }
    }

    /**
     * 播放其它上麦主播（固定为一个）
     */
    private void playLinkUser(int index, ShangMaiInfo shangMaiInfo, TCVideoView videoView) {
        // Does nothing outside link-mic. The view is shown at once and the seated user is played
        // only when the signature returns; index 0 is the only slot.
        if (!isLianMaiTime || shangMaiInfo == null) {
            return;
        }
        videoView.setVisibility(View.VISIBLE);
        getUserSig((code, userSig) -> {
            String usernumber = UserCache.getInstance().usernumber;
            if (index == 0) {
                mTxLiveRoom.playMprUser(shangMaiInfo.getUsernumber(), videoView.getPlayerVideo());
            }
            videoView.setUsed(true);
            videoView.showKickoutBtn(true);
            LogUtils.d("播放...主播拉流..." + shangMaiInfo.getVideourl());

        });
    }

    private void hideLinkView() {
        mLianMaiVideo1.setVisibility(View.GONE);
    }


    /**
     * 停止PK
     */
    private void stopTxPK() {
        // Stops remote play and hides the opponent view, then returns the pusher to full screen
        // and clears the mute map.
        if (mTxLiveRoom != null) {
            mTxLiveRoom.stopPlayUserAll();
            mPKRight.setVisibility(View.GONE);
        }
        setAnchorViewFull(true);
        clearMuteList();
        startRtmpPush();
    }

    /**
     * 主播镜像
     *
     * @param mirror
     */
    private void setTxMirror(boolean mirror) {
        // Applies the mirror to the pusher and records it, so isMirror and startRTCPusher use the
        // same value.
        mTxLiveRoom.setMirror(mirror);
        isMirrorOn = mirror;
    }



    public void startRtmpPush() {
    }

    /**
     * 设置PK/连麦对方的麦克风
     *
     * @param userId
     * @param mute
     */
    private void mutePkUser(String userId, boolean mute) {
        // Mutes or unmutes the remote user's audio and stores the state that the mute buttons read
        // back.
        mTxLiveRoom.muteRemoteAudio(userId, mute);
        pkMuteList.put(userId,mute);
    }

    private void startPushDelayedWhenStopPush() {
        //腾讯推流暂时不用处理
    }

    /**
     * As in FullPushMprActivity: the link view is hidden when the link-mic ends (stopPlayRemote).
     */
    private void removeLianMaiItemView(int uid) {
    }

    /**
     * 获取主播静音设置
     * @param usernumber 主播useNumber
     */
    private boolean getAnchorMute(String usernumber){
        // A number not yet in the map is recorded as unmuted, so the first toggle mutes it.
        if (pkMuteList.get(usernumber) == null){
            pkMuteList.put(usernumber,false);
            return false;
        }
        return pkMuteList.get(usernumber);
    }

    private void clearMuteList(){
        pkMuteList.clear();
    }

    private void stopTxLianMai() {
        //不用处理
    }

    private void finishLianMaiDelay() {
        //不用处理
    }

    private void hideDuanKaiDelay() {
        //不用处理
    }

    private void unFocusRoomer() {
        //不用处理
    }

    /**
     * 腾讯主播
     * 暂停推流（仅移动端支持）
     * 1、调用该接口后，SDK 会保留最后一帧画面，然后退出编码器，并发送纯音频数据。
     * 2、pause/resume 要配对使用，在调用 pause 之后插后台或切换到其他的 Activity，然后再去调用 resume，这样会出现代码逻辑的不对称，建议在 Activity 的 onPause 和 onResume 回调中成对使用。
     * 3、如果 Activity 在 onPause 时没有调用 pause 或者在 onResume 时没有调用 resume，SDK 内部会有容错机制，来识别当前是否处于 “前后台切换” 状态，如果是就不会进行后台推流。
     * 4、SDK 内部会在相邻的 pause 和 resume 调用之间，会插入一张黑色的图片用于推流（仅视频），该图片可以在 startPush 中进行指定。**
     */
    private void pauseTxPush() {
        mTxLiveRoom.pausePush();
    }


    /**
     * 腾讯主播
     * 恢复推流（仅移动端支持）
     * 参考 pausePush 的介绍，这是一对逻辑相反的接口
     */
    private void resumeTxPush() {
        mTxLiveRoom.resumePush();
    }


    /**
     * 腾讯主播
     * 停止推流并复位状态量
     * 调用 stopPush 后，其内部的各种状态量都会被复位，再次推流需要调用 startPush。
     * 在播放结束或者 onDestroy 中必须停止推流
     */
    private void stopTxPush() {
        mTxLiveRoom.stopPush();
    }

    /**
     * 停止相机预览
     */
    private void stopCameraPreview() {
        if (mTxLiveRoom != null) {
            mTxLiveRoom.stopRTCPreview();
        }
    }

    /**
     * 释放腾讯推流实例
     */
    private void releaseTxPush() {
        if (mTxLiveRoom != null) {
            TXLiveRoomAnchor.destoryInstance();
        }
    }


    /**
     * 判断美颜是否开启
     */
    private boolean isBeautyOn() {
        return true;
    }

    /**
     * 开关美颜
     */
    private void toggleBeauty() {

    }


    private boolean isFaceCamera() {
        return true;
    }

    private void check3pkMirror() {
    }

    public void goFlutterMeiliRank(View view) {
    }

    private void showPkDialog(boolean isMultiPk) {
        // Opens the mode chooser in 1v1 or multi mode.
        showPkModeChoose(isMultiPk);
    }

    private void showPkMode() {
        // Built once; the listener is replaced each time. 1v1 opens the mode chooser, the
        // four-anchor option opens the status dialog with no rooms.
        if (pkModeDialog == null) {
            pkModeDialog = new PkModeDialog(this);
        }
        pkModeDialog.setListener(new PkModeDialog.Listener() {
            @Override
            public void on1v1() {
                super.on1v1();
                showPkDialog(false);
            }

            @Override
            public void on4pk() {
                super.on4pk();
                showMultiPkStatus(null);
            }

        });
        pkModeDialog.show();
    }

    private void showMultiPkStatus(ArrayList<MultiPkUser> rooms) {
        // Built once; a non-empty room list is sent as new invites, and the anchor is always shown
        // as the inviter.
        if (multiPkStatusDialog == null) {
            multiPkStatusDialog = new MultiPkStatusDialog(this, mRoomInfo.download_video_add);
            multiPkStatusDialog.setListener(new MultiPkStatusDialog.Listener() {
                @Override
                public void onInviteNew() {
                    super.onInviteNew();
                    showPkDialog(true);
                }
            });
        }
        if (!ListUtil.isEmptyOrNull(rooms)) {
            multiPkStatusDialog.inviteNewAnchor(rooms);
        }
        multiPkStatusDialog.isSelfInvitor(true);
        multiPkStatusDialog.show();

    }


    @Override
    protected void showMultiPkInviteDialog(ArrayList<MultiPkItem> rooms) {
        super.showMultiPkInviteDialog(rooms);
        // Ignored during any RTC phase or multi-PK, for an empty list, or when the first room is
        // this room.
        if (isInRTCTime() || (multiPkView != null && multiPkView.isOnPk())) {
            LogUtils.d("正在PK或连麦");
            return;
        }
        if (ListUtil.isEmptyOrNull(rooms)) {
            return;
        }
        if (rooms.get(0).roomnumber.equals(mRoomNumber)) {
            //如果是自己的房间
            return;
        }

        if (multiPkInviteDialog == null) {
            multiPkInviteDialog = new MultiPkInviteDialog(this);
        }
        // The listener is replaced each time; refuse sends refuseZhuboPKMulti with a null time,
        // agree sends agreeZhuboPKMulti.
        multiPkInviteDialog.setListener(new MultiPkInviteDialog.Listener() {
            @Override
            public void onRefuse(String roomnumber) {
                super.onRefuse(roomnumber);
                if (RoomService.valied()) {
                    RoomService.getInstance().refuseZhuboPKMulti(roomnumber, mRoomNumber, null);
                }
            }

            @Override
            public void onAgree(String roomnumber) {
                super.onAgree(roomnumber);
                if (RoomService.valied()) {
                    RoomService.getInstance().agreeZhuboPKMulti(roomnumber);
                }
            }
        });

        multiPkInviteDialog.setData(rooms);
        multiPkInviteDialog.show();
    }

    private void setMultiPkUser(User user, boolean isRandom) {
        // Looks are posted to the UI thread and reach the status dialog only while it is showing.
        runOnUiThread(() -> {
            if (multiPkStatusDialog != null && multiPkStatusDialog.isShowing()) {
                multiPkStatusDialog.userChange(user, isRandom);
            }
        });
    }


    @Override
    protected void onMultiPkAgree(String userid, String roomnumber) {
        super.onMultiPkAgree(userid, roomnumber);
        if (multiPkStatusDialog != null && multiPkStatusDialog.isShowing()) {
            multiPkStatusDialog.userAgree(userid, roomnumber);
        }
    }

    @Override
    protected void onMultiPkStart(MultiPkStartInfo multiPkStartInfo) {
        super.onMultiPkStart(multiPkStartInfo);
        MultiPkStartInfo pkStartInfo = multiPkStartInfo;
        // A non-empty room list that lacks this room is ignored; an empty list does not block the
        // start.
        if (!ListUtil.isEmptyOrNull(pkStartInfo.rooms)) {
            boolean me = false;
            for (MultiPkItem item : pkStartInfo.rooms) {
                if (item != null && mRoomNumber.equals(item.roomnumber)) {
                    me = true;
                    break;
                }
            }
            if (!me) {
                //自己不在PK房间列表中
                return;
            }
        }
        if (multiPkView == null) {
            return;
        }
        //主播中途加入
        if (multiPkView.isOnPk()) {
            // When a PK is already running, the new anchor is only added to it.
            multiPkView.onNewAnchorEnter(mUserInfo.usernumber, pkStartInfo);
            return;
        }
        // Enters the RTC room once the signature returns, while the background, stream id and
        // multiPkView start right away.
        getUserSig((code, userSig) -> {
            mTxLiveRoom.enterRTCRoom(mRoomNumber, mRoomNumber, userSig, null);
            mTxLiveRoom.enableSendVideo(isMirror());
        });

        iv_screenbg.setImageResource(R.drawable.icon_multi_pk_bg);
        GenerateTestUserSig.STREAM_ID = RoomHelper.getStreamId(mRoomInfo);
        multiPkView.startPk(mUserInfo.usernumber, pkStartInfo, mTxLiveRoom, null);

        // The pusher's layout params are saved before multiPkView's onSelfParams resizes the
        // pusher into this anchor's slot.
        fullPushParams = (ConstraintLayout.LayoutParams) mPusherView.getLayoutParams();
        multiPkView.setListener(new MultiPkView.Listener() {
            @Override
            public void onSelfParams(ConstraintLayout.LayoutParams params, int[] selfLocation) {
                super.onSelfParams(params, selfLocation);
                changeMultiPkAnchorView(true, params, selfLocation);
            }

            @Override
            public void onInviteClick(ArrayList<MultiPkUser> data) {
                super.onInviteClick(data);
                showMultiPkStatus(data);
            }

            @Override
            public void onAnchorLeavePK() {
                super.onAnchorLeavePK();
                FullPushActivity.this.onMultiPkOver();
            }
        });

    }

    /**
     * Multi places the pusher at the slot from multiPkView, with the bias set from the location
     * and the free space. For example, root width 1080, slot width 540 and x 270 give 270 / 540 =
     * 0.5. Otherwise width and height go back to 0 (match constraint) with both biases 0.
     */
    private void changeMultiPkAnchorView(boolean isMulti, ConstraintLayout.LayoutParams params, int[] location) {
        if (isMulti) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mRootView);
            constraintSet.constrainWidth(mPusherView.getId(), params.width);
            constraintSet.constrainHeight(mPusherView.getId(), params.height);
            constraintSet.setHorizontalBias(mPusherView.getId(), (float) location[0] / (mRootView.getWidth() - params.width));
            constraintSet.setVerticalBias(mPusherView.getId(), (float) location[1] / (mRootView.getHeight() - params.height));

            constraintSet.applyTo(mRootView);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mRootView);
            constraintSet.constrainWidth(mPusherView.getId(), 0);
            constraintSet.constrainHeight(mPusherView.getId(), 0);
            constraintSet.setHorizontalBias(mPusherView.getId(), 0);
            constraintSet.setVerticalBias(mPusherView.getId(), 0);
            constraintSet.applyTo(mRootView);
        }

    }

    @Override
    public void onPkValueMulti(MultiPkValueInfo multiPkValueInfo) {
        super.onPkValueMulti(multiPkValueInfo);
        runOnUiThread(() -> {
            if (multiPkView != null) {
                multiPkView.onPkValueChange(multiPkValueInfo == null || multiPkValueInfo.data == null ? null : multiPkValueInfo.data.rooms);
            }
        });
    }

    @Override
    public void onPkMuteMulti(MultiPkMuteInfo multiPkMuteInfo) {
        super.onPkMuteMulti(multiPkMuteInfo);

        if (multiPkView != null) {
            runOnUiThread(() -> {
                if (multiPkMuteInfo.leave_host != null && !StringUtil.isEmptyOrNull(multiPkMuteInfo.leave_host.nickname)) {
                    showToastShort(multiPkMuteInfo.leave_host.nickname + "已退出");
                }
                multiPkView.onMultiPkLeave(multiPkMuteInfo);
            });

        }
    }


    @Override
    public void onPkEndMulti(MultiPkEndInfo multiPkEndInfo) {
        super.onPkEndMulti(multiPkEndInfo);
        runOnUiThread(() -> {
            if (multiPkView != null){
                multiPkView.onPkEnd(multiPkEndInfo);
            }
        });
    }

    @Override
    public void onMultiPkOver() {
        super.onMultiPkOver();
        runOnUiThread(() -> {
            iv_screenbg.setImageBitmap(mScreenBGBM);
            stopTxPkMulti(false);
            if (mTxLiveRoom != null) {
                mTxLiveRoom.resetMultiPKMute();
            }
        });
    }

    private void stopTxPkMulti(boolean exit) {
        // Does nothing unless multiPkView is in a PK. Exit true also runs checkDestroySendMsg; the
        // pusher view is then reset, the view hidden and all remote play stopped.
        if (multiPkView != null && multiPkView.isOnPk()) {
            if (exit) {
                multiPkView.checkDestroySendMsg();
            }
            changeMultiPkAnchorView(false, null, null);
            multiPkView.hide();
            mTxLiveRoom.stopPlayUserAll();
        }
    }}
