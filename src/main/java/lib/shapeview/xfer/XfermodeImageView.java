/*
 * Masks the picture to a shape. onDraw draws the normal image into an offscreen layer and then
 * draws an alpha mask over it with DST_IN, which keeps only the picture pixels under the mask. The
 * border is drawn afterwards on the real canvas. The mask bitmap can be cached. Each setter that
 * changes the shape recycles the cached mask, and a size change does the same, so the next draw
 * builds a new one.
 */
package lib.shapeview.xfer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is cut to a shape: the bgSrc drawable if set, else the background
 * drawable, else a circle; a corner radius above 0 gives a rounded rectangle instead. An optional
 * border is drawn around the shape. setNeedXfer(false) shows the plain picture.
 */
public class XfermodeImageView extends ImageView {
    private boolean needXfer = true;
    private boolean needDrawCache = true;
    private Drawable bgSrcDrawable;
    private float borderWidth;
    private int borderColor;
    private float cornerRadius;
    /**
     * Mask kept from the last draw while needDrawCache is true; null means the next draw builds
     * one.
     */
    private Bitmap maskCache;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XfermodeImageView(Context context) {
        super(context);
        init();
    }

    public XfermodeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XfermodeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // DST_IN keeps what is already in the layer only where the mask has alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setNeedXfer(boolean needXfer) {
        this.needXfer = needXfer;
        invalidate();
    }

    /**
     * True keeps the mask bitmap between draws; false builds it on every draw.
     */
    public void setNeedDrawCache(boolean needDrawCache) {
        this.needDrawCache = needDrawCache;
        recycleMask();
    }

    public void setBgSrcDrawable(Drawable drawable) {
        bgSrcDrawable = drawable;
        recycleMask();
        invalidate();
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        recycleMask();
        invalidate();
    }

    private void recycleMask() {
        if (maskCache != null) {
            maskCache.recycle();
            maskCache = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        recycleMask();
    }

    private Bitmap buildMask(int w, int h) {
        // ALPHA_8 stores only coverage, which is all DST_IN reads from the mask.
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
        Canvas c = new Canvas(mask);
        // bgSrc wins. A corner radius above 0 skips the background and uses a rounded rectangle.
        // With neither, the view's background sets the shape, and only without a background is a
        // circle drawn.
        Drawable shape = bgSrcDrawable != null ? bgSrcDrawable : (cornerRadius > 0 ? null : getBackground());
        if (shape != null) {
            shape.setBounds(0, 0, w, h);
            shape.draw(c);
        } else {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            RectF rect = new RectF(0, 0, w, h);
            if (cornerRadius > 0) {
                c.drawRoundRect(rect, cornerRadius, cornerRadius, p);
            } else {
                c.drawOval(rect, p);
            }
        }
        return mask;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (!needXfer || w <= 0 || h <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The offscreen layer confines the DST_IN pass to this view's picture, so pixels already
        // on the canvas are not cut.
        int layer = canvas.saveLayer(0, 0, w, h, null);
        super.onDraw(canvas);
        Bitmap mask = maskCache;
        if (mask == null || mask.isRecycled()) {
            mask = buildMask(w, h);
        }
        canvas.drawBitmap(mask, 0, 0, maskPaint);
        // Restoring composites the masked layer onto the canvas; the border drawn after this is
        // not masked.
        canvas.restoreToCount(layer);
        if (needDrawCache) {
            maskCache = mask;
        } else {
            mask.recycle();
        }
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // Insetting by half the stroke keeps the whole border line inside the view.
            float inset = borderWidth / 2;
            RectF rect = new RectF(inset, inset, w - inset, h - inset);
            if (cornerRadius > 0) {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
            } else {
                canvas.drawOval(rect, borderPaint);
            }
        }
    }
}
