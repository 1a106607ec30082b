// Stand-in for the EasyHttp library (com.hjq.http, not served on Maven Central): a small working
// replacement that sends requests with OkHttp and parses replies with Gson.
package com.hjq.http.config;

import com.google.gson.Gson;
import com.hjq.http.exception.HttpException;
import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns a reply into the callback's type, and a failure into the exception handed to onFail.
 * Both methods have a plain default: a non-2xx status fails, a body is parsed with Gson.
 */
public interface IRequestHandler {

    default Object requestSucceed(HttpRequest<?> httpRequest, Response response, Type type) throws Exception {
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (!response.isSuccessful()) {
            throw new HttpException("HTTP " + response.code() + " " + httpRequest.getUrl());
        }
        if (type == String.class) {
            return text;
        }
        return new Gson().fromJson(text, type);
    }

    default Exception requestFail(HttpRequest<?> httpRequest, Exception e) {
        return e;
    }
}
