/*
 * Converts dp to pixels by screen density, rounding half up for non-negative values.
 */
package com.bratetix.phone_auth_login;

import android.content.Context;

public class AppUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
