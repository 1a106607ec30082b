/*
 * Bottom-anchored action dialog with two choices, tv_yes and tv_info, each forwarded to its own
 * Listener callback. The window slides in from the bottom and is laid out with bottom gravity.
 * Each click, whichever view it comes from, closes the dialog after any callback.
 */
package com.bratetix.commonapp.module.room.dialog.audioroom;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class XiaMaiConfirmTip extends BaseDialog {
    private TextView tv_yes;
    /**
     * Acts as a second action button, not static text: its click calls Listener.onInfo.
     */
    private TextView tv_info;

    private Listener listener;

    public XiaMaiConfirmTip(Context context) {
        super(context);
    }

    public XiaMaiConfirmTip(Context context, int theme) {
        super(context, theme);
    }

    protected XiaMaiConfirmTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_xiamai_confirm);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_info = (TextView) findViewById(R.id.tv_info);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The animation style is set before initWindow in the same setup step, both inside
        // onInitViews.
        setAnimate(R.style.ani_dialog_from_bottom);
        initWindow(0.8f, 0f, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_yes.setOnClickListener(this);
        tv_info.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        // The two views get separate callbacks chosen by view id. A missing listener skips both
        // and just closes.
        if (i == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (i == R.id.tv_info) {
            if (listener != null) {
                listener.onInfo();
            }
        }
        // Reached after either branch, so the dialog closes right after onConfirm or onInfo
        // returns.
        cancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks default to empty bodies, so a caller can override just onConfirm, just
     * onInfo, or both.
     */
    public static class Listener {
        public void onConfirm() {

        }

        public void onInfo() {

        }
    }

}
