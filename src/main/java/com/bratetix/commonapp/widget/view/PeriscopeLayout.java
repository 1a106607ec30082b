/*
 * Each call adds a new ImageView child pinned to the bottom centre and starts its own view
 * animation. Hearts run independently, so many can be on screen at once, and each one removes
 * itself when its animation ends.
 */
package com.bratetix.commonapp.widget.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;

import java.util.Random;

/**
 * Room likes: each addHeart floats one heart up from the bottom centre, drifting sideways and
 * fading out, then removes it.
 */
public class PeriscopeLayout extends RelativeLayout {
    /**
     * One generator is shared by all hearts to vary their drift and duration.
     */
    private final Random mRandom = new Random();

    public PeriscopeLayout(Context context) {
        super(context);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeart() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.room_msg_heart);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_HORIZONTAL);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(heart, lp);
        // The size is read at call time; before the first layout both values are 0, so the heart
        // only fades in place without moving.
        int h = getHeight();
        int w = getWidth();
        // With height 1000 and width 600, the heart rises 800 px, drifts anywhere from -300 to
        // +300 px, and takes 2500 to 3499 ms.
        heart.animate()
                .translationY(-h * 0.8f)
                .translationX((mRandom.nextFloat() - 0.5f) * w)
                .alpha(0f)
                .setDuration(2500 + mRandom.nextInt(1000))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removing the finished heart keeps the children from piling up.
                        removeView(heart);
                    }
                })
                .start();
    }
}
