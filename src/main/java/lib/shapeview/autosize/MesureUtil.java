package lib.shapeview.autosize;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import lib.shapeview.R;

/**
 * Keeps a view at a width:height ratio (XML attributes mu_ratio_w and mu_ratio_h): the side named
 * by mu_base (0 width, 1 height) follows its own measure spec and the other side is derived from
 * it. Without a ratio the specs pass through unchanged.
 */
class MesureUtil {
    private float ratioW;
    private float ratioH;
    private int base;

    void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MesureUtil, defStyleAttr, defStyleRes);
        ratioW = a.getFloat(R.styleable.MesureUtil_mu_ratio_w, 0);
        ratioH = a.getFloat(R.styleable.MesureUtil_mu_ratio_h, 0);
        base = a.getInt(R.styleable.MesureUtil_mu_base, 0);
        a.recycle();
    }

    int[] onMeasure(ViewGroup.LayoutParams lp, int widthMeasureSpec, int heightMeasureSpec) {
        return onMeasure(lp, widthMeasureSpec, heightMeasureSpec, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * maxWidth and maxHeight cap the derived side.
     */
    int[] onMeasure(ViewGroup.LayoutParams lp, int widthMeasureSpec, int heightMeasureSpec, int maxWidth, int maxHeight) {
        if (ratioW <= 0 || ratioH <= 0) {
            return new int[]{widthMeasureSpec, heightMeasureSpec};
        }
        if (base == 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) Math.min(maxHeight, width * ratioH / ratioW);
            return new int[]{widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)};
        } else {
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            int width = (int) Math.min(maxWidth, height * ratioW / ratioH);
            return new int[]{View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightMeasureSpec};
        }
    }
}
