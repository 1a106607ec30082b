package com.bratetix.alihuoti;

/**
 * Result of the real-person (liveness) check: 0 passed, 1 not passed, 2 under review, 3 cancelled
 * by the user, 4 error.
 */
public class AliRPBCallBack {
    public static final int PASS = 0;
    public static final int FAIL = 1;
    public static final int IN_AUDIT = 2;
    public static final int CANCEL = 3;
    public static final int EXCEPTION = 4;

    public void onAuthResult(int i) {
    }
}
