/*
 * A Glide bitmap transformation that draws an image in grayscale, then repaints a left strip of it
 * in its original colours. The strip's width is set by a fraction kept within 0 to 1. The fraction
 * also feeds the disk cache key, equals and hashCode, so images with different fractions are
 * cached apart.
 */
package com.bratetix.commonapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 将图片进行灰度化
 */
public class GlideGrayColorTransformation extends BitmapTransformation {
    private float colorPercentage;

    public GlideGrayColorTransformation(Context context, float colorPercentage) {
        // Values are clamped, so -0.5 becomes 0 and 1.5 becomes 1.
        this.colorPercentage = Math.max(0, Math.min(1, colorPercentage));
    }

    public GlideGrayColorTransformation setColorPercentage(float colorPercentage) {
        this.colorPercentage = colorPercentage;
        this.colorPercentage = Math.max(0, Math.min(1, colorPercentage));
        return this;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Width of the colour strip in pixels, truncated: width 200 at 0.3 gives 60, so columns 0
        // to 59 stay coloured.
        int padding = (int) (width * colorPercentage);
        // The result keeps the source size; outWidth and outHeight are not used.
        Bitmap ret = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (ret == null) {
            ret = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(ret);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 makes the first pass fully gray.
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter cmcf =
                new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(cmcf);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        if (colorPercentage > 0) {//如果着色比例为0，应该图片全为灰色
            // Removing the filter lets the second pass draw the source colours, and the clip
            // limits them to the strip; save and restore drop the clip afterwards.
            paint.setColorFilter(null);
            canvas.save();
            canvas.clipRect(0, 0, padding, height);//截取着色的部分
            canvas.drawBitmap(toTransform, 0, 0, paint);//画彩色图片
            canvas.restore();
        }
        return ret;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + colorPercentage).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GlideGrayColorTransformation that = (GlideGrayColorTransformation) o;

        return Float.compare(that.colorPercentage, colorPercentage) == 0;
    }

    @Override
    public int hashCode() {
        return Float.valueOf(colorPercentage).hashCode();
    }
}
