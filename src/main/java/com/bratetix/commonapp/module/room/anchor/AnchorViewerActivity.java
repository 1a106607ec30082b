/*
 * Abstract room screen that reads show settings, along with quick-skip, cover and single-live
 * flags, from the launching intent and handles the StartShowResult event on the main thread.
 * startShow and endShow are empty hooks here, so the intent settings are only stored for
 * subclasses. A successful result marks the show started, stamps its time, shares any password and
 * counts toward pay mode, which begins once onSelfConnected has also arrived. finish opens the
 * summary screen for started shows outside one-to-one rooms, and onDestroy posts a
 * WatchliveClearData event.
 */
package com.bratetix.commonapp.module.room.anchor;

import android.content.Intent;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.WatchliveClearData;
import com.bratetix.commonapp.module.room.anchor.finish.FinishShowActivity;
import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.pojo.room.StartShowResult;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.application.abs.AbsApp;

import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AnchorViewerActivity extends RoomActivity {
    protected String mGameId;
    protected String mTitle;
    protected String mTag;
    protected String mPwd;

    protected String mCity;
    protected String mLat;
    protected String mLng;
    protected boolean mEnableLocation;
    protected boolean mIsPayMode;
    protected boolean isQuickSkip;//是否是快速跳转
    /**
     * Cover from THISCOVER; when it is non-empty, getRoomCover returns it instead of the inherited
     * cover.
     */
    protected String thisCover;

    protected boolean isScreenMode = false;
    protected boolean isLxgbOn = false;

    protected boolean hasStartShow = false;
    protected boolean isEndShow = false;

    private String anchor_point;//开播前主播的龙钻数
    private String anchaor_fans_count;//主播有多少粉丝
    /**
     * Not assigned in this class; whatever a subclass stores here is sent as VIEWERCOUNT by
     * finish.
     */
    protected String anchaor_viewer_count;

    /**
     * Written only by startVoiceShow and not read in this class.
     */
    private String room_type;
    /**
     * Current time in ms when the start succeeded; finish uses it for the duration.
     */
    private long startshowTime;
    /**
     * Created on first use by roomInitOK and then reused, so every post from this activity sends
     * the same event object.
     */
    private WatchliveClearData watchliveClearData;

    /**
     * From is_single_live, defaulting to false; not read in this class.
     */
    protected boolean isSingleLive;

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        getStartShowIntent(intent);
    }


    /**
     * Missing string extras stay null; location defaults to enabled, and pay mode, quick skip and
     * single live default to false.
     */
    protected void getStartShowIntent(Intent intent) {
        mGameId = intent.getStringExtra("GAMEID");
        mTitle = intent.getStringExtra("TITLE");
        mTag = intent.getStringExtra("TAGID");
        mPwd = intent.getStringExtra("ROOMPWD");
        mCity = intent.getStringExtra("CITYNAME");
        mLat = intent.getStringExtra("LOCATION_LAT");
        mLng = intent.getStringExtra("LOCATION_LNG");
        mEnableLocation = intent.getBooleanExtra("ENABLELOCATION", true);
        mIsPayMode = intent.getBooleanExtra("ISPAYMODE", false);
        isQuickSkip = intent.getBooleanExtra("ROOMQUICKSKIP", false);
        thisCover = intent.getStringExtra("THISCOVER");
        isSingleLive = intent.getBooleanExtra("is_single_live", false);
    }

    /**
     * Sets the voice type, then calls startShow, which does nothing unless a subclass overrides
     * it.
     */
    protected void startVoiceShow() {
        room_type = "voice";
        startShow();
    }

    protected void startShow() {
        // 在子类里被实现
    }

    protected void setStartShowPwd(boolean ispwd) {
        mPwd = ispwd ? "1" : "0";
    }

    /**
     * Empty here; finish still calls it before opening the summary, so an override decides how the
     * show ends.
     */
    protected void endShow() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartShowResult(StartShowResult result) {
        if (result.isStartError()) {
            showToastLong(result.getErrorMsg(getResources()));
            finish();
            return;
        }
        hasStartShow = true;
        startshowTime = DateUtil.getCurrentMS();
        // A password in the result replaces the local one, and any non-empty password opens the
        // share screen and reaches setRoomPwd.
        if (result.hasPwd()) {
            mRoomInfo.pwd = result.roompwd;
        }
        if (!StringUtil.isEmptyOrNull(mRoomInfo.pwd)) {
            showPwdShare(mRoomInfo.pwd);
            setRoomPwd(mRoomInfo.pwd);
        }
        if (mIsPayMode) {
            startPayRoom();
        }
        setFloatAdvShowId();
        onStartShowSuccess();
    }

    protected void setFloatAdvShowId() {

    }

    protected void setRoomPwd(String roompwd) {

    }

    /**
     * Counts calls to startPayRoom, which are made only in pay mode.
     */
    private int roomStartTag = 0;

    @Override
    protected void onSelfConnected() {
        super.onSelfConnected();
        if (mIsPayMode) {
            startPayRoom();
        }
    }

    //开播成功和自身连接成功都到达后才开始付费模式
    private void startPayRoom() {
        // Either event may come first; pay mode begins on the second call, and only if RoomService
        // is valid.
        roomStartTag++;
        if (roomStartTag >= 2) {
            if (RoomService.valied()) {
                RoomService.getInstance().beginPayMode();
            }
        }
    }

    protected void onStartShowSuccess() {

    }

    protected void showPwdShare(String roompwd) {
        UserCache userCache = UserCache.getInstance().getCache();
        Intent intent = new Intent();
        intent.putExtra("NICKNAME", userCache.nickname);
        intent.putExtra("ROOMNUMBER", userCache.usernumber);
        intent.putExtra("ROOMPWD", roompwd);
        intent.putExtra("SHOWTITLE", mRoomInfo.showtitle);
        RouterManager.getActivityRouter("PWDSHAREACTIVITY").startActivity(this, intent);
    }


    /**
     * Creates roomHelper if none exists yet, then sends the current isLxgbOn value.
     */
    protected final void toggleLeaveRanking() {
        if (roomHelper == null) {
            roomHelper = new RoomHelper(this);
        }
        roomHelper.toggleLxgb(isLxgbOn);
    }

    @Override
    public void finish() {
        // Only one-to-one rooms are excluded here, so audio rooms still get endShow and the
        // summary.
        if (hasStartShow && (!isOtoRoom)) {
            endShow();

            long timelong = DateUtil.getCurrentMS() - startshowTime;
            String times = getFixedTime(timelong);

            Intent intent = new Intent();
            intent.putExtra("POINT", anchor_point);
            intent.putExtra("FANSCOUNT", anchaor_fans_count);
            intent.putExtra("VIEWERCOUNT", anchaor_viewer_count);
            intent.putExtra("KAIBO_TIMELONG", times);
            FinishShowActivity.startFrom(this, intent);
        }
        super.finish();
        // Applies the fade animations to this close; finishNoEndShow does not apply them.
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
    }

    protected void finishNoEndShow() {
        super.finish();
    }

    /**
     * Gives whole hours and leftover minutes and drops seconds. For example, 7,260,000 ms gives 2
     * hours, and the remaining 60,000 ms gives 1 minute. The hour string is added only when hours
     * is above 0.
     */
    private String getFixedTime(long timelong) {
        int hours = (int) (timelong / (60 * 60 * 1000));
        int minutes = (int) ((timelong - (hours * 60L * 60 * 1000)) / (60 * 1000));
        String ret = "";
        if (hours > 0) {
            String format = getResources().getString(R.string.kaibo_onlinetime_format_hour);
            String hourline = String.format(format, String.valueOf(hours));
            ret = ret + hourline;
        }
        String format = getResources().getString(R.string.kaibo_onlinetime_format_minute);
        String minutesline = String.format(format, String.valueOf(minutes));
        ret = ret + minutesline;
        return ret;
    }

    @Override
    protected void onDestroy() {
        roomInitOK();//页面销毁时发出清理通知
        super.onDestroy();
    }

    /**
     * Posts the shared WatchliveClearData on the default EventBus. Here onDestroy calls it, and
     * since it is protected, subclasses can call it too.
     */
    protected void roomInitOK() {
        if (watchliveClearData == null) {
            watchliveClearData = new WatchliveClearData();
        }
        EventBus.getDefault().post(watchliveClearData);
    }

    /**
     * Prefers the intent cover and falls back to RoomActivity's cover when thisCover is null or
     * empty.
     */
    @Override
    public String getRoomCover() {
        if (StringUtil.isEmptyOrNull(thisCover)) {
            return super.getRoomCover();
        }
        return thisCover;
    }

    /**
     * Returns false when getLastActivitySimpleName gives exactly FullPullActivity or
     * AudioPullActivity, case included, and true for any other name or for null.
     */
    public boolean needReleasePublisher() {
        String activityname = AbsApp.getAbsApp().getLastActivitySimpleName();
        if (activityname != null) {
            if (activityname.equals("FullPullActivity")) {
                return false;
            }
            if (activityname.equals("AudioPullActivity")) {
                return false;
            }
        }
        return true;
    }
}
