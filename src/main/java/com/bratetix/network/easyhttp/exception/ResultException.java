/*
 * An EasyHttp exception that also carries the parsed HttpData response, so a handler can read its
 * codes and message after catching it.
 */
package com.bratetix.network.easyhttp.exception;

import com.hjq.http.exception.HttpException;
import com.bratetix.network.easyhttp.model.HttpData;

public final class ResultException extends HttpException {

    private final HttpData<?> mData;

    public ResultException(String msg, HttpData<?> data) {
        super(msg);
        mData = data;
    }

    public ResultException(String msg, Throwable throwable, HttpData<?> data) {
        super(msg, throwable);
        mData = data;
    }

    /**
     * Returns null if null was passed to the constructor.
     */
    public HttpData<?> getHttpData() {
        return mData;
    }
}
