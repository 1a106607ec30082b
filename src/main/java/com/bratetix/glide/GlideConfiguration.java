/*
 * Configures the app-wide Glide instance. It prefers RGB_565 decoding, caps the disk cache at 250
 * MiB in a fixed directory, and cuts the memory cache and bitmap pool to a fiftieth of Glide's
 * computed defaults. String models are fetched through an OkHttp Call built by HttpUtils, and
 * manifest module parsing is off.
 */
package com.bratetix.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonbase.config.DIR;

import java.io.InputStream;

import lib.glide.OkhttpModelLoader;

import okhttp3.Call;

@GlideModule
public class GlideConfiguration extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // PREFER_RGB_565 is a preference: it halves bytes per pixel where Glide allows, and images
        // needing alpha still decode with it.
        RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
        builder.setDefaultRequestOptions(requestOptions);
        // 1024 * 1024 * 250 = 262,144,000 bytes.
        int diskSize = 1024 * 1024 * 250;
        builder.setDiskCache(new DiskLruCacheFactory(DIR.CACHE_GLIDE, diskSize));
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();

        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        // Integer division: for example, a computed default of 50,000,000 bytes becomes 1,000,000.
        builder.setMemoryCache(new LruResourceCache(defaultMemoryCacheSize / 50));
        builder.setBitmapPool(new LruBitmapPool(defaultBitmapPoolSize / 50));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.append(String.class, InputStream.class,
                new OkhttpModelLoader.Factory(new OkhttpModelLoader.Listener() {
                    @Override
                    public Call getCall(String model) {
                        // Each String model gets its own Call from HttpUtils, which uses the
                        // application context from App rather than the context passed in.
                        return HttpUtils.getInstance(App.getApp()).getLoadCall(model, null);
                    }
                }));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Modules are found through the @GlideModule annotation, so Glide does not scan the
        // manifest for more.
        return false;
    }
}
