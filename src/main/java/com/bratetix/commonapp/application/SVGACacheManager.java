/*
 * Sets up disk caching for SVGA animation downloads in two independent ways. The first is the
 * platform HttpResponseCache, which covers HttpURLConnection traffic. The second is a lazily built
 * OkHttpClient with its own cache directory. Each cache has a 20 MB limit and its own subdirectory
 * of the app cache dir. initHttpCache runs once from Application.onCreate, getOkHttpClient builds
 * the shared static client on first use, and clearAllCache empties both caches and drops the
 * client so the next call rebuilds it.
 */
package com.bratetix.commonapp.application;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SVGACacheManager {
    private static final String TAG = "SVGA";

    // 缓存大小：最多 20MB
    private static final long CACHE_SIZE = 1024 * 1024 * 20;

    // 自定义缓存逻辑的 OkHttp 客户端
    private static OkHttpClient okHttpClient;

    // 是否已安装 HttpResponseCache
    private static boolean httpResponseCacheInstalled = false;

    /**
     * 初始化 SVGA 的 HTTP 缓存（使用 HttpResponseCache）
     * 在 Application.onCreate() 中调用
     */
    public static void initHttpCache(Context context) {
        try {
            // 缓存目录：/data/data/包名/cache/svga-http-cache
            File cacheDir = new File(context.getCacheDir(), "svga-http-cache");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            // 安装 HttpResponseCache
            if (HttpResponseCache.getInstalled() == null) {
                HttpResponseCache.install(cacheDir, CACHE_SIZE);
                httpResponseCacheInstalled = true;
                Log.d(TAG, "HttpResponseCache 安装成功");
            } else {
                httpResponseCacheInstalled = true; // 已存在
                Log.d(TAG, "HttpResponseCache 已存在");
            }

        } catch (IOException e) {
            // On failure the flag stays false and HttpURLConnection downloads go uncached.
            Log.e(TAG, "HttpResponseCache 初始化失败", e);
        }
    }

    /**
     * 获取自定义 OkHttpClient，支持磁盘缓存
     */
    public static OkHttpClient getOkHttpClient(Context context) {
        // Built once and reused until clearAllCache; the Context from the first call fixes the cache directory, and later
        // Contexts are ignored.
        if (okHttpClient != null) {
            return okHttpClient;
        }

        // 磁盘缓存目录：/data/data/包名/cache/svga-okhttp-cache
        File cacheDir = new File(context.getCacheDir(), "svga-okhttp-cache");
        Cache cache = new Cache(cacheDir, CACHE_SIZE);

        // The same interceptor class is added twice: as an application interceptor it rewrites the
        // response handed to callers, and as a network interceptor it rewrites the response before
        // the OkHttp cache decides whether to store it, which is what lets the one-day rule take
        // effect on disk.
        okHttpClient = new OkHttpClient.Builder()
                .cache(cache) // 1. 设置磁盘缓存
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                // 添加缓存拦截器，请求未指定时缓存 1 天
                .addInterceptor(new CacheInterceptor())
                .addNetworkInterceptor(new CacheInterceptor())
                .build();

        return okHttpClient;
    }

    /**
     * 自定义拦截器：控制缓存行为
     */
    private static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The header is changed only after proceed, so it alters the response as stored and
            // returned, never the outgoing request.
            Response originalResponse = chain.proceed(request);

            // 设置缓存时间：默认缓存 1 天
            String cacheControl = request.header("Cache-Control");
            // A Cache-Control header set on the request is copied onto the response; without one,
            // max-age is 60 * 60 * 24 = 86400 seconds.
            if (cacheControl == null) {
                cacheControl = "public, max-age=" + 60 * 60 * 24; // 1 天
            }

            return originalResponse.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma") // 避免干扰
                    .build();
        }
    }

    /**
     * 清除所有缓存（HTTP + OkHttp）
     */
    public static void clearAllCache(Context context) {
        try {
            // 1. 清除 HttpResponseCache
            HttpResponseCache cache1 = HttpResponseCache.getInstalled();
            if (cache1 != null) {
                cache1.flush();
                // delete() also uninstalls the cache, so nothing is cached through
                // HttpURLConnection until initHttpCache runs again.
                cache1.delete(); // 注意：delete() 会删除所有缓存文件
            }

            // 2. 清除 OkHttpClient 的磁盘缓存
            if (okHttpClient != null && okHttpClient.cache() != null) {
                okHttpClient.cache().delete();
                // Clearing the field makes the next getOkHttpClient call build a new client and
                // cache over the emptied directory.
                okHttpClient = null;
            }

            // 3. 手动删除缓存目录（确保干净）
            File cacheDir1 = new File(context.getCacheDir(), "svga-http-cache");
            // Directory removal runs after both delete calls, so any files those calls leave
            // behind are removed too.
            if (cacheDir1.exists()) {
                deleteDirectory(cacheDir1);
            }
            File cacheDir2 = new File(context.getCacheDir(), "svga-okhttp-cache");
            if (cacheDir2.exists()) {
                deleteDirectory(cacheDir2);
            }

            Log.d(TAG, "所有缓存已清除");
        } catch (IOException e) {
            Log.e(TAG, "清除缓存失败", e);
        }
    }

    /**
     * 递归删除目录
     */
    private static void deleteDirectory(File dir) {
        // Depth-first: children go before their parent, because File.delete fails on a non-empty
        // directory; failed deletes are ignored.
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDirectory(child);
                }
            }
        }
        dir.delete();
    }
}
