/*
 * Drives the voice-room screen for the room owner. It builds the seat, chat, gift, game and
 * ranking views, turns taps and dialog choices into requests on RoomService, and turns room-server
 * callbacks back into view changes. Callbacks that must touch views usually store the new state in
 * a field, post a reused event object on EventBus, and let a ThreadMode.MAIN subscriber redraw.
 * Voice goes through a TXAudioRoom made here, entered after onSelfConnected, then muted or resumed
 * as the seat state changes. Drags on touchView move layered panels, tracked by the hasTrans*
 * flags. Parking in the floating window hands the voice room, cloned seat and chat state and saved
 * seat lists to RoomService, and coming back takes them again.
 */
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
import android.view.LayoutInflater;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.module.room.viewer.audio.FloatActionController;
import com.bratetix.commonapp.util.ImageUtil;
import lib.util.StringUtil;
import com.bratetix.commonapp.module.room.extra.audio.activity.OrderListH5Activity;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceMarryStatus;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.room.DrawData;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.web.H5SingleActivity;
import com.bratetix.commonapp.widget.view.edit.EditListener;
import com.bratetix.commonapp.widget.view.roomgift.GiftReceUser;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.live.entity.SendGiftInfo;
import java.util.List;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.cache.screen.ScreenCache;
import com.bratetix.commonapp.flavors.ShaiziSvgaHelper;
import com.bratetix.commonapp.module.room.extra.NotifyMicUserData;
import com.bratetix.commonapp.module.room.extra.audio.ExitRoomClickData;
import com.bratetix.commonapp.module.shop.activity.fansgroup.ShowFGListEvent;
import com.bratetix.commonapp.util.AntiShake;
import com.bratetix.commonapp.widget.dialog.emoji.EmojiSvgaItem;
import com.bratetix.commonbase.config.UrlHelper;
import java.util.Random;
import lib.util.DisplayUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.media.AudioManager;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.show.ShowCateCache;
import com.bratetix.commonapp.module.room.extra.audio.ChangeRoomSettingData;
import com.bratetix.commonapp.module.room.extra.audio.OpenAdminClickData;
import com.bratetix.commonapp.module.room.extra.audio.OpenBlacklistClickData;
import com.bratetix.commonapp.module.room.extra.music.playlist.MusicControlData;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.MusicLocalSelectData;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.live.entity.RoomSettingInfo;
import com.bratetix.live.entity.VoiceTypeInfo;
import android.view.MotionEvent;
import com.bratetix.commonapp.module.room.dialog.game.GameListListener;
import com.bratetix.commonapp.module.room.extra.audio.event.OrderPaiResultData;
import com.bratetix.commonapp.pojo.game.GameItem;
import android.view.ViewTreeObserver;
import android.graphics.Bitmap;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.commonapp.pojo.room.RoomAdv;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.live.entity.MarryEndInfo;
import com.bratetix.live.entity.MarryLoveResultInfo;
import com.bratetix.live.entity.MarryMvpInfo;
import java.io.File;
import java.io.FileNotFoundException;
import lib.util.BitmapUtil;
import lib.util.FileUtil;
import com.bratetix.commonapp.module.room.event.OnGetGiftEvent;
import com.bratetix.commonapp.module.room.extra.audio.dialog.VoiceChangerParam;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.MarryLoverInfo;
import com.bratetix.live.entity.MarryLoverValueInfo;
import com.bratetix.live.entity.MicValueInfo;
import com.bratetix.live.entity.PublicMsg;
import com.bratetix.live.entity.RichTxtInfo;
import com.bratetix.live.entity.RoomTopUser;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.SYSInfo;
import com.bratetix.live.entity.WelcomInfo;
import android.os.Process;
import android.text.TextUtils;
import com.bratetix.commonapp.module.room.roomconnection.event.RepushStatusData;
import com.bratetix.commonapp.pojo.room.StartShowResult;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.activity.share.RedPackShareResult;
import com.bratetix.commonapp.widget.view.roomflymsg.FlyMsgItem;
import com.bratetix.live.entity.AddAdmin;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.DelAdmin;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.SANInfo;
import com.bratetix.live.entity.SFMInfo;
import com.tencent.txcloud.model.BaseTXLiveRoom;
import com.blankj.utilcode.util.ToastUtils;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonapp.module.room.extra.PkTimeDownData;
import com.bratetix.commonapp.module.room.extra.audio.ClearUserValueEvent;
import com.bratetix.commonapp.module.room.extra.audio.LockAllMicEvent;
import com.bratetix.live.entity.PKApplyInfo;
import com.bratetix.live.entity.PkOverInfo;
import com.bratetix.live.entity.UAAInfo;
import com.tencent.trtc.TRTCCloudDef;

/**
 * onTouch serves only touchView, whose drags move the side and bottom panels; view clicks arrive
 * in the onClick override, which lets the base class handle each click before the id switch here
 * runs.
 */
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
    /**
     * Boxed so it can be null. It stays null until the car-animation toggle is first used or
     * someone connects; onClickAnimateCar falls back to the cached user setting while it is null,
     * and onSomeOneConnected overwrites it from that cached setting on every arrival.
     */
    private Boolean isCarGiftLuxOn;
    /**
     * Set from voiceUserViewControl.isDianTai() on each voice-type change. While true, isOnMic and
     * isCanMic return true and isVoicing reads the local isVoicing field instead of asking the
     * view control.
     */
    private boolean isDtAnchor;
    /**
     * isPkStartTime and isPkEndTime mark the two PK phases, and isInRTCTime is true in either.
     * onGetPKStart sets the start phase, onGetPKEnd switches to the end phase, and hidePkView or
     * stopRTC clear them again.
     */
    private boolean isPkEndTime;
    /**
     * Set by onGetPKOver. While true, changePkStatus no longer redraws the end phase; onGetPKStart
     * resets it for the next round.
     */
    private boolean isPkOver;
    private boolean isPkStartTime;
    private ImageView iv_bg;
    private ImageView iv_dtbq;
    private ImageView iv_order_edit;
    private ImageView iv_setting;
    private ImageView iv_share;
    private KeyboardHeightObserver keyboardHeightObserver;
    private LuxGiftView luxGiftView;
    /**
     * Avatar URL per userid, created lazily and read or written only inside the synchronized
     * getUserAvatar, which pool threads call while building fly messages.
     */
    private HashMap<String, String> mAvatars;
    private MkBottomSheetEmojiSvga mBottomSheetEmojiSvga;
    /**
     * Cached thread pool from thisExeService, used for background loading and fly-message
     * building; onDestroy shuts it down and clears the field.
     */
    private ExecutorService mExecutorService;
    private GameListDialog mGameDialog;
    private GiftDisplayContainer mGiftContainer;
    /**
     * Per-seat status strings indexed by seat position, parallel to mOnMicUsers. onMicStatusChange
     * replaces the whole list; when seats are drawn into audioUserView, the lock, unlock, mute and
     * voice handlers overwrite single entries in place.
     */
    private ArrayList<String> mMicStatus;
    private ArrayList<String> mMicValues;
    /**
     * Per-seat users from the server, indexed like mMicStatus. A null element is an empty seat,
     * which onLockAllMicEvent and onClearUserValueEvent rely on when they pick seats by index.
     */
    private ArrayList<MicStatusInfo.User> mOnMicUsers;
    private ExecutorService mOwtThread;
    private PKEndInfo mPkEndInfo;
    /**
     * Local clock when onGetPKEnd arrived; changePkStatus subtracts the time since then from the
     * server's end-phase length so a late redraw shows the right remainder.
     */
    private long mPkEndTime;
    private PKStartInfo mPkStartInfo;
    /**
     * Local clock when onGetPKStart arrived, used the same way for the start-phase countdown.
     */
    private long mPkStartTime;
    private PKValueInfo mPkValueInfo;
    private MusicPlayItem mPlayIngMusicBG;
    private RoomProfilePop mRoomProfilePop;
    private ContentObserver mSettingObserver;
    /**
     * Samples of the current touchView gesture, added by addTouch and cleared by clearTouch on up
     * or cancel. The first and last samples give the drag offset and duration used by the done*
     * methods.
     */
    private ArrayList<Touch> mTouches;
    /**
     * Voice engine for this screen, created in initTxHelper. realShowFloatView passes it to
     * RoomService so sound continues in the floating window, and onDestroy exits it only when the
     * room is not held.
     */
    private TXAudioRoom mTxAudioRoom;
    /**
     * Own user cache, read in realAfterOnCreate. Balance fields are changed in place by
     * checkRefreshInfo, onSomeOneConnected and showHBQInfo, then broadcast through
     * thisNotifyUserData.
     */
    private UserCache mUserInfo;
    private VerboseInfo mVerboseInfo;
    private String mViewerCount;
    /**
     * Users queued for a seat. It drives the wait count on bottomIconView and the list in
     * micWaitUserRL, and is cleared in place when the view control says the wait list cannot be
     * shown.
     */
    private ArrayList<MicStatusInfo.User> mWaitMicUsers;
    private MaiWeiManageDialog maiWeiManageDialog;
    private NewMaiManageDialog newMaiManageDialog;
    private OrderPaiSuccessTip orderPaiSuccessTip;
    private OrderUserView orderUserView;
    private RelativeLayout parentRL;
    private PathImageTouchView pathImageTouchView;
    /**
     * Built in onGetPKStart as from + "pk" + to, so rooms 1001 and 2002 give "1001pk2002", and
     * passed to startRTC when the start phase is drawn.
     */
    private String pkChannel;
    private PkFriendListDialog pkFriendListDialog;
    private PKFromZhuBoData pkFromZhuBoData;
    private PKFromZhuBoDialog pkFromZhuBoDialog;
    private PkModeChooseDialog pkModeChooseDialog;
    private PkMuteView pkMuteView;
    private PKToZhuBoDialog pkToZhuBoDialog;
    private PKValueView pkValueView;
    /**
     * Winner taken from the PK end message, handed to changePkStatus and to roomWebRL when the end
     * event reaches the main thread.
     */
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
    /**
     * Guards startRTC so the settings observer is registered once per PK; stopRTC clears it.
     * showVoiceChanger returns early while it is false.
     */
    private boolean isRtcOn = false;
    private boolean isVideoing = false;
    /**
     * Duration in milliseconds passed to every animate* call for panel moves, so all panels that
     * move together finish together.
     */
    private long viewAniTime = 150L;
    /**
     * Direction picked by lockXY for the current gesture. lockXY resets all four before deciding
     * and sets at most one of them.
     */
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;
    /**
     * Horizontal layer flags. The committing branches of doneTransViewRight and doneTransViewLeft
     * set and clear them, showRankList and showRoomUserList set them directly, and transViewRight
     * and transViewLeft read them to pick which view follows the finger.
     */
    private boolean hasTransViewRight = false;
    private boolean hasTransViewLeft = false;
    private boolean hasTransGameRight = false;

    /**
     * Starts true. A committed doneTransViewUp sets it false after raising the gift panel or
     * bottom game, and a committed doneTransViewDown sets it true again. onBackPressed lowers the
     * panel instead of closing while it is false.
     */
    private boolean hasTransViewDown = true;
    /**
     * Drag distance in pixels that commits a horizontal swipe whatever its speed; OFF_MOVE_Y does
     * the same vertically. Shorter drags must pass the speed test in the done* methods.
     */
    private float OFF_MOVE_X = 150.0F;
    private float OFF_MOVE_Y = 150.0F;
    /**
     * Copied from each RepushStatusData event in onNeedRepush.
     */
    private boolean canShowPushClose = false;
    /**
     * Last value passed to muteRemoteAll; showMoreFunction shows it in the function dialog every
     * time the dialog opens.
     */
    private boolean isRemoteMute = false;

    /**
     * A null intent gets a new one; a given intent is reused with its target class replaced, so
     * any extras the caller put on it reach the new screen.
     */
    public static void startFrom(Context context, Intent it) {
        if (it == null) {
            it = new Intent(context, AudioPushActivity.class);
        } else {
            it.setClass(context, AudioPushActivity.class);
        }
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
     * Set when the user confirms leaving their own seat in xiaMaiConfirmTip, just before the
     * request goes to the server.
     */
    private boolean isSelfXiaMai = false;

    /**
     * Counts the events that must both happen before realResumed runs when RoomService is in use:
     * onResumed with a valid service, and onRoomServiceValied. It only grows, so once past 1 every
     * later resume passes the check.
     */
    private int realResumeCheck = 0;

    private double lianmaiWindowRate;

    /**
     * True once lockXY has chosen a direction for the current gesture, so later move events keep
     * that direction; clearTouch resets it.
     */
    private boolean lockXY = false;

    private View touchView;
    private String hbUid;//发红包的userid
    private HBQInfo mHoldHBQInfo;//待定红包
    private RedPackFramLayout redpackFL;
    private ServiceRedPackFramLayout serviceredpackFL;

    private AlertInfo mAlertInfo;
    private CommonTip mSysTip;
    /**
     * Own mic-open state used when the view control is not in charge. It starts true, so a freshly
     * entered owner is not muted unless bottomIconView reports a self mute.
     */
    private boolean isVoicing = true;
    /**
     * Single reused event instance posted by onMicValueChange; the values themselves travel in
     * mMicValues and the view control, not in the event.
     */
    private NotifyMicValueData notifyMicValueData = new NotifyMicValueData();
    private DianZanData dianZanData = new DianZanData();
    /**
     * Last speaking state reported by onSpeakuserChange, so start and stop requests go to the
     * server only when the state changes.
     */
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

    /**
     * When RoomService is not used, clears the playing and paused marks on every cached music item
     * and saves the list, so no track shows as playing when the room opens. A null or empty list
     * is left alone.
     */
    @Override
    protected void onRunOnCreateThread() {
        super.onRunOnCreateThread();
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
    /**
     * Ticks once per second and reposts itself; showLiveTime starts it, and onDestroy removes the
     * callback and drops the handler.
     */
    private Runnable mLiveTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // When the stored start time is not on the current day, the start moves to now, so the
            // shown duration restarts at each new day instead of counting across it.
            if (!DateUtil.isSameDay(App.getApp().liveStartTime, DateUtil.getCurrentMS())) {
                App.getApp().liveStartTime = DateUtil.getCurrentMS();
            }
            tvLiveTime.setText(DateUtil.formatDuring(AudioPushActivity.this.getResources(), DateUtil.getCurrentMS() - App.getApp().liveStartTime));
            // The next tick is queued only after the text is set, so one post keeps the timer
            // going until the callback is removed.
            mLiveTimeHandler.postDelayed(mLiveTimeRunnable, 1000);
        }
    };

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_audiopush);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees an audio room during its own creation
        // steps.
        isAudioRoom = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        mesureScreenHeight(editParentView);
    }

    private ExecutorService owtThreadInstance() {
        if (mOwtThread == null) {
            mOwtThread = Executors.newSingleThreadExecutor();
        }
        return mOwtThread;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The background starts loading first, before the service gate below, so it is not delayed
        // by waiting for the service.
        loadBg();
        // With the service in use, realAfterOnCreate waits until both this call and
        // onRoomServiceValied have incremented realAOCreateCheck, in either order. Without the
        // service, setup runs at once.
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
        // Second half of both gates: it counts toward the create check and the resume check, so
        // whichever of afterOnCreate or onResumed came first is completed here.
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
     * Counts afterOnCreate and onRoomServiceValied when the service is used; realAfterOnCreate
     * runs each time the count goes past 1.
     */
    private int realAOCreateCheck = 0;

    /**
     * True while the room is parked in the floating window. onDestroy then keeps RTC, the voice
     * room and the push alive; finish and checkFloatView reset it to false.
     */
    private boolean isHoldRoom = false;

    private boolean isStartPush = false;
    private boolean isStopPush = false;

    private ChouJiangGameWebRL choujiangView;
    private HongBaoQiangTip hongBaoQiangTip;


    private VoiceMarryView voiceMarryView;

    /**
     * Order matters: the user cache must be read before any request, the voice engine must exist
     * before views use it, and initRoomViews creates voiceUserViewControl, which
     * restoreUserControl then fills from the held copy when returning from the floating window.
     */
    private void realAfterOnCreate() {
        mUserInfo = UserCache.getInstance().getCache();
        initTxHelper();
        initPush();
        initRoomViews();
        if (isResumeFromFloat) {
            restoreUserControl();
        }
        roomInit();
        initBottomSheetRoomGift();
    }

    /**
     * Gives the service the audio server address, room, token and user before connecting. A fresh
     * entry starts the show one second later; a return from the floating window only restarts the
     * live timer, since the show already runs.
     */
    private void roomInit() {
        if (RoomService.valied()) {
            RoomService.getInstance().setNick(mUserInfo.nickname);
            RoomService.getInstance().setRoomAddress(NetConfig.ROOM_AUDIO_SERVER);
            RoomService.getInstance().setRoomNumber(mRoomNumber);
            RoomService.getInstance().setToken(mUserInfo.token);
            RoomService.getInstance().setUserId(mUserInfo.userid);
            RoomService.getInstance().setUserNumber(mUserInfo.usernumber);
            RoomService.getInstance().connectToService();
        }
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

    private int mNowMusicIndex = -1;

    /**
     * Seats run through voiceUserViewControl only when the layout has no audioUserView; otherwise
     * the activity draws seats into audioUserView itself. Many methods branch on this.
     */
    private boolean useViewControl(){
        return audioUserView==null;
    }


    /**
     * Copies the seat and chat state that was held while the room sat in the floating window into
     * the new views. The held copy comes from RoomService when it is valid, otherwise from
     * FloatActionController.
     */
    private void restoreUserControl() {
        VoiceUserViewControl control = null;
        if (RoomService.valied()) {
            control = RoomService.getInstance().getHolderUserControl();
        } else {
            control = FloatActionController.getInstance().getHolderUserControl();
        }
        if (control != null) {
            // The held control writes its data into the freshly built control, the seats are
            // redrawn from it, and the activity's wait and seat lists then point at the control's
            // lists.
            control.cloneFromHold(voiceUserViewControl);
            voiceUserViewControl.restoreUsers();
            mWaitMicUsers = voiceUserViewControl.getWaitUses();
            mOnMicUsers = voiceUserViewControl.getOnMicUsers();
            if (isResumeFromFloat){//仅当从悬浮窗恢复时再恢复
                isVoicing = voiceUserViewControl.isVoicing();
                if (bottomIconView != null) {
                    bottomIconView.changeMic(isVoicing);
                }
            }
        }
        if (isResumeFromFloat){//仅当从悬浮窗恢复时再恢复
            // Lists saved by saveMicStatusInfo replace the fields only when stored and non-empty;
            // the view control is then refilled from them when it draws the seats.
            restoreMicStatusInfo();
            if (useViewControl()) {//使用view的控制
                if (mOnMicUsers != null && mMicStatus != null) {
                    voiceUserViewControl.setUser(mOnMicUsers, mMicStatus);
                }
            }
            if (mWaitMicUsers != null) {
                voiceUserViewControl.setNorWait(mWaitMicUsers);
            }
        }
        // wanShang tells bottomIconView whether every seat is taken; it stays false when seats are
        // drawn into audioUserView. A null or empty wait list shows a count of 0.
        if (bottomIconView != null) {
            boolean wanShang = false;
            if (useViewControl()) {//使用view的控制
                wanShang = voiceUserViewControl.isFullMic();
            }
            if (ListUtil.isEmptyOrNull(mWaitMicUsers)) {
                bottomIconView.changeWaitNum(0, wanShang);
            } else {
                bottomIconView.changeWaitNum(mWaitMicUsers.size(), wanShang);
            }
        }

        // Chat history and viewer count come from the same holder as the seat control, chosen by
        // whether RoomService is valid; an absent chat holder leaves the chat empty.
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
        // Gift receivers are reset from the restored seat list so the gift panel offers the users
        // now on seats.
        if (roomgiftRL != null) {
            roomgiftRL.setReceivers(mRoomInfo, mOnMicUsers);
        }
    }


    /**
     * Some ids may be absent in a given layout; those fields stay null, and later code checks them
     * before use.
     */
    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_bg = findViewById(R.id.iv_bg);
        iv_close = findViewById(R.id.iv_close);
        tv_roomname = findViewById(R.id.tv_roomname);
        tv_roomnumber = findViewById(R.id.tv_roomnumber);
        tv_viewnum = findViewById(R.id.tv_viewnum);
        tv_haomapre = findViewById(R.id.tv_haomapre);
        iv_share = findViewById(R.id.iv_share);
        roomgiftRL = findViewById(R.id.roomgiftRL);
        bottomIconView = findViewById(R.id.bottomIconView);
        roomEditView = findViewById(R.id.roomEditView);
        editParentView = findViewById(R.id.editParentView);
        roomWebRL = findViewById(R.id.roomWebRL);
        roomviewRL = findViewById(R.id.roomviewRL);
        touchView = findViewById(R.id.touchView);
        heartPL = findViewById(R.id.heartPL);
        roomMsgRL = findViewById(R.id.roomMsgRL);
        iv_setting = findViewById(R.id.iv_setting);
        room_baseinfo_ll = findViewById(R.id.room_baseinfo_ll);
        roomFlyMsgFL = findViewById(R.id.roomFlyMsgFL);
        mGiftContainer = findViewById(R.id.giftContainer);
        luxGiftView = findViewById(R.id.luxGiftView);
        parentRL = findViewById(R.id.parentRL);
        audioUserView = findViewById(R.id.audioUserView);
        audioAUserView = findViewById(R.id.audioAUserView);
        orderUserView = findViewById(R.id.orderUserView);
        shouhuModeView = findViewById(R.id.shouhuModeView);
        voiceMarryView = findViewById(R.id.voiceMarryView);
        userCardRL = findViewById(R.id.userCardRL);
        micWaitUserRL = findViewById(R.id.micWaitUserRL);
        adminUserRL = findViewById(R.id.adminUserRL);
        roomIndexView = findViewById(R.id.roomIndexView);
        roomMsgFullRL = findViewById(R.id.roomMsgFullRL);
        firstPaoDao = findViewById(R.id.firstPaoDao);
        blackUserRL = findViewById(R.id.blackUserRL);

        redpackFL = findViewById(R.id.redpackFL);
        serviceredpackFL = findViewById(R.id.serviceredpackFL);
        faHongBaoRL = findViewById(R.id.faHongBaoRL);
        floatAdvFL = findViewById(R.id.floatAdvFL);
        pointLL = findViewById(R.id.pointLL);
        tv_point = findViewById(R.id.tv_point);
        tv_pointname = findViewById(R.id.tv_pointname);
        audioRoomUserListRL = findViewById(R.id.audioRoomUserListRL);

        roompwdLL = findViewById(R.id.roompwdLL);
        roompwdinLL = findViewById(R.id.roompwdinLL);
        tv_roompwd = findViewById(R.id.tv_roompwd);

        choujiangView = findViewById(R.id.choujiangView);
        iv_choujiang = findViewById(R.id.iv_choujiang);
        iv_shaizi = findViewById(R.id.iv_shaizi);
        iv_dtbq = findViewById(R.id.iv_dtbq);
        room_profileView = findViewById(R.id.room_profileView);
        v_roomprofile_base = findViewById(R.id.v_roomprofile_base);
        iv_roomprofile = findViewById(R.id.iv_roomprofile);
        room_profileRL = findViewById(R.id.room_profileRL);
        tv_room_type = findViewById(R.id.tv_room_type);
        mixuserListView = findViewById(R.id.mixuserListView);

        iv_order_edit = findViewById(R.id.iv_order_edit);
        tv_order_list = findViewById(R.id.tv_order_list);
        roomMiniRankView = findViewById(R.id.roomMiniRankView);
        v_top_alpha = findViewById(R.id.v_top_alpha);
        ivAnchorAvatar = findViewById(R.id.ivAnchorAvatar);
        pathImageTouchView = findViewById(R.id.pathImageTouchView);

        tvLiveTime = findViewById(R.id.tvLiveTime);

        pkValueView = findViewById(R.id.pkValueView);
        pkMuteView = findViewById(R.id.pkMuteView);
        roomRankFullRL = findViewById(R.id.roomRankFullRL);
        roomUserListRL = findViewById(R.id.roomUserListRL);

    }

    private void addReadyView() {
        tv_ready = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_ready_push_txt, parentRL, false);
        parentRL.addView(tv_ready);
        tv_ready.setOnClickListener(this);
    }


    /**
     * The avatar URL includes update_avatar_time, so a changed avatar gets a new URL. The label in
     * front of the room number and the point name come from TxtCache; an empty room intro leaves
     * the marquee text unchanged.
     */
    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        ImageUtil.showUrl(this,ivAnchorAvatar.getAvatarIV(mRoomInfo.avatar_frame),NetConfig.getAvatar(mRoomInfo.userid,mRoomInfo.update_avatar_time));
        setRoomTitle();

        TxtCache cache = TxtCache.getCache(getApplication());
        tv_haomapre.setText(cache.usernumber_name + ": ");
        if (tv_pointname != null) {
            tv_pointname.setText(cache.point_name);
        }
        tv_roomnumber.setText(mRoomNumber);
        if(room_profileView!=null){
            if(!StringUtil.isEmptyOrNull(mRoomInfo.room_intro)){
                room_profileView.setText(mRoomInfo.room_intro);
            }
        }
    }

    /**
     * Wires each child view's listener to this activity. Most callbacks forward one action to
     * RoomService and do nothing when the service is not valid; the rest open dialogs, pages or
     * move panels.
     */
    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_close.setOnClickListener(this);
        if (roomUserListRL != null) {
            roomUserListRL.setListener(new RoomUserListRL.Listener() {
                @Override
                public void onClickUser(String userid) {
                    showUserInfo(userid, null);
                }
            });
        }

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
        if (viewnumLL != null) {
            viewnumLL.setOnClickListener(this);
        }
        if (iv_dtbq != null) {
            iv_dtbq.setOnClickListener(this);
        }
        // All panel drags start from touchView and are handled in onTouch.
        touchView.setOnTouchListener(this);

        // game_tag picks the action for a floating banner game; a tag not listed here does
        // nothing.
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


        // Dragging the full chat list right moves layers with the finger; showing it sets the room
        // index marker to 2, and closing commits the right move and returns the marker to 1.
        if (roomMsgFullRL != null) {
            roomMsgFullRL.setListener(new RoomMsgFullRL.Listener() {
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
        // Tapping a user opens their card and closes the list; showing the list sets the index
        // marker to 0, and closing commits the right move and returns it to 1.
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
        // The rank list follows a leftward drag; closing it commits the left move so the layer
        // flags stay in step with where the panel is.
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

        // The service flag goes to the server as "1" or "0" together with the count, total and
        // message.
        faHongBaoRL.setListener(new FaHongBaoRL.Listener() {
            @Override
            public void onSendPack(String count, String total, boolean service, String msg) {
                super.onSendPack(count, total, service, msg);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendPacket(mRoomNumber, total, count, service ? "1" : "0", msg);
                }
            }
        });

        // Stores the uuid of the pack being opened, then asks the server to take it; the result
        // comes back through onTakeRedPackResult.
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

        // Queue edits are sent by userid; the updated queue returns through onMicStatusChange,
        // which redraws the list.
        micWaitUserRL.setListener(new MicWaitUserRL.Listener() {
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
        userCardRL.setListener(new UserCardRL.Listener() {
            @Override
            public void onFollowUser(String userid, String usernumber, String nickname) {
                super.onFollowUser(userid, usernumber, nickname);
                if (RoomService.valied()) {
                    RoomService.getInstance().focusRoomer(usernumber, nickname);
                }
            }

            @Override
            public void onGuanLi(String userid, boolean isban, boolean isjinbo) {
                super.onGuanLi(userid, isban, isjinbo);
                showGuanLiDilaog(userid, isban, isjinbo);
            }

            // Prefills the edit box with "@name " and opens the keyboard. The keyboard observer is
            // pointed at the edit text first so its height changes move the editor.
            @Override
            public void onAtTa(String userid, String name) {
                super.onAtTa(userid, name);
                checkKeyBoardObserver();
                roomEditView.setText("@" + name + " ");
                roomEditView.showKeyBoard();
            }

            @Override
            public void onPrivate(String userid, String name) {
                super.onPrivate(userid, name);
                toChatActivity(userid, name);
            }

            // Makes the chosen user the only receiver, then opens the gift panel through the same
            // path as the gift icon.
            @Override
            public void onSendGift(User user) {
                super.onSendGift(user);
                if (roomgiftRL != null) {
                    roomgiftRL.setReceivers(user);
                }
                iconGiftClick();
            }

            // Finds the seat of the user by number, through the view control or audioUserView, and
            // asks the server to move them off it; nothing is sent when the user holds no seat.
            @Override
            public void onXiaMaiUser(String usernumber) {
                super.onXiaMaiUser(usernumber);
                String position = null;
                if (useViewControl()) {
                    position = voiceUserViewControl.getPositionWiNumber(usernumber);
                } else {
                    position = audioUserView.getPosition(usernumber);
                }
                if (!StringUtil.isEmptyOrNull(position)) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().micMoveUser(position);
                    }
                }
            }

            // Toggles the seat mute: a muted seat is unmuted and an open one is muted. An unknown
            // user yields no position, and nothing is sent.
            @Override
            public void onMuteUser(String usernumber) {
                super.onMuteUser(usernumber);
                String position = null;
                boolean mute = false;
                if (useViewControl()) {
                    position = voiceUserViewControl.getPositionWiNumber(usernumber);
                    mute = voiceUserViewControl.isMuteOnWiPos(position);
                } else {
                    mute = audioUserView.isMuteOn(usernumber);
                    position = audioUserView.getPosition(usernumber);
                }

                if (StringUtil.isEmptyOrNull(position)) {
                    return;
                }
                if (mute) {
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
        // An empty userid, "-" or "--" marks an empty seat, which opens seat management; an
        // occupied seat opens the user card as a seat user.
        if (audioUserView != null) {
            audioUserView.setListener(new AudioUserView.OnClickUserListener() {
                @Override
                public void onClick(String userid, String usernumber, String position) {
                    super.onClick(userid, usernumber, position);
                    if (StringUtil.isEmptyOrNull(userid) || "-".equals(userid) || "--".equals(userid)) {
                        showMaiWeiManage(position);
                    } else {
                        showUserInfo(userid, usernumber, true);
                    }
                }

                // An occupied host seat shows that host's card, or the step-down tip when the host
                // is the own user; an empty host seat goes to seat management for position "8",
                // where it is applied for directly.
                @Override
                public void onClickZhuBo() {
                    super.onClickZhuBo();
                    if (audioUserView.hasZhuChi()) {
                        if (!mUserInfo.userid.equals(audioUserView.getZhuChiUserid())) {
                            showUserInfo(audioUserView.getZhuChiUserid(), null, false);
                        } else {
                            showXiaMaiApplyTip();
                        }
                    } else {
                        showMaiWeiManage("8");
                    }
                }
            });
        }

        // Game layer callbacks. The onChecked* calls switch between bottom game, full-screen game
        // and no game, moving icons and chat to match and setting hasTransViewDown accordingly.
        roomWebRL.setListener(new RoomWebRL.Listener() {
            @Override
            public void onActionDown() {
                checkKeyBoard();
            }

            @Override
            public void onCloseClick() {
                finish();
            }

            // Clears the bottom game URL and hands the room info back so the game layer closes.
            @Override
            public void onCloseGame() {
                super.onCloseGame();
                mRoomInfo.bottom_url = null;
                roomWebRL.setRoomInfo(mRoomInfo);
            }

            // A gift requested by the game goes to the room owner with count 1; the position is
            // filled only when seats run through the view control, and stays null otherwise.
            @Override
            public void onCallSendGift(String giftid) {
                super.onCallSendGift(giftid);

                String position = null;
                if (useViewControl()) {
                    position = voiceUserViewControl.getPositionWiUserId(mRoomInfo.userid);
                }

                SendGiftInfo sendGiftInfo = new SendGiftInfo();
                sendGiftInfo.giftId = giftid;
                sendGiftInfo.count = 1;
                sendGiftInfo.attach = 1;
                sendGiftInfo.toId = mRoomInfo.userid;
                sendGiftInfo.toName = "";
                sendGiftInfo.fromId = mUserInfo.userid;
                sendGiftInfo.fromname = mUserInfo.nickname;
                sendGiftInfo.giftWord = "";
                sendGiftInfo.showid = mRoomInfo.showid;
                sendGiftInfo.roomnumber = mRoomNumber;
                sendGiftInfo.roadpath = null;
                sendGiftInfo.position = position;
                if (RoomService.valied()) {
                    RoomService.getInstance().sendGift(sendGiftInfo);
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

            // Raises the bottom game: icons and chat move up by the game height when the game
            // moves them, or hide otherwise, and a measured gift panel slides down out of the way.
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
                    // A gift panel whose height is still 0 is not animated.
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                hasTransViewDown = false;
                showRoomView();
            }

            // Full-screen game: icons and chat return to rest, the gift panel moves away, the room
            // overlay hides, and the horizontal game flag resets.
            @Override
            public void onCheckedFull() {
                bottomIconView.showGift();
                if (roomWebRL.otherViewTransTogether()) {
                    bottomIconView.animateIconsY(0, viewAniTime);
                    roomMsgRL.animateRVY(0, viewAniTime);
                } else {
                    roomMsgRL.setVisibility(View.VISIBLE);
                    bottomIconView.setVisibility(View.VISIBLE);
                }
                if (roomgiftRL != null && roomgiftRL.getViewHeight() != 0) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
                hideRoomView();
                hasTransViewDown = true;
                hasTransGameRight = false;
            }

            // No game: icons and chat return to rest and the overlay shows again.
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
                showRoomView();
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

            // Buys through the gift path with both count and attach set to num, sent to the room
            // owner.
            @Override
            public void onBuyXj(String giftid, int num) {
                super.onBuyXj(giftid, num);

                if (RoomService.valied()) {
                    RoomService.getInstance().sendGift(giftid, num, num, mRoomInfo.userid, "", mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, null);
                }
            }
        });

        bottomIconView.setListener(new RoomBottomIconView.Listener() {
            @Override
            public void onMuteRemote(boolean mute) {
                super.onMuteRemote(mute);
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
            public void onClickMicWait() {
                super.onClickMicWait();
                showMicWaitUser();
            }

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

            // On a seat, toggles the own mic, reporting a stop to the server when muting; off a
            // seat, opens the wait list.
            @Override
            public void onClickMic() {
                super.onClickMic();
                if (isOnMic()) {//已经在麦上了
                    if (isVoicing()) {
                        muteSelf(true);
                    } else {
                        unMuteSelf();
                    }
                } else {
                    showMicWaitUser();
                }
            }

            @Override
            public void onClickVideo() {
                super.onClickVideo();
                if (isVideoing) {
                    hideSelfVideo();
                } else {
                    showSelfVideo();
                }
            }

            @Override
            public void onClickMore() {
                super.onClickMore();
                showMoreFunction();
            }

            @Override
            public void onClickLaba() {
                super.onClickLaba();
                toLabaHall();
            }
        });

        roomMsgRL.setListener(new RoomMsgRL.Listener() {
            @Override
            public void onClickMsg(String userid) {
                showUserInfo(userid, null, false);
            }

            // A link to the current room is ignored; any other room is opened through skipToRoom,
            // which disconnects this one first.
            @Override
            public void skipRoomChannel(String sid, String subid) {
                super.skipRoomChannel(sid, subid);
                if (mRoomNumber.equals(subid)) {
                    return;
                }
                skipToRoom(subid, sid);
            }

            @Override
            public void onCheckPic(String imageUrl) {
                super.onCheckPic(imageUrl);
                goCheckPic(imageUrl);
            }

            @Override
            public void onClickGame(String gameId) {
                super.onClickGame(gameId);
                checkGameOpen(gameId);
            }
        });

        if (roomgiftRL != null) {
            roomgiftRL.setListener(new RoomGiftRL.Listener() {
                @Override
                public void onExchange() {
                    super.onExchange();
                    RouterManager.getActivityRouter("EXCHANGEACTIVITY").startActivity(AudioPushActivity.this, null);
                }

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

                // An empty receiver id or nickname falls back to the room owner, so a gift sent
                // with no chosen receiver goes to the owner; the position is found only through
                // the view control.
                @Override
                public void onSendGift(String toid, String tonick, String giftid, int count, int attach, String giftname, String giftpic) {
                    super.onSendGift(toid, tonick, giftid, count, attach, giftname, giftpic);
                    if (StringUtil.isEmptyOrNull(toid)) {
                        toid = mRoomInfo.userid;
                    }
                    if (StringUtil.isEmptyOrNull(tonick)) {
                        tonick = mRoomInfo.nickname;
                    }
                    String position = null;
                    if (useViewControl()) {
                        position = voiceUserViewControl.getPositionWiUserId(toid);
                    }
                    SendGiftInfo sendGiftInfo = new SendGiftInfo();
                    sendGiftInfo.giftId = giftid;
                    sendGiftInfo.count = count;
                    sendGiftInfo.attach = attach;
                    sendGiftInfo.toId = toid;
                    sendGiftInfo.toName = tonick;
                    sendGiftInfo.fromId = mUserInfo.userid;
                    sendGiftInfo.fromname = mUserInfo.nickname;
                    sendGiftInfo.giftWord = "";
                    sendGiftInfo.showid = mRoomInfo.showid;
                    sendGiftInfo.roomnumber = mRoomNumber;
                    sendGiftInfo.roadpath = null;
                    sendGiftInfo.position = position;
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendGift(sendGiftInfo);
                    }
                }

                @Override
                public void onShowTuYa(Gift gift, String userid, String nickname, ArrayList<GiftReceUser> usersList) {
                    super.onShowTuYa(gift, userid, nickname, usersList);
                    showTuYaView(gift, userid, nickname, usersList);
                }
            });
        }

        // The edit box follows the keyboard height; the chat list follows too when it is set to
        // move with the editor, and returns to 0 when the keyboard hides.
        keyboardHeightObserver = new KeyboardHeightObserver(this);
        keyboardHeightObserver.setEditListener(new EditListener() {
            @Override
            public void onShow(int keyboardHeight) {
                super.onShow(keyboardHeight);
                roomEditView.setEditBottom(keyboardHeight);
                if (roomMsgRL.editTransTogether()) {
                    // Example: keyboard 800, edit view 120 and icon bar 150 give -800 + 120 - 150
                    // = -830, so the chat list rises 830 pixels.
                    roomMsgRL.transRVY(-keyboardHeight + roomEditView.getViewHeight() - bottomIconView.getViewHeight());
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
        // Four send modes, each through RoomService: fly message, service-wide message, public
        // chat, and a skip message that carries the room and show ids.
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

        // Only the first non-null of these four views gets the click that opens the room profile.
        if (room_profileRL != null) {
            room_profileRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRoomProfile();
                }
            });
        } else if (room_profileView != null) {
            room_profileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRoomProfile();
                }
            });
        } else if (iv_roomprofile != null) {
            iv_roomprofile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRoomProfile();
                }
            });
        } else if (v_roomprofile_base != null) {
            v_roomprofile_base.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRoomProfile();
                }
            });
        }
        if (audioAUserView != null) {
            audioAUserView.setListener(new AudioAUserView.Listener() {
                @Override
                public void onClickZhuChi(String userid, String usernumber) {
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (!mUserInfo.userid.equals(userid)) {
                            showUserInfo(userid, null, false);
                        } else {
                            // An own tap on the host seat shows the own card only when
                            // offline-anchor mode is on and this is the user's own room; otherwise
                            // it offers to step down.
                            if (audioAUserView.isAnchorOfflineEnable() && mRoomNumber.equals(mUserInfo.usernumber)) {
                                showUserInfo(userid, null, false);
                            } else {
                                showXiaMaiApplyTip();
                            }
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

                // Either seat-state change of the own user mutes the engine locally without
                // telling the server.
                @Override
                public void onSelfStautsChange(boolean onmic) {
                    super.onSelfStautsChange(onmic);
                    if (onmic) {
                        muteSelf(false);
                    } else {
                        muteSelf(false);
                    }
                }

                // A server-side mute of the own seat also mutes the local engine.
                @Override
                public void onSelfMuteChange(boolean mute) {
                    super.onSelfMuteChange(mute);
                    if (mute) {
                        muteSelf(false);
                    }
                }

                @Override
                public void onClickUser(String userid, boolean lock, boolean mute, int position) {
                    onUserClickCheck(userid, lock, mute, position);
                }
            });
        }

        if (orderUserView != null) {
            orderUserView.setListener(new OrderUserView.Listener() {
                @Override
                public void onClickOrderEdit() {
                    super.onClickOrderEdit();
                    gotoEditOrder();
                }

                // Opens the room order list page with the user's token and room number in its URL.
                @Override
                public void onClickPai() {
                    super.onClickPai();
                    Intent intent = new Intent();
                    UserCache userInfo = UserCache.getInstance().getCache();
                    intent.putExtra("URL", NetConfig.HOST + NetConfig.genOrderListUrl_room(userInfo.token, mRoomNumber));
                    H5SingleActivity.startFrom(AudioPushActivity.this, intent);
                }

                @Override
                public void onClickUserValue(int position) {
                    super.onClickUserValue(position);
                    showClearConfirm(position);
                }

                @Override
                public void onClickOrderList() {
                    super.onClickOrderList();
                    Intent intent = new Intent();
                    intent.putExtra("ROOMNUMBER", mRoomNumber);
                    OrderListH5Activity.startFrom(AudioPushActivity.this, intent);
                }

                @Override
                public void onClickBossXia() {
                    super.onClickBossXia();
                    if (RoomService.valied()) {
                        RoomService.getInstance().micXiaMai(mUserInfo.usernumber);
                    }
                }

                // Applies for the seat the view control reports as the boss seat, with the user's
                // gender.
                @Override
                public void onClickBossShang() {
                    super.onClickBossShang();
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, voiceUserViewControl.getBossPos(), mUserInfo.gender);
                    }
                }

                @Override
                public void onClickBossWait() {
                    super.onClickBossWait();
                    showBossWaitUser();
                }

                @Override
                public void onClickZhuChi(String userid, String usernumber) {
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (!mUserInfo.userid.equals(userid)) {
                            showUserInfo(userid, null, false);
                        } else {
                            showXiaMaiApplyTip();
                        }
                    } else {
                        showMaiWeiManage(voiceUserViewControl.getZhuChiPos());
                    }
                }


                @Override
                public void onSelfStautsChange(boolean onmic) {
                    super.onSelfStautsChange(onmic);
                    if (onmic) {
                        muteSelf(false);
                    } else {
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean mute) {
                    super.onSelfMuteChange(mute);
                    if (mute) {
                        muteSelf(false);
                    }
                }

                @Override
                public void onClickUser(String userid, boolean lock, boolean mute, int position) {
                    onUserClickCheck(userid, lock, mute, position);
                }
            });
        }

        if (shouhuModeView != null) {
            shouhuModeView.setListener(new ShouHuModeView.Listener() {
                @Override
                public void onShowShouHu() {
                    super.onShowShouHu();
                    if (mixuserListView != null) {
                        mixuserListView.showShouHuList(mRoomNumber);
                    }
                }

                @Override
                public void onClickZhuChi(String userid, String usernumber) {
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (!mUserInfo.userid.equals(userid)) {
                            showUserInfo(userid, null, false);
                        } else {
                            showXiaMaiApplyTip();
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
                public void onSelfStautsChange(boolean onmic) {
                    super.onSelfStautsChange(onmic);
                    if (onmic) {
                        muteSelf(false);
                    } else {
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean mute) {
                    super.onSelfMuteChange(mute);
                    if (mute) {
                        muteSelf(false);
                    }
                }

                @Override
                public void onClickUser(String userid, boolean lock, boolean mute, int position) {
                    onUserClickCheck(userid, lock, mute, position);
                }
            });
        }

        // Listener of the marry-mode seat view; its start, wedding, over, publish, again, join and
        // leave buttons each send one RoomService request.
        if (voiceMarryView != null) {
            voiceMarryView.setListener(new VoiceMarryView.Listener() {
                @Override
                public void onLayoutChanged() {
                    super.onLayoutChanged();
                    resizeMsgMaxHeight();
                }

                @Override
                public void onClickZhuChi(String userid, String usernumber) {
                    super.onClickZhuChi(userid, usernumber);
                    if (!StringUtil.isEmptyOrNull(userid)) {
                        if (!mUserInfo.userid.equals(userid)) {
                            showUserInfo(userid, null, false);
                        } else {
                            showXiaMaiApplyTip();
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

                // When the own user takes a seat as host and the view allows it, the marry round
                // is prepared at once.
                @Override
                public void onSelfStautsChange(boolean onmic) {
                    super.onSelfStautsChange(onmic);
                    if (onmic) {
                        muteSelf(false);
                        if (voiceUserViewControl.isSelfZhuChi() && voiceMarryView.canSendPrepare()) {
                            if (RoomService.valied()) {
                                RoomService.getInstance().prepareMarry();
                            }
                        }
                    } else {
                        muteSelf(false);
                    }
                }

                @Override
                public void onSelfMuteChange(boolean mute) {
                    super.onSelfMuteChange(mute);
                    if (mute) {
                        muteSelf(false);
                    }
                }

                @Override
                public void onClickUser(String userid, boolean lock, boolean mute, int position) {
                    super.onClickUser(userid, lock, mute, position);
                    onUserClickCheck(userid, lock, mute, position);
                }

                @Override
                public void onChooseMarryUser(String userid) {
                    super.onChooseMarryUser(userid);
                    if (RoomService.valied()) {
                        RoomService.getInstance().marryChoose(userid);
                    }
                }

                // When the current marry status forbids a wait list, the wait count on the icon
                // bar is forced to 0.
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
            });
        }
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
        if (v_top_alpha != null) {
            v_top_alpha.setOnClickListener(this);
        }
        // Drawn gifts send their path data; hiding the drawing view brings the room overlay back.
        if (pathImageTouchView != null) {
            pathImageTouchView.setListener(new PathImageTouchView.Listener() {
                @Override
                public void onSendGiftNew(String userid, String nickname, List<DrawData> drawList) {
                    super.onSendGiftNew(userid, nickname, drawList);
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendTuYaGift(userid, nickname, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, drawList);
                    }
                }

                @Override
                public void onSendGift(String toid, String tonick, String giftid, int count, int attach, ArrayList<ArrayList<Float>> roadpath) {
                    super.onSendGift(toid, tonick, giftid, count, attach, roadpath);
                    if (RoomService.valied()) {
                        RoomService.getInstance().sendGift(giftid, count, attach, toid, tonick, mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber, roadpath);
                    }
                }

                @Override
                public void onHide() {
                    super.onHide();
                    showRoomView();
                }
            });
        }
        if (pkMuteView != null) {
            pkMuteView.setOnClickListener(this);
        }

    }

    /**
     * The base class handles the view first; ids not listed fall through to default and do nothing
     * here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pointLL:
                showRankList();
                break;
            // Removes the ready text, reconnects the service, then starts the push.
            case R.id.tv_ready:
                parentRL.removeView(tv_ready);
                if (RoomService.valied()) {
                    RoomService.getInstance().connectToService();
                }
                startPush();
                break;
            case R.id.iv_choujiang:
                openChouJiangGame();
                break;


            case R.id.iv_shaizi:
                randomShaiZi();
                break;
            case R.id.iv_fansgroup:
                toJoinFansGroup();
                break;
            case R.id.fanGroupLL:
                if (mixuserListView != null) {
                    mixuserListView.showFGList(mRoomNumber);
                }
                break;
            case R.id.viewerNumLL:
                if (mixuserListView != null) {
                    mixuserListView.showUserList(mRoomNumber);
                }
                break;
            case R.id.viewnumLL:
                showRoomUserList();
                break;
            case R.id.iv_setting:
                // AntiShake.check returning true means the same id was tapped too recently, so the
                // tap is dropped.
                if (AntiShake.check(v.getId())) {
                    return;
                } else {
                    if (isAdmin() || isAnchor()) {
                        //主播或者是管理员
                        Intent intent = new Intent();
                        // The settings screen opens with the current title, intro, type, category,
                        // room number, whether a password exists and the shown password, so it
                        // starts from the room's present state.
                        intent.putExtra("SHOWTITLE", mRoomInfo.getRoomTitle());
                        intent.putExtra("ROOMPROFILE", mRoomInfo.room_intro);
                        intent.putExtra("ROOMTYPE", mRoomInfo.voice_type);// 直播的类型
                        intent.putExtra("CATEID", mRoomInfo.showercateid);// 直播分类ID
                        intent.putExtra("ROOMNUMBER", mRoomNumber);
                        intent.putExtra("ROOM_HAS_PWD", !StringUtil.isEmptyOrNull(mRoomInfo.pwd));
                        intent.putExtra("PASSWORD", tv_roompwd.getText().toString());
                        RouterManager.getActivityRouter("ROOMSETTINGACTIVITY").startActivity(this, intent);
                    } else {
                        openAdminList();
                    }
                }
                break;
            case R.id.iv_share:
                showFloatView();
                break;
            case R.id.iv_dtbq:
                showEmojiSvgaList();
                break;
            case R.id.vAnchorBg:
                showUserInfo(mRoomInfo.userid, null);
                break;
            case R.id.v_top_alpha:
                clickGiftTop();
                break;

            // The close button opens the top menu rather than closing; leaving the room is one of
            // its items.
            case R.id.iv_close:
                showRoomTopMorePop(v);
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallToShowFGList(ShowFGListEvent event) {
        if (mixuserListView != null) {
            mixuserListView.showFGList(mRoomNumber);
        }
    }

    /**
     * A flavor resource flag decides whether leaving asks for confirmation first or finishes at
     * once.
     */
    private void exitRoom() {
        if (getResources().getBoolean(R.bool.flav_live_exitwith_confirm)) {
            //有退出确认框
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
                    AudioPushActivity.this.finish();
                }
            });
        }
        exitPushTip.show();
    }

    private void clickGiftTop() {
        doneTransViewDown();
    }

    /**
     * Limits chat height to the space below the seats, capped at a third of the screen. Example:
     * screen 1920 caps at 639; a seat view ending at 1500 leaves 420, which is kept; one ending at
     * 1000 leaves 920, capped to 639. A missing seat view leaves the full height, which is capped.
     */
    private void resizeMsgMaxHeight() {
        int chatRoomBottom;
        if (useViewControl()) {
            chatRoomBottom = voiceUserViewControl.getBottomView() == null ? 0 : ((int) DisplayUtil.getViewBottomY(voiceUserViewControl.getBottomView()));
            chatRoomBottom = ScreenCache.getCache(getApplication()).screenHeight - chatRoomBottom;
        } else {
            chatRoomBottom = audioUserView == null || audioUserView.getVisibility() != View.VISIBLE ? 0 : ((int) DisplayUtil.getViewBottomY(audioUserView));
            chatRoomBottom = ScreenCache.getCache(getApplication()).screenHeight - chatRoomBottom;
        }
        int max_height = (int) (ScreenCache.getCache(getApplication()).screenHeight * 0.333f);

        if (chatRoomBottom == 0 || chatRoomBottom > max_height) {
            chatRoomBottom = max_height;
        }

        int msgMaxHeight = chatRoomBottom;
        // In DianTai mode chat spans from the point bar's bottom to the icon bar, minus a visible
        // PK bar, e.g. 1920 - 150 - 300 = 1470; the fly-message floor still uses the capped value.
        if (voiceUserViewControl.isDianTai()) {
            // 判断数值Layout
            int pkValueViewHeight = pkValueView == null ? 0 : pkValueView.getVisibility() == View.VISIBLE ? pkValueView.getHeight() : 0;
            msgMaxHeight = ScreenCache.getCache(getApplication()).screenHeight - bottomIconView.getViewHeight() - pointLL.getBottom() - pkValueViewHeight;
        }
        if (roomMsgRL != null) {
            roomMsgRL.setMaxHeight(msgMaxHeight, true);
            if (roomFlyMsgFL != null) {
                roomFlyMsgFL.setBottomY(chatRoomBottom);
            }
        }

    }

    /**
     * Must run before showing the keyboard so KeyboardHeightObserver tracks the current edit
     * field.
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
    // 常量定义
    private static final String MIC_STATUS_CACHE_FILE = "mic_status_cache";
    /**
     * Keys for the seat lists saved as JSON in a private preferences file while the room sits in
     * the floating window.
     */
    private static final String KEY_ON_MIC_USERS = "on_mic_users";
    private static final String KEY_MIC_STATUS = "mic_status";
    private static final String KEY_WAIT_MIC_USERS = "wait_mic_users";




    /**
     * Opens the system page for drawing over other apps for this package, with request code 24.
     */
    private void requestFloatPer() {
        startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName())), 24);
    }

    /**
     * Without overlay permission it asks for it and stays; with it, the room is parked in the
     * floating window.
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


    /**
     * Ends the screen when another part of the app posts ExitRoomClickData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureExitRoom(ExitRoomClickData data) {
        Log.d("CrashReport", "finish: ");
        finish();
    }

    /**
     * Leaving for good: the hold is cleared, the service drops this screen's reference and is
     * stopped, then the activity closes. Because isHoldRoom is false, onDestroy then releases the
     * voice room.
     */
    @Override
    public void finish() {
        isHoldRoom = false;
        if (RoomService.valied()) {
            RoomService.getInstance().setHoldRoom(isHoldRoom);
            RoomService.getInstance().setRoomActivity(mHashCode, null);
            stopService(new Intent(this, RoomService.class));
        }
        super.finish();
    }

    /**
     * isHoldRoom must be true before the float view is shown and the activity goes away, so that
     * realShowFloatView proceeds and onDestroy keeps the voice room alive.
     */
    private void moveToBack() {
        isHoldRoom = true;
        if (RoomService.valied()) {
            RoomService.getInstance().setHoldRoom(isHoldRoom);
        }
        realShowFloatView();
        finishNoEndShow();
    }

    /**
     * 显示真正的浮窗
     */
    private void realShowFloatView() {
        // Hand-over to RoomService: cover, name and room exit are announced, the voice engine and
        // cloned seat and chat state are stored, the screen reference is cleared and mode 3 set,
        // the float server starts, and the seat lists are saved for restoreMicStatusInfo.
        if (isHoldRoom && isBuildVersionFloat()) {
            if (Settings.canDrawOverlays(this)) {
                if (RoomService.valied()) {
                    RoomService.getInstance().notifyRoomCover(NetConfig.getImageUrl(getRoomCover()));
                    RoomService.getInstance().notifyRoomName(getRoomTitle());
                    RoomService.getInstance().notifyExitRoom(mRoomNumber);
                    RoomService.getInstance().setTxAudioRoom(mTxAudioRoom);
                    RoomService.getInstance().setRoomActivity(mHashCode, null);
                    if (useViewControl()) {
                        RoomService.getInstance().notifyHolder(voiceUserViewControl.cloneForHold());
                    }
                    if(roomMsgRL!=null){
                        RoomService.getInstance().notifyHolder(roomMsgRL.cloneForHold());
                    }
                    RoomService.getInstance().setWatchliveMode2(3);

                    RoomService.getInstance().startServer(getApplicationContext());

                    // 保存麦位信息
                    saveMicStatusInfo();
                }
            }
        }
    }

    /**
     * Falls back to the title shown in tv_roomname when the room info has none.
     */
    private String getRoomTitle() {
        if (StringUtil.isEmptyOrNull(mRoomInfo.getRoomTitle())) {
            if (tv_roomname != null) {
                return tv_roomname.getText().toString();
            }
        }
        return mRoomInfo.getRoomTitle();
    }

    /**
     * 保存麦位信息到SharedPreferences
     */
    private void saveMicStatusInfo() {
        // Null lists are stored as empty strings, which restoreMicStatusInfo skips. A failure
        // before apply is logged and nothing new is written.
        try {
            SharedPreferences sp = getSharedPreferences(MIC_STATUS_CACHE_FILE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            Gson gson = new Gson();

            // 保存上麦用户列表
            if (mOnMicUsers != null) {
                String onMicUsersJson = gson.toJson(mOnMicUsers);
                editor.putString(KEY_ON_MIC_USERS, onMicUsersJson);
            } else {
                editor.putString(KEY_ON_MIC_USERS, "");
            }

            // 保存麦位状态
            if (mMicStatus != null) {
                String micStatusJson = gson.toJson(mMicStatus);
                editor.putString(KEY_MIC_STATUS, micStatusJson);
            } else {
                editor.putString(KEY_MIC_STATUS, "");
            }

            // 保存等待上麦用户列表
            if (mWaitMicUsers != null) {
                String waitMicUsersJson = gson.toJson(mWaitMicUsers);
                editor.putString(KEY_WAIT_MIC_USERS, waitMicUsersJson);
            } else {
                editor.putString(KEY_WAIT_MIC_USERS, "");
            }

            editor.apply();
        } catch (Exception e) {
            Log.e("AudioPushActivity", "保存麦位信息失败", e);
        }
    }

    /**
     * Each list replaces its field only when the stored JSON is non-empty and parses to non-null,
     * so missing or empty data keeps what the field already held.
     */
    private void restoreMicStatusInfo() {

        try {
            SharedPreferences sp = getSharedPreferences(MIC_STATUS_CACHE_FILE, Context.MODE_PRIVATE);
            Gson gson = new Gson();


            // 恢复上麦用户列表
            String onMicUsersJson = sp.getString(KEY_ON_MIC_USERS, "");
            if (!StringUtil.isEmptyOrNull(onMicUsersJson)) {
                ArrayList<MicStatusInfo.User> onMicUsers = gson.fromJson(onMicUsersJson, new TypeToken<ArrayList<MicStatusInfo.User>>() {
                }.getType());
                if (onMicUsers != null) {
                    mOnMicUsers = onMicUsers;
                }
            }

            // 恢复麦位状态
            String micStatusJson = sp.getString(KEY_MIC_STATUS, "");
            if (!StringUtil.isEmptyOrNull(micStatusJson)) {
                ArrayList<String> micStatus = gson.fromJson(micStatusJson, new TypeToken<ArrayList<String>>() {
                }.getType());
                if (micStatus != null) {
                    mMicStatus = micStatus;
                }
            }

            // 恢复等待上麦用户列表
            String waitMicUsersJson = sp.getString(KEY_WAIT_MIC_USERS, "");
            if (!StringUtil.isEmptyOrNull(waitMicUsersJson)) {
                ArrayList<MicStatusInfo.User> waitMicUsers = gson.fromJson(waitMicUsersJson, new TypeToken<ArrayList<MicStatusInfo.User>>() {
                }.getType());
                if (waitMicUsers != null) {
                    mWaitMicUsers = waitMicUsers;
                }
            }

            // 通知麦位视图更新
            if (mOnMicUsers != null && !mOnMicUsers.isEmpty() ||
                    mMicStatus != null && !mMicStatus.isEmpty() ||
                    mWaitMicUsers != null && !mWaitMicUsers.isEmpty()) {
                // Posting type 0 on the UI thread makes notifyMicUserView redraw seats and refresh
                // gift receivers.
                runOnUiThread(() -> {
                    NotifyMicUserData data = new NotifyMicUserData(0);
                    EventBus.getDefault().post(data);
                });
            }
        } catch (Exception e) {
            Log.e("AudioPushActivity", "恢复麦位信息失败", e);
        }
    }

    /**
     * Resumes the engine's audio half a second after this is called; nothing happens without an
     * engine.
     */
    private void resumePush() {
        if (mTxAudioRoom != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTxAudioRoom.resumeAudioAfterFocusGain();
                }
            }, 500);
        }
    }

    /**
     * Pauses audio only when the activity is finishing, was not resumed from the floating window,
     * and the user holds no seat.
     */
    private void pausePush() {
        if (!isFinishing()) {
            return;
        }
        if (isResumeFromFloat) {
            return;
        }

        if (mTxAudioRoom != null) {
            if (!isOnMic()) {
                // 不在麦位上才可以暂停流
                mTxAudioRoom.pauseAudioWhenFocusLost();
            }

        }
    }

    /**
     * Takes the room back from the floating window: clears the hold, tells the service the room
     * was entered, exits and drops the service's copy of the voice engine, stops the float server
     * and clears the held seat and chat clones.
     */
    private void checkFloatView() {
        isHoldRoom = false;
        if (RoomService.valied()) {
            RoomService.getInstance().setHoldRoom(isHoldRoom);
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
     * With the service in use, realResumed waits for both this call with a valid service and
     * onRoomServiceValied; the latter may complete it later.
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

    /**
     * Returning from the floating window resumes audio after 300 ms; otherwise resumePush does it
     * after 500 ms. After the views resume and play restarts, checkFloatView releases the
     * service's held copies.
     */
    private void realResumed() {
        if (isResumeFromFloat && mTxAudioRoom != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //浮窗返回时的处理
                    if (mTxAudioRoom != null) {
                        mTxAudioRoom.resumeAudioAfterFocusGain();
                    }
                }
            }, 300);
        } else {
            resumePush();
        }

        roomWebRL.onResume();
        if (luxGiftView != null) {
            luxGiftView.onResume();
        }
        if (hasStartShow) {
            if (RoomService.valied()) {
                RoomService.getInstance().restartPlay();
            }
        }
        checkFloatView();
        if (room_profileView != null) {
            room_profileView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (room_profileView != null) {
            room_profileView.onPause();
        }
    }

    /**
     * Audio pauses only under pausePush's conditions; the service's play is paused once the show
     * has started.
     */
    @Override
    protected void onStop() {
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

    /**
     * Release order: observers first; when the room is not held, RTC stops and the voice room is
     * left before the pool, views and bitmaps are released. A held room keeps its engine running
     * for the floating window.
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
            stopPush();
        }
        // 释放线程池
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        if (roomRankFullRL != null) {
            roomRankFullRL.release();
        }
        releaseRoomViews();
        releaseBitmaps();

        if (!isHoldRoom) {
            releasePush();
        }


        if(mLiveTimeHandler!=null){
            mLiveTimeHandler.removeCallbacks(mLiveTimeRunnable);
            // 清空引用
            mLiveTimeHandler = null;
        }

        super.onDestroy();
    }

    /**
     * Only the first call per PK does anything: it marks RTC on and registers the settings
     * observer.
     */
    private void startRTC(String url) {
        if (isRtcOn) {
            return;
        }
        isRtcOn = true;

        registSettingChangeObserver();
    }

    /**
     * Registers once on Settings.System content, including descendants;
     * releaseSettingChangeObserver unregisters it.
     */
    private void registSettingChangeObserver() {
        if (mSettingObserver == null) {
            mSettingObserver = new ContentObserver(null) {
                @Override
                public void onChange(boolean selfChange) {
                }
            };
            ContentResolver resolver = getApplicationContext().getContentResolver();
            resolver.registerContentObserver(Settings.System.CONTENT_URI, true, mSettingObserver);
        }
    }

    private void releaseSettingChangeObserver() {
        if (mSettingObserver != null) {
            getApplicationContext().getContentResolver().unregisterContentObserver(mSettingObserver);
            mSettingObserver = null;
        }
    }

    /**
     * Turning RTC off also ends both PK phases, so isInRTCTime becomes false.
     */
    private void stopRTC() {
        if (isRtcOn) {
            isRtcOn = false;
            isPkStartTime = false;
            isPkEndTime = false;
            releaseSettingChangeObserver();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the rank panel and slides it to an X offset equal to its width, marking the rank layer
     * as moved.
     */
    private void showRankList() {
        if (roomRankFullRL != null) {
            roomRankFullRL.show();
            roomRankFullRL.animateViewX(roomRankFullRL.getWidth(), viewAniTime);
            hasTransViewRight = true;
        }
    }

    //抽奖
    private void openChouJiangGame() {
        if (choujiangView != null) {
            choujiangView.showGame(this, mRoomNumber);
        }
    }

    //砸蛋
    private void openZaDanGame() {
        if (choujiangView != null) {
            choujiangView.showZaDan(this, mRoomNumber);
        }
    }

    /**
     * A positive height-to-width ratio opens a bottom game. Picking the bottom game already open
     * toggles the gift and game panels instead of reloading it.
     */
    @Override
    protected void openUrlGame(String url, float h_w) {
        super.openUrlGame(url, h_w);
        if (h_w > 0) {
            //底部的游戏
            String surl = UrlHelper.paramUrlRoomGame(url,mUserInfo.token,mRoomNumber);
            if(surl.equals(mRoomInfo.bottom_url)){
                iconGameClick();
            }else{
                // Switching to a bottom game clears any full-screen game URL.
                mRoomInfo.game_url = "";
                mRoomInfo.bottom_url = surl;
                mRoomInfo.bottom_url_height = String.valueOf(h_w);
                roomWebRL.setRoomInfo(mRoomInfo);
            }
        } else {
            // A zero or negative ratio opens the URL in the lottery web view instead of the bottom
            // slot.
            if (choujiangView != null) {
                choujiangView.showUrlGame(this, mRoomNumber, url);
            }
        }
    }

    //骰子
    private void randomShaiZi() {
        // Sends a randomly chosen dice emoji tag as a chat message; onGetPublicMessage on each
        // receiver maps the tag back to its animation. Nothing is sent when no emojis load.
        ArrayList<EmojiSvgaItem> emojis = ShaiziSvgaHelper.loadEmojis(getResources());
        if (!ListUtil.isEmptyOrNull(emojis)) {
            int i = new Random().nextInt(emojis.size());

            if (RoomService.valied()) {
                RoomService.getInstance().sendMessage(emojis.get(i).tag);
            }

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureOpenAdminList(OpenAdminClickData data) {
        openAdminList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenBlackList(OpenBlacklistClickData data) {
        openBlackList();
    }

    /**
     * Runs on a background thread: stores the new category id and forwards the setting change to
     * the server.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSureChangeRoomSetting(ChangeRoomSettingData data) {
        mRoomInfo.showercateid = data.cateid;
        if (RoomService.valied()) {
            RoomService.getInstance().changeRoomSetting(data);
        }

    }

    @Override
    public void onRoomBGChange(String imagefile) {
        super.onRoomBGChange(imagefile);
        mRoomInfo.room_bg = imagefile;
        loadBg();
    }

    /**
     * Updates title, intro and, when changed, the password; the event lets the main thread redraw.
     * A non-empty title is also saved as the user's cached show title.
     */
    @Override
    public void onRoomSettingChange(RoomSettingInfo info) {
        super.onRoomSettingChange(info);
        mRoomInfo.setRoomTitle(info.showtitle);
        mRoomInfo.room_intro = info.roomprofile;
        if (info.pwdchanged) {
            mRoomInfo.pwd = info.pwdnew;
        }
        //房间设置有改变，发出通知
        if (roomSettingChangedData == null) {
            roomSettingChangedData = new RoomSettingChangedData();
        }
        EventBus.getDefault().post(roomSettingChangedData);

        if (!StringUtil.isEmptyOrNull(mRoomInfo.getRoomTitle())) {
            mUserInfo.cacheKaiboTitle = mRoomInfo.getRoomTitle();
            UserCache.getInstance().saveCache(mUserInfo);//保存直播标题
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingChanged(RoomSettingChangedData data) {
        setRoomTitle();

        if (room_profileView != null) {
            room_profileView.setText(mRoomInfo.room_intro);
        }
        changeRoomPwd();
    }

    /**
     * An empty password hides the password row as INVISIBLE, keeping its layout space.
     */
    private void changeRoomPwd() {
        if (StringUtil.isEmptyOrNull(mRoomInfo.pwd)) {
            roompwdinLL.setVisibility(View.INVISIBLE);
        } else {
            roompwdinLL.setVisibility(View.VISIBLE);
            tv_roompwd.setText(mRoomInfo.pwd);
        }
    }

    /**
     * Stores the new type and seat permissions, then posts so the seat layout switches on the main
     * thread.
     */
    @Override
    public void onVoiceTypeChange(VoiceTypeInfo typeInfo) {
        super.onVoiceTypeChange(typeInfo);
        mRoomInfo.voice_type = typeInfo.type;
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setAuths(typeInfo.auths);
        }
        if (roomVoiceTypeChangeData == null) {
            roomVoiceTypeChangeData = new RoomVoiceTypeChangeData();
        }
        EventBus.getDefault().post(roomVoiceTypeChangeData);
    }

    /**
     * Switches the seat mode. In DianTai mode the owner applies for position "4" and the icon bar
     * shows the mic as on a seat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceTypeChanged(RoomVoiceTypeChangeData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.changeMode(mRoomInfo.voice_type);
        }
        isDtAnchor = voiceUserViewControl.isDianTai();

        if (isDtAnchor && RoomService.valied()) {
            RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, "4");
            bottomIconView.showMic(true);
            bottomIconView.changeMicOnMic(true);
        }
        showAnchorAvatar(isDtAnchor);
        setRoomTitle();
        resizeMsgMaxHeight();
    }

    /**
     * Shows the title, then the category whose id matches showercateid, skipping id "0" while
     * matching. Example: list ["0": A, "12": B] with id "12" shows B; id "99" finds nothing and
     * shows the first name, A. An empty list leaves the label unchanged.
     */
    private void setRoomTitle() {
        tv_roomname.setLiveTitle(mRoomInfo.getRoomTitle());

        ArrayList<TagItem> list = ShowCateCache.getCateCache(getApplication());
        if (!ListUtil.isEmptyOrNull(list)) {
            boolean find = false;
            if (!ListUtil.isEmptyOrNull(list)) {
                for (TagItem item : list) {
                    if ("0".equals(item.id)) {
                        continue;
                    }
                    if (item.id.equals(mRoomInfo.showercateid)) {
                        tv_room_type.setText(item.name);
                        find = true;
                        break;
                    }
                }
            }
            if (!find) {
                tv_room_type.setText(list.get(0).name);
            }
        }
    }

    /**
     * Queries the admins into mAdminList and shows the admin list.
     */
    private void openAdminList() {
        roomHelper.queryRoomAdmins(mAdminList, mRoomNumber);
        adminUserRL.show(true);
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
     * The dialog and its listener are made once; each call refreshes the mute, gift message, music
     * and animation states before showing.
     */
    private void showMoreFunction() {
        if (mRoomFunctionDialog == null) {
            mRoomFunctionDialog = new RoomFunctionDialog(this);
            mRoomFunctionDialog.setAnchor(true);
            mRoomFunctionDialog.setRoomType(RoomFunctionDialog.ROOM_TYPE_AUDIO);
            mRoomFunctionDialog.setListener(new RoomFunctionDialog.Listener() {
                @Override
                public void onClickMSGHistory() {
                    super.onClickMSGHistory();
                    showMsgHistory();
                }

                @Override
                public void onMuteSelf(boolean isOn) {
                    super.onMuteSelf(isOn);
                    muteRemoteAll(isOn, true);
                }

                // Shows the toast and dialog state for the flipped value of
                // SaveCache.getGiftMsgEnable.
                @Override
                public void onClickGiftMsg() {
                    super.onClickGiftMsg();
                    boolean on = !SaveCache.getGiftMsgEnable();
                    if (on) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_27));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_28));
                    }
                    mRoomFunctionDialog.updateStatusGiftMsg(on);
                }

                // Toggles fly messages by visibility alone: VISIBLE becomes INVISIBLE and anything
                // else becomes VISIBLE.
                @Override
                public void onClickFlyMSG() {
                    super.onClickFlyMSG();
                    int visiable = roomFlyMsgFL.getVisibility();
                    boolean flymsgOn = visiable == View.VISIBLE ? false : true;
                    if (flymsgOn) {
                        roomFlyMsgFL.setVisibility(View.VISIBLE);
                    } else {
                        roomFlyMsgFL.setVisibility(View.INVISIBLE);
                    }
                    if (flymsgOn) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_17));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_18));
                    }
                    mRoomFunctionDialog.updateFlyMsgMode(flymsgOn);
                }

                @Override
                public void onSettingFunction() {
                    super.onSettingFunction();
                    Intent intent = new Intent();
                    intent.putExtra("SHOWTITLE", mRoomInfo.getRoomTitle());
                    intent.putExtra("ROOMPROFILE", mRoomInfo.room_intro);
                    intent.putExtra("ROOMTYPE", mRoomInfo.voice_type);
                    intent.putExtra("CATEID", mRoomInfo.showercateid);
                    intent.putExtra("ROOMNUMBER", mRoomNumber);
                    intent.putExtra("ROOM_HAS_PWD", !StringUtil.isEmptyOrNull(mRoomInfo.pwd));
                    intent.putExtra("PASSWORD", tv_roompwd.getText().toString());
                    RouterManager.getActivityRouter("ROOMSETTINGACTIVITY").startActivity(AudioPushActivity.this, intent);
                }

                // mNowPKEditType 0 selects the regular PK request in showPkEdit.
                @Override
                public void onClickPK() {
                    super.onClickPK();
                    mNowPKEditType = 0;
                    showPkModeChoose();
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
                    roomHelper.guizuRecommend(AudioPushActivity.this, mRoomNumber);

                }

                @Override
                public void onVolumeFunction() {
                    super.onVolumeFunction();
                    showVolumeAdjustDialog();
                }

                @Override
                public void onClickAnchorMic(boolean isMuteSelf) {
                    super.onClickAnchorMic(isMuteSelf);

                }

                @Override
                public void onClickGame() {
                    super.onClickGame();
                    showGameList();
                }

                @Override
                public void onClickMusicBG() {
                    super.onClickMusicBG();
                    showMusicShare();
                }

                @Override
                public void onClickAnimate() {
                    super.onClickAnimate();
                    boolean isLuxOn = !luxGiftView.isGiftLuxOn();
                    luxGiftView.enableLux(isLuxOn);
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
                    boolean isLuxMusicOn = !luxGiftView.isGiftMusicOn();
                    luxGiftView.enableLuxMusic(isLuxMusicOn);
                    if (luxGiftView.isGiftMusicOn()) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_11));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_12));
                    }
                    mRoomFunctionDialog.updateStatusMusic(luxGiftView.isGiftMusicOn());
                }

                @Override
                public void onClickAnimateCar() {
                    super.onClickAnimateCar();
                    // While isCarGiftLuxOn is null, the cached user setting is flipped; after that
                    // the field flips itself.
                    isCarGiftLuxOn = !(isCarGiftLuxOn != null ? isCarGiftLuxOn : UserCache.getInstance().getCache().isCargift_ani_on);
                    if (isCarGiftLuxOn) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_15));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_16));
                    }
                    mRoomFunctionDialog.updateStatusAnimateCar(isCarGiftLuxOn);
                }

                @Override
                public void onClickPwd() {
                    super.onClickPwd();
                    togglePwdStatus();
                    mRoomFunctionDialog.updateStatusPayMode(isPwdOn());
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
     * Before the show starts the choice is only kept for the start request; after it, the server
     * turns the password on or off, keeping the category.
     */
    private void togglePwdStatus() {
        if (hasStartShow) {
            boolean isPwdOn = isPwdOn();
            if (isPwdOn) {// 关闭密码
                if (RoomService.valied()) {
                    RoomService.getInstance().keepShowerCate(mRoomInfo.showercateid);
                    RoomService.getInstance().turnOffPwd();
                }
            } else {// 开启密码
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


    /**
     * The initial slider value is current over max music volume. A current volume of 0 is replaced
     * by 0.7, so a max of 15 gives about 0.047. The value is set only when the dialog is first
     * made.
     */
    private void showVolumeAdjustDialog() {
        if (volumeAdjustDialog == null) {
            volumeAdjustDialog = new VolumeAdjustDialog(this);
            AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            float max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float cur = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (cur == 0) {
                cur = 0.7f;
            }
            volumeAdjustDialog.setVolume(cur / max);
        }
        volumeAdjustDialog.setListener(new VolumeAdjustDialog.Listener() {
            @Override
            public void onVolumeChange(int percent) {
                super.onVolumeChange(percent);
            }

            @Override
            public void onVolumeOff(boolean off, int percent) {
                super.onVolumeOff(off, percent);
            }
        });
        volumeAdjustDialog.show();
    }

    /**
     * Takes the playing track from RoomService when valid, so the music screen matches the
     * service's player, and passes a mix volume of 1.
     */
    private void showMusicShare() {

        Intent intent = new Intent();
        if (RoomService.valied()) {
            mPlayIngMusicBG = RoomService.getInstance().mPlayIngMusicBG;
        }
        intent.putExtra("MUSICPLAYING", mPlayIngMusicBG);
        intent.putExtra("AUDIOMIXVOLUMN", 1f);
        RouterManager.getActivityRouter("MUSICSHAREACTIVITY").startActivity(this, intent);
    }

    /**
     * Runs on a background thread: stores the selected track and its index here and in
     * RoomService; a null item changes only the track field.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMusicBGSelected(MusicLocalSelectData data) {
        mPlayIngMusicBG = data.item;
        if (RoomService.valied()) {
            RoomService.getInstance().mPlayIngMusicBG = mPlayIngMusicBG;
        }

        if (mPlayIngMusicBG != null) {
            String path = mPlayIngMusicBG.file;
            mNowMusicIndex = data.index;
            if (RoomService.valied()) {
                RoomService.getInstance().mNowMusicIndex = mNowMusicIndex;
            }
        }

    }

    /**
     * type 2 moves to the next track, 1 clears the pause mark and 0 sets it on the current track.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMusicControl(MusicControlData data) {
        if (data.type == 2) {
            changeMusicBG();
        } else if (data.type == 1) {

            mPlayIngMusicBG.ispause = false;
        } else if (data.type == 0) {

            mPlayIngMusicBG.ispause = true;
        } else {
            int type = data.type;
        }
    }

    /**
     * Picks the next track by play mode and marks only it as playing. Mode 0 steps with wrap:
     * index 4 of 5 goes to 0, and -1 goes to 0. Mode 2 keeps the index, moving -1 to 0. Mode 1
     * picks at random. The chosen item is posted, then old and new indexes, and the list saved.
     */
    private void changeMusicBG() {

        ArrayList<MusicPlayItem> cache = MusicPlayCache.getCache(getApplication());

        if (!ListUtil.isEmptyOrNull(cache)) {
            int size = cache.size();
            if (playListChangeData == null) {
                playListChangeData = new PlayListChangeData();
            }
            playListChangeData.old_index = mNowMusicIndex;
            MusicPlayCache playMode = MusicPlayCache.getPlayMode(getApplication());
            if (playMode.playmode == 0) {
                mNowMusicIndex = (mNowMusicIndex + 1) % size;
            } else if (playMode.playmode == 2) {
                if (mNowMusicIndex < 0) {
                    mNowMusicIndex = 0;
                }
            } else if (playMode.playmode == 1) {
                int nextInt = new Random().nextInt(size);
                mNowMusicIndex = nextInt;
            }

            playListChangeData.new_index = mNowMusicIndex;

            for (int i = 0; i < size; i++) {
                MusicPlayItem item = cache.get(i);
                if (i == mNowMusicIndex) {
                    item.isplaying = true;
                    MusicLocalSelectData musicLocalSelectData = new MusicLocalSelectData();
                    musicLocalSelectData.index = i;
                    musicLocalSelectData.item = item;
                    EventBus.getDefault().post(musicLocalSelectData);
                } else {
                    item.isplaying = false;
                }

            }
            EventBus.getDefault().post(playListChangeData);
            MusicPlayCache.saveCache(getApplication(), cache);
        }
    }

    /**
     * An empty intro becomes two spaces so the popup has text. room_profileRL, when present, is
     * the anchor; otherwise room_profileView or v_roomprofile_base. The width is fixed when the
     * popup is first made, and no anchor means no popup.
     */
    private void showRoomProfile() {
        if (StringUtil.isEmptyOrNull(mRoomInfo.room_intro)) {
            mRoomInfo.room_intro = "  ";
        }
        View anchoView = null;
        int maxWidth = 0;
        if (room_profileView != null) {
            anchoView = room_profileView;
            maxWidth = room_profileView.getWidth();
        } else if (v_roomprofile_base != null) {
            maxWidth = DisplayUtil.getDisplayMetrics(this).widthPixels;
            anchoView = v_roomprofile_base;
        } else {
            maxWidth = DisplayUtil.getDisplayMetrics(this).widthPixels;
        }
        if (room_profileRL != null) {
            anchoView = room_profileRL;
        }
        if (anchoView == null) {
            return;
        }
        if (mRoomProfilePop == null) {
            mRoomProfilePop = new RoomProfilePop(this, maxWidth);
        }
        mRoomProfilePop.setTxt(mRoomInfo.room_intro);
        mRoomProfilePop.showAsDropDown(anchoView, 0, 0, 1);
    }


    /**
     * 显示游戏列表
     */
    private void showGameList() {
        // A full-screen game fills game_url and clears bottom_url; any other game fills
        // bottom_url. Handing the room info to roomWebRL opens it.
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
                }
            });

        }
        mGameDialog.setRoomNumber(mRoomNumber);
        mGameDialog.show();
    }


    /**
     * 带svga特效的emoji列表
     */
    private void showEmojiSvgaList() {
        // Sends the chosen emoji's tag as chat; the animation is played by each receiver, this
        // screen included, through onGetPublicMessage.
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


    private void toChatActivity(String userid, String name) {
        Intent intent = new Intent();
        intent.putExtra("USERID", userid);
        intent.putExtra("NICKNAME", name);
        RouterManager.getActivityRouter("ROOMCHATACTIVITY").startActivity(this, intent);
    }

    private void toLabaHall() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        intent.putExtra("ISONMAI", isOnMic());
        RouterManager.getActivityRouter("LABALISTACTIVITY").startActivity(this, intent);
    }

    private void showMessageActivity() {
        RouterManager.getActivityRouter("ROOMPRIVATEACTIVITY").startActivity(this, null);
    }

    private void toKaiShouHu() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("KAISHOUHUACTIVITY").startActivity(this, intent);
    }


    private void showUserInfo(String userid, String usernumber) {
        showUserInfo(userid, usernumber, false);
    }

    /**
     * Needs userid or usernumber. Hidden users, and seat users whose data is hidden, get no card.
     * The anchor flag compares userid when present, otherwise usernumber.
     */
    private void showUserInfo(String userid, String usernumber, boolean ismicuser) {
        if (StringUtil.isEmptyOrNull(userid) && StringUtil.isEmptyOrNull(usernumber)) {
            return;
        }
        MicStatusInfo.User user = getMicUserWithId(userid);
        boolean ishiddata = user == null ? false : user.isHideData();
        if (!isHideUser(userid) && !ishiddata) {
            userCardRL.setUserId(userid);
            userCardRL.setUserNumber(usernumber);
            userCardRL.setIsMicUser(ismicuser);
            userCardRL.setRoomNumber(mRoomNumber);
            userCardRL.setAdmins(mAdminList);
            userCardRL.setActivity(this);
            userCardRL.setIsAudioRoom(true);
            if (!StringUtil.isEmptyOrNull(userid)) {
                userCardRL.setIsAnchor(userid.equals(mRoomInfo.userid));
            } else if (!StringUtil.isEmptyOrNull(usernumber)) {
                userCardRL.setIsAnchor(usernumber.equals(mRoomInfo.usernumber));
            }
            userCardRL.isDianTaiRoom(mRoomInfo.isDianTai());
            userCardRL.show();
        }

    }


    /**
     * Without the view control, the host seat is position "8".
     */
    private boolean isZhuChiPosition(String position) {
        if (useViewControl()) {
            return voiceUserViewControl.getZhuChiPos().equals(position);
        }
        return "8".equals(position);
    }

    /**
     * 麦位是否被锁
     */
    private boolean isLockPosition(String position) {
        if (useViewControl()) {
            return voiceUserViewControl.isLockWiPos(position);
        }
        return audioUserView.isLock(position);
    }


    /**
     * 清除麦位消费值前的确认
     */
    private void showClearConfirm(int position) {
        // Only admins or the owner can clear a seat's value; the position is set before each show
        // because one dialog is shared.
        if (isAdmin() || isAnchor()) {
            if (clearValueConfirmTip == null) {
                clearValueConfirmTip = new ClearValueConfirmTip(this);
                clearValueConfirmTip.setListener(new ClearValueConfirmTip.Listener() {
                    @Override
                    public void onConfirm(int position) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().clearUserValue(position);
                        }
                    }
                });
            }
            clearValueConfirmTip.setOpPosition(position);
            clearValueConfirmTip.show();
        }
    }

    /**
     * 显示麦位管理
     */
    private void showMaiWeiManage(String position) {
        // Tapping the host seat applies for it directly; other seats open the lock dialog with the
        // seat's current lock state.
        if (isZhuChiPosition(position)) {
            if (RoomService.valied()) {
                RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, position);
            }
        } else {
            if (maiWeiManageDialog == null) {
                maiWeiManageDialog = new MaiWeiManageDialog(this);
                maiWeiManageDialog.setListener(new MaiWeiManageDialog.Listener() {
                    @Override
                    public void onLockStatus(String position, boolean islock) {
                        super.onLockStatus(position, islock);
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
                });
            }
            maiWeiManageDialog.setIsLock(isLockPosition(position));
            maiWeiManageDialog.setPositioin(position);
            maiWeiManageDialog.setIsOnMic(true);
            maiWeiManageDialog.show();
        }
    }

    /**
     * The own seat offers stepping down. Other seats re-read lock and mute from the view control
     * by position, not from the passed flags.
     */
    private void onUserClickCheck(String userid, boolean islock, boolean ismute, int position) {
        if (!StringUtil.isEmptyOrNull(userid)) {
            if (userid.equals(mUserInfo.userid)) {
                showXiaMaiApplyTip();
            } else {
                showMicUser(userid, voiceUserViewControl.isLockWiPos(String.valueOf(position)), voiceUserViewControl.isMuteOnWiPos(String.valueOf(position)), position);
            }
        } else {
            showMicUser(userid, voiceUserViewControl.isLockWiPos(String.valueOf(position)), voiceUserViewControl.isMuteOnWiPos(String.valueOf(position)), position);
        }

    }

    /**
     * Admins and the owner get the seat dialog; others get seat management for an empty seat or
     * the user card for an occupied one.
     */
    private void showMicUser(final String userid, boolean islock, boolean ismute, final int position) {
        if (isAdmin() || isAnchor()) {
            String usernumber = null;
            MicStatusInfo.User user = getMicUserWithId(userid);
            if (user != null) {
                usernumber = user.getUserNumber();
            }
            boolean ishiddata = user == null ? false : user.isHideData();
            final String fusernum = usernumber;
            if (newMaiManageDialog == null) {
                newMaiManageDialog = new NewMaiManageDialog(this);
            }
            // The listener is set on every call so onVolumeChange uses this seat's user number.
            newMaiManageDialog.setListener(new NewMaiManageDialog.Listener() {
                @Override
                public void onShangMai(String position) {
                    super.onShangMai(position);
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, position, mUserInfo.gender);
                    }
                }

                @Override
                public void onPaiDan(String position) {
                    super.onPaiDan(position);
                    MicStatusInfo.User user = voiceUserViewControl.getUserWiPos(position);
                    if (user != null) {
                        roomHelper.paidanToUser(AudioPushActivity.this, user.userid, mRoomNumber);
                    }
                }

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
                    if (isHideUser(userid)) {
                        showToastShort(R.string.GuanLi_onmic_hide_user_tip);
                    } else {
                        showUserInfo(userid, null);
                    }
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
                }

                @Override
                public void onVolumeChange(int volume) {
                    super.onVolumeChange(volume);
                    if (mTxAudioRoom != null) {
                        mTxAudioRoom.setRemoteUserVolume(fusernum, volume);
                    }
                }
            });
            newMaiManageDialog.setUserId(userid);
            newMaiManageDialog.setIsLock(islock);
            newMaiManageDialog.setIsMute(ismute);
            newMaiManageDialog.setPosition(String.valueOf(position));
            newMaiManageDialog.setVoiceRoomType(mRoomInfo.voice_type);
            newMaiManageDialog.setIsOnMic(isOnMic());
            newMaiManageDialog.isAnchor(true);

            if (audioAUserView != null) {
                // Taking the seat is offered unless offline-anchor mode is on and this is the
                // user's own room.
                boolean canAnchorShangMai = !audioAUserView.isAnchorOfflineEnable() || !mUserInfo.usernumber.equals(mRoomNumber);
                newMaiManageDialog.setCanShowShangMai(canAnchorShangMai);
            } else {
                newMaiManageDialog.setCanShowShangMai(true);
            }
            if (usernumber != null && mTxAudioRoom != null) {
                newMaiManageDialog.setVolume(mTxAudioRoom.getRemoteUserVolume(usernumber));
            }
            newMaiManageDialog.isHideData(ishiddata);
            newMaiManageDialog.show();
        } else {
            if (StringUtil.isEmptyOrNull(userid)) {
                showMaiWeiManage(String.valueOf(position));
            } else {
                showUserInfo(userid, null, false);
            }
        }

    }

    /**
     * Linear search of seat users; a null userid or an empty list returns null.
     */
    private MicStatusInfo.User getMicUserWithId(String userid) {
        if (!ListUtil.isEmptyOrNull(mOnMicUsers)) {
            for (MicStatusInfo.User user : mOnMicUsers) {
                if (userid != null && user != null && userid.equals(user.userid)) {
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * A boss must be seated, otherwise a toast shows and no page opens. The operator is the host's
     * userid, or null with no host.
     */
    private void gotoEditOrder() {
        MicStatusInfo.User boss = voiceUserViewControl.getBossInfo();
        if (boss == null) {
            showToastLong(getResources().getString(R.string.orderroom_tip_noboss));
            return;
        }
        String bossId = boss.userid;
        MicStatusInfo.User zhuchi = voiceUserViewControl.getZhuChi();
        String operator = null;
        if (zhuchi != null) {
            operator = zhuchi.userid;
        }

        Intent intent = new Intent();
        UserCache cache = UserCache.getInstance().getCache();
        intent.putExtra("URL", NetConfig.HOST + NetConfig.genEditOrderUrl(null, cache.token, mRoomNumber, operator, bossId, null));
        H5SingleActivity.startFrom(this, intent);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaiDanResult(OrderPaiResultData rdata) {

        if (rdata.success) {
            showPaiDanSuccess();
        } else if (rdata.recreate) {
            gotoEditOrder();
        }

    }

    /**
     * The success tip closes itself after 1.5 seconds.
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

    /**
     * Confirming marks the own step-down and asks the server to take the own user off the seat.
     */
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
                    showUserInfo(UserCache.getInstance().getCache().userid, null);
                }
            });
        }
        xiaMaiConfirmTip.show();
    }


    /**
     * The dialog is made once; the target user, flags and admin list are set before every show.
     */
    private void showGuanLiDilaog(String userid, boolean isban, boolean isjinbo) {
        if (guanLiDialog == null) {
            guanLiDialog = new GuanLiDialog(this);
            guanLiDialog.setListener(new GuanLiDialog.Listener() {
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
                public void onSwitchChat(String UserId) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().switchChat(mRoomNumber, UserId);
                    }
                }

                @Override
                public void onSetAdmin(String userId, boolean isSet) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().toggleAdmin(mRoomNumber, userId);
                    }
                }
            });
        }
        guanLiDialog.hideAdmin2(true);
        guanLiDialog.setUserId(userid);
        guanLiDialog.setIsBan(isban);
        guanLiDialog.setIsJinbo(isjinbo);
        guanLiDialog.setAdmins(mAdminList);
        guanLiDialog.setAnchor(true);
        guanLiDialog.show();
    }


    /**
     * Always consumes the event. Down starts the sample list, move locks a direction once and
     * moves panels, and up or cancel commits or snaps back, then clears the samples.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.touchView:
                // Until room info exists, touches are swallowed with no effect.
                if (mRoomInfo == null) {
                    return true;
                }
                int evenaction = event.getAction();
                switch (evenaction) {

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
                            if (moveRight) {
                                float offx = last.x - first.x;
                                transViewRight(offx);
                                return true;
                            }
                            if (moveLeft) {
                                float offx = last.x - first.x;
                                transViewLeft(offx);
                                return true;
                            }
                            if (moveDown) {
                                float offy = last.y - first.y;
                                transViewDown(offy);
                                return true;
                            }
                            if (moveUp) {
                                float offy = last.y - first.y;
                                transViewUp(offy);
                                return true;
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
                            //处理单击事件
                            float offdistancex = last.x - first.x;
                            float offdistancey = last.y - first.y;

                            // Under 10 pixels on both axes counts as a tap: the lower panel is
                            // lowered and a heart floats up.
                            if (Math.abs(offdistancex) < 10 && Math.abs(offdistancey) < 10) {//视为点击
                                doneTransViewDown();
                                heartPL.addHeart();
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
     * Shows the password row with the new password.
     */
    @Override
    protected void setRoomPwd(String roompwd) {
        super.setRoomPwd(roompwd);
        roompwdinLL.setVisibility(View.VISIBLE);
        tv_roompwd.setText(roompwd);
    }


    /**
     * Sets up the room views from mRoomInfo and builds voiceUserViewControl from the seat views;
     * that control must exist before restoreUserControl and any seat callback uses it.
     */
    private void initRoomViews() {
        if (roomgiftRL != null) {
            roomgiftRL.initView(this);
            roomgiftRL.setReceivers(mRoomInfo, null);
        }
        roomWebRL.setRoomView(this, roomviewRL);
        roomWebRL.setRoomInfo(mRoomInfo);

        roomMsgRL.setRoomUerId(mRoomInfo.userid);
        roomMsgRL.initView();
        roomMsgRL.setMarginBottom(bottomIconView.getViewHeight());
        roomMsgRL.setRoomTemMsgs(getTempMsgs());
        roomMsgRL.setMaxHeight(DisplayUtil.getScreenHeight(this) / 3);
        if (roomMsgFullRL != null) {
            roomMsgRL.setRelativeView(roomMsgFullRL.getRecyclerView());
        }

        roomFlyMsgFL.initView();

        int bottomY0 = (int) (ScreenCache.getCache(getApplication()).screenHeight * 0.333f);
        roomFlyMsgFL.setBottomY(bottomY0);

        // The fly-message ceiling needs the point bar's laid-out bottom, so this waits for a
        // layout with a positive bottom and then stops listening.
        pointLL.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (pointLL.getBottom() > 0) {
                    roomFlyMsgFL.setTopY(pointLL.getBottom());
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
        mGiftContainer.setGiftHeight(pointLL.getBottom());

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

        bottomIconView.changeMicOnMic(true);
        if (luxGiftView != null) {
            luxGiftView.initViews();
            luxGiftView.setLifecycleOwner(this);

            luxGiftView.enableLux(mUserInfo.isgift_ani_on);
        }

        if (mixuserListView != null) {
            mixuserListView.setActivity(this);
            mixuserListView.setAnchor(true);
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
        // Index 1 is the resting page; the user list sets 0 and the full chat sets 2.
        setRoomHIndex(1);

        thisRoomUIData().shouhunum = mRoomInfo.allGuardNum();
        thisRoomUIData().post();

        // Half a second later the chat height is sized from the laid-out seats, and a fresh open
        // with an intro shows the profile popup.
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                resizeMsgMaxHeight();
                if (!StringUtil.isEmptyOrNull(mRoomInfo.room_intro)) {
                    if (!isReopenRoom) {
                        showRoomProfile();
                    }
                }
            }
        }, 500);

        // Each mode view and button is registered before initMode picks the layout for voice_type.
        voiceUserViewControl = new VoiceUserViewControl();
        voiceUserViewControl.setRoomTypeView(null);
        voiceUserViewControl.setAudioAUserView(audioAUserView);
        voiceUserViewControl.setOrderUserView(orderUserView);
        voiceUserViewControl.setShouHuModeView(shouhuModeView);
        // first available profile view serves as the marry view's background anchor
        View viewBack = room_profileRL;
        if (viewBack == null) {
            viewBack = room_profileView;
        }
        if (viewBack == null) {
            viewBack = v_roomprofile_base;
        }
        voiceUserViewControl.setVoiceMarryView(voiceMarryView, viewBack);
        voiceUserViewControl.setOrderEditView(iv_order_edit);
        voiceUserViewControl.setOrderListBtn(tv_order_list);
        voiceUserViewControl.setPointView(pointLL);
        voiceUserViewControl.initMode(mRoomInfo.voice_type);

        if (RoomService.valied()) {
            RoomService.getInstance().setUsingViewControl(voiceUserViewControl);
        }
        if (voiceUserViewControl.isDianTai()) {
            showAnchorAvatar(true);
        } else {
            showAnchorAvatar(false);
        }
        pathImageTouchView.initGiftView(this, mRoomInfo);

        if (roomUserListRL != null) {
            roomUserListRL.initViews();
            roomUserListRL.setRoomNumber(mRoomNumber);
            roomUserListRL.firstGetUserList();
        }
    }

    private void setRoomHIndex(int index) {
        if (roomIndexView != null) {
            roomIndexView.setIndex(index);
        }
    }

    /**
     * Releases child views; the voice engine and bitmaps are handled separately in onDestroy.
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

        if (choujiangView != null) {
            choujiangView.release();
        }
        if (audioRoomUserListRL != null) {
            audioRoomUserListRL.release();
        }
        if (room_profileView != null) {
            room_profileView.release();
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
            voiceMarryView.release();
        }
        if (mixuserListView != null) {
            mixuserListView.release();
        }
        if (roomMiniRankView != null) {
            roomMiniRankView.release();
        }
        if (roomUserListRL != null) {
            roomUserListRL.release();
        }
    }

    /**
     * Each sample records x, y and DateUtil.getCurrentMS() time.
     */
    private void addTouch(MotionEvent event) {
        if (mTouches == null) {
            mTouches = new ArrayList<Touch>();
        }
        Touch t = new Touch(event.getX(), event.getY(), DateUtil.getCurrentMS());
        mTouches.add(t);
    }

    private void clearTouch() {
        lockXY = false;
        if (mTouches != null) {
            mTouches.clear();
        }
    }

    /**
     * Chooses the drag direction once per gesture from first and last samples, after at least 10
     * pixels on one axis; the larger axis wins and ties go vertical. Example: dx -40, dy 15 picks
     * left; dx 5, dy 30 picks down. Below the threshold nothing locks and the next move tries
     * again.
     */
    private void lockXY() {
        if (lockXY) {
            return;
        }
        moveLeft = false;
        moveRight = false;
        moveUp = false;
        moveDown = false;

        if (mTouches == null) {
            return;
        }
        if (mTouches.size() >= 2) {
            float dx = mTouches.get(mTouches.size() - 1).x - mTouches.get(0).x;
            float dy = mTouches.get(mTouches.size() - 1).y - mTouches.get(0).y;

            if (Math.abs(dx) < 10 && Math.abs(dy) < 10) {
                return;
            }

            if (dx == 0 && dy != 0) {
                //只有上下滑动
                if (dy < 0) {
                    moveUp = true;
                    moveDown = false;
                    moveLeft = false;
                    moveRight = false;
                } else {
                    moveUp = false;
                    moveDown = true;
                    moveLeft = false;
                    moveRight = false;
                }
            } else if (dx != 0 && dy == 0) {
                //只有左右滑动
                if (dx < 0) {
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
            } else if (dx != 0 && dy != 0) {
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) {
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
                } else {
                    if (dy < 0) {
                        moveUp = true;
                        moveLeft = false;
                        moveRight = false;
                        moveDown = false;
                    } else {
                        moveUp = false;
                        moveDown = true;
                        moveLeft = false;
                        moveRight = false;
                    }
                }
            }
            lockXY = true;
        }
    }

    /**
     * Moves views with a rightward drag by game mode. With a bottom game, the full chat and game
     * follow if the left layer was moved, else the user list and game. With a full-screen game,
     * the game moves until set aside. With no game, chat and user list or the rank panel follow.
     */
    private void transViewRight(float x) {
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewLeft) {
                if (roomMsgFullRL != null) {
                    roomMsgFullRL.transViewX(x);
                    roomWebRL.transGameX(x - touchView.getWidth());
                }
            } else {
                if (!hasTransViewRight) {
                    transRoomViewX(x);
                    roomWebRL.transGameX(x);
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransGameRight) {
                roomWebRL.transGameX(x);
            } else {
                if (!hasTransViewRight) {
                    transRoomViewX(x);
                }
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewLeft) {
                if (roomMsgFullRL != null) {
                    roomMsgFullRL.transViewX(x);
                }
                transRoomViewX(x);
            } else {
                if (!hasTransViewRight) {
                    transRoomRankX(x);
                }
            }
        }
    }

    /**
     * Leftward drags add touchView's width, so a drag of -100 on a 1080-wide view places the
     * following view at 980.
     */
    private void transViewLeft(float x) {

        if (roomWebRL.isBottomGame()) {
            if (hasTransViewRight) {
                transRoomViewX(touchView.getWidth() + x);
                roomWebRL.transGameX(touchView.getWidth() + x);
            } else {
                if (!hasTransViewLeft) {
                    if (roomMsgFullRL != null) {
                        roomMsgFullRL.transViewX(touchView.getWidth() + x);
                        roomWebRL.transGameX(x);
                    }
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewRight) {
                transRoomViewX(touchView.getWidth() + x);
            } else if (hasTransGameRight) {
                roomWebRL.transGameX(touchView.getWidth() + x);
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewRight) {
                transRoomRankX(touchView.getWidth() + x);
            } else {
                if (!hasTransViewLeft) {
                    if (roomMsgFullRL != null) {
                        roomMsgFullRL.transViewX(touchView.getWidth() + x);
                    }
                    transRoomViewX(touchView.getWidth() + x);
                }
            }
        }
    }

    /**
     * Lowering drag while raised: y is positive and icons and chat sit at y minus the panel
     * height. Example: gift panel 600 and drag 200 put the panel at 200 and icons at -400. Gift
     * receivers refresh 150 ms later.
     */
    private void transViewDown(float y) {
        resetReceivers();
        if (roomWebRL.isBottomGame()) {
            if (!hasTransViewDown) {//没有向下移动
                if (bottomIconView.isGiftIcon()) {//GiftICOn在游戏的下面，需要游戏和IconView一起移动
                    if (roomWebRL.otherViewTransTogether()) {
                        float transHoldY = y - roomWebRL.getGameHeight();
                        bottomIconView.transIconsY(transHoldY);
                        roomMsgRL.transRVY(transHoldY);
                    }
                    roomWebRL.transGameY(y);
                } else if (bottomIconView.isGameIcon()) {//GiftIcon在游戏的上面
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            float hideY = y - roomgiftRL.getViewHeight();
                            bottomIconView.transIconsY(hideY);
                            roomMsgRL.transRVY(hideY);
                        }
                        roomgiftRL.transGiftY(y);
                    }
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        float hideY = y - roomgiftRL.getViewHeight();
                        bottomIconView.transIconsY(hideY);
                        roomMsgRL.transRVY(hideY);
                    }
                    roomgiftRL.transGiftY(y);
                }
            }
        } else if (roomWebRL.isNoGame()) {
            if (!hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        float hideY = y - roomgiftRL.getViewHeight();
                        bottomIconView.transIconsY(hideY);
                        roomMsgRL.transRVY(hideY);
                    }
                    roomgiftRL.transGiftY(y);
                }
            }
        }
    }

    /**
     * Raising drag while lowered: y is negative, icons follow y, and the panel sits at y plus its
     * height. Example: height 600 and drag -200 put the panel at 400.
     */
    private void transViewUp(float y) {
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewDown) { //向下移动过
                if (bottomIconView.isGiftIcon()) {//GiftICOn在游戏的下面，需要游戏和IconView一起移动
                    if (roomWebRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(y);
                        roomMsgRL.transRVY(y);
                    }
                    roomWebRL.transGameY(y + roomWebRL.getGameHeight());
                } else if (bottomIconView.isGameIcon()) {//GiftIcon在游戏的上面
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.transIconsY(y);
                            roomMsgRL.transRVY(y);
                        }
                        roomgiftRL.transGiftY(y + roomgiftRL.getViewHeight());
                    }
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(y);
                        roomMsgRL.transRVY(y);
                    }
                    roomgiftRL.transGiftY(y + roomgiftRL.getViewHeight());
                }
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(y);
                        roomMsgRL.transRVY(y);
                    }
                    roomgiftRL.transGiftY(y + roomgiftRL.getViewHeight());
                }
            }
        }
    }

    /**
     * Commits a right move unconditionally: with zero offset, zero time and a null list, snapBack
     * stays false and the list checks are skipped.
     */
    private void doneTransViewRight() {
        doneTransViewRight(0, 0, null);
    }

    /**
     * Commits when the drag reached OFF_MOVE_X, or when no step moved left and xoff/time exceeds
     * 4. Example: 100 pixels in 20 time units gives 5 and commits; in 50 units gives 2 and snaps
     * back.
     */
    private void doneTransViewRight(float xoff, float time, ArrayList<Touch> list) {
        // snapBack: the swipe was too short or too slow, so views go back to where they were
        boolean snapBack = false;
        if (xoff == 0 && time == 0 && list == null ||
                (xoff >= OFF_MOVE_X)) {
            snapBack = false;
        } else {
            boolean decline = false;
            for (int i = 1; i < list.size(); i++) {//检测是否下降
                if (list.get(i).x < list.get(i - 1).x) {
                    decline = true;
                }
            }
            if (decline) {
                snapBack = true;
            } else {
                double v = (double) xoff / time;
                if (v > 4) {
                    snapBack = false;
                } else {
                    snapBack = true;
                }
            }

        }
        // Snapping back returns moved views to their previous offsets and leaves the layer flags
        // unchanged.
        if (snapBack) {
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
            // Committing moves views to their new offsets and updates the layer flags to match.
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


    private void doneTransViewLeft() {
        doneTransViewLeft(0, 0, null);
    }

    /**
     * Mirror of the right swipe: commits at -OFF_MOVE_X, or with no rightward step at a speed
     * below -4.
     */
    private void doneTransViewLeft(float xoff, float time, ArrayList<Touch> list) {
        // snapBack: the swipe was too short or too slow, so views go back to where they were
        boolean snapBack = false;
        if (xoff == 0 && time == 0 && list == null || xoff <= -OFF_MOVE_X) {
            snapBack = false;
        } else {
            boolean rise = false;
            for (int i = 1; i < list.size(); i++) {
                if (list.get(i).x > list.get(i - 1).x) {
                    rise = true;
                }
            }
            if (rise) {
                snapBack = true;
            } else {
                double v = (double) xoff / time;
                if (v < -4) {
                    snapBack = false;
                } else {
                    snapBack = true;
                }
            }
        }
        if (snapBack) {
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

    private void doneTransViewUp() {
        doneTransViewUp(0, 0, null);
    }

    /**
     * Shows the dim view first. Commits at -OFF_MOVE_Y, or with no downward step at a speed below
     * -3; the no-argument form commits.
     */
    private void doneTransViewUp(float yoff, float time, ArrayList<Touch> list) {
        if (v_top_alpha != null) {
            v_top_alpha.setVisibility(View.VISIBLE);
        }
        // snapBack: the swipe was too short or too slow, so views go back to where they were
        boolean snapBack = false;
        if (yoff == 0 && time == 0 && list == null || yoff <= -OFF_MOVE_Y) {
            snapBack = false;
        } else {
            boolean rise = false;
            for (int i = 1; i < list.size(); i++) {
                if (list.get(i).y > list.get(i - 1).y) {
                    rise = true;
                }
            }
            if (rise) {
                snapBack = true;
            } else {
                double v = (double) yoff / time;
                if (v < -3) {
                    snapBack = false;
                } else {
                    snapBack = true;
                }
            }
        }
        if (snapBack) {
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            roomMsgRL.setVisibility(View.VISIBLE);
                            bottomIconView.setVisibility(View.VISIBLE);
                        }
                        roomWebRL.animateGameY(roomWebRL.getGameHeight(), viewAniTime);
                    } else if (bottomIconView.isGameIcon()) {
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
            // Before raising, a gift panel with no receiver gets the room owner.
            if (roomgiftRL != null && StringUtil.isEmptyOrNull(roomgiftRL.getToId())) {
                roomgiftRL.setToInfo(mRoomInfo.userid, mRoomInfo.nickname);
            }

            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                        } else {
                            roomMsgRL.setVisibility(View.INVISIBLE);
                            bottomIconView.setVisibility(View.INVISIBLE);
                        }
                        roomWebRL.animateGameY(0, viewAniTime);

                        hasTransViewDown = false;//回到原始状态
                    } else if (bottomIconView.isGameIcon()) {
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
                        hasTransViewDown = false;//回到原始状态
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
                    hasTransViewDown = false;//回到原始状态
                }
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
                    hasTransViewDown = false;//回到原始状态
                }
            }

        }
    }

    private void doneTransViewDown() {
        doneTransViewDown(0, 0, null);
    }

    /**
     * Refreshes receivers and hides the dim view. Commits at OFF_MOVE_Y, or with no upward step at
     * a speed above 3. Example: 100 pixels in 25 units gives 4 and commits.
     */
    private void doneTransViewDown(float yoff, float time, ArrayList<Touch> list) {
        resetReceivers();
        if (v_top_alpha != null) {
            v_top_alpha.setVisibility(View.GONE);
        }
        // snapBack: the swipe was too short or too slow, so views go back to where they were
        boolean snapBack = false;
        if (yoff == 0 && time == 0 && list == null || yoff >= OFF_MOVE_Y) {
            snapBack = false;
        } else {

            boolean decline = false;
            for (int i = 1; i < list.size(); i++) {//检测是否下降
                if (list.get(i).y < list.get(i - 1).y) {
                    decline = true;
                }
            }
            if (decline) {
                snapBack = true;
            } else {
                double v = (double) yoff / time;
                if (v > 3) {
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
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                        } else {
                            roomMsgRL.setVisibility(View.INVISIBLE);
                            bottomIconView.setVisibility(View.INVISIBLE);
                        }
                        roomWebRL.animateGameY(0, viewAniTime);
                    } else if (bottomIconView.isGameIcon()) {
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


            } else if (roomWebRL.isFullGame()) {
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
        } else {
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            roomMsgRL.setVisibility(View.VISIBLE);
                            bottomIconView.setVisibility(View.VISIBLE);
                        }
                        roomWebRL.animateGameY(roomWebRL.getGameHeight(), viewAniTime);
                        hasTransViewDown = true;
                    } else if (bottomIconView.isGameIcon()) {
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


            } else if (roomWebRL.isFullGame()) {
                if (!hasTransViewDown) {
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
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewDown) {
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
                    hasTransViewDown = true;
                }
            }
        }
    }

    /**
     * Any open panel that refuses the back press keeps the screen; a raised lower panel is lowered
     * instead. When nothing blocks, the close button is clicked, which opens the top menu.
     */
    @Override
    public void onBackPressed() {
        boolean canClose = true;
        if (adminUserRL != null) {
            if (!adminUserRL.canBackPress()) {
                canClose = false;
            }
        }
        if (blackUserRL != null) {
            if (blackUserRL.canBackPress()) {

            } else {
                canClose = false;
            }
        }
        if (userCardRL != null) {
            if (userCardRL.canBackPress()) {

            } else {
                canClose = false;
            }
        }
        if (audioRoomUserListRL != null) {
            if (audioRoomUserListRL.canBackPress()) {

            } else {
                canClose = false;
            }
        }
        if (roomRankFullRL != null) {
            if (roomRankFullRL.canBackPress()) {

            } else {
                canClose = false;
            }
        }
        if (roomMsgFullRL != null) {
            if (roomMsgFullRL.canBackPress()) {

            } else {
                canClose = false;
            }
        }
        if (faHongBaoRL != null) {
            if (faHongBaoRL.canBackPress()) {

            } else {
                canClose = false;
            }
        }

        if (!hasTransViewDown) {
            canClose = false;
            doneTransViewDown();
        }
        if (canClose) {
            iv_close.callOnClick();
        }
    }

    /**
     * Restores the overlay hidden by hideRoomView.
     */
    private void showRoomView() {
        bottomIconView.showIcons();
        if (hasTransViewDown) {
            roomMsgRL.setVisibility(View.VISIBLE);
        } else {
            roomMsgRL.setVisibility(View.VISIBLE);
        }

        tv_roomname.setVisibility(View.VISIBLE);
        iv_close.setVisibility(View.VISIBLE);
        if (iv_share != null) {
            iv_share.setVisibility(View.VISIBLE);
        }
        if (iv_setting != null) {
            iv_setting.setVisibility(View.VISIBLE);
        }
        room_baseinfo_ll.setVisibility(View.VISIBLE);
        floatAdvFL.setVisibility(View.VISIBLE);
        tvLiveTime.setVisibility(View.VISIBLE);
        if (v_roomprofile_base != null) {
            v_roomprofile_base.setVisibility(View.VISIBLE);
        }
        if (roomUserListRL != null) {
            roomUserListRL.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hides the overlay as INVISIBLE, keeping its layout, for full-screen games and drawing.
     */
    private void hideRoomView() {
        bottomIconView.hideIcons();
        roomMsgRL.setVisibility(View.INVISIBLE);
        iv_close.setVisibility(View.INVISIBLE);
        tv_roomname.setVisibility(View.INVISIBLE);
        if (iv_share != null) {
            iv_share.setVisibility(View.INVISIBLE);
        }
        if (iv_setting != null) {
            iv_setting.setVisibility(View.INVISIBLE);
        }
        room_baseinfo_ll.setVisibility(View.INVISIBLE);
        floatAdvFL.setVisibility(View.INVISIBLE);
        pointLL.setVisibility(View.INVISIBLE);
        roompwdLL.setVisibility(View.INVISIBLE);
        tvLiveTime.setVisibility(View.INVISIBLE);
        if (v_roomprofile_base != null) {
            v_roomprofile_base.setVisibility(View.INVISIBLE);
        }
        if (roomUserListRL != null) {
            roomUserListRL.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The user list follows only when it was opened by touch.
     */
    private void transRoomViewX(float tranX) {
        if (audioRoomUserListRL != null && audioRoomUserListRL.isShowFromTouch()) {
            audioRoomUserListRL.transViewX(tranX);
        }
    }

    private void animateRoomViewX(float finalX, long durationMillis) {
        if (audioRoomUserListRL != null && audioRoomUserListRL.isShowFromTouch()) {
            audioRoomUserListRL.animateViewX(finalX, durationMillis);
        }
    }

    private void transRoomRankX(float tranX) {
        if (roomRankFullRL != null) {
            roomRankFullRL.transViewX(tranX);
        }
    }

    private void aniRoomRankX(float finalX, long durationMillis) {
        if (roomRankFullRL != null) {
            roomRankFullRL.animateViewX(finalX, durationMillis);
        }
    }

    /**
     * Slides the user list in and marks the left layer as moved.
     */
    private void showRoomUserList() {
        if (audioRoomUserListRL != null) {
            audioRoomUserListRL.animateViewX(0, viewAniTime);
        }
        hasTransViewLeft = true;
    }

    private void iconArrowClick() {
        if (hasTransViewDown) {
            doneTransViewUp();
        } else {
            doneTransViewDown();
        }
    }

    /**
     * From a lowered panel it raises, switching a bottom game's icon first. From a raised panel it
     * lowers; with a bottom game it then switches the icon and raises again.
     */
    private void iconGiftClick() {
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
     * Same flow as iconGiftClick, switching to the gift icon instead.
     */
    private void iconGameClick() {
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

    /**
     * Created on first use; onDestroy shuts it down.
     */
    private ExecutorService thisExeService() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        return mExecutorService;
    }

    /**
     * Runs on a pooled worker thread because file checks, decoding and downloading are slow.
     * Results reach the views only on the main thread, through onLoadBitmap.
     */
    private void loadBg() {
        // 耗时的优化
        thisExeService().submit(new Runnable() {

            @Override
            public void run() {


                // With no path the default image loads; a path to a missing file shows the default
                // now and the picture after download.
                String path = mRoomInfo.getRoomBGPath();
                boolean loadDefault = true;
                boolean loadPic = false;
                if (!StringUtil.isEmptyOrNull(path)) {
                    File rbf = new File(path);
                    if (rbf.exists()) {// 已有本地背景图
                        loadBGfromFile(path);
                        loadDefault = false;
                    } else {// 加载默认背景图
                        loadDefault = true;
                        loadPic = true;
                    }
                }

                if (loadDefault) {
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }
                    Bitmap bt = bitmapData.bitmap;
                    if (bt == null || bt.isRecycled()) {
                        bt = BitmapUtil.resToBitmapHD(getResources(), R.drawable.audio_room_bg);
                        bitmapData.bitmap = bt;
                    }
                    Bitmap bt1 = bitmapData.bitmap1;
                    if (bt1 == null || bt1.isRecycled()) {
                        bt1 = BitmapUtil.resToBitmapHD(getResources(), R.drawable.audio_room_bg);
                        bitmapData.bitmap1 = bt1;
                    }
                    EventBus.getDefault().post(bitmapData);
                }

                if (loadPic) {
                    // The download writes to path. An image whose recorded angle is not a multiple
                    // of 360 is rotated and saved back before loading.
                    boolean result = HttpUtils.getInstance(getApplication()).executeLoad(mRoomInfo.getRoomBGURL(), path, null);
                    if (result) {
                        int degree = FileUtil.getPicDegree(path);
                        if (degree % 360 != 0) {
                            Bitmap bitmap = BitmapUtil.rotateBitMap(BitmapUtil.getBitmapHD(path), degree);
                            if (bitmap != null) {
                                try {
                                    BitmapUtil.storeImage(bitmap, path);
                                } catch (FileNotFoundException e) {
                                }
                                if (!bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                            }
                        }

                        loadBGfromFile(path);
                    }
                }
            }
        });
    }

    /**
     * Swaps in the picture at path. bitmap1 is pointed at the same new bitmap, so both slots share
     * one object after a file load. The old bitmaps are recycled on the main thread once the views
     * show the new one.
     */
    private void loadBGfromFile(String path) {
        if (bitmapData == null) {
            bitmapData = new BitmapData();
        }
        Bitmap bt = bitmapData.bitmap;
        final Bitmap oldBt = bt;
        // Dropping the reference makes the next check true, so the file is decoded every time.
        if (bt != null) {
            bt = null;
        }
        if (bt == null || bt.isRecycled()) {
            bt = BitmapUtil.getBitmapHD(path);
            bitmapData.bitmap = bt;
        }
        Bitmap bt1 = bitmapData.bitmap1;
        final Bitmap oldBt1 = bt1;
        if (bt1 != null) {
            bt1 = null;
        }
        if (bt1 == null || bt1.isRecycled()) {
            bitmapData.bitmap1 = bt;
        }
        final BitmapData data = bitmapData;
        EventBus.getDefault().post(bitmapData);
        runOnUiThread(() -> {
            onLoadBitmap(data);
            if (data.bitmap != null && oldBt != null && oldBt != data.bitmap && !oldBt.isRecycled()) {
                oldBt.recycle();
            }
            if (data.bitmap1 != null && oldBt1 != null && oldBt1 != data.bitmap1 && !oldBt1.isRecycled()) {
                oldBt1.recycle();
            }
        });
    }

    /**
     * Views let go of the bitmaps before they are recycled.
     */
    private void releaseBitmaps() {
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
            Bitmap bt = bitmapData.bitmap;
            if (bt != null && !bt.isRecycled()) {
                bt.recycle();
            }
            Bitmap bt1 = bitmapData.bitmap1;
            if (bt1 != null && !bt1.isRecycled()) {
                bt1.recycle();
            }
            bitmapData = null;
        }
    }

    /**
     * Also called directly from loadBGfromFile. Recycled bitmaps are skipped; bitmap1 is the
     * background for the full lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData bitmapData) {
        if (bitmapData == null) {
            return;
        }
        Bitmap bt = bitmapData.bitmap;
        if (bt != null && !bt.isRecycled()) {
            iv_bg.setImageBitmap(bt);
        }
        Bitmap bt1 = bitmapData.bitmap1;
        if (bt1 != null && !bt1.isRecycled()) {
            if (audioRoomUserListRL != null) {
                audioRoomUserListRL.setBgBm(bt1);
            }
            if (roomMsgFullRL != null) {
                roomMsgFullRL.setBgBm(bt1);
            }
            if (roomRankFullRL != null) {
                roomRankFullRL.setBgBm(bt1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData totalUnReadData) {
        if (bottomIconView != null) {
            bottomIconView.changeUnread(totalUnReadData.unread);
        }
    }

    /**
     * An empty viewer count shows "0". Adverts are shown once and cleared from the shared event;
     * an empty point keeps the old text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomUIChange(RoomUIInfoChangeData roomUIData) {
        if (StringUtil.isEmptyOrNull(roomUIData.viewnum)) {
            tv_viewnum.setText("0");
        } else {
            tv_viewnum.setText(roomUIData.viewnum);
        }

        if (mixuserListView != null) {
            mixuserListView.setShouHuNum(roomUIData.shouhunum);
            mixuserListView.setUserNum(roomUIData.viewnum);
            mixuserListView.setGuiZuNum(roomUIData.guizunum);
        }
        if (roomUIData.roomadvs != null) {
            floatAdvFL.showAdvBanner(roomUIData.roomadvs);
            roomUIData.roomadvs = null;
        }
        if (!StringUtil.isEmptyOrNull(roomUIData.roompoint)) {
            if (tv_point != null) {
                tv_point.setText(roomUIData.roompoint);
            }
        }
    }

    /**
     * Only results for this room update the guard count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouHuListResult(GuardListData data) {
        if (data.roomnumber.equals(mRoomNumber)) {
            thisRoomUIData().shouhunum = data.listNum();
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

    /**
     * Adverts ride on the shared UI event; onRoomUIChange clears them after showing.
     */
    @Override
    public void onRoomAdvChange(ArrayList<RoomAdv> roomAdvs) {
        super.onRoomAdvChange(roomAdvs);
        thisRoomUIData().roomadvs = roomAdvs;
        thisRoomUIData().post();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHeart(DianZanData dianZanData) {
        heartPL.addHeart();
    }

    /**
     * Marry callbacks share one pattern: state goes into the view control at once, then a reused
     * event makes the main-thread subscriber redraw.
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
    public void onMarryLoverResult(MarryLoveResultInfo result) {
        super.onMarryLoverResult(result);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.publicMarryStatus(result);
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
    public void onMarryEnd(MarryEndInfo end) {
        super.onMarryEnd(end);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.endMarryStatus(end);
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
    public void onMarryMvpInfo(MarryMvpInfo info) {
        super.onMarryMvpInfo(info);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarryMvp(info);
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
    public void onSelfLoverChange(MarryLoverInfo marryLoverInfo) {
        super.onSelfLoverChange(marryLoverInfo);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarrySelfLover(marryLoverInfo);
        }
        if (marrySelfLoveData == null) {
            marrySelfLoveData = new MarrySelfLoveData();
        }
        EventBus.getDefault().post(marrySelfLoveData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfLover(MarrySelfLoveData marrySelfLoveData) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.showMarrySelfLover();
        }
    }

    @Override
    public void onMarryLoversStatus(ArrayList<Boolean> changeUsers) {
        super.onMarryLoversStatus(changeUsers);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarryLoversChoose(changeUsers);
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
    public void onMarryLoverValue(MarryLoverValueInfo valueInfo) {
        super.onMarryLoverValue(valueInfo);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarryLoversValue(valueInfo);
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
     * Available only while RTC is on.
     */
    private void showVoiceChanger() {
        if (!isRtcOn) {
            return;
        }
        if (voiceChangerDialog == null) {
            voiceChangerDialog = new VoiceChangerDialog(this);
            voiceChangerDialog.setListener(new VoiceChangerDialog.Listener() {
                @Override
                public void onSelecteChanger(VoiceChangerParam param) {
                    super.onSelecteChanger(param);

                }
            });
        }
        voiceChangerDialog.show();
    }


    /**
     * Normal queue, shown with admin and owner rights.
     */
    private void showMicWaitUser() {
        micWaitUserRL.setAdmin(true);
        micWaitUserRL.setAnchor(true);
        micWaitUserRL.setListMode(MicWaitUserRL.MODE_NORMAL);
        micWaitUserRL.show(mWaitMicUsers);
    }

    /**
     * Boss queue from the view control, with admin rights and owner rights off.
     */
    private void showBossWaitUser() {
        micWaitUserRL.setAnchor(false);
        micWaitUserRL.setAdmin(true);
        micWaitUserRL.setListMode(MicWaitUserRL.MODE_BOSS);
        micWaitUserRL.show(voiceUserViewControl.getBossWaits());
    }

    /**
     * Refreshes the wait count and list, then seats. Only type 0, a full status update, refreshes
     * gift receivers; per-seat changes skip it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyMicUserView(NotifyMicUserData data) {
        boolean fullmic = false;
        if (useViewControl()) {
            fullmic = voiceUserViewControl.isFullMic();
        }
        if (ListUtil.isEmptyOrNull(mWaitMicUsers)) {
            bottomIconView.changeWaitNum(0, fullmic);
        } else {
            bottomIconView.changeWaitNum(mWaitMicUsers.size(), fullmic);
        }
        micWaitUserRL.notify(mWaitMicUsers);

        if (data.type == 0) {//真正的更新坑位数据的时候。通知更新送礼面版使用
            if (roomgiftRL != null) {
                roomgiftRL.setReceivers(mRoomInfo, mOnMicUsers);
            }
        }
        if (useViewControl()) {
            micWaitUserRL.notifyBoss(voiceUserViewControl.getBossWaits());
            voiceUserViewControl.notifyUsers();
            voiceUserViewControl.notifyStatuses();
        } else {
            // Without the view control, seats are rebuilt from scratch in list order; index 8 is
            // the host seat.
            audioUserView.removeAllUser();
            if (mOnMicUsers != null && mOnMicUsers.size() != 0) {
                int pos = 0;
                for (MicStatusInfo.User user : mOnMicUsers) {
                    String status = null;
                    if (pos == 8) {
                        if (user != null) {
                            // A status list shorter than the users leaves status null.
                            try {
                                status = mMicStatus.get(pos);
                            } catch (Exception e) {

                            }
                            audioUserView.setZhuChi(user.userid, user.usernumber);
                            audioUserView.showZhuChiInfo(user.getAvatar(), user.nickname);

                            if (MicStatusInfo.isVoice(status)) {//音浪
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
                            status = mMicStatus.get(pos);
                        } catch (Exception e) {

                        }
                        if (user != null && !StringUtil.isEmptyOrNull(user.userid)) {
                            audioUserView.addUser(user.userid, user.usernumber, user.getAvatar(), user.nickname);
                            if (MicStatusInfo.isMute(status)) {
                                audioUserView.noVoiceUser(user.userid);
                            } else {
                                audioUserView.voiceUser(user.userid);
                            }
                            if (MicStatusInfo.isVoice(status)) {//音浪
                                audioUserView.startShengBo(user.userid);
                            } else {
                                audioUserView.stopShengBo(user.userid);
                            }
                        } else {
                            audioUserView.addNullUser(MicStatusInfo.isLock(status));
                        }
                    }
                    pos++;
                }
            }


        }

    }

    /**
     * Returns true unless seats run through the view control outside DianTai mode; then the
     * control decides.
     */
    private boolean isOnMic() {
        if (!isDtAnchor && useViewControl()) {
            if (voiceUserViewControl != null) {
                return voiceUserViewControl.isOnMic();
            }
        }
        return true;
    }

    /**
     * Local UI changes happen only on a seat; send also reports voice stop to the server. The
     * engine is muted in every case.
     */
    private void muteSelf(boolean send) {
        if (isOnMic()) {
            if (useViewControl()) {
                voiceUserViewControl.setVoicing(false);
            }
            isVoicing = false;
            bottomIconView.changeMic(false);
            if (send) {
                if (RoomService.valied()) {
                    RoomService.getInstance().micStopVoice(mUserInfo.usernumber, getUserPositionWiNumber(mUserInfo.usernumber));
                    RoomService.getInstance().lastSpeakStatus = false;
                }
            }
        }
        txMuteSelf(true);
    }

    /**
     * Same bypass as isOnMic.
     */
    private boolean isCanMic() {
        if (!isDtAnchor && useViewControl()) {
            return voiceUserViewControl.isCanMic();
        }
        return true;
    }

    private boolean isVoicing() {
        if (!isDtAnchor && useViewControl()) {
            return voiceUserViewControl.isVoicing();
        }
        return isVoicing;
    }

    /**
     * The engine mic opens in every case; UI marks change only when mic use is allowed.
     */
    private void unMuteSelf() {
        if (isCanMic()) {
            if (useViewControl()) {
                voiceUserViewControl.setVoicing(true);
            }
            isVoicing = true;
            bottomIconView.changeMic(true);
        }
        txMuteSelf(false);
    }

    /**
     * Replaces all seat lists. With the view control, a mode that hides the wait list clears it in
     * place. Type 0 makes the UI refresh seats and receivers.
     */
    @Override
    public void onMicStatusChange(MicStatusInfo micStatusInfo) {
        super.onMicStatusChange(micStatusInfo);
        mOnMicUsers = micStatusInfo.users;//在麦用户列表
        mMicStatus = micStatusInfo.status;//麦盘坑位状态列表
        mWaitMicUsers = micStatusInfo.waitusers;//排队用户队列
        if (useViewControl()) {
            voiceUserViewControl.setUser(mOnMicUsers, mMicStatus);
            voiceUserViewControl.setNorWait(mWaitMicUsers);
            voiceUserViewControl.setPosWait(micStatusInfo.waitspos);
            if (!voiceUserViewControl.canShowMicWait()) {
                if (mWaitMicUsers != null) {
                    mWaitMicUsers.clear();
                }
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(0));

    }

    /**
     * Values go to the view control; the redraw happens on the main thread.
     */
    @Override
    public void onMicValueChange(MicValueInfo micValueInfo) {
        super.onMicValueChange(micValueInfo);
        mMicValues = micValueInfo.values;
        if (useViewControl()) {
            voiceUserViewControl.setValues(mMicValues);
        }
        EventBus.getDefault().post(notifyMicValueData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMicValueChanged(NotifyMicValueData data) {
        if (useViewControl()) {
            voiceUserViewControl.notifyValues();
        }
    }

    /**
     * This handler writes "1" for the seat; remove then add at the same index keeps the list size.
     * A pos that is not a number throws.
     */
    @Override
    public void onMicLock(String pos) {
        super.onMicLock(pos);
        if (useViewControl()) {
            voiceUserViewControl.setMicStatus(pos, "1");
        } else {
            if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                int posid = Integer.valueOf(pos);
                mMicStatus.remove(posid);
                mMicStatus.add(posid, "1");
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(2));

    }

    /**
     * Unlock writes "-1" to the control, or an empty status to the local list.
     */
    @Override
    public void onMicUnLock(String pos) {
        super.onMicUnLock(pos);
        if (useViewControl()) {
            voiceUserViewControl.setMicStatus(pos, "-1");
        } else {
            if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                int posid = Integer.valueOf(pos);
                mMicStatus.remove(posid);
                mMicStatus.add(posid, "");
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(3));

    }

    /**
     * Mute writes "4" and unmute "-4" to the control; locally unmute writes an empty status.
     */
    @Override
    public void onMicMute(String pos, boolean mute) {
        super.onMicMute(pos, mute);
        if (useViewControl()) {
            if (mute) {
                voiceUserViewControl.setMicStatus(pos, "4");
            } else {
                voiceUserViewControl.setMicStatus(pos, "-4");
            }
        } else {
            if (mute) {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int posid = Integer.valueOf(pos);
                    mMicStatus.remove(posid);
                    mMicStatus.add(posid, "4");
                }
            } else {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int posid = Integer.valueOf(pos);
                    mMicStatus.remove(posid);
                    mMicStatus.add(posid, "");
                }
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(4));

    }

    /**
     * Voice on writes "2" and off "-2". Locally, voice off keeps a "4" status so a muted seat
     * stays marked.
     */
    @Override
    public void onMicVoice(String pos, String userno, boolean voice) {
        super.onMicVoice(pos, userno, voice);
        if (useViewControl()) {
            if (voice) {
                voiceUserViewControl.setMicStatus(pos, "2");
            } else {
                voiceUserViewControl.setMicStatus(pos, "-2");
            }
        } else {
            if (voice) {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int posid = Integer.valueOf(pos);
                    mMicStatus.remove(posid);
                    mMicStatus.add(posid, "2");
                }
            } else {
                if (!ListUtil.isEmptyOrNull(mMicStatus)) {
                    int posid = Integer.valueOf(pos);
                    String cstatus = mMicStatus.get(posid);
                    if (!"4".equals(cstatus)) {
                        mMicStatus.remove(posid);
                        mMicStatus.add(posid, "");
                    }

                }
            }
        }
        EventBus.getDefault().post(new NotifyMicUserData(1));

    }


    /**
     * When the arriving user is self with a balance, the cached balance is updated and broadcast.
     * A car animation plays only when enabled, allowed by checkCarAniShow and named.
     */
    @Override
    public void onSomeOneConnected(WelcomInfo welcomInfo) {
        super.onSomeOneConnected(welcomInfo);
        if (mUserInfo.userid.equals(welcomInfo.getUserinfo().getUserid())) {//更新自己信息
            if (!StringUtil.isEmptyOrNull(welcomInfo.getUserinfo().getBalance())) {
                mUserInfo.balance = welcomInfo.getUserinfo().getBalance();//更新余额
                mUserInfo.balance2 = welcomInfo.getUserinfo().getBalance2();
                EventBus.getDefault().post(thisNotifyUserData());
            }
        }
        WelcomInfo.Car car = welcomInfo.getCar();
        isCarGiftLuxOn = UserCache.getInstance().getCache().isCargift_ani_on;
        if (car != null) {
            if (isCarGiftLuxOn && checkCarAniShow(welcomInfo.getUserinfo().getUserid())) {
                String carName = car.getGiftname();
                if (!StringUtil.isEmptyOrNull(carName)) {//如果设置了坐骑名称，就显示坐骑动画
                    luxGiftView.onGetGift(car.getGiftid(), true, true);
                }
            }
        }
        roomMsgRL.welcomUser(welcomInfo);
        if (roomUserListRL != null) {
            roomUserListRL.welcomUser(welcomInfo);
        }

    }


    @Override
    public void onSomeOneDisConnected(ByeInfo byeInfo) {
        super.onSomeOneDisConnected(byeInfo);
        roomMsgRL.byeUser(byeInfo);
        if (roomUserListRL != null) {
            roomUserListRL.removeUser(byeInfo.getUserid());
        }
    }

    @Override
    public void onTopUserChange(ArrayList<RoomTopUser> changeUsers) {
        super.onTopUserChange(changeUsers);
        if (roomUserListRL != null) {
            roomUserListRL.onTopUserChange(changeUsers);
        }
    }

    /**
     * Stores the count, also in the base field, and posts it on the shared UI event.
     */
    @Override
    public void onViewerCountChanged(String viewerCount) {
        super.onViewerCountChanged(viewerCount);
        mViewerCount = viewerCount;
        anchaor_viewer_count = viewerCount;
        thisRoomUIData().viewnum = mViewerCount;
        thisRoomUIData().post();
        if (audioRoomUserListRL != null) {
            audioRoomUserListRL.refreshViewNum(viewerCount);
        }
    }

    /**
     * Adds a chat line and posts the heart event.
     */
    @Override
    public void onSomeOneDianZan(SKKInfo skkInfo) {
        super.onSomeOneDianZan(skkInfo);

        roomMsgRL.dianZan(skkInfo);
        EventBus.getDefault().post(dianZanData);
    }

    private void showSysTip(String content) {
        if (mSysTip == null) {
            mSysTip = new CommonTip(this);
        }
        mSysTip.setTip(content);
        mSysTip.show();
    }

    /**
     * Messages needing a tip open a dialog on the main thread; others go into chat.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSysInfoData(SysInfoData data) {
        showSysTip(data.tip);
    }

    @Override
    public void onGetRichMessage(RichTxtInfo sysinfo) {
        super.onGetRichMessage(sysinfo);
        roomMsgRL.richTxt(sysinfo);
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

    /**
     * Emoji and dice messages map their content to an animation. A sender on a seat plays it on
     * the seat; others show it in chat. Unknown content is plain chat.
     */
    @Override
    public void onGetPublicMessage(PublicMsg publicMsg) {
        super.onGetPublicMessage(publicMsg);
        publicMsg.isadmin = isAdmin(publicMsg.getFromid());//判断是否是房管

        String fromuserid = publicMsg.getFromid();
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
                if (voiceUserViewControl.isOnMic(fromuserid)) {
                    //svga动画
                    voiceUserViewControl.playEmojiSvga(fromuserid, publicMsg.svga_assets_path);
                } else {
                    roomMsgRL.svgaMsg(publicMsg);//发表聊天消息
                }
            } else {
                if (audioUserView.isOnSeat(fromuserid)) {
                    //svga动画
                    audioUserView.playEmojiSvga(fromuserid, publicMsg.svga_assets_path);
                } else {
                    roomMsgRL.svgaMsg(publicMsg);//发表聊天消息
                }
            }

        }
    }

    /**
     * Balances and points update first. Valid gifts show in the gift container, lux gifts also
     * animate, and chat shows them when enabled. OnGetGiftEvent is posted for every gift.
     */
    @Override
    public void onGetGift(SGGInfo giftinfo) {//更新用户余额
        super.onGetGift(giftinfo);
        checkRefreshInfo(giftinfo.getFromid(), giftinfo.getFromyue(), giftinfo.getFrombalance2(), giftinfo.getToid(), giftinfo.getToyue(), giftinfo.getRoomuserpoint());
        if (giftinfo.isValiedGift()) {
            mGiftContainer.onGetGift(giftinfo);
            if (giftinfo.isLuxGift()) {
                luxGiftView.onGetGift(giftinfo);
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
     * The owner counts as receiver only when the message is for this room; the fly item is built
     * on the pool.
     */
    @Override
    public void onGetFlyMsg(SFMInfo info) {
        super.onGetFlyMsg(info);
        String touserid = mRoomNumber.equals(info.getRoomnumber()) ? mRoomInfo.userid : "";
        checkRefreshInfo(info.getFromid(), info.getFromyue(), null, touserid, info.getToyue(), info.getRoomuserspoint());
        operateSFMInfo(info);
        roomMsgRL.flyMsg(info);
    }

    @Override
    public void onGetServiceMsg(SANInfo info) {
        super.onGetServiceMsg(info);
        String touserid = mRoomNumber.equals(info.getRoomnumber()) ? mRoomInfo.userid : "";
        checkRefreshInfo(info.getFromid(), info.getFromyue(), null, touserid, info.getToyue(), info.getRoomuserspoint());
        operateSANInfo(info);
        roomMsgRL.flyMsg(info);
    }

    @Override
    public void onAddAdmin(AddAdmin info) {
        super.onAddAdmin(info);
        if (info.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.addAdmin();
        }
    }

    @Override
    public void onDelAdmin(DelAdmin info) {
        super.onDelAdmin(info);
        if (info.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.delAdmin();
        }
    }

    /**
     * Refreshes the sender's balance; packs from any room are added.
     */
    @Override
    public void onGetRedPack(HBFInfo info) {
        super.onGetRedPack(info);
        //刷新本人信息
        String touserid = "";
        checkRefreshInfo(info.getFromid(), info.getFromyue(), null, touserid, "", "");

        redpackFL.addPack(info);
        roomMsgRL.onHBFInfo(info);
    }

    /**
     * Only packs for this room are added and shown.
     */
    @Override
    public void onGetServiceRedPack(HBFInfo info) {
        super.onGetServiceRedPack(info);
        String touserid = "";
        checkRefreshInfo(info.getFromid(), info.getFromyue(), null, touserid, "", "");

        operateHBFInfo(info);
        if (mRoomNumber.equals(info.getRoomnumber())) {
            serviceredpackFL.addPack(info);
            roomMsgRL.onHBFInfo(info);
        }
    }


    @Override
    public void onTakeRedPackResult(HBQInfo info) {
        super.onTakeRedPackResult(info);
        showHBQInfo(info);
    }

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
                    RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(AudioPushActivity.this, intent);
                }
            });
        }
        hongBaoQiangTip.setHBQInfo(mHoldHBQInfo);
        hongBaoQiangTip.show();
    }

    /**
     * Runs on an ASYNC thread. Status 0 reports the share; 1 shows the grab result again; other
     * codes and a missing pack do nothing.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRedPackShared(RedPackShareResult result) {
        if (mHoldHBQInfo == null) {
            return;
        }
        if (result.status == 0) {//分享成功
            roomHelper.shareRedPackSuccess(mHoldHBQInfo.sid);
        } else if (result.status == 1) {//分享失败
            showHBQInfo(mHoldHBQInfo);
        }
    }

    /**
     * The balance is added locally, without waiting for the server. For example, balance "100" and
     * get "5" give "105". When either value does not parse, the balance is left as it is. The
     * notice below is posted for every grabber, not only for me.
     */
    private void showHBQInfo(HBQInfo info) {
        if (info.getUserid().equals(mUserInfo.userid)) {
            try {
                long balace = Long.parseLong(mUserInfo.balance);
                long get = Long.parseLong(info.getGet());
                balace += get;
                checkRefreshInfo(info.getUserid(), String.valueOf(balace), null, "", "", "");
            } catch (NumberFormatException e) {
            }
        }

        thisVerboseInfo().setMsg(String.format(getResources().getString(R.string.qianghongbao_tip_format), info.getUsername(), info.getGet(), TxtCache.getCache(getApplication()).balance_name));
        roomMsgRL.verboseInfo(thisVerboseInfo());

    }

    @Override
    public void onUserJoin(String curNumber) {
        LogUtils.d("pk..." + curNumber);
        if (mUserInfo.usernumber.equals(curNumber)) {
            return;
        }
    }

    /**
     * Seat position by user number, from the control or audioUserView.
     */
    public String getUserPositionWiNumber(String usernumber) {
        if (useViewControl()) {
            return voiceUserViewControl.getPositionWiNumber(usernumber);
        } else {
            return audioUserView.getPosition(usernumber);
        }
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


    private void onPushDisConnected() {
        //推流断开，停止推流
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
    }


    /**
     * Stores whether a close may be shown, then starts the push again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRepush(RepushStatusData event) {
        canShowPushClose = event.canShowClose;
        startPush();
    }

    private void onDeviceError() {
        thisAlertInfo().setMsg(getResources().getString(R.string.device_connect_error));
        roomMsgRL.alertInfo(thisAlertInfo());
    }

    /**
     * One reused event carrying the current user cache.
     */
    private NotifyUserData thisNotifyUserData() {
        if (notifyUserData == null) {
            notifyUserData = new NotifyUserData();
        }
        notifyUserData.userCache = mUserInfo;
        return notifyUserData;
    }

    /**
     * One reused event; each post carries every field set so far.
     */
    private RoomUIInfoChangeData thisRoomUIData() {
        if (roomUIInfoChangeData == null) {
            roomUIInfoChangeData = new RoomUIInfoChangeData();
        }
        return roomUIInfoChangeData;
    }

    /**
     * 检测更新我的信息，刷新余额
     *
     * @param fromuserid
     * @param frombalance
     * @param frombalance2
     * @param touserid
     * @param tobalance
     * @param topoint
     */
    private void checkRefreshInfo(String fromuserid, String frombalance, String frombalance2, String touserid, String tobalance, String topoint) {
        // A sender match wins: the sender balance and gift-panel balance refresh. Otherwise a
        // receiver match sets the balance to tobalance. A non-empty point updates the room total.
        if (fromuserid.equals(mUserInfo.userid)) {
            mUserInfo.balance = frombalance;
            if (!StringUtil.isEmptyOrNull(frombalance2)) {
                mUserInfo.balance2 = frombalance2;
            }
            EventBus.getDefault().post(thisNotifyUserData());

            roomWebRL.callGameRefreshBalance();

            if (roomgiftRL != null) {
                roomgiftRL.refreshBalance3();
            }
        } else if (touserid.equals(mUserInfo.userid)) {
            mUserInfo.balance = tobalance;
            EventBus.getDefault().post(thisNotifyUserData());

            roomWebRL.callGameRefreshBalance();
        }

        if (!StringUtil.isEmptyOrNull(topoint)) {
            mRoomInfo.totalpoint = topoint;
            thisRoomUIData().roompoint = topoint;
            thisRoomUIData().post();
        }
    }

    /**
     * Builds a red-pack fly item of type 2 at background priority.
     */
    private void operateHBFInfo(final HBFInfo info) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(info.getExtra(), 2, info.getWord(), info.getFromid(), "");
            }
        });
    }

    //解析消息信息
    private void operateSFMInfo(final SFMInfo info) {
        // An empty state gives type 3, and messages containing either of two fixed phrases also go
        // to chat as system info. A state gives type 0.
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                if (TextUtils.isEmpty(info.getState())) {//普通飞屏
                    if (info.getMsg().contains("游戏") || info.getMsg().contains("星际探索")) {
                        SYSInfo sysInfo = new SYSInfo();
                        sysInfo.setMsg(info.getMsg());
                        roomMsgRL.sysInfo(sysInfo);
                    }
                    formatFlyItem(info.getExtra(), 3, info.getMsg(), info.getFromid(), info.getState());
                } else {
                    formatFlyItem(info.getExtra(), 0, info.getMsg(), info.getFromid(), info.getState());
                }
            }
        });
    }

    /**
     * Type 1 fly item at background priority.
     */
    private void operateSANInfo(final SANInfo info) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(info.getExtra(), 1, info.getMsg(), info.getFromid(), info.getState());
            }
        });
    }

    /**
     * Non-numeric or non-positive sender ids get no avatar; the item goes to the fly view and the
     * first marquee.
     */
    private void formatFlyItem(CostumFlyMsgExtra extra, int type, String msg, String fromid, String state) {
        FlyMsgItem flyMsgItem = new FlyMsgItem();
        flyMsgItem.msg = msg;
        flyMsgItem.type = type;
        flyMsgItem.state = state;
        try {
            if (Long.valueOf(fromid) <= 0) {
                flyMsgItem.avatar = null;
            } else {
                flyMsgItem.avatar = getUserAvatar(fromid);
            }
        } catch (Exception e) {
            flyMsgItem.avatar = null;
        }
        roomFlyMsgFL.onGetFlyMsg(extra, flyMsgItem);
        if (firstPaoDao != null) {
            firstPaoDao.onGetFlyMsg(extra, flyMsgItem);
        }

    }

    /**
     * The owner's URL uses update_avatar_time. Others get a URL stamped with the current time on
     * first use, cached after that.
     */
    private synchronized String getUserAvatar(String userid) {
        String avatar;
        if (mRoomInfo.userid.equals(userid)) {//主播头像直接组装地址
            avatar = NetConfig.getAvatar(userid, mRoomInfo.update_avatar_time);
        } else {
            if (mAvatars == null) {
                mAvatars = new HashMap<>();
            }
            avatar = mAvatars.get(userid);
            if (StringUtil.isEmptyOrNull(avatar)) {
                avatar = NetConfig.getAvatar(userid, String.valueOf(DateUtil.getCurrentMS()));
            }
            mAvatars.put(userid, avatar);
        }
        return avatar;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lowers panels and hides the overlay before showing the drawing; onHide restores the overlay.
     */
    private void showTuYaView(Gift thisGift, String fromid, String fromgid, ArrayList<GiftReceUser> receUsers) {
        if (pathImageTouchView == null) {
            return;
        }
        doneTransViewDown();
        hideRoomView();
        pathImageTouchView.show(thisGift, fromid, fromgid, receUsers);
    }

    /**
     * After connecting, fetches a user signature and enters the voice room. On entry the user
     * becomes an anchor; mute follows the previous mic state when returning from the float, else
     * the icon bar.
     */
    @Override
    protected void onSelfConnected() {//自己连接上了房间
        super.onSelfConnected();
        RoomService.valied();
        runOnUiThread(() -> getUserSig((code, userSig) -> {
            if (mTxAudioRoom != null) {
                mTxAudioRoom.enterRoom(mRoomNumber, mUserInfo.usernumber, userSig, new BaseTXLiveRoom.TxEnterRoomCallback() {
                    @Override
                    public void onSelfEnterRoom() {
                        txSwitchRole(true);
                        boolean mute = false;
                        if (isResumeFromFloat) {
                            mute = !isVoicing();//如果连着麦，就设置为不静音
                            new Handler().postDelayed(() -> {
                                //如果是从悬浮窗回来，需要在200ms之后再重启音乐播放
                                if (mTxAudioRoom != null) {
                                    mTxAudioRoom.resumeAudioAfterFocusGain();
                                }
                            }, 200);
                        } else {
                            if (bottomIconView != null && bottomIconView.isSelfMute()) {
                                mute = true;
                            }
                        }
                        txMuteSelf(mute);
                    }
                });
            }
        }));
    }

    @Override
    public void onStartShowResult(StartShowResult result) {
        super.onStartShowResult(result);
        showLiveTime();
    }

    /**
     * Starts the ticking timer; the runnable keeps itself going.
     */
    private void showLiveTime() {
        if (tvLiveTime == null) {
            return;
        }

        mLiveTimeHandler.post(mLiveTimeRunnable);
    }


    private void showPkEdit(boolean is3pk) {
        showPkEdit(null, null, is3pk);
    }

    private void showPkEdit(String toUserNickname, String toUserNumber) {
        showPkEdit(toUserNickname, toUserNumber, false);
    }

    /**
     * The dialog is made once, sized by the PK type at creation. During a PK only a 3-way request
     * is sent; otherwise mNowPKEditType chooses the request: 1, 2, or regular.
     */
    private void showPkEdit(String toUserNickname, String toUserNumber, boolean is3pk) {
        if (pkToZhuBoDialog == null) {
            if (mNowPKEditType == 2) {
                pkToZhuBoDialog = new PKToZhuBoDialog(this, 0, 0);
            } else {
                pkToZhuBoDialog = new PKToZhuBoDialog(this);
            }
        }
        pkToZhuBoDialog.setListener(new PKToZhuBoDialog.Listener() {
            @Override
            public void onPKRandom(String time) {
                super.onPKRandom(time);

                if (isInRTCTime()) {
                    if (is3pk) {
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
                            default:
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyZhuboPK(mRoomNumber, "", time);
                                }
                                break;
                        }
                        if (is3pk) {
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
                if (isInRTCTime()) {
                    if (is3pk) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyZhubo3PK(mRoomNumber, number, time);
                        }
                        showToastShort(R.string.PK_tip_4);
                    } else {
                        showToastShort(R.string.PK_tip_5);
                    }
                } else {
                    // A target of "-/-" sends an empty target.
                    if (!StringUtil.isEmptyOrNull(time) || !StringUtil.isEmptyOrNull(number)) {
                        if (number.equals("-/-")) {
                            if (mNowPKEditType == 1) {
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyPKLuanDou(mRoomNumber, "", time);
                                }
                            } else if (mNowPKEditType == 2) {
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
                            } else if (mNowPKEditType == 2) {
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyZhuboProductPK(mRoomNumber, number, time);
                                }
                            } else {
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyZhuboPK(mRoomNumber, number, time);
                                }
                            }
                        }

                        if (is3pk) {
                            showToastShort(R.string.PK_tip_4);
                        } else {
                            showToastShort(R.string.PK_tip_3);
                        }
                    }
                }
                pkToZhuBoDialog.cancel();
            }
        });
        pkToZhuBoDialog.setToUserNumber(toUserNumber);
        pkToZhuBoDialog.show();
    }

    private void showPkEdit() {
        showPkEdit(null, null);
    }

    private void showPkModeChoose() {
        showPkModeChoose(false);
    }

    private int getRemoteUid() {
        return 0;
    }

    private boolean isBuildVersionFloat() {
        return true;
    }

    /**
     * Random and near picks are blocked during a PK unless 3-way mode is on; both open the editor
     * with "-/-".
     */
    private void showPkModeChoose(final boolean is3pk) {//是否开启了3pk模式,如果开启了，仍然单独进行随机PK
        if (pkModeChooseDialog == null) {
            pkModeChooseDialog = new PkModeChooseDialog(this);
        }
        pkModeChooseDialog.setListener(new PkModeChooseDialog.Listener() {
            @Override
            public void onClickFriend() {
                super.onClickFriend();
                showPkFriendList(is3pk);
            }

            @Override
            public void onClickRandom() {
                super.onClickRandom();
                if (isInRTCTime() && !is3pk) {//如果在PK时间,并且没开3pk模式
                    showToastShort(R.string.PK_tip_5);
                } else {
                    showPkEdit("-/-", "-/-", is3pk);
                }

            }

            @Override
            public void onClickNear() {
                super.onClickNear();
                if (isInRTCTime() && !is3pk) {//如果在PK时间
                    showToastShort(R.string.PK_tip_5);
                } else {
                    showPkEdit("-/-", "-/-", is3pk);
                }
            }

            @Override
            public void onClickNumber() {
                super.onClickNumber();
                showPkEdit(is3pk);
            }
        });
        pkModeChooseDialog.show();
    }

    /**
     * During a PK, only 3-way mode may invite a friend.
     */
    private void showPkFriendList(final boolean is3pk) {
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
                        showPkEdit(userid, usernumber, true);
                    } else {
                        showToastShort(R.string.PK_tip_5);
                    }
                } else {
                    showPkEdit(userid, usernumber, is3pk);
                }
            }
        });
        pkFriendListDialog.show();
    }


    /**
     * Only a DianTai room outside a PK shows the request; others refuse at once.
     */
    @Override
    public void onGetPKApply(PKApplyInfo info) {
        super.onGetPKApply(info);
        if (voiceUserViewControl.isDianTai() && !isInRTCTime()) {//如果在PK时间，则自动拒绝被PK
            if (pkFromZhuBoData == null) {
                pkFromZhuBoData = new PKFromZhuBoData();
            }
            pkFromZhuBoData.info = info;
            EventBus.getDefault().post(pkFromZhuBoData);
        } else {
            if (RoomService.valied()) {
                RoomService.getInstance().refuseZhuboPK(info.from, mRoomNumber, info.time);
            }
        }
    }

    /**
     * Agreeing during a PK refuses instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPkApply(PKFromZhuBoData event) {
        if (pkFromZhuBoDialog == null) {
            pkFromZhuBoDialog = new PKFromZhuBoDialog(this);
            pkFromZhuBoDialog.setListener(new PKFromZhuBoDialog.Listener() {
                @Override
                public void onAgree(PKApplyInfo from) {
                    super.onAgree(from);
                    if (isInRTCTime()) {//如果在PK时间,自动拒绝
                        if (RoomService.valied()) {
                            RoomService.getInstance().refuseZhuboPK(from.from, mRoomNumber, from.time);
                        }

                    } else {
                        if (RoomService.valied()) {
                            RoomService.getInstance().agreeZhuboPK(from.from, mRoomNumber, from.time);
                        }
                    }

                }

                @Override
                public void onRefuse(PKApplyInfo from) {
                    super.onRefuse(from);
                    if (RoomService.valied()) {
                        RoomService.getInstance().refuseZhuboPK(from.from, mRoomNumber, from.time);
                    }
                }
            });
        }
        pkFromZhuBoDialog.setFrom(event.info);
        pkFromZhuBoDialog.show();
    }

    private boolean isInRTCTime() {
        return isPkStartTime || isPkEndTime;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * Ignored unless this room is one of the PK rooms. Records the start time and resets the phase
     * flags.
     */
    @Override
    public void onGetPKStart(PKStartInfo info) {
        super.onGetPKStart(info);
        if (mRoomNumber.equals(info.from) || mRoomNumber.equals(info.to) || mRoomNumber.equals(info.three)) {//只有pk房间参与PK时才生效,3pk情况
            mPkStartTime = DateUtil.getCurrentMS();
            isPkStartTime = true;
            isPkEndTime = false;
            isPkOver = false;
            mPkStartInfo = info;
            pkChannel = info.from + "pk" + info.to;
            LogUtils.d("pk...channel..." + pkChannel);
            if (pkStartData == null) {
                pkStartData = new PkStartData();
            }
            pkStartData.is3pk = info.is3PK;
            EventBus.getDefault().post(pkStartData);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkStarted(PkStartData event) {
        changePkStatus(null);
    }

    /**
     * Start phase sets up the PK bar and countdown; time "300" with 10 seconds elapsed gives
     * 290000. End phase, while not over, fills a hidden bar, marks the winner and counts down the
     * end time, 120000 when absent.
     */
    private void changePkStatus(String winner) {
        if (isPkStartTime) {
            pkValueView.changeUITagToF();
            startRTC(pkChannel);

            if (mRoomNumber.equals(mPkStartInfo.from)) {
                pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
            } else {
                pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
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
            pkValueView.setDoubleTime(mPkStartInfo.double_time);
            pkValueView.showUserPkImg(mPkStartInfo.from_level_image, mPkStartInfo.to_level_image);
            showPkView(true);
            long time = DateUtil.getCurrentMS();
            pkValueView.startPK(Long.valueOf(mPkStartInfo.time) * 1000 - (time - mPkStartTime));
        } else if (isPkEndTime && !isPkOver) {
            if (!pkValueView.isVisiable()) {
                if (mRoomNumber.equals(mPkEndInfo.from)) {
                    pkValueView.setColorMode(PKValueView.MODE_LEFT_BLUE);
                } else {
                    pkValueView.setColorMode(PKValueView.MODE_RIGHT_BLUE);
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
                showPkView(false);
            }
            checkPkValueStatus(winner);
            long showtime = 120000;//惩罚时间
            if (!StringUtil.isEmptyOrNull(mPkEndInfo.time)) {
                long time = DateUtil.getCurrentMS();
                showtime = Long.valueOf(mPkEndInfo.time) * 1000 - (time - mPkEndTime);//剩余显示时间=总体时间-(当前时间-开始时间)
            }
            pkValueView.startPKEnd(showtime);
        }
    }

    /**
     * Handled once per PK.
     */
    @Override
    public void onGetPKEnd(PKEndInfo info) {
        super.onGetPKEnd(info);
        if (!isPkEndTime) {//pk结束事件暂定1次
            mPkEndTime = DateUtil.getCurrentMS();
            mPkEndInfo = info;
            isPkEndTime = true;
            isPkStartTime = false;
            pkWinner = info.winner;
            if (pkEndData == null) {
                pkEndData = new PkEndData();
            }
            EventBus.getDefault().post(pkEndData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkEnded(PkEndData event) {
        changePkStatus(pkWinner);
        if (roomWebRL != null) {
            roomWebRL.setPKYuYanJiaWinner(pkWinner);
        }
    }


    /**
     * A PK still in start moves to end, so hidePkView clears it.
     */
    @Override
    public void onGetPKOver(PkOverInfo info) {
        super.onGetPKOver(info);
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
    public void onPkOvered(PkOverData event) {
        hidePkView();
    }

    @Override
    public void onGetPKValue(PKValueInfo info) {
        super.onGetPKValue(info);
        mPkValueInfo = info;
        if (pkValueData == null) {
            pkValueData = new PkValueData();
        }
        EventBus.getDefault().post(pkValueData);
    }

    /**
     * Redraws bar values and top users from mPkValueInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkValueChange(PkValueData event) {
        pkValueView.notifyValue(mPkValueInfo.from, mPkValueInfo.to, "0");
        pkValueView.notifyTop3User(mPkValueInfo.usersfrom, mPkValueInfo.usersto, null);
    }

    /**
     * Resizes chat after 500 ms, once the PK bar has laid out.
     */
    private void showPkView(boolean isStartPk) {
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                resizeMsgMaxHeight();
            }
        }, 500);
    }

    /**
     * Only the end phase hides the bar; chat is resized in every case.
     */
    private void hidePkView() {
        if (isPkEndTime) {
            stopRTC();
            isPkEndTime = false;
            pkValueView.hide();
            hidePkExtraBm();
            if (pkMuteView != null) {
                pkMuteView.setVisibility(View.INVISIBLE);
            }
        }
        resizeMsgMaxHeight();
    }

    /**
     * The winner's side is flagged; no match flags neither.
     */
    private void checkPkValueStatus(String winnerzhubo) {
        pkValueView.notifyValue(mPkEndInfo.fromvalue, mPkEndInfo.tovalue, "0");
        pkValueView.notifyTop3User(mPkEndInfo.usersfrom, mPkEndInfo.usersto, null);
        if (winnerzhubo.equals(mPkEndInfo.from)) {
            pkValueView.stop(true, false, false);
        } else if (winnerzhubo.equals(mPkEndInfo.to)) {
            pkValueView.stop(false, true, false);
        } else {
            pkValueView.stop(false, false, false);
        }
        pkValueView.showUserPkImg(mPkEndInfo.from_level_image, mPkEndInfo.to_level_image);
    }

    /**
     * An ended start time asks the server to finish; an ended end time ends the PK and hides the
     * bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkTimeDone(PkTimeDownData evnet) {//无论当前PK到什么阶段，都进入惩罚阶段
        if (evnet.isStartTime) {
            sendFinishPK();
        }

        if (evnet.isEndTime) {//如果惩罚时间也走完，则隐藏PK视图
            sendOverPK();
            hidePkView();
        }
    }

    private void sendFinishPK() {
        if (RoomService.valied()) {
            RoomService.getInstance().finishZhuboPK();
        }
    }

    /**
     * Forces the end phase before asking the server to end the PK.
     */
    private void sendOverPK() {
        if (isPkStartTime) {
            isPkStartTime = false;
        }
        isPkEndTime = true;
        if (RoomService.valied()) {
            RoomService.getInstance().overZhuboPK();
        }
    }

    private void startPush() {

    }


    private void stopPush() {

    }

    private void releasePush() {

    }

    private void initPush() {

    }

    // 延迟刷新礼物面板的接收人（麦上用户）
    private void resetReceivers() {
        // After 150 ms, receivers reset to the seat users.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (roomgiftRL != null) {
                    roomgiftRL.setReceivers(mRoomInfo, mOnMicUsers);
                }
            }
        }, 150);
    }

    private void showAnchorAvatar(boolean show) {
    }


    private void hideSelfVideo() {
    }

    private void showSelfVideo() {
    }

    /**
     * Only "onUserOffline" is handled: a uid equal to getRemoteUid during RTC ends the PK and
     * hides its bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomEvent(HashMap<String, String> roomEvent) {
        String event = roomEvent.get("room_event");
        if (event != null) {
            switch (event) {
                case "onUserOffline": {
                    String uid = roomEvent.get("uid");
                    if (isRtcOn && uid != null) {
                        if (Integer.valueOf(uid) == getRemoteUid()) {
                            ToastUtils.showShort("对方离开了频道");
                            sendOverPK();
                            hidePkView();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Opens the game with its ratio through openUrlGame.
     */
    @Override
    protected void onOpenXingJiGame(GameItem game) {
        super.onOpenXingJiGame(game);
        openUrlGame(game.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber), game.getGameHW());
    }

    @Override
    public void onUserLeave(String unid) {

    }

    /**
     * Tells the user and closes the room.
     */
    @Override
    public void onCutOff(UAAInfo info) {
        super.onCutOff(info);
        showToastLong(getString(R.string.live_self_account_tip_3));
        finish();
    }

    /**
     * Edge-triggered: for the own entry, a rise above 0 after silence reports voice start, and a
     * drop to 0 reports stop. Example volumes 0, 30, 40, 0 send start at 30 and stop at the last
     * 0. Only on a seat.
     */
    protected void onSpeakuserChange(ArrayList<TRTCCloudDef.TRTCVolumeInfo> mSpeakUser) {
        if (RoomService.getInstance() == null) {
            return;
        }
        if (isOnMic()) {
            if (ListUtil.isEmptyOrNull(mSpeakUser)) {
                return;
            }
            for (TRTCCloudDef.TRTCVolumeInfo info : mSpeakUser) {
                if (mUserInfo.usernumber.equals(info.userId)) {
                    if (info.volume > 0) {
                        if (!lastSpeakStatus) {//上次说话状态是false,现在为true,开始说话状态
                            if (getUserPositionWiNumber(mUserInfo.usernumber) != null) {
                                RoomService.getInstance().micStartVoice(mUserInfo.usernumber, getUserPositionWiNumber(mUserInfo.usernumber));
                            }
                        }
                        lastSpeakStatus = true;
                    } else {
                        if (lastSpeakStatus) {//上次说话状态是true,现在为false,结束说话状态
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

    /**
     * Volume reports feed onSpeakuserChange.
     */
    private void initTxHelper() {
        mTxAudioRoom = new TXAudioRoom(this);

        mTxAudioRoom.setCallback(new BaseTXLiveRoom.TxAudioCallback() {
            @Override
            public void onCallback(int code, String msg) {
            }

            @Override
            public void onUserVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> users) {
                onSpeakuserChange(users);
            }

            @Override
            public void onSwitchRole(int code, String msg) {
            }
        });
    }

    /**
     * After audio permission the engine switches to anchor and applies mute.
     */
    private void txMuteSelf(final boolean mute) {
        checkAudioPermission(new RoomActivity.AudioPermissionCallback() {
            @Override
            public void onPermissionOk() {
                if (mTxAudioRoom != null) {
                    mTxAudioRoom.switchRoleAnchor(true);
                    mTxAudioRoom.muteSelf(mute);
                }
            }
        });

    }

    /**
     * Stores the choice for the dialog and optionally shows a toast.
     */
    private void muteRemoteAll(boolean mute, boolean needTip) {
        isRemoteMute = mute;
        if (mTxAudioRoom != null) {
            mTxAudioRoom.muteAllRemoteAudio(mute);
        }
        if (needTip) {
            showToastShort(getResources().getString(mute ? R.string.ROOM_tip_19 : R.string.ROOM_tip_20));
        }
    }


    private void txSwitchRole(boolean isAnchor) {
        if (mTxAudioRoom != null) {
            mTxAudioRoom.switchRoleAnchor(isAnchor);
        }
    }

    private void txExitRoom() {
        if (mTxAudioRoom != null) {
            mTxAudioRoom.exitRoom();
        }
    }

    /**
     * Clears the value of each occupied seat index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearUserValueEvent(ClearUserValueEvent event) {
        if (!ListUtil.isEmptyOrNull(mOnMicUsers)) {
            for (int i = 0; i < mOnMicUsers.size(); i++) {
                if (mOnMicUsers.get(i) != null) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().clearUserValue(i);
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLockAllMicEvent(LockAllMicEvent event) {//封锁所有没人的麦位
        if (!ListUtil.isEmptyOrNull(mOnMicUsers)) {
            for (int i = 0; i < mOnMicUsers.size(); i++) {
                if (mOnMicUsers.get(i) == null) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().micLockSeat(String.valueOf(i));
                    }
                }
            }
        }

    }

    private void quickSkipPre() {

        if (RoomService.valied()) {
            RoomService.getInstance().disconnectFromService();
        }
    }

    /**
     * Disconnects from the service, then opens the target room as a viewer with quick-skip extras.
     */
    private void skipToRoom(String roomnubmer, String sid) {
        quickSkipPre();
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", roomnubmer);
        intent.putExtra("ROOMQUICKSKIP", true);
        intent.putExtra("parent_number", sid);
        WatchLiveActivity.startFrom(this, intent);
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
    }

    /**
     * The listener is set on each show. Fold triggers share, which parks the room in the floating
     * window.
     */
    private void showRoomTopMorePop(View baseview) {
        if (StringUtil.isEmptyOrNull(mRoomInfo.room_intro)) {
            mRoomInfo.room_intro = "  ";
        }
        if (roomTopMorePop == null) {
            roomTopMorePop = new RoomTopMorePop(this);
        }
        roomTopMorePop.isAnchor(true);
        roomTopMorePop.isFollowed(true);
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

        });
        roomTopMorePop.showAsDropDown(baseview, 0, 0, 1);
    }

    private void hidePkExtraBm() {

    }

    private void initBottomSheetRoomGift() {

    }}
