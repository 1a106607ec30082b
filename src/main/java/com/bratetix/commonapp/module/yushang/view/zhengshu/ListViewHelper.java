/*
 * Shows a list of YXTZhengShuItem entries in a recycler view, switching between an empty-state
 * adapter, a grid adapter and a linear list adapter. Callers set the view, list, listeners and top
 * view first, then call initAdapter, which builds all three adapters and both layout managers from
 * those values. operateGetList merges each loaded page into the shown list and hands it to
 * notifyData, which attaches the matching adapter and refreshes it. A null entry at the end of the
 * list marks a load-more footer; the next page load removes it before appending.
 */
package com.bratetix.commonapp.module.yushang.view.zhengshu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.view.zhengshu.adapter.GridAdapter;
import com.bratetix.commonapp.module.yushang.view.zhengshu.adapter.ListAdapter;
import com.bratetix.commonapp.pojo.yushang.YXTZhengShuItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class ListViewHelper {

    private MyRecyclerView rv_list;
    private ArrayList<YXTZhengShuItem> mList;
    private ArrayList<EmptyData> mEmptyData;
    private EmptyClickListener emptyClickListener;
    private EmptyDataAdapter emptyDataAdapter;
    private ListLoadMoreListener listLoadMoreListener;
    private Bitmap mEmptyBgBM;
    private Activity mActivity;
    private GridAdapter liveGridAdapter;
    private ListAdapter liveListAdapter;
    /**
     * Passed to all three adapters in initAdapter.
     */
    private int nowModule = AdapterConstant.MODULE_YXT_ZHENGSHU_GRID;

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts in list mode; setNowModule and changeMode switch it.
     */
    private boolean isGrid = false;
    private int gridSpanSize = 2;
    private View topView;
    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Records which adapter is attached, so setAdapter re-attaches only when the wanted one
     * differs.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    public ListViewHelper(Activity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        // The empty adapter always shows exactly one entry; notifyData replaces it with
        // EmptyData(1) once a load returns nothing.
        mEmptyData.add(new EmptyData());
    }

    public void setNowModule(int module) {
        nowModule = module;
        // Choosing a module also switches to grid mode.
        isGrid = true;
    }

    public void setListView(MyRecyclerView listView) {
        rv_list = listView;
    }

    public void setList(ArrayList<YXTZhengShuItem> list) {
        mList = list;
    }

    public void setEmptyBgBitmap(Bitmap bitmap) {
        this.mEmptyBgBM = bitmap;
        // Before initAdapter the bitmap is only stored, and initAdapter passes it on.
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bitmap);
        }
    }


    /**
     * Call after setListView and setList, since setAdapter uses rv_list and the adapters take
     * mList here. Listeners and gridSpanSize are copied into the adapters now, so setting them
     * later does not reach these adapters.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);


        liveGridAdapter = new GridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);


        liveListAdapter = new ListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);


        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);

        linearLayoutManager = new LinearLayoutManager(mActivity);

        setAdapter();
    }

    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    private void setAdapter() {
        // The empty check comes first, so an empty or null list shows the empty adapter in either
        // mode. That branch always re-attaches and resets the status, so the next non-empty list
        // attaches its adapter again.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else if (isGrid) {
            // If the grid adapter is already attached, a refresh only needs notifyDataSetChanged,
            // which the callers do.
            if (nowAdapterStatus != STATUS_GRID) {
                liveGridAdapter.setMainView(rv_list);
                rv_list.setLayoutManager(gridLayoutManager);
                rv_list.setAdapter(liveGridAdapter);
            }
            nowAdapterStatus = STATUS_GRID;
        } else {
            if (nowAdapterStatus != STATUS_LIST) {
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

    private void notifyData(ArrayList<YXTZhengShuItem> list, boolean loadMore) {
        this.mList = list;
        setAdapter();
        // An empty result replaces the single empty entry with EmptyData(1) and redraws it.
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (loadMore) {
                // The null entry is bound as the load-more footer by both adapters. operateGetList
                // strips it on the next page.
                mList.add(null);
            }
            if (isGrid) {
                // Clearing the flag lets the new footer fire onLoadMore once more.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        }
    }

    public void notifyAdapter() {//数据源没有改变 但是想通知数据源有改变 需要调用这个方法
        // Any exception here is logged, so a failed refresh leaves the view as it was.
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();
            } else if (isGrid) {
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e("ListViewHelper", "notifyAdapter failed", e);
        }
    }

    /**
     * Same as the full overload with fixsize 0.
     */
    public void operateGetList(PullLayout pullLayout, ArrayList<YXTZhengShuItem> showList, int NOWPAGE, int PAGENUM, int STARTPAGE, ArrayList<YXTZhengShuItem> mPullToRefreshList) {
        operateGetList(pullLayout, showList, NOWPAGE, PAGENUM, STARTPAGE, mPullToRefreshList, 0);
    }

    /**
     * A page equal to STARTPAGE replaces the list; later pages append to it. For example,
     * STARTPAGE 1 and NOWPAGE 1 with 20 results clears showList and adds 20 items; if
     * canLoadMoreZhengShu says more exist, notifyData appends null, making 21 entries. The NOWPAGE
     * 2 call first drops that null, then appends.
     */
    public void operateGetList(PullLayout pullLayout, ArrayList<YXTZhengShuItem> showList, int NOWPAGE, int PAGENUM, int STARTPAGE, ArrayList<YXTZhengShuItem> mPullToRefreshList, int fixsize) {
        if (NOWPAGE == STARTPAGE) {
            showList.clear();
        } else {
            // Removes the footer entry left by the previous page, so it does not end up in the
            // middle of the list.
            int lastindex = showList.size() - 1;
            YXTZhengShuItem lastItem = showList.get(lastindex);
            if (lastItem == null) {
                showList.remove(lastindex);
            }
        }
        if (!ListUtil.isEmptyOrNull(mPullToRefreshList)) {
            if (pullLayout != null) {
                // While items keep arriving, the footer entry drives paging instead of the pull
                // gesture.
                pullLayout.setCanPullFoot(false);
            }
            showList.addAll(mPullToRefreshList);
            boolean loadMore = YuShangHelper.canLoadMoreZhengShu(showList, PAGENUM, fixsize);
            notifyData(showList, loadMore);
        } else {
            if (pullLayout != null) {
                // With an empty page no footer is added, so the pull gesture is enabled or
                // disabled according to the same check.
                boolean loadMore = YuShangHelper.canLoadMoreZhengShu(showList, PAGENUM, fixsize);
                pullLayout.setCanPullFoot(loadMore);
            }
            notifyData(showList, false);
        }
        if (pullLayout != null) {
            // Ends the pull-to-refresh header in every case.
            pullLayout.headFinish();
        }
    }

}
