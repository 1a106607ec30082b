/*
 * Decides what a MyRecyclerView shows for a list of LaBaItemData. A null or empty list gets an
 * empty-state adapter on a linear layout. Otherwise it gets a list adapter on the linear layout or
 * a grid adapter on the grid layout, as isGrid says. The setters only store values; initAdapter
 * builds every adapter and layout manager from them and installs one through setAdapter.
 * changeMode, notifyAdapter and operateGetList rerun setAdapter before refreshing.
 * nowAdapterStatus records which adapter is installed, so the list or grid adapter is only swapped
 * in when the mode changes.
 */
package com.bratetix.commonapp.module.message.activity.labahall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.message.activity.labahall.adapter.LabaGridAdapter;
import com.bratetix.commonapp.module.message.activity.labahall.adapter.LabaListAdapter;
import com.bratetix.commonapp.pojo.laba.LaBaItemData;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class LabaListViewHelper {
    private Activity mActivity;
    private int nowModule = AdapterConstant.MODULE_LABAHALL;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private EmptyDataAdapter emptyDataAdapter;
    private LabaListAdapter liveListAdapter;
    private LabaGridAdapter liveGridAdapter;
    private View topView;
    private ListLoadMoreListener listLoadMoreListener;
    private EmptyClickListener emptyClickListener;
    private ArrayList<EmptyData> mEmptyData;
    private Bitmap mEmptyBgBM;
    private ArrayList<LaBaItemData> mList;
    private boolean isGrid = false;
    private MyRecyclerView rv_list;
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;
    /**
     * Number of grid columns, given to the grid layout manager and grid adapter in initAdapter; it
     * is also the span of the footer row, so with 2 a footer fills a whole row.
     */
    private int gridSpanSize = 2;
    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Starting at EMPTY, which differs from both LIST and GRID, makes the first setAdapter with
     * data install the list or grid adapter.
     */
    private int nowAdapterStatus = STATUS_EMPTY;


    public LabaListViewHelper(Activity activity) {
        this.mActivity = activity;
        // The empty adapter starts with one default EmptyData row.
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    public void setNowModule(int module) {
        nowModule = module;
        if (module == AdapterConstant.MODULE_LABAHALL) {
            isGrid = false;
        } else {
            isGrid = false;
        }
    }

    public void setListView(MyRecyclerView listView) {
        rv_list = listView;
    }

    public void setList(ArrayList<LaBaItemData> list) {
        mList = list;
    }

    public void setEmptyBgBitmap(Bitmap mEmptyBgBM) {
        this.mEmptyBgBM = mEmptyBgBM;
        // The bitmap is kept for initAdapter and also pushed into an adapter that already exists,
        // so this works before or after initAdapter.
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        }
    }

    /**
     * Call after setListView and setList, since setAdapter at the end uses rv_list directly. The
     * load-more and empty-click listeners reach the adapters only here, so set them first.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        liveGridAdapter = new LabaGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);

        liveListAdapter = new LabaListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());
        linearLayoutManager = new LinearLayoutManager(mActivity);


        setAdapter();
    }

    /**
     * Built once and cached. Each real item takes one column and a null entry, the load-more
     * footer, takes gridSpanSize columns. With 2 columns and items a, b, c, null the spans are 1,
     * 1, 1, 2, so c sits alone and the footer starts its own full-width row. A null or empty mList
     * gives 1.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    LaBaItemData data = mList.get(position);
                    if (data == null) {// 底部更多
                        return gridSpanSize;
                    }
                    return 1;
                }
            };
        }
        return spanSizeLookup;
    }

    /**
     * Only the flag and setAdapter: with data the other adapter and layout manager are swapped in,
     * while with an empty list the empty adapter stays.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    private void setAdapter() {
        // The empty branch reinstalls the empty adapter on each call, while the list and grid
        // branches skip the swap when that adapter is already in place.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            // The top view is handed over here on each empty pass, so one set after initAdapter is
            // still used.
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else {
            if (isGrid) {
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
     * Any exception is caught and logged, so calling this before initAdapter or setListView has
     * no visible effect.
     */
    public void notifyAdapter() {
        try {
            setAdapter();
            // 刷新adapder
            if (ListUtil.isEmptyOrNull(mList)) {
                // Clearing first keeps the empty adapter's data at one entry; EmptyData(1)
                // replaces the constructor's default entry once a refresh has found nothing.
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
            Log.e("LabaListViewHelper", "notifyAdapter failed", e);
        }
    }

    /**
     * Replaces mHotList's contents with getlist, shows it without a footer, then ends the pull
     * header's refresh. mHotList becomes the helper's mList through notifyData. If getlist is the
     * same object as mHotList, the clear runs first and the result is empty.
     */
    public void operateGetList(PullLayout pullView, ArrayList<LaBaItemData> mHotList, ArrayList<LaBaItemData> getlist) {
        mHotList.clear();
        if (!ListUtil.isEmptyOrNull(getlist)) {
            mHotList.addAll(getlist);
            notifyData(mHotList, false);
        } else {
            notifyData(mHotList, false);
        }
        pullView.headFinish();
    }

    /**
     * Adopts the given list as mList, reinstalls the matching adapter, then refreshes it. With
     * canloadmore true, a null footer is appended after setAdapter; the span lookup and the
     * adapters' view types read it as the load-more row.
     */
    private void notifyData(ArrayList<LaBaItemData> mList, boolean canloadmore) {
        this.mList = mList;
        setAdapter();
        if (!ListUtil.isEmptyOrNull(mList)) {
            if (canloadmore) {// 可以加载更多时才加底部
                // 增加一条底部
                mList.add(null);
            }
            if (isGrid) {
                // Clearing isLoadMore rearms the adapter's one-shot trigger, so the next footer
                // bind calls onLoadMore again.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        } else {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        }
    }

}
