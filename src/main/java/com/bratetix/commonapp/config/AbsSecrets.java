/*
 * Holds three password strings as static constants read by name elsewhere.
 */
package com.bratetix.commonapp.config;

public class AbsSecrets {
    public static final String ZIP_PASSWORD = "YOUR_ZIP_PASSWORD";
    public static final String ZIP_NEW_PASSWORD = "";
    public static final String API_PASSWORD = "";
}
