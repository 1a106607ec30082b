/*
 * Shows a paged, pull-to-refresh list of live items from followed accounts, with an image for the
 * empty state. refreshData and loadmoreData set pageNo and call queryAttentionList. That call
 * builds the LiveListViewHelper over the shared mList on first use, then asks LiveListHelper for
 * the page. The page arrives later as an AttentionLiveStatus event on EventBus, and
 * onAttentionLiveResult hands it to the view helper with the same pageNo. The empty-state image is
 * decoded on a pooled thread and posted back as a BitmapData event, which onLoadBitmap applies on
 * the main thread.
 */
package com.bratetix.commonapp.module.attention.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.attention.BitmapData;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.home.topview.ItemSelectData;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.attention.AttentionLiveStatus;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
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

public class AttentionFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    /**
     * Pages are counted from STARTPAGE with pageNum items each; pageNo holds the page last
     * requested, and onAttentionLiveResult passes it on so the helper knows which page the result
     * belongs to.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    /**
     * Created once in initList and given to LiveListViewHelper, which fills it from each result;
     * loadmoreData reads its contents to work out the next page.
     */
    private ArrayList<LiveItem> mList;
    private LiveListViewHelper liveListViewHelper;
    private LiveListHelper listHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private AppBarLayout appbar;
    private EmptyClickListener emptyClickListener;
    /**
     * Empty-state image from BitmapData; null until onLoadBitmap accepts a usable bitmap, and
     * recycled and cleared in clearBitmapData.
     */
    private Bitmap mEmptyBM;
    private ExecutorService mExecutorService;
    private BitmapData bitmapData;
    private View recyclerTopTransView;
    private HomeAttentionToHomeHot homeAttentionToHomeHot;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_attention);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so this fragment receives the BitmapData,
        // AttentionLiveStatus and ItemSelectData events.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The decode starts before the first query; whichever of the image or the view helper
        // comes second, the image still reaches the helper (through onLoadBitmap or through
        // initList).
        loadBitmap();
        refreshData();
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        recyclerTopTransView = findViewById(R.id.recyclerTopTransView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(this);
        }
        // Footer pulling is turned off in onInitViews, so later pages are loaded through the
        // adapter's ListLoadMoreListener.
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
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A vertical offset of 0 means the app bar is fully expanded; only then may the list be
        // pulled down to refresh, and the top overlay view is shown whenever the bar is partly
        // collapsed.
        pullView.setCanPullHead(verticalOffset == 0);
        if (recyclerTopTransView != null) {
            if (verticalOffset == 0) {
                recyclerTopTransView.setVisibility(View.INVISIBLE);
            } else {
                recyclerTopTransView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping both helpers makes the next queryAttentionList build them again for the new
        // view.
        if (listHelper != null) {
            listHelper = null;
        }
        if (liveListViewHelper != null) {
            // The bitmap is detached from the helper before clearBitmapData recycles it.
            liveListViewHelper.setEmptyBgBitmap(null);
            liveListViewHelper = null;
        }
        clearBitmapData();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        super.onDestroy();
    }

    /**
     * Makes the cached thread pool on first call. It does nothing more while bitmapData exists;
     * otherwise it submits a task that fills bitmapData, decodes the resource when the bitmap is
     * absent or recycled, and posts the holder to EventBus.
     */
    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        if (bitmapData != null) {
            return;
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread; bitmapData is assigned here, not in the calling thread,
                // so a second loadBitmap issued before this runs would submit another task.
                BitmapData data = bitmapData;
                if (data == null) {
                    data = new BitmapData();
                    bitmapData = data;
                }
                Bitmap bitmap = data.bitmap;
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.no_attention);
                    data.bitmap = bitmap;
                }
                EventBus.getDefault().post(data);
            }
        });
    }

    /**
     * Runs on the main thread; a null or recycled bitmap is stored but not applied. If the view
     * helper is not built yet, initList passes mEmptyBM to it later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData data) {
        mEmptyBM = data.bitmap;
        if (mEmptyBM != null && !mEmptyBM.isRecycled()) {
            if (liveListViewHelper != null) {
                liveListViewHelper.setEmptyBgBitmap(mEmptyBM);
            }
        }
    }

    /**
     * Only acts when bitmapData exists; clearing it lets a later loadBitmap decode the image
     * again.
     */
    private void clearBitmapData() {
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

    /**
     * Ignored until the first query has created listHelper; the next page number is derived from
     * the items already in mList and the page size.
     */
    private void loadmoreData() {
        if (listHelper == null) {
            return;
        }
        pageNo = LiveListHelper.getNextPageNo(mList, pageNum);
        queryAttentionList();
    }

    /**
     * initList runs first so the list and view helper exist before any result event can arrive for
     * them.
     */
    private void queryAttentionList() {
        initList();
        if (listHelper == null) {
            listHelper = new LiveListHelper(getActivity().getApplication());
        }
        listHelper.queryAttentionLiveList(pageNo, pageNum);
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // One-time wiring of the view helper: module, backing list, RecyclerView, empty image, top
        // view and the two listeners, then initAdapter.
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(getActivity());
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_ATTENTION);
            liveListViewHelper.setList(mList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setEmptyBgBitmap(mEmptyBM);
            liveListViewHelper.setTopView(appbar);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.setEmptyClickListener(newEmptyClickListener());
            liveListViewHelper.initAdapter();
        }
    }

    /**
     * Lazily creates one listener and returns that same instance on every call.
     */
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
                public void onClick(View view) {
                    // Tapping the empty view posts a single reused HomeAttentionToHomeHot event
                    // for other subscribers.
                    if (homeAttentionToHomeHot == null) {
                        homeAttentionToHomeHot = new HomeAttentionToHomeHot();
                    }
                    EventBus.getDefault().post(homeAttentionToHomeHot);
                }
            };
        }
        return emptyClickListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionLiveResult(AttentionLiveStatus event) {
        // Results that arrive after onDestroyView has cleared the helper are dropped.
        if (liveListViewHelper == null) {
            return;
        }
        liveListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.livelist);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        // Re-selecting the "attention" top item scrolls back to the first row, and only when the
        // list has items and the RecyclerView exists.
        if ("attention".equals(event.item.type)) {
            if (!ListUtil.isEmptyOrNull(mList) && rv_list != null) {
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }
        }
    }
}
