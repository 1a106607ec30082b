/*
 * Runs one side of a one-to-one voice call: placing a call, answering one, or reopening a call
 * that was minimized into a floating window. When RoomService.USE_SERVICE is set, setup waits for
 * two signals, this activity's afterOnCreate and the service's start event for this instance. Only
 * then is audio permission requested; the caller then creates the room over HTTP, while both sides
 * load the background, show the remote user, join through OWT and play a ringback tone. Invite,
 * cancel and accept messages travel through ChatHelper, and the other side's answer comes back as
 * an EventBus chat update keyed by ticket id. Minimizing hands the room, ticket, chat helper and
 * start time to RoomService or FloatActionController, and sets isHoldRoom so that onDestroy leaves
 * the call running.
 */
package com.bratetix.commonapp.module.room.onlyowt;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.chat.UpdateItemEvent;
import com.bratetix.commonapp.module.message.chat.helper.ChatHelper;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.controller.RoomServiceStatus;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.viewer.audio.FloatActionController;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.room.CreateOwtResponse;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.rtcowt.OWTHelper;
import com.bratetix.rtcowt.OWTPublishListener;
import com.bratetix.smack.db.table.ChatTable;
import com.permissionx.guolindev.PermissionX;

import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceCallActivity extends BaseRouterActivity {
    /**
     * Mode comes from the "MODE" extra, and an intent without it counts as MODE_ING, which forces
     * isFromFloat in onGetIntent.
     */
    public static final int MODE_CALL = 0;
    public static final int MODE_RECEIVE = 1;
    public static final int MODE_ING = 2;

    /**
     * When true, the call already exists in the floating window, so room creation, joining,
     * ringback and the publish task are all skipped.
     */
    private boolean isFromFloat = false;
    private int mMode = MODE_CALL;
    /**
     * Gate counters used with RoomService: afterOnCreate or onResumed adds one, the service start
     * event adds one, and the work runs once a counter is past 1, whichever signal comes second.
     */
    private int realAOCreateCheck = 0;
    private int realResumeCheck = 0;

    /**
     * Set by moveToBack so that onDestroy skips unpublish, client release and invite cancel;
     * finish and checkFloatView clear it again.
     */
    private boolean isHoldRoom = false;
    private boolean isSpeakerOn = true;
    private boolean isMuteOn = false;

    private OWTHelper mOwtHelper;

    private ConstraintLayout preCL;
    private ImageView iv_jujue;
    private ImageView iv_jietong;
    private TextView tv_jietong;
    private ImageView iv_finish;

    private ConstraintLayout ingCL;
    private ImageView iv_min;
    private ImageView iv_mute;
    private ImageView iv_speaker;
    private ImageView iv_bg;
    private ImageView iv_avatar;
    private ImageView iv_cover;
    private TextView tv_nick;
    private TextView tv_timelong;

    private ChatHelper chatHelper;
    /**
     * Volatile because the non-service join task polls it on mOwtThread while the HTTP callback
     * and main thread write it.
     */
    private volatile boolean hasCreateRoom = false;
    private boolean hasJoinRoom;
    private boolean hasPublished = false;
    private boolean hasInvited = false;

    /**
     * Single-thread executor, so the queued join task and the later publish task run one after
     * another off the main thread.
     */
    private ExecutorService mOwtThread;
    private ExecutorService mExecutorService;
    /**
     * Guarded by the activity monitor; once clearBitmap sets it, a pending loadBG task returns
     * without decoding a new bitmap.
     */
    private boolean bitmapReleased;


    private String mRemoteUserId;
    private User mRemoteUser;
    private String mRoomNumber;
    /**
     * Matches incoming chat updates to this call; sendInvite fills it from the current time in
     * milliseconds when no TICKETID extra was given.
     */
    private String mRoomTicketId;

    private BitmapData bitmapData;
    private UserHelper userHelper;
    private ScheduledExecutorService secretTimer;
    private TimeTask secretTimeTask;
    private TimeString timeString;

    private MediaPlayer mMediaPlayer;
    private long mCallStartTime;

    private UserCache mSelfInfo;

    /**
     * A null intent becomes an empty one, which onGetIntent reads as MODE_ING, meaning a call
     * reopened from the floating window.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, VoiceCallActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mMode = intent.getIntExtra("MODE", MODE_ING);
        if (mMode == MODE_ING) {
            isFromFloat = true;
        } else {
            isFromFloat = intent.getBooleanExtra("ISFROMFLOAT", false);
        }
        mRemoteUserId = intent.getStringExtra("USERID");
        mRemoteUser = (User) intent.getSerializableExtra("USERINFO");
        mRoomNumber = intent.getStringExtra("ROOMNUMBER");
        mRoomTicketId = intent.getStringExtra("TICKETID");
    }


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_voice_call);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before the service starts, so the STATUS_START_COMMAND reply carrying this
        // instance's hashCode can reach onRoomServiceStatus.
        EventBus.getDefault().register(this);
        if (RoomService.USE_SERVICE) {
            Intent intent = new Intent(this, RoomService.class);
            // The service echoes this value back in RoomServiceStatus, and that is how the filter
            // in onRoomServiceStatus picks this activity out from any other instance.
            intent.putExtra("HASHCODE", hashCode());
            startService(intent);
        }
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomServiceStatus(RoomServiceStatus roomServiceStatus) {
        if (roomServiceStatus.hashCode != hashCode()) {
            return;
        }
        switch (roomServiceStatus.status) {
            case RoomServiceStatus.STATUS_START_COMMAND:
                onRoomServiceValied();
                break;
        }

    }


    /**
     * Supplies the service half of both gates: it runs realAfterOnCreate if afterOnCreate already
     * counted, and realResumed if onResumed already counted.
     */
    private void onRoomServiceValied() {
        realAOCreateCheck++;
        if (realAOCreateCheck > 1) {
            realAfterOnCreate();
        }

        realResumeCheck++;
        if (realResumeCheck > 1) {
            realResumed();
        }
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Without the service the setup runs at once; with it, the setup runs here only when the
        // service start event came first.
        if (RoomService.USE_SERVICE) {
            realAOCreateCheck++;
            if (realAOCreateCheck > 1) {
                realAfterOnCreate();
            }
        } else {
            realAfterOnCreate();
        }
    }

    private void realAfterOnCreate() {
        requestPermission();
    }

    /**
     * Runs whatever the permission result is, since the request callback ignores its grant lists.
     */
    private void onPerMissionOk() {
        // Set first so a callee's join loop does not wait; for a caller, createOwtRoom sets it
        // back to false straight away until the HTTP reply arrives.
        hasCreateRoom = true;
        if (isFromFloat == false && mMode == MODE_CALL) {
            createOwtRoom();
        }
        loadBG();
        showRemoteInfo();
        initOwt();
        if (isFromFloat == false) {
            playBGM();
        }
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_bg = findViewById(R.id.iv_bg);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_nick = findViewById(R.id.tv_nick);
        preCL = findViewById(R.id.preCL);
        iv_jujue = findViewById(R.id.iv_jujue);
        iv_jietong = findViewById(R.id.iv_jietong);
        tv_jietong = findViewById(R.id.tv_jietong);
        iv_finish = findViewById(R.id.iv_finish);
        ingCL = findViewById(R.id.ingCL);
        iv_min = findViewById(R.id.iv_min);
        iv_mute = findViewById(R.id.iv_mute);
        iv_speaker = findViewById(R.id.iv_speaker);
        iv_cover = findViewById(R.id.iv_cover);
        tv_timelong = findViewById(R.id.tv_timelong);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // A reopened call goes straight to the in-call layout, and startShowTimeLong restores the
        // stored start time so the clock continues. Otherwise only a callee gets the accept
        // button.
        if (isFromFloat) {
            preCL.setVisibility(View.INVISIBLE);
            ingCL.setVisibility(View.VISIBLE);
            startShowTimeLong();
        } else {
            if (mMode == MODE_CALL) {
                iv_jietong.setVisibility(View.GONE);
                tv_jietong.setVisibility(View.GONE);
            } else {
                iv_jietong.setVisibility(View.VISIBLE);
                tv_jietong.setVisibility(View.VISIBLE);
            }
            preCL.setVisibility(View.VISIBLE);
            ingCL.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_jietong.setOnClickListener(this);
        iv_jujue.setOnClickListener(this);
        iv_finish.setOnClickListener(this);
        iv_min.setOnClickListener(this);
        iv_speaker.setOnClickListener(this);
        iv_mute.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_min:
                showFloatView();
                break;
            case R.id.iv_speaker:
                changeSpeaker();
                break;
            case R.id.iv_mute:
                changeMute();
                break;
            // Accepting publishes local audio first, then sends the "2" answer on the same ticket
            // so the caller's onUpdateItemEvent publishes too.
            case R.id.iv_jietong:
                publishSelf();
                sendJieTong();
                break;
            case R.id.iv_jujue:
            // Both buttons end the call through the overridden finish, and onDestroy then sends
            // the "1" cancel message.
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // During a call, Back minimizes when the minimize button is visible instead of hanging up;
        // before the call connects it hangs up.
        if (ingCL.getVisibility() == View.VISIBLE) {
            if (iv_min.getVisibility() == View.VISIBLE) {
                iv_min.callOnClick();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        if (RoomService.USE_SERVICE) {
            realResumeCheck++;
            // The service must also report valid here; otherwise the service start event runs
            // realResumed later through onRoomServiceValied.
            if (RoomService.valied() && realResumeCheck > 1) {
                realResumed();
            }
        } else {
            realResumed();
        }
    }

    private void realResumed() {
        checkFloatView();
    }

    @Override
    public void finish() {
        // Clearing the hold flag makes onDestroy unpublish and release the client, and stopping
        // the service ends any floating window the service keeps.
        isHoldRoom = false;
        if (RoomService.valied()) {
            RoomService.getInstance().setHoldRoom(false);
            stopService(new Intent(this, RoomService.class));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        stopBGM();
        clearBitmap();
        // shutdownNow interrupts a join task still sleeping in its wait loop, and that task then
        // returns on InterruptedException.
        if (mOwtThread != null) {
            mOwtThread.shutdown();
            mOwtThread.shutdownNow();
            mOwtThread = null;
        }

        EventBus.getDefault().unregister(this);
        // A held call keeps its OWT client and invite alive for the floating window; only a real
        // hang-up tears them down.
        if (isHoldRoom == false) {
            OWTHelper.getInstance().unPublish();
            OWTHelper.getInstance().releaseClient();
            cancelInvite();
        }
        if (secretTimer != null) {
            secretTimer.shutdown();
            secretTimer.shutdownNow();
            secretTimer = null;
        }

        super.onDestroy();
    }

    /**
     * Opens the system overlay permission screen for this package with request code 24; until that
     * permission is granted, showFloatView keeps the call in this activity.
     */
    private void requestFloatPer() {
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + this.getPackageName()));
        startActivityForResult(intent, 24);
    }

    /**
     * Needs mRemoteUser, because realShowFloatView reads its id, avatar time and nickname.
     */
    private void showFloatView() {
        if (mRemoteUser == null) {
            return;
        }
        if (isBuildVersionFloat()) {
            if (!Settings.canDrawOverlays(this)) {
                requestFloatPer();
            } else {
                //finish away
                moveToBack();
            }
        }
    }

    /**
     * isHoldRoom must be set before realShowFloatView, which checks it, and super.finish skips
     * this class's finish, which would clear the hold and stop the service.
     */
    private void moveToBack() {
        isHoldRoom = true;
        realShowFloatView();
        VoiceCallActivity.super.finish();
    }

    /**
     * Hands everything needed to keep the call alive and to restore it later, including
     * mCallStartTime, which startShowTimeLong reads back. The non-service path also hands over
     * this activity and mOwtHelper.
     */
    private void realShowFloatView() {
        if (isHoldRoom && isBuildVersionFloat() && Settings.canDrawOverlays(this)) {
            if (RoomService.valied()) {
                RoomService.getInstance().notifyRoomCover(NetConfig.getAvatar(mRemoteUser.id, mRemoteUser.update_avatar_time));
                RoomService.getInstance().notifyRoomName(mRemoteUser.nickname);
                RoomService.getInstance().notifyRemoteUser(mRemoteUserId, mRemoteUser);
                RoomService.getInstance().notifyExitRoom(mRoomNumber);
                RoomService.getInstance().setHoldMode(RoomService.MODE_HOLD_CALL);
                RoomService.getInstance().setSecretRoomTicket(mRoomTicketId);
                RoomService.getInstance().notifyHolder(chatHelper);
                RoomService.getInstance().setNowCallStartTime(mCallStartTime);
                RoomService.getInstance().startServer(getApplicationContext());
            } else {
                FloatActionController.getInstance().notifyRoomCover(NetConfig.getAvatar(mRemoteUser.id, mRemoteUser.update_avatar_time));
                FloatActionController.getInstance().notifyRoomName(mRemoteUser.nickname);
                FloatActionController.getInstance().notifyRemoteUser(mRemoteUserId, mRemoteUser);
                FloatActionController.getInstance().notifyExitRoom(mRoomNumber);
                FloatActionController.getInstance().setHoldMode(FloatActionController.MODE_HOLD_CALL);
                FloatActionController.getInstance().setSecretRoomTicket(mRoomTicketId);
                FloatActionController.getInstance().notifyHolder(chatHelper);
                FloatActionController.getInstance().notifyHolder(this);
                FloatActionController.getInstance().notifyHolder(mOwtHelper);
                FloatActionController.getInstance().setNowCallStartTime(mCallStartTime);

                FloatActionController.getInstance().startServer(getApplicationContext());
            }


        }
    }

    /**
     * On resume, takes the call back from the floating window: the hold flag is cleared, the
     * floating server is stopped and its view holders are nulled. Without the service, this
     * activity is registered as holder and temp activity.
     */
    private void checkFloatView() {
        isHoldRoom = false;
        if (RoomService.valied()) {
            RoomService.getInstance().setHoldRoom(false);
            RoomService.getInstance().notifyEnterRoom(mRoomNumber);
            RoomService.getInstance().stopServer();
            RoomService.getInstance().notifyHolder((VoiceUserViewControl) null);
            RoomService.getInstance().notifyHolder((RoomMsgRL) null);
        } else {
            FloatActionController.getInstance().notifyEnterRoom(mRoomNumber);
            FloatActionController.getInstance().stopServer();
            FloatActionController.getInstance().notifyHolder(this);
            FloatActionController.getInstance().notifyHolder((VoiceUserViewControl) null);
            FloatActionController.getInstance().notifyHolder((RoomMsgRL) null);
            FloatActionController.getInstance().notifyHolder((OWTHelper) null);
            FloatActionController.getInstance().setTempActivity(this);
        }
    }

    /**
     * Created lazily and reused, so every OWT task queued by this activity shares one ordered
     * thread.
     */
    private ExecutorService owtThreadInstance() {
        if (mOwtThread == null) {
            mOwtThread = Executors.newSingleThreadExecutor();
        }
        return mOwtThread;
    }

    /**
     * Does nothing, flag and icon included, while no OWT helper exists, for example when the
     * service was not valid during initOwt.
     */
    private void changeSpeaker() {
        if (mOwtHelper != null) {
            isSpeakerOn = !isSpeakerOn;
            mOwtHelper.setSpeakerphoneOn(isSpeakerOn);
            iv_speaker.setImageResource(isSpeakerOn ? R.drawable.voice_call_speaker_on : R.drawable.voice_call_speaker_no);

        }
    }

    private void changeMute() {
        if (mOwtHelper != null) {
            isMuteOn = !isMuteOn;
            mOwtHelper.muteSelfVoice(isMuteOn);
            iv_mute.setImageResource(isMuteOn ? R.drawable.voice_call_mute_on : R.drawable.voice_call_mute_no);
        }
    }

    /**
     * For a caller with no ROOMNUMBER extra, the first call from initOwt returns on the empty
     * number. The HTTP reply then sets mRoomNumber and calls again, and hasJoinRoom stops any
     * third join.
     */
    private void joinRoom() {
        if (StringUtil.isEmptyOrNull(mRoomNumber)) {
            return;
        }
        if (hasJoinRoom) {
            return;
        }
        RoomService.getInstance().joinOwtRoom(mRoomNumber, UserCache.getInstance().usernumber);
        hasJoinRoom = true;
    }

    private void initOwt() {
        if (RoomService.USE_SERVICE) {
            if (RoomService.valied()) {
                // With the service, no helper exists unless the service is already valid; in that
                // case mOwtHelper stays null and the rest of this method is skipped.
                mOwtHelper = RoomService.getInstance().initOwt();
            }
        } else {
            OWTHelper.initApplicationConetxt(getApplicationContext());
            mOwtHelper = OWTHelper.getInstance();
        }
        if (mOwtHelper == null) {
            return;
        }
        // Applies the current speaker choice to the helper, which starts at speaker on.
        mOwtHelper.setSpeakerphoneOn(isSpeakerOn);
        if (isFromFloat == false) {
            if (RoomService.USE_SERVICE) {
                if (RoomService.valied()) {
                    joinRoom();
                }
            } else {
                OWTHelper.getInstance().createNewClient(getApplicationContext());
                OWTHelper.getInstance().setServerUrl(NetConfig.ROOM_OWT_SERVER);
                // Polls every 500 ms until the room exists; createOwtRoom sets mRoomNumber before
                // it sets hasCreateRoom, so the join sees the new number.
                owtThreadInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        //等待房间号返回
                        while (!hasCreateRoom) {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                        OWTHelper.getInstance().joinRoom(mRoomNumber, UserCache.getInstance().usernumber, null);
                    }
                });
            }
        }
    }

    /**
     * Both the accept button and a "2" chat update call this, and hasPublished limits it to one
     * publish.
     */
    private void publishSelf() {
        if (hasPublished) {
            return;
        }
        hasPublished = true;
        // Forcing true and then toggling leaves the speaker off: true flips to false, and
        // setSpeakerphoneOn(false) is called with the "no" icon. If the helper is null the flag
        // simply stays true.
        isSpeakerOn = true;
        changeSpeaker();
        if (isFromFloat == false) {
            // Queued behind the join task on the same single thread, so the publish cannot begin
            // before that task ends.
            owtThreadInstance().execute(new Runnable() {
                @Override
                public void run() {
                    OWTHelper.getInstance().publish(new OWTPublishListener() {
                        @Override
                        public void onSuccess(SuccessInfo info) {
                            super.onSuccess(info);
                        }
                    });
                }
            });
            preCL.setVisibility(View.INVISIBLE);
            ingCL.setVisibility(View.VISIBLE);
            startShowTimeLong();
            stopBGM();
        }
    }


    /**
     * Decodes the background on a pool thread while holding the activity lock it shares with
     * clearBitmap, and reuses a bitmap that is still unrecycled. The result goes to onLoadBitmap
     * on the main thread.
     */
    private void loadBG() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                BitmapData d;
                synchronized (VoiceCallActivity.this) {
                    if (bitmapReleased) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }
                    Bitmap bmp = bitmapData.bitmap;
                    if (bmp == null || bmp.isRecycled()) {
                        bmp = BitmapUtil.resToBitmapHD(VoiceCallActivity.this.getResources(), R.drawable.room_common_bg);
                        bitmapData.bitmap = bmp;
                    }
                    d = bitmapData;
                }
                // Posted outside the lock, so the bitmap may be recycled before delivery;
                // onLoadBitmap checks for that.
                EventBus.getDefault().post(d);
            }
        });
    }

    /**
     * Synchronized on the activity, like the block in loadBG, so a bitmap is never recycled while
     * a loader is setting it.
     */
    private synchronized void clearBitmap() {
        bitmapReleased = true;
        if (bitmapData != null) {
            Bitmap bmp = bitmapData.bitmap;
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            bitmapData = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData bitmapData) {
        if (bitmapData == null) {
            return;
        }
        Bitmap bmp = bitmapData.bitmap;
        if (bmp == null || bmp.isRecycled()) {
            return;
        }
        iv_bg.setImageBitmap(bmp);
    }

    /**
     * Without user data it queries and returns; onRemoteUserInfo calls back here with the user.
     * initChat needs the nickname, so the chat helper exists only after that.
     */
    private void showRemoteInfo() {
        if (mRemoteUser == null) {
            queryRemoteUser();
        } else {
            initChat();
            tv_nick.setText(mRemoteUser.nickname);
            ImageUtil.showUrl(VoiceCallActivity.this, iv_avatar, NetConfig.getAvatar(mRemoteUser.id, mRemoteUser.update_avatar_time));
            ImageUtil.showBlurUrl(VoiceCallActivity.this, iv_cover, NetConfig.getAvatar(mRemoteUser.id, mRemoteUser.update_avatar_time));
        }
    }

    private void queryRemoteUser() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.queryOtherInfoWithId(mRemoteUserId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoteUserInfo(OtherUserData data) {
        // Replies for other user ids are ignored, because queries from elsewhere may post the same
        // event type.
        if (mRemoteUserId.equals(data.userid)) {
            mRemoteUser = data.user;
            showRemoteInfo();
        }
    }

    /**
     * Asks the server for a room using this user's number, takes the returned id as the room
     * number, joins on the main handler and sends the invite. Every outcome sets hasCreateRoom so
     * a waiting join task stops polling.
     */
    private void createOwtRoom() {
        hasCreateRoom = false;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("roomnumber", UserCache.getInstance().usernumber);
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "v5/webrtc/do?", param, new HttpListener() {
            @Override
            public void onException(CallMessage cm, Throwable e) {
                super.onException(cm, e);
                // A network failure ends the call before any invite is sent.
                showNetException();
                finish();
                hasCreateRoom = true;
            }

            @Override
            public void onHttpSuccess(CallMessage cm, String t) {
                super.onHttpSuccess(cm, t);
                try {
                    CreateOwtResponse createOwtResponse = new Gson().fromJson(t, CreateOwtResponse.class);
                    mRoomNumber = createOwtResponse.id;
                    runAbsHandler(new Runnable() {
                        @Override
                        public void run() {
                            joinRoom();
                        }
                    });
                    sendInvite();
                } catch (Exception e) {
                    // A reply that cannot be parsed also ends the call.
                    showJsonError();
                    finish();
                }
                hasCreateRoom = true;
            }
        });
    }

    /**
     * Created once; mSelfInfo is read from the user cache the first time and given to the helper
     * before createChat.
     */
    private void initChat() {
        if (chatHelper == null) {
            chatHelper = new ChatHelper(getApplication());
            chatHelper.setActivity(this);
            chatHelper.mChatGroupType = 0;
            chatHelper.mRemoteId = mRemoteUserId;
            chatHelper.mRemoteName = mRemoteUser.nickname;
            if (mSelfInfo == null) {
                mSelfInfo = UserCache.getInstance().getCache();
                chatHelper.mSelfInfo = mSelfInfo;
            }
            chatHelper.createChat();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateItemEvent(UpdateItemEvent updateItemEvent) {
        ChatTable chatTable = updateItemEvent.chatMessage;
        if (chatTable == null) {
            return;
        }
        // Only updates for this call's ticket count: "1" hangs up here, "2" starts publishing, and
        // other values change nothing.
        if (chatTable.ticket_id.equals(mRoomTicketId)) {
            //0未、1已拒绝、2已同意
            String valied = chatTable.valied;
            if ("1".equals(valied)) {
                finish();
            } else if ("2".equals(valied)) {
                publishSelf();
            }
        }
    }

    /**
     * Retries every 500 ms until showRemoteInfo has created the chat helper; hasInvited is set
     * only after that, so only one invite goes out. It is sent with valied "0".
     */
    private void sendInvite() {
        if (hasInvited) {
            return;
        }
        if (chatHelper == null) {
            runAbsHandler(new Runnable() {
                @Override
                public void run() {
                    sendInvite();
                }
            }, 500);
            return;
        }
        hasInvited = true;
        if (StringUtil.isEmptyOrNull(mRoomTicketId)) {
            mRoomTicketId = String.valueOf(DateUtil.getCurrentMS());
        }
        chatHelper.mTicketId = mRoomTicketId;
        chatHelper.mRoomNumber = mRoomNumber;
        chatHelper.mValied = "0";
        chatHelper.mInviteType = "2";
        chatHelper.sendInvite();
    }

    /**
     * Sends valied "1" on the ticket. If this activity has no ticket, the one kept by the service
     * or float controller from a minimized session is used, and without either nothing is sent.
     */
    private void cancelInvite() {
        if (chatHelper == null) {
            runAbsHandler(new Runnable() {
                @Override
                public void run() {
                    cancelInvite();
                }
            }, 500);
            return;
        }

        if (StringUtil.isEmptyOrNull(mRoomTicketId)) {
            if (RoomService.valied()) {
                mRoomTicketId = RoomService.getInstance().getSecretRoomTicket();
            } else {
                mRoomTicketId = FloatActionController.getInstance().getSecretRoomTicket();
            }
        }
        if (StringUtil.isEmptyOrNull(mRoomTicketId)) {
            return;
        }
        chatHelper.mTicketId = mRoomTicketId;
        chatHelper.mRoomNumber = mRoomNumber;
        chatHelper.mValied = "1";
        chatHelper.mInviteType = "2";
        chatHelper.sendInvite();
    }

    /**
     * Same ticket lookup as cancelInvite, but sends valied "2" so the caller starts publishing.
     */
    private void sendJieTong() {
        if (chatHelper == null) {
            runAbsHandler(new Runnable() {
                @Override
                public void run() {
                    sendJieTong();
                }
            }, 500);
            return;
        }
        if (StringUtil.isEmptyOrNull(mRoomTicketId)) {
            if (RoomService.valied()) {
                mRoomTicketId = RoomService.getInstance().getSecretRoomTicket();
            } else {
                mRoomTicketId = FloatActionController.getInstance().getSecretRoomTicket();
            }
        }
        if (StringUtil.isEmptyOrNull(mRoomTicketId)) {
            return;
        }
        chatHelper.mTicketId = mRoomTicketId;
        chatHelper.mRoomNumber = mRoomNumber;
        chatHelper.mValied = "2";
        chatHelper.mInviteType = "2";
        chatHelper.sendInvite();
    }


    /**
     * Loops the ringback by calling itself from the completion listener; an IOException while
     * opening the asset leaves the call silent with no error shown.
     */
    private void playBGM() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            playBGM();
        }

        try {
            // reset returns a new or reused player to the idle state that setDataSource needs.
            mMediaPlayer.reset();
            AssetFileDescriptor afd = this.getAssets().openFd("music/oto_connecting_bgm.mp3");
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mMediaPlayer.prepare();
            mMediaPlayer.setVolume(1, 1);
            mMediaPlayer.start();
            if (mOwtHelper != null) {
                mOwtHelper.setSpeakerphoneOn(isSpeakerOn);
            }
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playBGM();
                }
            });
        } catch (IOException e) {
        }
    }

    /**
     * Errors from stop on a player in an unexpected state are dropped; nulling the field makes the
     * next playBGM build a fresh player.
     */
    private void stopBGM() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            } catch (Exception e) {
            }
            mMediaPlayer = null;
        }
    }

    private void startShowTimeLong() {
        // A reopened call takes the original start time from the service or controller, so the
        // elapsed time continues instead of restarting at zero.
        if (isFromFloat) {
            if (RoomService.valied()) {
                mCallStartTime = RoomService.getInstance().getNowCallStartTime();
            } else {
                mCallStartTime = FloatActionController.getInstance().getNowCallStartTime();
            }
        } else {
            mCallStartTime = DateUtil.getCurrentMS();
        }
        if (secretTimer == null) {
            secretTimer = Executors.newSingleThreadScheduledExecutor();
        }
        // First tick right away, then one per second; the single reused TimeTask posts the text to
        // onTimeLongChange.
        secretTimer.scheduleAtFixedRate(newSecretTimeTask(), 0, 1, TimeUnit.SECONDS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeLongChange(TimeString timeString) {
        tv_timelong.setText(timeString.time);
    }

    private TimeTask newSecretTimeTask() {
        if (secretTimeTask == null) {
            secretTimeTask = new TimeTask();
        }
        return secretTimeTask;
    }

    private void requestPermission() {
        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO
        };
        // Only RECORD_AUDIO is requested, and onPerMissionOk runs from the callback whatever the
        // result.
        PermissionX.init(this).permissions(permissions).request((allGranted, grantedList, deniedList) -> onPerMissionOk());
    }

    /**
     * Returns a constant true, so overlay checks depend only on Settings.canDrawOverlays, which
     * needs API 23.
     */
    @TargetApi(23)
    private boolean isBuildVersionFloat() {
        return true;
    }

    /**
     * One instance is reused and changed on every tick, then posted to EventBus and read on the
     * main thread.
     */
    private class TimeString implements Serializable {
        public String time;
    }

    /**
     * Runs on the secretTimer thread and reads mCallStartTime, which the main thread sets before
     * scheduling.
     */
    private class TimeTask implements Runnable {

        @Override
        public void run() {
            // Milliseconds since the call started; for example, 1 h 2 min 5 s of talk gives
            // 3,725,000.
            long jg = DateUtil.getCurrentMS() - mCallStartTime;
            if (timeString == null) {
                timeString = new TimeString();
            }
            // 16h offset so the elapsed time formats as a clock starting at 00:00:00
            timeString.time = DateUtil.formatDate(jg + 16 * 60 * 60 * 1000, "HH:mm:ss");
            EventBus.getDefault().post(timeString);
        }
    }
}
