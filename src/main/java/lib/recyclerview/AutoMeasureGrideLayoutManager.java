package lib.recyclerview;

import android.content.Context;

/**
 * GridLayoutManager that measures its items, so a wrap_content grid (e.g. inside a scroll view)
 * gets the height of its content.
 */
public class AutoMeasureGrideLayoutManager extends GridLayoutManager {
    public AutoMeasureGrideLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public AutoMeasureGrideLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
