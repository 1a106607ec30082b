/*
 * Plays the video at a path given in the intent, with a close button, a play/pause toggle and a
 * seek bar. startFrom builds the intent. initVideoView starts loading and disables the seek bar
 * until onPrepared sets its range to the duration in milliseconds and starts playback. A
 * single-thread scheduler runs PlayTimeTask every 250 ms; the task reads the player position,
 * fills the shared progressData and posts it through EventBus. onProgressChange then updates the
 * time text and seek bar on the main thread. onDestroy stops playback, unregisters and shuts the
 * scheduler down.
 */
package com.bratetix.commonapp.widget.activity.videopreview;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPreviewActivity extends BaseRouterActivity {
    private String mVideoPath;
    private LinearLayout parentLL;
    private RelativeLayout coloseRL;
    private VideoView videoView;
    private RelativeLayout controlRL;
    private SeekBar sb_progress;
    private ImageView iv_status;
    private TextView tv_progress;
    private ScheduledExecutorService mScheduledExecutorService;
    /**
     * One instance is reused for every tick: the scheduler thread overwrites its fields and posts
     * the same object each time.
     */
    private ProgressData progressData = new ProgressData();

    /**
     * Puts the path under the extra key that onGetIntent reads back.
     */
    public static void startFrom(Context context, String path) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("VIDEOPATH", path);
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_preview);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mVideoPath = intent.getStringExtra("VIDEOPATH");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        initVideoView();
        startTimeTask();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        videoView = (VideoView) findViewById(R.id.videoView);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        controlRL = (RelativeLayout) findViewById(R.id.controlRL);
        iv_status = (ImageView) findViewById(R.id.iv_status);
        sb_progress = (SeekBar) findViewById(R.id.sb_progress);
        parentLL = (LinearLayout) findViewById(R.id.parentLL);
        coloseRL = (RelativeLayout) findViewById(R.id.coloseRL);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        coloseRL.setOnClickListener(this);
        controlRL.setOnClickListener(this);
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The setProgress calls from onProgressChange also reach
                // this method with fromUser false, and seeking on them would make each tick seek
                // to the position it just reported.
                if (fromUser) {
                    // Progress is in milliseconds because onPrepared set the maximum to the
                    // duration.
                    videoView.seekTo(progress);
                    if (!videoView.isPlaying()) {
                        videoView.start();
                        iv_status.setImageResource(R.drawable.preview_pause);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
                sb_progress.setEnabled(true);
                // The maximum becomes the duration in ms, replacing the placeholder 100 set in
                // initVideoView, so progress values and seekTo share one unit.
                sb_progress.setMax(mp.getDuration());
                sb_progress.setProgress(mp.getCurrentPosition());
                dismissProgress();
            }

        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.coloseRL:
                finish();
                break;
            case R.id.controlRL:
                // Tapping the control area toggles between playing and paused and swaps the status
                // icon to match.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    iv_status.setImageResource(R.drawable.preview_start);
                } else {
                    videoView.start();
                    iv_status.setImageResource(R.drawable.preview_pause);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        videoView.stopPlayback();
        videoView = null;
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService.shutdownNow();
        }
        super.onDestroy();
    }

    private void initVideoView() {
        // Without a path the screen finishes before any loading starts.
        if (TextUtils.isEmpty(mVideoPath)) {
            finish();
            return;
        }
        showProgress();
        videoView.setVideoPath(mVideoPath);
        iv_status.setImageResource(R.drawable.preview_pause);
        sb_progress.setMax(100);
        sb_progress.setProgress(0);
        // Kept disabled until onPrepared knows the duration, so no seek can be made against the
        // placeholder range.
        sb_progress.setEnabled(false);
    }

    private void startTimeTask() {
        if (mScheduledExecutorService == null) {
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        PlayTimeTask playTimeTask = new PlayTimeTask();
        // The first run is immediate and later runs come every 250 ms, on the scheduler's own
        // thread rather than the main thread.
        mScheduledExecutorService.scheduleAtFixedRate(playTimeTask, 0, 250, TimeUnit.MILLISECONDS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChange(ProgressData data) {
        tv_progress.setText(data.time);
        sb_progress.setProgress(data.current);
    }

    private class PlayTimeTask implements Runnable {

        @Override
        public void run() {
            int duration = videoView.getDuration();
            int currentPosition = videoView.getCurrentPosition();
            int bufferPercentage = videoView.getBufferPercentage();
            // For example, at 65,000 ms into a 3,725,400 ms video the text is 01:05/01:02:05.
            String timeText = second2String(currentPosition) + "/" + second2String(duration);
            progressData.time = timeText;
            progressData.current = currentPosition;
            progressData.cache = bufferPercentage;
            EventBus.getDefault().post(progressData);
        }
    }

    // 转化时间
    private String second2String(int time) {
        String str = "";
        // Milliseconds are rounded to the nearest second: 3,725,400 becomes 3725, which gives h=1,
        // m=2 and s=5 and the string 01:02:05.
        int totalSeconds = (int) Math.round((double) time / 1000);
        int h = totalSeconds / 3600;
        int m = (totalSeconds % 3600) / 60;
        int s = totalSeconds % 60;
        // Hours appear only when non-zero, so 65,000 ms gives 01:05. Minutes and seconds are
        // always padded to two digits, with zero written as 00.
        if (h > 0) {
            if (h > 0 && h < 10) {
                str += "0" + h + ":";
            } else {
                str += h + ":";
            }
        }
        if (m <= 0) {
            str = str + "00:";
        } else if (m > 0 && m < 10) {
            str += "0" + m + ":";
        } else {
            str += m + ":";
        }
        if (s <= 0) {
            str = str + "00";
        } else if (s > 0 && s < 10) {
            str += "0" + s;
        } else {
            str += s;
        }

        return str;
    }

    /**
     * Carries one tick's text, position in ms and buffer percentage from the scheduler thread to
     * onProgressChange.
     */
    private class ProgressData implements Serializable {
        public int cache;
        public int current;
        public String time;

    }
}
