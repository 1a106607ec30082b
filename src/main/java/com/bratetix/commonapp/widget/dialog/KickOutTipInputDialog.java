/*
 * Bottom sheet that asks for a line of text: tvConfirm passes non-empty input to the Listener and
 * closes, while ivClose closes without a callback.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.databinding.DialogKickoutTipInputBinding;
import com.bratetix.commonbase.dialog.BaseBindingDialog;

import lib.util.StringUtil;

public class KickOutTipInputDialog extends BaseBindingDialog<DialogKickoutTipInputBinding> {

    public KickOutTipInputDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogKickoutTipInputBinding bindingView() {
        return DialogKickoutTipInputBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(1f, 0f,Gravity.BOTTOM);
        binding.tvConfirm.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvConfirm) {
            String input = binding.etInput.getText().toString();
            // Empty input shows a toast and returns before cancel, so the sheet stays open and the
            // user can type a reason.
            if (StringUtil.isEmptyOrNull(input)) {
                showToastShort(getActivity().getString(R.string.room_tip_kick_2));
                return;
            }
            if (listener != null) {
                listener.onConfirm(input);
            }
        }
        // Reached by ivClose and by a valid confirm, so both paths close the sheet.
        cancel();
    }



    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Empty default, so callers override onConfirm to receive the entered text.
     */
    public static class Listener {
        public void onConfirm(String msg) {

        }
    }

}
