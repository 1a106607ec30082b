/*
 * Turns vertical drags into a shared offset, dist, that slides every child. dispatchTouchEvent
 * sees each gesture before the children do. When a drag passes delayDist in a direction that is
 * allowed, it cancels the gesture for the children and from then on sets dist to half of the
 * finger travel. setDist moves the content by dist and brings the head or foot in from its edge.
 * On release, release() compares dist with the head or foot height. It either moves to loading,
 * held open until headFinish or footFinish, or animates back to zero. All motion after release
 * goes through animateTo, which drives setDist.
 */
package lib.pulllayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import lib.pulllayout.imp.PullAbleImp;

/**
 * Pull down to refresh (head) and pull up to load more (foot) around the content children.
 * The pullable view (set by setPullableView, a PullAbleImp or any scrolling view) decides when a
 * pull may start; delayDist is the drag, in px, that must pass before it starts. Loading goes on
 * until headFinish() or footFinish().
 */
public class PullLayout extends FrameLayout {
    /**
     * A new pull can only start from STATE_NORMAL. While loading, drags go straight to the
     * children and the offset stays where it is.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_HEADING = 1;
    private static final int STATE_FOOTING = 2;
    /**
     * The content moves by the finger's distance divided by this.
     */
    private static final float RATIO = 2f;

    private int state = STATE_NORMAL;
    private PullListener pullListener;
    private View pullableView;
    private boolean canPullHead = true;
    private boolean canPullFoot = true;
    private boolean needHeader = true;
    private boolean needFooter = true;
    private float delayDist = 0;

    private PullHeader header;
    private PullHeader footer;
    private View headView;
    private View footView;

    private float downY;
    private float startY;
    private int pullDirection; // 1 head, -1 foot, 0 none
    /**
     * The offset last passed to setDist. release() compares it with the head or foot height, and
     * animateTo starts from it.
     */
    private float dist;
    private ValueAnimator animator;

    public PullLayout(Context context) {
        super(context);
    }

    public PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are added, so the head and foot are inserted behind them in
        // drawing order.
        ensureHeadFoot();
    }

    private void ensureHeadFoot() {
        if (headView == null) {
            // A header set before inflation is kept, and otherwise the default one is created.
            setHeader(header != null ? header : new PullHeader());
        }
        if (footView == null) {
            // The footer is always a default PullHeader, because nothing can replace it.
            footer = new PullHeader();
            footView = footer.onCreateView(getContext());
            // Index 0 draws the foot behind the content. The head is also added at index 0, so it
            // ends up before the foot.
            addView(footView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            footView.setVisibility(INVISIBLE);
        }
    }

    public void setHeader(PullHeader pullHeader) {
        // Replacing the header removes the old view first, so only one head view is ever a child.
        if (headView != null) {
            removeView(headView);
        }
        header = pullHeader;
        headView = header.onCreateView(getContext());
        addView(headView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Kept invisible until setDist sees a positive offset.
        headView.setVisibility(INVISIBLE);
    }

    public void setPullListener(PullListener pullListener) {
        this.pullListener = pullListener;
    }

    public void setPullableView(View pullableView) {
        this.pullableView = pullableView;
    }

    public void setCanPullHead(boolean canPullHead) {
        this.canPullHead = canPullHead;
    }

    public void setCanPullFoot(boolean canPullFoot) {
        this.canPullFoot = canPullFoot;
    }

    public void setNeedHeader(boolean needHeader) {
        this.needHeader = needHeader;
    }

    public void setNeedFooter(boolean needFooter) {
        this.needFooter = needFooter;
    }

    public void setDelayDist(float delayDist) {
        this.delayDist = delayDist;
    }

    /**
     * Ends a refresh: the head slides back.
     */
    public void headFinish() {
        // Acts only while heading, so a second call, or a call made during footing, does nothing.
        if (state == STATE_HEADING) {
            state = STATE_NORMAL;
            if (header != null) {
                header.onFinish();
            }
            animateTo(0);
        }
    }

    /**
     * Ends a load-more: the foot slides back.
     */
    public void footFinish() {
        if (state == STATE_FOOTING) {
            state = STATE_NORMAL;
            if (footer != null) {
                footer.onFinish();
            }
            animateTo(0);
        }
    }

    private boolean headAllowed() {
        if (!needHeader || !canPullHead || headView == null) {
            return false;
        }
        View v = pullableView != null ? pullableView : findContent();
        // With no content child, a head pull is allowed, but a foot pull is refused below.
        if (v == null) {
            return true;
        }
        if (v instanceof PullAbleImp) {
            return ((PullAbleImp) v).canPullHead();
        }
        // canScrollVertically(-1) is false only when the view is at its top.
        return !v.canScrollVertically(-1);
    }

    private boolean footAllowed() {
        if (!needFooter || !canPullFoot || footView == null) {
            return false;
        }
        View v = pullableView != null ? pullableView : findContent();
        if (v == null) {
            return false;
        }
        if (v instanceof PullAbleImp) {
            return ((PullAbleImp) v).canPullFoot();
        }
        return !v.canScrollVertically(1);
    }

    private View findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headView && child != footView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // end() jumps a running animation to its target through setDist, so the new
                // gesture starts from a settled offset.
                downY = ev.getY();
                pullDirection = 0;
                if (animator != null) {
                    animator.end();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Direction is chosen once per gesture. Later moves only update dist until the
                // finger lifts.
                if (pullDirection == 0 && state == STATE_NORMAL) {
                    float dy = ev.getY() - downY;
                    // With delayDist set to 20, a 25 px downward move at the top starts a head
                    // pull. The dy > 0 test keeps the direction right even when delayDist is
                    // negative.
                    if (dy > delayDist && dy > 0 && headAllowed()) {
                        pullDirection = 1;
                        // The offset is measured from here, not from downY, so the delayDist slack
                        // does not make the content jump.
                        startY = ev.getY();
                    } else if (-dy > delayDist && dy < 0 && footAllowed()) {
                        pullDirection = -1;
                        startY = ev.getY();
                    }
                    if (pullDirection != 0) {
                        // A CANCEL copy stops child scrolling or clicks. The moves that follow are
                        // consumed and never reach the children.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (pullDirection != 0) {
                    // For example, a finger 100 px below startY gives d = 50. The clamp stops a
                    // pull from crossing zero into the other direction.
                    float d = (ev.getY() - startY) / RATIO;
                    d = pullDirection > 0 ? Math.max(0, d) : Math.min(0, d);
                    setDist(d);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullDirection != 0) {
                    // The children already received a cancel, so the up event is consumed rather
                    // than passed on.
                    release();
                    pullDirection = 0;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release() {
        // The offset must reach the head's full laid-out height. For a 120 px head, that means 240
        // px of finger travel.
        if (pullDirection > 0 && dist >= headView.getHeight()) {
            state = STATE_HEADING;
            // The head is held fully open at its own height while loading. The header and listener
            // are told after the animation starts.
            animateTo(headView.getHeight());
            header.onLoading();
            if (pullListener != null) {
                pullListener.onHeading(this);
            }
        } else if (pullDirection < 0 && -dist >= footView.getHeight()) {
            state = STATE_FOOTING;
            animateTo(-footView.getHeight());
            footer.onLoading();
            if (pullListener != null) {
                pullListener.onFooting(this);
            }
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            // Cancelling the running animation stops its updates from fighting the new one.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(dist, target);
        animator.setDuration(200);
        // Every frame goes through setDist, so the header and onPulling see the values in between.
        animator.addUpdateListener(animation -> setDist((Float) animation.getAnimatedValue()));
        animator.start();
    }

    private void setDist(float d) {
        dist = d;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headView) {
                child.setVisibility(d > 0 ? VISIBLE : INVISIBLE);
                // At d = 0 the head sits just above the top edge. For a 120 px head, d = 60 gives
                // -60, so half of it shows.
                child.setTranslationY(d - child.getHeight());
            } else if (child == footView) {
                child.setVisibility(d < 0 ? VISIBLE : INVISIBLE);
                // This mirrors the head: the foot starts just below the bottom and rises as d
                // becomes more negative.
                child.setTranslationY(d + child.getHeight());
            } else {
                // Content children, and any other children, move by the whole offset.
                child.setTranslationY(d);
            }
        }
        if (d > 0 && header != null) {
            header.onPull(d, headView.getHeight());
        } else if (d < 0 && footer != null) {
            // The footer receives the distance as a positive number, the same way the header does.
            footer.onPull(-d, footView.getHeight());
        }
        if (pullListener != null) {
            pullListener.onPulling(d);
        }
    }

    /**
     * Every callback does nothing by default.
     */
    public static class PullListener {
        public void onHeading(PullLayout pullLayout) {
        }

        public void onFooting(PullLayout pullLayout) {
        }

        /**
         * dist is the content's offset: above 0 when pulled down, below 0 when pulled up.
         */
        public void onPulling(float dist) {
        }
    }
}
