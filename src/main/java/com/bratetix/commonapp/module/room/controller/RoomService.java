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

public class RoomService extends Service implements RoomTaskImp {
    public static boolean USE_SERVICE = true;
    public static final String EXCEPTION = "exception";
    public static final int MODE_HOLD_ROOM = 0;
    public static final int MODE_HOLD_CALL = 1;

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
     * Period and initial delay, in milliseconds, of the room executor task.
     */
    private static final long ROOMEXETASKTIME = 5000;

    private static final String TAG = "RoomService";
    private WebSocketClient mWebSocketClient;
    private RoomMsgRL roomMsgRL;
    private UserCache mUserInfo;
    private OWTHelper mOwtHelper;
    private ChatHelper chatHelper;

    protected Application mApp;
    protected RoomActivity mActivity;
    private int mActivityHashCode;

    private static RoomService mThis;
    private ScheduledExecutorService mScheduledExecutorService;
    private String mRoomAddress;
    private String mRoomNumber;
    private String mNick;
    private String mToken;
    private String mUserNumber;
    private String mUserId;
    private String mViewerSource;

    private ExecutorService mOwtThread;
    protected ArrayList<String> mAdminList;
    protected ArrayList<String> mAdminListBlack;
    private RoomExecutorTask mRoomExecutorTask;
    private boolean isOtoRoom = false;
    private boolean isOnlyVoice = false;
    private boolean isOtoCall = false;
    private TXAudioRoom mTxAudioRoom;
    private VoiceUserViewControl userViewControl;
    private String mEnterRoom;
    private String mExitRoom;
    private boolean isMaumal = false;
    private boolean isReconnect = false;//重新连接
    private Draft_6455 mDraft;
    private RoomInfo mRoomInfo;
    private User mRemoteUser;
    private String mHoldViewerCount;
    private boolean isHoldRoom = false;
    private String mName;
    private String mPicUrl;
    private String mRemoteUserid;
    private String mSecretRoomTicket;
    private PlayListChangeData playListChangeData;
    private String lastRoomAddress;
    private String lastRoomNumber;
    private VoiceUserViewControl mUsingViewControl;
    private String keepshowercateid;
    private boolean canShowCloseTip = false;
    private String connectTime;//连接时间
    private String onOpenTime;//OPEN时间
    private String onCloseTime;//CLOSE时间
    private int mRoomMode = 0;
    private int mHoldMode = 0;
    private JSONObject micStatusJson;
    private SocketStatusData socketStatusData;
    private JSONObject voiceTypeJson;
    public boolean lastSpeakStatus = false;
    private long mNowCallStartTimeMs;
    public String mSecretUserName;
    public String mSecretUserId;
    public MusicPlayItem mPlayIngMusicBG;
    public int mNowMusicIndex = -1;
    private FloatCallBack mFloatCallBack;
    private Context serviceContext;
    private int count;

    @Override
    public Context getApplicationContext() {
        // Falls back to the platform context until mApp is set.
        if (mApp == null) {
            return super.getApplicationContext();
        }
        return mApp.getApplicationContext();
    }


    public Application getmApplication() {
        if (mApp == null) {
            return getApplication();
        }
        return mApp;
    }

    public static RoomService getInstance() {
        return mThis;
    }

    /**
     * True only while an instance is registered and USE_SERVICE is on.
     */
    public static boolean valied() {
        return mThis != null && USE_SERVICE;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mUserInfo = UserCache.getInstance().getCache();
        if (intent != null) {
            mActivityHashCode = intent.getIntExtra("HASHCODE", 0);
        }
        // Only the first start registers this instance. Later starts only post status with true,
        // and each start replaces mActivityHashCode (0 when the intent has no HASHCODE).
        if (mThis == null) {
            mThis = this;
            RoomServiceStatus.postStartCommand(false, mActivityHashCode);
        } else {
            RoomServiceStatus.postStartCommand(true, mActivityHashCode);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArrayList<MusicPlayItem> list = MusicPlayCache.getCache(getmApplication());
        // Clears cached playing and paused flags when the service is created, so no cached item
        // still shows as playing.
        if (!ListUtil.isEmptyOrNull(list)) {
            for (MusicPlayItem item : list) {
                item.ispause = false;
                item.isplaying = false;
            }
            MusicPlayCache.saveCache(getmApplication(), list);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopServer();
        if (mOwtThread != null) {
            mOwtThread.shutdown();
            mOwtThread.shutdownNow();
            mOwtThread = null;
        }

        // Hold must be cleared first: disconnectFromService returns without doing anything while
        // the room is held, so otherwise the socket and the scheduler would stay alive after
        // destroy.
        setHoldRoom(false);
        if (mRoomMode == 6) {
            endSecretRoom();
        }
        disconnectFromService();
        if (chatHelper != null) {
            // When a call is being held, an invite is sent with the secret room ticket and the
            // exit room before the helper is dropped.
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
        if (mOwtHelper != null) {
            mOwtHelper.releaseClient();
        }
        mActivity = null;
        mRoomMode = 0;
        RoomServiceStatus.postDestory(mActivityHashCode);
        // Cleared last, so valied() and getInstance() keep reporting this instance until every
        // step of cleanup above has run.
        mThis = null;
    }

    public void setRoomActivity(int activityhashCode, RoomActivity activity) {
        // Only the activity whose hash code came with the last start intent may attach; others are
        // ignored.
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
     * A user counts as admin if listed in either list; a null list counts as empty.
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

    private void checkHoldRoom() {
        isHoldRoom = false;
        // Precondition: mRoomAddress and mRoomNumber must both be set. On the first connect
        // lastRoomAddress is null, so equals is false and the room is not treated as held.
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

    private RoomExecutorTask newRoomExeTask() {
        if (mRoomExecutorTask == null) {
            mRoomExecutorTask = new RoomExecutorTask(this);
        }
        return mRoomExecutorTask;
    }

    public RoomExecutorTask getRoomExecutorTask() {
        return newRoomExeTask();
    }

    public void connectToService() {
        checkHoldRoom();
        // Same address and room number as the last connect: the existing socket is kept and
        // nothing is resent.
        if (isHoldRoom()) {
            return;
        }
        this.lastRoomAddress = this.mRoomAddress;
        this.lastRoomNumber = this.mRoomNumber;
        // disconnectSocket always nulls mWebSocketClient, so connectSocket below builds a new
        // client for the new address instead of taking its reconnect branch.
        this.disconnectSocket();
        isMaumal = false;
        setCanShowCloseTip(false);
        newRoomExeTask().setReConnectOn(false);
        newRoomExeTask().setRePushOn(false);
        // The ping time is reset before connecting, so the periodic check measures from now rather
        // than from an older ping.
        newRoomExeTask().setLastPingTime(DateUtil.getCurrentMS());
        newRoomExeTask().setPingCheckOn(true);
        connectSocket();
    }

    @Override
    public void connectSocket() {
        connectTime = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        // The scheduler is created only once and reused by later connects until
        // disconnectFromService shuts it down and nulls it. The task first runs after 5000 ms and
        // then every 5000 ms.
        if (mScheduledExecutorService == null) {
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            mScheduledExecutorService.scheduleAtFixedRate(newRoomExeTask(), ROOMEXETASKTIME, ROOMEXETASKTIME, TimeUnit.MILLISECONDS);
        }

        Log.d(TAG, mRoomAddress);
        isMaumal = false;
        if (mWebSocketClient == null) {
            try {
                URI uri = new URI(mRoomAddress);
                mWebSocketClient = new WebSocketClient(uri, newDraft()) {
                    @Override
                    public void onOpen(ServerHandshake handshakedata) {
                        Log.d(TAG, "onOpen->{" + mRoomAddress);
                        // A manual disconnect may have happened while this handshake was in
                        // flight; close the socket instead of joining the room.
                        if (isMaumal) {
                            disconnectSocket();
                            return;
                        }
                        long currentms = DateUtil.getCurrentMS();
                        onOpenTime = DateUtil.formatDate(currentms, "yyyy-MM-dd HH:mm:ss");
                        newRoomExeTask().setReConnectOn(false);
                        newRoomExeTask().setLastPingTime(currentms);
                        newRoomExeTask().setPingCheckOn(true);


                        onSocketOpen();
                        sendOpenInfo();
                        if (isReconnect) {
                            if (mActivity != null) {
                                mActivity.onCheckRedPackageInfo(true);
                            }
                        }

                    }

                    @Override
                    public void onMessage(String message) {
                        Log.e(TAG, "message->" + message);
                        // Any incoming message counts as a ping, so the watchdog only trips when
                        // the server is silent.
                        newRoomExeTask().setLastPingTime(DateUtil.getCurrentMS());
                        operateOnMessage(message);
                    }

                    @Override
                    public void onClose(int code, String reason, boolean remote) {
                        isReconnect = false;
                        Log.d(TAG, "onClose--->{" + code + "|" + remote + "|" + reason + "|" + isMaumal);
                        // Closes caused by disconnectFromService are ignored; only unexpected
                        // closes notify the activity and arm the watchdog.
                        if (!isMaumal) {
                            onSocketEveryClose();
                            long currentms = DateUtil.getCurrentMS();
                            onCloseTime = DateUtil.formatDate(currentms, "yyyy-MM-dd HH:mm:ss");
                            newRoomExeTask().setLastPingTime(currentms);
                            newRoomExeTask().setPingCheckOn(false);
                            // With the close tip enabled, the close is logged and shown to the
                            // user and no auto-reconnect is armed; otherwise the executor task is
                            // told to reconnect, counting from this close time.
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
                        Log.d(TAG, "onError" + ex.toString());
                    }
                };
                mWebSocketClient.connect();
            } catch (URISyntaxException e) {
            }
        } else {
            Log.d(TAG, "onReconnect--->{");
            // Reusing the existing client: the flag makes the next onOpen recheck red package
            // info, and any close resets it.
            isReconnect = true;
            mWebSocketClient.reconnect();
        }

    }

    /**
     * One Draft_6455 is shared by every client this service creates.
     */
    private Draft_6455 newDraft() {
        if (mDraft == null) {
            mDraft = new Draft_6455();
        }
        return mDraft;
    }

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
            // source is sent only when it is non-empty; the onetoone_call and onetoone_voice flags
            // are sent only together with onetoone.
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
            mWebSocketClient.send(msg);
            Log.d(TAG, "send_msg: ->" + msg);
        } catch (JSONException e) {
            Log.e(TAG, e.toString(), e);
        }
    }

    /**
     * Marks the join message with "new" = "1".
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

    public void disconnectFromService() {
        // While the room is held this is a no-op: the socket, ping check and scheduler all stay
        // running.
        if (isHoldRoom()) {
            return;
        }
        // Set before the socket closes, so the onClose callback skips its reconnect path and a
        // late onOpen closes the socket at once.
        isMaumal = true;
        newRoomExeTask().setPingCheckOn(false);
        newRoomExeTask().setReConnectOn(false);
        newRoomExeTask().setRePushOn(false);
        disconnectSocket();
        // Nulled after shutdown so a later connectSocket schedules a new executor.
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }
    }

    @Override
    public void disconnectSocket() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            try {
                mWebSocketClient.close();
            } catch (Exception e) {
                Log.e(TAG, e.toString(), e);

            }
        }
        // The reference is dropped even when the socket was not open, so the next connectSocket
        // always creates a fresh client.
        mWebSocketClient = null;
    }


    @Override
    public void setCanShowCloseTip(boolean cansshow) {
        this.canShowCloseTip = cansshow;
    }

    private void onSocketEveryClose() {
        if (mActivity == null) {
            return;
        }
        mActivity.onRoomConnectClosed();
    }

    private void onSocketClose(int code, String reason, boolean remote) {
        HttpUtils.getInstance(getmApplication()).sendWebSocketLog(connectTime, onOpenTime, onCloseTime, mRoomAddress, mRoomNumber, code + "", reason, remote + "");
        infoAlert(mActivity.getResources().getString(R.string.socket_close_tip));
    }

    /**
     * 测试socket的消息
     */
    public void testMsg() {
        String s = "{\"r\":\"SGG66493804,|300515e9ec8f0a0a13.png,|1,|81079-1-0-1-0-58293443,|\\u7528\\u6237\\u7532,|79805-4-0-1-0-49161689,|\\u7528\\u6237\\u4e59,|0,|30051,|,|7,|0,|100,|67620,|5,|5,|60,|\\u5c0f\\u91d1\\u732a,|,|63296774,|http:\\/\\/img.liveapp.example\\/static_data\\/uploaddata\\/avatar\\/7\\/79805.gif?_t=1752053670,|https:\\/\\/thirdwx.qlogo.cn\\/mmopen\\/vi_32\\/sampleavatar\\/132,|http:\\/\\/img.liveapp.example\\/static_data\\/gift\\/300515e9ec8f0a0a13.png,|null,|0,|1810879026\",\"uimg\":\"autoico_0.png?13\",\"uimgh\":\"0.0001\",\"guizhu\":0,\"guard\":0,\"attach\":\"1\",\"chatuserinfo\":\"79805-\\u7528\\u6237\\u4e59-4-0-0-49161689-0\",\"state\":\"show\",\"roadpoints\":null,\"chat_bg_color\":\"\",\"action2\":\"sendGiftResult\"}";
        operateOnMessage(s);
        count++;
    }

    private void testULTInfo() {
        ULTInfo ult = new ULTInfo();
        ult.setCurrentlevel("11");
        ult.setUserid("123");
        ult.setNickname("aaa");
        if (mActivity != null) {
            mActivity.onUlt(ult);
        }
    }

}
