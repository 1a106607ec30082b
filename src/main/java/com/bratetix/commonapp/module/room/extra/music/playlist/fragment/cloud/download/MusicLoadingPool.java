/*
 * Runs music downloads on a shared thread pool and keeps a list of the items in progress, so an
 * address already loading is not queued again. addTask checks isLoading under the pool's lock,
 * records the item and submits a job. The job loads into a temporary copy, copies it to the real
 * location on success, removes the item and posts a MusicLoadResult through EventBus.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud.download;

import com.bratetix.commonapp.pojo.music.MusicItem;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class MusicLoadingPool {
    private static MusicLoadingPool mPool;
    private ArrayList<MusicItem> mLoadingMusic;
    private ExecutorService mExecutorService;

    public static MusicLoadingPool getInstance() {
        if (mPool == null) {
            mPool = new MusicLoadingPool();
        }
        return mPool;
    }

    public synchronized void addTask(final MusicItem item) {
        // The check and the add happen under the same lock, so two calls for one address cannot
        // both start a job.
        if (!isLoading(item)) {
            mLoadingMusic.add(item);
            startLoading(item);
        }
    }

    public synchronized boolean isLoading(MusicItem music) {
        if (mLoadingMusic == null) {
            mLoadingMusic = new ArrayList<>();
        }
        boolean isload = false;
        try {
            for (MusicItem item : mLoadingMusic) {
                // Items count as the same download when their address strings match, not when they
                // are the same object.
                if (item.address.equals(music.address)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return isload;
    }

    private void startLoading(final MusicItem item) {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                boolean success = item.loadInTemp();
                if(success){
                    item.copyTempToReal();
                }
                // The item is removed before the result is posted, so a subscriber calling
                // isLoading sees it as finished. The result is posted on the worker thread whether
                // or not the load succeeded.
                synchronized (MusicLoadingPool.this) {
                    mLoadingMusic.remove(item);
                }
                MusicLoadResult result=new MusicLoadResult();
                result.item=item;
                EventBus.getDefault().post(result);
            }
        });
    }

}
