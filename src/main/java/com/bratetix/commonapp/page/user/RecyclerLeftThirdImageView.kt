/*
 * An image view that draws only a fraction of itself, cut from one chosen edge. Setting clipRatio
 * or clipSide rebuilds clipRect and redraws. onSizeChanged rebuilds it for new dimensions, and
 * onDraw limits the canvas to it before the normal image drawing.
 */
package com.bratetix.commonapp.page.user

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RecyclerLeftThirdImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {
    // 可以设置裁剪区域
    private val clipRect = RectF()

    // 控制裁剪比例
    var clipRatio: Float = 1.0f
        set(value) {
            // Out-of-range ratios are clamped, so 1.5 becomes 1 (whole view) and -0.2 becomes 0
            // (nothing drawn).
            field = value.coerceIn(0f, 1f)
            // 更新裁剪区域
            updateClipRect()
            invalidate()
        }

    // 设置裁剪的边（例如左侧/右侧/上方/下方）
    var clipSide: ClipSide = ClipSide.START
        set(value) {
            field = value
            updateClipRect()
            invalidate()
        }

    enum class ClipSide { START, END, TOP, BOTTOM }

    init {
        // 开启硬件加速（clipRect 支持硬件加速）
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // 确保 onDraw 会被调用
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateClipRect()
    }

    /**
     * Uses the current width and height, which are 0 before layout; onSizeChanged calls this again
     * once real sizes exist.
     */
    private fun updateClipRect() {
        when (clipSide) {
            // Width 300 with ratio 0.5 keeps x 0..150.
            ClipSide.START -> clipRect.set(0f, 0f, width * clipRatio, height.toFloat())
            // Width 300 with ratio 0.5 keeps x 150..300, the far half.
            ClipSide.END -> clipRect.set(
                width * (1 - clipRatio),
                0f,
                width.toFloat(),
                height.toFloat()
            )

            ClipSide.TOP -> clipRect.set(0f, 0f, width.toFloat(), height * clipRatio)
            ClipSide.BOTTOM -> clipRect.set(
                0f,
                height * (1 - clipRatio),
                width.toFloat(),
                height.toFloat()
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The save is restored after drawing, so the clip does not carry over to anything drawn on
        // this canvas afterwards.
        saveCount = canvas.save()
        canvas.clipRect(clipRect)
        super.onDraw(canvas)

        canvas.restoreToCount(saveCount)
    }

    private var saveCount = 0

    //可见性判断
    private fun isShownToUser(): Boolean {
        if (!this.isShown) return false
        val rect = Rect()
        val globalVisible = this.getGlobalVisibleRect(rect)
        val screenW = resources.displayMetrics.widthPixels
        val screenH = resources.displayMetrics.heightPixels
        return globalVisible && rect.intersect(0, 0, screenW, screenH)
    }

    /**
     * Resetting clipRatio through its setter rebuilds clipRect to the full view, ready for the
     * next image.
     */
    fun clear() {
        setImageDrawable(null)
        clipRatio = 1f
    }
}
