/*
 * Checks GzipUtil against java.util.zip. A frame compressed by GZIPOutputStream must decompress to
 * the same string, compress and unCompress2String must round-trip, and bytes that are not gzip
 * must give null instead of an exception.
 */
package lib.util.gzip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/** The chat socket's frames: gzip of UTF-8 JSON, read from the frame's ByteBuffer. */
public class GzipUtilTest {

    private static String chatMessage() {
        StringBuilder content = new StringBuilder();
        // 200 repetitions of CJK characters and an emoji make a long body with 3- and 4-byte UTF-8
        // sequences, so a wrong charset or a truncated buffer shows up.
        for (int i = 0; i < 200; i++) {
            content.append("你好😀").append(i);
        }
        return "{\"action\":\"chat\",\"from\":\"10001\",\"to\":\"10002\",\"body\":{\"content\":\"" + content + "\"}}";
    }

    @Test
    public void serverFrameReadsBackAsTheMessage() throws Exception {
        String msg = chatMessage();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream must be closed before toByteArray, since closing is what writes the gzip
        // trailer.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(msg.getBytes(StandardCharsets.UTF_8));
        }
        ByteBuffer frame = ByteBuffer.wrap(out.toByteArray());
        assertEquals(msg, GzipUtil.unCompress2String(frame.array()));
    }

    @Test
    public void whatTheAppSendsRoundTrips() {
        String msg = chatMessage();
        assertEquals(msg, GzipUtil.unCompress2String(GzipUtil.compress(msg)));
    }

    @Test
    public void aFrameThatIsNotGzipGivesNull() {
        assertNull(GzipUtil.unCompress2String("{\"action\":\"ping\"}".getBytes(StandardCharsets.UTF_8)));
    }
}
