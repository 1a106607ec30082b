/*
 * Runs a frame loop on the view's own handler: each tick, posted 16 ms after the last, updates a
 * copy of the child list against the uptime clock, then redraws, and onDraw hands every child the
 * view's size. Ticking stops while paused or once the list is empty, and addChild or onResume
 * starts it again, so onResume must follow onPause for frames to come back.
 */
package lib.flashsupport;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws its DisplayObjects frame by frame (about 60 times a second) while resumed; a child whose
 * animation ended calls its end callback on the main thread.
 */
public class FlashGLView extends View {
    private static final long FRAME_MS = 16;

    private final ArrayList<DisplayObject> children = new ArrayList<>();
    private boolean paused;
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Cleared first so that the schedule() call at the end can post the next tick.
            ticking = false;
            long now = SystemClock.uptimeMillis();
            // Iterates a copy because an update may end a child whose callback then removes it
            // from the list.
            for (DisplayObject child : new ArrayList<>(children)) {
                child.update(now);
            }
            invalidate();
            schedule();
        }
    };

    public FlashGLView(Context context) {
        super(context);
    }

    public FlashGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void schedule() {
        if (!ticking && !paused && !children.isEmpty()) {
            ticking = true;
            postDelayed(tick, FRAME_MS);
        }
    }

    public void addChild(DisplayObject child) {
        children.add(child);
        // Sets the child's start time now, so its first draw already shows frame 0.
        child.update(SystemClock.uptimeMillis());
        schedule();
    }

    public void removeChild(DisplayObject child) {
        if (children.remove(child)) {
            child.release();
        }
        invalidate();
    }

    /**
     * Takes a child off without freeing what its drawer holds.
     */
    void detachChild(DisplayObject child) {
        children.remove(child);
        invalidate();
    }

    public void onResume() {
        paused = false;
        schedule();
    }

    public void onPause() {
        paused = true;
        ticking = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DisplayObject child : children) {
            child.draw(canvas, getWidth(), getHeight());
        }
    }
}
