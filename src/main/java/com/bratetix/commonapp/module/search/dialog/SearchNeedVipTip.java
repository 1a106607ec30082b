/*
 * Shows a centered yes/no prompt and reports only the yes answer: tapping tv_yes calls the
 * listener's onConfirm if a listener is set, and each click handled here then closes the dialog.
 * Listener has an empty default, so a caller overrides onConfirm to act on the answer.
 */
package com.bratetix.commonapp.module.search.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class SearchNeedVipTip extends BaseDialog {
    private TextView tv_yes, tv_no;
    private Listener listener;

    public SearchNeedVipTip(Context context) {
        super(context);
    }

    public SearchNeedVipTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SearchNeedVipTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_search_vip);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Centers the dialog window, unlike the bottom-anchored selection dialogs in this package.
        initWindow(0.8f, 0.0f, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Only tv_yes triggers the callback; tv_no falls to the default branch, and both reach the
        // cancel call below, so the confirmation runs before the dialog closes.
        switch (v.getId()) {
            case R.id.tv_yes:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            default:
                break;
        }
        cancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class Listener {
        public void onConfirm() {

        }
    }

}
