/*
 * Lets a user build a skill entry from a cover picture, one video, a recorded voice clip and a
 * price, then uploads the files and sends the entry. A picked video gets a thumbnail on a worker
 * thread; the thumbnail, the 250 ms recording ticks and each upload result all come back to the
 * main thread as EventBus events. Saving uploads cover, video and voice one after another, and
 * each result handler starts the next upload until submit sends the uploaded names. Recording
 * state lives in isRecordVoice, mMediaRecorder and the tick executor, which must be started and
 * stopped together.
 */
package com.bratetix.commonapp.module.user.skill.mineedit.up;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.skill.mineedit.up.dialog.VoiceClickDialog;
import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.multipick.MultiVideoPickActivity;
import com.bratetix.commonbase.PermissionHelper;
import com.bratetix.commonbase.cache.OssCache;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.oss.UpLoadFileOssData_lib;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lib.progressbar.circleprogressbar.CircleProgressBar;
import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.MediaPlayerUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SkillDetailEditActivity extends BaseRouterActivity {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_priceunit;
    private TextView tv_help;
    private TextView tv_save;
    private EditText et_balance;
    private RelativeLayout voicereadyRL;
    private TextView tv_voicelong;
    private ImageView iv_upvoice;
    private ImageView iv_video;
    private ImageView iv_upvideo;
    private ImageView iv_cover;
    private ImageView iv_upcover;

    private ImageView iv_start;
    private RelativeLayout stopRL;
    private RelativeLayout recoreViewRL;
    private LinearLayout recoreViewLL;
    private CircleProgressBar cpb_progress;

    /**
     * Skill type from the launching intent; afterOnCreate finishes the screen when it is missing,
     * and its id, name, unit and help URL feed the title, price label and submitted data.
     */
    private SkillEditItem mSkillType;
    private String mChooseCoverPath;
    private String mChooseVideo;
    private String mChooseVideoCover;
    /**
     * Remote file names built when each upload starts; onUpLoadFileResult compares a result's
     * tempname against them to tell which upload finished.
     */
    private String mCoverRename;
    private String mVideoRename;
    private String mVoiceRename;
    private String mVideoCoverRename;
    private String mVoicePath;
    private String mPrice;
    private String mRatioTime;

    /**
     * Created on the first video pick and reused; onDestroy shuts it down, and loadBitmap checks
     * isShutdown under the activity lock to drop a late thumbnail.
     */
    private ExecutorService mExecutorService;

    private UserHelper userHelper;
    private FileUpLoadHelper fileUpLoadHelper;
    private OssCache mOssCache;

    /**
     * True only between a successful startRecord and the next stopRecord; it guards both methods
     * against running twice and decides what back and outside taps do.
     */
    private boolean isRecordVoice = false;

    private VoiceClickDialog voiceClickDialog;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_skilldetailedit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so events posted during base setup are not lost;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // The extra is read as Serializable; a missing or wrong-typed value leaves this null, and
        // afterOnCreate then closes the screen.
        mSkillType = (SkillEditItem) intent.getSerializableExtra("SKILLTYPE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (mSkillType == null) {
            finish();
            return;
        }
        if (tv_title != null) {
            tv_title.setText(mSkillType.skill_name);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_priceunit = findViewById(R.id.tv_priceunit);
        tv_help = findViewById(R.id.tv_help);
        tv_save = findViewById(R.id.tv_save);
        et_balance = findViewById(R.id.et_balance);
        voicereadyRL = findViewById(R.id.voicereadyRL);
        tv_voicelong = findViewById(R.id.tv_voicelong);
        iv_upvoice = findViewById(R.id.iv_upvoice);
        iv_video = findViewById(R.id.iv_video);
        iv_upvideo = findViewById(R.id.iv_upvideo);
        iv_cover = findViewById(R.id.iv_cover);
        iv_upcover = findViewById(R.id.iv_upcover);

        cpb_progress = findViewById(R.id.cpb_progress);
        iv_start = findViewById(R.id.iv_start);
        stopRL = findViewById(R.id.stopRL);
        recoreViewRL = findViewById(R.id.recoreViewRL);
        recoreViewLL = findViewById(R.id.recoreViewLL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        TxtCache txtCache = TxtCache.getCache(this.getApplication());
        // Builds a label such as balanceName/1hour from the cached balance name, the unit count
        // and the price unit.
        tv_priceunit.setText(txtCache.k_balance_name + "/" + mSkillType.unit_num + mSkillType.price_unit);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_help.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        voicereadyRL.setOnClickListener(this);
        iv_upvoice.setOnClickListener(this);
        iv_video.setOnClickListener(this);
        iv_upvideo.setOnClickListener(this);
        iv_cover.setOnClickListener(this);
        iv_upcover.setOnClickListener(this);
        iv_start.setOnClickListener(this);
        stopRL.setOnClickListener(this);
        recoreViewRL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_help:
                // The help page opens only when the skill carries a URL in skill_img; otherwise
                // the tap does nothing.
                if (!StringUtil.isEmptyOrNull(mSkillType.skill_img)) {
                    Intent intent = new Intent();
                    intent.putExtra("URL", mSkillType.skill_img);
                    RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
                }
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.voicereadyRL:
                showVoiceDialog();
                break;
            case R.id.recoreViewRL:
                /**
                 * 没有开始录音,就关闭录音窗口
                 */
                if (!isRecordVoice) {
                    hideRecordView();
                }
                break;
            case R.id.iv_upvoice:
                //打开录音窗口
                showRecordView();
                break;
            case R.id.iv_upvideo:
            case R.id.iv_video:
                chooseVideo();
                break;
            case R.id.iv_upcover:
            case R.id.iv_cover:
                choosePic();
                break;
            case R.id.iv_start:
                //开始录音
                requestVoicePermissions();
                break;
            case R.id.stopRL:
                //停止录音
                stopRecord();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the recording panel is open, back stops an active recording, which also hides the
        // panel, or just hides an idle panel; only when the panel is hidden does back leave the
        // screen.
        if (recoreViewRL.getVisibility() == View.VISIBLE) {
            if (isRecordVoice) {
                stopRecord();
            } else {
                hideRecordView();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // A recording still running when the screen closes is stopped so the recorder is released.
        if (isRecordVoice) {
            isRecordVoice = false;
            stopRealRecord();
        }
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        if (mExecutorServicez != null) {
            mExecutorServicez.shutdown();
            mExecutorServicez.shutdownNow();
        }
        // Same lock as the thumbnail task, so a thumbnail finished during teardown is either
        // recycled here or recycled by the task after it sees the executor shut down.
        synchronized (this) {
            if (bitmapData != null) {
                if (bitmapData.bitmap != null && !bitmapData.bitmap.isRecycled()) {
                    bitmapData.bitmap.recycle();
                }
            }
            bitmapData = null;
        }
        super.onDestroy();
    }

    private void showVoiceDialog() {
        // The dialog is built once; its re-record button reopens the recording panel.
        if (voiceClickDialog == null) {
            voiceClickDialog = new VoiceClickDialog(this);
            voiceClickDialog.setListener(new VoiceClickDialog.Listener() {
                @Override
                public void onClickRecord() {
                    super.onClickRecord();
                    //重新录制
                    showRecordView();
                }
            });
        }
        // Refreshed before every show so the dialog plays the newest recording.
        voiceClickDialog.setVoicePath(mVoicePath);
        voiceClickDialog.show();
    }

    private void hideRecordView() {
        recoreViewRL.setVisibility(View.INVISIBLE);
    }

    private void showRecordView() {
        recoreViewRL.setVisibility(View.VISIBLE);
    }

    private void choosePic() {
        requestReadWritePermission();
    }

    /**
     * 开放图片选择
     */
    private void requestReadWritePermission() {
        // If any requested permission is refused, a toast says local pictures cannot be shown and
        // no picker opens; otherwise the photo picker returns under request code 2.
        String[] readWritePermission = PermissionHelper.getReadWritePermission(true);
        PermissionX.init(this).permissions(readWritePermission)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        SysUtil.choosePhoto(this, 2);
                    } else {
                        showToastShort("您未通过读写权限，无法显示本地图片");
                    }
                });
    }

    /**
     * 选择视频
     */
    private void chooseVideo() {
        Intent intent = new Intent(this, MultiVideoPickActivity.class);
        // Asks the picker for one video, starting with an empty selection; the result comes back
        // under request code 17.
        intent.putExtra("COUNT", 1);
        intent.putExtra("VIDEOS", new ArrayList<String>());
        startActivityForResult(intent, 17);
    }

    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Extraction runs off the main thread; a null thumbnail still goes through, but
                // onLoadBitmap then shows nothing.
                Bitmap videoThumbnail = getVideoThumbnail(mChooseVideo);
                BitmapData d;
                // One BitmapData object is reused for every pick, and its bitmap is replaced under
                // the lock the teardown uses.
                synchronized (SkillDetailEditActivity.this) {
                    if (mExecutorService.isShutdown()) {
                        if (videoThumbnail != null) {
                            videoThumbnail.recycle();
                        }
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }
                    bitmapData.bitmap = videoThumbnail;
                    d = bitmapData;
                }
                EventBus.getDefault().post(d);
                try {
                    // The thumbnail is also written to a temp JPEG named by the current
                    // milliseconds, and upVideo sends that file as the video cover.
                    mChooseVideoCover = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
                    BitmapUtil.storeImage(videoThumbnail, mChooseVideoCover);
                } catch (FileNotFoundException e) {
                }

            }
        });

    }

    /**
     * Returns a representative frame of the file, or null if the source cannot be read; the
     * retriever is released in every case.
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

    private BitmapData bitmapData;

    /**
     * Runs on the main thread and only shows a bitmap that exists and has not been recycled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData bitmapData) {
        if (bitmapData == null) {
            return;
        }
        if (bitmapData.bitmap != null && !bitmapData.bitmap.isRecycled()) {
            iv_video.setImageBitmap(bitmapData.bitmap);
            iv_video.setVisibility(View.VISIBLE);
        }
    }

    private void save() {
        // Checks cover, video, voice and price in that order, and the first missing one shows its
        // toast and stops the save.
        if (StringUtil.isEmptyOrNull(mChooseCoverPath)) {
            showToastShort(getResources().getString(R.string.skill_edit_detail_cover_txt3));
            return;
        }
        if (StringUtil.isEmptyOrNull(mChooseVideo)) {
            showToastShort(getResources().getString(R.string.skill_edit_detail_video_txt3));
            return;
        }
        if (StringUtil.isEmptyOrNull(mVoicePath)) {
            showToastShort(getResources().getString(R.string.skill_edit_detail_voice_txt3));
            return;
        }
        mPrice = et_balance.getText().toString();
        if (StringUtil.isEmptyOrNull(mPrice)) {
            showToastShort(getResources().getString(R.string.skill_edit_detail_price_txt));
            return;
        }
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(this.getApplication());
        }
        if (mOssCache == null) {
            mOssCache = OssCache.getCache(getApplication());
            // Switches the shared upload directory to the skill directory; the static field keeps
            // this value for later uploads as well.
            OssCache.upload_file_aliyun_filedir = OssCache.upload_file_aliyun_filedir_skill;
        }

        // Only the first upload starts here; the rest are chained from onUpLoadFileResult.
        upCover();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadFileResult(UpLoadFileOssData_lib upLoadFileResultData) {
        // A result whose tempname matches none of the three names is ignored, so only this
        // screen's own uploads move the chain on.
        if (upLoadFileResultData.tempname.equals(mCoverRename)) {
            //上传封面成功
            upVideo();
        } else if (upLoadFileResultData.tempname.equals(mVideoRename)) {
            //上传视频成功
            mVideoCoverRename = upLoadFileResultData.tempnamecover;
            // The video result also carries the uploaded cover name, kept in mVideoCoverRename for
            // submit.
            upVoice();
        } else if (upLoadFileResultData.tempname.equals(mVoiceRename)) {
            //上传语音成功,提交数据到服务器
            submit();
        }
    }

    private void upCover() {
        if (StringUtil.isEmptyOrNull(mChooseCoverPath)) {
            upVideo();
            return;
        }
        // Names follow userid_milliseconds.ext, for example 42_1700000000000.jpg, so each upload
        // in a chain gets its own name.
        mCoverRename = UserCache.getInstance().getCache().userid + "_" + DateUtil.getCurrentMS() + ".jpg";
        fileUpLoadHelper.upLoadFileOss(this, mChooseCoverPath, null, mOssCache, mCoverRename, getResources().getString(R.string.skill_edit_detail_cover_txt4));
    }

    private void upVideo() {
        // Each upload step passes straight to the next one when its local path is empty, so the
        // chain always reaches submit.
        if (StringUtil.isEmptyOrNull(mChooseVideo)) {
            upVoice();
            return;
        }
        mVideoRename = UserCache.getInstance().getCache().userid + "_" + DateUtil.getCurrentMS() + ".mp4";
        fileUpLoadHelper.upLoadFileOss(this, mChooseVideo, mChooseVideoCover, mOssCache, mVideoRename, getResources().getString(R.string.skill_edit_detail_video_txt4));
    }

    private void upVoice() {
        if (StringUtil.isEmptyOrNull(mVoicePath)) {
            submit();
            return;
        }
        mVoiceRename = UserCache.getInstance().getCache().userid + "_" + DateUtil.getCurrentMS() + ".mp3";
        fileUpLoadHelper.upLoadFileOss(this, mVoicePath, null, mOssCache, mVoiceRename, getResources().getString(R.string.skill_edit_detail_voice_txt4));
    }

    /**
     * Sends the uploaded names rather than local paths, together with the price text and the
     * recorded seconds.
     */
    private void submit() {
        if (userHelper == null) {
            userHelper = new UserHelper(SkillDetailEditActivity.this.getApplication());
        }
        UpSkillParams params = new UpSkillParams();
        params.skilltype = mSkillType.id;
        params.skillcover = mCoverRename;
        params.skillvideo = mVideoRename;
        params.skillvideocover = mVideoCoverRename;
        params.skillradio = mVoiceRename;
        params.skillprice = mPrice;
        params.radio_time = mRatioTime;
        userHelper.upSkillInfo(this, params);
        // The progress display is cleared right after the request is handed to UserHelper.
        dismissProgressAll();
    }

    private void requestVoicePermissions() {
        String[] requestPermissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
        };
        PermissionX.init(this).permissions(requestPermissions)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        startRecord();
                    }
                });

    }

    private void startRecord() {
        // A second start while recording is ignored.
        if (isRecordVoice) {
            return;
        }
        isRecordVoice = true;
        // Creates only the last folder of DIR.TEMP when it is missing.
        File f = new File(DIR.TEMP);
        if (!f.exists()) {
            f.mkdir();
        }
        UserCache uc = UserCache.getInstance().getCache();
        // The old path is kept so a failed start leaves the earlier recording in place for saving
        // and playback.
        String lastVoicePath = mVoicePath;
        mVoicePath = f + "/" + uc.userid + "_" + DateUtil.getCurrentMS() + ".mp3";

        startRealRecord();
        // startRealRecord sets the recorder to null on any setup error, which is the only failure
        // signal checked here.
        if (mMediaRecorder == null) {
            isRecordVoice = false;
            mVoicePath = lastVoicePath;
            showToastShort("录音失败");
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
        // Clearing the flag first makes the nested stopRecord call from stopTimeTask return at
        // once.
        isRecordVoice = false;
        stopRealRecord();

        iv_start.setVisibility(View.VISIBLE);
        stopRL.setVisibility(View.INVISIBLE);
        voicereadyRL.setVisibility(View.VISIBLE);
        // The length MediaPlayerUtil reports for the new file, divided by 1000, is shown next to
        // the clip and sent as radio_time.
        mRatioTime = String.valueOf(MediaPlayerUtil.getMediaTime(mVoicePath) / 1000);
        tv_voicelong.setText(mRatioTime);
        hideRecordView();
        stopTimeTask();
    }

    private ScheduledExecutorService mExecutorServicez;
    /**
     * Recording cap in milliseconds, used both as the progress bar maximum and as the auto-stop
     * limit.
     */
    private int maxTime = 30 * 1000;
    private int currentTime = 0;
    private int stepTime = 250;// 每次刷新间隔时长0.25秒
    /**
     * One empty event object posted on every tick; the subscriber reads currentTime from the
     * activity rather than from the event.
     */
    private ProgressData progressData = new ProgressData();

    private class ProgressData implements Serializable {
    }

    private class PlayTimeTask implements Runnable {
        @Override
        public void run() {
            // Runs on the scheduler thread and adds 250 ms per tick; with the first tick at 0 ms,
            // the tick at 30 000 ms raises it to 30 250, which is past maxTime and stops the
            // recording.
            currentTime += stepTime;
            EventBus.getDefault().post(progressData);
        }
    }

    private void startTimeTask() {
        if (mExecutorServicez == null) {
            mExecutorServicez = Executors.newSingleThreadScheduledExecutor();
        }
        // Ticks start immediately and repeat every stepTime milliseconds on the single scheduler
        // thread.
        mExecutorServicez.scheduleAtFixedRate(new PlayTimeTask(), 0, stepTime, TimeUnit.MILLISECONDS);

        currentTime = 0;
        cpb_progress.setProgress(0);
        cpb_progress.setMax(maxTime);
    }

    private void stopTimeTask() {
        if (mExecutorServicez != null) {
            // The executor is shut down and set to null, so the next recording creates a new one.
            mExecutorServicez.shutdown();
            mExecutorServicez.shutdownNow();
            mExecutorServicez = null;
        }
        // Stops recording through the stop button's listener when the cap is reached; if
        // stopRecord started this call, its cleared flag makes the nested call return, so the loop
        // ends.
        stopRL.callOnClick();
        currentTime = 0;
        cpb_progress.setProgress(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChange(ProgressData progressData) {
        // The cap check runs on the main thread, so stopping always happens there.
        if (currentTime > maxTime) {
            stopTimeTask();
        } else {
            cpb_progress.setProgress(currentTime);
        }
    }

    private MediaRecorder mMediaRecorder;

    public void startRealRecord() {
        File file = new File(mVoicePath);
        // Makes sure the output file and its parent folders exist before recording; an IOException
        // here is ignored and the recorder setup decides success.
        if (!file.exists()) {

            try {
                File pFile = file.getParentFile();
                if (!pFile.exists()) {
                    pFile.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {

            }
        }
        // Errors from setup, prepare or start are caught here; the recorder is then released and
        // cleared, which startRecord checks.
        try {
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setOutputFile(mVoicePath);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            // 准备、开始
            mMediaRecorder.prepare();
            mMediaRecorder.start();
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
        try {
            // Stop and release are in separate try blocks so the recorder is still released when
            // stop throws, for example after a very short recording.
            mMediaRecorder.stop();
        } catch (Exception e) {
        }
        try {
            mMediaRecorder.reset();
            mMediaRecorder.release();
        } catch (Exception e) {
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing; code 2 is the photo picker and code 17 is the video
        // picker.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                Uri imgUri = data.getData();
                // The content Uri is turned into a file path, which later serves as the local
                // cover to upload.
                mChooseCoverPath = SysUtil.getRealpathFromUri(SkillDetailEditActivity.this, imgUri);
                ImageUtil.showFile(this, iv_cover, mChooseCoverPath);
                iv_cover.setVisibility(View.VISIBLE);
            } else if (requestCode == 17) {
                // Only the first returned video is used, and an empty or missing list keeps the
                // earlier choice.
                ArrayList<String> videos = data.getStringArrayListExtra("VIDEOS");
                if (videos == null || videos.size() == 0) {
                    return;
                }
                mChooseVideo = videos.get(0);
                loadBitmap();
            }
        }
    }
}
