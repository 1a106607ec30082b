// Stand-in for the EasyHttp library (com.hjq.http, not served on Maven Central): a small working
// replacement that sends requests with OkHttp and parses replies with Gson.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One call: the api's path is added to the host (the api's own if it is an IRequestHost, else the
 * server's) and its non-null instance fields become parameters. The configured interceptor, then
 * this request's, may add more. The reply goes through the configured handler and reaches the
 * listener on the main thread, parsed into the type argument of the listener's class.
 */
public abstract class HttpRequest<T extends HttpRequest<?>> {

    private final LifecycleOwner mOwner;
    private IRequestApi mApi;
    private IRequestInterceptor mInterceptor;
    private String mUrl;

    HttpRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mApi = api;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T interceptor(IRequestInterceptor interceptor) {
        mInterceptor = interceptor;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return mApi;
    }

    public String getUrl() {
        return mUrl;
    }

    protected abstract Request createRequest(HttpUrl url, Map<String, Object> params, Request.Builder builder, BodyType bodyType);

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void request(OnHttpListener listener) {
        EasyConfig config = EasyConfig.getInstance();
        IRequestServer server = config.getServer();
        String host = mApi instanceof IRequestHost ? ((IRequestHost) mApi).getHost() : server.getHost();
        mUrl = host + mApi.getApi();

        HttpParams params = new HttpParams();
        // Every instance field that is not static or transient, including inherited ones, becomes
        // a parameter under its Java name, and field annotations are not read. EasyHttp's own
        // parser honours its @HttpIgnore and @HttpRename annotations.
        for (Class<?> c = mApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    params.put(field.getName(), field.get(mApi));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        HttpHeaders headers = new HttpHeaders();
        if (config.getInterceptor() != null) {
            config.getInterceptor().interceptArguments(this, params, headers);
        }
        if (mInterceptor != null) {
            mInterceptor.interceptArguments(this, params, headers);
        }

        HttpUrl url = HttpUrl.parse(mUrl);
        if (url == null) {
            dispatchFail(listener, new IOException("bad url: " + mUrl));
            return;
        }
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> e : headers.getHeaders().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        Request request = createRequest(url, params.getParams(), builder, server.getBodyType());
        send(request, listener, typeOf(listener), config.getRetryCount());
    }

    @SuppressWarnings("rawtypes")
    private void send(Request request, OnHttpListener listener, Type type, int retriesLeft) {
        EasyConfig config = EasyConfig.getInstance();
        config.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0) {
                    main().postDelayed(() -> send(request, listener, type, retriesLeft - 1), config.getRetryTime());
                } else {
                    dispatchFail(listener, config.getHandler().requestFail(HttpRequest.this, e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try {
                    result = config.getHandler().requestSucceed(HttpRequest.this, response, type);
                } catch (Exception e) {
                    dispatchFail(listener, config.getHandler().requestFail(HttpRequest.this, e));
                    return;
                } finally {
                    response.close();
                }
                main().post(() -> {
                    if (isAlive()) {
                        listener.onSucceed(result);
                    }
                });
            }
        });
    }

    @SuppressWarnings("rawtypes")
    private void dispatchFail(OnHttpListener listener, Exception e) {
        main().post(() -> {
            if (isAlive()) {
                listener.onFail(e);
            }
        });
    }

    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    boolean isAlive() {
        return mOwner == null || mOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /** The type argument of the listener's superclass or OnHttpListener interface, else Object. */
    private static Type typeOf(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (!(arg instanceof java.lang.reflect.TypeVariable)) {
                    return arg;
                }
            }
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (!(arg instanceof java.lang.reflect.TypeVariable)) {
                        return arg;
                    }
                }
            }
        }
        return Object.class;
    }

    static RequestBody jsonBody(Map<String, Object> params) {
        return RequestBody.create(new Gson().toJson(params), MediaType.get("application/json; charset=utf-8"));
    }

    static RequestBody formBody(Map<String, Object> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        return form.build();
    }
}
