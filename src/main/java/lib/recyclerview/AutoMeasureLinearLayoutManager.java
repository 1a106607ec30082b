package lib.recyclerview;

import android.content.Context;

/**
 * LinearLayoutManager that measures its items, so a wrap_content list (e.g. inside a scroll view)
 * gets the height of its content.
 */
public class AutoMeasureLinearLayoutManager extends LinearLayoutManager {
    public AutoMeasureLinearLayoutManager(Context context) {
        super(context);
    }

    public AutoMeasureLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
