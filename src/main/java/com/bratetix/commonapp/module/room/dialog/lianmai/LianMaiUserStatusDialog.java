/*
 * Bottom sheet that shows whether an application has been made and offers an apply button until it
 * has. The isApplyed flag is the only state. updateStatus stores the flag and, for each view
 * already found, switches the status icon and shows exactly one of the apply button and the status
 * text. Taps on the apply button go to an optional Listener, and the dialog itself stays open.
 */
package com.bratetix.commonapp.module.room.dialog.lianmai;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class LianMaiUserStatusDialog extends BaseDialog {


    private TextView tv_apply;
    private ImageView iv_status;
    private TextView tv_status;
    private Listener listener;

    public LianMaiUserStatusDialog(Context context) {
        super(context);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_lianmai_userstatus);
    }

    /**
     * The field is public so a caller can set it directly. afterOnCreate pushes whatever value it
     * holds onto the views.
     */
    public boolean isApplyed = false;

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        updateStatus(isApplyed);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_status = (ImageView) findViewById(R.id.iv_status);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_apply = (TextView) findViewById(R.id.tv_apply);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1.0f, 0.35f, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_apply.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vid = v.getId();
        // The dialog is not closed here, so it stays up after the apply tap unless the listener
        // closes it.
        if (vid == R.id.tv_apply) {
            if (listener != null) {
                listener.onClickApply();
            }
        }
    }

    /**
     * The flag is stored before any view is touched, and each view is null-checked. A call made
     * before the views are found therefore only records the state. Example: true shows the success
     * icon, hides tv_apply and shows tv_status; false does the reverse.
     */
    public void updateStatus(boolean isApplyed) {
        this.isApplyed = isApplyed;
        if (iv_status != null) {
            if (isApplyed) {
                iv_status.setImageResource(R.drawable.userlianmai_status_success);
            } else {
                iv_status.setImageResource(R.drawable.userlianmai_status_no);
            }
        }
        if (tv_apply != null) {
            if (this.isApplyed) {
                tv_apply.setVisibility(View.GONE);
            } else {
                tv_apply.setVisibility(View.VISIBLE);
            }
        }
        if (tv_status != null) {
            if (this.isApplyed) {
                tv_status.setVisibility(View.VISIBLE);
            } else {
                tv_status.setVisibility(View.GONE);
            }
        }
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class Listener {
        public void onClickApply() {

        }
    }

}
