/*
 * Lets the user pick a cover photo, crop it, fill in a name and a summary, and submit all three
 * through UserHelper. A tap on chooseCL opens a dialog leading either to the camera (after a
 * permission request) or to the gallery. Either image is passed to ImageCropActivity, and its
 * output path becomes mCropImage. Every text edit and every crop result reruns checkSubmit, which
 * toggles the submit button's selected state. The save result arrives later as an EventBus event,
 * so registration in onCreate and unregistration in onDestroy must stay paired.
 */
package com.bratetix.commonapp.module.identy.merge.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserSaveParams;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.imagecrop.ImageCropActivity;
import com.bratetix.commonapp.widget.dialog.PhotoTypeDialog;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.util.SysUtil;
import com.permissionx.guolindev.PermissionX;

import java.io.File;

import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileAuthEditActivity extends BaseRouterActivity implements TextWatcher {
    private ImageView iv_back;
    private View chooseCL;
    private ImageView iv_photo;
    private EditText et_name;
    private EditText et_summary;
    private TextView tv_submit;
    private View submit_tipCL;
    private View tv_top_des;

    private UserHelper userHelper;
    private PhotoTypeDialog mPhotoTypeDialog;
    /**
     * Target path the camera writes to. It is kept in instance state so the request-3 result can
     * still locate the file if the activity is recreated while the camera is open.
     */
    private String mTakePhoto;
    /**
     * Path of the cropped image returned under "PICPATH". While null or empty, submission stays
     * disabled.
     */
    private String mCropImage;
    /**
     * Toast message for a tap on a disabled submit button. It holds the default hint until
     * checkSubmit first runs, then names the first missing item.
     */
    private int hintStrId=R.string.auth_hint_click_default;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_profileauth_edit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before any submit can happen, so the result event cannot be missed.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // Restored before super.onCreate so the pending camera path is back in place before
            // any later callback reads it.
            mTakePhoto = savedInstanceState.getString("mTakePhoto");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mTakePhoto", mTakePhoto);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        chooseCL = findViewById(R.id.chooseCL);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        et_name = (EditText) findViewById(R.id.et_name);
        et_summary = (EditText) findViewById(R.id.et_summary);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        submit_tipCL = findViewById(R.id.submit_tipCL);
        tv_top_des = findViewById(R.id.tv_top_des);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        if (chooseCL != null) {
            chooseCL.setOnClickListener(this);
        }
        if (tv_submit != null) {
            tv_submit.setOnClickListener(this);
        }
        if (et_name != null) {
            et_name.addTextChangedListener(this);
        }
        if (et_summary != null) {
            et_summary.addTextChangedListener(this);
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit to either field re-evaluates whether submission is allowed.
        checkSubmit();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.chooseCL:
                choosePhotoType();
                break;
            case R.id.tv_submit:
                // The selected state serves as the enabled flag. The button stays clickable so
                // that a tap while incomplete can explain what is missing.
                if (tv_submit.isSelected()) {
                    submit();
                } else {
                    showToastShort(hintStrId);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void choosePhotoType() {
        // Created once and reused, so its listener is attached only the first time.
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
                    // If the camera permission is denied, nothing happens and no camera path is
                    // set.
                    if (allGranted) {
                        takeCamera();
                    }
                });


    }

    private void takeCamera() {
        // Each shot gets a fresh file in the temp directory, named by the current time in
        // milliseconds.
        mTakePhoto = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
        String path = mTakePhoto;
        File f = new File(path);
        // Request code 3 is matched in onActivityResult, which then crops the file at mTakePhoto.
        SysUtil.startCamera(this, f, 3);
    }

    private void choosePic() {
        SysUtil.choosePhoto(this, 2);
    }

    /**
     * Checks run in order: photo, then name, then summary. After the first failure canSubmit is
     * false, so later checks are skipped and the hint names only that first gap. Example: photo
     * present, name empty, summary empty gives hint _2 and an unselected button.
     */
    private void checkSubmit() {
        boolean canSubmit = true;

        if (StringUtil.isEmptyOrNull(mCropImage)) {
            hintStrId=R.string.auth_hint_click_data_submit_1;
            canSubmit = false;
        }
        if (et_name != null && canSubmit) {
            if (StringUtil.isEmptyOrNull(et_name.getText().toString())) {
                hintStrId=R.string.auth_hint_click_data_submit_2;
                canSubmit = false;
            }
        }
        if (et_summary != null && canSubmit) {
            if (StringUtil.isEmptyOrNull(et_summary.getText().toString())) {
                hintStrId=R.string.auth_hint_click_data_submit_3;
                canSubmit = false;
            }
        }

        if (tv_submit != null) {
            tv_submit.setSelected(canSubmit);
        }
    }

    private void submit() {
        // The helper is created lazily, and its callback code is this instance's hashCode so the
        // result event can be matched back here.
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
            userHelper.setCallBackCode(this.hashCode());
        }
        UserSaveParams params = new UserSaveParams();
        params.livecover = mCropImage;
        if (et_name != null) {
            params.nickname = et_name.getText().toString();
        }
        if (et_summary != null) {
            params.summary = et_summary.getText().toString();
        }
        // Nothing is returned here. The outcome arrives through onSubmitResult.
        userHelper.saveAuthData(this, params, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitResult(SpecialSubmitData result) {
        // Events whose code belongs to another instance are ignored.
        if (result.hashCode == this.hashCode()) {
            // On success the form is locked: tip shown, header hidden, fields and photo chooser
            // disabled, submit button hidden.
            if (submit_tipCL != null) {
                submit_tipCL.setVisibility(View.VISIBLE);
            }
            if (tv_top_des != null) {
                tv_top_des.setVisibility(View.INVISIBLE);
            }
            if (et_name != null) {
                et_name.setEnabled(false);
            }
            if (et_summary != null) {
                et_summary.setEnabled(false);
            }

            if (chooseCL != null) {
                chooseCL.setEnabled(false);
            }
            tv_submit.setVisibility(View.INVISIBLE);
            // RESULT_OK tells the caller the data was submitted, but the screen stays open until
            // the user leaves.
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from the camera, the gallery or the crop screen are ignored.
        if (resultCode == Activity.RESULT_OK) {
            //拍照
            if (requestCode == 3) {
                cropImage(mTakePhoto);
            } else if (requestCode == 2) { //选择图片
                // The gallery returns a content Uri, which is turned into a file path before
                // cropping.
                String path = SysUtil.getRealpathFromUri(this, data.getData());
                cropImage(path);
            } else if (requestCode == 7) {
                // The crop screen returns its output path under the same "PICPATH" key used to
                // send the input.
                mCropImage = data.getStringExtra("PICPATH");
                ImageUtil.showFile(this, iv_photo, mCropImage);
                iv_photo.setVisibility(View.VISIBLE);
                // A newly set photo may complete the form, so the button state is recomputed.
                checkSubmit();
            }
        }
    }

    private void cropImage(String path) {
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("PICPATH", path);
        intent.putExtra("TYPE",0);
        // Request code 7 routes the cropped result back to the branch that stores mCropImage.
        startActivityForResult(intent, 7);
    }
}
