/*
 * Two-option bottom sheet. Tapping tv_save_voice fires the Listener's argument-free onSelected,
 * while tv_cancel only closes the dialog. Every tap ends in cancel(), so one showing handles
 * exactly one choice. The window is placed at the bottom with 0.8f as its first argument.
 */
package com.bratetix.commonapp.module.editinfo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class SaveVoiceDialog extends BaseDialog {

    private TextView tv_cancel;
    private TextView tv_save_voice;
    private Listener listener;

    public SaveVoiceDialog(Context context) {
        super(context);
    }

    public SaveVoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SaveVoiceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_save_voice);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_save_voice = (TextView) findViewById(R.id.tv_save_voice);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_cancel.setOnClickListener(this);
        tv_save_voice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the save view has a case. Any other registered view, such as tv_cancel, goes
        // straight to cancel() without a callback.
        switch (v.getId()) {
            case R.id.tv_save_voice:
                if (listener != null) {
                    listener.onSelected();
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
     * Override onSelected to react to the save choice. The callback carries no data, so the caller
     * must already hold whatever is to be saved.
     */
    public static class Listener {

        public void onSelected() {

        }

    }
}
