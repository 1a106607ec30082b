package com.bratetix.commonapp.util;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Starts the animated images of the rooms: the speaking wave on a mic seat and the opening red
 * packet. The view's own drawable is played when it is animatable; otherwise it stays still.
 */
public class APNGUtils {

    public static void setMicVoiceAni(Context context, ImageView view) {
        start(view);
    }

    public static void setHongBaoKai(Context context, ImageView view) {
        start(view);
    }

    private static void start(ImageView view) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
