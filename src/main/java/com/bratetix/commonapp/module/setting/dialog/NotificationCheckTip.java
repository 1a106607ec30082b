/*
 * Shows a two-button dialog in which the yes button calls an optional Listener and either button
 * closes the dialog. The base dialog's on* hooks set the layout, find the two text views and
 * register this dialog as their click handler.
 */
package com.bratetix.commonapp.module.setting.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class NotificationCheckTip extends BaseDialog {
    private TextView tv_yes;
    private TextView tv_no;
    private Listener listener;


    public NotificationCheckTip(Context context) {
        super(context);
    }

    public NotificationCheckTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected NotificationCheckTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_notification_check);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = findViewById(R.id.tv_yes);
        tv_no = findViewById(R.id.tv_no);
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
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // initWindow receives 0.8f, 0 and Gravity.CENTER, so the window is centered.
        initWindow(0.8f, 0, Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        // Every click ends in cancel, and the listener runs first only for tv_yes; without a
        // listener the yes button simply closes the dialog.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        cancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with an empty onConfirm rather than an interface, so callers subclass it and
     * override only what they need.
     */
    public static class Listener {
        public void onConfirm() {

        }
    }
}
