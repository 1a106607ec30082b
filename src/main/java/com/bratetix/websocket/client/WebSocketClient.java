/*
 * Adapts the Java-WebSocket client so callers use only this package's Draft and ServerHandshake
 * types. Each constructor passes its arguments to the library client, with Draft_6455 as the
 * default protocol. The library calls the final onOpen, which wraps its handshake and hands it to
 * the subclass's onOpen; text frames and closing stay with the library's abstract callbacks, and
 * binary frames are dropped unless a subclass overrides them.
 */
package com.bratetix.websocket.client;

import com.bratetix.websocket.drafts.Draft;
import com.bratetix.websocket.drafts.Draft_6455;
import com.bratetix.websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

/**
 * Websocket client on the served Java-WebSocket library (org.java_websocket). Subclasses get the
 * server handshake as this package's ServerHandshake.
 */
public abstract class WebSocketClient extends org.java_websocket.client.WebSocketClient {

    public WebSocketClient(URI serverUri) {
        this(serverUri, new Draft_6455());
    }

    public WebSocketClient(URI serverUri, Draft draft) {
        // The cast needs draft to also be an org.java_websocket Draft, as this package's
        // Draft_6455 is; any other Draft implementation throws ClassCastException here.
        super(serverUri, (org.java_websocket.drafts.Draft) draft);
    }

    public WebSocketClient(URI serverUri, Map<String, String> httpHeaders) {
        this(serverUri, new Draft_6455(), httpHeaders);
    }

    public WebSocketClient(URI serverUri, Draft protocolDraft, Map<String, String> httpHeaders) {
        super(serverUri, (org.java_websocket.drafts.Draft) protocolDraft, httpHeaders);
    }

    /**
     * connectTimeout is handed to the library, which uses it as the socket connect timeout in
     * milliseconds.
     */
    public WebSocketClient(URI serverUri, Draft protocolDraft, Map<String, String> httpHeaders, int connectTimeout) {
        super(serverUri, (org.java_websocket.drafts.Draft) protocolDraft, httpHeaders, connectTimeout);
    }

    /**
     * Final so subclasses cannot take the library callback; the anonymous adapter forwards each of
     * its six methods to the library's handshake object, so status and header lookups give the
     * same answers.
     */
    @Override
    public final void onOpen(final org.java_websocket.handshake.ServerHandshake handshakedata) {
        onOpen(new ServerHandshake() {
            @Override
            public short getHttpStatus() {
                return handshakedata.getHttpStatus();
            }

            @Override
            public String getHttpStatusMessage() {
                return handshakedata.getHttpStatusMessage();
            }

            @Override
            public Iterator<String> iterateHttpFields() {
                return handshakedata.iterateHttpFields();
            }

            @Override
            public String getFieldValue(String name) {
                return handshakedata.getFieldValue(name);
            }

            @Override
            public boolean hasFieldValue(String name) {
                return handshakedata.hasFieldValue(name);
            }

            @Override
            public byte[] getContent() {
                return handshakedata.getContent();
            }
        });
    }

    /**
     * Receives the adapted handshake once the connection is open; use getHttpStatus or
     * getFieldValue to read the server's reply.
     */
    public abstract void onOpen(ServerHandshake handshakedata);

    /**
     * Binary frames; ignored unless overridden.
     */
    @Override
    public void onMessage(ByteBuffer bytes) {
    }
}
