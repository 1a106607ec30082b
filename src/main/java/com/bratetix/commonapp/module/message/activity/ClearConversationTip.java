/*
 * Centred yes/no dialog. A tap on yes calls the listener's onConfirm, and a tap on either button
 * then cancels the dialog.
 */
package com.bratetix.commonapp.module.message.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class ClearConversationTip extends BaseDialog {

    /**
     * Optional and null until setListener is called; without it, yes simply closes the dialog.
     */
    private Listener listener;

    private TextView tv_no;
    private TextView tv_yes;

    public ClearConversationTip(Context context) {
        super(context);
    }

    public ClearConversationTip(Context context, int theme) {
        super(context, theme);
    }

    protected ClearConversationTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_clear_conversation);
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
        // The window is centred by this base-class call.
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
        // Only tv_yes triggers the callback; tv_no and any other view go straight to cancel.
        if (v.getId() == R.id.tv_yes) {
            if(listener!=null){
                listener.onConfirm();
            }
        }
        // Runs for every click, after onConfirm, so the dialog closes whichever choice was made.
        cancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with an empty onConfirm rather than an interface, so callers subclass it and
     * override only the confirm step.
     */
    public static class Listener {
        public void onConfirm() {

        }
    }
}
