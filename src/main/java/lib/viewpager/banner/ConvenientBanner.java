/*
 * Shows pages in a ViewPager with a row of indicator dots laid over it, and can turn pages on a
 * timer. When the adapter is an AbsBannerPageAdapter, pager positions pass through its
 * toRealPosition, and setCurrentItem maps real items back to pager positions. An internal
 * page-change listener refreshes the dots and forwards converted positions to the caller's
 * listener. Turning is a Runnable that reposts itself; touches, attach and detach cancel or
 * reschedule it.
 */
package lib.viewpager.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import lib.viewpager.banner.adapter.AbsBannerPageAdapter;

/**
 * A ViewPager with page dots, optional endless looping (for AbsBannerPageAdapter) and automatic
 * turning. Positions seen by callers and by the page-change listener are real list positions.
 */
public class ConvenientBanner extends RelativeLayout {

    public enum PageIndicatorAlign {
        LEFT, RIGHT, CENTER_HORIZONTAL, TOP, BOTTOM, CENTER_VERTICAL
    }

    public enum PageIndicatorOrientation {
        HORIZONTAL, VERTICAL
    }

    private BannerViewPager viewPager;
    private LinearLayout loPageTurningPoint;
    private final ArrayList<ImageView> mPointViews = new ArrayList<>();
    /**
     * Null until setPageIndicator; updatePoints does nothing while it holds fewer than two ids.
     */
    private int[] page_indicatorId;
    /**
     * Pixel margin around each dot; init also uses twice its starting value as the dot row's
     * bottom margin.
     */
    private int pageIndicatorMargin;
    /**
     * Pushed into an AbsBannerPageAdapter by setAdapter and setCanLoop.
     */
    private boolean canLoop = true;
    /**
     * True between startTurning and stopTurning; detaching keeps it set so that attaching again
     * can resume.
     */
    private boolean turning;
    /**
     * Delay in ms reused by every reschedule.
     */
    private long autoTurningTime;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private PagerAdapter adapter;

    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            // Moves only while turning and with more than one pager item. It reposts itself, so it
            // repeats until turning is cleared or its callbacks are removed.
            if (viewPager != null && turning && adapter != null && adapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Wraps to pager position 0: with 3 items, from item 2 it goes to 0.
                if (next >= adapter.getCount()) {
                    next = 0;
                }
                viewPager.setCurrentItem(next);
                postDelayed(adSwitchTask, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        super(context);
        init(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // 4 dp in pixels, e.g. 12 px at density 3.0.
        pageIndicatorMargin = (int) (4 * context.getResources().getDisplayMetrics().density);
        viewPager = new BannerViewPager(context);
        // Fragment pager adapters need the pager to have a view id to place their fragments.
        viewPager.setId(generateViewId());
        // Added before the dot row, so the dots draw above the pages.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loPageTurningPoint = new LinearLayout(context);
        loPageTurningPoint.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = pageIndicatorMargin * 2;
        addView(loPageTurningPoint, lp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The dots are indexed by real position, so the position is converted first.
                int real = toReal(position);
                updatePoints(real);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Adapters other than AbsBannerPageAdapter pass positions through unchanged.
     */
    private int toReal(int position) {
        if (adapter instanceof AbsBannerPageAdapter) {
            return ((AbsBannerPageAdapter<?, ?>) adapter).toRealPosition(position);
        }
        return position;
    }

    private int realCount() {
        if (adapter instanceof AbsBannerPageAdapter) {
            return ((AbsBannerPageAdapter<?, ?>) adapter).getRealCount();
        }
        // With no adapter the count is 0.
        return adapter == null ? 0 : adapter.getCount();
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        if (adapter instanceof AbsBannerPageAdapter) {
            ((AbsBannerPageAdapter<?, ?>) adapter).setCanLoop(canLoop);
        }
        viewPager.setAdapter(adapter);
        // Jumps to real item 0 without animation.
        setCurrentItem(0);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setCanLoop(boolean canLoop) {
        // The real position is read while the adapter still has the old loop setting and is
        // restored after the switch.
        int current = getCurrentItem();
        this.canLoop = canLoop;
        if (adapter instanceof AbsBannerPageAdapter) {
            ((AbsBannerPageAdapter<?, ?>) adapter).setCanLoop(canLoop);
            setCurrentItem(current);
        }
    }

    public void setCanScroll(boolean canScroll) {
        // Sets the inner pager's flag directly; the overrides at the end of this class read it.
        viewPager.canScroll = canScroll;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    /**
     * item is a real list position; a looping banner starts in the middle of its copies.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int position = item;
        if (adapter instanceof AbsBannerPageAdapter && ((AbsBannerPageAdapter<?, ?>) adapter).isLoop()) {
            int count = realCount();
            // Middle of the pager count, rounded down to a multiple of the real count, so each
            // real item sits at base + item. For a count of 1000 and 7 real items, base is 500 - 3
            // = 497, and item 2 goes to 499. The looping adapter must hold at least one real item,
            // since count is a divisor.
            int base = adapter.getCount() / 2;
            base -= base % count;
            position = base + item;
        }
        viewPager.setCurrentItem(position, smoothScroll);
        // The dots are set here, because the pager sends onPageSelected only when its position
        // changes.
        updatePoints(item);
    }

    public int getCurrentItem() {
        return toReal(viewPager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public void setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
    }

    /**
     * Starts turning to the next page every autoTurningTime ms.
     */
    public ConvenientBanner startTurning(long autoTurningTime) {
        // Removing the earlier post first keeps a single repeating chain with the new delay.
        if (turning) {
            stopTurning();
        }
        turning = true;
        this.autoTurningTime = autoTurningTime;
        postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    /**
     * Dots from two drawables: page_indicatorId[0] for other pages, [1] for the current one.
     */
    public ConvenientBanner setPageIndicator(int[] page_indicatorId, int count) {
        // The dot count is given here and is not read from the adapter; the new dots take the
        // current real position at once.
        this.page_indicatorId = page_indicatorId;
        loPageTurningPoint.removeAllViews();
        mPointViews.clear();
        for (int i = 0; i < count; i++) {
            ImageView pointView = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(pageIndicatorMargin, pageIndicatorMargin, pageIndicatorMargin, pageIndicatorMargin);
            pointView.setLayoutParams(lp);
            mPointViews.add(pointView);
            loPageTurningPoint.addView(pointView);
        }
        updatePoints(getCurrentItem());
        return this;
    }

    private void updatePoints(int current) {
        if (page_indicatorId == null || page_indicatorId.length < 2) {
            return;
        }
        for (int i = 0; i < mPointViews.size(); i++) {
            // Only dot current gets the second drawable; a current beyond the dot count leaves
            // every dot on the first.
            mPointViews.get(i).setImageResource(page_indicatorId[i == current ? 1 : 0]);
        }
    }

    public ConvenientBanner setPageIndicatorVisible(boolean visible) {
        loPageTurningPoint.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner setPageIndicatorOrientation(PageIndicatorOrientation orientation) {
        loPageTurningPoint.setOrientation(orientation == PageIndicatorOrientation.VERTICAL
                ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        return this;
    }

    /**
     * Places the dots, e.g. (BOTTOM, CENTER_HORIZONTAL).
     */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign vertical, PageIndicatorAlign horizontal) {
        LayoutParams lp = (LayoutParams) loPageTurningPoint.getLayoutParams();
        // All six rules are cleared first, so a change of side leaves no old rule behind, such as
        // top and bottom together.
        int[] rules = {ALIGN_PARENT_TOP, ALIGN_PARENT_BOTTOM, CENTER_VERTICAL, ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL};
        for (int rule : rules) {
            lp.removeRule(rule);
        }
        for (PageIndicatorAlign align : new PageIndicatorAlign[]{vertical, horizontal}) {
            switch (align) {
                case TOP:
                    lp.addRule(ALIGN_PARENT_TOP);
                    break;
                case BOTTOM:
                    lp.addRule(ALIGN_PARENT_BOTTOM);
                    break;
                case CENTER_VERTICAL:
                    lp.addRule(CENTER_VERTICAL);
                    break;
                case LEFT:
                    lp.addRule(ALIGN_PARENT_LEFT);
                    break;
                case RIGHT:
                    lp.addRule(ALIGN_PARENT_RIGHT);
                    break;
                case CENTER_HORIZONTAL:
                    lp.addRule(CENTER_HORIZONTAL);
                    break;
            }
        }
        loPageTurningPoint.setLayoutParams(lp);
        return this;
    }

    /**
     * Margin in px around each dot.
     */
    public ConvenientBanner setPageIndicatorMargin(int margin) {
        pageIndicatorMargin = margin;
        for (ImageView pointView : mPointViews) {
            ((LinearLayout.LayoutParams) pointView.getLayoutParams()).setMargins(margin, margin, margin, margin);
            pointView.requestLayout();
        }
        return this;
    }

    public ConvenientBanner setPageIndicatorBacground(int resId) {
        loPageTurningPoint.setBackgroundResource(resId);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Turning pauses while the user touches the banner.
        int action = ev.getActionMasked();
        // Lifting the finger restarts the full delay, and a down press cancels the pending turn.
        // Either way the event still goes to super.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            if (turning) {
                removeCallbacks(adSwitchTask);
                postDelayed(adSwitchTask, autoTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(adSwitchTask);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the pending turn while off-window without clearing turning, so onAttachedToWindow
        // reposts it.
        removeCallbacks(adSwitchTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(adSwitchTask);
            postDelayed(adSwitchTask, autoTurningTime);
        }
    }

    /**
     * With canScroll false, both overrides return false, so the pager neither takes touches nor
     * intercepts them from its children.
     */
    private static class BannerViewPager extends ViewPager {
        boolean canScroll = true;

        BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canScroll && super.onInterceptTouchEvent(ev);
        }
    }
}
