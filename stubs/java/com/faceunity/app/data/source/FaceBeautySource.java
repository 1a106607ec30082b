// Stand-in for the FaceUnity demo data module (com.faceunity.app, not served on Maven Central; it
// drives the native beauty renderer): settings are kept in memory and never rendered.
package com.faceunity.app.data.source;

import java.util.ArrayList;

public final class FaceBeautySource {

    private FaceBeautySource() {
    }

    /** No filters are available. */
    public static ArrayList<Object> buildFilters() {
        return new ArrayList<>();
    }
}
