/*
 * Presents a view-bound dialog with confirm and cancel buttons and an optional title and tip. The
 * setters store the text and also write it to the binding once it exists. Values given before
 * creation are applied in onInitViews, and later calls update the visible dialog. Both buttons
 * close the dialog, but only the confirm button reaches the listener.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.databinding.DialogCommonTipBinding;
import com.bratetix.commonbase.dialog.BaseBindingDialog;

public class CommonTipDialog extends BaseBindingDialog<DialogCommonTipBinding> {
    private String title;
    private String tip;
    private Listener listener;

    public CommonTipDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogCommonTipBinding bindingView() {
        return DialogCommonTipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        // A null field means no setter was called, so the layout's own text is kept.
        if (title != null) {
            binding.tvTitle.setText(title);
        }
        if (tip != null) {
            binding.tvTip.setText(tip);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (binding != null) {
            binding.tvTitle.setText(title);
        }
    }

    public void setTip(String tip) {
        this.tip = tip;

        if (binding != null) {
            binding.tvTip.setText(tip);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tvConfirm) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        cancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with an empty callback, so callers override only what they need.
     */
    public static class Listener {
        public void onConfirm() {

        }
    }
}
