/*
 * Floating overlay view that shows a room's cover and name. Dragging it moves its window by
 * changing the WindowManager layout params, a short tap reopens the room activity, and the close
 * icon closes the room. Every action goes to RoomService when RoomService.valied() is true, and to
 * FloatActionController otherwise. setParams has to be called before the first drag, because move
 * events write straight into those params.
 */
package com.bratetix.commonapp.module.room.viewer.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.util.ImageUtil;

import lib.util.DateUtil;
import lib.util.StringUtil;

public class AudioRoomFloatLayout extends FrameLayout implements View.OnTouchListener, View.OnClickListener {

    /**
     * Time of the last quick tap, used for the 2-second reopen throttle. Starting at zero lets the
     * first tap through.
     */
    private long lastClickTime = 0;
    private int i = 0;
    /**
     * 开始触控的坐标，移动时的坐标
     */
    private int mTouchStartX, mTouchStartY, mTouchCurrentX, mTouchCurrentY;
    private ImageView iv_cover_floatv;
    private ImageView iv_float_close;
    private TextView tv_name_float;

    /**
     * Same params object the window was added with. Changing x and y and then calling
     * updateViewLayout is what moves the overlay.
     */
    private WindowManager.LayoutParams mWmParams;
    private final WindowManager mWindowManager;
    private boolean isMove;
    private long touchDownTime;
    /**
     * 按下时的坐标
     */
    private int mStartX;
    private int mStartY;
    /**
     * 抬起时的坐标
     */
    private int mStopX;
    private Context mContext;
    private int mStopY;

    public AudioRoomFloatLayout(Context context) {
        super(context);
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_audioroom_float, this, true);
        iv_cover_floatv = view.findViewById(R.id.iv_cover_floatv);
        iv_float_close = view.findViewById(R.id.iv_float_close);
        tv_name_float = view.findViewById(R.id.tv_name_float);
        // The layout itself listens for touches. The close icon gets its own click listener, so
        // taps on it go to onClick.
        this.setOnTouchListener(this);
        iv_float_close.setOnClickListener(this);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                touchDownTime = DateUtil.getCurrentMS();
                // Two pairs are kept. mTouchStart moves forward on every move event to give
                // per-event deltas, while mStart stays at the down position to tell a tap from a
                // drag.
                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                mStartX = (int) event.getRawX();
                mStartY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                mTouchCurrentX = (int) event.getRawX();
                mTouchCurrentY = (int) event.getRawY();
                // Moves the window by the step since the last event. For example, a finger going
                // from raw x 100 to 130 adds 30 to x, and the start then becomes 130, so the next
                // event only adds its own step.
                mWmParams.x += mTouchCurrentX - mTouchStartX;
                mWmParams.y += mTouchCurrentY - mTouchStartY;
                mWindowManager.updateViewLayout(this, mWmParams);

                mTouchStartX = mTouchCurrentX;
                mTouchStartY = mTouchCurrentY;
                break;

            case MotionEvent.ACTION_UP:
                mStopX = (int) event.getRawX();
                mStopY = (int) event.getRawY();
                // A screen offset of 5 px or more on either axis between down and up counts as a
                // drag, not a tap.
                if (Math.abs(mStartX - mStopX) >= 5 || Math.abs(mStartY - mStopY) >= 5) {//防抖动，避免误操作
                    isMove = true;
                    break;
                }
                long currentMS = DateUtil.getCurrentMS();
                // Counts as a tap only if the finger was down for under 500 ms.
                if (currentMS - touchDownTime < 500) {
                    // Reopens only if more than 2000 ms have passed since the last quick tap.
                    // lastClickTime is updated even for ignored taps, so taps at 0 ms and 1500 ms
                    // and 3000 ms reopen only at 0 ms.
                    if (currentMS - lastClickTime > 2000) {
                        if (RoomService.valied()) {
                            // Hides the overlay before reopening the activity.
                            RoomService.getInstance().hide();
                            RoomService.getInstance().reOpenActivity(getContext());
                        } else {
                            FloatActionController.getInstance().hide();
                            FloatActionController.getInstance().reOpenActivity(getContext());
                        }
                    }
                    lastClickTime = currentMS;
                }
                break;

        }
        // Returns isMove, which is false for down and move events and true only for an up event
        // that ended a drag.
        return isMove;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_float_close) {
            if (RoomService.valied()) {
                RoomService.getInstance().closeRoom();
            } else {
                FloatActionController.getInstance().closeRoom();
            }
        }
    }

    public void setParams(WindowManager.LayoutParams wmParams) {
        mWmParams = wmParams;
    }

    public void setPicUrl(String picUrl) {
        // An empty or null URL leaves the current cover image unchanged. setTxtName below does the
        // same for the name.
        if (!StringUtil.isEmptyOrNull(picUrl)) {
            ImageUtil.showUrl(this.getContext(), iv_cover_floatv, picUrl);
        }
    }

    public void setTxtName(String name) {
        if (!StringUtil.isEmptyOrNull(name)) {
            tv_name_float.setText(name);
        }
    }
}
