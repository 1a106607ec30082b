// Stand-in for the OpenInstall SDK (com.fm.openinstall, not served on Maven Central; install
// attribution from its cloud): no install data is ever reported.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
