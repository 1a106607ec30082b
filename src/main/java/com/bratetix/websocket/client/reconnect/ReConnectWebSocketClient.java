/*
 * Adds automatic reconnection to the socket client: on each close, the subclass's abstract onClose
 * receives the attempt count and decides whether to keep retrying. Retrying starts a single-thread
 * scheduler that runs one shared ReConnectExecutorTask every second. A successful open, or a
 * subclass refusal, clears the task's flag, resets the count and shuts the scheduler down.
 */
package com.bratetix.websocket.client.reconnect;

import com.bratetix.websocket.client.WebSocketClient;
import com.bratetix.websocket.drafts.Draft;
import com.bratetix.websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lib.util.DateUtil;

public abstract class ReConnectWebSocketClient extends WebSocketClient {
    /**
     * Used as both the first delay and the period, in milliseconds, of the retry task.
     */
    private static long EXETASKTIME = 1000;
    private ReConnectExecutorTask mReConnectExecutorTask;
    private ScheduledExecutorService mScheduledExecutorService;
    /**
     * Counts closes since the last release; the subclass sees the value before the current close
     * is counted, e.g. 0 on the first close and 1 on the next.
     */
    private int reConnectCount = 0;

    public ReConnectWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    public ReConnectWebSocketClient(URI serverUri, Draft draft) {
        super(serverUri, draft);
    }

    public ReConnectWebSocketClient(URI serverUri, Map<String, String> httpHeaders) {
        super(serverUri, httpHeaders);
    }

    public ReConnectWebSocketClient(URI serverUri, Draft protocolDraft, Map<String, String> httpHeaders) {
        super(serverUri, protocolDraft, httpHeaders);
    }

    public ReConnectWebSocketClient(URI serverUri, Draft protocolDraft, Map<String, String> httpHeaders, int connectTimeout) {
        super(serverUri, protocolDraft, httpHeaders, connectTimeout);
    }


    @Override
    public void onClose(int code, String reason, boolean remote) {
        boolean doReconnect = onClose(code, reason, remote, reConnectCount);
        if (doReconnect) {
            reconnectOnClose();
        } else {
            releaseReconnect();
        }
    }

    /**
     * @param code
     * @param reason
     * @param remote
     * @param reConnectCount 重连第几次
     * @return true 代表继续重连，false则停止重连
     */
    public abstract boolean onClose(int code, String reason, boolean remote, int reConnectCount);

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        releaseReconnect();
    }

    public final void releaseReconnect() {
        reConnectCount = 0;
        // newExeTask creates the task if none exists, so the flag is cleared even when no retry
        // was ever scheduled.
        newExeTask().setNeedReconnect(false);
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService.shutdownNow();
            // Nulling the field lets a later close build a fresh scheduler, since a shut-down one
            // cannot take new tasks.
            mScheduledExecutorService = null;
        }
    }

    private ReConnectExecutorTask newExeTask() {
        if (mReConnectExecutorTask == null) {
            mReConnectExecutorTask = new ReConnectExecutorTask(this);
        }
        return mReConnectExecutorTask;
    }


    private void reconnectOnClose() {
        reConnectCount++;
        newExeTask().setNeedReconnect(true);
        newExeTask().setSocketCloseTime(DateUtil.getCurrentMS());
        // Only the first close after a release creates a scheduler; later closes just re-arm the
        // flag, so retries stay at once per second rather than stacking.
        if (mScheduledExecutorService == null) {
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            mScheduledExecutorService.scheduleAtFixedRate(newExeTask(), EXETASKTIME, EXETASKTIME, TimeUnit.MILLISECONDS);
        }
    }
}
