// Stand-in for the FaceUnity UI module (com.faceunity.nama, not served on Maven Central; it drives
// the native beauty renderer): frames pass through unchanged.
package com.faceunity.nama.listener;

import com.faceunity.core.enumeration.FUAIProcessorEnum;

public interface FURendererListener {
    void onPrepare();

    void onTrackStatusChanged(FUAIProcessorEnum type, int status);

    void onFpsChanged(double fps, double callTime);

    void onRelease();
}
