/*
 * Alignment span that always reports normal alignment, placing covered paragraphs against the
 * start edge.
 */
package com.bratetix.htmlspanner.spans;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public class AlignNormalSpan implements AlignmentSpan {

    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_NORMAL;
    }

}
