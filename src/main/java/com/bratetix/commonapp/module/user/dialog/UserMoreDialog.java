/*
 * Bottom-anchored dialog offering report and block actions plus cancel. Taps on the three buttons
 * are routed through onClick to an optional Listener, and the dialog closes after every click it
 * handles.
 */
package com.bratetix.commonapp.module.user.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class UserMoreDialog extends BaseDialog {

    private TextView tv_cancel;
    private TextView tv_report;
    private TextView tv_black;

    /**
     * Optional; when it is null, report and block taps just close the dialog.
     */
    private Listener listener;

    public UserMoreDialog(Context context) {
        super(context);
    }

    public UserMoreDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UserMoreDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_user_more);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_report = (TextView) findViewById(R.id.tv_report);
        tv_black = (TextView) findViewById(R.id.tv_black);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_cancel.setOnClickListener(this);
        tv_black.setOnClickListener(this);
        tv_report.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_cancel has no case of its own: like report and block it reaches cancel below, so
        // every button closes the dialog after its callback runs.
        int id = v.getId();
        switch (id) {
            case R.id.tv_report:
                if (listener != null) {
                    listener.onReport();
                }
                break;
            case R.id.tv_black:
                if (listener != null) {
                    listener.onBlack();
                }
                break;
        }
        cancel();
    }

    /**
     * Can be set at any time before a click, since the field is read only when a click happens.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with empty default methods rather than an interface, so callers override only the
     * actions they need.
     */
    public static class Listener {
        public void onReport() {
        }

        public void onBlack() {
        }
    }
}
