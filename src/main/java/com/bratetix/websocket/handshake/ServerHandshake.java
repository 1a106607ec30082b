package com.bratetix.websocket.handshake;

/**
 * The server's answer to the opening handshake (status and header fields).
 */
public interface ServerHandshake extends org.java_websocket.handshake.ServerHandshake {
}
