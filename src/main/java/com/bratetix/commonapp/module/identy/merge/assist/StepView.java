/*
 * Draws a step indicator inside a ConstraintLayout. For N steps it builds N numbered square labels
 * and N+1 line segments, each set laid out as its own horizontal spread chain across the full
 * width, so the labels sit over the row of lines. setMax rebuilds all children when the count
 * changes, and setProgress swaps backgrounds to mark the leading steps and their lines as done.
 * Both backgrounds come from XML drawables: a state list with more than one state supplies its
 * first state for done steps and its second for the rest.
 */
package com.bratetix.commonapp.module.identy.merge.assist;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;

public class StepView extends ConstraintLayout {

    private Drawable mLineDrawable;
    private Drawable mTextDrawable;
    private int mTextSize;
    private int mTextColor;

    /**
     * setProgress overwrites this, as setMax does mDeMax, so a rebuild in setMax reapplies the
     * latest progress rather than the XML default.
     */
    private int mDeProgress;// 默认进度

    private int mDeMax;// 默认长度

    private int mProgress;// 现在进度
    private int mMax;// 现在长度

    private View[] lines;
    private TextView[] texts;

    /**
     * Without attributes every value stays zero or null, so init's setMax(0) matches the current
     * max and returns at once, leaving the view empty until setMax is called.
     */
    public StepView(Context context) {
        super(context);
        init();
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.StepView, defStyleAttr, defStyleRes);
        // Text size defaults to 20px and color to 0.
        mTextDrawable = typedArray.getDrawable(R.styleable.StepView_stepview_text_drawable);
        mLineDrawable = typedArray.getDrawable(R.styleable.StepView_stepview_line_drawable);
        mDeProgress = typedArray.getInteger(R.styleable.StepView_stepview_de_progress, 0);
        mDeMax = typedArray.getInteger(R.styleable.StepView_stepview_de_max, 0);
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.StepView_stepview_text_size, 20);
        mTextColor = typedArray.getColor(R.styleable.StepView_stepview_text_color, 0);
        typedArray.recycle();
    }

    private void init() {
        // With attributes this builds stepview_de_max steps; since mMax starts at 0, a default of
        // 0 builds nothing.
        setMax(mDeMax);
    }

    public void setMax(int max) {
        if (mMax == max) {
            return;
        }
        mDeMax = max;
        mMax = max;
        // A zero or negative count is stored but leaves the current children in place.
        if (mMax <= 0) {
            return;
        }
        removeAllViews();

        // Line ids run 1..mMax+1 and label ids run 100, 200, ... mMax*100. Constraints find
        // neighbours by these ids, and the two ranges stay apart only while mMax is below 99.
        lines = new View[mMax + 1];
        texts = new TextView[mMax];

        // With mMax = 3 this adds lines with ids 1 to 4. Line i attaches left to id i (the
        // previous line) and right to id i+2 (the next line), and both ends attach to the parent.
        // Zero widths make the lines share the row equally, at 30% of the height.
        for (int i = 0; i <= mMax; i++) {
            int left = i;
            int right = i + 2;
            View line = new View(getContext());
            line.setId(i + 1);
            line.setBackground(getLineNormal());
            line.setSelected(true);
            LayoutParams layoutParams = new LayoutParams(0,0);
            layoutParams.matchConstraintPercentHeight = 0.3f;
            layoutParams.horizontalChainStyle = LayoutParams.CHAIN_SPREAD;
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
            layoutParams.verticalBias = 0.5f;
            if (i == 0) {
                layoutParams.leftToLeft = LayoutParams.PARENT_ID;
            } else {
                layoutParams.leftToRight = left;
            }
            if (i == mMax) {
                layoutParams.rightToRight = LayoutParams.PARENT_ID;
            } else {
                layoutParams.rightToLeft = right;
            }
            addView(line, layoutParams);
            lines[i] = line;
        }

        for (int i = 0; i < mMax; i++) {
            // Labels chain the same way with ids scaled by 100: label i sits between ids i*100 and
            // (i+2)*100. The "w,1:1" ratio makes each label's width equal its full height.
            int left = i * 100;
            int right = (i + 2) * 100;
            TextView textView = new TextView(getContext());
            textView.setId((i + 1) * 100);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            textView.setTextColor(mTextColor);
            textView.setGravity(Gravity.CENTER);
            textView.setBackground(getTextNormal());
            textView.setText(String.valueOf(i + 1));

            ConstraintLayout.LayoutParams layoutParams = new LayoutParams(0, 0);
            layoutParams.matchConstraintPercentHeight = 1f;
            layoutParams.dimensionRatio = "w,1:1";
            layoutParams.horizontalChainStyle = LayoutParams.CHAIN_SPREAD;
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
            layoutParams.verticalBias = 0.5f;
            if (i == 0) {
                layoutParams.leftToLeft = LayoutParams.PARENT_ID;
            } else {
                layoutParams.leftToRight = left;
            }
            if (i == mMax - 1) {
                layoutParams.rightToRight = LayoutParams.PARENT_ID;
            } else {
                layoutParams.rightToLeft = right;
            }
            addView(textView, layoutParams);
            texts[i] = textView;
        }
        // Setting mProgress one below the target defeats the equality check in setProgress, so the
        // new children always get their progress colours.
        mProgress = mDeProgress - 1;
        setProgress(mDeProgress);
    }


    public void setProgress(int progress) {
        if (mProgress == progress) {
            return;
        }
        mDeProgress = progress;
        mProgress = progress;
        for (int i = 0; i < mMax; i++) {
            if (mProgress > i) {
                lines[i].setBackground(getLineSelected());
                if (i == mMax - 1) {
                    lines[mMax].setBackground(getLineSelected());
                }
                texts[i].setBackground(getTextSelected());
            } else {
                lines[i].setBackground(getLineNormal());
                if (i == mMax - 1) {
                    lines[mMax].setBackground(getLineNormal());
                }
                texts[i].setBackground(getTextNormal());
            }
        }
    }

    /**
     * State index 1 serves as the normal look and index 0 as the selected look, whatever order the
     * XML lists them in; a plain drawable, or a list with a single state, is used for both.
     */
    private Drawable getLineNormal() {
        if (mLineDrawable instanceof StateListDrawable) {
            StateListDrawable lineLL = (StateListDrawable) mLineDrawable;
            if (lineLL.getStateCount() > 1) {
                return lineLL.getStateDrawable(1);
            }
        }
        return mLineDrawable;
    }

    private Drawable getLineSelected() {
        if (mLineDrawable instanceof StateListDrawable) {
            StateListDrawable lineLL = (StateListDrawable) mLineDrawable;
            if (lineLL.getStateCount() > 1) {
                return lineLL.getStateDrawable(0);
            }
        }
        return mLineDrawable;
    }

    private Drawable getTextNormal() {
        if (mTextDrawable instanceof StateListDrawable) {
            StateListDrawable textLL = (StateListDrawable) mTextDrawable;
            if (textLL.getStateCount() > 1) {
                return textLL.getStateDrawable(1);
            }
        }
        return mTextDrawable;
    }

    private Drawable getTextSelected() {
        if (mTextDrawable instanceof StateListDrawable) {
            StateListDrawable textLL = (StateListDrawable) mTextDrawable;
            if (textLL.getStateCount() > 1) {
                return textLL.getStateDrawable(0);
            }
        }
        return mTextDrawable;
    }
}
