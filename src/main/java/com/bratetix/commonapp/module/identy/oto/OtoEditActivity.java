/*
 * Lets the user attach an intro video, a recorded voice clip of up to 30 seconds and a greeting
 * text to their profile, then uploads them and saves the profile. On start it shows the cached
 * video cover and voice state, and resolves the existing voice URL to a local cached file. Worker
 * threads for thumbnail extraction, download and the record timer report to the main thread only
 * through EventBus posts handled by the @Subscribe methods, so the activity must stay registered
 * from onCreate to onDestroy. Saving chains the uploads: the video first if one was chosen, then
 * the voice, then submit, with each step started by the previous upload's result event.
 */
package com.bratetix.commonapp.module.identy.oto;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserSaveParams;
import com.bratetix.commonapp.module.user.skill.mineedit.up.BitmapData;
import com.bratetix.commonapp.module.user.skill.mineedit.up.dialog.VoiceClickDialog;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.multipick.MultiVideoPickActivity;
import com.bratetix.commonbase.cache.OssCache;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.oss.UpLoadFileOssData_lib;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lib.progressbar.circleprogressbar.CircleProgressBar;
import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.FileUtil;
import lib.util.MediaPlayerUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtoEditActivity extends BaseRouterActivity {

    private ImageView iv_back;

    private ImageView iv_upvideo;
    private ImageView iv_video;
    private ImageView iv_audio;

    private RelativeLayout voicereadyRL;//有录音，但录音未播放状态
    private TextView tv_voicelong;//显示录音时间长度
    private TextView tv_save;

    private View recordViewRL;
    private CircleProgressBar cpb_progress;
    private ImageView iv_start;
    private RelativeLayout stopRL;
    /**
     * Guards startRecord and stopRecord against running twice, and decides whether a tap on the
     * panel or a back press stops recording or just closes the panel.
     */
    private boolean isRecordVoice = false;//是否正在录音

    private LinearLayout ll_oto_words;//语音留言的文字
    private LinearLayout helpLL;

    private MediaRecorder mMediaRecorder;

    /**
     * With stepTime 250 the timer ticks about four times a second; on the tick that brings
     * currentTime to 30250 it passes maxTime, and onProgressChange then ends the recording.
     */
    private int maxTime = 30000;//最长时长 毫秒
    private int currentTime = 0;//当前时长 毫秒
    private int stepTime = 250;

    /**
     * Created by startTimeTask, then shut down and nulled by stopTimeTask, so each recording gets
     * a fresh scheduler.
     */
    private ScheduledExecutorService mExecutorServicez; //单线程池 计时
    /**
     * A single shared instance is posted on every timer tick; it carries no data and serves only
     * as the event type that onProgressChange listens for.
     */
    private VoiceProgressData progressData = new VoiceProgressData();
    private VoiceClickDialog voiceClickDialog;
    private UserCache mUserInfo;
    private String mUserId;
    /**
     * mUserid is set by setUserVoiceInfo and names the local audio cache folder; it is separate
     * from mUserId, which afterOnCreate sets.
     */
    private String mUserid;
    /**
     * Points at the voice clip to upload, either a new recording or the cached or downloaded
     * existing clip; save needs either this or mChooseVideo to be non-empty.
     */
    private String mVoicePath;//录音路径
    private String mChooseVideo;//选中的视频
    /**
     * Written on the thumbnail worker thread and read on the main thread in upVideo, hence
     * volatile; it stays null until the cover JPEG has been written.
     */
    private volatile String mChooseVideoCover;
    /**
     * mVideoRename and mVoiceRename are the upload names; onUpLoadFileResult compares the event's
     * tempname against them to tell which upload finished.
     */
    private String mVideoRename;//重命名后的视频
    private String mVideoCoverRename;
    private FileUpLoadHelper fileUpLoadHelper;
    private OssCache mOssCache;
    private String mVoiceRename;
    private UserHelper userHelper;
    /**
     * Clip length in whole seconds as text; only stopRecord sets it.
     */
    private String mRatioTime;
    private String mOtoWords;
    private String voicePath;
    private String mDownloadUrl;
    private VoiceDownloadData voiceDownloadData;
    private String mDownPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate and is undone in onDestroy; every @Subscribe
        // method here depends on it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_otoinfo_auth);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mUserInfo = UserCache.getInstance().getCache();

        mUserId = mUserInfo.userid;
        // The null checks allow layouts without these views; when the cached profile already has a
        // voice URL, setUserVoiceInfo resolves it to a local file so mVoicePath can be played and
        // uploaded again.
        if (voicereadyRL != null) {
            showVoiceReadyRL();
            if (!StringUtil.isEmptyOrNull(mUserInfo.radio_intro)) {
                setUserVoiceInfo(mUserInfo.userid, mUserInfo.radio_intro, mUserInfo.radio_time);
            }
        }
        if (iv_video != null) {
            showVideoCover();
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_upvideo = (ImageView) findViewById(R.id.iv_upvideo);
        iv_video = (ImageView) findViewById(R.id.iv_video);
        iv_audio = (ImageView) findViewById(R.id.iv_audio);
        voicereadyRL = (RelativeLayout) findViewById(R.id.voicereadyRL);
        tv_voicelong = (TextView) findViewById(R.id.tv_voicelong);
        tv_save = (TextView) findViewById(R.id.tv_save);
        recordViewRL = findViewById(R.id.recordViewRL);
        cpb_progress = (CircleProgressBar) findViewById(R.id.cpb_progress);
        iv_start = (ImageView) findViewById(R.id.iv_start);
        stopRL = (RelativeLayout) findViewById(R.id.stopRL);
        ll_oto_words = (LinearLayout) findViewById(R.id.ll_oto_words);
        helpLL = (LinearLayout) findViewById(R.id.helpLL);
    }

    private void showVideoCover() {
        // With no cover URL the view is INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        if (StringUtil.isEmptyOrNull(mUserInfo.video_cover)) {
            iv_video.setVisibility(View.INVISIBLE);
        } else {
            ImageUtil.showUrl(this, iv_video, mUserInfo.video_cover);
            iv_video.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据是否有录音,来显示相关UI
     */
    private void showVoiceReadyRL() {
        if (!StringUtil.isEmptyOrNull(mUserInfo.radio_intro)) {
            voicereadyRL.setVisibility(View.VISIBLE);
        } else {
            voicereadyRL.setVisibility(View.INVISIBLE);
        }

        if (!StringUtil.isEmptyOrNull(mUserInfo.radio_time)) {
            tv_voicelong.setText(mUserInfo.radio_time);
        } else {
            // When a clip exists but no length is cached, "1" is shown as the length.
            if (voicereadyRL.getVisibility() == View.VISIBLE) {
                tv_voicelong.setText("1");
            }
        }

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);

        iv_upvideo.setOnClickListener(this);
        iv_video.setOnClickListener(this);
        iv_audio.setOnClickListener(this);
        helpLL.setOnClickListener(this);
        if (voicereadyRL != null) {
            voicereadyRL.setOnClickListener(this);
        }
        tv_save.setOnClickListener(this);

        if (recordViewRL != null) {
            recordViewRL.setOnClickListener(this);
        }
        if (iv_start != null) {
            iv_start.setOnClickListener(this);
        }
        if (stopRL != null) {
            stopRL.setOnClickListener(this);
        }
        if (ll_oto_words != null) {
            ll_oto_words.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.helpLL:
                Intent in = new Intent();
                // The help page path is combined with NetConfig.HOST and opened through the
                // router's WEBACTIVITY.
                String helpPath = getResources().getString(R.string.flav_auth_help);
                in.putExtra("URL", UrlHelper.checkHttp(NetConfig.HOST, helpPath));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(OtoEditActivity.this, in);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_upvideo:
            case R.id.iv_video:
                chooseVideo();
                break;
            case R.id.iv_audio:
                showRecordView();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.iv_start:
                requestVoicePermissions();
                break;
            case R.id.recordViewRL:
                // A tap on the panel background closes it only when idle; during a recording the
                // stop control must be used.
                if (!isRecordVoice) {
                    hideRecordView();
                }
                break;
            case R.id.stopRL:
                stopRecord();
                break;
            case R.id.voicereadyRL:
                showVoiceDialog();
                break;
            case R.id.ll_oto_words:
                intent = new Intent(OtoEditActivity.this, OtoWordsActivity.class);
                if (!StringUtil.isEmptyOrNull(mUserInfo.hello_text)) {
                    intent.putExtra("OTO_WORDS", mUserInfo.hello_text);
                }
                // Request code 29 is matched in onActivityResult to read back the greeting text.
                startActivityForResult(intent, 29);
                break;

        }
    }

    private void chooseVideo() {
        Intent intent = new Intent(OtoEditActivity.this, MultiVideoPickActivity.class);
        // Limits the picker to one video and passes an empty preselection.
        intent.putExtra("COUNT", 1);
        ArrayList<String> choose = new ArrayList<>();
        intent.putExtra("VIDEOS", choose);
        startActivityForResult(intent, 17);
    }

    private ExecutorService mExecutorService;
    private BitmapData bitmapData;

    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        // Cleared first, so an upload started before the new cover is written sends no cover
        // rather than the previous video's cover.
        mChooseVideoCover = null;
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                if (bitmapData == null) {
                    bitmapData = new BitmapData();
                }
                Bitmap bitmap = bitmapData.bitmap;
                Bitmap covertBitmap = getVideoThumbnail(mChooseVideo);
                bitmapData.bitmap = covertBitmap;
                // Posted from the worker thread; onLoadBitmap receives it on the main thread. The
                // same BitmapData instance is reused across picks.
                EventBus.getDefault().post(bitmapData);
                try {
                    String coverPath = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
                    // If writing the JPEG fails, mChooseVideoCover stays null.
                    BitmapUtil.storeImage(covertBitmap, coverPath);
                    mChooseVideoCover = coverPath;
                } catch (FileNotFoundException e) {
                }
            }
        });
    }


    /**
     * Returns null when the path cannot be read or no frame is found; the retriever is released in
     * every case.
     */
    private Bitmap getVideoThumbnail(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
        return bitmap;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData data) {
        if (data == null) {
            return;
        }
        Bitmap bitmap = data.bitmap;
        // Skips a null bitmap, for example when getVideoThumbnail failed, so the previous cover
        // stays shown.
        if (bitmap != null && !bitmap.isRecycled()) {
            iv_video.setImageBitmap(bitmap);
            iv_video.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out of a picker, leave the current choices
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 17) {
                ArrayList<String> videos = data.getStringArrayListExtra("VIDEOS");
                if (videos == null || videos.size() == 0) {
                    return;
                }
                // Only the first path is used because the picker was limited to one video.
                mChooseVideo = videos.get(0);
                loadBitmap();
            } else if (requestCode == 29) {
                mOtoWords = data.getStringExtra("OTO_WORDS");
            }
        }
    }

    /*******************
     * 录音*******************
     */

    private void hideRecordView() {
        recordViewRL.setVisibility(View.INVISIBLE);
    }

    private void showRecordView() {
        recordViewRL.setVisibility(View.VISIBLE);
    }

    private class PlayTimeTask implements Runnable {

        @Override
        public void run() {
            // Runs on the scheduler thread every stepTime ms; the UI update happens in
            // onProgressChange on the main thread.
            currentTime += stepTime;
            EventBus.getDefault().post(progressData);
        }
    }

    private class VoiceProgressData implements Serializable {

    }

    private void showVoiceDialog() {
        // The dialog is built once and reused; its path is set again on each show so it plays the
        // latest clip.
        if (voiceClickDialog == null) {
            voiceClickDialog = new VoiceClickDialog(this);
            voiceClickDialog.setListener(new VoiceClickDialog.Listener() {
                @Override
                public void onClickRecord() {
                    super.onClickRecord();
                    showRecordView();
                }
            });
        }
        voiceClickDialog.setVoicePath(mVoicePath);
        voiceClickDialog.show();
    }


    private void requestVoicePermissions() {
        PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // If RECORD_AUDIO is denied nothing happens, and the start button stays
                        // shown.
                        if (allGranted) {
                            startRecord();
                        }
                    }
                });
    }


    private void startRecord() {
        if (isRecordVoice) {
            return;
        }
        isRecordVoice = true;

        File filePath = new File(DIR.TEMP);
        if (!filePath.exists()) {
            filePath.mkdir();
        }
        UserCache uc = UserCache.getInstance().getCache();
        // The previous path is kept so that a failed recorder start falls back to the earlier clip
        // instead of pointing at an empty file.
        String lastVoicePath = mVoicePath;
        // The name is the user id and the current milliseconds, so each recording gets a new file
        // under DIR.TEMP.
        mVoicePath = filePath + "/" + uc.userid + "_" + DateUtil.getCurrentMS() + ".mp3";

        startRealRecord();
        // startRealRecord leaves mMediaRecorder null on any setup failure.
        if (mMediaRecorder == null) {
            isRecordVoice = false;
            mVoicePath = lastVoicePath;
            return;
        }

        iv_start.setVisibility(View.INVISIBLE);
        stopRL.setVisibility(View.VISIBLE);

        startTimeTask();
    }

    private void stopRecord() {
        if (!isRecordVoice) {
            return;
        }
        // Cleared before stopTimeTask runs, so the stopRL click fired there finds isRecordVoice
        // false and returns at once.
        isRecordVoice = false;
        stopRealRecord();

        iv_start.setVisibility(View.VISIBLE);
        stopRL.setVisibility(View.INVISIBLE);
        voicereadyRL.setVisibility(View.VISIBLE);

        // Example: a getMediaTime result of 12750 gives "12" after integer division by 1000.
        mRatioTime = String.valueOf((MediaPlayerUtil.getMediaTime(mVoicePath)) / 1000L);
        tv_voicelong.setText(mRatioTime);
        hideRecordView();
        stopTimeTask();
    }

    private void startTimeTask() {
        if (mExecutorServicez == null) {
            mExecutorServicez = Executors.newSingleThreadScheduledExecutor();
        }
        // Ticking begins at once; the counter and progress bar are reset right after scheduling,
        // and the max is set to maxTime so progress counts in milliseconds.
        mExecutorServicez.scheduleAtFixedRate(new OtoEditActivity.PlayTimeTask(), 0, stepTime, TimeUnit.MILLISECONDS);
        currentTime = 0;
        cpb_progress.setProgress(0);
        cpb_progress.setMax(maxTime);
    }

    private void stopTimeTask() {
        if (mExecutorServicez != null) {
            // shutdownNow cancels the repeating task; the field is nulled so startTimeTask builds
            // a new scheduler.
            mExecutorServicez.shutdown();
            mExecutorServicez.shutdownNow();
            mExecutorServicez = null;
        }
        // The click goes through onClick to stopRecord; after a timeout this performs the actual
        // stop, and when reached from stopRecord itself the flag is already false and the click
        // does nothing.
        stopRL.callOnClick();
        currentTime = 0;
        cpb_progress.setProgress(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChange(OtoEditActivity.VoiceProgressData data) {
        // Example: after 121 ticks currentTime is 30250, which is above 30000, so stopTimeTask
        // ends the recording.
        if (currentTime > maxTime) {
            stopTimeTask();
        } else {
            cpb_progress.setProgress(currentTime);
        }
    }

    /**
     * 开始录音
     */
    public void startRealRecord() {
        // The output file and its parent folders are created before recording; an IOException here
        // is ignored and left to the recorder setup.
        File file = new File(mVoicePath);
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {

            }
        }
        try {
            // MediaRecorder needs this call order: source, format, output file, encoder, then
            // prepare and start. Any failure releases the recorder and leaves it null for
            // startRecord to detect.
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 设置从麦克风采集声音
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setOutputFile(mVoicePath);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.prepare();// 准备
            mMediaRecorder.start();// 开始录制
        } catch (Exception e) {
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
            }
            mMediaRecorder = null;
        }
    }

    /**
     * 停止录音
     */
    public void stopRealRecord() {
        // stop throws if no valid data was recorded, for example after a very short recording;
        // release still runs in the catch so the microphone is freed.
        try {
            mMediaRecorder.stop();
            mMediaRecorder.reset();
            mMediaRecorder.release();
        } catch (Exception e) {
            mMediaRecorder.release();
        }
    }

    /*******************上传*******************/

    /**
     * 上传视频，如果视频选中，则先上传视频，如果没选中，则判断是否有录音，进行上传
     */
    private void upVideo() {

        // With no video chosen the chain starts at the voice upload; save has already ensured that
        // at least one of the two exists.
        if (StringUtil.isEmptyOrNull(mChooseVideo)) {
            upVoice();
        } else {//上传
            mVideoRename = UserCache.getInstance().getCache().userid + "_" + DateUtil.getCurrentMS() + ".mp4";
            String title = getResources().getString(R.string.skill_edit_detail_video_txt4);
            // The result arrives later as an UpLoadFileOssData_lib event matched by mVideoRename.
            fileUpLoadHelper.upLoadFileOss(OtoEditActivity.this, mChooseVideo, mChooseVideoCover, mOssCache, mVideoRename, title);
        }

    }

    /**
     * 上传语音
     */
    private void upVoice() {
        if (!StringUtil.isEmptyOrNull(mVoicePath)) {
            // A fresh name is made for each upload so the result event can be matched against it.
            mVoiceRename = UserCache.getInstance().getCache().userid + "_" + DateUtil.getCurrentMS() + ".mp3";
            String title = getResources().getString(R.string.skill_edit_detail_voice_txt4);
            fileUpLoadHelper.upLoadFileOss(OtoEditActivity.this, mVoicePath, null, mOssCache, mVoiceRename, title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadFileResult(UpLoadFileOssData_lib event) {
        // When the video is done, the cover name from the event is kept, then the voice is
        // uploaded if there is one; otherwise the profile is submitted.
        if (event.tempname.equals(mVideoRename)) {//视频上传结果
            mVideoCoverRename = event.tempnamecover;
            if (StringUtil.isEmptyOrNull(mVoicePath)) {
                submit();
            } else {
                upVoice();
            }
        } else if (event.tempname.equals(mVoiceRename)) {//语音上传结果
            submit();
        }

    }


    /**
     * 上传信息
     */
    private void submit() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        UserSaveParams params = new UserSaveParams();
        // Any part not uploaded in this save stays null, for example mVideoRename when only a
        // voice was chosen.
        params.video_name = mVideoRename;
        params.video_cover = mVideoCoverRename;
        params.radio_intro = mVoiceRename;
        params.radio_time = mRatioTime;
        params.hello_text = mOtoWords;
        userHelper.saveUserInfo(this, params);
        // The saved result arrives as NotifyUserData, which closes the screen.
        dismissProgressAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyUserData(NotifyUserData data) {
        showToastShort(getResources().getString(R.string.oto_verify_result_ok));
        finish();
    }


    /**************** 下载策略 start ****************/
    public void setUserVoiceInfo(String userid, String mp3download, String time) {
        // mp3download is the voice URL; if a local copy already exists at the cache path it is
        // used directly, otherwise it is downloaded in the background.
        mDownloadUrl = mp3download;
        mUserid = userid;
        if (!StringUtil.isEmptyOrNull(mp3download)) {// 语音文件存在
            genVoiceLocal();
            File file = new File(voicePath);
            if (file.exists()) {
                mVoicePath = voicePath;
            } else {
                downLoadMp3(mp3download);
            }
        }
    }

    /**
     * 生成本地文件名
     */
    public String genVoiceLocal() {
        if (StringUtil.isEmptyOrNull(mDownloadUrl)) {
            return null;
        }
        // The cache path is DIR.CACHE_AUDIO, then a folder named by the user id, then the file
        // name that splitFileName takes from the URL.
        voicePath = DIR.CACHE_AUDIO + mUserid + "/" + StringUtil.splitFileName(mDownloadUrl);
        return voicePath;
    }

    /**
     * 下载音频文件
     */
    private void downLoadMp3(final String path) {
        mDownPath = path;
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        final String downPath = path;
        // The target is captured now, so the copy goes where voicePath pointed when the download
        // began.
        final String targetPath = voicePath;
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // The download goes to its own temp file and is then copied to voicePath. Nothing
                // is posted if either step fails.
                String tempPath = DIR.TEMP + "/tempuservoice_" + Thread.currentThread().getId() + ".mp3";
                boolean result = HttpUtils.getInstance(App.getApp()).executeLoad(downPath, tempPath, null);
                if (result) {
                    boolean copy = FileUtil.copyFileResult(tempPath, targetPath);
                    if (copy) {
                        if (voiceDownloadData == null) {
                            voiceDownloadData = new VoiceDownloadData();
                        }
                        voiceDownloadData.filepath = targetPath;
                        EventBus.getDefault().post(voiceDownloadData);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceDownResult(VoiceDownloadData data) {
        if (StringUtil.isEmptyOrNull(voicePath)) {
            return;
        }
        // Only a download that matches the current voicePath is adopted, so a result for an
        // earlier user or URL is ignored.
        if (voicePath.equals(data.filepath)) {
            mVoicePath = voicePath;
        }
    }

    public class VoiceDownloadData implements Serializable {
        public String filepath;
    }


    /*******************
     * 保存
     * *******************/
    private void save() {
        // At least one of a chosen video or a voice path is needed; otherwise a toast explains and
        // nothing is uploaded.
        if (StringUtil.isEmptyOrNull(mChooseVideo) && StringUtil.isEmptyOrNull(mVoicePath)) {
            showToastShort(getResources().getString(R.string.oto_verify_no_voice_video));
            return;
        }
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }
        if (mOssCache == null) {
            mOssCache = OssCache.getCache(getApplication());
            // Sets the shared static OssCache upload folder, only when the cache is first fetched
            // in this activity.
            OssCache.upload_file_aliyun_filedir = OssCache.upload_file_aliyun_radio_intro_filedir;
        }

        upVideo();
    }


    @Override
    public void onBackPressed() {
        // While the record panel is open, back stops an active recording or closes the panel
        // instead of leaving the screen.
        if (recordViewRL != null && recordViewRL.getVisibility() == View.VISIBLE) {
            if (isRecordVoice) {
                stopRecord();
            } else {
                hideRecordView();
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops pending thumbnail and download tasks; a recording in progress is stopped so the
        // microphone is released, and the timer is cancelled before EventBus is unregistered.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        if (isRecordVoice) {
            isRecordVoice = false;
            stopRealRecord();
        }
        if (mExecutorServicez != null) {
            mExecutorServicez.shutdownNow();
            mExecutorServicez = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
