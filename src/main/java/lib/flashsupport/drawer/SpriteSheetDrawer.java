package lib.flashsupport.drawer;

import android.graphics.Canvas;

import lib.flashsupport.callback.AnimCallBack;

/**
 * Plays a frame sequence against the clock: endlessly with spriteLoop(true), else spriteLoopNum
 * times (at least once), then calls the end callback once.
 */
public abstract class SpriteSheetDrawer {
    private boolean loop;
    private int loopNum = 1;
    private AnimCallBack endCallBack;
    private long startTime = -1;
    private int frame;
    private boolean ended;

    public SpriteSheetDrawer spriteLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public SpriteSheetDrawer spriteLoopNum(int num) {
        this.loopNum = Math.max(1, num);
        return this;
    }

    public SpriteSheetDrawer spriteAnimationEndCallBack(AnimCallBack callBack) {
        this.endCallBack = callBack;
        return this;
    }

    protected abstract int frameCount();

    protected abstract long frameDurationMs();

    protected abstract void drawFrame(Canvas canvas, int frame, int width, int height);

    public void release() {
    }

    /**
     * Moves to the frame due at time now (ms); false once the sequence has ended.
     */
    public boolean update(long now) {
        if (ended) {
            return false;
        }
        int count = frameCount();
        if (count <= 0) {
            end();
            return false;
        }
        if (startTime < 0) {
            startTime = now;
        }
        long index = (now - startTime) / Math.max(1, frameDurationMs());
        if (!loop && index >= (long) count * loopNum) {
            frame = count - 1;
            end();
            return false;
        }
        frame = (int) (index % count);
        return true;
    }

    private void end() {
        ended = true;
        if (endCallBack != null) {
            endCallBack.call();
        }
    }

    public void draw(Canvas canvas, int width, int height) {
        if (frameCount() > 0) {
            drawFrame(canvas, frame, width, height);
        }
    }
}
