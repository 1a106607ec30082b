/*
 * One shared instance keeps at most one content observer on external images, along with the
 * application context it was registered through. register always drops the previous observer
 * first. On each media change the observer runs on the main looper, queries the newest image by
 * date added, and reports it when its path contains "screenshot" in any case.
 */
package com.bratetix.commonapp.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store for new screenshots while registered and reports each one's path.
 */
public class ScreenShot {

    public interface CallbackListener {
        void onShot(String imagePath);
    }

    /**
     * Single shared instance whose fields are the only registration state, so a new register call
     * replaces any earlier caller's listener.
     */
    private static final ScreenShot INSTANCE = new ScreenShot();

    private Context mContext;
    private ContentObserver mObserver;

    public static ScreenShot getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces any earlier registration.
     */
    public void register(Context context, final CallbackListener listener) {
        unregister();
        if (context == null || listener == null) {
            return;
        }
        // The application context is kept so that a registration does not hold on to the calling
        // activity.
        mContext = context.getApplicationContext();
        mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                String path = latestImage();
                // The path is lower-cased first, so "Screenshot_1.png" and "SCREENSHOT.jpg" both
                // match; other new images are ignored.
                if (path != null && path.toLowerCase().contains("screenshot")) {
                    listener.onShot(path);
                }
            }
        };
        mContext.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mObserver);
    }

    public void unregister() {
        if (mContext != null && mObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mObserver);
        }
        mObserver = null;
        mContext = null;
    }

    private String latestImage() {
        try (Cursor cursor = mContext.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // Only the first row, the most recently added image, is read; a null cursor or a query
            // error gives null, so no callback fires.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
