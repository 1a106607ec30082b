/*
 * Shows a centered confirmation with a tip text and yes/no buttons. The tip can be set before the
 * views exist: it is stored in mTip and applied again in afterOnCreate. Any button tap closes the
 * dialog, and only yes reaches the Listener.
 */
package com.bratetix.commonapp.widget.dialog.charge;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import lib.util.StringUtil;

public class RoomChargeTip extends BaseDialog {
    private TextView tv_yes;
    private TextView tv_no;
    private TextView tv_tip;
    private String mTip;
    private Listener listener;

    public RoomChargeTip(Context context) {
        super(context);
    }

    public RoomChargeTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RoomChargeTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_tip_room_charge);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Applies again a tip that was given before tv_tip was found. A tip that StringUtil
        // reports as empty or null leaves the layout's own text in place.
        if (!StringUtil.isEmptyOrNull(mTip)) {
            setTip(mTip);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = findViewById(R.id.tv_yes);
        tv_no = findViewById(R.id.tv_no);
        tv_tip = findViewById(R.id.tv_tip);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0f, Gravity.CENTER);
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
        // Only tv_yes calls onConfirm. tv_no and every other click fall through to cancel() as
        // well, so either button dismisses the dialog.
        if (v.getId() == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        cancel();
    }

    /**
     * Can be called before or after the views are found: the text is always stored, and it is
     * shown right away only when tv_tip already exists.
     */
    public void setTip(String tip) {
        this.mTip = tip;
        if (tv_tip != null) {
            tv_tip.setText(tip);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm is empty, so a listener created without overriding it turns confirming into a
     * plain dismiss.
     */
    public static class Listener {
        public void onConfirm() {

        }
    }
}
