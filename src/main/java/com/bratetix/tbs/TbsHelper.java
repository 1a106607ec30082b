/*
 * An empty class with no fields or methods.
 */
package com.bratetix.tbs;

public class TbsHelper {
}
