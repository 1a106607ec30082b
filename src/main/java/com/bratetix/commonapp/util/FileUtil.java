package com.bratetix.commonapp.util;

/**
 * The app's name for lib.util.FileUtil: the same static helpers (copyFile, copyFileResult,
 * saveBitmap ...).
 */
public class FileUtil extends lib.util.FileUtil {
}
