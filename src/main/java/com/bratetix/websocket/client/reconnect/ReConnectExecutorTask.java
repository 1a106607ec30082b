/*
 * A Runnable that a scheduler runs repeatedly, asking the client to reconnect on each run unless
 * its flag has been cleared.
 */
package com.bratetix.websocket.client.reconnect;

import android.util.Log;

import com.bratetix.websocket.client.WebSocketClient;

import lib.util.DateUtil;

public class ReConnectExecutorTask implements Runnable {
    private WebSocketClient mClient;
    public boolean needReconnect = true;
    private long socketCloseTime;

    public ReConnectExecutorTask(WebSocketClient client) {
        mClient = client;
    }

    public void setSocketCloseTime(long currentMS) {
        socketCloseTime = currentMS;
    }

    public void setNeedReconnect(boolean need) {
        needReconnect = need;
    }

    @Override
    public void run() {
        long current = DateUtil.getCurrentMS();
        Log.d("ReConnectExecutorTask", "reconnect...");
        // Cleared by releaseReconnect after an open or a refused retry, so later scheduled runs
        // only log.
        if (needReconnect) {
            mClient.reconnect();
        }

    }
}
