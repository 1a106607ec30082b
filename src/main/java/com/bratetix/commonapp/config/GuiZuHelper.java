package com.bratetix.commonapp.config;

import android.content.res.Resources;

import com.bratetix.commonapp.R;

/**
 * Names of the noble levels 1 to 6; any other level has no name.
 */
public class GuiZuHelper {
    private static final int[] NAMES = {R.string.Shop_guizu_name1, R.string.Shop_guizu_name2,
            R.string.Shop_guizu_name3, R.string.Shop_guizu_name4, R.string.Shop_guizu_name5,
            R.string.Shop_guizu_name6};

    public static String getGuiZhuString(Resources resources, int level) {
        if (level < 1 || level > NAMES.length) {
            return "";
        }
        return resources.getString(NAMES[level - 1]);
    }
}
