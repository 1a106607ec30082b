/*
 * Lets the user replace the live cover image. It shows the current cover from the user cache,
 * picks a new image from the camera or gallery behind runtime permission checks, sends it through
 * a crop screen and uploads the cropped file. Activity results are routed by request codes 3
 * (camera), 2 (gallery) and 9 (crop), and the crop result is kept in changedPath for the later
 * upload. A resource flag decides whether the upload goes straight to FileUpLoadHelper or first
 * asks UserHelper for the cover status, whose answer comes back as an EventBus event.
 */
package com.bratetix.commonapp.module.editinfo;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.editinfo.dialog.CoverAuthingTip;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.util.FileUtils;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.imagecrop.ImageCropActivity;
import com.bratetix.commonapp.widget.dialog.PhotoTypeDialog;
import com.bratetix.commonbase.PermissionHelper;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.util.SysUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.List;

import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditLiveCoverActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private TextView tv_submit;
    private ImageView iv_cover;
    private PhotoTypeDialog mPhotoTypeDialog;

    /**
     * Target file for the camera shot. It is saved and restored with the instance state because
     * the camera result may arrive after the activity was recreated.
     */
    private String mTakePhoto;
    private FileUpLoadHelper fileUpLoadHelper;
    private UserHelper userHelper;
    private CoverAuthingTip authingTip;
    /**
     * Path of the cropped image from request 9. It stays empty until a crop succeeds, and while it
     * is empty, submit just closes the screen.
     */
    private String changedPath;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_livecover);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so status events are received while the
        // screen exists.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // The camera path is restored before super.onCreate, so it is back in place before the
            // rest of setup runs.
            mTakePhoto = savedInstanceState.getString("TAKE_PHOTO_PATH");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TAKE_PHOTO_PATH", mTakePhoto);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        UserCache cache = UserCache.getInstance().getCache();
        // Shows the existing cover by turning the cached live_banner value into an image URL.
        ImageUtil.showUrl(this, iv_cover, NetConfig.getImageUrl(cache.live_banner));
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        iv_cover.setOnClickListener(this);
        // The layout may lack a submit button; in that case, onActivityResult saves as soon as a
        // crop returns.
        if (tv_submit != null) {
            tv_submit.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cover:
                choosePhotoType();
                break;
            case R.id.tv_submit:
                saveCover();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void choosePhotoType() {
        // The dialog and its listener are built once and reused on later taps.
        if (mPhotoTypeDialog == null) {
            mPhotoTypeDialog = new PhotoTypeDialog(this);
            mPhotoTypeDialog.setListener(new PhotoTypeDialog.Listener() {
                @Override
                public void onSelectCamera() {
                    requestPermission();
                }

                @Override
                public void onSelectDCIM() {
                    choosePic();
                }
            });
        }
        mPhotoTypeDialog.show();
    }

    private void requestPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request((allGranted, grantedList, deniedList) -> {
                    // If camera permission is refused, nothing happens, and the user can tap the
                    // cover again.
                    if (allGranted) {
                        takeCamera();
                    }
                });
    }

    private void takeCamera() {
        // Each shot gets a new timestamp-named file under the temp directory. Request code 3
        // matches the camera branch in onActivityResult.
        mTakePhoto = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
        SysUtil.startCamera(this, new File(mTakePhoto), 3);
    }

    private void choosePic() {
        requestReadWritePermission();
    }

    private void requestReadWritePermission() {
        String[] permission = PermissionHelper.getReadWritePermission(true);
        PermissionX.init(this)
                .permissions(permission)
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        // When permission has been permanently denied, offers a dialog that leads
                        // the user to the settings page.
                        scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
                    }
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // Request code 2 matches the gallery branch in onActivityResult.
                        SysUtil.choosePhoto(this, 2);
                    } else {
                        showToastShort("您未通过读写权限，无法显示本地图片");
                    }
                });
    }

    private void saveCover() {
        if (StringUtil.isEmptyOrNull(changedPath)) {
            finish();
        } else {
            upLoadCover(changedPath);
        }
    }

    private void upLoadCover(String path) {
        // When this flavor-specific boolean is true, the status check runs first, and the actual
        // upload happens in onAvatarStatusResult using changedPath rather than path.
        if (getResources().getBoolean(R.bool.flav_upavatar_checkstatus)){
            checkUpStatus();
        }else {
            if (fileUpLoadHelper == null) {
                fileUpLoadHelper = new FileUpLoadHelper(getApplication());
            }
            fileUpLoadHelper.upLoadCover(this, path);
        }
    }

    private void checkUpStatus() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
            // Tags the helper's replies with this activity's hash, so onAvatarStatusResult can
            // ignore results meant for other screens.
            userHelper.setCallBackCode(hashCode());
        }
        userHelper.checkAvatarCoverStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarStatusResult(AvatarCoverStatusData data) {
        if (data.hashCode == hashCode()) {// 是自己的回调
            // A missing status is ignored, leaving the screen unchanged.
            if (data.status == null) {
                return;
            }
            // If upload is allowed, it goes through the audit upload rather than the direct one.
            // If a cover is already under review, a tip dialog is shown instead, and any other
            // status does nothing.
            if (data.status.canUpCover()) {
                if (fileUpLoadHelper == null) {
                    fileUpLoadHelper = new FileUpLoadHelper(getApplication());
                }
                fileUpLoadHelper.upLoadCoverAudit(this, changedPath);
            } else if (data.status.isAuditCover()) {
                showCoverAuthing();
            }
        }
    }

    private void showCoverAuthing() {
        if (authingTip == null) {
            authingTip = new CoverAuthingTip(this);
        }
        authingTip.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results of every request are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {//拍照返回
                cropImage(mTakePhoto);
            } else if (requestCode == 2) {// 相册
                // Gallery results come back as a Uri and are resolved to a file path before
                // cropping; if the path cannot be resolved, a toast is shown and processing stops
                // here.
                String pathFromUri = new FileUtils().getPathFromUri(this, data.getData());
                if (TextUtils.isEmpty(pathFromUri)) {
                    showToastShort("无法读取图片路径");
                    return;
                }
                cropImage(pathFromUri);
            } else if (requestCode == 9) {
                // The crop screen returns the cropped file path under the same PICPATH key that
                // was used to send it.
                changedPath = data.getStringExtra("PICPATH");
                ImageUtil.showFile(this, iv_cover, changedPath);
                if (tv_submit == null) {
                    saveCover();
                }
            }
        }
    }

    private void cropImage(String picPath) {
        // Request code 9 ties the crop screen's result back to the crop branch of
        // onActivityResult.
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("PICPATH", picPath);
        intent.putExtra("TYPE", 0);
        startActivityForResult(intent, 9);
    }

    /**
     * Variant that passes the image as a Uri under PICURI instead of a file path; it also returns
     * through request code 9.
     */
    private void cropImage(Uri picpath) {
        Intent intent = new Intent();
        intent.setClass(this, ImageCropActivity.class);
        intent.putExtra("PICURI", picpath);
        intent.putExtra("TYPE", 0);
        startActivityForResult(intent, 9);
    }

}
