/*
 * Holds three Bitmap references; each stays null until a caller assigns it.
 */
package com.bratetix.commonapp.module.personalfunc.shangjia;

import android.graphics.Bitmap;

public class YuShangNextBitmapData {
    public Bitmap bitmap1;
    public Bitmap bitmap2;
    public Bitmap bitmap3;
}
