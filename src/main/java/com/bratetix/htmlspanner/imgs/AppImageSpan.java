/*
 * Image span whose drawable bounds come from an ISize. The height it returns is kept and the width
 * is scaled to the same aspect ratio, and getSize reserves that box above the baseline.
 */
package com.bratetix.htmlspanner.imgs;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.bratetix.commonapp.util.ScreenUtil;

public class AppImageSpan extends ImageSpan {

    private ISize mISize;

    public AppImageSpan(Context context, int resourceId, ISize iSize) {
        super(context, resourceId);
        mISize = iSize;
    }

    protected void setBounds(Drawable drawable) {
        setBounds(drawable, 0, 0);
    }

    protected void setBounds(Drawable drawable, int w, int h) {
        ScreenUtil.dp2px(1.0F);
        int srcWidth = drawable.getIntrinsicWidth();
        int srcHeight = drawable.getIntrinsicHeight();
        // Explicit sizes replace the intrinsic ones only when both are positive.
        if (w > 0 && h > 0) {// 传递进来了，则用传递的需要更新
            srcWidth = w;
            srcHeight = h;
        }
        int baseH = mISize.viewHeight(srcWidth, srcHeight);
        // Example: a 200x100 source with viewHeight 40 gives width 200*40/100 = 80, so the bounds
        // are 80x40.
        int baseW = srcWidth * baseH / srcHeight;
        drawable.setBounds(0, 0, baseW, baseH);
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Rect rect = drawable.getBounds();
            if (fm != null) {
                // The whole drawable height sits above the baseline, so the line grows to fit it,
                // and the width returned is rect.right.
                fm.ascent = -rect.bottom;
                fm.descent = 0;

                fm.top = fm.ascent;
                fm.bottom = 0;
            }

            return rect.right;
        }
        return super.getSize(paint, text, start, end, fm);
    }


    public enum SizeMode {
        RADIO,
        HEIGHT,
        WIDTH,
        NONE;
    }
}
