/*
 * Centered tip dialog with a close icon and a buy button; a tap on either dismisses it, and a buy
 * tap first calls the registered Listener's onGoBuy. Views are looked up in onFindView and wired
 * in onSetListener, and the listener is read only at tap time, so it can be set any time before
 * the user taps.
 */
package com.bratetix.commonapp.module.lequan_adv.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class LQAdvMaxTip extends BaseDialog {

    private ImageView iv_close;
    private TextView tv_buy;
    private Listener listener;

    public LQAdvMaxTip(Context context) {
        super(context);
    }

    public LQAdvMaxTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LQAdvMaxTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_lqadv_buy_tip);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_buy = (TextView) findViewById(R.id.tv_buy);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.75f, 0, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_close.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only tv_buy has a case; iv_close and any other view go straight to cancel().
        switch (v.getId()) {
            case R.id.tv_buy:
                // With no listener set, a buy tap only closes the dialog.
                if(listener!=null){
                    listener.onGoBuy();
                }
                break;
        }
        cancel();
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with an empty onGoBuy rather than an interface, so a caller subclasses it and
     * overrides just that method.
     */
    public static class Listener {
        public void onGoBuy() {

        }
    }
}
