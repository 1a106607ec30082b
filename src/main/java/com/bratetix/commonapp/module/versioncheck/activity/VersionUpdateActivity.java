/*
 * Update screen that shows the release notes from the VersionCheckStatus passed under UPDATESTATUS
 * and lets the user open the web page or download the package. A download starts by posting status
 * 4 through VerCheckHelper. After that, the screen follows the work only through EventBus events
 * handled on the main thread: ApkLoadStatus for percent progress, ApkSizeData from a background
 * size query, and VersionCheckStatus with status 5 or 6 for the result. It subscribes in onCreate
 * and unsubscribes in onDestroy, so events posted while it is gone do not reach it.
 */
package com.bratetix.commonapp.module.versioncheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.network.WifiStatusTip;
import com.bratetix.commonapp.module.versioncheck.ApkLoadStatus;
import com.bratetix.commonapp.module.versioncheck.ApkSizeData;
import com.bratetix.commonapp.module.versioncheck.VerCheckHelper;
import com.bratetix.commonapp.module.versioncheck.VersionCheckStatus;
import com.bratetix.commonbase.util.SysUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.FileUtil;
import lib.util.IntentUtil;
import lib.util.PackageUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VersionUpdateActivity extends BaseAppUpdateActivity {

    private VersionCheckStatus versionCheckStatus;
    private TextView tv_update_content;
    private TextView tv_download;
    private TextView tv_browser;
    private TextView tv_apksize;
    private ImageView iv_close;
    private ProgressBar progress;//最大100
    private RelativeLayout progressRL;
    /**
     * Matches the 0 to 100 percent carried by ApkLoadStatus.progress.
     */
    private int PROGRESS_MAX = 100;
    private WifiStatusTip wifiStatusTip;
    private ExecutorService mExecutorService;
    private ApkSizeData apkSizeData;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_app_update);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subscribes before super.onCreate, so the subscription exists before any work started
        // during creation can post a result.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        versionCheckStatus = (VersionCheckStatus) intent.getSerializableExtra("UPDATESTATUS");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Without a status object from the intent the screen has nothing to show and closes at
        // once.
        if (versionCheckStatus == null) {
            finish();
            return;
        }
        showUpdateInfo();
        // The size query runs only for package downloads; web-only updates skip it.
        if (versionCheckStatus.isApkFile) {
            queryApkSize();
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_update_content = (TextView) findViewById(R.id.tv_update_content);
        tv_download = (TextView) findViewById(R.id.tv_download);
        tv_browser = (TextView) findViewById(R.id.tv_browser);
        tv_apksize = (TextView) findViewById(R.id.tv_apksize);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        progress = (ProgressBar) findViewById(R.id.progress);
        progressRL = (RelativeLayout) findViewById(R.id.progressRL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        progress.setMax(PROGRESS_MAX);
        tv_update_content.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_browser.setOnClickListener(this);
        tv_download.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_close) {
            doClose();
        } else if (id == R.id.tv_browser) {
            Intent intent = IntentUtil.getExplorerIntent(versionCheckStatus.mWebUrl);
            startActivity(intent);
        } else if (id == R.id.tv_download) {
            // queryApkSize may have cleared isApkFile, so a remote package under 5 MB falls back
            // to the browser route through callOnClick.
            if (versionCheckStatus.isApkFile) {
                checkIsWifi();
            } else {
                tv_browser.callOnClick();
            }
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mExecutorService != null) {
            // shutdownNow after shutdown also tries to interrupt a size query that is still
            // running.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        super.onDestroy();
    }


    private void queryApkSize() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                apkSizeData = new ApkSizeData();
                // Runs off the main thread because the checks read storage or the network: a
                // complete local file gives its own size, and otherwise the size is asked from the
                // URL.
                apkSizeData.isexist = PackageUtil.isApkCompelete(VersionUpdateActivity.this, versionCheckStatus.mApkPath);
                if (apkSizeData.isexist) {
                    apkSizeData.size = (int) FileUtil.getFileSize(versionCheckStatus.mApkPath);
                } else {
                    apkSizeData.size = FileUtil.getUrlFileSize(versionCheckStatus.mApkUrl);
                    // A remote size under 5 MB clears isApkFile, which makes the download button
                    // open the web page instead; this write happens on the worker thread.
                    if (apkSizeData.getSizeMBFloat() < 5) {//apk包体太小
                        versionCheckStatus.isApkFile = false;
                    }
                }
                EventBus.getDefault().post(apkSizeData);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApkSizeResult(ApkSizeData result) {
        // A complete local file shows the bar full, so the user sees that nothing is left to
        // download.
        if (result.isexist) {
            progress.setProgress(PROGRESS_MAX);
        } else {
            progress.setProgress(0);
        }
        tv_apksize.setText(result.getSizeMB());
    }


    private void showUpdateInfo() {
        if (StringUtil.isEmptyOrNull(versionCheckStatus.mVersion_content)) {
            versionCheckStatus.mVersion_content = getResources().getString(R.string.default_update_content);
        }
        tv_update_content.setText(versionCheckStatus.mVersion_content);
    }

    private void doClose() {
        // A forced update cannot be dismissed: close and back both land here and only show a
        // toast. Otherwise status 3 tells listeners that the user declined before the screen
        // closes.
        if (versionCheckStatus.isForceUpDate) {
            showToastShort(getResources().getString(R.string.Update_tip_forceupdate));
        } else {
            versionCheckStatus.status = 3;//用户关闭
            EventBus.getDefault().post(versionCheckStatus);
            finish();
        }
    }

    private void downLoadApk() {
        // The button is hidden and disabled so a second download cannot be started; it comes back
        // on status 5 or 6.
        tv_download.setEnabled(false);
        tv_download.setVisibility(View.INVISIBLE);
        progressRL.setVisibility(View.VISIBLE);
        VerCheckHelper.startDownLoad(versionCheckStatus);
    }

    private void checkIsWifi() {
        // Off Wi-Fi the download waits for the user to confirm in the WifiStatusTip dialog, which
        // is created once and reused.
        if (SysUtil.isWifi(this)) {
            downLoadApk();
        } else {
            show4GTip();
        }
    }

    private void show4GTip() {
        if (wifiStatusTip == null) {
            wifiStatusTip = new WifiStatusTip(this);
            wifiStatusTip.setListener(new WifiStatusTip.Listener() {
                @Override
                public void onConfirm() {
                    downLoadApk();
                }
            });
        }
        wifiStatusTip.show();
    }

    @Override
    public void onBackPressed() {
        doClose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApkLoaded(VersionCheckStatus status) {
        // Every VersionCheckStatus post reaches this method, including 1, 2 and 3; only the
        // download results 5 and 6 change the screen.
        if (status.status == 5) {//下载完成
            progress.setProgress(PROGRESS_MAX);
            tv_download.setEnabled(true);
            tv_download.setVisibility(View.VISIBLE);
            progressRL.setVisibility(View.INVISIBLE);
            // Keeps the posted object so the permission result later installs from its mApkPath.
            versionCheckStatus = status;
            VerCheckHelper.installAPKWithCheckPermission(this, status.mApkPath);
        } else if (status.status == 6) {//下载失败,可重新下载
            tv_download.setEnabled(true);
            tv_download.setVisibility(View.VISIBLE);
            progressRL.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApkLoading(ApkLoadStatus status) {
        progress.setProgress(status.progress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every result; VerCheckHelper acts only on request code 1, its
        // install-permission request.
        VerCheckHelper.onPermissionResult(requestCode, resultCode, this, versionCheckStatus.mApkPath);
    }
}
