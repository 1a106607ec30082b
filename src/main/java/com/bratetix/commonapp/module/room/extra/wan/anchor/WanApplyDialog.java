/*
 * Shows a centered dialog that the user cannot dismiss by back or by an outside touch, presenting
 * one WanApplyInfo's avatar, nickname and title. Its refuse and accept buttons forward the stored
 * info to an optional listener and then close the dialog. The info may be set before or after the
 * views exist: setInfo renders at once only once the views are found, and afterOnCreate renders
 * any info set earlier.
 */
package com.bratetix.commonapp.module.room.extra.wan.anchor;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.live.entity.WanApplyInfo;

public class WanApplyDialog extends BaseDialog {

    private AvatarView avatarView;
    private TextView tv_name;
    private TextView tv_title;
    private TextView tv_refuse;
    private TextView tv_ok;
    private WanApplyInfo info;

    public WanApplyDialog(Context context) {
        super(context);
    }

    public WanApplyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WanApplyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_wan_fromuser);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Covers setInfo called before the dialog was created, when showInfo was skipped.
        if (info != null) {
            showInfo();
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        avatarView = (AvatarView) findViewById(R.id.avatarView);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_refuse = (TextView) findViewById(R.id.tv_refuse);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.7f, 0, Gravity.CENTER);
        // With both cancel paths off, the buttons and direct cancel or dismiss calls are the only
        // ways to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_refuse.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_refuse:
                if (listener != null) {
                    // Passes the stored info as it is, which is null if setInfo was never called.
                    listener.onRefuse(info);
                }
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    listener.onReceive(info);
                }
                break;
        }
        // Runs after any click that reaches here, so the dialog closes even when no listener is
        // set.
        cancel();
    }

    public void setInfo(WanApplyInfo info) {
        this.info = info;
        // A non-null tv_title marks that onFindView has run; before that point showInfo would
        // dereference null views.
        if (tv_title != null) {
            showInfo();
        }
    }

    private void showInfo() {
        avatarView.setAvatarUrl(info.getAvatar());
        // Badge level and VIP values are fixed at "0" rather than taken from the info.
        avatarView.setGuiZuLevel("0");
        avatarView.setVip("0", "0");
        tv_title.setText(info.getTitle());
        tv_name.setText(info.getNickname());
    }

    private WanApplyDialog.Listener listener;

    public void setListener(WanApplyDialog.Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with empty default methods, so a caller can override just the callback it needs.
     */
    public static class Listener {
        public void onReceive(WanApplyInfo info) {

        }

        public void onRefuse(WanApplyInfo info) {

        }
    }
}
