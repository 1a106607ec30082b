/*
 * Shows a bottom-anchored dialog listing eight report reasons and a cancel entry. Each reason row
 * reports its own displayed text to an optional listener and closes the dialog, while cancel, or a
 * reason tapped with no listener set, only closes it. All nine views route clicks to the same
 * onClick, so the displayed wording is what the listener receives.
 */
package com.bratetix.commonapp.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class ReportReasonDialog extends BaseDialog {
    /**
     * The eight reason rows differ only in the text they show, which is read at click time.
     */
    private TextView tv_reason_1;
    private TextView tv_reason_2;
    private TextView tv_reason_3;
    private TextView tv_reason_4;
    private TextView tv_reason_5;
    private TextView tv_reason_6;
    private TextView tv_reason_7;
    private TextView tv_reason_8;
    private TextView tv_cancel;

    /**
     * Left null until setListener is called; until then clicks only close the dialog.
     */
    private Listener listener;

    public ReportReasonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_report_reason);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        // All nine views must exist in the layout, since onSetListener calls them without null
        // checks.
        tv_reason_1 = (TextView) findViewById(R.id.tv_reason_1);
        tv_reason_2 = (TextView) findViewById(R.id.tv_reason_2);
        tv_reason_3 = (TextView) findViewById(R.id.tv_reason_3);
        tv_reason_4 = (TextView) findViewById(R.id.tv_reason_4);
        tv_reason_5 = (TextView) findViewById(R.id.tv_reason_5);
        tv_reason_6 = (TextView) findViewById(R.id.tv_reason_6);
        tv_reason_7 = (TextView) findViewById(R.id.tv_reason_7);
        tv_reason_8 = (TextView) findViewById(R.id.tv_reason_8);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1, 0, Gravity.BOTTOM);
    }

    /**
     * No setup is needed after creation; the rows show whatever text they already have.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The dialog itself handles every click, through onClick below.
        tv_reason_1.setOnClickListener(this);
        tv_reason_2.setOnClickListener(this);
        tv_reason_3.setOnClickListener(this);
        tv_reason_4.setOnClickListener(this);
        tv_reason_5.setOnClickListener(this);
        tv_reason_6.setOnClickListener(this);
        tv_reason_7.setOnClickListener(this);
        tv_reason_8.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each reason case reads the tapped row's current text, so changing a label changes what
        // is reported.
        switch (v.getId()) {
            case R.id.tv_reason_1:
                if (listener != null) {
                    listener.onClickReason(tv_reason_1.getText().toString());
                    cancel();
                }
                break;
            case R.id.tv_reason_2:
                if (listener != null) {
                    listener.onClickReason(tv_reason_2.getText().toString());
                    cancel();
                }
                break;
            case R.id.tv_reason_3:
                if (listener != null) {
                    // E.g. a tap on the third row showing "Spam" calls onClickReason("Spam") and
                    // then closes the dialog.
                    listener.onClickReason(tv_reason_3.getText().toString());
                    cancel();
                }
                break;
            case R.id.tv_reason_4:
                if (listener != null) {
                    listener.onClickReason(tv_reason_4.getText().toString());
                    cancel();
                }
                break;
            case R.id.tv_reason_5:
                if (listener != null) {
                    listener.onClickReason(tv_reason_5.getText().toString());
                    cancel();
                }
                break;
            case R.id.tv_reason_6:
                if (listener != null) {
                    listener.onClickReason(tv_reason_6.getText().toString());
                    cancel();
                }
                break;
            case R.id.tv_reason_7:
                if (listener != null) {
                    listener.onClickReason(tv_reason_7.getText().toString());
                    cancel();
                }
                break;
            case R.id.tv_reason_8:
                if (listener != null) {
                    listener.onClickReason(tv_reason_8.getText().toString());
                    cancel();
                }
                break;
        }
        // Closes the dialog for cancel, for any other id, and for a reason tapped with no
        // listener.
        cancel();
    }

    /**
     * The value is read at each click, so it may be set before or after the dialog is shown.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with a no-op default, so callers subclass it and override onClickReason.
     */
    public static class Listener {
        public void onClickReason(String reason) {

        }
    }

}
