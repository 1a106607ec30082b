/*
 * Shows a countdown of hours, minutes and seconds with a recharge button. show starts a Timer that
 * steps once per second from a number of seconds. Each tick writes the remaining milliseconds to
 * currentTimeMSFinish and updates the three text views. notifyMinute restarts the countdown from a
 * new number of minutes and keeps the seconds already showing. The recharge tap works only after
 * initActivity. It also sets a flag that hasGoCharge reads once and then clears.
 */
package com.bratetix.commonapp.module.oto.call.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.router.manager.RouterManager;

import lib.util.CountDownTimer;
import lib.util.DateUtil;
import lib.util.StringUtil;

public class OtoTimeTip extends ConstraintLayout implements View.OnClickListener {

    private TextView tv_hour;
    private TextView tv_minute;
    private TextView tv_second;
    private TextView tv_charge;

    private OtoTimeTip.Timer timer;

    public OtoTimeTip(@NonNull Context context) {
        super(context);
        init();
    }

    public OtoTimeTip(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtoTimeTip(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public OtoTimeTip(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_oto_time_tip, this, true);
        tv_hour = v.findViewById(R.id.tv_hour);
        tv_minute = v.findViewById(R.id.tv_minute);
        tv_second = v.findViewById(R.id.tv_second);
        tv_charge = v.findViewById(R.id.tv_charge);
        tv_charge.setOnClickListener(this);
    }

    /**
     * Read-and-clear: returns true at most once per recharge tap, then false until the next tap.
     */
    public boolean hasGoCharge() {
        boolean hgc = hasGoCharge;
        hasGoCharge = false;
        return hgc;
    }

    private boolean hasGoCharge = false;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_charge) {
            // Without initActivity the tap does nothing at all; the flag, the navigation and the
            // listener are all skipped.
            if (mActivity != null) {
                hasGoCharge = true;
                RouterManager.getActivityRouter("BALANCEACTIVITY").startActivity(mActivity, null);
                if (listener != null) {
                    listener.onGoCharge();
                }
            }
        }

    }

    private class Timer extends CountDownTimer {
        public Timer(long totalTime, long interval) {
            // Takes seconds and converts them to milliseconds; Timer(90, 1) counts down 90000 ms
            // in 1000 ms steps.
            super(totalTime * 1000, interval * 1000);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps currentTimeMSFinish current, which notifyMinute needs to carry the seconds
            // over.
            setTime(millisUntilFinished);
        }

        @Override
        public void onFinish() {

        }
    }

    private Activity mActivity;

    public void initActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void show(long timeS) {
        show(timeS, true);
    }

    public void show(long timeS, boolean canCharge) {
        if (canCharge) {
            tv_charge.setVisibility(VISIBLE);
        } else {
            tv_charge.setVisibility(INVISIBLE);
        }
        // The old timer is stopped first so two timers never both write the display and
        // currentTimeMSFinish.
        if (timer != null) {
            timer.stop();
            timer = null;
        }
        timer = new Timer(timeS, 1);
        timer.start();
        // Draws the full time at once instead of waiting for the first tick.
        setTime(timeS * 1000);
        setVisibility(View.VISIBLE);
    }

    //按分钟数重新倒计时，保留当前剩余的秒数
    public void notifyMinute(long minute) {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
        // totalTime stays 0 unless a positive remaining time has been recorded. Example: with
        // 125000 ms left, the kept second is 125 % 60 = 5, and minute 3 gives 3 * 60 + 5 = 185 s.
        long totalTime = 0L;
        if (currentTimeMSFinish > 0) {
            long second = (currentTimeMSFinish / 1000) % 60;
            totalTime = minute * 60 + second;
        }

        timer = new Timer(totalTime, 1);
        timer.start();
        setTime(totalTime * 1000);
        setVisibility(View.VISIBLE);
    }

    /**
     * Stops the countdown and hides the tip, while release only stops the timer and leaves
     * visibility as it is.
     */
    public void hide() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
        setVisibility(View.INVISIBLE);
    }

    public void release() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }

    private long currentTimeMSFinish;

    /**
     * True between show or notifyMinute and hide, since those are the calls in this class that
     * change visibility.
     */
    public boolean needCheckTime() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Takes milliseconds. The first three entries of the array are read as hours, minutes and
     * seconds, and each one is formatted with the pattern "00".
     */
    private void setTime(long timems) {
        currentTimeMSFinish = timems;
        int[] times = DateUtil.formatCountDownTime(timems);
        int nowHour = times[0];
        int nowMinutes = times[1];
        int nowSeconds = times[2];
        tv_hour.setText(StringUtil.formatDecimal(nowHour, "00"));
        tv_minute.setText(StringUtil.formatDecimal(nowMinutes, "00"));
        tv_second.setText(StringUtil.formatDecimal(nowSeconds, "00"));
    }


    /**
     * A class with an empty default, so callers override only what they need.
     */
    public static class Listener {
        public void onGoCharge() {

        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
