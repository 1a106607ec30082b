package com.bratetix.alihuoti;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Aliyun real-person (liveness) verification. Its SDK and face camera are not in this build, so
 * the flow ends at once as under review and the server's verdict decides the outcome.
 */
public class AliHuoTiHelper {

    public static void startFVerify(String token, Activity activity, AliRPBCallBack callBack) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callBack.onAuthResult(AliRPBCallBack.IN_AUDIT));
    }
}
