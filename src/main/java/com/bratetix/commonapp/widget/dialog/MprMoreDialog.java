/*
 * Shows a bottom action sheet of mic options whose visible rows depend on two flags set before
 * show(). A tap on an option row forwards to the matching Listener callback, and every tap,
 * including the cancel row, closes the dialog. The window width comes from the root layout's
 * attributes when one is defined there, otherwise from a fixed fraction.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class MprMoreDialog extends BaseDialog {

    /**
     * Both flags are read only in show(), so they must be set before it; both default to false,
     * which shows the three join rows.
     */
    private boolean isSelfOnMic;
    private boolean isSelfOnPrivateMic;
    private TextView tv_cancel;
    private TextView tv0;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private Listener listener;
    private AttrConstraintLayout parentCL;

    public MprMoreDialog(Context context) {
        super(context);
    }

    public MprMoreDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MprMoreDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_mpr_more);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_cancel = findViewById(R.id.tv_cancel);
        tv0 = findViewById(R.id.tv0);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        parentCL = findViewById(R.id.parentCL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // A width fraction defined in the root layout's attributes replaces the 0.8 default; the
        // null check covers a layout without parentCL.
        if (parentCL != null && parentCL.getAttrs().hasDefineWidth()) {
            initWindow(parentCL.getAttrs().getWidthPersent(), 0, Gravity.BOTTOM);
        } else {
            initWindow(0.8f, 0, Gravity.BOTTOM);
        }

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_cancel.setOnClickListener(this);
        tv0.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv0 maps to onDelMic, tv1 to onMic, tv2 to onPrivateMic, tv3 to onPrivateMicVip and tv4
        // to onClosePrivateMic; tv_cancel has no case and only reaches cancel().
        switch (v.getId()) {
            case R.id.tv0:
                if (listener != null) {
                    listener.onDelMic();
                }
                break;
            case R.id.tv1:
                if (listener != null) {
                    listener.onMic();
                }
                break;
            case R.id.tv2:
                if (listener != null) {
                    listener.onPrivateMic();
                }
                break;
            case R.id.tv3:
                if (listener != null) {
                    listener.onPrivateMicVip();
                }
                break;
            case R.id.tv4:
                if (listener != null) {
                    listener.onClosePrivateMic();
                }
                break;
        }
        // Runs after every click, so the sheet closes whether or not a listener was set.
        cancel();
    }

    public void isSelfOnMic(boolean b) {
        this.isSelfOnMic = b;
    }

    public void isSelfOnPrivateMic(boolean b) {
        this.isSelfOnPrivateMic = b;
    }

    @Override
    public void show() {
        super.show();
        // Visibility is recomputed on each show(): on mic only shows tv0, on private mic only
        // shows tv4, neither shows tv1 to tv3, and both true shows tv0 and tv4.
        tv0.setVisibility(isSelfOnMic ? View.VISIBLE : View.GONE);
        tv1.setVisibility(isSelfOnMic || isSelfOnPrivateMic ? View.GONE : View.VISIBLE);
        tv2.setVisibility(isSelfOnMic || isSelfOnPrivateMic ? View.GONE : View.VISIBLE);
        tv3.setVisibility(isSelfOnMic || isSelfOnPrivateMic ? View.GONE : View.VISIBLE);
        tv4.setVisibility(isSelfOnPrivateMic ? View.VISIBLE : View.GONE);
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with empty defaults, so callers override only the actions they handle.
     */
    public static class Listener {
        public void onMic() {

        }

        public void onPrivateMic() {

        }

        public void onPrivateMicVip() {

        }

        public void onClosePrivateMic() {

        }

        public void onDelMic() {

        }
    }
}
