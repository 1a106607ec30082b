/*
 * Presents a yes/no dialog that passes the choice to an optional Listener and then closes.
 * BaseDialog's lifecycle hooks set the layout, find the two buttons, size the window centred on
 * screen, and route both buttons' clicks to onClick.
 */
package com.bratetix.commonapp.module.network;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class WifiStatusTip extends BaseDialog {
    private TextView tv_yes;
    private Listener listener;
    private TextView tv_no;

    public WifiStatusTip(Context context) {
        super(context);
    }

    public WifiStatusTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WifiStatusTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_wifistatus_tip);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0f, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The dialog itself handles both clicks, so every button press goes through onClick.
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int id = v.getId();
        switch (id) {
            case R.id.tv_yes:
                if (listener != null) {
                    listener.onConfirm();
                }

                break;

            case R.id.tv_no:
                if (listener != null) {
                    listener.onNo();
                }
                break;
        }
        // The dialog is cancelled after any click routed here, whichever view was clicked and
        // whether or not a listener is set.
        this.cancel();
    }

    /**
     * A null listener is allowed; the buttons then only close the dialog.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with empty default methods rather than an interface, so callers override only the
     * callback they need.
     */
    public static class Listener {
        public void onConfirm()
        {

        }
        public void onNo(){
            
        }
    }
}
