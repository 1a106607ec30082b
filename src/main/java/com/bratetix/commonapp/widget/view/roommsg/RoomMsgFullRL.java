/*
 * A full-screen message panel that slides in horizontally over its parent. Its content layer
 * starts one screen width to the right. transViewX moves it during a drag, and animateViewX
 * settles it at 0 (shown) or at another offset, where it is hidden when the animation ends. A
 * separate touch view records each touch point and locks the gesture direction once movement
 * reaches 10 pixels. It forwards events to the content layer and reports rightward drags and
 * closing swipes to the Listener. isShow is shared by show, hide and canBackPress, so while the
 * panel is shown a back press asks the owner to close it.
 */
package com.bratetix.commonapp.widget.view.roommsg;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.DisplayUtil;

public class RoomMsgFullRL extends RelativeLayout implements View.OnClickListener,View.OnTouchListener {
    private View realView;
    private RelativeLayout contentRL;
    private View touchView;
    private MyRecyclerView rv_msg_full;
    private ImageView iv_bg;
    private ImageView iv_back;
    /**
     * While false, init leaves the panel INVISIBLE until show() is called.
     */
    private boolean lazyLoad = false;
    private Listener listener;

    /**
     * Gates both transViewX and animateViewX; when false they return without moving anything.
     */
    private boolean needTrans = true;
    private long viewAniTime = 150;
    /**
     * Set by show and cleared by hide; it makes repeated show calls no-ops and decides
     * canBackPress.
     */
    private boolean isShow;
    private Animator.AnimatorListener showListener;
    private Animator.AnimatorListener hideListener;

    /**
     * Holds a bitmap passed to setBgBm before the layout exists, so show can apply it later.
     */
    private Bitmap mBgBM;
    /**
     * True once lockXY() has chosen a direction for the current gesture; clearTouch resets it on
     * up or cancel.
     */
    private boolean lockXY = false;
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;
    /**
     * Points of the current gesture from ACTION_DOWN to UP or CANCEL; addTouch creates the list on
     * first use.
     */
    private ArrayList<Touch> mTouches;

    public RoomMsgFullRL(Context context) {
        super(context);
        init();
    }

    public RoomMsgFullRL(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomMsgFullRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RoomMsgFullRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs init again only when realView is still null; any exception from inflation is swallowed.
     */
    private void loadRealView() {
        if (realView == null) {
            try {
                init();
            }catch (Exception e) {

            }
        }
    }

    private void init() {
        // With attachToRoot true, inflate returns this layout itself, so the findViewById calls
        // search the newly added children.
        realView = LayoutInflater.from(getContext()).inflate(R.layout.layout_roommsg_full, this, true);
        rv_msg_full = realView.findViewById(R.id.rv_msg_full);
        contentRL = realView.findViewById(R.id.contentRL);
        touchView = realView.findViewById(R.id.touchView);
        iv_bg = realView.findViewById(R.id.iv_bg);
        iv_back = realView.findViewById(R.id.iv_back);
        // Places the content one screen width to the right, off screen, so the first drag or
        // animation slides it in from the right edge.
        contentRL.setTranslationX(DisplayUtil.getDisplayMetrics(getContext()).widthPixels);
        if (!lazyLoad) {

            setVisibility(View.INVISIBLE);
        }
        iv_back.setOnClickListener(this);
        // Gestures are read through touchView's listener, and each event is handed to contentRL by
        // hand in onTouch.
        touchView.setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (listener != null) {
                listener.onClose();
            }

        }
    }

    /**
     * Once inflated, the bitmap is shown only if it is non-null and not recycled, and mBgBM is
     * left unchanged. Before inflation it is only stored for show.
     */
    public void setBgBm(Bitmap bm) {
        if(realView!=null){
            if (bm != null && !bm.isRecycled()) {
                iv_bg.setImageBitmap(bm);
            }
        }else{
            mBgBM = bm;
        }

    }

    /**
     * 返回是否可以key back 销毁个activity
     *
     * @return true-可以销毁，false-不可以销毁
     */
    public boolean canBackPress() {
        // Back only triggers onClose here and returns false so the caller keeps the activity.
        // Hiding the panel is left to the listener.
        if (isShow) {
            if (listener != null) {
                listener.onClose();
            }
            return false;
        } else {

            return true;
        }
    }

    public MyRecyclerView getRecyclerView() {
        return rv_msg_full;
    }

    public void show() {
        if (isShow){
            return;
        }
        loadRealView();
        // Re-applies the stored bitmap; setBgBm skips it if it is null or recycled.
        setBgBm(mBgBM);
        isShow = true;
        setVisibility(View.VISIBLE);
        // Jumps the list to its last item so the newest message is visible on opening.
        rv_msg_full.scrollToLast();
    }

    public void hide() {
        isShow = false;
        // Only visibility changes; contentRL keeps the translation left by the last drag or
        // animation.
        setVisibility(View.INVISIBLE);
    }

    /**
     * 拖动时的处理
     *
     * @param xOffset X坐标
     */
    public void transViewX(float xOffset) {
        if (!needTrans){
            return;
        }
        loadRealView();
        // Any nonzero offset reveals the panel before moving it. An offset of exactly 0 does not
        // call show, so a hidden panel stays invisible.
        if (xOffset != 0) {
            show();
        }
        contentRL.setTranslationX(xOffset);
    }

    /**
     * 以动画移动到目标x坐标，为0时是展示，否则结束后隐藏
     *
     * @param to       最终到达的x坐标
     * @param duration 动画时长
     */
    public void animateViewX(float to, long duration) {
        if (!needTrans){
            return;
        }
        loadRealView();
        // A target of 0 notifies onShow when done; any other target hides the panel at the end,
        // e.g. sliding to the screen width slides it out and hides it.
        if (to == 0) {
            contentRL.animate().translationX(to).setDuration(duration).setListener(newShowListener());
        } else {
            contentRL.animate().translationX(to).setDuration(duration).setListener(newHideListener());
        }
    }

    /**
     * Each listener is built once and cached, so every animation reuses the same instance.
     */
    public Animator.AnimatorListener newShowListener() {
        if (showListener == null) {
            showListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (listener != null) {
                        listener.onShow();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
        }
        return showListener;
    }

    public Animator.AnimatorListener newHideListener() {
        if (hideListener == null) {
            hideListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    hide();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
        }
        return hideListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.touchView) {
            // The action is not masked, so secondary-pointer actions match no case and are
            // ignored.
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    addTouch(event);
                    // The press is also passed to the content so its children see the start of the
                    // touch.
                    contentRL.dispatchTouchEvent(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    addTouch(event);
                    lockXY();
                    contentRL.dispatchTouchEvent(event);//交给子View处理
                    // Reports the total x distance from the first point, not the step since the
                    // last move, e.g. down at x=100 and now at x=160 gives onMoveRight(60).
                    if (mTouches.size() >= 2) {
                        Touch first = mTouches.get(0);
                        Touch last = mTouches.get(mTouches.size()-1);
                        if (moveRight) {
                            if (listener != null) {
                                listener.onMoveRight(last.x - first.x);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    addTouch(event);
                    if (mTouches.size() >= 2) {
                        Touch first = mTouches.get(0);
                        Touch last = mTouches.get(mTouches.size()-1);
                        // If both axes moved under 10 px, e.g. (100,200) to (105,203), the release
                        // is treated as a tap and forwarded so child clicks complete. Otherwise
                        // only a locked rightward swipe closes, and other directions are neither
                        // forwarded nor closed.
                        if (Math.abs(last.x - first.x) < 10 && Math.abs(last.y - first.y) < 10) {//认为用户只是点击
                            contentRL.dispatchTouchEvent(event);
                        } else {
                            if (moveRight) {
                                if (listener != null) {
                                    listener.onClose();
                                }
                            }
                        }
                    }
                    // Clears the lock and the points for the next gesture; the direction flags are
                    // reset by lockXY on the next move.
                    clearTouch();
                    break;
            }
        }

        // Consumes every event delivered to touchView, whatever its id.
        return true;
    }

    private void addTouch(MotionEvent e) {
        if (mTouches == null) {
            mTouches = new ArrayList<>();
        }
        Touch t = new Touch(e.getX(), e.getY(), DateUtil.getCurrentMS());
        mTouches.add(t);
    }

    private void clearTouch() {
        lockXY = false;
        if (mTouches != null) {
            mTouches.clear();
        }
    }

    /**
     * 当第一次移动的时候，锁定方向
     */
    private void lockXY() {
        if (lockXY) { //已锁定
            return;
        }
        // Flags are cleared on each attempt, so a gesture that is not yet locked reports no
        // direction.
        moveLeft = false;
        moveRight = false;
        moveUp = false;
        moveDown = false;
        if (mTouches == null || mTouches.size() < 2) {
            return;
        }
        float dx = mTouches.get(mTouches.size() - 1).x - mTouches.get(0).x; //x移动的距离
        float dy = mTouches.get(mTouches.size() - 1).y - mTouches.get(0).y; //y移动的距离

        // Movement below 10 px on both axes stays unlocked and is evaluated again on the next
        // move.
        if (Math.abs(dx) < 10 && Math.abs(dy) < 10) { //距离较小，手势判断不精准
            return;
        }
        if (dx == 0 && dy != 0) {
            if (dy < 0) {
                moveUp = true;
            } else {
                moveDown = true;
            }
        } else if (dx != 0 && dy == 0) {
            if (dx < 0) {
                moveLeft = true;
            } else {
                moveRight = true;
            }
        } else if (dx != 0 && dy != 0) {
            // The larger axis wins, and a tie goes to y, e.g. dx=30, dy=-12 gives moveRight, while
            // dx=-20, dy=20 gives moveDown.
            if (Math.abs(dx) > Math.abs(dy)) {//x轴位移大，计算x轴的方向
                if (dx < 0) {
                    moveLeft = true;
                } else {
                    moveRight = true;
                }
            } else {//y轴位移大，计算y轴的方向
                if (dy < 0) {
                    moveUp = true;
                } else {
                    moveDown = true;
                }
            }
        }
        // The direction stays fixed until clearTouch, even if the finger later changes course.
        lockXY = true;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Empty default methods let an owner override only the callbacks it needs.
     */
    public static class Listener {
        public void onMoveRight(float dx) {

        }

        public void onClose() {

        }

        public void onShow() {

        }
    }
}
