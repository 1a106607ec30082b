/*
 * Paints the text twice with the shared text paint: first as a stroke in translucent black, then
 * as a normal fill in the original color on top, which leaves a dark rim around each glyph.
 */
package lib.shapeview.magictextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text with a dark outline, drawn under the normal fill, for numbers over pictures.
 */
public class MagicTextView extends TextView {
    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The color is saved first because the outline pass temporarily replaces it.
        int color = getCurrentTextColor();
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setTextColor(Color.argb(160, 0, 0, 0));
        super.onDraw(canvas);
        // The style and color are put back before the second pass, so the paint is left as it was
        // found for later draws.
        paint.setStyle(Paint.Style.FILL);
        setTextColor(color);
        super.onDraw(canvas);
    }
}
