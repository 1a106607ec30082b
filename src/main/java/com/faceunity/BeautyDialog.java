/*
 * A bottom-anchored dialog that holds a beauty control view and binds it to the beauty data
 * factory from the FaceUnityDataFactory passed to the constructor. onFindView takes that factory
 * and the view, afterOnCreate binds them, show binds the factory to the current renderer, and
 * cancel hides the controls and can save the settings first. A GL renderer listener runs per-frame
 * steps on the render thread: a device-specific input transform and a blur-type switch driven by
 * face confidence.
 */
package com.faceunity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.faceunity.app.DemoConfig;
import com.faceunity.app.data.FaceBeautyDataFactory;
import com.faceunity.app.data.FaceUnityDataFactory;
import com.faceunity.app.data.disksource.FUUtils;
import com.faceunity.app.data.disksource.FaceBeautyData;
import com.faceunity.app.data.source.FaceBeautySource;
import com.faceunity.core.entity.FURenderFrameData;
import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;
import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;
import com.faceunity.core.faceunity.FUAIKit;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.listener.OnGlRendererListener;
import com.faceunity.nama.R;
import com.faceunity.nama.control.FaceBeautyControlView;
import com.bratetix.commonbase.dialog.base.BaseDialog;

/**
 * 美颜参数
 */
@Deprecated
public class BeautyDialog extends BaseDialog {
    private FaceBeautyControlView mFaceBeautyControlView;
    private FaceBeautyDataFactory mFaceBeautyDataFactory;

    /**
     * Static, so the flag is shared by every instance: the first dialog whose afterOnCreate runs
     * binds its control view and clears it. Later dialogs skip binding until some code sets it
     * back to true.
     */
    public static boolean needBindDataFactory = true;

    private FaceBeautyData faceBeautyData;
    FaceUnityDataFactory mFaceUnityDataFactory;
    /**
     * Taken from getInstance when the dialog is built. The blur switch still checks it for null
     * before use.
     */
    protected FURenderKit mFURenderKit = FURenderKit.getInstance();
    protected FUAIKit mFUAIKit = FUAIKit.getInstance();

    public BeautyDialog(Context context, FaceUnityDataFactory factory) {
        super(context);
        mFaceUnityDataFactory = factory;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_beauty);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1, 0, Gravity.BOTTOM);
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (needBindDataFactory) {
            mFaceBeautyControlView.bindDataFactory(mFaceUnityDataFactory.mFaceBeautyDataFactory);
            needBindDataFactory = false;
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        // show and cancel both use this field, so onFindView must have run before either is
        // called.
        mFaceBeautyDataFactory = mFaceUnityDataFactory.mFaceBeautyDataFactory;
        mFaceBeautyControlView = findViewById(R.id.mFaceBeautyControlView);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show on every show, so the factory is bound to the current renderer
        // each time the dialog appears, not only on the first one.
        mFaceBeautyDataFactory.bindCurrentRenderer();
    }

    @Override
    public void cancel() {
        mFaceBeautyControlView.hideControlView();
        // Saving is done only when OPEN_FACE_BEAUTY_TO_FILE is set. It writes the data together
        // with the default beauty, the built filter list and the current style index, before
        // super.cancel closes the dialog.
        if (DemoConfig.OPEN_FACE_BEAUTY_TO_FILE) {
            FUUtils.saveFaceBeautyData2File(faceBeautyData, FaceBeautyDataFactory.defaultFaceBeauty, FaceBeautySource.buildFilters(), mFaceBeautyDataFactory.getCurrentStyleIndex());
        }
        super.cancel();
    }

    //region 美颜
    private final OnGlRendererListener mOnGlRendererListener = new OnGlRendererListener() {

        private int height;
        private int width;
        private long mFuCallStartTime = 0;
        private int mCurrentFrameCnt = 0;
        private int mMaxFrameCnt = 10;
        private long mLastOneHundredFrameTimeStamp = 0;
        private long mOneHundredFrameFUTime = 0;
        /**
         * 待优化的控制参数
         */
        private boolean mEnableFaceRender = false;

        @Override
        public void onSurfaceCreated() {
        }

        @Override
        public void onSurfaceChanged(int width, int height) {
        }

        @Override
        public void onRenderBefore(FURenderInputData inputData) {
            // Called on the GL thread before each frame. The confidence-based blur switch runs
            // only when DEVICE_LEVEL is above 1 and the tracking type is the face processor.
            mEnableFaceRender = true;
            checkSpecialDevice(inputData);
            if (DemoConfig.DEVICE_LEVEL > 1 && getFURenderKitTrackingType() == FUAIProcessorEnum.FACE_PROCESSOR) {
                cheekFaceConfidenceScore();
            }

            width = inputData.getWidth();
            height = inputData.getHeight();
            // Frame size and a nanoTime start stamp are kept per frame for the later frame
            // callbacks.
            mFuCallStartTime = System.nanoTime();
        }

        /**
         * 这里拿到的是 FURenderKit 处理后的道具数据，用于你接下来处理自己的业务逻辑，如果不需要，可以不处理。
         *
         * @param frameData
         */
        @Override
        public void onRenderAfter(FURenderOutputData outputData, FURenderFrameData frameData) {
            // Hands the processed output and this frame's texture matrix to recordingData.
            recordingData(outputData, frameData.getTexMatrix());
        }

        @Override
        public void onDrawFrameAfter() {
            trackStatus();
            benchmarkFPS();
        }

        @Override
        public void onSurfaceDestroy() {
            // The render kit is released when the GL surface is destroyed.
            mFURenderKit.release();
        }


        private void trackStatus() {
        }

        private void recordingData(FURenderOutputData outputData, float[] texMatrix) {
        }

        private void benchmarkFPS() {
        }

    };
    //endregion


    /**
     * 注意此处在 OpenGL 线程回调，不能做 UI 操作
     */
    private void checkSpecialDevice(FURenderInputData poll) {
        // Applies only when DEVICE_NAME equals that exact model string and the camera is
        // front-facing. Both the texture and the buffer input transform are set to
        // CCROT90_FLIPVERTICAL.
        if (DemoConfig.DEVICE_NAME.equals("Nexus 6P") && poll.getRenderConfig().getCameraFacing() == CameraFacingEnum.CAMERA_FRONT) {
            poll.getRenderConfig().setInputTextureMatrix(FUTransformMatrixEnum.CCROT90_FLIPVERTICAL);
            poll.getRenderConfig().setInputBufferMatrix(FUTransformMatrixEnum.CCROT90_FLIPVERTICAL);
        }
    }

    ///////////////////////////////////FURenderKit Track Type///////////////////////////////////
    protected FUAIProcessorEnum getFURenderKitTrackingType() {
        // Protected so a subclass can return another type. Any other value skips
        // cheekFaceConfidenceScore in onRenderBefore.
        return FUAIProcessorEnum.FACE_PROCESSOR;
    }

    /**
     * 根据人脸置信度切换磨皮类型
     */
    private void cheekFaceConfidenceScore() {
        // Reads the score for face index 0. A score at or above FACE_CONFIDENCE_SCORE selects blur
        // type 3 with the mask on; a lower score selects type 2 with it off.
        if (mFUAIKit.getFaceProcessorGetConfidenceScore(0) >=
                DemoConfig.FACE_CONFIDENCE_SCORE) {
            // Writes only when the type differs, so later frames on the same side change nothing.
            // For example, a frame that moves from type 2 to 3 is followed by frames that find 3
            // and skip.
            if (mFURenderKit != null && mFURenderKit.getFaceBeauty() != null && mFURenderKit.getFaceBeauty().getBlurType() != 3) {
                mFURenderKit.getFaceBeauty().setBlurType(3);
                mFURenderKit.getFaceBeauty().setEnableBlurUseMask(true);
            }
        } else {
            if (mFURenderKit != null && mFURenderKit.getFaceBeauty() != null && mFURenderKit.getFaceBeauty().getBlurType() != 2) {
                mFURenderKit.getFaceBeauty().setBlurType(2);
                mFURenderKit.getFaceBeauty().setEnableBlurUseMask(false);
            }
        }
    }
}
