/*
 * Confirmation dialog with yes and no buttons that shows a formatted tip built from an HBQInfo
 * amount and the cached balance name. setHBQInfo can arrive before or after the views are found.
 * If tv_tip is not yet found, the text is filled later in afterOnCreate; otherwise it is set at
 * once. Pressing yes calls the Listener's onConfirm and then cancels the dialog, while pressing no
 * only cancels it.
 */
package com.bratetix.commonapp.module.room.dialog.redpack;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.live.entity.HBQInfo;

public class HongBaoQiangTip extends BaseDialog {

    private TextView tv_yes;
    private TextView tv_no;
    private Listener listener;
    private TextView tv_tip;

    /**
     * Kept so afterOnCreate can fill the tip when setHBQInfo ran before tv_tip was found; while it
     * is null, afterOnCreate leaves the tip text untouched.
     */
    private HBQInfo mHBQInfo;

    public HongBaoQiangTip(Context context) {
        super(context);
    }

    public HongBaoQiangTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HongBaoQiangTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_hbq_result);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (mHBQInfo != null) {
            // The string resource is formatted with two arguments: mHBQInfo.getGet() first, then
            // balance_name from TxtCache.
            tv_tip.setText(String.format(getContext().getResources().getString(R.string.HongBao_qiang_tip_des), mHBQInfo.getGet(), TxtCache.getCache(App.getApp()).balance_name));
        }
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
        initWindow(0.8f, 0, Gravity.CENTER);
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
        if (v.getId() == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        // Runs for both registered buttons, so either one closes the dialog; cancel() also fires
        // any OnCancelListener set on the dialog.
        cancel();
    }

    public void setHBQInfo(HBQInfo hbqInfo) {
        mHBQInfo = hbqInfo;
        if (tv_tip!=null) {
            tv_tip.setText(String.format(getContext().getResources().getString(R.string.HongBao_qiang_tip_des), mHBQInfo.getGet(), TxtCache.getCache(App.getApp()).balance_name));
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A plain class with an empty onConfirm, so callers subclass it and override only that method;
     * with no listener set, yes just closes the dialog.
     */
    public static class Listener {
        public void onConfirm() {

        }
    }
}
