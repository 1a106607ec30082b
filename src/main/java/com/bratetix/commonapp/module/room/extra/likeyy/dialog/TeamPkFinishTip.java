/*
 * Shows a modal prompt with "again" and cancel buttons; each button invokes the matching Listener
 * method, and then the dialog cancels itself. Dismissal by back key and by touching outside is
 * turned off, so those two buttons are the only way to close it. Without a listener, both buttons
 * simply close it.
 */
package com.bratetix.commonapp.module.room.extra.likeyy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class TeamPkFinishTip extends BaseDialog {

    private TextView tv_again;
    private TextView tv_cancel;
    private Listener listener;

    public TeamPkFinishTip(Context context) {
        super(context);
    }

    public TeamPkFinishTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TeamPkFinishTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_teampk_finish);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_again = (TextView) findViewById(R.id.tv_again);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0, Gravity.CENTER);
        setCancelable(false);
        // Only back-key and outside-touch dismissal are disabled; the cancel() call in onClick
        // still works.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_again.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_again:
                if (listener != null) {
                    listener.onAgain();
                }
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
        // Runs after either callback and also for any other clicked id, so the dialog is always
        // gone after a button press.
        cancel();
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * A class with no-op methods instead of an interface, so an unset callback is silently
     * skipped.
     */
    public static class Listener {
        public void onAgain() {

        }

        public void onCancel() {

        }
    }
}
