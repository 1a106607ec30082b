/*
 * Both touch hooks return false, so the view neither takes touches from its children nor handles
 * its own.
 */
package com.bratetix.commonapp.widget.view.roomflymsg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * The fly message's track: it is scrolled by the code only, never by a finger.
 */
public class UnScrollHorizontal extends HorizontalScrollView {

    public UnScrollHorizontal(Context context) {
        super(context);
    }

    public UnScrollHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnScrollHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Dragging and flinging are ignored, while scrollTo and smoothScrollBy called from code
        // still move the content.
        return false;
    }
}
