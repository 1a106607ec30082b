/*
 * Bottom sheet with three role options and a cancel view. Each option sends a fixed string, "0",
 * "0.5" or "1", to the registered Listener, and every tap closes the dialog. The window is always
 * placed at the bottom with 0.8f as its first argument. The values are passed as text, so the
 * receiver decides how to read "0.5".
 */
package com.bratetix.commonapp.module.editinfo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class RoleDialog extends BaseDialog {

    private TextView tv_cancel;
    private TextView tv_role_0;
    private TextView tv_role_0_5;
    private TextView tv_role_1;
    private Listener listener;

    public RoleDialog(Context context) {
        super(context);
    }

    public RoleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RoleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_role);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_role_0 = (TextView) findViewById(R.id.tv_role_0);
        tv_role_0_5 = (TextView) findViewById(R.id.tv_role_0_5);
        tv_role_1 = (TextView) findViewById(R.id.tv_role_1);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // All four views are wired without null checks, so the dialog_role layout must contain
        // every one of these ids.
        tv_cancel.setOnClickListener(this);
        tv_role_0.setOnClickListener(this);
        tv_role_0_5.setOnClickListener(this);
        tv_role_1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The strings are fixed here and not read from the views, so relabelling a view in the
        // layout does not change what is reported. tv_cancel has no case and goes straight to
        // cancel().
        switch (v.getId()) {
            case R.id.tv_role_0:
                if (listener != null) {
                    listener.onSelected("0");
                }
                break;
            case R.id.tv_role_0_5:
                if (listener != null) {
                    listener.onSelected("0.5");
                }
                break;
            case R.id.tv_role_1:
                if (listener != null) {
                    listener.onSelected("1");
                }
                break;
        }
        cancel();
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The default body is empty, so a caller that does not override onSelected gets no callback.
     */
    public static class Listener {

        public void onSelected(String role) {

        }

    }
}
