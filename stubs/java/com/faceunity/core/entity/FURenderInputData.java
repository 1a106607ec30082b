// Stand-in for the FaceUnity beauty SDK (com.faceunity.core, not served on Maven Central; renders
// through native code and a licence): nothing is rendered, registration fails.
package com.faceunity.core.entity;

import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;

public class FURenderInputData {

    private final int width;
    private final int height;
    private final FURenderConfig renderConfig = new FURenderConfig();

    public FURenderInputData(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public FURenderConfig getRenderConfig() {
        return renderConfig;
    }

    public static class FURenderConfig {
        private CameraFacingEnum cameraFacing = CameraFacingEnum.CAMERA_FRONT;
        private FUTransformMatrixEnum inputTextureMatrix;
        private FUTransformMatrixEnum inputBufferMatrix;

        public CameraFacingEnum getCameraFacing() {
            return cameraFacing;
        }

        /**
         * The matrices set here and on the next setter are stored, but this stub never reads them,
         * since it renders nothing.
         */
        public void setInputTextureMatrix(FUTransformMatrixEnum matrix) {
            inputTextureMatrix = matrix;
        }

        public void setInputBufferMatrix(FUTransformMatrixEnum matrix) {
            inputBufferMatrix = matrix;
        }
    }
}
