/*
 * An activity that shows a menu of actions: starting a live show (video, voice or game),
 * publishing a picture, text or video, or entering the user's own room. Intent extras read in
 * onGetIntent can make it skip the menu, and afterOnCreate then hides the root layout and goes
 * straight to a live start, the video chooser or the picture publisher. afterOnCreate reads those
 * flags and the views found in onFindView, so it needs both set first. Every click lands in
 * onClick, where live actions first pass checkVerify(true) and publish actions call
 * checkVerify(false). Most successful actions open another screen and finish this one.
 */
package com.bratetix.commonapp.module.room;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.record.RecordVideoPreActivity;
import com.bratetix.commonapp.module.room.dialog.NeedVerifyTip;
import com.bratetix.commonapp.router.manager.RouterManager;

public class PlusFunctionActivity extends BaseTransActivity {

    private RelativeLayout parentRL;
    private LinearLayout closeLL;
    private LinearLayout liveLL;
    private LinearLayout gameLL;
    private LinearLayout voiceLL;
    private LinearLayout videoLL;
    private LinearLayout littlevideoLL;
    private LinearLayout myroomLL;
    private LinearLayout picLL;
    private LinearLayout videochooseLL;
    private TextView tv_take_video;
    private TextView tv_local_video;
    private LinearLayout takevideoLL;
    private LinearLayout upvideoLL;
    private View baseLL;
    private TextView tv_cancel;
    /**
     * Set from intent extras; afterOnCreate acts on the first one that is true, in the order start
     * show, choose video, choose picture, and the verify dialog's onDismiss finishes the activity
     * when any of them is set.
     */
    private boolean startShowNow = false;
    private boolean chooseVideoNow = false;
    private boolean choosePicNow = false;

    /**
     * Sent as PUBLISHVIDEOMODE when tv_local_video is handled; littlevideoLL sets it to 0, while
     * upvideoLL, videoLL and the choose-video path set it to 1, and it starts at 0.
     */
    private int publishMode;

    private int quickStartMode = 0;////开播时传递条件{0为视频直播，1为语音直播} 配合startShowNow

    private String cateId;
    private NeedVerifyTip needVerifyTip;

    private LinearLayout txtLL;
    /**
     * Along with mMode2 and isSingleLive, only forwarded to PlayLiveActivity on the quick
     * video-live path.
     */
    protected String mTag;
    private int mMode2;
    private boolean isSingleLive;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plusfunction);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Missing boolean extras give false and missing int extras give 0; cateId and mTag stay
        // null when their extras are absent.
        startShowNow = intent.getBooleanExtra("STARTSHOWNOW", false);
        chooseVideoNow = intent.getBooleanExtra("CHOOSEVIDEONOW", false);
        choosePicNow = intent.getBooleanExtra("CHOOSEPICNOW", false);
        quickStartMode = intent.getIntExtra("MODE", 0);
        cateId = intent.getStringExtra("CATEID");
        mMode2 = intent.getIntExtra("MODE2", 0);
        isSingleLive = intent.getBooleanExtra("is_single_live", false);
        mTag = intent.getStringExtra("TAGID");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        // The menu is hidden before the check, so a failed check shows only a toast or the verify
        // dialog, never the menu.
        if (startShowNow) {
            parentRL.setVisibility(View.INVISIBLE);
            if (checkVerify(true)) {
                // Only MODE 1 opens the voice show; any other value, including the default 0,
                // opens PlayLiveActivity with NEED_STARTSHOW_VIEW and the forwarded MODE2, TAGID
                // and is_single_live extras.
                if (quickStartMode == 1) {
                    RouterManager.getActivityRouter("STARTVOICESHOWACTIVITY").startActivity(PlusFunctionActivity.this, null);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("NEED_STARTSHOW_VIEW", true);
                    intent.putExtra("MODE2", mMode2);
                    intent.putExtra("TAGID", mTag);
                    intent.putExtra("is_single_live", isSingleLive);
                    PlayLiveActivity.startFrom(PlusFunctionActivity.this, intent);
                }
                // Reached only after the check passes; on failure checkVerify either finishes
                // itself or leaves the dialog to do it.
                finish();

            }
        } else if (chooseVideoNow) {
            // A flavor resource chooses between going straight to the video publish screen and
            // showing the in-page take/upload chooser.
            boolean chooseInPub = getResources().getBoolean(R.bool.flav_video_choose_inpub);
            if (chooseInPub) {
                parentRL.setVisibility(View.INVISIBLE);
            }
            if (checkVerify(false)) {
                publishMode = 1;
                if (chooseInPub) {
                    // callOnClick only reaches onClick if onSetListener has already registered
                    // this activity as the listener; the tv_local_video case then opens the
                    // publish screen with mode 1 and finishes.
                    tv_local_video.callOnClick();
                } else {
                    videochooseLL.setVisibility(View.VISIBLE);
                }

            } else {
                parentRL.setVisibility(View.INVISIBLE);
            }
        } else if (choosePicNow) {//如果打开界面，直接选择图片发布
            parentRL.setVisibility(View.INVISIBLE);
            if (checkVerify(false)) {
                // Routed through the picLL click case, which opens the picture publisher and
                // finishes.
                if (picLL != null) {
                    picLL.callOnClick();
                }
            }

        } else {
            // Plain entry with no quick flag: the menu itself is shown.
            parentRL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        // Views that a layout may lack are null-checked later, but parentRL, closeLL and
        // videochooseLL are used without checks, so the layout must contain them.
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
        closeLL = (LinearLayout) findViewById(R.id.closeLL);
        liveLL = (LinearLayout) findViewById(R.id.liveLL);
        gameLL = (LinearLayout) findViewById(R.id.gameLL);
        voiceLL = (LinearLayout) findViewById(R.id.voiceLL);
        videoLL = (LinearLayout) findViewById(R.id.videoLL);
        littlevideoLL = (LinearLayout) findViewById(R.id.littlevideoLL);
        picLL = (LinearLayout) findViewById(R.id.picLL);
        tv_take_video = (TextView) findViewById(R.id.tv_take_video);
        tv_local_video = (TextView) findViewById(R.id.tv_local_video);
        videochooseLL = (LinearLayout) findViewById(R.id.videochooseLL);
        takevideoLL = (LinearLayout) findViewById(R.id.takevideoLL);
        upvideoLL = (LinearLayout) findViewById(R.id.upvideoLL);
        txtLL = (LinearLayout) findViewById(R.id.txtLL);
        myroomLL = (LinearLayout) findViewById(R.id.myroomLL);
        baseLL = findViewById(R.id.baseLL);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Fixes which entries appear: game, voice and short-video are hidden, while picture, live
        // and video are shown; hidden entries still get click listeners below.
        if (gameLL != null) {
            gameLL.setVisibility(View.GONE);
        }
        if (picLL != null) {
            picLL.setVisibility(View.VISIBLE);
        }
        if (liveLL != null) {
            liveLL.setVisibility(View.VISIBLE);
        }
        if (voiceLL != null) {
            voiceLL.setVisibility(View.GONE);
        }
        if (littlevideoLL != null) {
            littlevideoLL.setVisibility(View.GONE);
        }
        if (videoLL != null) {
            videoLL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Every view uses this activity as its listener, so all clicks are dispatched by view id
        // in onClick; a tap on the background layout closes the menu.
        parentRL.setOnClickListener(this);
        closeLL.setOnClickListener(this);
        if (gameLL != null) {
            gameLL.setOnClickListener(this);
        }
        if (voiceLL != null) {
            voiceLL.setOnClickListener(this);
        }
        if (liveLL != null) {
            liveLL.setOnClickListener(this);
        }
        if (videoLL != null) {
            videoLL.setOnClickListener(this);
        }
        if (littlevideoLL != null) {
            littlevideoLL.setOnClickListener(this);
        }
        if (picLL != null) {
            picLL.setOnClickListener(this);
        }
        if (tv_local_video != null) {
            tv_local_video.setOnClickListener(this);
        }
        if (tv_take_video != null) {
            tv_take_video.setOnClickListener(this);
        }

        if (upvideoLL != null) {
            upvideoLL.setOnClickListener(this);
        }

        if (takevideoLL != null) {
            takevideoLL.setOnClickListener(this);
        }
        if (txtLL != null) {
            txtLL.setOnClickListener(this);
        }
        if (myroomLL != null) {
            myroomLL.setOnClickListener(this);
        }
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(this);
        }

    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Outside choose-video mode the take/upload chooser is made invisible on each resume, so
        // it appears only after videoLL is clicked.
        if (!chooseVideoNow) {
            videochooseLL.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Background tap, close button and cancel all finish without doing anything else.
            case R.id.closeLL:
            case R.id.parentRL:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.gameLL:
                if (checkVerify(true)) {
                    RouterManager.getActivityRouter("STARTGAMESHOWACTIVITY").startActivity(PlusFunctionActivity.this, null);
                    finish();
                }
                break;
            // Short video publishes in mode 0, unlike the other video entries, then delegates to
            // the tv_local_video case.
            case R.id.littlevideoLL:
                if (checkVerify(false)) {
                    publishMode = 0;
                    tv_local_video.callOnClick();
                }
                break;
            case R.id.liveLL:
                if (checkVerify(true)) {
                    RouterManager.getActivityRouter("STARTSHOWACTIVITY").startActivity(PlusFunctionActivity.this, null);
                    finish();
                }
                break;
            case R.id.myroomLL:
                // No verification here; the room opened is the user's own, using usernumber from
                // UserCache as ROOMNUMBER.
                Intent room_intent = new Intent();
                room_intent.putExtra("ROOMNUMBER", UserCache.getInstance().getCache().usernumber);
                WatchLiveActivity.startFrom(this, room_intent);
                finish();
                break;
            case R.id.picLL:
                if (checkVerify(false)) {
                    RouterManager.getActivityRouter("PUBLISHPICACTIVITY").startActivity(PlusFunctionActivity.this, null);
                    finish();
                }
                break;
            // Delegates to the tv_take_video case, which opens the recording preview and finishes.
            case R.id.takevideoLL:
                if (checkVerify(false)) {
                    publishMode = 1;
                    tv_take_video.callOnClick();
                }
                break;
            // Has no check of its own because it is reached after a passed check or directly from
            // the chooser; it sends whichever publishMode was set last.
            case R.id.tv_local_video:
                Intent intent = new Intent();
                intent.putExtra("PUBLISHVIDEOMODE", publishMode);
                RouterManager.getActivityRouter("PUBLISHVIDEOACTIVITY").startActivity(PlusFunctionActivity.this, intent);
                finish();
                break;
            case R.id.tv_take_video:
                RecordVideoPreActivity.startFrom(this, null);
                finish();
                break;
            case R.id.txtLL:
                if (checkVerify(false)) {
                    RouterManager.getActivityRouter("PUBLISHTXTACTIVITY").startActivity(PlusFunctionActivity.this, null);
                    finish();
                }
                break;
            case R.id.upvideoLL:
                if (checkVerify(false)) {
                    publishMode = 1;
                    tv_local_video.callOnClick();
                }
                break;
            // Does not leave the activity; it only reveals the chooser holding the take and upload
            // options.
            case R.id.videoLL:
                if (checkVerify(false)) {
                    publishMode = 1;
                    videochooseLL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.voiceLL:
                if (checkVerify(true)) {
                    RouterManager.getActivityRouter("STARTVOICESHOWACTIVITY").startActivity(PlusFunctionActivity.this, null);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验是否可以使用加功能
     *
     * @param live true 为校验开播，false为校验发布
     */
    private boolean checkVerify(boolean live) {
        // Live checks run in order: a banned user gets a toast and the activity finishes; a
        // verified user passes through checkPVerify; a user under review gets a toast and the
        // activity finishes; any other user passes unless the config requires personal
        // verification, in which case the tip dialog is shown and the result is false.
        if (live) {
            UserCache cache = UserCache.getInstance().getCache();

            if (cache.isNoPlay()) {
                showToastLong(getResources().getString(R.string.plusfunction_txt_jinbo));
                finish();
                return false;
            }
            if (cache.isVerified()) {
                if (live) {
                    return checkPVerify();
                } else {
                    return true;
                }
            } else if (cache.isVerifing()) {
                showToastLong(getResources().getString(R.string.plusfunction_txt_verifing));
                finish();
                return false;
            } else {
                // Server-side config decides whether a user with no verification may go live at
                // all.
                if (ConfigCache.getCache(getApplication()).need_person_verify) {
                    showVerifyTip();
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            // Publishing is never gated, so every checkVerify(false) call returns true.
            return true;
        }
    }

    /**
     * 提示 需要验证
     */
    private void showVerifyTip() {
        // The dialog and its listener are built once, on first need, and the same instance is
        // shown again on later calls.
        if (needVerifyTip == null) {
            needVerifyTip = new NeedVerifyTip(PlusFunctionActivity.this);
            needVerifyTip.setListener(new NeedVerifyTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    // Opens the identity verification screen without finishing this activity.
                    RouterManager.getActivityRouter("IDENTITYACTIVITY").startActivity(PlusFunctionActivity.this, null);
                }

                @Override
                public void onDismiss() {
                    super.onDismiss();
                    // In plain menu mode the menu stays open after the dialog closes; in the quick
                    // modes the menu is hidden, so the activity is finished instead.
                    if (startShowNow) {
                        finish();
                    } else if (chooseVideoNow) {
                        finish();
                    } else if (choosePicNow) {
                        finish();
                    }
                }
            });
        }
        needVerifyTip.show();
    }

    /**
     * Always true, so a verified user always passes the live check.
     */
    private boolean checkPVerify() {
        return true;
    }
}
