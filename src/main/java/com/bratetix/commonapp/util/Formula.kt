/*
 * Gives random values in [min, max) from a new Random on each call, and puts a G before group ids.
 */
package com.bratetix.commonapp.util

import java.util.Random

object Formula {
    @JvmStatic
    fun rangeInt(min: Int, max: Int): Int {
        // max must be greater than min, or nextInt throws; rangeInt(3, 5) returns 3 or 4.
        return Random().nextInt(max - min) + min;
    }

    @JvmStatic
    fun rangeFloat(min: Float, max: Float): Float {
        return Random().nextFloat() * (max - min) + min;
    }

    /**
     * 把群组id前面拼接上G
     */
    @JvmStatic
    fun groupAddG(groupId: String): String {
        var newGroupId = groupId
        if (!groupId.startsWith("G")) {
            newGroupId = "G" + groupId
        }
        return newGroupId
    }


}
