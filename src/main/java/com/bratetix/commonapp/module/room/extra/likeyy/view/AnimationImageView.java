package com.bratetix.commonapp.module.room.extra.likeyy.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose drawable is a frame animation (the speaking wave on a mic seat).
 */
public class AnimationImageView extends AppCompatImageView {

    public AnimationImageView(Context context) {
        super(context);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the frame animation drawable with this id (not started).
     */
    public void setAnimationResId(int resId) {
        setImageResource(resId);
    }

    /**
     * Null when the drawable is not a frame animation (or was released).
     */
    public AnimationDrawable getAnimationDrawable() {
        Drawable d = getDrawable();
        if (d instanceof AnimationDrawable) {
            return (AnimationDrawable) d;
        }
        return null;
    }

    /**
     * Stops the animation and drops its frames.
     */
    public void releaseDrawable() {
        AnimationDrawable ad = getAnimationDrawable();
        if (ad != null) {
            ad.stop();
            ad.setCallback(null);
        }
        setImageDrawable(null);
    }
}
