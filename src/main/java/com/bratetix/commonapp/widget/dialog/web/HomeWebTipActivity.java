/*
 * Shows the page named by the "URL" intent extra inside a framed window whose top, middle and
 * bottom backgrounds are decoded off the main thread. After creation the activity closes at once
 * if the URL is empty; otherwise it starts the decode and then configures and loads the WebView.
 * The pool task fills the shared bitmapData holder under the activity's monitor and posts it on
 * EventBus. onLoadBitmap then sets the bitmaps on the three ImageViews on the main thread.
 * onDestroy marks the holder released under the same monitor and recycles it, so a task that takes
 * the lock afterwards decodes nothing.
 */
package com.bratetix.commonapp.widget.dialog.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.module.js.DefaultUrlCheck;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.tbs.WebView;
import com.bratetix.tbs.js.JsNativeInterface;
import com.bratetix.tbs.js.UrlCheckHeper;
import com.bratetix.tbs.listener.WebViewListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeWebTipActivity extends BaseTransActivity {

    private WebView webView;
    private JsNativeInterface jsNativeInterface;
    private UrlCheckHeper mUrlCheckHeper;
    private WebViewListener mWebListener;
    private RelativeLayout webViewRL;
    private LinearLayout webViewLL;
    private ImageView iv_close;
    private ImageView iv_top;
    private ImageView iv_mid;
    private ImageView iv_bottom;

    private String mUrl;
    private int mWidth;
    /**
     * Written only while holding the activity's monitor, by the decode task and by clearBitmap.
     */
    private BitmapData bitmapData;
    /**
     * Set once in onDestroy and never reset. Once it is true, any loadBitmap task exits without
     * decoding.
     */
    private boolean bitmapReleased;
    private ExecutorService mExecutorService;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hometipwebview);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mUrl = intent.getStringExtra("URL");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so onLoadBitmap is already subscribed however quickly
        // the decode task posts; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // A missing or empty URL ends the activity before any decode or WebView setup starts.
        if (StringUtil.isEmptyOrNull(mUrl)) {
            finish();
            return;
        }
        loadBitmap();
        init();
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The frame width is 85% of the screen width, truncated: on a 1080 px wide screen, 918 px.
        mWidth = (int) (DisplayUtil.getDisplayMetrics(this).widthPixels * 0.85f);
        ViewGroup.LayoutParams lp1 = webViewLL.getLayoutParams();
        lp1.width = mWidth;
        webViewLL.setLayoutParams(lp1);

        ViewGroup.LayoutParams lp2 = iv_top.getLayoutParams();
        lp2.width = mWidth;
        // The top image's height is 0.392 of its width, so a 918 px width gives 359 px. The middle
        // image's size is left to the layout.
        lp2.height = (int) (mWidth*0.392f);
        iv_top.setLayoutParams(lp2);

        ViewGroup.LayoutParams lp4 = iv_bottom.getLayoutParams();
        lp4.width = mWidth;
        // The bottom image's height is 0.0428 of the width: 918 px gives 39 px.
        lp4.height = (int) (mWidth*0.0428f);
        iv_bottom.setLayoutParams(lp4);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.webView);
        webViewRL = (RelativeLayout) findViewById(R.id.webViewRL);
        webViewLL = (LinearLayout) findViewById(R.id.webViewLL);
        iv_top = (ImageView) findViewById(R.id.iv_top);
        iv_mid = (ImageView) findViewById(R.id.iv_mid);
        iv_bottom = (ImageView) findViewById(R.id.iv_bottom);
        iv_close = (ImageView) findViewById(R.id.iv_close);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // On resume, the activity closes if the WebView reports isH5Pay().
        if (webView != null && webView.isH5Pay()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        webView.loadNullData();
        webView.destroy();
        // The pool is stopped and the reference dropped, so no further decode task can be
        // submitted to it.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        // Uses the same monitor as the decode task. A task already inside its block finishes
        // before the bitmaps are recycled, so its bitmaps are recycled too. A task entering later
        // sees bitmapReleased and returns without decoding.
        synchronized (this) {
            bitmapReleased = true;
            clearBitmap();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs only after the URL has been checked as non-empty. The bridge is registered under the
     * name "liveapp" before the page is loaded.
     */
    private void init() {
        jsNativeInterface = new JsNativeInterface();
        webView.initSettings(jsNativeInterface, "liveapp");
        webView.setActivity(this);
        webView.setUrlCheckHeper(newUrlCheckHeper());
        webView.setListener(newWebListener());
        webView.loadUrlWithReferer(mUrl);
    }

    /**
     * Creates the pool on first use. It submits one task that decodes whichever of the three
     * backgrounds are missing or recycled, then posts the holder.
     */
    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                BitmapData d;
                synchronized (HomeWebTipActivity.this) {
                    if (bitmapReleased) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }
                    // A bitmap that is present and not recycled is kept, so a second run decodes
                    // only what is missing.
                    if (bitmapData.bitmap1 == null || bitmapData.bitmap1.isRecycled()) {
                        Bitmap bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.home_web_tip_bg_top);
                        bitmapData.bitmap1 = bitmap;
                    }
                    if (bitmapData.bitmap2 == null || bitmapData.bitmap2.isRecycled()) {
                        Bitmap bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.home_web_tip_bg_mid);
                        bitmapData.bitmap2 = bitmap;
                    }
                    if (bitmapData.bitmap3 == null || bitmapData.bitmap3.isRecycled()) {
                        Bitmap bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.home_web_tip_bg_bottom);
                        bitmapData.bitmap3 = bitmap;
                    }
                    d = bitmapData;
                }
                // Posted outside the synchronized block, so subscribers never run while this
                // thread holds the activity's monitor.
                EventBus.getDefault().post(d);
            }
        });
    }

    /**
     * The caller must hold the activity's monitor, as onDestroy does. Each live bitmap is recycled
     * and the holder is dropped; with no holder, nothing happens.
     */
    private void clearBitmap() {
        if (bitmapData != null) {
            if (bitmapData.bitmap1 != null && !bitmapData.bitmap1.isRecycled()) {
                bitmapData.bitmap1.recycle();
            }
            if (bitmapData.bitmap2 != null && !bitmapData.bitmap2.isRecycled()) {
                bitmapData.bitmap2.recycle();
            }
            if (bitmapData.bitmap3 != null && !bitmapData.bitmap3.isRecycled()) {
                bitmapData.bitmap3.recycle();
            }
            bitmapData = null;
        }
    }

    /**
     * After onDestroy, bitmapData is null, so a holder posted late fails the identity test and
     * touches no view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData data) {
        // Null or recycled bitmaps, and another live instance's holder, are skipped, so those
        // views keep whatever image they already had.
        if (data == null || data != bitmapData) {
            return;
        }
        if (data.bitmap1 != null && !data.bitmap1.isRecycled()) {
            iv_top.setImageBitmap(data.bitmap1);
        }
        if (data.bitmap2 != null && !data.bitmap2.isRecycled()) {
            iv_mid.setImageBitmap(data.bitmap2);
        }
        if (data.bitmap3 != null && !data.bitmap3.isRecycled()) {
            iv_bottom.setImageBitmap(data.bitmap3);
        }
    }

    private WebViewListener newWebListener() {
        if (mWebListener == null) {
            mWebListener = new WebViewListener() {
                @Override
                public void onPageFinished(String url) {
                    super.onPageFinished(url);
                }

                @Override
                public void onReceiveTitle(String title) {
                    super.onReceiveTitle(title);
                }

                @Override
                public void onLoadDone() {
                    super.onLoadDone();
                    // Once loading is done, the page's fromAppGetShare() function is run inside
                    // it.
                    webView.loadJs("fromAppGetShare()");
                }

                @Override
                public String onGenUserAgent() {
                    return HttpUtils.genUserAgent(String.valueOf(DateUtil.getCurrentUtcMS()), HttpUtils.WEBVIEW_APK_VERSION);
                }
            };
        }
        return mWebListener;
    }

    private UrlCheckHeper newUrlCheckHeper() {
        if (mUrlCheckHeper == null) {
            // The activity is passed for both arguments, and check defers entirely to
            // DefaultUrlCheck.
            mUrlCheckHeper = new DefaultUrlCheck(this, this) {
                @Override
                public boolean check(String url) {
                    return super.check(url);
                }
            };
        }
        return mUrlCheckHeper;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the WebView after the base class handles it.
        webView.onActivityResult(requestCode, resultCode, data);
    }
}
