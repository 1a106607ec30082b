package com.bratetix.commonapp.module.qrcode;

import android.graphics.Bitmap;

/**
 * Pictures of the QR screen made off the main thread: bitmap the background, bitmap1 the code.
 */
public class CodeBitmapData {
    public Bitmap bitmap;
    public Bitmap bitmap1;
}
