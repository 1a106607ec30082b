/*
 * Passes on only animations that finish on their own: Android calls onAnimationCancel before
 * onAnimationEnd, so the canceled flag set there suppresses that one end callback, and start
 * clears it.
 */
package com.bratetix.commonapp.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Calls onAnimationEndNoCancel when an animation ends on its own, not when it was cancelled.
 */
public abstract class CancelNoEndAnimatorListener extends AnimatorListenerAdapter {
    private boolean canceled;

    @Override
    public void onAnimationStart(Animator animation) {
        canceled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!canceled) {
            onAnimationEndNoCancel(animation);
        }
        // Clearing here lets a reused animator report its next natural end.
        canceled = false;
    }

    public abstract void onAnimationEndNoCancel(Animator animation);
}
