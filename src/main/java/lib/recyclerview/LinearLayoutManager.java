package lib.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that survives the adapter changing under a layout pass: the
 * "Inconsistency detected" IndexOutOfBoundsException is dropped instead of crashing.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
