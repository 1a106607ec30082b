// Stand-in for the EasyHttp library (com.hjq.http, not served on Maven Central): a small working
// replacement that sends requests with OkHttp and parses replies with Gson.
package com.hjq.http.listener;

/** Called on the main thread with the parsed reply, or with the failure. */
public interface OnHttpListener<T> {
    void onSucceed(T result);

    void onFail(Exception e);
}
