// Stand-in for the FaceUnity demo data module (com.faceunity.app, not served on Maven Central; it
// drives the native beauty renderer): settings are kept in memory and never rendered.
package com.faceunity.app.data;

public class FaceUnityDataFactory {

    public FaceBeautyDataFactory mFaceBeautyDataFactory = new FaceBeautyDataFactory();

    public FaceUnityDataFactory(int index) {
    }

    public void bindCurrentRenderer() {
    }

    public void saveBeauty() {
    }
}
