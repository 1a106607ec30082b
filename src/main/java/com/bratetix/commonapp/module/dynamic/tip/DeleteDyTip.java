/*
 * Shows a fixed, centered yes/no dialog built from the delete-confirm layout. The yes button calls
 * the listener's onConfirm and then cancels the dialog; the no button only cancels it.
 */
package com.bratetix.commonapp.module.dynamic.tip;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class DeleteDyTip extends BaseDialog {

    private Listener listener;
    private TextView tv_yes, tv_no;

    public DeleteDyTip(Context context) {
        super(context);
    }

    public DeleteDyTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DeleteDyTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_delete_dy_confirm);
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
        // There is no gravity option here, so this dialog always opens centered with the 0.8f
        // setting.
        initWindow(0.8f, 0, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // There are no null checks, so the layout must contain both tv_yes and tv_no or wiring the
        // listeners throws a NullPointerException.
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
        // Every click on either button ends here, so the dialog closes once onConfirm returns and
        // never stays open after a confirm.
        cancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Override onConfirm to act on the confirmation; the default does nothing, which leaves the
     * dialog as a plain close prompt.
     */
    public static class Listener {
        public void onConfirm() {

        }
    }
}
