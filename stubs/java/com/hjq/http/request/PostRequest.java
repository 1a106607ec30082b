// Stand-in for the EasyHttp library (com.hjq.http, not served on Maven Central): a small working
// replacement that sends requests with OkHttp and parses replies with Gson.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.BodyType;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** Parameters go into a form body, or a JSON body when the server asks for JSON. */
public final class PostRequest extends HttpRequest<PostRequest> {

    public PostRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Request createRequest(HttpUrl url, Map<String, Object> params, Request.Builder builder, BodyType bodyType) {
        return builder.url(url).post(bodyType == BodyType.JSON ? jsonBody(params) : formBody(params)).build();
    }
}
