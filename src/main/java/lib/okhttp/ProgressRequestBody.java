/*
 * Counts the bytes of a wrapped request body as OkHttp writes them and passes a running total to a
 * ProgressListener. writeTo puts a counting ForwardingSink between the network sink and the
 * wrapped body, buffers it, lets the body write through it and flushes. Each chunk that reaches
 * the counting sink updates the total and notifies the listener. Content type and length come
 * straight from the wrapped body.
 */
package lib.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports the bytes written so far to the listener.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final ProgressListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counting sink is built on each writeTo call, so a body that is written again
        // counts again from zero.
        BufferedSink bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(bufferedSink);
        // Without this flush, bytes still held in the buffer would reach neither the counting sink
        // nor the network, and the last progress call might never report done.
        bufferedSink.flush();
    }

    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;
            // Zero means not fetched yet, so the length is read on the first write. Inside the
            // sink, contentLength() resolves to the outer body's method, which asks the wrapped
            // body.
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                if (progressListener != null) {
                    // done is true when the total equals the length. For example, a 1024-byte body
                    // written in two 512-byte chunks gives (512, 1024, false) and then (1024,
                    // 1024, true). With an unknown length of -1, done is never true.
                    progressListener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
                }
            }
        };
    }
}
