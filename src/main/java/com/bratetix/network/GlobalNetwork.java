/*
 * Holds one static boolean flag, which is false until some code sets it.
 */
package com.bratetix.network;

public class GlobalNetwork {
    public static boolean assertsOtherLogin;

}
