/*
 * Confirmation dialog for a mic-link request that confirms only once camera and audio recording
 * are granted. Pressing yes runs checkPermissionTip, which confirms at once when both permissions
 * are held, or else shows an explanation dialog and then requests them through PermissionX. The
 * hasConfirm flag ties the confirm path to the dismiss callback, so a confirmed close skips
 * listener.onDismiss once while other closes report it. The listener is optional, and each call on
 * it is null-checked.
 */
package com.bratetix.commonapp.module.room.extra;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.dialog.PermissionTipDialog;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.permissionx.guolindev.PermissionX;

public class LianMaiApplyTip extends BaseDialog implements DialogInterface.OnDismissListener {

    private TextView tv_yes;
    private TextView tv_no;
    private Listener listener;
    /**
     * Set by onPermissionOk and consumed by the next onDismiss, which then returns without calling
     * listener.onDismiss.
     */
    private boolean hasConfirm = false;
    private PermissionTipDialog permissionTipDialog;
    /**
     * Both permissions must be granted together; the check and the request always use this same
     * pair.
     */
    private final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    public LianMaiApplyTip(Context context) {
        super(context);
    }

    public LianMaiApplyTip(Context context, int theme) {
        super(context, theme);
    }

    protected LianMaiApplyTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_lianmai_request);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        this.initWindow(0.8f, 0, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
        // The dialog listens to its own dismissal so it can tell a confirmed close from a plain
        // one through hasConfirm.
        setOnDismissListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Both buttons end in cancel(). On yes, checkPermissionTip runs first, so when the
        // permissions are already held hasConfirm is set before the dismissal arrives and only
        // onConfirm reaches the listener. When they are not held, this dialog still closes here
        // and its dismissal is reported while the permission dialogs carry on.
        if (i == R.id.tv_yes) {
            checkPermissionTip();
        }
        cancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (hasConfirm) {
            hasConfirm = false;
            return;
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static class Listener {
        public void onConfirm() {

        }

        public void onDismiss() {
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void onPermissionOk() {
        hasConfirm = true;
        if (listener != null) {
            listener.onConfirm();
        }
    }


    /**
     * The tip dialog is built on the first press and reused on later ones. PermissionTipDialog and
     * PermissionX both need a FragmentActivity, so any other host gets the refusal toast and the
     * dialog closes instead.
     */
    private void checkPermissionTip() {
        if (PermissionUtils.isGranted(permissions)) {
            onPermissionOk();
        } else {
            if (permissionTipDialog == null) {
                Activity activity = getActivity();
                if (activity instanceof FragmentActivity) {
                    permissionTipDialog = new PermissionTipDialog((FragmentActivity) activity, getContext().getString(R.string.Permission_txt_live), getContext().getString(R.string.Permission_txt_live_des_viewer), new PermissionTipDialog.Listener() {

                        @Override
                        public void onResult(boolean confirm) {
                            // Agreeing moves on to the system request; declining shows the refusal
                            // toast and closes this dialog.
                            if (confirm) {
                                LianMaiApplyTip.this.requestPermission();
                            } else {
                                LianMaiApplyTip.this.showToastShort(LianMaiApplyTip.this.getContext().getString(R.string.Permission_txt_live_viewer_refuse));
                                LianMaiApplyTip.this.cancel();
                            }
                        }
                    });
                } else {
                    showToastShort(getContext().getString(R.string.Permission_txt_live_viewer_refuse));
                    cancel();
                }

            }
            // Still null only when the host was not a FragmentActivity, in which case nothing
            // further is shown.
            if (permissionTipDialog != null) {
                permissionTipDialog.show();
            }
        }

    }

    /**
     * Only reached from the tip dialog, which exists only for a FragmentActivity host, so the cast
     * holds. Permissions the user can no longer be asked for lead to a prompt that offers the
     * system settings. All granted confirms; anything else shows a failure toast and closes the
     * dialog.
     */
    private void requestPermission() {
        PermissionX.init((FragmentActivity) getActivity())
                .permissions(permissions)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        onPermissionOk();
                    } else {
                        showToastLong(getContext().getString(R.string.Permission_tip_camera_audio_failure));
                        cancel();
                    }
                });

    }
}
