// Stand-in for the FaceUnity UI module (com.faceunity.nama, not served on Maven Central; it drives
// the native beauty renderer): frames pass through unchanged.
package com.faceunity.nama;

import android.content.Context;

import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.nama.listener.FURendererListener;

/** No effect is applied: each frame's texture is returned as it came in. */
public final class FURenderer {

    private static final FURenderer INSTANCE = new FURenderer();

    private FURenderer() {
    }

    public static FURenderer getInstance() {
        return INSTANCE;
    }

    public void setup(Context context) {
    }

    public void prepareRenderer(FURendererListener listener) {
        if (listener != null) {
            listener.onPrepare();
        }
    }

    public void setCameraFacing(CameraFacingEnum facing) {
    }

    public int onDrawFrameSingleInput(int texId, int width, int height) {
        return texId;
    }

    public void release() {
    }
}
