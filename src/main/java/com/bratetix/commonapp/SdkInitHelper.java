/*
 * Starts third-party SDKs at launch in this order: Bugly crash reporting, the FaceUnity renderer
 * on a worker thread, a second Bugly setup with a custom strategy, and OpenInstall.
 */
package com.bratetix.commonapp;

import android.content.Context;

import com.faceunity.core.utils.ThreadHelper;
import com.faceunity.nama.FURenderer;
import com.fm.openinstall.OpenInstall;
import com.bratetix.commonapp.application.App;
import com.tencent.bugly.crashreport.CrashReport;

public class SdkInitHelper {
    public static void initAppMain(Context context) {
        //腾讯Bugly
        CrashReport.initCrashReport(App.getApp(), "YOUR_BUGLY_APP_ID", BuildConfig.DEBUG);

        ThreadHelper.getInstance().execute(() -> FURenderer.getInstance().setup(App.getApp()));//在子线程中初始化美颜

        initBugly();

        OpenInstall.init(context);
    }

    private static void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(App.getApp());
        // The strategy reports a fixed device model string, and this call forces debug off
        // whatever BuildConfig.DEBUG says.
        strategy.setDeviceModel("jusi_wenxin_model");
        CrashReport.initCrashReport(App.getApp(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

}
