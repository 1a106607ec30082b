/*
 * Shows a confirmation dialog with yes and no buttons and a tip text, using the
 * dialog_paybegin_tip layout. Back press and outside touches do not cancel it. A tip may be set
 * before the views exist: it is kept in mTip and applied in afterOnCreate. Either button calls the
 * matching Listener method, if one is set, and the dialog then cancels itself.
 */
package com.bratetix.commonapp.module.room.dialog.paymode;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import lib.util.StringUtil;

public class PayBeginTip extends BaseDialog {


    private TextView tv_yes;
    private TextView tv_no;
    private TextView tv_tip;
    private String mTip;
    private Listener listener;

    public PayBeginTip(@NonNull Context context) {
        super(context);
    }

    public PayBeginTip(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PayBeginTip(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_paybegin_tip);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Applies a tip that was stored before onFindView assigned tv_tip; a null or empty tip
        // leaves the layout's own text in place.
        if (!StringUtil.isEmptyOrNull(mTip)) {
            setTip(mTip);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0f, Gravity.CENTER);
        // Together with the next line this blocks back and outside-touch cancelling, so in this
        // code the dialog closes through the cancel call in onClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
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
        switch (v.getId()) {
            case R.id.tv_no:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_yes:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        // Runs after every click that reaches this method, so the dialog cancels once the listener
        // callback has returned.
        cancel();
    }

    /**
     * Stores the tip for afterOnCreate and, if tv_tip has already been found, shows it at once.
     */
    public void setTip(String tip) {
        mTip = tip;
        if (tv_tip != null) {
            tv_tip.setText(tip);
        }
    }

    /**
     * Both callbacks have empty bodies, so a caller overrides only the one it needs.
     */
    public static class Listener {
        public void onCancel() {
        }

        public void onConfirm() {

        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


}
