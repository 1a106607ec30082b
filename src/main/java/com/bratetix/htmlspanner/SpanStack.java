package com.bratetix.htmlspanner;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;

/**
 * Spans collected while the tree is walked; they are set on the text once it is complete, inner
 * tags first.
 */
public class SpanStack {
    private final ArrayList<Object> spans = new ArrayList<>();
    private final ArrayList<int[]> ranges = new ArrayList<>();

    public void pushSpan(Object span, int start, int end) {
        if (span != null && end > start) {
            spans.add(span);
            ranges.add(new int[]{start, end});
        }
    }

    void applySpans(SpannableStringBuilder builder) {
        for (int i = 0; i < spans.size(); i++) {
            int[] r = ranges.get(i);
            int end = Math.min(r[1], builder.length());
            if (end > r[0]) {
                builder.setSpan(spans.get(i), r[0], end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
