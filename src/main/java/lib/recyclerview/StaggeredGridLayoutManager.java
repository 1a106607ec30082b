package lib.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * StaggeredGridLayoutManager that drops the "Inconsistency detected" IndexOutOfBoundsException
 * of a layout pass instead of crashing.
 */
public class StaggeredGridLayoutManager extends androidx.recyclerview.widget.StaggeredGridLayoutManager {
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
