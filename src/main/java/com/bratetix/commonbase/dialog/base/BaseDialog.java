package com.bratetix.commonbase.dialog.base;

import android.content.Context;
import android.view.View;

import com.bratetix.commonbase.dialog.abs.AbsDialog;

/**
 * Base for the app's dialogs. It is a click listener whose onClick does nothing; subclasses
 * override onClick and pass this to their views.
 */
public abstract class BaseDialog extends AbsDialog implements View.OnClickListener {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onClick(View v) {

    }
}
