package com.bratetix.commonapp.module.shop.fragment.guizu;

import android.graphics.Bitmap;

/**
 * Noble page backgrounds; type tells the shop pages (0) from the props page (1).
 */
public class BitmapData {
    public Bitmap bitmap;
    public Bitmap bitmap1;
    public int type;
}
