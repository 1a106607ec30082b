/*
 * Alignment span that always reports centered alignment for every paragraph it covers.
 */
package com.bratetix.htmlspanner.spans;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public class CenterSpan implements AlignmentSpan {

    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_CENTER;
    }

}
