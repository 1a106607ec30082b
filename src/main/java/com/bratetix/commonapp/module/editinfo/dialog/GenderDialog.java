/*
 * Bottom sheet offering two choices and a cancel view. A choice is reported as a code string, "1"
 * for tv_boy and "0" for tv_girl, and every tap then closes the dialog. The window size comes from
 * the root AttrConstraintLayout when that layout defines a width, and 0.8f is used otherwise.
 * Callers register a Listener subclass through setListener before the user taps.
 */
package com.bratetix.commonapp.module.editinfo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class GenderDialog extends BaseDialog {

    private TextView tv_cancel;
    private TextView tv_boy;
    private TextView tv_girl;
    private AttrConstraintLayout parentCL;
    private Listener listener;

    public GenderDialog(Context context) {
        super(context);
    }

    public GenderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GenderDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_gender);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_boy = (TextView) findViewById(R.id.tv_boy);
        tv_girl = (TextView) findViewById(R.id.tv_girl);
        parentCL = (AttrConstraintLayout) findViewById(R.id.parentCL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The layout's own width value is used only when parentCL was found and its attrs report a
        // defined width. A missing parentCL, or no defined width, falls back to 0.8f.
        if (parentCL != null && parentCL.getAttrs().hasDefineWidth()) {
            initWindow(parentCL.getAttrs().getWidthPersent(), 0, Gravity.BOTTOM);
        } else {
            initWindow(0.8f, 0, Gravity.BOTTOM);
        }

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_cancel.setOnClickListener(this);
        tv_boy.setOnClickListener(this);
        tv_girl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The reported codes are fixed strings, not the views' text. tv_cancel has no case here,
        // so it skips the listener and only reaches cancel() below.
        switch (v.getId()) {
            case R.id.tv_boy:
                if (listener != null) {
                    listener.onSelected("1");
                }
                break;
            case R.id.tv_girl:
                if (listener != null) {
                    listener.onSelected("0");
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
     * This is a class with an empty default method rather than an interface, so callers override
     * onSelected. Without an override, a selection is dropped silently.
     */
    public static class Listener {

        public void onSelected(String genderid) {

        }

    }
}
