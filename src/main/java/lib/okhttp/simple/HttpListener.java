/*
 * Base listener whose callbacks do nothing by default: request success, exceptions, request and
 * response byte progress, and the path of a finished file load. Subclasses override only the ones
 * they use.
 */
package lib.okhttp.simple;

public class HttpListener {

    public void onHttpSuccess(CallMessage call, String msg) {

    }

    public void onException(CallMessage call, Throwable throwable) {

    }

    public void onRequestProgress(long currentBytesSent, long totalBytes, boolean finished) {
    }

    public void onResponseProgress(long currentBytesRead, long totalBytes, boolean finished) {

    }

    public void onLoadFileDone(String path) {

    }
}
