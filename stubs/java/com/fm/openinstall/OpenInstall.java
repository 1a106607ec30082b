// Stand-in for the OpenInstall SDK (com.fm.openinstall, not served on Maven Central; install
// attribution from its cloud): no install data is ever reported.
package com.fm.openinstall;

import android.content.Context;

import com.fm.openinstall.listener.AppInstallAdapter;

public final class OpenInstall {

    private OpenInstall() {
    }

    public static void preInit(Context context) {
    }

    public static void init(Context context) {
    }

    /** The cloud can't be reached, so the listener is never called. */
    public static void getInstall(AppInstallAdapter adapter) {
    }
}
