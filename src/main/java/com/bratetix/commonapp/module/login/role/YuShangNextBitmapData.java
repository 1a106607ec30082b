package com.bratetix.commonapp.module.login.role;

import android.graphics.Bitmap;

/**
 * Pictures decoded off the main thread and posted to the screen.
 */
public class YuShangNextBitmapData {
    public Bitmap bitmap1;
    public Bitmap bitmap2;
    public Bitmap bitmap3;
}
