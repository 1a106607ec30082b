/*
 * Holds one static method that takes no arguments and returns nothing.
 */
package com.bratetix.firbase;

public class FireBaseHelper {
    public static void getInstanceId() {
    }


}
