/*
 * Asks what to do after a PK ends, with again, next and cancel buttons. A tap on again or next
 * calls the matching Listener method, and every button then cancels the dialog; the cancel button
 * only closes it.
 */
package com.bratetix.commonapp.module.room.extra.pk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class PKGoOnDialog extends BaseDialog {

    private TextView tv_again;
    private TextView tv_next;
    private TextView tv_cancel;

    private Listener listener;

    /**
     * Callbacks with empty bodies, so a caller overrides only the choice it handles.
     */
    public static class Listener {
        public void onAgain() {

        }

        public void onNext() {

        }
    }

    public PKGoOnDialog(Context context) {
        super(context);
    }

    public PKGoOnDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PKGoOnDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_pk_goon);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_again = findViewById(R.id.tv_again);
        tv_next = findViewById(R.id.tv_next);
        tv_cancel = findViewById(R.id.tv_cancel);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f,0, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_next.setOnClickListener(this);
        tv_again.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // tv_cancel has no case, so it only reaches the cancel() below. When the listener is null,
        // the callback is simply skipped.
        switch (v.getId()){
            case R.id.tv_again:
                if (this.listener != null) {
                    this.listener.onAgain();
                }
                break;
            case R.id.tv_next:
                if (this.listener != null) {
                    this.listener.onNext();
                }
                break;
        }
        // Runs for all three buttons, so the choice is reported before the dialog closes, and the
        // dialog never stays open after a tap.
        cancel();
    }

    /**
     * The listener is read at click time, so it can be set or replaced while the dialog is
     * showing.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
