/*
 * Listener type with one method that implementers supply to be notified at that startup point.
 */
package com.bratetix.commonapp.module.launcher.launch;

public interface ServiceStartCallback {
    //当后台服务都开始之后
    abstract void onServiceStarted();
}
