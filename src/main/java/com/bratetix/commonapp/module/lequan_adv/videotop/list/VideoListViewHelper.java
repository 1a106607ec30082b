/*
 * Switches one RecyclerView between three adapters over a shared list of DynamicItem. An
 * empty-state adapter is used when the list is null or empty; otherwise a grid or linear adapter
 * is chosen by isGrid. Callers set the module, list, view, helper and listeners, then call
 * initAdapter, which builds all three adapters and both layout managers from those values. Apart
 * from setEmptyBgBitmap, setters called afterwards do not reach the existing adapters.
 * nowAdapterStatus records which adapter is attached, so setAdapter swaps only when the state
 * changes.
 */
package com.bratetix.commonapp.module.lequan_adv.videotop.list;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.lequan_adv.videotop.adapter.VideoTopGridAdapter;
import com.bratetix.commonapp.module.lequan_adv.videotop.adapter.VideoTopListAdapter;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class VideoListViewHelper {
    private Activity mActivity;
    private MyRecyclerView rv_list;
    private ArrayList<DynamicItem> mList;
    private DynamicListHelper dynamicListHelper;
    private EmptyDataAdapter emptyDataAdapter;
    private VideoTopGridAdapter dynamicGridAdapter;
    private VideoTopListAdapter dynamicListAdapter;
    private EmptyClickListener emptyClickListener;
    private ListLoadMoreListener listLoadMoreListener;
    private ArrayList<EmptyData> mEmptyData;
    private int nowModule = AdapterConstant.MODULE_VIDEOTOP_MY;

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    private View topView;
    private Bitmap mEmptyBgBM;
    /**
     * False means the linear list; changeMode flips it, and setNowModule resets it to false.
     */
    private boolean isGrid = false;
    private int gridSpanSize = 2;
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;

    /**
     * Starts as STATUS_EMPTY, matching the empty-state adapter that initAdapter attaches while the
     * list is still empty.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    /**
     * mEmptyData holds one EmptyData so the empty-state adapter has a single row to draw.
     */
    public VideoListViewHelper(Activity activity) {
        this.mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    public void setNowModule(int moduleType) {
        this.nowModule = moduleType;
        isGrid = false;
    }

    public void setListView(MyRecyclerView listView) {
        rv_list = listView;
    }

    public void setList(ArrayList<DynamicItem> list) {
        mList = list;
    }

    public void setEmptyBgBitmap(Bitmap bitmap) {
        this.mEmptyBgBM = bitmap;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        }
    }

    public void setDynamicListHelper(DynamicListHelper helper) {
        this.dynamicListHelper = helper;
    }

    /**
     * Must run after setList, setListView, setDynamicListHelper and the listener setters, because
     * each adapter takes those values here. It ends with setAdapter, which attaches the adapter
     * that fits the current list.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        dynamicGridAdapter = new VideoTopGridAdapter(mActivity, mList);
        dynamicGridAdapter.setSpanSize(gridSpanSize);
        dynamicGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        dynamicGridAdapter.setActivity(mActivity);
        dynamicGridAdapter.setDynamicListHelper(dynamicListHelper);
        dynamicGridAdapter.setNowModule(nowModule);

        dynamicListAdapter = new VideoTopListAdapter(mActivity, mList);
        dynamicListAdapter.setListLoadMoreListener(listLoadMoreListener);
        dynamicListAdapter.setActivity(mActivity);
        dynamicListAdapter.setDynamicListHelper(dynamicListHelper);
        dynamicListAdapter.setNowModule(nowModule);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());
        linearLayoutManager = new LinearLayoutManager(mActivity);
        setAdapter();
    }

    /**
     * Built once and cached. Each data item takes one of gridSpanSize columns, and an empty list
     * gives every position 1. For example, with 2 columns and items a, b, c, null, a and b share a
     * row, c sits alone, and the null footer takes the next full row.
     */
    private GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    // a null entry is the load-more footer and spans the full row
                    DynamicItem item = mList.get(position);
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
     * Flips between grid and list; while the list is empty, the empty-state adapter stays attached
     * either way.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    private void setAdapter() {
        // Unlike the other branches, the empty state is reattached on every call, using the linear
        // manager and topView as its bottom-height view.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else if (isGrid) {
            // Reattaches only when coming from another state, so repeated refreshes in grid mode
            // do not reset the view.
            if (nowAdapterStatus != STATUS_GRID) {
                dynamicGridAdapter.setMainView(rv_list);
                rv_list.setLayoutManager(gridLayoutManager);
                rv_list.setAdapter(dynamicGridAdapter);
            }

            nowAdapterStatus = STATUS_GRID;
        } else {
            if (nowAdapterStatus != STATUS_LIST) {

                dynamicListAdapter.setMainView(rv_list);
                rv_list.setLayoutManager(linearLayoutManager);
                rv_list.setAdapter(dynamicListAdapter);
            }

            nowAdapterStatus = STATUS_LIST;
        }
    }


    public void setListLoadMoreListener(ListLoadMoreListener listenner) {
        this.listLoadMoreListener = listenner;
    }

    public void setEmptyClickListener(EmptyClickListener listener) {
        this.emptyClickListener = listener;
    }


    public void setTopView(View emptyTopView) {
        this.topView = emptyTopView;
    }


    /**
     * Points mList at the given list, attaches the adapter that fits it, then refreshes that
     * adapter. When the list is empty, the single empty row is replaced by one built with 1.
     * Otherwise isUpdateOp appends a null footer, and load-more is switched off on the active
     * adapter before notifying.
     */
    private void notifyData(ArrayList<DynamicItem> list, boolean isUpdateOp) {
        mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (isUpdateOp) {
                mList.add(null);
            }
            if (isGrid) {
                dynamicGridAdapter.setIsLoadMore(false);
                dynamicGridAdapter.notifyDataSetChanged();
            } else {
                dynamicListAdapter.setIsLoadMore(false);
                dynamicListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same refresh as notifyData, but it keeps the current list and load-more flags untouched.
     */
    public void notifyAdapter() {
        // Any exception during the refresh is logged, and the view keeps its last state.
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();
            } else if (isGrid) {
                dynamicGridAdapter.notifyDataSetChanged();
            } else {
                dynamicListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e("VideoListViewHelper", "notifyAdapter failed", e);
        }
    }

    /**
     * The parameter mList hides the field; MyVideoTopActivity passes the same list it gave
     * setList. That list is cleared and then refilled from getList, so 5 old items and 3 new ones
     * leave 3. Both branches call notifyData without a footer, and an empty getList ends in the
     * empty state.
     */
    public void operateGetList(ArrayList<DynamicItem> mList, ArrayList<DynamicItem> getList) {
        mList.clear();
        if (!ListUtil.isEmptyOrNull(getList)) {
            mList.addAll(getList);
            notifyData(mList, false);
        } else {
            notifyData(mList, false);
        }
    }

}
