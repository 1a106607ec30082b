// Stand-in for the FaceUnity beauty SDK (com.faceunity.core, not served on Maven Central; renders
// through native code and a licence): nothing is rendered, registration fails.
package com.faceunity.core.faceunity;

import com.faceunity.core.enumeration.FUAITypeEnum;

/** No AI model is loaded and no face is ever detected. */
public final class FUAIKit {

    private static final FUAIKit INSTANCE = new FUAIKit();

    private FUAIKit() {
    }

    public static FUAIKit getInstance() {
        return INSTANCE;
    }

    public void loadAIProcessor(String path, FUAITypeEnum type) {
    }

    public void faceProcessorSetFaceLandmarkQuality(int quality) {
    }

    public void fuFaceProcessorSetDetectSmallFace(boolean enable) {
    }

    public float getFaceProcessorGetConfidenceScore(int index) {
        return 0f;
    }
}
