/*
 * Gates the recording screen on camera and microphone permission, routing to the recorder with the
 * caller's "from" extra once both are held and then closing itself. If either is missing, an
 * explanation dialog comes first. Accepting it starts a PermissionX request. Declining it, or any
 * denial in the request, finishes the screen, the latter with a toast.
 */
package com.bratetix.commonapp.module.record;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.PermissionUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.dialog.PermissionTipDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public class RecordVideoPreActivity extends BaseTransActivity {

    /**
     * Reuses the caller's intent by retargeting it, so extras such as "from" reach onGetIntent; a
     * null intent is replaced by a bare one.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, RecordVideoPreActivity.class);
        } else {
            intent.setClass(context, RecordVideoPreActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {

    }


    private String from;
    private PermissionTipDialog permissionTipDialog;

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        if (intent != null) {
            from = intent.getStringExtra("from");
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        checkPermissionTip();
    }

    /**
     * Both must be granted; the same array drives the check and the request.
     */
    private final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private void checkPermissionTip() {
        if (PermissionUtils.isGranted(permissions)) {
            onPermissionOk();
        } else {
            // The dialog is built once and reused if the check runs again.
            if (permissionTipDialog == null) {
                permissionTipDialog = new PermissionTipDialog(this, getString(R.string.Permission_txt_record), getString(R.string.Permission_txt_record_des), new PermissionTipDialog.Listener() {
                    @Override
                    public void onResult(boolean ok) {
                        if (ok) {
                            requestPermission();
                        } else {
                            finish();
                        }
                    }
                });
            }
            permissionTipDialog.show();
        }
    }

    private void requestPermission() {
        PermissionX.init(this).permissions(permissions).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                // Offered for permissions the system will no longer prompt for, sending the user
                // to the app's settings.
                scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
            }
        }).request((allGranted, grantedList, deniedList) -> {
            // Any permission left denied ends this screen with a toast instead of opening the
            // recorder.
            if (allGranted) {
                onPermissionOk();
            } else {
                this.showToastLong(getResources().getString(R.string.Permission_tip_camera_audio_failure));
                this.finish();
            }
        });
    }

    private void onPermissionOk() {
        Intent intent = new Intent();
        intent.putExtra("from", from);
        // Forwards "from" so the recorder reports its file by event instead of opening the publish
        // screen; finishing removes this screen from the back stack.
        RouterManager.getActivityRouter("RECORDVIDEOACTIVITY").startActivity(this, intent);
        finish();
    }
}
