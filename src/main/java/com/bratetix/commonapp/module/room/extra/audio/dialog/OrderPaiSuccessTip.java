/*
 * Shows a fixed success layout as a centered dialog; it looks up no views and sets no listeners,
 * so callers just construct and show it.
 */
package com.bratetix.commonapp.module.room.extra.audio.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class OrderPaiSuccessTip extends BaseDialog {


    public OrderPaiSuccessTip(Context context) {
        super(context);
    }

    public OrderPaiSuccessTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OrderPaiSuccessTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {

        super(context, cancelable, cancelListener);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_paidan_success);
    }


    /**
     * Left empty because the layout has no views the code needs to reach.
     */
    @Override
    protected void onFindView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Places the dialog window in the screen centre, unlike the bottom-anchored seat dialog.
        initWindow(0f, 0f, Gravity.CENTER);
    }
}
