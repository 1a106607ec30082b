/*
 * Parses strings into numbers, returning a supplied default (or zero) instead of throwing. Also
 * formats counts for display, either with a leading zero or scaled down with a "w" or "亿" suffix.
 */
package com.bratetix.commonapp.util;

import java.math.BigDecimal;

import lib.util.StringUtil;

public class NumUtils {
    public static int str2Int(String what) {
        return str2Int(what, 0);
    }

    public static int str2Int(String what, int df) {
        try {
            return Integer.parseInt(what);
        } catch (Exception e) {
            // A decimal string falls back to float parsing, so "12.7" gives 12 because the cast
            // truncates. "3000000000" overflows parseInt, and the float cast clamps it to
            // Integer.MAX_VALUE.
            return (int) str2Float(what, df);
        }
    }

    public static long str2Long(String what) {
        return str2Long(what, 0);
    }

    public static long str2Long(String what, int df) {
        try {
            return Long.parseLong(what);
        } catch (Exception e) {
            // The fallback goes through float, which keeps only about seven significant digits, so
            // a long decimal string such as "12345678901.5" does not come back exact.
            return (long) str2Float(what, df);
        }
    }

    public static float str2Float(String what) {
        return str2Float(what, 0);
    }

    public static float str2Float(String what, float df) {
        try {
            return Float.parseFloat(what);
        } catch (Exception e) {
            return df;
        }
    }

    public static double str2Double(String what) {
        return str2Double(what, 0);
    }

    public static double str2Double(String what, double df) {
        try {
            return Double.parseDouble(what);
        } catch (Exception e) {
            return df;
        }
    }

    public static BigDecimal str2BigDecimal(String what) {
        return str2BigDecimal(what, 0);
    }

    public static BigDecimal str2BigDecimal(String what, double df) {
        try {
            return new BigDecimal(what);
        } catch (Exception e) {
            // new BigDecimal(double) keeps the exact binary value of df, so a default of 0.1
            // becomes a long expansion rather than 0.1.
            return new BigDecimal(df);
        }
    }

    public static String addZero(int num) {
        // Only one zero is prepended, e.g. 5 gives "05" and 12 gives "12".
        if (num < 10) {
            return "0" + num;
        }
        return String.valueOf(num);
    }

    public static String integer2Thousand(String num) {
        if (StringUtil.isEmptyOrNull(num)) {
            num = "0";
        }
        try {
            // The unit is chosen by string length, not value. More than 8 characters divides by
            // 100000000 and appends 亿; 5 to 8 characters divides by 10000 and appends w. E.g.
            // "123456" becomes 12.3456, formatted with pattern 0.00, plus "w". A string that fails
            // Long.parseLong is returned unchanged.
            if (num.length() > 8) {
                long l = Long.parseLong(num);
                double d = l;
                double d2 = d / 100000000;
                num = StringUtil.formatDecimal(d2, "0.00") + "亿";
            } else if (num.length() > 4) {
                long l = Long.parseLong(num);
                double d = l;
                double d2 = d / 10000;
                num = StringUtil.formatDecimal(d2, "0.00") + "w";
            }
        } catch (Exception e) {

        }
        return num;
    }
}
