/*
 * Keeps one parsed sheet and at most one child that plays it. reload swaps in a new sheet, and
 * play builds a fresh drawer over that sheet and adds it. The drawer's end callback calls stop,
 * which detaches the child without freeing the sheet, so play can run again. Only clearBitmap,
 * which reload also runs, frees the textures.
 */
package lib.flashsupport;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import lib.flashsupport.drawer.FlashSpriteSheetDrawer;
import lib.flashsupport.spritesheet.FlashSpriteSheet;

/**
 * Plays one flash animation: reload(name, dir, scale) reads dir/name.flajson (textures in dir),
 * play(n) plays it n times, 0 for ever.
 */
public class FlashView extends FlashGLView {
    private FlashSpriteSheet mSheet;
    private float mScale = 1;
    private DisplayObject mShowing;

    public FlashView(Context context) {
        super(context);
    }

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean reload(String flashName, String flashDir, float scale) {
        clearBitmap();
        mScale = scale;
        FlashSpriteSheet sheet = new FlashSpriteSheet();
        try {
            // For example reload("cat", "anims", 2) reads anims/cat.flajson; on any parse error
            // mSheet stays null and play does nothing.
            sheet.parseJson(flashDir + "/" + flashName + ".flajson");
            mSheet = sheet;
            return true;
        } catch (Exception e) {
            Log.d("FlashView", e.toString());
            mSheet = null;
            return false;
        }
    }

    public void play(int loopTimes) {
        if (mSheet == null) {
            return;
        }
        stop();
        DisplayObject object = new DisplayObject();
        object.with(new FlashSpriteSheetDrawer(mSheet, mScale)
                .spriteLoop(loopTimes <= 0)
                .spriteLoopNum(loopTimes)
                .spriteAnimationEndCallBack(() -> stop()));
        // Set before addChild because addChild's first update can end the animation at once, as
        // with zero frames, and the callback must find this child to detach it.
        mShowing = object;
        addChild(object);
    }

    /**
     * Stops playing; the loaded animation can be played again.
     */
    public void stop() {
        if (mShowing != null) {
            DisplayObject showing = mShowing;
            mShowing = null;
            detachChild(showing);
        }
    }

    /**
     * Stops playing and frees the animation's textures.
     */
    public void clearBitmap() {
        stop();
        if (mSheet != null) {
            mSheet.release();
            mSheet = null;
        }
    }
}
