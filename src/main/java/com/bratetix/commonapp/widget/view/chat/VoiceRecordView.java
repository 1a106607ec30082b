/*
 * Records microphone audio to a file as MPEG-4 with AAC via MediaRecorder, showing a microphone
 * icon that follows the input level. start prepares and starts the recorder, stamps startTime,
 * shows the view, calls onStart and begins a 500 ms polling loop through mHandler. stop and cancel
 * end the recording, compute the duration, hide the view and report through Listener.
 * isCurrentRecording gates the polling loop, and isSongKaiStatus swaps in a fixed icon that
 * freezes level updates. Both stop and cancel use mMediaRecorder, so start must run first.
 */
package com.bratetix.commonapp.widget.view.chat;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;

import java.io.File;
import java.io.IOException;

import lib.util.DateUtil;

public class VoiceRecordView extends RelativeLayout {

    private MediaRecorder mMediaRecorder;
    private long startTime = 0;
    private String mFileName;
    private boolean isCurrentRecording = false;
    private ImageView iv_volume;
    /**
     * Amplitude divisor used by getVolumeValue before converting to decibels.
     */
    private static final int BASE = 600;     //分贝基线

    private Listener listener;
    private TextView tv_tip;
    /**
     * While true, showVolumeValue leaves the icon alone, so the fixed image set by
     * notifySongKaiStatus stays.
     */
    private boolean isSongKaiStatus;
    private long endTime = 0;
    private long totalTime = 0;

    public VoiceRecordView(Context context) {
        super(context);
        initView();
    }

    public VoiceRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VoiceRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with a null root and then added, so layout parameters on the XML root are not
        // applied.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_voicerecord, null);
        addView(v);
        iv_volume = v.findViewById(R.id.iv_volume);
        tv_tip = v.findViewById(R.id.tv_tip);

    }

    public void notifyTip(String tip) {
        if (tv_tip != null) {
            tv_tip.setText(tip);
        }
    }

    public void notifySongKaiStatus(boolean isSongKai) {
        // Returns early if the state is unchanged, so the same drawable is not reloaded.
        if (isSongKaiStatus == isSongKai) {
            return;
        }
        this.isSongKaiStatus = isSongKai;
        if (isSongKai) {
            iv_volume.setImageResource(R.drawable.microphone_songkai);
        } else {
            iv_volume.setImageResource(R.drawable.microphone1);
        }
    }

    public void start(String savepath) {
        notifyTip(getResources().getString(R.string.Chat_up_cancel));
        // Cleared so the level icons show from the start.
        isSongKaiStatus = false;
        mFileName = savepath;
        // Creates the file and its parent directories. An IOException is ignored, and recording is
        // still attempted.
        File file = new File(mFileName);
        if (!file.exists()) {
            try {
                File parp = file.getParentFile();
                if (!parp.exists()) {
                    parp.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
            }
        }
        try {
            mMediaRecorder = new MediaRecorder();
            // The calls follow MediaRecorder's required order: source, format, output file,
            // encoder, prepare, start.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setOutputFile(mFileName);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // Stamped only after start succeeds, so the reported durations measure from real
            // recording.
            startTime = DateUtil.getCurrentMS();
            isCurrentRecording = true;
            this.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onStart();
            }
            showVolumeValue();
        } catch (Exception e) {
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
            }
            if (listener != null) {
                listener.onException();
            }
        }
    }

    public void stop() {
        try {
            // Duration is in milliseconds; for example, startTime 1000 and endTime 4500 give 3500.
            endTime = DateUtil.getCurrentMS();
            totalTime = endTime - startTime;
            mMediaRecorder.stop();
            mMediaRecorder.reset();
            mMediaRecorder.release();
            if (listener != null) {
                listener.onFinish(mFileName, totalTime);
            }
        } catch (Exception e) {
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
            }
            if (listener != null) {
                listener.onException(totalTime);
            }
        } finally {
            // Clearing the flag ends polling: the next pending message sees false and schedules
            // nothing.
            isCurrentRecording = false;
            this.setVisibility(INVISIBLE);
        }
    }

    /**
     * The duration is updated only if stopping succeeds, and onCancel fires from finally even on
     * failure.
     */
    public void cancel() {
        try {
            mMediaRecorder.stop();
            mMediaRecorder.reset();
            mMediaRecorder.release();
            endTime = DateUtil.getCurrentMS();
            totalTime = endTime - startTime;
        } catch (Exception e) {
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
            }
        } finally {
            isCurrentRecording = false;
            this.setVisibility(INVISIBLE);
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    // 获取声音大小刻度
    private int getVolumeValue() {
        int value = 0;
        if (mMediaRecorder != null) {
            // Integer arithmetic throughout. An amplitude of 6000 gives ratio 10, then 20 dB, then
            // level 5. An amplitude of 32767 gives ratio 54, then 34 dB, then level 8. A ratio of
            // 1 or less gives 0.
            int ratio = mMediaRecorder.getMaxAmplitude() / BASE;
            int db = 0;// 分贝
            if (ratio > 1) {
                db = (int) (20 * Math.log10(ratio));
            }
            value = db / 4;
        }
        return value;
    }

    /**
     * Each message triggers another showVolumeValue only while recording, and that call posts the
     * next message, forming the loop.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isCurrentRecording) {
                showVolumeValue();
            }
        }
    };

    //根据音量刻度显示不同的图片
    private void showVolumeValue() {
        if (!isSongKaiStatus) {
            // Maps levels 0..8 onto five icons, and any other level falls back to the first.
            switch (getVolumeValue()) {
                case 0:
                    iv_volume.setImageDrawable(getResources().getDrawable(R.drawable.microphone1));
                    break;
                case 1:
                    iv_volume.setImageDrawable(getResources().getDrawable(R.drawable.microphone2));
                    break;
                case 2:
                    iv_volume.setImageDrawable(getResources().getDrawable(R.drawable.microphone3));
                    break;
                case 3:
                    iv_volume.setImageDrawable(getResources().getDrawable(R.drawable.microphone3));
                    break;
                case 4:
                    iv_volume.setImageDrawable(getResources().getDrawable(R.drawable.microphone4));
                    break;
                case 5:
                    iv_volume.setImageDrawable(getResources().getDrawable(R.drawable.microphone4));
                    break;
                case 6:
                    iv_volume.setImageDrawable(getResources().getDrawable(R.drawable.microphone5));
                    break;
                case 7:
                    iv_volume.setImageDrawable(getResources().getDrawable(R.drawable.microphone5));
                    break;
                case 8:
                    iv_volume.setImageDrawable(getResources().getDrawable(R.drawable.microphone5));
                    break;
                default:
                    iv_volume.setImageDrawable(getResources().getDrawable(R.drawable.microphone1));
                    break;
            }
        }
        // Rescheduled even while isSongKaiStatus is true, so the loop keeps running until
        // recording stops.
        mHandler.sendEmptyMessageDelayed(0, 500);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 录制语音监听
     */
    public static class Listener {
        /**
         * Receives the output path and the duration in milliseconds after a successful stop.
         */
        public void onFinish(String filepath,long time) {
        }

        public void onCancel() {
        }

        /**
         * Called when start fails. The overload taking a time is called when stop fails.
         */
        public void onException() {
        }

        public void onStart() {
        }

        public void onException(long time) {
        }
    }
}
