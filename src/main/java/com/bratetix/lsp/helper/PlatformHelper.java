package com.bratetix.lsp.helper;

import android.app.Application;

/**
 * Set-up of the share and sign-in platforms (the UMeng share kit). The kit is not in this build:
 * WeChat is reached through its own SDK by ShareHelper and SDKLoginHelper with the keys in
 * ShareCache, so there is nothing to register here.
 */
public class PlatformHelper {

    public static void preInit(Application app, String appKey, String channel) {
    }

    public static void init(Application app, String appKey, String channel) {
    }
}
