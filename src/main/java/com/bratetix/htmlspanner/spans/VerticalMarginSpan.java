/*
 * Line-height span that resizes each covered line by rewriting the font metrics' descent. It
 * either scales the current ascent-to-descent height by a factor or replaces it with a fixed
 * value.
 */
package com.bratetix.htmlspanner.spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class VerticalMarginSpan implements LineHeightSpan {

    private final Float factor;

    private final Integer absolute;


    public VerticalMarginSpan(Float margin) {
        factor = margin;
        absolute = null;
    }

    public VerticalMarginSpan(Integer value) {
        absolute = value;
        factor = null;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        int abs = Math.abs(fm.descent - fm.ascent);
        if (factor != null) {
            // abs is an int, so the compound multiply truncates: a height of 30 with factor 1.5f
            // gives 45, and with 0.33f gives 9.
            abs *= factor;
        } else if (absolute != null) {
            abs = absolute;
        }

        // Only descent moves and ascent stays, so the line grows or shrinks below the baseline.
        fm.descent = fm.ascent + abs;
    }

}
