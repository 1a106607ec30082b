/*
 * Binds a MyRecyclerView to one of three adapters: an empty-state adapter when there are no items,
 * or a grid or linear adapter for the items. Setters store the view, list, listeners, top view,
 * module and background, and initAdapter hands them to new adapters. Because of that, all setters
 * except setEmptyBgBitmap must run before initAdapter to take effect. setAdapter then attaches the
 * right adapter and remembers which one it chose. operateGetList merges each page into the
 * caller's list. It keeps a trailing null entry as the load-more marker and updates the
 * PullLayout.
 */
package com.bratetix.commonapp.module.shop.fragment.lianghao;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.shop.fragment.lianghao.adapter.LiangHaoGridAdapter;
import com.bratetix.commonapp.module.shop.fragment.lianghao.adapter.LiangHaoListAdapter;
import com.bratetix.commonapp.pojo.shop.lianghao.LianghaoItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class LiangHaoListViewHelper {
    /**
     * The default module is linear. setNowModule switches to a 3-column grid.
     */
    private int nowModule = AdapterConstant.MODULE_LIANGHAO;
    private Activity mActivity;
    private ArrayList<EmptyData> mEmptyData;
    private boolean isGrid = false;
    private int gridSpanSize = 2;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private EmptyDataAdapter emptyDataAdapter;
    private ArrayList<LianghaoItem> mList;
    private Bitmap mEmptyBgBM;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * These record which adapter is attached, so setAdapter can skip re-attaching when the mode
     * has not changed.
     */
    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    private int nowAdapterStatus = STATUS_EMPTY;
    private EmptyClickListener emptyClickListener;
    private MyRecyclerView rv_list;
    private LiangHaoGridAdapter liveGridAdapter;
    private LiangHaoListAdapter liveListAdapter;
    private View topView;

    public LiangHaoListViewHelper(Activity activity) {
        this.mActivity = activity;
        mEmptyData = new ArrayList<>();
        // One placeholder entry lets the empty adapter draw before any load. notifyData replaces
        // it with new EmptyData(1) after a load that returns nothing.
        mEmptyData.add(new EmptyData());
    }

    /**
     * Any call, whatever the value, turns on grid mode with 3 spans. It must come before
     * initAdapter, which reads gridSpanSize.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        this.isGrid = true;
        this.gridSpanSize = 3;
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    /**
     * initAdapter passes this list to both item adapters, so they share one list instance.
     */
    public void setList(ArrayList<LianghaoItem> list) {
        this.mList = list;

    }

    /**
     * Can be called at any time: the bitmap is stored for initAdapter and also forwarded if the
     * empty adapter already exists.
     */
    public void setEmptyBgBitmap(Bitmap bm) {
        mEmptyBgBM = bm;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bm);
        }
    }

    /**
     * rv_list must already be set, since setAdapter calls it directly. Listeners set after this
     * call never reach these adapters.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        liveGridAdapter = new LiangHaoGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);
        liveListAdapter = new LiangHaoListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);

        // The span count is fixed when the manager is built, so a later change to gridSpanSize
        // does not reach it.
        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        linearLayoutManager = new LinearLayoutManager(mActivity);

        setAdapter();
    }

    /**
     * While the list is empty this only flips the flag; the empty adapter stays until items
     * arrive.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    /**
     * The empty case always re-attaches with the linear manager. The grid and list cases attach
     * only on a status change, so a refresh in the same mode just notifies the adapter already
     * attached.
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

    private void notifyData(ArrayList<LianghaoItem> list, boolean canLoadMore) {
        this.mList = list;
        // setAdapter runs first so the adapter notified below is the one actually attached.
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                // A trailing null marks that more pages can load. operateGetList strips it before
                // adding the next page.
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
     * Example with a pageSize of 20: a start page with 20 items leaves 21 entries, the last being
     * null. Next, a page of 5 removes the null and makes 25 entries, and because 25 % 20 ≠ 0, no
     * marker is added. An empty page leaves the list as it is, and footer pulling is allowed only
     * if the size is a multiple of pageSize.
     */
    public void operateGetList(PullLayout pullLayout, ArrayList<LianghaoItem> mHotList2, int pageNo, int pageSize, int STARTPAGE, ArrayList<LianghaoItem> responseList) {
        if (pageNo == STARTPAGE) {
            mHotList2.clear();
        } else {
            // On a non-start page the list must not be empty, or get(-1) throws.
            int last = mHotList2.size() - 1;
            LianghaoItem lastData = mHotList2.get(last);
            if (lastData == null) {
                mHotList2.remove(last);
            }
        }
        if (ListUtil.isEmptyOrNull(responseList)) {
            if (pullLayout != null) {
                pullLayout.setCanPullFoot(LiangHaoListHelper.canLoadMore(mHotList2, pageSize));
            }
            notifyData(mHotList2, false);
        } else {
            if (pullLayout != null) {
                pullLayout.setCanPullFoot(false);
            }
            mHotList2.addAll(responseList);
            notifyData(mHotList2, LiangHaoListHelper.canLoadMore(mHotList2, pageSize));
        }
        // Both header and footer animations are finished whichever one started this load.
        if (pullLayout != null) {
            pullLayout.headFinish();
            pullLayout.footFinish();
        }
    }

    /**
     * The empty adapter receives this view through setBottomHeightView each time the empty state
     * is attached.
     */
    public void setTopView(View view) {
        this.topView = view;
    }

    /**
     * Both adapters get the pay types, so changeMode shows them in either mode. initAdapter must
     * have run before this.
     */
    public void setPayType(String alitype, String wxtype) {
        liveGridAdapter.setPayType(alitype, wxtype);
        liveListAdapter.setPayType(alitype, wxtype);
    }
}
