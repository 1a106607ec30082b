package lib.flashsupport;

import android.graphics.Canvas;

import lib.flashsupport.drawer.SpriteSheetDrawer;

/**
 * A child of FlashGLView drawn by a sprite sheet drawer: with(drawer).tween().end() sets it up
 * (no tween steps are used, so it stays where the drawer puts it).
 */
public class DisplayObject {
    private SpriteSheetDrawer drawer;

    public DisplayObject with(SpriteSheetDrawer drawer) {
        this.drawer = drawer;
        return this;
    }

    public DisplayObject tween() {
        return this;
    }

    public DisplayObject end() {
        return this;
    }

    boolean update(long now) {
        return drawer != null && drawer.update(now);
    }

    void draw(Canvas canvas, int width, int height) {
        if (drawer != null) {
            drawer.draw(canvas, width, height);
        }
    }

    void release() {
        if (drawer != null) {
            drawer.release();
        }
    }
}
