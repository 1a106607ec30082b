package com.bratetix.commonapp.module.login.login.mobilelogin;

import android.graphics.Bitmap;

/**
 * Background picture decoded off the main thread and posted to the screen.
 */
public class BitmapData {
    public Bitmap bitmap;
}
