/*
 * Shows a full-screen tip over a background image that is decoded off the main thread. The tip
 * shows a balance label from TxtCache and a balance value passed in the intent. loadBitmap decodes
 * on a cached thread pool, stores the result in bitmapData and posts it through EventBus, and
 * onLoadBitmap then puts it into iv_bg on the main thread. The activity's own lock guards
 * bitmapData and bitmapReleased, so onDestroy can recycle the bitmap while a decode may still be
 * running. Tapping closeRL finishes the screen.
 */
package com.bratetix.commonapp.widget.activity.tip.regist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistGiveTipActivity extends BaseTransActivity {
    private ExecutorService mExecutorService;
    private ImageView iv_bg;
    private RelativeLayout closeRL;
    /**
     * Holder shared between the loader thread and onDestroy; it is read and written only while
     * holding the activity lock.
     */
    private BitmapData bitmapData;
    /**
     * Set in onDestroy; after that the loader returns without decoding or touching bitmapData.
     */
    private boolean bitmapReleased;
    private TextView tv_balancename;
    private TextView tv_balance;
    private String mBalance;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_give);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the instance is already a subscriber when setup
        // begins; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Null when the extra is absent, in which case afterOnCreate closes the screen.
        mBalance = intent.getStringExtra("BALANCE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // With no balance the screen finishes at once and no decode is started.
        if (StringUtil.isEmptyOrNull(mBalance)) {
            finish();
        } else {
            loadBitmap();
            tv_balance.setText(mBalance);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        closeRL = (RelativeLayout) findViewById(R.id.closeRL);
        tv_balancename = (TextView) findViewById(R.id.tv_balancename);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        TxtCache txtCache = TxtCache.getCache(getApplication());
        tv_balancename.setText(txtCache.balance_name);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        closeRL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.closeRL:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        // This takes the same lock as the loader. A decode that already finished has its bitmap
        // recycled here, and one that has not yet entered its block sees the flag and returns.
        synchronized (this) {
            bitmapReleased = true;
            clearBitmap();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                BitmapData d;
                synchronized (RegistGiveTipActivity.this) {
                    if (bitmapReleased) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }
                    Bitmap bitmap = bitmapData.bitmap;
                    // A bitmap is decoded only when none is held or the held one was recycled, so
                    // a repeated call reuses the decoded one.
                    if (bitmap == null || bitmap.isRecycled()) {
                        bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.regist_give_bg);
                        bitmapData.bitmap = bitmap;
                    }
                    d = bitmapData;
                }
                // Posted outside the lock; EventBus delivers it later on the main thread to
                // onLoadBitmap.
                EventBus.getDefault().post(d);
            }
        });
    }

    private void clearBitmap() {
        if (bitmapData != null) {
            Bitmap bitmap = bitmapData.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmapData = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData data) {
        if (data == null) {
            return;
        }
        Bitmap bitmap = data.bitmap;
        // onDestroy may have recycled the bitmap between posting and delivery, so a recycled
        // bitmap is not set on the view.
        if (bitmap != null && !bitmap.isRecycled()) {
            iv_bg.setImageBitmap(bitmap);
        }

    }
}
