package com.bratetix.commonapp.widget.dialog.web;

import android.graphics.Bitmap;

public class BitmapData {
    public Bitmap bitmap1;
    public Bitmap bitmap2;
    public Bitmap bitmap3;
}
