/*
 * A centered confirmation dialog whose message reads as a join prompt or an exit prompt, depending
 * on the mode. The base dialog's hooks set the layout, find the three text views, size the window
 * and attach the button clicks, and afterOnCreate fills in the tip text. A click on either button
 * closes the dialog, and only the yes button calls the listener's onConfirm first.
 */
package com.bratetix.commonapp.module.clan.detail.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class JoinExitTip extends BaseDialog {

    /**
     * These are the accepted values for setMode; with any other value setTip leaves the tip text
     * unchanged.
     */
    public static final int MODE_JOIN = 0;
    public static final int MODE_EXIT = 1;
    private TextView tv_yes;
    private TextView tv_no;
    private TextView tv_tip;
    private Listener listener;
    private int mode;

    public JoinExitTip(Context context) {
        super(context);
    }

    public JoinExitTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected JoinExitTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle bundle) {
        setContentView(R.layout.dialog_jiazu_join_exit);
    }

    @Override
    protected void afterOnCreate(Bundle bundle) {
        setTip();
    }

    @Override
    protected void onFindView(Bundle bundle) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    protected void onInitViews(Bundle bundle) {
        super.onInitViews(bundle);
        initWindow(0.8f, 0, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle bundle) {
        super.onSetListener(bundle);
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // With a null listener, a yes click only closes the dialog, the same as no.
        if (view.getId() == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        cancel();
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Before onFindView has run, tv_tip is null, so only the mode is stored here and
        // afterOnCreate shows it later through setTip.
        if (tv_tip == null) {
            return;
        }
        setTip();
    }

    private void setTip() {
        if (mode == MODE_JOIN) {
            tv_tip.setText(getContext().getResources().getString(R.string.jiazu_tip_join));
        } else if (mode == MODE_EXIT) {
            tv_tip.setText(getContext().getResources().getString(R.string.jiazu_tip_exit));
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * This is a concrete class with an empty onConfirm, so callers override only what they need
     * and a plain instance does nothing on confirm.
     */
    public static class Listener {

        public void onConfirm() {

        }
    }
}
