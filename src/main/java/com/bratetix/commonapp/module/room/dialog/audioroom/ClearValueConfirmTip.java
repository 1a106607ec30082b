/*
 * Confirmation dialog for clearing values at either one position or all of them. The caller sets
 * the target position and the all-or-one flag before calling show(). The tip text fills a string
 * resource with the point_name read from TxtCache. Confirming hands the stored position back to
 * the Listener, and any click closes the dialog.
 */
package com.bratetix.commonapp.module.room.dialog.audioroom;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class ClearValueConfirmTip extends BaseDialog {
    private TextView tv_yes;
    private TextView tv_no;
    private TextView tv_tip;
    private Listener listener;
    /**
     * Position handed back in onConfirm. It is 0 until setOpPosition is called.
     */
    private int mPosition;
    /**
     * Picks the tip wording in show(). It is read only there, so set it before each show().
     */
    private boolean isClearAll;
    private TxtCache txtCache;

    public ClearValueConfirmTip(Context context) {
        super(context);
    }

    public ClearValueConfirmTip(Context context, int theme) {
        super(context, theme);
    }

    protected ClearValueConfirmTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_clearvalue_confirm);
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
        initWindow(0.8f, 0f, Gravity.CENTER);
        // The cache is kept in a field because show() formats the tip with it again on every
        // display.
        txtCache = TxtCache.getCache(getActivity().getApplication());
        // This first text is always the single-item wording. show() overwrites it right after
        // creation if isClearAll is set.
        tv_tip.setText(String.format(getContext().getResources().getString(R.string.audioroom_clearvalue_confirm_title), txtCache.point_name));
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm(mPosition);
            }
        }
        cancel();
    }

    @Override
    public void show() {
        // The text is set after super.show() because tv_tip and txtCache are only assigned in the
        // creation hooks. This relies on onInitViews having run by the time super.show() returns.
        super.show();

        // For example, setOpPosition(2) with isClearAll(false) shows the single-item wording, and
        // confirming then calls onConfirm(2).
        if (isClearAll) {
            tv_tip.setText(String.format(getContext().getResources().getString(R.string.audioroom_clearvalue_confirm_title_all), txtCache.point_name));
        } else {
            tv_tip.setText(String.format(getContext().getResources().getString(R.string.audioroom_clearvalue_confirm_title), txtCache.point_name));
        }
    }

    public void setOpPosition(int position) {
        this.mPosition = position;
    }

    /**
     * A setter despite its name; it only stores the flag, which show() reads next time.
     */
    public void isClearAll(boolean isClearAll) {
        this.isClearAll = isClearAll;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The base class does nothing, so a caller overrides onConfirm(position) to act on the chosen
     * position.
     */
    public static class Listener {
        public void onConfirm(int position) {

        }
    }
}
