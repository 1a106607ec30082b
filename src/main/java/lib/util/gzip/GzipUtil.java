/*
 * Converts text to gzip bytes and back, using UTF-8 on both sides so the two methods round-trip.
 * Failures come back as an empty array or null instead of an exception.
 */
package lib.util.gzip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    /**
     * Gzip of the UTF-8 text; null or empty gives an empty array.
     */
    public static byte[] compress(String str) {
        if (str == null || str.length() == 0) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the gzip stream at the end of the try writes its trailer, so out is read only
        // after the block.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(str.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return new byte[0];
        }
        return out.toByteArray();
    }

    /**
     * UTF-8 text of gzip bytes; null when they are not gzip.
     */
    public static String unCompress2String(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The GZIPInputStream constructor reads the header, so bytes that are not gzip throw here
        // and give null.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            byte[] buffer = new byte[1024];
            int n;
            // read returns -1 at end of stream.
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
