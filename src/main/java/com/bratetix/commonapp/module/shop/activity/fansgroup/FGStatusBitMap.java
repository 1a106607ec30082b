/*
 * Carries one decoded bitmap in a public field.
 */
package com.bratetix.commonapp.module.shop.activity.fansgroup;

import android.graphics.Bitmap;

public class FGStatusBitMap {
    public Bitmap bitmap;
}
