package com.bratetix.commonapp.module.versioncheck;

import java.util.Locale;

/**
 * Size of the update APK in bytes; isexist when a complete APK is already on disk.
 */
public class ApkSizeData {
    public boolean isexist;
    public int size;

    public float getSizeMBFloat() {
        return size / 1024f / 1024f;
    }

    public String getSizeMB() {
        return String.format(Locale.US, "%.1fM", getSizeMBFloat());
    }
}
