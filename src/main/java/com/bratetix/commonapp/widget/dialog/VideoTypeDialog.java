/*
 * Shows a bottom sheet for picking a video source: recording a new one or choosing a local file.
 * It follows the photo picker's layout handling but has no permission check. onInitViews chooses
 * the width, and all three texts send their clicks to onClick. onClick reports the choice to the
 * Listener, then cancels.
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

public class VideoTypeDialog extends BaseDialog {

    private TextView tv_cancel;
    private TextView tv_take_video;
    private TextView tv_local_video;
    private AttrConstraintLayout parentCL;

    public VideoTypeDialog(Context context) {
        super(context);
    }

    public VideoTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected VideoTypeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_video_type);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_take_video = (TextView) findViewById(R.id.tv_take_video);
        tv_local_video = (TextView) findViewById(R.id.tv_local_video);
        parentCL = findViewById(R.id.parentCL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // A width percent declared on the root AttrConstraintLayout takes precedence. A missing
        // root or an undeclared width gives 0.8f, with bottom gravity either way.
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
        tv_local_video.setOnClickListener(this);
        tv_take_video.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_cancel has no case and only reaches cancel(). A choice made with no listener set is
        // dropped, but the dialog still closes.
        switch (v.getId()) {
            case R.id.tv_local_video:
                if (listener != null) {
                    listener.onSelecteDCIM();
                }
                break;
            case R.id.tv_take_video:
                if (listener != null) {
                    listener.onSelecteCamera();
                }
                break;
        }
        cancel();
    }

    /**
     * The callbacks are called straight from the click with no permission prompt in between, and
     * their empty defaults let a caller override only one.
     */
    public static class Listener {

        public void onSelecteCamera() {

        }

        public void onSelecteDCIM() {

        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
