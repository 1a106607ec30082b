/*
 * Switches which fragment is visible inside one container by hiding rather than replacing, and
 * records the visible one in mCurrentFragment. The context constructor serves the activity
 * methods, which cast the context to FragmentActivity and use its support fragment manager; the
 * parent constructor serves the child methods, which use the parent's child fragment manager.
 * Calling a method of the other kind finds its context or parent null and throws. Each change is
 * committed with commitAllowingStateLoss, so it may run after state was saved, with that change
 * then not kept on restore.
 */
package com.bratetix.commonbase.util;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class FragmentManager {
    private Context mContext;
    private int resId;
    /**
     * The fragment last shown through this object, or null when none is shown; the activity and
     * child methods share this one field.
     */
    private Fragment mCurrentFragment = null;
    private Fragment mParent;

    public FragmentManager(Context context, int resId) {
        mContext = context;
        this.resId = resId;
    }

    public FragmentManager(Fragment parent, int resId) {
        mParent = parent;
        this.resId = resId;
    }

    /**
     * A null fragment or the one already current is a no-op. Otherwise the fragment is added to
     * the container on first use, the current one is hidden, and the new one is shown, all in one
     * transaction.
     */
    public void showFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (mCurrentFragment == fragment) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) mContext;
        FragmentTransaction fts = activity.getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            fts.add(this.resId, fragment);
        }
        if (mCurrentFragment != null) {
            fts.hide(mCurrentFragment);
        }
        fts.show(fragment);
        fts.commitAllowingStateLoss();
        mCurrentFragment = fragment;
    }

    public void showFragment(Fragment fragment, int inAnim, int outAnim) {
        if (fragment == null) {
            return;
        }
        if (mCurrentFragment == fragment) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) mContext;
        FragmentTransaction fts = activity.getSupportFragmentManager().beginTransaction();
        // Animations are set before the add, hide and show steps so they apply to them; inAnim
        // plays on the entering fragment and outAnim on the leaving one.
        fts.setCustomAnimations(inAnim, outAnim);
        if (!fragment.isAdded()) {
            fts.add(this.resId, fragment);
        }
        if (mCurrentFragment != null) {
            fts.hide(mCurrentFragment);
        }
        fts.show(fragment);
        fts.commitAllowingStateLoss();
        mCurrentFragment = fragment;
    }

    /**
     * Same steps as showFragment, but on the parent's child fragment manager.
     */
    public void showChildFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (mCurrentFragment == fragment) {
            return;
        }
        FragmentTransaction fts = mParent.getChildFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            fts.add(this.resId, fragment);
        }
        if (mCurrentFragment != null) {
            fts.hide(mCurrentFragment);
        }
        fts.show(fragment);
        fts.commitAllowingStateLoss();
        mCurrentFragment = fragment;
    }

    /**
     * A fragment that was never added is left alone and nothing is committed; hiding the current
     * fragment clears mCurrentFragment, so showing it again later is not skipped.
     */
    public void hideFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) mContext;
        FragmentTransaction fts = activity.getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            return;
        }

        fts.hide(fragment);
        fts.commitAllowingStateLoss();
        if (mCurrentFragment == fragment) {
            mCurrentFragment = null;
        }
    }

    public void hideChildFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction fts = mParent.getChildFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            return;
        }

        fts.hide(fragment);
        fts.commitAllowingStateLoss();
        if (mCurrentFragment == fragment) {
            mCurrentFragment = null;
        }
    }

    /**
     * Removes only an added fragment; if it was the current one, the tracker is cleared.
     */
    public void removeFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) mContext;
        FragmentTransaction fts = activity.getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            return;
        }
        fts.remove(fragment);
        fts.commitAllowingStateLoss();
        if (mCurrentFragment == fragment) {
            mCurrentFragment = null;
        }
    }

    /**
     * Removes the current fragment; with none current, removeFragment returns at its null check.
     */
    public void removeFragment() {
        removeFragment(mCurrentFragment);
    }

    /**
     * True while a fragment shown through this object has not been hidden or removed through it.
     */
    public boolean isShowingFragment() {
        return mCurrentFragment != null;
    }
}
