/*
 * Builds a simple tip dialog with one message and a confirm button. setTip and
 * setDialogGravityType may be called before the dialog is shown: the text is kept in mTip and
 * applied once the views exist, and the gravity type is read when the window is set up. Any click
 * the dialog handles cancels it after the optional listener has run.
 */
package com.bratetix.commonapp.module.message.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class MiyouTip extends BaseDialog {

    public static final int DIALOG_GRAVITY_TYPE_CENTER = 1;
    public static final int DIALOG_GRAVITY_TYPE_BOTTOM = 2;

    private Listener listener;
    private TextView tv_yes;
    private String mTip;
    /**
     * Read only in onInitViews, so it must be set before the dialog is first shown. Its default of
     * 0 falls into the centred layout.
     */
    private int mDialogGravityType;
    private TextView tv_tip;
    private ImageView iv_tip_icon;

    public MiyouTip(Context context) {
        super(context);
    }

    protected MiyouTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_miyou_tip);
    }

    public void setDialogGravityType(int type) {
        this.mDialogGravityType = type;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Applies text stored by a setTip call made before the views were found.
        setTip(mTip);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        iv_tip_icon = (ImageView) findViewById(R.id.iv_tip_icon);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The bottom type uses initWindow(1, 0, Gravity.BOTTOM). Every other value, including the
        // default 0 and DIALOG_GRAVITY_TYPE_CENTER, uses initWindow(0.8f, 0, Gravity.CENTER).
        if (mDialogGravityType == DIALOG_GRAVITY_TYPE_BOTTOM) {
            initWindow(1, 0, Gravity.BOTTOM);
        } else {
            initWindow(0.8f, 0, Gravity.CENTER);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (tv_yes != null) {
            tv_yes.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_yes:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        // Runs for every click that reaches this handler, not only tv_yes, so any handled click
        // closes the dialog.
        cancel();
    }

    public void setTip(String what) {
        this.mTip = what;
        // Before the views exist, only the field is updated and afterOnCreate shows it later.
        // After that, the text changes right away.
        if (tv_tip != null) {
            tv_tip.setText(what);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with an empty onConfirm, so callers override only what they need. MiyouTip
     * checks for a null listener before calling it.
     */
    public static class Listener {
        public void onConfirm() {
        }
    }
}
