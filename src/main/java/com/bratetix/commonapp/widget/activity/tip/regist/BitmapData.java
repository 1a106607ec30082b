/*
 * Holder whose single public field carries one Bitmap.
 */
package com.bratetix.commonapp.widget.activity.tip.regist;

import android.graphics.Bitmap;

public class BitmapData {
    public Bitmap bitmap;
}
