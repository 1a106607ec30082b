/*
 * A LinearLayout for the top of a screen that reserves space with two child views sized at
 * runtime: one for the status bar height and one for an extra safe-area height. Attributes are
 * read before init, and they choose a mode, whether the extra strip is used and whether the first
 * strip gets a foreground tint. Both children stay zero high until setStatus supplies the heights.
 * The mode decides whether setStatus paints this container's background with the given color,
 * forces it to black, or leaves it alone.
 */
package com.bratetix.commonbase.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.bratetix.commonbase.R;

/**
 * 实现了顶部透明的效果。
 * 可以通过颜色控制
 * 可以是背景为底色
 * 用法：需要在Layout最上面添加
 */
public class StatusBarView extends LinearLayout {
    /**
     * Values of the sbv_mode attribute. Any value other than 1 or 2, including 3, leaves the
     * background untouched in setStatus.
     */
    private static final int MODE_NORMAL = 1;
    private static final int MODE_BLACK = 2;
    private static final int MODE_TRANS = 3;
    private boolean mNeedExtra;
    private boolean mNeedFore;

    int mMode = MODE_NORMAL;
    private View v_b_status;
    private View v_b_status_extra;

    /**
     * Code-created instances skip attribute reading, so mNeedExtra and mNeedFore keep Java's false
     * rather than the XML default of true, and mMode stays MODE_NORMAL.
     */
    public StatusBarView(Context context) {
        super(context);
        init();
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, because init chooses the foreground from mNeedFore.
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StatusBarView, defStyleAttr, defStyleRes);

        mMode = typedArray.getInteger(R.styleable.StatusBarView_sbv_mode, MODE_NORMAL);
        mNeedExtra = typedArray.getBoolean(R.styleable.StatusBarView_sbv_need_extra, true);
        mNeedFore = typedArray.getBoolean(R.styleable.StatusBarView_sbv_need_fore, true);


        // The TypedArray goes back to the framework once the three values are copied into fields.
        typedArray.recycle();
    }

    private void init() {
        v_b_status = new View(getContext());
        ViewGroup.LayoutParams v_status_lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);// 为了解决顶部透明的部分。
        // Only the first strip gets a foreground, loaded from a color resource as a drawable. The
        // extra strip never has one.
        if (mNeedFore) {
            v_b_status.setForeground(ResourcesCompat.getDrawable(getResources(), R.color.base_statusbar_foreground, getContext().getTheme()));
        } else {
            v_b_status.setForeground(ResourcesCompat.getDrawable(getResources(), R.color.transparent, getContext().getTheme()));
        }
        v_b_status.setBackgroundColor(getResources().getColor(R.color.transparent)); //为了底色
        addView(v_b_status, v_status_lp);// 增加statusBar view

        v_b_status_extra = new View(getContext());
        v_b_status_extra.setBackgroundColor(getResources().getColor(R.color.transparent));// 为了底色


        addView(v_b_status_extra, v_status_lp);// 增加第二层
    }

    /**
     * Heights are in pixels. For example, setStatus(0xFF2196F3, 72, 30) with XML defaults makes
     * strips 72 and 30 high and paints the container that color. MODE_BLACK swaps in opaque black,
     * and MODE_TRANS keeps the old background.
     */
    public void setStatus(int color, int statusBarHeight, int statusBarHeightExtra) {//颜色，系统状态栏高度，安全高度（刘海等）

        // Reads back the params attached in init, which every constructor runs before this can be
        // called.
        ViewGroup.LayoutParams b_v_lp = v_b_status.getLayoutParams();
        b_v_lp.height = statusBarHeight;
        v_b_status.setLayoutParams(b_v_lp);


        ViewGroup.LayoutParams b_v_extra_lp = v_b_status_extra.getLayoutParams();//刘海等安全区域
        // With mNeedExtra off, the extra strip collapses to 0 whatever height is passed.
        if (mNeedExtra) {
            b_v_extra_lp.height = statusBarHeightExtra;

        } else {
            b_v_extra_lp.height = 0;
        }
        v_b_status_extra.setLayoutParams(b_v_extra_lp);
        boolean needChangeMode = false;
        if (mMode == MODE_NORMAL) {
            needChangeMode = true;

        } else if (mMode == MODE_BLACK) {
            needChangeMode = true;
            color = 0XFF000000;
        }

        if (needChangeMode) {
            setBackgroundColor(color);//设置底色，黑色模式下固定为黑色
        }
    }


}
