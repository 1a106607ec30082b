/*
 * Binds one RecyclerView to whichever of three adapters fits the current list: an empty-state
 * adapter, a grid adapter or a linear list adapter. The choice depends on whether the list has
 * items and on the module set through setNowModule. The adapters and layout managers are built
 * once in initAdapter, and each later refresh goes through setAdapter. setAdapter swaps the
 * attached adapter only when its kind changes. operateGetList merges each fetched page into the
 * caller's list and appends a trailing null row when more pages can load. The span lookup makes
 * that null row fill a whole row, and the next page strips it off again.
 */
package com.bratetix.commonapp.module.hot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.hot.adapter.LiveGridAdapter;
import com.bratetix.commonapp.module.hot.adapter.LiveListAdapter;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.recyclerview.StaggeredGridLayoutManager;
import lib.util.ListUtil;

/**
 * Call setNowModule, setListView, setList and both listener setters before initAdapter, because
 * initAdapter hands their current values to the new adapters and layout managers. changeMode,
 * notifyAdapter and the notify path of operateGetList dereference the adapters, so they need
 * initAdapter to have run.
 */
public class LiveListViewHelper {
    /**
     * Starts as MODULE_HOT while isGrid starts false, so the grid layout is used only after
     * setNowModule has been called.
     */
    private int nowModule = AdapterConstant.MODULE_HOT;
    private boolean isGrid = false;
    private Activity mActivity;
    private MyRecyclerView rv_list;
    private ListLoadMoreListener listLoadMoreListener;
    private EmptyClickListener emptyClickListener;
    private ArrayList<LiveItem> mList;
    /**
     * Holds exactly one element and is the same list instance given to emptyDataAdapter, so it is
     * refilled in place rather than replaced.
     */
    private ArrayList<EmptyData> mEmptyData;
    private EmptyDataAdapter emptyDataAdapter;
    private LiveGridAdapter liveGridAdapter;
    private LiveListAdapter liveListAdapter;
    private GridLayoutManager gridLayoutManager;
    private StaggeredGridLayoutManager staggerLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private Bitmap mEmptyBgBM;
    private View topView;

    /**
     * Built once and reused. It reads mList, gridSpanSize and nowModule at call time, so later
     * changes to them take effect without a new lookup.
     */
    private SpanSizeLookup spanSizeLookup;

    public LiveListViewHelper(Activity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    /**
     * Every listed module switches to grid mode. All of them use two columns except
     * MODULE_CLANLIVELIST, which uses three.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        if (nowModule == AdapterConstant.MODULE_TAG) {
            isGrid = true;
            gridSpanSize = 2;
        } else if (nowModule == AdapterConstant.MODULE_CITY) {
            isGrid = true;
            gridSpanSize = 2;
        } else if (nowModule == AdapterConstant.MODULE_NEW) {
            isGrid = true;
            gridSpanSize = 2;
        } else if (nowModule == AdapterConstant.MODULE_GAMESHOW) {
            isGrid = true;
            gridSpanSize = 2;
        } else if (nowModule == AdapterConstant.MODULE_OTO_LIST) {
            isGrid = true;
            gridSpanSize = 2;
        } else if (nowModule == AdapterConstant.MODULE_NEAR_STAGGER) {
            isGrid = true;
            gridSpanSize = 2;
        } else if (nowModule == AdapterConstant.MODULE_HOT) {
            isGrid = true;
            gridSpanSize = 2;
        } else if (nowModule == AdapterConstant.MODULE_LIVE_SEARCH) {
            isGrid = true;
            gridSpanSize = 2;
        } else if (nowModule == AdapterConstant.MODULE_CLANLIVELIST) {
            isGrid = true;
            gridSpanSize = 3;
        } else if (nowModule == AdapterConstant.MODULE_OTOHOT) {
            isGrid = true;
            gridSpanSize = 2;
        } else if (nowModule == AdapterConstant.MODULE_OTONEW) {
            isGrid = true;
            gridSpanSize = 2;
        } else if(nowModule==AdapterConstant.MODULE_ATTENTION){
            isGrid = true;
            gridSpanSize = 2;
        } else if (nowModule == AdapterConstant.MODULE_MPR) {
            isGrid = true;
            gridSpanSize = 2;
        } else {
            // gridSpanSize is left as it was here; it matters only if a later module switches back
            // to grid.
            isGrid = false;
        }
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<LiveItem> list) {
        mList = list;
    }

    public void setEmptyBgBitmap(Bitmap bitmap) {
        this.mEmptyBgBM = bitmap;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bitmap);
        }
    }

    /**
     * Must run after setNowModule, because the span count and module are copied into the grid
     * adapter and the layout managers at this point.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        liveGridAdapter = new LiveGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);

        liveListAdapter = new LiveListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        // Each grid manager gets the span lookup.
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());
        staggerLayoutManager = new StaggeredGridLayoutManager(gridSpanSize, 1);
        linearLayoutManager = new LinearLayoutManager(mActivity);

        setAdapter();
    }

    private SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    // A position past mList's end would throw, so the adapter's item count is
                    // expected to match mList.size().
                    LiveItem item = mList.get(position);
                    // A null entry is the load-more row that notifyData appends, so it spans the
                    // full width. With a span of 2 and the list [a, b, c, null], the spans are 1,
                    // 1, 1 and 2.
                    if (item == null) {
                        return gridSpanSize;
                    }
                    if (nowModule == AdapterConstant.MODULE_GAMESHOW) {
                        if (item.native_isHead) {
                            return gridSpanSize;
                        }
                    }
                    return 1;
                }
            };
        }
        return spanSizeLookup;

    }

    private int gridSpanSize = 2;
    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Records which adapter is attached, so setAdapter can skip reattaching the grid or list
     * adapter on every refresh.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    /**
     * Toggles between 2 and 3 columns; any value other than 3 becomes 3. It requires initAdapter
     * to have run, because liveGridAdapter is dereferenced.
     */
    public void changeMode() {
        if (gridSpanSize == 3) {
            gridSpanSize = 2;
        } else {
            gridSpanSize = 3;
        }
        // Forcing STATUS_EMPTY makes setAdapter reattach the grid adapter with the newly built
        // layout manager, instead of skipping because the grid was already showing.
        nowAdapterStatus = STATUS_EMPTY;
        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());
        staggerLayoutManager = new StaggeredGridLayoutManager(gridSpanSize, 1);
        liveGridAdapter.resetSpanSize(gridSpanSize);
        setAdapter();


    }

    /**
     * Returns without doing anything until setListView has supplied a view.
     */
    private void setAdapter() {
        if (rv_list == null) {
            return;
        }
        // The empty adapter has no status guard. It is reattached with the linear manager on every
        // call while the list is empty.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else if (isGrid) {
            if (nowAdapterStatus != STATUS_GRID) {//只用写一次
                liveGridAdapter.setMainView(rv_list);
                // MODULE_NEAR_STAGGER is the only module that gets the staggered manager, which
                // has no span lookup attached.
                if (nowModule == AdapterConstant.MODULE_NEAR_STAGGER) {
                    rv_list.setLayoutManager(staggerLayoutManager);
                } else {
                    rv_list.setLayoutManager(gridLayoutManager);
                }

                rv_list.setAdapter(liveGridAdapter);
            }
            nowAdapterStatus = STATUS_GRID;

        } else {
            if (nowAdapterStatus != STATUS_LIST) {//只用写一次
                liveListAdapter.setMainView(rv_list);
                rv_list.setLayoutManager(linearLayoutManager);
                rv_list.setAdapter(liveListAdapter);
            }
            nowAdapterStatus = STATUS_LIST;
        }
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    /**
     * Does nothing before initAdapter, because the adapters are still null then.
     */
    public void setCateId(String cateId) {
        if (liveListAdapter != null) {
            liveListAdapter.setCateId(cateId);
        }
        if (liveGridAdapter != null) {
            liveGridAdapter.setCateId(cateId);
        }
    }

    public void isAgentCate(boolean isagentcate) {
        if (liveGridAdapter != null) {
            liveGridAdapter.isAgentCate(isagentcate);
        }
    }

    /**
     * Makes list the backing list and picks the adapter before notifying. hasLoadMore decides
     * whether a trailing null load-more row is appended.
     */
    private void notifyData(ArrayList<LiveItem> list, boolean hasLoadMore) {
        mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {//没有有效数据
            // Clears and refills in place so that emptyDataAdapter, which holds this same list,
            // sees the new EmptyData(1) row.
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (hasLoadMore) {
                // This null row is the sentinel that operateGetList removes before the next page
                // is appended.
                mList.add(null);
            }
            if (isGrid) {
                // Resets the adapter's loading flag now that the page has arrived.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Any exception here is logged.
     */
    public void notifyAdapter() {
        // Same refresh as notifyData, but it neither adds a load-more row nor resets the loading
        // flag.
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {//没有有效数据
                mEmptyData.clear();
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();
            } else {
                if (isGrid) {
                    liveGridAdapter.notifyDataSetChanged();
                } else {
                    liveListAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.e("LiveListViewHelper", "notifyAdapter failed", e);
        }
    }

    /**
     * Uses a fixSize of 0.
     */
    public void operateGetList(PullLayout pullView, ArrayList<LiveItem> mHotList, int pageno, int pagenum, int STARTPAGE, ArrayList<LiveItem> list) {
        operateGetList(pullView, mHotList, pageno, pagenum, STARTPAGE, list, 0);
    }

    public void operateGetList(PullLayout pullView, ArrayList<LiveItem> mHotList, int pageno, int pagenum, int STARTPAGE, ArrayList<LiveItem> list, int fixSize) {
        // Uses an empty cat_id and null subCats, so showTagImg receives false.
        operateGetList(pullView, mHotList, pageno, pagenum, STARTPAGE, list, fixSize, "", null);
    }

    public void operateGetList(PullLayout pullView, ArrayList<LiveItem> mHotList, int pageno, int pagenum, int STARTPAGE, ArrayList<LiveItem> list, int fixSize, String cat_id, ArrayList<TagItem> subCats) {
        if (liveGridAdapter != null) {
            // The tag image is shown only when cat_id is exactly "-1". This runs even when the
            // view is missing.
            liveGridAdapter.showTagImg("-1".equals(cat_id), subCats);
        }
        // With no list view, the caller's list is left unchanged and only the header refresh is
        // ended.
        if (rv_list == null) {
            if (pullView != null) {
                pullView.headFinish();
            }
            return;
        }
        // The first page replaces everything. For later pages, the trailing null load-more row
        // from the previous notify is removed first, so new items are not appended after it.
        if (pageno == STARTPAGE) {
            mHotList.clear();
        } else {// 去掉adapter中手动添加的NULL
            // For example, on page 2 the list [a, b, null] becomes [a, b], then [a, b, c, d] after
            // this page, and [a, b, c, d, null] if canLoadMore says more remain.
            int size = mHotList.size() - 1;
            if (size >= 0 && mHotList.get(size) == null) {
                mHotList.remove(size);
            }
        }
        if (!ListUtil.isEmptyOrNull(list)) {
            if (pullView != null) {
                // When a page brings items, the pull footer is switched off. More pages are
                // signalled through the null row instead.
                pullView.setCanPullFoot(false);
            }
            mHotList.addAll(list);
            notifyData(mHotList, LiveListHelper.canLoadMore(mHotList, pagenum, fixSize));
        } else {
            if (pullView != null) {
                // When the page is empty, the footer stays pullable only if canLoadMore still
                // reports more, and no null row is added.
                pullView.setCanPullFoot(LiveListHelper.canLoadMore(mHotList, pagenum, fixSize));
            }
            notifyData(mHotList, false);
        }
        // Both header and footer are finished on every path that reaches here, whichever one
        // started the load.
        if (pullView != null) {
            pullView.headFinish();
            pullView.footFinish();
        }
    }


}
