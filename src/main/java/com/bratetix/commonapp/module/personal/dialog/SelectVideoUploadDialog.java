/*
 * Bottom-anchored choice dialog that offers to record a video or pick a local one. BaseDialog
 * drives the hooks: the layout is set, the three text views are looked up, the window is placed,
 * and then the dialog registers itself as the click handler on each view. A click on either video
 * option is passed to the optional Listener. Every click, including cancel, then closes the
 * dialog.
 */
package com.bratetix.commonapp.module.personal.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class SelectVideoUploadDialog extends BaseDialog {
    private TextView tv_cancel;
    private TextView tv_local_video;
    private TextView tv_record_video;
    /**
     * Optional; when null, the video options still close the dialog but trigger nothing else.
     */
    private Listener listener;

    public SelectVideoUploadDialog(@NonNull Context context) {
        super(context);
    }

    public SelectVideoUploadDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectVideoUploadDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_select_video_upload);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_record_video = (TextView) findViewById(R.id.tv_record_video);
        tv_local_video = (TextView) findViewById(R.id.tv_local_video);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Relies on onFindView having assigned these views first; the dialog's own onClick handles
        // all three.
        tv_cancel.setOnClickListener(this);
        tv_local_video.setOnClickListener(this);
        tv_record_video.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_record_video:
                if (listener != null) {
                    listener.onRecordVideo();
                }
                break;
            case R.id.tv_local_video:
                if (listener != null) {
                    listener.onLocalVideo();
                }
                break;
        }
        // Reached for every one of the three views, so the cancel view needs no case of its own.
        // Calling cancel() rather than dismiss() also fires any OnCancelListener passed to the
        // protected constructor.
        cancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Both methods have empty bodies, so callers override only the callback they need.
     */
    public static class Listener {
        public void onRecordVideo() {

        }

        public void onLocalVideo() {

        }
    }


}
