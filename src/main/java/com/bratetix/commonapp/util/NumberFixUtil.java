/*
 * Shortens view counts: values under 1000 pass through, and larger ones become thousands with "k",
 * e.g. 1500 gives "1.5k" and 2000 gives "2k".
 */
package com.bratetix.commonapp.util;

import lib.util.StringUtil;

public class NumberFixUtil {

    public static String formatViewNum(String num){
        // A null or non-numeric string throws NumberFormatException to the caller.
        long v=Long.valueOf(num);
        if(v<1000){
            return num;
        }else {
            return StringUtil.formatDecimal(v/1000.0f,"0.0").replace(".0","")+"k";
        }
    }
}
