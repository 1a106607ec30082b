/*
 * Drives the profile step after registration: the user picks an avatar, gender, role, birthday,
 * nickname and tags, and the choices are gathered into one UserSaveParams. An avatar passes
 * through three activity results: the camera (request 3) or the gallery (request 2) returns an
 * image, that image is sent to ImageCropActivity (request 7), and the cropped path is shown and
 * uploaded. Each dialog is created on first use and then reused, and each one writes into
 * saveParams through its listener. The activity registers with EventBus for its whole lifetime.
 * Submitting hands saveParams to UserHelper, and a later NotifyUserData event opens the main
 * screen once submit has been tapped.
 */
package com.bratetix.commonapp.module.login.regist;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.editinfo.dialog.DateDialog;
import com.bratetix.commonapp.module.editinfo.dialog.GenderDialog;
import com.bratetix.commonapp.module.editinfo.dialog.RoleDialog;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.module.message.UserLoginHelper;
import com.bratetix.commonapp.module.user.AddZhuBoTagEvent;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserSaveParams;
import com.bratetix.commonapp.pojo.room.YXItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.imagecrop.ImageCropActivity;
import com.bratetix.commonapp.widget.dialog.PhotoTypeDialog;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;
import com.bratetix.commonbase.PermissionHelper;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.util.SysUtil;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.ArrayList;

import lib.shapeview.xfer.XfermodeImageView;
import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistEditInfoActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private RelativeLayout avatarRL;
    private XfermodeImageView iv_avatar;
    private ImageView iv_addavatar;
    private TextView tv_submit;
    private TextView tv_birth;
    private LinearLayout birthLL;
    private TextView tv_gender;
    private LinearLayout genderLL;
    private TextView tv_role;
    private LinearLayout roleLL;
    private EditText et_nick;
    private LinearLayout biaoqianLL;
    private BiaoQianView biaoqianView;
    private LinearLayout maleLL;
    private ImageView iv_male;
    private TextView tv_male;
    private LinearLayout femaleLL;
    private ImageView iv_female;
    private TextView tv_female;

    /**
     * File path the camera writes to, set just before the camera opens and read when result 3
     * comes back. It is saved in the instance state because the activity can be recreated while
     * the camera is in front.
     */
    private String mTakePhoto;
    private PhotoTypeDialog mPhotoTypeDialog;
    private GenderDialog mGenderDialog;
    private RoleDialog mRoleDialog;
    private DateDialog mDateDialog;

    private FileUpLoadHelper fileUpLoadHelper;
    private UserHelper userHelper;

    /**
     * Values collected from the form and dialogs, sent as one object on submit. Fields never set
     * by the user stay unset, and the gender check on submit relies on that.
     */
    private UserSaveParams saveParams;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_edit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means any event posted while the base class sets up
        // still reaches the subscribers below. onDestroy unregisters to balance this call.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // Brings back the pending camera file path. Without it a recreated activity would pass
            // a null path to cropImage when request 3 returns.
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
    protected void afterOnCreate(Bundle savedInstanceState) {

        // A fresh, empty params object for each activity instance, so choices made on an earlier
        // screen are never carried over.
        saveParams = new UserSaveParams();
    }

    @Override
    public void onBackPressed() {
        // Layouts without a back button ignore the system back key, so the user cannot leave this
        // step that way.
        if (iv_back == null) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_addavatar = (ImageView) findViewById(R.id.iv_addavatar);
        avatarRL = findViewById(R.id.avatarRL);
        tv_submit = findViewById(R.id.tv_submit);
        tv_birth = findViewById(R.id.tv_birth);
        birthLL = findViewById(R.id.birthLL);
        tv_gender = findViewById(R.id.tv_gender);
        genderLL = findViewById(R.id.genderLL);
        tv_role = findViewById(R.id.tv_role);
        roleLL = findViewById(R.id.roleLL);
        et_nick = findViewById(R.id.et_nick);
        biaoqianLL = findViewById(R.id.biaoqianLL);
        biaoqianView = findViewById(R.id.biaoqianView);
        maleLL = findViewById(R.id.maleLL);
        femaleLL = findViewById(R.id.femaleLL);
        iv_male = findViewById(R.id.iv_male);
        iv_female = findViewById(R.id.iv_female);
        tv_male = findViewById(R.id.tv_male);
        tv_female = findViewById(R.id.tv_female);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The optional views are null-checked because a layout may leave them out. avatarRL and
        // tv_submit are not checked, so every layout must define them.
        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        avatarRL.setOnClickListener(this);
        if (birthLL != null) {
            birthLL.setOnClickListener(this);
        }
        if (genderLL != null) {
            genderLL.setOnClickListener(this);
        }
        if (roleLL != null) {
            roleLL.setOnClickListener(this);
        }
        if (biaoqianLL != null) {
            biaoqianLL.setOnClickListener(this);
        }
        if (maleLL != null) {
            maleLL.setOnClickListener(this);
        }
        if (femaleLL != null) {
            femaleLL.setOnClickListener(this);
        }
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.avatarRL:
                choosePhotoType();
                break;
            case R.id.tv_submit:
                // Set before validation runs, so it stays true even when a check in saveUserInfo
                // returns early. Any later NotifyUserData then opens the main screen.
                hasClickSubmit = true;
                saveUserInfo();
                break;
            case R.id.birthLL:
                showDateDialog();
                break;
            case R.id.genderLL:
                showGenderDialog();
                break;
            case R.id.roleLL:
                showRoleDialog();
                break;
            case R.id.biaoqianLL:
                Intent intent = new Intent();
                // Passes the cached user number as ROOMNUMBER to the tag screen, which is opened
                // through the router by name. Tags chosen there come back through onSetZhuBoTag.
                intent.putExtra("ROOMNUMBER", UserCache.getInstance().getCache().usernumber);
                RouterManager.getActivityRouter("ADDYINXIANGACTIVITY").startActivity(this, intent);
                break;
            case R.id.maleLL:
                selectMaleView();
                // The inline selector and the gender dialog share a code: "1" means male and "0"
                // means female.
                saveParams.gender = "1";

                break;
            case R.id.femaleLL:
                selectFemaleView();
                saveParams.gender = "0";

                break;
            default:
                break;
        }
    }

    private void selectMaleView() {
        // Returns when the inline gender row is absent. When maleLL exists, the icon and text
        // views of both rows are assumed to exist as well.
        if (maleLL == null) {
            return;
        }
        iv_female.setSelected(false);
        tv_female.setSelected(false);
        iv_male.setSelected(true);
        tv_male.setSelected(true);
    }

    private void selectFemaleView() {
        if (femaleLL == null) {
            return;
        }
        iv_male.setSelected(false);
        tv_male.setSelected(false);
        iv_female.setSelected(true);
        tv_female.setSelected(true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private boolean hasClickSubmit = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoNotify(NotifyUserData event) {
        // Only a save the user started by tapping submit leads on to the main screen.
        // Notifications from elsewhere are ignored.
        if (hasClickSubmit) {
            UserLoginHelper.toMainActivity(this, event.userCache);
            finish();
        }

    }

    private void choosePhotoType() {
        // The dialog is built once and reused. Camera asks for camera permission first, and
        // gallery asks for storage permission first.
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

    private void showGenderDialog() {
        if (mGenderDialog == null) {

            mGenderDialog = new GenderDialog(this);
            mGenderDialog.setListener(new GenderDialog.Listener() {
                @Override
                public void onSelected(String genderid) {
                    // Only "1" is shown as boy. Any other id, including "0", is shown as girl, and
                    // the raw id is stored either way.
                    if ("1".equals(genderid)) {
                        tv_gender.setText(getResources().getString(R.string.gender_boy));
                    } else {
                        tv_gender.setText(getResources().getString(R.string.gender_girl));
                    }
                    saveParams.gender = genderid;
                }
            });
        }
        mGenderDialog.show();
    }

    private void showRoleDialog() {
        if (mRoleDialog == null) {
            mRoleDialog = new RoleDialog(this);
            mRoleDialog.setListener(new RoleDialog.Listener() {
                @Override
                public void onSelected(String role) {

                    // A role outside "0", "1" and "0.5" leaves the label unchanged but is still
                    // stored in saveParams.role.
                    switch (role) {
                        case "0":
                            tv_role.setText(getResources().getString(R.string.filter_role_0));
                            break;
                        case "1":
                            tv_role.setText(getResources().getString(R.string.filter_role_1));
                            break;
                        case "0.5":
                            tv_role.setText(getResources().getString(R.string.filter_role_0_5));
                            break;
                    }
                    saveParams.role = role;
                }
            });
        }
        mRoleDialog.show();
    }

    private void showDateDialog() {
        if (mDateDialog == null) {
            mDateDialog = new DateDialog(this);
            mDateDialog.setListener(new DateDialog.Listener() {
                @Override
                public void onConfirm(long timel, String time) {
                    tv_birth.setText(time);
                    // The birthday is stored as the formatted string the dialog shows. The
                    // millisecond value timel is not used.
                    saveParams.birthday = time;
                }
            });
        }
        mDateDialog.show();
    }

    private void requestPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request((allGranted, grantedList, deniedList) -> {
                    // If any permission is denied the camera does not open and nothing is shown to
                    // the user.
                    if (allGranted) {
                        takeCamera();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetZhuBoTag(AddZhuBoTagEvent event) {
        ArrayList<YXItem> yxList = event.yxList;
        // A null list from the event leaves the tags already shown in place.
        if (yxList != null) {
            biaoqianView.setYX(yxList);
        }
    }


    private void upLoadAvatar(String picpath) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }
        // The upload runs through FileUpLoadHelper, which is created once and reused for later
        // avatar changes.
        fileUpLoadHelper.upLoadAvatar(this, picpath, false);

    }


    private void saveUserInfo() {
        // Resource flags decide per build whether gender and tags are required. The nickname is
        // sent without any check, even when it is empty.
        if (getResources().getBoolean(R.bool.flav_login_check_gender)) {
            if (StringUtil.isEmptyOrNull(saveParams.gender)) {
                showToastShort(getResources().getString(R.string.RegistEdit_txt_gender_tip));
                return;
            }
        }

        if (biaoqianView != null) {
            if (getResources().getBoolean(R.bool.flav_login_check_biaoqian)) {
                if (!biaoqianView.hasData()) {
                    showToastShort(getResources().getString(R.string.RegistEdit_txt_biaoqian_tip));
                    return;
                }
            }
        }

        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        String nick = et_nick.getText().toString();
        saveParams.nickname = nick;
        // The save result is not returned here. The flow continues only when a NotifyUserData
        // event arrives in onUserInfoNotify.
        userHelper.saveUserInfo(this, saveParams);

    }

    private void takeCamera() {
        // The file name is the current time in milliseconds, for example DIR.TEMP + "1712.jpg".
        // Request code 3 ties the camera result back to this path in onActivityResult.
        mTakePhoto = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
        SysUtil.startCamera(this, new File(mTakePhoto), 3);
    }


    private void choosePic() {
        requestReadWritePermission();
    }

    private void requestReadWritePermission() {
        // The permission list comes from PermissionHelper, and passing true selects its variant. A
        // permanently denied permission triggers a dialog that sends the user to system settings.
        String[] permissions = PermissionHelper.getReadWritePermission(true);
        PermissionX.init(this)
                .permissions(permissions)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // Request code 2 marks the gallery result in onActivityResult.
                        SysUtil.choosePhoto(this, 2);
                    } else {
                        showToastShort("您未通过读写权限，无法显示本地图片");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera, gallery or crop screen returns a result other than RESULT_OK and
        // changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {// 拍照
                cropImage(mTakePhoto);
            } else if (requestCode == 2) {// 从相册选择
                // The content Uri from the gallery is turned into a file path, because the crop
                // screen takes a path and not a Uri.
                String path = SysUtil.getRealpathFromUri(this, data.getData());// 图片的路径
                cropImage(path);
            } else if (requestCode == 7) {//裁剪完成
                String picpath = data.getStringExtra("PICPATH");
                // Once the crop is done, the placeholder icon gives way to the real avatar, which
                // is shown from the local file before the upload starts.
                iv_addavatar.setVisibility(View.INVISIBLE);
                iv_avatar.setVisibility(View.VISIBLE);
                ImageUtil.showFile(this, iv_avatar, picpath);
                upLoadAvatar(picpath);
            }
        }

    }


    private void cropImage(String path) {
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("PICPATH", path);
        // Both sources pass the same TYPE value 0 to ImageCropActivity. Its result comes back
        // under request code 7 with the cropped path in PICPATH.
        intent.putExtra("TYPE", 0);
        startActivityForResult(intent, 7);
    }
}
