/*
 * Bottom-anchored dialog offering two tappable text options. A tap reports the option's displayed
 * text and a fixed id of "0" or "1" to an optional Listener, then the dialog is cancelled.
 */
package com.bratetix.commonapp.module.login.role.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class ShenFenDialog extends BaseDialog {

    private TextView tv_0;
    private TextView tv_1;
    /**
     * May stay null; clicks still cancel the dialog, just without reporting anything.
     */
    private Listener listener;

    public ShenFenDialog(Context context) {
        super(context);
    }

    public ShenFenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShenFenDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_shenfen);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_0 = (TextView) findViewById(R.id.tv_0);
        tv_1 = (TextView) findViewById(R.id.tv_1);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_1.setOnClickListener(this);
        tv_0.setOnClickListener(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // Both options fall through to cancel() below, so any click closes the dialog after the
        // listener, if set, has run.
        switch (v.getId()) {
            case R.id.tv_0:
                if (listener != null) {
                    // The name is read from the view at click time, so it reflects whatever text
                    // the layout or later code put there.
                    listener.onSelected(tv_0.getText().toString(), "0");
                }
                break;
            case R.id.tv_1:
                if (listener != null) {
                    listener.onSelected(tv_1.getText().toString(), "1");
                }
                break;
        }
        cancel();
    }

    /**
     * A class with an empty default rather than an interface, so callers subclass it and override
     * only onSelected.
     */
    public static class Listener {
        public void onSelected(String name, String id) {

        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
