/*
 * Shows a list of five age ranges plus a cancel entry and reports the tapped choice to an optional
 * Listener. onFindView binds each TextView, onSetListener routes all six clicks to this dialog's
 * onClick, and onClick maps the clicked view id to a code and label pair before closing. Every tap
 * closes the dialog, whether or not a listener is set.
 */
package com.bratetix.commonapp.module.search.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class AgeSelectDialog extends BaseDialog {
    /**
     * Optional; when null, taps still close the dialog but nothing is reported. Set it through
     * setListener before the user can tap.
     */
    private Listener listener;
    private TextView tv_cancel;
    private TextView tv_18_20;
    private TextView tv_20_24;
    private TextView tv_24_28;
    private TextView tv_28_35;
    private TextView tv_35above;

    public AgeSelectDialog(Context context) {
        super(context);
    }

    public AgeSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AgeSelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_search_age);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_18_20 = (TextView) findViewById(R.id.tv_18_20);
        tv_20_24 = (TextView) findViewById(R.id.tv_20_24);
        tv_24_28 = (TextView) findViewById(R.id.tv_24_28);
        tv_28_35 = (TextView) findViewById(R.id.tv_28_35);
        tv_35above = (TextView) findViewById(R.id.tv_35above);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Passes 0.8f where the other search dialogs pass 1f.
        initWindow(0.8f, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Every view registered here needs a case in onClick; an id with no case falls through the
        // switch and only closes the dialog.
        tv_cancel.setOnClickListener(this);
        tv_18_20.setOnClickListener(this);
        tv_20_24.setOnClickListener(this);
        tv_24_28.setOnClickListener(this);
        tv_28_35.setOnClickListener(this);
        tv_35above.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each range tap sends a code from "1" to "5" with its display label, so tv_24_28 gives
        // ("3", "24-28"). Cancel sends ("", "") instead of skipping the callback.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onSelected("", "");
                }
                break;
            case R.id.tv_18_20:
                if (listener != null) {
                    listener.onSelected("1", "18-20");
                }
                break;
            case R.id.tv_20_24:
                if (listener != null) {
                    listener.onSelected("2", "20-24");
                }
                break;
            case R.id.tv_24_28:
                if (listener != null) {
                    listener.onSelected("3", "24-28");
                }
                break;
            case R.id.tv_28_35:
                if (listener != null) {
                    listener.onSelected("4", "28-35");
                }
                break;
            case R.id.tv_35above:
                if (listener != null) {
                    listener.onSelected("5", "35以上");
                }
                break;
        }
        // Runs after every branch, so one tap both reports and closes; the dialog keeps no
        // selection state of its own.
        cancel();
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with an empty callback, so callers subclass it and override onSelected; id
     * is the range code and age is the shown label.
     */
    public static class Listener {

        public void onSelected(String id, String age) {

        }
    }
}
