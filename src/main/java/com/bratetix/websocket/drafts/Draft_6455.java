package com.bratetix.websocket.drafts;

/**
 * RFC 6455, the standard websocket protocol, as done by Java-WebSocket.
 */
public class Draft_6455 extends org.java_websocket.drafts.Draft_6455 implements Draft {
    public Draft_6455() {
        super();
    }
}
