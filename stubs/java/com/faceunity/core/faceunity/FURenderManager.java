// Stand-in for the FaceUnity beauty SDK (com.faceunity.core, not served on Maven Central; renders
// through native code and a licence): nothing is rendered, registration fails.
package com.faceunity.core.faceunity;

import android.content.Context;

import com.faceunity.core.callback.OperateCallback;
import com.faceunity.core.utils.FULogger;

public final class FURenderManager {

    /** Code passed to onFail: the native library is missing. */
    public static final int NO_NATIVE_LIBRARY = 1;

    private FURenderManager() {
    }

    public static void setKitDebug(FULogger.LogLevel level) {
    }

    public static void setCoreDebug(FULogger.LogLevel level) {
    }

    /** Always fails: there is no native renderer to license. */
    public static void registerFURender(Context context, byte[] auth, OperateCallback callback) {
        callback.onFail(NO_NATIVE_LIBRARY, "FaceUnity native renderer not available");
    }
}
