/*
 * Zooms and pans a picture through the image matrix. fitCenter sets the fitted starting matrix
 * whenever the size or the drawable changes. Pinch scaling and single-finger drags then post onto
 * that matrix. After each change fixBounds shifts the picture so it is centered on an axis where
 * it is smaller than the view, and leaves no gap at an edge where it is larger.
 */
package lib.shapeview.scale;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Picture viewer: the picture fits the view and can be zoomed with two fingers (1x to 4x) and
 * dragged while zoomed.
 */
public class ScaleMatrixImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    /**
     * Zoom relative to the fitted size: 1 is fitted, 4 is the maximum.
     */
    private float scale = 1f;
    /**
     * Scale factor that fits the whole drawable in the view; the zoom is applied on top of it.
     */
    private float baseScale = 1f;
    private float lastX;
    private float lastY;
    private final ScaleGestureDetector scaleDetector;

    public ScaleMatrixImageView(Context context) {
        this(context, null);
    }

    public ScaleMatrixImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleMatrixImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The factor is recomputed from the clamped target, so the matrix never goes past
                // the limits. At scale 3.5 a factor of 1.5 becomes 4 / 3.5 ≈ 1.14.
                float target = Math.max(1f, Math.min(4f, scale * factor));
                factor = target / scale;
                scale = target;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixBounds();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    private void fitCenter() {
        Drawable d = getDrawable();
        // Before layout the width is 0, so it returns before touching the matrix; a drawable
        // without an intrinsic width is left as it is.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        baseScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        scale = 1f;
        matrix.reset();
        matrix.postScale(baseScale, baseScale);
        // Translation by half of the unused space centers the fitted picture on both axes.
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * baseScale) / 2,
                (getHeight() - d.getIntrinsicHeight() * baseScale) / 2);
        setImageMatrix(matrix);
    }

    private void fixBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // A picture no wider than the view is centered horizontally; a wider one is shifted only
        // if its left or right edge has come inside the view.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // When one of two fingers lifts, the last point jumps to the finger that stays, so
                // the next move doesn't jump the picture.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // Panning needs a zoom above 1, no pinch in progress and exactly one finger.
                if (scale > 1f && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    fixBounds();
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // While zoomed, the parent is kept from stealing the gesture, so a scrolling parent
        // doesn't take the pan.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        // Always returns true, so the view keeps receiving the rest of every gesture.
        return super.onTouchEvent(event) || true;
    }
}
