/*
 * Converts dp to pixels with the system display density, truncating; e.g. density 2.75 turns 10 dp
 * into 27.
 */
package com.bratetix.commonapp.util;

import android.content.res.Resources;
import android.util.TypedValue;

public class ScreenUtil {

    public static int dp2px(float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Resources.getSystem().getDisplayMetrics());
    }
}
