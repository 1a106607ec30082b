// Stand-in for Tencent Bugly crash reporting (com.tencent.bugly.crashreport; a crash-report cloud):
// nothing is collected or sent, only the calls the app makes.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static class UserStrategy {
        private String deviceModel;

        public UserStrategy(Context context) {
        }

        public UserStrategy setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }
}
