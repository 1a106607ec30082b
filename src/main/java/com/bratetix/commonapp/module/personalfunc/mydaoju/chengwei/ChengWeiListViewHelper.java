/*
 * Chooses which adapter and layout manager a RecyclerView shows for a list of MyChengWeiItem
 * entries. When the list is null or empty it shows an empty-state adapter; otherwise it shows a
 * grid or a linear adapter, both built over the same list. The setters store the view, list,
 * listeners, helper and background bitmap, and initAdapter must run after them because it builds
 * all three adapters and both layout managers from those values. setAdapter then swaps adapters as
 * the list or mode changes. notifyData, notifyAdapter and operateGetList replace or refresh the
 * list and notify whichever adapter is on screen.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei.adapter.ChengWeiGridAdapter;
import com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei.adapter.ChengWeiListAdapter;
import com.bratetix.commonapp.pojo.shop.chengwei.MyChengWeiItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class ChengWeiListViewHelper {
    /**
     * Passed to all three adapters inside initAdapter, so a later change reaches no adapter that
     * has already been built.
     */
    private int nowModule = AdapterConstant.MODULE_CHENGWEI_My;

    private MyRecyclerView rv_list;
    private ArrayList<EmptyData> mEmptyData;
    private BaseActivity mActivity;

    private ChengWeiListAdapter liveListAdapter;
    private ChengWeiGridAdapter liveGridAdapter;

    private EmptyDataAdapter emptyDataAdapter;

    private ListLoadMoreListener listLoadMoreListener;
    private EmptyClickListener emptyClickListener;
    private MyChengWeiListHelper myLiangHaoListHelper;

    private boolean isGrid = false;
    private ArrayList<MyChengWeiItem> mList;

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Column count for the grid manager and grid adapter, and the width a footer row takes in the
     * span lookup; it is 2 by default and 3 after setNowModule.
     */
    private int gridSpanSize = 2;

    private Bitmap mEmptyBgBM;

    private View topView;

    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;

    /**
     * Records which adapter is attached, so setAdapter does not reattach the grid or list adapter
     * when it is already showing.
     */
    private int nowAdapterStatus = STATUS_EMPTY;
    /**
     * Seeds one default EmptyData so the empty adapter has a row to draw before any load finishes.
     */
    public ChengWeiListViewHelper(BaseActivity activity) {
        this.mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    /**
     * Besides storing the module, this switches to grid mode with three columns; it only takes
     * effect if it is called before initAdapter.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        this.isGrid = true;
        this.gridSpanSize = 3;
    }

    public void setListView(MyRecyclerView rvlist) {
        this.rv_list = rvlist;
    }

    public void setList(ArrayList<MyChengWeiItem> mList) {
        this.mList = mList;
    }

    /**
     * The bitmap is cached for initAdapter, and it is also pushed to the empty adapter right away
     * if that adapter already exists.
     */
    public void setEmptyBgBitmap(Bitmap bitmap) {
        this.mEmptyBgBM = bitmap;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bitmap);
        }
    }

    public void setMyZuoJiaListHelper(MyChengWeiListHelper myLiangHaoListHelper) {
        this.myLiangHaoListHelper = myLiangHaoListHelper;
    }

    /**
     * Each adapter copies the listeners, helper, module and span size as they are at this moment,
     * so all of those setters must run first; setAdapter at the end attaches the first adapter.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        liveGridAdapter = new ChengWeiGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);
        liveGridAdapter.setListHelper(myLiangHaoListHelper);
        liveListAdapter = new ChengWeiListAdapter(mActivity, mList);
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
     * Built once and reused; the lookup reads mList and gridSpanSize when it is called, not when
     * it is created.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // With no items, every position takes one span.
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    // a null entry is the load-more footer and fills the whole row
                    MyChengWeiItem item = mList.get(i);
                    if (item == null) {
                        return gridSpanSize;
                    }
                    return 1;
                }
            };
        }
        return spanSizeLookup;
    }

    /**
     * Flips the mode even when the list is empty; the empty adapter stays attached until items
     * arrive.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    /**
     * An empty list reattaches the empty adapter with the linear manager on every call. A
     * non-empty list attaches the grid or list adapter only on a status change. For example,
     * status GRID with isGrid true attaches nothing, but after changeMode sets isGrid false the
     * list adapter is attached and the status becomes LIST.
     */
    private void setAdapter() {
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else if (isGrid) {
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

    /**
     * The adapter is chosen before the null footer is appended. An empty list replaces the empty
     * data with EmptyData(1). A non-empty list with canLoadMore gains a trailing null, which the
     * span lookup widens to a full row; the shown adapter's load-more flag is then cleared.
     */
    private void notifyData(ArrayList<MyChengWeiItem> list, boolean canLoadMore) {
        this.mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                mList.add(null);
            }
            if (isGrid) {
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Any exception is logged, including the NullPointerException when initAdapter has not run.
     * On failure the current content stays on screen.
     */
    public void notifyAdapter() {
        // Unlike notifyData, this appends no footer and leaves the load-more flag alone.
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
            Log.e("ChengWeiListViewHelper", "notifyAdapter failed", e);
        }
    }

    /**
     * mHotList is cleared and refilled from getlist, so the caller's list becomes the one shown.
     * Both branches disable foot pulling and pass canLoadMore false, so this path never appends a
     * footer; headFinish then ends the header refresh.
     */
    public void operateGetList(PullLayout pullView, ArrayList<MyChengWeiItem> mHotList, ArrayList<MyChengWeiItem> getlist) {
        mHotList.clear();
        if (!ListUtil.isEmptyOrNull(getlist)) {
            if (pullView != null) {
                pullView.setCanPullFoot(false);
            }
            mHotList.addAll(getlist);
            notifyData(mHotList, false);
        } else {// 即使head没数据，也要显示listview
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
