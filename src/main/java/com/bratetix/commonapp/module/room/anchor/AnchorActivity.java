/*
 * Abstract room screen for a host starting a live show. It reads the show settings from the
 * launching intent, hands them to roomHelper in startShow, and handles the StartShowResult event
 * on the main thread. A successful result marks the show started, stamps the start time, shares
 * any room password and counts toward pay mode. startPayRoom begins pay mode only once both that
 * result and onSelfConnected have arrived. finish ends the show and opens the summary screen with
 * the points and fans count captured before starting and the elapsed time, while finishNoEndShow
 * closes without that.
 */
package com.bratetix.commonapp.module.room.anchor;

import android.content.Intent;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.anchor.finish.FinishShowActivity;
import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.pojo.room.StartShowResult;
import com.bratetix.commonapp.router.manager.RouterManager;

import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AnchorActivity extends RoomActivity {
    /**
     * Launch settings filled by getStartShowIntent and copied to roomHelper by startShow.
     */
    protected String mGameId;
    protected String mTitle;
    protected String mTag;
    protected String mPwd;

    protected String mCity;
    protected String mLat;
    protected String mLng;
    protected boolean mEnableLocation;
    protected boolean mIsPayMode;

    protected boolean isScreenMode = false;
    protected boolean isLxgbOn = false;

    protected int mNowPKEditType = 0;//当前PK类型
    /**
     * Set only by a successful StartShowResult; it makes later startShow calls return at once and
     * lets finish end the show and open the summary.
     */
    protected boolean hasStartShow = false;
    /**
     * Set by endShow and cleared by startShow; nothing in this class reads it.
     */
    protected boolean isEndShow = false;

    /**
     * Both are captured from UserCache in startShow and passed unchanged to the summary screen in
     * finish.
     */
    private String anchor_point;//开播前主播的龙钻数
    private String anchaor_fans_count;//主播有多少粉丝(开播前拉取)
    /**
     * Not assigned in this class; whatever a subclass stores here is sent as VIEWERCOUNT by
     * finish.
     */
    protected String anchaor_viewer_count;
    /**
     * Empty until startShow, which sets "normal" unless startVoiceShow already set "voice";
     * endShow checks it.
     */
    private String room_type;

    /**
     * Current time in ms when the start succeeded; finish subtracts it from the current time to
     * get the duration.
     */
    private long startshowTime;

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        getStartShowIntent(intent);
    }


    /**
     * Missing string extras stay null; location defaults to enabled and pay mode to off when their
     * extras are absent.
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

    }

    /**
     * Sets the type before the shared start path, so startShow keeps "voice" instead of defaulting
     * to "normal".
     */
    protected void startVoiceShow() {
        room_type = "voice";
        startShow();
    }

    /**
     * Points and fans are read from UserCache before the request, so the summary gets the values
     * from before this show.
     */
    protected void startShow() {
        if (hasStartShow) {
            return;
        }
        isEndShow = false;
        UserCache userCache = UserCache.getInstance().getCache();
        anchor_point = userCache.totalpoint;
        anchaor_fans_count = userCache.fans_num;
        roomHelper.setCity(mCity);
        roomHelper.setLat(mLat);
        roomHelper.setLng(mLng);
        roomHelper.setEnableLocation(mEnableLocation);
        roomHelper.setGameId(mGameId);
        roomHelper.setIsPayMode(mIsPayMode);

        roomHelper.setmPwd(mPwd);
        roomHelper.setScreenMode(isScreenMode);
        roomHelper.setTag(mTag);
        roomHelper.setTitle(mTitle);
        if (StringUtil.isEmptyOrNull(room_type)) {
            room_type = "normal";
        }
        roomHelper.setRoomType(room_type);

        roomHelper.startShow();
        // After the request, a non-empty local title and tag are written into mRoomInfo, which
        // showPwdShare later reads for showtitle; null or empty values leave mRoomInfo unchanged.
        if (mRoomInfo != null) {
            if (!StringUtil.isEmptyOrNull(mTitle)) {
                mRoomInfo.showtitle = mTitle;
            }
            if (!StringUtil.isEmptyOrNull(mTag)) {
                mRoomInfo.showercateid = mTag;
            }
        }
    }

    /**
     * Stores a flag rather than a password: true gives "1" and false gives "0", and startShow
     * passes it to roomHelper.
     */
    protected void setStartShowPwd(boolean ispwd) {
        mPwd = ispwd ? "1" : "0";
    }

    protected void endShow() {
        isEndShow = true;
        //语音房不通过roomHelper结束直播
        if (!"voice".equals(room_type)) {
            roomHelper.endShow();
        }
    }

    /**
     * On error it shows the message and closes; hasStartShow is still false at that point, so
     * finish skips the summary.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartShowResult(StartShowResult result) {
        if (result.isStartError()) {
            showToastLong(result.getErrorMsg(getResources()));
            finish();
            return;
        }
        hasStartShow = true;
        startshowTime = DateUtil.getCurrentMS();
        // A password in the result replaces the local one, and any non-empty password, from either
        // source, opens the share screen and reaches setRoomPwd.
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
        // Either event may come first: the first call brings the count to 1, and the second brings
        // it to 2 and begins pay mode, but only if RoomService is valid.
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
        // One-to-one and audio rooms skip endShow and the summary; in every case the activity
        // still finishes.
        if (hasStartShow && (!isOtoRoom)&&(!isAudioRoom)) {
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
    }

    /**
     * Calls RoomActivity's finish directly, so neither endShow nor the summary screen runs.
     */
    protected void finishNoEndShow() {
        super.finish();
    }

    /**
     * Gives whole hours and leftover whole minutes and drops seconds. For example, 5,430,000 ms
     * gives 1 hour, and the remaining 1,830,000 ms divided by 60,000 gives 30 minutes. The hour
     * string is added only when hours is above 0, so 59,000 ms gives just 0 minutes.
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

}
