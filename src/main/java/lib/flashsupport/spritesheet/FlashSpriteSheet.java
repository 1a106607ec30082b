/*
 * parseJson reads the whole file, decodes each listed texture from the file's directory and turns
 * the first anim's layers into lists of key frames. getFrameCount and getFrameRate then drive the
 * caller's clock. draw picks, for each layer, the key frame that covers the requested frame and
 * paints its texture through one shared matrix and paint. After release recycles the textures,
 * draw paints nothing.
 */
package lib.flashsupport.spritesheet;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A flash animation exported as .flajson (frameRate, textures, anims of layers of key frames; the
 * png textures lie beside the file). The first anim is played: each layer shows the texture of
 * its key frame, moved between tweened key frames, at (x, y) from the stage centre.
 */
public class FlashSpriteSheet {

    /**
     * A key frame covers frames frameIndex to frameIndex + duration - 1; its position, scale, skew
     * in degrees and alpha (0..255) are the values at its first frame.
     */
    private static class KeyFrame {
        int frameIndex;
        int duration;
        boolean isEmpty;
        boolean isTween;
        String texName;
        float x, y, scaleX, scaleY, skewX, skewY, alpha;
    }

    private int frameRate = 24;
    /**
     * The number of frames in the played anim: frameMaxNum, raised to the end of the latest key
     * frame.
     */
    private int frameCount;
    private final List<List<KeyFrame>> layers = new ArrayList<>();
    private final HashMap<String, Bitmap> textures = new HashMap<>();
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public void parseJson(String path) throws Exception {
        File file = new File(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        frameRate = json.optInt("frameRate", 24);
        JSONArray texs = json.optJSONArray("textures");
        if (texs != null) {
            for (int i = 0; i < texs.length(); i++) {
                String name = texs.getString(i);
                // A texture that fails to decode is stored as null and skipped when drawing.
                textures.put(name, BitmapFactory.decodeFile(new File(file.getParentFile(), name).getAbsolutePath()));
            }
        }
        // getJSONArray and getJSONObject throw when anims is missing or empty, or when a layer has
        // no frames, and that fails the whole parse.
        JSONObject anim = json.getJSONArray("anims").getJSONObject(0);
        frameCount = anim.optInt("frameMaxNum");
        JSONArray ls = anim.getJSONArray("layers");
        for (int i = 0; i < ls.length(); i++) {
            JSONArray fs = ls.getJSONObject(i).getJSONArray("frames");
            List<KeyFrame> layer = new ArrayList<>();
            for (int j = 0; j < fs.length(); j++) {
                JSONObject f = fs.getJSONObject(j);
                KeyFrame k = new KeyFrame();
                k.frameIndex = f.optInt("frameIndex");
                k.isEmpty = f.optBoolean("isEmpty");
                // Kept at least 1 so that each key frame covers its own index and the tween
                // division in draw never divides by zero.
                k.duration = Math.max(1, f.optInt("duration", 1));
                k.isTween = f.optBoolean("isTween");
                k.texName = f.optString("texName");
                k.x = (float) f.optDouble("x", 0);
                k.y = (float) f.optDouble("y", 0);
                k.scaleX = (float) f.optDouble("scaleX", 1);
                k.scaleY = (float) f.optDouble("scaleY", 1);
                k.skewX = (float) f.optDouble("skewX", 0);
                k.skewY = (float) f.optDouble("skewY", 0);
                k.alpha = (float) f.optDouble("alpha", 255);
                layer.add(k);
                // For example, a key frame at 10 lasting 5 raises frameCount to at least 15.
                frameCount = Math.max(frameCount, k.frameIndex + k.duration);
            }
            layers.add(layer);
        }
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getFrameCount() {
        return frameCount;
    }

    /**
     * Draws frame with the stage centre at (cx, cy), scaled by scale; lower layers are drawn last
     * (the first layer is on top).
     */
    public void draw(Canvas canvas, int frame, float cx, float cy, float scale) {
        for (int i = layers.size() - 1; i >= 0; i--) {
            List<KeyFrame> layer = layers.get(i);
            for (int j = 0; j < layer.size(); j++) {
                KeyFrame k = layer.get(j);
                // Only the first key frame whose range holds frame is used; the break below ends
                // the search for this layer whether or not that key frame is empty.
                if (frame < k.frameIndex || frame >= k.frameIndex + k.duration) {
                    continue;
                }
                if (!k.isEmpty) {
                    KeyFrame next = j + 1 < layer.size() ? layer.get(j + 1) : null;
                    // A tween needs a following key frame that is not empty. t runs from 0 at the
                    // key frame's first frame toward 1; for example index 10, duration 4 and frame
                    // 12 give 0.5.
                    float t = k.isTween && next != null && !next.isEmpty ? (frame - k.frameIndex) / (float) k.duration : 0;
                    // The texture always comes from the current key frame; next only supplies the
                    // values that are blended toward.
                    drawKey(canvas, k, t > 0 ? next : k, t, cx, cy, scale);
                }
                break;
            }
        }
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    private void drawKey(Canvas canvas, KeyFrame a, KeyFrame b, float t, float cx, float cy, float scale) {
        Bitmap bm = textures.get(a.texName);
        if (bm == null) {
            return;
        }
        float sx = lerp(a.scaleX, b.scaleX, t);
        float sy = lerp(a.scaleY, b.scaleY, t);
        double kx = Math.toRadians(lerp(a.skewX, b.skewX, t));
        double ky = Math.toRadians(lerp(a.skewY, b.skewY, t));
        // The matrix steps run in order: centre the texture on the origin, apply its scale and
        // skew, apply the view scale, then move to the stage centre plus the scaled position. So
        // (x, y) names where the texture's centre lands; for example x 20, scale 2 and cx 540 put
        // it at 580.
        matrix.setTranslate(-bm.getWidth() / 2f, -bm.getHeight() / 2f);
        Matrix m = new Matrix();
        m.setValues(new float[]{
                (float) (sx * Math.cos(ky)), (float) (-sy * Math.sin(kx)), 0,
                (float) (sx * Math.sin(ky)), (float) (sy * Math.cos(kx)), 0,
                0, 0, 1});
        matrix.postConcat(m);
        matrix.postScale(scale, scale);
        matrix.postTranslate(cx + lerp(a.x, b.x, t) * scale, cy + lerp(a.y, b.y, t) * scale);
        // Rounded and clamped to 0..255 because blended or stored values may fall outside that
        // range.
        paint.setAlpha(Math.max(0, Math.min(255, Math.round(lerp(a.alpha, b.alpha, t)))));
        canvas.drawBitmap(bm, matrix, paint);
    }

    public void release() {
        for (Bitmap bm : textures.values()) {
            if (bm != null) {
                bm.recycle();
            }
        }
        textures.clear();
    }
}
