/*
 * Alignment span that always reports opposite alignment, placing covered paragraphs against the
 * end edge.
 */
package com.bratetix.htmlspanner.spans;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public class AlignOppositeSpan implements AlignmentSpan {

    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_OPPOSITE;
    }

}
