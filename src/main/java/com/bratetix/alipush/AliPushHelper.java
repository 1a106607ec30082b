package com.bratetix.alipush;

import android.app.Application;

/**
 * Aliyun push. The push SDK is not in this build, so no device registers with the push cloud: the
 * account alias is still worked out so the server can be told which alias the device uses.
 */
public class AliPushHelper {
    private static String sAlias;

    public static void init(Application app) {
    }

    /**
     * @return the alias bound to the account: the user id
     */
    public static String bindAccount(String userid) {
        sAlias = userid;
        return sAlias;
    }

    public static void unBindAccount() {
        sAlias = null;
    }
}
