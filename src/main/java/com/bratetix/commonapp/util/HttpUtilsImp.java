/*
 * Sends the app's HTTP requests (GET, POST, PATCH and file downloads) through one static OkHttp
 * client, either asynchronously with HttpListener callbacks or synchronously with an
 * ExecuteResponse or boolean result. The request builders run checkUrl, then addHeaders to attach
 * the shared header set, then addParams to add the platform entry. GET puts the params in the
 * query string, while POST and PATCH send them as a multipart form. Async GET, POST and PATCH
 * bodies go through DES decryption and an api_code check, and an other-device-login code is sent
 * to EventBus instead of the listener. Call getInstance before anything else, because
 * getDeviceHeader reads mApp.
 */
package com.bratetix.commonapp.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.channel.ChannelCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonbase.cache.location.LocationCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lib.okhttp.ProgressListener;
import lib.okhttp.ProgressRequestBody;
import lib.okhttp.ProgressResponseBody;
import lib.okhttp.cookie.PersistentCookieStore;
import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.DES;
import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.MD5;
import lib.util.PackageUtil;
import lib.util.StringUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * http网络请求工具类的简单封装
 */
public class HttpUtilsImp {

    /**
     * Charset name ("UTF-8") used by every URLEncoder call in this class, for query values, the
     * Device header and the DeviceModel header.
     */
    private static final String ENCODESTRING = StandardCharsets.UTF_8.name();

    /**
     * Marker for an unusable device id. When mDeviceHeader equals this value, addHeaders leaves
     * out the Device header.
     */
    private static final String DEFAULTDEVICE = "--/--";

    /**
     * Log tag for outgoing URLs and headers. TAG_RES is used for response bodies, progress and
     * failures.
     */
    public static final String TAG_REQ = "tag_http_req";//请求的tag
    public static final String TAG_RES = "tag_http_res";//响应的tag

    /**
     * Built once by init while null and shared by every instance. Per-call clients made from it
     * with newBuilder keep its timeouts and cookie jar.
     */
    protected static OkHttpClient mClient;//http工具类
    /**
     * Cookie persistence backed by the "okhttp_cookie" SharedPreferences file. It is created
     * together with mClient in init, so the two stay paired.
     */
    private static PersistentCookieStore cookieStore;

    /**
     * Overwritten on every getInstance call. getDeviceHeader reads the content resolver from it,
     * so it must be set before any request is built.
     */
    protected static Application mApp;

    /**
     * Read from ChannelCache the first time a request with isHttpUrl true needs it, then cached
     * once non-empty and sent as the "u" header.
     */
    private String U;

    /**
     * Set through notifyToken. When non-empty it is sent as Authorization on every built request,
     * and as a "token" header when needAddToken allows it.
     */
    private String token;//用户token

    /**
     * Cached from ChannelCache.AGENT once non-empty. While empty it is read again on each request,
     * and it is sent as store_agentid.
     */
    private String AGENTID;//渠道号

    /**
     * Result cached by getDeviceHeader. It is rebuilt only while empty or while mHasBackAAID is
     * true.
     */
    private String mDeviceHeader;//设备header
    /**
     * URL-encoded device model, computed on the first request and reused afterwards.
     */
    private String mDeviceModelHeader;//设备信息
    /**
     * Device id read from Settings, or DEFAULTDEVICE when the id is empty on Android Q and later.
     */
    private String mDeviceId;
    /**
     * When true, the next getDeviceHeader call rebuilds the header and clears the flag.
     */
    private boolean mHasBackAAID = false;

    /**
     * Request parameter set that can add an "action" entry in one call, for endpoints that select
     * the operation by that key.
     */
    public static class RequestParam extends lib.okhttp.simple.RequestParam {
        public void action(String action) {
            add("action", action);
        }
    }

    public static String WEBVIEW_APK_VERSION = "1.0";//webview的版本号

    /**
     * Single instance handed out by getInstance. It is replaced when either it or mClient is null.
     */
    protected static HttpUtilsImp mUtils;

    /**
     * Loads the token of a valid cached user right away, so requests made before any notifyToken
     * call already carry Authorization.
     */
    public HttpUtilsImp(Application application) {
        init(application);
        UserCache cache = UserCache.getInstance().getCache();
        if (cache.validUser()) {
            notifyToken(cache.token);
        }
    }

    /**
     * Store platform from ChannelCache, cached once non-empty and sent as the AppPlatform header.
     */
    private String APP_PLATFORM;

    /**
     * Builds the shared client only while mClient is null, so later instances reuse the first
     * client and cookie store. Timeouts are 10 s to connect, 20 s between reads and 5 min for
     * writes, which leaves room for large multipart uploads.
     */
    private void init(Context context) {
        if (mClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(10000, TimeUnit.MILLISECONDS);
            builder.readTimeout(20 * 1000, TimeUnit.MILLISECONDS);
            builder.writeTimeout(5 * 60 * 1000, TimeUnit.MILLISECONDS);
            cookieStore = new PersistentCookieStore(context.getSharedPreferences("okhttp_cookie", Context.MODE_PRIVATE));
            // Cookie jar backed by cookieStore. Each received cookie is stored on its own, and an
            // exception on one cookie is swallowed so the others are still saved.
            CookieJar cookieJar = new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    if (!ListUtil.isEmptyOrNull(cookies)) {
                        for (Cookie cookie : cookies) {
                            try {
                                cookieStore.add(url, cookie);
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    return cookieStore.get(url);
                }
            };
            builder.cookieJar(cookieJar);
            mClient = builder.build();
        }
    }

    /**
     * Synchronized so concurrent first calls build only one instance. It rebuilds when either the
     * instance or the client is missing, and the new instance then gets the cached user's token
     * again.
     */
    public static synchronized HttpUtilsImp getInstance(Application application) {
        mApp = application;
        if (mUtils == null || mClient == null) {
            mUtils = new HttpUtilsImp(application);
        }
        return mUtils;
    }

    /**
     * 日志输出用的header，隐藏token类的敏感值
     */
    private static String headersForLog(Request request) {
        // Works on a copy of the headers. set replaces every value of the named header, so the log
        // still shows that Authorization or token was present while the request itself keeps the
        // real values.
        Headers.Builder safe = request.headers().newBuilder();
        if (request.header("Authorization") != null) {
            safe.set("Authorization", "***");
        }
        if (request.header("token") != null) {
            safe.set("token", "***");
        }
        return safe.build().toString();
    }

    /**
     * URL-encodes a query value, for example "a b&c" becomes "a+b%26c". If encoding throws, the
     * raw value is returned unchanged.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, ENCODESTRING);
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * @param url
     * @param param
     * @return http请求的request封装
     */
    private Request buildGetRequest(String url, lib.okhttp.simple.RequestParam param, boolean isHttpUrl) {
        // Default GET form that appends all params to the URL. Only getLoadCall uses the
        // four-argument form with false.
        return buildGetRequest(url, param, isHttpUrl, true);
    }

    /**
     * 通用get请求
     *
     * @param url
     * @param param
     * @return
     */
    private Request buildGetRequest(String url, lib.okhttp.simple.RequestParam param, boolean isHttpUrl, boolean addAllToUrl) {
        // checkUrl runs before anything else, so headers, query and log all use the URL it
        // returns.
        url = checkUrl(url);
        Request.Builder builder = new Request.Builder();
        // Headers are added before the query is appended, so needAddToken and needAddLatlng see
        // the caller's URL without the params. addHeaders also scans param for token/lat/lng keys
        // before addParams adds platform.
        addHeaders(builder, url, param, isHttpUrl);

        // With addAllToUrl false, the URL is sent as given and param is used only for the header
        // checks.
        if (addAllToUrl) {
            if (!url.contains("?")) {
                url += "?";
            } else if (!url.endsWith("?") && !url.endsWith("&")) { // a query already given ("?do=remove&id=1") goes on with &
                url += "&";
            }
            if (param == null) {
                param = new lib.okhttp.simple.RequestParam();
            }
            if (param != null) {
                // addParams modifies the caller's param object, so reusing the same object for a
                // second request adds another platform entry.
                addParams(url, param, isHttpUrl);
                ArrayList<lib.okhttp.simple.RequestParam.ParamKV> params = param.getParams();
                for (lib.okhttp.simple.RequestParam.ParamKV k : params) {
                    url += k.getKey() + "=" + encodeParam(k.getValue()) + "&";
                }
                if (!ListUtil.isEmptyOrNull(params)) {
                    // Drops the trailing "&" added by the loop. It is guarded by the non-empty
                    // check, so a bare "?" is never shortened.
                    url = url.substring(0, url.length() - 1);
                }
            }
        }
        // Logs the full URL, including every query value, at error level.
        Log.e("url", url);
        builder.get().url(url);

        Request request = builder.build();
        Log.d(TAG_REQ, "headers: ->\n" + headersForLog(request));
        Log.d(TAG_REQ, url);
        return request;
    }


    /**
     * Plain GET with no shared headers, no params, no decryption and no api_code check. The raw
     * body goes to onHttpSuccess whatever the HTTP status code is.
     */
    public void get(String url, final HttpListener listener) {
        Request.Builder builder = new Request.Builder();
        builder.get().url(url);
        Request request = builder.build();
        OkHttpClient call = mClient.newBuilder().build();
        call.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs this callback on its worker thread. An IllegalStateException thrown
                // by the listener is caught and logged so it does not escape the callback.
                Log.e(TAG_RES, e.toString(), e);
                if (listener != null) {
                    try {
                        listener.onException(new CallMessage(call), e);
                    } catch (IllegalStateException ex) {
                        Log.e(TAG_RES, "onFailure: ", ex);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it, so the response needs
                // no separate close here.
                String data = response.body().string();
                if (listener != null) {
                    try {
                        listener.onHttpSuccess(new CallMessage(call), data);
                    } catch (IllegalStateException e) {
                        Log.e(TAG_RES, "onFailure: ", e);
                    }
                }
            }
        });
    }

    /**
     * 以get方式请求url
     * 1.构建请求
     * 2.异步接口的发送
     * 3.调用onResponseProgress显示当前进度
     *
     * @param url
     * @param param
     * @param listener
     */
    public void get(String url, lib.okhttp.simple.RequestParam param, final HttpListener listener) {
        get(url, param, true, listener);
    }

    /**
     * 以get方式请求url
     * 1.构建请求
     * 2.异步接口的发送
     * 3.调用onResponseProgress显示当前进度
     *
     * @param url
     * @param param
     * @param listener
     */
    public void get(final String url, lib.okhttp.simple.RequestParam param, boolean isHttpUrl, final HttpListener listener) {
        //拦截响应，设置一个OnResponseListener，订阅响应进度
        Interceptor interceptor = chain -> {
            // Network interceptor that wraps each network response body in ProgressResponseBody.
            // Reading the body later in onResponse then reports download progress to
            // onResponseProgress.
            Response response = chain.proceed(chain.request());

            Response wrappedResponse = response.newBuilder()
                    .body(new ProgressResponseBody(response.body(), new ProgressListener() {
                        @Override
                        public void onProgress(long raw, long max, boolean done) {
                            Log.d(TAG_RES, "download--" + raw + "/" + max + "|isdone=" + done);
                            if (listener != null) {
                                try {
                                    listener.onResponseProgress(raw, max, done);
                                } catch (IllegalStateException e) {
                                    Log.e(TAG_RES, "onFailure: ", e);
                                }
                            }

                        }
                    })).build();
            return wrappedResponse;
        };
        // A per-call copy of the client carries this listener's interceptor, so the shared mClient
        // never holds any caller's progress callback.
        OkHttpClient call = mClient.newBuilder().addNetworkInterceptor(interceptor).build();
        call.newCall(buildGetRequest(url, param, isHttpUrl)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG_RES, e.toString(), e);
                if (listener != null) {
                    try {
                        listener.onException(new CallMessage(call), e);
                    } catch (IllegalStateException ex) {
                        Log.e(TAG_RES, "onFailure: ", ex);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read here, and this read is what drives the progress callbacks
                // set up by the interceptor.
                String data = response.body().string();
                try {
                    // Tries to decrypt the body. On any exception the raw text is kept, so
                    // responses that are not encrypted pass through unchanged.
                    data = DES.decryptDES(data, "YOUR_DES_KEY");
                } catch (Exception e) {

                }
                Log.d(TAG_RES, url);
                Log.d(TAG_RES, data);
                if (listener != null) {
                    try {
                        // When api_code equals NetConfig.CODE_ANOTHER_DEVICE_LOGIN, the listener
                        // gets no callback at all and an EventBus message is posted instead. This
                        // check runs only when a listener was given.
                        if (isCodeNot505(data)) {
                            listener.onHttpSuccess(new CallMessage(call), data);
                        } else {
                            post505Error(data);
                        }
                    } catch (IllegalStateException e) {
                        Log.e(TAG_RES, "onFailure: ", e);
                    }
                }
            }
        });
    }

    /**
     * Posts a Map with reason "login_code_505" and msg set to api_msg. msg is empty when data is
     * not a JSON object or has no api_msg. EventBus subscribers must accept a Map to receive it.
     */
    private void post505Error(String data) {
        String message_code = "login_code_505";
        String message_data = "";
        try {
            JSONObject json = new JSONObject(data);
            message_data = json.optString("api_msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> message = new HashMap<>();
        message.put("reason", message_code);
        message.put("msg", message_data);
        EventBus.getDefault().post(message);
    }

    /**
     * Returns false only when data parses as a JSON object whose api_code equals the
     * other-device-login constant. Text that is not JSON counts as "not 505", and a missing
     * api_code reads as 0 through optInt.
     */
    private boolean isCodeNot505(String data) {
        boolean not505 = true;
        try {
            JSONObject json = new JSONObject(data);
            int code = json.optInt("api_code");
            if (code == NetConfig.CODE_ANOTHER_DEVICE_LOGIN) {
                not505 = false;
            }
        } catch (JSONException e) {

        }

        return not505;
    }

    /**
     * Synchronous GET that sends the isHttpUrl "u" header.
     */
    public ExecuteResponse executeGet(String url, lib.okhttp.simple.RequestParam param, final HttpListener listener) {
        return executeGet(url, param, true, listener);
    }

    /**
     * Blocks the calling thread in execute(), so Android forbids calling it on the main thread.
     * The raw Response is returned without decryption or api_code check, and the caller must read
     * or close its body. An IOException gives null.
     */
    public ExecuteResponse executeGet(String url, lib.okhttp.simple.RequestParam param, boolean isHttpUrl, final HttpListener listener) {

        try {

            Interceptor interceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Response response = chain.proceed(chain.request());

                    Response wrappedResponse = response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), new ProgressListener() {
                                @Override
                                public void onProgress(long raw, long max, boolean done) {
                                    Log.d(TAG_RES, "download--" + raw + "/" + max + "|isdone=" + done);
                                    if (listener != null) {
                                        try {
                                            listener.onResponseProgress(raw, max, done);
                                        } catch (IllegalStateException e) {
                                            Log.e(TAG_RES, "onFailure: ", e);
                                        }
                                    }

                                }
                            })).build();
                    return wrappedResponse;
                }
            };

            // A per-call client with a progress interceptor, the same as in the async get, so
            // onResponseProgress fires as the caller reads the returned body.
            OkHttpClient call = mClient.newBuilder().addNetworkInterceptor(interceptor).build();
            Call httpcall = call.newCall(buildGetRequest(url, param, isHttpUrl));
            Response response = httpcall.execute();
            if (response == null) {
                return null;
            }
            ExecuteResponse executeResponse = new ExecuteResponse();
            executeResponse.setResponse(response);//允许直接调用调用response.body.string()等方法，并且能支持自定义错误逻辑
            // Of the synchronous methods, only executeGet fills in the call; executePost and
            // executePatch leave it unset.
            executeResponse.setCall(new CallMessage(httpcall));//如果需要显示取消动作，则需要先获取call再调用
            return executeResponse;

        } catch (IOException e) {
            Log.e(TAG_RES, e.toString(), e);
            return null;
        }
    }

    /**
     * @param url
     * @param param
     * @param listener
     * @return
     */
    private Request buildPostRequest(String url, lib.okhttp.simple.RequestParam param, boolean isHttpUrl, ProgressListener listener) {
        // Runs the same header and param steps as GET, but puts the params in a multipart form
        // body instead of the URL.
        url = checkUrl(url);
        Request.Builder builder = new Request.Builder();
        addHeaders(builder, url, param, isHttpUrl);
        if (param == null) {
            param = new lib.okhttp.simple.RequestParam();
        }
        if (param != null) {
            addParams(url, param, isHttpUrl);
            ArrayList<lib.okhttp.simple.RequestParam.ParamKV> params = param.getParams();
            if (!ListUtil.isEmptyOrNull(params)) {
                String paramStr = url;
                MultipartBody.Builder fmbuilder = new MultipartBody.Builder();
                fmbuilder.setType(MultipartBody.FORM);

                for (lib.okhttp.simple.RequestParam.ParamKV k : params) {
                    // Tag 1 is a text field and tag 0 is a file. An entry with any other tag is
                    // neither sent nor logged.
                    if (k.getTag() == 1) {//element
                        fmbuilder.addFormDataPart(k.getKey(), k.getValue());
                        paramStr += k.getKey() + "=" + k.getValue() + "&";
                    } else if (k.getTag() == 0) //file
                    {
                        // The file part's filename comes from File.getName(), and its media type
                        // is null, so the part carries no Content-Type.
                        fmbuilder.addFormDataPart(k.getKey(), k.getFile().getName(), RequestBody.create(k.getFile(), null));
                        paramStr += k.getKey() + "=" + k.getFile().getName() + "&";
                    }
                }
                paramStr = paramStr.substring(0, paramStr.length() - 1);//去掉最后一个连接符
                RequestBody requestBody = fmbuilder.build();
                // Wrapping the body makes OkHttp's write of it report upload progress to the given
                // listener.
                RequestBody progressBody = new ProgressRequestBody(requestBody, listener);
                builder.post(progressBody).url(url);
                // The URL is replaced only after the request URL has been set, so the request uses
                // the real URL and only the log shows the params.
                url = paramStr;

            } else {
                FormBody.Builder fmbuilder = new FormBody.Builder();
                RequestBody requestBody = fmbuilder.build();
                RequestBody progressBody = new ProgressRequestBody(requestBody, listener);
                builder.post(progressBody).url(url);
            }
        } else {
            FormBody.Builder fmbuilder = new FormBody.Builder();
            RequestBody requestBody = fmbuilder.build();
            RequestBody progressBody = new ProgressRequestBody(requestBody, listener);
            builder.post(progressBody).url(url);
        }

        Request request = builder.build();
        Log.d(TAG_REQ, "headers: ->\n" + headersForLog(request));
        Log.d(TAG_REQ, url);
        return request;
    }

    /**
     * 作用同get
     * 1.构建请求
     * 2.异步发出请求
     * 3.响应回调
     *
     * @param url
     * @param param
     * @param listener
     */
    public void post(String url, lib.okhttp.simple.RequestParam param, final HttpListener listener) {
        post(url, param, true, listener);
    }

    /**
     * 作用同get
     * 1.构建请求
     * 2.异步发出请求
     * 3.响应回调
     *
     * @param url
     * @param param
     * @param listener
     */
    public void post(String url, lib.okhttp.simple.RequestParam param, boolean isHttpUrl, final HttpListener listener) {
        // Uses mClient directly with no response interceptor, so only upload progress is reported.
        // Decryption and the api_code check then work as in get.
        mClient.newCall(buildPostRequest(url, param, isHttpUrl, new ProgressListener() {
            @Override
            public void onProgress(long raw, long max, boolean done) {
                Log.d(TAG_RES, "upload--" + raw + "/" + max + "|isdone=" + done);
                if (listener != null) {
                    try {
                        listener.onRequestProgress(raw, max, done);
                    } catch (IllegalStateException e) {
                        Log.e(TAG_RES, "onFailure: ", e);
                    }
                }
            }
        })).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG_RES, e.toString(), e);
                if (listener != null) {
                    try {
                        listener.onException(new CallMessage(call), e);
                    } catch (IllegalStateException ex) {
                        Log.e(TAG_RES, "onFailure: ", ex);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                try {
                    data = DES.decryptDES(data, "YOUR_DES_KEY");
                } catch (Exception e) {

                }
                // Unlike get, the URL is not logged next to the response.
                Log.d(TAG_RES, data);
                if (listener != null) {
                    try {
                        if (isCodeNot505(data)) {
                            listener.onHttpSuccess(new CallMessage(call), data);
                        } else {
                            post505Error(data);
                        }
                    } catch (IllegalStateException e) {
                        Log.e(TAG_RES, "onFailure: ", e);
                    }
                }
            }
        });
    }

    /**
     * Synchronous POST that sends the isHttpUrl "u" header.
     */
    public ExecuteResponse executePost(String url, lib.okhttp.simple.RequestParam param, final HttpListener listener) {
        return executePost(url, param, true, listener);
    }

    /**
     * @param url
     * @param param
     * @param isHttpUrl
     * @param listener
     * @return
     */
    public ExecuteResponse executePost(String url, lib.okhttp.simple.RequestParam param, boolean isHttpUrl, final HttpListener listener) {
        // Blocking POST. It returns the undecrypted Response in an ExecuteResponse, or null on
        // IOException. The caller must consume or close the body.
        try {
            Call call = mClient.newCall(buildPostRequest(url, param, isHttpUrl, new ProgressListener() {
                @Override
                public void onProgress(long raw, long max, boolean done) {
                    Log.d(TAG_RES, "upload--" + raw + "/" + max + "|isdone=" + done);
                    if (listener != null) {
                        try {
                            listener.onRequestProgress(raw, max, done);
                        } catch (IllegalStateException e) {
                            Log.e(TAG_RES, "onFailure: ", e);
                        }
                    }

                }
            }));
            Response response = call.execute();
            if (response == null) {
                return null;
            }
            ExecuteResponse executeResponse = new ExecuteResponse();
            executeResponse.setResponse(response);
            return executeResponse;

        } catch (IOException e) {
            Log.e(TAG_RES, e.toString(), e);
            return null;
        }
    }


    /**
     * Same as buildPostRequest except the method is PATCH. A change to how params are encoded
     * usually needs the same change in both.
     */
    private Request buildPatchRequest(String url, lib.okhttp.simple.RequestParam param, boolean isHttpUrl, ProgressListener listener) {
        url = checkUrl(url);
        Request.Builder builder = new Request.Builder();
        addHeaders(builder, url, param, isHttpUrl);
        if (param == null) {
            param = new lib.okhttp.simple.RequestParam();
        }
        if (param != null) {
            addParams(url, param, isHttpUrl);
            ArrayList<lib.okhttp.simple.RequestParam.ParamKV> params = param.getParams();
            if (!ListUtil.isEmptyOrNull(params)) {
                String paramStr = url;
                MultipartBody.Builder fmbuilder = new MultipartBody.Builder();
                fmbuilder.setType(MultipartBody.FORM);

                for (lib.okhttp.simple.RequestParam.ParamKV k : params) {
                    if (k.getTag() == 1) {//element
                        fmbuilder.addFormDataPart(k.getKey(), k.getValue());
                        paramStr += k.getKey() + "=" + k.getValue() + "&";
                    } else if (k.getTag() == 0) //file
                    {
                        fmbuilder.addFormDataPart(k.getKey(), k.getFile().getName(), RequestBody.create(k.getFile(), null));
                        paramStr += k.getKey() + "=" + k.getFile().getName() + "&";
                    }
                }
                paramStr = paramStr.substring(0, paramStr.length() - 1);//去掉最后一个连接符
                RequestBody requestBody = fmbuilder.build();
                RequestBody progressBody = new ProgressRequestBody(requestBody, listener);
                // As in POST, the multipart body reports upload progress while OkHttp writes it.
                builder.patch(progressBody).url(url);
                url = paramStr;

            } else {
                FormBody.Builder fmbuilder = new FormBody.Builder();
                RequestBody requestBody = fmbuilder.build();
                RequestBody progressBody = new ProgressRequestBody(requestBody, listener);
                builder.patch(progressBody).url(url);
            }
        } else {
            FormBody.Builder fmbuilder = new FormBody.Builder();
            RequestBody requestBody = fmbuilder.build();
            RequestBody progressBody = new ProgressRequestBody(requestBody, listener);
            builder.patch(progressBody).url(url);
        }

        Request request = builder.build();
        Log.d(TAG_REQ, "headers: ->\n" + headersForLog(request));
        Log.d(TAG_REQ, url);
        return request;
    }

    /**
     * Async PATCH that sends the isHttpUrl "u" header.
     */
    public void patch(String url, lib.okhttp.simple.RequestParam param, final HttpListener listener) {
        patch(url, param, true, listener);
    }

    //和post 基本一样
    public void patch(String url, lib.okhttp.simple.RequestParam param, boolean isHttpUrl, final HttpListener listener) {
        // Same flow as post: upload progress, then a decrypted body, then the api_code check
        // before the listener.
        mClient.newCall(buildPatchRequest(url, param, isHttpUrl, new ProgressListener() {
            @Override
            public void onProgress(long raw, long max, boolean done) {
                Log.d(TAG_RES, "upload--" + raw + "/" + max + "|isdone=" + done);
                if (listener != null) {
                    try {
                        listener.onRequestProgress(raw, max, done);
                    } catch (IllegalStateException e) {
                        Log.e(TAG_RES, "onFailure: ", e);
                    }
                }
            }
        })).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG_RES, e.toString(), e);
                if (listener != null) {
                    try {
                        listener.onException(new CallMessage(call), e);
                    } catch (IllegalStateException ex) {
                        Log.e(TAG_RES, "onFailure: ", ex);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                try {
                    data = DES.decryptDES(data, "YOUR_DES_KEY");
                } catch (Exception e) {

                }
                Log.d(TAG_RES, data);
                if (listener != null) {
                    try {
                        if (isCodeNot505(data)) {
                            listener.onHttpSuccess(new CallMessage(call), data);
                        } else {
                            post505Error(data);
                        }
                    } catch (IllegalStateException e) {
                        Log.e(TAG_RES, "onFailure: ", e);
                    }
                }
            }
        });
    }

    /**
     * Synchronous PATCH that sends the isHttpUrl "u" header.
     */
    public ExecuteResponse executePatch(String url, lib.okhttp.simple.RequestParam param, final HttpListener listener) {
        return executePatch(url, param, true, listener);
    }

    //和post 基本一样
    public ExecuteResponse executePatch(String url, lib.okhttp.simple.RequestParam param, boolean isHttpUrl, final HttpListener listener) {
        // Blocking PATCH with the same result rules as executePost: an undecrypted Response, or
        // null on IOException.
        try {
            Call call = mClient.newCall(buildPatchRequest(url, param, isHttpUrl, new ProgressListener() {
                @Override
                public void onProgress(long raw, long max, boolean done) {
                    Log.d(TAG_RES, "upload--" + raw + "/" + max + "|isdone=" + done);
                    if (listener != null) {
                        try {
                            listener.onRequestProgress(raw, max, done);
                        } catch (IllegalStateException e) {
                            Log.e(TAG_RES, "onFailure: ", e);
                        }
                    }
                }
            }));
            Response response = call.execute();
            if (response == null) {
                return null;
            }
            ExecuteResponse executeResponse = new ExecuteResponse();
            executeResponse.setResponse(response);
            return executeResponse;
        } catch (IOException e) {
            Log.e(TAG_RES, e.toString(), e);
            return null;
        }
    }


    /**
     * Downloads url to savePath. It sends a bare GET without the shared headers, params or
     * checkUrl, and reports download progress through onResponseProgress as the body is copied.
     */
    public void load(String url, final String savePath, final HttpListener listener) {
        //拦截响应，设置一个OnResponseListener，订阅响应进度
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());

                Response wrappedResponse = response.newBuilder()
                        .body(new ProgressResponseBody(response.body(), new ProgressListener() {
                            @Override
                            public void onProgress(long raw, long max, boolean done) {
                                Log.d(TAG_RES, "loadfile--" + raw + "/" + max + "|isdone=" + done);
                                if (listener != null) {
                                    try {
                                        listener.onResponseProgress(raw, max, done);
                                    } catch (IllegalStateException e) {
                                        Log.e(TAG_RES, "onFailure: ", e);
                                    }
                                }
                            }
                        })).build();
                return wrappedResponse;
            }
        };

        OkHttpClient client = mClient.newBuilder().addNetworkInterceptor(interceptor).build();

        Request.Builder builder = new Request.Builder();
        builder.get().url(url);
        Log.d(TAG_REQ, url);
        Request request = builder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG_RES, e.toString(), e);
                if (listener != null) {
                    try {
                        listener.onException(new CallMessage(call), e);
                    } catch (IllegalStateException ex) {
                        Log.e(TAG_RES, "onFailure: ", ex);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status closes the response and sends an IOException such as "HTTP 404"
                // to onException. No file is created in that case.
                if (!response.isSuccessful()) {
                    Log.d(TAG_RES, "load fail");
                    response.close();
                    if (listener != null) {
                        try {
                            listener.onException(new CallMessage(call), new IOException("HTTP " + response.code()));
                        } catch (IllegalStateException ex) {
                            Log.e(TAG_RES, "onFailure: ", ex);
                        }
                    }
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[1024];//1KB
                int len = 0;
                FileOutputStream fos = null;

                // Missing parent folders are created. FileOutputStream without append truncates
                // any existing file at savePath.
                File file = new File(savePath);
                File dir = file.getParentFile();
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                try {
                    fos = new FileOutputStream(file.getPath());
                    is = response.body().byteStream();
                    // Copies in 1 KB chunks until read returns -1. Each read also advances the
                    // progress callback through ProgressResponseBody.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    fos.close();

                    if (is != null) {
                        is.close();
                    }
                } finally {
                    // Runs whether or not copying throws, so the file stream and the response are
                    // released even on error. An IOException from copying still leaves onResponse,
                    // and then onLoadFileDone is not called.
                    if (fos != null) {
                        fos.close();
                    }
                    response.close();
                }
                Log.d(TAG_RES, "load done");

                if (listener != null) {
                    try {
                        // Called only after the stream is closed, so the file at savePath is
                        // complete when the listener runs.
                        listener.onLoadFileDone(savePath);
                    } catch (IllegalStateException e) {
                        Log.e(TAG_RES, "onFailure: ", e);
                    }
                }
            }
        });
    }

    /**
     * Blocking download with the same copy steps as load. It returns true once the file is
     * written. A non-2xx status returns false without calling the listener, while an IOException
     * calls onException and returns false.
     */
    public boolean executeLoad(String url, String savePath, final HttpListener listener) {
        //拦截响应，设置一个OnResponseListener，订阅响应进度
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());

                Response wrappedResponse = response.newBuilder()
                        .body(new ProgressResponseBody(response.body(), new ProgressListener() {
                            @Override
                            public void onProgress(long raw, long max, boolean done) {
                                Log.d(TAG_RES, "loadfile--" + raw + "/" + max + "|isdone=" + done);
                                if (listener != null) {
                                    try {
                                        listener.onResponseProgress(raw, max, done);
                                    } catch (IllegalStateException e) {
                                        Log.e(TAG_RES, "onFailure: ", e);
                                    }
                                }

                            }
                        })).build();
                return wrappedResponse;
            }
        };

        // A per-call client with the progress interceptor, so progress callbacks reach only this
        // listener.
        OkHttpClient client = mClient.newBuilder().addNetworkInterceptor(interceptor).build();

        Request.Builder builder = new Request.Builder();
        builder.get().url(url);
        Log.d(TAG_REQ, url);
        Request request = builder.build();
        Call call = null;
        try {
            call = client.newCall(request);
            Response response = call.execute();
            if (!response.isSuccessful()) {
                Log.d(TAG_RES, "load fail");
                response.close();
                return false;
            }
            InputStream is = null;
            byte[] buf = new byte[1024];//1KB
            int len = 0;
            FileOutputStream fos = null;

            File file = new File(savePath);
            File dir = file.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }

            try {
                fos = new FileOutputStream(file.getPath());
                is = response.body().byteStream();
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                fos.close();

                if (is != null) {
                    is.close();
                }
            } finally {
                if (fos != null) {
                    fos.close();
                }
                response.close();
            }
            Log.d(TAG_RES, "load done");

            if (listener != null) {
                try {
                    listener.onLoadFileDone(savePath);
                } catch (IllegalStateException e) {
                    Log.e(TAG_RES, "onFailure: ", e);
                }
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG_RES, e.toString(), e);
            if (listener != null) {
                try {
                    // call is the Call created above, so CallMessage refers to the request that
                    // failed.
                    listener.onException(new CallMessage(call), e);
                } catch (IllegalStateException ex) {
                    Log.e(TAG_RES, "onFailure: ", ex);
                }
            }
            return false;
        }
    }

    /**
     * Returns a Call that has not started, so the caller must execute or enqueue it and read its
     * body. The request gets the shared headers but no "u" header (isHttpUrl false) and no query
     * params (addAllToUrl false).
     */
    public Call getLoadCall(String url, final HttpListener listener) {
        //拦截响应，设置一个OnResponseListener，订阅响应进度
        Interceptor interceptor = chain -> {
            // Progress is reported as the caller reads the response body, through this per-call
            // interceptor.
            Response response = chain.proceed(chain.request());
            Response wrappedResponse = response.newBuilder()
                    .body(new ProgressResponseBody(response.body(), new ProgressListener() {
                        @Override
                        public void onProgress(long raw, long max, boolean done) {
                            Log.d(TAG_RES, "load--" + raw + "/" + max + "|isdone=" + done);
                            if (listener != null) {
                                try {
                                    listener.onResponseProgress(raw, max, done);
                                } catch (IllegalStateException e) {
                                    Log.e(TAG_RES, "onFailure: ", e);
                                }
                            }
                        }
                    })).build();
            return wrappedResponse;
        };

        OkHttpClient client = mClient.newBuilder().addNetworkInterceptor(interceptor).build();

        Log.d(TAG_REQ, url);
        return client.newCall(buildGetRequest(url, null, false, false));
    }


    /**
     * 给外部通知token变更
     *
     * @param token
     */
    public void notifyToken(String token) {
        // Later requests pick up the new value. Null or empty stops both the Authorization and
        // token headers.
        this.token = token;
    }

    /**
     * Hook called on every GET, POST and PATCH build that adds platform=android to param.
     * Subclasses can override it to add more entries based on the URL.
     */
    protected void addParams(String url, lib.okhttp.simple.RequestParam param, boolean isHttpUrl) {
        param.add("platform", "android");
    }

    /**
     * Reads ANDROID_ID through Settings.System using the Settings.Secure key, and only while no id
     * is cached. The header is then rebuilt only on the first call or when mHasBackAAID is set.
     */
    public String getDeviceHeader() {
        if (StringUtil.isEmptyOrNull(mDeviceId)) {
            mDeviceId = Settings.System.getString(mApp.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (StringUtil.isEmptyOrNull(mDeviceHeader) || mHasBackAAID) {//第一次初始化时，要判断
            mHasBackAAID = false;
            String address = null;
            // On Android Q and later, a non-empty id other than the marker is used as is, and an
            // empty id becomes the marker with no address. Below Q, the marker falls back to
            // PackageUtil.getDEVICE_ID and any other id is used directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!StringUtil.isEmptyOrNull(mDeviceId)) {
                    if (!DEFAULTDEVICE.equals(mDeviceId)) {
                        address = mDeviceId;
                    }
                } else {
                    mDeviceId = "--/--";
                    address = null;
                }

            } else {
                if (mDeviceId.equals(DEFAULTDEVICE)) {
                    address = PackageUtil.getDEVICE_ID(App.getApp());
                } else {
                    address = mDeviceId;
                }
            }

            if (!StringUtil.isEmptyOrNull(address)) {

                // The header is the device name, then ";;android", then the id, URL-encoded. For
                // example, name "Pixel 5" and id "abc" give "Pixel+5%3B%3Bandroidabc".
                String mdevname = PackageUtil.getDeviceName() + ";;android" + address;
                try {
                    mDeviceHeader = URLEncoder.encode(mdevname, ENCODESTRING);
                } catch (Exception e) {
                    // Fallback when encoding fails, left unencoded.
                    mDeviceHeader = "unknown;;android" + address;
                }


            } else {
                // With no address, the marker is cached, and addHeaders then sends no Device
                // header.
                mDeviceHeader = DEFAULTDEVICE;
            }
        }
        return mDeviceHeader;
    }


    /**
     * Adds the shared header set to every GET, POST and PATCH built here. Everything except the
     * token comes from caches, and cache failures only drop the matching header.
     */
    protected void addHeaders(Request.Builder builder, String url, lib.okhttp.simple.RequestParam param, boolean isHttpUrl) {
        String mdevname = "";//手机型号
        // Called for its side effect of filling mDeviceHeader, which is read on the next line.
        getDeviceHeader();
        if (!StringUtil.isEmptyOrNull(mDeviceHeader) && !DEFAULTDEVICE.equals(mDeviceHeader)) {
            builder.addHeader("Device", mDeviceHeader);
        }
        // The model is looked up and encoded only once; later requests reuse the cached value.
        if (StringUtil.isEmptyOrNull(mDeviceModelHeader)) {
            mdevname = PackageUtil.getDeviceModel();
            try {
                mDeviceModelHeader = URLEncoder.encode(mdevname, ENCODESTRING);
            } catch (Exception e) {
                mDeviceModelHeader = "unknown";
            }
        }
        builder.addHeader("DeviceModel", mDeviceModelHeader);

        if (!StringUtil.isEmptyOrNull(token)) {
            // The token is sent raw as Authorization, with no scheme prefix.
            builder.addHeader("Authorization", token);
        }

        //增加版本号
        String apkVer = PackageUtil.getVersionName(App.getApp());
        // The version name is read on every request and also goes into the User-Agent below.
        builder.addHeader("ApkVersion", apkVer);
        //增加平台号
        try {
            // Exceptions from ChannelCache are swallowed, so a missing channel cache only leaves
            // out AppPlatform.
            if (StringUtil.isEmptyOrNull(APP_PLATFORM)) {
                APP_PLATFORM = ChannelCache.getCache(App.getApp()).STORE_PLAT;
            }
            if (!StringUtil.isEmptyOrNull(APP_PLATFORM)) {
                builder.addHeader("AppPlatform", APP_PLATFORM);
            }
        } catch (Exception e) {
        }

        builder.addHeader("Accept", "application/json");
        // A fresh UTC millisecond timestamp for each request, so the User-Agent changes on every
        // call.
        String timeMS = DateUtil.getCurrentUtcMS() + "";
        String userAgent = genUserAgent(timeMS, apkVer);

        builder.addHeader("User-Agent", userAgent);

        // Scans the caller's params so the token and lat/lng headers are skipped when the caller
        // already sends those keys as params.
        boolean hasToken = false;
        boolean hasLatLng = false;
        if (param != null) {
            ArrayList<lib.okhttp.simple.RequestParam.ParamKV> presult = param.getParams();
            for (lib.okhttp.simple.RequestParam.ParamKV p : presult) {
                if ("token".equals(p.getKey())) {
                    hasToken = true;
                }

                if ("lat".equals(p.getKey()) || "lng".equals(p.getKey())) {
                    hasLatLng = true;
                }
            }
        }

        // The "u" header is sent only when the isHttpUrl flag is true, which is the default in
        // every public overload.
        if (isHttpUrl) {
            try {
                if (StringUtil.isEmptyOrNull(U)) {
                    U = ChannelCache.getCache(App.getApp()).U;
                }
                if (!StringUtil.isEmptyOrNull(U)) {
                    builder.addHeader("u", U);
                }
            } catch (Exception e) {
            }
        }

        builder.addHeader("packagename", App.getApp().getPackageName());

        if (!StringUtil.isEmptyOrNull(token)) {
            // The token can therefore go out twice, as Authorization and as "token". The token
            // header is left out when param has a "token" key or needAddToken returns false.
            if (!hasToken && needAddToken(url)) {
                builder.addHeader("token", token);
            }

        }
        // The location comes from LocationCache. lat and lng are added independently, each only
        // when non-empty.
        if (!hasLatLng && needAddLatlng(url)) {
            LocationCache locationCache = LocationCache.getCache(App.getApp());
            if (!StringUtil.isEmptyOrNull(locationCache.lat)) {
                builder.addHeader("lat", locationCache.lat);
            }

            if (!StringUtil.isEmptyOrNull(locationCache.lng)) {
                builder.addHeader("lng", locationCache.lng);
            }

        }

        try {
            // Same lazy caching as APP_PLATFORM. A cache failure only leaves out store_agentid.
            if (StringUtil.isEmptyOrNull(AGENTID)) {
                AGENTID = ChannelCache.getCache(App.getApp()).AGENT;
            }
            if (!StringUtil.isEmptyOrNull(AGENTID)) {
                builder.addHeader("store_agentid", AGENTID);
            }
        } catch (Exception e) {
        }

    }

    /**
     * 拼装useragent
     *
     * @param timeMS
     * @return
     */
    public static String genUserAgent(String timeMS, String apkversion) {
        // The format is timestamp/MD5(timestamp + fixed suffix)/android/version. For example,
        // timeMS "123" and version "2.3.1" give "123/<digest>/android/2.3.1". It is public and
        // static so other code can produce the same value.
        String userAgent = timeMS + "/" + MD5.encode(timeMS + "YOUR_DES_KEY") + "/android/" + apkversion;
        return userAgent;
    }

    protected boolean needAddToken(String url) {
        if (url.contains("live/list/toutiao?")) {
            return false;
        }
        if (url.contains("live/list/hot?")) {
            return false;
        }
        if (url.contains("live/list/follow?")) {
            return false;
        }
        if (url.contains("live/list/new?")) {
            return false;
        }

        if (url.contains("show_list_cate?")) {
            return false;
        }
        if (url.contains("live/list/onetoone?")) {
            return false;
        }
        // This pattern has no "?", so it matches anywhere in the URL, including in its query text.
        if (url.contains("getuserlist")) {
            return false;
        }
        return true;
    }

    protected boolean needAddLatlng(String url) {
        // Uses the same live-list exclusions as needAddToken plus the rankinglist paths, all as
        // substring tests. Any match returns false and suppresses the lat/lng headers.
        if (url.contains("live/list/toutiao?")) {
            return false;
        }
        if (url.contains("live/list/hot?")) {
            return false;
        }
        if (url.contains("live/list/follow?")) {
            return false;
        }
        if (url.contains("live/list/new?")) {
            return false;
        }
        if (url.contains("show_list_cate?")) {
            return false;
        }
        if (url.contains("live/list/onetoone?")) {
            return false;
        }
        if (url.contains("getuserlist")) {
            return false;
        }

        if (url.contains("rankinglist/activitygiftlist?")) {
            return false;
        }
        if (url.contains("rankinglist/giftstarlist?")) {
            return false;
        }
        if (url.contains("rankinglist/gift?")) {
            return false;
        }
        if (url.contains("rankinglist/charm?")) {
            return false;
        }

        if (url.contains("rankinglist/online?")) {
            return false;
        }

        if (url.contains("rankinglist/person?")) {
            return false;
        }
        if (url.contains("rankinglist/plateformreceive?")) {
            return false;
        }
        if (url.contains("rankinglist/platform?")) {
            return false;
        }
        if (url.contains("rankinglist/yingxiong?")) {
            return false;
        }
        if (url.contains("rankinglist/giftstarrank?")) {
            return false;
        }
        if (url.contains("getuserlist")) {
            return false;
        }

        return true;
    }

    public void sendJsonErrorLog(CallMessage callMessage, String... mark) {
        // The request URL is URL-encoded before it is joined to the description. A null
        // callMessage gives an empty prefix.
        String desc = callMessage == null ? "" : StringUtil.encodeURL(callMessage.requestUrl);
        sendErrorLog(desc + " -> parse json or app code", mark);
    }

    public void sendWebSocketLog(String... mark) {
        sendErrorLog("websocket connect", mark);
    }

    public void sendRtmpLog(String... mark) {
        sendErrorLog("rtmp push", mark);
    }

    public void sendXmppLog(String... mark) {
        sendErrorLog("xmpp status", mark);
    }

    private void sendErrorLog(String desc, String... mark) {
    }


    /**
     * Hook run first by every request builder. Here it returns the URL unchanged, and an override
     * can rewrite it before headers and params are added.
     */
    protected String checkUrl(String url) {
        return url;
    }


}
