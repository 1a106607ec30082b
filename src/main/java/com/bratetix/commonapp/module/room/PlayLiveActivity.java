/*
 * Starts an anchor's live broadcast and hands it off to the screen for the chosen mode. Launch
 * settings are read from the intent, either as separate extras or as a JSON "extraMap" that always
 * selects one-to-one mode. afterOnCreate settles any held room and conflicting activities, then
 * makes sure camera and microphone are granted. After that a fixed chain runs: getPcRandReception,
 * then getParentId, then getRoomInfo, then onGetRoomInfo. onGetRoomInfo picks the destination
 * method from mMode2, and that method passes the gathered fields on as extras. Each failure
 * handler shown in the chain ends by calling finish.
 */
package com.bratetix.commonapp.module.room;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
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
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.oto.call.activity.OtoReceiveActivity;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.anchor.audio.AudioPushActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.module.room.viewer.audio.FloatActionController;
import com.bratetix.commonapp.module.room.viewer.normal.FullLiveMicActivity;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.widget.dialog.PermissionTipDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;
import com.tencent.txcloud.GenerateTestUserSig;

import java.util.ArrayList;
import java.util.List;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.DateUtil;
import lib.util.PackageUtil;
import lib.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主播开播界面
 */
public class PlayLiveActivity extends BaseTransActivity {

    public static final int MODE1_NORMAL = 0;//没有底部游戏
    public static final int MODE1_BOTTOMGAME = 1;//有底部游戏
    public static final int MODE1_FULLGAME = 2;//全屏游戏
    public static final int MODE1_FULLBOTTOMGAME = 3;//游戏放在全屏互动的下面

    /**
     * onGetRoomInfo maps these values: 0 and 5 go to the full live mic screen, 1 to audio, 3 to
     * screen and 4 to one-to-one. Value 2 is not defined, and any value without a branch starts
     * nothing.
     */
    public static final int MODE2_NORMAL = 0;//普通视频
    public static final int MODE2_AUDIO = 1;//语聊直播
    public static final int MODE2_SCREEN = 3;//投屏直播
    public static final int MODE2_1V1 = 4;//视频聊天
    public static final int MODE2_MPR = 5;//多人互动，视频， 多人视频聊天

    private boolean isLandscape;//是否是横屏直播

    private ImageView iv_bg;

    /**
     * Used only for the granted check in checkPermissionTip. requestPermission names the same two
     * permissions separately, so both places must change together.
     */
    private final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * A non-null intent is reused and retargeted with setClass, so the caller's own object is
     * changed and its extras reach onGetIntent. A null intent gives a bare one, so every extra
     * falls back to the defaults read in onGetIntent.
     */
    public static void startFrom(Context context, final Intent intent) {
        Intent i;
        if (intent == null) {
            i = new Intent(context, PlayLiveActivity.class);
        } else {
            i = intent;
            i.setClass(context, PlayLiveActivity.class);
        }
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flags are added before super.onCreate, so they are already on the window when the
        // base class sets it up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        super.onCreate(savedInstanceState);
    }

    private String mTitle;
    private String mTag;
    private String mPwd;
    private String mCity;
    private String lat;
    private String lng;
    private String mGameId;
    /**
     * Defaults to MODE2_NORMAL, which onGetRoomInfo sends to the full-screen push path.
     */
    private int mMode2 = 0;
    private boolean mEnableLocation;
    private boolean mIsPayMode;
    private String mOwtRoomId;

    private String mAgentParentId;
    private boolean needStartshowView;
    private boolean isSingleLive;
    private boolean isReopenRoom;

    // 一对一扩展参数
    private String mRemoteID;
    private boolean mOnlyVoice = false;
    private String mPrice;//标准价格

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // A non-empty extraMap switches to one-to-one parsing, and none of the separate extras are
        // read. An empty or missing one uses the individual extras with their defaults.
        String extraMap = intent.getStringExtra("extraMap");
        if (StringUtil.isEmptyOrNull(extraMap)) {
            // 全屏直播总共分以下几种模式，多人互动一种模式， 游戏一种，语聊一种， 投屏一种
            mMode2 = intent.getIntExtra("MODE2", MODE2_NORMAL);
            mGameId = intent.getStringExtra("GAMEID");
            mTitle = intent.getStringExtra("TITLE");
            mTag = intent.getStringExtra("TAGID");
            mPwd = intent.getStringExtra("ROOMPWD");
            mCity = intent.getStringExtra("CITYNAME");
            lat = intent.getStringExtra("LOCATION_LAT");
            lng = intent.getStringExtra("LOCATION_LNG");
            mEnableLocation = intent.getBooleanExtra("ENABLELOCATION", true);
            mIsPayMode = intent.getBooleanExtra("ISPAYMODE", false);
            isLandscape = intent.getBooleanExtra("ISLANDSCAPE", false);
            needStartshowView = intent.getBooleanExtra("NEED_STARTSHOW_VIEW", false);
            isSingleLive = intent.getBooleanExtra("is_single_live", false);
            isReopenRoom = intent.getBooleanExtra("is_reopen_room", false);
        } else {
            try {
                // Example: {"userid":"12","is_voice":"1","money":"30"} gives MODE2_1V1, remote id
                // "12", voice only and price "30". If the constructor throws, the exception is
                // swallowed and mMode2 keeps its default, so onGetRoomInfo takes the full-screen
                // path.
                JSONObject jsonObject = new JSONObject(extraMap);
                mMode2 = MODE2_1V1;
                mRemoteID = jsonObject.optString("userid");
                String isVoice = jsonObject.optString("is_voice");
                mPrice=jsonObject.optString("money");
                // Only the exact string "1" turns on voice only. optString returns an empty string
                // for a missing key, which leaves mOnlyVoice false.
                if ("1".equals(isVoice)) {
                    mOnlyVoice = true;
                }
            } catch (JSONException e) {
            }

        }
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_playlive);
    }

    private String mRoomNumber;

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Starts as the cached user's own number. It is compared against a held room and sent to
        // the reception request, and a successful reception reply may replace it.
        mRoomNumber = UserCache.getInstance().getCache().usernumber;
        // checkRoomActivity may already have called finish. The permission flow runs only when it
        // returns true.
        boolean canStart = checkRoomActivity();
        if (canStart) {
            checkPermissionTip();
        }
    }

    private PermissionTipDialog permissionTipDialog;

    private void checkPermissionTip() {
        // When both permissions are already granted, the tip dialog is skipped and the network
        // chain starts at once.
        if (PermissionUtils.isGranted(permissions)) {
            onPermissionOk();
        } else {
            // The dialog is built once and reused on later calls. Declining finishes the activity,
            // and accepting moves on to the system permission request.
            if (permissionTipDialog == null) {
                permissionTipDialog = new PermissionTipDialog(this, getString(R.string.Permission_txt_live), getString(R.string.Permission_txt_live_des_anchor), new PermissionTipDialog.Listener() {
                    @Override
                    public void onResult(boolean ok) {
                        if (ok) {
                            requestPermission();
                        } else {
                            finish();
                        }
                    }
                });
            }
            permissionTipDialog.show();
        }
    }

    /**
     * 是否有保留中的房间（悬浮窗或房间服务）
     */
    private boolean isHoldRoom() {
        // RoomService.USE_SERVICE chooses which holder tracks a retained room. When the service is
        // in use but RoomService.valied() is false, there is treated as being no held room.
        if (RoomService.USE_SERVICE) {
            if (RoomService.valied()) {
                return RoomService.getInstance().isHoldRoom();
            }
            return false;
        }
        return FloatActionController.getInstance().isHoldRoom();
    }

    /**
     * Mirrors isHoldRoom: with the service in use but not valid it returns null, which
     * checkRoomActivity treats as no room number.
     */
    private String getExitRoom() {
        if (RoomService.USE_SERVICE) {
            if (RoomService.valied()) {
                return RoomService.getInstance().getExitRoom();
            }
            return null;
        }
        return FloatActionController.getInstance().getExitRoom();
    }

    /**
     * Closes through whichever holder isHoldRoom consulted. An invalid service means nothing is
     * closed.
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
     * 返回 true 时表示可以继续开播
     */
    private boolean checkRoomActivity() {
        // A held room is closed only when its number is non-empty and differs from the user's
        // number. The user's own room is left open.
        boolean canStart = true;
        if (isHoldRoom()) {//有房间

            String roomNumber = getExitRoom();
            if (!StringUtil.isEmptyOrNull(roomNumber)) {
                if (!mRoomNumber.equals(roomNumber)) {//不是同一个房间号
                    closeHoldRoom();
                }
            }
        }
        // The loop walks a copy, so finishing activities while iterating does not change the list
        // being read. The loop has no break, so every entry is checked. Example: for a stack
        // holding [ViewerActivity, AnchorActivity], the viewer is finished, the toast shows, the
        // anchor screen is moved to the front, this activity finishes and the method returns
        // false.
        ArrayList<Activity> list = new ArrayList<>(App.getApp().getActivityStack());
        for (Activity activity : list) {
            // An open one-to-one call blocks the start without any message. A ViewerActivity is
            // closed but does not block the start.
            if (activity instanceof OtoReceiveActivity) {//一对一通话中，需要结束
                finish();
                canStart = false;
            } else if (activity instanceof AnchorActivity) {
                showToastShort(getResources().getString(R.string.playlive_tip_living));//显示直播中
                PackageUtil.moveActivityToFront(this, activity.getClass().getName());
                finish();
                canStart = false;
            } else if (activity instanceof ViewerActivity) {
                activity.finish();
            }
        }
        return canStart;
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
    }

    /**
     * Permanently denied permissions lead to a dialog that forwards the user to settings. Unless
     * both permissions end up granted, the activity shows a toast and finishes.
     */
    private void requestPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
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
                        finish();
                    }
                });
    }

    /**
     * Single entry into the network chain, reached from both the already-granted check and the
     * request result.
     */
    private void onPermissionOk() {
        getPcRandReception();
    }

    /**
     * Only the overriding handlers in the anonymous subclass act on the result. A failure shows
     * the network error and finishes.
     */
    private void getPcRandReception() {
        EasyHttp.get(this)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .api(new PcRandReceptionApi(mRoomNumber))
                .request(new HttpCallback<PcRandReceptionApi.Response>(new OnHttpListener() {
                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onSucceed(Object result) {

                    }
                }) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        showNetException();
                        finish();
                    }

                    @Override
                    public void onSucceed(PcRandReceptionApi.Response result) {
                        super.onSucceed(result);
                        // Saved before any replacement, so getParentId queries the user's own
                        // number and not the reception room number.
                        String oldRoomNumber = mRoomNumber;
                        // On code "200" the returned room number replaces mRoomNumber. On any
                        // other code the message is shown, the cached number is kept, and the
                        // chain still continues.
                        if ("200".equals(result.getCode())) {
                            mRoomNumber = result.roomnumber;
                        } else {
                            showToastShort(result.getApi_msg());
                        }
                        getParentId(oldRoomNumber);
                    }
                });
    }

    /**
     * The looked-up user's id becomes mAgentParentId, which is later forwarded as "parent_id".
     * Room info is fetched only from inside this callback, so it always follows the lookup.
     */
    private void getParentId(String oldRoomNumber) {
        UserHelper userHelper = new UserHelper();
        userHelper.queryOtherWithCallback(oldRoomNumber, new UserHelper.OtherUserCallback() {
            @Override
            public void onResult(User user) {
                mAgentParentId = user.getUserId();
                getRoomInfo();
            }
        });
    }

    /**
     * Uses mRoomNumber as it stands after the reception reply. "gameid" is added only when a game
     * id was supplied.
     */
    public void getRoomInfo() {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.action("get_room_info");
        requestParam.add("roomnumber", mRoomNumber);
        if (!StringUtil.isEmptyOrNull(mGameId)) {
            requestParam.add("gameid", mGameId);
        }
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "iumobile/apis/index.php?", requestParam, new HttpListener() {

            @Override
            public void onException(CallMessage call, Throwable throwable) {
                dismissProgress();
                showNetException();
                // A network failure ends the start flow here, with no retry.
                finish();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String response) {
                dismissProgress();
                try {
                    RoomInfo obj = new Gson().fromJson(response, RoomInfo.class);
                    // The configured app id overrides the static SDKAPPID only when it is
                    // positive. Otherwise the existing value stays. STREAM_ID is also static, so
                    // both values stay set after this activity finishes.
                    int trtcappid = ConfigCache.getCache().getTrtcAppId();

                    if (trtcappid > 0) {
                        GenerateTestUserSig.SDKAPPID = trtcappid;
                    }
                    GenerateTestUserSig.STREAM_ID = RoomHelper.getStreamId(obj);
                    obj.rtcroom = mOwtRoomId;
                    onGetRoomInfo(obj);
                } catch (Exception e) {
                    showJsonError();
                    HttpUtils.getInstance(getApplication()).sendJsonErrorLog(call, response);
                    finish();
                }

            }
        });
    }

    private void onGetRoomInfo(RoomInfo obj) {
        // The start time is stored on the application object before the mode is checked.
        App.getApp().liveStartTime = DateUtil.getCurrentMS();//记录开播时间
        // MODE2_NORMAL and MODE2_MPR share the full-screen multi-person path.
        boolean isMPR = (mMode2 == PlayLiveActivity.MODE2_MPR) || (mMode2 == PlayLiveActivity.MODE2_NORMAL);
        if (isMPR) {// 多人互动
            toFullPushActivity(obj);
        } else if (mMode2 == MODE2_AUDIO) { // 语音直播
            toAudioPushActivity(obj);
        } else if (mMode2 == MODE2_SCREEN) {
            toScreenPushActivity(obj);
        } else if (mMode2 == MODE2_1V1) {
            toOTOReceiveActivity(obj);
        }
    }

    /**
     * Forwards every launch setting, the room info, the final room number and the parent id. An
     * empty city is replaced by the default location name. Calling finish afterwards keeps this
     * screen out of the back stack.
     */
    private void toFullPushActivity(RoomInfo obj) {

        Intent intent = new Intent();
        intent.putExtra("GAMEID", mGameId);
        intent.putExtra("TITLE", mTitle);
        intent.putExtra("TAGID", mTag);
        intent.putExtra("ROOMPWD", mPwd);
        if (StringUtil.isEmptyOrNull(mCity)) {
            mCity = getResources().getString(R.string.default_location_name);
        }

        intent.putExtra("CITYNAME", mCity);
        intent.putExtra("LOCATION_LAT", lat);
        intent.putExtra("LOCATION_LNG", lng);
        intent.putExtra("ENABLELOCATION", mEnableLocation);
        intent.putExtra("ISPAYMODE", mIsPayMode);
        intent.putExtra("ROOMINFO", obj);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        intent.putExtra("NEED_STARTSHOW_VIEW", needStartshowView);
        intent.putExtra("parent_id", mAgentParentId);
        intent.putExtra("is_single_live", isSingleLive);

        FullLiveMicActivity.startFrom(this, intent);
        finish();

    }

    /**
     * Uses the same default-city rule as the other paths, and also carries the landscape flag read
     * from "ISLANDSCAPE".
     */
    private void toScreenPushActivity(RoomInfo obj) {
        Intent intent = new Intent();
        intent.putExtra("GAMEID", mGameId);
        intent.putExtra("TITLE", mTitle);
        intent.putExtra("TAGID", mTag);
        intent.putExtra("ROOMPWD", mPwd);
        if (StringUtil.isEmptyOrNull(mCity)) {
            mCity = getResources().getString(R.string.default_location_name);
        }

        intent.putExtra("CITYNAME", mCity);
        intent.putExtra("ENABLELOCATION", mEnableLocation);
        intent.putExtra("ROOMINFO", obj);
        intent.putExtra("ISLANDSCAPE", isLandscape);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        finish();
    }

    /**
     * Carries only the fields parsed from extraMap plus the room info and number. Title, city and
     * location are not passed.
     */
    private void toOTOReceiveActivity(RoomInfo obj) {
        // 跳转到一对一直播间
        Intent intent = new Intent();
        intent.putExtra("USERID", mRemoteID);
        intent.putExtra("ROOMINFO", obj);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        intent.putExtra("ONLYVOICE", mOnlyVoice);
        intent.putExtra("PRICE", mPrice);
        OtoReceiveActivity.startFrom(this, intent);
        finish();
    }

    /**
     * Passes the reopen flag but no latitude or longitude. The default-city rule matches the other
     * paths.
     */
    private void toAudioPushActivity(RoomInfo obj) {//跳转到语聊
        Intent intent = new Intent();
        intent.putExtra("GAMEID", mGameId);
        intent.putExtra("TITLE", mTitle);
        intent.putExtra("TAGID", mTag);
        intent.putExtra("ROOMPWD", mPwd);
        if (StringUtil.isEmptyOrNull(mCity)) {
            mCity = getResources().getString(R.string.default_location_name);
        }
        intent.putExtra("CITYNAME", mCity);
        intent.putExtra("ENABLELOCATION", mEnableLocation);
        intent.putExtra("ROOMINFO", obj);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        intent.putExtra("is_reopen_room", isReopenRoom);

        AudioPushActivity.startFrom(this, intent);

        finish();
    }
}
