/*
 * Switches a MyRecyclerView among three adapters over one shared list of items. It uses an
 * empty-state adapter when the list is null or empty, and a grid or a linear adapter otherwise.
 * Callers set the activity, list, view, listeners and helper, then call initAdapter once; it
 * builds all three adapters and both layout managers and installs the first one. Every later
 * refresh goes through setAdapter, which reinstalls only when nowAdapterStatus changes. A null
 * entry in the list is drawn as a full-width footer row in the grid.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao.adapter.LiangGridAdapter;
import com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao.adapter.LiangListAdapter;
import com.bratetix.commonapp.pojo.shop.lianghao.MyLiangHaoItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class LiangHaoListViewHelper {
    private BaseActivity mActivity;
    /**
     * Passed to all three adapters inside initAdapter, so a change made after that call does not
     * reach them.
     */
    private int nowModule = AdapterConstant.MODULE_LIANGHAO;
    private MyRecyclerView rv_list;
    private boolean isGrid = false;
    /**
     * Number of grid columns. The layout manager reads it when it is built, and the span lookup
     * reads it on every call; setNowModule raises it to 3.
     */
    private int gridSpanSize = 2;
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;
    private Bitmap mEmptyBgBM;
    private ArrayList<EmptyData> mEmptyData;
    private ArrayList<MyLiangHaoItem> mList;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    private LiangGridAdapter liveGridAdapter;
    private LiangListAdapter liveListAdapter;
    private EmptyDataAdapter emptyDataAdapter;
    private ListLoadMoreListener listLoadMoreListener;
    private EmptyClickListener emptyClickListener;
    private View topView;
    private MyLiangHaoListHelper myLiangHaoListHelper;

    /**
     * Which adapter is installed on rv_list; setAdapter compares against these to avoid
     * reinstalling the same adapter.
     */
    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Starts as STATUS_EMPTY, so the first setAdapter with a non-empty list always installs the
     * grid or the list adapter.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    public LiangHaoListViewHelper(BaseActivity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        // One placeholder entry gives the empty adapter a row to draw; after a load that returns
        // nothing it is replaced with EmptyData(1).
        mEmptyData.add(new EmptyData());
    }

    /**
     * Any call switches to a three-column grid, whatever module is passed. It must run before
     * initAdapter, because the span count is fixed when the adapter and layout manager are built
     * there.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        isGrid = true;
        gridSpanSize = 3;
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<MyLiangHaoItem> mList) {
        this.mList = mList;
    }

    /**
     * Works before or after initAdapter: before, the field is read during initAdapter; after, it
     * is pushed into the existing empty adapter.
     */
    public void setEmptyBgBitmap(Bitmap emptyBgBM) {
        this.mEmptyBgBM = emptyBgBM;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        }
    }

    public void setMyLiangHaoListHelper(MyLiangHaoListHelper myLiangHaoListHelper) {
        this.myLiangHaoListHelper = myLiangHaoListHelper;
    }

    /**
     * Listeners, module, span size and helper are copied into the adapters here, so their setters
     * must be called first. rv_list must also be set, since setAdapter at the end uses it
     * directly.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        liveGridAdapter = new LiangGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);
        liveGridAdapter.setListHelper(myLiangHaoListHelper);

        liveListAdapter = new LiangListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);
        liveListAdapter.setListHelper(myLiangHaoListHelper);


        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());

        linearLayoutManager = new LinearLayoutManager(mActivity);

        setAdapter();
    }

    /**
     * Built once and cached, so every call returns the same lookup object.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // An empty or null list gives every position span 1.
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    // Indexes mList by adapter position, which assumes the grid shows mList one
                    // row per entry. With 3 columns, the list [a, b, null] gives spans 1, 1 and 3,
                    // so the null footer fills a whole row.
                    MyLiangHaoItem liveItem = mList.get(position);
                    if (liveItem == null) {
                        return gridSpanSize;
                    }
                    return 1;
                }
            };
        }
        return spanSizeLookup;
    }

    /**
     * With an empty list only the flag flips; the chosen layout takes effect on the next refresh
     * that has data.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    private void setAdapter() {
        // The empty case always reinstalls and sets STATUS_EMPTY, so the next non-empty refresh
        // reinstalls the grid or the list adapter together with its layout manager.
        if (ListUtil.isEmptyOrNull(mList)) { //为空，用空数据
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else {
            if (isGrid) {  //网格列表
                // When the grid is already installed, setLayoutManager and setAdapter are skipped;
                // callers then only need notifyDataSetChanged.
                if (nowAdapterStatus != STATUS_GRID) {
                    liveGridAdapter.setMainView(rv_list);
                    rv_list.setLayoutManager(gridLayoutManager);
                    rv_list.setAdapter(liveGridAdapter);
                }
                nowAdapterStatus = STATUS_GRID;
            } else {   //详情列表
                if (nowAdapterStatus != STATUS_LIST) {
                    liveListAdapter.setMainView(rv_list);
                    rv_list.setLayoutManager(linearLayoutManager);
                    rv_list.setAdapter(liveListAdapter);
                }
                nowAdapterStatus = STATUS_LIST;
            }
        }
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    public void setTopView(View top) {
        this.topView = top;
    }

    /**
     * Replaces mList and installs the matching adapter before touching the data. The empty check
     * in setAdapter therefore sees the list without any footer. Then it either resets the empty
     * rows or, when canLoadMore is true, appends a null footer to the caller's own list.
     */
    private void notifyData(ArrayList<MyLiangHaoItem> getlist, boolean canLoadMore) {
        mList = getlist;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                // The appended null becomes the footer row, which the span lookup stretches to
                // full width.
                mList.add(null);
            }
            if (isGrid) {
                // Clears the adapter's loading state before the redraw.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same refresh as notifyData, but keeps the current list and never adds a footer. Any
     * exception is logged, so a failed refresh leaves the view as it was.
     */
    public void notifyAdapter() {
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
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
            Log.e("LiangHaoListViewHelper", "notifyAdapter failed", e);
        }
    }


    /**
     * Replaces mHotList's contents with getlist and redraws through notifyData with no footer; a
     * null or empty getlist leaves mHotList empty and shows the empty adapter. Both branches turn
     * off pulling the footer, and headFinish then ends the header refresh.
     */
    public void operateGetList(PullLayout pullView, ArrayList<MyLiangHaoItem> mHotList, ArrayList<MyLiangHaoItem> getlist) {
        mHotList.clear();
        if (!ListUtil.isEmptyOrNull(getlist)) {
            if (pullView != null) {
                pullView.setCanPullFoot(false);
            }

            mHotList.addAll(getlist);
            notifyData(mHotList, false);
        } else {
            if (pullView != null) {
                pullView.setCanPullFoot(false);
            }
            notifyData(mHotList, false);
        }

        if (pullView != null) {
            pullView.headFinish();
        }
    }
}
