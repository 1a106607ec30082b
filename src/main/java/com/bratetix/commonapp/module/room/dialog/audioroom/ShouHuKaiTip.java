/*
 * Confirmation dialog whose message can be supplied by the caller. The tip is stored in mTip and
 * pushed into tv_tip once the view exists. This lets setTip be called before the dialog is
 * created, with afterOnCreate replaying the stored value. Yes calls Listener.onConfirm when a
 * listener is set, and either button closes the dialog.
 */
package com.bratetix.commonapp.module.room.dialog.audioroom;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import lib.util.StringUtil;

public class ShouHuKaiTip extends BaseDialog {
    private TextView tv_yes;
    private TextView tv_no;
    private TextView tv_tip;
    private Listener listener;
    /**
     * Public and read by afterOnCreate, so assigning it directly before creation also sets the
     * message, whereas a direct assignment afterwards doesn't refresh the view.
     */
    public String mTip;

    public ShouHuKaiTip(Context context) {
        super(context);
    }

    public ShouHuKaiTip(Context context, int theme) {
        super(context, theme);
    }

    protected ShouHuKaiTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Replays a tip set before the views existed, because setTip skips the view while tv_tip
        // is null.
        setTip(mTip);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_room_shouhutip);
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
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        // Only yes notifies the listener; tv_no just closes the dialog.
        if (i == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        cancel();
    }

    public void setTip(String tip) {
        // Stored even when null or empty, so a later afterOnCreate replays that value.
        mTip = tip;
        // A null or empty tip leaves whatever text tv_tip already shows, for example the layout's
        // default, rather than blanking it.
        if (!StringUtil.isEmptyOrNull(tip)) {
            if (tv_tip != null) {
                tv_tip.setText(mTip);
            }
        }

    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The base onConfirm does nothing. A caller overrides it to act on the yes button.
     */
    public static class Listener {
        public void onConfirm() {

        }
    }

}
