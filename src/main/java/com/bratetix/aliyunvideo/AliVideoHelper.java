package com.bratetix.aliyunvideo;

import android.app.Activity;

/**
 * Aliyun short-video recorder. The recorder SDK is not in this build, so it has no resource
 * folder to copy out of the assets.
 */
public class AliVideoHelper {

    public static void copyRecordSource(Activity activity) {
    }
}
