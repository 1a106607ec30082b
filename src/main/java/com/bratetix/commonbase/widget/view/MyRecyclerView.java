/*
 * A list view that tells a pull layout whether a pull may start at the head edge or the foot edge,
 * and that can scroll to the last item. Both checks allow a pull when there is no adapter or the
 * adapter has no items, and both answer false if any call inside them throws.
 */
package com.bratetix.commonbase.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.pulllayout.imp.PullAbleImp;
import lib.recyclerview.LibRecyclerView;

public class MyRecyclerView extends LibRecyclerView implements PullAbleImp {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canPullHead() {
        // The head is pullable when the first fully visible position is 0 or less and the first
        // child's top is at or below this view's top edge. A first row that is partly scrolled off
        // therefore blocks the pull.
        try {
            if (this.getAdapter() == null) {
                return true;
            } else if (this.getAdapter().getItemCount() == 0) {
                return true;
            } else if (this.getFirstCompleteVisiblePosition() <= 0
                    && this.getChildAt(0).getTop() >= 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any exception, such as getChildAt(0) returning null, counts as not pullable.
            return false;
        }
    }

    @Override
    public boolean canPullFoot() {
        // The foot is pullable when the last fully visible position is the final item and the last
        // laid-out child ends at or above the measured height. That child is found at index last
        // minus first visible; for example, visible positions 10 to 14 check child 4.
        try {
            if (this.getAdapter() == null) {
                return true;
            } else if (this.getAdapter().getItemCount() == 0) {
                return true;
            } else if (this.getLastCompleteVisiblePosition() == this
                    .getAdapter().getItemCount() - 1
                    && this.getChildAt((this.getLastVisiblePosition() - this
                    .getFirstVisiblePosition())) != null
                    && this.getChildAt((this.getLastVisiblePosition() - this
                            .getFirstVisiblePosition())).getBottom() <= this
                            .getMeasuredHeight()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public void scrollToLast() {
        RecyclerView.LayoutManager manager = this.getLayoutManager();
        if (manager == null) {
            return;
        }
        boolean useReverLayout = false;
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager ln = (LinearLayoutManager) manager;
            useReverLayout = ln.getReverseLayout();
        }
        Adapter adapter = this.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        if (count <= 0) {
            return;
        }
        // In a reversed linear layout, position 0 is drawn at the end, so scrolling to it reaches
        // the visual last item. Other layout managers are treated as not reversed.
        if (useReverLayout) {
            this.scrollToPosition(0);
        } else {
            int index = count - 1;
            if (index >= 0)
                this.scrollToPosition(index);
        }

    }
}
