/*
 * Bottom dialog with two choices for the charging mode. Tapping tv_show reports "2" and tapping
 * tv_time reports "1" to the listener, if one is set. Any click then cancels the dialog.
 */
package com.bratetix.commonapp.module.setting.shoufei;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

/**
 * 选择收费方式
 */
public class ShouFeiModeDialog extends BaseDialog {

    private TextView tv_show;
    private TextView tv_time;
    private Listener listener;

    public ShouFeiModeDialog(Context context) {
        super(context);
    }

    public ShouFeiModeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShouFeiModeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_shoufei_mode);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_show = findViewById(R.id.tv_show);
        tv_time = findViewById(R.id.tv_time);
    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_show.setOnClickListener(this);
        tv_time.setOnClickListener(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_show:
                if (listener != null) {
                    listener.onSelected("2");
                }
                break;
            case R.id.tv_time:
                if (listener != null) {
                    listener.onSelected("1");
                }
                break;
        }
        // Runs after every click, even one with no listener or an id outside the switch, so the
        // dialog always closes after a tap.
        cancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with an empty default rather than an interface, so callers override only onSelected.
     * onClick also accepts a null listener.
     */
    public static class Listener {
        public void onSelected(String mode) {

        }
    }
}
