/*
 * Manages the RecyclerView presentation of a ChengWeiItem list. It holds three adapters
 * (empty-state, grid and linear) and attaches whichever matches the list's emptiness and the grid
 * flag. Setters must be called before initAdapter, which passes their values into the adapters.
 * After that, operateGetList merges each page into the caller's list and notifyData refreshes the
 * active adapter. A trailing null element in the list marks a load-more row: notifyData appends it
 * when another page looks available, and operateGetList strips it before merging the next page.
 */
package com.bratetix.commonapp.module.shop.fragment.chengwei;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.shop.fragment.chengwei.adapter.ChengWeiGridAdapter;
import com.bratetix.commonapp.module.shop.fragment.chengwei.adapter.ChengWeiListAdapter;
import com.bratetix.commonapp.pojo.shop.chengwei.ChengWeiItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class ChengWeiListViewHelper {
    /**
     * Defaults to linear mode with 2 columns; setNowModule switches to grid with 3.
     */
    private int nowModule = AdapterConstant.MODULE_CHENGWEI_SHOP;
    private boolean isGrid = false;
    private int gridSpanSize = 2;
    private Activity mActivity;
    private Bitmap mEmptyBgBM;
    private EmptyClickListener emptyClickListener;
    private EmptyDataAdapter emptyDataAdapter;
    private ArrayList<EmptyData> mEmptyData;
    private MyRecyclerView rv_list;
    private ArrayList<ChengWeiItem> mList;
    private ChengWeiListAdapter liveListAdapter;
    private ChengWeiGridAdapter liveGridAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private ListLoadMoreListener listLoadMoreListener;
    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Starts as STATUS_EMPTY, so the first non-empty setAdapter call always attaches a real
     * adapter.
     */
    private int nowAdapterStatus = 0;
    private View topView;

    public ChengWeiListViewHelper(Activity activity) {
        mActivity = activity;
        // The empty adapter starts with one default EmptyData entry; notifyData replaces it with
        // EmptyData(1) once a loaded result turns out empty.
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    /**
     * Whatever module is passed, this also turns on grid mode with 3 columns, which only affects
     * the layout if it is called before initAdapter.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        this.isGrid = true;
        this.gridSpanSize = 3;
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<ChengWeiItem> mList) {
        this.mList = mList;
    }

    public void setEmptyBgBitmap(Bitmap mEmptyBgBM) {
        this.mEmptyBgBM = mEmptyBgBM;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(this.mEmptyBgBM);
        }

    }

    /**
     * The adapters receive mList, the listeners, the module and gridSpanSize here. An empty click
     * listener or load-more listener set after this call never reaches the adapters.
     */
    public void initAdapter() {

        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        liveGridAdapter = new ChengWeiGridAdapter(mActivity, mList);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);
        liveGridAdapter.setSpanCount(gridSpanSize);


        liveListAdapter = new ChengWeiListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        setAdapter();
    }

    /**
     * Toggles the mode; setAdapter swaps the adapter and layout manager only when the list is
     * non-empty.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    private void setAdapter() {
        // The empty state always reattaches the empty adapter with the linear manager, whatever
        // the grid flag is.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else {
            if (isGrid) {
                // Comparing with nowAdapterStatus avoids reattaching the grid adapter and manager
                // when they are already shown.
                if (nowAdapterStatus != STATUS_GRID) {
                    rv_list.setLayoutManager(gridLayoutManager);
                    rv_list.setAdapter(liveGridAdapter);
                }
                nowAdapterStatus = STATUS_GRID;
            } else {
                if (nowAdapterStatus != STATUS_LIST) {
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

    public void setTopView(View view) {
        topView = view;
    }

    /**
     * setAdapter runs before the placeholder is appended, so the choice of adapter depends only on
     * real items.
     */
    private void notifyData(ArrayList<ChengWeiItem> mList, boolean canloadmore) {
        this.mList = mList;
        setAdapter();
        if (ListUtil.isEmptyOrNull(this.mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canloadmore) {
                // The null entry becomes the load-more row; operateGetList removes it before the
                // next page is appended.
                this.mList.add(null);
            }
            // Only the adapter for the current mode is notified.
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
     * Clears the list on the first page. On later pages the list must hold at least one element,
     * because its last element is read to strip the placeholder.
     */
    public void operateGetList(PullLayout pullView, ArrayList<ChengWeiItem> mHotList, int pageNo, int pageNum, int STARTPAGE, ArrayList<ChengWeiItem> getlist) {
        if (pageNo == STARTPAGE) {
            mHotList.clear();
        } else {
            int last = mHotList.size() - 1;
            ChengWeiItem item = mHotList.get(last);
            if (item == null) {
                mHotList.remove(last);
            }

        }
        // An empty page adds nothing and no placeholder. Footer pulling is offered only if the
        // held list is still a multiple of pageNum; for example, 102 items followed by an empty
        // second page leaves 102, so pulling is allowed.
        if (ListUtil.isEmptyOrNull(getlist)) {
            if (pullView!=null){
                pullView.setCanPullFoot(ChengWeiListHelper.canLoadMore(mHotList, pageNum));
            }

            notifyData(mHotList, false);
        } else {
            // With new items, footer pulling is turned off and loading more depends on the
            // placeholder row. For example, 102 + 102 = 204 items adds the placeholder, while 102
            // + 50 = 152 does not.
            if (pullView!=null){
                pullView.setCanPullFoot(false);
            }

            mHotList.addAll(getlist);
            notifyData(mHotList, ChengWeiListHelper.canLoadMore(mHotList, pageNum));

        }
        // Both the header and the footer are finished, whichever one started the load.
        if (pullView!=null){
            pullView.headFinish();
            pullView.footFinish();
        }

    }
}
