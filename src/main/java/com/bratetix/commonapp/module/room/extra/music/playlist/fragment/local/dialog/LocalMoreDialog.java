/*
 * Bottom-anchored dialog that offers delete and cancel for one MusicPlayItem. The caller stores
 * the item and its index with setItem, and a Listener with setListener, before the user taps.
 * Either button closes the dialog, and only delete reports the stored item and index to the
 * listener.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.MusicPlayItem;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class LocalMoreDialog extends BaseDialog {

    private TextView tv_delete;
    private TextView tv_cancel;
    private MusicPlayItem mItem;
    private int mIndex;

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    public LocalMoreDialog(Context context) {
        super(context);
    }

    public LocalMoreDialog(Context context, int theme) {
        super(context, theme);
    }

    protected LocalMoreDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_localmusic_more);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_delete.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * cancel runs before the callback, so the dialog is already closing when onDelete runs.
     * Without an earlier setItem, the listener gets a null item and index 0.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        cancel();
        if (v.getId() == R.id.tv_delete) {
            if (listener != null) {
                listener.onDelete(mItem, mIndex);
            }
        }
    }

    public void setItem(MusicPlayItem item, int index) {
        this.mIndex = index;
        this.mItem = item;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with an empty onDelete rather than an interface, so callers override only what they
     * need and a bare Listener does nothing.
     */
    public static class Listener {
        public void onDelete(MusicPlayItem item, int index) {

        }
    }

    private Listener listener;
}
