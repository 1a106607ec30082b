// Stand-in for the FaceUnity beauty SDK (com.faceunity.core, not served on Maven Central; renders
// through native code and a licence): nothing is rendered, registration fails.
package com.faceunity.core.enumeration;

public enum FUAIProcessorEnum {
    FACE_PROCESSOR
}
