/*
 * Renders an SVGA animation inline in text. On construction it builds an off-screen SVGAImageView
 * and measures and lays it out at the span's fixed pixel size. It then starts fetching the
 * animation from svgaPath, and when parsing completes the view gets the video item and starts
 * playing. Text layout reserves space through getSize, and draw paints the view's current frame at
 * the span's position. startAnimation and stopAnimation forward to that same view.
 */
package com.bratetix.commonapp.module.room

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.bratetix.commonapp.util.DisplayUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.MalformedURLException
import java.net.URL

/**
 * The defaults convert 20dp wide and 40dp tall to pixels. These sizes drive both the view's layout
 * and the space reserved in the text.
 */
class SVGASpan(private val context: Context, private val svgaPath: String,private val width: Int=DisplayUtils.dp2px(context,20f),private val height: Int=DisplayUtils.dp2px(context,40f)) : ReplacementSpan() {

    private val svgaImageView: SVGAImageView
    private val parser: SVGAParser

    init {
        svgaImageView = SVGAImageView(context).apply {
            // Sized and laid out at the span's width/height, since no parent ever lays it out.
            layoutParams = ViewGroup.LayoutParams(this@SVGASpan.width, this@SVGASpan.height)
            measure(View.MeasureSpec.makeMeasureSpec(this@SVGASpan.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(this@SVGASpan.height, View.MeasureSpec.EXACTLY))
            layout(0, 0, this@SVGASpan.width, this@SVGASpan.height)
        }
        parser = SVGAParser(context)
        // This runs last in init, after svgaImageView and parser are assigned, because showSvgaUrl
        // uses both.
        loadSVGA()
    }

    private fun dp2px(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }
    /**
     * Decoding goes through SVGAParser with a callback, so the span exists and can be drawn before
     * the view has any video item. A MalformedURLException from URL(url) is rethrown as a
     * RuntimeException, which reaches the constructor through loadSVGA.
     */
    fun showSvgaUrl(imageView: SVGAImageView, url: String) {
        Log.e("svga",url)
        try {
            this.parser?.decodeFromURL(
                URL(url),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        imageView.setVideoItem(videoItem)
                        imageView.startAnimation()
                    }

                    // A parse failure is only logged, and the view is left without a video item.
                    override fun onError() {
                        Log.e("aaa","aaa")
                    }
                })
        } catch (e1: MalformedURLException) {
            throw RuntimeException(e1)
        }
    }

    private fun loadSVGA() {

        showSvgaUrl(svgaImageView, svgaPath)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is null when only the width is requested. Otherwise the line's top and bottom are
        // moved to sit around half the span height minus half the text height. For example, with
        // height 80, top -30 and bottom 8: textHeight is 38 and the center is 40-19=21, so top
        // becomes 2 and bottom becomes 40.
        fm?.let {
            val textHeight = (fm.bottom - fm.top)
            val drawableHeight = height / 2
            val drawableCenter = drawableHeight - textHeight / 2
            fm.top = drawableCenter - textHeight / 2
            fm.bottom = drawableCenter + textHeight / 2
        }
        // The advance is always the span width, however many characters the span replaces.
        return width

    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.save()
        // The view was laid out at (0,0), so the canvas is moved to the span's x and the line top
        // first. save/restore keeps this translation from affecting later drawing.
        canvas.translate(x, top.toFloat())
        this.svgaImageView.draw(canvas)
        canvas.restore()
    }

    // 停止动画
    fun stopAnimation() {
        svgaImageView.stopAnimation()
    }

    // 开始动画
    fun startAnimation() {
        svgaImageView.startAnimation()
    }
}
