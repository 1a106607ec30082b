// Stand-in for the FaceUnity beauty SDK (com.faceunity.core, not served on Maven Central; renders
// through native code and a licence): nothing is rendered, registration fails.
package com.faceunity.core.faceunity;

import com.faceunity.core.model.facebeauty.FaceBeauty;

public final class FURenderKit {

    private static final FURenderKit INSTANCE = new FURenderKit();

    private FURenderKit() {
    }

    public static FURenderKit getInstance() {
        return INSTANCE;
    }

    /** No beauty effect is loaded. */
    public FaceBeauty getFaceBeauty() {
        return null;
    }

    public void release() {
    }
}
