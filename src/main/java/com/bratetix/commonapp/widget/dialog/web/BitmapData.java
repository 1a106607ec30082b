package com.bratetix.commonapp.widget.dialog.web;

import android.graphics.Bitmap;

public class BitmapData {
    public Bitmap bitmap;
}
