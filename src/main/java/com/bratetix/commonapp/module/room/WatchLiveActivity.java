/*
 * Acts as a transparent routing screen that turns a room request into the right room screen.
 * Intent extras, or a JSON extraMap holding only a room number, are parsed first. afterOnCreate
 * then checks which room screens are already open and whether a background-held room must be
 * closed, asks for camera and microphone for MPR rooms, and resolves a reception room and agent
 * parent IDs before fetching room info. onGetRoomInfo applies the pay, password and block gates
 * and starts one target activity, while EventBus drives the asynchronous steps and finishReal,
 * guarded by hasFinished, ends this screen together with any old room screens queued during a
 * quick skip.
 */
package com.bratetix.commonapp.module.room;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.bratetix.commonapp.EasyHttpHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.PcRandReceptionApi;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.DynamicDetailData;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.oto.call.activity.OtoCallActivity;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.anchor.AnchorViewerActivity;
import com.bratetix.commonapp.module.room.anchor.audio.AudioPushActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.paymode.PayEntryTipShowData;
import com.bratetix.commonapp.module.room.dialog.paymode.PayRoomTip;
import com.bratetix.commonapp.module.room.pwdroom.PasswordEntryActivity;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.module.room.viewer.audio.AudioPullActivity;
import com.bratetix.commonapp.module.room.viewer.audio.FloatActionController;
import com.bratetix.commonapp.module.room.viewer.game.GameRoomActivity;
import com.bratetix.commonapp.module.room.viewer.normal.FullLiveMicActivity;
import com.bratetix.commonapp.module.room.viewer.normal.FullPullMprActivity;
import com.bratetix.commonapp.module.room.viewer.video.VideoRoomActivity;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.dialog.PermissionTipDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;
import com.tencent.txcloud.GenerateTestUserSig;

import java.util.ArrayList;
import java.util.List;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播观看
 */
public class WatchLiveActivity extends BaseTransActivity {

    public static final int MODE1_NORMAL = 0;//普通房
    public static final int MODE1_BOTTOMGAME = 1;//底部游戏房
    public static final int MODE1_FULLGAME = 2;//全屏游戏房
    public static final int MODE1_FULLBOTTOMGAME = 3;//全屏底游戏房

    /**
     * MODE2 values arrive in the MODE2 extra and pick the target screen in onGetRoomInfo;
     * MODE2_NORMAL may be promoted to MODE2_AUDIO there, and MODE2_REST has no case in its switch.
     */
    public static final int MODE2_NORMAL = 0;//普通模式
    public static final int MODE2_GAME = 1;//游戏模式
    public static final int MODE2_VIDEO = 2;//视频房模式
    public static final int MODE2_AUDIO = 3;//语音房
    public static final int MODE2_REST = 4;//勿扰
    public static final int MODE2_1V1 = 5;//1v1
    public static final int MODE2_AUDIO_1V1 = 6;//语音1v1
    public static final int MODE2_MPR = 7;//MPR多人直播

    private ImageView iv_cover;
    private String thisCover;

    private RoomInfo mRoomInfo;
    private String mRoomNumber;
    private int mMode2 = 0;//普通 游戏 视频 勿扰 1v1

    /**
     * True when the password gate may be skipped: from the PWDENTRY extra, for video and voice 1v1
     * modes, or when the background-held room is the requested room.
     */
    private boolean pwdCanEntry = false;

    /**
     * True when the pay gate may be skipped; set from the PAYMODESURE extra, by the same cases as
     * pwdCanEntry, by the level config, or after a confirmed pay dialog.
     */
    private boolean payModeCanEntry = false;

    //1v1参数
    private User mUserInfo;
    private String mOTOPrice;
    private boolean mOnlyVoice = false;

    private boolean canSendMsg;
    /**
     * When true, clashing old room screens are queued and the target screen starts without this
     * one finishing; when false, a clash with an open room ends this screen instead.
     */
    private boolean isQuickSkip = false;//直接跳转，快速返回
    /**
     * Reused event object; posting it is what triggers onShowPayModeTipEntry.
     */
    private PayEntryTipShowData payEntryTipShowData;//通知要显示付费房tip的标志
    private PayRoomTip payRoomTip;//付费房收费提示弹框

    private String mRemoteId;
    private String mRemoteNick;


    private String mVideoPath;
    private String mDynamicId;
    private DynamicItem mDynamic;
    private DynamicListHelper dynamicListHelper;
    private String mVideoCover;
    private String mAgentParentId;//观看使用的上级ID
    private String mAgentParentNumber;//观看使用的上级号码

    private String mViewerSource;//房间点击来源

    /**
     * Requested only on the MPR path, through checkPermissionTip.
     */
    private final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * Reset at the start of each checkRoomActivity; when true, onGetRoomInfo closes the held room
     * if the final mode is not audio.
     */
    private boolean isHoldingSameAudioRoom = false;//是播放语音房时，相同的房间可以直接跳转


    /**
     * A null intent starts the screen with no extras, leaving mRoomNumber null; a given intent is
     * retargeted so its extras become the parameters read in onGetIntent.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, WatchLiveActivity.class);
        } else {
            intent.setClass(context, WatchLiveActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // With extraMap present only its roomnumber key is read and every other field keeps its
        // default, so isQuickSkip stays false on that path; malformed JSON yields the room number
        // "-".
        String extraMap = intent.getStringExtra("extraMap");
        if (StringUtil.isEmptyOrNull(extraMap)) {
            mRoomInfo = (RoomInfo) intent.getSerializableExtra("ROOMINFO");
            mRoomNumber = intent.getStringExtra("ROOMNUMBER");
            pwdCanEntry = intent.getBooleanExtra("PWDENTRY", false);
            // Defaults to true when the extra is absent, so plain intents quick-skip unless told
            // otherwise.
            isQuickSkip = intent.getBooleanExtra("ROOMQUICKSKIP", true);
            mMode2 = intent.getIntExtra("MODE2", 0);
            mRemoteId = intent.getStringExtra("REMOTEUSER");
            mRemoteNick = intent.getStringExtra("REMOTENICK");
            mVideoPath = getIntent().getStringExtra("VIDEOPATH");
            mUserInfo = (User) intent.getSerializableExtra("USERINFO");
            mOTOPrice = intent.getStringExtra("PRICE");
            mDynamicId = intent.getStringExtra("DYNAMICID");
            mVideoCover = intent.getStringExtra("VIDEOCOVER");
            thisCover = intent.getStringExtra("THISCOVER");
            mViewerSource = intent.getStringExtra("VIEWERSOURCE");
            payModeCanEntry = intent.getBooleanExtra("PAYMODESURE", false);
            mOnlyVoice = intent.getBooleanExtra("ONLYVOICE", false);
            mAgentParentId = intent.getStringExtra("parent_id");
            mAgentParentNumber = intent.getStringExtra("parent_number");
            isSingleLive = intent.getBooleanExtra("is_single_live", false);
            isReopenRoom = intent.getBooleanExtra("is_reopen_room", false);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(extraMap);
                mRoomNumber = jsonObject.optString("roomnumber");
            } catch (JSONException e) {
                mRoomNumber = "-";
            }
        }

    }

    /**
     * Forwarded to FullLiveMicActivity for normal rooms.
     */
    protected boolean isSingleLive;
    /**
     * Forwarded to the audio screen.
     */
    private boolean isReopenRoom;//语音房重播

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_watchlive);
        ImageView iv_cover = (ImageView) findViewById(R.id.iv_cover);
        // The placeholder background follows only the intent mode; a normal room that
        // onGetRoomInfo later promotes to audio keeps the common background.
        if (mMode2 == MODE2_AUDIO) {
            iv_cover.setImageResource(R.drawable.audio_room_bg);
        } else {
            iv_cover.setImageResource(R.drawable.room_common_bg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before the base onCreate and unregistered in onDestroy; the three @Subscribe
        // handlers depend on it for detail results, pay tips and the clear event.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Reset so finishReal can end this instance exactly once.
        hasFinished = false;
        // A 1v1 request whose room number is the user's own number is refused; this mode expects
        // mRoomNumber to be set.
        if (mMode2 == MODE2_1V1) {//1v1
            UserCache cache = UserCache.getInstance().getCache();
            if (mRoomNumber.equals(cache.usernumber)) {
                showToastShort(getResources().getString(R.string.oto_self_tip));
                finishReal();
                return;
            }
        }

        // checkRoomActivity returns false once it has already finished this screen; only MPR rooms
        // need camera and microphone before continuing.
        if (checkRoomActivity()) {
            if (mMode2 == MODE2_MPR) {//MPR多人直播的情况
                checkPermissionTip();
            } else {
                onPermissionOk();
            }
        }
    }

    private PermissionTipDialog permissionTipDialog;

    /**
     * Skips the prompt when both permissions are already granted; otherwise an explanation dialog
     * comes before the system request.
     */
    private void checkPermissionTip() {
        if (PermissionUtils.isGranted(permissions)){
            onPermissionOk();
        }else {
            // The dialog is built once and reused; declining calls plain finish, which skips the
            // hasFinished flag and App stack removal done by finishReal, though onDestroy still
            // clears queued screens.
            if(permissionTipDialog==null){
                permissionTipDialog = new PermissionTipDialog(this, getString(R.string.Permission_txt_live), getString(R.string.Permission_txt_live_des_viewer), new PermissionTipDialog.Listener() {
                    @Override
                    public void onResult(boolean ok) {
                        if (ok){
                            requestPermission();
                        }else {
                            finish();
                        }
                    }
                });
            }
            permissionTipDialog.show();
        }
    }

    /**
     * Two backends can hold a room in the background: RoomService when USE_SERVICE is set,
     * otherwise FloatActionController; an invalid service counts as holding nothing.
     */
    private boolean isHoldRoom() {
        boolean isHoldRoon;
        if (RoomService.USE_SERVICE) {
            if (RoomService.valied()) {
                isHoldRoon = RoomService.getInstance().isHoldRoom();
            } else {
                isHoldRoon = false;
            }
        } else {
            isHoldRoon = FloatActionController.getInstance().isHoldRoom();
        }
        return isHoldRoon;
    }

    /**
     * Returns the room number held in the background, or null when the service is not valid; the
     * service variant is given the requested mode.
     */
    private String getExitRoom() {
        String roomNumber;
        if (RoomService.USE_SERVICE) {
            if (RoomService.valied()) {
                roomNumber = RoomService.getInstance().getExitRoom(this.mMode2);
            } else {
                roomNumber = null;
            }
        } else {
            roomNumber = FloatActionController.getInstance().getExitRoom();
        }
        return roomNumber;
    }

    /**
     * Closes the background room on the same backend isHoldRoom consults, and does nothing when
     * the service is not valid.
     */
    private void closeHoldRoom() {
        if (RoomService.USE_SERVICE) {
            if (RoomService.valied()) {
                RoomService.getInstance().closeRoom();
            }
        } else {
            FloatActionController.getInstance().closeRoom();
        }
    }

    /**
     * Decides whether this request may proceed given the screens already on the App stack,
     * returning false after finishing this screen; the stack is copied so finishing or removing
     * activities inside the loop does not alter the list being walked.
     */
    private boolean checkRoomActivity() {
        isHoldingSameAudioRoom = false;
        ArrayList<Activity> activitys = new ArrayList<>(App.getApp().getActivityStack());
        // Video mode only clashes with another VideoRoomActivity and ignores background-held
        // rooms.
        if (mMode2 == MODE2_VIDEO) {
            boolean canStart = true;
            for (Activity activity : activitys) {
                if (activity instanceof VideoRoomActivity) {
                    if (isQuickSkip) {
                        addFinishActivitys(activity);
                    } else {
                        canStart = false;
                        showToastShort(getResources().getString(R.string.watchlive_tip_watching));
                        finishReal();
                    }
                }
            }
            return canStart;
        }
        // Example: held room 1002 with 1001 requested closes the held room; held 1001 with 1001
        // requested keeps it playing and marks pay and password as already passed.
        boolean isHoldRoon = isHoldRoom();
        if (isHoldRoon) {
            String exitRoom = getExitRoom();
            if (!StringUtil.isEmptyOrNull(exitRoom)) {
                if (!mRoomNumber.equals(exitRoom)) {
                    closeHoldRoom();
                } else {
                    //挂机播放和当前要观看的语音房一致
                    payModeCanEntry = true;
                    pwdCanEntry = true;
                    isHoldingSameAudioRoom = true;
                }
            }
        }
        boolean canStart = true;
        // The loop keeps going after a refusal, so each clashing screen may toast, while
        // finishReal ends this screen only once.
        for (Activity activity : activitys) {
            // An open broadcaster screen blocks watching unless a room is held in the background,
            // in which case that screen is finished at once.
            if (activity instanceof AnchorActivity) {
                if (isHoldRoon) {
                    activity.finish();
                    continue;
                }
                showToastShort(getResources().getString(R.string.playlive_tip_living));
                finishReal();
                canStart = false;
                continue;
            }
            // Outside video mode, open video rooms are left alone.
            if (activity instanceof VideoRoomActivity) {
                continue;
            }
            // Viewer, broadcaster-viewer and password screens share one rule: finished at once
            // when a room is held, queued for later when quick skipping, otherwise the request is
            // refused.
            if (activity instanceof ViewerActivity) {
                if (isHoldRoon) {
                    activity.finish();
                    continue;
                }
                if (isQuickSkip) {
                    addFinishActivitys(activity);
                    continue;
                }
                showToastShort(getResources().getString(R.string.watchlive_tip_watching));
                finishReal();
                canStart = false;
            } else if (activity instanceof AnchorViewerActivity) {
                if (isHoldRoon) {
                    activity.finish();
                    continue;
                }
                if (isQuickSkip) {
                    addFinishActivitys(activity);
                    continue;
                }
                showToastShort(getResources().getString(R.string.watchlive_tip_watching));
                finishReal();
                canStart = false;
            } else if (activity instanceof PasswordEntryActivity) {
                if (isHoldRoon) {
                    activity.finish();
                    continue;
                }
                if (isQuickSkip) {
                    addFinishActivitys(activity);
                    continue;
                }
                showToastShort(getResources().getString(R.string.watchlive_tip_watching));
                finishReal();
                canStart = false;
            }
        }
        return canStart;
    }

    /**
     * Old room screens left open during a quick skip and finished only when this screen finishes.
     */
    private ArrayList<Activity> needFinishActivitys;

    private void addFinishActivitys(Activity activity) {
        if (needFinishActivitys == null) {
            needFinishActivitys = new ArrayList<>();
        }
        needFinishActivitys.add(activity);
    }

    /**
     * Called from both finishReal and onDestroy; clearing the list makes the second call a no-op,
     * and an exception from one screen is swallowed so the rest still close.
     */
    private void clearFinishActivitys() {
        LogUtils.d("跳转：clearFinishActivitys");
        if (!ListUtil.isEmptyOrNull(needFinishActivitys)) {
            for (Activity activity : needFinishActivitys) {
                try {
                    LogUtils.d("跳转：clearFinishActivitys 有activity");
                    overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
                    App.getApp().removeActivity(activity);
                    activity.finish();
                } catch (Exception e) {

                }
            }
            needFinishActivitys.clear();
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        StringUtil.isEmptyOrNull(thisCover);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        clearFinishActivitys();
        super.onDestroy();
    }


    /**
     * Permanently denied permissions lead to a settings dialog, any denial shows a toast and
     * finishes, and a full grant continues; video mode skips the request entirely.
     */
    private void requestPermission() {
        if (mMode2 == MODE2_VIDEO) {
            onPermissionOk();
        } else {
            PermissionX.init(this)
                    .permissions(permissions)
                    .onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                            scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
                        }
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            onPermissionOk();
                        } else {
                            showToastLong(getResources().getString(R.string.Permission_tip_camera_audio_failure));
                            finishReal();
                        }
                    });
        }
    }

    /**
     * A RoomInfo passed in the intent skips every network step and goes straight to the gates.
     */
    private void onPermissionOk() {
        if (mRoomInfo == null) {
            getPcRandReception();
        } else {
            onGetRoomInfo(mRoomInfo);
        }
    }

    /**
     * The helper is created once; its result comes back as a DynamicDetailData event, not a return
     * value.
     */
    private void getVideoInfo() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getApplication());
        }
        dynamicListHelper.queryDynamicDetail(this, mDynamicId);
    }

    /**
     * Runs on an EventBus background thread. A null dynamic finishes only when its id matches the
     * requested one; the first non-null result is stored and restarts the chain, so getRoomInfo no
     * longer detours here, and later results are dropped.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDynanmicDetialResult(DynamicDetailData data) {
        if (data.dynamic == null) {
            if (data.dynamicid.equals(mDynamicId)) {
                finish();
            }
        } else {
            if (mDynamic == null) {
                mDynamic = data.dynamic;
                getPcRandReception();
            }
        }
    }


    /**
     * A known parent number or parent id goes straight to the matching lookup, which fetches room
     * info without a reception call. Otherwise the reception API may swap the room: requested 1001
     * with code "200" and roomnumber 2002 makes 2002 the room, while other codes toast the message
     * and keep 1001.
     */
    private void getPcRandReception() {
        if (!StringUtil.isEmptyOrNull(mAgentParentNumber)) {
            getParentId(mAgentParentNumber);
            return;
        } else if (!StringUtil.isEmptyOrNull(mAgentParentId)) {
            getParentNumber(mAgentParentId);
            return;
        }
        PcRandReceptionApi api = new PcRandReceptionApi(mRoomNumber);
        EasyHttp.get(this)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .api(api).request(new HttpCallback<PcRandReceptionApi.Response>(new OnHttpListener() {
            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onSucceed(Object result) {

            }
        }) {
            @Override
            public void onSucceed(PcRandReceptionApi.Response result) {
                super.onSucceed(result);
                // The room number from before any swap is kept for the parent lookup.
                String preRoom = mRoomNumber;
                if ("200".equals(result.getCode())) {
                    mRoomNumber = result.roomnumber;
                } else {
                    showToastShort(result.getApi_msg());
                }
                // With no parent id yet, the earlier room number is looked up as the parent's
                // number, and that lookup then fetches room info.
                if (StringUtil.isEmptyOrNull(mAgentParentId)) {
                    getParentId(preRoom);
                } else {
                    getRoomInfo();
                }

            }

            // A network failure ends the screen.
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                showNetException();
                finishReal();
            }
        });
    }

    /**
     * Fills mAgentParentNumber from the user found by id, then continues with getRoomInfo.
     */
    private void getParentNumber(String parent_id) {
        new UserHelper().queryOtherByIdWithCallback(parent_id, new UserHelper.OtherUserCallback() {
            @Override
            public void onResult(User user) {
                mAgentParentNumber = user.haoma;
                getRoomInfo();
            }
        });
    }

    /**
     * Fills mAgentParentId from the user found by number, then continues with getRoomInfo.
     */
    private void getParentId(String parent_number) {
        new UserHelper().queryOtherWithCallback(parent_number, new UserHelper.OtherUserCallback() {
            @Override
            public void onResult(User user) {
                mAgentParentId = user.getUserId();
                getRoomInfo();
            }
        });
    }

    /**
     * In video mode the dynamic detail must be known first; getVideoInfo detours through
     * onDynanmicDetialResult and getPcRandReception before coming back here.
     */
    public void getRoomInfo() {
        if (mMode2 == MODE2_VIDEO) {
            if (mDynamic == null && mDynamicId != null) {
                //mDynamic为空时先请求动态详情，在回调中继续后面的操作
                getVideoInfo();
                return;
            }

        }

        HttpUtilsImp.RequestParam pam = new HttpUtilsImp.RequestParam();
        pam.action("get_room_info");
        pam.add("roomnumber", mRoomNumber);
        // Requests get_room_info for the current, possibly swapped, room number.
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "iumobile/apis/index.php?", pam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                dismissProgress();
                showNetException();
                finishReal();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                dismissProgress();
                RoomInfo data = null;
                try {
                    data = new Gson().fromJson(result, RoomInfo.class);
                    // Sets static fields on GenerateTestUserSig: the configured app id only when
                    // positive, so a zero config keeps the existing value, and the stream id
                    // derived from this room.
                    int rtcAppId = ConfigCache.getCache().getTrtcAppId();
                    if (rtcAppId > 0) {
                        GenerateTestUserSig.SDKAPPID = rtcAppId;//设置trtcSDKId
                    }
                    GenerateTestUserSig.STREAM_ID = RoomHelper.getStreamId(data);
                    // A sub-room equal to the current room is cleared, e.g. room 1001 with
                    // room_bottom 1001 becomes null, so the room never lists itself as its own
                    // sub-room.
                    if (!StringUtil.isEmptyOrNull(data.room_bottom)) {//子房间就是当前房间时，清空子房间
                        if (mRoomNumber.equals(data.room_bottom)) {
                            data.room_bottom = null;
                        }
                    }
                    if (!StringUtil.isEmptyOrNull(data.room_top)) {//子房间就是当前房间时，清空子房间
                        if (mRoomNumber.equals(data.room_top)) {
                            data.room_top = null;
                        }
                    }
                    onGetRoomInfo(data);
                } catch (Exception e) {
                    showJsonError();
                    HttpUtils.getInstance(getApplication()).sendJsonErrorLog(call, result);
                    finishReal();
                }
            }
        });

    }

    /**
     * Ignored until room info is known, so an early event cannot end the screen mid-lookup;
     * afterwards it finishes this screen and the queued old room screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextActivityOk(WatchliveClearData clearData) {
        LogUtils.d("跳转：WatchliveClearData event");
        if (mRoomInfo == null) {
            return;
        }
        finishReal();
    }

    /**
     * Runs the entry gates in a fixed order and starts one target screen; the pay dialog re-enters
     * it after a confirmed payment check, and root users skip the pay, password and block checks.
     */
    private void onGetRoomInfo(RoomInfo data) {
        this.mRoomInfo = data;
        // Room info without a room number takes the requested one.
        if (StringUtil.isEmptyOrNull(data.roomnumber)) {
            this.mRoomInfo.roomnumber = mRoomNumber;
        }
        // Only a normal-mode request is switched to audio by room_type "voice"; explicit modes
        // keep theirs.
        if (mMode2 == MODE2_NORMAL) {
            if ("voice".equals(this.mRoomInfo.room_type)) {//房间类型为语音，使用语音房界面
                mMode2 = MODE2_AUDIO;
            }
        }
        // 1v1 calls leave before any gate.
        if (mMode2 == MODE2_1V1) {
            to1V1CallActivity();
            return;
        }
        // Video and voice 1v1 entries bypass the pay and password gates.
        if (mMode2 == MODE2_VIDEO) {
            payModeCanEntry = true;
            pwdCanEntry = true;
        }
        if(mMode2 == MODE2_AUDIO_1V1){
            payModeCanEntry = true;
            pwdCanEntry = true;
            mRoomInfo.voice_type = "secretchat";
        }
        // A same-room held audio stream is closed when the request ends in a non-audio screen,
        // because checkRoomActivity left it running.
        if (isHoldingSameAudioRoom && mMode2 != MODE2_AUDIO) {
            closeHoldRoom();
        }

        UserCache cache = UserCache.getInstance().getCache();
        if (!cache.isRootUser()) {
            // Pay gate: shoufei_type "2" or the level-based config allows entry; otherwise the tip
            // dialog is raised and this method returns, resuming through onConfirm.
            if (data.isPayMode()) {
                if ("2".equals(this.mRoomInfo.shoufei_type)) {
                    payModeCanEntry = true;
                }
                if (!payModeCanEntry) {
                    payModeCanEntry = ConfigCache.getCache(getApplication()).canEntryPayRoom(cache.getGuiZhuLevel());
                }
                if (!payModeCanEntry) {
                    showPayEntryTip();
                    return;
                }
            }

            // Password gate: the password, room info, cover, source, pay result and mode go to
            // PasswordEntryActivity, and this screen stays open only in quick-skip mode.
            if (!StringUtil.isEmptyOrNull(data.pwd)) {
                if (!pwdCanEntry) {//需要输入密码
                    PasswordEntryActivity.startFrom(this, data.pwd, data, thisCover, mViewerSource, payModeCanEntry, mMode2);
                    if (!isQuickSkip) {
                        finishReal();
                    }
                    return;
                }
            }

            // Block check: blocklevel "0" allows chat, "1" means kicked and ends the screen, and
            // any other value, chat-block or not, disables chat and shows a toast while still
            // entering.
            if (mMode2 == MODE2_NORMAL || mMode2 == MODE2_GAME || mMode2 == MODE2_AUDIO||mMode2 == MODE2_MPR) {//这些模式需要判定禁言和被踢
                if ("0".equals(data.blocklevel)) {//都不禁
                    canSendMsg = true;
                } else if ("1".equals(data.blocklevel)) {//被踢
                    showToastLong(getResources().getString(R.string.room_check_kickout));
                    finishReal();
                    return;
                } else if (data.isChatBlock()) {//禁言
                    canSendMsg = false;
                } else {
                    canSendMsg = false;
                }
                if (!canSendMsg) {
                    showToastLong(getResources().getString(R.string.room_check_jinyan));
                }
            }

        }

        // After the gates, a normal room reported as an audio room also switches to the audio
        // screen.
        if (mMode2 == MODE2_NORMAL && data.isAudioRoom()) {
            mMode2 = MODE2_AUDIO;
        }

        // Modes with no case here, such as MODE2_REST, start nothing and this screen stays open.
        switch (mMode2) {
            case MODE2_NORMAL:
            case MODE2_MPR:
                toFullScreenPullActivity();
                break;
            case MODE2_GAME:
                toGameRoomActivity();
                break;
            case MODE2_VIDEO:
                toVideoRoomActivity();
                break;
            case MODE2_AUDIO:
                toAudioPullActivity();
                break;
            case MODE2_AUDIO_1V1:
                toAudio1v1Activity();
                break;
        }
    }


    /**
     * Posting through EventBus delivers the tip to onShowPayModeTipEntry on the main thread,
     * whatever thread this chain runs on, such as the background thread of onDynanmicDetialResult.
     */
    private void showPayEntryTip() {
        if (payEntryTipShowData == null) {
            payEntryTipShowData = new PayEntryTipShowData();
        }
        EventBus.getDefault().post(payEntryTipShowData);
    }

    /**
     * The dialog is built once; its text uses shoufei_price for shoufei_type "2" and room_price
     * otherwise, with the balance name from TxtCache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPayModeTipEntry(PayEntryTipShowData event) {
        if (payRoomTip == null) {
            payRoomTip = new PayRoomTip(this);
            payRoomTip.setListener(new PayRoomTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    boolean canEntry = false;
                    // Entry needs balance >= room_price as longs: balance 80 with price 50 passes
                    // and re-runs onGetRoomInfo with payModeCanEntry set, while 30 against 50, or
                    // a value that fails to parse, shows the no-money toast and finishes.
                    try {
                        UserCache cache = UserCache.getInstance().getCache();
                        long price = Long.valueOf(mRoomInfo.room_price);
                        long balance = Long.valueOf(cache.balance);
                        if (balance >= price) {
                            canEntry = true;
                        }
                    } catch (Exception e) {

                    }
                    if (canEntry) {
                        payModeCanEntry = true;
                        onGetRoomInfo(mRoomInfo);
                    } else {
                        showToastLong(getResources().getString(R.string.payroom_price_tip_nomoney));
                        payModeCanEntry = false;
                        finishReal();
                    }
                }

                // Cancelling finishes without entering.
                @Override
                public void onCancel() {
                    super.onCancel();
                    payModeCanEntry = false;
                    finishReal();
                }
            });
        }
        if ("2".equals(mRoomInfo.shoufei_type)) {
            payRoomTip.setTip(String.format(getResources().getString(R.string.payroom_price_tip_2), mRoomInfo.shoufei_price, TxtCache.getCache(getApplication()).balance_name));
        } else {
            payRoomTip.setTip(String.format(getResources().getString(R.string.payroom_price_tip), mRoomInfo.room_price, TxtCache.getCache(getApplication()).balance_name));
        }

        payRoomTip.show();
    }

    /**
     * MPR rooms open FullPullMprActivity with is_mpr_room, normal rooms FullLiveMicActivity with
     * is_single_live, both carrying the agent parent fields; in quick-skip mode this screen waits
     * for the clear event instead of finishing.
     */
    private void toFullScreenPullActivity() {
        Intent intent = new Intent();
        intent.putExtra("ROOMINFO", mRoomInfo);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        intent.putExtra("ROOMQUICKSKIP", isQuickSkip);
        intent.putExtra("VIEWERSOURCE", mViewerSource);
        intent.putExtra("THISCOVER", thisCover);
        intent.putExtra("parent_id", mAgentParentId);
        intent.putExtra("parent_number", mAgentParentNumber);
        if (mMode2 == MODE2_MPR) {//mpr多人直播
            intent.putExtra("is_mpr_room", true);
            FullPullMprActivity.startFrom(this, intent);
        } else {//普通直播
            intent.putExtra("is_single_live", isSingleLive);
            FullLiveMicActivity.startFrom(this, intent);
        }
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
        if (!isQuickSkip) {
            finishReal();
        }
    }

    /**
     * Opening one's own room number goes to the push screen, otherwise the pull screen; this path
     * finishes immediately regardless of quick skip.
     */
    private void toAudioPullActivity() {
        Intent intent = new Intent();
        intent.putExtra("ROOMINFO", mRoomInfo);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        intent.putExtra("THISCOVER", thisCover);
        intent.putExtra("is_reopen_room", isReopenRoom);

        UserCache cache = UserCache.getInstance().getCache();
        if (cache.usernumber.equals(mRoomNumber)) {//主播自己进入自己的房间
            AudioPushActivity.startFrom(this, intent);
        } else {
            AudioPullActivity.startFrom(this, intent);
        }
        finishReal();
    }

    /**
     * Voice 1v1 reuses AudioPullActivity with the remote user's id and nickname; voice_type was
     * already set in onGetRoomInfo.
     */
    private void toAudio1v1Activity() {
        Intent intent = new Intent();
        intent.putExtra("ROOMINFO", mRoomInfo);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        intent.putExtra("REMOTEUSER", mRemoteId);
        intent.putExtra("REMOTENICK", mRemoteNick);
        intent.putExtra("THISCOVER", thisCover);
        AudioPullActivity.startFrom(this, intent);
        finishReal();
    }

    /**
     * Game rooms receive only the room info and number, and this screen finishes at once.
     */
    private void toGameRoomActivity() {
        Intent intent = new Intent();
        intent.putExtra("ROOMINFO", mRoomInfo);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        GameRoomActivity.startFrom(this, intent);
        finishReal();
    }

    /**
     * Carries the video path, dynamic id and the detail fetched earlier; like the full-screen path
     * it honours quick skip.
     */
    private void toVideoRoomActivity() {
        Intent intent = new Intent();
        intent.putExtra("ROOMINFO", mRoomInfo);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        intent.putExtra("VIDEOPATH", mVideoPath);
        intent.putExtra("DYNAMICID", mDynamicId);
        intent.putExtra("VIDEOCOVER", mVideoCover);
        intent.putExtra("ROOMQUICKSKIP", isQuickSkip);
        intent.putExtra("DYNAMIC", mDynamic);
        VideoRoomActivity.startFrom(this, intent);
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
        if (!isQuickSkip) {
            finishReal();
        }
    }

    /**
     * The call screen gets the user info, price and voice-only flag taken from the original
     * intent.
     */
    private void to1V1CallActivity() {
        Intent intent = new Intent();
        intent.putExtra("ROOMINFO", mRoomInfo);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        intent.putExtra("USERINFO", mUserInfo);
        intent.putExtra("PRICE", mOTOPrice);
        intent.putExtra("ONLYVOICE", mOnlyVoice);
        OtoCallActivity.startFrom(this, intent);
        finishReal();
    }

    /**
     * Lets finishReal run once per instance even though several paths call it.
     */
    private boolean hasFinished = false;

    /**
     * Finishes queued old room screens first, then removes this one from the App stack and
     * finishes it with a fade.
     */
    private void finishReal() {
        LogUtils.d("跳转：finishReal");
        if (hasFinished) {
            return;
        }
        hasFinished = true;
        clearFinishActivitys();
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
        App.getApp().removeActivity(WatchLiveActivity.this);
        finish();
    }
}
