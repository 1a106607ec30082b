/*
 * Wraps a byte channel so that a proxy handshake string, built by a subclass, goes out ahead of
 * any caller data.
 */
package com.bratetix.websocket.client;

import com.bratetix.websocket.AbstractWrappedByteChannel;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;

/** * @deprecated */
@Deprecated
public abstract class AbstractClientProxyChannel extends AbstractWrappedByteChannel {

    protected final ByteBuffer proxyHandshake;


    /** * @deprecated */
    @Deprecated
    public AbstractClientProxyChannel( ByteChannel towrap ) {
        super( towrap );
        try {
            // Built once in the constructor, so buildHandShake runs before any subclass
            // constructor body; the buffer position tracks how much has been sent.
            proxyHandshake = ByteBuffer.wrap( buildHandShake().getBytes( "ASCII" ) );
        } catch ( UnsupportedEncodingException e ) {
            throw new RuntimeException( e ); // can't happen
        }
    }


    /** * @deprecated */
    @Deprecated
    @Override
    public int write( ByteBuffer src ) throws IOException {
        // While handshake bytes remain, src is left untouched and the returned count is handshake
        // bytes, so callers must keep writing until src drains.
        if ( proxyHandshake.hasRemaining() ) {
            return super.write( proxyHandshake );
        }
        return super.write( src );
    }

    /** * @deprecated */
    @Deprecated
    public abstract String buildHandShake();
}
