/*
 * Turns touches into callback calls: a short tap fires callback once on release, while a
 * one-second hold fires it on the main thread and then every 100 ms until the finger lifts or the
 * gesture ends otherwise.
 */
package com.bratetix.commonapp.util;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnLongTouchListener implements View.OnTouchListener {

    private boolean isLongClicked = false;
    private View mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 长按的起始时间
     */
    private static final long minLongClickTime = 1000;

    /**
     * 延时时间
     */
    private static final long delayMillis = 100;
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            isLongClicked = true;
            callback(mView);
            mHandler.postDelayed(this, delayMillis);
        }
    };



    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mView = v;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isLongClicked = false;
                // Each new press clears the flag so the previous gesture cannot suppress this
                // one's tap.
                mHandler.postDelayed(mRunnable, minLongClickTime);
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            default:
                // Any event other than down or move stops the repeats; a release before the first
                // repeat has fired counts as a tap.
                mHandler.removeCallbacks(mRunnable);
                if (!isLongClicked && event.getAction() == MotionEvent.ACTION_UP) {
                    callback(v);
                    return false;
                }
                isLongClicked = true;
                return false;
        }
    }

    public abstract void callback(View v);
}
