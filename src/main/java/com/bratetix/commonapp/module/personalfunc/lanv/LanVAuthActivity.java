/*
 * Runs a video verification screen. The "pass3" extra sets the button state, and tapping the
 * button offers to record a video or pick one local video. A picked video, or the path carried by
 * an UploadVideoData event, is uploaded through FileUpLoadHelper under a generated name. When an
 * EventBus upload result carries that same name, the name is sent to the server as video_address.
 * The reply becomes a toast, updates the button and is saved to SharedPreferences. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, so both events reach it only
 * during that span.
 */
package com.bratetix.commonapp.module.personalfunc.lanv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.module.personal.dialog.SelectVideoUploadDialog;
import com.bratetix.commonapp.module.record.RecordVideoPreActivity;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.multipick.MultiVideoPickActivity;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonbase.cache.OssCache;
import com.bratetix.oss.UpLoadFileOssData_lib;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.shapeview.xfer.XfermodeImageView;
import lib.util.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LanVAuthActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private XfermodeImageView iv_avatar;
    private UserCache mUserInfo;
    private OssCache mOssCache;
    /**
     * Status text from the launching intent; checkBtnShow parses it as an integer, and an empty or
     * missing value counts as -1.
     */
    private String pass3;
    private Button btn_start_video_auth;
    /**
     * Name of the upload in progress; onUpLoadFileResult only reacts to a result whose tempname
     * equals this, so each new upVideo call replaces which upload is awaited.
     */
    private String mVideoRename;
    private String videoPath;
    /**
     * Starts false and is set true only by parseJson on an api_code of "200"; once true it stays
     * true for the activity's life and is what checkUploadBtn and saveIsVerify receive.
     */
    private boolean isVerify;
    private FileUpLoadHelper fileUpLoadHelper;
    private SelectVideoUploadDialog selectVideoUploadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Registered before super.onCreate so the subscriber methods are live before any of the
        // base class's creation steps run.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        pass3=intent.getStringExtra("pass3");
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lan_v_auth);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The avatar URL is built from the cached user's id and avatar update time, so a newer
        // avatar time yields a different URL.
        mUserInfo = UserCache.getInstance().getCache();
        ImageUtil.showUrl(this, iv_avatar, NetConfig.getAvatar(mUserInfo.userid, mUserInfo.update_avatar_time));
        checkBtnShow(pass3);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_avatar = findViewById(R.id.iv_avatar);
        btn_start_video_auth = findViewById(R.id.btn_start_video_auth);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        btn_start_video_auth.setOnClickListener(this);
    }

    private CommonTip mPassTip;

    /**
     * Maps the status to button state, for example "1" disables the button, shows lan_v_12 and
     * pops a tip, while "0" only disables it with lan_v_9. "" and any number besides 0 and 1, such
     * as "2", leave it enabled with lan_v_6.
     */
    private void checkBtnShow(String passnum){
        int pass=-1;
        if (TextUtils.isEmpty(passnum)) {
            pass = -1;
        } else {
            pass = Integer.valueOf(passnum);
        }
        switch (pass){
            case -1://默认
                btn_start_video_auth.setEnabled(true);
                btn_start_video_auth.setText(R.string.lan_v_6);
                break;
            case 0://系统认证中
                btn_start_video_auth.setEnabled(false);
                btn_start_video_auth.setText(R.string.lan_v_9);
                break;
            case 1://已认证
                btn_start_video_auth.setEnabled(false);
                btn_start_video_auth.setText(R.string.lan_v_12);
                // The tip is created once and reused on later calls.
                if (mPassTip == null) {
                    mPassTip = new CommonTip(this);
                }
                mPassTip.setTip(getResources().getString(R.string.lan_v_12));
                mPassTip.show();
                break;
            default:
                btn_start_video_auth.setEnabled(true);
                btn_start_video_auth.setText(R.string.lan_v_6);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_start_video_auth:
                // Guards against clicks while the status or a successful upload has disabled the
                // button.
                if(btn_start_video_auth.isEnabled()){
                    showDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog and its listener are built on first use and reused, so later calls only show it
     * again.
     */
    public void showDialog() {
        if (selectVideoUploadDialog == null) {
            selectVideoUploadDialog = new SelectVideoUploadDialog(this);
            selectVideoUploadDialog.setListener(new SelectVideoUploadDialog.Listener() {
                @Override
                public void onRecordVideo() {
                    super.onRecordVideo();
                    Intent intent = new Intent();
                    intent.putExtra("from", "lanV");
                    RecordVideoPreActivity.startFrom(LanVAuthActivity.this, intent);
                }

                @Override
                public void onLocalVideo() {
                    super.onLocalVideo();
                    chooseVideo();
                }
            });
        }
        selectVideoUploadDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 17 is the request code chooseVideo passes to startActivityForResult, so this
                // branch handles the video picker's result; only the first returned path is used.
                case 17:
                    ArrayList<String> videoPathList = data.getStringArrayListExtra("VIDEOS");
                    if (videoPathList == null || videoPathList.size() == 0) {
                        return;
                    }
                    videoPath = videoPathList.get(0);
                    upVideo(videoPath);
                    break;
            }
        }
    }

    /**
     * Helper and cache are created lazily and kept for later uploads.
     */
    private void upVideo(String mChooseVideo) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }
        if (mOssCache == null) {
            mOssCache = OssCache.getCache(getApplication());
        }
        // Builds the upload name as userid + "_" + current milliseconds + ".mp4", for example user
        // 42 at 1000 ms gives "42_1000.mp4", so repeated uploads get distinct names.
        String videoname = UserCache.getInstance().getCache().userid + "_" + DateUtil.getCurrentMS() + ".mp4";
        mVideoRename = videoname;
        fileUpLoadHelper.upLoadFileOss(this, mChooseVideo, null, mOssCache, videoname, getResources().getString(R.string.skill_edit_detail_video_txt4));
    }

    /**
     * Runs on a background thread per the ASYNC mode and passes the event's path into the same
     * upload path as a picked video.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onVideoDone(UploadVideoData videodata) {
        upVideo(videodata.path);
    }

    /**
     * Sends the generated upload name, not the local path, as the video_address parameter.
     */
    public void initUploadVideo(String videofile) {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("video_address", videofile);
        uploadVideo(NetConfig.HOST + "v5/applysign/blue?", requestParam);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadFileResult(UpLoadFileOssData_lib upLoadFileOssData) {
        // Results for other uploads are ignored; only a match starts the server request and clears
        // the progress display.
        if (upLoadFileOssData.tempname.equals(mVideoRename)) {
            initUploadVideo(mVideoRename);
            dismissProgressAll();
        }
    }

    private void uploadVideo(String url, HttpUtilsImp.RequestParam params) {
        HttpUtils.getInstance(getApplication()).get(url, params, new HttpListener() {

            @Override
            public void onHttpSuccess(CallMessage call, String rs) {
                // Parsing happens in the callback and may set isVerify before the UI runnable
                // reads it.
                String msg=parseJson(call,rs);
                // UI changes are posted through runOnUiThread so they run on the main thread
                // whatever thread delivers this callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToastShort(msg);
                        checkUploadBtn(isVerify);
                        saveIsVerify(isVerify);
                    }
                });
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                showNetException();

            }
        });
    }

    /**
     * Returns the text to toast. "200" gives the server's api_msg and marks verified; "500" gives
     * api_msg without changing isVerify; any other code gives lan_v_10. A parse failure or a null
     * api_code, whose equals call throws, falls into the catch, which returns lan_v_11 and logs
     * the raw reply.
     */
    private String parseJson(CallMessage call, String rs) {
        String msg = "";
        try {
            Gson gson = new Gson();
            ResponseResult responseData = gson.fromJson(rs, ResponseResult.class);
            String code = responseData.getApi_code();
            if (code.equals("200")) {
                isVerify = true;
                msg = responseData.getApi_msg();
            } else if (code.equals("500")) {
                msg = responseData.getApi_msg();
            } else {
                msg = getResources().getString(R.string.lan_v_10);
            }
        } catch (Exception e) {
            msg = getResources().getString(R.string.lan_v_11);
            HttpUtils.getInstance(getApplication()).sendJsonErrorLog(call, rs);
        }
        return msg;
    }

    /**
     * Asks the picker for one video with an empty preselection; the result comes back to
     * onActivityResult under code 17.
     */
    private void chooseVideo() {
        Intent intent = new Intent(this, MultiVideoPickActivity.class);
        intent.putExtra("COUNT", 1);
        ArrayList<String> list = new ArrayList<>();
        intent.putExtra("VIDEOS", list);
        startActivityForResult(intent, 17);
    }

    /**
     * On false the button is only re-enabled and its current text is kept.
     */
    private void checkUploadBtn(boolean isVerify) {
        if (isVerify) {
            btn_start_video_auth.setEnabled(false);
            btn_start_video_auth.setText(R.string.lan_v_9);
        } else {
            btn_start_video_auth.setEnabled(true);
        }
    }

    /**
     * commit writes synchronously, so the flag is on disk before the runnable finishes.
     */
    public void saveIsVerify(boolean isverify) {
        SharedPreferences.Editor sp = getSharedPreferences("isverify", Context.MODE_PRIVATE).edit();
        sp.putBoolean("isverify", isverify);
        sp.commit();
    }

    /**
     * Reads the flag that saveIsVerify writes, returning false when it was never stored.
     */
    public boolean getIsVerify() {
        SharedPreferences preferences = getSharedPreferences("isverify", Context.MODE_PRIVATE);
        return preferences.getBoolean("isverify", false);
    }
}
