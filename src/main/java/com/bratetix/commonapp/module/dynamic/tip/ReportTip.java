/*
 * Shows a centered yes/no dialog from the report-confirm layout, with a message the caller can
 * replace. The text passed to setTip is copied into tv_tip once, in afterOnCreate. The yes button
 * calls the listener and then cancels the dialog; the no button only cancels it.
 */
package com.bratetix.commonapp.module.dynamic.tip;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import lib.util.StringUtil;

public class ReportTip extends BaseDialog {

    private Listener listener;
    private TextView tv_yes, tv_no, tv_tip;

    public ReportTip(Context context) {
        super(context);
    }

    public ReportTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ReportTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_report_dy_confirm);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // A tip that StringUtil.isEmptyOrNull rejects keeps the text the layout defines, so
        // callers may skip setTip to show the default wording.
        if (!StringUtil.isEmptyOrNull(mTip)) {
            tv_tip.setText(mTip);
        }
    }

    /**
     * Read only in afterOnCreate, so setTip must be called before the dialog is created; later
     * calls do not change the text already on screen.
     */
    private String mTip;

    public void setTip(String tip) {
        mTip = tip;
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Both buttons are used without checks, so the layout must define tv_yes and tv_no.
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        // Runs for either button, so the dialog closes right after onConfirm returns.
        cancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The empty default onConfirm lets a caller override only what it needs; with no listener set,
     * yes just closes the dialog.
     */
    public static class Listener {
        public void onConfirm() {

        }
    }
}
