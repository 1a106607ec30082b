package com.bratetix.commonapp.util;

public class TextFormat {

    /**
     * 0 for null or text that is not a whole number.
     */
    public static int str2Int(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
