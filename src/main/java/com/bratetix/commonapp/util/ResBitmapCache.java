/*
 * Keeps decoded resource bitmaps in one process-wide LRU cache keyed by resource id, loading a
 * resource on a miss and recycling it on release. The Application passed to getInstance is kept
 * for resource loading, and each call replaces it.
 */
package com.bratetix.commonapp.util;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.bratetix.commonapp.application.App;

import lib.util.BitmapUtil;

public class ResBitmapCache {

    private static ResBitmapCache mCache;
    private static Application mApp;
    private static LruCache<Integer, Bitmap> mBmLC;

    public static ResBitmapCache getInstance(Application app) {
        mApp = app;
        if (mCache == null) {
            mCache = new ResBitmapCache();
            // Each entry is sized by its pixel bytes, so this limit is in bytes.
            int maxSize = (int) (Runtime.getRuntime().maxMemory() / 5);
            mBmLC = new LruCache<Integer, Bitmap>(maxSize) {
                @Override
                protected int sizeOf(Integer key, Bitmap value) {
                    // A 100x100 ARGB_8888 bitmap counts 400 row bytes times 100 rows, which is
                    // 40,000.
                    return value.getRowBytes() * value.getHeight();
                }
            };
        }
        return mCache;
    }

    public static ResBitmapCache getInstance() {
        return getInstance(App.getApp());
    }

    public Bitmap get(int resId) {
        Bitmap bitmap = mBmLC.get(resId);
        // A recycled entry is treated as missing and decoded again.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapUtil.resToBitmap(mApp.getResources(), resId);
            mBmLC.put(resId, bitmap);
        }
        return bitmap;
    }

    public Bitmap onlyGet(int resId) {
        return mBmLC.get(resId);
    }

    public void put(int resId, Bitmap bitmap) {
        mBmLC.put(resId, bitmap);
    }

    public void release(int resId) {
        Bitmap bitmap = mBmLC.get(resId);
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            mBmLC.remove(resId);
        }
    }
}
