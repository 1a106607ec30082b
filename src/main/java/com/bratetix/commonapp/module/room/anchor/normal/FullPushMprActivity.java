/*
 * Runs the anchor's full-screen streaming screen for an Mpr room. It ties camera preview and
 * pushing (through the TXLiveRoomAnchor wrapper), the RoomService socket and many overlay views
 * together. Setup and resume each wait for two calls, one from the activity lifecycle and one from
 * onRoomServiceValied. Server callbacks for PK, team PK, Marry, mic, gift and red-pack messages
 * store their payload in a field and post a reused EventBus object; @Subscribe MAIN handlers then
 * apply it to the views. Mode flags such as isPkStartTime, isLianMaiTime, isTeamPk*Time and
 * isMarry*Time are shared by these handlers, and isInRTCTime combines them to gate new requests.
 * Swipes on touchView slide the overlays sideways and move the gift or game panel up and down.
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
import com.blankj.utilcode.util.ScreenUtils;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.dialog.game.GameListListener;
import com.bratetix.commonapp.module.shop.activity.fansgroup.ShowFGListEvent;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.widget.dialog.SaveTipCache;
import com.bratetix.commonapp.flavors.ShaiziSvgaHelper;
import com.bratetix.commonapp.widget.dialog.emoji.EmojiSvgaItem;
import java.util.Random;
import android.graphics.Color;
import com.bratetix.commonapp.module.livelist.attention.AttentionLiveStatus;
import com.bratetix.commonapp.module.room.anchor.start.ShowBeautyOpEvent;
import com.bratetix.commonapp.module.room.dialog.pk.all.PkAllListData;
import com.bratetix.commonapp.module.room.extra.LxgbResultData;
import com.bratetix.commonapp.module.room.extra.ScreenBgBitmapData;
import com.bratetix.commonapp.module.room.extra.pk.PkExtraBmData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.user.User;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftInitOkEvent;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.room.extra.PkTimeDownData;
import com.bratetix.commonapp.pojo.room.RoomAdv;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.live.entity.PKApplyInfo;
import com.bratetix.live.entity.PkOverInfo;
import com.bratetix.live.entity.XiaMaiInfo;
import java.util.concurrent.Executors;
import com.bratetix.live.entity.PKTimeAddApplyInfo;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.room.mpr.MprMicInfoResponse;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.RoomSettingInfo;
import com.bratetix.live.entity.RoomTopUser;
import com.bratetix.live.entity.UAAInfo;
import com.bratetix.live.entity.WelcomInfo;
import android.os.Process;
import android.view.animation.Animation;
import com.bratetix.commonapp.module.room.roomconnection.event.RepushStatusData;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.commonapp.widget.activity.share.RedPackShareResult;
import com.bratetix.commonapp.widget.view.roomflymsg.FlyMsgItem;
import com.bratetix.live.entity.AddAdmin;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.DelAdmin;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.KaiShouHuInfo;
import com.bratetix.live.entity.PublicMsg;
import com.bratetix.live.entity.RichTxtInfo;
import com.bratetix.live.entity.SANInfo;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.SYSInfo;
import com.google.gson.Gson;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.pojo.room.mpr.UpdateMicPcInfo;
import com.bratetix.commonapp.pojo.room.mpr.UpdateMicPcItem;
import com.bratetix.commonapp.pojo.room.pk.MultiPkEndInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkItem;
import com.bratetix.commonapp.pojo.room.pk.MultiPkMuteInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkStartInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkUser;
import com.bratetix.commonapp.pojo.room.pk.MultiPkValueInfo;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.widget.view.room.MprItem;
import com.tencent.txcloud.model.BaseTXLiveRoom;
import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

/**
 * Touches on touchView come in through onTouch. Clicks from the views registered in onSetListener
 * arrive in the onClick override and are dispatched by view id.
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
    /**
     * Waiting-user list copied from the latest MicStatusInfo whenever a LianMai PK or Marry view
     * exists. micWaitUserRL and the seat picker opened by showMicWaitUser both read it.
     */
    private ArrayList<MicStatusInfo.User> mMicWaitUsers;
    /**
     * Seat users keyed by the display index that lianmaiPkView or marryLoveView returns from
     * genFixIndex. onMicStatusChange overwrites entries by index and does not clear the map first.
     */
    private HashMap<Integer, MicStatusInfo.User> mOnMicUsers;
    /**
     * Seat users offered to the gift panel as receivers. In a LuanDou PK it keeps only this room's
     * side: seats 0, 1, 4 and 5 for the left room, or 2, 3, 6 and 7 for the right room.
     */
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
    private final static int PK_NUM_3 = 3;
    private final static int PK_NUM_2 = 2;
    /**
     * Participant count of the running RTC session, 2 or 3. startRTC returns early when a PK is
     * already live with the same count, so a switch from two to three anchors still goes through.
     */
    private int mPkNum;
    private View mPKContainer;
    private TXCloudVideoView mPusherView;
    private TXCloudVideoView mPKRight;
    private PkMuteView pkMuteView;
    private PkMuteView pkMuteView2;
    private PkModeChooseDialog pkModeChooseDialog;
    /**
     * True while the current PK has three rooms. It is set from the start message and reset to
     * false by stopRTC, and it selects the three-cell layout, score order and tap regions.
     */
    private boolean is3pk = false;
    private boolean is3pkEnd = true;
    private PKStartInfo mPkStartInfo;
    private PKEndInfo mPkEndInfo;
    /**
     * Local clock time at which the PK start message arrived. changePkStatus subtracts the time
     * elapsed since then from the server's PK length to resume the countdown correctly.
     */
    private long mPkStartTime;
    private long mPkEndTime;
    private String pkWinner;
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
     * Read from the NEED_STARTSHOW_VIEW extra. When true, addReadyView covers the screen with
     * StartShowView instead of adding the plain ready text.
     */
    private boolean needStartShowView = false;

    /**
     * Counts afterOnCreate and onRoomServiceValied calls while the room service is in use.
     * realAfterOnCreate runs on the call that pushes the count past 1, so it waits for both.
     */
    private int realAOCreateCheck = 0;

    private ImageView iv_ys_mall;

    private StartShowView startShowView;
    private ArrayList<UserLianMaiApplyInfo> mApplyLianMaiUsers;
    private boolean isStartPush = false;
    private boolean isStopPush = false;

    private RoomSettingChangedData roomSettingChangedData;

    private PkModeDialog pkModeDialog;

    private RelativeLayout roomviewRL;

    private FaceUnityView faceUnityView;
    private ImageView iv_choujiang;

    /**
     * Counts onResumed and onRoomServiceValied calls. realResumed runs on a call that pushes the
     * count past 1; in onResumed this also requires a valid service.
     */
    private int realResumeCheck = 0;

    /**
     * Set by startRTC and cleared by stopRTC. Clicks on tv_duankai and pkMuteView do nothing while
     * it is false.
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
    /**
     * Touch samples of the current gesture. The first and last entries give the drag distance and
     * duration, and clearTouch empties the list on up or cancel.
     */
    private ArrayList<Touch> mTouches;
    private boolean canBeauty;
    private ImageView iv_screenbg;
    private Bitmap mScreenBGBM;

    private ContentObserver mSettingObserver;

    private WanEditView wanEditView;
    private WanApplyStatus wanApplyStatus;
    private WanApplyDialog wanRefusedDialog;
    private WanListView wanListView;
    private ArrayList<WanApplyInfo> mWanApplays;
    private MultiPkView multiPkView;
    protected MultiPkInviteDialog multiPkInviteDialog;
    private String pkChannel;
    private MultiPkStatusDialog multiPkStatusDialog;

    private FloatAdvFL floatAdvFL;

    private boolean isPkStartTime = false;
    private boolean isPkEndTime = false;
    private boolean isProductPk = false;

    private ConstraintLayout.LayoutParams fullPushParams;

    /**
     * Screen y of the bottom edge of the PK video strip. iv_pk_cf_help and iv_pk_yuyanjia are
     * placed relative to it.
     */
    private int pkViewBottomY;

    private View tv_duankai;
    /**
     * Translation for tv_duankai, measured against the full screen height, so it is normally
     * negative.
     */
    private int duankaiTransY;
    private ImageView iv_fansgroup;

    /**
     * Cached strip width in pixels. mesureHalfVideoPosition recomputes the layout only while this
     * value or halfVideoHeight is 0.
     */
    private int halfVideoWidth;
    private int halfVideoHeight;
    private int halfVideoY;

    private double halfWindowRate;
    private RelativeLayout parentRL;
    private FrameLayout remoteVideoContainer;


    /**
     * Height of the video strip used by the PK, LianMai PK and Marry layouts.
     * mesureHalfVideoPosition derives it from the screen width and the participant count.
     */
    private int halfVideoHeight_LePai;
    /**
     * Top y of that strip. It is taken from the bottom of v_pkv_topy, pointLL or ll_haoma,
     * depending on the layout and the count.
     */
    private int halfVideoY_LePai;

    /**
     * Bounds of the PK strip, filled by mesurePkViewPosition. checkTouchInRemoteAnchor uses them
     * to decide whether a tap landed on a remote anchor.
     */
    private int pkvv_top;
    private int pkvv_bottom;
    private int pkvvstatush;
    private int pkvvh;
    private int pkvv_right;
    private int pkvv_left;
    /**
     * Translation for pkMuteView, measured against the full screen height like duankaiTransY.
     */
    private int pkmuteTransY;
    private int pkvvy;
    private View v_redpack_topy;
    private TeamPkLiveData teamPkLiveData;
    private TeamPkMicStatusData teamPkMicStatusData;
    private String mRemoteAnchorRoomNumber;
    /**
     * Time the first non-LianMai RTC session started, or -1 when none is running. on3pk offers a
     * three-way PK only within 120000 ms of this time.
     */
    private long pkStartTime = -1L;
    private long showPkDKCount = 0;
    private long hidePkDKCount = 0;
    private long startAutoFinishLMCount = 0;
    private long endAutoFinishLMCount = 0;
    private TeamPkOverData teamPkOverData;
    private RoomLQAdvListView roomLQAdvListView;
    private View vTopBg;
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
     * Avatar URL cache keyed by sender id. getUserAvatar fills it and is synchronized because
     * formatFlyItem calls it from executor threads.
     */
    private HashMap<String, String> mAvatars;
    private ChouJiangGameWebRL choujiangView;

    private CommonTip mSysTip;
    /**
     * PK request kind chosen in the function dialog: 0 from onClickPK, 1 from onClickLuanDouPK and
     * 2 from onProductPK. The PK dialogs read it to pick which apply call to send.
     */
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
     * Created lazily by thisExeService and used for bitmap decoding and fly-message formatting.
     * onDestroy shuts it down and sets it to null.
     */
    private ExecutorService mExecutorService;
    private AlertInfo mAlertInfo;
    /**
     * Id of the last red pack the anchor tried to open from either red-pack layer.
     */
    private String hbUid;
    private FunctionWishDialog wishDialog;


    /**
     * Used only with a full-screen game. It is true after a right swipe has moved the game aside,
     * so the next right swipe moves the room overlays instead.
     */
    private boolean hasTransGameRight = false;

    /**
     * True while the room overlays are slid right by the width of touchView.
     */
    private boolean hasTransViewRight = false;

    /**
     * True while the gift or bottom-game panel is collapsed below the screen, false while it is
     * open. onBackPressed collapses an open panel before it lets back through.
     */
    private boolean hasTransViewDown = false;

    /**
     * Horizontal drag in pixels that commits a left or right swipe whatever its speed.
     */
    private float OFF_MOVE_X = 150;
    /**
     * Duration in milliseconds of every slide animation in this screen.
     */
    private long viewAniTime = 150L;

    /**
     * Set once lockXY has chosen a direction for the gesture, so later moves keep that direction.
     * clearTouch resets it.
     */
    private boolean lockXY = false;
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;
    private RedPackFramLayout redpackFL;

    private boolean origiIsMirror;

    /**
     * Video-on state toggled by the bottom video button. hideLianMaiPkView and hideMarryLoveView
     * reset it to true.
     */
    private boolean isVideoOn = true;
    /**
     * Vertical drag in pixels that commits a panel swipe whatever its speed.
     */
    private float OFF_MOVE_Y = 150.0F;
    /**
     * True while StartShowView covers the screen. showRoomView returns early, so the overlays stay
     * hidden until the show starts.
     */
    private boolean hasHideRoomViewForStartView = false;
    private boolean isLianMaiTime = false;
    private boolean isTeamPkStartTime = false;
    private boolean isTeamPkPrepareTime = false;
    private boolean isTeamPkEndTime = false;
    private boolean isMarryReadyTime = false;
    private boolean isMarryStartTime = false;
    private boolean isMarryPubTime = false;
    private boolean isMarryEndTime = false;
    /**
     * True while a Wan apply dialog is being handled, so newly arriving applies are only queued in
     * mWanApplays.
     */
    private boolean isWanConfirmHanding = false;
    /**
     * Single event object posted for every like, so onShowHeart adds a heart on the main thread.
     */
    private DianZanData dianZanData = new DianZanData();
    /**
     * RTC user ids for LianMai. This room's own number sits at index 0, and onUserJoin keeps at
     * most one other id after it.
     */
    private final ArrayList<Integer> lianMaiUsers = new ArrayList<>();
    /**
     * Copied from each RepushStatusData event just before the push restarts.
     */
    private boolean canShowPushClose = false;
    private boolean mIsEnterRoom = false;
    private boolean mIsUseFrontCamera = true;
    private boolean isMirrorOn = false;
    /**
     * Mute state of remote PK anchors, keyed by room number. getAnchorMute adds a false entry on
     * first lookup, and stopTxPK clears the map.
     */
    private HashMap<String, Boolean> pkMuteList = new HashMap<>();
    /**
     * Index of this user's seat in the latest mic list, or -1 when not seated. dealMicInfo
     * rewrites it; isSelfCanInvite and showMprMoreDialog read it.
     */
    private int mSelfMicPos = -1;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fullscreen_push_mpr);
    }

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
     * Reuses the caller's intent so its extras, such as NEED_STARTSHOW_VIEW, reach onGetIntent. A
     * null intent starts the screen with no extras.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, FullPushMprActivity.class);
        } else {
            intent.setClass(context, FullPushMprActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Stored first so the PkStartData and PkEndData created later carry this instance's hash.
        // onPkEnded compares that hash to ignore events meant for another instance.
        mHashCode = hashCode();
        if (RoomService.USE_SERVICE) {
            // With the room service, the real setup waits until the service is also ready
            realAOCreateCheck++;
            // The count reaches 2 only after onRoomServiceValied has also run, whichever call
            // comes first, so setup waits for both.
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
        // Counts toward the same two-call gate as afterOnCreate. The resume gate advances here as
        // well, because onResumed skips realResumed while the service is not yet valid.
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
        // Reads the cached user first, because setEditView, the service fields and the later
        // handlers all use mUserInfo.
        mUserInfo = UserCache.getInstance().getCache();
        editParentView.setEditView(roomEditView.getEt_content());
        // initPush creates the live-room wrapper and starts the camera preview. initRoomViews then
        // binds the room views to mRoomInfo.
        initPush();
        initRoomViews();
        // Gives the socket service the nickname, server address, room number, token and user ids
        // it needs. ready calls connectToService later.
        if (RoomService.valied()) {
            RoomService.getInstance().setNick(mUserInfo.nickname);
            RoomService.getInstance().setRoomAddress(NetConfig.ROOM_SERVER);
            RoomService.getInstance().setRoomNumber(mRoomNumber);
            RoomService.getInstance().setToken(mUserInfo.token);
            RoomService.getInstance().setUserId(mUserInfo.userid);
            RoomService.getInstance().setUserNumber(mUserInfo.usernumber);
        }
        // Seeds lianMaiUsers with this room's number at index 0, the slot that onUserJoin keeps
        // when it trims the list.
        int selfid = NumUtils.str2Int(mRoomNumber);
        lianMaiUsers.add(selfid);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_roomnumber = (TextView) findViewById(R.id.tv_roomnumber);
        tv_viewnum = (TextView) findViewById(R.id.tv_viewnum);
        tv_haomapre = (TextView) findViewById(R.id.tv_haomapre);
        roomgiftRL = (RoomGiftRL) findViewById(R.id.roomgiftRL);
        bottomIconView = (RoomBottomIconView) findViewById(R.id.bottomIconView);
        roomEditView = (RoomEditView) findViewById(R.id.roomEditView);
        editParentView = (EditParentView) findViewById(R.id.editParentView);
        roomWebRL = (RoomWebRL) findViewById(R.id.roomWebRL);
        roomviewRL = (RelativeLayout) findViewById(R.id.roomviewRL);
        touchView = findViewById(R.id.touchView);
        heartPL = (PeriscopeLayout) findViewById(R.id.heartPL);
        roomMsgRL = (RoomMsgRL) findViewById(R.id.roomMsgRL);
        roomnumberLL = (LinearLayout) findViewById(R.id.roomnumberLL);
        renqiLL = (LinearLayout) findViewById(R.id.renqiLL);
        roomFlyMsgFL = (NormalFlyMsgView) findViewById(R.id.roomFlyMsgFL);
        tv_send_gift_msg = (AlwaysMarqueeTextView) findViewById(R.id.tv_send_gift_msg);
        showingGiftRL = (ShowingGiftRL) findViewById(R.id.showingGiftRL);
        luxGiftView = (LuxGiftView) findViewById(R.id.luxGiftView);
        shouhuLuxView = (ShouHuLuxView) findViewById(R.id.shouhuLuxView);
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
        userCardRL = (UserCardRL) findViewById(R.id.userCardRL);
        adminUserRL = (AdminUserRL) findViewById(R.id.adminUserRL);
        blackUserRL = (BlackUserRL) findViewById(R.id.blackUserRL);
        redpackFL = (RedPackFramLayout) findViewById(R.id.redpackFL);
        serviceredpackFL = (ServiceRedPackFramLayout) findViewById(R.id.serviceredpackFL);
        faHongBaoRL = (FaHongBaoRL) findViewById(R.id.faHongBaoRL);
        floatAdvFL = (FloatAdvFL) findViewById(R.id.floatAdvFL);
        pointLL = (LinearLayout) findViewById(R.id.pointLL);
        shouhuLL = (LinearLayout) findViewById(R.id.shouhuLL);
        tv_shouhunum = (TextView) findViewById(R.id.tv_shouhunum);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_pointname = (TextView) findViewById(R.id.tv_pointname);
        anchorRL = (RelativeLayout) findViewById(R.id.anchorRL);
        tv_anchorname = (TextView) findViewById(R.id.tv_anchorname);
        avatarAnchor = (AvatarView) findViewById(R.id.avatarAnchor);
        roomUserListRL = (RoomUserListRL) findViewById(R.id.roomUserListRL);
        guizuIconView = (GuiZuIconView) findViewById(R.id.guizuIconView);
        guizuListView = (GuiZuListView) findViewById(R.id.guizuListView);
        shouhuIconView = (ShouHuIconView) findViewById(R.id.shouhuIconView);
        shouhuListView = (ShouHuListView) findViewById(R.id.shouhuListView);
        iv_screenbg = (ImageView) findViewById(R.id.iv_screenbg);
        pkValueView = (PKValueView) findViewById(R.id.pkValueView);
        lianmaiPkView = (LianMaiPkView) findViewById(R.id.lianmaiPkView);
        marryLoveView = (MarryLoveView) findViewById(R.id.marryLoveView);
        tv_duankai = findViewById(R.id.tv_duankai);
        roompwdLL = (LinearLayout) findViewById(R.id.roompwdLL);
        roompwdinLL = (LinearLayout) findViewById(R.id.roompwdinLL);
        tv_roompwd = (TextView) findViewById(R.id.tv_roompwd);
        roomLQAdvListView = (RoomLQAdvListView) findViewById(R.id.roomLQAdvListView);
        pathImageTouchView = (PathImageTouchView) findViewById(R.id.pathImageTouchView);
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
        ll_haoma = (LinearLayout) findViewById(R.id.ll_haoma);
        layoutGiftPlus = findViewById(R.id.layoutGiftPlus);
        tvGiftPlus = (TextView) findViewById(R.id.tvGiftPlus);
        multiPkView = (MultiPkView) findViewById(R.id.multiPkView);
        vTopBg = findViewById(R.id.vTopBg);
        mprView = (MprView) findViewById(R.id.mprView);
    }

    private void ready() {
        // Runs when the anchor starts the show. It connects the room socket, joins the RTC room
        // under the room number once a user signature arrives, and starts pushing straight away
        // without waiting for that callback.
        if (RoomService.valied()) {
            RoomService.getInstance().connectToService();
        }
        getUserSig((code, us) -> {
            mTxLiveRoom.enterRTCRoom(mRoomNumber, mRoomNumber, us, null, true);

            // Query string handed to multiPkView, built from the app id, this room number and the
            // fresh signature.
            String rtcEndUrl = "sdkappid=" + GenerateTestUserSig.SDKAPPID + "&userId=" + mRoomNumber + "&usersig=" + us;

            if (multiPkView != null) {
                multiPkView.setRtcEndTxt(rtcEndUrl);
            }
            if (mprView != null) {
                mprView.setUserSig(us);
            }
        });
        startPush();
    }

    private void addReadyView() {
        // Either covers the screen with StartShowView and hides the overlays, or adds a tappable
        // ready text whose click, handled in onClick, calls ready.
        if (needStartShowView) {
            hasHideRoomViewForStartView = true;
            hideRoomView();
            startShowView = new StartShowView(this);
            startShowView.setActivity(this);
            startShowView.isMpr(true);
            startShowView.setListener(new StartShowView.Listener() {
                @Override
                public void onStartShow(Intent intent) {
                    super.onStartShow(intent);
                    // Clears the flag before showRoomView, which returns early while the flag is
                    // set. The start view is released and removed before ready starts pushing.
                    hasHideRoomViewForStartView = false;
                    getStartShowIntent(intent);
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
            // Inflated without attaching so it can be added to parentRL here and removed again
            // when it is tapped.
            tv_ready = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_ready_push_txt, parentRL, false);
            parentRL.addView(tv_ready);
            tv_ready.setOnClickListener(this);
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Chooses the start mode before the header texts are filled from TxtCache and mRoomInfo.
        addReadyView();
        TxtCache txtCache = TxtCache.getCache(getApplication());
        tv_haomapre.setText(txtCache.usernumber_name);
        tv_pointname.setText(txtCache.point_name);
        tv_roomnumber.setText(mRoomNumber);
        tv_anchorname.setText(mRoomInfo.nickname);
        avatarAnchor.setAvatarUrl(NetConfig.getAvatar(mRoomInfo.userid, mRoomInfo.update_avatar_time));
        avatarAnchor.setVip(mRoomInfo.vip_vailddate, mRoomInfo.viplevel);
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

        // Selecting a Wan item opens the editor with that item; the add button opens it with null
        // for a new entry.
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

        // Every swipe and tap on the room area reaches onTouch through this view.
        touchView.setOnTouchListener(this);

        if (pathImageTouchView != null) {
            // Sends drawn TuYa gifts from pathImageTouchView through the room service, and brings
            // the overlays back when the view hides.
            pathImageTouchView.setListener(new PathImageTouchView.Listener() {
                @Override
                public void onSendGiftNew(String toUid, String toNickName, List<DrawData> drawData) {
                    super.onSendGiftNew(toUid, toNickName, drawData);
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
                // Dispatches by game tag: choujiang and zadan open in choujiangView, shaizi calls
                // randomShaiZi, and url opens a web game using the item's getGameHW value.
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
                    RoomService.getInstance().sendPacket(mRoomNumber, diamond_total, count, service ? "1" : "0", msg);
                }
            }
        });

        redpackFL.setListener(new RedPackFramLayout.Listener() {

            @Override
            public void onOpen(String pack_uuid) {
                // Both red-pack layers record the pack id in hbUid before they ask the service to
                // take the pack.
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
                // Binds the keyboard observer to the edit box before prefilling an @mention and
                // opening the keyboard.
                checkKeyBoardObserver();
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
                // Preselects the card's user as the gift receiver, then opens the gift panel.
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

        // roomWebRL forwards drags that start on the web panel, so the same translate and commit
        // logic serves them as touchView gestures.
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
                // Closing the bottom game clears bottom_url and hands mRoomInfo back to roomWebRL
                // so the web layer drops the game.
                mRoomInfo.bottom_url = null;
                roomWebRL.setRoomInfo(mRoomInfo);
            }

            @Override
            public void onCallSendGift(String giftid) {
                super.onCallSendGift(giftid);
                if (RoomService.valied()) {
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

            // Bottom game shown: icons and messages rise by the game height when they travel with
            // it, or are hidden otherwise. The gift panel is pushed below by its own height, and
            // the panel state counts as open.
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

            // Full-screen game: icons and messages return to rest, the gift panel drops out, the
            // overlays hide, and the state is marked collapsed with the game not slid aside.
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

            // No game: icons and messages are restored, the gift panel is collapsed if it was
            // showing, and the overlays are shown.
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
                if (!is3pk) {
                    // A three-way PK can be chosen only within 120 * 1000 = 120000 ms of
                    // pkStartTime. For example, 90 s after the PK began the mode chooser opens,
                    // while at 130 s a toast appears instead. A pkStartTime of -1 also falls
                    // through to the toast.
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
                // Flips the video flag, then sends an empty cover when video turns on and the
                // room's uploaded cover URL when it turns off. The bottom bar mirrors the new
                // state.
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
                // An empty target means the gift goes to the anchor. The id and the nickname each
                // fall back to mRoomInfo separately.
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
                // TimeData tag 0 shows the gift-plus button, tag 1 hides it, and tag 2 updates its
                // countdown text.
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
        // Created here, but bound to the edit box only through checkKeyBoardObserver just before
        // the keyboard opens.
        keyboardHeightObserver = new KeyboardHeightObserver(this);
        keyboardHeightObserver.setEditListener(new EditListener() {
            @Override
            public void onShow(int keyboardHeight) {
                super.onShow(keyboardHeight);
                roomEditView.setEditBottom(keyboardHeight);
                // Lifts the message list above the keyboard, offset by how much taller the edit
                // bar is than the icon bar. With an 800 px keyboard, a 140 px edit view and a 120
                // px icon bar, the list moves to -800 + 20 = -780.
                roomMsgRL.transRVY(-keyboardHeight + (roomEditView.getViewHeight() - bottomIconView.getViewHeight()));
            }

            @Override
            public void onHide() {
                super.onHide();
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
                    // Adding time needs a running PK. Type 1 hides the add-time button and calls
                    // addLuanDouPKTime; other types call addTeamPKTime for this room.
                    if (mTeamPkStartInfo != null) {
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
                    // When the PK countdown ends, the anchor asks the service to finish the PK by
                    // its id.
                    if (mTeamPkStartInfo != null) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().finishTeamPK(mTeamPkStartInfo.id);
                        }
                    }
                }

                @Override
                public void onPkTimeOver() {
                    super.onPkTimeOver();
                    // When the end-phase countdown runs out, the view is hidden locally before the
                    // over request is sent.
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
                    // Before a PK has started there is no PK id, so a tap on either team joins the
                    // left team with a null id.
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
                    // Each Marry button maps to one service call: start, finish, over, publish or
                    // prepare again.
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
                        // Removing or topping a waiting user is sent by user number only.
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
                    // The marquee opens a web page only when the tip cache holds a URL, and the
                    // user's token is added to that URL.
                    if (mTipCache != null && !StringUtil.isEmptyOrNull(mTipCache.room_marquee_msg_url)) {
                        Intent intent = new Intent();
                        intent.putExtra("URL", UrlHelper.paramUrlToken(mTipCache.room_marquee_msg_url, mUserInfo.token));
                        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(FullPushMprActivity.this, intent);
                    }
                }
            });
        }

        if (layoutGiftPlus != null) {
            // A tap and a long touch both trigger the gift-plus action.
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
    }// 已停止推流

    private void setDayTaskTopY() {
        // Places the top of the fly-message layer at pointLL's bottom edge. formatFlyItem reruns
        // this on the handler for each new fly message.
        int y = (int) DisplayUtil.getViewBottomY(pointLL);
        if (roomFlyMsgFL != null) {
            roomFlyMsgFL.setTopY(y);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_close:
                exitRoom();
                break;
            case R.id.iv_fansgroup:
                toJoinFansGroup();
                break;
            case R.id.anchorRL:
                showUserInfo(mRoomInfo.userid, null);
                break;
            case R.id.iv_ys_mall:
                showYuShangMall();
                break;
            case R.id.iv_pk_yuyanjia:
                showPkYuYanJiaGame();
                break;
            case R.id.lianmaiIconView:// 连麦列表
                showUserLianMaiList();
                break;
            case R.id.shouhuIconView:// 守护列表
                showShouHuList();
                break;
            case R.id.shouhuLL:// 守护列表
                if (mixuserListView != null) {
                    mixuserListView.showShouHuList(mRoomNumber);
                } else {
                    showShouHuList();
                }

                break;
            case R.id.renqiLL:// 人气列表
                if (mixuserListView != null) {
                    mixuserListView.showUserList(mRoomNumber);
                } else if (guizuListView != null) {
                    guizuListView.showUsers(mRoomNumber);
                }
                break;
            case R.id.pointLL:
                showRankList();
                break;
            case R.id.iv_choujiang:// 抽奖游戏按钮
                openChouJiangGame();
                break;
            case R.id.iv_pk_cf_help:
                showPkChengFaTip();
                break;
            case R.id.layoutGiftPlus:
                if (roomgiftRL != null) {
                    roomgiftRL.onClickGiftPlus();
                }
                break;
            case R.id.tv_ready:
                // Removes the ready text so it cannot be tapped twice, then starts the show.
                parentRL.removeView(tv_ready);
                tv_ready = null;
                ready();
                break;
            case R.id.tv_duankai:
                // Disconnect acts only during RTC. It finishes LianMai, and it ends a PK in either
                // the PK phase or its end phase.
                if (isRtcOn) {
                    if (isLianMaiTime) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().finishLianMai();
                        }
                    }
                    if (isPkStartTime) {// 在PK中点了断开
                        sendOverPK();
                    }
                    if (isPkEndTime) {// 在PK惩罚中点了断开
                        sendOverPK();
                    }
                }
                break;
            case R.id.pkMuteView:// 中间位置的麦克风
                // Toggles mute for the center remote anchor of the current PK and shows the new
                // state. getAnchorMute treats an anchor seen for the first time as unmuted.
                if (isRtcOn && (isPkStartTime || isPkEndTime)) {
                    String anchor = mPkStartInfo.getCenterNumber(mRoomNumber);
                    mutePkUser(anchor, !getAnchorMute(anchor));
                    pkMuteView.changeStatus(getAnchorMute(anchor));
                }
                break;
            case R.id.pkMuteView2:
                // The second mute button works only in a three-way PK and targets the right-hand
                // anchor.
                if (is3pk && (isPkStartTime || isPkEndTime)) {
                    String anchor = mPkStartInfo.getRightNumber(mRoomNumber);
                    mutePkUser(anchor, !getAnchorMute(anchor));
                    pkMuteView2.changeStatus(getAnchorMute(anchor));
                }
                break;
        }
    }

    private void showPkChengFaTip() {
        if (pkChengFaTip == null) {
            pkChengFaTip = new PkChengFaTip(this);
        }
        pkChengFaTip.show();
    }

    private void showChengFaResult(String text) {
        if (lianmaiPkView != null) {
            // Posts the result to the activity handler so the view update runs there.
            this.runAbsHandler(new Runnable() {
                @Override
                public void run() {
                    lianmaiPkView.setChenFaResult(text);
                }
            });
        }
    }

    private void showPkHelpTip() {
        if (pkHelpTip == null) {
            pkHelpTip = new PkHelpTip(this);
        }
        pkHelpTip.show();
    }

    private void focusRoomer(String userid, String usernumber, String nickname) {
        if (RoomService.valied()) {
            RoomService.getInstance().focusRoomer(usernumber, nickname);
        }
    }

    private void checkKeyBoardObserver() {
        if (keyboardHeightObserver != null) {
            // Points the keyboard observer at the edit box. Every path that opens the keyboard
            // calls this first.
            keyboardHeightObserver.setEditView(this.roomEditView.getEt_content());
        }
    }

    private void checkKeyBoard() {
        if (roomEditView.isEditShow()) {
            roomEditView.hideKeyBoard();
        }
    }

    private void initPush() {
        // Loads push params and beauty availability, creates the pusher through initTxPush, then
        // turns mirroring on if it is off.
        mPushParam = PushParamCache.getCache(getApplication());
        canBeauty = FlavorsConstant.BEAUTY_CAN_USE;
        String beautyDate = "";
        if (!StringUtil.isEmptyOrNull(beautyDate)) {
            long date = DateUtil.getCurrentDayMS();
            long beautyDateLong = DateUtil.formatDate(beautyDate, "yyyy-MM-dd");
            if (date > beautyDateLong) {
                canBeauty = false;
            }
        }

        initTxPush();

        // 默认开启镜像
        boolean mirror = isMirror();
        if (!mirror) {
            toggleMirror();
        }

    }


    private void startPush() {
        // The stream itself starts in startTxPush once the signature callback in startRTCPusher
        // runs.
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
        // Reuses an already decoded background. Otherwise it decodes one off the main thread, and
        // onCloseBitmapData(ScreenBgBitmapData) applies it.
        if (mScreenBGBM != null) {
            iv_screenbg.setImageBitmap(mScreenBGBM);
        } else {
            loadScreenBgBitmap();
        }
    }

    // 计算PK时半屏视频的位置
    private void mesureHalfVideoPosition() {
        // Picks the three-anchor or two-anchor layout from is3pk.
        if (is3pk) {
            mesureHalfVideoPosition(3);
        } else {
            mesureHalfVideoPosition(2);
        }
    }

    private void mesureHalfVideoPosition(int pk_num) {
        // 尺寸未计算过时才重新计算
        if (halfVideoWidth == 0 || halfVideoHeight == 0) {
            // The full screen width in pixels is used as the strip width.
            halfVideoWidth = DisplayUtil.getDisplayMetrics(this).widthPixels;

            halfVideoHeight = (int) (halfVideoWidth / halfWindowRate);
            // When isBUI() is true, the first y is the space left below the video divided by the
            // count; otherwise it is the bottom of a marker view. The second calculation below
            // replaces these values either way.
            if (pkValueView.isBUI()) {
                halfVideoY = (ScreenCache.getCache(getApplication()).screenHeight - halfVideoHeight) / pk_num;
            } else {
                if (v_pkv_topy != null) {
                    halfVideoY = (int) DisplayUtil.getViewBottomY(v_pkv_topy);
                } else {
                    halfVideoY = (int) DisplayUtil.getViewBottomY(shouhuIconView);
                }
            }
            // Translations are measured against the screen height. For y 300, a 60 px button and a
            // 2340 px screen, the offset is 300 + 60 - 2340 = -1980.
            duankaiTransY = halfVideoY + tv_duankai.getHeight() - ScreenCache.getCache(App.getApp()).screenHeight;
            pkViewBottomY = halfVideoY + halfVideoHeight;

            if (pkMuteView != null) {
                pkmuteTransY = halfVideoY + pkMuteView.getHeight() - ScreenCache.getCache(App.getApp()).screenHeight;
            }

            if (pk_num == 3) {// 3人PK
                // Three anchors: the strip starts 12 dp below ll_haoma, and its height is width /
                // (3 * 0.45126355). A 1080 px screen gives 1080 / 1.35379065 = 797 px.
                halfVideoY_LePai = (int) DisplayUtil.getViewBottomY(ll_haoma) + DisplayUtil.dip2px(12.0F, this);
                halfVideoHeight_LePai = (int) (halfVideoWidth / (pk_num * 0.45126355F));
            } else {
                if (v_pkv_topy != null) {
                    halfVideoY_LePai = (int) DisplayUtil.getViewBottomY(v_pkv_topy);
                } else {
                    halfVideoY_LePai = (int) DisplayUtil.getViewBottomY(pointLL) + 10;
                }
                // Two anchors: the height is width / (2 * 0.64285713), so a 1080 px screen gives
                // 1080 / 1.28571426 = 840 px.
                halfVideoHeight_LePai = (int) (halfVideoWidth / (pk_num * 0.64285713F));
            }
            // These values replace the ones computed above. halfVideoY moves up by the height
            // difference divided by the count.
            halfVideoY = halfVideoY_LePai - (halfVideoHeight - halfVideoHeight_LePai) / pk_num;
            duankaiTransY = halfVideoY_LePai + tv_duankai.getHeight() - ScreenCache.getCache(App.getApp()).screenHeight;
            pkViewBottomY = halfVideoY_LePai + halfVideoHeight_LePai;

            if (pkMuteView != null) {
                pkmuteTransY = halfVideoY_LePai + pkMuteView.getHeight() - ScreenCache.getCache(App.getApp()).screenHeight;
            }
            if (iv_push_above_top != null) {
                // The top cover fills the space above the strip and the bottom cover the space
                // below it, so the background images frame the video. For y 200, height 840 and a
                // 2340 px screen, the bottom cover is 2340 - 200 - 840 = 1300 px.
                iv_push_above_top.getLayoutParams().height = halfVideoY_LePai;
            }
            if (iv_push_above_bottom != null) {
                iv_push_above_bottom.getLayoutParams().height = ScreenCache.getCache(App.getApp()).screenHeight - halfVideoY_LePai - halfVideoHeight_LePai;
            }
            if (iv_pu_above_bottom_extra != null) {
                iv_pu_above_bottom_extra.setTranslationY(halfVideoY_LePai + halfVideoHeight_LePai);
            }
        }
        // Runs on every call, even when the sizes are cached, so the buttons follow the current
        // count. Each anchor's cell is width / pk_num, which is 360 px for three anchors on a 1080
        // px screen.
        int video_width = halfVideoWidth / pk_num;
        if (pkMuteView != null) {
            pkMuteView.setTranslationY(pkmuteTransY);
            if (is3pk) {
                // Three anchors: the button is centred in the middle cell, so an 80 px button sits
                // at (360 - 80) / 2 + 360 = 500. Two anchors: it sits at the left edge of the
                // right half, 540.
                pkMuteView.setTranslationX((video_width - pkMuteView.getWidth()) / 2 + video_width);
            } else {
                pkMuteView.setTranslationX(video_width);
            }

        }
        if (is3pk && pkMuteView2 != null) {
            pkMuteView2.setTranslationY(pkmuteTransY);
            if (is3pk) {
                // The second mute button is centred in the right-hand cell: 360 * 2 + (360 - 80) /
                // 2 = 860 in the same example.
                pkMuteView2.setTranslationX((video_width * (pk_num - 1) + (video_width - pkMuteView.getWidth()) / 2));
            } else {
                pkMuteView2.setTranslationX(video_width * (pk_num - 1));
            }
        }
        tv_duankai.setTranslationY(duankaiTransY);
        // Two anchors: tv_duankai sits against the right edge. Three anchors: it is centred in the
        // left cell.
        if (pk_num == 2) {
            tv_duankai.setTranslationX(halfVideoWidth - tv_duankai.getWidth());
        } else {
            tv_duankai.setTranslationX((halfVideoWidth / 3 - tv_duankai.getWidth()) / 2);
        }
        if (iv_pk_cf_help != null) {
            // The help icon sits at the strip's bottom edge, offset from the screen bottom like
            // the other buttons.
            iv_pk_cf_help.setTranslationY(pkViewBottomY - ScreenCache.getCache(App.getApp()).screenHeight);
        }

        if (iv_pk_yuyanjia != null) {
            // iv_pk_yuyanjia sits one of its own heights plus pkValueView's extra bottom height
            // below the strip.
            iv_pk_yuyanjia.setTranslationY(pkViewBottomY + iv_pk_yuyanjia.getHeight() + pkValueView.getExtraBottomH() - ScreenCache.getCache(App.getApp()).screenHeight);

        }
    }

    // 计算PK视图区域
    private void mesurePkViewPosition() {
        mesurePkViewPosition(2);
    }

    private void mesurePkViewPosition(int pk_num) {
        // Copies the strip's y and height into the tap-bounds fields. The remote region starts at
        // width / pk_num and runs to the right edge, e.g. from 540 px on a 1080 px screen with two
        // anchors.
        pkvvy = halfVideoY_LePai;

        pkvv_top = pkvvy;
        pkvvh = halfVideoHeight_LePai;
        pkvv_bottom = pkvvy + halfVideoHeight_LePai;
        pkvvstatush = halfVideoHeight_LePai;
        int w = DisplayUtil.getDisplayMetrics(this).widthPixels;
        pkvv_left = w / pk_num;
        pkvv_right = w;
    }

    /**
     * Applies a PK phase on the main thread. In the PK phase it lays out the strip, joins the RTC
     * channel, records the remote room numbers, fills pkValueView and starts the countdown. In the
     * end phase it lays out again, fills the view from the end message if it was hidden, shows the
     * result and starts the end countdown.
     */
    private void changePkStatus(String winner, boolean is3pk) {
        if (isPkStartTime) {// 切换到PK中
            halfVideoHeight = 0;// 强制重新计算半屏视频位置
            if (is3pk) {
                mesureHalfVideoPosition(3);
                mesurePkViewPosition(3);
                pkValueView.changeUITagToG();
            } else {
                mesureHalfVideoPosition(2);
                mesurePkViewPosition(2);
                pkValueView.changeUITagToF();
            }
            // A three-way PK joins with count 3 and tracks the center and right anchors by room
            // number. A two-way PK picks the colour mode and the remote room from whether this
            // room sent the PK.
            if (is3pk) {
                startRTC(pkChannel, 3);
                mRemoteAnchorRoomNumber = mPkStartInfo.getCenterNumber(mRoomNumber);
                m3pkThreeNumber = mPkStartInfo.getRightNumber(mRoomNumber);
            } else {
                startRTC(pkChannel, 2);
                if (mRoomNumber.equals(mPkStartInfo.from)) {
                    pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
                    mRemoteAnchorRoomNumber = mPkStartInfo.to;
                } else {
                    pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
                    mRemoteAnchorRoomNumber = mPkStartInfo.from;
                }
            }

            pkValueView.setUserNumbers(mPkStartInfo.from, mPkStartInfo.to);
            pkValueView.setUser(mPkStartInfo.from_nickname, mPkStartInfo.to_nickname);
            if (pkMuteView != null) {
                if (mRoomNumber.equals(mPkStartInfo.from)) {
                    pkMuteView.setPKRemote(mPkStartInfo.to_userid, mPkStartInfo.to_nickname);
                } else {
                    pkMuteView.setPKRemote(mPkStartInfo.from_userid, mPkStartInfo.from_nickname);
                }
            }
            if (is3pk && pkMuteView2 != null) {
                if (mRoomNumber.equals(mPkStartInfo.three)) {
                    pkMuteView2.setPKRemote(mPkStartInfo.to_userid, mPkStartInfo.to_nickname);
                } else {
                    pkMuteView2.setPKRemote(mPkStartInfo.three_userid, mPkStartInfo.three_nickname);
                }
            }
            pkValueView.setDoubleTime(mPkStartInfo.double_time);
            pkValueView.showUserPkImg(mPkStartInfo.from_level_image, mPkStartInfo.to_level_image);

            showPkView();

            // Resumes the countdown from the server length minus the time already passed. With
            // time "300" and 2000 ms since the start message, 300 * 1000 - 2000 = 298000 ms
            // remain.
            long passTime = DateUtil.getCurrentMS() - mPkStartTime;
            long startTime = Long.valueOf(mPkStartInfo.time) * 1000 - passTime;
            pkValueView.startPK(startTime);
        } else {// PK结束，进入惩罚时间
            if (is3pk) {
                mesureHalfVideoPosition(3);
                mesurePkViewPosition(3);
            } else {
                mesureHalfVideoPosition(2);
                mesurePkViewPosition(2);
            }

            // If the end message arrives while pkValueView is hidden, the PK view is set up from
            // the end data instead of the start data.
            if (!pkValueView.isVisiable()) {
                if (mRoomNumber.equals(mPkEndInfo.from)) {
                    pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
                    mRemoteAnchorRoomNumber = mPkEndInfo.to;
                } else {
                    pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
                    mRemoteAnchorRoomNumber = mPkEndInfo.from;
                }
                pkValueView.setUserNumbers(mPkEndInfo.from, mPkEndInfo.to);
                pkValueView.setUser(mPkEndInfo.from_nickname, mPkEndInfo.to_nickname);
                if (pkMuteView != null) {
                    if (mRoomNumber.equals(mPkEndInfo.from)) {
                        pkMuteView.setPKRemote(mPkEndInfo.to_userid, mPkEndInfo.to_nickname);
                    } else {
                        pkMuteView.setPKRemote(mPkEndInfo.from_userid, mPkEndInfo.from_nickname);
                    }
                }
                if (is3pk && pkMuteView2 != null) {
                    if (mRoomNumber.equals(mPkStartInfo.three)) {
                        pkMuteView2.setPKRemote(mPkStartInfo.to_userid, mPkStartInfo.to_nickname);
                    } else {
                        pkMuteView2.setPKRemote(mPkStartInfo.three_userid, mPkStartInfo.three_nickname);
                    }
                }
                showPkView();
            }
            // Shows the values and winners before the end countdown starts.
            checkPkValueStatus(winner);
            long chengFaTime = 120000;// 默认120秒
            // When the end message carries a time, the remaining end time is that many seconds
            // minus the elapsed time. For example, "60" with 5000 ms passed gives 55000 ms.
            if (!StringUtil.isEmptyOrNull(mPkEndInfo.time)) {
                long passTime = DateUtil.getCurrentMS() - mPkEndTime;
                chengFaTime = Long.valueOf(mPkEndInfo.time) * 1000 - passTime;
            }
            pkValueView.startPKEnd(chengFaTime);
        }
        if (iv_pk_cf_help != null) {
            iv_pk_cf_help.setVisibility(View.VISIBLE);
        }
        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.setVisibility(View.VISIBLE);
        }
    }//婚事成功


    /**
     * Reorders scores and top users so this room comes first, then marks the winners from the end
     * message. In a three-way PK each winning room number sets selfWin, secondWin or thirdWin
     * relative to this room. In a two-way PK endUserID is matched against from and to, and any
     * other value shows no winner.
     */
    private void checkPkValueStatus(String endUserID) {
        pkValueView.setIs3pk(is3pk);
        if (is3pk) {
            String[] winners = mPkEndInfo.getWinners();
            // 顺序：自己、第二位、第三位
            boolean selfWin = false;
            boolean secondWin = false;
            boolean thirdWin = false;
            if (mRoomNumber.equals(mPkEndInfo.from)) {//我是发起者
                pkValueView.notifyValue(mPkEndInfo.fromvalue, mPkEndInfo.tovalue, mPkEndInfo.three_value);
                pkValueView.notifyTop3User(mPkEndInfo.usersfrom, mPkEndInfo.usersto, mPkEndInfo.three_topuserarr);
                if (!ListUtil.isEmptyOrNull(winners)) {
                    for (String s : winners) {
                        if (s.equals(mPkEndInfo.from)) {//赢的是发起者
                            selfWin = true;
                        } else if (s.equals(mPkEndInfo.to)) {//赢的是被邀请者
                            secondWin = true;
                        } else if (s.equals(mPkEndInfo.three)) {//赢的是第三方
                            thirdWin = true;
                        }
                    }
                }
            } else if (mRoomNumber.equals(mPkEndInfo.to)) {
                pkValueView.notifyValue(mPkEndInfo.tovalue, mPkEndInfo.fromvalue, mPkEndInfo.three_value);
                pkValueView.notifyTop3User(mPkEndInfo.usersto, mPkEndInfo.usersfrom, mPkEndInfo.three_topuserarr);
                if (!ListUtil.isEmptyOrNull(winners)) {
                    for (String s : winners) {
                        if (s.equals(mPkEndInfo.from)) {//赢的是发起者
                            secondWin = true;
                        } else if (s.equals(mPkEndInfo.to)) {//赢的是被邀请者
                            selfWin = true;
                        } else if (s.equals(mPkEndInfo.three)) {//赢的是第三方
                            thirdWin = true;
                        }
                    }
                }
            } else if (mRoomNumber.equals(mPkEndInfo.three)) {
                pkValueView.notifyValue(mPkEndInfo.three_value, mPkEndInfo.fromvalue, mPkEndInfo.tovalue);
                pkValueView.notifyTop3User(mPkEndInfo.three_topuserarr, mPkEndInfo.usersfrom, mPkEndInfo.usersto);
                if (!ListUtil.isEmptyOrNull(winners)) {
                    for (String s : winners) {
                        if (s.equals(mPkEndInfo.from)) {//赢的是发起者
                            secondWin = true;
                        } else if (s.equals(mPkEndInfo.to)) {//赢的是被邀请者
                            thirdWin = true;
                        } else if (s.equals(mPkEndInfo.three)) {//赢的是第三方
                            selfWin = true;
                        }
                    }
                }
            }
            pkValueView.stop(selfWin, secondWin, thirdWin);
        } else {
            pkValueView.notifyValue(mPkEndInfo.fromvalue, mPkEndInfo.tovalue, "0");
            pkValueView.notifyTop3User(mPkEndInfo.usersfrom, mPkEndInfo.usersto, null);
            if (endUserID.equals(mPkEndInfo.from)) {//赢的是发起者
                pkValueView.stop(true, false, false);
            } else if (endUserID.equals(mPkEndInfo.to)) {//赢的是被邀请者
                pkValueView.stop(false, true, false);
            } else {
                pkValueView.stop(false, false, false);
            }
        }
        pkValueView.showUserPkImg(mPkEndInfo.from_level_image, mPkEndInfo.to_level_image);
    }

    /**
     * Sizes pkValueView to the strip, shows the background covers and the mute buttons with their
     * stored states, and shows the disconnect button.
     */
    private void showPkView() {
        pkValueView.setBaseHeight(pkvvy, pkvvh);
        pkValueView.setStatusHeight(pkvvstatush);
        showPkExtraBm();
        if (pkMuteView != null) {
            pkMuteView.changeStatus(getAnchorMute(mPkStartInfo.getCenterNumber(mRoomNumber)));
            pkMuteView.setVisibility(View.VISIBLE);
        }
        if (is3pk) {
            if (pkMuteView2 != null) {
                pkMuteView2.changeStatus(getAnchorMute(mPkStartInfo.getRightNumber(mRoomNumber)));
                pkMuteView2.setVisibility(View.VISIBLE);
            }
        }
        showDuanKai();
        // Deferred by 500 ms; resizeMsgMaxHeight measures the bottom of whichever PK view is
        // visible.
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                resizeMsgMaxHeight();
            }
        }, 500L);
    }

    private void hidePkView() {
        // Teardown runs only in the end phase; sendOverPK and onGetPKOver move a running PK into
        // that phase first. It stops PK playback and RTC, then hides the value view, the covers
        // and the mute buttons.
        if (this.isPkEndTime) {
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


    /**
     * Lays out the strip and sizes lianmaiPkView only when the view is not yet visible; a second
     * call during the prepare phase re-prepares it instead. It then shows the covers and joins
     * RTC. A LuanDou PK uses the channel left room + "pk" + right room, e.g. "1001pk2002"; other
     * team PKs use this room number.
     */
    private void showLianMaiPKView() {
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
                }, 500L);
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

    /**
     * Undoes showLianMaiPKView and clears every team PK phase flag along with the start info, so
     * isLuanDouPk returns false afterwards.
     */
    private void hideLianMaiPkView() {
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
        // The prepare and start phases show the view, but only the start phase starts the timer
        // and loads levels and user states from mTeamPkStartInfo.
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

    /**
     * Follows the same pattern as showLianMaiPKView for the Marry view, always joining RTC on this
     * room's number.
     */
    private void showMarryLoveView() {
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
                }, 500L);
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

    /**
     * Clears every Marry phase flag, leaves RTC, hides the covers and the video control, and
     * resets the video flag.
     */
    private void hideMarryLoveView() {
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

    /**
     * Shows the view in any Marry phase, then drives it by phase: start calls startMarryLove,
     * publish calls publicMarryLove with the stored result, and end calls startWedding with the
     * end info.
     */
    private void changeMarryLoveStatus() {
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

    /**
     * The dialog is built once. onAgain re-applies a PK to the opponent of the previous PK with
     * time "5", but only while mPkStartInfo still exists. onNext applies with no target.
     */
    private void showGoOnPkDialog() {
        if (pkGoOnDialog == null) {
            pkGoOnDialog = new PKGoOnDialog(FullPushMprActivity.this);
            pkGoOnDialog.setListener(new PKGoOnDialog.Listener() {
                @Override
                public void onAgain() {//再来一次
                    super.onAgain();
                    if (mPkStartInfo != null) {
                        String linkRoomNumber = "";
                        if (mRoomNumber.equals(mPkStartInfo.from)) {
                            linkRoomNumber = mPkStartInfo.to;
                        } else {
                            linkRoomNumber = mPkStartInfo.from;
                        }
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyZhuboPK(mRoomNumber, linkRoomNumber, String.valueOf(5L));
                        }
                    }
                }

                @Override
                public void onNext() {
                    super.onNext();
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyZhuboPK(mRoomNumber, "", String.valueOf(5L));
                    }
                }
            });
        }
        pkGoOnDialog.show();
    }


    /**
     * Lays out the strip for LianMai and shows the background covers.
     */
    private void showLianMaiView() {
        mesureHalfVideoPosition();
        mesurePkViewPosition();
        showLianMaiExtraBm();
    }

    private void hideLianMaiView() {
        hideLianMaiExtraBm();
    }

    private void showLianMaiExtraBm() {
        // Uses mScreenBGBM for both covers. If it is missing or recycled, it is decoded in the
        // background and this method runs again from the LianMaiExtraBmData handler.
        if (mScreenBGBM == null || mScreenBGBM.isRecycled()) {
            loadLianMaiExtraBitmap();
        } else {
            if (iv_push_above_bottom != null) {
                iv_push_above_bottom.setImageBitmap(mScreenBGBM);
                iv_push_above_bottom.setVisibility(View.VISIBLE);
            }
            if (iv_push_above_top != null) {
                iv_push_above_top.setImageBitmap(mScreenBGBM);
                iv_push_above_top.setVisibility(View.VISIBLE);
            }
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
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mScreenBGBM = BitmapUtil.resToBitmap(getResources(), R.drawable.room_common_bg);
                EventBus.getDefault().post(new LianMaiExtraBmData());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(LianMaiExtraBmData event) {
        showLianMaiExtraBm();
    }


    private void showMarryExtraBm() {
        // Same loading pattern with the Marry background, which has its own bitmap and event.
        if (mMarryBitmap == null || mMarryBitmap.isRecycled()) {
            loadMarryExtraBitmap();
        } else {
            if (iv_push_above_bottom != null) {
                iv_push_above_bottom.setImageBitmap(mMarryBitmap);
                iv_push_above_bottom.setVisibility(View.VISIBLE);
            }
            if (iv_push_above_top != null) {
                iv_push_above_top.setImageBitmap(mMarryBitmap);
                iv_push_above_top.setVisibility(View.VISIBLE);
            }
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
    public void onCloseBitmapData(MarryExtraBmData event) {
        showMarryExtraBm();
    }

    /**
     * Limits the message list to the space under the active special view, checked in the order
     * LianMai PK, Marry, then PK value view; the first visible one wins. The red-pack layers move
     * below that y. The height is capped at a third of the screen: on a 2340 px screen the cap is
     * (int)(2340 * 0.333) = 779, so both a 1200 px gap and no gap at all give 779.
     */
    private void resizeMsgMaxHeight() {
        int y = 0;
        int maxHeight = 0;
        if (lianmaiPkView != null && lianmaiPkView.getVisibility() == View.VISIBLE) {
            y = (int) DisplayUtil.getViewBottomY(lianmaiPkView);
            maxHeight = ScreenCache.getCache(getApplication()).screenHeight - y;
        }
        if (marryLoveView != null && maxHeight == 0) {
            if (marryLoveView.getVisibility() == View.VISIBLE) {
                y = (int) DisplayUtil.getViewBottomY(marryLoveView.getBottomView());
                maxHeight = ScreenCache.getCache(getApplication()).screenHeight - y;
            }
        }
        if (pkValueView != null && maxHeight == 0) {
            if (pkValueView.getVisibility() == View.VISIBLE) {
                // When isBUI() is true or pkvvh is not positive, y and maxHeight stay at 0 and the
                // height falls back to the one-third cap.
                if (pkValueView.isBUI() || pkvvh <= 0) {
                    y = 0;
                    maxHeight = 0;
                } else {
                    y = (int) DisplayUtil.getViewBottomY(pkValueView.getBottomView());
                    maxHeight = ScreenCache.getCache(getApplication()).screenHeight - y;
                }
            }
        }
        if (redpackFL != null) {
            redpackFL.reSizeTop(y);
        }
        if (serviceredpackFL != null) {
            serviceredpackFL.reSizeTop(y);
        }
        int offmax = (int) (ScreenCache.getCache(getApplication()).screenHeight * 0.333f);
        if (maxHeight == 0 || maxHeight > offmax) {//消息区域高度不超过1/3屏幕
            maxHeight = offmax;
        }
        if (roomMsgRL != null) {
            roomMsgRL.setMaxHeight(maxHeight, true);
            if (roomFlyMsgFL != null) {
                // The bottom of the fly-message layer follows the list's new top.
                roomFlyMsgFL.setBottomY(roomMsgRL.getMsgTop());
            }
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Without the service realResumed runs directly. With it, resuming waits for the two-call
        // gate and a valid service.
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

    private void realResumed() {
        // Resumes pushing and the animated views. Once the show has started, the service also
        // restarts playback.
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
        if (this.hasStartShow) {
            if (RoomService.valied()) {
                RoomService.getInstance().restartPlay();//重新播放
            }
        }
    }

    @Override
    protected void onPause() {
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
        super.onStop();
        // Pushing and lux animation pause in onStop rather than onPause, so they keep running
        // while the activity is paused but still visible.
        pausePush();
        if (luxGiftView != null) {
            luxGiftView.onPause();
        }
        if (hasStartShow && RoomService.valied()) {
            RoomService.getInstance().pausePlay();
        }
    }

    @Override
    public void finish() {
        // Ends any multi-PK with an over message, stops RoomService, and stops the camera preview
        // before finishing.
        stopTxPkMulti(true);
        if (RoomService.valied()) {
            Intent stopIntent = new Intent(this, RoomService.class);
            stopService(stopIntent);
        }
        stopCameraPreview();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the keyboard and settings observers, multi-PK, RTC and push, a LianMai
        // finish request if one is live, the executor, the room views and bitmaps, and then the
        // push wrapper.
        if (keyboardHeightObserver != null) {
            keyboardHeightObserver.close();
        }
        releaseSettingChangeObserver();
        stopTxPkMulti(true);
        stopRTC();
        stopPush();
        if (isLianMaiTime) {
            if (RoomService.valied()) {
                RoomService.getInstance().finishLianMai();
            }
        }
        if (mExecutorService != null) {
            // Calling shutdownNow after shutdown also tries to interrupt running decode and format
            // tasks before releaseBitmaps recycles the bitmaps they write.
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


    private boolean isLianMaiPkRtc() {
        boolean isLianMaiRtc = false;
        if (lianmaiPkView != null && lianmaiPkView.getVisibility() == View.VISIBLE) {
            isLianMaiRtc = true;
        }
        if (marryLoveView != null && !isLianMaiRtc) {
            if (marryLoveView.getVisibility() == View.VISIBLE) {
                isLianMaiRtc = true;
            }
        }
        if (!isLianMaiRtc) {
            isLianMaiRtc = isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime
                    || isMarryReadyTime || isMarryStartTime || isMarryPubTime
                    || isMarryEndTime;
        }
        return isLianMaiRtc;
    }

    private boolean isLuanDouPk() {
        // Type 1 is the LuanDou PK. With no start info the result is false.
        if (mTeamPkStartInfo == null) {
            return false;
        }
        return mTeamPkStartInfo.pk_type == 1 ? true : false;
    }

    private void startRTC(String server) {
        startRTC(server, 2);
    }

    private void startRTC(String server, int pk_num) {
        // Skips a restart only when a PK is already live in RTC with the same count.
        if (isRtcOn && isPkStartTime && mPkNum == pk_num) {
            return;
        }
        this.mPkNum = pk_num;
        // During LianMai the strip layout and pkStartTime are left alone. Otherwise the first RTC
        // session records its start time and shows the three-way PK button.
        if (!isLianMaiTime) {
            mesureHalfVideoPosition(pk_num);
        }
        isRtcOn = true;
        startPlayOtherUser();
        if (!isLianMaiTime) {//连麦时禁用
            if (pkStartTime == -1l) {
                pkStartTime = DateUtil.getCurrentMS();
                bottomIconView.show3pkIcon();
            }
        }
        registSettingChangeObserver();
    }

    private void startRTCPusher() {
        // Sets the shared stream id from the room before asking for a signature; pushing and
        // mirroring start in the callback.
        GenerateTestUserSig.STREAM_ID = RoomHelper.getStreamId(mRoomInfo);
        getUserSig((code, msg) -> {
            startTxPush(mUserInfo.push_video_add);
            setTxMirror(isMirrorOn);
        });
        if (isMprRoom) {
            // In an Mpr room, mprView is placed 10 dp below pointLL. Its bottom margin is that
            // value plus width * 278 / 375, e.g. 1080 * 278 / 375 = 800 px in integer math.
            int marin = pointLL.getBottom() + DisplayUtil.dip2px(10, this);
            int bottom = marin + ScreenUtils.getAppScreenWidth() * 278 / 375;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mprView.getLayoutParams();
            lp.topMargin = marin;
            lp.bottomMargin = bottom;
            mprView.setLayoutParams(lp);
            mprView.setVisibility(View.VISIBLE);
        }
    }

    private void registSettingChangeObserver() {
        // Registers only once. stopRTC and onDestroy unregister the observer and null the field,
        // so the next startRTC registers again.
        if (mSettingObserver == null) {
            mSettingObserver = new ContentObserver(null) {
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
     * True during any PK, LianMai, team PK or Marry phase. Callers use it to refuse or ignore new
     * PK, LianMai and team PK requests.
     */
    private boolean isInRTCTime() {
        return isPkStartTime || isPkEndTime || isLianMaiTime
                || isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime
                || isMarryReadyTime || isMarryPubTime || isMarryStartTime
                || isMarryEndTime;
    }

    /**
     * Always hides the disconnect button. If RTC was on, it resets the PK and LianMai flags, sets
     * pkStartTime back to -1, hides the three-way PK icon and unregisters the observer. Remote
     * playback is stopped only while the activity is neither finishing nor destroyed.
     */
    private void stopRTC() {
        hideDuanKai();
        if (isRtcOn) {
            isRtcOn = false;
            is3pk = false;
            check3pkMirror();
            isLianMaiTime = false;
            isPkStartTime = false;
            isPkEndTime = false;
            pkStartTime = -1l;
            bottomIconView.hide3pkIcon();
            releaseSettingChangeObserver();
            if (!isDestroyed() && !isFinishing()) {
                stopPlayRemote();
            }
        }
    }

    private void showDuanKai() {
        // The disconnect button is not shown during LianMai; the LianMai video has its own close
        // action, set in initTxPush.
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
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return super.onKeyDown(keyCode, keyEvent);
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
    public void onCallToShowFGList(final ShowFGListEvent event) {
        if (mixuserListView != null) {
            mixuserListView.showFGList(mRoomNumber);
        }
    }

    private void showYuShangMall() {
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
        // The dialog is built once. A full-screen game sets game_url and clears bottom_url; a
        // bottom game does the reverse and uses the game's height. roomWebRL then reloads from
        // mRoomInfo, and mGameId is kept for getRoomInfo.
        if (mGameDialog == null) {
            mGameDialog = new GameListDialog(this);
            mGameDialog.setListener(new GameListListener() {
                @Override
                public void onSelected(GameItem gi) {
                    if (gi.isFullScreenGame()) {
                        mRoomInfo.game_url = gi.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                        mRoomInfo.bottom_url = "";
                        mRoomInfo.bottom_url_height = gi.height;
                        mRoomInfo.touch_height = gi.touch_height;
                    } else {
                        mRoomInfo.game_url = "";
                        mRoomInfo.bottom_url = gi.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                        mRoomInfo.bottom_url_height = gi.height;
                    }
                    roomWebRL.setRoomInfo(mRoomInfo);
                    mGameId = gi.gameid;
                }
            });
        }
        mGameDialog.setRoomNumber(mRoomNumber);
        mGameDialog.show();
    }

    private void showPkYuYanJiaGame() {
        // A second tap while the YuYanJia page is open toggles the panel like the game icon.
        // Otherwise the page is loaded as the bottom game and gets pkValueView.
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
        mRoomInfo.game_url = "";
        mRoomInfo.bottom_url = "";
        roomWebRL.setRoomInfo(mRoomInfo);
    }

    private void showMoreFunction() {
        // The dialog and its listener are created once, but the status rows are refreshed from the
        // current state before every show.
        if (mRoomFunctionDialog == null) {
            mRoomFunctionDialog = new RoomFunctionDialog(this);
            mRoomFunctionDialog.setAnchor(true);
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
                    roomHelper.guizuRecommend(FullPushMprActivity.this, mRoomNumber);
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

                @Override
                public void onClickAnimate() {
                    super.onClickAnimate();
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
                    // When shoufei_type is "2", pay mode cannot be turned off once it is on, so a
                    // toast is shown instead.
                    if ("2".equals(mRoomInfo.shoufei_type)) {//强制收费
                        if (mIsPayMode) {
                            showToastLong(getResources().getString(R.string.shoufei_mode_bunengguan));
                            return;
                        }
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
                    // Resets the PK kind to 0; a multi-PK that is still live blocks a new PK.
                    mNowPKEditType = 0;
                    if (multiPkView != null) {
                        if (multiPkView.isOnPk()) {
                            showToastShort("当前正在PK中");
                            return;
                        }
                    }
                    showPkMode();
                }

                @Override
                public void onClickTeamPK() {
                    super.onClickTeamPK();
                    // Team PK, Marry and LuanDou PK requests are ignored while any RTC mode is
                    // active.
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
                    isSysMsgOn = status;
                }

                @Override
                public void onClickLxgb(boolean status) {
                    super.onClickLxgb(status);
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
                    intent.putExtra("URL", UrlHelper.paramUrlRoomGame(NetConfig.HOST + "/iumobile/h5/templates/paster.html", UserCache.getInstance().getCache().token, mRoomNumber));
                    RouterManager.getActivityRouter("WEBACTIVITY").startActivity(FullPushMprActivity.this, intent);
                }

                @Override
                public void onClickFlyMSG() {
                    super.onClickFlyMSG();
                    // Toggles the fly-message layer and reports the new state in a toast and in
                    // the dialog.
                    boolean isShow = false;
                    if (roomFlyMsgFL.getVisibility() == View.VISIBLE) {
                        roomFlyMsgFL.setVisibility(View.INVISIBLE);
                        isShow = false;
                    } else {
                        roomFlyMsgFL.setVisibility(View.VISIBLE);
                        isShow = true;
                    }

                    if (isShow) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_17));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_18));
                    }
                    mRoomFunctionDialog.updateFlyMsgMode(isShow);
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
                    RouterManager.getActivityRouter("WEBACTIVITY").startActivity(FullPushMprActivity.this, intent);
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
        if (wishDialog == null) {
            wishDialog = new FunctionWishDialog(this);
        }
        wishDialog.setTip(mRoomNumber);
        wishDialog.show();
    }

    private boolean isMirror() {
        return isMirrorOn;
    }

    private void showTuYaView(Gift gift, String sender_id, String receiver_id, ArrayList<GiftReceUser> users) {
        if (pathImageTouchView == null) {
            return;
        }
        // Collapses the panels and hides the overlays before showing the drawing view; that view's
        // onHide brings the overlays back.
        doneTransViewDown();
        hideRoomView();
        pathImageTouchView.show(gift, sender_id, receiver_id, users);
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
    protected void openUrlGame(String url, float hw) {
        super.openUrlGame(url, hw);

        // A positive hw opens the game in the bottom web panel, and tapping the same URL again
        // toggles the panel. Zero or less opens it in choujiangView instead.
        if (hw > 0) {
            String full_url = UrlHelper.paramUrlRoomGame(url, mUserInfo.token, mRoomNumber);
            if (full_url.equals(mRoomInfo.bottom_url)) {//点中的游戏h5地址与当前相同
                iconGameClick();
            } else {
                mRoomInfo.game_url = "";
                mRoomInfo.bottom_url = full_url;
                mRoomInfo.bottom_url_height = String.valueOf(hw);
                roomWebRL.setRoomInfo(mRoomInfo);
            }
        } else {
            if (choujiangView != null) {
                choujiangView.showUrlGame(this, mRoomNumber, url);
            }
        }
    }

    private void randomShaiZi() {
        // Sends the tag of one random entry from the loaded list as a room message; an empty list
        // sends nothing.
        ArrayList<EmojiSvgaItem> list = ShaiziSvgaHelper.loadEmojis(getResources());
        if (!ListUtil.isEmptyOrNull(list)) {
            Random random = new Random();
            int index = random.nextInt(list.size());
            if (RoomService.valied()) {
                RoomService.getInstance().sendMessage(list.get(index).tag);
            }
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
        // Identifies the user by id or by number. Anchor status is checked by id when an id is
        // given, otherwise by number. The card offers invites only when this user sits on seat 0,
        // 1 or 2.
        userCardRL.setUserId(userid);
        userCardRL.setUserNumber(usernumber);
        userCardRL.setIsMicUser(false);
        userCardRL.setRoomNumber(mRoomNumber);
        userCardRL.setAdmins(mAdminList);
        userCardRL.setSelfAdmin(isAdmin() || isAnchor());
        userCardRL.setActivity(this);
        userCardRL.setIsAudioRoom(false);
        userCardRL.isOnMprMic(isSelfCanInvite());
        if (!StringUtil.isEmptyOrNull(userid)) {
            userCardRL.setIsAnchor(userid.equals(mRoomInfo.userid));
        } else if (!StringUtil.isEmptyOrNull(usernumber)) {
            userCardRL.setIsAnchor(usernumber.equals(mRoomInfo.usernumber));
        }
        userCardRL.show();
    }

    private void showMicUser(String userid, boolean isLock, boolean isMute, int index) {
        // In a LuanDou PK the anchor may only manage seats on its own side: the left room ignores
        // seats 2, 3, 6 and 7, the right room seats 0, 1, 4 and 5.
        if(isLuanDouPk()){
            if (mTeamPkStartInfo.isLeft(mRoomNumber)) {
                if (index == 2 || index == 3 || index == 6 || index == 7) {
                    return;
                }
            } else {
                if (index == 0 || index == 1 || index == 4 || index == 5) {
                    return;
                }
            }
        }

        // The dialog is built once; the seat data is set again before every show.
        if (lmpkGuanLiDialog == null) {
            lmpkGuanLiDialog = new LmpkGuanLiDialog(this);
            lmpkGuanLiDialog.setListener(new LmpkGuanLiDialog.Listener() {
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
                public void onMuteUser(String position, String userid, boolean isMute) {
                    super.onMuteUser(position, userid, isMute);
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
                public void onSetUser(String position) {
                    super.onSetUser(position);
                    showMicWaitUser(position);
                }
            });
        }
        lmpkGuanLiDialog.setUserId(userid);
        lmpkGuanLiDialog.setIsLock(isLock);
        lmpkGuanLiDialog.setIsMute(isMute);
        lmpkGuanLiDialog.setPosition(String.valueOf(index));
        lmpkGuanLiDialog.show();
    }


    private void showGuanLiDilaog(String userid, boolean isban, boolean isjinbo) {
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
                public void onSetAdmin(String userid, boolean isadmin) {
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
        // Flips the stored camera choice and passes it to the wrapper.
        mIsUseFrontCamera = !mIsUseFrontCamera;
        mTxLiveRoom.switchCamera(mIsUseFrontCamera);
    }

    private void toggleMirror() {
        // Mirroring cannot be changed during a three-way PK.
        if (is3pk) {
            return;
        }
        setTxMirror(!isMirrorOn);
    }


    private void togglePwdStatus() {
        // After the show starts, the password is toggled on the server together with the show
        // category. Before that, the choice is only stored for the start request.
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

    /**
     * 是否开启了房间密码
     */
    private boolean isPwdOn() {
        return !StringUtil.isEmptyOrNull(mRoomInfo.pwd);
    }

    /**
     * 开启/停止付费模式
     */
    private void togglePayMode() {
        // Pay mode can change only after the show has started.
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
        // The dialog is built once, so the PK kind in mNowPKEditType at first use picks its
        // constructor. The type and the listener are set on every call, so the callbacks see this
        // call's isMultipk.
        if (pkToZhuBoDialog == null) {
            if (mNowPKEditType == 2) {
                pkToZhuBoDialog = new PKToZhuBoDialog(this, 0, 0);
            } else {
                pkToZhuBoDialog = new PKToZhuBoDialog(this);
            }

        }
        if (isMultipk) {
            pkToZhuBoDialog.setType(PKToZhuBoDialog.APPLY_TYPE_MULTI_PK);
        } else {
            if (mNowPKEditType == 2) {
                pkToZhuBoDialog.setType(PKToZhuBoDialog.APPLY_TYPE_PRODUCT);
            } else {
                pkToZhuBoDialog.setType(PKToZhuBoDialog.APPLY_TYPE_NORMAL);
            }
        }

        pkToZhuBoDialog.setListener(new PKToZhuBoDialog.Listener() {
            @Override
            public void onPKRandom(String time) {
                super.onPKRandom(time);
                // During RTC only a three-way random request goes out. Otherwise a random request
                // is sent by PK kind, and only when a time was chosen.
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
                            case 1://乱斗PK
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyPKLuanDou(mRoomNumber, "", time);
                                }
                                break;
                            case 2://产品PK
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

    /**
     * Sends a PK request to a chosen anchor. During RTC time only a three-way PK request is sent;
     * otherwise it shows the PK_tip_5 toast.
     */
    private void onPkToUser(String number, String time, boolean isMultipk) {
        if (isInRTCTime()) {
            if (isMultipk) {
                if (RoomService.valied()) {
                    RoomService.getInstance().applyZhubo3PK(mRoomNumber, "-/-".equals(number) ? "" : number, time);
                }
                showToastShort(R.string.PK_tip_4);
            } else {
                showToastShort(R.string.PK_tip_5);
            }
        } else if (!StringUtil.isEmptyOrNull(time) || !StringUtil.isEmptyOrNull(number)) {
            // "-/-" marks a request with no specific target and is sent as an empty number.
            if (number.equals("-/-")) {
                if (mNowPKEditType == 1) {//乱斗PK
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyPKLuanDou(mRoomNumber, "", time);
                    }
                } else if (mNowPKEditType == 2) {//产品PK
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyZhuboProductPK(mRoomNumber, "", time);
                    }
                } else {
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyZhuboPK(mRoomNumber, "", time);
                    }
                }
            } else {
                if (mNowPKEditType == 1) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyPKLuanDou(mRoomNumber, number, time);
                    }
                } else if (mNowPKEditType == 2) {//产品PK
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyZhuboProductPK(mRoomNumber, number, time);
                    }
                } else {
                    // For a normal multi-PK, a specific number is not sent as a request here; the
                    // user is looked up and added to the status dialog instead.
                    if (isMultipk) {
                        UserHelper userHelper = new UserHelper();
                        userHelper.queryOtherWithCallback(number, new UserHelper.OtherUserCallback() {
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
        // The listener is rebound on every show so it captures this call's isMultiPk. Random picks
        // a random anchor for a multi-PK, or opens the edit dialog with the "-/-" target for a
        // normal PK.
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
                // PK requests from the friend list use time "5". During RTC only a three-way PK
                // may proceed.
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
    public void onAttentionUserResult(AttentionLiveStatus result) {
        // Friend lists refresh only while the friend dialog is showing.
        if (pkFriendListDialog != null && pkFriendListDialog.isShowing()) {
            pkFriendListDialog.updateFriends(result.livelist);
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
                    // Accepting removes the applicant from the pending list and sends the LianMai
                    // invite, but only when no RTC mode is active.
                    if (!isInRTCTime()) {
                        removeLianMaiWaitUser(userid, usernumber);
                        //确定连麦
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyLianMai(mRoomNumber, usernumber, userid);
                        }
                    }
                }
            });
        }
        //每次打开窗口，刷新正在申请连麦的人
        userLianMaiApplyListDialog.updateList(mApplyLianMaiUsers);
        userLianMaiApplyListDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkAllListResult(PkAllListData result) {
        // All-anchor results are applied only while that dialog is showing.
        if (pkAllListDialog != null && pkAllListDialog.isShowing()) {
            pkAllListDialog.updateList(result.list);
        }
    }

    /**
     * 开启/关闭手电光
     */
    private void toggleLight() {
        isLightOn = !isLightOn;
    }


    private boolean isLightOn() {
        return isLightOn;
    }

    private void showBeautyOp() {
        // Toggles the beauty panel between visible and gone.
        faceUnityView.setVisibility(faceUnityView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBeautyOp(ShowBeautyOpEvent event) {
        if (event.isDialogShow) {
            showBeautyOp();//显示美颜界面
        } else {
            if (hasHideRoomViewForStartView) {//如果美颜是正常美颜流程，判断有没有隐藏开始直播的界面。
                if (startShowView != null) {
                    startShowView.setBottomViewShow();
                }
            }
        }

    }


    private void loadScreenBgBitmap() {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mScreenBGBM = BitmapUtil.resToBitmap(getResources(), R.drawable.room_common_bg);
                EventBus.getDefault().post(new ScreenBgBitmapData());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(ScreenBgBitmapData result) {
        // Mpr rooms get a flat colour instead of the decoded bitmap.
        if(isMprRoom){
            iv_screenbg.setBackgroundColor(Color.parseColor("#282A37"));
        }else {
            iv_screenbg.setImageBitmap(mScreenBGBM);
        }
    }


    private void showPkExtraBm() {
        // Decodes the images on first use. Once loaded, separate top and bottom images are used
        // when present, otherwise the single image goes on both covers; the extra image goes below
        // the strip.
        if (mPkBGBitmap == null || mPkBGBitmap.isRecycled()) {
            loadPkExtraBitmap();
        } else {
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
        }
    }

    private void hidePkExtraBm() {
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
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                // The extra image is decoded only if its view exists.
                if (iv_pu_above_bottom_extra != null) {
                    mPkExtraBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.pk_extra_bgimg);
                }

                // The flavor flag chooses between one shared background, picked by isProductPk,
                // and a top and bottom pair. In the pair case mPkBGBitmap points at the top image
                // so the loaded check in showPkExtraBm passes.
                if (getResources().getBoolean(R.bool.flav_pk_bg_same)) {
                    if (isProductPk) {
                        mPkBGBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg_product);
                    } else {
                        mPkBGBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg);
                    }
                } else {
                    mPkBGBitmapTop = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg_top);
                    mPkBGBitmapBottom = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg_bottom);
                    mPkBGBitmap = mPkBGBitmapTop;
                }
                EventBus.getDefault().post(new PkExtraBmData());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(PkExtraBmData result) {
        showPkExtraBm();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLxgbResult(LxgbResultData result) {
        // Server confirmation of the leave-ranking switch: it updates the flag, the toast and the
        // dialog, and reloads the user list.
        isLxgbOn = result.isLxgbOn;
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
    public boolean onTouch(View v, MotionEvent event) {
        // Always consumes the event. A move translates the chosen direction by the distance from
        // the first sample; up or cancel commits the swipe using that distance and duration, then
        // checks for a tap.
        if (v.getId() == R.id.touchView) {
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
                    // A direction needs at least two samples, and lockXY decides it once per
                    // gesture.
                    if (mTouches.size() >= 2) {
                        Touch first = mTouches.get(0);
                        Touch last = mTouches.get(mTouches.size() - 1);
                        if (moveRight) {
                            transViewRight(last.x - first.x);
                        } else if (moveLeft) {
                            transViewLeft(last.x - first.x);
                        } else if (moveDown) {
                            transViewDown(last.y - first.y);
                        } else if (moveUp) {
                            transViewUp(last.y - first.y);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    addTouch(event);
                    if (mTouches.size() >= 2) {
                        Touch first = mTouches.get(0);
                        Touch last = mTouches.get(mTouches.size() - 1);

                        if (moveRight) {
                            doneTransViewRight(last.x - first.x, last.time - first.time, mTouches);
                        } else if (moveLeft) {
                            doneTransViewLeft(last.x - first.x, last.time - first.time, mTouches);
                        } else if (moveDown) {
                            doneTransViewDown(last.y - first.y, last.time - first.time, mTouches);
                        } else if (moveUp) {
                            doneTransViewUp(last.y - first.y, last.time - first.time, mTouches);
                        }
                        float offX = last.x - first.x;
                        float offY = last.y - first.y;
                        // almost no movement: treat as a tap
                        if (Math.abs(offX) < 10 && Math.abs(offY) < 10) {
                            // A tap collapses the panels, adds a heart, and opens a remote
                            // anchor's card if the tap landed on one.
                            doneTransViewDown();
                            heartPL.addHeart();
                            checkTouchInRemoteAnchor(event);
                        }
                    }
                    // The gesture state is cleared on every up or cancel.
                    clearTouch();
                    break;
            }
        }

        return true;
    }

    private void checkTouchInRemoteAnchor(MotionEvent event) {
        // Acts only during a PK. The status bar height is added to the view-relative y before it
        // is compared with the strip bounds.
        if (isPkStartTime || isPkEndTime) {
            float x = event.getX();
            float y = event.getY() + DisplayUtil.getStatusBarHeight(this);
            // A three-way PK splits the strip width into thirds: on a 1080 px screen, x from 360
            // to 720 opens the center anchor and x above 720 opens the right anchor. A two-way PK
            // opens the remote anchor for any tap inside the pkvv bounds.
            if (is3pk && y > pkvv_top && y < pkvv_bottom) {
                int startX = halfVideoWidth / 3;
                if (x > startX && x < startX * 2) {
                    showUserInfo(null, mRemoteAnchorRoomNumber);
                } else if (x > startX * 2) {
                    showUserInfo(null, m3pkThreeNumber);
                }
            } else if (x > pkvv_left && x < pkvv_right && y > pkvv_top && y < pkvv_bottom) {
                showUserInfo(null, mRemoteAnchorRoomNumber);
            }
        }
    }

    @Override
    protected void setRoomPwd(String roomPwd) {
        super.setRoomPwd(roomPwd);
        roompwdinLL.setVisibility(View.VISIBLE);
        tv_roompwd.setText(roomPwd);
    }

    private void initRoomViews() {
        // Sets up every overlay from mRoomInfo. The fly-message layer and showingGiftRL read
        // roomMsgRL's top, so they are set after roomMsgRL has been initialised.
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
        // The gift display height is the larger of the message top and the gift panel's show
        // height. onRoomGiftInitOkEvent repeats this once the gift panel is ready.
        showingGiftRL.setGiftHeight(roomMsgRL.getMsgTop() > roomgiftRL.getViewShowHeight() ? roomMsgRL.getMsgTop() : roomgiftRL.getViewShowHeight());

        serviceredpackFL.initViews();
        redpackFL.initViews();
        // Waits for the first layout with a real height, sets up the banner once, then removes the
        // listener.
        floatAdvFL.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (floatAdvFL.getHeight() > 0) {
                    floatAdvFL.setActivity(FullPushMprActivity.this);
                    floatAdvFL.setUserInfo(mRoomNumber, mRoomInfo.userid);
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

        // Seeds the shared UI data with the guard count from room info and posts it to
        // onRoomUIChange.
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
        if (iv_ys_mall != null) {
            // The mall icon stays hidden while the start view exists.
            if (startShowView == null) {
                iv_ys_mall.setVisibility(View.VISIBLE);
            } else {
                iv_ys_mall.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void releaseRoomViews() {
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

    /**
     * Each bitmap is recycled only if it is not already recycled. mPkBGBitmap can be the same
     * object as mPkBGBitmapTop, and this check stops the second recycle.
     */
    private void releaseBitmaps() {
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
        if (mTouches == null) {
            mTouches = new ArrayList<>();
        }
        // Each sample records position and wall-clock time, so the done handlers can compute speed
        // in pixels per millisecond.
        mTouches.add(new Touch(event.getX(), event.getY(), DateUtil.getCurrentMS()));
    }

    private void clearTouch() {
        lockXY = false;
        if (mTouches != null) {
            mTouches.clear();
        }
    }

    private void lockXY() {
        // Picks the gesture direction once movement exceeds 10 px on either axis; the larger axis
        // wins and its sign picks the side. For example, dx -40 and dy 15 gives left, while dx 5
        // and dy 8 leaves every flag false and tries again on the next move.
        if (!lockXY) {
            moveDown = false;
            moveUp = false;
            moveLeft = false;
            moveRight = false;
            if (mTouches == null) {
                return;
            }
            if (mTouches.size() < 2) {
                return;
            }
            float offx = mTouches.get(mTouches.size() - 1).x - mTouches.get(0).x;
            float offy = mTouches.get(mTouches.size() - 1).y - mTouches.get(0).y;
            if (Math.abs(offx) < 10 && Math.abs(offy) < 10) {
                return;
            }
            if (offx == 0 && offy != 0) {
                if (offy < 0) {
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
            } else if (offx != 0 && offy == 0) {
                if (offx < 0) {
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
            } else if (offx != 0 && offy != 0) {
                if (Math.abs(offx) > Math.abs(offy)) {
                    if (offx < 0) {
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
                    if (offy < 0) {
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

    }

    private void transViewRight(float offx) {
        // Right drag: a bottom game slides together with the overlays. A full-screen game slides
        // first, and once it is aside the overlays follow on the next swipe. With no game only the
        // overlays slide. Nothing moves if the overlays are already out.
        if (roomWebRL.isBottomGame()) {
            if (!hasTransViewRight) {
                transRoomViewX(offx);
                roomWebRL.transGameX(offx);
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransGameRight) {
                roomWebRL.transGameX(offx);
            } else {
                if (!hasTransViewRight) {
                    transRoomViewX(offx);
                }
            }
        } else if (roomWebRL.isNoGame()) {
            if (!hasTransViewRight) {
                transRoomViewX(offx);
            }
        }
    }

    private void transViewLeft(float offx) {
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewRight) {
                // offx is negative here, so adding touchView's width starts from the slid-out
                // position: a width of 1080 and a -200 px drag give 880.
                transRoomViewX(offx + touchView.getWidth());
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

    private void transViewDown(float offy) {
        // A down drag pulls an open panel down by offy. Icons and messages, if they travel with
        // it, start from minus the panel height: a 600 px gift panel dragged 100 px puts them at
        // -500. With a bottom game, the icon the bar shows decides whether the game panel or the
        // gift panel moves.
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

    private void transViewUp(float offy) {//已向下移动时向上回撤
        // An up drag reopens a collapsed panel. The panel sits at its height plus the negative
        // offset, e.g. 600 + (-100) = 500, and the icons follow offy. Blocked while the start view
        // exists.
        if (startShowView != null) {
            return;
        }
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewDown) {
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


    /**
     * A drag of at least 150 px commits. A shorter drag springs back if any sample moved left;
     * otherwise it commits when offx / offtime exceeds 4 px per ms. 120 px in 25 ms is 4.8 and
     * commits; 120 px in 60 ms is 2 and springs back. yes2Show true means animate back to 0; false
     * slides out by touchView's width and sets the matching flag.
     */
    private void doneTransViewRight(float offx, float offtime, ArrayList<Touch> touches) {
        boolean yes2Show = false;
        if (offx >= OFF_MOVE_X) {
            yes2Show = false;
        } else {
            boolean goback = false;
            for (int i = 1; i < touches.size(); i++) {
                if (touches.get(i).x < touches.get(i - 1).x) {
                    goback = true;
                }
            }
            if (goback) {
                yes2Show = true;
            } else {
                double speed = (double) offx / offtime;
                if (speed > 4) {
                    yes2Show = false;

                } else {
                    yes2Show = true;
                }
            }
        }

        if (yes2Show) {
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
                    // Sliding a full-screen game aside shows the overlays that were hidden for it.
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


    /**
     * Mirror of the right swipe. A drag of -150 px or less, or a clean move faster than -4 px per
     * ms, brings things back to 0 and clears the flags. Anything else returns them to the slid-out
     * width.
     */
    private void doneTransViewLeft(float offx, float offtime, ArrayList<Touch> touches) {
        boolean yes2Show = false;
        if (offx <= -OFF_MOVE_X) {
            yes2Show = false;
        } else {
            boolean goback = false;
            for (int i = 1; i < touches.size(); i++) {
                if (touches.get(i).x > touches.get(i - 1).x) {
                    goback = true;
                }
            }
            if (goback) {
                yes2Show = true;
            } else {
                double speed = (double) offx / offtime;
                if (speed < -4) {
                    yes2Show = false;
                } else {
                    yes2Show = true;
                }
            }
        }

        if (yes2Show) {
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
                        // Bringing a full-screen game back hides the overlays again.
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


    private void doneTransViewUp() {
        doneTransViewUp(0, 0, null);
    }


    /**
     * The no-argument form leaves yes2hide false and opens the panel. With gesture data, a drag of
     * -150 px or beyond, or a clean upward move faster than -3 px per ms, also opens it; any
     * downward sample or a slower move collapses it again.
     */
    private void doneTransViewUp(float offy, float offtime, ArrayList<Touch> touches) {
        if (startShowView != null) {
            return;
        }
        boolean yes2hide = false;
        if (offy != 0 || offtime != 0 || touches != null) {
            if (offy <= -OFF_MOVE_Y) {
                yes2hide = false;
            } else {
                boolean goback = false;
                for (int i = 1; i < touches.size(); i++) {
                    if (touches.get(i).y > touches.get(i - 1).y) {
                        goback = true;
                    }
                }
                if (goback) {
                    yes2hide = true;
                } else {
                    double speed = (double) offy / offtime;
                    if (speed < -3) {
                        yes2hide = false;
                    } else {
                        yes2hide = true;
                    }
                }
            }
        }
        if (yes2hide) {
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
            // Opening the gift panel with no receiver chosen preselects the anchor.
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

    private void doneTransViewDown() {
        doneTransViewDown(0, 0, null);
    }


    /**
     * The no-argument form collapses the panel. With gesture data, a drag under 150 px stays open
     * if any sample moved up, or if offy / offtime is 3 px per ms or less; a fast or long downward
     * drag collapses.
     */
    private void doneTransViewDown(float offy, float offtime, ArrayList<Touch> points) {
        //滑动中有向上的，或者向下滑动不够快时弹起
        boolean hasMoveUp = false;
        if ((offy != 0 || offtime != 0 || points != null)) {
            if (offy < OFF_MOVE_Y) {
                for (int i = 1; i < points.size(); i++) {
                    Touch touch = points.get(i);
                    Touch last = points.get(i - 1);
                    if (touch.y < last.y) {
                        hasMoveUp = true;
                        break;
                    }
                }
                if (!hasMoveUp) {
                    if (((double) offy / offtime) > 3) {
                        hasMoveUp = false;
                    } else {
                        hasMoveUp = true;
                    }
                }
            }
        }
        if (hasMoveUp) {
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
                        // A bottom game is closed through the web layer rather than animated down.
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

    @Override
    public void onBackPressed() {
        // Every panel's canBackPress is called before the results are combined, so each open panel
        // can close itself. An open gift or game panel is collapsed first, and back reaches the
        // base class only when the panel is collapsed and no panel objected.
        boolean super_back = true;
        // 如果弹窗显示出来了，点击返回键应该隐藏弹窗
        if (shouhuListView != null) {
            boolean canBackPress = shouhuListView.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (adminUserRL != null) {
            boolean canBackPress = adminUserRL.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (blackUserRL != null) {
            boolean canBackPress = blackUserRL.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (userCardRL != null) {
            boolean canBackPress = userCardRL.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (guizuListView != null) {
            boolean canBackPress = guizuListView.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (faHongBaoRL != null) {
            boolean canBackPress = faHongBaoRL.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (roomLQAdvListView != null) {
            boolean canBackPress = roomLQAdvListView.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (wanListView != null) {
            boolean canBackPress = wanListView.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (wanEditView != null) {
            boolean canBackPress = wanEditView.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (mixuserListView != null) {
            boolean canBackPress = mixuserListView.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (roomProductListView != null) {
            boolean canBackPress = roomProductListView.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (roomgiftRL != null) {
            boolean canBackPress = roomgiftRL.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (hasTransViewDown == false) {
            doneTransViewDown();
        } else {
            if (super_back) {
                super.onBackPressed();
            }
        }
    }


    private void showRoomView() {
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
    }

    /**
     * Sets the same x offset on every overlay during a drag. animateRoomViewX also moves the
     * fly-message, lux and gift-display layers, which this method does not.
     */
    private void transRoomViewX(float value) {
        anchorRL.setTranslationX(value);
        roompwdLL.setTranslationX(value);
        shouhuIconView.setTranslationX(value);
        if (lianmaiIconView != null) {
            lianmaiIconView.setTranslationX(value);
        }
        guizuIconView.setTranslationX(value);
        roomUserListRL.setTranslationX(value);
        bottomIconView.transIconsX(value);
        roomMsgRL.transRVX(value);
        if (iv_close != null) {
            iv_close.setTranslationX(value);
        }
        roomnumberLL.setTranslationX(value);
        if (renqiLL != null) {
            renqiLL.setTranslationX(value);
        }
        floatAdvFL.setTranslationX(value);
        pointLL.setTranslationX(value);
        if (iv_fansgroup != null) {
            iv_fansgroup.setTranslationX(value);
        }
        if (iv_choujiang != null) {
            iv_choujiang.setTranslationX(value);
        }
        if (iv_ys_mall != null) {
            iv_ys_mall.setTranslationX(value);
        }
        if (dayTaskView != null) {
            dayTaskView.setTranslationX(value);
        }
        if (shouhuLL != null) {
            shouhuLL.setTranslationX(value);
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.setTranslationX(value);
        }

        if (tv_send_gift_msg != null) {
            tv_send_gift_msg.setTranslationX(value);
        }
        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.setTranslationX(value);
        }

        if (ll_haoma != null) {
            ll_haoma.setTranslationX(value);
        }
        if (vTopBg != null) {
            vTopBg.setTranslationX(value);
        }
        if (mprView != null) {
            mprView.setTranslationX(value);
        }
    }

    private void animateRoomViewX(float value, long aniTime) {
        roomFlyMsgFL.animate().translationX(value).setDuration(aniTime);
        luxGiftView.animate().translationX(value).setDuration(aniTime);
        showingGiftRL.animate().translationX(value).setDuration(aniTime);

        anchorRL.animate().translationX(value).setDuration(aniTime);
        roompwdLL.animate().translationX(value).setDuration(aniTime);
        if (lianmaiIconView != null) {
            lianmaiIconView.animate().translationX(value).setDuration(aniTime);
        }
        shouhuIconView.animate().translationX(value).setDuration(aniTime);
        guizuIconView.animate().translationX(value).setDuration(aniTime);
        roomUserListRL.animate().translationX(value).setDuration(aniTime);
        bottomIconView.animateIconsX(value, aniTime);
        roomMsgRL.animateRVX(value, aniTime);
        if (iv_close != null) {
            iv_close.animate().translationX(value).setDuration(aniTime);
        }
        roomnumberLL.animate().translationX(value).setDuration(aniTime);
        if (renqiLL != null) {
            renqiLL.animate().translationX(value).setDuration(aniTime);
        }
        floatAdvFL.animate().translationX(value).setDuration(aniTime);
        pointLL.animate().translationX(value).setDuration(aniTime);
        if (iv_choujiang != null) {
            iv_choujiang.animate().translationX(value).setDuration(aniTime);
        }
        if (iv_ys_mall != null) {
            iv_ys_mall.animate().translationX(value).setDuration(aniTime);
        }
        if (iv_fansgroup != null) {
            iv_fansgroup.animate().translationX(value).setDuration(aniTime);
        }
        if (dayTaskView != null) {
            dayTaskView.animate().translationX(value).setDuration(aniTime);
        }
        if (shouhuLL != null) {
            shouhuLL.animate().translationX(value).setDuration(aniTime);
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.animate().translationX(value).setDuration(aniTime);
        }

        if (tv_send_gift_msg != null) {
            tv_send_gift_msg.animate().translationX(value).setDuration(aniTime);
        }

        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.animate().translationX(value).setDuration(aniTime);
        }

        if (ll_haoma != null) {
            ll_haoma.animate().translationX(value).setDuration(aniTime);
        }
        if (vTopBg != null) {
            vTopBg.animate().translationX(value).setDuration(aniTime);
        }
        if (mprView != null) {
            mprView.animate().translationX(value).setDuration(aniTime);
        }
    }

    private void iconArrowClick() {
        // Toggles the panel: a collapsed panel opens and an open one collapses.
        if (hasTransViewDown) {
            doneTransViewUp();
        } else {
            doneTransViewDown();
        }
    }

    private void iconGiftClick() {
        if (hasTransViewDown) {//游戏与礼物合并
            //直接打开礼物
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGame();
            }
            doneTransViewUp();
        } else {
            // From the open state it collapses first. With a bottom game it then switches the bar
            // icon and reopens straight away.
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGame();
                doneTransViewUp();//因为是游戏时，点击礼物，展开完体验不好，直接打开礼物聊天
            }
        }
    }

    private void iconGameClick() {
        if (hasTransViewDown) {
            //游戏与礼物合并
            //直接打开游戏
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

    private ExecutorService thisExeService() {
        // A cached thread pool is created on first use.
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        return mExecutorService;
    }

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
        if (iv_avatar_rb != null) {
            if (StringUtil.isEmptyOrNull(mRoomInfo.avatar_rb)) {
                iv_avatar_rb.setVisibility(View.INVISIBLE);
            } else {
                ImageUtil.showUrl(this, iv_avatar_rb, NetConfig.getImageUrl(mRoomInfo.avatar_rb));
                iv_avatar_rb.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomUIChange(RoomUIInfoChangeData event) {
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
        // Ads are applied once and cleared from the shared event, so later posts of the same
        // object do not rebuild the banner.
        if (!ListUtil.isEmptyOrNull(event.roomadvs)) {
            floatAdvFL.showAdvBanner(event.roomadvs);
            event.roomadvs = null;
        }
        if (!StringUtil.isEmptyOrNull(event.roompoint)) {
            tv_point.setText(event.roompoint);

        }
        checkShowAvatarRB();
    }

    private void sendFinishPK() {
        if (RoomService.valied()) {
            RoomService.getInstance().finishZhuboPK();
        }
    }

    private void sendOverPK() {
        // Moves a running PK into its end phase locally before asking the service to end it, so
        // hidePkView will tear it down.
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
    public void onPkTimeDone(PkTimeDownData evnet) {
        // These are pkValueView's countdowns. When the PK phase ends the service is asked to
        // finish; when the end phase ends the PK is ended and hidden.
        if (evnet.isStartTime) {
            sendFinishPK();
        }
        if (evnet.isEndTime) {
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
        // isProductPk is set even for PKs that do not involve this room; loadPkExtraBitmap reads
        // it to choose the background.
        if (info.getIsProductPk()) {
            isProductPk = true;
        } else {
            isProductPk = false;
        }
        // Only PKs in which this room is sender, receiver or third anchor are handled. The RTC
        // channel is from + "pk" + to, e.g. "1001pk2002".
        if (mRoomNumber.equals(info.from) || mRoomNumber.equals(info.to) || mRoomNumber.equals(info.three)) {
            mPkStartTime = DateUtil.getCurrentMS();
            isPkStartTime = true;
            isPkEndTime = false;
            mPkStartInfo = info;
            pkChannel = info.from + "pk" + info.to;
            LogUtils.d("pk...channel..." + pkChannel);
            if (pkStartData == null) {
                pkStartData = new PkStartData(this.mHashCode);
            }
            pkStartData.is3pk = info.is3PK;
            is3pk = info.is3PK;
            EventBus.getDefault().post(pkStartData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkStarted(PkStartData event) {
        check3pkMirror();
        changePkStatus(null, event.is3pk);
        if (pkGoOnDialog != null && pkGoOnDialog.isShowing()) {// 同意pk，并且已经开始链接了，才取消
            pkGoOnDialog.cancel();
        }
    }

    @Override
    public void onGetPKEnd(PKEndInfo info) {
        super.onGetPKEnd(info);
        // Repeated end messages are ignored once the end phase is set. The end time anchors the
        // end countdown, and a win for this room counts toward the day task.
        if (isPkEndTime) {
            return;
        }
        mPkEndTime = DateUtil.getCurrentMS();
        mPkEndInfo = info;
        isPkEndTime = true;
        isPkStartTime = false;
        is3pkEnd = info.is3pkEnd();
        pkWinner = info.winner;
        if (pkEndData == null) {
            pkEndData = new PkEndData(this.mHashCode);
        }
        EventBus.getDefault().post(pkEndData);
        if (dayTaskView != null && mRoomNumber.equals(pkWinner)) {
            dayTaskView.pkTaskAdd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkEnded(PkEndData event) {
        if (event.hashCode != this.mHashCode) {
            return;
        }
        // Uses the winner stored by onGetPKEnd and passes it to the web game panel as well.
        changePkStatus(pkWinner, is3pk);
        if (roomWebRL != null) {
            roomWebRL.setPKYuYanJiaWinner(pkWinner);
        }
    }

    @Override
    public void onGetPKOver(PkOverInfo info) {
        super.onGetPKOver(info);
        // A PK still in its main phase is moved to the end phase, so hidePkView in onPkOvered
        // tears it down.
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
        // Only the latest values are kept; onPkValueChange reads them on the main thread.
        mPkValueInfo = info;
        if (pkValueData == null) {
            pkValueData = new PkValueData();
        }
        EventBus.getDefault().post(pkValueData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkValueChange(PkValueData event) {
        // Reorders live scores so this room comes first, as checkPkValueStatus does for final
        // scores.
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
    public void onGetPKApply(PKApplyInfo info) {
        super.onGetPKApply(info);
        // While busy with RTC or a multi-PK, applies are refused at once; type 3 uses the multi
        // refusal.
        if (isInRTCTime() || (multiPkView != null && multiPkView.isOnPk())) {
            if (info.pk_type != 3) {
                if (RoomService.valied()) {
                    RoomService.getInstance().refuseZhuboPK(info.from, mRoomNumber, info.time);
                }
            } else {
                if (RoomService.valied()) {
                    RoomService.getInstance().refuseZhuboPKMulti(info.from, mRoomNumber, info.time);
                }
            }
            return;
        }
        if (pkFromZhuBoData == null) {
            pkFromZhuBoData = new PKFromZhuBoData();
        }
        pkFromZhuBoData.info = info;
        EventBus.getDefault().post(pkFromZhuBoData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPkApply(PKFromZhuBoData event) {
        if (pkFromZhuBoDialog == null) {
            pkFromZhuBoDialog = new PKFromZhuBoDialog(FullPushMprActivity.this);
            pkFromZhuBoDialog.setListener(new PKFromZhuBoDialog.Listener() {
                @Override
                public void onAgree(PKApplyInfo from) {
                    super.onAgree(from);
                    // The state is checked again on agree, because a PK or LianMai may have
                    // started since the dialog opened. The refusal or agreement call matches
                    // pk_type 1, 2, 3 or any other type.
                    if (isInRTCTime()) {
                        if (from.pk_type == 1) {
                            if (RoomService.valied()) {
                                RoomService.getInstance().refusePKLuanDou(from.from, mRoomNumber, from.time);
                            }
                        } else if (from.pk_type == 2) {
                            if (RoomService.valied()) {
                                RoomService.getInstance().refuseZhuboProductPK(from.from, mRoomNumber, from.time);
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
        // Only another user taking a seat starts LianMai RTC.
        if (!info.getUsernumber().equals(mUserInfo.usernumber)) {// 不是自己上麦
            isLianMaiTime = true;
            if (shangMaiData == null) {
                shangMaiData = new ShangMaiData();
            }
            EventBus.getDefault().post(shangMaiData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShangMai(ShangMaiData evnet) {
        // LianMai uses this room number as the RTC channel.
        startRTC(mRoomNumber);
    }

    @Override
    public void onSomeOneXiaMai(XiaMaiInfo info) {
        super.onSomeOneXiaMai(info);
        // A seat being left is ignored when LianMai is not active.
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
        isTeamPkStartTime = false;
        isTeamPkPrepareTime = true;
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
        // Seat data is tracked only when a LianMai PK or Marry view exists. Users and statuses are
        // re-keyed through genFixIndex so their positions match the view's layout.
        if (lianmaiPkView != null || marryLoveView != null) {
            mMicWaitUsers = info.waitusers;
            if (isLuanDouPk()) {
                if (mOnMicUsersz == null) {
                    mOnMicUsersz = new ArrayList<>();
                }
                mOnMicUsersz.clear();
                if (!ListUtil.isEmptyOrNull(info.users)) {

                    boolean isLeft = mTeamPkStartInfo.isLeft(mRoomNumber);
                    int size = info.users.size();
                    for (int i = 0; i < size; i++) {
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
            if (mOnMicUsers == null) {
                mOnMicUsers = new HashMap<>();
            }
            if (!ListUtil.isEmptyOrNull(info.users)) {
                int size = info.users.size();
                for (int i = 0; i < size; i++) {
                    if (lianmaiPkView != null) {
                        mOnMicUsers.put(lianmaiPkView.genFixIndex(i), info.users.get(i));
                    } else if (marryLoveView != null) {
                        mOnMicUsers.put(marryLoveView.genFixIndex(i), info.users.get(i));
                    }
                }
            }
            if (mMicStatus == null) {
                mMicStatus = new HashMap<>();
            }
            if (!ListUtil.isEmptyOrNull(info.status)) {
                int size = info.status.size();
                for (int i = 0; i < size; i++) {
                    if (lianmaiPkView != null) {
                        mMicStatus.put(lianmaiPkView.genFixIndex(i), info.status.get(i));
                    } else if (marryLoveView != null) {
                        mMicStatus.put(marryLoveView.genFixIndex(i), info.status.get(i));
                    }
                }
            }
            EventBus.getDefault().post(notifyMicUserData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMicUsersChange(NotifyMicUserData data) {
        // Gift receivers update in every mode; the seat views update only during their own phases.
        roomgiftRL.setReceivers(mRoomInfo, mOnMicUsersz);

        if (isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime) {
            if (lianmaiPkView != null) {
                lianmaiPkView.setUsers(mOnMicUsers, mMicStatus);
                lianmaiPkView.setMicStatuses(mMicStatus);
            }
        }

        if (isMarryReadyTime || isMarryStartTime || isMarryPubTime) {
            if (marryLoveView != null) {
                marryLoveView.setUsers(mOnMicUsers, mMicStatus);
                marryLoveView.setMicStatuses(mMicStatus);
            }
        }

        if (micWaitUserRL != null) {
            micWaitUserRL.notify(mMicWaitUsers);
        }
    }

    @Override
    public void onMicLock(String pos) {
        super.onMicLock(pos);
        if (lianmaiPkView != null || marryLoveView != null) {
            if (mMicStatus == null) {
                mMicStatus = new HashMap<>();
            }
            if (teamPkMicStatusData == null) {
                teamPkMicStatusData = new TeamPkMicStatusData();
            }
            // The seat position arrives as a string and is mapped to the view's index before its
            // status is stored.
            int istatus = 0;
            if (lianmaiPkView != null) {
                istatus = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
            } else if (marryLoveView != null) {
                istatus = marryLoveView.genFixIndex(Integer.valueOf(pos));
            }
            mMicStatus.put(istatus, "1");//设置为锁麦
            EventBus.getDefault().post(teamPkMicStatusData);
        }
    }

    @Override
    public void onMicUnLock(String pos) {
        super.onMicUnLock(pos);
        if (lianmaiPkView != null || marryLoveView != null) {
            if (mMicStatus == null) {
                mMicStatus = new HashMap<>();
            }
            if (teamPkMicStatusData == null) {
                teamPkMicStatusData = new TeamPkMicStatusData();
            }
            int istatus = 0;
            if (lianmaiPkView != null) {
                istatus = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
            } else if (marryLoveView != null) {
                istatus = marryLoveView.genFixIndex(Integer.valueOf(pos));
            }
            mMicStatus.put(istatus, "-1");//取消锁麦
            EventBus.getDefault().post(teamPkMicStatusData);
        }
    }

    @Override
    public void onMicMute(String pos, boolean mute) {
        super.onMicMute(pos, mute);
        if (lianmaiPkView != null || marryLoveView != null) {
            if (mMicStatus == null) {
                mMicStatus = new HashMap<>();
            }
            if (teamPkMicStatusData == null) {
                teamPkMicStatusData = new TeamPkMicStatusData();
            }
            if (mute) {
                int istatus = 0;
                if (lianmaiPkView != null) {
                    istatus = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    istatus = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                mMicStatus.put(istatus, "4");//设置为静音
                EventBus.getDefault().post(teamPkMicStatusData);
            } else {
                int istatus = 0;
                if (lianmaiPkView != null) {
                    istatus = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    istatus = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                mMicStatus.put(istatus, "-4");//取消静音
                EventBus.getDefault().post(teamPkMicStatusData);
            }
        }
    }

    @Override
    public void onMicVoice(String pos, String usernumber, boolean voice) {
        super.onMicVoice(pos, usernumber, voice);
        if (lianmaiPkView != null || marryLoveView != null) {
            if (mMicStatus == null) {
                mMicStatus = new HashMap<>();
            }
            if (teamPkMicStatusData == null) {
                teamPkMicStatusData = new TeamPkMicStatusData();
            }
            if (voice) {
                int istatus = 0;
                if (lianmaiPkView != null) {
                    istatus = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    istatus = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                mMicStatus.put(istatus, "2");//设置为禁言
                EventBus.getDefault().post(teamPkMicStatusData);
            } else {
                int istatus = 0;
                if (lianmaiPkView != null) {
                    istatus = lianmaiPkView.genFixIndex(Integer.valueOf(pos));
                } else if (marryLoveView != null) {
                    istatus = marryLoveView.genFixIndex(Integer.valueOf(pos));
                }
                mMicStatus.put(istatus, "-2");//取消禁言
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
        // Team PK callbacks all follow one pattern: keep the payload in a field and post a reused
        // event. The matching handler reads the field on the main thread, so only the latest
        // payload is applied.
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
            if (mTeamPKUserDangerInfo.status == 0) {//危险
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
    public void onTeamPKLevelChange(TeamPKLevellInfo onTeamPKLevelChange) {
        super.onTeamPKLevelChange(onTeamPKLevelChange);
        mTeamPKLevellInfo = onTeamPKLevelChange;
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
    public void onTeamPKSkillChange(TeamPKSkillInfo skillInfo) {
        super.onTeamPKSkillChange(skillInfo);
        mTeamPKSkillInfo = skillInfo;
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
                    if (mTeamPkStartInfo != null) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().agreeAddTeamPKTime(mTeamPkStartInfo.id);
                        }
                        if (lianmaiPkView != null) {
                            lianmaiPkView.hideAddTime();
                        }
                    }
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (mTeamPkStartInfo != null) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().refuseAddTeamPKTime(mTeamPkStartInfo.id);
                        }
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
            // Both team messages share one event, so the handler applies the latest of each;
            // either one may still be null.
            lianmaiPkView.setTeamInfo(mTeamPkTeamMineInfo);
            lianmaiPkView.setTeamInfo(mTeamPkTeamNumInfo);
        }
    }

    @Override
    public void onTeamPKEnd(TeamPKEndInfo info) {
        super.onTeamPKEnd(info);
        teamPKEndInfo = info;
        isTeamPkStartTime = false;
        isTeamPkEndTime = true;
        if (teamPKEndData == null) {
            teamPKEndData = new TeamPkEndData();
        }
        EventBus.getDefault().post(teamPKEndData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKEnd(TeamPkEndData data) {
        if (lianmaiPkView != null) {
            // Shows the result and the end timer. For type 1 it hides add-time, shows
            // pkzhuanpanView for the PK id when there is a winner, and shows the over button only
            // to the winning room (winner 0 left, 1 right), or to both rooms on a draw. Other
            // types show the finish tip.
            lianmaiPkView.stopResult(teamPKEndInfo);
            lianmaiPkView.startPKEnd(teamPKEndInfo.time);
            if (teamPKEndInfo.pk_type == 1) {// 连麦
                lianmaiPkView.hideAddTime();
                if (teamPKEndInfo.winner != -1) {// 区分胜负
                    if (pkzhuanpanView != null) {
                        pkzhuanpanView.showZhuanPan(this, mTeamPkStartInfo.id);
                    }
                    if (teamPKEndInfo.winner == 0) {
                        if (mRoomNumber.equals(teamPKEndInfo.left_roomnumber)) {
                            lianmaiPkView.showOverBtn();
                        }
                    } else if (teamPKEndInfo.winner == 1) {
                        if (mRoomNumber.equals(teamPKEndInfo.right_roomnumber)) {
                            lianmaiPkView.showOverBtn();
                        }
                    }
                } else {// 平局
                    lianmaiPkView.showOverBtn();
                }
            } else {
                showTeamPkEndTip();
            }
        }
    }

    @Override //组队PK结束
    public void onTeamPKOver() {
        super.onTeamPKOver();
        if (teamPkOverData == null) {
            teamPkOverData = new TeamPkOverData();
        }
        EventBus.getDefault().post(teamPkOverData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamPKOver(TeamPkOverData overData) {
        isTeamPkStartTime = false;
        isTeamPkEndTime = false;
        hideLianMaiPkView();
    }

    private void showTeamPkEndTip() {
        if (teamPkFinishTip == null) {
            // The tip is built once: again prepares a new team PK, cancel ends it.
            teamPkFinishTip = new TeamPkFinishTip(this);
            teamPkFinishTip.setListener(new TeamPkFinishTip.Listener() {
                @Override
                public void onAgain() {
                    super.onAgain();
                    if (RoomService.valied()) {
                        RoomService.getInstance().prepareTeamPK();
                    }
                    //重新准备
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (RoomService.valied()) {
                        RoomService.getInstance().overTeamPK();
                    }
                    //结束当前操作
                }
            });
        }
        teamPkFinishTip.show();
    }

    private void showMicWaitUser(String pre_userid) {
        if (micWaitUserRL != null) {
            micWaitUserRL.setAdmin(true);
            micWaitUserRL.setAnchor(true);
            micWaitUserRL.show(mMicWaitUsers);
        }
    }

    @Override//申请连麦
    public void onUserLianMaiApply(UserLianMaiApplyInfo userInfo) {
        super.onUserLianMaiApply(userInfo);
        if (mApplyLianMaiUsers == null) {
            mApplyLianMaiUsers = new ArrayList<>();
        }
        // Keeps one pending apply per user id; repeats are dropped.
        boolean isOk = true;
        for (UserLianMaiApplyInfo m : mApplyLianMaiUsers) {
            if (m.userid.equals(userInfo.userid)) {
                isOk = false;
                break;
            }
        }
        if (isOk) {
            mApplyLianMaiUsers.add(userInfo);
        }
    }

    @Override //结婚准备阶段消息
    public void onMarryReady() {
        super.onMarryReady();
        // Marry phases advance ready, start, publish, end, and each callback clears the flag of
        // the phase before it.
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

    @Override //结婚MVP信息
    public void onMarryMvpInfo(MarryMvpInfo mvpInfo) {
        super.onMarryMvpInfo(mvpInfo);
        marryMvpInfo = mvpInfo;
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

    @Override //结婚开始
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

    @Override //结婚结果公布
    public void onMarryLoverResult(MarryLoveResultInfo result) {
        super.onMarryLoverResult(result);
        isMarryStartTime = false;
        isMarryPubTime = true;
        marryLoveResultInfo = result;
        if (marryLoverResultData == null) {
            marryLoverResultData = new MarryLoverResultData();
        }
        EventBus.getDefault().post(marryLoverResultData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoverResulted(MarryLoverResultData data) {
        changeMarryLoveStatus();
    }

    @Override//结婚 个人送礼
    public void onMarryLoverValue(MarryLoverValueInfo valueInfo) {
        super.onMarryLoverValue(valueInfo);
        marryLoverValueInfo = valueInfo;
        if (marryLoverValueData == null) {
            marryLoverValueData = new MarryLoverValueData();
        }
        EventBus.getDefault().post(marryLoverValueData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoverValueChanged(MarryLoverValueData data) {
        if (marryLoveView != null) {
            marryLoveView.setTeamValue(marryLoverValueInfo);
        }

    }

    @Override//结婚 结束
    public void onMarryEnd(MarryEndInfo info) {
        super.onMarryEnd(info);
        isMarryPubTime = false;
        isMarryEndTime = true;

        marryEndInfo = info;
        if (marryEndData == null) {
            marryEndData = new MarryEndData();
        }
        EventBus.getDefault().post(marryEndData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryEnded(MarryEndData data) {
        changeMarryLoveStatus();
    }

    @Override
    public void onMarryOver() {
        super.onMarryOver();
        if (marryOverData == null) {
            marryOverData = new MarryOverData();
        }
        EventBus.getDefault().post(marryOverData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryOvered(MarryOverData data) {
        hideMarryLoveView();
    }

    @Override
    public void onRoomVideoCover(VideoCoverInfo info) {
        super.onRoomVideoCover(info);
        videoCoverInfo = info;
        // Empty cover lists are ignored; otherwise the handler applies the covers.
        if (ListUtil.isEmptyOrNull(info.covers)) {
            return;
        }
        checkCoverStatus();

    }

    private void checkCoverStatus() {
        if (videoCoverChangeData == null) {
            videoCoverChangeData = new VideoCoverChangeData();
        }
        EventBus.getDefault().post(videoCoverChangeData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCoverChange(VideoCoverChangeData data) {
        // A type 1 team PK sets the left and right covers by room number and clears the centre
        // cover. Other team PKs set only this room's cover and clear the sides. Marry phases set
        // only this room's cover.
        if (isTeamPkPrepareTime || isTeamPkStartTime || isTeamPkEndTime) {//组队pk的安排
            if (lianmaiPkView != null) {
                if (mTeamPkStartInfo != null && mTeamPkStartInfo.pk_type == 1) {//连麦pk
                    for (VideoCoverInfo.VideoCover cover : videoCoverInfo.covers) {
                        if (StringUtil.isEmptyOrNull(cover.roomnumber)) {
                            continue;
                        }
                        if (mTeamPkStartInfo.left_roomnumber.equals(cover.roomnumber)) {
                            lianmaiPkView.setLeftCover(cover.coverpath);
                        }
                        if (mTeamPkStartInfo.right_roomnumber.equals(cover.roomnumber)) {
                            lianmaiPkView.setRightCover(cover.coverpath);
                        }
                    }
                    lianmaiPkView.setCover("");
                    return;
                } else {//组队pk
                    for (VideoCoverInfo.VideoCover cover : videoCoverInfo.covers) {
                        if (StringUtil.isEmptyOrNull(cover.roomnumber)) {
                            continue;
                        }
                        if (mRoomNumber.equals(cover.roomnumber)) {
                            lianmaiPkView.setCover(cover.coverpath);
                        }
                    }
                    lianmaiPkView.setLeftCover("");
                    lianmaiPkView.setRightCover("");
                }
            }
        }

        if (isMarryReadyTime || isMarryStartTime || isMarryPubTime || isMarryEndTime) {//表白pk的安排
            if (marryLoveView != null) {
                for (VideoCoverInfo.VideoCover cover : videoCoverInfo.covers) {
                    if (StringUtil.isEmptyOrNull(cover.roomnumber)) {
                        continue;
                    }
                    if (mRoomNumber.equals(cover.roomnumber)) {
                        marryLoveView.setCover(cover.coverpath);
                    }
                }
            }
        }
    }

    private void removeLianMaiWaitUser(String userid, String usernumber) {
        if (mApplyLianMaiUsers != null) {
            // Matching is by user id only, and the first match is removed.
            UserLianMaiApplyInfo willRemove = null;
            for (UserLianMaiApplyInfo applyInfo : mApplyLianMaiUsers) {
                if (applyInfo.userid.equals(userid)) {
                    willRemove = applyInfo;
                    break;
                }
            }
            if (willRemove != null) {
                mApplyLianMaiUsers.remove(willRemove);
            }
        }
    }

    @Override
    public void onRoomSettingChange(RoomSettingInfo info) {
        super.onRoomSettingChange(info);
        // Only a changed password is copied into mRoomInfo before the view refreshes.
        if (info.pwdchanged) {
            mRoomInfo.pwd = info.pwdnew;
        }
        if (roomSettingChangedData == null) {
            roomSettingChangedData = new RoomSettingChangedData();
        }
        EventBus.getDefault().post(roomSettingChangedData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingChanged(RoomSettingChangedData data) {
        changeRoomPwd();

    }

    private void changeRoomPwd() {//如果有密码显示密码
        // An empty password hides the row; a set password is shown and passed to showPwdShare.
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
        //自己连接
        roomHelper.mprAjaxMicOpt(mRoomNumber, mRoomNumber, new RoomHelper.ResultCallback() {
            @Override
            public void onResult(ResponseResult user) {
            }
        });
    }

    @Override
    public void onSomeOneConnected(WelcomInfo welcomInfo) {
        super.onSomeOneConnected(welcomInfo);
        // Updates this user's balances when the welcome message carries one, and plays a car entry
        // effect when a car gift name exists. The welcome then goes to both the message list and
        // the user list.
        if (mUserInfo.userid.equals(welcomInfo.getUserinfo().getUserid())) {
            if (!StringUtil.isEmptyOrNull(welcomInfo.getUserinfo().getBalance())) {
                mUserInfo.balance = welcomInfo.getUserinfo().getBalance();
                mUserInfo.balance2 = welcomInfo.getUserinfo().getBalance2();
                EventBus.getDefault().post(thisNotifyUserData());
            }
        }
        WelcomInfo.Car car = welcomInfo.getCar();
        if (car != null) {
            if (!StringUtil.isEmptyOrNull(car.getGiftname())) {
                luxGiftView.onGetGift(car.getGiftid(), true);
            }
        }
        roomMsgRL.welcomUser(welcomInfo);
        roomUserListRL.welcomUser(welcomInfo);
    }

    @Override
    public void onSomeOneDisConnected(ByeInfo byeInfo) {
        super.onSomeOneDisConnected(byeInfo);
        removeLianMaiWaitUser(byeInfo.getUserid(), byeInfo.getUsernumber());
        roomMsgRL.byeUser(byeInfo);
        roomUserListRL.removeUser(byeInfo.getUserid());
        // After a user leaves, the mic list is fetched again and passed to dealMicInfo.
        roomHelper.mprPcGetMic(mRoomNumber, new RoomHelper.MicInfoCallback() {
            @Override
            public void onResult(MprMicInfoResponse rs) {
                onMicInfo(rs);
            }

        });
    }

    @Override
    public void onViewerCountChanged(String viewer_count) {
        super.onViewerCountChanged(viewer_count);
        mViewerCount = viewer_count;
        anchaor_viewer_count = viewer_count;
        thisRoomUIData().viewnum = mViewerCount;
        thisRoomUIData().post();
        if (shouhuListView != null) {
            shouhuListView.refresh();
        }

        if (mixuserListView != null) {
            mixuserListView.refresh();
        }
    }

    @Override
    public void onGuiBinCountChanged(String guibin_count) {
        super.onGuiBinCountChanged(guibin_count);
        thisRoomUIData().guizunum = guibin_count;
        thisRoomUIData().post();
        if (guizuListView != null) {
            guizuListView.refresh();
        }

    }

    @Override
    public void onShouHuCountChanged(String shouhu_count) {
        super.onShouHuCountChanged(shouhu_count);
        thisRoomUIData().shouhunum = shouhu_count;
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
        // A flavor flag decides whether leaving asks for confirmation.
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
                    FullPushMprActivity.this.finish();
                }
            });
        }

        exitPushTip.show();
    }

    @Override
    public void onGetWanApply(WanApplyInfo wanifo) {
        super.onGetWanApply(wanifo);
        // Applies queue up, and only the first one starts the dialog chain; each receive or refuse
        // in onShowWanApplyTip pulls the next. With three queued applies the dialog shows three
        // times, then the flag clears.
        if (mWanApplays == null) {
            mWanApplays = new ArrayList<>();
        }
        mWanApplays.add(wanifo);
        if (isWanConfirmHanding) {//已经开启了确认流程
            return;
        }
        isWanConfirmHanding = true;
        newWanApplyTip();
    }

    private void newWanApplyTip() {//从数组中取出第一个进行弹窗
        // An empty queue ends the chain and clears the flag, so the next apply starts a new chain.
        if (mWanApplays.size() <= 0) {//如果数组中没有值了
            isWanConfirmHanding = false;
            return;
        }
        WanApplyInfo info = mWanApplays.remove(0);
        if (info == null) {
            return;
        }
        if (wanApplyStatus == null) {
            wanApplyStatus = new WanApplyStatus();
        }
        wanApplyStatus.info = info;
        EventBus.getDefault().post(wanApplyStatus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowWanApplyTip(WanApplyStatus status) {
        if (wanRefusedDialog == null) {
            wanRefusedDialog = new WanApplyDialog(this);
            wanRefusedDialog.setListener(new WanApplyDialog.Listener() {
                @Override
                public void onReceive(WanApplyInfo info) {
                    // Receiving returns the apply id; refusing returns "0" with the same user,
                    // title and money. Either way the next queued apply follows.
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
        wanRefusedDialog.setInfo(status.info);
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

    // endregion

    @Override
    public void onSomeOneKaiShouhu(KaiShouHuInfo info) {
        super.onSomeOneKaiShouhu();
        // Queues the effect on shouhuLuxView, then starts playback on the UI thread.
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
        // Guard-list results for other rooms are ignored.
        if (event.roomnumber.equals(mRoomNumber)) {
            thisRoomUIData().shouhunum = event.listNum();
            thisRoomUIData().post();
        }
    }

    //region  点赞相关

    @Override
    public void onSomeOneDianZan(SKKInfo skkInfo) {
        super.onSomeOneDianZan(skkInfo);
        roomMsgRL.dianZan(skkInfo);
        EventBus.getDefault().post(dianZanData);
    }


    //endregion

    // region 系统通知相关

    private void showSysTip(String tip) {
        if (mSysTip == null) {
            mSysTip = new CommonTip(this);
        }
        mSysTip.setTip(tip);
        mSysTip.show();
    }

    @Override
    public void onGetSysMsg(SYSInfo sysinfo) {
        super.onGetSysMsg(sysinfo);
        // System messages are dropped while the switch is off. Those that need a tip open a dialog
        // on the main thread; the rest go to the message list.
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
    public void onZhuBoFanAdd() {// 涨粉
        super.onZhuBoFanAdd();
        if (dayTaskView != null) {
            dayTaskView.fanTaskAdd();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSysInfoData(SysInfoData event) {
        showSysTip(event.tip);
    }

    //endregion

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
        // Marks whether the sender is an admin before the message is shown.
        publicMsg.isadmin = isAdmin(publicMsg.getFromid());
        roomMsgRL.pubMsg(publicMsg);
    }

    @Override
    public void onGetGift(SGGInfo giftinfo) {
        super.onGetGift(giftinfo);
        // Balances and the anchor's points refresh before the gift is displayed. Day-task and
        // float-ad wish progress are updated even for gifts that are not valid for display.
        checkRefreshInfo(giftinfo.getFromid(), giftinfo.getFromyue(), giftinfo.getFrombalance2(), giftinfo.getToid(), giftinfo.getToyue(), giftinfo.getTopoint());
        if (giftinfo.isValiedGift()) {
            showingGiftRL.onGetGift(giftinfo);
            if (giftinfo.isLuxGift() && !giftinfo.isTuYaGift()) {//土豪礼物显示大图，涂鸦礼物另行展示，所以这里做了个排除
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

    /**
     * 自定义礼物接口
     *
     * @param giftinfo
     */
    @Override
    public void onGetSFMGiftSGGInfo(SGGInfo giftinfo) {
        super.onGetSFMGiftSGGInfo(giftinfo);
        if (giftinfo.isValiedGift()) {
            if (giftinfo.isLuxGift()) {
                luxGiftView.onGetGift(giftinfo);
            }

        }
    }

    @Override
    public void onGetFlyMsg(SFMInfo sfmInfo) {
        super.onGetFlyMsg(sfmInfo);
        String touid = "";
        // The anchor's points refresh only when the message names this room; the sender's balance
        // refreshes in every case.
        if (mRoomNumber.equals(sfmInfo.getRoomnumber())) {
            touid = mRoomInfo.userid;
        }
        checkRefreshInfo(sfmInfo.getFromid(), sfmInfo.getFromyue(), null, touid, sfmInfo.getToyue(), sfmInfo.getTopoint());
        operateSFMInfo(sfmInfo);
        roomMsgRL.flyMsg(sfmInfo);
    }

    @Override
    public void onGetServiceMsg(SANInfo sanInfo) {
        super.onGetServiceMsg(sanInfo);
        String touid = "";
        if (mRoomNumber.equals(sanInfo.getRoomnumber())) {
            touid = mRoomInfo.userid;
        }
        checkRefreshInfo(sanInfo.getFromid(), sanInfo.getFromyue(), null, touid, sanInfo.getToyue(), sanInfo.getTopoint());
        operateSANInfo(sanInfo);
        roomMsgRL.flyMsg(sanInfo);
    }

    @Override
    public void onAddAdmin(AddAdmin admin) {
        super.onAddAdmin(admin);
        if (admin.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.addAdmin();
        }
    }

    @Override
    public void onDelAdmin(DelAdmin admin) {
        super.onDelAdmin(admin);
        if (admin.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.delAdmin();
        }
    }

    @Override
    public void onGetRedPack(HBFInfo hbfInfo) {
        super.onGetRedPack(hbfInfo);
        checkRefreshInfo(hbfInfo.getFromid(), hbfInfo.getFromyue(), null, "", "", "");
        // Red packs are laid out below v_redpack_topy when it exists, otherwise below
        // shouhuIconView.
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
        // Service red packs are shown only for this room, but the sender's balance and fly message
        // are processed for any room.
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


    //region 抢红包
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
                    RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(FullPushMprActivity.this, intent);
                }
            });

        }
        hongBaoQiangTip.setHBQInfo(mHoldHBQInfo);
        hongBaoQiangTip.show();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRedPackShared(RedPackShareResult event) {
        // Runs on an EventBus background thread. Status 0 reports a successful share; status 1
        // shows the grab result again.
        if (mHoldHBQInfo == null) {
            return;
        }
        if (event.status == 0) {
            roomHelper.shareRedPackSuccess(mHoldHBQInfo.sid);
        } else if (event.status == 1) {// 失败
            showHBQInfo(mHoldHBQInfo);
        }

    }

    /**
     * Only the grabber's own balance changes here. The grabbed amount is added to the cached
     * balance, and when either value fails to parse the balance is left as it is. For example, a
     * balance of "120" and a get of "30" yields "150".
     */
    private void showHBQInfo(HBQInfo hbqInfo) {
        if (hbqInfo.getUserid().equals(mUserInfo.userid)) {// 更新自己的剩余
            try {
                long old = Long.parseLong(mUserInfo.balance);
                long get = Long.parseLong(hbqInfo.getGet());
                checkRefreshInfo(hbqInfo.getUserid(), String.valueOf(old + get), null, "", "", "");
            } catch (NumberFormatException e) {
            }
        }
        thisVerboseInfo().setMsg(String.format(getResources().getString(R.string.qianghongbao_tip_format), hbqInfo.getUsername(), hbqInfo.getGet(), TxtCache.getCache(getApplication()).balance_name));
        roomMsgRL.verboseInfo(thisVerboseInfo());
    }

    //endregion


    /**
     * 当和服务器的 连接断开时，会回调此方法
     */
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

    /**
     * 视频流状态发生变化的时候回调
     *
     * @param uid
     * @param state
     * @param reason
     * @param elapsed
     */
    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        LogUtils.d("cj..." + uid + "..." + state);
    }

    /**
     * 有人加入群聊的时候回调
     *
     * @param unid
     */
    @Override
    public void onUserJoin(String unid) {
        LogUtils.d("pk..." + unid);
        runOnUiThread(()->{
            // LianMai keeps one remote user: every entry after this room's own id is dropped
            // before the new id is added, so [1001, 2002] becomes [1001, 3003] when 3003 joins. A
            // parsed id of 0 is ignored.
            if (isLianMaiTime) {
                int uid = NumUtils.str2Int(unid);
                if (uid != 0) {
                    lianMaiUsers.subList(1, lianMaiUsers.size()).clear();
                    lianMaiUsers.add(uid);
                }
            }
        });
    }

    /**
     * 有人离开群聊的时候回调
     *
     * @param unid
     */
    @Override
    public void onUserLeave(String unid) {
        super.onUserLeave(unid);
        runOnUiThread(()->{
            if (isLianMaiTime) {
                int uid = NumUtils.str2Int(unid);
                if (uid != 0) {
                    // The cast to Integer removes by value rather than by index.
                    lianMaiUsers.remove((Integer) uid);
                    // 移除连麦窗口
                    removeLianMaiItemView(uid);
                }
            }
        });
    }

    //region 推流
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
     * 推流连接断开
     */
    private void onPushDisConnected() {
        stopPush();
        if (canShowPushClose) {
            thisAlertInfo().setMsg(getResources().getString(R.string.rtmp_connect_close));
        } else {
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
        // Stores whether a close alert may be shown, then restarts pushing.
        canShowPushClose = event.canShowClose;
        startPush();
    }

    /**
     * 设备发生错误
     */
    private void onDeviceError(String msg) {
        thisAlertInfo().setMsg(msg);
        roomMsgRL.alertInfo(thisAlertInfo());
    }

    //endregion

    private NotifyUserData thisNotifyUserData() {
        if (notifyUserData == null) {
            // A single reused event that always carries the current user cache.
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
     * 处理余额数据
     *
     * @param fromuserid  送方
     * @param frombalance 送方余额
     * @param touserid    被送方
     * @param tobalance   被送方余额
     * @param topoint     受赠积分（主播收到的积分）
     */
    private void checkRefreshInfo(String fromuserid, String frombalance, String frombalance2, String touserid, String tobalance, String topoint) {
        // If the sender is this user, both balances refresh (balance2 only when given) and the
        // game and gift panels reload their balances. Otherwise, if the receiver is this user,
        // only balance refreshes. Separately, when the receiver is the anchor and points are
        // given, the room points display updates.
        if (fromuserid.equals(mUserInfo.userid)) {
            mUserInfo.balance = frombalance;//刷新余额
            if (!StringUtil.isEmptyOrNull(frombalance2)) {
                mUserInfo.balance2 = frombalance2;//刷新 新的余额  充值币余额。 如果为空，则使用老的
            }
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
            roomgiftRL.refreshBalance3();
        } else if (touserid.equals(mUserInfo.userid)) {
            mUserInfo.balance = tobalance;//刷新余额
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
        }
        if (touserid.equals(mRoomInfo.userid)) {
            if (!StringUtil.isEmptyOrNull(topoint)) {
                mRoomInfo.totalpoint = topoint;
                thisRoomUIData().roompoint = topoint;
                thisRoomUIData().post();
            }
        }
    }

    private void operateHBFInfo(final HBFInfo hbfInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor at background priority. formatFlyItem uses mode 2 for red
                // packs, 0 for fly messages and 1 for service messages.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(hbfInfo.getExtra(), 2, hbfInfo.getWord(), hbfInfo.getFromid(), "");
            }
        });

    }

    private void operateSFMInfo(final SFMInfo sfmInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(sfmInfo.getExtra(), 0, sfmInfo.getMsg(), sfmInfo.getFromid(), sfmInfo.getState());
            }
        });
    }

    private void operateSANInfo(final SANInfo sanInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(sanInfo.getExtra(), 1, sanInfo.getMsg(), sanInfo.getFromid(), sanInfo.getState());
            }
        });
    }

    private void formatFlyItem(CostumFlyMsgExtra extra, int mode, String msg, String fromid, String state) {
        FlyMsgItem flyMsgItem = new FlyMsgItem();
        flyMsgItem.msg = msg;
        flyMsgItem.type = mode;
        flyMsgItem.state = state;

        try {
            // A sender id that does not parse, or is not positive, gets no avatar.
            long uid = Long.valueOf(fromid);
            if (uid <= 0) {
                flyMsgItem.avatar = null;
            } else {
                flyMsgItem.avatar = getUserAvatar(fromid);
            }
        } catch (Exception e) {
            flyMsgItem.avatar = null;
        }

        // Layout-dependent placement is posted to the handler, because this method runs on an
        // executor thread.
        runAbsHandler(this::setDayTaskTopY);
        roomFlyMsgFL.onGetFlyMsg(extra, flyMsgItem);
        if (firstPaoDao != null) {
            firstPaoDao.onGetFlyMsg(extra, flyMsgItem);
        }
        // Extras with textscroll "1" also scroll the text in the gift message bar through
        // onSendGift.
        if ("1".equals(extra.getTextscroll())) {
            SendGiftEvent event = new SendGiftEvent();
            event.txt = msg;
            EventBus.getDefault().post(event);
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
                        // The bar hides when an animation ends, unless more text is waiting.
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

    private synchronized String getUserAvatar(String fromid) {
        String avatar = "";
        // The anchor's avatar uses the room's avatar update time. Other senders are cached: the
        // first lookup builds the URL with the current time as its version, and later lookups
        // reuse it, so the same sender in two messages gets one URL.
        if (mRoomInfo.userid.equals(fromid)) {
            avatar = NetConfig.getAvatar(fromid, mRoomInfo.update_avatar_time);
        } else {
            if (mAvatars == null) {
                mAvatars = new HashMap<>();
            }
            avatar = mAvatars.get(fromid);
            if (StringUtil.isEmptyOrNull(avatar)) {
                avatar = NetConfig.getAvatar(fromid, String.valueOf(DateUtil.getCurrentMS()));
            }
            mAvatars.put(fromid, avatar);
        }
        return avatar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (startShowView != null) {
            startShowView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 个人头像点击
     *
     * @param view
     */
    public void clickAnchorAvatar(View view) {
        showUserInfo(mRoomInfo.userid, null);
    }

    /**
     * 土豪榜单
     */
    private void goRoomRank() {
        Intent intent = new Intent();
        intent.putExtra("USERID", mRoomInfo.userid);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("ROOMRANKACTIVITY")
                .startActivity(this, intent);
    }

    @Override
    protected void onStartShowSuccess() {
        super.onStartShowSuccess();
        getRoomInfo();
    }


    /**
     * -----------网络请求-获取直播间
     */
    public void getRoomInfo() {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.action("get_room_info");
        requestParam.add("roomnumber", mRoomNumber);
        if (!StringUtil.isEmptyOrNull(mGameId)) {
            //只为在游戏房间调用查询房间接口时传递游戏ID
            requestParam.add("gameid", mGameId);
        }
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "iumobile/apis/index.php?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String s) {
                // On success, mRoomInfo is replaced by the parsed response and the banner
                // refreshes on the UI thread. A parse failure logs the response, shows an error
                // and finishes the screen.
                dismissProgress();
                try {
                    Gson gson = new Gson();
                    RoomInfo info = gson.fromJson(s, RoomInfo.class);
                    mRoomInfo = info;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //显示顶部滚动广告
                            floatAdvFL.showAdvBanner(mRoomInfo.img_list);
                        }
                    });
                } catch (Exception e) {
                    showJsonError();
                    HttpUtils.getInstance(getApplication()).sendJsonErrorLog(call, s);
                    finish();
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
            }
        });
    }


    @Override
    public void onCheckRedPackageInfo(boolean isReconnect) {
        super.onCheckRedPackageInfo(isReconnect);
    }

    private void initBeauty() {
        // Binds the beauty panel to the wrapper's renderer. Hiding the panel posts
        // ShowBeautyOpEvent with isDialogShow false.
        if (faceUnityView == null) {
            faceUnityView = findViewById(R.id.faceUnityView);
        }

        faceUnityView.setListener(new FaceUnityView.Listener() {


            @Override
            public void onViewHide() {
                super.onViewHide();
                ShowBeautyOpEvent event = new ShowBeautyOpEvent();
                event.isDialogShow = false;
                EventBus.getDefault().post(event);
            }
        });
        faceUnityView.bindDataFactory(mTxLiveRoom.createBeautyRenderer());
    }

    private void saveBeauty() {
        mTxLiveRoom.saveBeauty();
    }

    private void initTxPush() {
        mRootView = findViewById(R.id.mRootView);
        mPKContainer = findViewById(R.id.mPKContainer);
        mPKRight = findViewById(R.id.mPKRight);
        mPusherView = findViewById(R.id.mPushView);
        mLianMaiVideo1 = findViewById(R.id.video_view_link_mic_1);
        // Gets the wrapper singleton, initialises pushing with the beauty and Mpr flags, and gives
        // mprView the wrapper. It also lets the LianMai video's close action finish LianMai, then
        // starts the camera preview.
        mTxLiveRoom = TXLiveRoomAnchor.getInstance(this);
        mTxLiveRoom.initPusher(canBeauty, isMprRoom);
        mprView.initTx(mTxLiveRoom, null, new MprItem.Listener() {
        });
        mLianMaiVideo1.setOnRoomViewListener(() -> {
            if (RoomService.valied()) {
                RoomService.getInstance().finishLianMai();
            }
        });
        hideLinkView();
        startPreview();
        mprView.canBeauty(canBeauty);
    }

    // 开始推摄像头本地画面
    protected void startPreview() {
        initBeauty();
        mTxLiveRoom.startPreview(mPusherView, mIsUseFrontCamera, canBeauty, new BaseTXLiveRoom.TxCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    if (!isDestroyed() && !isFinishing()) {
                        boolean rtcOn = isRtcOn;
                    }
                }
            }
        });
    }

    /**
     * start Push
     */
    private void startTxPush(String pushurl) {
        isStartPush = true;
        // Before the show starts, code 0 starts the show and other codes raise a toast. After the
        // show starts, a -8 callback ends a multi-PK (msg "0" sends the over message, any other
        // msg is parsed as the index of the leaving anchor) and also ends any PK or LianMai in
        // progress.
        mTxLiveRoom.startPush(pushurl, new BaseTXLiveRoom.TxCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (!hasStartShow) {
                    if (code == 0) {
                        startShow();
                    } else {
                        showToastShort("start Push失败: " + code);
                        com.blankj.utilcode.util.LogUtils.e("FURenderer:...start Push失败: " + code);
                    }
                } else {
                    if (code == -8) {
                        if (multiPkView != null && multiPkView.isOnPk()) {
                            if ("0".equals(msg)) {
                                multiPkView.sendPkOverMsg();
                            } else {
                                multiPkView.anchorLeaveByIndex(Integer.valueOf(msg));
                            }
                        }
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
        }, true);
    }


    private void stopPlayRemote() {
        mTxLiveRoom.stopPlayUserAll();
        mLianMaiVideo1.setUsed(false);
        hideLinkView();
    }


    private void startPlayOtherUser() {
        // During a PK it plays the anchor opposite this room's user number over a trtc URL built
        // from the stream id, that number and the signature, and shows the right-hand view. During
        // LianMai it plays the seated user's video. Otherwise it stops all remote playback.
        if (isPkStartTime && mPkStartInfo != null) {
            String other = mRoomInfo.usernumber.equals(mPkStartInfo.from) ? mPkStartInfo.to : mPkStartInfo.from;
            GenerateTestUserSig.STREAM_ID = RoomHelper.getStreamId(mRoomInfo);
            getUserSig((code, signature) -> {
                mTxLiveRoom.enterRTCRoom(mRoomNumber, mRoomNumber, signature, null, true);
                String trtcUrl = "trtc://cloud.tencent.com/play/" + GenerateTestUserSig.STREAM_ID + "_" + other
                        + "?sdkappid=" + GenerateTestUserSig.SDKAPPID
                        + "&userId=" + mRoomNumber
                        + "&usersig=" + signature;
                mTxLiveRoom.startPlayUser(this, trtcUrl, mPKRight);
                mPKRight.setVisibility(View.VISIBLE);
                setAnchorViewFull(false);
            });
        } else if (isLianMaiTime && shangMaiInfo != null) {
            getUserSig((code, signature) -> {
                mTxLiveRoom.enterRTCRoom(mRoomNumber, mRoomNumber, signature, null, true);
            });
            playLinkUser(0, shangMaiInfo, mLianMaiVideo1);
        } else {
            mTxLiveRoom.stopPlayUserAll();
            hideLinkView();
        }
    }

    private void playLinkUser(int uid, ShangMaiInfo info, TCVideoView mLianMaiVideo) {
        if (isLianMaiTime) {
            if (info != null) {
                mLianMaiVideo.setVisibility(View.VISIBLE);
                getUserSig((rtcCode, signature) -> {
                    String zhuboUsernumber = UserCache.getInstance().usernumber;
                    // Only uid 0 starts playback here; either way the view is marked used and
                    // shows its kick-out button.
                    if (uid == 0) {
                        mTxLiveRoom.startPlayUser(this, info.getVideourl(), mLianMaiVideo.getPlayerVideo());
                    }
                    mLianMaiVideo.setUsed(true);
                    mLianMaiVideo.showKickoutBtn(true);
                    LogUtils.d("播放...主播拉流..." + info.getVideourl());
                });
            }
        }
    }


    /**
     * 隐藏连麦播放界面
     */
    private void hideLinkView() {
        mLianMaiVideo1.setVisibility(View.GONE);
    }

    private void stopTxPK() {
        // Stops remote playback, restores the full anchor view, forgets mute states and resumes
        // the normal push.
        if (mTxLiveRoom != null) {
            mTxLiveRoom.stopPlayUserAll();
            mPKRight.setVisibility(View.GONE);
        }
        setAnchorViewFull(true);
        clearMuteList();
        startRtmpPush();

    }

    private void setTxMirror(boolean mirror) {
        // Keeps isMirrorOn in step with the value the wrapper was last given.
        mTxLiveRoom.setMirror(mirror);
        isMirrorOn = mirror;
    }

    private void mutePkUser(String usernumber, boolean isMute) {
        // The wrapper is muted first, then the map records the state for the buttons.
        mTxLiveRoom.muteRemoteAudio(usernumber, isMute);
        pkMuteList.put(usernumber, isMute);
    }

    private boolean getAnchorMute(String number) {
        if (pkMuteList.get(number) == null) {
            pkMuteList.put(number, false);
        }
        return pkMuteList.get(number);
    }

    private void clearMuteList() {
        pkMuteList.clear();
    }

    private void resumeTxPush() {
        mTxLiveRoom.resumePush();
    }

    private void pauseTxPush() {
        mTxLiveRoom.pausePush();
    }

    private void stopTxPush() {
        mTxLiveRoom.stopPush();
    }

    private void stopCameraPreview() {
        if (mTxLiveRoom != null) {
            mTxLiveRoom.stopRTCPreview();
        }
    }

    private void releaseTxPush() {
        if (mTxLiveRoom != null) {
            TXLiveRoomAnchor.destoryInstance();
        }
    }

    private void showPkDialog(boolean is4pk) {
        showPkModeChoose(is4pk);
    }

    /**
     * 点击 PK 后 展示 PK模式
     */
    private void showPkMode() {
        // The dialog is built once: 1v1 opens the normal PK chooser, and 4pk opens the multi-PK
        // status dialog.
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

    /**
     * 显示多人PK状态弹窗
     */
    private void showMultiPkStatus(ArrayList<MultiPkUser> list) {
        // Built once with the room's download address; invite-new opens the chooser in multi mode.
        // A non-empty list invites those anchors, and this user is always marked as the inviter.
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
        if (!ListUtil.isEmptyOrNull(list)) {
            multiPkStatusDialog.inviteNewAnchor(list);
        }
        multiPkStatusDialog.isSelfInvitor(true);
        multiPkStatusDialog.show();
    }

    @Override
    protected void showMultiPkInviteDialog(ArrayList<MultiPkItem> rooms) {
        super.showMultiPkInviteDialog(rooms);
        // Invites are ignored while busy, when the list is empty, or when the first room is this
        // room itself.
        if (isInRTCTime() || (multiPkView != null && multiPkView.isOnPk())) {
            LogUtils.d("正在PK或连麦");
            return;

        }
        if (ListUtil.isEmptyOrNull(rooms)) {
            return;
        }
        if (rooms.get(0).roomnumber.equals(mRoomNumber)) {
            return;
        }
        if (multiPkInviteDialog == null) {
            multiPkInviteDialog = new MultiPkInviteDialog(this);
        }
        multiPkInviteDialog.setListener(new MultiPkInviteDialog.Listener() {
            @Override
            public void onRefuse(String from) {
                super.onRefuse(from);
                if (RoomService.valied()) {
                    RoomService.getInstance().refuseZhuboPKMulti(from, mRoomNumber, null);
                }
            }

            @Override
            public void onAgree(String from) {
                super.onAgree(from);
                if (RoomService.valied()) {
                    RoomService.getInstance().agreeZhuboPKMulti(from);
                }
            }
        });
        multiPkInviteDialog.setData(rooms);
        multiPkInviteDialog.show();
    }

    private void setMultiPkUser(User user, boolean add) {
        // Results from the user lookup are applied on the UI thread, and only while the status
        // dialog is showing.
        runOnUiThread(() -> {
            if (multiPkStatusDialog != null && multiPkStatusDialog.isShowing()) {
                multiPkStatusDialog.userChange(user, add);
            }
        });
    }

    @Override
    protected void onMultiPkAgree(String roomNum, String status) {
        super.onMultiPkAgree(roomNum, status);
        if (multiPkStatusDialog != null && multiPkStatusDialog.isShowing()) {
            multiPkStatusDialog.userAgree(roomNum, status);
        }
    }

    @Override
    protected void onMultiPkStart(MultiPkStartInfo data) {
        super.onMultiPkStart(data);
        if (!ListUtil.isEmptyOrNull(data.rooms)) {
            for (MultiPkItem room : data.rooms) {
                if (room == null) {
                    continue;
                }
                if (mRoomNumber.equals(room.roomnumber)) {
                    break;
                }
            }
        }
    }

    @Override
    public void onPkValueMulti(final MultiPkValueInfo data) {
        super.onPkValueMulti(data);
        runOnUiThread(() -> {
            if (multiPkView != null) {
                multiPkView.onPkValueChange(data != null && data.data != null ? data.data.rooms : null);
            }
        });
    }

    @Override
    public void onPkMuteMulti(MultiPkMuteInfo data) {
        super.onPkMuteMulti(data);
        if (multiPkView != null) {
            runOnUiThread(() -> {
                if (data.leave_host != null && !StringUtil.isEmptyOrNull(data.leave_host.nickname)) {
                    showToastShort(data.leave_host.nickname + "已退出");
                }
                multiPkView.onMultiPkLeave(data);
            });
        }
    }

    @Override
    public void onPkEndMulti(MultiPkEndInfo data) {
        super.onPkEndMulti(data);
        runOnUiThread(() -> {
            if (multiPkView != null) {
                multiPkView.onPkEnd(data);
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

    private void stopTxPkMulti(boolean sendOver) {
        // Acts only during a multi-PK: it optionally sends the over message, hides the view and
        // stops remote playback.
        if (multiPkView != null && multiPkView.isOnPk()) {
            if (sendOver) {
                multiPkView.checkDestroySendMsg();
            }
            changeMultiPkAnchorView(false, null, null);
            multiPkView.hide();
            mTxLiveRoom.stopPlayUserAll();
        }
    }

    @Override
    public void onUpdateMicPc(UpdateMicPcInfo data) {
        super.onUpdateMicPc(data);
        dealMicInfo(data.mic);
    }

    private void onMicInfo(MprMicInfoResponse data) {
        dealMicInfo(data.mic);
    }

    public boolean isSelfCanInvite() {
        // Seats 0, 1 and 2 may invite.
        if (mSelfMicPos == 0 || mSelfMicPos == 1 || mSelfMicPos == 2) {
            return true;
        }
        return false;
    }

    /**
     * 在主线程记录自己的麦位并刷新麦位列表
     *
     * @param mic
     */
    private void dealMicInfo(ArrayList<UpdateMicPcItem> mic) {
        runOnUiThread(() -> {
            // The last seat holding this user's number wins, or -1 when there is none; mprView
            // receives the full list.
            mSelfMicPos = -1;
            if (!ListUtil.isEmptyOrNull(mic)) {
                for (int i = 0; i < mic.size(); i++) {
                    UpdateMicPcItem item = mic.get(i);
                    if (item != null && mUserInfo.usernumber.equals(item.usernumber)) {
                        mSelfMicPos = i;
                    }
                }
            }
            if (mprView != null) {
                mprView.setData(mic);
            }
        });
    }


    private void showMprMoreDialog() {
        if (mprMoreDialog == null) {
            mprMoreDialog = new MprMoreDialog(this);
        }
        // The dialog is told whether this user holds a seat. onDelMic and onMic call roomHelper's
        // mic operations with this user's number.
        mprMoreDialog.isSelfOnMic(mSelfMicPos >= 0);
        mprMoreDialog.setListener(new MprMoreDialog.Listener() {
            @Override
            public void onDelMic() {
                super.onDelMic();
                roomHelper.mprDelMicOpt(mRoomNumber, mUserInfo.usernumber, null);
            }

            @Override
            public void onMic() {
                super.onMic();
                roomHelper.mprAjaxMicOpt(mRoomNumber, mUserInfo.usernumber, new RoomHelper.ResultCallback() {
                    @Override
                    public void onResult(ResponseResult user) {
                    }
                });
            }

            @Override
            public void onPrivateMic() {
                super.onPrivateMic();
            }

            @Override
            public void onPrivateMicVip() {
                super.onPrivateMicVip();
            }
        });
        mprMoreDialog.show();
    }


    private void changeMultiPkAnchorView(boolean isPk, ConstraintLayout.LayoutParams params, int[] pxs) {
    }

    private void check3pkMirror() {
    }

    private void finishLianMaiDelay() {
    }

    private void hideDuanKaiDelay() {
    }

    private boolean isBeautyOn() {
        return true;
    }

    private boolean isFaceCamera() {
        return true;
    }

    private void removeLianMaiItemView(int uid) {
    }

    private void setAnchorViewFull(boolean isFull) {
    }

    private void startPushDelayedWhenStopPush() {
    }

    private void stopTxLianMai() {
    }

    private void toggleBeauty() {
    }

    private void unFocusRoomer() {
    }

    public void goFlutterMeiliRank(View view) {
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    public void startRtmpPush() {
    }}
