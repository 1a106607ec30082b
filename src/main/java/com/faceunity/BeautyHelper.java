/*
 * Registers the beauty render SDK with an auth pack after setting the kit log level to TRACE and
 * the core level to ERROR. Only on successful registration is the face AI model loaded and tuned
 * by DEVICE_LEVEL; a failure is just logged.
 */
package com.faceunity;

import android.app.Application;
import android.util.Log;

import com.faceunity.app.DemoConfig;
import com.faceunity.core.callback.OperateCallback;
import com.faceunity.core.enumeration.FUAITypeEnum;
import com.faceunity.core.faceunity.FUAIKit;
import com.faceunity.core.faceunity.FURenderManager;
import com.faceunity.core.utils.FULogger;

/**
 * 美颜SDK 帮助类
 */
public class BeautyHelper {

    public static final String TAG = "BeautyHelper";

    public static void registerFURender(Application application, byte[] authPack) {
        // 启用调试日志
        FURenderManager.setKitDebug(FULogger.LogLevel.TRACE);
        FURenderManager.setCoreDebug(FULogger.LogLevel.ERROR);
        FURenderManager.registerFURender(application, authPack, new OperateCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                Log.d(TAG, "success:" + msg);
                // 加载 AI 模型
                FUAIKit.getInstance().loadAIProcessor(DemoConfig.BUNDLE_AI_FACE, FUAITypeEnum.FUAITYPE_FACEPROCESSOR);
                // Landmark quality is set straight from DEVICE_LEVEL after the face processor
                // bundle is loaded.
                FUAIKit.getInstance().faceProcessorSetFaceLandmarkQuality(DemoConfig.DEVICE_LEVEL);
                if (DemoConfig.DEVICE_LEVEL > 1) {
                    // Small-face detection is turned on only when DEVICE_LEVEL is above 1.
                    FUAIKit.getInstance().fuFaceProcessorSetDetectSmallFace(true);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "errCode:" + code + "   errMsg:" + msg);
            }
        });
    }

}
