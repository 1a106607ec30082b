/*
 * Base for channels that add behaviour around another ByteChannel: read, write, isOpen and close
 * each forward straight to the wrapped channel, so a subclass overrides only the calls it changes.
 */
package com.bratetix.websocket;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;

/**
 * A ByteChannel that hands every call on to the channel it wraps.
 */
public abstract class AbstractWrappedByteChannel implements ByteChannel {
    private final ByteChannel channel;

    public AbstractWrappedByteChannel(ByteChannel towrap) {
        this.channel = towrap;
    }

    @Override
    public int read(ByteBuffer dst) throws IOException {
        // Returns the wrapped channel's count, including -1 at end of stream.
        return channel.read(dst);
    }

    @Override
    public int write(ByteBuffer src) throws IOException {
        return channel.write(src);
    }

    @Override
    public boolean isOpen() {
        return channel.isOpen();
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }
}
