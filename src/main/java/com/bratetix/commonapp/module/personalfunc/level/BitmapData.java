/*
 * Holds two Bitmap references, bitmap and leveldetailBM; both stay null until a caller assigns
 * them.
 */
package com.bratetix.commonapp.module.personalfunc.level;

import android.graphics.Bitmap;

public class BitmapData {
    public Bitmap bitmap;
    public Bitmap leveldetailBM;
}
