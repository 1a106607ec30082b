/*
 * Shows the user's horse list in a pull-to-refresh RecyclerView and lets the user renew the
 * currently active one. Loading goes through MyZuoJiaListHelper, and results come back as EventBus
 * events handled on the main thread: MyZuoJiaListData replaces the list contents, ActiveZuoJiaData
 * updates active flags in place, and BitmapData delivers an empty-state background decoded on a
 * worker thread. mLives is cleared and refilled rather than reassigned after ZuoJiaListViewHelper
 * has been given it.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.pojo.zuojia.MyHorseItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.pulllayout.PullLayout;
import lib.util.BitmapUtil;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的坐骑
 */
public class MyZuoJiaActivity extends BaseTitleActivity {


    private ImageView iv_back;
    private TextView tv_plus;
    private MyRecyclerView rv_horselist;
    private PullLayout pullView;
    private ZuoJiaListViewHelper listViewHelper;
    private MyZuoJiaListHelper myZuoJiaListHelper;
    private ArrayList<MyHorseItem> mLives;
    /**
     * Created on first use by loadBitmap and shut down in onDestroy.
     */
    private ExecutorService mExecutorService;
    /**
     * Null when no background bitmap is wanted, an empty holder while a decode runs, and a filled
     * holder once the bitmap has arrived.
     */
    private BitmapData bitmapData;


    /**
     * A caller's Intent is only retargeted to this activity, so its extras are kept; with null a
     * plain Intent is created.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, MyZuoJiaActivity.class);
        } else {
            intent.setClass(context, MyZuoJiaActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myzuojia);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so subscriptions are in place before anything the base
        // class runs.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Only pull-down refresh is used, and it calls refreshData.
        pullView.setNeedFooter(false);
        refreshData();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_plus = findViewById(R.id.tv_plus);
        rv_horselist = findViewById(R.id.rv_horselist);
        pullView = findViewById(R.id.pullView);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_plus.setOnClickListener(this);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_plus) {
            // Renew acts only on the first item with active == 1; with none active the tap does
            // nothing.
            MyHorseItem horse = getValidHorse();
            if (horse != null) {
                buy(horse.id);
            }
        }
    }

    private MyHorseItem getValidHorse() {
        for (MyHorseItem horse : this.mLives) {
            // Null entries, used as the empty-state row, are skipped.
            if (horse != null && horse.active == 1) {
                return horse;
            }
        }
        return null;
    }


    private void refreshData() {
        queryMyHorse();
    }

    /**
     * The list helper is built once and receives myZuoJiaListHelper, so it has to run after that
     * helper exists, as queryMyZuoJia ensures.
     */
    private void initLiveList() {
        if (mLives == null) {
            mLives = new ArrayList<>();
        }
        if (listViewHelper == null) {
            listViewHelper = new ZuoJiaListViewHelper(this);
            listViewHelper.setNowModule(AdapterConstant.MODULE_ZUOJIA);
            listViewHelper.setList(mLives);
            listViewHelper.setListView(rv_horselist);
            listViewHelper.setMyZuoJiaListHelper(myZuoJiaListHelper);
            listViewHelper.initAdapter();
        }
    }

    private void queryMyHorse() {
        if (myZuoJiaListHelper == null) {
            myZuoJiaListHelper = new MyZuoJiaListHelper(getApplication());
        }
        initLiveList();
        myZuoJiaListHelper.queryMyZuoJia();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(MyZuoJiaListData data) {
        // Both refresh indicators stop on every result, including a failed query whose list is
        // null.
        pullView.headFinish();
        pullView.footFinish();
        mLives.clear();
        if (!ListUtil.isEmptyOrNull(data.list)) {
            mLives.addAll(data.list);
        }
        // An empty result leaves a single null entry as the empty-state row and starts the
        // background decode; real data drops any held bitmap.
        if (mLives == null || mLives.size() == 0) {
            mLives.add(null);
            loadBitmap();
        } else {
            clearBitmapData();
        }
        listViewHelper.operateGetList(pullView, mLives, data.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(ActiveZuoJiaData data) {
        if (!ListUtil.isEmptyOrNull(mLives)) {
            for (MyHorseItem item : mLives) {
                if (item == null) {
                    continue;
                }
                // Cancel deactivates only the matching item. Activation sets the match to 1 and
                // every other item to 0, so at most one stays active: items a, b (active), c with
                // c activated end as 0, 0, 1.
                if (data.isCancel) {
                    if (data.zuojiaid.equals(item.id)) {
                        item.active = 0;
                    }
                } else {
                    if (data.zuojiaid.equals(item.id)) {
                        item.active = 1;
                    } else {
                        item.active = 0;
                    }
                }
            }
            listViewHelper.notifyAdapter();
        }
    }

    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        // Returns while a decode is pending or a bitmap is held, so at most one decode runs at a
        // time.
        if (bitmapData != null) {
            return;
        }
        // An empty holder marks a decode in progress. onLoadBitmap fills it on the main thread.
        bitmapData = new BitmapData();
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // The result travels in a new holder, not the field, so onLoadBitmap can tell it
                // apart from the pending marker.
                BitmapData result = new BitmapData();
                result.bitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.rectangle);
                EventBus.getDefault().post(result);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData bitmapData) {
        if (bitmapData == null) {
            return;
        }
        Bitmap bitmap = bitmapData.bitmap;
        if (this.bitmapData == null || this.bitmapData.bitmap != null) {
            // No decode is pending for this result, so it is not kept.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return;
        }
        // The pending marker now keeps the bitmap. If the list filled before the decode ended,
        // clearBitmapData had already reset the field to null and this result was recycled above
        // instead.
        this.bitmapData.bitmap = bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            if (listViewHelper != null) {
                listViewHelper.setEmptyBgBitmap(bitmap);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so a decode that finishes later is not delivered here.
        EventBus.getDefault().unregister(this);
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            // shutdownNow after shutdown also interrupts a decode that is still running.
            mExecutorService.shutdownNow();
        }
        clearBitmapData();
        super.onDestroy();
    }

    /**
     * Recycles any held bitmap and resets the field, which lets the next empty list start a new
     * decode.
     */
    private void clearBitmapData() {
        if (bitmapData != null) {
            Bitmap bitmap = bitmapData.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmapData = null;
        }
    }

    private void buy(String lianghaoid) {
        // Created lazily here as in queryMyZuoJia, so renewing does not depend on which of them
        // ran first.
        if (myZuoJiaListHelper == null) {
            myZuoJiaListHelper = new MyZuoJiaListHelper(getApplication());
        }
        myZuoJiaListHelper.renewZuoJia(this, lianghaoid);
    }
}
