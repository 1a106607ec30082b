/*
 * Confirmation dialog built on BaseDialog with yes and no buttons and a tip text view whose
 * message the caller sets. A click on either button reaches onClick, which calls the optional
 * Listener only for yes and then cancels the dialog. The tip is kept in mTip, so setTip works
 * whether it is called before or after the views are found.
 */
package com.bratetix.commonapp.module.message.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

/**
 * 退出群聊
 */
public class ExitGroupTip extends BaseDialog {

    private TextView tv_no;
    private TextView tv_yes;
    private Listener listener;
    private TextView tv_tip;
    private String mTip;

    public ExitGroupTip(Context context) {
        super(context);
    }

    public ExitGroupTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ExitGroupTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_exit_group);
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Applies the stored tip again, which covers a setTip call made while tv_tip was still
        // null.
        setTip(mTip);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
        // tv_tip only shows text and, unlike the two buttons, gets no click listener.
        tv_tip = (TextView) findViewById(R.id.tv_tip);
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
        super.onClick(v);
        // Only yes calls onConfirm; with no listener set, yes just closes the dialog.
        if (v.getId() == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        // Cancels after either button is clicked, so the dialog never stays open after a choice.
        cancel();
    }

    public void setTip(String tip) {
        mTip = tip;
        // A null tip leaves the layout's own text in tv_tip, and a null view delays display until
        // afterOnCreate.
        if (mTip != null && tv_tip != null) {
            tv_tip.setText(mTip);
        }
    }

    public void setListener(Listener l) {
        listener = l;
    }

    /**
     * Has an empty default onConfirm, so callers override only what they need.
     */
    public static class Listener {
        public void onConfirm() {

        }
    }
}
