/*
 * Shows a bottom panel of share targets, or in mode 0 shares straight to one target, and closes
 * itself with a slide-out animation. Intent extras fill the share fields, and afterOnCreate shows
 * only the platform rows the ShareHelper has configured. Each tap maps to a platform code passed
 * to share, which first lets a mode-specific setter fill or replace the title, description and
 * URL, then hands them to the helper. Share progress arrives as ShareStatusData on the EventBus,
 * and a success status reports to the server and posts result events that depend on the mode.
 */
package com.bratetix.commonapp.widget.activity.share;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.extra.audio.ExitRoomClickData;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.event.ShareStatusData;
import com.bratetix.lsp.helper.ShareHelper;

import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareChooseActivity extends BaseTransActivity {

    /**
     * Values for the SHARE_ACTIVITY_NAME extra; only the audio-room value shows the exit-room
     * option.
     */
    public static final int SHARE_FROM_ACTIVITY_NORMAL = 0;
    public static final int SHARE_FROM_ACTIVITY_AUDIOROOM = 1;

    /**
     * Picks how initShare derives the share fields. The default 3 falls through to
     * setOtherShareInfo, and mode 0 also shares at once without showing the panel.
     */
    private int mMode = 3;
    private String mShareUrl;
    private String mSharePic;
    private String mShareTitle;
    private String mShareDes;
    private String mRoomNumber;
    private String mTaskId;
    private String mDynamicId;
    private String mNickName;
    private String mShowTitle;
    /**
     * Platform code used by mode 0, numbered as in onClick: 0 qqLL, 1 qzoneLL, 2 wxLL, 3
     * wxcircleLL, 4 sinaLL.
     */
    private int mShareType = 0;
    private int shareActivityName = 0;
    /**
     * When true, room shares can take their URL from the flav_room_share_force string instead of
     * the room link.
     */
    private boolean isAudioRoom = false;

    private RelativeLayout parentRL;
    private LinearLayout contentLL;

    private LinearLayout wxcircleLL;
    private LinearLayout wxLL;
    private LinearLayout qqLL;
    private LinearLayout qzoneLL;
    private LinearLayout sinaLL;

    private TextView tv_exitroom;//0：普遍 1：直播中，显示 退出直播间 选项
    private TextView tv_cancel;

    private ShareHelper shareHelper;

    /**
     * Set by the exit-room option and read in onDestroy, which posts ExitRoomClickData once the
     * panel has closed.
     */
    private boolean isExitRoomClick = false;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_choose);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate lets onShareStatus receive events from the start of
        // the activity's setup.
        EventBus.getDefault().register(this);
        isExitRoomClick = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Every extra has a fallback: missing strings stay null and missing ints take the defaults
        // shown, so mode 3 and platform code 0 apply when nothing is passed.
        mMode = intent.getIntExtra("MODE", 3);
        mShareUrl = intent.getStringExtra("SHAREURL");
        mSharePic = intent.getStringExtra("SHAREPIC");
        mShareTitle = intent.getStringExtra("SHARETITLE");
        mShareDes = intent.getStringExtra("SHAREDES");
        mRoomNumber = intent.getStringExtra("ROOMNUMBER");
        mTaskId = intent.getStringExtra("TASKID");
        mDynamicId = intent.getStringExtra("DYNAMICID");
        mNickName = intent.getStringExtra("NICKNAME");
        mShowTitle = intent.getStringExtra("SHOWTITLE");
        mShareType = intent.getIntExtra("SHARETYPE", 0);
        shareActivityName = intent.getIntExtra("SHARE_ACTIVITY_NAME", 0);
        isAudioRoom = intent.getBooleanExtra("ISAUDIOROOM", false);
        mShareCallback = intent.getIntExtra("SHARECALLBACK", 0);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The helper is created once and reused; onDestroy releases it.
        if (shareHelper == null) {
            shareHelper = new ShareHelper(getApplication());
            shareHelper.setPlatforms();
            shareHelper.setActivity(this);
        }
        // Each platform row is shown only when the helper reports its configuration. QQ and Qzone
        // share one check, as do the two WeChat rows.
        if (shareHelper.hasConfigQQ()) {
            if (qqLL != null) {
                qqLL.setVisibility(View.VISIBLE);
            }
            if (qzoneLL != null) {
                qzoneLL.setVisibility(View.VISIBLE);
            }
        } else {
            if (qqLL != null) {
                qqLL.setVisibility(View.GONE);
            }
            if (qzoneLL != null) {
                qzoneLL.setVisibility(View.GONE);
            }
        }

        if (shareHelper.hasConfigWX()) {
            if (wxLL != null) {
                wxLL.setVisibility(View.VISIBLE);
            }
            if (wxcircleLL != null) {
                wxcircleLL.setVisibility(View.VISIBLE);
            }
        } else {
            if (wxLL != null) {
                wxLL.setVisibility(View.GONE);
            }
            if (wxcircleLL != null) {
                wxcircleLL.setVisibility(View.GONE);
            }
        }

        if (shareHelper.hasConfigSina()) {
            if (sinaLL != null) {
                sinaLL.setVisibility(View.VISIBLE);
            }
        } else {
            if (sinaLL != null) {
                sinaLL.setVisibility(View.GONE);
            }
        }

        // mode 0: share directly to the given platform without showing the panel
        if (mMode == 0) {
            // The requested platform is checked first. Without configuration the activity shows a
            // toast and closes at once, with no animation.
            if (!shareHelper.hasConfig(mShareType)) {
                showToastShort(getResources().getString(R.string.share_no_config));
                finish();
                return;
            }
            share(mShareType);
        }


        // This runs in every mode, including mode 0, whose parent layout was made invisible in
        // onInitViews.
        showAnimate();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
        contentLL = (LinearLayout) findViewById(R.id.contentLL);

        wxcircleLL = (LinearLayout) findViewById(R.id.wxcircleLL);
        wxLL = (LinearLayout) findViewById(R.id.wxLL);
        qqLL = (LinearLayout) findViewById(R.id.qqLL);
        qzoneLL = (LinearLayout) findViewById(R.id.qzoneLL);
        sinaLL = (LinearLayout) findViewById(R.id.sinaLL);

        tv_exitroom = (TextView) findViewById(R.id.tv_exitroom);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (mMode == 0) {
            // INVISIBLE keeps the views laid out but not drawn, so a direct share happens without
            // the panel appearing.
            parentRL.setVisibility(View.INVISIBLE);
        }
        if (tv_exitroom != null) {
            // Only SHARE_ACTIVITY_NAME 1, the value of SHARE_FROM_ACTIVITY_AUDIOROOM, shows the
            // exit-room option.
            if (shareActivityName == 1) {
                tv_exitroom.setVisibility(View.VISIBLE);
            } else {
                tv_exitroom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // A click on the parent area outside the panel is handled like cancel and slides the panel
        // away.
        parentRL.setOnClickListener(this);
        if (wxcircleLL != null) {
            wxcircleLL.setOnClickListener(this);
        }
        if (wxLL != null) {
            wxLL.setOnClickListener(this);
        }
        if (qqLL != null) {
            qqLL.setOnClickListener(this);
        }
        if (qzoneLL != null) {
            qzoneLL.setOnClickListener(this);
        }
        if (sinaLL != null) {
            sinaLL.setOnClickListener(this);
        }
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(this);
        }
        if (tv_exitroom != null) {
            tv_exitroom.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each platform tap checks its configuration again and maps the row to its platform code.
        // An unconfigured platform only shows a toast, and the panel stays open.
        switch (v.getId()) {
            case R.id.parentRL:
            case R.id.tv_cancel:
                hideAnimate();
                break;
            case R.id.wxLL:
                if (shareHelper.hasConfigWX()) {
                    share(2);
                } else {
                    showToastShort(getResources().getString(R.string.share_no_config));
                }
                break;
            case R.id.wxcircleLL:
                if (shareHelper.hasConfigWX()) {
                    share(3);
                } else {
                    showToastShort(getResources().getString(R.string.share_no_config));
                }
                break;
            case R.id.qqLL:
                if (shareHelper.hasConfigQQ()) {
                    share(0);
                } else {
                    showToastShort(getResources().getString(R.string.share_no_config));
                }
                break;
            case R.id.qzoneLL:
                if (shareHelper.hasConfigQQ()) {
                    share(1);
                } else {
                    showToastShort(getResources().getString(R.string.share_no_config));
                }
                break;
            case R.id.sinaLL:
                if (shareHelper.hasConfigSina()) {
                    share(4);
                } else {
                    showToastShort(getResources().getString(R.string.share_no_config));
                }
                break;
            case R.id.tv_exitroom:
                // The flag is set before the slide-out so onDestroy can tell this exit apart from
                // cancel and post ExitRoomClickData.
                isExitRoomClick = true;
                hideAnimate();
                break;
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Posted before unregistering, from onDestroy, so listeners hear of the exit only after
        // the share panel has gone.
        if (isExitRoomClick) {
            EventBus.getDefault().post(new ExitRoomClickData());
        }
        EventBus.getDefault().unregister(this);
        if (shareHelper != null) {
            // Releases the helper created in afterOnCreate.
            shareHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back slides the panel out and finishes when the animation ends, rather than closing at
        // once.
        hideAnimate();
    }

    /**
     * Duration in milliseconds for both slide-in and slide-out.
     */
    private long dur = 250;

    private void showAnimate() {
        if (contentLL != null) {
            // Before the first layout the height can be 0, so 500 pixels is used. The panel then
            // starts 500 px below its place and slides to 0 over 250 ms.
            int h = contentLL.getHeight();
            if (h <= 0) {
                h = 500;
            }
            contentLL.setTranslationY(h);
            contentLL.animate()
                    .translationY(0)
                    .setDuration(dur);
        }
    }

    private void hideAnimate() {
        if (contentLL != null) {
            int h = contentLL.getHeight();
            if (h <= 0) {
                h = 500;
            }
            // Finishing on both end and cancel closes the activity even when the slide-out is
            // interrupted.
            contentLL.animate()
                    .translationY(h)
                    .setDuration(dur)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            finish();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            finish();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
        } else {
            // With no panel there is nothing to animate, so the activity closes at once.
            finish();
        }
    }


    private void share(int type) {

        // initShare has to run before setShareInfo, because the mode-specific setters rewrite the
        // title, description and URL passed on next.
        initShare();

        shareHelper.setDefaultIcon(R.mipmap.ic_launcher);
        shareHelper.setShareInfo(mShareUrl, mShareTitle, mShareDes, mSharePic);

        // room shares to WeChat go out as a mini program
        if ((mMode == 2 || mMode == 0) && type == 2) {
            // Only platform code 2 in modes 0 and 2 takes this path, carrying the current user id
            // and room number; every other code or mode uses the plain share.
            shareHelper.shareWxMpToRoom(type, UserCache.getInstance().getCache().userid, mRoomNumber);
        } else {
            shareHelper.share(type);
        }

    }

    private void initShare() {
        // Modes 0 and 2 use the same room setup. Any mode without a case, including the default 3,
        // uses setOtherShareInfo.
        switch (mMode) {
            case 2:
                setRoomShareInfo();
                break;
            case 4:
                setVideoShareInfo();
                break;
            case 5:
                setRedpackShareInfo();
                break;
            case 6:
                setSignShareInfo();
                break;
            case 7:
                setTaskShareInfo();
                break;
            case 8:
                setTuiGuangShareInfo();
                break;
            case 0:
                setRoomShareInfo();
                break;
            default:
                setOtherShareInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on unchanged to the share helper after the base class has seen them.
        shareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareStatus(ShareStatusData data) {

        // Status 0 shows the progress dialog; 1 and 3 only dismiss it and close. Status 2 also
        // calls shareSuccess before closing, so it is the only status that reaches the server.
        if (data.status == 0) {
            showProgress();
        } else if (data.status == 3) {
            dismissProgressAll();
            hideAnimate();
        } else if (data.status == 1) {
            dismissProgressAll();
            hideAnimate();
        } else if (data.status == 2) {
            shareSuccess();
            dismissProgressAll();
            hideAnimate();
        }
    }

    private void shareSuccess() {
        // Room number and task id are added only when non-empty; with neither, no parameter is
        // added.
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        if (!StringUtil.isEmptyOrNull(mRoomNumber)) {
            param.add("roomnumber", mRoomNumber);
        }
        if (!StringUtil.isEmptyOrNull(mTaskId)) {
            param.add("id", mTaskId);
        }
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "v5/share/success?", param, new HttpListener());

        // Result events depend on the mode and the SHARECALLBACK extra. Mode 5 posts
        // RedPackShareResult, mode 6 posts SignShareResult, and SHARECALLBACK 1 also posts
        // ShareGetGameLife, so one success can post two events.
        if (mMode == 5) {
            EventBus.getDefault().post(new RedPackShareResult());
        }
        if (mMode == 6) {
            EventBus.getDefault().post(new SignShareResult());
        }
        if (mShareCallback == 1) {
            EventBus.getDefault().post(new ShareGetGameLife());
        }
    }

    /**
     * 分享红包
     */
    private void setRedpackShareInfo() {
        // Title and description always become the defaults, replacing any passed in.
        mShareTitle = getResources().getString(R.string.default_share_title);
        mShareDes = getResources().getString(R.string.default_share_des);

        String newUrl = "";
        // When the local URL is empty, the share URL becomes SHARE_HOST/live/ plus the room number
        // if one was given, so room 1234 gives SHARE_HOST/live/1234; otherwise it is SHARE_HOST.
        if (StringUtil.isEmptyOrNull(newUrl)) {
            if (StringUtil.isEmptyOrNull(mRoomNumber)) {
                mShareUrl = NetConfig.SHARE_HOST;
            } else {
                mShareUrl = NetConfig.SHARE_HOST + "/live/" + mRoomNumber;
            }
        } else {
            mShareUrl = newUrl;
        }
    }


    /**
     * 分享签到
     */
    private void setSignShareInfo() {
        // Title and description are always reset to the defaults, whatever the intent passed.
        mShareTitle = getResources().getString(R.string.default_share_title);
        mShareDes = getResources().getString(R.string.default_share_des);

        String shareHost = "";
        if (StringUtil.isEmptyOrNull(shareHost)) {
            mShareUrl = NetConfig.SHARE_HOST;
        } else {
            mShareUrl = shareHost;
        }
    }


    /**
     * 分享房间的链接
     */
    private void setRoomShareInfo() {

        TxtCache txtCache = TxtCache.getCache(getApplication());
        // Title and description always come from the cached room text or the defaults, so values
        // passed in the intent are replaced here.
        if (StringUtil.isEmptyOrNull(txtCache.room_share_title)) {
            mShareTitle = getResources().getString(R.string.default_share_title);
        } else {
            mShareTitle = txtCache.room_share_title;
        }
        if (StringUtil.isEmptyOrNull(txtCache.room_share_des)) {
            mShareDes = getResources().getString(R.string.default_share_des);
        } else {
            mShareDes = txtCache.room_share_des;
        }
        // Every [nickname] and [title] is filled from the NICKNAME and SHOWTITLE extras:
        // "[nickname] is live" with nickname abc becomes "abc is live".
        mShareTitle = mShareTitle.replace("[nickname]", mNickName);
        mShareTitle = mShareTitle.replace("[title]", mShowTitle);
        mShareDes = mShareDes.replace("[nickname]", mNickName);
        mShareDes = mShareDes.replace("[title]", mShowTitle);

        if (isAudioRoom) {
            // A non-empty flavour string is a format whose argument is SHARE_HOST, and its result
            // replaces any URL passed in. With an empty string the passed URL is kept, or the room
            // link SHARE_HOST/live/ plus the room number is built.
            String RoomShareForce = getResources().getString(R.string.flav_room_share_force);
            if (StringUtil.isEmptyOrNull(RoomShareForce)) {//非强制跳转，普通的链接
                if (StringUtil.isEmptyOrNull(mShareUrl)) {
                    mShareUrl = NetConfig.SHARE_HOST + "/live/" + mRoomNumber;
                }
            } else {
                mShareUrl = String.format(RoomShareForce, NetConfig.SHARE_HOST);
            }
        } else {
            if (StringUtil.isEmptyOrNull(mShareUrl)) {
                mShareUrl = NetConfig.SHARE_HOST + "/live/" + mRoomNumber;
            }
        }

    }

    /**
     * 分享视频的链接
     */
    private void setVideoShareInfo() {
        TxtCache txtCache = TxtCache.getCache(getApplication());
        // Unlike the room setup, a passed title and description are kept. The cached room text and
        // then the defaults serve only as fallbacks.
        if (StringUtil.isEmptyOrNull(mShareTitle)) {
            if (StringUtil.isEmptyOrNull(txtCache.room_share_title)) {
                mShareTitle = getResources().getString(R.string.default_share_title);
            } else {
                mShareTitle = txtCache.room_share_title;
            }
        }

        if (StringUtil.isEmptyOrNull(mShareDes)) {
            if (StringUtil.isEmptyOrNull(txtCache.room_share_des)) {
                mShareDes = getResources().getString(R.string.default_share_des);
            } else {
                mShareDes = txtCache.room_share_des;
            }
        }

        mShareTitle = mShareTitle.replace("[nickname]", mNickName);
        mShareDes = mShareDes.replace("[nickname]", mNickName);
        // [title] is replaced only when a show title is present; otherwise the placeholder stays
        // in the text.
        if (!StringUtil.isEmptyOrNull(mShowTitle)) {
            mShareTitle = mShareTitle.replace("[title]", mShowTitle);
            mShareDes = mShareDes.replace("[title]", mShowTitle);
        }

        if (StringUtil.isEmptyOrNull(mShareUrl)) {
            // The default link carries the dynamic id and the current user's id: id 55 and user 7
            // give SHARE_HOST/iumobile/h5/photo.php?id=55&from=7.
            mShareUrl = NetConfig.SHARE_HOST + "/iumobile/h5/photo.php?id=" + mDynamicId + "&from=" + UserCache.getInstance().getCache().userid;
        }

    }

    /**
     * 分享任务
     */
    private void setTaskShareInfo() {
        UserCache userCache = UserCache.getInstance().getCache();
        // Title and description are always the defaults; only the URL keeps a passed value.
        mShareTitle = getResources().getString(R.string.default_share_title);
        mShareDes = getResources().getString(R.string.default_share_des);

        if (StringUtil.isEmptyOrNull(mShareUrl)) {
            // For example, user 7 gives SHARE_HOST/iumobile/h5/reg.php?u=7&attr1=task.
            mShareUrl = NetConfig.SHARE_HOST + "/iumobile/h5/reg.php?u=" + userCache.userid + "&attr1=task";
        }
    }

    /**
     * 分享推广
     */
    private void setTuiGuangShareInfo() {
        // Fills only the fields the intent left empty, falling back to the default texts and the
        // bare SHARE_HOST.
        if (StringUtil.isEmptyOrNull(mShareTitle)) {
            mShareTitle = getResources().getString(R.string.default_share_title);
        }
        if (StringUtil.isEmptyOrNull(mShareDes)) {
            mShareDes = getResources().getString(R.string.default_share_des);
        }
        if (StringUtil.isEmptyOrNull(mShareUrl)) {
            mShareUrl = NetConfig.SHARE_HOST;
        }
    }

    /**
     * 分享其它
     */
    private void setOtherShareInfo() {
        // Same fallbacks as setTuiGuangShareInfo; mode 3 and any mode without its own case end up
        // here.
        if (StringUtil.isEmptyOrNull(mShareTitle)) {
            mShareTitle = getResources().getString(R.string.default_share_title);
        }
        if (StringUtil.isEmptyOrNull(mShareDes)) {
            mShareDes = getResources().getString(R.string.default_share_des);
        }
        if (StringUtil.isEmptyOrNull(mShareUrl)) {
            mShareUrl = NetConfig.SHARE_HOST;
        }
    }

    /**
     * Read from the SHARECALLBACK extra; a value of 1 makes a successful share also post
     * ShareGetGameLife.
     */
    private int mShareCallback;
}
