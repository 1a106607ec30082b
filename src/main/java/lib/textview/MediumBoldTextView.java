/*
 * Draws text slightly heavier than normal: before each draw the text paint fills and strokes every
 * glyph with a 0.8 pixel stroke, thickening its outline.
 */
package lib.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 根据字体正常基线额外加一个外框，使其看上去有种小加粗效果
 */
public class MediumBoldTextView extends TextView {

    public MediumBoldTextView(Context context) {
        super(context);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getPaint returns the paint the view draws with, so the setting is in place before super
        // draws the text.
        TextPaint paint = getPaint();

        paint.setStrokeWidth(0.8f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE); // 也可以使用FILL、STROKE

        super.onDraw(canvas);
    }
}
