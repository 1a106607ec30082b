/*
 * A two-button dialog built on BaseDialog's hooks. The layout is set, its yes and no text views
 * are found, the window is sized and centred, and then both views get this dialog as their click
 * handler. Clicking yes calls the listener's onConfirm if one is set, and any click routed here
 * then cancels the dialog.
 */
package com.bratetix.commonapp.module.dynamic.comments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class DeleteCommentTip extends BaseDialog {


    private TextView tv_yes;
    private TextView tv_no;

    private Listener listener;

    public DeleteCommentTip(Context context) {
        super(context);
    }

    public DeleteCommentTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DeleteCommentTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_delete_comment);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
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
        // Runs for both buttons, so the dialog closes after onConfirm returns on yes, and at once
        // on no.
        cancel();
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class rather than an interface, with an empty default onConfirm that callers override.
     */
    public static class Listener {
        public void onConfirm() {
        }
    }
}
