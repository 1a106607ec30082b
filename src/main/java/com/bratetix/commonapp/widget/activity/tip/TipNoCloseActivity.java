/*
 * Shows a tip from the "TIPTXT" extra that back press never closes, with the layout chosen by the
 * "MODE" extra. In MODE_YUXUTONG_ROLE_SHENGHE it uses an image layout, and back press logs the
 * user out. When iv_img exists, a pooled thread decodes a drawable into a shared BitmapData under
 * the activity's lock and posts it on EventBus, and onLoadBitmap shows it on the main thread.
 * onDestroy sets bitmapReleased and recycles the bitmap under the same lock, so a load task that
 * runs afterwards returns without decoding.
 */
package com.bratetix.commonapp.widget.activity.tip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.module.user.UserOutData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TipNoCloseActivity extends BaseTransActivity {

    private String mTip;
    private TextView tv_tip;
    /**
     * Stays MODE_NORMAL unless onGetIntent has read "MODE" before onSetContentView uses it to pick
     * the layout.
     */
    private int mMode = MODE_NORMAL;

    public static void startFrom(Activity context, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, TipNoCloseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate puts the subscriber in place before a load started
        // during creation can post its BitmapData; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        if (mMode == MODE_YUXUTONG_ROLE_SHENGHE) {
            setContentView(R.layout.activity_tip_withimg_noclose);
        } else {
            setContentView(R.layout.activity_tip_noclose);
        }
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTip = intent.getStringExtra("TIPTXT");
        mMode = intent.getIntExtra("MODE", MODE_NORMAL);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (StringUtil.isEmptyOrNull(mTip)) {
            // No return follows, so setText and the image load still run after closing is
            // requested.
            finish();
        }
        tv_tip.setText(mTip);

        // iv_img is null when the inflated layout has no view with that id, and then nothing is
        // decoded.
        if (iv_img != null) {
            loadBitmap();
        }

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        iv_img = (ImageView) findViewById(R.id.iv_img);
    }

    @Override
    protected void onDestroy() {
        // The lock excludes the load task's locked block: either the task has already stored its
        // bitmap, which is recycled here, or it later sees bitmapReleased and returns.
        synchronized (this) {
            bitmapReleased = true;
            clearBitmap();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private ImageView iv_img;

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen; in MODE_NORMAL it does nothing.
        if (mMode == MODE_YUXUTONG_ROLE_SHENGHE) {
            loginOut();
        }
    }

    private void loginOut() {
        UserOutData outData = new UserOutData();
        outData.loginOut();
    }

    /**
     * bitmapData and bitmapReleased are touched only while holding the activity's monitor, from
     * both the main thread and the pool thread.
     */
    private BitmapData bitmapData;
    private boolean bitmapReleased;
    private ExecutorService mExecutorService;

    private void loadBitmap() {
        if (mExecutorService == null) {
            // Created on first use and reused by later loads.
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                BitmapData d;
                synchronized (TipNoCloseActivity.this) {
                    if (bitmapReleased) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }
                    Bitmap bitmap = bitmapData.bitmap;
                    // An existing bitmap that is not recycled is reused instead of being decoded
                    // again.
                    if (bitmap == null || bitmap.isRecycled()) {
                        bitmap = BitmapUtil.resToBitmapHD(TipNoCloseActivity.this.getResources(), R.drawable.role_zw_ing);
                        bitmapData.bitmap = bitmap;
                    }
                    d = bitmapData;
                }
                // Posted outside the lock; EventBus delivers it to onLoadBitmap on the main
                // thread.
                EventBus.getDefault().post(d);
            }
        });
    }

    /**
     * Called from onDestroy with the activity's lock held; nulling bitmapData makes any later load
     * allocate a new holder.
     */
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
    public void onLoadBitmap(BitmapData bitmapData) {
        iv_img.setImageBitmap(bitmapData.bitmap);
    }

    /**
     * Values of the "MODE" int extra; any value other than MODE_YUXUTONG_ROLE_SHENGHE behaves as
     * MODE_NORMAL.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_YUXUTONG_ROLE_SHENGHE = 1;
}
