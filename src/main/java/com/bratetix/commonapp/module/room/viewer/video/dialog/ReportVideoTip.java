/*
 * A centred report dialog with three checkable options and yes and no buttons. BaseDialog drives
 * the setup hooks, which here set the layout, look up the buttons and option rows, size the window
 * and attach click handling. On confirm, the labels of the checked options are joined and passed
 * to the Listener. Every click that reaches onClick closes the dialog.
 */
package com.bratetix.commonapp.module.room.viewer.video.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class ReportVideoTip extends BaseDialog {

    private TextView tv_yes;
    private TextView tv_no;
    private CheckBox cb_op1;
    private TextView tv_op1;
    private CheckBox cb_op2;
    private TextView tv_op2;
    private CheckBox cb_op3;
    private TextView tv_op3;
    private Listener listener;

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_report_video);
    }

    public ReportVideoTip(@NonNull Context context) {
        super(context);
    }

    public ReportVideoTip(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ReportVideoTip(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        // Fills the fields that onSetListener and onClick use; an option view missing from the
        // layout comes back null, which onClick checks before reading it.
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);

        cb_op1 = (CheckBox) findViewById(R.id.cb_op1);
        tv_op1 = (TextView) findViewById(R.id.tv_op1);
        cb_op2 = (CheckBox) findViewById(R.id.cb_op2);
        tv_op2 = (TextView) findViewById(R.id.tv_op2);
        cb_op3 = (CheckBox) findViewById(R.id.cb_op3);
        tv_op3 = (TextView) findViewById(R.id.tv_op3);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Window sizing and centred placement are left to BaseDialog's initWindow.
        initWindow(0.8f, 0, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Only the two buttons are wired, so ticking a checkbox never reaches onClick.
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The no button has no case of its own and goes straight to the cancel below.
        switch (v.getId()) {
            case R.id.tv_yes:
                if (listener != null) {
                    // Labels of checked options are appended in order one, two, three with no
                    // separator; for example, options one and three with labels A and C give AC.
                    String r = "";
                    if (cb_op1 != null && tv_op1 != null) {
                        if (cb_op1.isChecked()) {
                            r += tv_op1.getText().toString();
                        }
                    }
                    if (cb_op2 != null && tv_op2 != null) {
                        if (cb_op2.isChecked()) {
                            r += tv_op2.getText().toString();
                        }
                    }
                    if (cb_op3 != null && tv_op3 != null) {
                        if (cb_op3.isChecked()) {
                            r += tv_op3.getText().toString();
                        }
                    }
                    listener.onConfirm(r);
                }
                break;
        }
        // Runs for every click after the listener has been called, so the dialog closes on both
        // yes and no.
        cancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The empty default body lets callers override only onConfirm.
     */
    public static class Listener {
        public void onConfirm(String result) {

        }
    }
}
