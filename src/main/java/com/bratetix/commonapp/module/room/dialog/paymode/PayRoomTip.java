/*
 * Shows a confirmation dialog with yes and no buttons and a tip text, inflated from
 * dialog_payroom_tip. It ignores back press and touches outside it. setTip may be called before
 * the views are found: the text waits in mTip until afterOnCreate applies it. Each button calls
 * its Listener method when a listener is set, then the dialog cancels.
 */
package com.bratetix.commonapp.module.room.dialog.paymode;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import lib.util.StringUtil;

public class PayRoomTip extends BaseDialog {

    private TextView tv_yes;
    private TextView tv_no;
    private TextView tv_tip;
    private String mTip;
    private Listener listener;

    public PayRoomTip(@NonNull Context context) {
        super(context);
    }

    public PayRoomTip(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PayRoomTip(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_payroom_tip);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Applies a tip stored before tv_tip existed; with a null or empty tip the layout's
        // default text remains.
        if (!StringUtil.isEmptyOrNull(mTip)) {
            setTip(mTip);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0f, Gravity.CENTER);
        // Neither back press nor an outside touch cancels it, so in this code the dialog ends via
        // the cancel call in onClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_no:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_yes:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        // Reached after either branch, so the listener callback runs first and the dialog cancels
        // right after it returns.
        cancel();
    }

    /**
     * Keeps the tip in mTip for afterOnCreate and updates tv_tip immediately when the view has
     * been found.
     */
    public void setTip(String tip) {
        mTip = tip;
        if (tv_tip != null) {
            tv_tip.setText(tip);
        }
    }

    /**
     * Default callbacks do nothing, so a caller overrides only the reaction it needs.
     */
    public static class Listener {
        public void onCancel() {
        }

        public void onConfirm() {

        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
