/*
 * Shows a teenager mode notice that blocks outside taps and the back key, so within the dialog
 * only its two text buttons close it. Each show() records the current time through
 * SaveTipCache.saveTeenagerModeTime, which getTeenagerModeTime later reads. The mode button opens
 * the password screen before cancelling; the ok button only cancels.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.main.TeenagerModePasswordActivity;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import lib.util.DateUtil;

public class TeenagerModeTipDialog extends BaseDialog {

    private TextView tv_teenager_mode;
    private TextView tv_ok;

    public TeenagerModeTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_teenager_mode_tip);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_teenager_mode = findViewById(R.id.tv_teenager_mode);
        tv_ok = findViewById(R.id.tv_ok);
    }

    @Override
    public void show() {
        super.show();
        // Saved after super.show() on every show, so the stored value is the moment the notice was
        // last displayed.
        SaveTipCache.saveTeenagerModeTime(getActivity().getApplication(), DateUtil.getCurrentMS());
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.75f, 0);
        // Set here together with the empty onBackPressed below, so neither an outside tap nor the
        // back key dismisses the notice.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The null checks let a layout that omits a button still show.
        if (tv_teenager_mode != null) {
            tv_teenager_mode.setOnClickListener(this);
        }
        if (tv_ok != null) {
            tv_ok.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_teenager_mode:
                // Opens the password screen in MODE_PWD_SETTING and then closes the dialog.
                TeenagerModePasswordActivity.startFrom(getContext(), TeenagerModePasswordActivity.MODE_PWD_SETTING);
                cancel();
                break;
            case R.id.tv_ok:
                cancel();
                break;
        }
    }

    public static class Listener {

        public void onConfirmClick() {

        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }
}
