package lib.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import lib.util.DateUtil;

/**
 * Shows a time stamp as "yyyy-MM-dd HH:mm".
 */
public class TimeTextView extends TextView {
    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimeMS(long ms) {
        setText(DateUtil.formatDate(ms, "yyyy-MM-dd HH:mm"));
    }

    public void setTimeS(long seconds) {
        setTimeMS(seconds * 1000);
    }
}
