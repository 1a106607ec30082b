/*
 * Shows a bottom dialog of PK mode buttons: friend, nearby, random, by number, all, and help, plus
 * a back button. Each mode button reports its choice through a matching no-op-by-default Listener
 * callback and then closes the dialog. Views are wired only if found, so a layout may leave any of
 * them out.
 */
package com.bratetix.commonapp.module.room.dialog.pk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class PkModeChooseDialog extends BaseDialog {

    private ImageView iv_back;
    private ImageView iv_friend;
    private ImageView iv_near;
    private ImageView iv_random;
    private ImageView iv_number;
    private ImageView iv_help;
    private ImageView iv_all;
    private Listener listener;

    public PkModeChooseDialog(Context context) {
        super(context);
    }

    public PkModeChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PkModeChooseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_pk_mode_choose);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_friend = (ImageView) findViewById(R.id.iv_friend);
        iv_near = (ImageView) findViewById(R.id.iv_near);
        iv_random = (ImageView) findViewById(R.id.iv_random);
        iv_number = (ImageView) findViewById(R.id.iv_number);
        iv_help = findViewById(R.id.iv_help);
        iv_all = findViewById(R.id.iv_all);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Passes 0 as the second argument where the friend list dialog passes 0.4f.
        initWindow(1f, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        // Each button is null-checked, so a layout without that id simply offers one option fewer.
        super.onSetListener(savedInstanceState);
        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        if (iv_friend != null) {
            iv_friend.setOnClickListener(this);
        }
        if (iv_near != null) {
            iv_near.setOnClickListener(this);
        }
        if (iv_random != null) {
            iv_random.setOnClickListener(this);
        }
        if (iv_number != null) {
            iv_number.setOnClickListener(this);
        }
        if (iv_all != null) {
            iv_all.setOnClickListener(this);
        }
        if (iv_help != null) {
            iv_help.setOnClickListener(this);
        }
    }

    /**
     * Every option closes with cancel(), not dismiss(). In Android's Dialog, cancel() also fires
     * any OnCancelListener, so one given through the protected constructor runs after a mode is
     * chosen, not only on back. The listener call comes first, so the callback runs while the
     * dialog is still showing.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                cancel();
                break;
            case R.id.iv_friend:
                if (listener != null) {
                    listener.onClickFriend();
                }
                cancel();
                break;
            case R.id.iv_near:
                if (listener != null) {
                    listener.onClickNear();
                }
                cancel();
                break;
            case R.id.iv_random:
                if (listener != null) {
                    listener.onClickRandom();
                }
                cancel();
                break;
            case R.id.iv_number:
                if (listener != null) {
                    listener.onClickNumber();
                }
                cancel();
                break;
            case R.id.iv_all:
                if (listener != null) {
                    listener.onClickAll();
                }
                cancel();
                break;
            case R.id.iv_help:
                if (listener != null) {
                    listener.onClickHelp();
                }
                cancel();
                break;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * All six callbacks are empty defaults, so a caller overrides only the modes it supports. An
     * option without an override just closes the dialog.
     */
    public static class Listener {
        public void onClickFriend() {

        }

        public void onClickRandom() {

        }

        public void onClickNear() {

        }

        public void onClickNumber() {

        }

        public void onClickAll() {

        }

        public void onClickHelp() {

        }
    }
}
