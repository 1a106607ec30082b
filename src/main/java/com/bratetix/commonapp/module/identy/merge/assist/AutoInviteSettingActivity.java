/*
 * Lets the user set three auto-invite items, a voice clip, a video and a text, and shows the
 * review status of each. Each item can only be opened when the AuthStatusResponse passed in the
 * intent allows editing it. A voice clip is recorded while the button is held down, then uploaded
 * through FileUpLoadHelper, and the stored name is saved with UserHelper.applyInviteInfo. Videos
 * come from the camera screen or the picker and take the same route, and text comes back from
 * InviteSettingActivity. Results return as EventBus events, filtered by this instance's hash code.
 * Successful saves mark the item as under review, and finish hands the status back to the caller.
 */
package com.bratetix.commonapp.module.identy.merge.assist;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.activity.publish.UpLoadVideoApiData;
import com.bratetix.commonapp.module.dynamic.activity.publish.UpLoadVideoOssData;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.module.personalfunc.lanv.UploadVideoData;
import com.bratetix.commonapp.module.record.RecordVideoPreActivity;
import com.bratetix.commonapp.module.user.UpLoadVoiceApiData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserSaveParams;
import com.bratetix.commonapp.pojo.iden.AuthStatusResponse;
import com.bratetix.commonapp.pojo.iden.InviteInfo;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.activity.multipick.MultiVideoPickActivity;
import com.bratetix.commonapp.widget.dialog.VideoTypeDialog;
import com.bratetix.commonapp.widget.view.user.detail.uservoice.UserVoiceView;
import com.bratetix.commonbase.cache.OssCache;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.oss.UpLoadFileOssData_lib;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lib.progressbar.circleprogressbar.CircleProgressBar;
import lib.util.CountDownTimer;
import lib.util.DateUtil;
import lib.util.MediaPlayerUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀约设置
 */
public class AutoInviteSettingActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private ConstraintLayout cl_voice;
    private ConstraintLayout cl_video;
    private ConstraintLayout cl_text;

    private ConstraintLayout cl_show_voice;
    private ConstraintLayout cl_show_video;
    private ConstraintLayout cl_show_text;
    private TextView tv_status_voice;
    private TextView tv_status_text;
    private TextView tv_status_video;

    private UserVoiceView userVoiceView;
    private TextView tv_invite_text;
    private ImageView iv_video_cover;

    private RelativeLayout recoreViewRL;
    private TextView tv_time_hint;
    private ImageView iv_start;
    private RelativeLayout stopRL;
    private CircleProgressBar cpb_progress; //进度条
    //录音相关
    private ScheduledExecutorService mExecutorServicez;
    /**
     * Created anew by startRealRecord for each take and set to null when setup fails; startRecord
     * reads that null as the signal to abort the take.
     */
    private MediaRecorder mMediaRecorder;
    /**
     * Local file of the latest take, named from the user id and the current milliseconds under
     * DIR.TEMP; the upload and duration steps read it after recording ends.
     */
    private String mVoicePath;
    /**
     * Guards startRecord and stopRecord against repeated touch events, and tells onClick and
     * onDestroy whether a take is running.
     */
    private boolean isRecordVoice = false; // 是否录制语音
    private CountDownTimer countTime; // 计时器
    /**
     * Thirty seconds in milliseconds; it bounds the countdown label and the progress bar, and
     * onProgressChange ends the take once currentTime passes it.
     */
    private int maxTime = 30 * 1000; // 录音最大时间
    /**
     * Grows by stepTime on the scheduler thread at each tick; stopRecord copies it before
     * stopTimeTask resets it to 0.
     */
    private int currentTime = 0; // 当前时间
    /**
     * Tick period in milliseconds: 30000 / 250 gives 120 ticks to fill the bar.
     */
    private int stepTime = 250; // 间隔时间
    /**
     * One instance is posted on every tick; it carries no data, so the subscriber reads
     * currentTime directly.
     */
    private VoiceProgressData progressData = new VoiceProgressData();//回调结果
    private AuthStatusResponse mAuthStatus;
    private UserHelper userHelper; // 用户帮助
    private InviteInfo mInviteInfo;

    /**
     * Fetched lazily by the voice storage upload the first time that path runs.
     */
    private OssCache mOssCache; //上传文件的通道
    /**
     * Name of the voice file on the server side; upLoadVoiceAli generates it, the API path takes
     * it from the upload result, and both paths then save it as radio_intro.
     */
    private String mVoiceRename; //上传时修改的文件名
    private String mRatioTime; // 语音文件的时间
    /**
     * Only the radio fields are filled, in saveRecordVoice.
     */
    private UserSaveParams saveParams;
    private VideoTypeDialog mVideoTypeDialog;
    private UserCache mUserInfo;

    private FileUpLoadHelper fileUpLoadHelper;
    private String mChooseVideo; // 选择的视频

    /**
     * Each flag is set just before its applyInviteInfo request and cleared by
     * onPostInviteInfoEvent, which uses it to mark that item as under review.
     */
    private boolean isSetText = false;
    private boolean isSetVideo = false;
    private boolean isSetRadio = false;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auto_invite_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so the subscriber is in place before any setup
        // the base class runs.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // showRecordView, goInviteSetting, showVideoTypeDialog, checkStatus and finish all read
        // this status without a null check.
        mAuthStatus = (AuthStatusResponse) intent.getSerializableExtra("AUTHSTATUS");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        saveParams = new UserSaveParams();
        mUserInfo = UserCache.getInstance().getCache();
        // The fetch answers asynchronously through onGetInviteInfoEvent; meanwhile checkStatus
        // fills the status labels from the status passed in the intent.
        queryInviteInfo();
        checkStatus();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        cl_voice = findViewById(R.id.cl_voice);
        cl_video = findViewById(R.id.cl_video);
        cl_text = findViewById(R.id.cl_text);

        cl_show_voice = findViewById(R.id.cl_show_voice);
        cl_show_video = findViewById(R.id.cl_show_video);
        cl_show_text = findViewById(R.id.cl_show_text);
        tv_status_voice = findViewById(R.id.tv_status_voice);
        tv_status_text = findViewById(R.id.tv_status_text);
        tv_status_video = findViewById(R.id.tv_status_video);
        userVoiceView = findViewById(R.id.userVoiceView);
        tv_invite_text = findViewById(R.id.tv_invite_text);
        iv_video_cover = findViewById(R.id.iv_video_cover);

        recoreViewRL = findViewById(R.id.recoreViewRL);
        tv_time_hint = findViewById(R.id.tv_time_hint);
        iv_start = findViewById(R.id.iv_start);
        stopRL = findViewById(R.id.stopRL);
        cpb_progress = findViewById(R.id.cpb_progress);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        // Listeners attach only to the views that findViewById returned.
        if (cl_voice != null) {
            cl_voice.setOnClickListener(this);
        }
        if (cl_video != null) {
            cl_video.setOnClickListener(this);
        }
        if (cl_text != null) {
            cl_text.setOnClickListener(this);
        }
        if (recoreViewRL != null) {
            recoreViewRL.setOnClickListener(this);
        }
        // The record button uses a touch listener instead of a click, which gives press-and-hold
        // recording.
        if (iv_start != null) {
            setRecordVoiceOnTouch();
        }
    }

    @Override
    public void onClick(View arg0) {
        super.onClick(arg0);
        int id = arg0.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.cl_voice) {
            requestVoicePermissions();
        } else if (id == R.id.cl_video) {
            showVideoTypeDialog();
        } else if (id == R.id.cl_text) {
            goInviteSetting();
        } else if (id == R.id.recoreViewRL) {
            // While a take is running, taps on the overlay are ignored so it stays open; otherwise
            // a tap closes it.
            if (isRecordVoice) {
                // 录音时触摸弹窗不会是它消失
            } else {
                hideRecordView();
            }
        }
    }

    private void showRecordView() {
        // Without edit permission for the voice item, the overlay simply stays hidden.
        if (mAuthStatus.canEditInviteRadio()) {
            recoreViewRL.setVisibility(View.VISIBLE);
        }
    }

    private void setRecordVoiceOnTouch() {
        // 按下事件监听
        iv_start.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes ACTION_DOWN, which lets the same view receive the
                // matching ACTION_UP or ACTION_CANCEL; lifting the finger and losing the gesture
                // both end the take.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopRecord();
                        break;
                }

                return true;
            }
        });
    }

    /**
     * 进入邀约文字设置
     */
    private void goInviteSetting() {
        // The edited text comes back through onActivityResult under request code 36.
        if (mAuthStatus.canEditInviteText()) {
            Intent intent = new Intent();
            intent.setClass(this, InviteSettingActivity.class);
            startActivityForResult(intent, 36);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Read for every OK result but used only for request 36.
            String stringExtra = data.getStringExtra("invite_info_text");
            if (requestCode == 17) { // 选择视频
                ArrayList<String> chooseVideos = data.getStringArrayListExtra("VIDEOS");
                // Only the first path is used, which matches the COUNT of 1 that chooseVideo
                // passes to the picker.
                if (chooseVideos != null && chooseVideos.size() != 0) {
                    mChooseVideo = chooseVideos.get(0);
                    upVideo();
                }
            } else if (requestCode == 36) { // 修改邀约文字
                //上传自动邀约文字
                saveInviteText(stringExtra);
            }
        }
    }

    //上传视频
    private void upVideo() {
        //上传文件配置信息
        OssCache configData = OssCache.getCache(getApplication());
        // The upload route comes from the cached config: "api" goes to the HTTP endpoint, while
        // "aliyun", any other value or a null value use object storage.
        if ("aliyun".equals(configData.upload_file_type)) {
            upLoadAli(configData);
        } else if ("api".equals(configData.upload_file_type)) {
            upLoadApi(configData);
        } else {
            upLoadAli(configData);
        }
    }

    private void upLoadApi(OssCache configData) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }
        // The result arrives later as an UpLoadVideoApiData event.
        fileUpLoadHelper.upLoadVideoApi(this, mChooseVideo, null, configData.upload_file_api_address);
    }

    private void upLoadAli(OssCache configData) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }
        // Completion is delivered as an UpLoadVideoOssData event.
        fileUpLoadHelper.upLoadVideoOss(this, mChooseVideo, null, configData);
    }

    /**
     * API uploads return a full address and a cover address, and both are passed on to saveVideo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadApiResult(UpLoadVideoApiData data) {
        saveVideo(data.http_address, data.getCoverHttpAddress());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadOssResult(UpLoadVideoOssData data) {
        // Object-storage uploads report only the stored name, so no cover is sent.
        saveVideo(data.tempname, null);
        dismissProgressAll();
    }

    /**
     * 上传视频保存接口
     *
     * @param video
     * @param cover
     */
    private void saveVideo(String video, String cover) {
        // The helper is shared by every save and query call; its callback code is this instance's
        // hash code, and the Post and GetInviteInfoEvent handlers compare against it.
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
            userHelper.setCallBackCode(hashCode());
        }
        isSetVideo=true;
        // Across the three callers, the slots run video, cover, voice name, voice seconds, text;
        // here only the first two are given.
        userHelper.applyInviteInfo(this, video, cover, null, null, null);
    }

    /**
     * 上传文字保存接口
     *
     * @param text
     */
    private void saveInviteText(String text) {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
            userHelper.setCallBackCode(hashCode());
        }
        isSetText=true;
        userHelper.applyInviteInfo(this, null, null, null, null, text);
    }

    /**
     * 隐藏录音相关视图
     */
    private void hideRecordView() {
        recoreViewRL.setVisibility(View.INVISIBLE);
    }

    /**
     * 请求录音权限
     */
    private void requestVoicePermissions() {
        // Granting the permission opens the recording overlay; refusing only shows a toast.
        PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) { // 同意录音权限
                    showRecordView();
                } else {
                    showToastShort(getResources().getString(R.string.record_voice_no_permission_hint));
                }
            }
        });
    }

    //开始录音
    private void startRecord() {
        // A repeated ACTION_DOWN during a take is ignored.
        if (isRecordVoice) {
            return;
        }
        isRecordVoice = true;
        File file = new File(DIR.TEMP);
        if (!file.exists()) {
            file.mkdir();
        }

        UserCache userCache = UserCache.getInstance().getCache();
        // For example, user id 42 and a millisecond stamp of 5000 give DIR.TEMP/42_5000.mp3.
        mVoicePath = file + "/" + userCache.userid + "_" + DateUtil.getCurrentMS() + ".mp3";
        startRealRecord();
        // startRealRecord leaves the recorder null when setup fails, so the flag is rolled back
        // and the buttons keep their current visibility.
        if (mMediaRecorder == null) {
            isRecordVoice = false;
            return;
        }
        iv_start.setVisibility(View.INVISIBLE);
        stopRL.setVisibility(View.VISIBLE);
        //开启时间任务
        startTimeTask();
        // Progress and the on-screen clock run separately: the scheduler drives the bar and the
        // cutoff, and the countdown drives only the label.
        if (tv_time_hint != null) {
            //开启计时器
            setCountTime();
        }
    }

    //停止录音
    private void stopRecord() {
        if (!isRecordVoice) {
            return;
        }
        // Copied first, because stopTimeTask resets currentTime to 0.
        long recordTime = currentTime; // 记录当前时间
        isRecordVoice = false;
        stopRealRecord();
        iv_start.setVisibility(View.VISIBLE);
        stopRL.setVisibility(View.INVISIBLE);
        // The overlay closes after every take, whether it is uploaded or rejected.
        hideRecordView();
        //停止时间任务
        stopTimeTask();
        // 停止计时器
        if (countTime != null) {
            countTime.cancel();
        }
        if (tv_time_hint != null) {
            tv_time_hint.setSelected(false);
            tv_time_hint.setText(getResources().getString(R.string.skill_edit_record));
        }

        //判断录音时间
        if (recordTime > 1000) {
            // 上传录音
            upVoice();
        } else {
            // 提示: 录音时间过短
            showToastShort(getResources().getString(R.string.record_voice_time_less_hint));
        }
    }

    /**
     * 开启计时器
     */
    private void setCountTime() {

        // The countdown is built once and restarted for later takes; onTick derives the elapsed
        // second from the time left.
        if (countTime == null) {
            countTime = new CountDownTimer(maxTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    tv_time_hint.setSelected(true);
                    // For example, with 28600 ms left, (30000 - 28600) / 1000 = 1, plus 1 gives 2,
                    // and the label reads 00:02; with 17500 ms left the count is 13 and it reads
                    // 00:13.
                    int timeCount = (int) ((maxTime - millisUntilFinished) / 1000) + 1;
                    String timeTxt = "";
                    if (timeCount < 10) {
                        timeTxt = "00:0" + timeCount;
                    } else {
                        timeTxt = "00:" + timeCount;
                    }
                    tv_time_hint.setText(timeTxt);
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onStart() {

                }
            };
        }
        countTime.start();
    }

    /**
     * Runs on the scheduler thread; it only advances the counter and posts an event, and leaves UI
     * work to onProgressChange on the main thread.
     */
    private class PlayTimeTask implements Runnable {

        @Override
        public void run() {
            currentTime = currentTime + stepTime;
            EventBus.getDefault().post(progressData);
        }

    }

    /**
     * 开启时间任务
     */
    private void startTimeTask() {
        // 创建ScheduledExecutorService
        if (mExecutorServicez == null) {
            // A new single-thread scheduler is created per take, since stopTimeTask shuts the old
            // one down and clears the field.
            mExecutorServicez = Executors.newSingleThreadScheduledExecutor();
        }
        // The first tick runs with no delay, then one follows every stepTime milliseconds.
        mExecutorServicez.scheduleAtFixedRate(new PlayTimeTask(), 0, stepTime, TimeUnit.MILLISECONDS);
        currentTime = 0;
        cpb_progress.setProgress(0);
        // The bar's maximum equals maxTime, so the progress value and currentTime share
        // milliseconds as their unit.
        cpb_progress.setMax(maxTime);
    }

    /**
     * 停止时间任务
     */
    private void stopTimeTask() {
        if (mExecutorServicez != null) {
            mExecutorServicez.shutdown();
            mExecutorServicez.shutdownNow();
            // Cleared so the next startTimeTask builds a fresh executor.
            mExecutorServicez = null;
        }
        stopRL.callOnClick();
        currentTime = 0;
        cpb_progress.setProgress(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChange(VoiceProgressData data) {
        // The comparison is strictly greater: at 30000 the bar is full, and the next tick at 30250
        // ends the take, which stopRecord then uploads.
        if (currentTime > maxTime) { // 超过录制时长
            stopRecord();
        } else {
            cpb_progress.setProgress(currentTime);
        }
    }

    public void startRealRecord() {
        File file = new File(mVoicePath);
        // Parent folders and an empty file are created in advance; failures here are only logged
        // and setup continues.
        if (!file.exists()) {
            try {
                File dirs = file.getParentFile();//同样转化为file对象
                if (!dirs.exists()) {//判断路径目录是否存在
                    dirs.mkdirs(); //如果不存在递归继续上溯创建缺失的目录
                }

                file.createNewFile();
            } catch (IOException e) {
                LogUtils.e(e.toString());
            }
        }
        try {
            // Standard MediaRecorder order: source, output format, output file, encoder, then
            // prepare and start.
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setOutputFile(mVoicePath);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (Exception e) {
            LogUtils.e(e.toString());
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
    }

    public void stopRealRecord() {
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example after a very short press; the catch then only releases the recorder.
            mMediaRecorder.stop();
            mMediaRecorder.reset();   // You can reuse the object by going back to setAudioSource() step
            mMediaRecorder.release(); // Now the object cannot be reused
        } catch (Exception e) {
            LogUtils.e(e.toString());
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
            }
        }
    }

    /**
     * 上传录音
     */
    private void upVoice() {

        //上传文件配置信息
        OssCache configData = OssCache.getCache(getApplication());
        // Same routing as upVideo: "api" uses the voice endpoint, and every other value uses
        // object storage.
        if ("aliyun".equals(configData.upload_file_type)) {
            upLoadVoiceAli(configData);
        } else if ("api".equals(configData.upload_file_type)) {
            upLoadVoiceApi(configData);
        } else {
            upLoadVoiceAli(configData);
        }
    }

    private void upLoadVoiceAli(OssCache configData) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }
        if (mOssCache == null) {
            mOssCache = OssCache.getCache(getApplication());
            // Points the shared static upload directory at the voice folder; this assignment runs
            // only when mOssCache is first fetched.
            OssCache.upload_file_aliyun_filedir = OssCache.upload_file_aliyun_radio_intro_filedir;
        }
        if (StringUtil.isEmptyOrNull(mVoicePath)) {
            return;
        }
        UserCache userCache = UserCache.getInstance().getCache();
        //修改文件路径
        mVoiceRename = userCache.userid + "_" + DateUtil.getCurrentMS() + ".mp3";
        fileUpLoadHelper.upLoadFileOss(this, mVoicePath, null, mOssCache, mVoiceRename, getResources().getString(R.string.skill_edit_detail_voice_txt4));
    }

    private void upLoadVoiceApi(OssCache configData) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }
        if (StringUtil.isEmptyOrNull(mVoicePath)) {
            return;
        }
        // This path keeps the local file name; the server's name comes back in UpLoadVoiceApiData.
        fileUpLoadHelper.upLoadVoiceApi(this, mVoicePath, configData.upload_file_api_radio_address);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadFileResult(UpLoadFileOssData_lib result) {
        // Results whose stored name differs from mVoiceRename are ignored.
        if (result.tempname.equals(mVoiceRename)) {
            // 获取更改地址
            saveRecordVoice();
        }
    }

    /**
     * Unlike the storage path, any voice API result is accepted, and its tempname becomes the
     * saved name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadVoiceApiResult(UpLoadVoiceApiData result) {
        // 获取更改地址
        mVoiceRename = result.tempname;
        saveRecordVoice();
    }

    /**
     * 保存录音
     */
    private void saveRecordVoice() {
        //获取当前语音时间
        mRatioTime = String.valueOf(MediaPlayerUtil.getMediaTime(mVoicePath) / 1000);
        //调用接口更改
        saveParams.radio_intro = mVoiceRename;
        // The duration is the media time of the local file divided by 1000, sent as text.
        saveParams.radio_time = mRatioTime;
        saveUserVoice();
        dismissProgressAll();
    }

    /**
     * 保存邀约语音
     */
    private void saveUserVoice() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
            userHelper.setCallBackCode(hashCode());
        }
        isSetRadio=true;
        // The voice name and seconds fill the middle two slots of applyInviteInfo.
        userHelper.applyInviteInfo(this, null, null, mVoiceRename, mRatioTime, null);
    }


    /**
     * 获取设置
     */
    private void queryInviteInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
            userHelper.setCallBackCode(hashCode());
        }
        // The answer comes back as a GetInviteInfoEvent tagged with this instance's hash code.
        userHelper.queryInviteInfo(this);
    }

    /**
     * 显示用户设置信息
     */
    private void showUserInfo() {
        // Nothing is shown until a fetch has delivered data.
        if (mInviteInfo == null) {
            return;
        }
        showUserVoiceAvatar();
        if (userVoiceView != null) {
            userVoiceView.initViews();
            userVoiceView.setVoiceInfo(mInviteInfo.userid, mInviteInfo.radio, mInviteInfo.radio_time);
        }
        if (tv_invite_text != null) {
            tv_invite_text.setText(mInviteInfo.text);
        }
        if (iv_video_cover != null) {
            // NetConfig.getImageUrl turns the stored cover value into an address that ImageUtil
            // can load.
            ImageUtil.showUrl(this, iv_video_cover, NetConfig.getImageUrl(mInviteInfo.video_cover));
        }
    }

    /**
     * 获取视频类型对话框
     */
    private void showVideoTypeDialog() {
        if (mAuthStatus.canEditInviteVideo()) {
            // Built once and reused; both choices lead to upVideo, through onVideoLoad for the
            // camera and through onActivityResult for the picker.
            if (mVideoTypeDialog == null) {
                mVideoTypeDialog = new VideoTypeDialog(this);
                mVideoTypeDialog.setListener(new VideoTypeDialog.Listener() {
                    @Override
                    public void onSelecteCamera() {
                        takeCamera();
                    }

                    @Override
                    public void onSelecteDCIM() {
                        chooseVideo();
                    }
                });
            }
            mVideoTypeDialog.show();
        }
    }

    /**
     * 拍摄视频
     */
    private void takeCamera() {
        Intent intent = new Intent();
        // The recorder screen is expected to echo this value back in UploadVideoData.from, which
        // onVideoLoad checks so that only this instance reacts.
        intent.putExtra("from", String.valueOf(hashCode()));
        RecordVideoPreActivity.startFrom(this, intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoLoad(UploadVideoData result) {
        if (String.valueOf(hashCode()).equals(result.from)) {
            mChooseVideo = result.path;
            upVideo();
        }
    }

    /**
     * 选择视频
     */
    private void chooseVideo() {
        // Request code 17, with a limit of one video and an empty list of preselected ones.
        Intent toPicVideoi = new Intent(this, MultiVideoPickActivity.class);
        toPicVideoi.putExtra("COUNT", 1);
        toPicVideoi.putExtra("VIDEOS", new ArrayList<String>());
        startActivityForResult(toPicVideoi, 17);
    }

    /**
     * 设置用户头像
     */
    private void showUserVoiceAvatar() {
        if (userVoiceView != null && mUserInfo != null) {
            // Uses the user cache read in afterOnCreate, not the fetched invite info.
            userVoiceView.setUser(mUserInfo.userid, mUserInfo.update_avatar_time);
        }
    }

    /**
     * 修改完成
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostInviteInfoEvent(PostInviteInfoEvent result) {
        // Events carrying another owner's callback code are skipped.
        if (hashCode() != result.hashCode) {
            return;
        }
        // The query refreshes the shown content; the flags then move only the items just saved to
        // the under-review state locally, and each is followed by a status refresh.
        queryInviteInfo();
        if (isSetText) {
            isSetText=false;
            mAuthStatus.setInviteTextAuthing();
            checkStatus();
        }
        if (isSetRadio) {
            isSetRadio=false;
            mAuthStatus.setInviteRatioAuthing();
            checkStatus();
        }
        if (isSetVideo) {
            isSetVideo=false;
            mAuthStatus.setInviteVideoAuthing();
            checkStatus();
        }
    }

    /**
     * 获取完成
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInviteInfoEvent(GetInviteInfoEvent result) {
        if (hashCode() != result.hashCode) {
            return;
        }
        // A null payload keeps whatever was shown before.
        if (result.data != null) {
            mInviteInfo = result.data;
            showUserInfo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (userVoiceView != null) {
            // Releases the voice view whenever the screen stops, not only when it is destroyed.
            userVoiceView.release();
        }
    }

    @Override
    public void finish() {
        // Every exit, including the back button, hands the possibly updated status back as
        // RESULT_OK so the caller can refresh its view.
        Intent intent = new Intent();
        intent.putExtra("AUTHSTATUS",mAuthStatus);
        setResult(Activity.RESULT_OK,intent);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // A take still running is stopped here without the upload that stopRecord would do.
        if (isRecordVoice) {
            isRecordVoice = false;
            stopRealRecord();
            stopTimeTask();
            if (countTime != null) {
                countTime.cancel();
            }
        }
        // From here on, late upload, progress and save events no longer reach this instance.
        EventBus.getDefault().unregister(this);
        if (userVoiceView != null) {
            userVoiceView.release();
        }
        super.onDestroy();
    }

    /**
     * 录音进度事件
     */
    private class VoiceProgressData implements Serializable {

    }

    /**
     * 刷新审核状态显示
     */
    private void checkStatus() {
        // Each label is rendered from its matching pass field through getAuth_Txt; after a save,
        // onPostInviteInfoEvent updates that field first, so the refresh shows the new state.
        if (cl_show_voice != null) {
            String status = mAuthStatus.invite_radio_pass;
            tv_status_voice.setText(mAuthStatus.getAuth_Txt(getResources(), status));
        }
        if (cl_show_text != null) {
            String status = mAuthStatus.invite_text_pass;
            tv_status_text.setText(mAuthStatus.getAuth_Txt(getResources(), status));
        }
        if (cl_show_video != null) {
            String status = mAuthStatus.invite_video_pass;
            tv_status_video.setText(mAuthStatus.getAuth_Txt(getResources(), status));
        }
    }
}
