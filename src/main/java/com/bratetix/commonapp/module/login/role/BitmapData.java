package com.bratetix.commonapp.module.login.role;

import android.graphics.Bitmap;

/**
 * Pictures decoded off the main thread and posted to the screen.
 */
public class BitmapData {
    public Bitmap bitmap1;
    public Bitmap bitmap2;
}
