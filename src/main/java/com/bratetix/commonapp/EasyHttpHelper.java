/*
 * Sets up the EasyHttp client once at startup and attaches headers to outgoing requests. init
 * builds the global config. Its interceptor runs for each request and reads the cached token and
 * the clock at send time, so every call carries current auth and signature values. genUserAgent
 * builds the signed User-Agent value that the interceptor uses. checkInterceptor and
 * getRequestInfo offer a second interceptor that adds a device summary header.
 */
package com.bratetix.commonapp;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.network.AesAndBase64Util;
import com.bratetix.network.easyhttp.RequestServer;
import com.bratetix.network.easyhttp.model.RequestHandler;
import com.tencent.mmkv.MMKV;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import lib.util.DateUtil;
import lib.util.MD5;
import lib.util.PackageUtil;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class EasyHttpHelper {
    /**
     * Call once, with the application, before any request is sent. into() installs these settings
     * globally, and the retry settings allow one retry after a 2000 ms wait.
     */
    public static void init(Application application) {
        MMKV.initialize(application);
        RequestServer server = new RequestServer(NetConfig.HOST, "v5/");
        EasyConfig.with(new OkHttpClient.Builder().build())
                .setLogEnabled(false)
                .setServer(server)
                .setHandler(new RequestHandler(application, NetConfig.HOST, "YOUR_API_KEY"))
                .setInterceptor(new IRequestInterceptor() {
                    @Override
                    public void interceptArguments(HttpRequest<?> httpRequest, HttpParams params, HttpHeaders headers) {
                        // The token is read here rather than in init, so a login or logout after
                        // startup is reflected. It goes out both as the Authorization header and
                        // as a token parameter.
                        String token = UserCache.getInstance().getCache().getToken();
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        headers.put("timestamp", timestamp);
                        headers.put("Authorization", token);
                        headers.put("ApkVersion", BuildConfig.VERSION_NAME);
                        // This timestamp comes from a separate clock read than the timestamp
                        // header above, so the two values need not be equal.
                        headers.put("User-Agent", genUserAgent(String.valueOf(DateUtil.getCurrentUtcMS())));
                        params.put("token", token);
                        try {
                            // URL-encoding keeps spaces and non-ASCII model names usable in a
                            // header. If encoding or the model lookup throws, the header falls
                            // back to "unknown" and the request still goes out.
                            headers.put("DeviceModel", URLEncoder.encode(PackageUtil.getDeviceModel(), StandardCharsets.UTF_8.name()));
                        } catch (Exception e) {
                            headers.put("DeviceModel", "unknown");
                        }
                    }
                })
                .setRetryCount(1)
                .setRetryTime(2000)
                .into();
    }

    // Format: timestamp/md5(timestamp + key)/android/versionName
    public static String genUserAgent(String timestamp) {
        // Example: timestamp "1000" gives "1000/", then the MD5 of "1000" followed by the key,
        // then "/android/2.4.8".
        StringBuilder sb = new StringBuilder();
        sb.append(timestamp);
        sb.append("/");
        sb.append(MD5.encode(timestamp + "YOUR_API_KEY"));
        sb.append("/");
        sb.append("android");
        sb.append("/");
        sb.append(BuildConfig.VERSION_NAME);
        return sb.toString();
    }

    public static IRequestInterceptor checkInterceptor() {

        // init installs a different interceptor, so requestInfo is added only to requests that use
        // this one.
        return new IRequestInterceptor() {
            @Override
            public void interceptArguments(HttpRequest<?> httpRequest, HttpParams params, HttpHeaders headers) {
                headers.put("requestInfo", getRequestInfo());
            }
        };
    }

    public static String getRequestInfo() {
        // A HashMap is used, so the order of keys in the resulting JSON is not fixed.
        Map<String, Object> rootMap = new HashMap<>();
        rootMap.put("deviceId", DeviceUtils.getUniqueDeviceId());
        rootMap.put("network", NetworkUtils.getNetworkType().name());
        rootMap.put("os", DeviceUtils.getSDKVersionName());
        rootMap.put("phoneMode", DeviceUtils.getModel());
        rootMap.put("appVersion", AppUtils.getAppVersionName());
        JSONObject rootJSONObject = new JSONObject(rootMap);
        LogUtils.d("easyhttp", rootJSONObject.toString());
        AesAndBase64Util.INSTANCE.encode(rootJSONObject.toString());
        // The plain JSON is returned, not the encoded form
        return rootJSONObject.toString();
    }
}
