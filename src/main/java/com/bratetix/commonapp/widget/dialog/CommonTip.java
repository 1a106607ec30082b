/*
 * Shows a one-button tip dialog built on BaseDialog: it inflates the layout, looks up the button
 * and the tip view, and the button closes the dialog. Tip text can be set before or after the
 * views exist. It is kept in mTip and written to the view either at once or when afterOnCreate
 * runs.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import lib.util.StringUtil;

public class CommonTip extends BaseDialog {

    private TextView tv_yes;
    private TextView tv_tip;
    private String mTip;

    public CommonTip(Context context) {
        super(context);
    }

    public CommonTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommonTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_tip_common);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        // An empty or null tip leaves whatever text the layout itself defines.
        if (!StringUtil.isEmptyOrNull(mTip)) {
            tv_tip.setText(mTip);
        }

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Centres the window; the other two size arguments are interpreted by BaseDialog's
        // initWindow.
        initWindow(0.8f, 0, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_yes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every registered click closes the dialog, and tv_yes is the only view registered here,
        // so the button acts purely as a dismiss.
        this.cancel();
    }

    public void setTip(String tip) {
        this.mTip=tip;
        if (tv_tip != null) {
            tv_tip.setText(tip);
        }
    }
}
