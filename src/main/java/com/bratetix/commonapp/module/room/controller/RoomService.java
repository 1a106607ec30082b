/*
 * Keeps one websocket connection to a live-room server inside a started Android service. It turns
 * each inbound JSON frame into typed info objects for the bound RoomActivity, and turns room
 * actions into outbound JSON frames. connectToService resets the RoomExecutorTask switches and
 * opens or reconnects the client; the socket callbacks refresh the last-ping time and arm
 * reconnection only on unexpected closes. onStartCommand publishes the static instance, and
 * onDestroy closes the socket, executors and RTC client before clearing it. While isHoldRoom is
 * true, many handlers also replay events into retained seat and message views, so a floating
 * window keeps updating without an activity.
 */
package com.bratetix.commonapp.module.room.controller;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.music.MusicPlayCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.message.chat.helper.ChatHelper;
import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.MusicPlayItem;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.PlayListChangeData;
import com.bratetix.commonapp.module.room.roomconnection.RoomExecutorTask;
import com.bratetix.commonapp.module.room.roomconnection.RoomTaskImp;
import com.bratetix.commonapp.module.room.roomconnection.event.SocketStatusData;
import com.bratetix.commonapp.module.room.viewer.audio.FloatCallBack;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.live.entity.ULTInfo;
import com.bratetix.rtcowt.OWTHelper;
import com.bratetix.websocket.client.WebSocketClient;
import com.bratetix.websocket.drafts.Draft_6455;
import com.bratetix.websocket.handshake.ServerHandshake;
import com.tencent.txcloud.model.TXAudioRoom;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.TopInfo;
import com.bratetix.live.entity.WelcomInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.bratetix.commonapp.pojo.room.pk.MultiPkFailEvent;
import com.bratetix.live.entity.AddAdmin;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.BeginPayInfo;
import com.bratetix.live.entity.DelAdmin;
import com.bratetix.live.entity.GetTopAllInfo;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.HBQInfo;
import com.bratetix.live.entity.ImagePath;
import com.bratetix.live.entity.LianMaiRequestInfo;
import com.bratetix.live.entity.RichTxtInfo;
import com.bratetix.live.entity.SANInfo;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.SYSInfo;
import com.bratetix.live.entity.ShangMaiInfo;
import com.bratetix.live.entity.ShowPaySuccessInfo;
import com.bratetix.live.entity.UserLianMaiApplyInfo;
import com.bratetix.live.entity.VerboseInfo;
import com.bratetix.live.entity.XiaMaiInfo;
import org.greenrobot.eventbus.EventBus;
import com.bratetix.live.entity.GameWinInfo;
import com.bratetix.live.entity.KickOutInfo;
import com.bratetix.live.entity.MicApplyInfo;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.MicValueInfo;
import com.bratetix.live.entity.OTOTimeTipInfo;
import com.bratetix.live.entity.OTOVideoStatusInfo;
import com.bratetix.live.entity.PKApplyInfo;
import com.bratetix.live.entity.PKEndInfo;
import com.bratetix.live.entity.PKStartInfo;
import com.bratetix.live.entity.PKValueInfo;
import com.bratetix.live.entity.PkOverInfo;
import com.bratetix.live.entity.PublicMsg;
import com.bratetix.live.entity.RoomMsgFont;
import com.bratetix.live.entity.RoomTopUser;
import com.bratetix.live.entity.TeamPKLevellInfo;
import com.bratetix.live.entity.TeamPKUserDangerInfo;
import com.bratetix.live.entity.TeamPKUserDieInfo;
import com.bratetix.live.entity.TeamPKValueInfo;
import com.bratetix.live.entity.TeamPkStartInfo;
import com.bratetix.live.entity.WanApplyInfo;
import com.bratetix.live.entity.WanRefuseInfo;
import java.util.HashMap;
import org.json.JSONArray;
import com.bratetix.commonapp.pojo.room.RoomAdv;
import com.bratetix.commonapp.pojo.room.pk.MultiPkItem;
import com.bratetix.live.entity.MarryEndInfo;
import com.bratetix.live.entity.MarryLoveResultInfo;
import com.bratetix.live.entity.MarryLoverInfo;
import com.bratetix.live.entity.MarryLoverValueInfo;
import com.bratetix.live.entity.MarryMvpInfo;
import com.bratetix.live.entity.PKTimeAddApplyInfo;
import com.bratetix.live.entity.RoomSettingInfo;
import com.bratetix.live.entity.TeamPKEndInfo;
import com.bratetix.live.entity.TeamPKSkillInfo;
import com.bratetix.live.entity.TeamPKUserLiveInfo;
import com.bratetix.live.entity.TeamPkTeamMineInfo;
import com.bratetix.live.entity.TeamPkTeamNumInfo;
import com.bratetix.live.entity.TeamPkTimeChangeInfo;
import com.bratetix.live.entity.VideoCoverInfo;
import com.bratetix.live.entity.VoiceTypeInfo;
import com.bratetix.live.entity.ZhuChiApplyInfo;
import com.bratetix.live.entity.ZhuChiInfo;
import java.lang.reflect.Type;
import com.bratetix.commonapp.pojo.room.mpr.InviteMicPcInfo;
import com.bratetix.commonapp.pojo.room.mpr.UpdateMicPcInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkEndInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkMuteInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkStartInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkValueInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkValueItem;
import com.bratetix.commonapp.pojo.room.pk.MultiPkValueTop3Info;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.live.entity.KaiShouHuInfo;
import com.bratetix.live.entity.SendGiftInfo;
import com.bratetix.commonapp.pojo.room.DrawData;
import com.bratetix.live.entity.SendTuYaGiftInfo;
import java.util.List;
import com.bratetix.commonapp.module.room.extra.audio.ChangeRoomSettingData;
import com.bratetix.commonapp.module.room.viewer.audio.AudioRoomFloatService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.os.IBinder;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.flavors.ShaiziSvgaHelper;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.MusicLocalSelectData;
import com.bratetix.commonapp.module.room.onlyowt.VoiceCallActivity;
import com.bratetix.commonapp.module.room.viewer.audio.FloatWindowManager;
import com.bratetix.commonapp.widget.dialog.emoji.EmojiSvgaItem;
import com.bratetix.rtcowt.OWTClientObserver;
import com.bratetix.rtcowt.OWTPublishListener;
import com.bratetix.rtcowt.OwtMusicStatus;
import java.util.Random;

/**
 * Implements RoomTaskImp, and the RoomExecutorTask built in newRoomExeTask receives this very
 * instance, so the overridden connectSocket, disconnectSocket and setCanShowCloseTip are what that
 * task can call back into. onBind returns null, so other code reaches the service through the
 * static getInstance rather than by binding to it.
 */
public class RoomService extends Service implements RoomTaskImp {
    /**
     * Global switch read together with the static instance in valied(); setting it false makes
     * valied() report the service as unusable even while an instance is alive.
     */
    public static boolean USE_SERVICE = true;
    /**
     * Marker text for missing fields; the gift, fly-message and announce parsers below write the
     * same literal into a field when its position is absent from the split payload, instead of
     * failing the whole event.
     */
    public static final String EXCEPTION = "exception";
    /**
     * Values compared with mHoldMode: onDestroy sends a chat invite only for MODE_HOLD_CALL, and
     * reOpenActivity reopens the watch screen for 0 and the voice-call screen for any other value.
     */
    public static final int MODE_HOLD_ROOM = 0;
    public static final int MODE_HOLD_CALL = 1;

    /**
     * Tokens that appear at the head of the server's r payload or in the action or cmd field of a
     * frame, for example a gift result whose r starts with SGG and whose fields are joined by
     * ",|".
     */
    private static final String HBQ = "HBQ";
    private static final String HBF = "HBF";
    private static final String UPU = "UPU";
    private static final String SKK = "SKK";
    private static final String UAA = "UAA";
    private static final String SAN = "SAN";
    private static final String END = "END";
    private static final String SYS = "SYS";

    private static final String GLBSYS = "GLBSYS";

    private static final String ULT = "ULT";
    private static final String SFM = "SFM";
    private static final String SGG = "SGG";//礼物
    private static final String setadminadd = "setadminadd";
    private static final String gettopall = "gettopall";
    private static final String setadmindel = "setadmindel";
    private static final String LUANDOU = "luandou";

    private static final String SYS2 = "SYS2";

    private static final String VIDEO_START = "video_start";
    private static final String VIDEO_STOP = "video_stop";

    private static final String lianmai_message = "lianmai_message";
    private static final String lianmai_user = "lianmai_user";
    private static final String lianmai_success = "lianmai_success";
    /**
     * Both the initial delay and the period, in milliseconds, of the watchdog task scheduled in
     * connectSocket, so it first runs 5 s after the executor is created and then every 5 s until
     * disconnectFromService shuts the executor down.
     */
    private static final long ROOMEXETASKTIME = 5000;

    private static final String TAG = "RoomService";
    /**
     * Current socket; replaced on every fresh connect and nulled by disconnectSocket. The
     * anonymous callbacks compare themselves with this field, so events from a client that has
     * since been replaced are ignored rather than acted on.
     */
    private WebSocketClient mWebSocketClient;
    /**
     * Message list retained for the floating window; hold_onRoomMsg writes into it only while
     * isHoldRoom is true, and getHolderMsgRl returns it only then.
     */
    private RoomMsgRL roomMsgRL;
    private UserCache mUserInfo;
    private OWTHelper mOwtHelper;
    private ChatHelper chatHelper;

    protected Application mApp;
    /**
     * Receiver of almost every inbound event. It may be null at any time, so each handler checks
     * it first, and setRoomActivity only assigns it when the caller's hash code matches the one
     * passed in the start intent.
     */
    protected RoomActivity mActivity;
    /**
     * Hash code passed in the start intent under HASHCODE, 0 when the extra is absent; it ties the
     * service to one activity instance and is echoed to RoomServiceStatus on start and on destroy.
     */
    private int mActivityHashCode;

    /**
     * Static instance set by the first onStartCommand and cleared at the very end of onDestroy;
     * getInstance returns null outside that window.
     */
    private static RoomService mThis;
    /**
     * Created lazily by connectSocket and shut down and nulled by disconnectFromService, so the
     * next connectSocket schedules a fresh watchdog instead of reusing a dead executor.
     */
    private ScheduledExecutorService mScheduledExecutorService;
    /**
     * Address and identity values set by the setters before connectToService; mRoomAddress becomes
     * the socket URI and the others go into the join frame built by sendOpenInfo.
     */
    private String mRoomAddress;
    private String mRoomNumber;
    private String mNick;
    private String mToken;
    private String mUserNumber;
    private String mUserId;
    private String mViewerSource;

    /**
     * Single-thread executor created lazily by owtThreadInstance; RTC join, publish and
     * background-music selection run on it one after another in submission order. onDestroy shuts
     * it down and nulls it.
     */
    private ExecutorService mOwtThread;
    /**
     * Both lists are held by reference as passed in; isAdmin treats a user found in either list as
     * an admin.
     */
    protected ArrayList<String> mAdminList;
    protected ArrayList<String> mAdminListBlack;
    /**
     * Built once by newRoomExeTask and reused across every reconnect; its switches are reset in
     * connectToService and flipped by the socket callbacks.
     */
    private RoomExecutorTask mRoomExecutorTask;
    /**
     * Set before connecting. sendOpenInfo only adds one-to-one flags when isOtoRoom is true, and
     * the call and voice-only flags are ignored otherwise; isOnlyVoice is also copied into the
     * agreeOTO and dissentOTO frames.
     */
    private boolean isOtoRoom = false;
    private boolean isOnlyVoice = false;
    private boolean isOtoCall = false;
    private TXAudioRoom mTxAudioRoom;
    private VoiceUserViewControl userViewControl;
    /**
     * Filled by notifyEnterRoom and notifyExitRoom; isSamRoom compares them, and getExitRoom,
     * reOpenActivity and onDestroy read the exit room.
     */
    private String mEnterRoom;
    private String mExitRoom;
    /**
     * Set true by disconnectFromService and false by connectToService and connectSocket. While
     * true, onOpen closes its socket at once and onClose skips both the close tip and the
     * reconnect switch.
     */
    private boolean isMaumal = false;
    /**
     * True only between a reconnect() call and the next close; onOpen uses it to ask the activity
     * to recheck red-package state after the socket comes back.
     */
    private boolean isReconnect = false;//重新连接
    /**
     * One handshake draft shared by every client this service creates.
     */
    private Draft_6455 mDraft;
    private RoomInfo mRoomInfo;
    private User mRemoteUser;
    /**
     * Last non-empty totalpeople from welcome or bye frames, kept so getHoldViewerCount can answer
     * while no activity is attached.
     */
    private String mHoldViewerCount;
    /**
     * When true, connectToService to the same room and disconnectFromService both return early so
     * the socket stays alive, and many handlers also feed the retained views. checkHoldRoom,
     * setHoldRoom, startServer and stopServer all rewrite it.
     */
    private boolean isHoldRoom = false;
    private String mName;
    private String mPicUrl;
    private String mRemoteUserid;
    private String mSecretRoomTicket;
    private PlayListChangeData playListChangeData;
    /**
     * Address and room number of the last real connect, recorded by connectToService and compared
     * by checkHoldRoom to decide whether a new connect targets the held room.
     */
    private String lastRoomAddress;
    private String lastRoomNumber;
    /**
     * Seat-view control registered by the active screen; isOnMic and getUserPositionWiNumber
     * prefer it over userViewControl, and notifyHolder clears it when a retained control is set.
     */
    private VoiceUserViewControl mUsingViewControl;
    /**
     * Category id remembered by keepShowerCate and re-sent by turnOnPwd and turnOffPwd when
     * non-empty.
     */
    private String keepshowercateid;
    /**
     * Decides what an unexpected close does: true reports the close to the server log and shows a
     * tip, false arms the watchdog's reconnect instead.
     */
    private boolean canShowCloseTip = false;
    /**
     * Formatted timestamps of connect, open and close; onSocketClose sends all three with the
     * close code, reason and remote flag.
     */
    private String connectTime;//连接时间
    private String onOpenTime;//OPEN时间
    private String onCloseTime;//CLOSE时间
    /**
     * Room mode set through setWatchliveMode2. The value 6 is special: onDestroy sends
     * end_secret_chat for it, and getExitRoom only matches it against the same mode.
     */
    private int mRoomMode = 0;
    /**
     * Either MODE_HOLD_ROOM or MODE_HOLD_CALL, set by setHoldMode and read by onDestroy and
     * reOpenActivity.
     */
    private int mHoldMode = 0;
    /**
     * Raw frame of the last microom_status message, stored before parsing so it is kept even when
     * the Gson parse fails.
     */
    private JSONObject micStatusJson;
    private SocketStatusData socketStatusData;
    /**
     * Raw frame of the last change_room_type message, cached by onVoiceTypeChange before it is
     * parsed.
     */
    private JSONObject voiceTypeJson;
    /**
     * Last speaking state reported to the server; onSelfVolumnChange only sends a start or stop
     * frame when the new volume flips this flag.
     */
    public boolean lastSpeakStatus = false;
    private long mNowCallStartTimeMs;
    public String mSecretUserName;
    public String mSecretUserId;
    /**
     * Track chosen by onMusicBGSelected and its playlist index; -1 means no track has been chosen,
     * so sequential mode in changeMusicBG moves from -1 to 0 first.
     */
    public MusicPlayItem mPlayIngMusicBG;
    public int mNowMusicIndex = -1;
    private FloatCallBack mFloatCallBack;
    /**
     * Context that started the floating-window service in startServer; stopServer uses it to stop
     * that service and then nulls it, so a second stopServer does nothing.
     */
    private Context serviceContext;
    /**
     * Number of times testMsg has injected its sample frame.
     */
    private int count;

    /**
     * Returns the stored application's context when mApp has been assigned and falls back to the
     * framework's application context otherwise; getmApplication below follows the same rule for
     * the Application object itself.
     */
    @Override
    public Context getApplicationContext() {
        if (mApp == null) {
            return super.getApplicationContext();
        }
        return mApp.getApplicationContext();
    }


    /**
     * Every cache, HTTP and RTC call in this class goes through this accessor, so assigning mApp
     * redirects all of them at once.
     */
    public Application getmApplication() {
        if (mApp == null) {
            return getApplication();
        }
        return mApp;
    }

    /**
     * May be null before the first onStartCommand or after onDestroy, so callers must check it;
     * valied() adds the USE_SERVICE switch to that null check.
     */
    public static RoomService getInstance() {
        return mThis;
    }

    /**
     * True only while an instance is published and the global switch is on.
     */
    public static boolean valied() {
        return mThis != null && USE_SERVICE;
    }

    /**
     * The static instance is published here rather than in onCreate, and RoomServiceStatus is told
     * whether this start created it (false) or reused a running service (true). Every start
     * refreshes the cached user and, when an intent is present, the activity hash that
     * setRoomActivity accepts, so a later start from another activity rebinds the service to that
     * activity.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mUserInfo = UserCache.getInstance().getCache();
        if (intent != null) {
            mActivityHashCode = intent.getIntExtra("HASHCODE", 0);
        }
        if (mThis == null) {
            mThis = this;
            RoomServiceStatus.postStartCommand(false, mActivityHashCode);
        } else {
            RoomServiceStatus.postStartCommand(true, mActivityHashCode);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Music cache entries from an earlier run may still be flagged as playing or paused; clearing
     * both flags and saving keeps the playlist from showing stale state. An empty or missing cache
     * is left untouched.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ArrayList<MusicPlayItem> list = MusicPlayCache.getCache(getmApplication());
        if (!ListUtil.isEmptyOrNull(list)) {
            for (MusicPlayItem item : list) {
                item.ispause = false;
                item.isplaying = false;
            }
            MusicPlayCache.saveCache(getmApplication(), list);
        }
    }

    /**
     * Tear-down order matters: stopServer and setHoldRoom(false) come first because
     * disconnectFromService returns early while the room is held, and end_secret_chat for mode 6
     * is sent before the socket closes because every send method needs an open socket. The static
     * instance is cleared last, after RoomServiceStatus has been told.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopServer();
        if (mOwtThread != null) {
            // shutdown refuses new tasks, and shutdownNow then interrupts any running RTC task and
            // drops queued ones.
            mOwtThread.shutdown();
            mOwtThread.shutdownNow();
            mOwtThread = null;
        }

        // Without clearing the hold flag here, the disconnect below would return at once and leave
        // the socket and watchdog running after the service is gone.
        setHoldRoom(false);
        // Must run before disconnectFromService; once the socket is closed the end frame would be
        // silently dropped.
        if (mRoomMode == 6) {
            endSecretRoom();
        }
        disconnectFromService();
        if (chatHelper != null) {
            // For a held call, the secret-room ticket and exit room are handed to ChatHelper with
            // mValied "1" and mInviteType "2" and the invite is sent before the helper reference
            // is dropped.
            if (mHoldMode == MODE_HOLD_CALL) {
                chatHelper.mTicketId = mSecretRoomTicket;
                chatHelper.mRoomNumber = mExitRoom;
                chatHelper.mValied = "1";
                chatHelper.mInviteType = "2";
                chatHelper.sendInvite();
            }
            chatHelper = null;
        }
        userViewControl = null;
        // The RTC client is released after the socket is gone; the helper itself is the shared
        // instance from OWTHelper.getInstance.
        if (mOwtHelper != null) {
            mOwtHelper.releaseClient();
        }
        mActivity = null;
        mRoomMode = 0;
        // Notifies status listeners with the same hash that was reported at start, before the
        // static instance disappears.
        RoomServiceStatus.postDestory(mActivityHashCode);
        mThis = null;
    }

    /**
     * Ignores an activity whose hash differs from the one given at start, so a stale screen
     * calling late cannot take over the callbacks; with no start intent the expected hash stays 0.
     */
    public void setRoomActivity(int activityhashCode, RoomActivity activity) {
        if (mActivityHashCode != activityhashCode) {
            return;
        }
        mActivity = activity;
    }


    public void setAdminList(ArrayList<String> list) {
        this.mAdminList = list;
    }

    public void setAdminListBlack(ArrayList<String> list) {
        this.mAdminListBlack = list;
    }


    /**
     * Null lists count as not containing the user, and membership of either list is enough; for
     * example id "7" present only in mAdminListBlack still returns true.
     */
    public final boolean isAdmin(String userid) {
        boolean isAdmin = false;
        boolean isBlackAdmin = false;
        if (mAdminList != null && mAdminList.contains(userid)) {
            isAdmin = true;
        }
        if (mAdminListBlack != null && mAdminListBlack.contains(userid)) {
            isBlackAdmin = true;
        }
        return isAdmin || isBlackAdmin;
    }

    public void setRoomAddress(String mRoomAddress) {
        this.mRoomAddress = mRoomAddress;
    }

    public void setRoomNumber(String roomnumber) {
        this.mRoomNumber = roomnumber;
    }

    /**
     * Calls equals on mRoomAddress and mRoomNumber, so both setters must run before
     * connectToService. The flag is recomputed rather than kept: a hold set earlier is cleared
     * whenever the target differs from the last one, and the first connect, with null last values,
     * always yields false.
     */
    private void checkHoldRoom() {
        isHoldRoom = false;
        if (mRoomAddress.equals(lastRoomAddress) && mRoomNumber.equals(lastRoomNumber)) {
            isHoldRoom = true;
        }
    }

    public void setNick(String nick) {
        this.mNick = nick;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public void setUserNumber(String userNumber) {
        this.mUserNumber = userNumber;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public void setOtoRoom(boolean otoRoom) {
        this.isOtoRoom = otoRoom;
    }

    public void setOtoOnlyVoice(boolean otoOnlyVoice) {
        this.isOnlyVoice = otoOnlyVoice;
    }

    public void setOtoCall(boolean isotocall) {
        this.isOtoCall = isotocall;
    }

    public void setViewerSource(String mViewerSource) {
        this.mViewerSource = mViewerSource;
    }

    /**
     * Lazily creates the watchdog with this service as its RoomTaskImp and returns the same
     * instance on every later call, so all switch changes act on one task.
     */
    private RoomExecutorTask newRoomExeTask() {
        if (mRoomExecutorTask == null) {
            mRoomExecutorTask = new RoomExecutorTask(this);
        }
        return mRoomExecutorTask;
    }

    /**
     * Public access to the same lazily created task, so outside code and this class share one
     * watchdog.
     */
    public RoomExecutorTask getRoomExecutorTask() {
        return newRoomExeTask();
    }

    /**
     * Re-entering the room the service already holds keeps the live socket untouched. Otherwise
     * the target is recorded for the next hold check, the old client is dropped (disconnectSocket
     * nulls it, so connectSocket builds a new one), and the manual-close and tip flags are cleared
     * before connecting.
     */
    public void connectToService() {
        checkHoldRoom();
        if (isHoldRoom()) {
            return;
        }
        this.lastRoomAddress = this.mRoomAddress;
        this.lastRoomNumber = this.mRoomNumber;
        this.disconnectSocket();
        // Cleared before the new socket exists so its callbacks are handled normally rather than
        // treated as a manual close.
        isMaumal = false;
        setCanShowCloseTip(false);
        // The watchdog starts with reconnect and re-push off, ping checking on and the last ping
        // set to now, so the new socket gets a full ping interval before it can be judged stale.
        newRoomExeTask().setReConnectOn(false);
        newRoomExeTask().setRePushOn(false);
        newRoomExeTask().setLastPingTime(DateUtil.getCurrentMS());
        newRoomExeTask().setPingCheckOn(true);
        connectSocket();
    }

    /**
     * Also reachable through RoomTaskImp. The watchdog executor is created and scheduled only once
     * until disconnectFromService shuts it down. With no client a new one is built from
     * mRoomAddress; with an existing client the same object is reconnected and isReconnect records
     * that.
     */
    @Override
    public void connectSocket() {
        connectTime = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        if (mScheduledExecutorService == null) {
            // A single-thread scheduler, so watchdog runs never overlap; at a fixed rate a slow
            // run delays later ones rather than running them in parallel.
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            mScheduledExecutorService.scheduleAtFixedRate(newRoomExeTask(), ROOMEXETASKTIME, ROOMEXETASKTIME, TimeUnit.MILLISECONDS);
        }

        Log.d(TAG, mRoomAddress);
        isMaumal = false;
        if (mWebSocketClient == null) {
            try {
                // An address that is not a valid URI throws URISyntaxException, which the empty
                // catch swallows, leaving no client while the watchdog keeps running.
                URI uri = new URI(mRoomAddress);
                mWebSocketClient = new WebSocketClient(uri, newDraft()) {
                    @Override
                    public void onOpen(ServerHandshake handshakedata) {
                        Log.d(TAG, "onOpen->{" + mRoomAddress);
                        // A manual disconnect or a room switch may have happened while this
                        // handshake was in flight; close this socket instead of joining the room.
                        if (isMaumal || this != RoomService.this.mWebSocketClient) {
                            close();
                            return;
                        }
                        // Opening resets the watchdog: reconnect off, ping checking on and the
                        // last ping set to the open time, so a freshly opened socket is not judged
                        // by an old ping age.
                        long currentms = DateUtil.getCurrentMS();
                        onOpenTime = DateUtil.formatDate(currentms, "yyyy-MM-dd HH:mm:ss");
                        newRoomExeTask().setReConnectOn(false);
                        newRoomExeTask().setLastPingTime(currentms);
                        newRoomExeTask().setPingCheckOn(true);


                        // The join frame goes out only after the stale-socket check above, so a
                        // socket opened for an old room never joins it.
                        onSocketOpen();
                        sendOpenInfo();
                        // After a reconnect the activity rechecks red-package state, since frames
                        // sent while the socket was down were never received.
                        if (isReconnect) {
                            if (mActivity != null) {
                                mActivity.onCheckRedPackageInfo(true);
                            }
                        }

                    }

                    @Override
                    public void onMessage(String message) {
                        Log.e(TAG, "message->" + message);
                        // Every inbound frame, not only ping frames, counts as liveness for the
                        // watchdog's ping check.
                        newRoomExeTask().setLastPingTime(DateUtil.getCurrentMS());
                        operateOnMessage(message);
                    }

                    @Override
                    public void onClose(int code, String reason, boolean remote) {
                        // Reset on every close, manual ones included, so only the reconnect that
                        // follows can set it again.
                        isReconnect = false;
                        Log.d(TAG, "onClose--->{" + code + "|" + remote + "|" + reason + "|" + isMaumal);
                        // Closes caused by disconnectFromService or of a replaced client are
                        // ignored; only unexpected closes notify the activity and arm the watchdog.
                        if (!isMaumal && this == RoomService.this.mWebSocketClient) {
                            // Only unexpected closes reach here. Ping checking is turned off so a
                            // closed socket is not judged by ping age; with the tip enabled the
                            // close is reported and no reconnect is armed, otherwise the reconnect
                            // timer restarts from now and reconnection is switched on.
                            onSocketEveryClose();
                            long currentms = DateUtil.getCurrentMS();
                            onCloseTime = DateUtil.formatDate(currentms, "yyyy-MM-dd HH:mm:ss");
                            newRoomExeTask().setLastPingTime(currentms);
                            newRoomExeTask().setPingCheckOn(false);
                            if (canShowCloseTip) {
                                onSocketClose(code, reason, remote);
                            } else {
                                newRoomExeTask().resetReconTime(currentms);

                                newRoomExeTask().setReConnectOn(true);
                            }
                        }

                    }

                    @Override
                    public void onError(Exception ex) {
                        // Errors are only logged; recovery relies on the close callback that
                        // follows.
                        Log.d(TAG, "onError" + ex.toString());
                    }
                };
                // connect returns before the handshake completes; if disconnectSocket runs
                // meanwhile, the client is not yet open, so only the reference is dropped and
                // onOpen closes it on arrival.
                mWebSocketClient.connect();
            } catch (URISyntaxException e) {
            }
        } else {
            // Reusing the same client object keeps the identity check in its callbacks true, so
            // the reconnected socket is handled as the current one.
            Log.d(TAG, "onReconnect--->{");
            isReconnect = true;
            mWebSocketClient.reconnect();
        }

    }

    private Draft_6455 newDraft() {
        if (mDraft == null) {
            mDraft = new Draft_6455();
        }
        return mDraft;
    }

    /**
     * Join frame, sent only from onOpen. A voice-only one-to-one call, for example, sends action2
     * "into" with room, nickname, token, user number and id, empty botinfo and chatuserinfo,
     * version "1", new "1", then onetoone "1", onetoone_call "1" and onetoone_voice "1"; source
     * appears only when a viewer source was set.
     */
    private void sendOpenInfo() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("action2", "into");
            jo.put("roomnumber", mRoomNumber);
            jo.put("nickname", mNick);
            jo.put("token", mToken);
            jo.put("usernumber", mUserNumber);
            jo.put("userid", mUserId);
            jo.put("botinfo", "");
            jo.put("chatuserinfo", "");
            jo.put("version", "1");
            addNew(jo);
            if (!StringUtil.isEmptyOrNull(mViewerSource)) {
                jo.put("source", mViewerSource);
            }

            if (isOtoRoom) {
                jo.put("onetoone", "1");
                if (isOtoCall) {
                    jo.put("onetoone_call", "1");
                }
                if (isOnlyVoice) {
                    jo.put("onetoone_voice", "1");
                }
            }
            String msg = jo.toString();
            // No open check is needed here because the only caller is onOpen of the current
            // socket.
            mWebSocketClient.send(msg);
            Log.d(TAG, "send_msg: ->" + msg);
        } catch (JSONException e) {
            Log.e(TAG, e.toString(), e);
        }
    }

    /**
     * Adds new "1"; only some outgoing frames call it, so whether a frame carries the key depends
     * on the method that builds it.
     */
    private void addNew(JSONObject jo) throws JSONException {
        jo.put("new", "1");
    }

    public void setHoldRoom(boolean holdroom) {
        isHoldRoom = holdroom;
    }

    public boolean isHoldRoom() {
        return isHoldRoom;
    }

    /**
     * A held room keeps its socket. Otherwise isMaumal is raised first, so the close this causes
     * and any handshake still in flight are ignored by the callbacks; then every watchdog switch
     * goes off and the socket is dropped.
     */
    public void disconnectFromService() {
        if (isHoldRoom()) {
            return;
        }
        // Must be set before disconnectSocket, because the close callback it triggers reads this
        // flag to stay silent.
        isMaumal = true;
        newRoomExeTask().setPingCheckOn(false);
        newRoomExeTask().setReConnectOn(false);
        newRoomExeTask().setRePushOn(false);
        disconnectSocket();
        // The executor is discarded so the next connectSocket creates and schedules a new one; a
        // shut-down executor cannot take new schedules.
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }
    }

    /**
     * Closes only a client that is open but always nulls the reference, so a following
     * connectSocket builds a brand-new client instead of reconnecting the old one.
     */
    @Override
    public void disconnectSocket() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            try {
                mWebSocketClient.close();
            } catch (Exception e) {
                Log.e(TAG, e.toString(), e);

            }
        }
        // A client still in its handshake is not closed here; its onOpen sees it is no longer the
        // current client and closes itself.
        mWebSocketClient = null;
    }


    @Override
    public void setCanShowCloseTip(boolean cansshow) {
        this.canShowCloseTip = cansshow;
    }

    /**
     * Every unexpected close reaches the activity, whether or not the close tip is shown.
     */
    private void onSocketEveryClose() {
        if (mActivity == null) {
            return;
        }
        mActivity.onRoomConnectClosed();
    }

    /**
     * Reports the three recorded timestamps, the address, room number, close code, reason and
     * remote flag, the numbers turned into strings, then shows the localized close tip through
     * infoAlert.
     */
    private void onSocketClose(int code, String reason, boolean remote) {
        HttpUtils.getInstance(getmApplication()).sendWebSocketLog(connectTime, onOpenTime, onCloseTime, mRoomAddress, mRoomNumber, code + "", reason, remote + "");
        infoAlert(getResources().getString(R.string.socket_close_tip));
    }

    /**
     * 测试socket的消息
     */
    public void testMsg() {
        // Feeds a canned sendGiftResult frame through the normal parser, exercising the SGG branch
        // without a server.
        String s = "{\"r\":\"SGG66493804,|300515e9ec8f0a0a13.png,|1,|81079-1-0-1-0-58293443,|\\u7528\\u6237\\u7532,|79805-4-0-1-0-49161689,|\\u7528\\u6237\\u4e59,|0,|30051,|,|7,|0,|100,|67620,|5,|5,|60,|\\u5c0f\\u91d1\\u732a,|,|63296774,|http:\\/\\/img.liveapp.example\\/static_data\\/uploaddata\\/avatar\\/7\\/79805.gif?_t=1752053670,|https:\\/\\/thirdwx.qlogo.cn\\/mmopen\\/vi_32\\/sampleavatar\\/132,|http:\\/\\/img.liveapp.example\\/static_data\\/gift\\/300515e9ec8f0a0a13.png,|null,|0,|1810879026\",\"uimg\":\"autoico_0.png?13\",\"uimgh\":\"0.0001\",\"guizhu\":0,\"guard\":0,\"attach\":\"1\",\"chatuserinfo\":\"79805-\\u7528\\u6237\\u4e59-4-0-0-49161689-0\",\"state\":\"show\",\"roadpoints\":null,\"chat_bg_color\":\"\",\"action2\":\"sendGiftResult\"}";
        operateOnMessage(s);
        count++;
    }

    /**
     * Builds an upgrade notice by hand and passes it straight to the activity, skipping the
     * parser.
     */
    private void testULTInfo() {
        ULTInfo ult = new ULTInfo();
        ult.setCurrentlevel("11");
        ult.setUserid("123");
        ult.setNickname("aaa");
        if (mActivity != null) {
            mActivity.onUlt(ult);
        }
    }

    /**
     * Each frame is parsed twice: Gson fills CostumFlyMsgExtra for fields several handlers need
     * (left null if Gson fails), then org.json reads action2 and drives the chain below. Unknown
     * actions are dropped, and only JSONException is caught here, so other exceptions from a
     * handler propagate into the socket callback.
     */
    private void operateOnMessage(String message) {

        Log.i("RoomService", "onMessage--->" + message);

        CostumFlyMsgExtra costumFlyMsgExtra = null;

        try {
            // A Gson failure is only logged; the handlers that read the extra then see null.
            costumFlyMsgExtra = new Gson().fromJson(message, CostumFlyMsgExtra.class);
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);// onMessage里的解析失败了，先去解析下action
        }

        try {
            // Malformed JSON throws here and lands in the outer catch, so nothing is dispatched
            // for that frame.
            JSONObject jsonObject = new JSONObject(message);

            // The 9l, 9t, 9b and 9r keys are copied onto the extra by hand through org.json after
            // the Gson pass.
            if (costumFlyMsgExtra != null) {
                costumFlyMsgExtra.setNl(jsonObject.optString("9l"));
                costumFlyMsgExtra.setNt(jsonObject.optString("9t"));
                costumFlyMsgExtra.setNb(jsonObject.optString("9b"));
                costumFlyMsgExtra.setNr(jsonObject.optString("9r"));
            }

            String action2 = jsonObject.optString("action2");

            if ("infoAlert".equals(action2)) {
                infoAlert(jsonObject);
            } else if ("remindbalance".equals(action2)) {
                remindBalance(jsonObject);
            } else if ("userInfoUpdate".equals(action2)) {
                // These frames name their command in cmd, falling back to action, with the payload
                // in data; the all-user variant below carries its payload in msg instead.
                String cmd = jsonObject.optString("cmd");
                if (!StringUtil.isEmptyOrNull(cmd)) {
                    userInfoUpdate(cmd, jsonObject.optString("data"), costumFlyMsgExtra);
                } else {
                    userInfoUpdate(jsonObject.optString("action"), jsonObject.optString("data"), costumFlyMsgExtra);
                }
            } else if ("alluserInfoUpdate".equals(action2)) {
                userInfoUpdate(jsonObject.optString("action"), jsonObject.optString("msg"), costumFlyMsgExtra);
            } else if ("sendGiftResult".equals(action2)) {
                sendGiftResult(jsonObject, costumFlyMsgExtra, message);
            } else if ("welcome".equals(action2)) {
                // A welcome frame also carries the one-to-one peer, forwarded separately after the
                // join notice.
                welcome(jsonObject);
                remoteOtoUser(jsonObject);
            } else if ("sendGiftFail".equals(action2)) {
                String msg = jsonObject.optString("msg");
                sendGiftFail(msg);
            } else if ("kickOut".equals(action2)) {
                String code = jsonObject.optString("code");
                String msg = jsonObject.optString("msg");
                onKickOut(code, msg);
            } else if ("getPrivateMessage".equals(action2)) {
                String chatuserinfo = jsonObject.optString("chatuserinfo");
                String msg = jsonObject.optString("msg");
                getPrivateMessage(chatuserinfo, msg, costumFlyMsgExtra != null ? costumFlyMsgExtra.font : null);
            } else if ("sendKickbackFail".equals(action2)) {
                sendKickbackFail(jsonObject.optString("r"));
            } else if ("blockIP".equals(action2)) {
                // The blockIP action stops at this first match, so the later blockIP branch with
                // the blacklist text is never reached.
                blockIP();
            } else if ("switchChat".equals(action2)) {
                switchChat();
            } else if ("bye".equals(action2)) {
                // Passes the raw text because bye parses the whole frame with Gson.
                bye(message);
            } else if ("someoneSitdown".equals(action2)) {
            } else if ("getMessage".equals(action2)) {
                getMessage(jsonObject, costumFlyMsgExtra);
            } else if ("richTxt".equals(action2)) {
                richTxt(jsonObject, costumFlyMsgExtra);
            } else if ("kickbackResult".equals(action2)) {
                // The result, avatar images and state are read from the frame and passed as text.
                kickbackResult(jsonObject.optString("r"), jsonObject.optString("uimg"), jsonObject.optString("uimgh"), jsonObject.optString("state"));
            } else if ("giftAnnounce".equals(action2)) {
            } else if ("announce".equals(action2)) {
                // Only announce text in the SAN form produces an event.
                announce(jsonObject.optString("msg"), costumFlyMsgExtra, jsonObject.optString("state"));
            } else if ("beginPayMode".equals(action2)) {// 付费房
                onBeginPayMode(jsonObject.optString("money"));
            } else if ("beginShowPayMode".equals(action2)) {// 开始付费演出
                onBeginShowPayMode(jsonObject.optString("money"));
            } else if ("showPaySuccess".equals(action2)) {// 付费演出，付款成功
                showPaySuccess(jsonObject);
            } else if ("endPayMode".equals(action2)) {// 结束付费房
                onEndPayMode();
            } else if ("ping".equals(action2)) {
                // Server pings are answered at once; the frame itself already refreshed the
                // last-ping time in onMessage.
                pingReturn();// 心跳
            } else if ("guard_ok".equals(action2)) {
                onKaiShouHu(jsonObject);
            } else if ("wan_toshow".equals(action2)) {
                // 玩游戏
                getWanApply(jsonObject.optString("id"), jsonObject.optString("title"), jsonObject.optString("introduce"),
                        jsonObject.optString("money"), jsonObject.optString("nickname"), jsonObject.optString("userid"), jsonObject.optString("avatar"));
            } else if ("wan_jujue".equals(action2)) {
                getWanRefuse(jsonObject.optString("msg"), jsonObject.optString("title"), jsonObject.optString("money"));
            } else if ("gamewintip".equals(action2)) {
                // 游戏中奖信息
                gameWinTip(jsonObject.optString("id"), jsonObject.optString("img"), jsonObject.optString("price"));
            } else if ("pk_fromzhubo".equals(action2)) {
                // 主播PK
                getPKApply(jsonObject);
            } else if ("luandou_pk_fromzhubo".equals(action2)) {
                // 主播PK   乱斗
                jsonObject.put("pk_type", "luandou");
                // The luandou variant is tagged in the frame itself so getPKApply, shared with
                // pk_fromzhubo, can set pk_type 1.
                getPKApply(jsonObject);
            } else if ("pk_start".equals(action2)) {
                //PK开始
                getPKStart(jsonObject, false);
            } else if ("pk_start_pc".equals(action2)) {
                //pc端PK开始
                getPKStart(jsonObject, true);
            } else if ("pk_end".equals(action2)) {
                //PK结束
                getPKEnd(jsonObject, false);
            } else if ("pk_end_pc".equals(action2)) {
                //pc端PK结束
                getPKEnd(jsonObject, true);
            } else if ("pk_value".equals(action2)) {
                //PK分数改变
                getPKValue(jsonObject);
            } else if ("pk_value_pc".equals(action2)) {
                //pc端PK分数改变
                getPKValue(jsonObject);
            } else if ("pk_over".equals(action2)) {
                //pk结算
                getPKOver();
            } else if ("microom_on_apply".equals(action2)) {// 申请上麦
                onMicApply(jsonObject.optString("from_usernumber"), jsonObject.optString("from_nickname"), jsonObject.optString("from_userid"));
            } else if ("microom_status".equals(action2)) {// 麦位状态改变
                onMicStatusChange(jsonObject);
            } else if ("microom_value".equals(action2)) {// 麦上玩家PK分数变动
                onMicValueChange(jsonObject);
            } else if ("microom_lock".equals(action2)) {// 连麦位置被上锁
                onMicLock(jsonObject.optString("pos"));
            } else if ("microom_unlock".equals(action2)) {// 连麦位置被开锁
                onMicUnLock(jsonObject.optString("pos"));
            } else if ("microom_uservoice".equals(action2)) {// 用户声音大小变化
                // 标示对应麦上用户点亮这个麦位
                onMicVoice(jsonObject.optString("pos"), jsonObject.optString("from_usernumber"), jsonObject.optString("voice"));
            } else if ("microom_mute".equals(action2)) {// 主播关闭用户麦克
                onMicMute(jsonObject.optString("pos"), jsonObject.optString("mute"));
            } else if ("onetoone_video".equals(action2)) {// 一对一视频
                onOTOVideoStatus(jsonObject);
            } else if ("onetoone_start".equals(action2)) {// 一对一开始
                onOTOStart();
            } else if ("onetoone_time_tip".equals(action2)) {// 一对一结束时间提示
                onOTOTimeTip(jsonObject);
            } else if ("updateTopUser".equals(action2)) {// 更新榜首观众
                onTopUserChange(jsonObject);
            } else if ("user_lianmai_apply".equals(action2)) {// 申请用户连麦
                onUserLianMaiApply(jsonObject.optString("from_usernumber"), jsonObject.optString("from_userid"), jsonObject.optString("from_avatar_update_time"), jsonObject.optString("from_nickname"));
            } else if ("team_pk_ready".equals(action2)) {// 组队升级pk，ready
                onTeamPKReady();
            } else if ("team_pk_start".equals(action2)) {// 组队升级pk，start
                onTeamPKStart(jsonObject);
            } else if ("team_pk_value".equals(action2)) {// 组队升级pk，分数变化
                onTeamPKValue(jsonObject);
            } else if ("danger_user".equals(action2)) {// 组队升级pk，危险
                onTeamPKDanger(jsonObject);
            } else if ("kill_micuser".equals(action2)) {// 组队升级pk，击杀了麦位
                onTeamPKDie(jsonObject);
            } else if ("weapon_levelup".equals(action2)) {// 组队升级pk，武器升级
                onTeamPKLevelChange(jsonObject);
            } else if ("skill_levelup".equals(action2)) {// 组队升级pk，技能升级
                onTeamPKSkillChange(jsonObject);
            } else if ("resurgence".equals(action2)) { //组队升级pk，复活
                onTeamPKUserLive(jsonObject);
            } else if ("team_pk_addtime".equals(action2)) {// 组队升级pk，加时
                onTeamPKTimeChange(jsonObject);
            } else if ("apply_addtime".equals(action2)) {// 组队升级pk，申请加时
                onTeamPKAddTimeApply(jsonObject);
            } else if ("team_pk_end".equals(action2)) {// 组队升级pk，结束
                onTeamPKEnd(jsonObject);
            } else if ("team_pk_info".equals(action2)) {// 组队升级pk，队伍信息
                onTeamPKTeamNum(jsonObject);
            } else if ("team_pk_myteam".equals(action2)) {// 组队升级pk，我方队伍信息
                onTeamPKTeamMine(jsonObject);
            } else if ("team_pk_over".equals(action2)) {// 组队升级pk，结算
                onTeamPKOver();
            } else if ("marry_ready".equals(action2)) {// 求爱，ready
                onMarryReady();
            } else if ("start_marry".equals(action2)) {// 求爱，开始
                onMarryStart();
            } else if ("choose_lover".equals(action2)) {// 求爱，单独求爱结果
                onSelfLoverChange(jsonObject);
            } else if ("marry_mvp".equals(action2)) {// 求爱，mvp更新
                onMarryMvpChange(jsonObject);
            } else if ("result_public".equals(action2)) {// 求爱，本轮结算
                onMarryResult(jsonObject);
            } else if ("marry_add_value".equals(action2)) {// 求爱，分数更新
                onMarryLoverValue(jsonObject);
            } else if ("end_marry".equals(action2)) {// 求爱，整场结束
                onMarryEnd(jsonObject);
            } else if ("marry_over".equals(action2)) {// 求爱，整场收回
                onMarryOver();
            } else if ("change_video_status".equals(action2)) {// 求爱，主播实时切换视频封面
                onVideoCoverChange(jsonObject);
            } else if ("merry_choose_status".equals(action2)) {// 求爱，选择状态变化
                onMarryLoversChange(jsonObject);
            } else if ("emcee_apply".equals(action2)) {// 申请主持成功
                onZhuChiApply(jsonObject);
            } else if ("emcee_change".equals(action2)) {// 房间主持被更换
                onZhuChiChange(jsonObject);
            } else if ("emcee_cancel".equals(action2)) {// 房间主持被取消，视同手动离开
                onZhuChiLeave();
            } else if ("PushAdd".equals(action2)) {// 请求推流
                onGetPushAdd(jsonObject);
            } else if ("change_room_title".equals(action2)) {// 房间设置房间标题
                onRoomSettingChange(jsonObject);
            } else if ("change_room_type".equals(action2)) {// 房间设置改变语音房类型
                onVoiceTypeChange(jsonObject);
            } else if ("create_secret_room".equals(action2)) {// 密室创建成功
                onSecretRoomSuccess(jsonObject);
            } else if ("change_room_bg".equals(action2)) {// 房间背景
                onRoomBGChange(jsonObject);
            } else if ("new_avatar_rb".equals(action2)) {// 用户头像框
                onRoomAvatarRBChange(jsonObject);
            } else if ("reset_pic_banner".equals(action2)) {//  房间顶部广告
                onRoomAdvChange(jsonObject);
            } else if ("redPackageUpdate".equals(action2)) {//  红包更新
                // Both red-package frames pass the raw text; the next-turn variant passes true as
                // the second argument.
                onRedPackageUpdate(message);
            } else if ("open_next_turn".equals(action2)) {
                onRedPackageUpdate(message, true);
            } else if ("pk_fromzhubo_multi".equals(action2)) {//  主播 发起批量pk
                // Rooms and type come from the Gson-parsed extra, not from jsonObject.
                onPkFromzhuboMulti(costumFlyMsgExtra.rooms, costumFlyMsgExtra.type);
            } else if ("pk_agree_multi".equals(action2)) {//  对方 同意批量 pk
                onPkAgreeMulti(jsonObject);
            } else if ("pk_start_multi".equals(action2)) {//  批量 pk 开始 计时开始
                // The multi-room handlers take the raw text because each parses it with Gson into
                // its own type.
                onPkStartMulti(message);
            } else if ("pk_value_multi".equals(action2)) {//  批量 pk 更新分数
                onPkValueMulti(message);
            } else if ("pk_status_multi".equals(action2)) {//  更新 动画
                onPkStatusMulti(message);
            } else if ("pk_host_to_room".equals(action2)) {//  闭麦
                onPkMuteMulti(message);
            } else if ("pk_end_multi".equals(action2)) {//  批量pk 结束
                onPkEndMulti(message);
            } else if ("pk_over_multi".equals(action2)) {//  批量pk 结算
                onPkOverMulti(message);
            } else if ("update_mic_pc".equals(action2)) {//  更新pc 麦位
                onUpdateMicPc(message);
            } else if ("invite_mic".equals(action2)) {//  邀请上麦
                onInviteMic(message);
            } else if ("up_private_mic".equals(action2)) {//  上私麦
                onUpPrivateMic();
            } else if ("apply_view_private_mic".equals(action2)) {//  申请查看私麦
                onApplyViewPrivateMic(message);
            } else if ("agree_view_private_mic".equals(action2)) {//  同意查看私麦
                onAgreeViewPrivateMic(message);
            } else if ("close_private_mic".equals(action2)) {//  关闭私麦
                // Only the user id from the frame is passed on.
                onClosePrivateMic(jsonObject.optString("userid"));
            } else if ("infoAlery".equals(action2)) {//  提示信息
                infoAlert(jsonObject);
            } else if ("updateMicList".equals(action2)) {//  更新麦位列表
                onUpdateMicList();
            } else if ("getAnnounceMessage".equals(action2)) {//  全服广播
                onGetAnnounceMessage(jsonObject.optString("msg"));
            } else if ("set_speak_status".equals(action2)) {//  管理员设置禁言
                onSetSpeakStatus(jsonObject.optString("status"));
            } else if ("blockOut".equals(action2)) {//  被拉黑
                onBlockOut(jsonObject.optString("msg"));
            } else if ("blockIP".equals(action2)) {//  被拉黑
                onBlockOut("对不起，您已被拉入黑名单");
            } else if ("microom_invite".equals(action2)) {//  抱麦邀请上麦
                onMicRoomInvite(jsonObject.optString("from_userid"));
            } else if ("moveTo".equals(action2)) {//  跳转房间
                onMoveTo(jsonObject.optString("to_roomnumber"));
            }
        } catch (JSONException e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    /**
     * 有用户进入房间
     *
     * @param jsonObject
     */
    private void welcome(JSONObject jsonObject) {

        // Top-level fields are read first; data holds a nested JSON string that Gson turns into
        // WelcomInfo, which then receives the avatar images, chat background colour and source
        // from the outer frame.
        String source = jsonObject.optString("source");
        String data = jsonObject.optString("data");
        String totalpeople = jsonObject.optString("totalpeople");
        String guibin_num = jsonObject.optString("guibin_num");
        String shouhuCount = jsonObject.optString("guard_num");
        String uimg = jsonObject.optString("uimg");
        String uimgh = jsonObject.optString("uimgh");
        String chat_bg_color = jsonObject.optString("chat_bg_color");//新的消息背景颜色

        JSONObject topinfoJS = jsonObject.optJSONObject("topinfo");

        // new_result is only logged; any failure reading it is caught so the join notice still
        // goes out.
        try {
            JSONObject jsNew = jsonObject.optJSONObject("new_result");
            Log.e("result_new", jsNew.toString());
        } catch (Exception e) {
            Log.e("result_new", e.toString());
        }

        // A Gson failure drops only the join notice; the count updates below sit outside this try
        // and are still applied.
        try {
            WelcomInfo welcomeInfo = new Gson().fromJson(data, new TypeToken<WelcomInfo>() {
            }.getType());
            welcomeInfo.setImg(uimg);
            welcomeInfo.setImgh(uimgh);
            welcomeInfo.chat_bg_color = chat_bg_color;
            welcomeInfo.source = source;

            // topinfo is optional; when present its msg and top fields become the notice's top
            // info.
            if (topinfoJS != null) {
                TopInfo topInfo = new TopInfo();
                topInfo.msg = topinfoJS.optString("msg");
                topInfo.top = topinfoJS.optString("top");
                welcomeInfo.setTopinfo(topInfo);
            }

            if (mActivity != null) {
                mActivity.onSomeOneConnected(welcomeInfo);
            }
            // The held message list receives the join notice even when an activity is also
            // attached.
            if (isHoldRoom) {
                hold_onRoomMsg(welcomeInfo);
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);// 万一不行，仍然要正常走
        }

        // Counts are forwarded only when non-empty, and the viewer count is also cached for the
        // floating window.
        if (!StringUtil.isEmptyOrNull(totalpeople)) {
            mHoldViewerCount = totalpeople;
            if (mActivity != null) {
                mActivity.onViewerCountChanged(totalpeople);
            }
        }
        if (!StringUtil.isEmptyOrNull(guibin_num)) {
            if (mActivity != null) {
                mActivity.onGuiBinCountChanged(guibin_num);
            }
        }
        if (!StringUtil.isEmptyOrNull(shouhuCount)) {
            if (mActivity != null) {
                mActivity.onShouHuCountChanged(shouhuCount);
            }
        }
    }

    /**
     * Unlike welcome, the whole frame is parsed into ByeInfo; the viewer count is cached and
     * forwarded only when present, and any failure drops the notice and counts together.
     */
    private void bye(String message) {
        try {
            ByeInfo byeInfo = new Gson().fromJson(message, ByeInfo.class);
            if (mActivity != null) {
                mActivity.onSomeOneDisConnected(byeInfo);
            }
            if (isHoldRoom) {
                hold_onRoomMsg(byeInfo);
            }
            if (!StringUtil.isEmptyOrNull(byeInfo.totalpeople)) {
                mHoldViewerCount = byeInfo.totalpeople;
                if (mActivity != null) {
                    mActivity.onViewerCountChanged(byeInfo.totalpeople);
                }
            }
            if (!StringUtil.isEmptyOrNull(byeInfo.guibin_num)) {
                if (mActivity != null) {
                    mActivity.onGuiBinCountChanged(byeInfo.guibin_num);
                }
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    /**
     * Forwards onetoone_user even when empty, since optString returns "" for a missing key.
     */
    private void remoteOtoUser(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String onetoone_user = jsonObject.optString("onetoone_user");
        mActivity.onOtoRemoteUser(onetoone_user);
    }

    /**
     * Needs the activity both for the resource and the alert, so with no activity nothing is
     * shown, not even the toast.
     */
    private void sendGiftFail(String err) {
        if (mActivity == null) {
            return;
        }

        // The code "1" becomes the localized gift error; any other text is shown exactly as the
        // server sent it.
        if (err.equals("1")) {
            infoAlert(mActivity.getResources().getString(R.string.room_tip_error_gift));
        } else {
            infoAlert(err);
        }
    }

    /**
     * The first argument selects the case and the second is its payload string; commands not
     * listed are ignored. Several payloads are ",|"-separated, and their index access assumes the
     * server sent enough fields.
     */
    private void userInfoUpdate(String usernumber, String videourl, CostumFlyMsgExtra extra) {
        switch (usernumber) {
            case "video_stop": {
                if (mActivity != null) {
                    mActivity.onVideoPause();
                }
            }
            break;
            case "video_start": {
                if (mActivity != null) {
                    mActivity.onVideoRestart();
                }
            }
            break;
            case "lianmai_success": {// 同意连麦请求成功
                if (mActivity != null) {
                    mActivity.onAgreeLianMaiSuccess();
                }
            }
            break;
            case "lianmai_user": {
                // An empty payload means a down-mic event with no seat index.
                if (StringUtil.isEmptyOrNull(videourl)) {
                    XiaMaiInfo info = new XiaMaiInfo();
                    if (mActivity != null) {
                        mActivity.onSomeOneXiaMai(info);
                    }
                } else {
                    // Payload layout is usernumber,|videourl,|index, and an empty first field
                    // means the user left the seat. Example "u1,|v1,|2" gives a ShangMaiInfo for
                    // u1 at index 2, while ",|,|2" gives a XiaMaiInfo with index 2.
                    String[] info = videourl.split(",\\|");
                    if (StringUtil.isEmptyOrNull(info[0])) {// 播放地址为空的，说明是下麦消息
                        XiaMaiInfo xiaMaiInfo = new XiaMaiInfo();
                        xiaMaiInfo.setIndex(Integer.valueOf(info[2]));
                        if (mActivity != null) {
                            mActivity.onSomeOneXiaMai(xiaMaiInfo);
                        }
                    } else {
                        ShangMaiInfo shangMaiInfo = new ShangMaiInfo();
                        shangMaiInfo.setUsernumber(info[0]);
                        shangMaiInfo.setVideourl(info[1]);
                        try {
                            // A non-numeric index leaves the up-mic index unset instead of
                            // dropping the event.
                            shangMaiInfo.setIndex(Integer.valueOf(info[2]));
                        } catch (Exception e) {
                        }
                        if (mActivity != null) {
                            mActivity.onSomeOneShangMai(shangMaiInfo);
                        }
                    }
                }
            }
            break;
            case "lianmai_message": {
                String[] info = videourl.split(",\\|");
                LianMaiRequestInfo lianMaiRequestInfo = new LianMaiRequestInfo();
                // Payload layout is userid,|usernumber,|nickname.
                lianMaiRequestInfo.setUserid(info[0]);
                lianMaiRequestInfo.setUsernumber(info[1]);
                lianMaiRequestInfo.setNickname(info[2]);
                if (mActivity != null) {
                    mActivity.onLianMaiRequest(lianMaiRequestInfo);
                }
            }
            break;
            case "UAA":
                // Closes the connection (skipped while the room is held) and then tells the
                // activity with a null argument.
                disconnectFromService();
                if (mActivity != null) {
                    mActivity.onCutOff(null);
                }
                break;
            case "HBF": {
                try {
                    // Payload is a time, ",|", then a JSON object; it is split at the first
                    // separator only, so separators inside the JSON survive. Example "T,|{...}"
                    // gives time "T" and the object text.
                    int index = videourl.indexOf(",|");
                    String time = videourl.substring(0, index);
                    String other = videourl.substring(index + 2, videourl.length());
                    JSONObject json = new JSONObject(other);
                    // Only code 200 produces a red-pack event; other codes are dropped silently.
                    int code = json.optInt("code");
                    if (code == 200) {
                        String ann = json.optString("ann");
                        String balance = json.optString("balance");
                        String uuid = json.optString("uuid");
                        String isBroadCast = json.optString("isbroadcast");
                        String roomnumber = json.optString("roomnumber");
                        // ann is split on ",|" with index 0 as sender name, 2 as sender id and 3
                        // as the wish text; index 1 is not read.
                        String[] cmds = ann.split(",\\|");
                        HBFInfo info = new HBFInfo();
                        info.setTime(time);
                        info.setFromname(cmds[0]);
                        info.setFromid(cmds[2]);
                        info.setWord(cmds[3]);
                        info.setUuid(uuid);
                        info.setFromyue(balance);
                        info.setRoomnumber(roomnumber);
                        // The extra's skip room is filled from the payload only when the server
                        // left it empty; extra comes from the Gson pass and is assumed present.
                        if (StringUtil.isEmptyOrNull(extra.getSkiproomnumber())) {// 没有赋值的，需要赋值
                            extra.setSkiproomnumber(info.getRoomnumber());
                        }
                        info.setExtra(extra);
                        // isbroadcast "0" marks a room-only red pack; any other value is treated
                        // as a service-wide one and goes to the service callback.
                        if (isBroadCast.equals("0")) {
                            info.setService(false);
                            if (mActivity != null) {
                                mActivity.onGetRedPack(info);
                            }
                        } else {
                            info.setService(true);
                            if (mActivity != null) {
                                mActivity.onGetServiceRedPack(info);
                            }
                        }
                    }

                } catch (JSONException e) {
                    Log.e("RoomService", e.toString(), e);
                }
            }
            break;
            case "HBQ": {
                // Payload layout is username,|amount,|userid.
                String info[] = videourl.split(",\\|");
                HBQInfo hbqInfo = new HBQInfo();
                hbqInfo.setUsername(info[0]);
                hbqInfo.setUserid(info[2]);
                hbqInfo.setGet(info[1]);
                if (mActivity != null) {
                    mActivity.onTakeRedPackResult(hbqInfo);
                }
            }
            break;
            case "setadminadd": {
                AddAdmin info = new AddAdmin();
                info.setUserid(videourl);
                if (mActivity != null) {
                    // The extra's admin-black flag chooses between the normal and black admin
                    // callbacks; the held view only reacts when the changed admin is the current
                    // user.
                    if (extra.isAdminBlack()) {
                        mActivity.onAddAdminBlack(info);
                    } else {
                        mActivity.onAddAdmin(info);
                    }
                }
                if (isHoldRoom) {
                    hold_onRoomMsg(info);
                }
            }
            break;
            case "setadmindel": {
                DelAdmin info = new DelAdmin();
                info.setUserid(videourl);
                if (mActivity != null) {
                    if (extra.isAdminBlack()) {
                        mActivity.onDelAdminBlack(info);
                    } else {
                        mActivity.onDelAdmin(info);
                    }
                }
                if (isHoldRoom) {
                    hold_onRoomMsg(info);
                }
            }
            break;
            case "gettopall":
                GetTopAllInfo info = new GetTopAllInfo();
                info.setJson(videourl);
                if (mActivity != null) {
                    mActivity.onGetTopAll(info);
                }
                break;
            case "ULT":// 升级消息
                String splitStr = "-";
                // Split on "-", so a nickname containing "-" shifts the fields. Example
                // "3-4-99-abc" gives last level 3, current 4, user 99 and name abc; a fifth tip
                // field is optional.
                String[] splits = videourl.split(splitStr);
                if (splits != null) {
                    // 格式:levelfrom-current-userid-name
                    ULTInfo ultInfo = new ULTInfo();
                    ultInfo.setLastLevel(splits[0]);
                    ultInfo.setCurrentlevel(splits[1]);
                    ultInfo.setUserid(splits[2]);
                    ultInfo.setNickname(splits[3]);
                    try {
                        ultInfo.setTip(splits[4]);
                    } catch (Exception e) {

                    }
                    if (mActivity != null) {
                        mActivity.onUlt(ultInfo);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds gift info from the same field positions as the SGG branch of sendGiftResult, without
     * image, count or gift id. Fields 3 and 5 are "-"-joined user records, the receiver id at
     * position 0 of field 3 and the sender id, level and usernumber at positions 0, 1 and 5 of
     * field 5.
     */
    private SGGInfo createSGGInfo(String[] cmds) {
        SGGInfo info = new SGGInfo();
        info.setGiftcateid(cmds[10]);
        String[] tmp = cmds[3].split("-");
        info.setToid(tmp[0]);
        String towheel = tmp[5];
        info.setToname(cmds[4]);
        tmp = cmds[5].split("-");
        String level = tmp[1];
        UserCache ucache = UserCache.getInstance();
        // When the sender's usernumber matches the cached user, the cached rank_id follows the
        // sender level carried in the gift.
        if (ucache.usernumber.equals(tmp[5])) {
            ucache.rank_id = level;
        }
        info.setFromid(tmp[0]);
        info.setFromlevel(level);
        info.setFromname(cmds[6]);

        try {
            // Field 7 holds multiple and money joined by "|"; a missing or short field leaves both
            // unset.
            String[] tt = cmds[7].split("\\|");
            info.setReward_multiple(tt[0]);
            info.setReward_money(tt[1]);
        } catch (Exception e) {
        }
        info.setGiftflash(cmds[9]);
        info.setFromyue(cmds[13]);
        info.setTopoint(cmds[14]);
        try {
            info.setToyueadd(cmds[15]);
        } catch (Exception e) {
        }
        // Missing trailing fields are marked with the literal "exception" instead of failing the
        // whole gift.
        try {
            info.setToyue(cmds[16]);
        } catch (Exception e) {
            info.setToyue("exception");
        }
        try {
            info.setFrombalance2(cmds[18]);
        } catch (Exception e) {
            info.setFrombalance2("exception");
        }
        try {
            info.setRoomUsersPoint(cmds[19]);
        } catch (Exception e) {
            info.setRoomUsersPoint("exception");
        }
        return info;
    }

    // 按 r 的前缀分发：SGG 礼物、SFM 飞屏、END 结束、SYS/SYS2 系统消息
    private void sendGiftResult(JSONObject jsonObject, CostumFlyMsgExtra extra, String originStr) {
        // Reads the shared top-level fields once for whichever branch the r prefix selects;
        // need_show defaults to 0 when absent.
        String r = jsonObject.optString("r");
        String img = jsonObject.optString("uimg");
        String imgh = jsonObject.optString("uimgh");
        String attach = jsonObject.optString("attach");
        String state = jsonObject.optString("state");
        String msgtype = jsonObject.optString("msgtype");
        int need_show = jsonObject.optInt("need_show");

        // 设置SFM发送者信息到extra
        JSONObject sfmJsonInfo = jsonObject.optJSONObject("sfm_info");
        // The flying-message sender info is attached to the extra before the prefix check, so any
        // branch that keeps the extra carries it.
        if (sfmJsonInfo != null) {
            CostumFlyMsgExtra.SFMUserInfo sfmUserInfo = new CostumFlyMsgExtra.SFMUserInfo();
            sfmUserInfo.avatar = sfmJsonInfo.optString("avatar");
            sfmUserInfo.nickname = sfmJsonInfo.optString("nickname");
            sfmUserInfo.giftname = sfmJsonInfo.optString("giftname");
            sfmUserInfo.num = sfmJsonInfo.optString("num");
            sfmUserInfo.giftimg = sfmJsonInfo.optString("giftimg");
            extra.sfmUserInfo = sfmUserInfo;
        }
        String jump_url = jsonObject.optString("jump_url");
        String btn_name = jsonObject.optString("btn_name");
        String fromlevelanchor = null;
        try {
            // The anchor level is the eighth "-"-separated field of chatuserinfo; a shorter string
            // leaves it null.
            fromlevelanchor = jsonObject.optString("chatuserinfo").split("-")[7];
        } catch (Exception e) {
        }
        // Prefix checks run in order SGG, SFM, END, SYS, SYS2, and an r matching none of them is
        // ignored.
        if (r.indexOf("SGG") == 0) {
            // SGG layout after splitting on ",|": 1 image, 2 count, 3 receiver record, 4 receiver
            // name, 5 sender record, 6 sender name, 7 reward, 8 gift id, 9 flash, 10 category, 13
            // sender balance, 14 receiver points, then optional 15, 16, 18, 19 and 26. Positions
            // up to 14 are required.
            String[] cmds = r.split(",\\|");
            cmds[0].replace("SGG", "");
            SGGInfo info = new SGGInfo();
            info.setGiftimg(cmds[1]);
            info.setGiftcount(cmds[2]);
            String[] tmp = cmds[3].split("-");
            info.setToid(tmp[0]);
            String towheel = tmp[5];
            info.setToname(cmds[4]);
            tmp = cmds[5].split("-");
            String level = tmp[1];
            UserCache ucache = UserCache.getInstance();
            // When the sender record's usernumber matches the cached user, the cached rank is
            // updated to the sender level, so the user's own level follows their gifts.
            if (ucache.usernumber.equals(tmp[5])) {
                ucache.rank_id = level;
            }
            info.setFromid(tmp[0]);
            info.setFromlevel(level);
            info.setFromlevelanchor(fromlevelanchor);
            info.setFromname(cmds[6]);
            try {
                String[] tt = cmds[7].split("\\|");
                info.setReward_multiple(tt[0]);
                info.setReward_money(tt[1]);
            } catch (Exception e) {
            }
            // The gift id, flash and category come straight from fields 8 to 10 without checks.
            info.setGiftid(cmds[8]);
            info.setGiftflash(cmds[9]);
            info.setGiftcateid(cmds[10]);
            info.setFromyue(cmds[13]);
            info.setTopoint(cmds[14]);
            try {
                info.setToyueadd(cmds[15]);
            } catch (Exception e) {
            }
            try {
                info.setToyue(cmds[16]);
            } catch (Exception e) {
                info.setToyue("exception");
            }
            try {
                info.setFrombalance2(cmds[18]);
            } catch (Exception e) {
                info.setFrombalance2("exception");
            }
            try {
                info.setRoomUsersPoint(cmds[19]);
            } catch (Exception e) {
                info.setRoomUsersPoint("exception");
            }
            try {
                info.setGiftOriId(cmds[26]);
            } catch (Exception e) {
            }
            info.setImg(img);
            info.setImgh(imgh);
            info.setAttach(attach);
            // The receive time is local, in milliseconds from DateUtil, not a server time.
            info.setTime(DateUtil.getCurrentMS());
            info.setState(state);
            info.setNeed_show(need_show);
            try {
                // Path points come from a second Gson pass over the raw frame; a failure keeps the
                // gift without them.
                info.imgspath = new Gson().fromJson(originStr, ImagePath.class).roadpoints;
            } catch (Exception e) {
                Log.e("RoomService", e.toString(), e);
            }
            if (mActivity != null) {
                mActivity.onGetGift(info);
            }
            // The held message list gets every gift as well as the activity.
            if (isHoldRoom) {
                hold_onRoomMsg(info);
            }
        } else if (r.indexOf("SFM") == 0) {
            // SFM layout: 0 prefix plus room number, 1 escaped text, 3 sender id, 4 sender name, 5
            // sender balance, 6 points, optional 7 and 8. The text is decoded back from its <{u…}>
            // escapes before use.
            String[] cmds = r.split(",\\|");
            SFMInfo info = new SFMInfo();
            info.setRoomnumber(cmds[0].replace("SFM", ""));
            info.setMsg(decode(cmds[1]));
            info.setFromid(cmds[3]);
            info.setFromname(cmds[4]);
            info.setFromyue(cmds[5]);
            info.setTopoint(cmds[6]);
            try {
                info.setToyue(cmds[7]);
            } catch (Exception e) {
                info.setToyue("exception");
            }
            try {
                info.setRoomUsersPoint(cmds[8]);
            } catch (Exception e) {
                info.setRoomUsersPoint("exception");
            }
            info.setExtra(extra);
            info.setState(state);
            if (mActivity != null) {
                mActivity.onGetFlyMsg(info);
            }
            // Besides the fly message itself, text containing either of these two phrases also
            // triggers the guard-opened callback.
            if (info.getMsg().contains("开通了守护") || info.getMsg().contains("开通了粉丝团")) {
                if (mActivity != null) {
                    mActivity.onSomeOneKaiShouhu();
                }
            }
        } else if (r.indexOf("END") == 0) {
            // A room-end notice closes the screen and stops the service, which then runs
            // onDestroy.
            if (mActivity != null) {
                mActivity.onForceClose();
            }
            stopSelf();
        } else if (r.indexOf("SYS") == 0 && r.indexOf("SYS2") != 0) {
            String[] cmds = r.split(",\\|");
            SYSInfo info = new SYSInfo();
            info.setMsg(cmds[1]);
            try {
                // Field 2 equal to "1" marks the message as a tip; the held message list later
                // shows only non-tip system messages.
                info.setNeedTip("1".equals(cmds[2]));
            } catch (Exception e) {
            }
            if (mActivity != null) {
                mActivity.onGetSysMsg(info);
            }
            // A msgtype of fav_add also raises the anchor's fan-count callback alongside the
            // system message.
            if ("fav_add".equals(msgtype)) {
                if (mActivity != null) {
                    mActivity.onZhuBoFanAdd();
                }
            }
            if (isHoldRoom) {
                hold_onRoomMsg(info);
            }
        } else if (r.indexOf("SYS2") == 0) {
            // SYS2 messages are always tips, so the held message list never shows them even though
            // hold_onRoomMsg is called.
            String[] cmds = r.split(",\\|");
            SYSInfo info = new SYSInfo();
            info.setMsg(cmds[1]);
            info.setNeedTip(true);
            if (mActivity != null) {
                mActivity.onGetSysMsg(info);
            }
            if (isHoldRoom) {
                hold_onRoomMsg(info);
            }
        }
    }

    /**
     * Copies the field into a local so the null check and the final callback use the same activity
     * even if the field changes meanwhile. Only SAN payloads are handled: 0 prefix plus room, 1
     * escaped text, 2 name, 3 id, 5 balance, 6 points, optional 7 and 8.
     */
    private void announce(String r, CostumFlyMsgExtra extra, String state) {
        RoomActivity mActivity = this.mActivity;
        if (mActivity == null) {
            return;
        }
        if (r.indexOf("SAN") == 0) {
            String[] cmds = r.split(",\\|");
            SANInfo info = new SANInfo();
            // The room number is whatever follows the SAN prefix in the first field.
            info.setRoomnumber(cmds[0].replace("SAN", ""));
            info.setMsg(decode(cmds[1]));
            info.setFromname(cmds[2]);
            info.setFromid(cmds[3]);
            info.setFromyue(cmds[5]);
            info.setTopoint(cmds[6]);
            try {
                info.setToyue(cmds[7]);
            } catch (Exception e) {
                info.setToyue("exception");
            }
            try {
                info.setRoomUsersPoint(cmds[8]);
            } catch (Exception e) {
                info.setRoomUsersPoint("exception");
            }
            // As with red packs, the skip room is filled from the payload only when the extra has
            // none.
            if (StringUtil.isEmptyOrNull(extra.getSkiproomnumber())) {// 没有赋值的，需要赋值
                extra.setSkiproomnumber(info.getRoomnumber());
            }

            info.setExtra(extra);
            info.setState(state);
            mActivity.onGetServiceMsg(info);
        }
    }

    /**
     * Alerts built locally get auth -1, so the held message list shows them.
     */
    private void infoAlert(String alertContent) {
        AlertInfo info = new AlertInfo();
        info.setMsg(alertContent);
        info.auth = -1;
        if (mActivity != null) {
            mActivity.onGetAlertMsg(info);
        }
        // An empty text skips only the toast; the alert object still reaches the activity.
        if (!StringUtil.isEmptyOrNull(alertContent)) {
            ToastUtils.showShort(alertContent);
        }
        if (isHoldRoom) {
            hold_onRoomMsg(info);
        }
    }

    /**
     * auth "1" becomes 1 and anything else -1; the held message list skips auth 1 alerts. Toasts
     * appear only for non-empty text.
     */
    private void infoAlert(JSONObject jsonObject) {
        String alertContent = jsonObject.optString("msg");
        AlertInfo info = new AlertInfo();
        info.setMsg(alertContent);
        String auth = jsonObject.optString("auth");
        if ("1".equals(auth)) {
            info.auth = 1;
        } else {
            info.auth = -1;
        }
        if (!StringUtil.isEmptyOrNull(alertContent)) {
            ToastUtils.showShort(alertContent);
            // Two failure phrases in the text post MultiPkFailEvent on the default EventBus, so
            // multi-PK screens can react without an activity callback.
            if (alertContent.contains("PK组局失败")) {
                EventBus.getDefault().post(new MultiPkFailEvent());
            }
            if (alertContent.contains("拒绝了你的PK邀请")) {
                EventBus.getDefault().post(new MultiPkFailEvent());
            }
        }
        if (mActivity != null) {
            mActivity.onGetAlertMsg(info);
        }
        if (isHoldRoom) {
            hold_onRoomMsg(info);
        }

    }

    // 音频或视频通话 余额不足提醒
    private void remindBalance(JSONObject jsonObject) {
        // mode empty or "toast" builds an auth 2 alert, "timetip" shows the call time tip, and
        // other modes do nothing.
        if (mActivity == null) {
            return;
        }
        String mode = jsonObject.optString("mode"); // toast/timetip
        if (StringUtil.isEmptyOrNull(mode) || "toast".equals(mode)) {
            String alertContent = jsonObject.optString("msg");
            AlertInfo info = new AlertInfo();
            info.setMsg(alertContent);
            info.auth = 2;
            String userid = jsonObject.optString("userid");
            // Keeps only the part before the first "-", e.g. "42-x" gives "42"; an empty msg2 then
            // falls back to the anchor charge string resource.
            userid = userid.split("-")[0];
            info.userid = userid;
            String msg2 = jsonObject.optString("msg2");
            if (StringUtil.isEmptyOrNull(msg2)) {
                info.msg2 = mActivity.getResources().getString(R.string.alert_charge_tip_anchor);
            } else {
                info.msg2 = msg2;
            }
            mActivity.onGetAlertMsg(info);
        } else if ("timetip".equals(mode)) {
            onOTOTimeTip(jsonObject);
        }
    }

    private void infoVerbose(String alertContent) {
        VerboseInfo info = new VerboseInfo();
        info.setMsg(alertContent);
        if (mActivity != null) {
            mActivity.onGetVerboseMsg(info);
        }
        if (isHoldRoom) {
            hold_onRoomMsg(info);
        }
    }

    /**
     * 显示支付成功
     */
    private void showPaySuccess(JSONObject jsonObject) {
        // Delivers only the balance field.
        if (mActivity == null) {
            return;
        }
        ShowPaySuccessInfo info = new ShowPaySuccessInfo();
        info.balance = jsonObject.optString("balance");
        mActivity.onShowPaySuccess(info);
    }

    /**
     * Both pay-mode entries build the same info and differ only in mode: "2" here for a paid show,
     * "1" below for a paid room.
     */
    private void onBeginShowPayMode(String price) {
        if (mActivity == null) {
            return;
        }
        BeginPayInfo payInfo = new BeginPayInfo();
        payInfo.mode = "2";
        payInfo.setPrice(price);
        mActivity.onBeginPayMode(payInfo);
    }

    private void onBeginPayMode(String price) {
        if (mActivity == null) {
            return;
        }
        BeginPayInfo payInfo = new BeginPayInfo();
        payInfo.mode = "1";
        payInfo.setPrice(price);
        mActivity.onBeginPayMode(payInfo);
    }

    private void onEndPayMode() {
        if (mActivity == null) {
            return;
        }
        mActivity.onEndPayMode();
    }

    private void kickbackResult(String kickinfo, String img, String imgh, String state) {
        // Only SKK payloads are handled: 1 user id, 2 name and 3 level follow the prefixed room
        // field.
        if (kickinfo.indexOf("SKK") == 0) {
            String[] cmds = kickinfo.split(",\\|");
            SKKInfo info = new SKKInfo();
            // The room number is everything after the three-letter prefix.
            String roomnumber = cmds[0].substring(3);
            info.setRoomnumber(roomnumber);
            info.setUserid(cmds[1]);
            info.setName(cmds[2]);
            info.setLevel(cmds[3]);
            info.setImg(img);
            info.setImgh(imgh);
            info.setState(state);
            if (mActivity != null) {
                mActivity.onSomeOneDianZan(info);
            }
            if (isHoldRoom) {
                hold_onRoomMsg(info);
            }
        }
    }

    private void onUserLianMaiApply(String usernum, String userid, String update_avatar_time, String nick) {
        if (mActivity == null) {
            return;
        }
        UserLianMaiApplyInfo info = new UserLianMaiApplyInfo();
        info.userid = userid;
        info.usernumber = usernum;
        info.nickname = nick;
        info.update_avatar_time = update_avatar_time;
        mActivity.onUserLianMaiApply(info);
    }

    /**
     * The server's error text is not forwarded; the activity only learns that the like failed.
     */
    private void sendKickbackFail(String errorMsg) {
        if (mActivity == null) {
            return;
        }
        mActivity.onDianZanFailure();
    }

    private void richTxt(JSONObject jsonObject, CostumFlyMsgExtra extra) {
        RichTxtInfo info = new RichTxtInfo();
        // The rich text comes from the Gson-parsed extra, so this needs that parse to have
        // succeeded.
        info.content = extra.content;
        if (mActivity != null) {
            mActivity.onGetRichMessage(info);
        }
        if (isHoldRoom) {
            hold_onRoomMsg(info);
        }
    }

    /**
     * chatuserinfo is "-"-separated: 0 id, 1 name, 2 level, 5 number and optional 7 anchor level.
     * to is either "ALL" or a "-" record whose second field is the target name.
     */
    private void getMessage(JSONObject json, CostumFlyMsgExtra extra) {
        String chatuserinfo = json.optString("chatuserinfo");
        String to = json.optString("to");
        String msg = json.optString("msg");
        String fonts = json.optString("fonts");
        String uimg = json.optString("uimg");
        String uimgh = json.optString("uimgh");
        String chat_bg_color = json.optString("chat_bg_color");
        String usercate = json.optString("usercate");
        String state = json.optString("state");
        String guizhu = json.optString("guizhu");

        String[] fromStrs = chatuserinfo.split("-");
        PublicMsg publicMsg = new PublicMsg();
        // The avatar comes from the extra, so it is null when the Gson pass failed.
        publicMsg.userImg = extra == null ? null : extra.result_new;
        // Extra fields are copied inside a try, so a null extra leaves them unset instead of
        // dropping the message.
        try {
            publicMsg.uimgNew = extra.uimgNew;
            publicMsg.setImgh(extra.uImgH);
            publicMsg.starlevel = extra.starlevel;
        } catch (Exception e) {
        }
        // A target that cannot be split keeps its whole text as the name.
        if ("ALL".equals(to)) {
            publicMsg.setToname(to);
        } else {
            try {
                String[] toStrs = to.split("-");
                publicMsg.setToname(toStrs[1]);
            } catch (Exception e) {
                publicMsg.setToname(to);
            }
        }
        publicMsg.chat_bg_color = chat_bg_color;

        publicMsg.setContent(decode(msg));
        publicMsg.setFromid(fromStrs[0]);
        publicMsg.setFromname(fromStrs[1]);
        publicMsg.setFromlevel(fromStrs[2]);
        publicMsg.setFromNumber(fromStrs[5]);
        try {
            publicMsg.setFromlevelanchor(fromStrs[7]);
        } catch (Exception e) {
        }
        publicMsg.setImg(uimg);
        publicMsg.setUsercate(usercate);
        publicMsg.setState(state);
        publicMsg.setGuizhu(guizhu);
        publicMsg.font = extra == null ? null : extra.font;
        // Admin status is worked out locally from the two admin lists, not taken from the frame.
        publicMsg.isadmin = isAdmin(publicMsg.getFromid());
        RoomActivity a = mActivity;
        if (a != null) {
            a.onGetPublicMessage(publicMsg);
        }
        if (isHoldRoom) {
            hold_onRoomMsg(publicMsg);
        }
    }

    /**
     * The sender record is also stored as the remote party, so a reply goes back to the sender;
     * positions follow the same "-" layout as public messages.
     */
    private void getPrivateMessage(String from, String msg, RoomMsgFont font) {
        String[] fromStrs = from.split("-");
        PublicMsg publicMsg = new PublicMsg();
        publicMsg.setFromid(fromStrs[0]);
        publicMsg.setFromname(fromStrs[1]);
        publicMsg.setFromlevel(fromStrs[2]);
        publicMsg.font = font;
        publicMsg.isPrivateMsg = true;
        publicMsg.setRemoteId(fromStrs[0]);
        publicMsg.setRemoteName(fromStrs[1]);
        try {
            publicMsg.setFromlevelanchor(fromStrs[7]);
        } catch (Exception e) {
        }
        publicMsg.setContent(decode(msg));

        RoomActivity a = mActivity;
        if (a != null) {
            a.onGetPrivateMessage(publicMsg);
        }
    }

    /**
     * The hold is cleared first so disconnectFromService really closes the socket, and the service
     * stops even when no activity is attached.
     */
    private void onKickOut(String code, String msg) {
        setHoldRoom(false);
        disconnectFromService();
        if (mActivity != null) {
            KickOutInfo kickOutInfo = new KickOutInfo();
            kickOutInfo.setCode(code);
            kickOutInfo.setMsg(StringUtil.isEmptyOrNull(msg) ? mActivity.getResources().getString(R.string.room_tip_kick) : msg);
            // Codes map to tags: no_guizu 1, sfm_user_no_money 2, admin_kickout 3, while
            // onetoone_refuse and unknown codes get 0; an empty message becomes the localized kick
            // text.
            if ("no_guizu".equals(code)) {
                kickOutInfo.setTag(1);
            } else if ("sfm_user_no_money".equals(code)) {
                kickOutInfo.setTag(2);
            } else if ("onetoone_refuse".equals(code)) {
                kickOutInfo.setTag(0);
            } else if ("admin_kickout".equals(code)) {
                kickOutInfo.setTag(3);
            } else {
                kickOutInfo.setTag(0);
            }
            mActivity.onKickOut(kickOutInfo);
        }
        // stopSelf ends the service, which runs onDestroy and clears the static instance.
        stopSelf();
    }

    private void switchChat() {
        if (mActivity != null) {
            mActivity.onSwitchChat();
        }
    }

    private void getWanApply(String id, String title, String introduce, String money, String nickname, String userid, String avatar) {
        if (mActivity == null) {
            return;
        }
        WanApplyInfo info = new WanApplyInfo();
        info.setId(id);
        info.setTitle(title);
        info.setIntroduce(introduce);
        info.setMoney(money);
        info.setNickname(nickname);
        info.setUserid(userid);
        info.setAvatar(avatar);
        mActivity.onGetWanApply(info);
    }

    private void getWanRefuse(String msg, String title, String money) {
        if (mActivity == null) {
            return;
        }
        WanRefuseInfo info = new WanRefuseInfo();
        info.setMsg(msg);
        info.setTitle(title);
        info.setMoney(money);
        mActivity.onGetWanRefuse(info);
    }

    private void gameWinTip(String giftinfoid, String giftinfoimg, String giftinfoprice) {
        if (mActivity == null) {
            return;
        }
        GameWinInfo gameWinInfo = new GameWinInfo();
        gameWinInfo.setGiftid(giftinfoid);
        gameWinInfo.setGiftimg(giftinfoimg);
        gameWinInfo.setGiftprice(giftinfoprice);
        mActivity.onGameWin(gameWinInfo);
    }

    /**
     * pk_type is 1 for luandou (set by the dispatcher), otherwise 2 when mall_pk is "1", else 0.
     */
    private void getPKApply(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        PKApplyInfo info = new PKApplyInfo();
        info.from = json.optString("faqiren");
        info.from_id = json.optString("faqiren_userid");
        info.to = json.optString("jieshouren");
        info.time = json.optString("time");
        info.from_nickname = json.optString("faqiren_nickname");
        info.to_nickname = json.optString("jieshouren_nickname");

        String pk_type = json.optString("pk_type");
        String mall_pk = json.optString("mall_pk");

        // luandou is checked first, so it wins even when mall_pk is also set.
        if ("luandou".equals(pk_type)) {
            info.pk_type = 1;
        } else {
            if (mall_pk.equals("1")) {
                info.pk_type = 2;
            } else {
                info.pk_type = 0;
            }
        }
        mActivity.onGetPKApply(info);
    }

    /**
     * Copies both sides' room codes, names, ids and level images; isPC records whether the frame
     * came from the PC variant.
     */
    private void getPKStart(JSONObject json, boolean isPC) {
        if (mActivity == null) {
            return;
        }
        String from = json.optString("faqiren");
        String to = json.optString("jieshouren");
        String time = json.optString("time");
        String from_nickname = json.optString("faqiren_nickname");
        String from_userid = json.optString("faqiren_userid");
        String to_nickname = json.optString("jieshouren_nickname");
        String to_userid = json.optString("jieshouren_userid");

        String double_time = json.optString("double_time");
        String from_level_image = json.optString("faqiren_level_image");
        String to_level_image = json.optString("jieshouren_level_image");
        String mall_pk = json.optString("mall_pk");

        PKStartInfo info = new PKStartInfo();
        info.from = from;
        info.to = to;
        info.time = time;
        info.double_time = double_time;
        info.from_nickname = from_nickname;
        info.from_userid = from_userid;
        info.to_nickname = to_nickname;
        info.to_userid = to_userid;
        info.from_level_image = from_level_image;
        info.to_level_image = to_level_image;
        info.isPC = isPC;
        info.mall_pk = mall_pk;
        mActivity.onGetPKStart(info);
    }

    /**
     * A thin wrapper; dispatch calls getPKStart with the PC flag directly.
     */
    @Deprecated
    private void getPKStartPC(JSONObject json) {
        getPKStart(json, true);
    }

    /**
     * Both sides' top supporters are parsed by parsePkTopUser, which yields null for a missing or
     * empty array.
     */
    private void getPKEnd(JSONObject json, boolean isPC) {
        if (mActivity == null) {
            return;
        }
        PKEndInfo info = new PKEndInfo();
        info.from = json.optString("faqiren");
        info.to = json.optString("jieshouren");
        info.fromvalue = json.optString("faqiren_value");
        info.tovalue = json.optString("jieshouren_value");
        info.time = json.optString("time");
        info.winner = json.optString("win_usernumber");
        info.from_nickname = json.optString("faqiren_nickname");
        info.from_userid = json.optString("faqiren_userid");
        info.to_nickname = json.optString("jieshouren_nickname");
        info.to_userid = json.optString("jieshouren_userid");
        String from_level_image;
        String to_level_image;
        from_level_image = json.optString("faqiren_level_image");
        to_level_image = json.optString("jieshouren_level_image");
        JSONArray faqirentop = json.optJSONArray("faqiren_topuserarr");
        JSONArray jieshourentop = json.optJSONArray("jieshouren_topuserarr");
        info.usersfrom = parsePkTopUser(faqirentop);
        info.usersto = parsePkTopUser(jieshourentop);

        info.from_level_image = from_level_image;
        info.to_level_image = to_level_image;
        info.isPC = isPC;
        mActivity.onGetPKEnd(info);
    }

    @Deprecated
    private void getPKEndPC(JSONObject json) {
        getPKEnd(json, true);
    }

    /**
     * Both the phone and PC value frames use this same parser.
     */
    private void getPKValue(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        PKValueInfo info = new PKValueInfo();
        info.from = json.optString("faqiren_value");
        info.to = json.optString("jieshouren_value");

        JSONArray faqirentop = json.optJSONArray("faqiren_topuserarr");
        JSONArray jieshourentop = json.optJSONArray("jieshouren_topuserarr");
        info.usersfrom = parsePkTopUser(faqirentop);
        info.usersto = parsePkTopUser(jieshourentop);

        mActivity.onGetPKValue(info);
    }

    private void getPKOver() {
        if (mActivity == null) {
            return;
        }
        PkOverInfo info = new PkOverInfo();
        mActivity.onGetPKOver(info);
    }

    private void onMicApply(String usernumber, String username, String from_userid) {
        if (mActivity == null) {
            return;
        }
        MicApplyInfo info = new MicApplyInfo();
        info.usernumber = usernumber;
        info.username = username;
        info.from_userid = from_userid;
        mActivity.onMicApply(info);
    }

    private void onMicLock(String pos) {
        if (mActivity == null) {
            return;
        }
        mActivity.onMicLock(pos);
    }

    private void onMicUnLock(String pos) {
        if (mActivity == null) {
            return;
        }
        mActivity.onMicUnLock(pos);
    }

    /**
     * voice "1" means speaking, any other value silent.
     */
    private void onMicVoice(String pos, String userid, String status) {
        if (mActivity == null) {
            return;
        }
        mActivity.onMicVoice(pos, userid, "1".equals(status));
    }

    /**
     * mute "1" becomes true; the held seat view is updated too, so both may run.
     */
    private void onMicMute(String pos, String status) {
        if (mActivity != null) {
            mActivity.onMicMute(pos, "1".equals(status));
        }
        if (isHoldRoom) {
            hold_onMicMute(pos, "1".equals(status));
        }
    }

    /**
     * A missing data array makes length() throw, which the empty catch swallows, so neither
     * receiver hears of it.
     */
    private void onMicValueChange(JSONObject json) {
        JSONArray array = json.optJSONArray("data");
        MicValueInfo info = new MicValueInfo();
        try {
            ArrayList<String> list = new ArrayList<>();
            int len = array.length();
            // Values keep the array order, one entry per seat position.
            for (int i = 0; i < len; i++) {
                list.add(array.optString(i));
            }
            info.values = list;
            if (mActivity != null) {
                mActivity.onMicValueChange(info);
            }
            if (isHoldRoom) {
                hold_onMicValueChange(info);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The raw frame is cached before parsing. info, wait and status are JSON strings inside the
     * frame that Gson turns into seat users, waiting users and per-seat status; any parse error
     * drops the update silently.
     */
    private void onMicStatusChange(JSONObject data) {
        String infoJSON = data.optString("info");
        String waitJSON = data.optString("wait");
        String statusJSON = data.optString("status");
        String waitspos = data.optString("waitpos");
        micStatusJson = data;
        MicStatusInfo info = new MicStatusInfo();
        try {
            Gson g = new Gson();
            info.users = g.fromJson(infoJSON, new TypeToken<ArrayList<MicStatusInfo.User>>() {
            }.getType());
            info.waitusers = g.fromJson(waitJSON, new TypeToken<ArrayList<MicStatusInfo.User>>() {
            }.getType());
            info.status = g.fromJson(statusJSON, new TypeToken<ArrayList<String>>() {
            }.getType());
            // waitpos is optional and maps positions to their waiting users.
            if (!StringUtil.isEmptyOrNull(waitspos)) {
                info.waitspos = g.fromJson(waitspos, new TypeToken<HashMap<String, ArrayList<MicStatusInfo.User>>>() {
                }.getType());
            }
            if (mActivity != null) {
                mActivity.onMicStatusChange(info);
            }
            if (isHoldRoom) {
                hold_onMicStatusChange(info);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Also reached from remindBalance when its mode is timetip.
     */
    private void onOTOTimeTip(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        String time = json.optString("time");
        String remind_time = json.optString("remind_time");
        OTOTimeTipInfo info = new OTOTimeTipInfo();
        info.timeS = time;
        info.tipTimeS = remind_time;
        mActivity.onOTOTimeTip(info);
    }

    /**
     * An empty status is ignored; a value other than on or off still sends info with videoOn at
     * its default.
     */
    private void onOTOVideoStatus(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        String status = json.optString("status");
        if (StringUtil.isEmptyOrNull(status)) {
            return;
        }
        String userid = json.optString("userid");
        OTOVideoStatusInfo info = new OTOVideoStatusInfo();
        info.userid = userid;
        if ("on".equals(status)) {
            info.videoOn = true;
        } else if ("off".equals(status)) {
            info.videoOn = false;
        }
        mActivity.onOTOUserVideoStatus(info);
    }

    private void onOTOStart() {
        if (mActivity == null) {
            return;
        }
        mActivity.onOTOStart(null);
    }

    /**
     * The activity receives null rather than an empty list when users is missing or empty.
     */
    private void onTopUserChange(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        JSONArray rtop3 = json.optJSONArray("users");

        ArrayList<RoomTopUser> list = null;
        // Entries that are not objects are skipped without stopping the loop.
        if (rtop3 != null && rtop3.length() != 0) {
            list = new ArrayList<>();
            int size = rtop3.length();
            for (int i = 0; i < size; i++) {
                try {
                    JSONObject jo = rtop3.getJSONObject(i);
                    RoomTopUser roomTopUser = new RoomTopUser();
                    roomTopUser.userid = jo.optString("userid");
                    roomTopUser.guard = jo.optString("guard");
                    roomTopUser.guizhu = jo.optString("guizhu");
                    roomTopUser.avatar_frame = jo.optString("avatar_frame");
                    roomTopUser.top3 = jo.optString("top3");
                    list.add(roomTopUser);
                } catch (JSONException e) {
                }
            }
        }
        mActivity.onTopUserChange(list);
    }

    public void onTeamPKReady() {
        if (mActivity == null) {
            return;
        }
        mActivity.onTeamPKReady();
    }

    /**
     * Blue maps to left and red to right throughout the team handlers.
     */
    public void onTeamPKStart(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        // Frames without team_pk_id are dropped.
        String id = json.optString("team_pk_id");
        if (StringUtil.isEmptyOrNull(id)) {
            return;
        }
        TeamPkStartInfo info = new TeamPkStartInfo();
        info.id = id;
        String time_str = json.optString("time");
        // Numbers that fail to parse become 0 instead of dropping the start.
        try {
            info.time = Long.valueOf(time_str);
        } catch (Exception e) {
            info.time = 0L;
        }

        String skill_left = json.optString("blue_team_skill");
        try {
            info.skillleft = Integer.valueOf(skill_left);
        } catch (Exception e) {
            info.skillleft = 0;
        }

        String skill_right = json.optString("red_team_skill");
        try {
            info.skillright = Integer.valueOf(skill_right);
        } catch (Exception e) {
            info.skillright = 0;
        }

        String wuqi_left = json.optString("blue_team_weapon");
        try {
            info.wuqileft = Integer.valueOf(wuqi_left);
        } catch (Exception e) {
            info.wuqileft = 0;
        }

        String wuqi_right = json.optString("red_team_weapon");
        try {
            info.wuqiright = Integer.valueOf(wuqi_right);
        } catch (Exception e) {
            info.wuqiright = 0;
        }

        // Empty scores become "0" so the screen always has a number to show.
        String value_left = json.optString("blue_value");
        if (StringUtil.isEmptyOrNull(value_left)) {
            value_left = "0";
        }
        info.valueleft = value_left;

        String value_right = json.optString("red_value");
        if (StringUtil.isEmptyOrNull(value_right)) {
            value_right = "0";
        }
        info.valueright = value_right;

        info.mvpuserid = json.optString("mvp");

        JSONArray userinfo = json.optJSONArray("userinfo");
        if (userinfo != null) {
            ArrayList<TeamPkStartInfo.StatusInfo> list = new ArrayList<>();
            int size = userinfo.length();
            for (int i = 0; i < size; i++) {
                JSONObject jo = userinfo.optJSONObject(i);
                if (jo != null) {
                    String mic_no = jo.optString("mic_no");
                    String userid = jo.optString("userid");
                    String is_save = jo.optString("is_save");
                    String is_alive = jo.optString("is_alive");

                    TeamPkStartInfo.StatusInfo statusInfo = new TeamPkStartInfo.StatusInfo();
                    // Seat numbers from the server are 1-based and stored 0-based, e.g. mic_no "1"
                    // becomes 0.
                    statusInfo.mic_no = genFixMic_No(Integer.valueOf(mic_no));
                    statusInfo.is_alive = "1".equals(is_alive);
                    statusInfo.is_save = "1".equals(is_save);
                    statusInfo.userid = userid;

                    list.add(statusInfo);
                }
            }
            info.userinfo = list;
        }
        String pk_type = json.optString("pk_type");

        if ("luandou".equals(pk_type)) {
            info.pk_type = 1;
        } else {
            info.pk_type = 0;
        }
        info.left_roomnumber = json.optString("blue_roomnumber");
        info.right_roomnumber = json.optString("red_roomnumber");
        info.left_nickname = json.optString("blue_nickname");
        info.right_nickname = json.optString("red_nickname");
        mActivity.onTeamPKStart(info);
    }

    /**
     * Empty scores become "0"; the mvp id is passed through even when empty.
     */
    public void onTeamPKValue(JSONObject json) {
        if (mActivity == null) {
            return;
        }

        String blue_value = json.optString("blue_value");
        String red_value = json.optString("red_value");
        String mvp = json.optString("mvp");

        if (StringUtil.isEmptyOrNull(blue_value)) {
            blue_value = "0";
        }
        if (StringUtil.isEmptyOrNull(red_value)) {
            red_value = "0";
        }

        TeamPKValueInfo info = new TeamPKValueInfo();
        info.valueleft = blue_value;
        info.valueright = red_value;
        info.mvpuserid = mvp;

        mActivity.onTeamPKValue(info);
    }

    /**
     * Frames without an id are dropped.
     */
    public void onTeamPKDanger(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        String pkid = json.optString("team_pk_id");
        String userid = json.optString("userid");
        String mic_no = json.optString("mic_no");
        if (StringUtil.isEmptyOrNull(pkid)) {
            return;
        }
        TeamPKUserDangerInfo info = new TeamPKUserDangerInfo();
        info.status = 0;
        // status starts at 0 and becomes 3 when the user id or the seat is missing; a seat that
        // fails to parse becomes position 0.
        if (StringUtil.isEmptyOrNull(userid)) {
            info.status = 3;
        }
        if (StringUtil.isEmptyOrNull(mic_no)) {
            info.status = 3;
        }
        info.pkid = pkid;
        info.userid = userid;
        try {
            info.pos = genFixMic_No(Integer.valueOf(mic_no));
        } catch (Exception e) {
            info.pos = 0;
        }

        mActivity.onTeamPKUserDangerChange(info);
    }

    /**
     * All three of id, user and seat must be present for a kill event.
     */
    public void onTeamPKDie(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        String pkid = json.optString("team_pk_id");
        String userid = json.optString("userid");
        String mic_no = json.optString("mic_no");
        if (StringUtil.isEmptyOrNull(pkid)) {
            return;
        }
        if (StringUtil.isEmptyOrNull(userid)) {
            return;
        }
        if (StringUtil.isEmptyOrNull(mic_no)) {
            return;
        }
        TeamPKUserDieInfo info = new TeamPKUserDieInfo();
        info.pkid = pkid;
        info.userid = userid;
        try {
            info.pos = genFixMic_No(Integer.valueOf(mic_no));
        } catch (Exception e) {
            info.pos = 0;
        }

        mActivity.onTeamPKUserDie(info);
    }

    /**
     * Team names and levels are read as text and mapped to numbers below.
     */
    public void onTeamPKLevelChange(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        String team = json.optString("team");
        if (StringUtil.isEmptyOrNull(team)) {
            return;
        }
        String lv = json.optString("lv");
        if (StringUtil.isEmptyOrNull(lv)) {
            return;
        }
        String img = json.optString("img");
        TeamPKLevellInfo info = new TeamPKLevellInfo();
        // blue maps to team 0 and red to 1, and any other name also falls back to 0; a bad level
        // becomes 0.
        if ("blue".equals(team)) {
            info.team = 0;
        } else if ("red".equals(team)) {
            info.team = 1;
        } else {
            info.team = 0;
        }
        try {
            info.level = Integer.valueOf(lv);
        } catch (Exception e) {
            info.level = 0;
        }
        mActivity.onTeamPKLevelChange(info);
    } //为 true 时同时调用对应的 hold_ 回调

    /**
     * Needs team, level, level-up time and current server time; missing any of them drops the
     * event.
     */
    public void onTeamPKSkillChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String team = jsonObject.optString("team");
        if (StringUtil.isEmptyOrNull(team)) {
            return;
        }
        String sLv = jsonObject.optString("lv");
        if (StringUtil.isEmptyOrNull(sLv)) {
            //没有等级的，就忽略了
            return;
        }

        String sSkillLevelUpTime = jsonObject.optString("skill_levelup_time");
        if (StringUtil.isEmptyOrNull(sSkillLevelUpTime)) {
            return;
        }
        String sCurrentTime = jsonObject.optString("current_time");
        if (StringUtil.isEmptyOrNull(sCurrentTime)) {
            return;
        }
        long levtime = 0;
        try {
            levtime = Long.valueOf(sSkillLevelUpTime);
        } catch (Exception e) {
        }
        long sertime = 0;
        try {
            sertime = Long.valueOf(sCurrentTime);
        } catch (Exception e) {
        }
        TeamPKSkillInfo info = new TeamPKSkillInfo();

        if ("blue".equals(team)) {
            info.team = 0;
        } else if ("red".equals(team)) {
            info.team = 1;
        } else {
            info.team = 0;
        }
        int lv = 0;
        try {
            lv = Integer.valueOf(sLv);
        } catch (Exception e) {
        }

        // The two times decide which level to show and how far into its period it is.
        int[] skillTime = genSkillLevel(sertime, lv, levtime);

        info.level = lv;
        info.showlevel = skillTime[0];
        info.showtime = skillTime[1];
        mActivity.onTeamPKSkillChange(info);
    }

    /**
     * Each level lasts 30 units of the timestamps, and the display cycles through levels
     * 1..leveli, starting (leveli-1)*30 before the last level-up. Example: sertime 1000, levtime
     * 980, leveli 2 gives start 950, elapsed 50, seconds 50%30 = 20 and level (50/30)%2+1 = 2, so
     * [2, 20].
     */
    private int[] genSkillLevel(long sertime, int leveli, long levtime) {
        int[] result = new int[2];
        if (leveli <= 0) {
            result[0] = 0;
            result[1] = 0;
            return result;
        }
        int lvupneedtime = 30;
        // Elapsed time is narrowed to int after the long subtraction.
        int hadused = (int) (sertime - (levtime - (leveli - 1) * lvupneedtime));
        int usedtime = hadused % 30;
        // The 1-based level in the result comes from the increment; a level of 0 or less returned
        // [0, 0] earlier.
        int showlevel = (hadused / 30) % leveli;
        showlevel++;
        result[0] = showlevel;
        result[1] = usedtime;
        return result;
    }

    /**
     * blue 0, red 1, any other name 0; the seat is converted to 0-based and a bad value becomes 0.
     */
    public void onTeamPKUserLive(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String team = jsonObject.optString("team");
        if (StringUtil.isEmptyOrNull(team)) {
            return;
        }
        String sPos = jsonObject.optString("mic_no");
        if (StringUtil.isEmptyOrNull(sPos)) {
            return;
        }
        TeamPKUserLiveInfo info = new TeamPKUserLiveInfo();
        int pos = 0;
        if ("blue".equals(team)) {
            info.team = 0;
        } else if ("red".equals(team)) {
            info.team = 1;
        } else {
            info.team = 0;
        }
        try {
            pos = Integer.valueOf(sPos);
            pos = genFixMic_No(pos);
        } catch (Exception e) {
            pos = 0;
        }
        info.pos = pos;
        mActivity.onTeamPKUserLive(info);
    }

    /**
     * A time that does not parse drops the event rather than sending 0.
     */
    public void onTeamPKTimeChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String team_pk_id = jsonObject.optString("team_pk_id");
        if (StringUtil.isEmptyOrNull(team_pk_id)) {
            return;
        }
        String stime = jsonObject.optString("time");
        if (StringUtil.isEmptyOrNull(stime)) {
            return;
        }
        TeamPkTimeChangeInfo info = new TeamPkTimeChangeInfo();
        info.pkid = team_pk_id;
        long time = 0;
        try {
            time = Long.valueOf(stime);
        } catch (Exception e) {
            return;
        }
        info.newtime = time;
        mActivity.onTeamPKTimeChange(info);
    }

    /**
     * The time is passed on as text, unparsed.
     */
    public void onTeamPKAddTimeApply(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String pk_id = jsonObject.optString("team_pk_id");
        if (StringUtil.isEmptyOrNull(pk_id)) {
            return;
        }
        String time = jsonObject.optString("time");
        if (StringUtil.isEmptyOrNull(time)) {
            return;
        }
        String nickname = jsonObject.optString("faqiren_nickname");
        PKTimeAddApplyInfo info = new PKTimeAddApplyInfo();
        info.pk_id = pk_id;
        info.nickname = nickname;
        info.time=time;
        mActivity.onTeamPKTimeAddApply(info);
    }

    /**
     * Numeric fields that fail to parse stay 0 and empty scores default to "0".
     */
    public void onTeamPKEnd(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String win = jsonObject.optString("win");
        String time = jsonObject.optString("time");
        jsonObject.optString("win_userids");
        TeamPKEndInfo info = new TeamPKEndInfo();

        // win "blue" is 0, "red" 1, and anything else, a draw included, -1.
        if ("blue".equals(win)) {
            info.winner = 0;
        } else if ("red".equals(win)) {
            info.winner = 1;
        } else {
            info.winner = -1;
        }

        long smed = 0;
        try {
            smed = Long.valueOf(time);
        } catch (Exception e) {
        }
        info.time = smed;

        int blue_team_skill = 0;
        try {
            blue_team_skill = Integer.valueOf(jsonObject.optString("blue_team_skill"));
        } catch (Exception e) {
        }
        info.skillleft = blue_team_skill;

        int red_team_skill = 0;
        try {
            red_team_skill = Integer.valueOf(jsonObject.optString("red_team_skill"));
        } catch (Exception e) {
        }
        info.skillright = red_team_skill;

        int blue_team_weapon = 0;
        try {
            blue_team_weapon = Integer.valueOf(jsonObject.optString("blue_team_weapon"));
        } catch (Exception e) {
        }
        info.wuqileft = blue_team_weapon;

        int red_team_weapon = 0;
        try {
            red_team_weapon = Integer.valueOf(jsonObject.optString("red_team_weapon"));
        } catch (Exception e) {
        }
        info.wuqiright = red_team_weapon;

        String blue_team_value = jsonObject.optString("blue_value");
        if (StringUtil.isEmptyOrNull(blue_team_value)) {
            blue_team_value = "0";
        }

        info.valueleft = blue_team_value;

        String red_team_value = jsonObject.optString("red_value");
        if (StringUtil.isEmptyOrNull(red_team_value)) {
            red_team_value = "0";
        }
        info.valueright = red_team_value;

        String mvpuserid = jsonObject.optString("mvp");
        info.mvpuserid = mvpuserid;

        JSONArray userinfoArr = jsonObject.optJSONArray("userinfo");
        if (userinfoArr != null) {
            ArrayList<TeamPKEndInfo.StatusInfo> infos = new ArrayList<>();
            for (int i = 0; i < userinfoArr.length(); i++) {
                JSONObject inJson = userinfoArr.optJSONObject(i);
                if (inJson == null) {
                    continue;
                }
                String mic_no = inJson.optString("mic_no");
                String userid = inJson.optString("userid");
                String is_save = inJson.optString("is_save");
                String is_alive = inJson.optString("is_alive");
                TeamPKEndInfo.StatusInfo infoItem = new TeamPKEndInfo.StatusInfo();
                // Seat numbers become 0-based as in onTeamPKStart.
                infoItem.mic_no = genFixMic_No(Integer.valueOf(mic_no));
                infoItem.is_alive = "1".equals(is_alive);
                infoItem.is_save = "1".equals(is_save);
                infoItem.userid = userid;
                infos.add(infoItem);
            }
            info.userinfo = infos;
        }

        String pk_type = jsonObject.optString("pk_type"); //luandou 表示乱斗
        if ("luandou".equals(pk_type)) {
            info.pk_type = 1; //1 表示乱斗
        } else {
            info.pk_type = 0; // 0 表示正常PK
        }

        String blue_roomnumber = jsonObject.optString("blue_roomnumber"); //蓝队房间号
        info.left_roomnumber = blue_roomnumber;
        String red_roomnumber = jsonObject.optString("red_roomnumber"); //红队房间号
        info.right_roomnumber = red_roomnumber;

        String blue_nickname = jsonObject.optString("blue_nickname"); //蓝队昵称
        info.left_nickname = blue_nickname;
        String red_nickname = jsonObject.optString("red_nickname"); //红队昵称
        info.right_nickname = red_nickname;

        mActivity.onTeamPKEnd(info);
    }

    /**
     * current is the one server time used for both teams' skill display.
     */
    public void onTeamPKTeamNum(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        TeamPkTeamNumInfo info = new TeamPkTeamNumInfo();
        JSONObject blue_team = jsonObject.optJSONObject("blue_team");
        String current = jsonObject.optString("current");
        // A missing team object leaves count "0" and all levels 0.
        if (blue_team != null) {
            String num = blue_team.optString("num");
            if (StringUtil.isEmptyOrNull(num)) {
                num = "0";
            }
            info.leftnum = num;

            String skill_level = blue_team.optString("skill_level");
            String skill_timestamp = blue_team.optString("skill_timestamp");//技能升级的时间戳
            long levtime = 0;
            try {
                levtime = Long.valueOf(skill_timestamp);
            } catch (Exception e) {
            }
            long sertime = 0;
            try {
                sertime = Long.valueOf(current);
            } catch (Exception e) {
            }
            int skillLevel = 0;
            try {
                skillLevel = Integer.valueOf(skill_level);
            } catch (Exception e) {
            }

            // The same genSkillLevel rule as skill change events fixes the shown level and its
            // progress.
            int[] skillTime = genSkillLevel(sertime, skillLevel, levtime);

            info.leftlevel = skillLevel;
            info.leftshowlevel = skillTime[0];
            info.leftshowtime = skillTime[1];
        } else {
            info.leftnum = "0";
            info.leftlevel = 0;
            info.leftshowlevel = 0;
            info.leftshowtime = 0;
        }
        JSONObject red_team = jsonObject.optJSONObject("red_team");
        if (red_team != null) {
            String num = red_team.optString("num");
            if (StringUtil.isEmptyOrNull(num)) {
                num = "0";
            }
            info.rightnum = num;

            String skill_level = red_team.optString("skill_level");
            String skill_timestamp = red_team.optString("skill_timestamp");//技能升级的时间戳
            long levtime = 0;
            try {
                levtime = Long.valueOf(skill_timestamp);
            } catch (Exception e) {
            }
            long sertime = 0;
            try {
                sertime = Long.valueOf(current);
            } catch (Exception e) {
            }
            int skillLevel = 0;
            try {
                skillLevel = Integer.valueOf(skill_level);
            } catch (Exception e) {
            }

            int[] skillTime = genSkillLevel(sertime, skillLevel, levtime);

            info.rightlevel = skillLevel;
            info.rightshowlevel = skillTime[0];
            info.rightshowtime = skillTime[1];
        } else {
            info.rightnum = "0";
            info.rightlevel = 0;
            info.rightshowlevel = 0;
            info.rightshowtime = 0;
        }

        mActivity.onTeamPKTeamInfo(info);
    }

    /**
     * my_team maps blue to 0, red to 1 and anything else to -1; it goes through the same
     * onTeamPKTeamInfo callback as the team counts, with a different info type.
     */
    public void onTeamPKTeamMine(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        TeamPkTeamMineInfo info = new TeamPkTeamMineInfo();
        String myteam = jsonObject.optString("my_team");
        if ("blue".equals(myteam)) {
            info.selfteam = 0;
        } else if ("red".equals(myteam)) {
            info.selfteam = 1;
        } else {
            info.selfteam = -1;
        }

        mActivity.onTeamPKTeamInfo(info);
    }

    public void onTeamPKOver() {
        if (mActivity == null) {
            return;
        }
        mActivity.onTeamPKOver();
    }

    /**
     * Marry handlers notify the activity and, while the room is held, the retained seat view; both
     * may run for one frame.
     */
    public void onMarryReady() {
        if (mActivity != null) {
            mActivity.onMarryReady();
        }
        if (isHoldRoom) {
            hold_onMarryReady();
        }
    }

    public void onMarryStart() {
        if (mActivity != null) {
            mActivity.onMarryStart();
        }
        if (isHoldRoom) {
            hold_onMarryStart();
        }
    }


    /**
     * A missing choice drops the event.
     */
    public void onSelfLoverChange(JSONObject jsonObject) {
        String choose_mic_no = jsonObject.optString("choose_mic_no");
        if (StringUtil.isEmptyOrNull(choose_mic_no)) {
            return;
        }
        MarryLoverInfo info = new MarryLoverInfo();
        // The seat is converted to 0-based; a non-numeric value drops the event.
        try {
            int pos = Integer.valueOf(choose_mic_no);
            pos = genFixMic_No(pos);
            info.mic_no = pos;
        } catch (Exception e) {
            return;
        }
        if (mActivity != null) {
            mActivity.onSelfLoverChange(info);
        }
        if (isHoldRoom) {
            hold_onSelfLoverChange(info);
        }
    }

    /**
     * A missing or empty array drops the event.
     */
    public void onMarryMvpChange(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        if (jsonArray == null) {
            return;
        }
        int size = jsonArray.length();
        if (size <= 0) {
            return;
        }
        MarryMvpInfo info = new MarryMvpInfo();
        ArrayList<String> mvps = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String mvp = jsonArray.optString(i);
            // Empty entries are skipped, so the list can be shorter than the array.
            if (!StringUtil.isEmptyOrNull(mvp)) {
                mvps.add(mvp);
            }
        }
        info.mvps = mvps;

        if (mActivity != null) {
            mActivity.onMarryMvpInfo(info);
        }
        if (isHoldRoom) {
            hold_onMarryMvpInfo(info);
        }
    }

    /**
     * Each entry becomes a pair of chooser and chosen; an empty array still delivers an empty
     * list.
     */
    public void onMarryResult(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        if (jsonArray == null) {
            return;
        }
        int size = jsonArray.length();
        MarryLoveResultInfo info = new MarryLoveResultInfo();
        ArrayList<MarryLoveResultInfo.LoverInfo> userlist = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            JSONObject userJson = jsonArray.optJSONObject(i);
            if (userJson == null) {
                continue;
            }
            String userid = userJson.optString("userid");
            // Entries missing either id are skipped.
            if (StringUtil.isEmptyOrNull(userid)) {
                continue;
            }
            String love_userid = userJson.optString("love_userid");
            if (StringUtil.isEmptyOrNull(love_userid)) {
                continue;
            }
            String gender = userJson.optString("gender");
            String love_gender = userJson.optString("love_gender");
            MarryLoveResultInfo.UserInfo minfo = new MarryLoveResultInfo.UserInfo();
            minfo.userid = userid;
            minfo.gender = gender;

            MarryLoveResultInfo.UserInfo linfo = new MarryLoveResultInfo.UserInfo();
            linfo.userid = love_userid;
            linfo.gender = love_gender;

            MarryLoveResultInfo.LoverInfo pair = new MarryLoveResultInfo.LoverInfo();
            pair.userA = minfo;
            pair.userB = linfo;
            userlist.add(pair);
        }
        info.lovers = userlist;
        if (mActivity != null) {
            mActivity.onMarryLoverResult(info);
        }
        if (isHoldRoom) {
            hold_onMarryLoverResult(info);
        }
    }

    /**
     * Four team scores are copied as text; a missing data object drops the event.
     */
    public void onMarryLoverValue(JSONObject jsonObject) {
        JSONObject data = jsonObject.optJSONObject("data");
        if (data == null) {
            return;
        }
        MarryLoverValueInfo info = new MarryLoverValueInfo();
        info.team1value = data.optString("team1");
        info.team2value = data.optString("team2");
        info.team3value = data.optString("team3");
        info.team4value = data.optString("team4");

        if (mActivity != null) {
            mActivity.onMarryLoverValue(info);
        }
        if (isHoldRoom) {
            hold_onMarryLoverValue(info);
        }
    }

    /**
     * A missing win object still delivers an empty result so both views can end the round.
     */
    public void onMarryEnd(JSONObject jsonObject) {
        JSONObject winJson = jsonObject.optJSONObject("win");
        MarryEndInfo info = new MarryEndInfo();
        // The winning pair's ids and genders come from the win object.
        if (winJson != null) {
            jsonObject.optString("giftid");
            String useridA = winJson.optString("userid");
            String genderA = winJson.optString("gender");
            String useridB = winJson.optString("love_userid");
            String genderB = winJson.optString("love_gender");
            info.useridA = useridA;
            info.genderA = genderA;
            info.useridB = useridB;
            info.genderB = genderB;
        }

        if (mActivity != null) {
            mActivity.onMarryEnd(info);
        }
        if (isHoldRoom) {
            hold_onMarryEnd(info);
        }
    }

    public void onMarryOver() {
        if (mActivity != null) {
            mActivity.onMarryOver();
        }
        if (isHoldRoom) {
            hold_onMarryOver();
        }
    }

    /**
     * Each element gives a room number and its cover path.
     */
    public void onVideoCoverChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        JSONArray array = jsonObject.optJSONArray("data");
        if (array == null) {
            return;
        }
        int size = array.length();
        VideoCoverInfo info = new VideoCoverInfo();
        ArrayList<VideoCoverInfo.VideoCover> covers = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            VideoCoverInfo.VideoCover cover = new VideoCoverInfo.VideoCover();

            JSONObject jsonObject1 = array.optJSONObject(i);
            String roomnumber = jsonObject1.optString("roomnumber");

            String coverpath = jsonObject1.optString("coverpath");

            cover.roomnumber = roomnumber;
            cover.coverpath = coverpath;
            covers.add(cover);
        }
        info.covers = covers;
        mActivity.onRoomVideoCover(info);
    }

    /**
     * Each element "1" becomes true, anything else false, in array order.
     */
    public void onMarryLoversChange(JSONObject jsonObject) {
        JSONArray data = jsonObject.optJSONArray("data");
        if (data == null) {
            return;
        }
        int size = data.length();
        if (size <= 0) {
            return;
        }
        ArrayList<Boolean> statuses = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String snum = data.optString(i);
            if ("1".equals(snum)) {
                statuses.add(true);
            } else {
                statuses.add(false);
            }
        }
        if (mActivity != null) {
            mActivity.onMarryLoversStatus(statuses);
        }
        if (isHoldRoom) {
            hold_onMarryLoversStatus(statuses);
        }
    }

    public void onZhuChiApply(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        ZhuChiApplyInfo info = new ZhuChiApplyInfo();
        info.userid = jsonObject.optString("userid");
        info.nickname = jsonObject.optString("nickname");
        mActivity.onGetZhuChiApply(info);
    }

    public void onZhuChiLeave() {
        if (mActivity == null) {
            return;
        }
        mActivity.onZhuChiXiaMai();
    }

    public void onZhuChiChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        ZhuChiInfo info = new ZhuChiInfo();
        info.userid = jsonObject.optString("userid");
        info.nickname = jsonObject.optString("nickname");
        mActivity.onZhuChiChange(info);

    }

    /**
     * An empty push address is ignored.
     */
    public void onGetPushAdd(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String pushadd = jsonObject.optString("pushadd");
        if (!StringUtil.isEmptyOrNull(pushadd)) {
            mActivity.onGetRoomPushAdd(pushadd);
        }
    }

    /**
     * Title, intro, public-chat flag and room type are copied first; the password is handled
     * below.
     */
    public void onRoomSettingChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String title = jsonObject.optString("title");
        String intro = jsonObject.optString("intro");
        String is_openpubchat = jsonObject.optString("is_openpubchat");
        String pwdstatus = jsonObject.optString("pwdstatus");
        String room_type = jsonObject.optString("room_type");
        RoomSettingInfo info = new RoomSettingInfo();
        info.showtitle = title;
        info.roomprofile = intro;
        info.isOpenPubChat = "1".equals(is_openpubchat);
        info.room_type = room_type;

        // pwdstatus "-1" means the password was removed (changed, new null), "0" unchanged and "1"
        // a new password taken from pwdnew; other values leave both fields at their defaults.
        if ("-1".equals(pwdstatus)) {
            info.pwdchanged = true;
            info.pwdnew = null;
        } else if ("0".equals(pwdstatus)) {
            info.pwdchanged = false;
        } else if ("1".equals(pwdstatus)) {
            info.pwdchanged = true;
            String spwdnew = jsonObject.optString("pwdnew");
            info.pwdnew = spwdnew;
        }
        mActivity.onRoomSettingChange(info);
    }

    /**
     * The auth list keeps array order and is empty, not null, when microom_auth is missing.
     */
    public void onVoiceTypeChange(JSONObject jsonObject) {
        // The raw frame is cached before parsing, even with no activity attached.
        this.voiceTypeJson = jsonObject; //缓存
        VoiceTypeInfo info = new VoiceTypeInfo();
        String type = jsonObject.optString("type");
        info.type = type;
        JSONArray array = jsonObject.optJSONArray("microom_auth");
        ArrayList<String> auths = new ArrayList<>();
        if (array != null) {
            if (array.length() != 0) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    String index = array.optString(i);
                    auths.add(index);
                }
            }
        }
        info.auths = auths;
        if (mActivity != null) {
            mActivity.onVoiceTypeChange(info);
        }
        if (isHoldRoom) {
            hold_onVoiceTypeChange(info);
        }
    }

    public void onSecretRoomSuccess(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String id = jsonObject.optString("id");
        mActivity.onSecretRoomCreated(id);
    }

    public void onRoomBGChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String img = jsonObject.optString("img");
        mActivity.onRoomBGChange(img);
    }

    public void onRoomAvatarRBChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String avatar_rb = jsonObject.optString("avatar_rb");
        mActivity.onRoomAvatarRBChange(avatar_rb);
    }

    /**
     * img_list is a JSON string parsed by Gson.
     */
    public void onRoomAdvChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<RoomAdv>>() {
            }.getType();
            // A null result becomes an empty list; a parse error is only logged.
            ArrayList<RoomAdv> list = gson.fromJson(jsonObject.optString("img_list"), type);
            if (list == null) {
                list = new ArrayList<RoomAdv>();
            }
            mActivity.onRoomAdvChange(list);
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }

    }

    /**
     * The one-argument form passes false as the second argument.
     */
    private void onRedPackageUpdate(String redpackageid) {
        onRedPackageUpdate(redpackageid, false);
    }

    /*
     * 多人PK邀请
     * @param rooms MultiPkItem list
     */
    private void onPkFromzhuboMulti(ArrayList<MultiPkItem> rooms, String category) {
        // An empty category uses onPkFromzhuboMulti; otherwise the two-argument onPkFromZhuBoMulti
        // receives the category.
        if (mActivity != null) {
            if (StringUtil.isEmptyOrNull(category)) {
                mActivity.onPkFromzhuboMulti(rooms);
            } else {
                mActivity.onPkFromZhuBoMulti(rooms,category);
            }
        }
    }

    private void onPkAgreeMulti(JSONObject jsonObject) {
        if (mActivity != null) {
            mActivity.onPkAgreeMulti(jsonObject.optString("userid"), jsonObject.optString("faqiren"));
        }
    }

    /**
     * A start frame either goes straight to the multi-room screen or, for a one-to-one match, is
     * rebuilt into the classic PKStartInfo by onPKStart.
     */
    private void onPkStartMulti(String data) {
        try {
            Gson gson = new Gson();
            MultiPkStartInfo multiPkStartInfo = gson.fromJson(data, MultiPkStartInfo.class);
            // The start info itself decides whether this is a multi-room match.
            if (multiPkStartInfo.isMultiPk()) {//多人PK
                if (mActivity != null) {
                    mActivity.onPkStartMulti(multiPkStartInfo);
                }
            } else {//单人PK
                onPKStart(multiPkStartInfo, null, null);
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    /**
     * The first two rooms become from and to, so at least two are required.
     */
    private void onPKStart(MultiPkStartInfo multiPkStartInfo, MultiPkValueInfo.Data data, PKValueInfo pkValueInfo) {
        LogUtils.d("getOptMicList--->3");
        if (mActivity == null) {
            return;
        }
        // time is minutes and is sent on as seconds, e.g. "5" becomes "300".
        String totalSecond = String.valueOf(Integer.parseInt(multiPkStartInfo.time) * 60);
        MultiPkItem pkItem1 = multiPkStartInfo.rooms.get(0);
        String haoma1 = pkItem1.haoma;
        String nickname1 = pkItem1.nickname;
        String userid1 = pkItem1.userid;

        MultiPkItem pkItem2 = multiPkStartInfo.rooms.get(1);
        String haoma2 = pkItem2.haoma;
        String nickname2 = pkItem2.nickname;

        String userid2 = pkItem2.userid;

        PKStartInfo info = new PKStartInfo();
        info.from = haoma1;
        info.fromRoomNumber = pkItem1.roomnumber;
        info.to = haoma2;
        info.toRoomNumber = pkItem2.roomnumber;
        info.time = totalSecond;
        info.double_time = null;
        info.from_nickname = nickname1;
        info.from_userid = userid1;
        info.to_nickname = nickname2;
        info.to_userid = userid2;

        info.from_level_image = null;
        info.to_level_image = null;
        info.isPC = false;

        info.mall_pk = null;

        // When data is present its first two values and start time are copied; pkValueInfo carries
        // the latest parsed values.
        if (data != null) {
            ArrayList<MultiPkValueItem> rooms = data.rooms;
            if (!ListUtil.isEmptyOrNull(rooms)) {
                info.fromValue = rooms.get(0).pkvalue;
                if (rooms.size() > 1) {
                    info.toValue = rooms.get(1).pkvalue;
                }
            }
            info.startTime = data.starttime;
        }

        // Both room items are also kept as JSON for the screen.
        info.pkJsonRooms = new JSONArray();
        info.pkJsonRooms.put(pkItem1.toJson());
        info.pkJsonRooms.put(pkItem2.toJson());
        info.pkValueInfo = pkValueInfo;
        mActivity.onGetPKStart(info);
    }

    /**
     * More than two rooms means a multi-room match; two or fewer go through onPKValue.
     */
    private void onPkValueMulti(String data) {
        try {
            Gson gson = new Gson();
            MultiPkValueInfo multiPkValueInfo = gson.fromJson(data, MultiPkValueInfo.class);
            if (mActivity != null) {
                // The room count decides the route here, while start and end frames use their own
                // isMultiPk checks.
                boolean isMultiPk = multiPkValueInfo.data.rooms.size() > 2;
                if (isMultiPk) {//多人PK
                    mActivity.onPkValueMulti(multiPkValueInfo);
                } else {//单人PK
                    onPKValue(multiPkValueInfo);
                }
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    /**
     * Needs an activity and at least two rooms, else returns null. The info is returned so
     * onPkStatusMulti can attach it to a rebuilt start.
     */
    private PKValueInfo onPKValue(MultiPkValueInfo multiPkValueInfo) {
        // 单人PK
        if (mActivity != null && multiPkValueInfo != null) {
            if (ListUtil.isEmptyOrNull(multiPkValueInfo.data.rooms)) {
                return null;
            }
            if (multiPkValueInfo.data.rooms.size() < 2) {
                return null;
            }
            MultiPkValueItem valueItem1 = multiPkValueInfo.data.rooms.get(0);
            MultiPkValueItem valueItem2 = multiPkValueInfo.data.rooms.get(1);

            PKValueInfo info = new PKValueInfo();
            info.from = valueItem1.pkvalue;
            info.to = valueItem2.pkvalue;
            // Each side's top3 becomes both RoomTopUser entries and a JSON array; a missing top3
            // leaves that side unset.
            if (!ListUtil.isEmptyOrNull(multiPkValueInfo.data.rooms.get(0).top3)) {

                ArrayList<RoomTopUser> usersfrom = new ArrayList<>();
                JSONArray jsonArray = new JSONArray();
                for (MultiPkValueTop3Info pkValueTop3Info : multiPkValueInfo.data.rooms.get(0).top3) {
                    RoomTopUser roomTopUser = new RoomTopUser();
                    roomTopUser.userid = pkValueTop3Info.userid;
                    usersfrom.add(roomTopUser);
                    jsonArray.put(pkValueTop3Info.toJson());
                }
                info.usersfrom = usersfrom;
                info.top3Left = jsonArray;
            }
            if (!ListUtil.isEmptyOrNull(multiPkValueInfo.data.rooms.get(1).top3)) {

                ArrayList<RoomTopUser> usersfrom = new ArrayList<>();
                JSONArray jsonArray = new JSONArray();
                for (MultiPkValueTop3Info pkValueTop3Info : multiPkValueInfo.data.rooms.get(1).top3) {
                    RoomTopUser roomTopUser = new RoomTopUser();
                    roomTopUser.userid = pkValueTop3Info.userid;
                    usersfrom.add(roomTopUser);
                    jsonArray.put(pkValueTop3Info.toJson());
                }
                info.usersto = usersfrom;
                info.top3Right = jsonArray;
            }
            mActivity.onGetPKValue(info);
            return info;
        }
        return null;
    }

    /**
     * A one-to-one match is rebuilt as a start while its config says it is running at the server
     * time, otherwise as an end followed by the values.
     */
    private void onPkStatusMulti(String json) {
        try {
            Gson gson = new Gson();
            MultiPkValueInfo multiPkValueInfo = gson.fromJson(json, MultiPkValueInfo.class);
            if (mActivity != null) {
                // A frame with no data or config is passed to the multi screen as an idle state.
                if (multiPkValueInfo.data == null || multiPkValueInfo.data.config == null) {//没有正在PK
                    mActivity.onPkStatusMulti(multiPkValueInfo);
                } else {
                    boolean isMultiPk = multiPkValueInfo.data.config.isMultiPk();
                    if (isMultiPk) {//多人PK
                        mActivity.onPkStatusMulti(multiPkValueInfo);
                    } else {//单人PK
                        // The server time from the frame, not the device clock, decides whether
                        // the match is running.
                        long serverTime = multiPkValueInfo.data.getStartTime();
                        boolean b = multiPkValueInfo.data.config.isStartPk(serverTime);
                        if (b) {//开始
                            // The onPKValue argument runs first, so the activity gets the values
                            // before the start event.
                            onPKStart(multiPkValueInfo.data.config, multiPkValueInfo.data, onPKValue(multiPkValueInfo));
                        } else {//结束
                            // The end is sent before the values, so the closing scores arrive
                            // after the end screen is shown.
                            onPKEnd(multiPkValueInfo.data);
                            onPKValue(multiPkValueInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    private void onPkMuteMulti(String data) {
        try {
            Gson gson = new Gson();
            MultiPkMuteInfo multiPkMuteInfo = gson.fromJson(data, MultiPkMuteInfo.class);
            if (mActivity != null) {
                mActivity.onPkMuteMulti(multiPkMuteInfo);
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    /**
     * One-to-one end frames are rebuilt by onPKEnd into the classic end event.
     */
    private void onPkEndMulti(String data) {
        try {
            Gson gson = new Gson();
            MultiPkEndInfo multiPkEndInfo = gson.fromJson(data, MultiPkEndInfo.class);
            if (mActivity != null) {
                boolean isMultiPk = multiPkEndInfo.isMultiPk();
                if (isMultiPk) {//多人PK
                    mActivity.onPkEndMulti(multiPkEndInfo);
                } else {//单人PK
                    onPKEnd(multiPkEndInfo);
                }
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    /**
     * Values default to "0" when absent. A bad number or fewer than two configured rooms is logged
     * and drops the event.
     */
    private void onPKEnd(MultiPkValueInfo.Data pkInfo) {
        // 单人PK
        if (mActivity == null) {
            return;
        }
        try {
            String value1;
            long va1;
            String value2;
            long va2;
            // A missing room list leaves both scores "0".
            if (pkInfo.rooms != null) {
                value1 = "0";
                if (pkInfo.rooms.size() > 0) {
                    value1 = pkInfo.rooms.get(0).pkvalue;
                    va1 = Integer.parseInt(value1);
                } else {
                    va1 = 0;
                }
                value2 = "0";
                if (pkInfo.rooms.size() > 1) {
                    value2 = pkInfo.rooms.get(1).pkvalue;
                    va2 = Integer.parseInt(value2);
                } else {
                    va2 = 0;
                }
            } else {
                va1 = 0;
                va2 = 0;
                value1 = "0";
                value2 = "0";
            }

            // Room items come from the config, not from the value list.
            MultiPkItem pkItem1 = pkInfo.config.rooms.get(0);
            PKEndInfo pkEndInfo = new PKEndInfo();
            pkEndInfo.from = pkItem1.haoma;
            pkEndInfo.fromRoomNumber = pkItem1.roomnumber;
            pkEndInfo.from_userid = pkItem1.userid;
            pkEndInfo.from_nickname = pkItem1.nickname;
            pkEndInfo.fromvalue = value1;
            pkEndInfo.from_level_image = null;

            MultiPkItem pkItem2 = pkInfo.config.rooms.get(1);
            pkEndInfo.to = pkItem2.haoma;
            pkEndInfo.toRoomNumber = pkItem2.roomnumber;
            pkEndInfo.to_userid = pkItem2.userid;
            pkEndInfo.to_nickname = pkItem2.nickname;
            pkEndInfo.tovalue = value2;
            pkEndInfo.to_level_image = null;
            // cf_time is minutes and becomes seconds, "3" giving "180".
            pkEndInfo.time = String.valueOf(Integer.parseInt(pkInfo.config.cf_time) * 60);

            // winner holds the higher PK value
            String winner;
            // For example "120" against "80" gives winner "120", while equal scores give null.
            if (va1 == va2) {
                winner = null;//平局
            } else if (va1 > va2) {
                winner = value1;
            } else {
                winner = value2;
            }

            pkEndInfo.winner = winner;
            pkEndInfo.isPC = false;
            mActivity.onGetPKEnd(pkEndInfo);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Same rules as the overload above, but the scores come from values and the rooms from the end
     * frame itself.
     */
    private void onPKEnd(MultiPkEndInfo multiPkEndInfo) {
        // 单人PK
        if (mActivity == null) {
            return;
        }
        try {
            String value1;
            long va1;
            String value2;
            long va2;
            // A missing value list leaves both scores "0".
            if (multiPkEndInfo.values != null) {
                value1 = "0";
                if (multiPkEndInfo.values.size() > 0) {
                    value1 = multiPkEndInfo.values.get(0).pkvalue;
                    va1 = Integer.parseInt(value1);
                } else {
                    va1 = 0;
                }
                value2 = "0";
                if (multiPkEndInfo.values.size() > 1) {
                    value2 = multiPkEndInfo.values.get(1).pkvalue;
                    va2 = Integer.parseInt(value2);
                } else {
                    va2 = 0;
                }
            } else {
                va1 = 0;
                va2 = 0;
                value1 = "0";
                value2 = "0";
            }

            MultiPkItem pkItem1 = multiPkEndInfo.rooms.get(0);
            PKEndInfo pkEndInfo = new PKEndInfo();
            pkEndInfo.from = pkItem1.haoma;
            pkEndInfo.fromRoomNumber = pkItem1.roomnumber;
            pkEndInfo.from_userid = pkItem1.userid;
            pkEndInfo.from_nickname = pkItem1.nickname;
            pkEndInfo.fromvalue = value1;
            pkEndInfo.from_level_image = null;

            MultiPkItem pkItem2 = multiPkEndInfo.rooms.get(1);
            pkEndInfo.to = pkItem2.haoma;
            pkEndInfo.toRoomNumber = pkItem2.roomnumber;
            pkEndInfo.to_userid = pkItem2.userid;
            pkEndInfo.to_nickname = pkItem2.nickname;
            pkEndInfo.tovalue = value2;
            pkEndInfo.to_level_image = null;
            pkEndInfo.time = String.valueOf(Integer.parseInt(multiPkEndInfo.cf_time) * 60);

            // winner holds the higher PK value
            String winner;
            // Same tie rule: equal scores leave winner null.
            if (va1 == va2) {
                winner = null;//平局
            } else if (va1 > va2) {
                winner = value1;
            } else {
                winner = value2;
            }

            pkEndInfo.winner = winner;
            pkEndInfo.isPC = false;
            mActivity.onGetPKEnd(pkEndInfo);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Multi-room matches close their own screen; one-to-one matches get an empty classic over
     * event.
     */
    private void onPkOverMulti(String data) {
        try {
            Gson gson = new Gson();
            MultiPkStartInfo multiPkStartInfo = gson.fromJson(data, MultiPkStartInfo.class);
            if (mActivity != null) {
                // The flag comes from the frame parsed as start info.
                boolean isMultiPk = multiPkStartInfo.isMultiPk();
                if (isMultiPk) {//多人PK
                    mActivity.onMultiPkOver();
                } else {//单人PK
                    PkOverInfo pkOverInfo = new PkOverInfo();
                    mActivity.onGetPKOver(pkOverInfo);
                }
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    /**
     * These Gson handlers deliver the parsed object only when an activity is attached and log any
     * parse error.
     */
    private void onUpdateMicPc(String data) {
        try {
            Gson gson = new Gson();
            UpdateMicPcInfo updateMicPcInfo = gson.fromJson(data, UpdateMicPcInfo.class);
            if (mActivity != null) {
                mActivity.onUpdateMicPc(updateMicPcInfo);
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    private void onInviteMic(String data) {
        try {
            Gson gson = new Gson();
            InviteMicPcInfo inviteMicPcInfo = gson.fromJson(data, InviteMicPcInfo.class);
            if (mActivity != null) {
                mActivity.onInviteMic(inviteMicPcInfo);
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    private void onUpPrivateMic() {

        if (mActivity != null) {
            mActivity.onUpPrivateMic();
        }
    }

    private void onApplyViewPrivateMic(String data) {
        try {
            Gson gson = new Gson();
            InviteMicPcInfo inviteMicPcInfo = gson.fromJson(data, InviteMicPcInfo.class);
            if (mActivity != null) {
                mActivity.onApplyViewPrivateMic(inviteMicPcInfo);
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    private void onAgreeViewPrivateMic(String data) {
        try {
            Gson gson = new Gson();
            InviteMicPcInfo inviteMicPcInfo = gson.fromJson(data, InviteMicPcInfo.class);
            if (mActivity != null) {
                mActivity.onAgreeViewPrivateMic(inviteMicPcInfo);
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    private void onClosePrivateMic(String anchorNumber) {

        if (mActivity != null) {
            mActivity.onClosePrivateMic(anchorNumber);
        }
    }

    private void onUpdateMicList() {

        if (mActivity != null) {
            mActivity.onUpdateMicList();
        }
    }

    private void onGetAnnounceMessage(String msg) {


        if (mActivity != null) {
            mActivity.onGetAnnounceMessage(msg);
        }
    }

    private void onSetSpeakStatus(String data) {


        if (mActivity != null) {
            mActivity.onSetSpeakStatus(data);
        }
    }

    private void onBlockOut(String msg) {


        if (mActivity != null) {
            mActivity.onBlockOut(msg);
        }
    }

    private void onMicRoomInvite(String data) {

        if (mActivity != null) {
            mActivity.onMicRoomInvite(data);
        }
    }

    private void onMoveTo(String data) {

        if (mActivity != null) {
            mActivity.onMoveTo(data);
        }
    }

    /**
     * Returns null, not an empty list, when the array is missing or empty.
     */
    private ArrayList<RoomTopUser> parsePkTopUser(JSONArray jsonArray) {
        ArrayList<RoomTopUser> list = null;
        // Entries that are not objects are skipped without stopping the loop.
        if (jsonArray != null && jsonArray.length() != 0) {
            list = new ArrayList<>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jo;
                try {
                    jo = jsonArray.getJSONObject(i);
                    RoomTopUser item = new RoomTopUser();
                    String userid = jo.optString("userid");
                    item.userid = userid;
                    String guard = jo.optString("guard");
                    item.guard = guard;
                    String guizhu = jo.optString("guizhu");
                    item.guizhu = guizhu;
                    String top3 = jo.optString("top3");
                    item.top3 = top3;
                    list.add(item);
                } catch (JSONException e) {
                }
            }
        }
        return list;
    }


    //打开下一轮
    public void openNextTurn(String game_id, String need_gift_balance, String get_gift_balance) {

        // Every send method follows this shape: it sends only while the socket is open and
        // silently drops the request otherwise, with nothing queued for a later reconnect.
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action", "open_next_turn");
                jo.put("game_id", game_id);
                jo.put("need_gift_balance", need_gift_balance);
                jo.put("get_gift_balance", get_gift_balance);
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    //红包结束通知
    public void redPackageEnd(boolean isAnchorGive) {

        // Only the giver sends the end notice; the same value goes in action and action2.
        if (isAnchorGive) {//是主播的后再操作

            if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
                JSONObject jo = new JSONObject();
                try {
                    jo.put("action", "redpackage_end");
                    jo.put("action2", "redpackage_end");
                } catch (JSONException e) {
                }

                String msg = jo.toString();
                mWebSocketClient.send(msg);
                Log.d("RoomService", "send_msg: ->" + msg);
            }

        }

    }

    //发送ping
    private void pingReturn() {
        // Answers a server ping; the inbound ping already refreshed the watchdog's last-ping time.
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "ping");
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }


    //接收到开守护
    public void onKaiShouHu(JSONObject jsonObject) {
        // Any of the four ids or names missing drops the event; avatar times may be empty.
        String from = jsonObject.optString("from");
        if (StringUtil.isEmptyOrNull(from)) {
            return;
        }
        String fromnickname = jsonObject.optString("fromnickname");
        if (StringUtil.isEmptyOrNull(fromnickname)) {
            return;
        }
        String to = jsonObject.optString("to");
        if (StringUtil.isEmptyOrNull(to)) {
            return;
        }
        String tonickname = jsonObject.optString("tonickname");
        if (StringUtil.isEmptyOrNull(tonickname)) {
            return;
        }
        String fromavatarupdatetime = jsonObject.optString("fromavatarupdatetime");
        String toavatarupdatetime = jsonObject.optString("toavatarupdatetime");

        KaiShouHuInfo info = new KaiShouHuInfo();
        info.fromuserid = from;
        info.fromnickname = fromnickname;
        info.fromavatarupdatetime = fromavatarupdatetime;

        info.touserid = to;
        info.tonickname = tonickname;
        info.toavatarupdatetime = toavatarupdatetime;

        RoomActivity a = mActivity;
        if (a != null) {
            a.onSomeOneKaiShouhu(info);
        }
    }

    //进入付费模式
    public void beginPayMode() {

        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "begin_pay_mode");
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }


    }

    //离开付费模式
    public void endPayMode() {

        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "end_pay_mode");
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }


    }

    //申请上麦
    public void applyMic(String from_usernumber, String from_nickname) {
        // Overloads differ only in optional keys: this one sends user number and name,
        // applyMicWithGender always adds gender, and the four-argument form adds position and
        // gender only when non-empty.
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "microom_apply");
                jo.put("from_usernumber", from_usernumber);
                jo.put("from_nickname", from_nickname);
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }

    public void applyMicWithGender(String from_usernumber, String from_nickname, String gender) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "microom_apply");
                jo.put("from_usernumber", from_usernumber);
                jo.put("from_nickname", from_nickname);
                jo.put("from_gender", gender);
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }

    public void applyMic(String from_usernumber, String from_nickname, String pos) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "microom_apply");
                jo.put("from_usernumber", from_usernumber);
                jo.put("from_nickname", from_nickname);
                if (!StringUtil.isEmptyOrNull(pos)) {
                    jo.put("pos", pos);
                }
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }

    public void applyMic(String from_usernumber, String from_nickname, String pos, String gender) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "microom_apply");
                jo.put("from_usernumber", from_usernumber);
                jo.put("from_nickname", from_nickname);
                if (!StringUtil.isEmptyOrNull(pos)) {
                    jo.put("pos", pos);
                }
                if (!StringUtil.isEmptyOrNull(gender)) {
                    jo.put("from_gender", gender);
                }
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }

    //同意申请连麦
    public void agreeMic(String from_userid) {

        // Agree and refuse share one action with status "1" or "0".
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "microom_agree");
                jo.put("from_userid", from_userid);
                jo.put("status", "1");
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }

    //拒绝申请连麦
    public void refuseMic(String from_userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "microom_agree");
                jo.put("from_userid", from_userid);
                jo.put("status", "0");
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }

    public void micXiaMai(String xiamai_usernumber) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_cancel");
            obj.put("xiamai_usernumber", xiamai_usernumber);
            addNew(obj);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * Mute and unmute share one action with mute "1" or "0".
     */
    public void micMute(String pos) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_mute");
            obj.put("pos", pos);
            obj.put("mute", "1");
            addNew(obj);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void micCancelMute(String pos) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_mute");
            obj.put("pos", pos);
            obj.put("mute", "0");
            addNew(obj);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    /**
     * Sent by onSelfVolumnChange on a silent-to-speaking change with voice "1"; the stop variant
     * sends "0".
     */
    public void micStartVoice(String voice_usernumber, String pos) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_uservoice");
            obj.put("from_usernumber", voice_usernumber);
            obj.put("pos", pos);
            obj.put("voice", "1");
            addNew(obj);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void micStopVoice(String voice_usernumber, String pos) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_uservoice");
            obj.put("from_usernumber", voice_usernumber);
            obj.put("pos", pos);
            obj.put("voice", "0");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    public void micTopUser(String userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_top_wait");
            obj.put("userid", userid);
            addNew(obj);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void micRemoveWaitUser(String userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_remove_wait");
            obj.put("userid", userid);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    public void micMoveUser(String position) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_move");
            obj.put("pos", position);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void micLockSeat(String position) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_lock");
            obj.put("pos", position);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void micunLockSeat(String position) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_unlock");
            obj.put("pos", position);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void micBaoUser(String userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_baomai");
            obj.put("userid", userid);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void applyZhuboPlay(String id) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "wan_fromuser");
            obj.put("id", id);

        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    public void returnZhuboPlay(String id,String userid,String title,String money) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "wan_fromshow");
            obj.put("id", id);
            obj.put("userid", userid);
            obj.put("title", title);
            obj.put("money", money);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * The short overload passes null ids; org.json removes a key put with null, so such frames
     * carry no user-id keys.
     */
    public void applyZhuboPK(String from, String to, String time) {
        applyZhuboPK(from, to, time, null, null);
    }

    public void applyZhuboPK(String from, String to, String time, String faqiren_userid, String jieshouren_userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_tozhubo");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("faqiren_userid", faqiren_userid);
            obj.put("jieshouren_userid", jieshouren_userid);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * These variants share pk_tozhubo and differ by one extra key: mall_pk "1", type "luandou" or
     * samecity "1".
     */
    public void applyZhuboProductPK(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_tozhubo");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("mall_pk", "1");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void applyPKLuanDou(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_tozhubo");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("type", "luandou");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void applyZhuboPKNear(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_tozhubo");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("samecity", "1");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * The three-way invite names the invitee under three instead of jieshouren.
     */
    public void applyZhubo3PK(String from, String to, String time) {
        applyZhubo3PK(from, to, time, null, null);
    }

    public void applyZhubo3PK(String from, String to, String time, String faqiren_userid, String jieshouren_userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk3_tozhubo");
            obj.put("faqiren", from);
            obj.put("three", to);
            obj.put("time", time);
            obj.put("faqiren_userid", faqiren_userid);
            obj.put("jieshouren_userid", jieshouren_userid);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void agreeZhuboPK(String from, String to, String time) {
        agreeZhuboPK(from, to, time, null);
    }

    public void agreeZhuboPK(String from, String to, String time, String faqiren_userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_agree");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("faqiren_userid", faqiren_userid);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * Refuse and agree for the three-way match use their own pk3 actions.
     */
    public void refuseZhubo3PK(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk3_refuse");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void agreeZhubo3PK(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk3_agree");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    public void agreeZhuboProductPK(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_agree");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("mall_pk", "1");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void agreePKLuanDou(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_agree");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("type", "luandou");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void refuseZhuboPK(String from, String to, String time) {
        refuseZhuboPK(from, to, time, null);
    }

    public void refuseZhuboPK(String from, String to, String time, String faqiren_userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_refuse");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("faqiren_userid", faqiren_userid);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void refuseZhuboProductPK(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_refuse");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("mall_pk", "1");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void refusePKLuanDou(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_refuse");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("type", "luandou");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    /**
     * Uses the public message action with END as the text.
     */
    public void rootCloseRoom() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "sendMessage");
            obj.put("msg", "END");
            addNew(obj);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * The text is prefixed with SYS and ",|", the same shape the SYS branch of sendGiftResult
     * splits.
     */
    public void rootSendSYS(String msg) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "sendMessage");
            obj.put("msg", "SYS,|" + msg);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void rootSendGLBSYS(String msg) {

        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "sendMessage");
            obj.put("msg", "GLBSYS,|" + msg);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * Public chat goes to ALL, and the frame is tagged new.
     */
    public void sendMessage(String content) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "sendMessage");
            obj.put("to", "ALL");
            obj.put("msg", content);
            addNew(obj);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    public void sendPrivateMessage(String userid, String content) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "sendPrivateMessage");
            obj.put("to", userid);
            obj.put("msg", content);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void switchChat(String roomnumber, String userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "switchChat");
            obj.put("userid", userid);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    public void kickOut(String roomnumber, String userid) {
        kickOut(roomnumber, userid, null);
    }

    /**
     * The custom kick text is added only when non-empty.
     */
    public void kickOut(String roomnumber, String userid, String kickoutMsg) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "kickOut");
            obj.put("userid", userid);
            if (!StringUtil.isEmptyOrNull(kickoutMsg)) {
                obj.put("kickoutMsg", kickoutMsg);
            }
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * Pause and restart send the same video_stop and video_start commands that userInfoUpdate
     * handles on the way in.
     */
    public void pausePlay() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "clientAction");
            obj.put("action", "video_stop");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void restartPlay() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "clientAction");
            obj.put("action", "video_start");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * Amount, count, type and wish go in par1 to par4; the room argument is not sent.
     */
    public void sendPacket(String roomnumber, String total, String num, String type, String word) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "hongbao");
            obj.put("action", "fa");
            obj.put("par1", total);
            obj.put("par2", num);
            obj.put("par3", type);
            obj.put("par4", word);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    /**
     * The red-pack id goes in par1.
     */
    public void takePacket(String roomnumber, String id, boolean needshare) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "hongbao");
            obj.put("action", "qiang");
            obj.put("par1", id);
            // par2 is "share" when sharing is requested, empty otherwise.
            if (needshare) {
                obj.put("par2", "share");
            } else {
                obj.put("par2", "");
            }

            obj.put("par3", "");
            obj.put("par4", "");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }




    /**
     * Both convenience overloads fill a SendGiftInfo without position and hand it to
     * sendGift(info).
     */
    public void sendGift(String giftId, int count, int attach, String toId, String toName, String fromId, String fromname, String giftWord, String showid, String roomnumber) {
        SendGiftInfo info = new SendGiftInfo();
        info.giftId = giftId;
        info.count = count;
        info.attach = attach;
        info.toId = toId;
        info.toName = toName;
        info.fromId = fromId;
        info.fromname = fromname;
        info.giftWord = giftWord;
        info.showid = showid;
        info.roomnumber = roomnumber;
        info.roadpath = null;
        info.position = null;

        sendGift(info);
    }

    public void sendGift(String giftId, int count, int attach, String toId, String toName, String fromId, String fromname, String giftWord, String showid, String roomnumber, ArrayList<ArrayList<Float>> roadpath) {
        SendGiftInfo info = new SendGiftInfo();
        info.giftId = giftId;
        info.count = count;
        info.attach = attach;
        info.toId = toId;
        info.toName = toName;
        info.fromId = fromId;
        info.fromname = fromname;
        info.giftWord = giftWord;
        info.showid = showid;
        info.roomnumber = roomnumber;
        info.roadpath = roadpath;
        info.position = null;

        sendGift(info);
    }

    /**
     * sofaid is always 0 and topos is sent only when a position is set.
     */
    public void sendGift(SendGiftInfo info) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "sendGift");
                object.put("giftid", info.giftId);
                object.put("giftnum", info.count);
                object.put("giftwords", info.giftWord);
                object.put("touserid", info.toId);
                object.put("showid", info.showid);
                object.put("tousername", info.toName);
                object.put("fromuserid", info.fromId);
                object.put("fromusername", info.fromname);
                object.put("sofaid", 0);
                if (!StringUtil.isEmptyOrNull(info.position)) {
                    object.put("topos", info.position);
                }
                // attach is sent as text and only when positive, so 0 leaves the key out.
                if (info.attach > 0) {
                    object.put("attach", info.attach + "");
                }
                // Each path point must hold at least x and y, e.g. [[0.1,0.2],[0.3,0.4]] becomes a
                // JSON array of two pairs.
                if (!ListUtil.isEmptyOrNull(info.roadpath)) {
                    JSONArray roadpoints = new JSONArray();
                    for (ArrayList<Float> ps : info.roadpath) {
                        JSONArray point = new JSONArray();
                        point.put(ps.get(0));
                        point.put(ps.get(1));
                        roadpoints.put(point);
                    }
                    object.put("roadpoints", roadpoints);
                }

            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void sendTuYaGift(String toId, String toName, String fromuserid, String fromusername, String giftWord, String showid, String roomnumber, List<DrawData> drawDatas) {
        SendTuYaGiftInfo info = new SendTuYaGiftInfo();
        info.toId = toId;
        info.toName = toName;
        info.fromId = fromuserid;
        info.fromname = fromusername;
        info.giftWord = giftWord;
        info.showid = showid;
        info.roomnumber = roomnumber;
        info.drawData = drawDatas;
        info.position = null;
        sendTuYaGift(info);
    }

    /**
     * The drawing data key is left out when there is no drawing.
     */
    public void sendTuYaGift(SendTuYaGiftInfo info) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "sendTuYaGift");
                object.put("touserid", info.toId);
                object.put("showid", info.showid);
                object.put("tousername", info.toName);
                object.put("fromuserid", info.fromId);
                object.put("fromusername", info.fromname);
                object.put("giftwords", info.giftWord);
                object.put("sofaid", 0);
                if (!StringUtil.isEmptyOrNull(info.position)) {
                    object.put("topos", info.position);
                }
                // Each drawing becomes an object with gift id, count, attach and its own point
                // pairs.
                if (info.drawData != null && !info.drawData.isEmpty()) {
                    JSONArray datas = new JSONArray();
                    for (DrawData ld : info.drawData) {
                        JSONObject data = new JSONObject();
                        data.put("giftid", ld.getGiftid());
                        data.put("giftnum", ld.getGiftnum());
                        data.put("attach", ld.getAttach());
                        JSONArray points = new JSONArray();
                        for (List<Float> p : ld.getPoints()) {
                            JSONArray point = new JSONArray();
                            point.put(p.get(0));
                            point.put(p.get(1));
                            points.put(point);
                        }
                        data.put("roadpoints", points);
                        datas.put(data);
                    }

                    object.put("data", datas);
                }

            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }

    /**
     * These three helpers send a one-count gift with a fixed gift id and no attach, carrying the
     * text as the gift words.
     */
    public void sendFlyMsg(String toId, String toName, String fromuserid, String fromusername, String giftWord, String showid, String roomnumber) {
        String giftId = "3";
        int num = 1;
        int attach = 0;//弹幕不带attach
        this.sendGift(giftId, num, attach, toId, toName, fromuserid, fromusername, giftWord, showid, roomnumber);
    }

    public void sendServiceMsg(String toId, String toName, String fromuserid, String fromusername, String giftWord, String showid, String roomnumber) {
        String giftId = "65";
        int num = 1;
        int attach = 0;
        this.sendGift(giftId, num, attach, toId, toName, fromuserid, fromusername, giftWord, showid, roomnumber);
    }

    public void sendSkipMsg(String toId, String toName, String fromuserid, String fromusername, String giftWord, String showid, String roomnumber) {
        String giftId = "90";
        int num = 1;
        int attach = 0;
        this.sendGift(giftId, num, attach, toId, toName, fromuserid, fromusername, giftWord, showid, roomnumber);
    }

    public void userApplyLianMai(String to_userid, String from_usernumber, String from_userid, String from_avatar, String from_nick) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "user_lianmai_apply");
                object.put("to_userid", to_userid);
                object.put("from_usernumber", from_usernumber);
                object.put("from_userid", from_userid);
                object.put("from_avatar_update_time", from_avatar);
                object.put("from_nickname", from_nick);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * Only the user number is sent; the room and user id arguments are not part of the frame.
     */
    public void applyLianMai(String roomnumber, String usernumber, String userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_apply");
                object.put("usernumber", usernumber);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * The lianmai_info action carries position agree, dissent or disagree.
     */
    public void agreeLianMai(String roomnumber, String usernumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_info");
                object.put("usernumber", usernumber);
                object.put("position", "agree");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void dissentLianMai(String roomnumber, String usernumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_info");
                object.put("usernumber", usernumber);
                object.put("position", "dissent");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * The user number is sent as a number, not text.
     */
    public void lianmaiKick(int usernum) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_kick");
                object.put("usernumber", usernum);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void startLianMai(String roomnumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_ann");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void startLianMai(String roomnumber, String usernumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_ann");
                object.put("usernumber", usernumber);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void applyLianMaiOfUser() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_apply");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void disagreeLianMaiOfAnchor(String usernumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_info");
                object.put("usernumber", usernumber);
                object.put("position", "disagree");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void disagreeLianMaiOfUser(String usernumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_info");
                object.put("position", "disagree");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void finishLianMai() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_end");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void finishLianMai(String roomnumber, String usernumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_end");
                object.put("usernumber", usernumber);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * The user id is included only when given.
     */
    public void closeSelfVideo(String selfid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "onetoone_switch_video");
                object.put("status", "off");
                if (!StringUtil.isEmptyOrNull(selfid)) {
                    object.put("userid", selfid);
                }
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void openSelfVideo(String selfid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "onetoone_switch_video");
                object.put("status", "on");
                if (!StringUtil.isEmptyOrNull(selfid)) {
                    object.put("userid", selfid);
                }
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * Answer to a one-to-one request, status "0" or "1", with the voice-only flag copied from
     * isOnlyVoice.
     */
    public void dissentOTO() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "onetoone_agree");
                object.put("status", "0");
                if (isOnlyVoice) {
                    object.put("onetoone_voice", "1");
                }
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void agreeOTO() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "onetoone_agree");
                object.put("status", "1");
                if (isOnlyVoice) {
                    object.put("onetoone_voice", "1");
                }
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void finishZhuboPK() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "pk_finish");

            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void overZhuboPK() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "pk_over");

            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void finishPKPre() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "pk_finish_timeout");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void focusRoomer(String usernumber, String nickname) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "clientAction");
                object.put("action", "add_fav");
                if (!StringUtil.isEmptyOrNull(usernumber)) {
                    object.put("usernumber", usernumber);
                }
                if (!StringUtil.isEmptyOrNull(nickname)) {
                    object.put("nickname", nickname);
                }
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void dianZan(String toid, String roomnumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "sendKickback");
                object.put("touserid", toid);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void toggleAdmin(String roomnumber, String userid) {
        toggleAdmin(roomnumber, userid, false);
    }

    /**
     * type is "1" for a normal admin and "0" for a black one.
     */
    public void toggleAdmin(String roomnumber, String userid, boolean isBlackAdmin) {
        String type = "1";
        if (isBlackAdmin) {
            type = "0";
        }
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "setadmin");
                object.put("action", "setadmin");
                object.put("type", type);
                object.put("currentOptUid", userid);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void prepareTeamPK() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "team_pk_ready");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void startTeamPK(String time, String roomnumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "team_pk_start");
                object.put("time_length", time);
                object.put("roomnumber", roomnumber);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void addTeamPKTime(String roomnumber, String pkid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "time_add");
                object.put("team_pk_id", pkid);
                object.put("roomnumber", roomnumber);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void addLuanDouPKTime(String id) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "apply_addtime");
                object.put("team_pk_id", id);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void agreeAddTeamPKTime(String id) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "accept_addtime");
                object.put("team_pk_id", id);
                object.put("result", "1");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void refuseAddTeamPKTime(String id) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "accept_addtime");
                object.put("team_pk_id", id);
                object.put("result", "0");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void finishTeamPK(String pkid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "team_pk_end");
                object.put("team_pk_id", pkid);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void overTeamPK() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "team_pk_over");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * Left is sent as blue and right as red, matching how inbound team frames map blue to left.
     */
    public void joinLeftTeam(String pkid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "team_pk_join_team");
                if(!StringUtil.isEmptyOrNull(pkid)) {
                    object.put("team_pk_id", pkid);
                }
                object.put("team", "blue");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void joinRightTeam(String pkid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "team_pk_join_team");
                if(!StringUtil.isEmptyOrNull(pkid)) {
                    object.put("team_pk_id", pkid);
                }
                object.put("team", "red");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }

    public void prepareMarry() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "marry_ready");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void startMarry() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "start_marry");
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void pubMarryResult() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "public_result");
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void finishMarry() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "marry_end");
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void overMarry() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "marry_over");
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void marryChoose(String userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "marry_choose");
            obj.put("userid", userid);
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void changeVideoCover(String roomnumber, String coverpath) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "change_video_status");
            obj.put("roomnumber", roomnumber);
            obj.put("coverpath", coverpath);
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void zhuchiXiaMai() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "emcee_cancel");
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void applyZhuChi() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "emcee_apply");
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    /**
     * pwdstatus "1" and "-1" are the same codes onRoomSettingChange reads back; the remembered
     * category is added when set.
     */
    public void turnOnPwd() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "change_room_title");
            obj.put("pwdstatus", "1");
            if (!StringUtil.isEmptyOrNull(keepshowercateid)) {
                obj.put("showercateid", keepshowercateid);
            }
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void keepShowerCate(String cateid) {
        this.keepshowercateid = cateid;
    }

    public void turnOffPwd() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "change_room_title");
            obj.put("pwdstatus", "-1");
            if (!StringUtil.isEmptyOrNull(keepshowercateid)) {
                obj.put("showercateid", keepshowercateid);
            }
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    /**
     * Title, intro, password state and category go in one frame.
     */
    public void changeRoomSetting(ChangeRoomSettingData settingData) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "change_room_title");
                obj.put("title", settingData.showtitle);
                obj.put("intro", settingData.roomprofile);
                obj.put("pwdstatus", settingData.pwdstatus);
                obj.put("showercateid", settingData.cateid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

        // The room-type change follows only when flagged, through changeRoomType, which checks the
        // socket again.
        if (settingData.roomtypechanged) {
            changeRoomType(settingData.roomtype);
        }
    }

    /**
     * The title frame is sent only on an open socket.
     */
    public void changeRoomTitle(String showtitle, String cateid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "change_room_title");
                obj.put("title", showtitle);
                obj.put("showercateid", cateid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
        // The room type is always re-sent, derived from the category by RoomInfo.getRoomType.
        String roomtype = RoomInfo.getRoomType(cateid);
        changeRoomType(roomtype);
    }

    public void changeRoomType(String type) {//改变房间类型
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "change_room_type");
                obj.put("type", type);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * The invite is optional.
     */
    public void createSecretRoom(String inviteid, boolean payType) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "change_room_type");
                obj.put("type", "secretchat");
                if (!StringUtil.isEmptyOrNull(inviteid)) {
                    obj.put("invite", inviteid);
                }
                // paymode is "1" or "2" from the boolean.
                obj.put("paymode", payType ? "1" : "2");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void startSecretRoom() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "start_secret_chat");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void endSecretRoom() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "end_secret_chat");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void clearUserValue(int position) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "clearpospoint");
                obj.put("pos", String.valueOf(position));
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void agreeShouFei() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "agree_pay_this_show");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * The room list is sent as given.
     */
    public void multiPkReady(JSONArray rooms, boolean isMulti) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_tozhubo_multi");
                obj.put("rooms", rooms);
                // type is "4" for multi-room and "2" for one-to-one, the same codes the end and
                // over frames use.
                obj.put("type", isMulti ? "4" : "2");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void multiPkFail(String msg) {
        multiPkFail(msg, null);
    }

    /**
     * The first argument goes into roomnumber; a null user id removes that key.
     */
    public void multiPkFail(String msg, String to_userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_fail");
                obj.put("roomnumber", msg);
                obj.put("faqiren_userid", to_userid);
            } catch (JSONException e) {
            }
            String m = obj.toString();
            mWebSocketClient.send(m);
            Log.d("RoomService", "send_msg: ->" + m);
        }
    }

    public void applyZhuboPKMulti(String fromRoomnumber, String toRoomnumber, String byhour) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_tozhubo");
                obj.put("faqiren", fromRoomnumber);
                obj.put("jieshouren", toRoomnumber);
                obj.put("time", byhour);
                obj.put("is_multi_pk", "1");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void agreeZhuboPKMulti(String fromroom) {
        agreeZhuboPKMulti(fromroom, null, null);
    }

    public void agreeZhuboPKMulti(String fromroom, String to_userid, String type) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_agree_multi");
                obj.put("faqiren", fromroom);
                obj.put("faqiren_userid", to_userid);
                obj.put("type", type);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void refuseZhuboPKMulti(String fromRoomnumber, String toRoomnumber, String byhour) {
        refuseZhuboPKMulti(fromRoomnumber, toRoomnumber, byhour, null);
    }

    /**
     * Only the inviter room and id are sent; the other arguments are not part of the frame.
     */
    public void refuseZhuboPKMulti(String fromRoomnumber, String toRoomnumber, String byhour, String to_userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_refuse");
                obj.put("faqiren", fromRoomnumber);
                obj.put("faqiren_userid", to_userid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void multiPkStart(JSONArray rooms) {
        multiPkStart(rooms, "4");
    }

    /**
     * Layout and timing values are fixed: time "5" and cf_time "3", which the inbound handlers
     * multiply by 60 to 300 and 180 seconds.
     */
    public void multiPkStart(JSONArray rooms, String type) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_start_multi");
                obj.put("rooms", rooms);
                obj.put("viewX", "0");
                obj.put("viewY", "0");
                obj.put("viewW", "1");
                obj.put("viewH", "0.6");
                obj.put("time", "5");
                obj.put("cf_time", "3");
                obj.put("type", type);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void multiPkMute(JSONArray mute_state, JSONArray rooms) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_host_to_room");
                obj.put("mute_state", mute_state);
                obj.put("rooms", rooms);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void multiPkEnd(JSONArray rooms) {
        multiPkEnd(rooms, true);
    }

    /**
     * The same fixed times are sent as on start.
     */
    public void multiPkEnd(JSONArray rooms, boolean isMultiPk) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_end_multi");
                obj.put("rooms", rooms);
                obj.put("type", isMultiPk ? "4" : "2");
                obj.put("time", "5");
                obj.put("cf_time", "3");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void multiPkLeave(JSONObject config, JSONArray rooms, JSONObject leaveHost) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_host_to_room");
                obj.put("config", config);
                obj.put("rooms", rooms);
                obj.put("leave_host", leaveHost);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void multiPkOver(JSONArray rooms) {
        multiPkOver(rooms, true);
    }

    public void multiPkOver(JSONArray rooms, boolean isMultiPk) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_over_multi");
                obj.put("rooms", rooms);
                obj.put("rooms", rooms);
                obj.put("type", isMultiPk ? "4" : "2");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void inviteMic(String userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "invite_mic");
                obj.put("userid", userid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * 同意上麦
     *
     * @param userid
     */
    public void agreeInviteMic(String userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "agree_invite_mic");
                obj.put("userid", userid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * 拒绝上麦
     *
     * @param userid
     */
    public void disagreeInviteMic(String userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "disagree_invite_mic");
                obj.put("userid", userid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * 开启私密连线
     *
     * @param isVip
     */
    public void upPrivateMic(boolean isVip) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "up_private_mic");
                obj.put("type", isVip ? "2" : "1");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * 连线邀请
     *
     * @param userid
     */
    public void viewPrivateMic(String userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "view_private_mic");
                obj.put("userid", userid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * 同意连线
     *
     * @param userid
     */
    public void agreeViewMic(String userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "agree_view_private_mic");
                obj.put("userid", userid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * 不同意连线请求
     *
     * @param userid
     */
    public void disagreeViewMic(String userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "disagree_view_private_mic");
                obj.put("userid", userid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * 关闭私密连线
     */
    public void closePrivateMic() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "close_private_mic");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * Each code point that isEmojiCharacter flags is written as <{u…}> with its lowercase hex,
     * e.g. U+2764 becomes "<{u2764}>"; others are appended as a char.
     */
    public String escape(String src) {
        // A null input stays null.
        if (src == null)
            return null;
        // emoji code points are written as <{u<hex>}>
        String hexStrSection = "<{u%s}>";
        // Walks by code point, not by char, so a supplementary character is escaped once rather
        // than as two halves.
        int cpCount = src.codePointCount(0, src.length());
        StringBuilder buf = new StringBuilder(src.length());

        String hexStr = null;

        for (int i = 0; i < cpCount; i++) {

            int codePoint = src.codePointAt(src.offsetByCodePoints(0, i));

            // The cast below cannot lose data, because every code point from 0x10000 up is flagged
            // and escaped.
            boolean inBasicLatinBlock = isEmojiCharacter(codePoint);
            if (inBasicLatinBlock) {
                hexStr = Integer.toHexString(codePoint);
                buf.append(hexStrSection.replace("%s", hexStr));
            } else {
                buf.append((char) codePoint);
            }
        }
        return buf.toString();
    }

    /**
     * Collects group 1 of every match in order, so patternString must contain a capturing group.
     */
    public List<String> matchString(String src, String patternString) {
        List<String> matchList = new ArrayList<String>();
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(src);
        while (matcher.find()) {
            matchList.add(matcher.group(1));
        }
        return matchList;
    }

    /**
     * Reverses escape: each <{u…}> match is parsed as hex and replaced with its character, e.g.
     * "a<{u2764}>" becomes "a" followed by U+2764.
     */
    public String decode(String src) {
        String hexStrSection = "<{u%s}>";
        // Matching is lazy, so two escapes in a row are found separately.
        List<String> emojsChars = matchString(src, "\\<\\{u(.+?)\\}\\>");

        String replaceStr;
        for (String str : emojsChars) {
            replaceStr = hexStrSection.replace("%s", str);
            // String.replace replaces every occurrence, so repeated escapes are all handled on the
            // first pass.
            src = src.replace(replaceStr, new String(Character.toChars(Integer.parseInt(new String(str), 16))));
        }
        return src;
    }

    /**
     * Marks the room as held and starts the floating window with the cover and name given earlier
     * through notifyRoomCover and notifyRoomName; the context is kept so stopServer can stop it.
     */
    public void startServer(Context paramContext) {
        serviceContext = paramContext;
        isHoldRoom = true;

        Intent i = new Intent(serviceContext, AudioRoomFloatService.class);
        i.putExtra("PICPATH", mPicUrl);
        i.putExtra("NAME", mName);
        serviceContext.startService(i);
    }

    public void notifyRoomCover(String url) {
        mPicUrl = url;
    }

    public void notifyRoomName(String name) {
        mName = name;
    }

    /**
     * 通知退出房间
     *
     * @param roomnumber
     */
    public void notifyExitRoom(String roomnumber) {
        mExitRoom = roomnumber;
    }

    /**
     * Mode 6 only matches mode 6.
     */
    public String getExitRoom(int roomMode) {
        // room mode 6 only matches the same mode
        if (mRoomMode == 6 || roomMode == 6) {
            // Asking with another mode while the room is mode 6, or asking for 6 from another
            // mode, returns "invalid".
            if (mRoomMode != roomMode) {
                return "invalid";
            } else {
                return mExitRoom;
            }
        }
        return mExitRoom;
    }

    /**
     * Asks as mode 0, so it returns "invalid" while the held room is mode 6.
     */
    public String getExitRoom() {
        return getExitRoom(0);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void notifyEnterRoom(String enterRoom) {
        this.mEnterRoom = enterRoom;
    }

    /**
     * False when no exit room has been recorded.
     */
    public boolean isSamRoom() {
        return mExitRoom != null && mExitRoom.equals(mEnterRoom);
    }

    public void notifyHolder(ChatHelper chatHelper) {
        this.chatHelper = chatHelper;
    }

    public void setWatchliveMode2(int mode2) {
        mRoomMode = mode2;
    }

    public void setSecretUserId(String otherUserID) {
        mSecretUserId = otherUserID;
    }

    public void setSecretUserName(String username) {
        mSecretUserName = username;
    }

    public void setSecretRoomTicket(String secretTicketId) {
        mSecretRoomTicket = secretTicketId;
    }

    public String getSecretRoomTicket() {
        return mSecretRoomTicket;
    }


    public void xiaMaiSelf() {
        if (mOwtHelper != null) {
            mOwtHelper.muteSelfVoice(true);
        }
    }

    public void muteSelf() {
        if (mOwtHelper != null) {
            mOwtHelper.muteSelfVoice(true);
        }
    }


    public String getHoldViewerCount() {
        return mHoldViewerCount;
    }

    /**
     * Setting a retained control clears mUsingViewControl so seat checks fall back to it.
     */
    public void notifyHolder(VoiceUserViewControl userViewControl) {
        this.userViewControl = userViewControl;
        // Passing null leaves mUsingViewControl as it was.
        if (this.userViewControl != null) {
            this.mUsingViewControl = null;
        }
    }

    /**
     * Returns the control only while the room is held; getHolderMsgRl follows the same rule.
     */
    public VoiceUserViewControl getHolderUserControl() {
        if (isHoldRoom) {
            return userViewControl;
        }
        return null;
    }

    public void notifyHolder(RoomMsgRL msgRl) {
        this.roomMsgRL = msgRl;
    }

    public RoomMsgRL getHolderMsgRl() {
        if (isHoldRoom) {
            return roomMsgRL;
        }
        return null;
    }

    public void setTxAudioRoom(TXAudioRoom txAudioRoom) {
        this.mTxAudioRoom = txAudioRoom;
    }

    public TXAudioRoom getTxAudioRoom(){
        return mTxAudioRoom;
    }

    /**
     * Leaves the audio room if one was set, closes the floating window and stops the service,
     * which runs onDestroy.
     */
    public void closeRoom() {
        if (mTxAudioRoom != null) {
            mTxAudioRoom.exitRoom();
            mTxAudioRoom = null;
        }
        stopServer();
        stopSelf();
    }

    private void blockIP() {
    }

    /**
     * Mode 0 reopens the watch screen with the exit room and room mode; any other mode reopens the
     * voice-call screen in its ongoing mode with the remote user, ticket and room.
     */
    public void reOpenActivity(Context context) {
        // The watch screen is only reopened when an exit room is known.
        if (mHoldMode == 0) {
            if (!StringUtil.isEmptyOrNull(mExitRoom)) {
                Intent intent = new Intent();
                intent.putExtra("ROOMNUMBER", mExitRoom);
                intent.putExtra("MODE2", mRoomMode);
                intent.putExtra("is_reopen_room", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WatchLiveActivity.startFrom(context, intent);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("USERID", mRemoteUserid);
            intent.putExtra("USERINFO", mRemoteUser);
            intent.putExtra("TICKETID", mSecretRoomTicket);
            intent.putExtra("ROOMNUMBER", mExitRoom);
            intent.putExtra("MODE", VoiceCallActivity.MODE_ING);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            VoiceCallActivity.startFrom(context, intent);
        }
    }

    /**
     * Turns the server's 1-based seat number into a 0-based position, e.g. 1 to 0.
     */
    private int genFixMic_No(int i) {
        int micNo = i - 1;
        return micNo;
    }

    /**
     * The explicit id wins; otherwise the user object's id is used; if both are missing the
     * previous id stays.
     */
    public void notifyRemoteUser(String friendid, User friend) {
        mRemoteUser = friend;
        if (!StringUtil.isEmptyOrNull(friendid)) {
            mRemoteUserid = friendid;
        } else if (friend != null) {
            mRemoteUserid = friend.id;
        }

    }

    public void setHoldMode(int mode) {
        mHoldMode = mode;
    }

    /**
     * Data is set first and both notify calls follow, so the seat view redraws with consistent
     * users and statuses.
     */
    public void hold_onMicStatusChange(MicStatusInfo micStatusInfo) {
        if (userViewControl != null) {
            userViewControl.setUser(micStatusInfo.users, micStatusInfo.status);
            userViewControl.setNorWait(micStatusInfo.waitusers);
            userViewControl.setPosWait(micStatusInfo.waitspos);
            userViewControl.notifyUsers();
            userViewControl.notifyStatuses();
        }
    }

    public void hold_onMicValueChange(MicValueInfo micValueInfo) {
        if (userViewControl != null) {
            userViewControl.setValues(micValueInfo.values);
            userViewControl.notifyValues();
        }

    }

    public void hold_onVoiceTypeChange(VoiceTypeInfo voiceTypeInfo) {
        if (userViewControl != null) {
            userViewControl.changeMode(voiceTypeInfo.type);
            userViewControl.setAuths(voiceTypeInfo.auths);
        }

    }

    /**
     * A muted seat gets status "4" and an unmuted one "-4".
     */
    public void hold_onMicMute(String pos, boolean isMute) {
        if (userViewControl != null) {
            if (isMute) {
                userViewControl.setMicStatus(pos, "4");
            } else {
                userViewControl.setMicStatus(pos, "-4");
            }
            userViewControl.notifyUsers();
            userViewControl.notifyStatuses();
        }
    }

    public void hold_onMarryReady() {
        if (userViewControl != null) {
            userViewControl.readyMarryStatus();
        }

    }

    public void hold_onMarryStart() {
        if (userViewControl != null) {
            userViewControl.startMarryStatus();
        }

    }

    public void hold_onSelfLoverChange(MarryLoverInfo loverInfo) {
        if (userViewControl != null) {
            userViewControl.setMarrySelfLover(loverInfo);
        }
    }

    public void hold_onMarryMvpInfo(MarryMvpInfo marryMvpInfo) {
        if (userViewControl != null) {
            userViewControl.setMarryMvp(marryMvpInfo);
        }
    }

    public void hold_onMarryLoverResult(MarryLoveResultInfo loveResultInfo) {
        if (userViewControl != null) {
            userViewControl.publicMarryStatus(loveResultInfo);
        }
    }

    public void hold_onMarryLoverValue(MarryLoverValueInfo loverValueInfo) {
        if (userViewControl != null) {
            userViewControl.setMarryLoversValue(loverValueInfo);
        }
    }

    public void hold_onMarryEnd(MarryEndInfo marryEndInfo) {
        if (userViewControl != null) {
            userViewControl.endMarryStatus(marryEndInfo);
        }
    }

    public void hold_onMarryOver() {
        if (userViewControl != null) {
            userViewControl.overMarryStatus();
        }
    }

    public void hold_onMarryLoversStatus(ArrayList<Boolean> loversStatus) {
        if (userViewControl != null) {
            userViewControl.setMarryLoversChoose(loversStatus);
        }
    }

    public void hold_onRoomMsg(WelcomInfo welcomInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.welcomUser(welcomInfo);
        }
    }

    public void hold_onRoomMsg(ByeInfo byeInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.byeUser(byeInfo);
        }
    }

    /**
     * Only a change to the current user's own admin status is shown in the held list.
     */
    public void hold_onRoomMsg(AddAdmin addAdmin) {
        if (roomMsgRL != null) {
            // The cached user's id is compared with the changed admin's id.
            if (addAdmin.getUserid().equals(UserCache.getInstance().getCache().userid)) {
                roomMsgRL.addAdmin();
            }
        }

    }

    public void hold_onRoomMsg(DelAdmin delAdmin) {
        if (roomMsgRL != null) {
            if (delAdmin.getUserid().equals(UserCache.getInstance().getCache().userid)) {
                roomMsgRL.delAdmin();
            }
        }

    }

    /**
     * auth 1 alerts are not shown in the held list.
     */
    public void hold_onRoomMsg(AlertInfo alertInfo) {
        if (roomMsgRL != null) {
            if (alertInfo.auth != 1) {
                roomMsgRL.alertInfo(alertInfo);
            }
        }

    }

    public void hold_onRoomMsg(SGGInfo sggInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.getGift(sggInfo);
        }
    }

    public void hold_onRoomMsg(VerboseInfo verboseInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.verboseInfo(verboseInfo);
        }
    }

    /**
     * Tip-type system messages are left out of the held list.
     */
    public void hold_onRoomMsg(SYSInfo sysInfo) {
        if (roomMsgRL != null) {
            if (!sysInfo.isNeedTip()) {
                roomMsgRL.sysInfo(sysInfo);
            }
        }
    }

    public void hold_onRoomMsg(SKKInfo skkInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.dianZan(skkInfo);
        }

    }

    public void hold_onRoomMsg(RichTxtInfo richTxtInfo) {
        if (roomMsgRL != null) {
            roomMsgRL.richTxt(richTxtInfo);
        }
    }

    /**
     * Plain messages go into the list as public messages.
     */
    public void hold_onRoomMsg(PublicMsg publicMsg) {
        if (roomMsgRL != null) {
            String fromid = publicMsg.getFromid();
            //公屏评论
            EmojiSvgaItem emojiSvgaItem = null;
            // Emoji or dice messages get their animation assets from the message content.
            if (publicMsg.isEmojiSvga()) {
                emojiSvgaItem = ShaiziSvgaHelper.getEmojiSvgaItem(getResources(), publicMsg.getContent());
            } else if (publicMsg.isShaiziSvga()) {
                emojiSvgaItem = ShaiziSvgaHelper.getShaiziSvgaItem(getResources(), publicMsg.getContent());
            }
            if (emojiSvgaItem != null) {
                publicMsg.svga_assets_path = emojiSvgaItem.svgaassetspath;
                publicMsg.svga_assets_png = emojiSvgaItem.pngassetspath;
                //playSvga
                if (userViewControl != null && userViewControl.isOnMic(fromid)) {
                    // A sender on a seat gets the animation on that seat instead of a list entry.
                    userViewControl.playEmojiSvga(fromid, publicMsg.svga_assets_path);
                } else {
                    roomMsgRL.svgaMsg(publicMsg);
                }
            } else {
                roomMsgRL.pubMsg(publicMsg);
            }
        }
    }

    private void onSocketOpen() {
    }

    private void onRedPackageUpdate(String info, boolean status) {
    }

    private void giftAnnounce(String content) {
    }

    /**
     * Picks the next background track by play mode. Flags are updated and saved, and a list change
     * event is always posted.
     */
    private void changeMusicBG() {
        ArrayList<MusicPlayItem> cache = MusicPlayCache.getCache(getmApplication());
        if (ListUtil.isEmptyOrNull(cache)) {
            return;
        }
        int size = cache.size();
        // The change event keeps the old and new index for the playlist screen.
        if (playListChangeData == null) {
            playListChangeData = new PlayListChangeData();
        }
        playListChangeData.old_index = mNowMusicIndex;
        MusicPlayCache playMode = MusicPlayCache.getPlayMode(getmApplication());
        // Mode 0 advances and wraps, e.g. index 2 of 3 goes to 0; mode 2 repeats the same track,
        // starting at 0 from -1; mode 1 picks at random. Other modes keep the index.
        if (playMode.playmode == 0) {//顺序
            mNowMusicIndex = (mNowMusicIndex + 1) % size;
        } else if (playMode.playmode == 2) {//单曲循环
            if (mNowMusicIndex < 0) {
                mNowMusicIndex = 0;
            }
        } else if (playMode.playmode == 1) {//随机
            mNowMusicIndex = new Random().nextInt(size);
        }
        playListChangeData.new_index = mNowMusicIndex;
        // Exactly the entry at the chosen index is flagged as playing and all others cleared.
        for (int i = 0; i < size; i++) {
            MusicPlayItem item = cache.get(i);
            if (i == mNowMusicIndex) {
                item.isplaying = true;
                MusicLocalSelectData selectData = new MusicLocalSelectData();
                selectData.index = i;
                selectData.item = item;
                // Without an activity the selection is applied directly on the RTC thread;
                // otherwise it is posted on the default EventBus for the screen.
                if (mActivity == null) {
                    owtThreadInstance().submit(new Runnable() {
                        @Override
                        public void run() {
                            onMusicBGSelected(selectData);
                        }
                    });
                } else {
                    EventBus.getDefault().post(selectData);
                }
            } else {
                item.isplaying = false;
            }
        }
        // Posted after the loop, so the selection event goes out before the list change.
        EventBus.getDefault().post(playListChangeData);
        MusicPlayCache.saveCache(getmApplication(), cache);
    }

    public void registerCallBack(FloatCallBack callLittleMonk) {
        mFloatCallBack = callLittleMonk;
    }

    /**
     * show and hide do nothing until registerCallBack has been called.
     */
    public void show() {
        if (mFloatCallBack == null) {
            return;
        }
        mFloatCallBack.show();
    }

    public void hide() {
        if (mFloatCallBack == null) {
            return;
        }
        mFloatCallBack.hide();
    }

    public void setUsingViewControl(VoiceUserViewControl mUsingViewControl) {
        this.mUsingViewControl = mUsingViewControl;
    }

    /**
     * Clears the hold flag even when no floating window was started.
     */
    public void stopServer() {
        isHoldRoom = false;
        isSamRoom();
        // The floating service is stopped and its window position saved only when startServer has
        // run.
        if (serviceContext != null) {
            Intent intent = new Intent(serviceContext, AudioRoomFloatService.class);
            serviceContext.stopService(intent);
            FloatWindowManager.saveWindowXY(serviceContext);
        }
        serviceContext = null;
    }

    /**
     * Created on first use, and again after onDestroy has nulled it.
     */
    private ExecutorService owtThreadInstance() {
        if (mOwtThread == null) {
            mOwtThread = Executors.newSingleThreadExecutor();
        }
        return mOwtThread;
    }

    /**
     * Sets the helper's application context, then keeps the shared instance.
     */
    public OWTHelper initOwt() {
        OWTHelper.initApplicationConetxt(getmApplication());

        OWTHelper instance = OWTHelper.getInstance();
        mOwtHelper = instance;
        return mOwtHelper;
    }

    public void joinOwtRoom(String rtcroom, String usernumber) {
        RoomInfo info = new RoomInfo();
        info.rtcroom = rtcroom;
        info.usernumber = usernumber;
        this.joinOwtRoom(info);
    }

    /**
     * Client creation and server address run on the caller's thread, while the join runs on the
     * RTC thread.
     */
    public void joinOwtRoom(RoomInfo roomInfo) {
        this.mRoomInfo = roomInfo;
        // The client is created before the server address is set, and both before the join task is
        // queued.
        OWTHelper.getInstance().createNewClient(getApplicationContext());
        OWTHelper.getInstance().setServerUrl(NetConfig.ROOM_OWT_SERVER);
        owtThreadInstance().execute(new Runnable() {
            @Override
            public void run() {
                // mRoomInfo is read when the task runs, so a second join requested before it
                // starts uses the newer room.
                OWTHelper.getInstance().joinRoom(mRoomInfo.rtcroom, mRoomInfo.usernumber, null);
            }
        });
    }

    /**
     * The screen's control wins over the retained one; with neither set the user is treated as off
     * the seat.
     */
    private boolean isOnMic() {
        if (mUsingViewControl != null) {
            return mUsingViewControl.isOnMic();
        }

        if (userViewControl != null) {
            return userViewControl.isOnMic();
        }
        return false;
    }

    private String getUserPositionWiNumber(String usernumber) {
        if (mUsingViewControl != null) {
            return mUsingViewControl.getPositionWiNumber(usernumber);
        }
        if (userViewControl != null) {
            return userViewControl.getPositionWiNumber(usernumber);
        }
        return null;
    }

    /**
     * Edge-triggered while on a seat: a volume above 0 after silence sends one start, and 0 after
     * speaking sends one stop. Volumes 0.0, 0.4, 0.6, 0.0 send a start at 0.4 and a stop at the
     * last 0.0.
     */
    private void onSelfVolumnChange(double volum) {

        // Off the seat no frame is sent and the speaking flag is left as it was.
        if (isOnMic()){
            if (volum > 0.0) {
                if (!lastSpeakStatus){
                    // No frame is sent if the user's seat cannot be found, but the flag still
                    // changes.
                    if (getUserPositionWiNumber(mUserInfo.usernumber) != null) {
                        micStartVoice(mUserInfo.usernumber, getUserPositionWiNumber(mUserInfo.usernumber));
                    }
                }
                lastSpeakStatus = true;
            }else{
                if (lastSpeakStatus){
                    if (getUserPositionWiNumber(mUserInfo.usernumber) != null) {
                        micStopVoice(mUserInfo.usernumber, getUserPositionWiNumber(mUserInfo.usernumber));
                    }
                }
                lastSpeakStatus = false;
            }
        }
    }

    /**
     * A null item leaves the index unchanged.
     */
    public void onMusicBGSelected(MusicLocalSelectData event) {
        MusicPlayItem item = event.item;
        mPlayIngMusicBG = item;
        if (mPlayIngMusicBG != null) {
            String file = mPlayIngMusicBG.file;
            mNowMusicIndex = event.index;

        }
    }

    /**
     * The RTC helper asks isOnMic to decide whether to report volume.
     */
    public void initOwtCallback() {
        mOwtHelper = OWTHelper.getInstance();
        OWTHelper.getInstance().setClientCallback(new OWTClientObserver() {
            @Override
            public boolean callBackVolum() {
                return isOnMic();
            }

            @Override
            public void onVoiceVolum(double volum) {
                onSelfVolumnChange(volum);
            }

            @Override
            public void onMusicMixStatus(OwtMusicStatus status) {
                // Music mix status 2 and 3 both move on to the next background track.
                if (status.status == 2) {
                    changeMusicBG();
                } else if (status.status == 3) {
                    changeMusicBG();
                }
            }
        });
    }

    /**
     * Publishing runs on the RTC thread.
     */
    public void owtStartRtc() {
        owtThreadInstance().execute(new Runnable() {
            @Override
            public void run() {
                OWTHelper.getInstance().publish(new OWTPublishListener() {
                    @Override
                    public void onSuccess(SuccessInfo info) {
                        super.onSuccess(info);
                        // The local voice is muted right after a successful publish, so publishing
                        // starts muted.
                        OWTHelper.getInstance().muteSelfVoice(true);
                    }
                });
            }
        });
    }

    public long getNowCallStartTime() {
        return mNowCallStartTimeMs;
    }

    public void setNowCallStartTime(long mNowCallStartTimeMs) {
        this.mNowCallStartTimeMs = mNowCallStartTimeMs;
    }

    /**
     * 检测该字符是否是表情
     */
    private boolean isEmojiCharacter(int codePoint) {
        // Besides emoji blocks, several symbol and punctuation ranges are flagged, along with the
        // surrogate and private-use ranges, variation selectors and every code point from 0x10000
        // up. Plain ASCII such as 0x41 is never flagged.
        return (codePoint >= 0x2600 && codePoint <= 0x27bf)
                || codePoint == 0x303d
                || codePoint == 0x2049
                || codePoint == 0x203C
                || (codePoint >= 0x2000 && codePoint <= 0x200F)
                || (codePoint >= 0x2028 && codePoint <= 0x202F)
                || codePoint == 0x205F
                || (codePoint >= 0x2065 && codePoint <= 0x206f)
                || (codePoint >= 0x2100 && codePoint <= 0x214f)
                || (codePoint >= 0x2300 && codePoint <= 0x23ff)
                || (codePoint >= 0x2b00 && codePoint <= 0x2bff)
                || (codePoint >= 0x2900 && codePoint <= 0x297f)
                || (codePoint >= 0x3200 && codePoint <= 0x32ff)
                || (codePoint >= 0xd800 && codePoint <= 0xdfff)
                || (codePoint >= 0xe000 && codePoint <= 0xf8ff)
                || (codePoint >= 0xfe00 && codePoint <= 0xfe0f)
                || codePoint >= 0x10000;
    }}
