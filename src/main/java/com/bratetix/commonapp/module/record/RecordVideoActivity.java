/*
 * Records a short camera video with TRTC local recording, optionally passing each preview frame
 * through the FaceUnity renderer, then hands the file path on. A tap on start asks TRTC to record
 * to a new file. Only when TRTC reports that recording began do the buttons swap and a 250 ms
 * timer start; its ticks travel through EventBus to the main thread to advance the progress ring.
 * Recording ends by the stop button, by pausing the screen or by passing 15 seconds, and each of
 * these goes through stopLocalRecording so that TRTC's completion callback picks the next screen
 * and finishes the activity. With a "from" extra, the path is instead posted as an UploadVideoData
 * event from onDestroy.
 */
package com.bratetix.commonapp.module.record;

import android.content.Intent;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.faceunity.app.data.FaceUnityDataFactory;
import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.nama.FURenderer;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.personalfunc.lanv.UploadVideoData;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonbase.config.DIR;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.io.File;
import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lib.progressbar.circleprogressbar.CircleProgressBar;
import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordVideoActivity extends BaseRouterActivity {

    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_record_video);
    }

    private ImageView iv_light;
    private ImageView iv_close;
    private ImageView iv_camera;
    private CircleProgressBar cpb_progress;
    private ImageView iv_start;
    private RelativeLayout stopRL;

    private boolean isLightOn;// 是否开启闪光灯

    private ScheduledExecutorService mExecutorService;
    /**
     * True only from TRTC confirming that recording began until the timer stops or the completion
     * callback runs; close and back are ignored while it holds.
     */
    private boolean isRecording = false;
    /**
     * Set only when a recording finishes with errCode 0 and a "from" extra was given; onDestroy
     * reads it to decide whether to post the path.
     */
    private boolean isRecordEnd = false;

    /**
     * Limit in milliseconds; with stepTime 250 the ring fills in 60 ticks, and the 61st tick,
     * which brings currentTime to 15250, ends the recording.
     */
    private int maxTime = 15 * 1000;
    private int currentTime = 0;
    private int stepTime = 250;
    /**
     * One shared empty event object that carries no data, because the subscriber reads currentTime
     * from this activity.
     */
    private ProgressData progressData = new ProgressData();
    private String from;
    private String mFilePath;

    private UploadVideoData uploadVideoData; //上传视频，给发布页面回调。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subscribes to the ProgressData events the timer posts; the registration is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_light = findViewById(R.id.iv_light);
        iv_close = findViewById(R.id.iv_close);
        iv_camera = findViewById(R.id.iv_camera);
        cpb_progress = findViewById(R.id.cpb_progress);
        iv_start = findViewById(R.id.iv_start);
        stopRL = findViewById(R.id.stopRL);
        glViewFL=findViewById(R.id.glViewFL);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_start.setOnClickListener(this);
        stopRL.setOnClickListener(this);
        iv_camera.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        iv_light.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_start:
                startRecord();
                break;
            case R.id.stopRL:
                stopRecord();
                break;
            case R.id.iv_camera://切换摄像头
                mTRTCCloud.switchCamera();
                // The flag mirrors the switch so that the frame callback can tell the beauty
                // renderer which camera the frames come from.
                mIsUseFrontCamera = !mIsUseFrontCamera;
                break;
            case R.id.iv_close:
                if (isRecording) {
                    return;
                }
                finish();
                break;
            case R.id.iv_light:
                checkLight();
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
    }

    @Override
    public void onPause() {
        // Leaving the screen mid-recording takes the same stop path as the stop button, which ends
        // in finish() once TRTC reports completion.
        if (isRecording) {
            stopRL.callOnClick();
        }
        super.onPause();
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initBeauty();
        initTxPusher();
    }

    @Override
    protected void onDestroy() {
        // Stops any pending ticks so that none posts progress after the activity is gone.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        EventBus.getDefault().unregister(this);
        releaseTxPush();
        // Only a finished recording started with a "from" extra is reported; the event goes out
        // after TRTC has been released, reusing any existing UploadVideoData.
        if (!StringUtil.isEmptyOrNull(from) && isRecordEnd) {
            if (uploadVideoData == null) {
                uploadVideoData = new UploadVideoData();
            }
            uploadVideoData.path = mFilePath;
            uploadVideoData.from = from;
            EventBus.getDefault().post(uploadVideoData);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (isRecording) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        if (intent != null) {
            from = intent.getStringExtra("from");
        }
    }

    private void startRecord() {
        // mkdir creates only the last directory level of DIR.TEMP.
        File folder = new File(DIR.TEMP); //新建文件夹
        if (!folder.exists()) {
            folder.mkdir();
        }
        UserCache cach = UserCache.getInstance().getCache();

        // For userid 42 and a millisecond value of 1234 this gives DIR.TEMP + "/42_1234.mp4"; the
        // path is kept for the completion callback and the upload event.
        mFilePath = folder + "/" + cach.userid + "_" + DateUtil.getCurrentMS() + ".mp4";

        TRTCCloudDef.TRTCLocalRecordingParams params = new TRTCCloudDef.TRTCLocalRecordingParams();
        params.filePath = mFilePath;
        // UI and timer changes wait for onLocalRecordBegin, so a start that fails leaves the
        // screen unchanged.
        mTRTCCloud.startLocalRecording(params);
    }

    private void stopRecord() {
        // The result arrives in onLocalRecordComplete, which resets the buttons and finishes the
        // activity.
        mTRTCCloud.stopLocalRecording();
    }

    /**
     * 闪光灯
     */

    private void checkLight() {
        if (mTRTCCloud != null) {
            // The torch flag flips only when the current camera reports torch support; otherwise
            // the tap does nothing.
            if (mTRTCCloud.isCameraTorchSupported()) {
                isLightOn = !isLightOn;
                mTRTCCloud.enableTorch(isLightOn);
            }
        }
    }

    private void startTimeTask() {
        // The executor is created once; ticks begin with no delay and repeat every stepTime ms, so
        // the first tick already adds 250 to currentTime.
        if (mExecutorService == null) {
            mExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        mExecutorService.scheduleAtFixedRate(new PlayTimeTask(), 0, stepTime, TimeUnit.MILLISECONDS);
        isRecording = true;
        currentTime = 0;
        cpb_progress.setProgress(0);
        cpb_progress.setMax(maxTime);
    }

    private void stopTimeTask() {
        if (mExecutorService != null) {
            // Stops the ticks, then clicks the stop button so the click goes through onClick to
            // stopRecord and TRTC closes the file.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        isRecording = false;
        stopRL.callOnClick();
        currentTime = 0;
        cpb_progress.setProgress(0);
    }

    private class PlayTimeTask implements Runnable {

        @Override
        public void run() {
            // Runs on the executor thread, so it only advances the counter and posts the event;
            // the view is updated on the main thread in onProgressChange.
            currentTime += stepTime;
            EventBus.getDefault().post(progressData);
        }
    }

    private class ProgressData implements Serializable {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChange(ProgressData progressData) {
        // A count of 15000 is still drawn, while 15250 stops the timer and the recording instead
        // of setting progress.
        if (currentTime > maxTime) {
            stopTimeTask();
            return;
        }
        cpb_progress.setProgress(currentTime);
    }

    private static final String FU_TAG = "FURenderer";
    //GLSurfaceView渲染的View
    protected GLSurfaceView mGLView;
    private FURenderer mFURenderer;

    private TXCloudVideoView mPusherView;
    /**
     * Shared TRTC instance, released and set to null in releaseTxPush.
     */
    private TRTCCloud mTRTCCloud;

    private FrameLayout glViewFL;
    private FaceUnityDataFactory mFaceUnityDataFactory;

    /**
     * When false, no frame-processing listener is installed on TRTC.
     */
    private boolean mIsFuEffect = true;
    private boolean mIsUseFrontCamera = true;

    private void initBeauty() {
        mIsFuEffect = true; // 默认开启美颜和贴纸
        String sp = "";
        if (!StringUtil.isEmptyOrNull(sp)) {
            if (DateUtil.getCurrentDayMS() > DateUtil.formatDate(sp, "yyyy-MM-dd")) {
                mIsFuEffect = false; // 不开启美颜和贴纸
            }
        }
        // The beauty data factory binds to the current renderer only when effects are on and a
        // renderer instance was returned.
        mFURenderer = FURenderer.getInstance();
        mFaceUnityDataFactory = new FaceUnityDataFactory(0);
        if (mIsFuEffect && mFURenderer != null) { // 判断 美颜效果 是否开启
            mFaceUnityDataFactory.bindCurrentRenderer();
        }

    }

    private void initTxPusher() {
        mPusherView = findViewById(R.id.mPushView);

        // Uses the application context for the shared instance, which releaseTxPush destroys.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        if (mIsFuEffect) { // 判断 美颜效果 是否开启
            // 2：像素格式，3：缓冲区类型（纹理）
            mTRTCCloud.setLocalVideoProcessListener(2, 3, new TRTCCloudListener.TRTCVideoFrameListener() {
                @Override
                public void onGLContextCreated() {
                    Log.i(FU_TAG, "tex onGLContextCreated: " + EGL14.eglGetCurrentContext());
                    // Runs when TRTC creates its GL context, so the renderer is prepared in the
                    // context it will later draw in.
                    mFURenderer.prepareRenderer(null);
                }

                @Override
                public int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame srcFrame, TRTCCloudDef.TRTCVideoFrame dstFrame) {
                    // Facing is set on every frame, so a camera switch applies from the next
                    // frame; the texture id the renderer returns replaces the destination frame's
                    // texture.
                    mFURenderer.setCameraFacing(mIsUseFrontCamera ? CameraFacingEnum.CAMERA_FRONT : CameraFacingEnum.CAMERA_BACK);
                    dstFrame.texture.textureId = mFURenderer.onDrawFrameSingleInput(srcFrame.texture.textureId, srcFrame.width, srcFrame.height);
                    return 0;
                }

                @Override
                public void onGLContextDestory() {
                    Log.i(FU_TAG, "tex onGLContextDestory: " + EGL14.eglGetCurrentContext());
                    mFURenderer.release();
                }
            });
        }


        mTRTCCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                super.onError(errCode, errMsg, extraInfo);
                LogUtils.e("TRTCCloud:...code:" + errCode + "...msg:" + errMsg);
            }

            @Override
            public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
                super.onWarning(warningCode, warningMsg, extraInfo);
                LogUtils.w("TRTCCloud:...code:" + warningCode + "...msg:" + warningMsg);

            }

            @Override
            public void onLocalRecordBegin(int errCode, String storagePath) {
                super.onLocalRecordBegin(errCode, storagePath);
                LogUtils.d("TRTCCloud录屏开始:onLocalRecordBegin...code:" + errCode + "...storagePath:" + storagePath);
                // A non-zero code means recording did not start, so the buttons and the timer stay
                // as they were.
                if (errCode != 0) {
                    return;
                }
                iv_start.setVisibility(View.INVISIBLE);
                stopRL.setVisibility(View.VISIBLE);
                startTimeTask();
            }

            @Override
            public void onLocalRecording(long duration, String storagePath) {
                super.onLocalRecording(duration, storagePath);
                LogUtils.d("TRTCCloud录屏进行中:onLocalRecording...duration:" + duration + "...storagePath:" + storagePath);
            }

            @Override
            public void onLocalRecordComplete(int errCode, String storagePath) {
                super.onLocalRecordComplete(errCode, storagePath);
                LogUtils.d("TRTCCloud录屏结束:onLocalRecordComplete...code:" + errCode + "...storagePath:" + storagePath);
                // Runs on both success and failure: the buttons reset and the activity finishes
                // either way, but only errCode 0 leads on to publishing or to flagging the path
                // for onDestroy.
                iv_start.setVisibility(View.VISIBLE);
                stopRL.setVisibility(View.INVISIBLE);
                isRecording = false;
                Intent intent = new Intent();
                intent.putExtra("VIDEOPATH", mFilePath);
                if (errCode == 0) {
                    if (StringUtil.isEmptyOrNull(from)) {
                        // Without a "from" extra, the path goes to the publish screen as the
                        // VIDEOPATH extra.
                        RouterManager.getActivityRouter("PUBLISHVIDEOACTIVITY").startActivity(RecordVideoActivity.this, intent);
                    } else {
                        isRecordEnd = true;
                    }
                }
                finish();
            }
        });

        // Passing true starts the preview on the front camera, matching the initial value of
        // mIsUseFrontCamera.
        mTRTCCloud.startLocalPreview(true, mPusherView);
        // 开启本地音频采集
        mTRTCCloud.startLocalAudio(2);
    }

    //释放TRTC
    private void releaseTxPush() {
        //释放fu
        if (mFURenderer != null) {
            // Releases the renderer here as well as in onGLContextDestory.
            mFURenderer.release();
        }
        //释放TRTC
        if (mTRTCCloud != null) {
            mTRTCCloud.stopAllRemoteView();
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom();
            // The listener is cleared so that TRTC callbacks no longer reach this activity before
            // the shared instance is destroyed.
            mTRTCCloud.setListener(null);
        }
        mTRTCCloud = null;
        TRTCCloud.destroySharedInstance();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
