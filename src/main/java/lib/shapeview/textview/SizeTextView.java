/*
 * Grows the text 1.2 times and makes it bold while selected, and returns it to the size it had at
 * construction when deselected.
 */
package lib.shapeview.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Tab text that is shown bold and 1.2 times larger while selected.
 */
public class SizeTextView extends TextView {
    private float normalSize;

    public SizeTextView(Context context) {
        this(context, null);
    }

    public SizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Captured once, so later changes to the text size from outside are overwritten by the
        // next setSelected call.
        normalSize = getTextSize();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Covers setSelected being called while normalSize is still unset.
        if (normalSize == 0) {
            normalSize = getTextSize();
        }
        // The size is set in pixels: 40 px normal becomes 48 px when selected.
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, selected ? normalSize * 1.2f : normalSize);
        getPaint().setFakeBoldText(selected);
        invalidate();
    }
}
