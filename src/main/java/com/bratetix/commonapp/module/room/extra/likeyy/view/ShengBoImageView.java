/*
 * An image view that starts invisible and, on start, shows itself with an endless fade from
 * transparent to opaque and back; stop cancels the fade and hides it again.
 */
package com.bratetix.commonapp.module.room.extra.likeyy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ShengBoImageView extends AppCompatImageView {

    private AlphaAnimation mAnimation;

    public ShengBoImageView(Context context) {
        super(context);
        init();
    }

    public ShengBoImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShengBoImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVisibility(INVISIBLE);
    }

    public void start() {
        if (mAnimation == null) {
            // Built once and reused: alpha goes 0 to 1 over 800 ms, then reverses, repeating
            // forever, so one full fade in and out takes 1600 ms.
            mAnimation = new AlphaAnimation(0, 1);
            mAnimation.setRepeatMode(Animation.REVERSE);
            mAnimation.setRepeatCount(Animation.INFINITE);
            mAnimation.setDuration(800);
        }
        startAnimation(mAnimation);
        setVisibility(VISIBLE);
    }

    public void stop() {
        if (mAnimation != null) {
            // If stop comes before any start, there is nothing to cancel and it just hides the
            // view.
            mAnimation.cancel();
        }
        setVisibility(INVISIBLE);
    }
}
