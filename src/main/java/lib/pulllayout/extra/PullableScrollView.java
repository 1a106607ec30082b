/*
 * ScrollView that PullLayout queries through PullAbleImp. It allows a head pull only when scrolled
 * to the very top, and a foot pull when it has no child or is scrolled to the end. It also
 * forwards every scroll change to an optional listener, after ScrollView's own handling.
 */
package lib.pulllayout.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import lib.pulllayout.imp.PullAbleImp;

/**
 * ScrollView for PullLayout that also reports its scroll position.
 */
public class PullableScrollView extends ScrollView implements PullAbleImp {
    private OnScrollListener onScrollListener;

    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean canPullHead() {
        return getScrollY() == 0;
    }

    @Override
    public boolean canPullFoot() {
        // The end is reached when scrollY ≥ child height − view height. For example, a 1500 px
        // child in a 1000 px view needs scrollY 500. A child shorter than the view makes the right
        // side negative, so the result is always true.
        return getChildCount() == 0 || getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }

    public static class OnScrollListener {
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
        }
    }
}
