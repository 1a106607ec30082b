/*
 * Progress hook that does nothing by default; subclasses override onProgress to receive byte
 * counts.
 */
package lib.okhttp;

public class ProgressListener {
    public void onProgress(long currentBytesSent, long totalBytes, boolean finished) {
    }
}
