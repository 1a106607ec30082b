/*
 * Shows a centered invitation prompt with the inviting user's avatar and a formatted message, and
 * reports the yes or no choice. Callers pass the user id and name through setUserInfo and a
 * Listener through setListener, then call show(), which fills in the text and loads the avatar.
 * Either button notifies the listener and then cancels the dialog.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class MprInviteDialog extends BaseDialog {

    private ImageView ivAvatar;
    private TextView tvTip;
    private TextView tvNo;
    private TextView tvOk;
    private Listener listener;
    /**
     * Held until show(), which puts userName into the tip text and uses userid to build the avatar
     * URL; both stay null if setUserInfo is never called.
     */
    private String userName;
    private String userid;

    public MprInviteDialog(Context context) {
        super(context);
    }

    public MprInviteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MprInviteDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_mpr_invite);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        ivAvatar = findViewById(R.id.ivAvatar);
        tvTip = findViewById(R.id.tvTip);
        tvNo = findViewById(R.id.tvNo);
        tvOk = findViewById(R.id.tvOk);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Centers the window with a fixed 0.8 width fraction.
        initWindow(0.8f, 0, Gravity.CENTER);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tvNo.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null listener only skips the callback; any click that reaches this method still ends
        // in cancel().
        switch (v.getId()) {
            case R.id.tvNo:
                if (listener != null) {
                    listener.onNo();
                }
                break;
            case R.id.tvOk:
                if (listener != null) {
                    listener.onOk();
                }
                break;
        }
        cancel();
    }

    public void setUserInfo(String userid, String name) {
        this.userid = userid;
        this.userName = name;
    }

    @Override
    public void show() {
        super.show();
        // Filled on each show() rather than at creation, so calling setUserInfo again before the
        // next show() updates the prompt.
        tvTip.setText(String.format(getContext().getString(R.string.dialog_mpr_invite_2), userName));
        ImageUtil.showUrl(getContext(), ivAvatar, NetConfig.getAvatar(userid, null));
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with empty methods, so callers override only the callbacks they need.
     */
    public static class Listener {
        public void onNo() {

        }

        public void onOk() {

        }
    }
}
