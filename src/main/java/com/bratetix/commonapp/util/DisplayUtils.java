/*
 * Converts dp to pixels by the display density, rounding to the nearest pixel.
 */
package com.bratetix.commonapp.util;

import android.content.Context;

public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
