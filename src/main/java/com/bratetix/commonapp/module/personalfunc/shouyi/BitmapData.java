/*
 * Holds two Bitmap references; each stays null until a caller assigns it.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi;

import android.graphics.Bitmap;

public class BitmapData {
    public Bitmap bitmap1;
    public Bitmap bitmap2;
}
