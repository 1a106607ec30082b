/*
 * Turns free scrolling of a RecyclerView into page steps. The scroll listener adds every dx and dy
 * to offsetX and offsetY, and that running total is the only record of where the list stands. A
 * drag stores its starting page. When the list goes idle, the position is snapped to the nearest
 * allowed page, and a fling moves one page from the starting page. Each move goes through
 * scrollToPage, which clamps the target, scrolls smoothly and reports the page to the listener
 * only when it differs from the last one reported.
 */
package lib.recyclerview.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a RecyclerView scroll by whole pages (one page is the list's width, or height for a
 * vertical list): a fling or drag moves to the next or previous page, a short drag snaps back.
 */
public class PagingScrollHelper {
    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    /**
     * Running sum of every scroll delta since setup; setPageIndex overwrites it after the list has
     * been moved from outside.
     */
    private int offsetX = 0;
    private int offsetY = 0;
    /**
     * Page a drag started on, or the last target of scrollToPage; both the fling and the snap
     * count from it.
     */
    private int startPageIndex = 0;
    private int pageIndex = 0;
    /**
     * Ensures that only the first DRAGGING state of a gesture records the start page, so a settle
     * back into dragging doesn't move it.
     */
    private boolean firstTouch = true;

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // A negative velocity steps back one page and a positive one steps forward,
                // whatever its size; zero re-snaps to the start page.
                int velocity = isVertical() ? velocityY : velocityX;
                int page = startPageIndex;
                if (velocity < 0) {
                    page--;
                } else if (velocity > 0) {
                    page++;
                }
                scrollToPage(page);
                // Returning true consumes the fling, so RecyclerView runs no fling of its own on
                // top of the page scroll.
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && firstTouch) {
                    firstTouch = false;
                    startPageIndex = getCurrentPage();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    firstTouch = true;
                    int size = pageSize();
                    if (size <= 0) {
                        return;
                    }
                    int offset = isVertical() ? offsetY : offsetX;
                    int target = startPageIndex;
                    // With 1000 px pages, start page 2 and offset 2600, moved is 600; that is more
                    // than half a page, so the target becomes page 3.
                    int moved = offset - startPageIndex * size;
                    if (Math.abs(moved) > size / 2) {
                        target = moved > 0 ? startPageIndex + 1 : startPageIndex - 1;
                    }
                    // A scroll to an unaligned position makes the list go idle once more after
                    // scrollToPage. That second idle is already aligned and lands in changePage,
                    // which does nothing because the page was already reported.
                    if (offset != target * size) {
                        scrollToPage(target);
                    } else {
                        changePage(target);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                offsetX += dx;
                offsetY += dy;
            }
        });
    }

    private boolean isVertical() {
        return mRecyclerView.getLayoutManager() != null && mRecyclerView.getLayoutManager().canScrollVertically();
    }

    private int pageSize() {
        return isVertical() ? mRecyclerView.getHeight() : mRecyclerView.getWidth();
    }

    private int getCurrentPage() {
        int size = pageSize();
        if (size <= 0) {
            return 0;
        }
        int offset = isVertical() ? offsetY : offsetX;
        // Rounds to the nearest page: an offset of 2600 over 1000 px pages gives page 3.
        return Math.round((float) offset / size);
    }

    private void scrollToPage(int page) {
        if (page < 0) {
            page = 0;
        }
        int size = pageSize();
        int range = isVertical() ? mRecyclerView.computeVerticalScrollRange() : mRecyclerView.computeHorizontalScrollRange();
        // The last page is the one holding the final pixel of the content: a range of 3500 with
        // 1000 px pages gives (3499)/1000 = 3.
        if (size > 0 && page > Math.max(0, (range - 1) / size)) {
            page = Math.max(0, (range - 1) / size);
        }
        int offset = isVertical() ? offsetY : offsetX;
        int dist = page * size - offset;
        if (isVertical()) {
            mRecyclerView.smoothScrollBy(0, dist);
        } else {
            mRecyclerView.smoothScrollBy(dist, 0);
        }
        // Stored before the scroll finishes so that a later fling or snap counts from the page
        // being scrolled to.
        startPageIndex = page;
        changePage(page);
    }

    private void changePage(int page) {
        if (page != pageIndex) {
            pageIndex = page;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageChange(page);
            }
        }
    }

    /**
     * The page the list was moved to from outside (e.g. by scrollToPositionWithOffset).
     */
    public void setStartPageIndex(int startPageIndex) {
        this.startPageIndex = startPageIndex;
    }

    /**
     * Sets the current page without calling the listener; the scroll offset follows it.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        // When the list has not been laid out, the size is 0, so the offset becomes 0.
        int size = pageSize();
        if (isVertical()) {
            offsetY = pageIndex * size;
        } else {
            offsetX = pageIndex * size;
        }
    }
}
