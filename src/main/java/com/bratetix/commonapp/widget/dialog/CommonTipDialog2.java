/*
 * Single-button tip dialog whose listener hears about confirmation and about every cancel. Text
 * given to setTip is applied only in show, after the base class has shown the dialog. Calling
 * setTip while the dialog is already visible therefore changes nothing until the next show.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bratetix.commonapp.databinding.DialogCommonTip2Binding;
import com.bratetix.commonbase.dialog.BaseBindingDialog;

import lib.util.StringUtil;

public class CommonTipDialog2 extends BaseBindingDialog<DialogCommonTip2Binding> {
    private String mTip;
    private Listener listener;

    public CommonTipDialog2(Context context) {
        super(context);
    }

    @Override
    protected DialogCommonTip2Binding bindingView() {
        return DialogCommonTip2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        binding.tvConfirm.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm();
            }

            // Closing goes through the overridden cancel, so a confirm click calls onConfirm and
            // then onCancel, in that order.
            cancel();
        });
    }

    @Override
    public void show() {
        super.show();

        if (!StringUtil.isEmptyOrNull(mTip)) {
            binding.tvTip.setText(mTip);
        }
    }

    @Override
    public void cancel() {
        // The listener is notified before the base cancel runs.
        if (listener != null) {
            listener.onCancel();
        }
        super.cancel();
    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    public void setTip(String tip) {
        this.mTip = tip;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class Listener {
        public void onConfirm() {

        }

        public void onCancel() {

        }
    }
}
