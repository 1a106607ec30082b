// Stand-in for the FaceUnity demo data module (com.faceunity.app, not served on Maven Central; it
// drives the native beauty renderer): settings are kept in memory and never rendered.
package com.faceunity.app;

import android.os.Build;

public final class DemoConfig {

    public static final String BUNDLE_AI_FACE = "model/ai_face_processor.bundle";
    /** Device grade used to pick effect quality; 0 is the lowest. */
    public static int DEVICE_LEVEL = 0;
    public static final String DEVICE_NAME = Build.MODEL == null ? "" : Build.MODEL;
    public static final float FACE_CONFIDENCE_SCORE = 0.95f;
    public static boolean OPEN_FACE_BEAUTY_TO_FILE = false;

    private DemoConfig() {
    }
}
