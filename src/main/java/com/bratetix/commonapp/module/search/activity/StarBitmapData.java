package com.bratetix.commonapp.module.search.activity;

import android.graphics.Bitmap;

/**
 * Background picture decoded off the main thread and posted to the screen.
 */
public class StarBitmapData {
    public Bitmap bitmap;
}
