/*
 * Overrides setText so that whole-number text is shortened with a G, M or K suffix picked by digit
 * count; any other text is shown as given.
 */
package com.bratetix.commonapp.module.room.extra.audio.value;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import lib.util.StringUtil;

public class MicValueTextView extends AppCompatTextView {

    public MicValueTextView(Context context) {
        super(context);
    }

    public MicValueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MicValueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        String s = text == null ? "" : text.toString();
        try {
            // Long.valueOf rejects text such as "12.5" or "" by throwing, and the catch then
            // leaves s exactly as passed.
            double value = Long.valueOf(s);
            int len = s.length();
            // The suffix depends on string length, not value: "1234567" has 7 characters, so it
            // fails len > 7 and passes len > 5. 1234.567 is then formatted with pattern "0" and
            // "K" is appended; five or fewer characters stay unchanged.
            if (len > 10) {
                s = StringUtil.formatDecimal(value / 1000000000, "0") + "G";
            } else if (len > 7) {
                s = StringUtil.formatDecimal(value / 1000000, "0") + "M";
            } else if (len > 5) {
                s = StringUtil.formatDecimal(value / 1000, "0") + "K";
            }
        } catch (Exception e) {
            // not a number: show the text unchanged
        }
        super.setText(s, type);
    }
}
