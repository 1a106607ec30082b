/*
 * Confirmation dialog built on BaseDialog with a yes and a no button. Both buttons send their
 * clicks to this dialog's onClick, which calls the optional Listener only for yes and then cancels
 * the dialog in either case.
 */
package com.bratetix.commonapp.module.message.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

/**
 * 清空聊天记录提示框
 */
public class ClearHistoryTip extends BaseDialog {

    private TextView tv_no;
    private TextView tv_yes;
    private Listener listener;

    public ClearHistoryTip(Context context) {
        super(context);
    }

    public ClearHistoryTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ClearHistoryTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        // Inflates dialog_clear_histroy, which must contain tv_yes and tv_no for onFindView and
        // onSetListener to work.
        setContentView(R.layout.dialog_clear_histroy);
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Centers the dialog window through BaseDialog's initWindow.
        initWindow(0.8f, 0, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the yes button notifies the listener, so with no listener set, yes behaves like no.
        if (v.getId() == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        // Runs for both buttons, so the dialog closes after every click whether or not the
        // listener was called.
        cancel();
    }

    public void setListener(Listener l) {
        listener = l;
    }

    /**
     * A plain class rather than an interface: onConfirm does nothing by default, so callers
     * subclass it and override only onConfirm.
     */
    public static class Listener {
        public void onConfirm() {

        }
    }
}
