/*
 * Lenient number parsing that returns a default instead of throwing, plus display formatting for
 * large counts, two-digit padding and masking.
 */
package com.bratetix.commonbase.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumUtils {
    /*******
     *字符串转int，若无法转int则转float再转int
     */
    public static int str2Int(String text) {
        return str2Int(text, 0);
    }

    /**
     * Text that is not an integer falls back to float parsing and truncates: "12.7" gives 12,
     * while "abc" or null gives defaultValue.
     */
    public static int str2Int(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            return (int) str2Float(text, defaultValue);
        }
    }

    public static long str2Long(String text) {
        return str2Long(text, 0);
    }

    /**
     * Same fallback as str2Int: "12.9" gives 12, and unparseable text gives defaultValue.
     */
    public static long str2Long(String text, int defaultValue) {
        try {
            return Long.parseLong(text);
        } catch (Exception e) {
            return (long) str2Float(text, defaultValue);
        }
    }


    public static float str2Float(String text) {
        return str2Float(text, 0);
    }

    public static float str2Float(String text, float defaultValue) {
        try {
            return Float.parseFloat(text);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double str2Double(String text) {
        return str2Double(text, 0);
    }

    public static double str2Double(String text, double defaultValue) {
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static BigDecimal str2BigDecimal(String text) {
        return str2BigDecimal(text, 0);
    }

    /**
     * The default is converted through new BigDecimal(double), so the 0 default gives zero.
     */
    public static BigDecimal str2BigDecimal(String text, double defaultValue) {
        try {
            return new BigDecimal(text);
        } catch (Exception e) {
            return new BigDecimal(defaultValue);
        }
    }

    /**
     * Pads single digits: 5 gives "05", while 10 gives "10".
     */
    public static String addZero(int num) {
        return num < 10 ? ("0" + num) : String.valueOf(num);
    }


    /**
     * Empty or null becomes "0". Text longer than 8 is divided by 100000000 with 亿 appended:
     * "123456789" gives "1.23亿". Length 5 to 8 is divided by 10000 with w appended: "54321" gives
     * "5.43w". Text that Long cannot parse is returned unchanged.
     */
    public static String integer2Thousand(String number) {
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }
        if (number.length() > 8) {
            try {
                number = formatDecimal(Long.parseLong(number) / 100000000D, "0.00") + "亿";
            } catch (Exception e) {
            }
        } else if (number.length() > 4) {
            try {
                number = formatDecimal(Long.parseLong(number) / 10000D, "0.00") + "w";
            } catch (Exception e) {
            }
        }
        return number;
    }

    public static String integer2Max9999999(String number) {
        return integer2Max(number, 9999999);
    }

    /**
     * Values above max become max followed by "+": "10000000" with 9999999 gives "9999999+";
     * unparseable text reads as 0 and is kept as is.
     */
    public static String integer2Max(String number, int max) {
        if (str2Long(number) > max) {
            number = max + "+";
        }
        return number;
    }

    public static String formatDecimal(double number, String pattern) {
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        // FLOOR rounding truncates instead of rounding half up: 1.239 with "0.00" gives "1.23".
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return decimalFormat.format(number);
    }

    /**
     * Only text longer than 8 characters is masked, keeping the first and last four: "abcdefghijk"
     * gives "abcd****hijk"; shorter, empty or null text is returned as is.
     */
    public static String hideMobile(String moble) {
        if (!TextUtils.isEmpty(moble)) {
            int len = moble.length();
            if (len > 8) {
                moble = moble.substring(0, 4) + "****" + moble.substring(len - 4);
            }
        }
        return moble;
    }


}
