// Stand-in for the FaceUnity beauty SDK (com.faceunity.core, not served on Maven Central; renders
// through native code and a licence): nothing is rendered, registration fails.
package com.faceunity.core.model.facebeauty;

/** Beauty settings; kept, never rendered. */
public class FaceBeauty {

    private int blurType;
    private boolean enableBlurUseMask;

    public int getBlurType() {
        return blurType;
    }

    public void setBlurType(int blurType) {
        this.blurType = blurType;
    }

    public void setEnableBlurUseMask(boolean enable) {
        enableBlurUseMask = enable;
    }
}
