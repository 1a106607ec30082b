// Stand-in for the FaceUnity demo data module (com.faceunity.app, not served on Maven Central; it
// drives the native beauty renderer): settings are kept in memory and never rendered.
package com.faceunity.app.data;

import com.faceunity.core.model.facebeauty.FaceBeauty;

public class FaceBeautyDataFactory {

    public static FaceBeauty defaultFaceBeauty = new FaceBeauty();

    private int currentStyleIndex = -1;

    public int getCurrentStyleIndex() {
        return currentStyleIndex;
    }

    public void bindCurrentRenderer() {
    }
}
