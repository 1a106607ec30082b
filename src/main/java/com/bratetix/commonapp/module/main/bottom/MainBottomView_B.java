package com.bratetix.commonapp.module.main.bottom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bottom bar in the layouts of the older main screens; it behaves as MainBottomView2.
 */
public class MainBottomView_B extends MainBottomView2 {

    public MainBottomView_B(Context context) {
        super(context);
    }

    public MainBottomView_B(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainBottomView_B(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
