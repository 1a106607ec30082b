// Stand-in for the EasyHttp library (com.hjq.http, not served on Maven Central): a small working
// replacement that sends requests with OkHttp and parses replies with Gson.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.BodyType;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** Parameters go into the query string. */
public final class GetRequest extends HttpRequest<GetRequest> {

    public GetRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Request createRequest(HttpUrl url, Map<String, Object> params, Request.Builder builder, BodyType bodyType) {
        HttpUrl.Builder query = url.newBuilder();
        if ("".equals(url.encodedQuery())) {
            // an api path ending in "?" leaves an empty query; drop it so no empty name is sent
            query.encodedQuery(null);
        }
        for (Map.Entry<String, Object> e : params.entrySet()) {
            query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder.url(query.build()).get().build();
    }
}
