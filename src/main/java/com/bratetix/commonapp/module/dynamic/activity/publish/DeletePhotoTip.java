/*
 * Yes/no confirmation dialog: the yes button calls the Listener's onConfirm, and every click
 * routed to onClick then cancels the dialog, whichever button it came from. Callers set a Listener
 * to act on confirmation; the no button only closes the dialog.
 */
package com.bratetix.commonapp.module.dynamic.activity.publish;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class DeletePhotoTip extends BaseDialog {

    private TextView tv_yes;
    private TextView tv_no;
    private Listener listener;

    public DeletePhotoTip(Context context) {
        super(context);
    }

    public DeletePhotoTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DeletePhotoTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_delete_publishpic);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Sizes the dialog window and centers it through the base class helper, after the base
        // setup has run.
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
        // Only tv_yes has a case; tv_no falls through to cancel() without reaching any callback.
        switch (v.getId()) {
            case R.id.tv_yes:
                if (listener!=null){
                    listener.onConfirm();
                }
                break;
        }
        // Uses cancel rather than dismiss, so an OnCancelListener passed to the protected
        // constructor also runs.
        cancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    /**
     * Has an empty default method, so callers override only onConfirm. Without a listener, yes
     * just closes the dialog.
     */
    public static class Listener {

        public void onConfirm(){

        }

    }
}
