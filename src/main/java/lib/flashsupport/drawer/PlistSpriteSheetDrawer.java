/*
 * Draws the current plist frame by cutting its region out of a decoded png and scaling it by the
 * ratio of the view's width to animWidth. The pngs are cached per path until release. Frames play
 * in the order of the list passed in.
 */
package lib.flashsupport.drawer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.flashsupport.entity.PlistFrameInfo;

/**
 * Plays the frames of a plist sprite sheet one after another at 24 frames a second, the
 * animWidth x animHeight box scaled to the view's width and placed by gravity.
 */
public class PlistSpriteSheetDrawer extends SpriteSheetDrawer {
    public static final int CANVAS_GRAVITY_TOP = 0;
    public static final int CANVAS_GRAVITY_CENTER = 1;
    public static final int CANVAS_GRAVITY_BOTTOM = 2;

    /**
     * Integer division, so each frame lasts 41 ms.
     */
    private static final long FRAME_MS = 1000L / 24;

    private final float animWidth;
    private final float animHeight;
    private final int gravity;
    private final List<PlistFrameInfo> frames;
    private final HashMap<String, Bitmap> pngs = new HashMap<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Rect src = new Rect();
    private final RectF dst = new RectF();

    /**
     * @param rows the lowest frame edge in the box (from its top); the box height is used instead
     */
    public PlistSpriteSheetDrawer(float rows, float animWidth, float animHeight, int gravity, ArrayList<PlistFrameInfo> frames) {
        this.animWidth = animWidth;
        this.animHeight = animHeight;
        this.gravity = gravity;
        this.frames = frames;
    }

    @Override
    protected int frameCount() {
        return frames.size();
    }

    @Override
    protected long frameDurationMs() {
        return FRAME_MS;
    }

    private Bitmap png(String path) {
        Bitmap bm = pngs.get(path);
        // A path whose decode failed is stored as null, and the containsKey check keeps it from
        // being decoded again on every frame.
        if (bm == null && !pngs.containsKey(path)) {
            bm = BitmapFactory.decodeFile(path);
            pngs.put(path, bm);
        }
        return bm;
    }

    @Override
    protected void drawFrame(Canvas canvas, int frame, int width, int height) {
        PlistFrameInfo info = frames.get(frame);
        Bitmap bm = png(info.png);
        if (bm == null || animWidth <= 0) {
            return;
        }
        // Worked example: animWidth 360 in a 1080 wide view gives s 3. An animHeight of 640 then
        // fills 1920, so in a 2000 high view the box top is 0 for TOP, 80 for BOTTOM and 40 for
        // any other gravity.
        float s = width / animWidth;
        float top = gravity == CANVAS_GRAVITY_TOP ? 0 : gravity == CANVAS_GRAVITY_BOTTOM ? height - animHeight * s : (height - animHeight * s) / 2f;
        float dx = (info.offx + info.transx) * s;
        float dy = top + info.offy * s;
        float w = info.width * s;
        float h = info.height * s;
        canvas.save();
        if (info.rotated) {
            // stored a quarter turn clockwise: turned back while drawing
            src.set((int) info.x, (int) info.y, (int) (info.x + info.height), (int) (info.y + info.width));
            // Moves the origin to the bottom left of the target and turns the canvas back a
            // quarter, so the h by w rectangle drawn next covers dx..dx+w and dy..dy+h on screen.
            canvas.translate(dx, dy + h);
            canvas.rotate(-90);
            dst.set(0, 0, h, w);
        } else {
            src.set((int) info.x, (int) info.y, (int) (info.x + info.width), (int) (info.y + info.height));
            dst.set(dx, dy, dx + w, dy + h);
        }
        canvas.drawBitmap(bm, src, dst, paint);
        // Undoes the translate and rotate so the next frame starts from the view's own canvas.
        canvas.restore();
    }

    @Override
    public void release() {
        // Recycles every decoded png; a later draw decodes them again.
        for (Bitmap bm : pngs.values()) {
            if (bm != null) {
                bm.recycle();
            }
        }
        pngs.clear();
    }
}
