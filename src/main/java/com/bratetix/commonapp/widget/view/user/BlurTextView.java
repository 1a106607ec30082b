/*
 * Draws centered text with a pink glow on top of whatever AppCompatTextView itself renders. Each
 * onDraw paints the text into an offscreen bitmap the size of the view, blurs it with
 * RenderScript's ScriptIntrinsicBlur and draws the result, then draws a 3 px offset copy and
 * finally the main text with a shadow layer. onSizeChanged rebuilds that bitmap, and attach and
 * detach create and release the RenderScript objects and the bitmap, so the view keeps working
 * after being reattached.
 */
package com.bratetix.commonapp.widget.view.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BlurTextView extends AppCompatTextView {
    private Paint textPaint;
    private Bitmap blurBitmap;
    private Canvas blurCanvas;
    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;
    /**
     * ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 20 is within range.
     */
    private float blurRadius = 20f; // 模糊半径

    public BlurTextView(Context context) {
        super(context);
        init(context);
    }

    public BlurTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BlurTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Text size is copied once at construction, and the colour is fixed, so later setTextSize
        // or setTextColor calls do not reach this paint. Center alignment makes x the text's
        // horizontal middle.
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(0xFFFF4081);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createBlurBitmap(w, h);
    }

    /**
     * Recycles the previous bitmap before replacing it. Width and height must be positive, since
     * Bitmap.createBitmap rejects zero.
     */
    private void createBlurBitmap(int width, int height) {
        if (blurBitmap != null) {
            blurBitmap.recycle();
        }
        blurBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurCanvas = new Canvas(blurBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        String text = getText().toString();

        // 绘制模糊
        drawBlurText(canvas, x, y);

        // 绘制主体文字
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centers the text vertically on y. Example: ascent -30 and descent 8 give baseline = y +
        // 11.
        float baseline = y - (fm.ascent + fm.descent) / 2f;

        textPaint.setColor(0xFFFF4081);
        textPaint.setShadowLayer(5f, 0f, 0f, 0x80FF4081);
        canvas.drawText(text, x, baseline, textPaint);
    }

    private void drawBlurText(Canvas canvas, float x, float y) {
        if (blurBitmap == null || blurCanvas == null) return;

        String text = getText().toString();
        // Clears the previous frame's pixels so that blurs do not build up across draws.
        blurCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = y - (fm.ascent + fm.descent) / 2f;

        // 创建模糊用的画笔，在临时Canvas上绘制文字
        Paint blurPaint = new Paint(textPaint);
        blurPaint.setColor(0xFFFFB8D6);
        // 150 out of 255 makes the glow layer about 59 % opaque.
        blurPaint.setAlpha(150); // 模糊层半透明
        blurCanvas.drawText(text, x, baseline, blurPaint);

        // blur returns a new bitmap on each call, leaving blurBitmap as the unblurred source.
        Bitmap blurredBitmap = blur(blurBitmap, blurRadius);
        // 绘制模糊后的内容
        canvas.drawBitmap(blurredBitmap, 0, 0, new Paint());

        // 重置画笔透明度
        blurPaint.setAlpha(100);
        // 额外绘制一层偏移的文字（阴影效果）
        canvas.drawText(text, x + 3, baseline + 3, blurPaint);
    }

    /**
     * U8_4 matches the ARGB_8888 bitmaps made here; the output has the same size and config as the
     * input.
     */
    private Bitmap blur(Bitmap bitmap, float radius) {
        if (bitmap == null) return null;

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation output1 = Allocation.createFromBitmap(renderScript, output);

        blurScript.setRadius(radius);
        blurScript.setInput(input);
        blurScript.forEach(output1);
        output1.copyTo(output);

        // Allocations are destroyed only after copyTo, which has already filled output.
        input.destroy();
        output1.destroy();

        return output;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (renderScript == null) {
            renderScript = RenderScript.create(getContext());
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        }
        // Rebuilds the bitmap on reattach when the view already has a size, because detach set it
        // to null.
        if (blurBitmap == null && getWidth() > 0 && getHeight() > 0) {
            createBlurBitmap(getWidth(), getHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases only this view's RenderScript context; it is created again on attach.
        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
        if (blurBitmap != null) {
            blurBitmap.recycle();
            blurBitmap = null;
            blurCanvas = null;
        }
    }

}
