/*
 * Shows a fan's source line: setSource passes the birthday to SummaryView's setSummary when the
 * source is empty or null, and otherwise sets the text to the follow_source_format string followed
 * directly by the source.
 */
package com.bratetix.commonapp.widget.view.user;

import android.content.Context;
import android.util.AttributeSet;

import com.bratetix.commonapp.R;

import lib.util.StringUtil;

public class FanSourceView extends SummaryView {
    public FanSourceView(Context context) {
        super(context);
    }

    public FanSourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FanSourceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSource(String birthday,String from) {
        if (StringUtil.isEmptyOrNull(from)) {
            setSummary(birthday);
            return;
        }
        String s =getResources().getString(R.string.follow_source_format);
        setText(s+from);
    }
}
