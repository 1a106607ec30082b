/*
 * Wraps one decoded Bitmap so it can be passed along as an object.
 */
package com.bratetix.commonapp.module.user.skill.mineedit.up;

import android.graphics.Bitmap;

public class BitmapData {
    public Bitmap bitmap;
}
