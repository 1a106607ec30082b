/*
 * Declares an empty utility class with no fields or methods.
 */
package com.bratetix.commonapp.util;

public class PackageNameUtil {
}
