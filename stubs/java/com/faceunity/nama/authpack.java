// Stand-in for the FaceUnity UI module (com.faceunity.nama, not served on Maven Central; it drives
// the native beauty renderer): frames pass through unchanged.
package com.faceunity.nama;

/** The licence pack. None is bundled: A() returns null, so beauty stays unavailable. */
public final class authpack {

    private authpack() {
    }

    public static byte[] A() {
        return null;
    }
}
