/*
 * Shows a purchase outcome in a dialog with an icon, a message and one or two buttons. The caller
 * sets the gravity type, the result flag and a listener before showing it. onInitViews places the
 * window from the gravity type, and onStart fills the icon, the message and the button texts from
 * the result flag each time the dialog shows. A click on either button cancels the dialog, and
 * only the yes button reaches the listener first.
 */
package com.bratetix.commonapp.module.dynamic.shoufei;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class BuyVideoResultTip extends BaseDialog {

    private Listener listener;
    private TextView tv_yes, tv_no, tv_tip;

    public BuyVideoResultTip(Context context) {
        super(context);
    }

    public BuyVideoResultTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BuyVideoResultTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_buyvideo_result_tip);
    }

    private ImageView iv_tip_icon;
    /**
     * Read only in onInitViews, so setDialogGravityType must run before that hook to move the
     * window; the default 0 matches neither constant and gives the centered window.
     */
    private int mDialogGravityType;

    public final static int DIALOG_GRAVITY_TYPE_CENTER = 1;
    public final static int DIALOG_GRAVITY_TYPE_BOTTOM = 2;

    public void setDialogGravityType(int gravityType) {
        this.mDialogGravityType = gravityType;
    }

    /**
     * Applied each time the dialog is shown (onStart), so a dialog reused for a later purchase
     * shows that purchase's result.
     */
    private boolean isResultOk;

    public void setResultOk(boolean resultOk) {
        isResultOk = resultOk;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        showTip();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        iv_tip_icon = (ImageView) findViewById(R.id.iv_tip_icon);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Any value other than DIALOG_GRAVITY_TYPE_BOTTOM, such as 0 or
        // DIALOG_GRAVITY_TYPE_CENTER, falls to the 0.8f centered window.
        if (mDialogGravityType == DIALOG_GRAVITY_TYPE_BOTTOM) {
            initWindow(1f, 0, Gravity.BOTTOM);
        } else {
            initWindow(0.8f, 0, Gravity.CENTER);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Needs the views from onFindView, since every branch writes to them without a null check.
        if (isResultOk) {
            iv_tip_icon.setImageResource(R.drawable.icon_ok);
            tv_tip.setText(getActivity().getResources().getString(R.string.video_shoufei_result_ok));
            tv_yes.setText(getActivity().getResources().getString(R.string.video_shoufei_result_yes));
            // INVISIBLE rather than GONE keeps the no button's space in the layout, so the
            // remaining button does not shift on success.
            tv_no.setVisibility(View.INVISIBLE);
        } else {
            iv_tip_icon.setImageResource(R.drawable.icon_wrong);
            // The failure message is a format string filled with the balance_name that TxtCache
            // holds for the application.
            tv_tip.setText(String.format(getActivity().getResources().getString(R.string.video_shoufei_result_no), TxtCache.getCache(getActivity().getApplication()).balance_name));
            tv_yes.setText(getActivity().getResources().getString(R.string.video_shoufei_result_charge));
            // On failure both buttons show, and tv_yes carries the charge string instead of the
            // plain confirm text.
            tv_no.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // These null checks let a layout without one of the buttons still open; a missing button
        // simply gets no click handler.
        if (tv_yes != null) {
            tv_yes.setOnClickListener(this);
        }
        if (tv_no != null) {
            tv_no.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The same onConfirm fires for the success and the failure layout, so a caller that must
        // tell them apart checks the value it passed to setResultOk.
        if (v.getId() == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        // Runs for every click routed here, so tv_no only closes the dialog and tv_yes closes it
        // right after the listener returns.
        cancel();
    }

    private void showTip() {
        TxtCache.getCache(getActivity().getApplication());
    }

    private int mContentType = 0;
    public final static int CONTENT_TYPE_VIDEO = 0;
    public final static int CONTENT_TYPE_PIC = 1;

    public void setContentType(int contentType) {
        mContentType = contentType;
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with an empty onConfirm, so callers override only what they need and a
     * default listener does nothing.
     */
    public static class Listener {
        public void onConfirm() {

        }
    }
}
