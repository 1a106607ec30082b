// Stand-in for the EasyHttp library (com.hjq.http, not served on Maven Central): a small working
// replacement that sends requests with OkHttp and parses replies with Gson.
package com.hjq.http.config;

/** Lets a request pick its own host instead of the configured server's. */
public interface IRequestHost {
    String getHost();
}
