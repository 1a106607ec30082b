/*
 * Draws determinate progress as a ring in place of the default ProgressBar drawable, because
 * onDraw does not call super. The constructor turns off indeterminate mode and sets a round-capped
 * stroke 3 dp wide. onDraw draws a faint full ring and then a white arc whose angle is
 * progress/max of 360 degrees.
 */
package lib.progressbar.circleprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress shown as an arc that grows clockwise from the top over a faint full ring.
 */
public class CircleProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The width is scaled by display density, so at density 2 the stroke is 6 px.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        // The oval is inset by half the stroke because the stroke is centred on the path, which
        // keeps it inside the padding. A view that is not square gets an ellipse.
        rect.set(getPaddingLeft() + stroke / 2, getPaddingTop() + stroke / 2,
                getWidth() - getPaddingRight() - stroke / 2, getHeight() - getPaddingBottom() - stroke / 2);
        // 0x33FFFFFF is ARGB white at low alpha, used for the background track.
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(rect, 0, 360, false, paint);
        int max = getMax();
        // For example, progress 25 of max 100 gives 360 × 25 / 100 = 90°. A max of zero or less
        // draws no arc instead of dividing by zero.
        float sweep = max <= 0 ? 0 : 360f * getProgress() / max;
        paint.setColor(Color.WHITE);
        // Android measures 0° at three o'clock and positive sweeps go clockwise, so starting at
        // -90 begins the arc at twelve o'clock.
        canvas.drawArc(rect, -90, sweep, false, paint);
    }
}
