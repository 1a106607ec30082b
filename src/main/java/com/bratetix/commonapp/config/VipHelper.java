package com.bratetix.commonapp.config;

import android.content.res.Resources;

/**
 * Names of the VIP levels: 1 yellow, 2 purple, 3 black (the three VIP types of the shop); 0 or
 * any other level is none.
 */
public class VipHelper {
    private static final String[] NAMES = {"未开通", "黄色VIP", "紫色VIP", "黑色VIP"};

    public static String getVipString(Resources resources, int level) {
        if (level < 0 || level >= NAMES.length) {
            level = 0;
        }
        return NAMES[level];
    }
}
