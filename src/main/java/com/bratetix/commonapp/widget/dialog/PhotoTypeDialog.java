/*
 * Shows a bottom sheet that offers the camera or the photo album, checks the matching runtime
 * permissions before reporting the choice, and closes itself on every registered tap. onClick
 * sends a choice to checkPermissionTip. If the permissions are already granted, checkPermissionTip
 * calls onPermissionOk at once. Otherwise it opens a PermissionTipDialog and calls onPermissionOk
 * only when that dialog reports ok. onPermissionOk is the single place that invokes the caller's
 * Listener.
 */
package com.bratetix.commonapp.widget.dialog;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;
import com.bratetix.commonbase.PermissionHelper;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class PhotoTypeDialog extends BaseDialog {

    private TextView tv_cancel;
    private TextView tv_camera;
    private TextView tv_dcim;
    private AttrConstraintLayout parentCL;
    public PhotoTypeDialog(Context context) {
        super(context);
    }

    public PhotoTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PhotoTypeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_photo_type);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_cancel=(TextView)findViewById(R.id.tv_cancel);
        tv_camera=(TextView)findViewById(R.id.tv_camera);
        tv_dcim=(TextView)findViewById(R.id.tv_dcim);
        parentCL=findViewById(R.id.parentCL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The window width comes from the root AttrConstraintLayout when it declares one. A
        // missing root or an undeclared width falls back to 0.8f, and both cases keep bottom
        // gravity.
        if (parentCL!=null&&parentCL.getAttrs().hasDefineWidth()){
            initWindow(parentCL.getAttrs().getWidthPersent(),0,Gravity.BOTTOM);
        }else {
            initWindow(0.8f, 0, Gravity.BOTTOM);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_cancel.setOnClickListener(this);
        tv_dcim.setOnClickListener(this);
        tv_camera.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_cancel has no case, so it only reaches cancel() below. For camera and album, the
        // permission check starts first and this dialog is cancelled right after; that cancel()
        // does not touch a PermissionTipDialog the check may have opened.
        switch (v.getId()){
            case R.id.tv_camera:
                checkPermissionTip(TYPE_CAMERA);
                break;
            case R.id.tv_dcim:
                //相册
                checkPermissionTip(TYPE_FILE);

                break;
        }
        cancel();
    }
    private final int TYPE_CAMERA = 0;
    private final int TYPE_FILE = 1;
    private final String[] permissions_camera = {Manifest.permission.CAMERA};
    private final String[] permissions_file = PermissionHelper.getReadWritePermission(true);
    /**
     * The callbacks have empty default bodies, so a caller overrides only what it needs. With no
     * listener set, a granted choice is dropped.
     */
    public static class Listener {

        public void onSelectCamera() {

        }

        public void onSelectDCIM() {

        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Kept so that a new request cancels the previous tip dialog before creating another, leaving
     * at most one open from this dialog.
     */
    private PermissionTipDialog permissionTipDialog;

    private void checkPermissionTip(int type) {


        // Starts empty, so an unknown type leaves length 0 and returns early below without
        // prompting.
        String[] permissions = new String[0];
        String title = "";
        String message = "";
        switch (type) {
            case TYPE_CAMERA:
                permissions = permissions_camera;
                title = getContext().getString(R.string.Permission_txt_camera);
                message = getContext().getString(R.string.Permission_txt_camera_des);
                break;
            case TYPE_FILE:
                permissions = permissions_file;
                title = getContext().getString(R.string.Permission_txt_file);
                message = getContext().getString(R.string.Permission_txt_file_des);
                break;
        }

        if (permissions.length <= 0) {
            return;
        }
        if (PermissionUtils.isGranted(permissions)) {
            onPermissionOk(type);
            return;
        }

        if (permissionTipDialog != null) {
            permissionTipDialog.cancel();
            permissionTipDialog = null;
        }
        permissionTipDialog = new PermissionTipDialog(getContext(), title, message, new PermissionTipDialog.Listener() {
            @Override
            public void onResult(boolean ok) {
                // A false result ends the flow with no callback, so the listener never hears of a
                // refused choice.
                if (ok) {
                    onPermissionOk(type);
                }
            }
        });
        permissionTipDialog.show();
    }

    /**
     * Maps TYPE_CAMERA to onSelectCamera and TYPE_FILE to onSelectDCIM. It is reached only when
     * the permissions are granted or the tip dialog returned ok.
     */
    private void onPermissionOk(int type) {
        switch (type) {
            case TYPE_CAMERA:
                if (listener != null) listener.onSelectCamera();
                break;
            case TYPE_FILE:
                if (listener != null) listener.onSelectDCIM();
                break;
        }
    }
}
