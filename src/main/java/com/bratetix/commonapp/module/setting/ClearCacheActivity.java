/*
 * Lets the user view and clear three caches (pictures, "lux" and temporary files) through
 * CacheSizeHelper. Each time the screen resumes, every size label shows an in-progress text and a
 * sizing request goes out. The helper answers with one EventBus event type per cache, and a
 * matching onCacheSize overload writes that result into its label. Tapping a row puts the label
 * into a clearing state and asks the helper to clear that cache. The activity registers on the bus
 * in onCreate, unregisters in onDestroy and releases the helper there.
 */
package com.bratetix.commonapp.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.setting.cachehelper.CacheSizeHelper;
import com.bratetix.commonapp.module.setting.cachehelper.LuxCacheSizeData;
import com.bratetix.commonapp.module.setting.cachehelper.PicCacheSizeData;
import com.bratetix.commonapp.module.setting.cachehelper.TempCacheSizeData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClearCacheActivity extends BaseTitleActivity {
    private CacheSizeHelper cacheSizeHelper;
    private ImageView iv_back;
    private TextView tv_pic;
    private LinearLayout picLL;

    private TextView tv_temp;
    private LinearLayout tempLL;

    private TextView tv_lux;
    private LinearLayout luxLL;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_clear_cache);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before the first onResumed, so size events are never missed;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_pic = (TextView) findViewById(R.id.tv_pic);
        picLL = (LinearLayout) findViewById(R.id.picLL);
        tv_temp = (TextView) findViewById(R.id.tv_temp);
        tempLL = (LinearLayout) findViewById(R.id.tempLL);
        tv_lux = (TextView) findViewById(R.id.tv_lux);
        luxLL = (LinearLayout) findViewById(R.id.luxLL);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        picLL.setOnClickListener(this);
        tempLL.setOnClickListener(this);
        luxLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each of the four rows and buttons registered in onSetListener maps to exactly one case
        // here; other ids do nothing.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.picLL:
                clearPic();
                break;
            case R.id.tempLL:
                clearTemp();
                break;
            case R.id.luxLL:
                clearLux();
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Sizing runs on every resume, so the figures stay current after returning from another
        // screen.
        sizeCaches();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (cacheSizeHelper != null) {
            // The helper exists only after sizing or clearing first created it, hence the null
            // check.
            cacheSizeHelper.release();
        }
        super.onDestroy();
    }

    private void sizeCaches() {
        // Created lazily and then reused by sizing and by all three clear methods.
        if (cacheSizeHelper == null) {
            cacheSizeHelper = new CacheSizeHelper(getApplication());
        }

        // Each label shows the in-progress text until its own size event replaces it.
        tv_pic.setText(getResources().getString(R.string.setting_cache_size_ing));
        cacheSizeHelper.sizePicCache();

        tv_lux.setText(getResources().getString(R.string.setting_cache_size_ing));
        cacheSizeHelper.sizeLuxCache();

        tv_temp.setText(getResources().getString(R.string.setting_cache_size_ing));
        cacheSizeHelper.sizeTempCache();

    }

    /**
     * EventBus picks among the three overloads by the event's parameter type and calls them on the
     * main thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCacheSize(PicCacheSizeData event) {
        tv_pic.setText(event.cacheSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCacheSize(LuxCacheSizeData event) {
        tv_lux.setText(event.cacheSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCacheSize(TempCacheSizeData event) {
        tv_temp.setText(event.cacheSize);
    }


    private void clearPic() {
        // Same lazy creation as in sizeCaches, so a clear works even if the helper is not yet
        // there.
        if (cacheSizeHelper == null) {
            cacheSizeHelper = new CacheSizeHelper(getApplication());
        }
        // The label keeps this clearing text until the next PicCacheSizeData event overwrites it.
        tv_pic.setText(getResources().getString(R.string.setting_clear_cache_ing));
        cacheSizeHelper.clearPicCache();
    }

    private void clearLux() {
        if (cacheSizeHelper == null) {
            cacheSizeHelper = new CacheSizeHelper(getApplication());
        }
        tv_lux.setText(getResources().getString(R.string.setting_clear_cache_ing));
        cacheSizeHelper.clearLuxCache();
    }

    private void clearTemp() {
        if (cacheSizeHelper == null) {
            cacheSizeHelper = new CacheSizeHelper(getApplication());
        }
        tv_temp.setText(getResources().getString(R.string.setting_clear_cache_ing));
        cacheSizeHelper.clearTempCache();
    }


}
