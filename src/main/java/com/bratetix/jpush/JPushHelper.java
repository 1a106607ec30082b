/*
 * Static push setup entry point that takes the Application at startup.
 */
package com.bratetix.jpush;

import android.app.Application;

public class JPushHelper {

    // 初始化
    public static void init(Application app) {
    }
}
