/*
 * Provides an image view the user can drag inside its parent, kept within the parent's bounds. On
 * release it slides to the nearer left or right edge with a 500 ms decelerating animation. Raw
 * screen coordinates in lastX/lastY track the finger between events, and the parent's size is
 * captured on every press. isNotDrag decides whether an event goes to the superclass for normal
 * press and click handling or is consumed.
 */
package com.bratetix.commonapp.widget.view.chat;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class DragFloatImageView extends AppCompatImageView {

    /**
     * Last raw screen position. Only the differences between events are used, so the screen offset
     * cancels out.
     */
    private int lastX;
    private int lastY;
    private int parentWidth;
    private int parentHeight;
    private boolean isDrag;

    public DragFloatImageView(Context context) {
        super(context);
    }

    public DragFloatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                setPressed(true);
                isDrag = false;
                // Asks the parent not to intercept, so the following move events reach this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;

                if (getParent() != null) {//获取父容器的宽和高
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                // Parent size is unknown or zero, so the view cannot be clamped and is not moved.
                if (parentHeight <= 0 || parentWidth == 0) {
                    isDrag = false;
                    break;
                }
                isDrag = true;

                int dx = rawX - lastX;
                int dy = rawY - lastY;
                // dx and dy are integers, so the distance truncates to 0 only when both are 0; a
                // move event with no change is not treated as a drag.
                double distance = Math.sqrt(dx * dx + dy * dy);
                if ((int) distance == 0) {
                    isDrag = false;
                    break;
                }

                float newX = getX() + dx;
                float newY = getY() + dy;

                // Clamps to the parent. For example, with parentWidth 1080 and width 120, x stays
                // in 0..960.
                if (newX < 0) {
                    newX = 0;
                } else if (newX > parentWidth - getWidth()) {
                    newX = parentWidth - getWidth();
                }

                if (newY < 0) {
                    newY = 0;
                } else if (newY + getHeight() > parentHeight) {
                    newY = parentHeight - getHeight();
                }

                setX(newX);
                setY(newY);
                lastX = rawX;
                lastY = rawY;
            }
            break;
            case MotionEvent.ACTION_UP: {
                // A release without a drag while resting at an edge falls through to normal click
                // handling.
                if (isNotDrag()) {
                    break;
                }
                setPressed(false);
                // Compares the raw screen x with half the parent width, for example 540 for a
                // 1080-wide parent.
                if (rawX >= parentWidth / 2) {//靠右吸附
                    // The "x" property animates through setX, from the current x to the right
                    // edge.
                    ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), parentWidth - getWidth());
                    oa.setInterpolator(new DecelerateInterpolator());
                    oa.setDuration(500);
                    oa.start();
                } else {//靠左吸附
                    ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                    oa.setInterpolator(new DecelerateInterpolator());
                    oa.setDuration(500);
                    oa.start();
                }
            }
            break;
        }
        // After a drag, isDrag stays true through the release, so the event is consumed and no
        // click fires.
        if (isNotDrag()) {
            return super.onTouchEvent(event);
        } else {
            return true;
        }
    }

    private boolean isNotDrag() {
        // Compares floats exactly. With parentWidth 1080 and width 120, an x of exactly 0 or 960
        // counts as resting at an edge.
        return !isDrag && (getX() == 0 || getX() == parentWidth - getWidth());
    }
}
