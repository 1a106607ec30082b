/*
 * Adapts a FlashSpriteSheet to the frame clock: the frame count and rate come from the sheet, and
 * each frame is drawn with the stage centre at the view's centre.
 */
package lib.flashsupport.drawer;

import android.graphics.Canvas;

import lib.flashsupport.spritesheet.FlashSpriteSheet;

/**
 * Plays a flash animation (.flajson) centred in the view, its stage scaled by scale.
 */
public class FlashSpriteSheetDrawer extends SpriteSheetDrawer {
    private final FlashSpriteSheet sheet;
    private final float scale;

    public FlashSpriteSheetDrawer(FlashSpriteSheet sheet, float scale) {
        this.sheet = sheet;
        this.scale = scale;
    }

    @Override
    protected int frameCount() {
        return sheet.getFrameCount();
    }

    @Override
    protected long frameDurationMs() {
        // Integer division: 24 fps gives 41 ms, and a rate of 0 counts as 1.
        return 1000L / Math.max(1, sheet.getFrameRate());
    }

    @Override
    protected void drawFrame(Canvas canvas, int frame, int width, int height) {
        sheet.draw(canvas, frame, width / 2f, height / 2f, scale);
    }

    @Override
    public void release() {
        sheet.release();
    }
}
