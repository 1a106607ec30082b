/*
 * Shows a playable voice clip for a user and keeps itself hidden until a local file for that clip
 * exists. It builds a cache path from the download URL and, if the file is missing, downloads it
 * on a background pool. The worker posts a VoiceDownData on EventBus. onVoiceDownResult receives
 * it only between initViews and release; it matches the path and calls showVoiceInfo, which posts
 * a show event and fills in the duration. Clicks toggle playback through the shared
 * MediaPlayerUtil singleton, whose listener callbacks swap the static icon for the frame animation
 * and back. The UI tag read at construction picks the layout, the colors, the starting visibility
 * and whether the view is clickable.
 */
package com.bratetix.commonapp.widget.view.user.detail.uservoice;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.user.UserVoiceViewShowEvent;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonbase.config.DIR;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.shapeview.xfer.XfermodeImageView;
import lib.util.FileUtil;
import lib.util.MediaPlayerUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserVoiceView extends LinearLayout implements View.OnClickListener {

    /**
     * Tag values for the uservoiceview_uitag attribute; init compares mUITag against them to
     * choose layout, drawables, starting visibility and click handling.
     */
    private static final int UI_1 = 1;
    private static final int UI_2 = 2;
    private static final int UI_3 = 3;
    private static final int UI_SKILL = 4;
    private static final int UI_SKILL_LIST = 5;
    private static final int UI_6 = 6;
    private View parentView;
    private AvatarView avatarView_voice;
    private ImageView iv_voice, iv_anim;
    private TextView tv_time;
    private AnimationDrawable animationDrawable;
    private XfermodeImageView xiv_bg;
    private String mDownPath;
    private ExecutorService mExecutorService;
    /**
     * One event object reused for every successful download; the worker thread overwrites its
     * filepath before each post.
     */
    private VoiceDownData voiceDownData; // 下载语音时使用
    private UserVoiceViewShowEvent userVoiceViewShowEvent;// 显示语音信息时发送的事件
    /**
     * Kept so startVoice can reinstall it on the shared player, since another view may have set
     * its own listener on the same singleton after this one's init.
     */
    private MediaPlayerUtil.Listener mPlayerListener;

    private int mUITag;
    /**
     * Decides whether a click stops or starts; set in startVoice, cleared by stopVoice and by the
     * listener's onFinish.
     */
    private boolean isPlayVoice = false;
    private String voicePath;//语音的本地路径
    private String mDownloadUrl;//语音的下载地址
    private String mUserid;//用户id
    private String mVoiceTime;//语音时长

    public UserVoiceView(Context context) {
        super(context);
        init();
    }

    public UserVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public UserVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public UserVoiceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserVoiceView, defStyleAttr, defStyleRes);
        // The uservoiceview_uitag attribute picks the UI tag, with UI_1 as the default. It must be
        // read before init(), which inflates by tag. The one-argument constructor never reads it,
        // so mUITag stays 0 and gets the default layout and the uservoice_*_2 styling.
        mUITag = a.getInteger(R.styleable.UserVoiceView_uservoiceview_uitag, 1);
        a.recycle();
    }

    private void init() {
        // 初始化视图
        if (mUITag == UI_SKILL) {
            parentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_skilldetail_voice, this, true);
        } else if (mUITag == UI_SKILL_LIST) {
            parentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_skilllist_voice, this, true);
        } else if (mUITag == UI_6) {
            parentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_voice_tag_6, this, true);
        } else {
            parentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_voice, this, true);
        }
        avatarView_voice = (AvatarView) parentView.findViewById(R.id.avatarView_voice);
        iv_voice = (ImageView) parentView.findViewById(R.id.iv_voice);
        iv_anim = (ImageView) parentView.findViewById(R.id.iv_anim);
        tv_time = (TextView) parentView.findViewById(R.id.tv_time);
        xiv_bg = (XfermodeImageView) parentView.findViewById(R.id.xiv_bg);
        // Every tag except UI_SKILL_LIST starts GONE and is shown only by showVoiceInfo; the skill
        // list variant is visible from the start and gets no click handler, so it never plays.
        if (mUITag == UI_SKILL_LIST) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
        if (mUITag != UI_SKILL_LIST) {
            setOnClickListener(this);
        }
        // UI_1 and UI_6 share the first style, UI_3 uses it too but hides the avatar, UI_SKILL and
        // UI_SKILL_LIST keep the drawables of their own layouts, and any other tag gets the second
        // style.
        if (mUITag == UI_1 || mUITag == UI_6) {
            iv_voice.setImageResource(R.drawable.uservoice_vc3_1);
            iv_anim.setImageResource(R.drawable.al_uservoice_1);
            xiv_bg.setImageResource(R.drawable.shape_user_voice_1);
            tv_time.setTextColor(getResources().getColor(R.color.uservoice_time_color_1));
        } else if (mUITag == UI_3) {
            iv_voice.setImageResource(R.drawable.uservoice_vc3_1);
            iv_anim.setImageResource(R.drawable.al_uservoice_1);
            xiv_bg.setImageResource(R.drawable.shape_user_voice_1);
            tv_time.setTextColor(getResources().getColor(R.color.uservoice_time_color_1));
            avatarView_voice.setVisibility(View.GONE);
        } else if (mUITag != UI_SKILL && mUITag != UI_SKILL_LIST) {
            iv_voice.setImageResource(R.drawable.uservoice_vc3_2);
            iv_anim.setImageResource(R.drawable.al_uservoice_2);
            xiv_bg.setImageResource(R.drawable.shape_user_voice_2);
            tv_time.setTextColor(getResources().getColor(R.color.uservoice_time_color_2));
        }
        if (mUITag != UI_SKILL_LIST) {
            // 监听语音播放状态
            MediaPlayerUtil.getInstance().setListener(mPlayerListener = new MediaPlayerUtil.Listener() {
                @Override
                public void onStart() {
                    startVoiceAnimate();
                }

                @Override
                public void onException() {
                    stopVoiceAnimate();
                }

                @Override
                public void onFinish() {
                    isPlayVoice = false;
                    stopVoiceAnimate();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // 开始播放或者停止播放
        if (isPlayVoice) {
            stopVoice();
        } else {
            startVoice();
        }
    }

    /**
     * Passes a null duration, which only the skill list tag reads.
     */
    public void setVoiceInfo(String userid, String mp3download) {
        setVoiceInfo(userid, mp3download, null);
    }

    /**
     * The skill list tag shows the given duration text without needing a file. Other tags need a
     * non-empty URL: a clip already in the cache shows at once, while a first-time URL hides the
     * view and starts a download. The view then appears only if the download event arrives while
     * the view is registered.
     */
    public void setVoiceInfo(String userid, String mp3download, String s_voiceTime) {
        mDownloadUrl = mp3download;
        mUserid = userid;
        if (mUITag == UI_SKILL_LIST) {
            mVoiceTime = s_voiceTime;
            showVoiceInfo();
        } else {
            // 没有下载地址时隐藏
            if (StringUtil.isEmptyOrNull(mp3download)) {
                setVisibility(View.GONE);
            } else {
                // Sets voicePath as a side effect; the existence check below depends on it.
                genVoiceLocal();
                // 判断文件是否存在，如果存在，显示语音信息，如果不存在，先下载
                if (!new File(voicePath).exists()) { // 文件不存在，隐藏当前视图，下载语音
                    setVisibility(View.GONE);
                    // 下载语音
                    downLoadMp3(mp3download);
                } else { // 文件存在，显示语音时间、语音播放按钮
                    showVoiceInfo();
                }
            }
        }
    }

    /**
     * Builds DIR.CACHE_AUDIO + user id + "/" + the name StringUtil.splitFileName takes from the
     * URL, so each user's clips share one folder. With no URL it returns null and leaves voicePath
     * unchanged.
     */
    public String genVoiceLocal() {
        if (StringUtil.isEmptyOrNull(mDownloadUrl)) {
            return null;
        }
        voicePath = DIR.CACHE_AUDIO + mUserid + "/" + StringUtil.splitFileName(mDownloadUrl);
        return voicePath;
    }

    /**
     * 设置头像
     *
     * @param user
     */
    public void setUser(User user) {
        if (avatarView_voice != null) {
            avatarView_voice.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
        }
    }

    public void setUser(String id, String update_avatar_time) {
        if (avatarView_voice != null) {
            avatarView_voice.setAvatarUrl(NetConfig.getAvatar(id, update_avatar_time));
        }
    }

    /**
     * Skips the download path: an existing file is shown directly and a missing one hides the
     * view. mDownloadUrl and mUserid are not touched.
     */
    public void setLocalFile(String path) { // 直接可以播放的路径，进行UI显示
        voicePath = path;
        if (!new File(voicePath).exists()) {
            setVisibility(View.GONE);
        } else {
            showVoiceInfo();
        }
    }

    /**
     * Rewinds any leftover animation to frame 0, then captures iv_anim's current drawable for
     * startVoiceAnimate to run when the player reports onStart. Reinstalling mPlayerListener
     * before play makes this view's callbacks the ones the shared player calls.
     */
    private void startVoice() {
        isPlayVoice = true;
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
        animationDrawable = (AnimationDrawable) iv_anim.getDrawable();
        MediaPlayerUtil.getInstance().setListener(mPlayerListener);
        MediaPlayerUtil.getInstance().play(voicePath);
    }

    /**
     * Public way to stop playback that ignores any exception thrown while stopping.
     */
    public void stopVoiceOut() {
        try {
            stopVoice();
        } catch (Exception e) {
        }
    }

    private void stopVoice() {
        isPlayVoice = false;
        MediaPlayerUtil.getInstance().stop();
        stopVoiceAnimate();
    }

    /**
     * Shows the animated image in place of the static icon; the animation runs only if startVoice
     * captured a drawable.
     */
    private void startVoiceAnimate() {
        if (iv_anim != null) {
            iv_anim.setVisibility(View.VISIBLE);
        }
        if (iv_voice != null) {
            iv_voice.setVisibility(View.GONE);
        }
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    /**
     * Rewinding to frame 0 makes the next start begin from the first frame. Dropping the reference
     * stops a later onStart from restarting an old animation until startVoice captures a new one.
     */
    private void stopVoiceAnimate() {
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
            animationDrawable = null;
        }
        if (iv_anim != null) {
            iv_anim.setVisibility(View.GONE);
        }
        if (iv_voice != null) {
            iv_voice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counterpart of initViews: stops playback only if this view started it, then unregisters and
     * ignores any exception from unregister.
     */
    public void release() {
        if (isPlayVoice) {
            stopVoice();
        }
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    /**
     * Needed for the view to receive VoiceDownData; without it a finished download never makes the
     * view visible. Any exception from register, such as a repeated registration, is ignored.
     */
    public void initViews() {
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    /**
     * Runs each download as its own task on a cached pool created on first use. The URL and target
     * are copied into finals, so the task keeps this call's values even if setVoiceInfo runs
     * again.
     */
    private void downLoadMp3(String path) {
        mDownPath = path;
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        final String downPath = path;
        final String targetPath = voicePath;
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // The thread id in the name keeps downloads running on different pool threads from
                // writing the same temp file.
                String tempPath = DIR.TEMP + "/tempuservoice_" + Thread.currentThread().getId() + ".mp3";
                boolean result = HttpUtils.getInstance(App.getApp()).executeLoad(downPath, tempPath, null);
                if (result) { // 下载成功
                    // The event is posted only when both the download and the copy into the cache
                    // path succeed; on any failure the view stays hidden.
                    boolean copyResult = FileUtil.copyFileResult(tempPath, targetPath);
                    if (copyResult) {
                        if (voiceDownData == null) {
                            voiceDownData = new VoiceDownData();
                        }
                        voiceDownData.filepath = targetPath;
                        EventBus.getDefault().post(voiceDownData);
                    }
                }
            }
        });
    }

    /**
     * MAIN mode delivers the worker's post on the UI thread. Every registered UserVoiceView
     * receives every download event, so the path comparison keeps only the view whose current
     * voicePath matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceDownResult(VoiceDownData event) {
        if (!StringUtil.isEmptyOrNull(voicePath) && voicePath.equals(event.filepath)) {
            showVoiceInfo();
        }
    }

    /**
     * Posts the shared show event before the view becomes visible. The skill list shows its given
     * duration text; the other tags read MediaPlayerUtil.getMediaTime and divide by 1000 with
     * integer truncation, so 12500 shows as 12 followed by the unit string.
     */
    private void showVoiceInfo() {
        if (userVoiceViewShowEvent == null) {
            userVoiceViewShowEvent = new UserVoiceViewShowEvent();
        }
        EventBus.getDefault().post(userVoiceViewShowEvent);
        setVisibility(View.VISIBLE);

        if (mUITag == UI_SKILL_LIST) {
            tv_time.setText(mVoiceTime + getResources().getString(R.string.userinfo_voice_time_unit));
        } else {
            //显示语音时长
            long time = MediaPlayerUtil.getMediaTime(voicePath);
            long minute = time / 1000;
            tv_time.setText(minute + getResources().getString(R.string.userinfo_voice_time_unit));
        }
    }
}
