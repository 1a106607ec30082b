/*
 * Draws one sub-rectangle of a bitmap stretched to fill the whole view.
 */
package com.bratetix.commonapp.widget.view.roomflymsg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class NinePathCanvasView extends View {

    private Bitmap bitmap;
    private Rect rect;
    private RectF rectF;

    public NinePathCanvasView(Context context) {
        super(context);
    }

    public NinePathCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NinePathCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NinePathCanvasView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setNinePathInfo supplies a bitmap and creates rect and rectF, or
        // once that bitmap has been recycled.
        if (bitmap == null) {
            return;
        }
        if (bitmap.isRecycled()) {
            return;
        }
        rectF.set(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawBitmap(bitmap, rect, rectF, null);
    }

    /**
     * nl, nt, nr and nb become the left, top, right and bottom of a single source rectangle. For
     * example 10, 5, 90, 45 takes an 80 by 40 region and scales it to the view's size.
     */
    public void setNinePathInfo(Bitmap bm, int nl, int nt, int nr, int nb) {
        // The bitmap is held by reference, so recycling it elsewhere makes onDraw skip drawing.
        bitmap = bm;
        if (rect == null) {
            rect = new Rect();
        }
        if (rectF == null) {
            rectF = new RectF();
        }
        rect.set(nl, nt, nr, nb);
        invalidate();
    }
}
