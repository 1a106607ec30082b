/*
 * Shows a bottom dialog with two mode images and a close image. A tap on either mode image calls
 * the matching Listener callback, and each of the three taps then closes the dialog. onSetListener
 * makes this dialog the click handler for all three views, so onClick is the only place that
 * dispatches.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class PkModeDialog extends BaseDialog {
    private ImageView ivClose;
    private ImageView iv1v1;
    private ImageView iv4pk;

    public PkModeDialog(Context context) {
        super(context);
    }

    public PkModeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PkModeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_pk_mode);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        ivClose=findViewById(R.id.ivClose);
        iv1v1=findViewById(R.id.iv1v1);
        iv4pk=findViewById(R.id.iv4pk);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Uses bottom gravity with 1.0f as the width value, wider than the 0.8f used by the
        // pickers in this package.
        initWindow(1.0f, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        ivClose.setOnClickListener(this);
        iv1v1.setOnClickListener(this);
        iv4pk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // ivClose has no case and only reaches cancel(). A mode tap with no listener set still
        // closes the dialog.
        switch (v.getId()){
            case R.id.iv1v1:
                if (listener!=null){
                    listener.on1v1();
                }
                break;
            case R.id.iv4pk:
                if (listener!=null){
                    listener.on4pk();
                }
                break;
        }

        cancel();
    }

    /**
     * The empty default methods let a caller override just one of the two modes.
     */
    public static class Listener {

        public void on1v1() {

        }

        public void on4pk() {

        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
