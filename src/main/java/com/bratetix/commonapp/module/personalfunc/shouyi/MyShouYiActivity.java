/*
 * Hosts the earnings pages as a swipeable banner of point fragments chosen by ShouYiFragmentData,
 * with title, help, customer-service call and withdraw-record actions around it. Startup decodes
 * two background bitmaps on a thread pool and posts the shared BitmapData on the EventBus after
 * each decode; each post reaches onBitmapData here, which builds the pages, and the fragments' own
 * subscribers, which set their backgrounds. onDestroy shuts the pool and recycles both bitmaps
 * that all pages share.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.flavors.ShouYiFragmentData;
import com.bratetix.commonapp.module.personalfunc.shouyi.shouyiconfig.ShouYiFragmentItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.util.SysUtil;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;
import lib.viewpager.transform.ABaseTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyShouYiActivity extends BaseTitleActivity {

    private ImageView iv_back;//返回
    private TextView tv_withdrawrecord;
    private ImageView iv_withdrawrecord;
    private ImageView iv_kefu;
    private ImageView iv_help;
    private ConvenientBanner cb_banner;//轮播fragment

    private String mTitle;
    private TextView tv_title;//title

    /**
     * A null intent gets a new one; an existing intent is retargeted to this activity so its
     * extras, such as TITLE, are kept.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, MyShouYiActivity.class);
        } else {
            intent.setClass(context, MyShouYiActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myshouyi);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bitmap loader posts BitmapData to this activity's subscriber, so it has to be
        // registered before loading can start.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Pages are not built here; init runs only after the first bitmap has been decoded and
        // posted.
        loadBitmap();
    }

    private void init() {

        // An empty or null page list closes the screen.
        ArrayList<ShouYiFragmentItem> fragmentItems = ShouYiFragmentData.localData();
        if (ListUtil.isEmptyOrNull(fragmentItems)) {
            finish();
        } else {
            ArrayList<BaseFragment> fragments = new ArrayList<>();
            for (ShouYiFragmentItem item : fragmentItems) {
                // Tags 0 to 4 select the fragment type; any other tag adds no page. Every page
                // gets the same BitmapData instance.
                if (item.tag == 0) {
                    fragments.add(new LivePointFragment(bitmapData));
                } else if (item.tag == 1) {
                    fragments.add(new GamePointFragment(bitmapData));
                } else if (item.tag == 2) {
                    fragments.add(new XingTanPointFragment(bitmapData));
                } else if (item.tag == 3) {
                    fragments.add(new TuiGuangPointFragment(bitmapData));
                } else if (item.tag == 4) {
                    fragments.add(new KBPointFragment(bitmapData));
                }
            }
            Adapter adapter = new Adapter(this, getSupportFragmentManager(), fragments);
            cb_banner.setAdapter(adapter);
            // The limit equals the configured item count, so all pages stay created while swiping.
            cb_banner.getViewPager().setOffscreenPageLimit(fragmentItems.size());
            cb_banner.getViewPager().setPageTransformer(true, new MyTransformer());
        }


    }


    private class MyTransformer extends ABaseTransformer {
        @Override
        protected void onTransform(View page, float position) {
            float tempRotation1;
            float tempRotation2;
            float tempRotation3;
            // At position 0 the pivot sits at the bottom edge, scale is 0.9 and there is no shift;
            // at position 0.5 the pivot is at 0.8 of the height, scale 0.7, shift -0.165 width;
            // from 1 on the values clamp to 0.6 and 0.5, so side pages overlap the centre one.
            tempRotation1 = -0.4f * Math.abs(position) + 1;
            if (tempRotation1 < 0.6f) {
                tempRotation1 = 0.6f;
            }
            page.setPivotX(page.getWidth() * 0.5f);
            page.setPivotY(page.getHeight() * tempRotation1);
            tempRotation2 = -0.4f * Math.abs(position) + 0.9f;
            if (tempRotation2 < 0.5f) {
                tempRotation2 = 0.5f;
            }
            page.setScaleX(tempRotation2);
            tempRotation3 = -0.4f * Math.abs(position) + 0.9f;
            if (tempRotation3 < 0.5f) {
                tempRotation3 = 0.5f;
            }
            page.setScaleY(tempRotation3);
            // Pulls neighbouring pages a third of a page width toward the centre page.
            page.setTranslationX(-0.33f * position * page.getWidth());
            page.setAlpha(1);
        }
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_withdrawrecord = (TextView) findViewById(R.id.tv_withdrawrecord);
        iv_withdrawrecord = (ImageView) findViewById(R.id.iv_withdrawrecord);
        iv_kefu = (ImageView) findViewById(R.id.iv_kefu);
        cb_banner = (ConvenientBanner) findViewById(R.id.cb_banner);

        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_help = (ImageView) findViewById(R.id.iv_help);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // With no TITLE extra, the layout's own title text stays.
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_title.setText(mTitle);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        if (iv_kefu != null) {
            iv_kefu.setOnClickListener(this);
        }
        if (tv_withdrawrecord != null) {
            tv_withdrawrecord.setOnClickListener(this);
        }
        if (iv_withdrawrecord != null) {
            iv_withdrawrecord.setOnClickListener(this);
        }
        if (iv_help != null) {
            iv_help.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.iv_help: {
                Intent intent = new Intent();
                String url = getResources().getString(R.string.flav_shouyi_help);
                // The help URL from resources is passed through UrlHelper.checkHttp with
                // NetConfig.HOST before being handed to the web screen.
                url = UrlHelper.checkHttp(NetConfig.HOST, url);
                intent.putExtra("URL", url);
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(MyShouYiActivity.this, intent);
            }
            break;
            case R.id.iv_kefu: {
                TxtCache cache = TxtCache.getCache(getApplication());
                // No call is placed when the cached customer-service number is empty.
                if (!StringUtil.isEmptyOrNull(cache.kefu_phone_number)) {
                    SysUtil.callPhone(this, cache.kefu_phone_number);
                }
            }
            break;
            case R.id.tv_withdrawrecord:
            // The text and the icon open the same withdraw-record screen.
            case R.id.iv_withdrawrecord: {
                RouterManager.getActivityRouter("TIXIANRECORDACTIVITY").startActivity(MyShouYiActivity.this, null);
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // shutdown stops new tasks and shutdownNow interrupts the running one; the loader checks
        // isShutdown after each decode, so a late decode is recycled instead of posted.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        if (bitmapData != null) {
            Bitmap bitmap1 = bitmapData.bitmap1;
            if (bitmap1 != null && !bitmap1.isRecycled()) {
                bitmap1.recycle();
            }
            Bitmap bitmap2 = bitmapData.bitmap2;
            if (bitmap2 != null && !bitmap2.isRecycled()) {
                bitmap2.recycle();
            }
            // Dropping the reference lets a loader that runs later create a fresh BitmapData
            // rather than reuse recycled bitmaps.
            bitmapData = null;
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context context, FragmentManager fm, ArrayList<BaseFragment> fragments) {
            super(context, fm, fragments);
        }
    }


    /**
     * Single pool for the background decode, created on first load and shut down in onDestroy.
     */
    private ExecutorService mExecutorService;
    private BitmapData bitmapData;

    private void loadBitmap() {

        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();

        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Reuses any existing BitmapData and decodes only bitmaps that are missing or
                // recycled.
                BitmapData data = bitmapData;
                if (data == null) {
                    data = new BitmapData();
                    bitmapData = data;
                }
                Bitmap bitmap1 = data.bitmap1;
                if (bitmap1 == null || bitmap1.isRecycled()) {
                    bitmap1 = BitmapUtil.resToBitmap(getResources(), R.drawable.shouyibg1);
                    data.bitmap1 = bitmap1;
                }
                // Checked after each decode so a screen closed mid-load frees the bitmaps rather
                // than posting them.
                if (recycleIfClosed(data)) {
                    return;
                }
                // Posted after the first bitmap so backgrounds appear early, then again after the
                // second; subscribers run on the main thread.
                EventBus.getDefault().post(data);
                Bitmap bitmap2 = data.bitmap2;
                if (bitmap2 == null || bitmap2.isRecycled()) {
                    bitmap2 = BitmapUtil.resToBitmap(getResources(), R.drawable.shouyibg2);
                    data.bitmap2 = bitmap2;
                }
                if (recycleIfClosed(data)) {
                    return;
                }
                EventBus.getDefault().post(data);
            }
        });
    }

    /**
     * Returns true and recycles both bitmaps once the pool has been shut down; returns false while
     * the activity is alive.
     */
    private boolean recycleIfClosed(BitmapData data) {
        if (!mExecutorService.isShutdown()) {
            return false;
        }
        if (data.bitmap1 != null && !data.bitmap1.isRecycled()) {
            data.bitmap1.recycle();
        }
        if (data.bitmap2 != null && !data.bitmap2.isRecycled()) {
            data.bitmap2.recycle();
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBitmapData(BitmapData bitmapData) {
        // Runs on every BitmapData post, so init can run once per decoded bitmap and set the
        // adapter again.
        if (bitmapData != null) {
            init();
        }
    }
}
