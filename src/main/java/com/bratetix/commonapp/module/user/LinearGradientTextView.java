/*
 * Text view that paints its text with a two-color linear gradient, taking colors and angle from
 * XML attributes, from setters, or from the defaults. The shader is rebuilt whenever the layout
 * bounds change and on every setter call, and it is sized from the current width and height. A
 * setter called before the first layout therefore shows nothing until onLayout runs.
 */
package com.bratetix.commonapp.module.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratetix.commonapp.R;

public class LinearGradientTextView extends AppCompatTextView {
    private int startColor = 0xFFFF4081; // 默认起始颜色
    private int endColor = 0xFFFFD54F; // 默认结束颜色
    private float gradientAngle = 0f; // 默认渐变角度

    public LinearGradientTextView(Context context) {
        super(context);
        init(null);
    }

    public LinearGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LinearGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        // With no attributes, as from the code-only constructor, the default colors and angle
        // stay.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LinearGradientTextView);

            // 从XML中获取颜色属性，使用TypedArray更合适，可以处理主题和样式
            startColor = typedArray.getColor(R.styleable.LinearGradientTextView_linearStartColor, startColor);
            endColor = typedArray.getColor(R.styleable.LinearGradientTextView_linearEndColor, endColor);

            // 从XML中获取渐变角度属性
            gradientAngle = typedArray.getFloat(R.styleable.LinearGradientTextView_linearGradientAngle, gradientAngle);

            typedArray.recycle();
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The shader uses absolute pixel coordinates, so it is rebuilt only when the bounds
        // actually change.
        if (changed) {
            applyGradient();
        }
    }

    private void applyGradient() {
        int width = getWidth();
        int height = getHeight();
        // With a zero width or height nothing is applied; onLayout applies the gradient later.
        if (width > 0 && height > 0) {
            double radian = Math.toRadians(gradientAngle);
            float startX = 0;
            float startY = 0;

            // 对角线长度，用于任意角度的渐变终点
            float length = (float) Math.sqrt(width * width + height * height);
            float endX;
            float endY;
            // Angles 0 and 90 end exactly at the right or bottom edge. Any other angle ends at the
            // diagonal length along that angle from the top-left corner; for 45 on 300×400 that is
            // about (353.6, 353.6).
            if (gradientAngle == 0) { // 水平从左到右
                endX = width;
                endY = startY;
            } else if (gradientAngle == 90) { // 垂直从上到下
                endX = startX;
                endY = height;
            } else if (gradientAngle == 45) {
                endX = (float) (length * Math.cos(radian));
                endY = (float) (length * Math.sin(radian));
            } else {
                endX = (float) (length * Math.cos(radian));
                endY = (float) (length * Math.sin(radian));
            }

            LinearGradient linearGradient = new LinearGradient(startX, startY, endX, endY, new int[]{startColor, endColor},
                    null, Shader.TileMode.CLAMP);
            getPaint().setShader(linearGradient);
            invalidate(); // 重绘以应用渐变
        }

    }

    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        applyGradient();
    }

    public void setGradientAngle(float angle) {
        gradientAngle = angle;
        applyGradient();
    }
}
