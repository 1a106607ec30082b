/*
 * Drives in-app updates over EventBus: the static helpers post status events, while an instance
 * bound to the Application queries the update endpoint and downloads the package. It reports every
 * step by changing the status code of one shared VersionCheckStatus and posting it again.
 * checkVersion must succeed first, since it fills the URL, notes and DIR.TEMP_APK path that
 * downLoadApk and findLocalApk read, and both return early while those are empty. In the
 * foreground the routed update screen opens over the top of the app's activity stack, and
 * installation goes through a permission check using request code 1.
 */
package com.bratetix.commonapp.module.versioncheck;

import android.app.Activity;
import android.app.Application;
import android.app.LauncherActivity;
import android.content.Intent;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseMainNoTitleActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.versioncheck.activity.BaseAppUpdateActivity;
import com.bratetix.commonapp.pojo.update.AppUpdate;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.config.DIR;

import java.io.File;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.DateUtil;
import lib.util.FileUtil;
import lib.util.PackageUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class VerCheckHelper {
    public static final String APK_TAIL = ".apk";
    private Application mApp;
    /**
     * A single object is filled and re-posted for every step: status 0 means check started, 1 no
     * update, 2 update found, 4 download started, 5 downloaded and 6 download failed, and the
     * update screen posts 3 when the user closes it.
     */
    private VersionCheckStatus versionCheckStatus;
    private ApkLoadStatus apkLoadStatus;
    private long lastFindApkTime;//上一次查找本地安装包的时间

    public static void startCheck() {
        VersionCheckStatus checkStatus = new VersionCheckStatus();
        checkStatus.status = 0;//开始检查
        EventBus.getDefault().post(checkStatus);
    }

    public static void startFindLocalApk() {
        FindLocalApkStatus status = new FindLocalApkStatus();
        EventBus.getDefault().post(status);
    }

    public static void startDownLoad(VersionCheckStatus checkStatus) {
        checkStatus.status = 4;//开始下载
        EventBus.getDefault().post(checkStatus);
    }

    public VerCheckHelper(Application app) {
        this.mApp = app;
        versionCheckStatus = new VersionCheckStatus();
    }

    public void setVersionCheckStatus(VersionCheckStatus versionCheckStatus) {
        this.versionCheckStatus = versionCheckStatus;
    }

    private int checkVersionCount = 0;
    /**
     * checkVersionCount is raised at the start of each attempt, so with this limit of 3 a request
     * that keeps failing is tried three times before status 1 is posted.
     */
    private int CHECK_MAX_COUNT = 3;//检查版本的最大次数

    public void checkVersion() {
        checkVersionCount++;
        String appVer = PackageUtil.getVersionName(mApp);
        // Only the part before the first underscore is sent and compared, so 2.3.1_beta yields
        // 2.3.1; a name without underscores is used whole.
        String[] vs = appVer.split("_");
        versionCheckStatus.mCurrentVersion = vs[0];

        deleteTempApk(); //检查前先清理临时目录

        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("app_update");
        param.add("version", versionCheckStatus.mCurrentVersion);
        HttpUtils.getInstance(mApp).get(NetConfig.VERSONCHECKHOST+"iumobile/apis/index.php?", param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                reCheckIfException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String s) {
                try {
                    AppUpdate appUpdate = new Gson().fromJson(s, AppUpdate.class);
                    // Any code other than 200 counts as no update and ends the check without
                    // retrying.
                    if (appUpdate.getCode().equals("200")) {
                        versionCheckStatus.mApkUrl = appUpdate.url;
                        versionCheckStatus.mVersion_content = appUpdate.android_update_info;
                        versionCheckStatus.mWebUrl = appUpdate.getWebUrl();
                        versionCheckStatus.mUpdateVersion = appUpdate.version;
                        versionCheckStatus.isForceUpDate = appUpdate.isForceUpdate();
                        versionCheckStatus.isApkFile = appUpdate.isApk();
                        String apkName = versionCheckStatus.mUpdateVersion + APK_TAIL;
                        // The server's version string becomes a file name; if it could reach
                        // outside DIR.TEMP_APK, the path is cleared and the check reports no
                        // update.
                        if (!isPlainFileName(apkName)) {
                            versionCheckStatus.mApkPath = null;
                            onUnFindApk();
                            checkVersionCount = 0;
                            return;
                        }
                        versionCheckStatus.mApkPath = DIR.TEMP_APK + apkName;
                        onFindNewApk();
                    } else {
                        onUnFindApk();
                    }
                    checkVersionCount = 0;
                } catch (Exception e) {
                    reCheckIfException();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, s);
                }
            }
        });
    }

    /**
     * Accepts a name only if it has no slash, backslash or NUL and File.getName returns it
     * unchanged: 2.4.0.apk passes, ../2.4.0.apk does not.
     */
    private static boolean isPlainFileName(String name) {
        return name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0
                && new File(name).getName().equals(name);
    }

    /**
     * Trace with the limit of 3: attempts leave the count at 1, 2 and 3, and the third failure
     * finds 3 >= 3, resets the count to 0 and posts status 1 instead of calling checkVersion
     * again.
     */
    private void reCheckIfException() {
        if (checkVersionCount >= CHECK_MAX_COUNT) {
            checkVersionCount = 0;
            onUnFindApk();
        } else {
            checkVersion();
        }
    }

    private void onUnFindApk() {
        versionCheckStatus.status = 1;//未找到新版本
        EventBus.getDefault().post(versionCheckStatus);
    }

    private void onFindNewApk() {
        // The screen opens only in the foreground. A forced update opens it over any top activity
        // except a LauncherActivity or an update screen already showing. An optional update opens
        // it only over a BaseMainNoTitleActivity.
        if (PackageUtil.isForeground(mApp)) {
            //处于前台,
            Activity activity = App.getApp().getActivityStack().peek();
            if (versionCheckStatus.isForceUpDate) {//强制更新
                if (!(activity instanceof LauncherActivity) && !(activity instanceof BaseAppUpdateActivity)) {
                    startUpdateActivity(activity, versionCheckStatus);
                }
            } else {
                if (activity instanceof BaseMainNoTitleActivity) {
                    startUpdateActivity(activity, versionCheckStatus);
                }
            }
        }
        versionCheckStatus.status = 2;//找到新版本
        EventBus.getDefault().post(versionCheckStatus);
    }

    /**
     * Returns while no update version is known. Otherwise it reuses a complete file at mApkPath,
     * or deletes a partial one and downloads again, ending in onApkLoaded or status 6.
     */
    public void downLoadApk() {
        if (StringUtil.isEmptyOrNull(versionCheckStatus.mUpdateVersion)) {
            return;
        }
        if (apkLoadStatus == null) {
            apkLoadStatus = new ApkLoadStatus();
        }
        File apkFile = new File(versionCheckStatus.mApkPath);
        if (apkFile.exists()) {
            if (PackageUtil.isApkCompelete(mApp, versionCheckStatus.mApkPath)) {
                onApkLoaded();
                return;
            } else {
                apkFile.delete();
            }
        }
        apkLoadStatus.progress = 0;
        HttpUtils.getInstance(mApp).load(versionCheckStatus.mApkUrl, versionCheckStatus.mApkPath, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                versionCheckStatus.status = 6;//下载失败
                EventBus.getDefault().post(versionCheckStatus);
            }

            @Override
            public void onResponseProgress(long numByte, long totalByte, boolean isFinish) {
                float f = numByte;
                float p = f / totalByte * 100;
                // Posted progress rises at most one percent per callback: at 512 of 1024 bytes p
                // is 50, but a counter at 0 only becomes 1, and later callbacks keep climbing one
                // step at a time.
                if (p >= apkLoadStatus.progress + 1) {
                    apkLoadStatus.progress++;
                    EventBus.getDefault().post(apkLoadStatus);
                }
            }

            @Override
            public void onLoadFileDone(String filePath) {
                super.onLoadFileDone(filePath);
                onApkLoaded();
            }
        });
    }

    /**
     * Shared end point for a fresh download and for a complete file already on disk; the status 5
     * posted here is what makes the update screen start installing.
     */
    private void onApkLoaded() {
        if (PackageUtil.isForeground(mApp)) {
            //处于前台,
            Activity activity = App.getApp().getActivityStack().peek();
            if (!(activity instanceof BaseAppUpdateActivity)) {//不在升级界面
                startUpdateActivity(activity, versionCheckStatus);
            }
        }
        versionCheckStatus.status = 5;//下载完成
        EventBus.getDefault().post(versionCheckStatus);
    }

    public void findLocalApk() {
        if (versionCheckStatus == null) {
            return;
        }
        if (StringUtil.isEmptyOrNull(versionCheckStatus.mApkPath)) {
            return;
        }
        long cur = DateUtil.getCurrentMS();
        if (cur - lastFindApkTime < 5 * 60 * 1000) {//5分钟内
            return;
        }
        // The timestamp is stored before the completeness check, so an incomplete file also uses
        // up the five-minute window.
        lastFindApkTime = cur;
        if (PackageUtil.isApkCompelete(mApp, versionCheckStatus.mApkPath)) {
            Activity activity = App.getApp().getActivityStack().peek();
            startUpdateActivity(activity, versionCheckStatus);
        }
    }

    /**
     * Removes temporary packages the installed version has caught up with: following the rule
     * below, with 2.3.1 installed, 2.3.0.apk and 2.3.1.apk are deleted, while 2.4.0.apk stays for
     * downLoadApk to reuse.
     */
    private void deleteTempApk() {
        if (StringUtil.isEmptyOrNull(versionCheckStatus.mCurrentVersion)) {
            return;
        }
        File dir = new File(DIR.TEMP_APK);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            for (File f : files) {
                if (f.getName().contains(APK_TAIL)) {
                    String apkVersion = f.getName().replace(APK_TAIL, "");
                    int compareResult = PackageUtil.compareVersionName(versionCheckStatus.mCurrentVersion, apkVersion);
                    if (compareResult == 1 || compareResult == 0) {//当前安装版本不低于该临时目录的文件
                        FileUtil.deleteFile(f);
                    }
                }
            }
        }
    }

    /**
     * 安装前先检查权限
     */
    public static void installAPKWithCheckPermission(Activity activity, String apkPath) {
        if (StringUtil.isEmptyOrNull(apkPath)) {
            return;
        }
        if (PackageUtil.checkInstallApkPermission(activity, 1)) {
            PackageUtil.installApk(activity, apkPath);
        }
    }

    /**
     * Only request code 1 is handled: RESULT_OK retries the install, which checks the permission
     * again, and any other result shows a failure toast.
     */
    public static void onPermissionResult(int requestCode, int resultCode, BaseActivity app, String apkPath) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                installAPKWithCheckPermission(app, apkPath);
            } else {
                app.showToastLong(app.getResources().getString(R.string.Permission_tip_installapk_failure));
            }
        }
    }


    /**
     * The extra key UPDATESTATUS must match what the routed screen reads, and the router name
     * UPDATEACTIVITY picks which screen opens.
     */
    public static void startUpdateActivity(Activity activity, VersionCheckStatus e) {
        Intent intent = new Intent();
        intent.putExtra("UPDATESTATUS", e);
        RouterManager.getActivityRouter("UPDATEACTIVITY").startActivity(activity, intent);
    }

}
