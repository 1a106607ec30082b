package com.bratetix.websocket.drafts;

/**
 * A websocket protocol version; the implementations are org.java_websocket drafts (the served
 * Java-WebSocket library does the protocol work).
 */
public interface Draft {
}
