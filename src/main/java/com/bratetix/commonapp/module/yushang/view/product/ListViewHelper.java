/*
 * Picks and refreshes the adapter shown in a product RecyclerView, switching between an
 * empty-state adapter, a grid adapter and a linear list adapter. Callers set the view, list,
 * module, listeners and room id, then call initAdapter once; it builds all three adapters over the
 * shared product list and attaches the matching one. Each page of results goes to operateGetList.
 * It merges the page into the caller's list, removes or appends a trailing null entry used for the
 * load-more row, and then refreshes through notifyData. setAdapter records the attached kind in
 * nowAdapterStatus, so the grid or list adapter is only re-attached when the shown kind changes.
 */
package com.bratetix.commonapp.module.yushang.view.product;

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
import com.bratetix.commonapp.module.yushang.view.product.adapter.GridAdapter;
import com.bratetix.commonapp.module.yushang.view.product.adapter.ListAdapter;
import com.bratetix.commonapp.pojo.yushang.ProductItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class ListViewHelper {
    /**
     * Defaults to the grid module, yet isGrid starts false, so the list layout is used until
     * setNowModule ties the two together.
     */
    private int nowModule = AdapterConstant.MODULE_YUSHANG_PRODUCT_GRID;
    private MyRecyclerView rv_list;
    private EmptyDataAdapter emptyDataAdapter;
    private GridAdapter gridAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private ListAdapter listAdapter;
    /**
     * Single-row data behind the empty adapter; after a load that returns nothing, its contents
     * are replaced with EmptyData(1).
     */
    private ArrayList<EmptyData> mEmptyData;
    private Bitmap mEmptyBgBM;
    private boolean isGrid = false;
    private int gridSpanSize = 2;
    private View topView;
    private ListLoadMoreListener listLoadMoreListener;
    private EmptyClickListener emptyClickListener;
    private ArrayList<ProductItem> mList;

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Starting at STATUS_EMPTY means the first non-empty setAdapter call always attaches the grid
     * or list adapter.
     */
    private int nowAdapterStatus = STATUS_EMPTY;
    private Activity mActivity;
    private String roomShowId;

    public ListViewHelper(Activity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        // Seeds one default row so the empty adapter has something to draw before any load
        // finishes.
        mEmptyData.add(new EmptyData());
    }

    public void setNowModule(int module) {
        nowModule = module;
        if (module == AdapterConstant.MODULE_YUSHANG_PRODUCT_GRID) {
            isGrid = true;
        } else {
            isGrid = false;
        }
    }

    public void setRoomShowId(String showid) {
        this.roomShowId = showid;
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<ProductItem> mList) {
        this.mList = mList;
    }

    public void setEmptyBgBitmap(Bitmap bgBitmap) {
        mEmptyBgBM = bgBitmap;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        }
    }

    /**
     * Requires setListView and setList first, because setAdapter dereferences rv_list and every
     * adapter receives mList here. Listeners, module and room id are passed into the adapters only
     * at this point.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        // The grid and list adapters get the same list reference, so items appended to it by
        // operateGetList show in whichever adapter is active.
        gridAdapter = new GridAdapter(mActivity, mList);
        gridAdapter.setSpanSize(gridSpanSize);
        gridAdapter.setListLoadMoreListener(listLoadMoreListener);
        gridAdapter.setActivity(mActivity);
        gridAdapter.setNowModule(nowModule);
        listAdapter = new ListAdapter(mActivity, mList);
        listAdapter.setListLoadMoreListener(listLoadMoreListener);
        listAdapter.setActivity(mActivity);
        listAdapter.setNowModule(nowModule);
        listAdapter.setRoomShowId(roomShowId);
        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        linearLayoutManager = new LinearLayoutManager(mActivity);

        setAdapter();
    }

    public void cancelAllTimers() {
        // Only the grid adapter's timers are cancelled, and only while grid mode is on.
        if (isGrid && gridAdapter != null) {
            gridAdapter.cancelAllTimers();
        }
    }

    public void changeMode() {
        // With an empty list the empty adapter stays attached, but the flipped flag still applies
        // once items arrive.
        isGrid = !isGrid;
        setAdapter();
    }

    /**
     * The empty branch re-attaches on every call. The other branches attach only on a change:
     * after changeMode from list, status LIST differs from GRID, so the grid manager and adapter
     * are set; a second grid call leaves the view alone.
     */
    private void setAdapter() {

        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            // The empty state reuses the linear manager so its single row is laid out as one
            // full-width item.
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else if (isGrid) {
            if (nowAdapterStatus != STATUS_GRID) {
                gridAdapter.setMainView(rv_list);
                rv_list.setLayoutManager(gridLayoutManager);
                rv_list.setAdapter(gridAdapter);
            }
            nowAdapterStatus = STATUS_GRID;
        } else {
            if (nowAdapterStatus != STATUS_LIST) {
                listAdapter.setMainView(rv_list);
                rv_list.setLayoutManager(linearLayoutManager);
                rv_list.setAdapter(listAdapter);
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

    public void setTopView(View top) {
        topView = top;
    }

    /**
     * setAdapter runs before the null marker is added, so the emptiness check sees only real
     * items. When canLoadMore is true, the caller's list itself gains the trailing null.
     */
    private void notifyData(ArrayList<ProductItem> list, boolean canLoadMore) {
        mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                mList.add(null);// 加入一个为空的数据用于显示加载更多布局
            }

            if (isGrid) {
                gridAdapter.setIsLoadMore(false);
                gridAdapter.notifyDataSetChanged();
            } else {
                listAdapter.setIsLoadMore(false);
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Refreshes whatever adapter fits the current list without changing it or its load-more
     * marker; any exception is logged rather than thrown.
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
                    gridAdapter.notifyDataSetChanged();
                } else {
                    listAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.e("ListViewHelper", "notifyAdapter failed", e);
        }
    }

    public void operateGetList(PullLayout pullView, ArrayList<ProductItem> mHotList, int pageNo, int pageNum, final int STARTPAGE, ArrayList<ProductItem> getlist) {
        // Same as the full overload with fixsize 0.
        operateGetList(pullView, mHotList, pageNo, pageNum, STARTPAGE, getlist, 0);
    }

    public void operateGetList(PullLayout pullView, ArrayList<ProductItem> mHotList, int pageNo, int pageNum, final int STARTPAGE, ArrayList<ProductItem> getlist, int fixsize) {
        // The start page replaces the list; any later page first drops the trailing null. For
        // example, [a, b, null] becomes [a, b], and the new items follow b.
        if (pageNo == STARTPAGE) {
            mHotList.clear();
        } else {
            // 移除加载更多的数据
            int i = mHotList.size() - 1;
            ProductItem p = mHotList.get(i);
            if (p == null) {// 移除加载更多
                mHotList.remove(i);
            }
        }
        if (!ListUtil.isEmptyOrNull(getlist)) {
            if (pullView != null) {
                // With items in hand, footer pulling is turned off and paging relies on the null
                // row; when the page is empty, the footer pull is enabled according to
                // YuShangHelper.canLoadMore instead.
                pullView.setCanPullFoot(false);
            }
            mHotList.addAll(getlist);
            notifyData(mHotList, YuShangHelper.canLoadMore(mHotList, pageNum, fixsize));// 通知刷新,传入的第二个boolean参数表示当前是否可以加载更多
        } else {
            if (pullView != null) {
                pullView.setCanPullFoot(YuShangHelper.canLoadMore(mHotList, pageNum, fixsize));
            }
            notifyData(mHotList, false);// 通知刷新,传入的第二个boolean参数表示当前是否可以加载更多
        }
        if (pullView != null) {
            // Both header and footer pull states are finished, whichever one started the request.
            pullView.headFinish();
            pullView.footFinish();
        }

    }

}
