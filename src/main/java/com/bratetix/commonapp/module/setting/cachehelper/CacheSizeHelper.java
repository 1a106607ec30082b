/*
 * Measures and clears on-disk cache folders off the main thread, then reports each result as a
 * formatted size string through EventBus. Every public size or clear method lazily creates one
 * shared cached thread pool and a reusable event object. It then submits a task that reads folder
 * sizes through the private cache*Size methods, formats the byte count with fixSize and posts the
 * event object. The picture, Lux and temp groups each have their own event type, and the all-cache
 * total sums the three groups. Events are posted from the worker thread, and release shuts the
 * pool down.
 */
package com.bratetix.commonapp.module.setting.cachehelper;

import android.app.Application;

import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.config.DIR;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.FileUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class CacheSizeHelper {

    /**
     * Kept only to pass to ImageUtil.clearMemoryCache when the picture cache is cleared.
     */
    private Application mApp;
    /**
     * Created on first use by any size or clear call and shared by all of them; nothing sets it
     * back to null.
     */
    private ExecutorService mExecutorService;
    /**
     * Each event object is created once and reused, so every post of one kind hands subscribers
     * the same instance, with cacheSize overwritten by the latest task.
     */
    private AllCacheSizeData allCacheSizeData;
    private PicCacheSizeData picCacheSizeData;
    private LuxCacheSizeData luxCacheSizeData;
    private TempCacheSizeData tempCacheSizeData;

    public CacheSizeHelper(Application application) {
        mApp = application;
    }

    public void sizeAllCache() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }

        if (allCacheSizeData == null) {
            allCacheSizeData = new AllCacheSizeData();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                long picsize = cachePicSize();
                long luxsize = cacheLuxSize();
                long tempsize = cacheTempSize();
                // The total covers exactly the folders the other size methods read:
                // DIR.CACHE_GLIDE, DIR.ROOM, DIR.TEMP and DIR.ROOMTEMP.
                long allsize = picsize + luxsize + tempsize;
                allCacheSizeData.cacheSize = fixSize(allsize);
                EventBus.getDefault().post(allCacheSizeData);

            }
        });

    }


    public void sizePicCache() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }

        if (picCacheSizeData == null) {
            picCacheSizeData = new PicCacheSizeData();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                long size = cachePicSize();
                picCacheSizeData.cacheSize = fixSize(size);
                EventBus.getDefault().post(picCacheSizeData);

            }
        });
    }

    public void sizeLuxCache() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }

        if (luxCacheSizeData == null) {
            luxCacheSizeData = new LuxCacheSizeData();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                long size = cacheLuxSize();
                luxCacheSizeData.cacheSize = fixSize(size);
                EventBus.getDefault().post(luxCacheSizeData);

            }
        });
    }

    public void sizeTempCache() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }

        if (tempCacheSizeData == null) {
            tempCacheSizeData = new TempCacheSizeData();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                long size = cacheTempSize();
                tempCacheSizeData.cacheSize = fixSize(size);
                EventBus.getDefault().post(tempCacheSizeData);

            }
        });
    }

    public void clearPicCache() {
        if (picCacheSizeData == null) {
            picCacheSizeData = new PicCacheSizeData();
        }
        // The in-memory image cache is cleared on the caller's thread before the disk deletion is
        // submitted, so only the folder work runs on the pool.
        ImageUtil.clearMemoryCache(mApp);
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Deleting first and measuring afterwards makes the posted size show whatever is
                // left, rather than an assumed zero.
                FileUtil.deleteFile(DIR.CACHE_GLIDE);
                long size = cachePicSize();
                picCacheSizeData.cacheSize = fixSize(size);
                EventBus.getDefault().post(picCacheSizeData);

            }
        });

    }

    public void clearLuxCache() {
        if (luxCacheSizeData == null) {
            luxCacheSizeData = new LuxCacheSizeData();
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                FileUtil.deleteFile(DIR.ROOM);
                long size = cacheLuxSize();
                luxCacheSizeData.cacheSize = fixSize(size);
                EventBus.getDefault().post(luxCacheSizeData);

            }
        });
    }

    public void clearTempCache() {
        if (tempCacheSizeData == null) {
            tempCacheSizeData = new TempCacheSizeData();
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Both temp folders are deleted because cacheTempSize measures both of them.
                FileUtil.deleteFile(DIR.TEMP);
                FileUtil.deleteFile(DIR.ROOMTEMP);
                long size = cacheTempSize();
                tempCacheSizeData.cacheSize = fixSize(size);
                EventBus.getDefault().post(tempCacheSizeData);

            }
        });
    }


    /**
     * release should be the last call, because the executor field is not reset. A later size or
     * clear call submits to a shut-down pool, which rejects the task with
     * RejectedExecutionException. shutdownNow also interrupts tasks that are already running.
     */
    public void release() {
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
    }


    private long cachePicSize() {
        return FileUtil.getFileSize(DIR.CACHE_GLIDE);
    }

    private long cacheLuxSize() {
        return FileUtil.getFileSize(DIR.ROOM);
    }

    private long cacheTempSize() {
        return FileUtil.getFileSize(DIR.TEMP) + FileUtil.getFileSize(DIR.ROOMTEMP);
    }

    /**
     * Picks the largest unit the size strictly exceeds and formats the value with the "0.00"
     * pattern. For example, 1,572,864 bytes exceeds 1024 * 1024 and becomes 1.5 with unit M.
     * Exactly 1,048,576 bytes is not greater, so it falls to the K branch as 1024 K, and zero
     * gives 0 K.
     */
    private String fixSize(long size) {
        float cacheSize = 0;
        String unit = "";
        // 1024 * 1024 * 1024 is 1,073,741,824, which still fits in an int, so the constant does
        // not overflow before it is compared with the long size.
        if (size > 1024 * 1024 * 1024) {
            cacheSize = (float) size / (1024 * 1024 * 1024);
            unit = "G";
        } else if (size > 1024 * 1024) {
            cacheSize = (float) size / (1024 * 1024);
            unit = "M";
        } else {
            cacheSize = (float) size / 1024;
            unit = "K";
        }
        return StringUtil.formatDecimal(cacheSize, "0.00") + unit;
    }
}
