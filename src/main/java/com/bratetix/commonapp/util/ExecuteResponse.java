/*
 * Pairs a request's CallMessage with its OkHttp Response. body() returns the same object, so
 * callers can write body().string() as they would on a Response.
 */
package com.bratetix.commonapp.util;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Response;
import lib.okhttp.simple.CallMessage;

public class ExecuteResponse implements Serializable {
    private CallMessage call;
    private Response response;

    public void setCall(CallMessage call) {
        this.call = call;
    }

    public CallMessage getCall() {
        return call;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Needs setResponse first. An OkHttp response body can be read only once, so a second call
     * fails.
     */
    public String string() throws IOException {
        return response.body().string();
    }

    public ExecuteResponse body() {
        return this;
    }
}
