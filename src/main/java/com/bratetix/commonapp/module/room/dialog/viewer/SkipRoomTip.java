/*
 * Yes/no confirmation dialog that carries no extra data: yes calls the Listener's onConfirm and
 * then cancels the dialog, and no only cancels it.
 */
package com.bratetix.commonapp.module.room.dialog.viewer;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class SkipRoomTip extends BaseDialog {

    private TextView tv_yes;
    private TextView tv_no;
    /**
     * Null until setListener is called; onClick checks for null before notifying.
     */
    private Listener listener;

    public SkipRoomTip(Context context) {
        super(context);
    }

    public SkipRoomTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SkipRoomTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_skip_another_confirm);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        // Both buttons must exist in dialog_skip_another_confirm, since onSetListener attaches
        // click handlers to them.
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
        // The base handling runs first. Then only tv_yes notifies the listener, and every click
        // here ends in cancel(), which also fires any OnCancelListener set on the dialog.
        super.onClick(v);
        if (v.getId() == R.id.tv_yes) {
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
     * A concrete class with an empty onConfirm, so callers subclass it and override that method;
     * with no listener set, yes just closes the dialog.
     */
    public static class Listener {
        public void onConfirm() {

        }
    }
}
