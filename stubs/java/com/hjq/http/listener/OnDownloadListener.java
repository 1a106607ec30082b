// Stand-in for the EasyHttp library (com.hjq.http, not served on Maven Central): a small working
// replacement that sends requests with OkHttp and parses replies with Gson.
package com.hjq.http.listener;

import java.io.File;

/** Called on the main thread as a download goes on. */
public interface OnDownloadListener {
    void onStart(File file);

    void onProgress(File file, int progress);

    void onComplete(File file);

    void onError(File file, Exception e);

    void onEnd(File file);
}
