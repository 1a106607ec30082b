/*
 * Runs an identity-verification form: it gathers name, phone, SMS code, ID number and type, ID
 * photos, bank, agent and other account fields, then posts them as one request to v5/userVerify.
 * submit builds mSubmitParams first. It then takes one of three routes, chosen by which views the
 * inflated layout contains and whether upphotoLL is visible. The routes are a camera-permission
 * check and an IdentityHelper call (zima or RPB) before or after the upload, or direct photo
 * compression on a worker thread followed by the upload. Results come back through
 * onActivityResult, and through EventBus events handled in onCodeStatus and onIdenStatus. mOpTag
 * and mPerTag carry the pending photo slot or permission purpose across those asynchronous
 * callbacks.
 */
package com.bratetix.commonapp.module.identy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.getcode.CodeStatusData;
import com.bratetix.commonapp.module.getcode.MobileCodeHelper;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.dialog.PhotoTypeDialog;
import com.bratetix.commonbase.PermissionHelper;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.util.SysUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.okhttp.simple.RequestParam;
import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.IdcardUtils;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentityActivity extends BaseTitleActivity implements TextWatcher {

    private ImageView iv_back;
    private ImageView iv_id_1;
    private ImageView iv_id_2;
    private ImageView iv_gh;
    private EditText et_identify;
    private EditText et_name;
    private EditText et_name_1;
    private EditText et_name_2;
    private EditText et_mobile;
    private EditText et_code;
    private TextView tv_sendcode;
    private TextView tv_submit;
    private EditText et_count;
    private EditText et_swift_code;
    private EditText et_kaihu_bank;
    /**
     * Created lazily in afterOnCreate. It sends the SMS code and reports progress as
     * CodeStatusData events, and is released in onDestroy.
     */
    private MobileCodeHelper mobileCodeHelper;
    /**
     * Request built by submit and read later by uploadInfo, possibly after a permission prompt and
     * a worker-thread hop, so submit must always run before uploadInfo.
     */
    private RequestParam mSubmitParams;
    /**
     * Cached thread pool created on first compression; compression and the upload call both run on
     * it, off the main thread.
     */
    private ExecutorService mExecutorService;

    /**
     * Source paths of the chosen or captured images, set in onActivityResult; each pairs with the
     * photo_out_ field of the same suffix.
     */
    private String photo_1;
    private String photo_2;
    private String photo_gh;
    /**
     * Temp output paths (DIR.TEMP plus current milliseconds plus .jpg) that compressPhoto writes
     * to; submit attaches these files, not the sources.
     */
    private String photo_out_1;
    private String photo_out_2;
    private String photo_out_gh;
    /**
     * Path of the file the camera is asked to write; onActivityResult copies it into photo_1 or
     * photo_2 according to mOpTag.
     */
    private String mTakePhoto;

    private IdentityHelper identityHelper;
    private PhotoTypeDialog mPhotoTypeDialog;

    /**
     * Set in submit to the progress text and reused by onRequestProgress as the prefix of the
     * percentage.
     */
    private String uploadTip;
    private EditText et_ali;

    private LinearLayout bankLL;
    private TextView tv_bank;

    private String banktype;

    /**
     * Only its presence matters: when the layout contains this view, checkAliBefore() is true and
     * the RPB token step runs before the upload instead of after it.
     */
    private View checkAliBefore;

    private String agentid;

    private LinearLayout agentLL;
    private TextView tv_agent;
    private LinearLayout upphotoLL;
    private TextView tv_up;
    private View v_alirpb;
    private View v_zima;
    private TextView tv_zima;

    private RelativeLayout ivid1RL;
    private TextView tv_idtype;
    private LinearLayout idtypeLL;
    private String idtype;
    /**
     * Taken from the ZIMARESULT extra (false when absent) and read in onResumed once
     * IdentityHelper reports a zima attempt.
     */
    private boolean isZiMaPassed = false;
    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_identity);
    }


    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Reads the extra from the launching intent; onNewIntent below refreshes it when the
        // activity is reused.
        isZiMaPassed = intent.getBooleanExtra("ZIMARESULT",false);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isZiMaPassed = intent.getBooleanExtra("ZIMARESULT",false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration pairs with the unregister in onDestroy; onCodeStatus and onIdenStatus only
        // receive events while registered.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Guard keeps a single helper if afterOnCreate runs again; checkTime lets the helper
        // resume any countdown it is tracking.
        if (mobileCodeHelper == null) {
            mobileCodeHelper = new MobileCodeHelper(getApplication());
        }
        mobileCodeHelper.checkTime();
    }

    @Override
    protected void onDestroy() {
        if (mobileCodeHelper != null) {
            mobileCodeHelper.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        iv_id_1 = findViewById(R.id.iv_id_1);
        iv_id_2 = findViewById(R.id.iv_id_2);
        iv_gh = findViewById(R.id.iv_gh);

        et_name = findViewById(R.id.et_name);
        et_name_1 = findViewById(R.id.et_name_1);
        et_name_2 = findViewById(R.id.et_name_2);
        et_mobile = findViewById(R.id.et_mobile);
        et_code = findViewById(R.id.et_code);
        et_identify = findViewById(R.id.et_identify);

        tv_sendcode = findViewById(R.id.tv_sendcode);
        tv_submit = findViewById(R.id.tv_submit);

        et_count = findViewById(R.id.et_count);
        tv_bank = findViewById(R.id.tv_bank);
        et_swift_code = findViewById(R.id.et_swift_code);
        et_kaihu_bank = findViewById(R.id.et_kaihu_bank);
        bankLL = findViewById(R.id.bankLL);
        agentLL = findViewById(R.id.agentLL);
        et_ali = findViewById(R.id.et_ali);
        tv_agent = findViewById(R.id.tv_agent);
        tv_up = findViewById(R.id.tv_up);
        tv_zima = findViewById(R.id.tv_zima);
        upphotoLL = findViewById(R.id.upphotoLL);
        idtypeLL = findViewById(R.id.idtypeLL);
        tv_idtype = findViewById(R.id.tv_idtype);
        ivid1RL = findViewById(R.id.ivid1RL);
        v_alirpb = findViewById(R.id.v_alirpb);
        v_zima = findViewById(R.id.v_zima);
        checkAliBefore = findViewById(R.id.checkAliBefore);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        // Many views are optional because layouts differ; every optional view is null-checked
        // before use, while iv_back and tv_submit are assumed present.
        if (tv_sendcode != null) {
            tv_sendcode.setOnClickListener(this);
        }
        if (iv_id_1 != null) {
            iv_id_1.setOnClickListener(this);
        }
        if (iv_id_2 != null) {
            iv_id_2.setOnClickListener(this);
        }
        if (iv_gh != null) {
            iv_gh.setOnClickListener(this);
        }
        tv_submit.setOnClickListener(this);

        if (et_code != null) {
            et_code.addTextChangedListener(this);
        }
        if (et_identify != null) {
            et_identify.addTextChangedListener(this);
        }
        if (et_mobile != null) {
            et_mobile.addTextChangedListener(this);
        }
        if (et_name != null) {
            et_name.addTextChangedListener(this);
        }
        if (et_name_1 != null) {
            et_name_1.addTextChangedListener(this);
        }
        if (et_name_2 != null) {
            et_name_2.addTextChangedListener(this);
        }
        if (et_count != null) {
            et_count.addTextChangedListener(this);
        }

        if (bankLL != null) {
            bankLL.setOnClickListener(this);
        }

        if (agentLL != null) {
            agentLL.setOnClickListener(this);
        }

        if (tv_zima != null) {
            tv_zima.setOnClickListener(this);
        }
        if (tv_up != null) {
            tv_up.setOnClickListener(this);
        }
        if(idtypeLL!=null){
            idtypeLL.setOnClickListener(this);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit to a watched field re-runs checkSubmit so the submit button state follows the
        // form.
        checkSubmit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each clicked view id maps to one action; ids not listed only get the base-class handling
        // from super.onClick.
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.iv_id_1: {
                takePhoto1();
                break;
            }
            case R.id.iv_id_2: {
                takePhoto2();
                break;
            }
            case R.id.tv_sendcode: {
                sendCode();
                break;
            }
            case R.id.iv_gh: {
                takePhotoGH();
                break;
            }
            case R.id.tv_submit: {
                submit();
                break;
            }
            case R.id.bankLL: {
                chooseBank();
                break;
            }
            case R.id.agentLL: {
                chooseAgent();
                break;
            }
            case R.id.tv_zima: {
                zimaClick();
                break;
            }
            case R.id.tv_up: {
                upClick();
                break;
            }
            case R.id.idtypeLL:{
                chooseIdType();
                break;
            }
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Runs only after getZiMaAuthUrl has created identityHelper and the helper reports an
        // attempt; the ZIMARESULT flag then decides between querying the result and showing a
        // failure toast.
        if(identityHelper!=null && identityHelper.checkHasDoZiMa()){
            if (isZiMaPassed) {
                identityHelper.getZiMaAuthResult(this);
            }else{
                showToastShort("认证失败");
            }

        }
    }

    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        if(ivid1RL!=null){
            ViewGroup.LayoutParams layoutParams = ivid1RL.getLayoutParams();
            // Width is 0 until layout has happened, so the resize is skipped then. Example: a
            // width of 1000 px gives a height of (int)(1000*0.726) = 726 px.
            if(ivid1RL.getWidth()!=0){
                layoutParams.height=(int)(ivid1RL.getWidth()*0.726f);
                ivid1RL.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * The button is disabled first and re-enabled at the end. As written, the method always ends
     * with the button enabled and returns true, so zimaClick always goes on to submit.
     */
    private boolean checkSubmit() {
        tv_submit.setEnabled(false);
        if(isZiMa()){

        }else{
            if(isRPB()){

            }
        }

        tv_submit.setEnabled(true);
        return true;
    }

    //发送验证码
    private void sendCode() {
        // Nothing happens if the helper is missing; otherwise the helper takes the raw phone text
        // and answers through onCodeStatus.
        if (mobileCodeHelper == null) {
            return;
        }
        mobileCodeHelper.sendNormalCode(et_mobile.getText().toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeStatus(CodeStatusData event) {
        // Status codes from MobileCodeHelper: 0 and 1 show tips, 2 puts the countdown text on the
        // button, 3 restores its label, and 4 to 6 report network, API and JSON errors.
        if (event.status == 0) {
            showToastLong(getResources().getString(R.string.Regist_tip_mobile));

        } else if (event.status == 1) {
            showToastLong(getResources().getString(R.string.Regist_tip_codeok));

        } else if (event.status == 2) {
            tv_sendcode.setText(event.time);

        } else if (event.status == 3) {
            tv_sendcode.setText(getResources().getString(R.string.Regist_txt_getcode));

        } else if (event.status == 4) {
            showNetException();

        } else if (event.status == 5) {
            showApiError(event.msg);

        } else if (event.status == 6) {
            showJsonError();

        }
    }

    /**
     * The dialog is built once and reused. The camera choice goes through the camera permission,
     * and the gallery choice goes through the read/write permission.
     */
    private void choosePhotoType() {
        if (mPhotoTypeDialog == null) {

            mPhotoTypeDialog = new PhotoTypeDialog(this);
            mPhotoTypeDialog.setListener(new PhotoTypeDialog.Listener() {
                @Override
                public void onSelectCamera() {
                    // PER_ID_1/PER_ID_2 have the same values as TAG_OP_ID_1/TAG_OP_ID_2. The copy
                    // moves the pending photo slot into mPerTag for onPermissionOk.
                    if (mOpTag == TAG_OP_ID_1) {
                        mPerTag = PER_ID_1;
                    } else if (mOpTag == TAG_OP_ID_2) {
                        mPerTag = PER_ID_2;
                    }
                    requestPermission();
                }

                @Override
                public void onSelectDCIM() {
                    requestReadWritePermission();
                }
            });
        }
        mPhotoTypeDialog.show();
    }

    private void takeCamera() {
        // A fresh millisecond-stamped path per shot, so a new capture never overwrites an earlier
        // file. Request code 3 is matched in onActivityResult.
        mTakePhoto = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
        SysUtil.startCamera(this, new File(mTakePhoto), 3);
    }

    private void takePhoto1() {
        mOpTag = TAG_OP_ID_1;
        choosePhotoType();
    }

    private void takePhoto2() {
        mOpTag = TAG_OP_ID_2;
        choosePhotoType();
    }

    private void takePhotoGH() {
        // The gh photo skips the photo-type dialog and permission request and goes straight to the
        // picker with request code 21.
        SysUtil.choosePhoto(this, 21);
    }


    /**
     * The gender check runs before the progress dialog appears, so an early return leaves nothing
     * to dismiss. Each field is added only when its view exists and its text is non-empty.
     */
    private void submit() {
        if(et_identify!=null) {
            int identity_gender = getResources().getInteger(R.integer.flav_identity_gender);
            //1男，其他非负值为女，负数不检查
            if (identity_gender >= 0) {
                int gender = IdcardUtils.getGenderByIdCard(et_identify.getText().toString());
                if (identity_gender == 1) {
                    if (gender != 1) {
                        showToastShort(getResources().getString(R.string.Iden_idtip_gender_boy));
                        return;
                    }
                } else {
                    if (gender != 0) {
                        showToastShort(getResources().getString(R.string.Iden_idtip_gender_girl));
                        return;
                    }
                }
            }
        }
        // Assignment inside the call stores the tip so upload progress can reuse it.
        showProgress(uploadTip = getResources().getString(R.string.Iden_tip_5));
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();

        // et_name_1 replaces et_name when non-empty, and et_name_2 is appended. Example: et_name
        // "x", et_name_1 "ab", et_name_2 "cd" gives "abcd"; with et_name_1 empty it gives "xcd".
        String name = "";
        if (et_name != null) {
            name = et_name.getText().toString();
        }
        if (et_name_1 != null) {
            String f = et_name_1.getText().toString();
            if (!StringUtil.isEmptyOrNull(f)) {
                name = f;
            }
        }
        if (et_name_2 != null) {
            String l = et_name_2.getText().toString();
            if (!StringUtil.isEmptyOrNull(l)) {
                name = name + l;
            }
        }
        if (!StringUtil.isEmptyOrNull(name)) {
            param.add("name", name);
        }

        if (et_mobile != null) {
            String phone = et_mobile.getText().toString();
            if (!StringUtil.isEmptyOrNull(phone)) {
                param.add("phone", phone);
            }
        }

        if (et_code != null) {
            String code = et_code.getText().toString();
            if (!StringUtil.isEmptyOrNull(code)) {
                param.add("token", code);
            }
        }

        if (et_identify != null) {
            String idcard = et_identify.getText().toString();
            if (!StringUtil.isEmptyOrNull(idcard)) {
                param.add("id_card_no", idcard);
            }
        }
        if(!StringUtil.isEmptyOrNull(idtype)){
            param.add("id_card_type", idtype);
        }

        // The File objects point at the compressed outputs, which do not exist yet; compressPhoto
        // must write them before uploadInfo sends the request.
        if(isZiMa()||isRPB()){
            //芝麻和支付宝认证不上传照片

        }else {
            if (!StringUtil.isEmptyOrNull(photo_out_1)) {
                param.add("id_hand_pic", new File(photo_out_1));
            }
            if (!StringUtil.isEmptyOrNull(photo_out_2)) {
                param.add("id_pic", new File(photo_out_2));
            }
            if (!StringUtil.isEmptyOrNull(photo_out_gh)) {
                param.add("gh_img", new File(photo_out_gh));
            }
        }

        if (!StringUtil.isEmptyOrNull(banktype)) {
            param.add("banktype", banktype);
        }

        if (et_count != null) {
            String banknumber = et_count.getText().toString();
            if (!StringUtil.isEmptyOrNull(banknumber)) {
                param.add("banknumber", banknumber);
            }
        }

        if (!StringUtil.isEmptyOrNull(agentid)) {
            param.add("agentid", agentid);
        }
        if (et_swift_code != null) {
            String swiftCode = et_swift_code.getText().toString();
            if (!StringUtil.isEmptyOrNull(swiftCode)) {
                param.add("swift_code", swiftCode);
            }
        }
        if (et_kaihu_bank != null) {
            String bankBranch = et_kaihu_bank.getText().toString();
            if (!StringUtil.isEmptyOrNull(bankBranch)) {
                param.add("bankbranch", bankBranch);
            }
        }
        if (et_ali != null) {
            String es = et_ali.getText().toString();
            if (!StringUtil.isEmptyOrNull(es)) {
                param.add("alipay_bank", es);
            }
        }
        // The route is chosen here. With checkAliBefore, or in zima or RPB mode, the camera
        // permission comes first and onPermissionOk continues. Otherwise compression and upload
        // start at once.
        mSubmitParams = param;
        if(checkAliBefore()){
            mPerTag = PER_ZIMA;
            requestPermission();
        }else {
            if (isZiMa()) {
                mPerTag = PER_ZIMA;
                requestPermission();
            } else if (isRPB()) {
                mPerTag = PER_ZIMA;
                requestPermission();
            } else {
                compressPhoto();
            }
        }

    }

    /**
     * The progress dialog from submit may be showing, so a denial dismisses it. mPerTag is reset
     * only after onPermissionOk has read it.
     */
    private void requestPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        onPermissionOk();
                    } else {
                        showToastLong(getResources().getString(R.string.Permission_tip_camera_audio_failure));
                        dismissProgressAll();
                    }
                    mPerTag = TAG_OP_NULL;
                });
    }

    private void requestReadWritePermission() {
        // On grant, mOpTag picks the picker request code: 12 for the first ID photo, 13 for the
        // second. Any other tag opens nothing. A denial only shows a toast.
        String[] readWritePermission = PermissionHelper.getReadWritePermission(true);
        PermissionX.init(this)
                .permissions(readWritePermission)
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
                    }
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {

                        if (mOpTag == TAG_OP_ID_1) {
                            SysUtil.choosePhoto(IdentityActivity.this, 12);
                        } else if (mOpTag == TAG_OP_ID_2) {
                            SysUtil.choosePhoto(IdentityActivity.this, 13);
                        }
                    } else {
                        showToastShort("您未通过读写权限，无法显示本地图片");
                    }

                });
    }

    /**
     * Purpose of the pending camera-permission request, read by onPermissionOk.
     */
    private int mPerTag = TAG_OP_NULL;
    private static final int PER_ZIMA = 0;//芝麻认证前的权限
    private static final int PER_ID_1 = 1;
    private static final int PER_ID_2 = 2;
    /**
     * Shared "nothing pending" value for both mPerTag and mOpTag.
     */
    private static final int TAG_OP_NULL = -1;
    private static final int TAG_OP_ZIMA = 0;
    private static final int TAG_OP_ID_1 = 1;
    private static final int TAG_OP_ID_2 = 2;
    /**
     * Which ID photo slot the current pick or capture belongs to. It is set by
     * takePhoto1/takePhoto2 and cleared after a camera result.
     */
    private int mOpTag = TAG_OP_NULL;


    /**
     * For PER_ZIMA, checkAliBefore decides between fetching the RPB token first and
     * compressing/uploading now. Both photo tags open the camera; mOpTag later decides which slot
     * gets the picture.
     */
    private void onPermissionOk() {
        if (mPerTag == PER_ZIMA) {
            if(checkAliBefore()){
                getRPBToken();
            }else{
                compressPhoto();
            }

        } else if (mPerTag == PER_ID_1) {
            takeCamera();
        } else if (mPerTag == PER_ID_2) {
            takeCamera();
        }
    }

    /**
     * Compression and upload share one background task, so the upload starts only after every
     * output file is written. In zima or RPB mode there are no photos and the task goes straight
     * to the upload.
     */
    private void compressPhoto() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    if(isZiMa()||isRPB()){
                        //没有照片不用压缩
                    }else {
                        // A photo counts only when both its source and output path are set; a slot
                        // missing either is neither compressed nor uploaded.
                        int total = 0;
                        if (!StringUtil.isEmptyOrNull(photo_1) && !StringUtil.isEmptyOrNull(photo_out_1)) {
                            total++;
                        }
                        if (!StringUtil.isEmptyOrNull(photo_2) && !StringUtil.isEmptyOrNull(photo_out_2)) {
                            total++;
                        }
                        if (!StringUtil.isEmptyOrNull(photo_gh) && !StringUtil.isEmptyOrNull(photo_out_gh)) {
                            total++;
                        }
                        showProgress("正在压缩图片" + 0 + "/" + total);
                        // Each call reads the source image and writes the output path, passing 500
                        // and false as given.
                        if (!StringUtil.isEmptyOrNull(photo_1) && !StringUtil.isEmptyOrNull(photo_out_1)) {
                            BitmapUtil.sizeCompress(photo_1, photo_out_1, 500, false);
                        }
                        showProgress("正在压缩图片" + 1 + "/" + total);
                        if (!StringUtil.isEmptyOrNull(photo_2) && !StringUtil.isEmptyOrNull(photo_out_2)) {
                            BitmapUtil.sizeCompress(photo_2, photo_out_2, 500, false);
                        }
                        showProgress("正在压缩图片" + 2 + "/" + total);
                        if (!StringUtil.isEmptyOrNull(photo_gh) && !StringUtil.isEmptyOrNull(photo_out_gh)) {
                            BitmapUtil.sizeCompress(photo_gh, photo_out_gh, 500, false);
                        }
                        showProgress("正在压缩图片" + 3 + "/" + total);
                    }
                    // Runs on the worker thread. Any failure is reported and closes the progress
                    // dialog.
                    uploadInfo();

                } catch (FileNotFoundException e) {
                    // A missing source image lands here before the upload starts. Any other
                    // throwable is reported by its class name; both cases close the progress
                    // dialogs.
                    showToastLong("FileNotFound");
                    dismissProgressAll();
                } catch (Throwable e) {
                    showToastLong(e.getClass().getSimpleName());
                    dismissProgressAll();
                }
            }
        });
    }

    private void uploadInfo() {

        // Posts mSubmitParams to NetConfig.HOST plus the path. The listener below reports upload
        // progress and branches on the API result.
        HttpUtils.getInstance(getApplication()).post(NetConfig.HOST + "v5/userVerify?", mSubmitParams, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                dismissProgressAll();
                showNetException();
            }

            @Override
            public void onRequestProgress(long pro, long total, boolean done) {
                // The percentage is cut to at most five characters. Example: pro 1, total 3 gives
                // roughly 33.333 and shows "33.33"; a finished upload shows "100.0".
                String result = String.valueOf((pro / (float) total) * 100f);
                if (result.length() > 5) {
                    result = result.substring(0, 5);
                }
                showProgress(uploadTip + " " + result + "%");
            }

            @Override
            public void onHttpSuccess(CallMessage call, String json) {
                dismissProgressAll();
                try {
                    Gson gson = new Gson();
                    ResponseResult result = gson.fromJson(json, ResponseResult.class);
                    // Only api_code "200" counts as success. In zima mode this starts the auth URL
                    // step, in RPB mode the token step, and otherwise it refreshes the user and
                    // closes the screen.
                    if (result.getApi_code().equals("200")) {
                        if (isZiMa()) {
                            getZiMaAuthUrl();
                        } else if (isRPB()) {
                            getRPBToken();
                        } else {
                            showApiSuccess(result.getApi_msg());
                            UserHelper.starQuerySelf();
                            finish();
                        }
                    } else {
                        showApiError(result.getApi_msg());
                    }
                } catch (Exception e) {
                    showJsonError();

                    // Any parse failure, including a null result from an empty body, shows a JSON
                    // error and sends the raw body through the error log.
                    HttpUtils.getInstance(getApplication())
                            .sendJsonErrorLog(call, json);
                }

            }
        });
    }

    /**
     * The helper is created on first use and kept, which is what lets onResumed later ask whether
     * a zima attempt happened.
     */
    private void getZiMaAuthUrl() {
        if (identityHelper == null) {
            identityHelper = new IdentityHelper(getApplication());
        }
        identityHelper.getZiMaAuthUrl(this);

    }

    /**
     * Reads et_name and et_identify directly, without null checks, and passes their text to the
     * helper; the outcome arrives as an IdentityStatusData event.
     */
    private void getRPBToken() {
        String name = et_name.getText().toString();
        String idcard = et_identify.getText().toString();
        if (identityHelper == null) {
            identityHelper = new IdentityHelper(getApplication());
        }
        identityHelper.getRPBToken(this, name, idcard);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdenStatus(IdentityStatusData event) {
        // Only success events are acted on. With checkAliBefore, the token step came before the
        // upload, so the upload starts now. Otherwise the upload is already done and the screen
        // refreshes the user and closes.
        if(event.success){
            if(checkAliBefore()){
                compressPhoto();
            }else{
                UserHelper.starQuerySelf();
                finish();
            }

        }

    }

    private void chooseBank() {
        Intent intent = new Intent(this, BankChooseActivity.class);
        // The extra is true whenever et_ali exists in the layout, whatever it contains.
        intent.putExtra("is_no_alipay", et_ali != null);
        startActivityForResult(intent, 10);
    }
    private void chooseIdType() {
        Intent intent = new Intent(this, IdTypeChooseActivity.class);
        startActivityForResult(intent, 18);
    }

    private void chooseAgent() {
        Intent intent = new Intent(this, AgentChooseActivity.class);
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Each request code maps to one slot: 12, 13 and 21 are
        // gallery picks, 3 is the camera, and 10, 18 and 11 are the bank, ID type and agent
        // pickers.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 12) {
                // A new gallery pick replaces the source path and gets a fresh temp output path,
                // so an earlier pick is never reused.
                photo_1 = SysUtil.getRealpathFromUri(this, data.getData());
                photo_out_1 = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
                ImageUtil.showFile(this, iv_id_1, photo_1);
                checkSubmit();
            } else if (requestCode == 13) {
                photo_2 = SysUtil.getRealpathFromUri(this, data.getData());
                photo_out_2 = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
                ImageUtil.showFile(this, iv_id_2, photo_2);
                checkSubmit();
            } else if (requestCode == 3) {
                // The camera result has no data of its own; mOpTag says which slot mTakePhoto
                // belongs to, and is reset afterwards so a stray result cannot reuse it.
                if (mOpTag == TAG_OP_ID_1) {
                    photo_1 = mTakePhoto;
                    photo_out_1 = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
                    ImageUtil.showFile(this, iv_id_1, photo_1);
                } else if (mOpTag == TAG_OP_ID_2) {
                    photo_2 = mTakePhoto;
                    photo_out_2 = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
                    ImageUtil.showFile(this, iv_id_2, photo_2);
                }
                checkSubmit();
                mOpTag = TAG_OP_NULL;
            } else if (requestCode == 21) {
                photo_gh = SysUtil.getRealpathFromUri(this, data.getData());
                photo_out_gh = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
                ImageUtil.showFile(this, iv_gh, photo_gh);
                checkSubmit();
            } else if (requestCode == 10) {
                // Bank, ID type and agent pickers all return a CODE extra, stored for submit, and
                // a NAME extra, shown to the user.
                banktype = data.getStringExtra("CODE");
                tv_bank.setText(data.getStringExtra("NAME"));
                checkSubmit();
            }
            else if (requestCode == 18) {
                idtype = data.getStringExtra("CODE");
                tv_idtype.setText(data.getStringExtra("NAME"));
                checkSubmit();
            } else if (requestCode == 11) {
                agentid = data.getStringExtra("CODE");
                tv_agent.setText(data.getStringExtra("NAME"));
                checkSubmit();
            }

        }
    }

    private void upClick() {
        if (upphotoLL != null) {
            // Showing upphotoLL switches isZiMa and isRPB back to false, so the next submit
            // attaches photos and uses the compression route.
            upphotoLL.setVisibility(View.VISIBLE);
        }

        if (tv_submit != null) {
            tv_submit.setVisibility(View.VISIBLE);
        }
    }

    private void zimaClick() {
        if (upphotoLL != null) {
            // Hiding upphotoLL is what makes isZiMa or isRPB true, depending on which of v_zima
            // and v_alirpb the layout holds, before submit runs.
            upphotoLL.setVisibility(View.INVISIBLE);
        }
        if (tv_submit != null) {
            tv_submit.setVisibility(View.INVISIBLE);
        }
        if (checkSubmit()) {
            submit();
        }

    }

    private boolean isZiMa() {
        // True only when upphotoLL exists but is not visible and the layout contains v_zima.
        // isZiMa is checked before isRPB everywhere, so it wins when both views exist.
        if (upphotoLL != null&&upphotoLL.getVisibility()!=View.VISIBLE && v_zima!=null) {

            return true;
        }
        return false;
    }
    private boolean isRPB() {
        if (upphotoLL != null&&upphotoLL.getVisibility()!=View.VISIBLE && v_alirpb!=null) {

            return true;
        }
        return false;
    }
    private boolean checkAliBefore() {
        // Depends only on the layout having a checkAliBefore view, not on that view's state, so it
        // is fixed for the life of the screen.
        if (checkAliBefore!=null) {

            return true;
        }
        return false;
    }
}
