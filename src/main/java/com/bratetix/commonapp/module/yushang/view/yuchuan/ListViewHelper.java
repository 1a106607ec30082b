/*
 * Switches one recycler view between three adapters over the same item list: an empty-state
 * adapter, a linear list adapter and a grid adapter. It also feeds paged results into that list.
 * Callers set the view, list, listeners, top view and background, then call initAdapter once;
 * after that changeMode toggles between grid and list. operateGetList merges each page into the
 * list, appends a null entry as a loading footer when more pages may exist, and refreshes
 * whichever adapter is attached. The item adapters start a further load when that footer is bound,
 * and notifyData re-arms them by clearing their loading flag.
 */
package com.bratetix.commonapp.module.yushang.view.yuchuan;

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
import com.bratetix.commonapp.module.yushang.view.yuchuan.adapter.GridAdapter;
import com.bratetix.commonapp.module.yushang.view.yuchuan.adapter.ListAdapter;
import com.bratetix.commonapp.pojo.yushang.YuChuanItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class ListViewHelper {
    /**
     * Passed to all three adapters inside initAdapter, so a later setNowModule call does not reach
     * adapters that already exist.
     */
    private int nowModule = AdapterConstant.MODULE_YUCHUAN_LIST;
    private MyRecyclerView rv_list;

    private ArrayList<YuChuanItem> mList;
    /**
     * Only matters for a non-empty list; an empty or null list always shows the empty-state
     * adapter whatever this flag says.
     */
    private boolean isGrid = false;
    private EmptyClickListener emptyClickListener;
    private ListLoadMoreListener listLoadMoreListener;

    private Bitmap mEmptyBgBM;

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    private GridAdapter liveGridAdapter;
    private ListAdapter liveListAdapter;
    private EmptyDataAdapter emptyDataAdapter;

    private Activity mActivity;

    private View topView;
    private ArrayList<EmptyData> mEmptyData;
    private int gridSpanSize = 2;

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Records which adapter is attached so setAdapter can skip re-attaching the grid or list
     * adapter when it is already showing.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    public ListViewHelper(Activity activity) {
        this.mActivity = activity;
        mEmptyData = new ArrayList<>();
        // The empty-state data starts with one default entry before any data arrives.
        mEmptyData.add(new EmptyData());
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        // Any module change returns to list mode; the next setAdapter call applies it.
        isGrid = false;
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<YuChuanItem> mList) {
        this.mList = mList;
    }

    public void setEmptyBgBitmap(Bitmap bgBitmap) {
        // The bitmap is kept so initAdapter can apply it if it runs later; an adapter that already
        // exists is updated straight away.
        this.mEmptyBgBM = bgBitmap;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bgBitmap);
        }
    }

    /**
     * 要先调用好setList和setListView之后再调这个
     */
    public void initAdapter() {

        // Listeners and the module are read only here, so setEmptyClickListener,
        // setListLoadMoreListener and setNowModule must be called before this to reach the
        // adapters.
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        // Both item adapters are handed the same mList reference that setList stored.
        liveGridAdapter = new GridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);

        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);

        liveListAdapter = new ListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);

        // The column count matches the grid adapter's spanSize, which it uses for its column-index
        // padding maths.
        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);

        linearLayoutManager = new LinearLayoutManager(mActivity);

        setAdapter();
    }

    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();

    }

    private void setAdapter() {
        // The empty case re-attaches the empty adapter with the linear layout every time, without
        // the status check the other two branches use.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else {
            if (isGrid) {
                // The layout manager and adapter are re-set only on a real switch, so routine
                // refreshes leave the attached ones in place.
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
     * isCanPullFoot decides whether a null loading-footer entry is appended to the list.
     */
    private void notifyData(ArrayList<YuChuanItem> mList, boolean isCanPullFoot) {
        this.mList = mList;

        // Switches adapters first so the notify below goes to the adapter that is now attached.
        setAdapter();

        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            // On every empty refresh, the empty-state data is replaced by a single EmptyData(1)
            // entry.
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (isCanPullFoot) {
                // This appends to the caller's list, so mHotList in operateGetList ends with a
                // null that the next page's call removes.
                this.mList.add(null);
            }
            if (isGrid) {
                // Clearing the flag lets the footer's next bind call onLoadMore again.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * For changes made to the list from outside. Unlike notifyData, it never resets isLoadMore.
     * Any exception is logged.
     */
    public void notifyAdapter() {
        // setAdapter runs again so an outside change from empty to non-empty, or back, switches
        // adapters.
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
            Log.e("ListViewHelper", "notifyAdapter failed", e);
        }
    }

    /**
     * 列表数据的处理
     */
    public void operateGetList(PullLayout pullView, ArrayList<YuChuanItem> mHotList, int pageNo, int pageNum, int STARTPAGE, ArrayList<YuChuanItem> getlist) {
        // Behaves as the full version with fixsize 0.
        operateGetList(pullView, mHotList, pageNo, pageNum, STARTPAGE, getlist, 0);
    }

    /**
     * 列表数据的处理
     */
    public void operateGetList(PullLayout pullView, ArrayList<YuChuanItem> mHotList, int pageNo, int pageNum, int STARTPAGE, ArrayList<YuChuanItem> getlist, int fixsize) {
        // When pageNo equals STARTPAGE the list is rebuilt from scratch; otherwise the new page is
        // appended after dropping the footer left by notifyData.
        if (pageNo == STARTPAGE) {//刷新或加载第一页
            mHotList.clear();
        } else {//加载下一页，需要去掉最后一个loading

            int position = mHotList.size() - 1;
            YuChuanItem item = mHotList.get(position);
            // Only a null last entry is removed, so a list without a footer keeps its last real
            // item.
            if (item == null) {
                mHotList.remove(position);
            }
        }
        if (ListUtil.isEmptyOrNull(getlist)) {//没有返回数据
            // With no new items, no footer is added, and whether the pull gesture may still load
            // more is left to canLoadMoreYuCuan.
            pullView.setCanPullFoot(YuShangHelper.canLoadMoreYuCuan(mHotList, pageNum, fixsize));
            notifyData(mHotList, false);

        } else {//有返回数据，追加后再刷新
            // With new items the pull-up gesture is turned off and further loading relies on the
            // footer instead. For example, a first page of 20 items with canLoadMoreYuCuan true
            // gives a 21-entry list ending in null; binding that null entry triggers the next
            // load.
            pullView.setCanPullFoot(false);
            mHotList.addAll(getlist);
            notifyData(mHotList, YuShangHelper.canLoadMoreYuCuan(mHotList, pageNum, fixsize));//是否追加加载更多的footer

        }
        // Ends the header refresh in both branches.
        pullView.headFinish();
    }
}
