/*
 * Grid layout manager whose layout pass catches any IndexOutOfBoundsException thrown by the
 * library's onLayoutChildren. The pass then simply ends with whatever was laid out before the
 * throw. Nothing is logged or rethrown, and other exception types still propagate.
 */
package lib.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager that drops the "Inconsistency detected" IndexOutOfBoundsException of a
 * layout pass instead of crashing.
 */
public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
