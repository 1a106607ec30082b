/*
 * Progress dialog that spins an image for as long as it is shown, with an optional tip line below
 * it. It registers itself as its own show, dismiss and cancel listener: onShow starts an endless
 * rotation, and cancel or dismiss stops it. The tip can be set at any time; it is kept in mTip and
 * applied either at once, if the text view exists, or in afterOnCreate once the views have been
 * found.
 */
package com.bratetix.commonbase.dialog.simple;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonbase.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class AnimateProgressDialog extends BaseDialog implements DialogInterface.OnShowListener,DialogInterface.OnDismissListener,DialogInterface.OnCancelListener {

    private ImageView iv_gif;
    private TextView tv_tip;
    private String mTip;
    private ObjectAnimator mAnimate;
    private OnCancelListener mCancelListener;

    public AnimateProgressDialog(Context context) {
        super(context);
    }

    public AnimateProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AnimateProgressDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // Kept here because onSetListener installs this dialog as its own cancel listener,
        // replacing the one handed to the superclass; onCancel forwards to it.
        mCancelListener = cancelListener;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_base_animate_progress);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0f, Gravity.CENTER);
        // The back key can cancel the dialog, but a touch outside the window cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // A null or empty tip hides the text view entirely, so no blank gap is left under the
        // image.
        if (TextUtils.isEmpty(mTip)) {
            tv_tip.setVisibility(View.GONE);
        } else {
            tv_tip.setText(mTip);
            tv_tip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_gif = findViewById(R.id.iv_gif);
        tv_tip = findViewById(R.id.tv_tip);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        this.setOnShowListener(this);
        this.setOnDismissListener(this);
        this.setOnCancelListener(this);
    }

    public void onShow(DialogInterface dialog){
        // Nothing to animate if the views were never found.
        if(iv_gif==null){
            return;
        }
        // The animator is built once and reused on every show. With a single target value it
        // rotates from the view's current rotation to 360 degrees over 3000 ms, restarting without
        // end until cancelled.
        if(mAnimate == null){
            mAnimate = ObjectAnimator.ofFloat(iv_gif, "rotation", 360).setDuration(3000);
            mAnimate.setRepeatMode(ValueAnimator.RESTART);
            mAnimate.setRepeatCount(ObjectAnimator.INFINITE);
        }
        mAnimate.start();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if(mAnimate != null){
            mAnimate.cancel();
        }
        // The animator is stopped before the outside listener runs, so the spin has already ended
        // when that listener sees the cancel.
        if(mCancelListener != null){
            mCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Stops the spin on every way the dialog can close, not only on cancel.
        if(mAnimate != null){
            mAnimate.cancel();
        }
    }

    /**
     * Safe to call before the views exist: the text is stored and afterOnCreate shows it later;
     * afterwards the text view is updated at once.
     */
    public void setMessage(String msg) {
        mTip = msg;
        if (tv_tip != null) {
            if (TextUtils.isEmpty(mTip)) {
                tv_tip.setVisibility(View.GONE);
            } else {
                tv_tip.setText(mTip);
                tv_tip.setVisibility(View.VISIBLE);
            }
        }
    }
}
