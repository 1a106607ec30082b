// Stand-in for the EasyHttp library (com.hjq.http, not served on Maven Central): a small working
// replacement that sends requests with OkHttp and parses replies with Gson.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

/** Entry points; callbacks are dropped once the owner is destroyed. */
public final class EasyHttp {

    private EasyHttp() {
    }

    public static GetRequest get(LifecycleOwner owner) {
        return new GetRequest(owner);
    }

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }

    public static DownloadRequest download(LifecycleOwner owner) {
        return new DownloadRequest(owner);
    }
}
