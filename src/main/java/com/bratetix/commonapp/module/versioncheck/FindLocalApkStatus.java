package com.bratetix.commonapp.module.versioncheck;

/**
 * Asks VerCheckHelper to look for an already downloaded APK.
 */
public class FindLocalApkStatus {
}
