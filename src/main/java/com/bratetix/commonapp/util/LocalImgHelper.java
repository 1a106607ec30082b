/*
 * Maps numeric user levels and ranks to bundled badge drawables, clamping out-of-range input to
 * the first or last badge.
 */
package com.bratetix.commonapp.util;

import com.bratetix.commonapp.R;

public class LocalImgHelper {

    private LocalImgHelper() {

    }

    public static int getLevelImg(int level) {
        // Levels are one-based: level 1 gives ic_level_0, level 10 or higher gives ic_level_9, and
        // 0 or any negative value gives ic_level_0.
        level = Math.max(Math.min(9, level - 1), 0);
        int[] imgs = new int[]{R.mipmap.ic_level_0, R.mipmap.ic_level_1, R.mipmap.ic_level_2,
                R.mipmap.ic_level_3, R.mipmap.ic_level_4, R.mipmap.ic_level_5, R.mipmap.ic_level_6,
                R.mipmap.ic_level_7, R.mipmap.ic_level_8, R.mipmap.ic_level_9};
        return imgs[level];
    }

    public static int getGuizuImg(int cul) {
        // No shift here: 0 gives the first of seven badges, 6 or more gives the last, and
        // negatives give the first.
        cul = Math.max(Math.min(6, cul), 0);
        int[] imgs = new int[]{R.mipmap.ic_guizu_nan, R.mipmap.ic_guizu_zi, R.mipmap.ic_guizu_bo, R.mipmap.ic_guizu_hou, R.mipmap.ic_guizu_gong, R.mipmap.ic_guizu_di, R.mipmap.ic_guizu_sheng};
        return imgs[cul];
    }
}
