/*
 * Centred dialog at 80% width that shows a user's avatar and a prompt formatted with that user's
 * name, with tvOk and tvNo buttons. Each button calls its matching Listener callback and then
 * closes the dialog. The prompt and the avatar are filled only in show, so setUserInfo must be
 * called before showing.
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

public class MprApplyViewMicDialog extends BaseDialog {


    public MprApplyViewMicDialog(Context context) {
        super(context);
    }

    public MprApplyViewMicDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Lets a caller choose cancelability and a cancel listener through the base dialog.
     */
    protected MprApplyViewMicDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_mpr_apply_view_mic);
    }

    private ImageView ivAvatar;
    private TextView tvTip;

    private TextView tvNo;
    private TextView tvOk;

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
        initWindow(0.8f, 0, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tvNo.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The Listener is optional; without one, a click only closes the dialog.
        if (id == R.id.tvNo) {
            if (listener != null) {
                listener.onNo();
            }
        } else if (id == R.id.tvOk) {
            if (listener != null) {
                listener.onOk();
            }
        }
        // Runs after either callback, so the dialog is closed whichever button was pressed.
        cancel();
    }

    private String userid;
    private String userName;

    /**
     * Stores the values only; show later formats userName into the prompt and builds the avatar
     * URL from userid.
     */
    public void setUserInfo(String userid, String userName) {
        this.userid = userid;
        this.userName = userName;
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show() so the views found in onFindView are in place; show reapplies
        // whatever setUserInfo last stored.
        tvTip.setText(String.format(getContext().getString(R.string.dialog_mpr_view_mic_2), userName));
        // The avatar URL comes from NetConfig.getAvatar using the stored user id and null as the
        // second argument.
        ImageUtil.showUrl(getContext(), ivAvatar, NetConfig.getAvatar(userid, null));
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks default to no-ops, so a caller may override either one or both.
     */
    public static class Listener {

        public void onOk() {

        }

        public void onNo() {

        }
    }
}
