/*
 * Runs a QR scan screen that reads codes either live from the camera through ZxingScanView or from
 * an image picked in the album, which is decoded locally with ZXing. A camera error with code 1
 * triggers a camera-permission request; a full grant opens the scanner, and onOpened then starts
 * scanning. The album button asks for storage permission first and then opens the picker, whose
 * result comes back in onActivityResult. Live and album results both reach goWebPage, which
 * chooses a target by the text's prefix or form and then closes the screen. The needGoBrowser flag
 * read from the launch intent is the only state the two result paths share.
 */
package com.bratetix.commonapp.module.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.FileUtils;
import com.bratetix.commonapp.widget.dialog.CommonTipDialog2;
import com.bratetix.commonbase.PermissionHelper;
import com.bratetix.commonbase.util.SysUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

import lib.util.IntentUtil;
import lib.util.StringUtil;
import lib.zxing.ZxingScanView;

public class QRScanActivity extends BaseRouterActivity implements ZxingScanView.OnScanListener, ZxingScanView.OnStateListener {
    /**
     * Read once from the launch intent; goBrowser only delegates to goWebPage, so both values
     * reach the same dispatch and differ only in the extra finish() call.
     */
    private boolean needGoBrowser;
    private ImageView iv_back;
    private ZxingScanView scanView;
    private Snackbar snackbar;//权限弹框
    private Snackbar snackBar1;//权限弹框
    private View llAlbum;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qr_scan);
    }

    @Override
    protected void onGetIntent(Intent intent) {//从Intent中获取信息
        super.onGetIntent(intent);
        // Defaults to false when the launching intent has no "val_1" extra.
        needGoBrowser = intent.getBooleanExtra("val_1", false);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {//onCreate执行完后执行的方法

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);//如果不是必须的位置要写在下面的代码之后
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        scanView = (ZxingScanView) findViewById(R.id.scanView);
        llAlbum = findViewById(R.id.llAlbum);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        scanView.addOnScanListener(this);
        scanView.addOnStateListener(this);
        // The picker is never opened directly; it opens only after every storage permission is
        // granted.
        llAlbum.setOnClickListener(view -> requestReadWritePermission());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void requestCameraPermission() {
        // The explanation snackbar stays visible while the request is pending and is hidden in the
        // callback whatever the outcome.
        snackbar = PermissionHelper.showSnackTip(QRScanActivity.this,"相机权限说明","申请相机权限用于扫码功能");
        PermissionX.init(QRScanActivity.this)
                .permissions("android.permission.CAMERA")
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        // Permissions denied permanently are routed to a dialog that sends the
                        // user to system settings.
                        scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
                    }
                })
                .request((allGranted, grantedList, deniedList) -> {
                    PermissionHelper.hideSnackTip(snackbar);
                    if (allGranted) {
                        // Opening the camera leads to onOpened, which starts scanning; on denial
                        // nothing reopens the scanner.
                        scanView.open();
                    }
                });
    }


    @Override
    public void onPrepareOpen(ZxingScanView scanView) {

    }

    @Override
    public void onOpened(ZxingScanView scanView) {
        // Scanning is restarted only once the view reports the camera as open, so frames are never
        // read from a closed camera.
        scanView.restartScan();
    }

    @Override
    public void onError(ZxingScanView scanView) {
        // 1: camera could not be opened
        if (scanView.getErrorCode() == 1) {
            // Any error code other than 1 is ignored here.
            requestCameraPermission();
        }
    }

    @Override
    public void onClosed(ZxingScanView scanView) {

    }

    @Override
    public void foundPossibleResultPoint(ZxingScanView scanView, ResultPoint point) {

    }

    @Override
    public void onResult(ZxingScanView scanView, Result result, Bitmap barcode, float scaleFactor) {
        if (result != null) {
            String text = result.getText();
            // Null results and empty text cause no navigation.
            if (!StringUtil.isEmptyOrNull(text)) {
                if (needGoBrowser) {
                    goBrowser(text);
                    finish();
                } else {
                    goWebPage(text);
                }
            }
        }
    }

    private void goBrowser(String url) {
        goWebPage(url);
    }

    private void goWebPage(String retxt) {
        // Identity-verification links must carry the same "userid" as the cached user; a missing
        // parameter yields null, which never equals the cached id.
        if (retxt.startsWith("ddyy://com.jusi.ddvoice/openwith?action=person_verify")) {//实名认证
            Uri uri = Uri.parse(retxt);
            String userId = uri.getQueryParameter("userid");
            LogUtils.d("扫描 scan userId:" + userId);
            if (!UserCache.getInstance().getCache().userid.equals(userId)) {
                // The mismatch path returns before the shared finish() below, so the screen stays
                // open until the tip is cancelled.
                showTip("请用相同账户登陆扫码", new CommonTipDialog2.Listener() {
                    @Override
                    public void onCancel() {
                        super.onCancel();
                        QRScanActivity.this.finish();
                    }
                });
                return;
            }
            Intent intent = new Intent();
            RouterManager.getActivityRouter("IDENTITYACTIVITY").startActivity(this, intent);
        } else if (retxt.contains("ddyy://com.jusi.ddvoice/openwith?action=toRoom&roomnumber=")) {//跳转到直播间

            Intent intent = new Intent();
            // The room number is the text left after the prefix is removed, e.g. a link ending
            // "roomnumber=1234" gives "1234"; anything after the number stays in the value.
            intent.putExtra("ROOMNUMBER", retxt.replace("ddyy://com.jusi.ddvoice/openwith?action=toRoom&roomnumber=", ""));
            WatchLiveActivity.startFrom(this, intent);
        } else if (StringUtil.isURL(retxt)) {
            Uri.Builder builder = Uri.parse(retxt).buildUpon();
            String appHost = Uri.parse(NetConfig.HOST).getHost();
            if (appHost != null && appHost.equalsIgnoreCase(Uri.parse(retxt).getHost())) {
                builder.appendQueryParameter("token", UserCache.getInstance().getCache().token);
            }
            Uri newUri = builder.build();
            Intent intent = new Intent();
            intent.putExtra("URL", newUri.toString());
            RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
        } else if (retxt.startsWith(NetConfig.genQRStringPre(this))) {
            // Text with the app's own QR prefix is handed to an external viewer via an explorer
            // intent.
            startActivity(IntentUtil.getExplorerIntent(retxt));
        }
        // Reached by every branch except the user-mismatch return, including text that matched
        // nothing, so unknown codes also close the screen.
        finish();
    }

    private void requestReadWritePermission() {
        snackBar1 = PermissionHelper.showSnackTip(QRScanActivity.this, "存储权限说明", "申请存储权限用于获取本地图片");
        String[] readWritePermission = PermissionHelper.getReadWritePermission(true);
        PermissionX.init(QRScanActivity.this)
                .permissions(readWritePermission)
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
                    }
                })
                .request((allGranted, grantedList, deniedList) -> {
                    PermissionHelper.hideSnackTip(snackBar1);
                    if (allGranted) {
                        // Request code 2 must match the check in onActivityResult.
                        SysUtil.choosePhoto(this, 2);
                    } else {
                        showToastShort("您未通过存储权限，无法获取本地图片");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                FileUtils fileUtils = new FileUtils();
                Uri uri = data.getData();
                String path = fileUtils.getPathFromUri(this, uri);

                // An unresolved path shows a toast and keeps the screen open for another try.
                if (TextUtils.isEmpty(path)) {
                    showToastShort("无法读取图片路径");
                    return;
                }

                // 直接在本地识别二维码
                decodeQRCodeFromImage(path);
            }
        }
    }

    /**
     * A file that cannot be decoded gives a null bitmap; any other exception is logged and
     * reported as a toast.
     */
    private void decodeQRCodeFromImage(String imagePath) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap == null) {
                showToastShort("图片解析失败");
                return;
            }

            String result = decodeQRCode(bitmap);
            if (!TextUtils.isEmpty(result)) {
                handleScanResult(result);
            } else {
                showToastShort("未识别到二维码");
            }
        } catch (Exception e) {
            LogUtils.e("解析二维码失败", e);
            showToastShort("解析二维码失败");
        }
    }

    /**
     * Copies the bitmap's ARGB pixels into a ZXing luminance source, binarizes it with
     * HybridBinarizer and tries every format MultiFormatReader supports; when no code is found,
     * decode throws and null is returned.
     */
    private String decodeQRCode(Bitmap bitmap) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel, e.g. a 100×200 image needs 20,000 entries.
            int[] pixels = new int[width * height];
            // A stride equal to the width packs the rows with no gaps, as RGBLuminanceSource
            // expects.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            
            MultiFormatReader reader = new MultiFormatReader();
            Result result = reader.decode(binaryBitmap);
            return result.getText();
        } catch (Exception e) {
            LogUtils.e("二维码解码失败", e);
            return null;
        }
    }

    private void handleScanResult(String result) {
        if (needGoBrowser) {
            goBrowser(result);
        } else {
            goWebPage(result);
        }
        // finish() also runs inside goWebPage, except on the user-mismatch path.
        finish();
    }
}
