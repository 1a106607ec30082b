/*
 * A confirmation dialog with a yes and a no button. After the layout is inflated and both buttons
 * are found, their clicks all go to onClick. The yes button calls the optional listener's
 * onConfirm, and either button then closes the dialog.
 */
package com.bratetix.commonapp.module.room.anchor.finish;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import java.io.Serializable;

public class ExitPushTip extends BaseDialog {
    private TextView tv_yes;
    private TextView tv_no;
    private Listener listener;

    public ExitPushTip(Context context) {
        super(context);
    }

    public ExitPushTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ExitPushTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_exit_push);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Places the dialog window at the center of the screen.
        initWindow(1, 0, Gravity.CENTER);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Both buttons share this dialog as their click handler, so onClick tells them apart by
        // view id.
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_yes) {
            // The listener stays null when setListener is never called; in that case yes only
            // closes the dialog.
            if (listener != null) {
                listener.onConfirm();
            }
        }
        // This runs for both buttons, so pressing yes closes the dialog right after onConfirm
        // returns.
        cancel();
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with an empty onConfirm, so callers override only the callback they need.
     */
    public static class Listener implements Serializable {
        public void onConfirm() {

        }
    }
}
