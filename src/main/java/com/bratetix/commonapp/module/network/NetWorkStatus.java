package com.bratetix.commonapp.module.network;

/**
 * Posted by NetWorkChangeReceiver when the connection changes.
 */
public class NetWorkStatus {
    public boolean isWifiValied;
    public boolean is4GValied;
}
