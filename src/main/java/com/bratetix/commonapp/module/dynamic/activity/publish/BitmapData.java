/*
 * Wraps a single Bitmap so it can be passed around as one object.
 */
package com.bratetix.commonapp.module.dynamic.activity.publish;

import android.graphics.Bitmap;

public class BitmapData {
    public Bitmap bitmap;
}
