// Stand-in for the FaceUnity demo data module (com.faceunity.app, not served on Maven Central; it
// drives the native beauty renderer): settings are kept in memory and never rendered.
package com.faceunity.app.data.disksource;

import com.faceunity.core.model.facebeauty.FaceBeauty;

import java.util.List;

public final class FUUtils {

    private FUUtils() {
    }

    /** Nothing is written. */
    public static void saveFaceBeautyData2File(FaceBeautyData data, FaceBeauty defaultFaceBeauty, List<?> filters, int styleIndex) {
    }
}
