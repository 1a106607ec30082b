/*
 * Holds one Bitmap reference, which stays null until a caller assigns it.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia;

import android.graphics.Bitmap;

public class BitmapData {
    public Bitmap bitmap;
}
