package com.bratetix.commonapp.module.versioncheck;

/**
 * Download progress of the APK, 0 to 100.
 */
public class ApkLoadStatus {
    public int progress;
}
