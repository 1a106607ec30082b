// Stand-in for the EasyHttp library (com.hjq.http, not served on Maven Central): a small working
// replacement that sends requests with OkHttp and parses replies with Gson.
package com.hjq.http.config;

/** A request: its path (added to the host); its non-static fields are sent as parameters. */
public interface IRequestApi {
    String getApi();
}
