/*
 * Draws the text with a diagonal three-stop gradient that flows sideways in an endless loop.
 * onSizeChanged builds the gradient across the view's bounds, sets it as the text paint's shader
 * and starts the animator. Each animator frame shifts the gradient by a fraction of the width and
 * redraws. Reattaching resumes the loop once a gradient exists, and detaching cancels it.
 */
package com.bratetix.commonapp.widget.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

class DynamicDiagonalGoldTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, android.R.attr.textViewStyle)
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) : super(
        context,
        attributeSet,
        defStyle
    ) {
        // This is the TextView's own text paint, so the shader set later colours the drawn glyphs.
        paint = getPaint();
        paint.textSize = textSize;
        paint.typeface = typeface;
        paint.color = Color.parseColor("#ff0000");
        paint.isAntiAlias = true
    }

    // 渐变对象
    private var linearGradient: LinearGradient? = null

    private lateinit var paint: Paint

    // 变换矩阵
    private val gradientMatrix = Matrix()
    /**
     * Fraction of the width that the gradient is shifted by, driven from 0 to 1 by the animator.
     */
    private var gradientOffset: Float = 0.5f

    // 延迟初始化动画
    private val animator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1500L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator() // 保持匀速流动

            addUpdateListener {
                gradientOffset = it.animatedValue as Float
                // At offset 0.25 on a view 200px wide, the gradient moves 50px; REPEAT tiling
                // fills the exposed edge.
                gradientMatrix.setTranslate(width * gradientOffset, 0f)
                linearGradient?.setLocalMatrix(gradientMatrix)
                invalidate()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With zero width no gradient is built, so onAttachedToWindow will not start the loop
        // either.
        if (w == 0) {
            return
        }

        // 定义起点/终点（对角线）
        val startX = 0f
        val startY = 0f
        val endX = w.toFloat()
        val endY = h.toFloat()

        // 定义渐变颜色
        val color0 = Color.parseColor("#A301FF")
        val color1 = Color.parseColor("#12D2AB")
        // Matching first and last colours let the repeated tiles join without a hard edge.
        val colors = intArrayOf(color0, color1, color0) // 循环色，首尾相同
        val positions = floatArrayOf(0.0f, 0.5f, 1.0f)

        // 创建对角线线性渐变
        linearGradient = LinearGradient(
            startX, startY,
            endX, endY,
            colors, positions,
            Shader.TileMode.REPEAT
        )
        paint.color = color0
        // 应用渐变到画笔
        paint.shader = linearGradient
        // Runs on every resize; the running check in startFlowAnimation keeps an active loop from
        // restarting.
        startFlowAnimation()
    }

    // 启动流动动画
    fun startFlowAnimation() {
        // The first call here creates the lazy animator.
        if (!animator.isRunning) {
            animator.start()
        }
    }

    // 停止动画
    fun stopFlowAnimation() {
        if (animator.isRunning) {
            animator.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the flow after a re-attach once the gradient has been built.
        if (linearGradient != null) {
            startFlowAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopFlowAnimation()
    }
}
