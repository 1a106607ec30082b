/*
 * Thin static wrappers over Glide that take an untyped caller object: an Activity or Context picks
 * the Glide instance, and any other object is ignored. The clear and trim methods act on Glide's
 * shared caches. getGlide hands subclasses a RequestManager, and preLoad warms the cache for a URL
 * before it is shown.
 */
package com.bratetix.commonapp.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideUtil {

    /**
     * Log tag for image loading, used by ImageUtil.showPre.
     */
    public static final String TAG = "tag_pic";

    public static void clearDiskCache(Object obj) {
        // Activity is tested before Context because every Activity is also a Context. Any other
        // type, including null, makes the method do nothing.
        if (obj instanceof Activity) {
            // Glide requires clearDiskCache to run on a background thread.
            Glide.get((Activity) obj).clearDiskCache();
            return;
        }
        if (obj instanceof Context) {
            Glide.get((Context) obj).clearDiskCache();
            return;
        }
    }

    public static void clearMemoryCache(Object obj) {
        if (obj instanceof Activity) {
            Glide.get((Activity) obj).clearMemory();
            return;
        }
        if (obj instanceof Context) {
            Glide.get((Context) obj).clearMemory();
            return;
        }
    }

    public static void trimMemory(Object obj, int level) {
        if (obj instanceof Activity) {
            Glide.get((Activity) obj).trimMemory(level);
            return;
        }
        if (obj instanceof Context) {
            Glide.get((Context) obj).trimMemory(level);
            return;
        }
    }

    /**
     * Returns null when obj is neither an Activity nor a Context, so callers that chain on the
     * result must pass one of those.
     */
    protected static RequestManager getGlide(Object obj) {
        RequestManager requestManager = null;
        if (obj instanceof Activity) {
            requestManager = Glide.with((Activity) obj);
        } else if (obj instanceof Context) {
            requestManager = Glide.with((Context) obj);
        }
        return requestManager;
    }

    public static void preLoad(Object obj, String url) {
        RequestManager manager = getGlide(obj);
        // RESOURCE stores the decoded result on disk without displaying it anywhere.
        manager.load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload();
    }

    public static void clearImg(View view) {
        Glide.with(view).clear(view);
    }
}
