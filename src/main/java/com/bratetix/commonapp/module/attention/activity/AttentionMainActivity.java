/*
 * Shows the page listing followed live rooms, marked as the selected tab in MainBottomView.
 * Queries go through LiveListHelper, and results come back as EventBus events handled on the main
 * thread, where LiveListViewHelper merges them into mList. A refresh resets to the first page, and
 * load-more asks for the next page of pageNum items. The placeholder bitmap for an empty list is
 * decoded on a worker thread and posted back as a BitmapData event. The activity's monitor and
 * bitmapReleased keep that worker from producing a bitmap after onDestroy has released it.
 */
package com.bratetix.commonapp.module.attention.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseMainWithTitleActivity;
import com.bratetix.commonapp.module.attention.BitmapData;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.attention.AttentionLiveStatus;
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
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

public class AttentionMainActivity extends BaseMainWithTitleActivity {

    private MainBottomView mainBottomView;
    private TextView tv_title;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    /**
     * First page index. Refresh sets pageNo back to this, and it is passed to operateGetList with
     * each result.
     */
    private final int STARTPAGE = 0;
    /**
     * Items requested per page, passed as the second argument of every list query.
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    private LiveListViewHelper liveListViewHelper;
    private ArrayList<LiveItem> mList;
    private LiveListHelper listHelper;
    private ExecutorService mExecutorService;
    private BitmapData bitmapData;
    /**
     * Set in onDestroy under the activity's monitor. The loader task reads it under the same lock
     * and skips decoding once it is true.
     */
    private boolean bitmapReleased;
    /**
     * Main-thread copy of the decoded placeholder, set by onLoadBitmap and recycled in
     * clearBitmapData.
     */
    private Bitmap mEmptyBM;
    private ListLoadMoreListener listLoadMoreListener;
    private EmptyClickListener emptyClickListener;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_attention_main);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        // Decoding starts before the first query. If it finishes after initList has built the
        // helper, onLoadBitmap hands the bitmap over then.
        loadBitmap();

        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        mainBottomView = (MainBottomView) findViewById(R.id.mainBottom);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        mainBottomView.initViews(getApplication(), this);
        mainBottomView.select(2);
        pullView.setPullableView(rv_list);
        // Pull-up loading is off, so further pages come only from the ListLoadMoreListener given
        // to the list helper.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        mainBottomView.setListeners();
        tv_title.setOnClickListener(this);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshData();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                loadmoreData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_title) {
            // Nothing scrolls when no items are loaded. stopScroll ends any fling first so the
            // jump to position 0 is not overridden.
            if (!ListUtil.isEmptyOrNull(mList)) {
                if (rv_list != null) {
                    rv_list.stopScroll();
                    rv_list.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        MessageHelper.startQueryUnread();
    }

    @Override
    protected void onDestroy() {
        if (listHelper != null) {
            listHelper = null;
        }
        if (liveListViewHelper != null) {
            liveListViewHelper.setEmptyBgBitmap(null);
            liveListViewHelper = null;
        }
        // Same lock as the loader task. A task that has not yet entered its lock returns without
        // decoding, and one already inside finishes before the bitmap is cleared.
        synchronized (this) {
            bitmapReleased = true;
            clearBitmapData();
        }
        EventBus.getDefault().unregister(this);
        if (mExecutorService != null) {
            // shutdown rejects new submissions, then shutdownNow interrupts a decode that is still
            // running.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData data) {
        mainBottomView.setMsgUnRead(data.unread);
    }

    /**
     * bitmap在子线程中产生，避免阻塞UI线程
     */
    private void loadBitmap() {
        // The pool is created lazily. While bitmapData already exists, a call submits no task.
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        if (bitmapData != null) {
            return;
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                BitmapData d;
                synchronized (AttentionMainActivity.this) {
                    if (bitmapReleased) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }

                    Bitmap bm = bitmapData.bitmap;
                    // Decodes no_attention again if there is no bitmap yet or the previous one was
                    // recycled.
                    if (bm == null || bm.isRecycled()) {
                        Bitmap emptybm = BitmapUtil.resToBitmap(getResources(), R.drawable.no_attention);
                        bitmapData.bitmap = emptybm;
                    }
                    d = bitmapData;
                }
                // Posted outside the lock. onLoadBitmap receives it on the main thread.
                EventBus.getDefault().post(d);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData data) {
        mEmptyBM = data.bitmap;
        // A recycled bitmap is ignored. If liveListViewHelper is still null, mEmptyBM is kept so
        // initList can pass it on.
        if (mEmptyBM != null && !mEmptyBM.isRecycled()) {
            if (liveListViewHelper != null) {
                liveListViewHelper.setEmptyBgBitmap(mEmptyBM);
            }
        }
    }

    private void clearBitmapData() {
        // The placeholder is recycled only while bitmapData is non-null; both references are then
        // dropped.
        if (bitmapData != null) {
            if (mEmptyBM != null) {
                if (!mEmptyBM.isRecycled()) {
                    mEmptyBM.recycle();
                }
                mEmptyBM = null;
            }
            bitmapData = null;
        }
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        queryAttentionList();
    }

    private void loadmoreData() {
        if (listHelper == null) {
            return;
        }
        // The next page is computed from the items already in mList and the page size. Nothing
        // happens until a first query has created listHelper.
        pageNo = LiveListHelper.getNextPageNo(mList, pageNum);
        queryAttentionList();
    }

    private void queryAttentionList() {
        // initList runs before the request so liveListViewHelper exists when onAttentionLiveResult
        // dereferences it.
        initList();
        if (listHelper == null) {
            listHelper = new LiveListHelper(getApplication());
        }
        listHelper.queryAttentionLiveList(pageNo, pageNum);
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(this);
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_ATTENTION);
            liveListViewHelper.setList(mList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setEmptyBgBitmap(mEmptyBM);
            // Both listeners are cached in fields, so the helper always gets the same instances.
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.setEmptyClickListener(newEmptyClickListener());
            liveListViewHelper.initAdapter();
        }
    }

    private ListLoadMoreListener newLoadMoreListener() {
        if (listLoadMoreListener == null) {
            listLoadMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadmoreData();
                }
            };
        }
        return listLoadMoreListener;
    }

    private EmptyClickListener newEmptyClickListener() {
        if (emptyClickListener == null) {
            emptyClickListener = new EmptyClickListener() {
                @Override
                public void onClick(View v) {
                    mainBottomView.toActivityWithTag(0, null);
                }
            };
        }
        return emptyClickListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionLiveResult(AttentionLiveStatus status) {
        // pageNo is the value set just before the latest query. operateGetList gets it together
        // with STARTPAGE and pageNum to place the received items.
        liveListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, status.livelist);
    }

}
