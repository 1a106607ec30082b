/*
 * Shows a centered yes/no dialog. Any button tap closes it, and the yes button first calls
 * Listener.onConfirm. The dialog registers itself as its own dismiss listener, so
 * Listener.onDismiss runs on every close, including after a confirm.
 */
package com.bratetix.commonapp.module.room.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class NeedVerifyTip extends BaseDialog implements DialogInterface.OnDismissListener {

    private Listener listener;
    private TextView tv_yes, tv_no;


    public NeedVerifyTip(Context context) {
        super(context);
    }

    public NeedVerifyTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected NeedVerifyTip(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle save) {
        setContentView(R.layout.dialog_goto_verify);
    }

    @Override
    protected void afterOnCreate(Bundle save) {

    }

    @Override
    protected void onFindView(Bundle save) {
        tv_yes = findViewById(R.id.tv_yes);
        tv_no = findViewById(R.id.tv_no);
    }

    @Override
    protected void onInitViews(Bundle save) {
        super.onInitViews(save);
        initWindow(0.8f, 0.0F, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle save) {
        super.onSetListener(save);
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
        // Registers this dialog as its own dismiss listener; Dialog keeps a single dismiss
        // listener, so this replaces any set earlier.
        setOnDismissListener(this);
    }

    /**
     * Every click falls through to cancel(), so both the yes and no buttons close the dialog; only
     * tv_yes calls onConfirm first.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_yes: {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
            break;
        }

        // cancel() dismisses the dialog, which triggers onDismiss. On yes the listener therefore
        // sees onConfirm followed by onDismiss; on no it sees only onDismiss.
        cancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Empty default methods, so callers override only what they need.
     */
    public static class Listener {

        public void onConfirm() {

        }

        public void onDismiss() {

        }
    }
}
