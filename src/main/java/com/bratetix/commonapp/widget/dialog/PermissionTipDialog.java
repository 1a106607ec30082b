/*
 * Asks the user about one permission, with a title and tip built from the permission name and its
 * purpose. Each button click reports the choice once through Listener.onResult and then closes;
 * back presses and outside taps do not dismiss the dialog.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

/**
 * 权限提示
 */
public class PermissionTipDialog extends BaseDialog {

    /**
     * May be null, in which case the buttons only close the dialog.
     */
    private Listener listener;
    private String txtPermission;
    private String txtPurpose;
    private TextView tvTitle;
    private TextView tvTip;
    private TextView tvCancel;
    private TextView tvOk;

    public PermissionTipDialog(Context context, String txtPermission, String txtPurpose, Listener l) {
        super(context);
        this.txtPermission = txtPermission;
        this.txtPurpose = txtPurpose;
        this.listener = l;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_permission_tip);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTip = (TextView) findViewById(R.id.tvTip);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvOk = (TextView) findViewById(R.id.tvOk);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    public void show() {
        super.show();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Texts are set after super.show; the first format takes the permission, the second takes
        // the permission and then the purpose.
        tvTitle.setText(String.format(getContext().getString(R.string.Permission_tip_dialog_1),txtPermission));
        tvTip.setText(String.format(getContext().getString(R.string.Permission_tip_dialog_2),txtPermission,txtPurpose));
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tvCancel.setOnClickListener(this);
        // When the layout has no tvOk, only the cancel button is wired.
        if (tvOk != null) {
            tvOk.setOnClickListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        //返回键不关闭对话框
    }

    /**
     * Every click reaching here closes the dialog, after reporting false for tvCancel or true for
     * tvOk.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvCancel:
                if(listener!=null){
                    listener.onResult(false);
                }
                break;
            case R.id.tvOk:
                if(listener!=null){
                    listener.onResult(true);
                }
                break;
        }
        cancel();
    }

    /**
     * onResult is called at most once per click, with isOk true only for tvOk.
     */
    public interface Listener {
        void onResult(boolean isOk);
    }
}
