/*
 * Shows a centered yes/no confirmation prompt and reports a yes tap to an optional Listener. Both
 * buttons close the dialog through cancel(), so a no tap just closes it without any callback.
 */
package com.bratetix.commonapp.module.room.dialog.lianmai;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class LianMaiApplyConfirmTip extends BaseDialog {

    private TextView tv_no;
    private TextView tv_yes;
    private Listener listener;

    public LianMaiApplyConfirmTip(Context context) {
        super(context);
    }

    public LianMaiApplyConfirmTip(Context context, int theme) {
        super(context, theme);
    }

    protected LianMaiApplyConfirmTip(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_lianmaiapply_confirm);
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
        // Both buttons are routed to this dialog's own onClick, which tells them apart by view id.
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vid = v.getId();
        // Only the yes button notifies the listener. With no listener set, the tap still closes
        // the dialog.
        if (vid == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        // This runs for either button, so the prompt closes after every click it handles here.
        cancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Listener is a concrete class with an empty default body, so callers subclass it and override
     * onConfirm only if they need it.
     */
    public static class Listener {
        public void onConfirm() {

        }
    }
}
