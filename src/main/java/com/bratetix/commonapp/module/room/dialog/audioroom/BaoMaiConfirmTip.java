/*
 * Confirmation dialog with a yes and a no button. The layout is set, the two buttons are found,
 * and the window is sized and centered. Both buttons are routed to this dialog's own onClick. Only
 * the yes button reaches the caller, through an optional Listener. Either button closes the
 * dialog.
 */
package com.bratetix.commonapp.module.room.dialog.audioroom;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class BaoMaiConfirmTip extends BaseDialog {
    private TextView tv_yes;
    private TextView tv_no;
    private Listener listener;

    public BaoMaiConfirmTip(Context context) {
        super(context);
    }

    public BaoMaiConfirmTip(Context context, int theme) {
        super(context, theme);
    }

    protected BaoMaiConfirmTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_baomai_confirm);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0f, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Both buttons share one click handler, so onClick tells them apart by view id. This step
        // needs onFindView to have filled the fields first.
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other id, including tv_no, skips the callback and just closes the dialog. With no
        // listener set, yes also just closes it.
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.tv_yes) {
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
     * A class with an empty default method rather than an interface, so a caller can override
     * onConfirm or pass a plain instance.
     */
    public static class Listener {
        public void onConfirm() {

        }
    }

}
